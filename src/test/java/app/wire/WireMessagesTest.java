/*
 * Round-trips the SDK's wire messages through protobuf-lite: messages are built by writing their
 * fields directly on partially built instances, serialized, parsed back with each type's parser
 * and compared. Has-bits are set by hand in bitField0 or bits, so a field counts as present only
 * when its bit is set. Further tests cover merging through a builder without changing the source,
 * and refusing truncated input.
 */
package app.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The SDK's wire messages on protobuf-lite 3.0.1: written, parsed back, merged. */
public class WireMessagesTest {

    private static Settings2 settings() {
        // buildPartial gives an empty mutable instance whose fields the test then sets directly,
        // with no builder setters.
        Settings2 s = (Settings2) Settings2.DEFAULT_INSTANCE.newBuilderForType().buildPartial();
        s.tags = strings("banner", "wall");
        s.urls = strings("https://example.org/app");
        // The default instance's lists cannot be changed, so each list is replaced by a mutable
        // copy before values are added.
        s.pageNumbers = s.pageNumbers.mutableCopyWithCapacity(2);
        s.pageNumbers.addInt(3);
        s.pageNumbers.addInt(-7);
        s.scores = s.scores.mutableCopyWithCapacity(1);
        s.scores.addFloat(0.25f);
        s.title = "Apps";
        // The empty summary still counts as present because its has-bit is set below; the test
        // checks that it survives parsing.
        s.summary = "";
        // Bits 1 and 4 mark title and summary as present; bit 2 stays clear, so the field it
        // guards is not written.
        s.bitField0 |= 1 | 4;
        return s;
    }

    private static Internal.ProtobufList strings(Object... values) {
        // Any ProtobufList serves as a template; the copy is mutable and sized to hold the given
        // values.
        Internal.ProtobufList list = Settings2.DEFAULT_INSTANCE.tags.mutableCopyWithCapacity(values.length);
        list.addAll(Arrays.asList(values));
        return list;
    }

    private static KeyValue keyValue(String key, String value) {
        KeyValue kv = (KeyValue) KeyValue.DEFAULT_INSTANCE.newBuilderForType().buildPartial();
        kv.key = key;
        kv.value = value;
        // Bits 1 and 2 mark both key and value as present, so both are written.
        kv.bits = 1 | 2;
        return kv;
    }

    private static MessageLite parse(GeneratedMessageLite type, byte[] bytes) throws InvalidProtocolBufferException {
        // Each message type's own parser reads the bytes; the caller casts the result to the type
        // it expects.
        return (MessageLite) type.getParserForType().parseFrom(bytes);
    }

    @Test
    public void settingsWrittenAndParsedBackKeepTheirFields() throws Exception {
        Settings2 back = (Settings2) parse(Settings2.DEFAULT_INSTANCE, settings().toByteArray());
        assertEquals(Arrays.asList("banner", "wall"), back.tags);
        assertEquals(Arrays.asList("https://example.org/app"), back.urls);
        assertEquals(Arrays.asList(3, -7), back.pageNumbers);
        assertEquals(Arrays.asList(0.25f), back.scores);
        assertEquals("Apps", back.title);
        assertTrue(back.hasSummary());
        // Bit 2 was never set, so the parsed message must not report that field as present.
        assertFalse((back.bitField0 & 2) == 2);
        assertEquals(settings(), back);
    }

    @Test
    public void anEventBatchKeepsItsRecordsInOrder() throws Exception {
        MessageBatch batch = (MessageBatch) MessageBatch.DEFAULT_INSTANCE.newBuilderForType().buildPartial();
        batch.primary = strings(keyValue("event", "open"), keyValue("event", "click"));
        batch.secondary = strings(keyValue("screen", "home"));
        batch.active = true;
        batch.bits = 2;
        MessageBatch back = (MessageBatch) parse(MessageBatch.DEFAULT_INSTANCE, batch.toByteArray());
        List<?> primary = back.primary;
        assertEquals(2, primary.size());
        assertEquals("open", ((KeyValue) primary.get(0)).value);
        assertEquals("click", ((KeyValue) primary.get(1)).value);
        assertEquals("screen", ((KeyValue) back.secondary.get(0)).key);
        assertTrue(back.active);
        assertEquals(2, back.bits);
        // Writing the parsed batch again gives the same bytes, so the round trip loses nothing and
        // keeps the record order.
        assertArrayEquals(batch.toByteArray(), back.toByteArray());
    }

    @Test
    public void aBuilderCopyLeavesItsSourceUnchanged() throws Exception {
        Settings2 source = (Settings2) parse(Settings2.DEFAULT_INSTANCE, settings().toByteArray());
        Settings2 other = (Settings2) Settings2.DEFAULT_INSTANCE.newBuilderForType().buildPartial();
        other.tags = strings("interstitial");
        other.title = "Games";
        other.bitField0 = 1;
        // toBuilder works on a copy: repeated fields are appended ("interstitial" after "banner",
        // "wall"), set singular fields such as title are replaced, and the source keeps its old
        // values.
        Settings2 merged = (Settings2) source.toBuilder().mergeFrom(other).build();
        assertEquals(Arrays.asList("banner", "wall", "interstitial"), merged.tags);
        assertEquals("Games", merged.title);
        assertEquals(Arrays.asList("banner", "wall"), source.tags);
        assertEquals("Apps", source.title);
    }

    @Test
    public void bytesEndingInsideAFieldAreRefused() {
        byte[] bytes = settings().toByteArray();
        try {
            // Cutting the last 2 bytes leaves the final field incomplete, so the parser must throw
            // instead of returning a partial message.
            parse(Settings2.DEFAULT_INSTANCE, Arrays.copyOf(bytes, bytes.length - 2));
            fail("truncated message parsed");
        } catch (InvalidProtocolBufferException expected) {
            // the parser's own error, with the part read so far
        }
    }
}
