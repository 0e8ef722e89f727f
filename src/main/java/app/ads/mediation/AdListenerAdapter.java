/*
 * Subclasses the Google Mobile Ads AdListener without overriding any callback.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter extends AdListener {
}
