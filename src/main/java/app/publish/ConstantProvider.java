/*
 * Each call to invoke returns one of twenty-nine fixed starting values, chosen by the integer kind
 * given at construction. Most kinds wrap null, false or true in ComposerKt.mutableStateOf, and
 * kind 27 wraps an empty string. The others return log labels for the video publish steps, a list
 * serializer, a colour palette, a dimension, material defaults, Unit or null. The kind never
 * changes after construction, so one instance keeps yielding the same kind of value, and callers
 * must keep their kind numbers in step with this switch.
 */
package app.publish;

import app.crop.ComposerKt;
import app.crop.DynamicLocal;
import app.crop.StaticLocal;
import app.dispatch.ListSerializer;
import app.entity.ContributorSerializer;
import density.Dimension;
import functions.Function0;
import graphics.ColorTokens;
import graphics.GraphicsKt;
import material.Colors;
import material.MaterialDefaults;
import material.MaterialLocals;
import stdlib.Unit;
import selection.TextLayoutCache;

public final class ConstantProvider implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negatives, falls to default.
     */
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerKt.mutableStateOf(null);
            case 1:
                return ComposerKt.mutableStateOf(null);
            // Returns Unit.INSTANCE rather than a state holder, after reading
            // VideoPublishScreens.STABLE into a local.
            case 2: {
                int stable = VideoPublishScreens.STABLE;
                return Unit.INSTANCE;
            }
            case 3:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 4:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 5:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 6:
                // Kinds 6 to 8 return plain label strings for video publishing: the start of the
                // health step, the start of publishing and its end.
                return "publishVideo: start health";
            case 7:
                return "publishVideo: start publish";
            case 8:
                return "publishVideo: end publish";
            case 9:
                return ComposerKt.mutableStateOf(Boolean.TRUE);
            case 10:
                return ComposerKt.mutableStateOf(Boolean.TRUE);
            case 11:
                return ComposerKt.mutableStateOf(Boolean.TRUE);
            case 12:
                Boolean bool = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool);
            case 13:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 14:
                Boolean bool2 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool2);
            case 15:
                return ComposerKt.mutableStateOf(Boolean.TRUE);
            case 16:
                return ComposerKt.mutableStateOf(null);
            case 17:
                return ComposerKt.mutableStateOf(null);
            case 18:
                return ComposerKt.mutableStateOf(null);
            case 19:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 20:
                return ComposerKt.mutableStateOf(null);
            case 21:
                // Each call builds a new ListSerializer over ContributorSerializer.INSTANCE,
                // passing 0 as its second argument.
                return new ListSerializer(ContributorSerializer.INSTANCE, 0);
            case 22:
                // Builds a twelve-entry palette in the order the Colors constructor expects. Five
                // entries are packed values passed through GraphicsKt.color, and the other seven
                // are the White and Black tokens.
                return new Colors(GraphicsKt.color(4284612846L), GraphicsKt.color(4281794739L), GraphicsKt.color(4278442694L), GraphicsKt.color(4278290310L), ColorTokens.White, ColorTokens.White, GraphicsKt.color(4289724448L), ColorTokens.White, ColorTokens.Black, ColorTokens.Black, ColorTokens.Black, ColorTokens.White);
            case 23: {
                StaticLocal local = MaterialLocals.LOCAL;
                return MaterialDefaults.DEFAULT;
            }
            case 24:
                return new Dimension(0);
            case 25: {
                DynamicLocal local = TextLayoutCache.LOCAL;
                // Kind 25 yields null, so callers of this kind must handle a missing value.
                return null;
            }
            case 26:
                return ComposerKt.mutableStateOf(null);
            case 27:
                return ComposerKt.mutableStateOf("");
            case 28:
                Boolean bool3 = Boolean.TRUE;
                return ComposerKt.mutableStateOf(bool3);
            // Any kind not listed, for example 29 or -1, yields a state holding false.
            default:
                Boolean bool4 = Boolean.FALSE;
                return ComposerKt.mutableStateOf(bool4);
        }
    }
}
