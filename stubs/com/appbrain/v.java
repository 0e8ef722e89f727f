/*
 * Stand-in for the AppBrain interstitial listener (com.appbrain.v, implemented by Games). The
 * stand-in shows no interstitial, so nothing calls it.
 */
package com.appbrain;

public interface v {
    /** Why no interstitial came. */
    enum a_2 { NO_FILL }

    void a();

    void h();

    void i(boolean dismissed);

    void j(a_2 error);

    void k();
}
