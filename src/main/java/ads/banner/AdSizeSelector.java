package ads.banner;

import ads.core.Platform;
import ads.load.BannerLoader;

public abstract class AdSizeSelector {
    /**
     * Returns 3 for zero or under-50 dp sizes, 1 for widths of at least 200 dp, and 2 otherwise.
     * Zero is checked first so an unmeasured view never counts as wide.
     */
    public static int classifyAdSize(int adWidth, int adHeight) {
        if (adWidth == 0 || adHeight == 0) {
            return 3;
        }
        if (adWidth >= Platform.dipToPixels(200.0f)) {
            return 1;
        }
        if (adWidth < Platform.dipToPixels(50.0f) || adHeight < Platform.dipToPixels(50.0f)) {
            return 3;
        }
        return 2;
    }

    public abstract BannerLoader createLoader(int adWidth, int adHeight);
}
