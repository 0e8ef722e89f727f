/*
 * Keeps two process-wide maps, one for server settings and one for local counters, behind the
 * class lock, and mirrors both into the SDK preferences. Every reader and writer first calls load.
 * The first time the preferences are open, load copies the stored entries into the maps.
 * applyConfig and incrementCounter change the maps under the lock, then write the same changes to
 * the preferences outside it, with one CacheEditor per call. The typed getters parse the raw
 * string and fall back to the caller's default when the value is missing or cannot be parsed.
 */
package ads.banner;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import app.wire.KeyValue;
import app.wire.MessageBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad SDK's settings as the ad server sends them (in the answer to the "up" ping, see
 * applyConfig), read by key with a default, and the SDK's own counters (record, markEvent,
 * incrementCounter) that go back to the server with trusted requests. Both are kept in memory and
 * in the SDK's preferences once these are open ("rs." and "rc." keys); until a setting arrives,
 * every getter returns its default. Until the SDK's start-up enables it, the banner layout factory
 * stays unset.
 */
public final class RemoteSettings {
    public AdLayoutFactory layoutFactory;

    /** The settings' version: how many configs the server has sent (0 before the first). */
    public int version;

    /**
     * Setting names without the "rs." prefix, mapped to the raw strings the server sent; one map
     * shared by all instances.
     */
    private static final HashMap<String, String> values = new HashMap<String, String>();
    /**
     * Counter names without the "rc." prefix, mapped to their current counts.
     */
    private static final HashMap<String, Integer> counters = new HashMap<String, Integer>();
    /**
     * Becomes true only after one successful read of the preferences. While they are not open,
     * load returns early and tries again on the next call.
     */
    private static boolean loaded;

    /** The stored settings and counters, read once the preferences are open. */
    private static synchronized void load() {
        if (loaded) {
            return;
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        if (storage == null) {
            return;
        }
        loaded = true;
        synchronized (storage) {
            for (Object key : storage.stringValues.keySet()) {
                String name = (String) key;
                // An entry already in memory wins over the stored one, because a config or count
                // applied while the preferences were still closed is newer than what they hold.
                // substring(3) drops the prefix, so "rs.brdcolor" becomes "brdcolor".
                if (name.startsWith("rs.") && !values.containsKey(name.substring(3))) {
                    values.put(name.substring(3), (String) storage.stringValues.get(key));
                }
            }
            for (Object key : storage.longValues.keySet()) {
                String name = (String) key;
                if (name.startsWith("rc.") && !counters.containsKey(name.substring(3))) {
                    // Counters are stored as longs and narrowed back to int here.
                    counters.put(name.substring(3), ((Long) storage.longValues.get(key)).intValue());
                }
            }
        }
    }

    /**
     * Static synchronized, so it takes the same class lock that applyConfig and incrementCounter
     * hold while they change the maps.
     */
    private static synchronized String value(String key) {
        load();
        return values.get(key);
    }

    /** The setting key as an int, or def when it is missing or no number. */
    public static int getInt(int def, String key) {
        // Unlike getLong and getDouble, this getter takes the default first; ThemeSettings.current
        // calls it that way.
        String value = value(key);
        if (value != null) {
            try {
                // Surrounding spaces are trimmed first, so " 12 " gives 12, while "12.5" or "abc"
                // fail to parse and fall through to def.
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the default
            }
        }
        return def;
    }

    /** The setting key as a long, or def when it is missing or no number. */
    public static long getLong(String key, long def) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the default
            }
        }
        return def;
    }

    /** The setting key as a double, or def when it is missing or no number. */
    public static double getDouble(String key, double def) {
        String value = value(key);
        if (value != null) {
            try {
                // Double.parseDouble also accepts forms such as "1e3" and "NaN", and these are
                // returned as parsed.
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the default
            }
        }
        return def;
    }

    /** The setting key, or def when it is missing. */
    public static String getString(String key, String def) {
        String value = value(key);
        return value == null ? def : value;
    }

    /**
     * Installs a config from the server: each KeyValue of primary sets its setting (a flagged one
     * removes it), each key of secondary removes its setting, and enabled (bit 1) set to true
     * first drops every setting the server sent before.
     */
    public final void applyConfig(MessageBatch config) {
        // Collects every key this config touches, with null meaning removed, so the same changes
        // can be written to the preferences after the lock is released.
        HashMap<String, String> changes = new HashMap<String, String>();
        synchronized (RemoteSettings.class) {
            load();
            // The reset needs the enabled field to be both present (bit 1) and true. It runs
            // before the entries below, so one config can clear everything and then set new
            // values.
            if ((config.bits & 1) == 1 && config.enabled) {
                // Keys that load read from the preferences are in the map too, so their stored
                // copies are removed as well.
                for (String key : values.keySet()) {
                    changes.put(key, null);
                }
                values.clear();
            }
            for (Object item : config.primary) {
                KeyValue entry = (KeyValue) item;
                if (entry.key == null) {
                    continue;
                }
                // A flagged entry, or one without a value, removes the setting instead of storing
                // null.
                String value = entry.flag || entry.value == null ? null : entry.value;
                if (value == null) {
                    values.remove(entry.key);
                } else {
                    values.put(entry.key, value);
                }
                changes.put(entry.key, value);
            }
            // Runs after primary, so a key named in both lists ends up removed, both in memory and
            // in the preferences, because the later put in changes replaces the earlier one.
            for (Object item : config.secondary) {
                KeyValue entry = (KeyValue) item;
                if (entry.key != null) {
                    values.remove(entry.key);
                    changes.put(entry.key, null);
                }
            }
            // Counts every applied config, including one that changed nothing.
            this.version++;
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        // While the preferences are still closed, the changes stay only in memory, and a later
        // load keeps them over older stored values.
        if (storage != null) {
            CacheEditor editor = new CacheEditor(storage);
            for (Map.Entry<String, String> change : changes.entrySet()) {
                if (change.getValue() == null) {
                    editor.remove("rs." + change.getKey());
                } else {
                    editor.putString("rs." + change.getKey(), change.getValue());
                }
            }
            // All changes of one config go out in a single edit.
            AppBrainPrefs.applyEdit(editor);
        }
    }

    /** Adds one to the counter name and stores it. */
    public static void incrementCounter(String name) {
        int count;
        synchronized (RemoteSettings.class) {
            load();
            Integer old = counters.get(name);
            // A new counter starts at 1. For example, a stored 4 becomes 5, which is kept in
            // memory and written as the long 5 under "rc." plus the name.
            count = old == null ? 1 : old + 1;
            counters.put(name, count);
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        if (storage != null) {
            CacheEditor editor = new CacheEditor(storage);
            editor.putLong("rc." + name, count);
            AppBrainPrefs.applyEdit(editor);
        }
    }

    /** The counters as "name=count", sent with trusted requests. */
    public static synchronized List<String> counterList() {
        // The list follows HashMap order, not the order in which counters were made; a counter
        // named x at 3 gives "x=3". The list is empty when no counter exists yet.
        load();
        ArrayList<String> list = new ArrayList<String>();
        for (Map.Entry<String, Integer> entry : counters.entrySet()) {
            list.add(entry.getKey() + "=" + entry.getValue());
        }
        return list;
    }
}
