/*
 * Replays a call with a stored int value, flags and long timestamp on the composer given to
 * invoke. Kind 0 calls PublishRecord.ValueLabel and every other kind calls v0.k.b. In each case
 * flags has its lowest bit set before Q0.q_2.M.
 */
package app.action;

public final class ComposableWrapper implements zb.e_2 {
    public final int kind;
    public final int value;
    public final long timestamp;
    public final int flags;

    public ComposableWrapper(int value, int flags, int kind, long timestamp) {
        this.kind = kind;
        this.value = value;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The composer cast and the Integer check on obj2 run before the switch, so every kind
        // rejects a missing or non-Integer second argument.
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    int updatedFlags = Q0.q_2.M(flags | 1);
                    PublishRecord.ValueLabel(value, updatedFlags, this.timestamp, composer);
                    break;
                }
            case 1:
                {
                    int updatedFlags = Q0.q_2.M(flags | 1);
                    v0.k.b(value, updatedFlags, this.timestamp, composer);
                    break;
                }
            default:
                {
                    int updatedFlags = Q0.q_2.M(flags | 1);
                    v0.k.b(value, updatedFlags, this.timestamp, composer);
                    break;
                }
        }
        return kb.z_2.a;
    }

    /**
     * This constructor leaves kind at 0, so its instances always call ValueLabel.
     */
    public ComposableWrapper(int value, int flags, long timestamp) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.value = value;
        this.flags = flags;
    }
}
