/*
 * Adapts sendStateBar to a two-argument function. invoke casts p1 to Composer, unboxes p2 without
 * using it, and passes items with the flags from ComposerKt.M(1).
 */
package app.chat.ui;

import app.crop.Composer;
import app.crop.ComposerKt;

import java.util.ArrayList;

import core.Unit;

import functions.Function2;

public final class MessageListContent implements Function2 {
    public final int kind;
    public final ArrayList items;

    public MessageListContent(ArrayList items, int changed, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Case 0 and the default run the same call, so kind has no effect on the output.
        switch (this.kind) {
            case 0: {
                int changed = ComposerKt.M(1);
                ChatMessageViewsKt.sendStateBar(this.items, composer, changed);
                break;
            }
            default: {
                int changed = ComposerKt.M(1);
                ChatMessageViewsKt.sendStateBar(this.items, composer, changed);
                break;
            }
        }
        return Unit.a;
    }
}
