/*
 * Adapts one of several post-card composables to a two-argument callback over a composer and an
 * integer, so the captured content record, enabled flag, modifier, content slot and change bits
 * can be replayed on each call. kind picks the target. 0 shows the item card, 1 the tags, 2 and 3
 * both call ItemContent, and any other value shows the description. Every branch returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

import zb.c_2;

public final class CardContent implements Function2{
    /**
     * Picks the branch in invoke; values above 3, and any negative value, fall through to the
     * description.
     */
    public final int kind;
    public final ContentSimpleWithAuthorsSimple state;
    public final boolean enabled;
    public final h1.r_2 modifier;
    public final c_2 content;
    /**
     * Bit flags forwarded to the target composable. invoke always sets bit 0 before passing them
     * through Q0.q_2.M, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public  CardContent(ContentSimpleWithAuthorsSimple state, boolean enabled, h1.r_2 modifier, c_2 content, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        c_2 content;
        Unit unit;
        switch (kind) {
            case 0: {
                // The integer argument is only checked: getClass throws NullPointerException when
                // it is null, and its value is otherwise unused.
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                content = this.content;
                int bits = Q0.q_2.M(changed | 1);
                PostComponents.showItemCard(this.state, this.enabled, this.modifier, content, composer, bits);
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                content = this.content;
                int bits = Q0.q_2.M(changed | 1);
                PostComponents.showTags(this.state, this.enabled, this.modifier, content, composer, bits);
                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                content = this.content;
                int bits = Q0.q_2.M(changed | 1);
                PostItemViewsKt.ItemContent(this.state, this.enabled, this.modifier, content, composer, bits);
                unit = Unit.INSTANCE;
                break;
            }
            // Behaves the same as case 2; reading changed into a local first does not change the
            // bits passed on.
            case 3: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                content = this.content;
                int changed2 = this.changed;
                int bits = Q0.q_2.M(changed2 | 1);
                PostItemViewsKt.ItemContent(this.state, this.enabled, this.modifier, content, composer, bits);
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                content = this.content;
                int bits = Q0.q_2.M(changed | 1);
                PostComponents.showDescription(this.state, this.enabled, this.modifier, content, composer, bits);
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
