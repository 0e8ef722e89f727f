// Stand-in for the Google Mobile Ads SDK: the ad request, with only the error codes the SDK here
// reports to it. It loads no ad.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }
}
