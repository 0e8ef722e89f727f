/*
 * Builds the in-house interstitial's view on each createView. openPage makes the web view and
 * bridge, the box stacks a title over the web view, and the root wraps the box on a two-layer
 * background. backgroundLayers and contentView are kept so LayerInsetUpdater can reach them after
 * layout. onResume and onPause pass the lifecycle on to the web view and bridge.
 */
package ads.banner;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.display.AppUtils;

/**
 * The in-house interstitial: the server's interstitial page (IdSource, page "interstitial") in a
 * framed box under a title, over a dimmed background whose glow (layer 1) LayerInsetUpdater
 * centers on the title.
 */
public final class InterstitialScreen extends PageScreen {
  public LayerDrawable backgroundLayers;
  public View contentView;

  public InterstitialScreen(ScreenHost host) {
    super(host);
  }

  @Override
  public View createView(Bundle bundle, Bundle savedInstanceState) {
    IdSource source = openPage(bundle, "interstitial");
    // No web view could be made, so no view is returned and nothing else is built.
    if (source == null) {
      return null;
    }

    LinearLayout box = new LinearLayout(themedContext);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setBackgroundColor(0xFFFFFFFF);
    TextView title = new TextView(themedContext);
    // The title is string 0 from Strings, looked up in the themed context's language.
    title.setText(Strings.get(0, themedContext.getResources().getConfiguration().locale.getLanguage()));
    title.setTextSize(18f);
    title.setGravity(Gravity.CENTER);
    int px = AppUtils.dpToPx(8f);
    title.setPadding(px, px, px, px);
    box.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // The page gets a fixed 360dp height, while the title takes only the height its text needs.
    box.addView(this.webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        AppUtils.dpToPx(360f)));

    GradientDrawable glow = new GradientDrawable();
    glow.setGradientType(GradientDrawable.RADIAL_GRADIENT);
    glow.setColors(new int[] {0x66FFFFFF, 0x00FFFFFF});
    glow.setGradientRadius(AppUtils.dpToPx(150f));
    // The glow starts fully transparent, so it shows only once its alpha is raised elsewhere.
    glow.setAlpha(0);
    // Order matters: index 0 is the dim fill, and index 1, the glow, is drawn over it.
    this.backgroundLayers = new LayerDrawable(new Drawable[] {new ColorDrawable(0xCC000000), glow});
    View root = wrapInLayout(box);
    root.setBackground(this.backgroundLayers);
    this.contentView = root;
    // The listener runs after layout passes, when the title's position is known.
    root.getViewTreeObserver().addOnGlobalLayoutListener(new LayerInsetUpdater(this, title));
    // Loading starts last, after the view tree and the layout listener are in place.
    this.webView.loadUrl((String) source.provide());
    return root;
  }

  @Override
  public void onResume() {
    // webView is null when openPage failed, so these calls are guarded.
    if (this.webView != null) {
      this.webView.onResume();
    }
  }

  @Override
  public void onPause() {
    if (this.webView != null) {
      this.webView.onPause();
    }
    if (this.bridge != null) {
      this.bridge.onPause();
    }
  }
}
