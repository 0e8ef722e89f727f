/*
 * Fetches ad settings for one cache key off the main thread and hands the parsed result to every
 * callback waiting on that key. doInBackground builds a PageConfig request from the key's name and
 * size, sends it and parses the reply as Settings2. onPostExecute then records the outcome in the
 * cache and drains the pending callbacks.
 */
package ads.banner;

import android.text.TextUtils;

import app.wire.PageConfig;
import app.wire.PageInfoBuilder;
import app.wire.Settings2;

import com.google.protobuf.Parser;

import ads.display.BackgroundTask;
import ads.display.ResultCallback;

import app.net.BaseRequest;

import java.util.List;

public final class SettingsLoader extends BackgroundTask {
  public final AdCache cache;
  public final CacheKey key;

  public SettingsLoader(AdCache cache, CacheKey key) {
    this.cache = cache;
    this.key = key;
  }

  @Override
  public final Object doInBackground() {
    // The request: mode 5, the ad id (field 10) and the analytics tag (field 9).
    PageInfoBuilder builder = PageConfig.newBuilder();
    builder.ensureMutable();
    PageConfig request = (PageConfig) builder.message();
    request.mode_ = 5;
    request.presenceBits |= 2;
    CacheKey key = this.key;
    String description = key.name;
    // A null size leaves priority_ and bit 0x20 of presenceBits untouched.
    Integer id = key.size;
    if (id != null) {
      request.priority_ = id;
      request.presenceBits |= 0x20;
    }
    if (!TextUtils.isEmpty(description)) {
      builder.setDescription(description);
    }
    // Any failure while sending or parsing, and a null reply, yield null, which the callbacks
    // receive as a failed load.
    try {
      BaseRequest requester = LoaderSingleton.getInstance();
      PageConfig config = (PageConfig) builder.build();
      Parser parser = Settings2.DEFAULT_INSTANCE.getParserForType();
      byte[] bytes = requester.send(config, "ba");
      return (Settings2) (bytes == null ? null : parser.parseFrom(bytes));
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    AdCache cache = this.cache;
    Settings2 settings = (Settings2) result;
    RequestPair loadResult = settings == null ? null : new RequestPair(cache, settings);
    CacheKey key = this.key;
    // An ExpiryTimer is cached only when the load failed or the settings carry no summary.
    if (loadResult == null || !loadResult.info.hasSummary()) {
      cache.cached.put(key, new ExpiryTimer(loadResult));
    }
    // A list must be pending under this key, since the loop does not check for null; every waiting
    // callback gets the same RequestPair, or null on failure.
    List<ResultCallback> list = (List<ResultCallback>) cache.pending.remove(key);
    for (ResultCallback callback : list) {
      callback.accept(loadResult);
    }
  }
}
