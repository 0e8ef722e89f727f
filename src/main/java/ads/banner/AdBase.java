/*
 * Base of the banner designs: keeps the banner's pixel size and theme, and turns a design's
 * reference size in dp into a scale for drawing it at that size.
 */
package ads.banner;

import ads.display.AppUtils;

/**
 * What every banner design is drawn from: the banner's size in pixels and its colour theme.
 */
public class AdBase {
    public final int width;
    public final int height;
    public final ColorTheme colorTheme;

    public AdBase(int width, int height, ColorTheme colorTheme) {
        this.width = width;
        this.height = height;
        this.colorTheme = colorTheme;
    }

    /**
     * The scale of a design made for refWidth x refHeight dp drawn at this banner's size: the
     * smaller of the two ratios, so the design fits both ways. A 320x50 dp banner gives 1.
     */
    public final DpScale getScale(int refWidth, int refHeight) {
        DpScale scale = new DpScale();
        float density = AppUtils.density;
        // This is float division. Example at density 2: a 960x100 px banner with a 320x50
        // reference gives min(1.5, 1) = 1, so the height limits the scale.
        scale.density = Math.min(this.width / (refWidth * density), this.height / (refHeight * density));
        return scale;
    }
}
