/*
 * Shows an expandable list of two textbook groups, each holding chapter and poem entries that pair
 * a PDF path with a display title, and opens the tapped entry in the OpenPdf activity. onCreate
 * fills the data through prepareListData, hands the header list and the header-to-entries map to
 * ExpandableListAdapter, loads a banner ad and attaches the list listeners. The child click
 * handler reads the same two fields the adapter was given, finding an entry first by header text
 * and then by position. Pressing back does not close the screen; it opens a rating dialog whose
 * buttons decide whether the activity finishes.
 */
package com.study.ncertsolutionsclass11english;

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
import com.study.ncertsolutionsclass11english.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Represents the activity class.
 */
public class NCERTSolutionsForClass11English extends AppCompatActivity {

    /**
     * Built in onCreate from the two fields below, so those must be filled before it is created.
     */
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; the group position reported by the list is an index into this
     * list.
     */
    private List<String> listDataHeader;
    /**
     * Keyed by exact header text, so headers must be unique: a repeated header would make put
     * overwrite the earlier entry list, and both groups would show the later one.
     */
    private HashMap<String, List<Chapter>> listDataChild;
    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById call, or those lookups find nothing.
        setContentView(R.layout.ncert_solutions_for_class_11_english);

        // get the listView
        expListView = findViewById(R.id.expListView);

        // preparing list data
        prepareListData();

        // prepareListData must run before this line, otherwise the adapter would receive null
        // lists.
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
                // Returning false leaves the event unconsumed, so the list still expands or
                // collapses the group by itself.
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

                // Finds the tapped entry in three steps: group position gives the header, the
                // header gives the entry list, and child position gives the entry. For example,
                // group 1 and child 2 give "Snapshots" and then "snapshots/3.soln.pdf".
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // setClass sets the same target again; the second extra goes onto the same intent,
                // so OpenPdf receives both the path and the title.
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                startActivity(inte);

                return false;
            }
        });
    }

    /**
     * Creates both fields anew on each call, so calling it again replaces the data instead of
     * appending to it.
     */
    private void prepareListData() {
        this.listDataHeader = new ArrayList<String>();
        this.listDataChild = new HashMap<String, List<Chapter>>();

        // Adding child data
        // Header
        this.listDataHeader.add("Hornbill");
        this.listDataHeader.add("Snapshots");

        // Child
        List<Chapter> hornBill = new ArrayList<Chapter>();
        hornBill.add(new Chapter("hornbill/1.soln.pdf", "Chapter 1: The Portrait of Lad"));
        hornBill.add(new Chapter("hornbill/2.soln.pdf", "Chapter 2: We're Not Afraid to Die...if We Can All Be Together"));
        hornBill.add(new Chapter("hornbill/3.soln.pdf", "Chapter 3: Discovering Tut: the Saga Continues"));
        hornBill.add(new Chapter("hornbill/4.soln.pdf", "Chapter 4: Landscape of the Soul English"));
        hornBill.add(new Chapter("hornbill/5.soln.pdf", "Chapter 5: The Ailing Planet: the Green Movement's Role"));
        hornBill.add(new Chapter("hornbill/6.soln.pdf", "Chapter 6: The Browning Version"));
        hornBill.add(new Chapter("hornbill/7.soln.pdf", "Chapter 7: The Adventure"));
        hornBill.add(new Chapter("hornbill/8.soln.pdf", "Chapter 8: Silk Road"));
        hornBill.add(new Chapter("hornbill/1.poem.pdf", "Poem 1: A Photograph"));
        hornBill.add(new Chapter("hornbill/2.poem.pdf", "Poem 2: Laburnum Top"));
        hornBill.add(new Chapter("hornbill/3.poem.pdf", "Poem 3: Voice of the Rain"));
        hornBill.add(new Chapter("hornbill/4.poem.pdf", "Poem 4: Childhood"));
        hornBill.add(new Chapter("hornbill/5.poem.pdf", "Poem 5: Father to Son"));


        List<Chapter> snapshots = new ArrayList<Chapter>();
        snapshots.add(new Chapter("snapshots/1.soln.pdf", "Chapter 1: The Summer of the Beautiful White Horse"));
        snapshots.add(new Chapter("snapshots/2.soln.pdf", "Chapter 2: The Address"));
        snapshots.add(new Chapter("snapshots/3.soln.pdf", "Chapter 3: Ranga's Marriage"));
        snapshots.add(new Chapter("snapshots/4.soln.pdf", "Chapter 4: Albert Einstein at School"));
        snapshots.add(new Chapter("snapshots/5.soln.pdf", "Chapter 5: Mother's Day"));
        snapshots.add(new Chapter("snapshots/6.soln.pdf", "Chapter 6: The Ghat of the only World"));
        snapshots.add(new Chapter("snapshots/7.soln.pdf", "Chapter 7: Birth"));
        snapshots.add(new Chapter("snapshots/8.soln.pdf", "Chapter 8: The Tale of Melon City"));

        // Indexes 0 and 1 follow the add order above; if the headers are reordered, these pairings
        // must change with them.
        this.listDataChild.put(this.listDataHeader.get(0), hornBill); // Header, Child data
        this.listDataChild.put(this.listDataHeader.get(1), snapshots); // Header, Child data
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back alone never leaves the screen; only the dialog
        // buttons finish the activity.
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");

        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

            }
        });

        alert.setPositiveButton("Rate US", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Starts the app in google play
                Uri uri = Uri.parse("market://details?id=" + getPackageName());

                // Tries the market scheme first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the web store page is opened instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }
                dialog.dismiss();
                // The activity finishes after either store link has been launched.
                finish();
            }
        });

        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Sends the whole task to the background before finish ends this activity.
                moveTaskToBack(true);
                dialog.dismiss();
                finish();
            }
        });

        alert.create();
        alert.show();
    }
}
