/*
 * Static helpers shared by the display code: an application context and screen density set once by
 * init, MD5-based hashing, error reporting through an optional FeatureFlags logger, WebView
 * creation and settings, stream reading and dp-to-pixel conversion. Instance methods hold
 * per-platform behaviour, and getInstance picks one implementation by SDK level on its first call
 * and keeps it in impl. init must run before getAppContext. Until it does, dpToPx works with a
 * density of 1.0.
 */
package ads.display;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ads.banner.FeatureFlags;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppUtils {
   /**
    * Cached result of getInstance, null until the first call picks an implementation.
    */
   public static LegacyAppUtils impl;
   public static final int defaultLevel = 0;
   public static volatile Boolean cached;
   public static volatile Context appContext;
   public static final LazyInstanceIdProvider lazyHolder = new LazyInstanceIdProvider(new InstanceIdProvider());
   public static boolean reported;

   /**
    * Returns null if construction throws IllegalArgumentException. On Resources.NotFoundException
    * it retries once with the application context and returns null if that throws anything. Other
    * exceptions from the first attempt reach the caller.
    */
   public static WebView createWebView(ContextThemeWrapper ctx) {
      WebView view;
      try {
         view = new WebView(ctx);
      } catch (IllegalArgumentException e) {
         view = null;
      } catch (Resources.NotFoundException e) {
         try {
            view = new WebView(ctx.getApplicationContext());
         } catch (Throwable t) {
            view = null;
         }
      }

      return view;
   }

   public AppUtils() {
      new AtomicInteger(1);
   }

   /**
    * Keeps the application context for getAppContext and takes the screen density for dpToPx.
    */
   public static void init(Context context) {
      Context app = context.getApplicationContext();
      // Falls back to the given context when getApplicationContext returns null, so appContext is
      // set after init.
      appContext = app != null ? app : context;
      density = appContext.getResources().getDisplayMetrics().density;
   }

   public static Context getAppContext() {
      Context c = appContext;
      if(c == null) {
         throw new IllegalStateException("AppContext.get() called before init()");
      } else {
         return c;
      }
   }

   /**
    * Takes the first 8 bytes of digest2 over the string's default-charset bytes and packs them
    * little-endian into a long.
    */
   public static long hash(String s) {
      long hash = 0L;
      byte[] md5 = digest2(s.getBytes());

      for(int i = 0; i < 8; ++i) {
         long b = (long)md5[i];
         // Masking with 255 drops the byte's sign extension, which would otherwise set every
         // higher bit for negative bytes. For example, md5[0]=0x01 and md5[1]=0xFF contribute
         // 0xFF01.
         hash |= (b & 255L) << i * 8;
      }

      return hash;
   }

   /**
    * Synchronized so that concurrent first calls create a single implementation. API 28 and up
    * gets AsyncHandlerHelper, 26 and 27 get PlatformHelper, and older versions get LegacyAppUtils.
    */
   public static synchronized AppUtils getInstance() {
      LegacyAppUtils pi;
      if(impl != null) {
         pi = impl;
      } else {
         LegacyAppUtils pi1;
         if(Build.VERSION.SDK_INT >= 28) {
            pi1 = new AsyncHandlerHelper();
         } else if(Build.VERSION.SDK_INT >= 26) {
            pi1 = new PlatformHelper();
         } else {
            pi1 = new LegacyAppUtils();
         }

         impl = pi1;
         pi = impl;
      }

      return pi;
   }

   /**
    * Joins the throwable and each cause, outermost first, with " < ", e.g. "java.io.IOException:
    * read < java.net.SocketException: reset".
    */
   public static String describeThrowable(Throwable t) {
      StringBuilder sb = new StringBuilder(t.toString());

      while(t.getCause() != null) {
         t = t.getCause();
         sb.append(" < ").append(t.toString());
      }

      return sb.toString();
   }

   /**
    * Turns JavaScript on and blocks file and content URL access, including access from file URLs
    * to other origins.
    */
   public static void configureWebView(WebView wv) {
      WebSettings set = wv.getSettings();
      set.setJavaScriptEnabled(true);
      set.setAllowFileAccess(false);
      set.setAllowContentAccess(false);
      set.setAllowFileAccessFromFileURLs(false);
      set.setAllowUniversalAccessFromFileURLs(false);
   }

   public static void closeQuietly(Closeable closeable) {
      if(closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            ;
         }
      }

   }

   public static void reportError(String msg) {
      logError("", new IllegalStateException(msg));
   }

   /**
    * Sends "msg description" to logger at level 2, or only the description when msg is null or
    * empty. Logging is skipped when no logger is set, and any throwable from the logger is
    * swallowed so that reporting never fails the caller.
    */
   public static void logError(String msg, Throwable t) {
      String message;
      if(!TextUtils.isEmpty(msg)) {
         message = msg + " " + describeThrowable(t);
         new IllegalStateException(message);
      } else {
         message = describeThrowable(t);
      }

      FeatureFlags logger = AppUtils.logger;
      if(logger != null) {
         try {
            logger.log(2, message);
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * Reports rather than throws when expr is false, so execution continues after a failed check.
    */
   public static void checkState(String msgIfNotTrue, boolean expr) {
      if(!expr) {
         reportError(msgIfNotTrue);
      }

   }

   public static float density = 1.0F;
   public static FeatureFlags logger;

   /**
    * Reads in 8192-byte chunks until read returns -1. Only the internal buffer is closed, and
    * inputStream stays open for the caller. An IOException from read propagates.
    */
   public static byte[] readAll(InputStream inputStream) throws IOException {
      ByteArrayOutputStream buffer = null;

      byte[] result;
      try {
         buffer = new ByteArrayOutputStream();
         byte[] chunk = new byte[8192];

         while(true) {
            int r = inputStream.read(chunk);
            if(r == -1) {
               result = buffer.toByteArray();
               break;
            }

            buffer.write(chunk, 0, r);
         }
      } finally {
         closeQuietly(buffer);
      }

      return result;
   }

   /**
    * Returns the 16-byte MD5 digest. If MD5 is unavailable, it falls back to an 8-byte rolling
    * hash, which still covers the 8 bytes that hash reads.
    */
   public static byte[] digest2(byte[] data) {
      byte[] bytes;
      try {
         bytes = MessageDigest.getInstance("MD5").digest(data);
      } catch (NoSuchAlgorithmException e) {
         // Fallback: simple rolling hash spread over 8 bytes
         long h = 0L;

         for(int i = 0; i < data.length; ++i) {
            h = h * 7265812761L + data[i] * 41;
         }

         byte[] out = new byte[8];

         for(int i = 0; i < 8; ++i) {
            out[i] = (byte)((int)(255L & h));
            h >>= 8;
         }

         bytes = out;
      }

      return bytes;
   }

   /**
    * Rounds density times dp but keeps a nonzero dp from collapsing to 0. With density 1.0, dp 0.3
    * rounds to 0 and returns 1, and dp -0.3 returns -1.
    */
   public static int dpToPx(float dp) {
      int px = Math.round(density * dp);
      return px == 0?(dp > 0.0F?1:(dp < 0.0F?-1:px)):px;
   }

   public static void reportFailure(String msg) {
      logFailure("", new IllegalStateException(msg));
   }

   public static void logFailure(String msg, Throwable t) {
      if(!TextUtils.isEmpty(msg)) {
         String message = msg + " " + describeThrowable(t);
         new IllegalStateException(message);
      } else {
         describeThrowable(t);
      }

   }

   public Notification.Builder createNotificationBuilder(Activity activity) {
      return new Notification.Builder(activity);
   }

   public abstract int getFreeDiskKb();

   public abstract Handler createHandler(Looper looper);

   public void setupChannel(Activity activity, String channelId, String channelName) {
   }

   /**
    * Reads the user agent from a WebSettings built through its private (Context, WebView)
    * constructor by reflection. Any failure falls back to the http.agent system property, which
    * may be null.
    */
   public String getUserAgent(Context context) {
      String userAgent = null;

      try {
         Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(new Class[]{Context.class, WebView.class});
         constructor.setAccessible(true);

         try {
            WebSettings settings = (WebSettings)constructor.newInstance(new Object[]{context, null});
            userAgent = settings.getUserAgentString();
         } finally {
            constructor.setAccessible(false);
         }
      } catch (Throwable t) {
         userAgent = System.getProperty("http.agent");
      }

      return userAgent;
   }

   public int getScreenFlags(Context context) {
      try {
         // Returns 2 when the screen is on, 1 when it is off, and 0 if the power service lookup or
         // call fails.
         return ((PowerManager)context.getSystemService("power")).isScreenOn()?2:1;
      } catch (Throwable t) {
         logError("Problem getting screenflags from pm", t);
         return 0;
      }
   }

   /**
    * Detects an instant-app runtime by whether that class loads through the context's class
    * loader.
    */
   public boolean isInstantApp(Context context) {
      try {
         context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }
}
