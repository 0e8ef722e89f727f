package app.wire;

/**
 * Builder over a MessageBatch. All its behaviour comes from the superclass.
 */
public final class MessageBatchBuilder extends i2.t_2 {
    public MessageBatchBuilder(i2.a0_2 message) {
        super(message);
    }
}
