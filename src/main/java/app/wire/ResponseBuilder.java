/*
 * Builder type that only passes the given default instance to WireBuilder.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class ResponseBuilder extends WireBuilder
{

    public ResponseBuilder(GeneratedMessageLite defaultInstance)
    {
        super(defaultInstance);
    }

}// ResponseBuilder()
