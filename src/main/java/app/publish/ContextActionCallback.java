/*
 * When invoked with no arguments, this callback calls one of the AccountScreensKt image pickers
 * with the stored context and two callbacks, then returns Unit. kind chooses the picker: 0, 2 and
 * 3 call pickImageFromGallery, 1 calls pickCoverImage, and any other value calls pickAvatarImage.
 */
package app.publish;

import android.content.Context;
import app.ui3.AccountScreensKt;

public final class ContextActionCallback implements zb.Function0 {
    public final int kind;
    public final Context context;
    public final zb.Function1 primaryAction;
    public final zb.Function1 secondaryAction;

    public ContextActionCallback(Context context, zb.Function1 function1, zb.Function1 function12, int i) {
        this.kind = i;
        this.context = context;
        this.primaryAction = function1;
        this.secondaryAction = function12;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        zb.Function1 function1 = this.secondaryAction;
        zb.Function1 function12 = this.primaryAction;
        Context context = this.context;
        // Every branch passes null as the second argument, followed by primaryAction and then
        // secondaryAction. Swapping the two fields would therefore swap the callbacks for every
        // picker.
        switch (i) {
            case 0:
                AccountScreensKt.pickImageFromGallery(context, null, function12, function1);
                break;
            case 1:
                AccountScreensKt.pickCoverImage(context, null, function12, function1);
                break;
            case 2:
                AccountScreensKt.pickImageFromGallery(context, null, function12, function1);
                break;
            case 3:
                AccountScreensKt.pickImageFromGallery(context, null, function12, function1);
                break;
            default:
                AccountScreensKt.pickAvatarImage(context, null, function12, function1);
                break;
        }
        return kb.Unit.INSTANCE;
    }
}
