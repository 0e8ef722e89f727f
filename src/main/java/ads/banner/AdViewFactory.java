/*
 * Turns a requested banner size and fixed AdOptions into a rendered banner and its tracking query.
 * createLoader classifies the size and picks a layout factory and style. It localizes the title
 * and subtitle by the device language. It packs height, width, style and margin into a type code
 * that is sent as the bt parameter.
 */
package ads.banner;

import android.content.Context;
import android.widget.RelativeLayout;

import app.dispatch.Dispatcher;
import com.appbrain.AdId;

public final class AdViewFactory extends AdSizeSelector {
  /**
   * Indexed by options.width, so width must be 0 to 3. subtitleIds is indexed by options.height,
   * so height must be 0 to 2.
   */
  public static final int[] titleIds = new int[] {0, 1, 2, 3};
  public static final int[] subtitleIds = new int[] {23, 4, 24};
  public final Context context;
  public final AdOptions options;

  public AdViewFactory(Context context, AdOptions adOptions) {
    this.context = context;
    this.options = adOptions;
  }

  @Override
  public final Dispatcher createLoader(int i, int i2) {
    AdOptions adOptions = this.options;
    int height = adOptions.height;
    int width = adOptions.width;
    // Size class 2 uses a fixed factory with style 7, and class 3 yields no banner (null). Every
    // other class uses options.padding both as the style and as the index into the font factories.
    int sizeClass = AdSizeSelector.classifyAdSize(i, i2);
    int style;
    AdFactory factory;
    switch (sizeClass) {
      case 2:
      factory = AdViewFactory2.titleFont;
      style = 7;
      break;
      case 3:
      return null;
      default:
      style = adOptions.padding;
      factory = AdViewFactory2.fonts[style];
      break;
    }
    AdId adRecord = adOptions.adId;
    int margin = adOptions.margin;
    // Packs the layout options into a single banner type code.
    int typeCode = height * 1024 + (width * 128 + (style * 16 + margin));
    // Example: height 1, width 2, style 3 and margin 4 give 1024 + 256 + 48 + 4 = 1332. The parts
    // stay separable only while margin is below 16, style below 8 and width below 8.
    AdRequestLoader loader = new AdRequestLoader(this, adRecord, typeCode);
    ColorTheme theme = AdViewFactory2.colorThemes[margin];
    Context context = this.context;
    String language = context.getResources().getConfiguration().locale.getLanguage();
    String title = Strings.get(AdViewFactory.titleIds[width], language);
    String subtitle = Strings.get(AdViewFactory.subtitleIds[height], language);
    RelativeLayout view = factory.createLayout(context, new AdRequest(title, subtitle, theme, i, i2, loader));

    StringBuilder sb = new StringBuilder();
    String valueOf = String.valueOf(typeCode);
    sb.append("&");
    sb.append("bt").append("=").append(valueOf);
    // The id parameter is added only when an AdId is set, and tag only when encodeTag also returns
    // non-null, e.g. "&bt=1332&id=5".
    if (adRecord != null) {
      String valueOf2 = String.valueOf(adRecord.id);
      sb.append("&");
      sb.append("id").append("=").append(valueOf2);
      String tag = AdDisplayUtil.encodeTag(adOptions.customAnalytics);
      if (tag != null) {
        sb.append("&").append("tag").append("=").append(tag);
      }
    }
    return new Dispatcher(view, 7, sb.toString());
  }
}
