package app.dispatch;

import actionmode.ActionModeBase;
import actionmode.ActionModeWrapper;

import ads.banner.AdConstants;
import ads.banner.AlarmScheduler;
import ads.banner.EventQueue;
import ads.banner.InstallTrackingMap;
import ads.banner.ReferrerClient;
import ads.banner.ScreenSize;
import ads.banner.SettingsHolder;
import ads.banner.StatsRecord;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v0_2;

import appcompat.AnimationEndListener;
import appcompat.CompatDelegate;
import appcompat.HostActivity;
import appcompat.RecreatorProvider;

import builder.ItemSource;

import reflect.compat.Preconditions;

import collection.LongSparseMap;
import collection.SimpleMap;
import collection.SparseMarkers;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import constraint.ConstraintEntry;
import constraint.ConstraintSetParser;
import constraint.CustomAttributeParser;

import app.evlavex.ChemDatabaseHelper;


import fonts.TypefaceResult;

import fragment.FragmentHostOwner;
import fragment.ScreenFragment;

import graphics.InsetValues;

import helpers.Functions;
import helpers.MessageBuilder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.X509TrustManager;

import menu.MenuPresenter;
import menu.MenuWrapper;

import nav.HolderInfo;
import nav.NavDestination;
import nav.NavDestinationSubclass;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskQueue;

import records.EventRecord;
import app.wire.RecordBuilder;
import records.UsageCounter;
import records.UsageCounterBuilder;

import recycler.BundleUtils;
import recycler.LayoutManagerHelper;
import recycler.LayoutState;
import recycler.ScrollRecord;
import recycler.TransitionInfo;
import recycler.ViewHolder;

import referrer.ReferrerConnectionClient;
import referrer.ReferrerServiceConnection;

import registry.SavedStateRegistryImpl;

import savedstate.SavedStateProvider;

import sheet.SheetInsetsCallback;

import solver.Variable;

import support.AdListenerHolder;
import support.ViewModelProviderHelper;

import app.tasks.TaskRunnable;

import tls.Callback;

import tuples.KeyValuePair;

import view.InsetsBuilder;
import view.OnApplyInsetsListener;
import view.ViewCompat;
import view.ViewInsetsHelper;
import view.ViewPropertyAnimator;
import view.WindowInsetsCompat;

