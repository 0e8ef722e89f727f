/*
 * Plugs a Pipeline into BaseRequest: send calls createResponse, which has the pipeline build the
 * envelope for the message and label.
 */
package ads.banner;

import app.net.BaseRequest;
import app.request.Response;
import com.google.protobuf.GeneratedMessageLite;

/**
 * The server client of the "up" ping (PingTask): its Pipeline (type 1) puts the device profile in
 * the ping's Envelope header.
 */
public final class RequestFactory extends BaseRequest {
    public static RequestFactory instance;

    public final Pipeline pipeline = new Pipeline(0, 1);

    public RequestFactory() {
        super(Config.DEFAULT_CONFIG);
    }

    @Override
    public final Response createResponse(GeneratedMessageLite message, String label) {
        Pipeline pipeline = this.pipeline;
        // The pipeline's options are built anew for every request.
        return pipeline.buildRequest(message, label, pipeline.options.build(false));
    }
}
