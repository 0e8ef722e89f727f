/*
 * Shades a ShapeDrawable with a circular gradient that is solid in the middle and fades out near
 * its rim.
 */
package ads.banner;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RadialGradientFactory extends ShapeDrawable.ShaderFactory {
  public final int radius;

  public RadialGradientFactory(int i) {
    this.radius = i;
  }

  @Override
  public final Shader resize(int i, int i2) {
    float f = ((float) i) / 2.0F;
    int[] iArr = {-1879048192, -1879048192, 0};
    // radius is the fade band width in pixels. Width 200 and radius 20 give an outer radius of
    // 100, solid color to 0.8 of it, then a fade to transparent over the last 20 px.
    float[] fArr = {0.0F, 1.0F - (((float) this.radius) / f), 1.0F};
    RadialGradient radialGradient = new RadialGradient((float) (i / 2), (float) (i2 / 2), f, iArr, fArr, Shader.TileMode.CLAMP);
    return radialGradient;
  }
}
