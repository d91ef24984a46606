/*
 * Wraps composable calls as a two-argument function over a Composer and changed bits. Kinds 0 and
 * 1 both show an item grid from a content item, time, count, list and callback, with fixed flags.
 * Kind 2, set by the second constructor, reuses the fields to show an image loader section for a
 * key, text and modifier. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import material.ImageLoaderSection;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

import app.crop.Composer;
import app.crop.ComposerKt;

import ui.Modifier2;

import core.Unit;

import graphics.ImageLoaderKey;

import functions.Function1;
import functions.Function2;

import java.util.List;

public final class LayoutAction implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    /**
     * Holds a content item for kinds 0 and 1 or an image key for kind 2. In the same way, items
     * holds a list or a string, and callback holds a Function1 or a modifier.
     */
    public final Object owner;
    public final long time;
    public final int count;
    public final Object items;
    public final Object callback;

    public LayoutAction(ContentSimpleWithAuthorsSimple content, long time, int count, List list, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.owner = content;
        this.time = time;
        this.count = count;
        this.items = list;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple = (ContentSimpleWithAuthorsSimple) this.owner;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                PostComponents.showItemGrid(contentSimpleWithAuthorsSimple, this.time, this.count, (List) this.items, function1, composer, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple2 = (ContentSimpleWithAuthorsSimple) this.owner;
                Function1 function12 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                PostComponents.showItemGrid(contentSimpleWithAuthorsSimple2, this.time, this.count, (List) this.items, function12, composer2, ComposerKt.updateChangedFlags(1));
                break;
            default:
                ImageLoaderKey imageKey = (ImageLoaderKey) this.owner;
                String text = (String) this.items;
                Modifier2 modifier = (Modifier2) this.callback;
                Composer composer3 = (Composer) obj;
                // For this kind, count carries the value passed to the second constructor. Its low
                // bit is set before updateChangedFlags, e.g. 4 becomes 5.
                ImageLoaderSection.show(imageKey, text, modifier, this.time, composer3, ComposerKt.updateChangedFlags(this.count | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The backgroundColor argument is stored in count, which invoke then uses as changed bits.
     */
    public LayoutAction(ImageLoaderKey imageLoaderUrls, String text, Modifier2 modifier, long time, int backgroundColor) {
        this.kind = 2;
        this.owner = imageLoaderUrls;
        this.items = text;
        this.callback = modifier;
        this.time = time;
        this.count = backgroundColor;
    }
}
