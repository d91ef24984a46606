/*
 * Casts Rule.lazySerializer, calls getValue, and returns the result as a_2.
 */
package app.entity;

import jc.a_2;

public final class RuleCompanion {
    public final a_2 serializer() {
        return (a_2)((kb.g)Rule.lazySerializer).getValue();
    }
}
