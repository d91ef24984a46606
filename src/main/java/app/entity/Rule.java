/*
 * Abstract base extended by NoneRule and Theme. Its static setup creates Companion and the
 * lazySerializer that RuleCompanion reads.
 */
package app.entity;

import app.content2.ProviderSwitch;
import jc.g;

@g
public abstract class Rule {
    public static final RuleCompanion Companion;
    public static final Object lazySerializer;

    static {
        Companion = new RuleCompanion();
        lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new ProviderSwitch(6));
    }
}
