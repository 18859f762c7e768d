/*
 * Robolectric tests for the business studies app's main activity: the six chapter groups,
 * expanding each one, the start of OpenPdf for a tapped chapter, and the rating dialog shown on
 * back. JUnit creates a new instance for each test method, so the field initialisers give every
 * test a fresh activity. The helpers read visible rows and press dialog buttons.
 */
package com.study.notessolutionsclass1112businessstudies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesSolutionsForClass1112BusinessStudiesTest {

    /**
     * setup() runs create, start and resume, so the layout and list adapter exist before the
     * findViewById below.
     */
    private final NotesSolutionsForClass1112BusinessStudies activity =
            Robolectric.buildActivity(NotesSolutionsForClass1112BusinessStudies.class).setup().get();
    private final ExpandableListView list = activity.findViewById(R.id.expListView);

    @Test
    public void browseShowsGroupsExpandsToChaptersAndOpensTheTappedOne() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(Arrays.asList("Class 11 - Solutions", "Class 11 - Notes",
                "Class 12 (Principles and Functions of Management) - Solutions",
                "Class 12 (Business Finance and Marketing) - Solutions",
                "Class 12 (Principles and Functions of Management) - Notes",
                "Class 12 (Business Finance and Marketing) - Notes"), rows());

        // Chapter counts per group, in header order.
        int[] chapters = {12, 8, 8, 5, 8, 4};
        // With every other group collapsed, group g sits at flat row g. Each pass expands it,
        // checks six group rows plus its chapters, then clicks again to collapse it for the next
        // pass.
        for (int group = 0; group < 6; group++) {
            list.performItemClick(null, group, group);
            assertEquals(6 + chapters[group], rows().size());
            list.performItemClick(null, group, group);
        }

        // Group 1 expanded alone puts its eight chapters at rows 2 to 9, so row 9 is its last
        // chapter, child 7.
        list.performItemClick(null, 1, 1);
        assertEquals("Chapter 11-12: International Business-I-II", rows().get(9));
        list.performItemClick(null, 9, 7);
        assertEquals("bs11/11.12.notes.pdf", shadowOf(activity).getNextStartedActivity().getStringExtra("filePath"));
        // Collapses group 1 again, so groups 0 to 3 take rows 0 to 3 and group 3's first chapter
        // lands at row 4 once that group opens.
        list.performItemClick(null, 1, 1);

        list.performItemClick(null, 3, 3);
        assertEquals("Chapter 1: Financial Management", rows().get(4));
        // For a child row, isEnabled on the flattened adapter comes from the adapter's
        // isChildSelectable.
        assertTrue(list.getAdapter().isEnabled(4));
        list.performItemClick(null, 4, 0);
        // The tapped chapter is expected to start OpenPdf with its asset path and label as extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), started.getComponent().getClassName());
        assertEquals("bs12/11.soln.pdf", started.getStringExtra("filePath"));
        assertEquals("Chapter 1: Financial Management", started.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backAsksForRatingAndRateUsOpensTheStore() {
        AlertDialog dialog = back();
        assertEquals("RATE US", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());

        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.study.notessolutionsclass1112businessstudies"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.study.notessolutionsclass1112businessstudies");
        // With activity checking on, startActivity fails for intents that nothing resolves. Only
        // the web page is registered, so the store link fails and the activity is expected to fall
        // back to the http URL.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());

        press(back(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAppFinishesAndCancelStays() {
        AlertDialog dialog = back();
        // The neutral button closes the dialog and leaves the activity running.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // back() shows a second dialog, and getLatestDialog returns that one rather than the
        // closed first.
        press(back(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows come from the list's flattened adapter with no recycled view. The cast requires
            // each group and child row's root view to be the TextView itself.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    private AlertDialog back() {
        activity.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog hands button clicks to a Handler, so the main looper is idled before
        // assertions look at the click's effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
