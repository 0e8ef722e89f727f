/*
 * Stand-in for Google Play services' exception (play-services-basement, not served here): Play
 * services are missing. Only what the ad SDK's advertising id stand-in uses.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
