/*
 * Lists Business Studies solutions and notes for two classes as six expandable groups and opens
 * the tapped PDF through the OpenPdf activity. prepareListData builds a header list and a map from
 * each header string to its list of Chapter entries; onCreate passes both to
 * ExpandableListAdapter, loads a banner ad and attaches the list listeners. The child click
 * handler resolves an entry from the same two fields, so the headers and the map keys have to stay
 * in step. Back opens a dialog offering Cancel, a store rating link, or leaving the app.
 */
package com.study.notessolutionsclass1112businessstudies;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.study.notessolutionsclass1112businessstudies.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Represents the activity class.
 */
public class NotesSolutionsForClass1112BusinessStudies extends AppCompatActivity {

    /**
     * Created in onCreate once prepareListData has filled the header list and map it is given.
     */
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Six group titles in display order; a group position from the list indexes directly into this
     * list.
     */
    private List<String> listDataHeader;
    /**
     * Looked up by header text, so every header string must be distinct: two equal headers would
     * share one map key, and the second put would replace the first group's entries.
     */
    private HashMap<String, List<Chapter>> listDataChild;
    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set first, because the findViewById calls below search this
        // layout.
        setContentView(R.layout.notes_solutions_for_class_11_12_businessstudies);

        // get the listView
        expListView = findViewById(R.id.expListView);

        // preparing list data
        prepareListData();

        // This depends on prepareListData having run above; before that, both fields are null.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Google Admob
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets the list handle the tap itself, so the group still opens
                // and closes.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {


                Intent inte = new Intent();

                // Resolves the entry by group position, then header text, then child position. For
                // example, group 3 and child 0 give the Finance solutions header and then
                // "bs12/11.soln.pdf" titled "Chapter 1: Financial Management".
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // The second setClass names the same target; this extra is added to the same
                // intent, so the path and the title are sent together.
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                startActivity(inte);

