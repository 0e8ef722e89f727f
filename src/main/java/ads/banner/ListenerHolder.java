package ads.banner;

import viewmodel.ViewModelProviderHelper;

public final class ListenerHolder {
    /**
     * Volatile, so a listener set on one thread is seen by others without locking.
     */
    public volatile ViewModelProviderHelper listener;
}
