/*
 * Field-less Rule subtype with a shared INSTANCE and its own lazySerializer, both set in the
 * static initializer. Every NoneRule equals every other, hashes to the fixed 770278676 and prints
 * as None. serializer returns the value held by lazySerializer.
 */
package app.entity;

import app.content2.ProviderSwitch;
import jc.a_2;
import jc.g;

@g
public final class NoneRule extends Rule {
    public static final NoneRule INSTANCE;
    public static final Object lazySerializer;

    static {
        INSTANCE = new NoneRule();
        lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new ProviderSwitch(8));
    }

    @Override
    public final int hashCode() {
        return 770278676;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof NoneRule;
    }

    public final a_2 serializer() {
        return (a_2)((kb.g)NoneRule.lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "None";
    }
}
