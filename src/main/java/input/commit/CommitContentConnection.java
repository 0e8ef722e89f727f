/*
 * Wraps an InputConnection so that committed content goes first to an OnCommitContentListener. The
 * commit is forwarded to the wrapped connection only when the listener returns false.
 */
package input.commit;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    public CommitContentConnection(InputConnection source, InputConnectionCompat.OnCommitContentListener callback) {
        super(source, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat info = null;
        // On API levels below 25, or with a null item, the listener receives null while super
        // still gets the raw object.
        if (inputContentInfo != null) {
            if (Build.VERSION.SDK_INT >= 25) {
                info = InputContentInfoCompat.wrap(inputContentInfo);
            }
        }

        return callback.onCommitContent(info, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
