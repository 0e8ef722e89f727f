/*
 * Acts as a Choreographer frame callback in one of two modes set by the constructor: kind 0
 * schedules a profile write from the stored context, and any other kind runs the stored Runnable
 * on that frame.
 */
package app.profile;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {

    public final int kind;
    public final Object target;

    public FrameCallbackTask(ProfileInstallerInitializer startupTask, Context context) {
        this.kind = 0;
        this.target = context;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.kind) {
        case 0:
            Context applicationContext = (Context) this.target;
            // From API 28 an async Handler on the main looper is used, whose messages are not held
            // by sync barriers; older versions fall back to a plain main-looper Handler.
            Handler async = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
            Random random = new Random();
            // Runs the task after 5000 ms plus a random jitter below 1000 ms
            async.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(applicationContext)).start(), random.nextInt(Math.max(1000, 1)) + 5000);
            return;
        default:
            ((Runnable) this.target).run();
            return;
        }
    }

    public FrameCallbackTask(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }
}
