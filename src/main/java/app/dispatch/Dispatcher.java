/*
 * Holds one of many unrelated helper roles in a single class. The role is chosen by the integer
 * kind and by the constructor that built the instance, and two untyped slots, state and owner,
 * carry the objects that role works on. Every instance method casts state or owner to the type its
 * role expects, so a method works only on an instance built for it and otherwise fails with
 * ClassCastException. The roles cover task and event queues, an int lookup array that grows and
 * shifts with -1 marking empty slots, saved-state registry forwarding, navigation lookup, install
 * referrer handling, typeface results, constraint set loading, trust anchor lookup and usage
 * counters. Event records are built through buildEventLog and appended by logEvent, which
 * recordUsage calls on AdConstants.lock.
 */
package app.dispatch;

import ads.banner.AdConstants;
import ads.banner.AlarmScheduler;
import ads.banner.EventQueue;
import ads.banner.InstallTrackingMap;
import ads.banner.RemoteSettings;
import ads.banner.SettingsHolder;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import core.ReferrerState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.X509TrustManager;

import org.xmlpull.v1.XmlPullParser;

import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskQueue;

import app.wire.Counter;
import app.wire.CounterBuilder;
import app.wire.Record2;
import app.wire.RecordBuilder;

import listeners.AdListenerHolder;

import app.tasks.TaskRunnable;

/**
 * Implements InstallReferrerStateListener, but only an instance from the ReferrerState constructor
 * has the state and owner that handleReferrerResult casts.
 */
public class Dispatcher implements InstallReferrerStateListener {
    /**
     * Set once at construction and read by the int constructor's switch and by toString; other
     * methods rely on which constructor was used rather than checking kind.
     */
    public final int kind;
    /**
     * Role-specific object; it stays null for constructors that do not set it, such as
     * Dispatcher(int, boolean).
     */
    public Object state;
    public Object owner;

    public Dispatcher(int kind) {
        this.kind = kind;
        // Kinds not listed fall to the default and get two Rects; kind 26 sets only state and
        // leaves owner null.
        switch (kind) {
            case 9:
                this.state = new AdListenerHolder(13);
                // The record queue is wrapped in a synchronized list, so appends from logEvent to
                // owner are serialised by the list's own lock.
                this.owner = Collections.synchronizedList(new EventQueue(Record2.DEFAULT_INSTANCE.getParserForType()));
                return;
            case 10:
                this.state = new TaskQueue();
                this.owner = new HashSet();
                return;
            case 19:
                this.state = new SparseIntArray();
                this.owner = new SparseIntArray();
                return;
            case 22:
                this.state = new SimpleArrayMap(0);
                this.owner = new LongSparseArray();
                return;
            case 26:
                this.state = new ArrayList();
                return;
            case 28:
                this.state = Choreographer.getInstance();
                // Looper.myLooper returns the calling thread's looper and is null on a thread that
                // never prepared one, so owner depends on the constructing thread.
                this.owner = Looper.myLooper();
                return;
            default:
                this.state = new Rect();
                this.owner = new Rect();
                return;
        }
    }

