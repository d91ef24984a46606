/*
 * Wraps a footer composable as a two-argument callback over a composer and an integer. kind 0
 * shows the activity hashtag for the work, and 1 or any other value shows the tag link. The
 * integer must be a non-null Integer but is otherwise unused, and Q0.q_2.M(1) is passed on every
 * call.
 */
package app.ui;

import app.entity.ContentUpdateEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkFooterContent implements Function2 {
    public final int kind;
    public final ContentUpdateEntity work;
    public final h1.r_2 modifier;

/**
 * The third argument is accepted but not stored; the fourth becomes kind.
 */
public WorkFooterContent(ContentUpdateEntity __work, h1.r_2 modifier2, int i, int i2)
{
        kind = i2;
        work = __work;
        modifier = modifier2;
    }

@Override
public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();

        int i = Q0.q_2.M(1);
        switch (kind){
        case 0:
        PostComponents.showActivityHashtag(work, modifier, composer, i);
        break;
        case 1:
default:PostComponents.showTagLink(work, modifier, composer, i);
            break;
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
