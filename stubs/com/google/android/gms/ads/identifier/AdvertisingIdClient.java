/*
 * Stand-in for Google Play services' advertising id client (play-services-ads-identifier, not
 * served here), with only the members the ad SDK calls. There is no advertising id: every call
 * reports that Play services are not available.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    /** The advertising id and its limit-ad-tracking setting. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    /** Always throws GooglePlayServicesNotAvailableException: this stand-in has no id. */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        // There is no main-thread check here; Play services throws IllegalStateException when this
        // is called on the main thread.
        throw new GooglePlayServicesNotAvailableException(1);
    }
}