public class Dispatcher implements Callback, OnApplyInsetsListener {
    public final int kind;
    public Object state;
    public Object owner;

    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.state = new AdListenerHolder(13);
                this.owner = Collections.synchronizedList(new EventQueue(EventRecord.DEFAULT_INSTANCE.createList()));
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
                this.state = new SimpleMap(0);
                this.owner = new LongSparseMap();
                return;
            case 26:
                this.state = new ArrayList();
                return;
            case 28:
                this.state = Choreographer.getInstance();
                this.owner = Looper.myLooper();
                return;
            default:
                this.state = new Rect();
                this.owner = new Rect();
                return;
        }
    }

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
        this.state = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.owner = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    public Dispatcher(SavedStateRegistryImpl registry, int kind) {
        this.kind = kind;
        if (kind != 24) {
            this.state = registry;
        } else {
            this.state = registry;
            this.owner = new Dispatcher(registry, 23);
        }
    }

    public Dispatcher(LayoutManagerHelper layoutManagerHelper) {
        this.kind = 21;
        this.state = layoutManagerHelper;
        LayoutState layoutState = new LayoutState();
        layoutState.flags = 0;
        this.owner = layoutState;
    }

    public Dispatcher(FragmentHostOwner fragmentHostOwner) {
        this.kind = 3;
        this.state = new CopyOnWriteArrayList();
        this.owner = fragmentHostOwner;
    }

    public Dispatcher(AppBrainPrefs prefs) {
        kind = 11;
        owner = prefs;
        state = new ArrayList();
    }

    public Dispatcher(ReferrerClient client, Context ctx, ReferrerConnectionClient callback) {
        kind = 8;
        owner = client;
        state = callback;
    }

    public Dispatcher(int first, int second, int third) {
        this.kind = 6;
        this.state = new int[]{first, second, third};
        this.owner = new float[]{0.0f, 0.5f, 1.0f};
    }

    public Dispatcher(int first, int second) {
        this.kind = 6;
        this.state = new int[]{first, second};
        this.owner = new float[]{0.0f, 1.0f};
    }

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

    public Dispatcher(CompatDelegate delegate, ViewModelProviderHelper viewModelProviderHelper) {
        this.kind = 12;
        this.owner = delegate;
        this.state = viewModelProviderHelper;
    }

    public Dispatcher(ItemSource source) {
        this.kind = 26;
        ArrayList items = new ArrayList();
        this.state = items;
        items.addAll(source.items);
        this.owner = source.tag;
    }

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
        synchronized (dispatcher) {
            ArrayList taskList = (ArrayList) dispatcher.state;
            ArrayList pendingTasks = new ArrayList(taskList);
            taskList.clear();
            return pendingTasks;
        }
    }

    public static RecordBuilder buildEventLog(String tag, int eventKind, String deviceId, String origin) {
        RecordBuilder eventBuilder = (RecordBuilder) EventRecord.DEFAULT_INSTANCE.newBuilder();
        eventBuilder.copyOnWrite();
        EventRecord eventRecord = (EventRecord) eventBuilder.instance;
        tag.getClass();
        eventRecord.bits |= 2;
        eventRecord.name = tag;
        eventBuilder.copyOnWrite();
        eventRecord = (EventRecord) eventBuilder.instance;
        if (eventKind == 0) {
            throw null;
        }
        eventRecord.bits |= 4;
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
        long updatedAtMillis = SystemClock.elapsedRealtime();
        eventBuilder.copyOnWrite();
        eventRecord = (EventRecord) eventBuilder.instance;
        eventRecord.bits |= 16;
        eventRecord.updatedAt = updatedAtMillis;
        updatedAtMillis = System.currentTimeMillis();
        eventBuilder.copyOnWrite();
        eventRecord = (EventRecord) eventBuilder.instance;
        eventRecord.bits |= 8;
        eventRecord.createdAt = updatedAtMillis;
        eventBuilder.copyOnWrite();
        eventRecord = (EventRecord) eventBuilder.instance;
        deviceId.getClass();
        eventRecord.bits |= 32;
        eventRecord.owner = deviceId;
        eventBuilder.copyOnWrite();
        eventRecord = (EventRecord) eventBuilder.instance;
        origin.getClass();
        eventRecord.bits |= 64;
        eventRecord.source = origin;
        return eventBuilder;
    }

    public static boolean queueIfActive(Dispatcher dispatcher, Runnable callback) {
        synchronized (dispatcher) {
            AppBrainPrefs prefs = (AppBrainPrefs) dispatcher.owner;
            if (prefs.initState != 3) {
                ((ArrayList) dispatcher.state).add(callback);
                return true;
            }
        }
        return false;
    }

    public static void clearLegacyTimestamp() {
        StatsRecord settings = SettingsHolder.settings;
        PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.preferences);
        if (sdkPrefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            CacheEditor editor = new CacheEditor(sdkPrefs);
            editor.remove("usrcmbtr_timestamp");
            AppBrainPrefs.applyEdit(editor);
        }
    }

    public void notifyDisplayed(boolean recursive) {
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyDisplayed(true);
        }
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

    public void ensureCapacity(int position) {
        int[] lookup = (int[]) this.state;
        if (lookup == null) {
            int[] fresh = new int[Math.max(position, 10) + 1];
            this.state = fresh;
            Arrays.fill(fresh, -1);
        } else {
            if (position >= lookup.length) {
                int length = lookup.length;
                while (length <= position) {
                    length *= 2;
                }
                int[] copy = new int[length];
                this.state = copy;
                System.arraycopy(lookup, 0, copy, 0, lookup.length);
                Arrays.fill(copy, lookup.length, copy.length, -1);
            }
        }
    }

    public View findViewByBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        LayoutState layoutState = (LayoutState) this.owner;
        LayoutManagerHelper helper = (LayoutManagerHelper) this.state;
        int startOffset = helper.getParentStart();
        int endOffset = helper.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View result = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child;
            switch (helper.type) {
                case 0:
                    child = helper.layoutManager.getChildAt(index);
                    break;
                default:
                    child = helper.layoutManager.getChildAt(index);
                    break;
            }
            int childStart = helper.getChildStart(child);
            int childEnd = helper.getChildEnd(child);
            layoutState.rvStart = startOffset;
            layoutState.rvEnd = endOffset;
            layoutState.childStart = childStart;
            layoutState.childEnd = childEnd;
            if (preferredFlags != 0) {
                layoutState.flags = preferredFlags;
                if (layoutState.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                layoutState.flags = acceptableFlags;
                if (layoutState.boundsMatch()) {
                    result = child;
                }
            }
        }
        return result;
    }

    public SavedStateProvider getSavedStateProvider() {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.state;
        synchronized (registry.lock) {
            Iterator iterator = registry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                SavedStateProvider value = (SavedStateProvider) entry.getValue();
                if (Preconditions.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider") && value != null) {
                    return value;
                }
            }
            return null;
        }
    }

    public boolean containsDestination(NavDestination destination) {
        Preconditions.checkNotNull("destination", destination);
        int destinationCompanion = NavDestination.companion;
        for (Iterator iterator = Functions.hierarchy(destination).iterator(); iterator.hasNext();) {
            NavDestination current = (NavDestination) iterator.next();
            if (((HashSet) state).contains(current.impl.id)) {
                if (current instanceof NavDestinationSubclass) {
                    int destinationId = destination.impl.id;
                    int subclassCompanion = NavDestinationSubclass.companion;
                    if (destinationId != Functions.startDestination((NavDestinationSubclass) current).impl.id) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public void clearMarks() {
        ((SparseIntArray) state).clear();
    }

    public boolean isFullyVisible(View view) {
        LayoutState layoutState = (LayoutState) owner;
        LayoutManagerHelper helper = (LayoutManagerHelper) state;
        int parentStart = helper.getParentStart();
        int parentEnd = helper.getParentEnd();
        int childStart = helper.getChildStart(view);
        int childEnd = helper.getChildEnd(view);
        layoutState.rvStart = parentStart;
        layoutState.rvEnd = parentEnd;
        layoutState.childStart = childStart;
        layoutState.childEnd = childEnd;
        layoutState.flags = 24579;
        return layoutState.boundsMatch();
    }

    public void insertSpace(int position, int count) {
        int[] lookup = (int[]) state;
        if (lookup != null && position < lookup.length) {
            int end = position + count;
            ensureCapacity(end);
            int[] resized = (int[]) state;
            System.arraycopy(resized, position, resized, end, (resized.length - position) - count);
            Arrays.fill((int[]) state, position, end, -1);
            List observer = (ArrayList) owner;
            if (observer != null) {
                for (int index = observer.size() - 1; index >= 0; index--) {
                    ScrollRecord record = (ScrollRecord) ((ArrayList) owner).get(index);
                    int recordPos = record.position;
                    if (recordPos >= position) {
                        record.position = recordPos + count;
                    }
                }
            }
        }
    }

    public void removeSpace(int position, int count) {
        int[] lookup = (int[]) state;
        if (lookup != null && position < lookup.length) {
            int end = position + count;
            ensureCapacity(end);
            int[] resized = (int[]) state;
            System.arraycopy(resized, end, resized, position, (resized.length - position) - count);
            int[] current = (int[]) state;
            Arrays.fill(current, current.length - count, current.length, -1);
            List observer = (ArrayList) owner;
            if (observer != null) {
                for (int index = observer.size() - 1; index >= 0; index--) {
                    ScrollRecord record = (ScrollRecord) ((ArrayList) owner).get(index);
                    int recordPos = record.position;
                    if (recordPos >= position) {
                        if (recordPos < end) {
                            ((ArrayList) owner).remove(index);
                        } else {
                            record.position = recordPos - count;
                        }
                    }
                }
            }
        }
    }

    public void finishActionMode(ActionModeBase actionMode) {
        ViewModelProviderHelper helper = (ViewModelProviderHelper) this.state;
        ((ActionMode.Callback) helper.callback).onDestroyActionMode(helper.wrap(actionMode));
        CompatDelegate activity = (CompatDelegate) this.owner;
        if (activity.actionModePopup != null) {
            activity.window.getDecorView().removeCallbacks(activity.showActionModePopup);
        }
        if (activity.actionModeView != null) {
            ViewPropertyAnimator animator = activity.fadeAnim;
            if (animator != null) {
                animator.cancel();
            }
            ViewPropertyAnimator anim = ViewCompat.animate(activity.actionModeView);
            anim.alpha(0.0f);
            activity.fadeAnim = anim;
            anim.setListener(new AnimationEndListener(2, this));
        }
        activity.actionMode = null;
        ViewGroup container = activity.subDecor;
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        ViewInsetsHelper.requestApplyInsets(container);
        activity.onActionModeFinished();
    }

    public void handleReferrerResult(int responseCode) {
        ReferrerConnectionClient callback = (ReferrerConnectionClient) this.state;
        ReferrerClient client = (ReferrerClient) owner;
        if (responseCode == 0) {
            try {
                ReferrerClient.processReferrer(client, callback);
            } catch (Exception e) {
                AppUtils.logFailure("handle_referrer_resp", e);
            }
        } else if (responseCode == 3) {
            AppUtils.reportFailure("developer error");
        }
        callback.clientState = 3;
        ReferrerServiceConnection connection = (ReferrerServiceConnection) callback.serviceConnection;
        if (connection != null) {
            android.support.v4.media.session.a_2.V("Unbinding from service.");
            Context context = (Context) callback.context;
            context.unbindService((ReferrerServiceConnection) callback.serviceConnection);
            callback.serviceConnection = null;
        }
        callback.service = null;
        client.latch.countDown();
    }

    public boolean preparePopupMenu(ActionModeBase actionMode, Menu menu) {
        ViewGroup container = ((CompatDelegate) owner).subDecor;
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        ViewInsetsHelper.requestApplyInsets(container);
        ViewModelProviderHelper helper = (ViewModelProviderHelper) state;
        ActionMode.Callback cb = (ActionMode.Callback) helper.callback;
        ActionModeWrapper mode = helper.wrap(actionMode);
        SimpleMap map = (SimpleMap) helper.menus;
        Menu wrapped = (Menu) map.get(menu);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) helper.context, (MenuPresenter) menu);
            map.put(menu, wrapped);
        }
        return cb.onPrepareActionMode(mode, wrapped);
    }

    public void dispatchTypefaceResult(TypefaceResult result) {
        Handler handler = (Handler) this.owner;
        AdListenerHolder adHolder = (AdListenerHolder) this.state;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            handler.post(new TaskRunnable(adHolder, 15, typeface));
        } else {
            handler.post(new com.google.android.material.datepicker.h_2(adHolder, resultCode, 3));
        }
    }

    public void loadConstraintSet(Context context, XmlPullParser xmlPullParser) {
        ConstraintSetParser constraints = new ConstraintSetParser();
        int count = xmlPullParser.getAttributeCount();
        for (int attributeIndex = 0; attributeIndex < count; attributeIndex++) {
            String idName = xmlPullParser.getAttributeName(attributeIndex);
            String valueString = xmlPullParser.getAttributeValue(attributeIndex);
            if (idName != null && valueString != null && "id".equals(idName)) {
                int idValue;
                if (valueString.contains("/")) {
                    String resName = valueString.substring(valueString.indexOf(47) + 1);
                    idValue = context.getResources().getIdentifier(resName, "id", context.getPackageName());
                } else {
                    idValue = -1;
                }
                if (idValue == -1) {
                    if (valueString.length() > 1) {
                        idValue = Integer.parseInt(valueString.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }

                try {
                    int curElem = xmlPullParser.getEventType();
                    ConstraintEntry current = null;
                    parsing:
                    for (; curElem != 1; curElem = xmlPullParser.next()) {
                        if (curElem == 0) {
                            xmlPullParser.getName();
                        } else if (curElem == 2) {
                            switch (xmlPullParser.getName()) {
                                case "Layout":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    current.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "Motion":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    current.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "ConstraintOverride":
                                    current = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(xmlPullParser), true);
                                    break;
                                case "PropertySet":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    current.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "Transform":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    current.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "Guideline":
                                    current = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    current.layout.isGuideline = true;
                                    break;
                                case "Barrier":
                                    current = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    current.layout.helperType = 1;
                                    break;
                                case "Constraint":
                                    current = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    break;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    CustomAttributeParser.parse(context, xmlPullParser, current.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                        } else if (curElem == 3) {
                            switch (xmlPullParser.getName().toLowerCase(Locale.ROOT)) {
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    constraints.constraintMap.put(current.viewId, current);
                                    current = null;
                                    break;
                                case "constraintset":
                                    break parsing;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (XmlPullParserException ex) {
                    Log.e("ConstraintSet", "Error parsing XML resource", ex);
                } catch (IOException ex) {
                    Log.e("ConstraintSet", "Error parsing XML resource", ex);
                }
                ((SparseArray) owner).put(idValue, constraints);
                return;
            }
        }
    }

    public void performAttach() {
        ((SavedStateRegistryImpl) state).performAttach();
    }

    public void performRestore(Bundle bundle) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) state;
        t_2 lifecycleOwner = registry.owner;
        if (!registry.attached) {
            registry.performAttach();
        }
        if (lifecycleOwner.f().c.compareTo(o_2.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + lifecycleOwner.f().c;
            throw new IllegalStateException(message.toString());
        }
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        Bundle bundle2 = null;
        if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            bundle2 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (bundle2 == null) {
                BundleUtils.missingValue("androidx.lifecycle.BundlableSavedStateRegistry.key");
                throw null;
            }
        }
        registry.restoredState = bundle2;
        registry.restored = true;
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) state;
        Bundle bundle2 = Functions.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        Bundle savedComponent = registry.restoredState;
        if (savedComponent != null) {
            bundle2.putAll(savedComponent);
        }
        synchronized (registry.lock) {
            for (Object item : registry.providers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                BundleUtils.putSavedState(bundle2, (String) entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
            }
        }
        if (!bundle2.isEmpty()) {
            BundleUtils.putSavedState(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    public HolderInfo popTransition(ViewHolder holder, int flag) {
        SimpleMap layoutInfo = (SimpleMap) this.state;
        int index = layoutInfo.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        TransitionInfo transitionInfo = (TransitionInfo) layoutInfo.valueAt(index);
        if (transitionInfo == null) {
            return null;
        }
        if ((transitionInfo.flags & flag) == 0) {
            return null;
        }
        int remaining = transitionInfo.flags & (~flag);
        transitionInfo.flags = remaining;
        HolderInfo transition;
        if (flag == 4) {
            transition = transitionInfo.preInfo;
        } else {
            if (flag != 8) {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            transition = transitionInfo.postInfo;
        }
        if ((remaining & 12) == 0) {
            layoutInfo.removeAt(index);
            transitionInfo.flags = 0;
            transitionInfo.preInfo = null;
            transitionInfo.postInfo = null;
            TransitionInfo.pool.release(transitionInfo);
        }
        return transition;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider savedStateProvider) {
        Preconditions.checkNotNull("provider", savedStateProvider);
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.state;
        synchronized (registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(key, savedStateProvider);
        }
    }

    public void clearAppearedFlag(ViewHolder holder) {
        TransitionInfo transitionInfo = (TransitionInfo) ((SimpleMap) state).get(holder);
        if (transitionInfo == null) {
            return;
        }
        transitionInfo.flags &= -2;
    }

    public void removeInfo(ViewHolder holder) {
        LongSparseMap sparseMap = (LongSparseMap) owner;
        for (int index = sparseMap.size() - 1; index >= 0; index--) {
            if (holder == sparseMap.valueAt(index)) {
                Object[] values = sparseMap.values;
                Object value = values[index];
                Object deleted = SparseMarkers.DELETED;
                if (value != deleted) {
                    values[index] = deleted;
                    sparseMap.garbage = true;
                }
                break;
            }
        }
        TransitionInfo transitionInfo = (TransitionInfo) ((SimpleMap) state).remove(holder);
        if (transitionInfo != null) {
            transitionInfo.flags = 0;
            transitionInfo.preInfo = null;
            transitionInfo.postInfo = null;
            TransitionInfo.pool.release(transitionInfo);
        }
    }

    public void registerRecreator() {
        if (!((SavedStateRegistryImpl) state).allowingSavingState) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        RecreatorProvider provider = (RecreatorProvider) this.owner;
        this.owner = provider == null ? new RecreatorProvider(this) : provider;
        try {
            androidx.lifecycle.k_2.class.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + androidx.lifecycle.k_2.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        RecreatorProvider current = (RecreatorProvider) this.owner;
        if (current != null) {
            String name = androidx.lifecycle.k_2.class.getName();
            ((LinkedHashSet) current.classes).add(name);
        }
    }

    public void putTransition(ViewHolder holder, HolderInfo info) {
        SimpleMap layoutInfo = (SimpleMap) this.state;
        TransitionInfo transitionInfo = (TransitionInfo) layoutInfo.get(holder);
        if (transitionInfo == null) {
            transitionInfo = TransitionInfo.obtain();
            layoutInfo.put(holder, transitionInfo);
        }
        transitionInfo.postInfo = info;
        transitionInfo.flags |= 8;
    }

    public void releaseResources() {
    }

    public void resetAll() {
        int[] lookup = (int[]) state;
        if (lookup != null) {
            Arrays.fill(lookup, -1);
        }
        owner = null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SheetInsetsCallback navDrawerState = (SheetInsetsCallback) state;
        ScreenSize initialPadding = (ScreenSize) owner;
        int leftInset = initialPadding.left;
        int rightInset = initialPadding.right;
        int bottomInset = initialPadding.bottom;
        InsetsBuilder insetsImpl = insets.impl;
        InsetValues statusBarBounds = insetsImpl.getInsets(7);
        InsetValues safeAreaBounds = insetsImpl.getInsets(32);

        BottomSheetBehavior sheetBehaviour = (BottomSheetBehavior) navDrawerState.behavior;
        int statusBarTop = statusBarBounds.top;
        int statusBarRight = statusBarBounds.right;
        int statusBarLeft = statusBarBounds.left;
        sheetBehaviour.w = statusBarTop;

        boolean isRTL = view.getLayoutDirection() == 1;

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        boolean isToContent = sheetBehaviour.o;
        if (isToContent) {
            int bottomInsets = insets.getSystemWindowInsetBottom();
            sheetBehaviour.v = bottomInsets;
            bottomPadding = bottomInsets + bottomInset;
        }
        leftPadding = sheetBehaviour.p ? (isRTL ? rightInset : leftInset) + statusBarLeft : leftPadding;
        rightPadding = sheetBehaviour.q ? (isRTL ? leftInset : rightInset) + statusBarRight : rightPadding;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean paddingOffsetChanged = false;
        if (sheetBehaviour.s) {
            if (marginLayoutParams.leftMargin != statusBarLeft) {
                marginLayoutParams.leftMargin = statusBarLeft;
                paddingOffsetChanged = true;
            }
        }
        if (sheetBehaviour.t) {
            if (marginLayoutParams.rightMargin != statusBarRight) {
                marginLayoutParams.rightMargin = statusBarRight;
                paddingOffsetChanged = true;
            }
        }
        if (sheetBehaviour.u) {
            if (marginLayoutParams.topMargin != statusBarBounds.top) {
                marginLayoutParams.topMargin = statusBarBounds.top;
                paddingOffsetChanged = true;
            }
        }
        if (paddingOffsetChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        boolean gestureInsets = navDrawerState.useGestureInsets;
        if (gestureInsets) {
            sheetBehaviour.m = safeAreaBounds.bottom;
        }
        if (isToContent || gestureInsets) {
            sheetBehaviour.N();
        }
        return insets;
    }

    public Bundle consumeRestoredState(String key) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) state;
        if (!registry.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle bundle = registry.restoredState;
        if (bundle == null) {
            return null;
        }
        Bundle bundle2;
        if (bundle.containsKey(key)) {
            bundle2 = bundle.getBundle(key);
            if (bundle2 == null) {
                BundleUtils.missingValue(key);
                throw null;
            }
        } else {
            bundle2 = null;
        }
        bundle.remove(key);
        if (bundle.isEmpty()) {
            registry.restoredState = null;
        }
        return bundle2;
    }

    public void notifyShown(boolean recursive) {
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyShown(true);
        }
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
        FragmentHostOwner fragmentHostOwner = (FragmentHostOwner) this.owner;
        HostActivity host = fragmentHostOwner.host.activity;
        ScreenFragment fragment = fragmentHostOwner.parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyHidden(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyExpanded(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyCollapsed(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyDragging(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifySettling(true);
        }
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
        FragmentHostOwner fragmentHostOwner = (FragmentHostOwner) this.owner;
        HostActivity host = fragmentHostOwner.host.activity;
        ScreenFragment fragment = fragmentHostOwner.parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyStateChanged(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyScrolled(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyLayoutChanged(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyAttached(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyDetached(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyEnabled(true);
        }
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
        ScreenFragment fragment = ((FragmentHostOwner) this.owner).parent;
        if (fragment != null) {
            FragmentHostOwner childHost = fragment.getChildHost();
            childHost.lifecycleDispatcher.notifyDisabled(true);
        }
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

    @Override
    public X509Certificate getTrustedCert(X509Certificate certificate) {
        try {
            Method method = (Method) this.owner;
            X509TrustManager trustManager = (X509TrustManager) this.state;
            TrustAnchor invoked = (TrustAnchor) method.invoke(trustManager, certificate);
            if (invoked != null) {
                return invoked.getTrustedCert();
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            // no trust anchor is known for this certificate
        }
        return null;
    }

    public void logEvent(int eventType, String actorName, String extraInfo, String eventData, boolean isError) {
        MessageBuilder currentContext = buildEventLog(actorName, eventType, extraInfo, eventData);
        if (eventType == 4 && isError) {
            currentContext.copyOnWrite();
            EventRecord eventRecord = (EventRecord) currentContext.instance;
            eventRecord.bits |= 128;
            eventRecord.archived = true;
        }
        EventRecord eventLog = (EventRecord) currentContext.build();
        ((List) this.owner).add(eventLog);
    }

    public void recordUsage(String symbol, String count, String comment) {
        InstallTrackingMap usageMap = (InstallTrackingMap) ((AdListenerHolder) this.state).trackingMap;
        UsageCounter oldCounter = (UsageCounter) usageMap.get(symbol);
        if (oldCounter != null) {
            int oldCount = oldCounter.number;
            if (oldCount == 1 || oldCount == 2) {
                AlarmScheduler.schedule(0L);
                return;
            }
        }
        if (oldCounter != null && oldCounter.number == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = oldCounter.sequence;
            long elapsed = currentTimeMillis - timestamp;
            if (elapsed < 0L) {
                elapsed = 0L;
            } else {
                currentTimeMillis = timestamp;
            }
            String endTime = AdListenerHolder.formatInterval(currentTimeMillis, elapsed);
            AdConstants.lock.logEvent(7, symbol, oldCounter.symbol, endTime, false);
        }
        AdConstants.lock.logEvent(1, symbol, count, comment, false);
        UsageCounterBuilder counterBuilder = (UsageCounterBuilder) UsageCounter.DEFAULT_INSTANCE.newBuilder();
        long currentTimeMillis = System.currentTimeMillis();
        counterBuilder.copyOnWrite();
        UsageCounter counter = (UsageCounter) counterBuilder.instance;
        counter.presentFields |= 2;
        counter.sequence = currentTimeMillis;
        counterBuilder.setCount(0);
        counterBuilder.copyOnWrite();
        counter = (UsageCounter) counterBuilder.instance;
        count.getClass();
        counter.presentFields |= 4;
        counter.symbol = count;
        counterBuilder.copyOnWrite();
        counter = (UsageCounter) counterBuilder.instance;
        comment.getClass();
        counter.presentFields |= 8;
        counter.summary = comment;
        usageMap.put(symbol, (UsageCounter) counterBuilder.build());
        AlarmScheduler.schedule(0L);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 15:
                return "Bounds{lower=" + (InsetValues) state + " upper=" + (InsetValues) owner + "}";
            case 25: {
                Variable variable = (Variable) state;
                String text = "[ ";
                if (variable != null) {
                    for (int index = 0; index < 9; index++) {
                        text = text + ((Variable) state).strengths[index] + " ";
                    }
                }
                return text + "] " + (Variable) state;
            }
            default:
                return super.toString();
        }
    }
}
