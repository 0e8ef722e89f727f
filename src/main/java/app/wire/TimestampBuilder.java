/*
 * Passes the given default instance to WireBuilder; Timestamp's dynamicMethod creates it.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class TimestampBuilder extends WireBuilder
{

    public TimestampBuilder(GeneratedMessageLite defaultInstance)
    {
        super(defaultInstance);
    }

}// TimestampBuilder()
