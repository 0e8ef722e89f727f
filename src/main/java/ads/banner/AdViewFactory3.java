/*
 * Turns one ad item into a banner view for a requested width and height. createLoader first
 * classifies the size, which picks the style and the index used in the click tracking query. It
 * then builds the click URL from the item's link plus bt, id and tag parameters, and wraps that
 * URL in one click handler shared by the texts. Next it normalizes the image URL and bundles
 * texts, image, color theme and size into NativeAdData. The style kind then chooses one of five
 * layouts, and the view is returned inside a Dispatcher with the click URL, or null for sizes this
 * factory does not serve.
 */
package ads.banner;

import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

import ads.display.AppUtils;
import ads.display.AutoSizeTextView;
import ads.display.ImageLoader;
import ads.display.TrustedHosts;
import animation.Animations;
import app.dispatch.Dispatcher;
import com.appbrain.AdId;

/**
 * Builds the banner view for a requested size from the ad's texts, image and style.
 */
public final class AdViewFactory3 extends AdSizeSelector {
    /**
     * Themed context that every view built below is created with.
     */
    public final ContextThemeWrapper context;
    public final AdOptions request;
    public final AdStyle style;
    /**
     * Ad item that supplies the base click link, the three texts and the image URL; each field is
     * cast to String when read.
     */
    public final ListItemState params;
    /**
     * Selects the theme in AdViewFactory2.colorThemes and is added into the bt value, so it must
     * be a valid index into that array.
     */
    public final int index;
    /**
     * Index used in the bt value for every size class except 2, which uses 7 instead.
     */
    public final int type;

    public AdViewFactory3(ContextThemeWrapper contextThemeWrapper, int type, int index, AdStyle adStyle, AdOptions adOptions, ListItemState dispatchStats) {
        this.context = contextThemeWrapper;
        this.type = type;
        this.index = index;
        this.style = adStyle;
        this.request = adOptions;
        this.params = dispatchStats;
    }

