package ads.banner;

import core.Utils;

public final class DpScale {
    public float density;

    public DpScale() {
    }

    public final float dpToPx(float f) {
        // Density times dp, then Utils.scale; density is 0 until set, which gives 0 px.
        return (this.density * f) * Utils.scale;
    }

    public final int dpToPxInt(float f) {
        // Unlike dpToPx this skips Utils.scale before rounding.
        return Utils.roundPx(this.density * f);
    }
}
