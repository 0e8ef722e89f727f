/*
 * Map of protobuf messages backed by a single preference string, read lazily into a HashMap and
 * written back after each change. Every method calls load first, so the prefs are read only on
 * first use. Each put, putAll, remove or clear then rewrites the whole string. Each line holds a
 * key, one space and the Base64 of the message's bytes, and the injected Parser decodes them back
 * into messages.
 */
package ads.banner;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import android.util.Base64;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of proto messages that is stored persistently in the preferences
 * under "InstallTrackingMap". The map is loaded on first access and saved
 * after every change.
 */
public final class InstallTrackingMap implements Map {
  /**
   * Stays null until load runs; from then on it is the copy that every method reads and writes.
   */
  public HashMap entries;
  public final Parser serializer;

  public InstallTrackingMap(Parser serializer) {
    this.serializer = serializer;
  }

  public final void load() {
    if (entries == null) {
      entries = new HashMap();
      RemoteSettings remoteConfig = SettingsHolder.settings;

      final String string = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs)
          .getString("InstallTrackingMap", "");
      // An empty stored string splits into one empty line that has no space, so the map starts out
      // empty.
      final String[] split = string.split("\n");
      for (String s : split) {
        // A limit of 2 splits only at the first space, so the key ends there and the rest is the
        // encoded message.
        final String[] kv = s.split(" ", 2);
        if (kv.length == 2) {
          String key = kv[0];
          GeneratedMessageLite value = AlarmScheduler.decodeProto(serializer, kv[1]);
          // Lines with an empty key or a message that fails to decode are dropped.
          if (key.length() > 0 && value != null) {
            entries.put(kv[0], value);
          }
        }
      }
    }
  }

  /**
   * Keys are written with toString and must contain no space or newline, or they will not read
   * back the same way.
   */
  public final void save() {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry entry : (Iterable<Map.Entry>) entries.entrySet()) {
      if (sb.length() > 0) {
        sb.append("\n");
      }
      sb.append(entry.getKey());
      sb.append(" ");
      // Every value must be a GeneratedMessageLite, or this cast throws while saving.
      GeneratedMessageLite value = (GeneratedMessageLite) entry.getValue();
      // NO_WRAP keeps each encoded message on one line, so the newline stays a safe entry
      // separator.
      sb.append(Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP));
    }
    String data = sb.toString();

    RemoteSettings config = SettingsHolder.settings;
    PrefsCache prefsCache = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);

    CacheEditor cacheEditor = new CacheEditor(prefsCache);

    cacheEditor.putString("InstallTrackingMap", data);
    AppBrainPrefs.applyEdit(cacheEditor);
  }

  @Override
  public void clear() {
    load();
    entries.clear();
    save();
  }

  @Override
  public boolean containsKey(Object key) {
    load();
    return entries.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    load();
    return entries.containsValue(value);
  }

  @Override
  public Set entrySet() {
    load();
    return entries.entrySet();
  }

  @Override
  public Object get(Object key) {
    load();
    return entries.get(key);
  }

  @Override
  public boolean isEmpty() {
    load();
    return entries.isEmpty();
  }

  @Override
  public Set keySet() {
    load();
    return entries.keySet();
  }

  @Override
  public Object put(Object key, Object value) {
    load();
    Object ret = entries.put(key, value);
    save();
    return ret;
  }

  @Override
  public void putAll(Map map) {
    load();
    entries.putAll(map);
    save();
  }

  @Override
  public Object remove(Object key) {
    load();
    Object ret = entries.remove(key);
    save();
    return ret;
  }

  @Override
  public int size() {
    load();
    return entries.size();
  }

  @Override
  public Collection values() {
    load();
    return entries.values();
  }
}
