/*
 * Supplies a Handler built with Handler.createAsync for the given looper.
 */
package ads.display;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerHelper extends PlatformHelper {
    @Override
    public final Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
