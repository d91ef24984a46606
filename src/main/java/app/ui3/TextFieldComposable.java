/*
 * Runs one of two AccountScreensKt text calls with the same captured styling arguments, chosen by
 * kind. Kind 0 casts text to String and calls PlainBodyText. Any other kind casts it to U1.g and
 * calls AnnotatedBodyText. Both pass changed with bit 0 set through Q0.q_2.M. Only the second path
 * also runs changedMask through Q0.q_2.M.
 */
package app.ui3;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int kind;
    /**
     * Typed CharSequence so it can hold either value. The constructor's caller must pair kind with
     * a matching text value, because invoke casts text based on kind alone.
     */
    public final CharSequence text;
    public final h1.r_2 textStyle;
    public final long startTime;
    public final long endTime;
    public final Y1.l_2 font;
    public final long background;
    public final long foreground;
    public final int maxLines;
    public final boolean singleLine;
    public final Map tags;
    public final Function1 onClick;
    public final U1.Y_2 density;
    public final int changed;
    public final int changedMask;

    public TextFieldComposable(CharSequence text, h1.r_2 textStyle, long startTime, long endTime, Y1.l_2 font, long background, long foreground, int maxLines, boolean singleLine, Map tags, Function1 onClick, U1.Y_2 density, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.text = text;
        this.textStyle = textStyle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.font = font;
        this.background = background;
        this.foreground = foreground;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.tags = tags;
        this.onClick = onClick;
        this.density = density;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                String textValue = (String) text;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                // Example: a stored changed of 2 is passed as Q0.q_2.M(3). changedArg is only cast
                // to Integer and does not affect the value passed.
                int nextChanged = Q0.q_2.M(changed | 1);
                AccountScreensKt.PlainBodyText(textValue, textStyle, startTime, endTime, font, background, foreground, maxLines, singleLine, tags, onClick, density, composer, nextChanged, changedMask);
                break;
            }
            default: {
                U1.g textLayout = (U1.g) text;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                int nextChanged = Q0.q_2.M(changed | 1);
                // changedMask goes through Q0.q_2.M as stored, without setting bit 0. Kind 0
                // forwards it with no call at all.
                int nextChangedMask = Q0.q_2.M(changedMask);
                AccountScreensKt.AnnotatedBodyText(textLayout, textStyle, startTime, endTime, font, background, foreground, maxLines, singleLine, tags, onClick, density, composer, nextChanged, nextChangedMask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
