/*
 * Replays one contentDetailScreen call with arguments captured at construction, taking only the
 * composer from invoke.
 */
package app.ui5;

public final class SwitchableComposable implements zb.e_2 {
    public final int kind;
    public final long id;
    public final Integer count;
    public final Long key;
    public final d0.M1_2 modifier;
    public final zb.e_2 content;
    public final Long footer;
    public final a1.d_2 header;
    public final a1.d_2 body;
    public final int flags;
    public final int $changed1;

    /**
     * Argument order differs from field order: the seventh argument becomes footer, the eighth
     * becomes body, and the last becomes kind.
     */
    public SwitchableComposable(final long id, final Integer count, final Long long1,
            final d0.M1_2 modifier, final zb.e_2 function2, a1.d_2 headerLambda,
            final Long long2, final a1.d_2 bodyLambda, final int i, final int i1, int i2) {
        this.kind = i2;
        this.id = id;
        this.count = count;
        this.key = long1;
        this.modifier = modifier;
        this.content = function2;
        this.header = headerLambda;
        this.footer = long2;
        this.body = bodyLambda;
        this.flags = i;
        this.$changed1 = i1;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj1) {

        Q0.k composer;
        int value;
        int changed;

        // Both branches are identical, so kind does not change the call.
        switch(this.kind) {
            case 0:
                composer = (Q0.k) obj;
                // obj1 must be an Integer or the cast throws; its value is read but not passed on.
                value = (Integer) obj1;
                // Bit 0 is forced on before the value reaches Q0.q_2.M, e.g. flags 4 becomes 5 and
                // flags 5 stays 5. $changed1 passes through unchanged.
                changed = Q0.q_2.M(flags | 1);
                ContentDetailScreensKt.contentDetailScreen(id, count, key, modifier, content,
                        header, footer, body, composer, changed, $changed1);
                break;
            default:
                composer = (Q0.k) obj;
                value = (Integer) obj1;
                changed = Q0.q_2.M(flags | 1);
                ContentDetailScreensKt.contentDetailScreen(id, count, key, modifier, content,
                        header, footer, body, composer, changed, $changed1);
                break;
        }

        return kb.z_2.a;
    }
}
