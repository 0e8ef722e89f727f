/*
 * Gathers unrelated helpers behind one shared instance. httpRequest sends a GET, or a POST when
 * data is given, optionally gzipping the request body and always gunzipping the reply when
 * compress is set, and follows 301/302 redirects itself. fromStyle checks a calendar-item style's
 * insets, deleteSurrounding removes text around a collapsed cursor when that range touches a
 * ReplacementSpan, and provide returns the instance ID kept in the SDK preference store, creating
 * and handing off a new one when none is stored.
 */
package ads.display;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.style.ReplacementSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

import adapters.AdapterHolder;
import app.profile.LoadCallback;
import util.Checks;

public class InstanceIdProvider implements AdListener2, LoadCallback {

    public static InstanceIdProvider sInstanceCountLogger2;
    /**
     * Each loop pass opens a new connection; a 200 returns the body, any other non-redirect code
     * returns that code with null content, and after five redirects the last code is returned with
     * null content.
     */
    public static AdapterHolder httpRequest(String wirePath,
            byte[] data, boolean compress) throws IOException {
        InputStream inputStream = null;
        int responseCode = 0;
        byte[] content = null;

        if (wirePath != null && wirePath.startsWith("//")) {
            wirePath = "https:" + wirePath;
        }

        int redirectAttempts = 0;
        while (redirectAttempts < 5) {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL(wirePath).openConnection();
            try {
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("User-Agent",
                        (String) UserAgentHolder.defaultUserAgent.provide());
                if (data != null) {
                    byte[] payload;
                    // The same flag also makes the reply be read through GZIPInputStream, whether
                    // or not a body was sent.
                    if (compress) {
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        ByteArrayOutputStream byteArrayOutputStream =
                                new ByteArrayOutputStream();
                        GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream,
                                8192);
                        gzip.write(data);
                        gzip.close();
                        payload = byteArrayOutputStream.toByteArray();
                    } else {
                        payload = data;
                    }
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoOutput(true);
                    // The body is streamed with this exact length, so the length must equal the
                    // bytes written below.
                    connection.setFixedLengthStreamingMode(payload.length);
                    connection.setRequestProperty("Content-Length",
                            Integer.toString(payload.length));
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(payload);
                    outputStream.close();
                } else {
                    connection.setRequestMethod("GET");
                }
                responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    inputStream = connection.getInputStream();
                    InputStream responseStream = compress
                            ? new GZIPInputStream(inputStream, 8192)
                            : new BufferedInputStream(inputStream, 8192);
                    inputStream = responseStream;
                    content = AppUtils.readAll(responseStream);
                    return new AdapterHolder(responseCode, content, 4);
                } else if (responseCode == 302 || responseCode == 301) {
                    // The next pass opens this Location; a missing header gives a null URL and the
                    // URL constructor then throws.
                    wirePath = connection.getHeaderField("Location");
                    ++redirectAttempts;
                } else {
                    return new AdapterHolder(responseCode, content, 4);
                }
            } catch (IllegalStateException e) {
                // This case is rethrown as IOException so callers can treat it like any other
                // network failure.
                if (e.getMessage() != null
                        && e.getMessage().contains("cache is closed")) {
                    throw new IOException("Temporary Android 'cache is closed' problem");
                }
                // Rethrow other illegal state exceptions
                throw e;
            } catch (SecurityException e) {
                throw new IOException(e);
            } finally {
                // Runs on every pass, including redirects, so each connection is released before
                // the next one opens.
                AppUtils.closeQuietly(inputStream);
                connection.disconnect();
            }
        }

        return new AdapterHolder(responseCode, content, 4);
    }

    public InstanceIdProvider(View view) {}


    public static InstanceIdProvider fromStyle(Context context,
            int styleResId) {
        int bottomInset;
        int topInset;
        int leftInset;
        int rightInset;

        // A zero style id fails here, before any attributes are read.
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // Attribute indexes map as left 0, right 1, top 2, bottom 3 into the Rect built below.
        leftInset = array.getDimensionPixelOffset(0, 0);
        topInset = array.getDimensionPixelOffset(2, 0);
        rightInset = array.getDimensionPixelOffset(1, 0);
        bottomInset = array.getDimensionPixelOffset(3, 0);
        Rect mInsets = new Rect(leftInset, topInset, rightInset, bottomInset);
        MaterialResources.getColorStateList(context, array, 4);
        MaterialResources.getColorStateList(context, array, 9);
        MaterialResources.getColorStateList(context, array, 7);
        array.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel.builder(context,
                array.getResourceId(5, 0),
                array.getResourceId(6, 0)).build();
        // The TypedArray must not be read after recycling; the insets were already copied into the
        // Rect.
        array.recycle();
        InstanceIdProvider ret = new InstanceIdProvider();
        // Each inset must be non-negative, checked one at a time in left, top, right, bottom
        // order.
        Checks.checkNonNegative(mInsets.left);
        Checks.checkNonNegative(mInsets.top);
        Checks.checkNonNegative(mInsets.right);
        Checks.checkNonNegative(mInsets.bottom);
        return ret;
    }

    @Override
    public void onResult(int handle, Object string) {}

    public Signature[] getPackageSignatures(PackageManager packageManager, String appPackage)
            throws PackageManager.NameNotFoundException {
        // May throw NameNotFoundException for a package that is not installed; the caller handles
        // it.
        PackageInfo getSignatures = packageManager.getPackageInfo(appPackage, 64);

        return getSignatures.signatures;
    }

    public boolean isTextEnabled(CharSequence appName) {
        return false;
    }

    public static boolean deleteSurrounding(InputConnection connection,
            Editable content, int beforeLength, int afterLength, boolean inCodePoints) {
        // Null text or a negative length deletes nothing and returns false.
        if (null == content || beforeLength < 0 || afterLength < 0) {
            return false;
        }

        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);

        // Only a collapsed cursor is handled, not a selection
        if (start == -1 || end == -1 || start != end) {
            return false;
        }

        // Code-point mode counts a surrogate pair as one unit; a lone or reversed surrogate makes
        // the walk give up with -1.
        if (inCodePoints) {
            // Walk backward over beforeLength code points; -1 marks a broken surrogate pair
            int remainingBefore = Math.max(beforeLength, 0);
            int docLen = content.length();
            if (start < 0 || docLen < start || remainingBefore < 0) {
                start = -1;
            } else {
                boolean waitingHighSurrogate = false;
                while (remainingBefore > 0) {
                    // Running off the start stops at 0 unless the walk sits between the halves of
                    // a pair. With "a" followed by an emoji and the cursor at 3, beforeLength 1
                    // reads the low half at 2, then the high half at 1, leaving start at 1 so the
                    // whole emoji is covered.
                    if (--start < 0) {
                        start = waitingHighSurrogate ? -1 : 0;
                        break;
                    }
                    char c = content.charAt(start);
                    if (waitingHighSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            start = -1;
                            break;
                        }
                        waitingHighSurrogate = false;
                        remainingBefore--;
                    } else if (!Character.isSurrogate(c)) {
                        remainingBefore--;
                    } else if (Character.isHighSurrogate(c)) {
                        start = -1;
                        break;
                    } else {
                        waitingHighSurrogate = true;
                    }
                }
            }

            // Walk forward over afterLength code points; -1 marks a broken surrogate pair
            int remainingAfter = Math.max(afterLength, 0);
            docLen = content.length();
            if (end < 0 || docLen < end || remainingAfter < 0) {
                end = -1;
            } else {
                boolean waitingLowSurrogate = false;
                while (remainingAfter > 0) {
                    // Hitting the end of the text stops the walk early; that is fine unless a high
                    // surrogate still waits for its low half.
                    if (end >= docLen) {
                        if (waitingLowSurrogate) {
                            end = -1;
                        }
                        break;
                    }
                    char c = content.charAt(end);
                    if (waitingLowSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            end = -1;
                            break;
                        }
                        waitingLowSurrogate = false;
                        remainingAfter--;
                        end++;
                    } else if (!Character.isSurrogate(c)) {
                        remainingAfter--;
                        end++;
                    } else if (Character.isLowSurrogate(c)) {
                        end = -1;
                        break;
                    } else {
                        end++;
                        waitingLowSurrogate = true;
                    }
                }
            }

            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode clamps to the text, so a cursor at 2 with beforeLength 5 gives start 0.
            start = Math.max(start - beforeLength, 0);
            end = Math.min(end + afterLength, content.length());
        }

        // Only handle the deletion when it touches a mark span; extend it over those spans
        final ReplacementSpan[] spans = content.getSpans(start, end, ReplacementSpan.class);
        if (null != spans && spans.length > 0) {
            for (final ReplacementSpan span : spans) {
                final int spanStart = content.getSpanStart(span);
                final int spanEnd = content.getSpanEnd(span);
                // Each overlapping span widens the range to its own bounds, so a span is never
                // left partly deleted.
                start = Math.min(spanStart, start);
                end = Math.max(spanEnd, end);
            }
            // Clamped again before deleting, in case a span bound lies outside the text.
            final int minExt = Math.max(start, 0);
            final int maxExt = Math.min(end, content.length());

            // The deletion is wrapped in a batch edit on the connection.
            connection.beginBatchEdit();
            content.delete(minExt, maxExt);
            connection.endBatchEdit();
            return true;
        }
        return false;
    }

    @Override
    public Object provide() {
        // getStorage blocks for up to a minute while the preference files are still loading.
        PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        String instanceId = sdkPrefs.getString("prefixed_instance_id_key", null);

        if (instanceId != null) {
            // Value exists, return it
            return instanceId;
        }

        // Create a new instance ID
        final byte[] data = new byte[9];
        // Nine random bytes are a multiple of three, so they encode to 12 Base64 characters with
        // no padding, then get the "2:" prefix.
        new SecureRandom().nextBytes(data);
        instanceId = "2:" + Base64.encodeToString(data, 11);
        // The new ID is returned at once, without waiting for this pool task to run.
        BackgroundTask
                .executeOnPool(new ads.banner.BackgroundTask(instanceId, 2));
        return instanceId;
    }

    @Override
    public void onCompressedAsset() {
    }

    /**
     * Lazily created shared instance; synchronized so only one is built.
     */
    public static synchronized InstanceIdProvider getInstance() {
        if (sInstanceCountLogger2 == null) {
            sInstanceCountLogger2 = new InstanceIdProvider();
        }
        return sInstanceCountLogger2;
    }

    public InstanceIdProvider() {}

}
