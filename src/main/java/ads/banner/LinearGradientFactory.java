/*
 * Supplies a vertical linear gradient for ShapeDrawable, spreading its colors evenly from top to
 * bottom.
 */
package ads.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class LinearGradientFactory extends ShapeDrawable.ShaderFactory {
  public final int[] colors;

  public LinearGradientFactory(int[] iArr) {
    this.colors = iArr;
  }

  @Override
  public final Shader resize(int i, int i2) {
    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
    int[] iArr = this.colors;
    // Width is ignored, and colors clamp beyond the shape's height.
    return new LinearGradient(0.0F, 0.0F, 0.0F, i2, iArr, null, tileMode);
  }
}
