package ads.banner;

import i2.a0_2;
import loader.Loader;
import loading.AbstractLoader;

public final class LoaderSingleton extends AbstractLoader {
    public static LoaderSingleton instance;
    public final RequestFactory requestFactory;

    public LoaderSingleton() {
        super(LoaderMode.DEFAULT);
        this.requestFactory = new RequestFactory(0, 2);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance; the field is public
     * and can be replaced directly.
     */
    public static synchronized LoaderSingleton getInstance() {
        if (instance == null) {
            instance = new LoaderSingleton();
        }
        return instance;
    }

    @Override // loading.AbstractLoader
    public final Loader newLoader(a0_2 request, String feature) {
        RequestFactory requestFactory = this.requestFactory;
        // Every loader shares this factory and gets options built with false.
        return requestFactory.create(request, feature, requestFactory.options.build(false));
    }
}
