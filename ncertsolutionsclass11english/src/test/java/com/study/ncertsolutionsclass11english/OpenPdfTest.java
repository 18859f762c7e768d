/*
 * Robolectric tests for OpenPdf. One starts it for an asset that exists and inspects the chooser
 * it launches; the other names an absent asset and checks the toast path. Both expect the activity
 * to be finishing afterwards.
 */
package com.study.ncertsolutionsclass11english;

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
        OpenPdf activity = open("hornbill/1.poem.pdf");

        // The started intent is the chooser. Its title is the display name extra, and the actual
        // viewer request sits in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Poem 1: A Photograph", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reads the shared content URI back through the content resolver and compares it byte for
        // byte with the asset. This shows the cache copy is complete and reachable through the
        // FileProvider.
        assertArrayEquals(activity.getAssets().open("hornbill/1.poem.pdf").readAllBytes(),
                activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAssetShowsAToastAndStartsNoViewer() {
        // Opening a missing asset throws an IOException, so onCreate shows the toast and never
        // reaches startActivity.
        OpenPdf activity = open("hornbill/9.poem.pdf");

        assertEquals("Cannot open hornbill/9.poem.pdf", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private static OpenPdf open(String filePath) {
        // Every call passes the same display name, whatever the path.
        Intent intent = new Intent().putExtra("filePath", filePath).putExtra("fileDisplayName", "Poem 1: A Photograph");
        return Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
    }
}
