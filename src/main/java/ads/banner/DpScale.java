/*
 * Converts dp to pixels, scaling by its own density field on top of AppUtils.density.
 */
package ads.banner;

import ads.display.AppUtils;

public final class DpScale {
    public float density;

    public DpScale() {
    }

    public final float dpToPx(float f) {
        return (this.density * f) * AppUtils.density;
    }

    public final int dpToPxInt(float f) {
        return AppUtils.dpToPx(this.density * f);
    }
}
