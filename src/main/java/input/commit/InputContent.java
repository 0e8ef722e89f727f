package input.commit;

import android.content.ClipDescription;
import android.net.Uri;

// Access to a committed content item's URIs, description and underlying object.
public interface InputContent {
    /**
     * Returns the underlying platform object this item wraps.
     */
    Object unwrap();
    Uri getContentUri();
    ClipDescription getDescription();
    Uri getLinkUri();
    void requestPermission();
}
