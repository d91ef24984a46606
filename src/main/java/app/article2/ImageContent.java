/*
 * Renders a line of text made of one inline image slot, sized from start and end converted to text
 * units by the density scope. The slot is bound through a shared key string to an ItemProcessor
 * that carries the size and a composable lambda. That lambda draws the image with the stored
 * painter, options, click handler, id and seed. When the composer reports nothing to do, the whole
 * group is skipped.
 */
package app.article2;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.keyboard.options.CallbackHolder;
import app.keyboard.options.ItemProcessor;

import collect.MapGrouping;

import app.notifications.ComposeContentLambda2;

import core.ArgsHolder;
import core.Unit;

import functions.Function1;
import functions.Function2;

import lambdas.AnimationSpec;
import lambdas.ComposableFactory;

import app.ui2.TextKt;

import painting.Painter;

import scopes.DensityScope;

import text.AppSettings;
import text.Result;
import text.TextBuilder;
import text.TextLayoutInfo;

import density.Density;
import units.DensityDefaults;
import units.TextOptions;

public final class ImageContent implements Function2 {
    public final DensityScope source;
    public final int start;
    public final int end;
    public final TextOptions options;
    public final Painter painter;
    public final Function1 onClick;
    public final String imageId;
    public final long seed;

    public ImageContent(DensityScope source, int start, int end, TextOptions options, Painter painter, Function1 onClick, String imageId, long seed) {
        this.source = source;
        this.start = start;
        this.end = end;
        this.options = options;
        this.painter = painter;
        this.onClick = onClick;
        this.imageId = imageId;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Work runs only when shouldExecute allows it; its second argument is false exactly when
        // the low two bits of changed equal 2, e.g. changed 2 gives false and changed 3 gives
        // true.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextBuilder builder = new TextBuilder();
            // The key given here must match the map key passed to text below, or the placeholder
            // has no inline content to show.
            CallbackHolder.appendInline(builder, "imageId", "[图片]");
            TextLayoutInfo annotatedText = builder.build();
            Density scope = this.source;
            scope.density();
            // start becomes the slot width and end its height, both as text units at the current
            // density.
            long width = scope.toTextUnit(this.start);
            scope.density();
            long height = scope.toTextUnit(this.end);
            String id = this.imageId;
            Result result = new Result(width, height);
            AnimationSpec inlineContent = ComposableFactory.composableLambda(-1150486091, new ComposeContentLambda2(this.options, this.painter, this.onClick, id, this.seed), composer);
            ItemProcessor item = new ItemProcessor(result, inlineContent);
            // The local text style is copied with DensityDefaults.standard among the overridden
            // values before being passed in.
            TextKt.text(annotatedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MapGrouping.mapOf(new ArgsHolder("imageId", item)), null, AppSettings.copyWith((AppSettings) composerImpl.consume(TextKt.localStyle), 0L, 0L, null, null, 0L, null, DensityDefaults.standard, null, 16646143), composer, 0, 0, 196606);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