                // Returns false even though the tap has already started the PDF activity.
                return false;
            }
        });
    }

    /**
     * Rebuilds both fields from nothing, so each call replaces the data; the header order here
     * fixes the group order on screen.
     */
    private void prepareListData() {
        this.listDataHeader = new ArrayList<String>();
        this.listDataChild = new HashMap<String, List<Chapter>>();

        // Adding child data
        // Header
        this.listDataHeader.add("Class 11 - Solutions");
        this.listDataHeader.add("Class 11 - Notes");
        this.listDataHeader.add("Class 12 (Principles and Functions of Management) - Solutions");
        this.listDataHeader.add("Class 12 (Business Finance and Marketing) - Solutions");
        this.listDataHeader.add("Class 12 (Principles and Functions of Management) - Notes");
        this.listDataHeader.add("Class 12 (Business Finance and Marketing) - Notes");

        // Child
        List<Chapter> bs11Soln = new ArrayList<Chapter>();
        bs11Soln.add(new Chapter("bs11/1.soln.pdf", "Chapter 1: Nature and Purpose of Business"));
        bs11Soln.add(new Chapter("bs11/2.soln.pdf", "Chapter 2: Forms of Business Organisation"));
        bs11Soln.add(new Chapter("bs11/3.soln.pdf", "Chapter 3: Private, Public and Global Enterprises"));
        bs11Soln.add(new Chapter("bs11/4.soln.pdf", "Chapter 4: Business Services"));
        bs11Soln.add(new Chapter("bs11/5.soln.pdf", "Chapter 5: Emerging Modes of Business"));
        bs11Soln.add(new Chapter("bs11/6.soln.pdf", "Chapter 6: Social Responsibilities of Business and Business Ethics"));
        bs11Soln.add(new Chapter("bs11/7.soln.pdf", "Chapter 7: Formation of a Company"));
        bs11Soln.add(new Chapter("bs11/8.soln.pdf", "Chapter 8: Sources of Business Finance"));
        bs11Soln.add(new Chapter("bs11/9.soln.pdf", "Chapter 9: Small Business"));
        bs11Soln.add(new Chapter("bs11/10.soln.pdf", "Chapter 10: Internal Trade"));
        bs11Soln.add(new Chapter("bs11/11.soln.pdf", "Chapter 11: International Business-I"));
        bs11Soln.add(new Chapter("bs11/12.soln.pdf", "Chapter 12: International Business-II"));

        // The notes group lists fewer entries than the solutions group, and chapters 11 and 12
        // share one file, so a notes entry's position does not match its chapter number.
        List<Chapter> bs11notes = new ArrayList<Chapter>();
        bs11notes.add(new Chapter("bs11/2.notes.pdf", "Chapter 2: Forms of Business Organisation"));
        bs11notes.add(new Chapter("bs11/3.notes.pdf", "Chapter 3: Private, Public and Global Enterprises"));
        bs11notes.add(new Chapter("bs11/4.notes.pdf", "Chapter 4: Business Services"));
        bs11notes.add(new Chapter("bs11/5.notes.pdf", "Chapter 5: Emerging Modes of Business"));
        bs11notes.add(new Chapter("bs11/6.notes.pdf", "Chapter 6: Social Responsibilities of Business and Business Ethics"));
        bs11notes.add(new Chapter("bs11/9.notes.pdf", "Chapter 9: Small Business"));
        bs11notes.add(new Chapter("bs11/10.notes.pdf", "Chapter 10: Internal Trade"));
        bs11notes.add(new Chapter("bs11/11.12.notes.pdf", "Chapter 11-12: International Business-I-II"));


        List<Chapter> bs12Principle = new ArrayList<Chapter>();
        bs12Principle.add(new Chapter("bs12/1.soln.pdf", "Chapter 1: Nature and Significance of Management"));
        bs12Principle.add(new Chapter("bs12/2.soln.pdf", "Chapter 2: Principles of Management"));
        bs12Principle.add(new Chapter("bs12/3.soln.pdf", "Chapter 3: Business Environment"));
        bs12Principle.add(new Chapter("bs12/4.soln.pdf", "Chapter 4: Planning"));
        bs12Principle.add(new Chapter("bs12/5.soln.pdf", "Chapter 5: Organising"));
        bs12Principle.add(new Chapter("bs12/6.soln.pdf", "Chapter 6: Staffing"));
        bs12Principle.add(new Chapter("bs12/7.soln.pdf", "Chapter 7: Directing"));
        bs12Principle.add(new Chapter("bs12/8.soln.pdf", "Chapter 8: Controlling"));




        // Files in this group are named 11, 22, 33 and so on while the titles say Chapter 1, 2, 3;
        // a path cannot be built from a chapter number and must be written out in full.
        List<Chapter> bs12Finance = new ArrayList<Chapter>();
        bs12Finance.add(new Chapter("bs12/11.soln.pdf", "Chapter 1: Financial Management"));
        bs12Finance.add(new Chapter("bs12/22.soln.pdf", "Chapter 2: Financial Markets"));
        bs12Finance.add(new Chapter("bs12/33.soln.pdf", "Chapter 3: Marketing"));
        bs12Finance.add(new Chapter("bs12/44.soln.pdf", "Chapter 4: Consumer Protection"));
        bs12Finance.add(new Chapter("bs12/55.soln.pdf", "Chapter 5: Entrepreneurship Development"));

        List<Chapter> bs12principlenotes= new ArrayList<Chapter>();
        bs12principlenotes.add(new Chapter("bs12/1.notes.pdf", "Chapter 1: Nature and Significance of Management"));
        bs12principlenotes.add(new Chapter("bs12/2.notes.pdf", "Chapter 2: Principles of Management"));
        bs12principlenotes.add(new Chapter("bs12/3.notes.pdf", "Chapter 3: Business Environment"));
        bs12principlenotes.add(new Chapter("bs12/4.notes.pdf", "Chapter 4: Planning"));
        bs12principlenotes.add(new Chapter("bs12/5.notes.pdf", "Chapter 5: Organising"));
        bs12principlenotes.add(new Chapter("bs12/6.notes.pdf", "Chapter 6: Staffing"));
        bs12principlenotes.add(new Chapter("bs12/7.notes.pdf", "Chapter 7: Directing"));
        bs12principlenotes.add(new Chapter("bs12/8.notes.pdf", "Chapter 8: Controlling"));

        // Lists four entries, while the matching solutions group lists five, so the child
        // positions of the two groups line up only for the first four chapters.
        List<Chapter> bs12financenotes= new ArrayList<Chapter>();
        bs12financenotes.add(new Chapter("bs12/11.notes.pdf", "Chapter 1: Financial Management"));
        bs12financenotes.add(new Chapter("bs12/22.notes.pdf", "Chapter 2: Financial Markets"));
        bs12financenotes.add(new Chapter("bs12/33.notes.pdf", "Chapter 3: Marketing"));
        bs12financenotes.add(new Chapter("bs12/44.notes.pdf", "Chapter 4: Consumer Protection"));

        // Each index from 0 to 5 pairs a header with its list according to the add order above;
        // reordering the headers means changing these indexes too.
        this.listDataChild.put(this.listDataHeader.get(0), bs11Soln); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(1), bs11notes); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(2), bs12Principle); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(3), bs12Finance); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(4), bs12principlenotes); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(5), bs12financenotes); // Header, Child data
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back action, so back never closes the screen directly; only the
        // dialog's Rate and Exit buttons finish the activity.
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");

        // Cancel only dismisses the dialog, leaving the list open.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

            }
        });

        alert.setPositiveButton("Rate US", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Starts the app in google play
                Uri uri = Uri.parse("market://details?id=" + getPackageName());

                // The market scheme is tried first; if no installed app handles it,
                // ActivityNotFoundException is caught and the same listing is opened as a web page
                // instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }
                dialog.dismiss();
                // Finishes the activity after the store has been launched, whichever link was
                // used.
                finish();
            }
        });

        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Passing true moves the whole task to the background, even though this activity
                // is not the task root, before finish ends it.
                moveTaskToBack(true);
                dialog.dismiss();
                finish();
            }
        });

        alert.create();
        alert.show();
    }
}
