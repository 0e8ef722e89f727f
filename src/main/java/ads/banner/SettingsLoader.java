package ads.banner;

import android.text.TextUtils;

import app.wire.PageConfig;
import app.wire.Settings2;

import proto.BaseParser;
import proto.Parser;

import core.LoadTask;
import core.ResultCallback;

import net.Requester;

import java.util.List;

public final class SettingsLoader extends LoadTask {
  public final LoaderCache cache;
  public final CacheKey key;

  public SettingsLoader(LoaderCache cache, CacheKey key) {
    this.cache = cache;
    this.key = key;
  }

  @Override
  public final Object load() {
    PageConfig.Builder builder =
        PageConfig.newBuilder().setMode(5);
    CacheKey key = this.key;
    String description = key.description;
    Integer id = key.id;
    if (id != null) {
      builder.setId(id);
    }
    if (!TextUtils.isEmpty(description)) {
      builder.setLimit(description);
    }
    try {
      Requester requester = LoaderSingleton.getInstance();
      PageConfig config = builder.build();
      Parser parser = Settings2.DEFAULT_INSTANCE.parser();
      byte[] bytes = requester.send(config, "ba");
      // A null response or a parse failure produces null, which onLoaded handles as a failed load.
      return (Settings2) (bytes == null ? null : ((BaseParser) parser).parseFrom(bytes));
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public final void onLoaded(Object result) {
    LoaderCache cache = this.cache;
    Settings2 settings = (Settings2) result;
    LoadResult loadResult = settings == null ? null : new LoadResult(cache, settings);
    CacheKey key = this.key;
    // Results carrying a summary are not cached and are fetched again next time; failed loads are
    // cached as null entries.
    if (loadResult == null || !loadResult.settings.hasSummary()) {
      cache.results.put(key, new CacheEntry(loadResult));
    }
    // Every waiting callback for this key is removed and run once, including with a null result;
    // the list must already exist or the loop throws.
    List<ResultCallback> list = cache.waiting.remove(key);
    for (ResultCallback callback : list) {
      callback.accept(loadResult);
    }
  }
}
