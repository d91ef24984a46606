/*
 * Wraps a composable call as a two-argument function over a Composer and changed bits, storing the
 * call's arguments in generic fields. Kinds 0 and 1 both render an item title from a content item,
 * modifier and count. Kind 2, set by the second constructor, passes a string, a
 * FlowCollectorFunction and three integers to c_2.a. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

import ui.Modifier2;

import core.Unit;

import app.crop.Composer;
import app.crop.ComposerKt;

import functions.FlowCollectorFunction;
import functions.Function2;

public final class ContentAction implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    /**
     * Holds the content item for kinds 0 and 1 and the text string for kind 2. handler likewise
     * holds a modifier or the result callback.
     */
    public final Object subject;
    public final Object handler;
    public final int first;
    public final int second;
    public final int third;

    public ContentAction(ContentSimpleWithAuthorsSimple content, Modifier2 modifier, int count, int changed, int backgroundColor, int kind) {
        this.kind = kind;
        this.subject = content;
        this.handler = modifier;
        this.first = count;
        this.second = changed;
        this.third = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentSimpleWithAuthorsSimple item = (ContentSimpleWithAuthorsSimple) this.subject;
                Modifier2 modifier = (Modifier2) this.handler;
                Composer composer = (Composer) obj;
                // The stored changed bits get their low bit set before updateChangedFlags, e.g.
                // second 6 becomes 7. third is passed as the final argument.
                PostItemViewsKt.ItemTitle(item, modifier, this.first, composer, ComposerKt.updateChangedFlags(this.second | 1), this.third);
                break;
            case 1:
                ContentSimpleWithAuthorsSimple item2 = (ContentSimpleWithAuthorsSimple) this.subject;
                Modifier2 modifier2 = (Modifier2) this.handler;
                Composer composer2 = (Composer) obj;
                PostItemViewsKt.ItemTitle(item2, modifier2, this.first, composer2, ComposerKt.updateChangedFlags(this.second | 1), this.third);
                break;
            default:
                String text = (String) this.subject;
                FlowCollectorFunction onResult = (FlowCollectorFunction) this.handler;
                Composer composer3 = (Composer) obj;
                // The three integers go in field order first, second, third. The changed flags are
                // fixed at updateChangedFlags(1) regardless of the stored values.
                com.bumptech.glide.c_2.a(this.first, this.second, this.third, text, onResult, composer3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ContentAction(int textSizes, int dimensions, int value, String text, FlowCollectorFunction onResult, int changed) {
        this.kind = 2;
        this.first = textSizes;
        this.second = dimensions;
        this.third = value;
        this.subject = text;
        this.handler = onResult;
    }
}
