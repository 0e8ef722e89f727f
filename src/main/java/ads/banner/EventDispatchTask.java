/*
 * Delivers one lifecycle event to the listener registered under an id in
 * CallbackRegistry.callbacks. An unknown id only reports a failure naming the event. Otherwise the
 * event type is routed through EventTypeMap.indexMap. The entry's created and dismissed flags keep
 * each callback to a single call. The two closing cases remove the entry afterwards.
 */
package ads.banner;

import android.util.SparseArray;

import ads.display.AppUtils;
import com.appbrain.v;
import util.EnumUnboxing;

public final class EventDispatchTask implements Runnable {
    public final int eventType;
    public final int listenerId;

    public EventDispatchTask(int eventType, int listenerId) {
        this.eventType = eventType;
        this.listenerId = listenerId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays "null" when the type is outside 1 to 4.
        String eventName = "null";
        SparseArray<ListenerEntry> sparseArray = CallbackRegistry.callbacks;
        int id = this.listenerId;
        ListenerEntry listenerEntry = sparseArray.get(id);
        int type = this.eventType;
        if (listenerEntry == null) {
            switch (type) {
                case 1:
                    eventName = "CREATED";
                    break;
                case 2:
                    eventName = "CREATION_FAILED";
                    break;
                case 3:
                    eventName = "DISMISSED";
                    break;
                case 4:
                    eventName = "AD_CLICKED";
                    break;
            }
            AppUtils.reportFailure("Event listener ID unknown: " + eventName + " id " + id);
            return;
        }
        // Anything a listener throws is printed and swallowed, so the runnable never fails its
        // caller.
        try {
            v calculatorListener = listenerEntry.listener;
            switch (EventTypeMap.indexMap[EnumUnboxing.ordinal(type)]) {
                case 1:
                    // Setting created before calling onOpened keeps a repeated event from opening
                    // twice.
                    if (!listenerEntry.created) {
                        listenerEntry.created = true;
                        calculatorListener.onOpened();
                    }
                    return;
                case 2:
                    // onFailed(2) is reported only when onOpened never ran. The finally clause
                    // removes the entry even if the listener throws.
                    try {
                        if (listenerEntry.created) {
                            calculatorListener.onClosed(listenerEntry.dismissed);
                        } else {
                            calculatorListener.onFailed(2);
                        }
                    } finally {
                        CallbackRegistry.callbacks.remove(id);
                    }
                    return;
                case 3:
                    // The dismissed flag set here is the value later handed to onClosed.
                    if (!listenerEntry.dismissed) {
                        listenerEntry.dismissed = true;
                        calculatorListener.onClicked();
                    }
                    return;
                case 4:
                    try {
                        calculatorListener.onClosed(listenerEntry.dismissed);
                    } finally {
                        CallbackRegistry.callbacks.remove(id);
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
