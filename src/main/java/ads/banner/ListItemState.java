/*
 * Holds one row's fields, filled in one of two ways. The first constructor keeps a themed context
 * and its layout inflater. The second copies the i-th element of several parallel lists from a
 * Settings2 message.
 */
package ads.banner;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.protobuf.Internal;
import app.wire.Item;
import app.wire.Settings2;

public final class ListItemState {
    public final Object id;
    public final Object label;
    public Object detail;
    public CharSequence heading;
    public Object icon;
    public Object badge;
    public boolean hasBadge;
    public Object extra;
    public Object style;
    /**
     * Stays -1 unless the Settings2 constructor sets it.
     */
    public int position = -1;

    public ListItemState(ContextThemeWrapper contextThemeWrapper) {
        this.id = contextThemeWrapper;
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name.
        this.label = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }

    public ListItemState(Settings2 settings2, int i) {
        // These six lists are read without size checks, so i must be a valid index in each of
        // them.
        this.id = (String) settings2.tags.get(i);
        this.label = (String) settings2.labels.get(i);
        this.detail = (String) settings2.groups.get(i);
        this.heading = (String) settings2.hosts.get(i);
        this.icon = (String) settings2.paths.get(i);
        this.badge = (String) settings2.urls.get(i);
        // A codes list shorter than i+1 yields 0 instead of failing.
        this.position = settings2.codes.size() > i ? settings2.codes.getInt(i) : 0;
        // These two come from message-wide fields, so every index gets the same values.
        this.hasBadge = settings2.enabled;
        this.extra = settings2.title;
        // An empty entries list falls back to Item.DEFAULT_INSTANCE; a non-empty one must contain
        // index i.
        Item item = settings2.entries.size() == 0 ? Item.DEFAULT_INSTANCE : (Item) settings2.entries.get(i);
        this.style = item.name;
        // The remaining entries are read but not kept.
        if (settings2.notes.size() > i) {
            String note = (String) settings2.notes.get(i);
        }
        if (settings2.scores.size() > i) {
            Internal.FloatList scores = settings2.scores;
            float score = scores.getFloat(i);
        }
        if (settings2.keys.size() > i) {
            String key = (String) settings2.keys.get(i);
        }
        if (settings2.aliases.size() > i) {
            String alias = (String) settings2.aliases.get(i);
        }
    }
}
