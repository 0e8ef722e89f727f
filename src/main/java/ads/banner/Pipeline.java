/*
 * Places an Android profile into a protobuf message and wraps the serialized result in a labeled
 * request. The type chosen at construction decides which message kinds are handled and which field
 * receives the profile. buildRequest converts the message to a builder, writes the profile,
 * serializes the built message into the request payload, sets the label and returns the request
 * builder rather than a built message.
 */
package ads.banner;

import app.wire.ConfigMessage;
import app.wire.Envelope;
import app.wire.MessageBatchBuilder;
import app.wire.PageConfig;
import app.wire.PageInfoBuilder;
import app.wire.Profile;
import app.wire.Record2;
import app.wire.RecordBuilder;
import app.wire.WireBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import app.request.RequestMessage;
import app.request.Response;

/**
 * Builds request messages that carry a profile inside their payload.
 */
public final class Pipeline {
    public final int type;
    /**
     * The options are fixed at construction: enabled, not strict, and trusted.
     */
    public final PipelineOptions options;

    public Pipeline(int kind, int type) {
        this.type = type;
        PipelineOptions options = new PipelineOptions();
        options.enabled = true;
        options.strict = false;
        options.trusted = true;
        this.options = options;
    }
    public final Response buildRequest(GeneratedMessageLite generatedMessage, String label, Profile androidProfile) {
        WireBuilder builder = (WireBuilder) generatedMessage.toBuilder();
        // Type 0 handles envelope and holder builders, type 1 handles Envelope messages, and any
        // other type handles config messages, Record2 and page info builders.
        switch (this.type) {
            case 0:
                if (builder instanceof app.support.EnvelopeBuilder) {
                    app.support.EnvelopeBuilder envelopeBuilder = (app.support.EnvelopeBuilder) builder;
                    // The profile is first wrapped in a Wrapper and marked present with bit 1, and
                    // that wrapper then goes into the outer message.
                    WireBuilder builder2 = (WireBuilder) app.support.Wrapper.DEFAULT_INSTANCE.toBuilder();
                    builder2.ensureMutable();
                    app.support.Wrapper wrapper = (app.support.Wrapper) builder2.message();
                    wrapper.inner = androidProfile;
                    wrapper.presenceBits |= 1;
                    app.support.Wrapper wrapper2 = (app.support.Wrapper) builder2.build();
                    envelopeBuilder.ensureMutable();
                    app.support.Envelope envelope = (app.support.Envelope) envelopeBuilder.message();
                    envelope.inner = wrapper2;
                    envelope.presenceBits |= 1;
                } else if (builder instanceof app.support.HolderBuilder) {
                    app.support.HolderBuilder holderBuilder = (app.support.HolderBuilder) builder;
                    WireBuilder builder3 = (WireBuilder) app.support.Wrapper.DEFAULT_INSTANCE.toBuilder();
                    builder3.ensureMutable();
                    app.support.Wrapper wrapper3 = (app.support.Wrapper) builder3.message();
                    wrapper3.inner = androidProfile;
                    wrapper3.presenceBits |= 1;
                    app.support.Wrapper wrapper4 = (app.support.Wrapper) builder3.build();
                    holderBuilder.ensureMutable();
                    app.support.Holder holder = (app.support.Holder) holderBuilder.message();
                    holder.wrapper = wrapper4;
                    holder.presenceBits |= 1;
                }
                break;
            case 1:
                // Under type 1, only Envelope messages get the profile as their header; others are
                // serialized unchanged.
                if (generatedMessage instanceof Envelope) {
                    MessageBatchBuilder messageBatchBuilder = (MessageBatchBuilder) builder;
                    messageBatchBuilder.ensureMutable();
                    Envelope envelope2 = (Envelope) messageBatchBuilder.message();
                    envelope2.header = androidProfile;
                    envelope2.bits |= 1;
                }
                break;
            default:
                // The checks run in order and the first match wins; the first two test the
                // message, the last tests the builder.
                if (generatedMessage instanceof ConfigMessage) {
                    WireBuilder envelopeBuilder2 = builder;
                    envelopeBuilder2.ensureMutable();
                    ConfigMessage configMessage = (ConfigMessage) envelopeBuilder2.message();
                    configMessage.nested_ = androidProfile;
                    configMessage.bitField0_ |= 1;
                }  else if (generatedMessage instanceof Record2) {
                    RecordBuilder recordBuilder = (RecordBuilder) builder;
                    recordBuilder.ensureMutable();
                    Record2 record2 = (Record2) recordBuilder.message();
                    record2.header = androidProfile;
                    record2.bits |= 1;
                } else if (builder instanceof PageInfoBuilder) {
                    PageInfoBuilder pageInfoBuilder = (PageInfoBuilder) builder;
                    pageInfoBuilder.ensureMutable();
                    PageConfig pageConfig = (PageConfig) pageInfoBuilder.message();
                    pageConfig.page_ = androidProfile;
                    pageConfig.presenceBits |= 1;
                } else {
                    // Only this branch rejects unsupported input, and it does so before anything
                    // is serialized.
                    throw new IllegalArgumentException("Unknown builder type.");
                }
                break;
        }
        Response requestBuilder = (Response) RequestMessage.DEFAULT_INSTANCE.toBuilder();
        // The built message is copied into a ByteString over its full length and becomes the
        // payload, marked with bit 4.
        byte[] bytes = builder.build().toByteArray();
        int length = bytes.length;
        ByteString byteString = ByteString.copyFrom(bytes, 0, length);
        requestBuilder.ensureMutable();
        RequestMessage requestMessage = (RequestMessage) requestBuilder.message();
        requestMessage.bits |= 4;
        requestMessage.payload = byteString;
        requestBuilder.ensureMutable();
        RequestMessage requestMessage2 = (RequestMessage) requestBuilder.message();
        // A null label throws NullPointerException here, after the payload is set but before the
        // label bit is set.
        label.getClass();
        requestMessage2.bits |= 2;
        requestMessage2.label = label;
        // The caller receives the builder and can still change it before building.
        return requestBuilder;
    }
}
