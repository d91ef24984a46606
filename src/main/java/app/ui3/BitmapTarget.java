/*
 * Forwards image-load results to a CommentRepository: c casts the loaded object to Bitmap and
 * stores it through setBitmap, and h clears it by passing null.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.crop.CommentRepository;

public final class BitmapTarget extends x6.b_2 {
    public final int kind;
    public final CommentRepository target;

    public BitmapTarget(CommentRepository target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(Object o) {
        // All kind values take the same path; a non-Bitmap argument throws ClassCastException
        // before setBitmap runs.
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) o;
                target.setBitmap(bitmap);
                return;
            case 1:
                Bitmap bitmap1 = (Bitmap) o;
                target.setBitmap(bitmap1);
                return;
            default:
                Bitmap bitmap2 = (Bitmap) o;
                target.setBitmap(bitmap2);
                return;
        }
    }

    @Override
    public final void h(Drawable drawable) {
        // The drawable argument is ignored; every branch clears the bitmap.
        switch (this.kind) {
            case 0:
                target.setBitmap(null);
                return;
            case 1:
                target.setBitmap(null);
                return;
            default:
                target.setBitmap(null);
        }
    }
}