    /**
     * The flag is ignored; state and owner both stay null.
     */
    public Dispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public Dispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Dispatcher(Object state, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    public Dispatcher(EditText editText) {
        this.kind = 0;
        // The emoji text watcher and editable factory are emoji2's, which this build does not use.
        this.state = editText;
    }

    public Dispatcher(SavedStateRegistryController registry, int kind) {
        this.kind = kind;
        // Any kind but 24 stores the registry itself, for the methods that cast state to
        // SavedStateRegistry. Kind 24 keeps the controller for the perform methods and nests a
        // kind-23 instance in owner; because 23 is not 24, that nested instance holds the registry
        // from the same controller.
        if (kind != 24) {
            this.state = registry.getSavedStateRegistry();
        } else {
            this.state = registry;
            this.owner = new Dispatcher(registry, 23);
        }
    }

    public Dispatcher(RecyclerView.LayoutManager layoutManagerHelper) {
        this.kind = 21;
        this.state = layoutManagerHelper;
    }

    public Dispatcher(FragmentManager fragmentHostOwner) {
        this.kind = 3;
        // A copy-on-write list lets the notify methods iterate a snapshot while the list changes
        // elsewhere.
        this.state = new CopyOnWriteArrayList();
        this.owner = fragmentHostOwner;
    }

    /**
     * Pending-callback list for queueIfActive and drainQueue, with owner supplying initState.
     */
    public Dispatcher(AppBrainPrefs prefs) {
        kind = 11;
        owner = prefs;
        state = new ArrayList();
    }

    /**
     * The context argument is not kept; handleReferrerResult reads the referrer client from state
     * and the ReferrerState from owner.
     */
    public Dispatcher(ReferrerState client, Context ctx, InstallReferrerClient callback) {
        kind = 8;
        owner = client;
        state = callback;
    }

    public Dispatcher(int first, int second, int third) {
        this.kind = 6;
        this.state = new int[]{first, second, third};
        // Three colors get evenly spaced stops at 0, 0.5 and 1, and the two-color form below uses
        // 0 and 1.
        this.owner = new float[]{0.0f, 0.5f, 1.0f};
    }

    public Dispatcher(int first, int second) {
        this.kind = 6;
        this.state = new int[]{first, second};
        this.owner = new float[]{0.0f, 1.0f};
    }

    /**
     * Colors and positions are paired by index. Positions needs at least as many entries as
     * colors, or get throws IndexOutOfBoundsException, and a null element fails when unboxed.
     */
    public Dispatcher(ArrayList colors, ArrayList positions) {
        this.kind = 6;
        int size = colors.size();
        this.state = new int[size];
        this.owner = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.state)[index] = (Integer) colors.get(index);
            ((float[]) this.owner)[index] = (Float) positions.get(index);
        }
    }

    /**
     * Exactly one of state and owner holds the animation object, depending on whether an Animation
     * or an Animator was passed.
     */
    public Dispatcher(Animation animation) {
        this.kind = 2;
        this.state = animation;
        this.owner = null;
    }

    public Dispatcher(Animator animator) {
        this.kind = 2;
        this.state = null;
        this.owner = animator;
    }

    public Dispatcher(AppCompatDelegate delegate, SupportActionModeWrapper.CallbackWrapper viewModelProviderHelper) {
        this.kind = 12;
        this.owner = delegate;
        this.state = viewModelProviderHelper;
    }

    /**
     * Copies the source's list into a new ArrayList, so later adds or clears on either list leave
     * the other alone, while owner is shared by reference. The source must hold an ArrayList in
     * state, as kind 26 does.
     */
    public Dispatcher(Dispatcher source) {
        this.kind = 26;
        ArrayList items = new ArrayList();
        this.state = items;
        items.addAll((ArrayList) source.state);
        this.owner = source.owner;
    }

    /**
     * For a positive groupSize the loop resets currentGroupNum to 0 at each full group, so it ends
     * below groupSize and the result is itemCount / groupSize rounded down. For example, 5 items
     * in groups of 2 give 2 and the fifth item is not counted. The greater-than branch and the
     * final +1 only take effect when groupSize is 0 or negative; 2 items with groupSize 0 give 3.
     */
    public static int countGroups(int itemCount, int groupSize) {
        int currentGroupNum = 0;
        int groupCount = 0;
        for (int index = 0; index < itemCount; index++) {
            currentGroupNum++;
            if (currentGroupNum == groupSize) {
                groupCount++;
                currentGroupNum = 0;
            } else if (currentGroupNum > groupSize) {
                groupCount++;
                currentGroupNum = 1;
            }
        }
        return currentGroupNum + 1 > groupSize ? groupCount + 1 : groupCount;
    }

    public static ArrayList drainQueue(Dispatcher dispatcher) {
        // Locks the same instance as queueIfActive, so a callback added there is either in the
        // returned copy or stays for the next drain, and is not lost between copy and clear.
        synchronized (dispatcher) {
            ArrayList taskList = (ArrayList) dispatcher.state;
            ArrayList pendingTasks = new ArrayList(taskList);
            taskList.clear();
            return pendingTasks;
        }
    }

    /**
     * Returns an unbuilt builder so the caller can still set fields. Each step calls
     * ensureMutable, re-reads message, then sets a presence bit with its field: 2 name, 4 kind, 16
     * updatedAt, 8 createdAt, 32 owner, 64 source.
     */
    public static RecordBuilder buildEventLog(String tag, int eventKind, String deviceId, String origin) {
        RecordBuilder eventBuilder = (RecordBuilder) Record2.DEFAULT_INSTANCE.toBuilder();
        eventBuilder.ensureMutable();
        Record2 eventRecord = (Record2) eventBuilder.message();
        // getClass serves as a null check: a null tag, deviceId or origin throws
        // NullPointerException before its bit is set.
        tag.getClass();
        eventRecord.bits |= 2;
        eventRecord.name = tag;
        eventBuilder.ensureMutable();
        eventRecord = (Record2) eventBuilder.message();
        // eventKind must be 1 to 8; 0 or any other value throws NullPointerException through throw
        // null.
        if (eventKind == 0) {
            throw null;
        }
        eventRecord.bits |= 4;
        // The stored kind is the input plus 2, so 1 becomes 3 and 8 becomes 10.
        switch (eventKind) {
            case 1:
                eventKind = 3;
                break;
            case 2:
                eventKind = 4;
                break;
            case 3:
                eventKind = 5;
                break;
            case 4:
                eventKind = 6;
                break;
            case 5:
                eventKind = 7;
                break;
            case 6:
                eventKind = 8;
                break;
            case 7:
                eventKind = 9;
                break;
            case 8:
                eventKind = 10;
                break;
            default:
                throw null;
        }
        eventRecord.kind = eventKind;
        // updatedAt takes elapsedRealtime, time since boot, while createdAt below takes wall-clock
        // time, so the two fields use different clocks.
        long updatedAtMillis = SystemClock.elapsedRealtime();
        eventBuilder.ensureMutable();
        eventRecord = (Record2) eventBuilder.message();
        eventRecord.bits |= 16;
        eventRecord.updatedAt = updatedAtMillis;
        updatedAtMillis = System.currentTimeMillis();
        eventBuilder.ensureMutable();
        eventRecord = (Record2) eventBuilder.message();
        eventRecord.bits |= 8;
        eventRecord.createdAt = updatedAtMillis;
        eventBuilder.ensureMutable();
        eventRecord = (Record2) eventBuilder.message();
        deviceId.getClass();
        eventRecord.bits |= 32;
        eventRecord.owner = deviceId;
        eventBuilder.ensureMutable();
        eventRecord = (Record2) eventBuilder.message();
        origin.getClass();
        eventRecord.bits |= 64;
        eventRecord.source = origin;
        // Left unbuilt so logEvent can add the archived flag before calling build.
        return eventBuilder;
    }

    public static boolean queueIfActive(Dispatcher dispatcher, Runnable callback) {
        synchronized (dispatcher) {
            AppBrainPrefs prefs = (AppBrainPrefs) dispatcher.owner;
            // Callbacks are queued only while prefs.initState is not 3, and true reports that one
            // was stored. At 3 nothing is stored and false is returned, leaving the callback with
            // the caller.
            if (prefs.initState != 3) {
                ((ArrayList) dispatcher.state).add(callback);
                return true;
            }
        }
        return false;
    }

    public static void clearLegacyTimestamp() {
        RemoteSettings settings = SettingsHolder.settings;
        PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        // Removes the timestamp only when it reads non-zero; a missing key also reads as 0, so no
        // edit is written in that case.
        if (sdkPrefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            CacheEditor editor = new CacheEditor(sdkPrefs);
            editor.remove("usrcmbtr_timestamp");
            AppBrainPrefs.applyEdit(editor);
        }
    }

    // FragmentManager keeps its parent and its callbacks dispatcher private: the parent's are not told.
    public void notifyDisplayed(boolean recursive) {
        // Only an empty listener list lets the call return. A non-null first element throws
        // ClassCastException and a null one throws NullPointerException, whatever recursive is;
        // each notify method below repeats this check on the same list.
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Keeps the lookup array long enough to index position, with every new slot set to -1. A first
     * call allocates at least 11 slots; position 3 gives max(3, 10) + 1 = 11. Growth doubles the
     * length until it exceeds position, so length 11 with position 30 goes to 22 and then 44.
     */
    public void ensureCapacity(int position) {
        int[] lookup = (int[]) this.state;
        if (lookup == null) {
            int[] fresh = new int[Math.max(position, 10) + 1];
            this.state = fresh;
            Arrays.fill(fresh, -1);
        } else {
            // No change when position already fits, so existing entries and the array identity
            // stay as they are.
            if (position >= lookup.length) {
                int length = lookup.length;
                while (length <= position) {
                    length *= 2;
                }
                int[] copy = new int[length];
                this.state = copy;
                System.arraycopy(lookup, 0, copy, 0, lookup.length);
                // Only the tail beyond the old length is filled; copied entries keep their values.
                Arrays.fill(copy, lookup.length, copy.length, -1);
            }
        }
    }

    /**
     * Looks up the provider registered under that fixed key; state must be the registry from a
     * non-24 construction, and the registry answers null when nothing is registered there.
     */
    public SavedStateRegistry.SavedStateProvider getSavedStateProvider() {
        SavedStateRegistry registry = (SavedStateRegistry) this.state;
        return registry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
    }

    /**
     * Walks from the destination up through its parents and answers true at the first ancestor
     * whose id is in the set, unless that ancestor is a graph.
     */
    public boolean containsDestination(NavDestination destination) {
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (((HashSet) state).contains(current.getId())) {
                // A matching graph counts only if following start destinations down through nested
                // graphs ends at the original destination; otherwise the walk moves on to the next
                // parent. With graph G in the set and start chain G to H to D, D matches through G
                // but its sibling E does not.
                if (current instanceof NavGraph) {
                    int destinationId = destination.getId();
                    NavDestination start = current;
                    while (start instanceof NavGraph) {
                        start = ((NavGraph) start).findNode(((NavGraph) start).getStartDestination());
                    }
                    // findNode returns null when a start id is not a node of the graph, and that
                    // case also moves on to the parent.
                    if (start == null || destinationId != start.getId()) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Empties only state; the owner array created for kind 19 is left untouched.
     */
    public void clearMarks() {
        ((SparseIntArray) state).clear();
    }

    // recyclerview keeps ViewBoundsCheck package-private: its LayoutManager's public check is used.
    public boolean isFullyVisible(View view) {
        // Passes completelyVisible and acceptEndPointInclusion as true, so a view must lie fully
        // inside but may touch the edges.
        return ((RecyclerView.LayoutManager) state).isViewPartiallyVisible(view, true, true);
    }

    // The full-span items of StaggeredGridLayoutManager's span lookup are package-private.
    public void insertSpace(int position, int count) {
        // Does nothing when no array exists yet or position is past its end; otherwise it opens
        // count empty slots at position.
        int[] lookup = (int[]) state;
        if (lookup != null && position < lookup.length) {
            int end = position + count;
            // Grows the array first so position + count is a valid index before the shift.
            ensureCapacity(end);
            int[] resized = (int[]) state;
            // Moves entries from position right by count, and entries pushed past the end are
            // dropped. [5, 6, 7, 8] with position 1 and count 1 needs no growth, copies to [5, 6,
            // 6, 7], and the fill gives [5, -1, 6, 7].
            System.arraycopy(resized, position, resized, end, (resized.length - position) - count);
            Arrays.fill((int[]) state, position, end, -1);
        }
    }

    /**
     * Closes a gap of count entries at position by pulling later entries left and filling the
     * freed tail with -1. [5, 6, 7, 8] with position 1 and count 1 copies to [5, 7, 8, 8] and the
     * fill gives [5, 7, 8, -1].
     */
    public void removeSpace(int position, int count) {
        int[] lookup = (int[]) state;
        if (lookup != null && position < lookup.length) {
            int end = position + count;
            ensureCapacity(end);
            int[] resized = (int[]) state;
            System.arraycopy(resized, end, resized, position, (resized.length - position) - count);
            int[] current = (int[]) state;
            Arrays.fill(current, current.length - count, current.length, -1);
        }
    }

    // AppCompatDelegateImpl keeps its action-mode views package-private: only the callback is run.
    public void finishActionMode(ActionMode actionMode) {
        // Only the wrapped callback is told the action mode ended; the delegate in owner is not
        // used.
        SupportActionModeWrapper.CallbackWrapper helper = (SupportActionModeWrapper.CallbackWrapper) this.state;
        helper.onDestroyActionMode(actionMode);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Setup completion and referrer handling share one path.
        handleReferrerResult(responseCode);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Codes 0 and 3 match InstallReferrerResponse OK and DEVELOPER_ERROR; other codes are neither
     * processed nor reported.
     */
    public void handleReferrerResult(int responseCode) {
        InstallReferrerClient callback = (InstallReferrerClient) this.state;
        ReferrerState client = (ReferrerState) owner;
        if (responseCode == 0) {
            try {
                // A failure while reading the referrer is logged and swallowed, so the cleanup
                // below still runs.
                ReferrerState.processReferrer(client, callback);
            } catch (Exception e) {
                AppUtils.logFailure("handle_referrer_resp", e);
            }
        } else if (responseCode == 3) {
            AppUtils.reportFailure("developer error");
        }
        // The connection is ended and the latch counted down whatever the response code, so a
        // thread awaiting client.latch is released even when setup failed.
        callback.endConnection();
        client.latch.countDown();
    }

    /**
     * Returns the wrapped callback's onPrepareActionMode answer unchanged.
     */
    public boolean preparePopupMenu(ActionMode actionMode, Menu menu) {
        SupportActionModeWrapper.CallbackWrapper helper = (SupportActionModeWrapper.CallbackWrapper) state;
        return helper.onPrepareActionMode(actionMode, menu);
    }

    // androidx.core keeps FontRequestWorker.TypefaceResult package-private: its two values are the parameters.
    public void dispatchTypefaceResult(Typeface typeface, final int resultCode) {
        // Both outcomes are posted to the owner handler, so listener code runs on that handler's
        // thread rather than the caller's.
        Handler handler = (Handler) this.owner;
        AdListenerHolder adHolder = (AdListenerHolder) this.state;
        // Result code 0 posts a TaskRunnable built from the holder and the typeface; any other
        // code is treated as a failure.
        if (resultCode == 0) {
            handler.post(new TaskRunnable(adHolder, 15, typeface));
        } else {
            // The callback is read from the holder before posting, so a later change to
            // adHolder.value does not affect this result, and a null callback makes the posted
            // task do nothing.
            final FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) adHolder.value;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTypefaceRequestFailed(resultCode);
                    }
                }
            });
        }
    }

    /**
     * Stores at most one ConstraintSet per call: the first attribute named id decides the key, and
     * a tag without an id stores nothing.
     */
    public void loadConstraintSet(Context context, XmlPullParser xmlPullParser) {
        ConstraintSet constraints = new ConstraintSet();
        int count = xmlPullParser.getAttributeCount();
        for (int attributeIndex = 0; attributeIndex < count; attributeIndex++) {
            String idName = xmlPullParser.getAttributeName(attributeIndex);
            String valueString = xmlPullParser.getAttributeValue(attributeIndex);
            if (idName != null && valueString != null && "id".equals(idName)) {
                int idValue;
                // A value with a slash is resolved by the part after its first slash as an id
                // resource of the app's package. getIdentifier returns 0 when no such resource
                // exists, and that 0 is kept as the key.
                if (valueString.contains("/")) {
                    String resName = valueString.substring(valueString.indexOf(47) + 1);
                    idValue = context.getResources().getIdentifier(resName, "id", context.getPackageName());
                } else {
                    idValue = -1;
                }
                if (idValue == -1) {
                    // Without a slash, the value minus its first character is parsed as a number,
                    // so x12 gives 12 and non-digits make parseInt throw NumberFormatException. A
                    // one-character value is logged and keeps -1.
                    if (valueString.length() > 1) {
                        idValue = Integer.parseInt(valueString.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }

                // load reads the parser's current element, so the parser must still be at the tag
                // whose attributes were scanned.
                constraints.load(context, xmlPullParser);
                ((SparseArray) owner).put(idValue, constraints);
                // Returns after the first id, so later attributes are never examined.
                return;
            }
        }
    }

    /**
     * The three perform methods forward to the controller kept by a kind-24 construction and fail
     * on any other kind.
     */
    public void performAttach() {
        ((SavedStateRegistryController) state).performAttach();
    }

    public void performRestore(Bundle bundle) {
        ((SavedStateRegistryController) state).performRestore(bundle);
    }

    public void performSave(Bundle bundle) {
        ((SavedStateRegistryController) state).performSave(bundle);
    }

    /**
     * Registers on the registry held in state; androidx rejects a key that is already registered
     * with IllegalArgumentException.
     */
    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider savedStateProvider) {
        SavedStateRegistry registry = (SavedStateRegistry) this.state;
        registry.registerSavedStateProvider(key, savedStateProvider);
    }

    // recyclerview's ViewInfoStore.InfoRecord (flags, pre/post info, pool) is package-private.
    public void removeInfo(RecyclerView.ViewHolder holder) {
        // Scans from the highest index down and removes only the first entry whose value is this
        // same holder by reference, then removes the holder's entry from the map in state.
        LongSparseArray sparseMap = (LongSparseArray) owner;
        for (int index = sparseMap.size() - 1; index >= 0; index--) {
            if (holder == sparseMap.valueAt(index)) {
                sparseMap.removeAt(index);
                break;
            }
        }
        ((SimpleArrayMap) state).remove(holder);
    }

    /**
     * Asks the registry to create and run LegacySavedStateHandleController.OnRecreation when its
     * owner is next recreated.
     */
    public void registerRecreator() {
        ((SavedStateRegistry) state).runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
    }

    public void releaseResources() {
    }

    /**
     * Marks every lookup slot empty with -1 but keeps the array length, and drops owner.
     */
    public void resetAll() {
        int[] lookup = (int[]) state;
        if (lookup != null) {
            Arrays.fill(lookup, -1);
        }
        owner = null;
    }

    /**
     * The registry hands out a restored bundle once per key; a second call for the same key gets
     * null.
     */
    public Bundle consumeRestoredState(String key) {
        return ((SavedStateRegistry) state).consumeRestoredStateForKey(key);
    }

    public void notifyShown(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyHidden(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyExpanded(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyCollapsed(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyDragging(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifySettling(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyStateChanged(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyScrolled(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyLayoutChanged(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyAttached(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyDetached(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyEnabled(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void notifyDisabled(boolean recursive) {
        Iterator it = ((CopyOnWriteArrayList) this.state).iterator();

        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            }
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void clearCallbacks() {
    }

    /**
     * owner holds a Method that takes a certificate and returns a TrustAnchor, invoked
     * reflectively on the trust manager in state. A null anchor and a failure inside the invoked
     * method both give null.
     */
    public X509Certificate getTrustedCert(X509Certificate certificate) {
        try {
            Method method = (Method) this.owner;
            X509TrustManager trustManager = (X509TrustManager) this.state;
            TrustAnchor invoked = (TrustAnchor) method.invoke(trustManager, certificate);
            if (invoked != null) {
                return invoked.getTrustedCert();
            }
        } catch (IllegalAccessException e) {
            // An inaccessible method surfaces as an AssertionError rather than as a null result.
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            // no trust anchor is known for this certificate
        }
        return null;
    }

    /**
     * Arguments reach buildEventLog in a different order: actorName becomes the name, extraInfo
     * the owner field and eventData the source. eventType must be 1 to 8, so 4 is stored as kind
     * 6.
     */
    public void logEvent(int eventType, String actorName, String extraInfo, String eventData, boolean isError) {
        RecordBuilder currentContext = buildEventLog(actorName, eventType, extraInfo, eventData);
        // Only type 4 with isError set gets archived and bit 128; every other combination leaves
        // them unset.
        if (eventType == 4 && isError) {
            currentContext.ensureMutable();
            Record2 eventRecord = (Record2) currentContext.message();
            eventRecord.bits |= 128;
            eventRecord.archived = true;
        }
        // The record is built before it joins the owner list, which kind 9 makes a synchronized
        // list.
        Record2 eventLog = (Record2) currentContext.build();
        ((List) this.owner).add(eventLog);
    }

    public void recordUsage(String symbol, String count, String comment) {
        // state is an AdListenerHolder whose value is the InstallTrackingMap of counters keyed by
        // symbol; unless the early return fires, a new counter replaces the old one.
        InstallTrackingMap usageMap = (InstallTrackingMap) ((AdListenerHolder) this.state).value;
        Counter oldCounter = (Counter) usageMap.get(symbol);
        if (oldCounter != null) {
            int oldCount = oldCounter.number;
            // A counter whose number is 1 or 2 is left unchanged: the alarm is scheduled and
            // nothing is logged.
            if (oldCount == 1 || oldCount == 2) {
                AlarmScheduler.schedule(0L);
                return;
            }
        }
        // A counter still at number 0 is closed out with a type 7 event carrying its old symbol
        // and the interval from its sequence time to now.
        if (oldCounter != null && oldCounter.number == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = oldCounter.sequence;
            long elapsed = currentTimeMillis - timestamp;
            // A sequence in the future gives negative elapsed, which is clamped to 0 with the
            // interval starting now; otherwise it starts at the stored time. Sequence 1000 with
            // now 4000 gives start 1000 and elapsed 3000, while sequence 5000 with now 4000 gives
            // start 4000 and elapsed 0.
            if (elapsed < 0L) {
                elapsed = 0L;
            } else {
                currentTimeMillis = timestamp;
            }
            String endTime = AdListenerHolder.formatInterval(currentTimeMillis, elapsed);
            AdConstants.lock.logEvent(7, symbol, oldCounter.symbol, endTime, false);
        }
        // The new use is logged as type 1, which logEvent stores as kind 3.
        AdConstants.lock.logEvent(1, symbol, count, comment, false);
        // The replacement counter takes the current time as sequence, count 0, the count text as
        // symbol and comment as summary, with presence bits 2, 4 and 8. A null count or comment
        // throws NullPointerException before the map is touched.
        CounterBuilder counterBuilder = (CounterBuilder) Counter.defaultInstance.toBuilder();
        long currentTimeMillis = System.currentTimeMillis();
        counterBuilder.ensureMutable();
        Counter counter = (Counter) counterBuilder.message();
        counter.presentFields |= 2;
        counter.sequence = currentTimeMillis;
        counterBuilder.setCount(0);
        counterBuilder.ensureMutable();
        counter = (Counter) counterBuilder.message();
        count.getClass();
        counter.presentFields |= 4;
        counter.symbol = count;
        counterBuilder.ensureMutable();
        counter = (Counter) counterBuilder.message();
        comment.getClass();
        counter.presentFields |= 8;
        counter.summary = comment;
        // put replaces any earlier counter for symbol before the alarm is scheduled.
        usageMap.put(symbol, (Counter) counterBuilder.build());
        AlarmScheduler.schedule(0L);
    }

    @Override
    public String toString() {
        // Only kinds 15 and 25 have their own text; kind 15 needs Insets in both state and owner.
        switch (kind) {
            case 15:
                return "Bounds{lower=" + (Insets) state + " upper=" + (Insets) owner + "}";
            case 25: {
                // SolverVariable keeps its strength vector package-private.
                String text = "[ ";
                // Prints empty brackets followed by the variable's own text.
                return text + "] " + (SolverVariable) state;
            }
            default:
                return super.toString();
        }
    }
}
