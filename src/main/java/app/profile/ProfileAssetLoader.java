/*
 * Holds what a profile asset load needs: an executor for delivering results, a callback, the
 * target file and a version magic picked from the running API level. openStream opens an asset
 * through a file descriptor and tells the callback when the asset is compressed, while postResult
 * wraps a result code and payload in an AnimationStopTask and runs it on the executor.
 */
package app.profile;

import android.content.res.AssetManager;
import android.os.Build;

import tasks.AnimationStopTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileAssetLoader {

    public final Executor executor;
    public final LoadCallback callback;
    public final String profileName;
    public boolean initialized = false;
    public ProfileEntry[] entries;
    public final File file;
    public byte[] cachedBytes;
    public final byte[] versionMagic;

    public ProfileAssetLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String profileName, File file) {
        this.executor = executor;
        this.callback = callback;
        this.profileName = profileName;
        this.file = file;
        // Below API 24 no magic is chosen; API 31 and above share one value, and 28 through 30
        // share another, so SDK 29 gets MAGIC_API28.
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 31) {
                versionMagic = VersionMagic.MAGIC_API31;
            } else {
                switch (Build.VERSION.SDK_INT) {
                case 24:
                case 25:
                    versionMagic = VersionMagic.MAGIC_API24;
                    break;
                case 26:
                    versionMagic = VersionMagic.MAGIC_API26;
                    break;
                case 27:
                    versionMagic = VersionMagic.MAGIC_API27;
                    break;
                case 28:
                case 29:
                case 30:
                    versionMagic = VersionMagic.MAGIC_API28;
                    break;
                default:
                    versionMagic = null;
                    break;
                }
            }
        } else {
            versionMagic = null;
        }
    }

    public final FileInputStream openStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // openFd cannot open an asset stored compressed; such a failure is reported to the
            // callback. Both that case and a plain missing asset return null, so callers must
            // handle null, while other IOExceptions propagate.
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            return null;
        }
    }

    public final void postResult(int i, Serializable serializable) {
        // The task carries the code, this loader and the payload, and is run by the supplied
        // executor.
        AnimationStopTask animationStopTask = new AnimationStopTask(i, 2, this, serializable);
        executor.execute(animationStopTask);
    }
}
