/*
 * Supplies a ShapeDrawable with a three-stop vertical gradient, rebuilt for every size it is
 * given. kind picks one of two fixed colour sets.
 */
package ads.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * The vertical gradients of the dark single-app design: kind 0 the blue button, any other kind the
 * dark grey background.
 */
public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int kind;

    public GradientShaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Shader resize(int width, int height) {
        int[] colors = this.kind == 0
                ? new int[] {0xFF3C7EEB, 0xFF2066DF, 0xFF1A55BC}
                : new int[] {0xFF3A3A3A, 0xFF232323, 0xFF1A1A1A};
        // Runs from y 0 to the shape's height with null positions, so the three colours sit evenly
        // at 0, 0.5 and 1. CLAMP repeats the end colours beyond the bounds.
        return new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null, Shader.TileMode.CLAMP);
    }
}
