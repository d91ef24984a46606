/*
 * Captures the arguments of one labelChip call so that the composable can be re-invoked with the
 * same values. invoke only null-checks its integer argument, then passes the stored fields to
 * ContentDetailScreensKt.labelChip.
 */
package app.ui5;

import app.crop.Composer;
import app.crop.ComposerKt;
import kb.Unit;
import zb.Function0;
import zb.Function2;

public final class ButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final float weight;
    public final String tag;
    public final int flags;
    public final int modifierFlags;

    public ButtonContent(String str, String str2, boolean z, boolean z2, Function0 function0, float f, String str3, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.weight = f;
        this.tag = str3;
        this.flags = i;
        this.modifierFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.title;
        String str2 = this.subtitle;
        boolean z = this.enabled;
        boolean z2 = this.selected;
        Function0 function0 = this.onClick;
        float f = this.weight;
        String str3 = this.tag;
        // The stored flags are ORed with 1 before updateChangedFlags, so bit 0 is always set on
        // re-invocation; for example, flags 6 becomes 7 before the update.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        int i = this.modifierFlags;
        ContentDetailScreensKt.labelChip(str, str2, z, z2, function0, f, str3, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
