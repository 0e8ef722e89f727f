package ads.display;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import ads.banner.AdLayoutFactory;
import ads.banner.CacheStore;
import app.wire.HeaderBuilder;
import app.wire.PageInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PackageUtils {



  /**
   * Holds the latest lookup; it is replaced as a whole, so readers never see a half-filled entry.
   */
  public static final AtomicReference<StorePackageEntry> storeCache = new AtomicReference<>();

  /**
   * major is a maximum age in milliseconds: with 60000, an entry stamped 10 s ago is returned as
   * is, while 0 or a negative value always forces a new lookup.
   */
  public static String getStorePackage(long major) {
    StorePackageEntry cached = storeCache.get();
    String packageName;
    if (cached != null && major > 0
        && cached.timestamp > SystemClock.elapsedRealtime() - major) {
      return cached.packageName;
    }

    // (Re)fill the cache with the right package
    cached = new StorePackageEntry();
    cached.timestamp = SystemClock.elapsedRealtime();
    String packageURI = "market://details?id=com.google.android.gm";
    Uri uri = Uri.parse(packageURI);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    PackageManager pm = AppUtils.getAppContext().getPackageManager();
    List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    packageName = null;
    // The first resolver whose package is com.android.vending wins; the cached value is that
    // activity's class name, or null when no such resolver exists, and a null result is cached
    // too.
    for (ResolveInfo resolveInfo : list) {
      String candidate = null;
      if (resolveInfo.activityInfo != null) {
        candidate = resolveInfo.activityInfo.packageName;
      }
      if ("com.android.vending".equals(candidate)) {
        packageName = resolveInfo.activityInfo.name;
        break;
      }
    }
    cached.packageName = packageName;

    storeCache.set(cached);
    return cached.packageName;
  }


  public static PackageManager getPackageManager2() {
    return AppUtils.getAppContext().getPackageManager();
  }

  public static void launchApp(String packageName) {
    Context context = AppUtils.appContext;
    Intent intent = null;
    // A missing package or a package-manager failure leaves intent null, so nothing is started.
    try {
      intent = AppUtils.getAppContext().getPackageManager()
          .getLaunchIntentForPackage(packageName);
    }catch(Exception e) {

    }
    if (intent != null) {
      try{
        // Flag added before the launch because startActivity is called on the application context,
        // not an Activity.
        intent.addFlags(268435456);
        context.startActivity(intent);
      }catch(Exception d){

      }
    }
  }


  public static long lastCheck;
  public static List resolvedActivities;
  public static AdLayoutFactory logger;

  public static PackageInfo getPackageInfo2(String appPackage) {
    PackageInfo AppPackageInfo = null;
    try {
      PackageManager pm = AppUtils.getAppContext().getPackageManager();
      AppPackageInfo = pm.getPackageInfo(appPackage, 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Application not found
    } catch (Throwable e) {
      // Report unexpected package manager failures
      if (logger != null) {
        // Only for unexpected failures: the message, or toString when there is none, goes into a
        // PageInfo with presence bit 0x10 set before submission.
        CacheStore store = CacheStore.getInstance();
        HeaderBuilder builder = CacheStore.newBuilder(4);
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        builder.ensureMutable();
        PageInfo info = (PageInfo) builder.message();
        message.getClass();
        info.presenceBits |= 0x10;
        info.description_ = message;
        store.submit(builder);
      }
    }
    return AppPackageInfo;
  }
}
