/*
 * Robolectric tests for the English app's main activity: the expandable chapter list, the handoff
 * of a tapped chapter to OpenPdf, and the rating dialog shown on back. Each test gets a fresh
 * activity from the field initialisers, since JUnit builds a new instance for every test method.
 * The helpers read the visible list rows and drive the dialog.
 */
package com.study.ncertsolutionsclass11english;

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
public class NCERTSolutionsForClass11EnglishTest {

    /**
     * setup() takes the activity through create, start and resume, so its layout and list adapter
     * exist before the findViewById below.
     */
    private final NCERTSolutionsForClass11English activity =
            Robolectric.buildActivity(NCERTSolutionsForClass11English.class).setup().get();
    private final ExpandableListView list = activity.findViewById(R.id.expListView);

    @Test
    public void browseShowsGroupsExpandsToChaptersAndOpensTheTappedOne() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(Arrays.asList("Hornbill", "Snapshots"), rows());

        // Flat position 1 is the Snapshots group row, and a click on a group row toggles it. This
        // click expands it, and its eight chapters fill rows 2 to 9.
        list.performItemClick(null, 1, 1);
        assertEquals(2 + 8, rows().size());
        assertEquals("Chapter 8: The Tale of Melon City", rows().get(9));
        // Collapses Snapshots before Hornbill is expanded. Row 0 is then Hornbill, rows 1 to 13
        // are its chapters and row 14 is Snapshots, so Hornbill's child 8 sits at row 9.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 0, 0);
        assertEquals(2 + 13, rows().size());
        assertEquals("Poem 1: A Photograph", rows().get(9));

        // For child rows, isEnabled on the flattened adapter follows the adapter's
        // isChildSelectable.
        assertTrue(list.getAdapter().isEnabled(9));
        list.performItemClick(null, 9, 8);
        // The tap is expected to start OpenPdf with the chapter's asset path and its label as
        // extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), started.getComponent().getClassName());
        assertEquals("hornbill/1.poem.pdf", started.getStringExtra("filePath"));
        assertEquals("Poem 1: A Photograph", started.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backAsksForRatingAndRateUsOpensTheStore() {
        AlertDialog dialog = back();
        assertEquals("RATE US", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());

        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.study.ncertsolutionsclass11english"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.study.ncertsolutionsclass11english");
        // With activity checking on, startActivity fails for any intent that nothing resolves.
        // Only the web page is registered, so the store link fails and the activity is expected to
        // retry with the http URL.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());

        press(back(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAppFinishesAndCancelStays() {
        AlertDialog dialog = back();
        // The neutral button only closes the dialog and leaves the activity running.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Calling back() again shows a new dialog, which getLatestDialog returns in place of the
        // closed one.
        press(back(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row comes from the list's flattened adapter with no recycled view. The cast
            // requires every group and child row's root view to be the TextView itself.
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
        // AlertDialog delivers button clicks through a Handler message, so the main looper is run
        // until idle before any assertion checks their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
