/*
 * Builds a banner layout from a context and an AdRequest.
 */
package ads.banner;

import android.content.Context;
import android.widget.RelativeLayout;

public interface AdFactory {
  RelativeLayout createLayout(Context context, AdRequest request);
}