    @Override //AdSizeSelector
    public final Dispatcher createLoader(int width, int height) {
        AdStyle style;
        ListItemState item = this.params;
        AdOptions request = this.request;
        // The size class decides the path: 3 yields no view, 2 forces the default style with index
        // 7, and any other class uses this factory's own style and type.
        int type = AdSizeSelector.classifyAdSize(width, height);
        int defaultIndex;
        switch (type) {
            case 2:
                style = AdViewFactory2.defaultStyle;
                defaultIndex = 7;
                break;
            case 3:
                // Callers must handle a null loader for this size class.
                return null;
            default:
                defaultIndex = this.type;
                style = this.style;
                break;
        }
        ColorTheme colorTheme = AdViewFactory2.colorThemes[this.index];
        StringBuilder queryBuilder = new StringBuilder();
        // Packs the chosen index and the theme index into one number; for example, size class 2
        // with index 3 gives 7*1000 + 4096 + 3 = 11099.
        String btValue = String.valueOf((defaultIndex * 1000) + 4096 + this.index);
        queryBuilder.append("&");
        queryBuilder.append("bt");
        queryBuilder.append("=");
        queryBuilder.append(btValue);
        AdId adIdentifier = request.adId;
        // The id and tag parameters appear only when the request carries an ad id, and the tag is
        // added only if encodeTag returns non-null.
        if (adIdentifier != null) {
            String idValue = String.valueOf(adIdentifier.id);
            queryBuilder.append("&");
            queryBuilder.append("id");
            queryBuilder.append("=");
            queryBuilder.append(idValue);
            String tagValue = AdDisplayUtil.encodeTag(request.customAnalytics);
            if (tagValue != null) {
                queryBuilder.append("&").append("tag").append("=").append(tagValue);
            }
        }
        // The parameters are concatenated directly onto the item's link, each one starting with &.
        String clickUrl = (String) item.extra + queryBuilder.toString();

        // One handler holding the full click URL is shared by the texts, and in the tall layout by
        // the button too.
        BannerClickHandler bannerClickHandler = new BannerClickHandler(this, clickUrl);
        String detail = (String) item.detail;
        String heading = (String) item.heading;
        String label = (String) item.label;
        AdTexts texts = new AdTexts(detail, heading, label, bannerClickHandler);

        String imageUrl = (String) item.style;

        URI uri = null;

        // Only images on known hosts get their size suffix rewritten for the requested height
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                URI uri2 = new URI(imageUrl);
                // An image URL qualifies for resizing if its path already ends in a size suffix
                // such as =s100, =w80-c or =h50, whatever its host. Otherwise its host must either
                // end with the fixed content host while the path lies under /identicons/, or end
                // with one of the trusted hosts.
                if (!uri2.getPath().matches(".*=(s|w|h)[0-9]+(-c)?$")) {
                    if (uri2.getHost() != null) {
                        if (!uri2.getHost().endsWith("content-host.example") || !uri2.getPath().startsWith("/identicons/")) {
                            Iterator iterator = TrustedHosts.trustedHosts.iterator();
                            while (iterator.hasNext()) {
                                if (uri2.getHost().endsWith((String) iterator.next())) {
                                    uri = uri2;
                                    break;
                                }
                            }
                        } else {
                            uri = uri2;
                        }
                    }
                } else {
                    uri = uri2;
                }
            } catch (URISyntaxException e) {
                uri = null;
            }
        }
        if (uri != null) {
            // The requested height is capped at 1600, so a 250 px banner asks for =h250 and a 2000
            // px banner asks for =h1600.
            int imageSize = 1600;
            if (height <= 1600) {
                imageSize = height;
            }
            // Any existing size suffix is stripped so that exactly one height suffix ends up on
            // the path.
            String path = uri.getPath().replaceFirst("=(s|w|h)[0-9]+(-c)?$", "");
            try {
                String scheme = uri.getScheme();
                String userInfo = uri.getUserInfo();
                String host = uri.getHost();
                int port = uri.getPort();
                String query = uri.getQuery();
                String fragment = uri.getFragment();
                imageUrl = new URI(scheme, userInfo, host, port, path, query, fragment).toString();
            } catch (URISyntaxException e2) {
                // Rebuilding from the parts of a URI that already parsed is not expected to fail,
                // so the checked exception is rethrown unchecked.
                throw new IllegalArgumentException(e2);
            }
            // Heights of zero or below leave the URL without any size suffix.
            if (imageSize > 0) {
                imageUrl = imageUrl + String.format("=h%d", Integer.valueOf(imageSize));
            }
        }
        // Root-relative image paths are resolved against the configured base URL; this runs after
        // resizing, so the suffix stays on the path.
        if (imageUrl != null && imageUrl.startsWith("/")) {
            imageUrl = Config.baseUrl + imageUrl;
        }

        NativeAdData nativeAdData = new NativeAdData(texts, imageUrl, colorTheme, width, height);

        View view;

        // The style kind picks the layout; any kind other than 0 to 3 gets the tall vertical
        // layout.
        switch (style.kind) {
            case 0:
                // Kind 0 uses fixed dark colors and a white downward arrow drawn in a 38 by 38
                // viewport and stretched to 48 dp; it is the only layout given a nonzero margin.
                DpScale scale0 = nativeAdData.getScale(320, 50);
                ColorTheme colorTheme0 = new ColorTheme();

                int cornerRadius0 = scale0.dpToPxInt(50.0f);
                int padding0 = scale0.dpToPxInt(4.0f);

                int margin = scale0.dpToPxInt(4.0f);

                Path path0 = new Path();
                path0.moveTo(14.0f, 7.0f);
                path0.lineTo(23.0f, 7.0f);
                path0.lineTo(23.0f, 19.0f);
                path0.lineTo(29.0f, 19.0f);
                path0.lineTo(19.0f, 30.0f);
                path0.lineTo(9.0f, 19.0f);
                path0.lineTo(14.0f, 19.0f);
                path0.close();

                PathShape pathShape0 = new PathShape(path0, 38.0f, 38.0f);
                ShapeDrawable shapeDrawable0 = new ShapeDrawable(pathShape0);
                shapeDrawable0.setIntrinsicHeight(scale0.dpToPxInt(48.0f));
                shapeDrawable0.setIntrinsicWidth(scale0.dpToPxInt(48.0f));
                shapeDrawable0.getPaint().setColor(-1);

                GradientDrawable borderDrawable0 = ButtonDrawables.button(-14653729, -14653729,
                        AdViewFactory2.dimColor(-14653729),
                        scale0.dpToPxInt(1.0f), 0.0f);

                GradientDrawable gradientDrawable0 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{-14474461, -13421773});


                view = AdViewFactory2.createAdLayout(context, nativeAdData, scale0, colorTheme0,
                        shapeDrawable0, borderDrawable0, cornerRadius0, padding0, margin, true,
                        true, gradientDrawable0);
                break;
            case 1:
                // Kind 1 fills the button and the background through gradient shader factories,
                // and the button shape is wrapped in a state list drawable.
                DpScale scale1 = nativeAdData.getScale(320, 50);
                ColorTheme colorTheme1 = new ColorTheme();

                int cornerRadius1 = scale1.dpToPxInt(50.0f);
                int padding1 = scale1.dpToPxInt(12.0f);

                ShapeDrawable shapeDrawable = AdViewFactory2.createArrowIcon(-1, scale1);

                ShapeDrawable buttonShape = new ShapeDrawable(new RectShape());
                buttonShape.setShaderFactory(new GradientShaderFactory(0));
                StateListDrawable stateListDrawable0 = ButtonDrawables.createStateList(buttonShape);

                ShapeDrawable backgroundShape = new ShapeDrawable(new RectShape());
                backgroundShape.setShaderFactory(new GradientShaderFactory(1));

                view = AdViewFactory2.createAdLayout(context, nativeAdData, scale1, colorTheme1,
                        shapeDrawable, stateListDrawable0, cornerRadius1, padding1, 0, false, true,
                        backgroundShape);
                break;
            case 2:
                // Kind 2 is an image-only banner: the bitmap arrives later through
                // BitmapResultHandler, and the load call runs while holding the loader's lock.
                ImageView imageView = new ImageView(context);
                view = imageView;
                ImageLoader imageLoader = ImageLoader.getInstance();
                String imageTag = nativeAdData.tag;
                BitmapResultHandler resultHandler = new BitmapResultHandler(imageView, nativeAdData);
                synchronized (imageLoader) {
                    imageLoader.load(imageView, imageTag, resultHandler);
                }
                break;
            case 3:
                // Kind 3 takes every color from the item's theme, including the arrow tint and the
                // button gradient.
                DpScale scale2 = nativeAdData.getScale(320, 50);
                ColorTheme colorTheme2 = nativeAdData.colorTheme;

                int cornerRadius2 = scale2.dpToPxInt(60.0f);
                int padding2 = scale2.dpToPxInt(12.0f);
                ShapeDrawable shapeDrawable2 = AdViewFactory2.createArrowIcon(colorTheme2.buttonTextColor, scale2);

                GradientDrawable borderDrawable1 = ButtonDrawables.button(colorTheme2.buttonTopColor, colorTheme2.buttonBottomColor,
                        AdViewFactory2.dimColor(colorTheme2.buttonBottomColor),
                        scale2.dpToPxInt(1.0f), 0.0f);

                GradientDrawable gradientDrawable2 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{colorTheme2.topColor, colorTheme2.bottomColor});

                view = AdViewFactory2.createAdLayout(context, nativeAdData, scale2, colorTheme2,
                        shapeDrawable2, borderDrawable1, cornerRadius2, padding2, 0, false, false,
                        gradientDrawable2);
                break;
            default:
                // Tall layout, scaled against a 100 by 200 reference, that stacks an icon,
                // auto-sized text and a 60 dp button strip vertically and centered.
                DpScale scale3 = nativeAdData.getScale(100, 200);
                ColorTheme colorTheme3 = nativeAdData.colorTheme;
                int padding3 = scale3.dpToPxInt(4.0f);
                ImageView imageView2 = new ImageView(this.context);
                ImageLoader.getInstance().load(imageView2, (String) nativeAdData.texts.first);
                // The icon side is the smallest of a third of the height, half the width and 50
                // dp; at density 2, a 300 by 600 banner gives min(200, 150, 100) = 100 px.
                int maxImageSize = nativeAdData.height / 3;
                int imageSize1 = Math.min(maxImageSize, Math.min(nativeAdData.width / 2, AppUtils.dpToPx(50.0f)));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize1, imageSize1);

                layoutParams.bottomMargin = scale3.dpToPxInt(16.0f);

                layoutParams.rightMargin = layoutParams.topMargin = layoutParams.leftMargin =
                        padding3;
                AutoSizeTextView autoSizeTextView = new AutoSizeTextView(this.context);
                autoSizeTextView.setText((String) nativeAdData.texts.second);
                // Banners at most 90 dp wide allow 5 lines instead of 4.
                autoSizeTextView.setMaxLines(nativeAdData.width > AppUtils.dpToPx(90.0f) ? 4 : 5);
                autoSizeTextView.setTypeface(Typeface.SANS_SERIF);
                autoSizeTextView.setTextSize(16.0f * scale3.density);
                autoSizeTextView.setTextColor(colorTheme3.textColor);
                autoSizeTextView.setGravity(17);
                LinearLayout.LayoutParams autoSizeLp = new LinearLayout.LayoutParams(-1, -2);
                autoSizeLp.rightMargin = autoSizeLp.leftMargin = padding3;
                autoSizeLp.bottomMargin = scale3.dpToPxInt(8.0f);
                // Weight 1 lets the text take all the height left between the icon and the button
                // strip.
                autoSizeLp.weight = 1.0f;

                int padding6 = scale3.dpToPxInt(8.0f);
                ImageView imageView3 = new ImageView(this.context);
                imageView3.setImageDrawable(AdViewFactory2.createArrowIcon(colorTheme3.buttonTextColor, scale3));
                imageView3.setPadding(padding6, padding6, padding6, padding6);
                GradientDrawable borderDrawable3 = ButtonDrawables.button(colorTheme3.buttonTopColor,
                        colorTheme3.buttonBottomColor,
                        AdViewFactory2.dimColor(colorTheme3.buttonBottomColor),
                        scale3.dpToPxInt(1.0f), 0.0f);
                imageView3.setBackground(borderDrawable3);
                // The button uses the same handler as the texts, so it opens the full click URL.
                imageView3.setOnClickListener((BannerClickHandler) nativeAdData.texts.fourth);
                FrameLayout.LayoutParams frameLayoutLp = new FrameLayout.LayoutParams(-1, -1);
                // 80 is Gravity.BOTTOM: the button fills the frame and sits at its bottom edge.
                frameLayoutLp.gravity = 80;

                frameLayoutLp.setMargins(padding3, autoSizeLp.bottomMargin, padding3, padding3);
                FrameLayout frameLayout = new FrameLayout(this.context);
                frameLayout.addView(imageView3, frameLayoutLp);
                LinearLayout.LayoutParams linearLayoutLp2 = new LinearLayout.LayoutParams(-1, scale3.dpToPxInt(60.0f));
                linearLayoutLp2.gravity = 80;

                GradientDrawable gradientDrawable3 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{colorTheme3.topColor, colorTheme3.bottomColor});

                LinearLayout linearLayout = new LinearLayout(this.context);
                view = linearLayout;
                linearLayout.setOrientation(1);
                linearLayout.setGravity(17);

                view.setBackground(gradientDrawable3);
                linearLayout.addView(imageView2, layoutParams);
                linearLayout.addView(autoSizeTextView, autoSizeLp);
                linearLayout.addView(frameLayout, linearLayoutLp2);
                // These margins can only be read after the button has been added to its frame.
                // Only then does it carry the frame params, with an 8 dp top margin and padding3
                // on the other sides, and the listener receives these as starting margins.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView3.getLayoutParams();
                int leftMargin = marginLayoutParams.leftMargin;
                int rightMargin = marginLayoutParams.rightMargin;
                int topMargin = marginLayoutParams.topMargin;
                int bottomMargin = marginLayoutParams.bottomMargin;
                Animations animationHelper = new Animations(7);
                // Clicking anywhere on the tall banner runs MarginToggleListener on the button,
                // with its starting margins and an Animations helper.
                view.setOnClickListener(new MarginToggleListener(imageView3, animationHelper, leftMargin, topMargin, rightMargin, bottomMargin));

                break;
        }
        // Every layout is returned with 7 and the click URL built above, whatever the size class.
        return new Dispatcher(view, 7, clickUrl);
    }
}
