/*
 * Backs a java.util list with one preference string. Every read first runs load, which fills the
 * in-memory items once from newline-separated Base64 protos. Every change runs save, which writes
 * the whole list back. The parser given at construction decodes every line, so one queue holds one
 * message type. items stays null until the first access.
 */
package ads.banner;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import android.util.Base64;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list of proto messages that is stored persistently in the preferences under "EventQueue"
 * (the list counterpart of InstallTrackingMap): the SDK's queued usage events, kept until
 * SendEventsTask has sent them. The list is loaded on first access and saved after every change.
 */
public final class EventQueue extends AbstractList {
  /**
   * Null until load runs. The field is public, so code that touches it directly must call load
   * first.
   */
  public ArrayList items;
  public final Parser serializer;

  public EventQueue(Parser serializer) {
    this.serializer = serializer;
  }

  /**
   * Loads only on the first call. Each stored line is one Base64 proto; lines that do not decode
   * are dropped.
   */
  public final void load() {
    if (items == null) {
      String string = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs)
          .getString("EventQueue", "");
      // The list is set only once the stored text is read, so a failed read never lets save
      // write an empty list over stored events.
      ArrayList loaded = new ArrayList();
      for (String line : string.split("\n")) {
        // decodeProto gives null for a line it cannot read, and the check below skips it.
        GeneratedMessageLite value = AlarmScheduler.decodeProto(serializer, line);
        if (value != null) {
          loaded.add(value);
        }
      }
      items = loaded;
    }
  }

  /**
   * Rewrites the whole list on every change. NO_WRAP keeps each message on one line, so newline
   * stays the separator.
   */
  public final void save() {
    StringBuilder sb = new StringBuilder();
    // Reached only from the mutators, which call load first, so items is set here.
    for (Object item : items) {
      if (sb.length() > 0) {
        sb.append("\n");
      }
      // Elements must be GeneratedMessageLite; anything else fails this cast when the list is
      // saved.
      sb.append(Base64.encodeToString(((GeneratedMessageLite) item).toByteArray(), Base64.NO_WRAP));
    }
    PrefsCache prefsCache = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
    CacheEditor cacheEditor = new CacheEditor(prefsCache);
    cacheEditor.putString("EventQueue", sb.toString());
    // Every change rewrites the whole string, so adding n events one at a time writes 1+2+…+n
    // encoded messages in all.
    AppBrainPrefs.applyEdit(cacheEditor);
  }

  @Override
  public Object get(int index) {
    load();
    return items.get(index);
  }

  @Override
  public int size() {
    load();
    return items.size();
  }

  @Override
  public Object set(int index, Object element) {
    load();
    // set leaves the size unchanged, so modCount is not bumped, following AbstractList's rule for
    // iterators.
    Object ret = items.set(index, element);
    save();
    return ret;
  }

  @Override
  public void add(int index, Object element) {
    load();
    items.add(index, element);
    // add and remove bump modCount, so an iterator open over the list fails fast after them.
    modCount++;
    save();
  }

  @Override
  public Object remove(int index) {
    load();
    Object ret = items.remove(index);
    modCount++;
    save();
    return ret;
  }
}
