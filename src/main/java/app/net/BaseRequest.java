/*
 * A template for server calls: send asks the subclass's createResponse for a builder, builds the
 * envelope, posts its bytes and unwraps the answer. Transport and parsing failures propagate as
 * IOException, while a non-200 status or a missing payload produce null.
 */
package app.net;

import ads.banner.Config;
import ads.display.InstanceIdProvider;
import adapters.AdapterHolder;
import app.request.RequestMessage;
import app.request.Response;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * The SDK's server client: a subclass wraps a message in the request envelope (RequestMessage,
 * with the device profile set by its Pipeline); send posts it to Config.apiUrl() and returns the
 * payload of the answer's envelope.
 */
public abstract class BaseRequest {
    public final Config config;

    protected BaseRequest(Config config) {
        this.config = config;
    }

    /** Builds the request envelope for message, sent to the endpoint named by label. */
    public abstract Response createResponse(GeneratedMessageLite message, String label);

    /**
     * Posts message to the endpoint label. Returns the answer's payload bytes, or null when the
     * server answers with another status or an envelope without payload. Network errors and an
     * unreadable answer throw IOException.
     */
    public final byte[] send(GeneratedMessageLite message, String label) throws IOException {
        RequestMessage request = (RequestMessage) createResponse(message, label).build();
        // The body is compressed or not as the config's compress flag says.
        AdapterHolder result = InstanceIdProvider.httpRequest(Config.apiUrl(), request.toByteArray(), this.config.compress);
        if (result.statusCode != 200 || result.body == null) {
            return null;
        }
        // A body that is not a valid envelope makes parseFrom throw
        // InvalidProtocolBufferException, which is an IOException.
        RequestMessage answer = (RequestMessage) RequestMessage.DEFAULT_INSTANCE.getParserForType().parseFrom((byte[]) result.body);
        // Bit 4 marks that the answer set its payload field; without it, null is returned rather
        // than empty bytes.
        if ((answer.bits & 4) != 4) {
            return null;
        }
        return answer.payload.toByteArray();
    }
}
