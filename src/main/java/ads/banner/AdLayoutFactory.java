/*
 * Builds banner ad views in three layouts chosen by variant, and gates ad display with remotely
 * configured frequency caps kept in shared preferences. createLayout sizes views through a DpScale
 * from the request, styles a title and buttons with the static helpers, layers a gradient under a
 * decoration as background and hands the result to AdViewFactory2.wrapWithClickable.
 * createFrequencyCap packs a remote interval and probability into an Item2. isAllowed compares
 * that cap with the last time stored under a key, and shouldShowOffer stores new times after a
 * pass. reportConversion queues a conversion event for variant 0 only.
 */
package ads.banner;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.display.AdListener2;
import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.AutoSizeTextView;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import app.wire.HeaderBuilder;
import app.wire.Item2;
import app.wire.ItemBuilder;
import app.wire.PageInfo;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;

public final class AdLayoutFactory implements AdFactory, AdListener2 {
    /**
     * Lazily created by getInstance, whose synchronized lock stops two threads from each creating
     * one; variantOneInstance is built eagerly instead.
     */
    public static AdLayoutFactory defaultInstance;
    public static final AdLayoutFactory variantOneInstance = new AdLayoutFactory(1);

    /**
     * Picks the layout in createLayout (2 wide, 3 tall, anything else compact); reportConversion
     * acts only for 0.
     */
    public final int variant;

    public AdLayoutFactory(int variant) {
        this.variant = variant;
    }

