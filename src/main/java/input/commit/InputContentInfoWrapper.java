/*
 * Adapts the platform InputContentInfo to the InputContent interface, passing each getter and
 * requestPermission straight to the held object and returning that object from unwrap. It can
 * adopt an existing object (any other type fails the cast) or build a new one from a content URI,
 * description and link URI.
 */
package input.commit;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContent {
    public final InputContentInfo info;
    public InputContentInfoWrapper(Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Object unwrap() {
        return info;
    }
}
