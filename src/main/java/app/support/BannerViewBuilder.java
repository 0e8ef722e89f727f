/*
 * BannerView's builder case constructs this with its default instance; all behaviour comes from
 * WireBuilder.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for BannerView.
 */
public final class BannerViewBuilder extends WireBuilder {
    public BannerViewBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
