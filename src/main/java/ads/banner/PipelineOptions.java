/*
 * Turns three flags into the profile message a request carries. build always sets the package name
 * and request time, then returns early when minimal or not enabled. Otherwise it adds the app
 * version, API level and locale, and, depending on strict and trusted, the screen size, model and
 * counters. Each field is written straight into the message together with an OR of its presence
 * bit.
 */
package ads.banner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import ads.display.AppUtils;
import app.wire.NestedMessageBuilder;
import app.wire.Profile;

import java.util.Locale;

/**
 * What a {@link Pipeline} tells the server about the device and the app: enabled attaches the
 * app and device fields, strict leaves out the device model and screen size, and trusted attaches
 * the SDK's counters (RemoteSettings.counters).
 */
public final class PipelineOptions {
    public boolean enabled;
    public boolean strict;
    public boolean trusted;

    /**
     * Builds the profile sent with a request; minimal leaves only the package name. Fields: name
     * package, title version name, priority version code, rank Android API level, description
     * device model, language and regionCode, width and height of the screen in pixels, createdAt
     * the time of the request, tags the counters as "key=value".
     */
    public final Profile build(boolean minimal) {
        NestedMessageBuilder builder = new NestedMessageBuilder();
        // The builder is made mutable before its message is filled in directly through its fields.
        builder.ensureMutable();
        Profile profile = (Profile) builder.message();
        Context context;
        try {
            // When getAppContext throws, the profile goes out without package name, version or
            // screen size.
            context = AppUtils.getAppContext();
        } catch (RuntimeException e) {
            context = null;
        }
        if (context != null) {
            profile.name_ = context.getPackageName();
            // Keep every field assignment paired with its own presence bit, as throughout this
            // method.
            profile.presenceBits0_ |= 4;
        }
        profile.createdAt_ = System.currentTimeMillis();
        profile.presenceBits1_ |= 1024;
        // A minimal profile has only the name (when a context exists) and createdAt.
        if (minimal || !this.enabled) {
            return (Profile) builder.build();
        }
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.versionName != null) {
                    profile.title_ = info.versionName;
                    profile.presenceBits0_ |= 8;
                }
                // versionCode is written whether or not versionName was null.
                profile.priority_ = info.versionCode;
                profile.presenceBits0_ |= 128;
            } catch (Exception e) {
                // The app's own package is always there; a failing package manager leaves these
                // fields out.
            }
            if (!this.strict) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                profile.width_ = metrics.widthPixels;
                profile.height_ = metrics.heightPixels;
                // Width and height set both their bits in one OR.
                profile.presenceBits0_ |= 131072 | 262144;
            }
        }
        // API level and locale need no context, so they are sent even when getAppContext failed.
        profile.rank_ = Build.VERSION.SDK_INT;
        profile.presenceBits0_ |= 256;
        // A null Build.MODEL just leaves description unset.
        if (!this.strict && Build.MODEL != null) {
            profile.description_ = Build.MODEL;
            profile.presenceBits0_ |= 512;
        }
        Locale locale = Locale.getDefault();
        profile.languageText_ = locale.getLanguage();
        profile.presenceBits0_ |= 65536;
        profile.regionCode_ = locale.getCountry();
        profile.presenceBits1_ |= 2;
        if (this.trusted) {
            for (String counter : RemoteSettings.counterList()) {
                // tags_ may be a list that cannot be changed. It is copied with room for 8 more,
                // and later adds go straight into the copy.
                if (!profile.tags_.isModifiable()) {
                    profile.tags_ = profile.tags_.mutableCopyWithCapacity(profile.tags_.size() + 8);
                }
                profile.tags_.add(counter);
            }
        }
        return (Profile) builder.build();
    }
}
