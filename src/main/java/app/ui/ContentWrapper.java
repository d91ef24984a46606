/*
 * Wraps a badge composable as a two-argument callback over a composer and an integer, holding the
 * content record and modifier to draw with. kind 0 draws Badges.BadgeContent, and every other
 * value, 1 included, draws MedalBadge.drawMedal. The integer must be a non-null Integer but its
 * value is unused, and each call passes Q0.q_2.M(1) rather than any stored bits.
 */
package app.ui;

import app.ui3.MedalBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final ContentSimpleWithAuthorsSimple state;
    public final h1.r_2 modifier;

    @Override
public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int i = Q0.q_2.M(1);
                Badges.BadgeContent(this.state, this.modifier, composer, i);
                break;
            }
            case 1: {
                Q0.k composer2 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int j = Q0.q_2.M(1);
                MedalBadge.drawMedal(this.state, this.modifier, composer2, j);
                break;
            }
            default: {
                Q0.k composer2 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int j = Q0.q_2.M(1);
                MedalBadge.drawMedal(this.state, this.modifier, composer2, j);
                break;
            }
		}
		Unit unit = Unit.INSTANCE;
		return unit;
    }

    /**
     * Only the fourth argument becomes kind; the third is accepted but not stored.
     */
    public ContentWrapper(ContentSimpleWithAuthorsSimple uiState, h1.r_2 modifier2, int i, int i2) {
        this.kind = i2;
        this.state = uiState;
        this.modifier = modifier2;
    }
}