    public static synchronized AdLayoutFactory getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AdLayoutFactory(0);
        }
        return defaultInstance;
    }

    /**
     * Reads a minimum interval in seconds (secondsDefault when not set remotely) and a show
     * probability (default 1.0), and packs both into one Item2. timestamp gets the interval in
     * milliseconds with presence bit 1, and weight gets the probability with bit 2. ensureMutable
     * is called before each write to the message under construction. With secondsDefault 60 and no
     * override, timestamp is 60000 and weight 1.0, which allows at most one pass per minute.
     */
    public static Item2 createFrequencyCap(int secondsDefault, String secondsName, String frequencyName) {
        RemoteSettings settings = SettingsHolder.settings;
        // The 1000L literal makes the product a long, so large second counts cannot overflow int.
        long intervalMillis = RemoteSettings.getInt(secondsDefault, secondsName) * 1000L;
        double frequency = RemoteSettings.getDouble(frequencyName, 1.0D);
        ItemBuilder builder = (ItemBuilder) Item2.defaultInstance.toBuilder();
        builder.ensureMutable();
        Item2 intervalItem = (Item2) builder.message();
        intervalItem.presentFields |= 1;
        intervalItem.timestamp = intervalMillis;
        builder.ensureMutable();
        Item2 frequencyItem = (Item2) builder.message();
        frequencyItem.presentFields |= 2;
        frequencyItem.weight = frequency;
        return (Item2) builder.build();
    }

    /**
     * Button style for the tall layout: a gradient from the theme's button colors, with 4 dp
     * horizontal and 8 dp vertical padding. Text size is set after styleButton, so 13 scaled by
     * density wins over any size styleButton applies.
     */
    public static void styleTallButton(TextView textView, AdRequest spec, DpScale metrics) {
        ColorTheme colors = spec.colorTheme;
        GradientDrawable background = ButtonDrawables.button(colors.buttonTopColor, colors.buttonBottomColor,
                colors.buttonBorderColor, metrics.dpToPxInt(2.0f), 0.0f);
        textView.setBackground(background);
        AdViewFactory2.styleButton(textView, spec);
        textView.setTextSize(metrics.density * 13.0f);
        int horizontalPadding = metrics.dpToPxInt(4.0f);
        int verticalPadding = metrics.dpToPxInt(8.0f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Button style for the compact layout: 12 scaled text, 8 dp by 4 dp padding and a 96 dp
     * minimum width. Like styleTallButton, it overrides styleButton's text size by running after
     * it.
     */
    public static void styleLabel(TextView textView, AdRequest spec, DpScale metrics) {
        ColorTheme colors = spec.colorTheme;
        GradientDrawable background = ButtonDrawables.button(colors.buttonTopColor, colors.buttonBottomColor,
                colors.buttonBorderColor, metrics.dpToPxInt(1.0f), metrics.dpToPx(0.5f));
        textView.setBackground(background);
        AdViewFactory2.styleButton(textView, spec);
        textView.setTextSize(metrics.density * 12.0f);
        int horizontalPadding = metrics.dpToPxInt(8.0f);
        textView.setPadding(horizontalPadding, metrics.dpToPxInt(4.0f), horizontalPadding, metrics.dpToPxInt(4.0f));
        textView.setMinWidth(metrics.dpToPxInt(96.0f));
    }

    /**
     * Returns false whenever the ads flag is off or AdDisplayUtil.isOpen() is false, and true when
     * there is no cap. Otherwise it applies both parts of the cap: the time stored under key must
     * be at least cap.timestamp milliseconds ago, and then a random draw must fall below
     * cap.weight. Nothing is written on a pass; callers such as shouldShowOffer record the new
     * time.
     */
    public static boolean isAllowed(String key, Item2 cap) {
        if (FeatureFlags.adsEnabled.isEnabled() && AdDisplayUtil.isOpen()) {
            if (cap == null) {
                return true;
            }
            RemoteSettings settings = SettingsHolder.settings;
            PrefsCache prefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
            long lastShown = prefs.getLong(key, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            // A stored time ahead of now means the clock was set back. The record is reset to 0 so
            // it cannot block display until that time, and the random draw still decides.
            if (lastShown > currentTimeMillis) {
                CacheEditor editor = new CacheEditor(prefs);
                editor.putLong(key, 0L);
                AppBrainPrefs.applyEdit(editor);
            } else if (lastShown > currentTimeMillis - cap.timestamp) {
                return false;
            }
            // Weight 1.0 always passes because Math.random() is below 1; weight 0.25 passes about
            // one call in four.
            return Math.random() < cap.weight;
        }
        return false;
    }

    /**
     * Shadowed button style for the wide layout: a blurred layer sits under the button gradient,
     * and both are inset by the shadow size so the OUTER blur drawn around the shape has room
     * inside the view. Padding is dp plus that inset to keep text on the visible button; for
     * example, 8 px spacing and an 8 px shadow give 16 px on every side.
     */
    public static void dpToPx(TextView textView, AdRequest spec, DpScale metrics, int dp) {
        float strokeWidth = metrics.dpToPx(0.5f);
        int shadowSize = metrics.dpToPxInt(4.0f);
        int padding = dp + shadowSize;
        ColorTheme colors = spec.colorTheme;
        GradientDrawable button = ButtonDrawables.button(colors.buttonTopColor, colors.buttonBottomColor,
                colors.buttonBorderColor, metrics.dpToPxInt(1.4f), strokeWidth);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.getPaint().setMaskFilter(new BlurMaskFilter(shadowSize, BlurMaskFilter.Blur.OUTER));
        // Integer.MIN_VALUE is 0x80000000, which as an ARGB color is black at half alpha.
        paintDrawable.getPaint().setColor(Integer.MIN_VALUE);
        InsetDrawable background = new InsetDrawable(
                new LayerDrawable(new Drawable[]{paintDrawable, button}), shadowSize);
        textView.setBackground(background);
        AdViewFactory2.styleButton(textView, spec);
        textView.setTextSize(metrics.density * 13.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMinHeight(metrics.dpToPxInt(40.0f));
    }

    private final void logEvent(String event) {
    }

    private final void onMenuItemSelected(MainActivity activity, MenuItem menuItem) {
    }

    /**
     * Returns the hex form of AppUtils.hash applied to the device's ANDROID_ID, hashing a fixed
     * fallback string when the id is null.
     */
    @Override
    public Object provide() {
        String androidId = Settings.Secure.getString(
                AppUtils.getAppContext().getContentResolver(), "android_id");
        return Long.toHexString(AppUtils.hash(androidId == null ? "testtest" : androidId));
    }

    /**
     * Each branch sizes through a DpScale from spec.getScale and creates a title, a button and a
     * secondary TextView styled like the button. Only the title and button are added to the
     * layout, but all three go to wrapWithClickable. Backgrounds put a top-to-bottom gradient of
     * the theme colors under a decoration, except in the compact branch, which uses
     * BubbleDrawable.
     */
    @Override
    public RelativeLayout createLayout(Context context, AdRequest spec) {
        switch (this.variant) {
            case 2:
                DpScale wideMetrics = spec.getScale(320, 50);
                int wideSpacing = wideMetrics.dpToPxInt(4.0f);
                int wideGap = wideMetrics.dpToPxInt(10.0f);
                int bannerHeight = spec.height;
                int halfHeight = bannerHeight / 2;
                int decorInset = wideMetrics.dpToPxInt(16.0f);
                // Example: a 100 px banner with a 32 px decorInset gives halfHeight 50 and
                // decorWidth 32*2+50 = 114 px for the chevron.
                int decorWidth = (decorInset * 2) + halfHeight;
                AutoSizeTextView wideTitle = new AutoSizeTextView(context);
                wideTitle.setMaxLines(2);
                wideTitle.setText(spec.title);
                wideTitle.setTextSize(wideMetrics.density * 13.0f);
                wideTitle.setTextColor(spec.colorTheme.textColor);
                wideTitle.setTypeface(Typeface.SERIF);
                wideTitle.setGravity(16);
                // Width 0 with weight 2, against the button's weight 1, gives the title two thirds
                // of the width left after margins and the button one third; -1 is MATCH_PARENT,
                // and gravity 16 is CENTER_VERTICAL.
                LinearLayout.LayoutParams wideTitleParams =
                        new LinearLayout.LayoutParams(0, -1);
                wideTitleParams.weight = 2;
                wideTitleParams.leftMargin = wideGap + decorInset;
                wideTitleParams.rightMargin = wideSpacing;
                AutoSizeTextView wideButton = new AutoSizeTextView(context);
                TextView wideSecondary = new TextView(context);
                dpToPx(wideButton, spec, wideMetrics, wideSpacing);
                dpToPx(wideSecondary, spec, wideMetrics, wideSpacing);
                LinearLayout.LayoutParams wideButtonParams =
                        new LinearLayout.LayoutParams(0, -2);
                wideButtonParams.weight = 1;
                wideButtonParams.gravity = 16;
                wideButtonParams.rightMargin = wideTitleParams.leftMargin;
                ChevronDrawable wideDecor =
                        new ChevronDrawable(spec, decorInset, wideGap, decorWidth, halfHeight);
                Drawable[] wideLayers = new Drawable[]{
                        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{spec.colorTheme.topColor, spec.colorTheme.bottomColor}),
                        wideDecor
                };
                Drawable wideBackground = new LayerDrawable(wideLayers);
                LinearLayout wideLayout = new LinearLayout(context);
                wideLayout.setOrientation(0);
                wideLayout.setBackground(wideBackground);
                wideLayout.setPadding(0, wideSpacing, 0, wideSpacing);
                wideLayout.addView(wideTitle, wideTitleParams);
                wideLayout.addView(wideButton, wideButtonParams);
                return AdViewFactory2.wrapWithClickable(wideLayout, wideButton, wideSecondary);
            case 3:
                DpScale tallMetrics = spec.getScale(100, 200);
                int tallMargin = tallMetrics.dpToPxInt(4.0f);
                AutoSizeTextView tallTitle = new AutoSizeTextView(context);
                tallTitle.setText(spec.title);
                // Compares against AppUtils.dpToPx rather than tallMetrics: banners wider than 90
                // dp get four title lines, and narrower ones get five.
                tallTitle.setMaxLines(spec.width > AppUtils.dpToPx(90.0f) ? 4 : 5);
                tallTitle.setTypeface(Typeface.SANS_SERIF);
                tallTitle.setTextSize(tallMetrics.density * 16.0f);
                tallTitle.setTextColor(spec.colorTheme.textColor);
                tallTitle.setGravity(17);
                LinearLayout.LayoutParams tallTitleParams =
                        new LinearLayout.LayoutParams(-1, -2);
                tallTitleParams.leftMargin = tallMargin;
                tallTitleParams.rightMargin = tallMargin;
                tallTitleParams.bottomMargin = tallMetrics.dpToPxInt(20.0f);
                AutoSizeTextView tallButton = new AutoSizeTextView(context);
                TextView tallSecondary = new TextView(context);
                styleTallButton(tallButton, spec, tallMetrics);
                styleTallButton(tallSecondary, spec, tallMetrics);
                tallSecondary.setMaxLines(3);
                LinearLayout.LayoutParams tallButtonParams =
                        new LinearLayout.LayoutParams(-1, -2);
                tallButtonParams.gravity = 17;
                tallButtonParams.leftMargin = tallMargin;
                tallButtonParams.rightMargin = tallMargin;
                BorderDrawable tallDecor = new BorderDrawable(spec.colorTheme,
                        tallMetrics.dpToPxInt(40.0f),
                        tallMetrics.dpToPxInt(40.0f),
                        (spec.width / 2),
                        -tallMetrics.dpToPxInt(7.0f),
                        spec.width,
                        tallMetrics.dpToPxInt(33.0f));
                Drawable[] tallLayers = new Drawable[]{
                        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{spec.colorTheme.topColor, spec.colorTheme.bottomColor}),
                        tallDecor
                };
                Drawable tallBackground = new LayerDrawable(tallLayers);
                LinearLayout tallLayout = new LinearLayout(context);
                // 1 is VERTICAL, and 17 is CENTER: the title sits above the full-width button,
                // with 20 dp between them.
                tallLayout.setOrientation(1);
                tallLayout.setGravity(17);
                tallLayout.setBackground(tallBackground);
                tallLayout.addView(tallTitle, tallTitleParams);
                tallLayout.addView(tallButton, tallButtonParams);
                return AdViewFactory2.wrapWithClickable(tallLayout, tallButton, tallSecondary);
            default:
                DpScale compactMetrics = spec.getScale(320, 50);
                ColorTheme colors = spec.colorTheme;
                int titleGap = compactMetrics.dpToPxInt(2.0f);
                int sidePadding = compactMetrics.dpToPxInt(4.0f);
                int contentHeight = compactMetrics.dpToPxInt(80.0f);
                // Centres an 80 dp content block vertically but never pads less than sidePadding.
                // Example: height 200 px, contentHeight 160 px and sidePadding 8 px give 20;
                // height 100 px gives -30, which is raised to 8.
                int verticalPadding = (spec.height - contentHeight) / 2;
                if (verticalPadding <= sidePadding) {
                    verticalPadding = sidePadding;
                }
                AutoSizeTextView compactTitle = new AutoSizeTextView(context);
                compactTitle.setMaxLines(1);
                compactTitle.setText(spec.title);
                compactTitle.setTextSize(compactMetrics.density * 13.0f);
                int textColor = colors.textColor;
                int baseColor = colors.topColor;
                compactTitle.setTextColor(textColor);
                compactTitle.setGravity(1);
                LinearLayout.LayoutParams compactTitleParams =
                        new LinearLayout.LayoutParams(-1, -2);
                compactTitleParams.bottomMargin = titleGap;
                AutoSizeTextView compactButton = new AutoSizeTextView(context);
                TextView compactSecondary = new TextView(context);
                styleLabel(compactButton, spec, compactMetrics);
                styleLabel(compactSecondary, spec, compactMetrics);
                LinearLayout.LayoutParams compactButtonParams =
                        new LinearLayout.LayoutParams(-2, 0);
                compactButtonParams.weight = 1;
                compactButtonParams.gravity = 1;
                int secondColor = colors.bottomColor;
                // Each channel is scaled in place and re-masked so truncated fractions cannot
                // spill into the next channel, and alpha is forced opaque. Example: 0xFF204060
                // becomes 0xFF1E3C5B (0x20 to 0x1E, 0x40 to 0x3C, 0x60 to 0x5B).
                if (secondColor == baseColor) {
                    // same colors: use the base color darkened by 5 % per channel
                    secondColor = 0xFF000000 |
                            ((((int) ((baseColor & 0xFF0000) * 0.95)) & 0xFF0000)
                                    | (((int) ((baseColor & 0xFF00) * 0.95)) & 0xFF00)
                                    | (((int) ((baseColor & 0xFF) * 0.95)) & 0xFF));
                }
                Drawable compactBackground = new BubbleDrawable(baseColor, secondColor, spec, compactMetrics);
                LinearLayout compactLayout = new LinearLayout(context);
                compactLayout.setGravity(17);
                compactLayout.setOrientation(1);
                compactLayout.setBackground(compactBackground);
                compactLayout.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
                compactLayout.addView(compactTitle, compactTitleParams);
                compactLayout.addView(compactButton, compactButtonParams);
                return AdViewFactory2.wrapWithClickable(compactLayout, compactButton, compactSecondary);
        }
    }

    /**
     * Queues a conversion event named by str, only for variant 0, when the ads flag is on and
     * remote setting convoff (default 0) is 0. The PageInfo carries the current time (presence bit
     * 4), the name and a count of 1 (bit 2). It is enqueued inside a DelayedTask on the CacheStore
     * singleton's queue.
     */
    public void reportConversion(String str) {
        switch (this.variant) {
            case 0:
                if (FeatureFlags.adsEnabled.isEnabled()) {
                    RemoteSettings settings = SettingsHolder.settings;
                    if (RemoteSettings.getInt(0, "convoff") != 0) {
                        return;
                    }
                    // Names over 20 characters are cut to their first 20; str must be non-null
                    // here, or length() throws.
                    if (str.length() > 20) {
                        str = str.substring(0, 20);
                    }
                    HeaderBuilder builder = (HeaderBuilder) PageInfo.DEFAULT_INSTANCE.toBuilder();
                    long currentTimeMillis = System.currentTimeMillis();
                    builder.ensureMutable();
                    PageInfo timedInfo = (PageInfo) builder.message();
                    timedInfo.presenceBits |= 4;
                    timedInfo.timestamp_ = currentTimeMillis;
                    builder.setName(str);
                    builder.ensureMutable();
                    PageInfo typedInfo = (PageInfo) builder.message();
                    typedInfo.presenceBits |= 2;
                    typedInfo.count_ = 1;
                    PageInfo event = (PageInfo) builder.build();
                    CacheStore reporter = CacheStore.getInstance();
                    reporter.queue.enqueue(new DelayedTask(reporter, event, 10000L, 0));
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Runs isAllowed under key last_offer_time. On a pass it stores loadTime as last_intload_time
     * and now as last_offer_time, so the next call sees the new time. Synchronizing on this
     * instance keeps two callers from both passing before either records its time. Example: with a
     * 60 s cap, a second call 10 s later returns false.
     */
    public synchronized boolean shouldShowOffer(Item2 cap, long loadTime) {
        boolean allowed = isAllowed("last_offer_time", cap);
        if (allowed) {
            RemoteSettings settings = SettingsHolder.settings;
            PrefsCache prefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
            CacheEditor editor = new CacheEditor(prefs);
            editor.putLong("last_intload_time", loadTime);
            editor.putLong("last_offer_time", System.currentTimeMillis());
            AppBrainPrefs.applyEdit(editor);
        }
        return allowed;
    }
}
