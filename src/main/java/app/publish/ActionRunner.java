/*
 * Defers one of three image-picking calls from the account screens until it is invoked. It holds a
 * context, a text value and two callbacks and passes them on unchanged. The mode set at
 * construction picks the call: 0 picks from the gallery, 1 picks a cover image, and any other
 * value picks an avatar image.
 */
package app.publish;

import android.content.Context;
import app.ui3.AccountScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0<Unit> {
    public final int mode;
    public final String text;
    public final Context context;
    public final Function1 first;
    public final Function1 second;

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                AccountScreensKt.pickImageFromGallery(this.context, this.text, this.first, this.second);
                return Unit.INSTANCE;
            case 1:
                AccountScreensKt.pickCoverImage(this.context, this.text, this.first, this.second);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 and 1 lands here, so a negative or out-of-range mode
                // still picks an avatar image.
                AccountScreensKt.pickAvatarImage(this.context, this.text, this.first, this.second);
                return Unit.INSTANCE;
        }
    }

    public ActionRunner(Context context, String str, Function1 function1, Function1 function12, int i) {
        this.mode = i;
        this.context = context;
        this.text = str;
        this.first = function1;
        this.second = function12;
    }
}
