/*
 * Edits PageConfig instances: setDescription copies the shared message before writing, rejects
 * null, then stores the text and marks presence bit 0x10.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class PageInfoBuilder extends WireBuilder {
    public PageInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setDescription(String description) {
        copyOnWrite();
        PageConfig message = (PageConfig) this.instance;
        // rejects null
        description.getClass();
        message.presenceBits |= 0x10;
        message.description_ = description;
    }
}
