/*
 * Reads the Google Play services advertising id and limit-ad-tracking flag into an
 * ActivityMatcher. A repairable Play services error becomes a bare IOException and an unavailable
 * one a bare IllegalStateException, so callers handle only those two types.
 */
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Fetches the Advertising ID.
 */
public abstract class AdvertisingIdFetcher {
  public static ActivityMatcher fetchAdvertisingId(Context context)
      throws IOException, IllegalStateException {
    try {
      // This Play services call blocks and must not be made on the main thread.
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

      final String id = adInfo.getId();
      return new ActivityMatcher(id, adInfo.isLimitAdTrackingEnabled());
    } catch (GooglePlayServicesRepairableException e) {
      throw new IOException();
    } catch (GooglePlayServicesNotAvailableException e) {
      throw new IllegalStateException();
    }
  }
}
