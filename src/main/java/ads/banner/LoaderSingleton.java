/*
 * Lazily creates one shared BaseRequest whose responses come from a Pipeline(0, 2) it owns.
 */
package ads.banner;

import app.net.BaseRequest;
import app.request.Response;
import com.google.protobuf.GeneratedMessageLite;

public final class LoaderSingleton extends BaseRequest {
    public static LoaderSingleton instance;
    public final Pipeline requestFactory;

    public LoaderSingleton() {
        super(Config.DEFAULT_CONFIG);
        this.requestFactory = new Pipeline(0, 2);
    }

    /**
     * Synchronised, so concurrent first calls create only one instance.
     */
    public static synchronized LoaderSingleton getInstance() {
        if (instance == null) {
            instance = new LoaderSingleton();
        }
        return instance;
    }

    @Override // app.net.BaseRequest
    public final Response createResponse(GeneratedMessageLite request, String feature) {
        Pipeline requestFactory = this.requestFactory;
        // The response is built from the request, the feature name and the pipeline's options
        // built with false.
        return requestFactory.buildRequest(request, feature, requestFactory.options.build(false));
    }
}
