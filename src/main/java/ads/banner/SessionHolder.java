/*
 * State shared between ResumeTask runs; the weak reference lets a finished activity be garbage
 * collected even though it is still stored here.
 */
package ads.banner;

import android.app.Activity;

import ads.display.TaskQueue;

import java.lang.ref.WeakReference;

/**
 * The screen the user sees now (set and cleared by ResumeTask on resume and pause) and the queue
 * those tasks run on.
 */
public final class SessionHolder {
    public final TaskQueue queue = new TaskQueue();
    public WeakReference<Activity> resumed;
}
