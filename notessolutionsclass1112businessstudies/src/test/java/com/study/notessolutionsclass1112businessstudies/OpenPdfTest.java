/*
 * Robolectric tests for OpenPdf. One opens an asset that exists and checks the chooser it starts;
 * the other names an asset that is absent and checks the toast path. In both cases the activity is
 * expected to be finishing.
 */
package com.study.notessolutionsclass1112businessstudies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class OpenPdfTest {

    @Test
    public void handsTheChapterToThePdfViewer() throws IOException {
        OpenPdf activity = open("bs12/11.soln.pdf");

        // The chooser is the intent that gets started. Its title carries the display name, and the
        // viewer request itself is in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Chapter 1: Financial Management", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Comparing the bytes read through the content resolver with the asset shows the cache
        // copy is whole and served through the FileProvider URI.
        assertArrayEquals(activity.getAssets().open("bs12/11.soln.pdf").readAllBytes(),
                activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAssetShowsAToastAndStartsNoViewer() {
        // The asset open throws an IOException here, so onCreate shows the toast and skips
        // startActivity.
        OpenPdf activity = open("bs12/66.soln.pdf");

        assertEquals("Cannot open bs12/66.soln.pdf", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private static OpenPdf open(String filePath) {
        // Both tests pass this one display name, whatever the path.
        Intent intent = new Intent().putExtra("filePath", filePath).putExtra("fileDisplayName", "Chapter 1: Financial Management");
        return Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
    }
}
