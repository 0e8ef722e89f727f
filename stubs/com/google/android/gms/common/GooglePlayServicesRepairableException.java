/*
 * Stand-in for Google Play services' exception (play-services-basement, not served here): Play
 * services need an update. Only what the ad SDK's advertising id stand-in uses.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
