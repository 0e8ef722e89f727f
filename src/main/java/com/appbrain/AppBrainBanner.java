/*
 * Construction fills the options builder a from XML attributes or random choices. Whichever comes
 * first of onMeasure and onAttachedToWindow turns those options into an AdOptions and builds the
 * controller b once. After that, attach shows the controller and detach cancels it, and a
 * LifecycleHook registered once per view pauses and resumes it with the activity; isReady combines
 * these flags.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.banner.AdOptions;
import ads.banner.AdOptionsBuilder;
import ads.banner.AdViewFactory2;
import ads.banner.BannerController;
import ads.banner.BannerViewController;
import ads.banner.Callbacks;
import ads.display.TaskExecutor;
import app.ads.LifecycleHook;
import app.mediation.AdapterFilter;
import listeners.BannerListener;

/**
 * The banner view. It is its own host: the banner controllers draw into it, ask it whether it
 * is ready to show an ad, and measure it through {@link #a(AppBrainBanner, int, int)}. Its
 * options (listener; ad id and design from XML attributes) are set before it is attached; on
 * attach it picks a controller: the mediated one when the ad id may use mediation, else the
 * in-house one.
 */
public class AppBrainBanner extends FrameLayout {
    /** XML attributes of the banner are read in this namespace. */
    public static final String ATTR_NAMESPACE = "http://schemas.android.com/apk/lib/com.appbrain";

    /** The banner's width or height: a fixed size, one that follows the screen, or the parent's. */
    public enum BannerSize {
        /** 320 x 50 dp. */
        STANDARD,
        /** 480 x 90 dp. */
        LARGE,
        /** LARGE on large screens, else STANDARD. */
        RESPONSIVE,
        /** As wide or high as the parent allows. */
        MATCH_PARENT
    }

    /** The options the next controller is built from (backgroundColors/titleColors hold the width/height size). */
    public final AdOptionsBuilder a;
    /** The controller that loads and shows the banner; null until the banner is attached. */
    public Callbacks b;
    /** True while the banner's activity is paused (set by the activity lifecycle registry). */
    public boolean f;
    /** Set by a mediation adapter that shows this banner: it then never starts mediation itself. */
    public boolean skipMediation;
    /** True while the banner is attached to a window. */
    public boolean attached;
    /** True once the banner is in its activity's lifecycle registry. */
    private boolean registered;

    public AppBrainBanner(Context context) {
        this(context, null);
    }

    public AppBrainBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBrainBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.a = new AdOptionsBuilder();
        // Both dimensions default to RESPONSIVE; -1 matches the default used when the
        // singleappdesign attribute is read below, so a missing attribute and a missing attribute
        // set agree.
        this.a.backgroundColors = BannerSize.RESPONSIVE;
        this.a.titleColors = BannerSize.RESPONSIVE;
        this.a.maxLines = -1;
        // Without an attribute each design choice is random; the layout editor shows design 0.
        boolean fixed = isInEditMode();
        // Values chosen: title from 0 to 3, button from 0 to 2, design an index into
        // AdViewFactory2.fonts, and colors an index into its colorThemes; these go into width,
        // height, padding and margin as named.
        this.a.width = readDesignAttr(attrs, fixed, "title", 4);
        this.a.height = readDesignAttr(attrs, fixed, "button", 3);
        this.a.padding = readDesignAttr(attrs, fixed, "design", AdViewFactory2.fonts.length);
        this.a.margin = readDesignAttr(attrs, fixed, "colors", AdViewFactory2.colorThemes.length);
        if (attrs != null) {
            this.a.maxLines = attrs.getAttributeIntValue(ATTR_NAMESPACE, "singleappdesign", -1);
            String adId = attrs.getAttributeValue(ATTR_NAMESPACE, "adid");
            if (adId != null) {
                // An unreadable adid makes AdId.parse return null, and that null is what setAdId
                // receives.
                this.a.setAdId(AdId.parse(adId));
            }
        }
    }

    private static int readDesignAttr(AttributeSet attrs, boolean fixed, String name, int range) {
        if (attrs == null) {
            // Gives 0 in the layout editor and otherwise a random value in [0, range), such as 0
            // to 3 for title with range 4.
            return fixed ? 0 : ads.display.RandomHolder.random.nextInt(range);
        }
        return AdOptions.readRandomIntAttr(attrs, fixed, name, range);
    }

    /** Measures the banner as a plain FrameLayout; the controllers call it from onSize. */
    public static void a(AppBrainBanner banner, int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure below hands measuring to the controller, so this is the only path to
        // FrameLayout's own measuring; Android requires onMeasure to set a measured size, so the
        // controller's onSize must reach here or set one itself.
        banner.measureAsFrame(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureAsFrame(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBannerListener(BannerListener listener) {
        // Stored in the builder a, from which ensureController builds the controller's options.
        this.a.adapter = listener;
    }

    /** True when an ad may be shown now: attached, not paused and shown on screen. */
    public boolean isReady() {
        // isShown also requires every ancestor to be visible, so a hidden parent makes the banner
        // not ready.
        return this.attached && !this.f && isShown();
    }

    private void ensureController() {
        // The controller is built only once, by whichever of onMeasure and onAttachedToWindow runs
        // first; a controller set from outside is also kept.
        if (this.b != null) {
            return;
        }
        AdOptions options = new AdOptions(this.a);
        // Mediation is chosen only outside the layout editor, only when no adapter has set
        // skipMediation, and only when the filter enables an adapter for this ad id; the mediated
        // controller is passed this view twice.
        if (!isInEditMode() && !this.skipMediation && AdapterFilter.instance.isAdapterEnabled(options.adId)) {
            this.b = new BannerController(this, options, this);
        } else {
            this.b = new BannerViewController(this, options);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // registered keeps a banner that is attached, detached and attached again from being
        // registered twice; a context with no activity leaves it unregistered, and the next attach
        // tries again.
        if (!this.registered && !isInEditMode()) {
            // The registry pauses (f = true, onHide) and resumes (f = false, onShow) the banner
            // with its activity.
            Activity activity = TaskExecutor.findActivity(getContext());
            if (activity != null) {
                LifecycleHook.register(activity, new LifecycleHook(0, this));
                this.registered = true;
            }
        }
        ensureController();
        // Every attach shows the controller again, including after a detach has cancelled it.
        this.b.onShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        if (this.b != null) {
            this.b.onCancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring can happen before attaching, so the controller may have to be built here.
        if (this.b == null) {
            ensureController();
        }
        this.b.onSize(widthMeasureSpec, heightMeasureSpec);
    }
}
