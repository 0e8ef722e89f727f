/*
 * Maps a pixel ad size to a class: 1 at 200 dp wide or more, 3 for a zero side or under 50 dp,
 * otherwise 2.
 */
package ads.banner;

import ads.display.AppUtils;
import app.dispatch.Dispatcher;

public abstract class AdSizeSelector {
    public static int classifyAdSize(int adWidth, int adHeight) {
        if (adWidth == 0 || adHeight == 0) {
            return 3;
        }
        if (adWidth >= AppUtils.dpToPx(200.0f)) {
            return 1;
        }
        if (adWidth < AppUtils.dpToPx(50.0f) || adHeight < AppUtils.dpToPx(50.0f)) {
            return 3;
        }
        return 2;
    }

    public abstract Dispatcher createLoader(int adWidth, int adHeight);
}
