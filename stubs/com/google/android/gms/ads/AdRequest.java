// Stand-in for the Google Mobile Ads request: the ad SDK is served by no registry here and ad
// services are not rebuilt. A request carries nothing; the Builder only builds one.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
