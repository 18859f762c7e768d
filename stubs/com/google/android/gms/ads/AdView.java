// Stand-in for the Google Mobile Ads banner: the ad SDK is served by no registry here and ad
// services are not rebuilt. It is an empty View that the layouts can inflate, and loadAd takes a
// request and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
