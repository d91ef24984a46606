/*
 * Turns the stored argument string into a result chosen by kind when invoke() runs. Many kinds
 * just pass the argument to Q0.q_2.A. Others delete a file, normalize a stored name, build a log
 * line, open a file stream or hand the argument to Ib.w_2.G0. Kind 26 leaves the switch and wraps
 * the argument after turning null into "", and any kind with no label returns a TextHolder.
 */
package app.action;

import app.camera.StringFormatter;
import app.names.StoredNameUtilsKt;
import app.nav.TextHolder;
import app.util2.GeneralUtils;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class DispatchCallable implements zb.a_2 {
    public final int kind;
    public final String argument;

    public DispatchCallable(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        fc.b_2 input;
        switch (this.kind) {
            case 0: {
                return Q0.q_2.A(this.argument);
            }
            case 1: {
                // A null argument skips the delete, and the result is kb.z_2.a either way.
                if (this.argument != null) {
                    GeneralUtils.deleteFileQuietly(this.argument);
                }
                return kb.z_2.a;
            }
            case 2: {
                return Q0.q_2.A(this.argument);
            }
            case 3: {
                return Q0.q_2.A(this.argument);
            }
            case 4: {
                String value = this.argument;
                // Only a non-null value that isValid accepts is normalized; null or a rejected
                // value yields "", so Q0.q_2.A never receives null in this kind.
                String stored = value != null && StoredNameUtilsKt.isValid(value) ? value : null;
                String result = "";
                if (stored != null) {
                    result = StoredNameUtilsKt.normalize(stored);
                }
                return Q0.q_2.A(result);
            }
            case 5: {
                return Q0.q_2.A(this.argument);
            }
            case 6: {
                return Q0.q_2.A(this.argument);
            }
            case 7: {
                return Q0.q_2.A(this.argument);
            }
            case 8: {
                return Q0.q_2.A(this.argument);
            }
            case 9: {
                return Q0.q_2.A(this.argument);
            }
            case 10: {
                return Q0.q_2.A(this.argument);
            }
            case 11: {
                return Q0.q_2.A(this.argument);
            }
            case 12: {
                return Q0.q_2.A(this.argument);
            }
            case 13: {
                return Q0.q_2.A(this.argument);
            }
            case 14: {
                return Q0.q_2.A(this.argument);
            }
            case 15: {
                return Q0.q_2.A(this.argument);
            }
            case 16: {
                return Q0.q_2.A(this.argument);
            }
            case 17: {
                return Q0.q_2.A(this.argument);
            }
            case 18: {
                return Q0.q_2.A(this.argument);
            }
            case 19: {
                return Q0.q_2.A(this.argument);
            }
            case 20: {
                // Joins a fixed escaped prefix with the argument to form a message string.
                return StringFormatter.concat("publishArticle \u4e0a\u4f20\u5931\u8d25 ", this.argument);
            }
            case 21: {
                G8.V_2 fileSystem = hc.a_2.a;
                hc.b_2 path = hc.c_2.a(this.argument);
                FileInputStream fileInputStream;
                try {
                    // The stream is not closed here; it ends up held inside the returned fc.h_2.
                    fileInputStream = new FileInputStream(path.a);
                } catch (FileNotFoundException e) {
                    // Because the branch ends in a throw, fileInputStream is definitely assigned
                    // after the try, and the FileNotFoundException leaves invoke unchanged.
                    throw rethrow(e);
                }
                input = new fc.b_2(fileInputStream);
                return new fc.h_2(input);
            }
            case 22: {
                return StringFormatter.concat("Receive WebSocket text: ", this.argument);
            }
            case 23: {
                return StringFormatter.concat("WSLogCount ", this.argument);
            }
            case 24: {
                return StringFormatter.concat("WSLogCount ", this.argument);
            }
            case 25: {
                Ib.w_2.G0(this.argument);
                return kb.z_2.a;
            }
            default: {
                return new TextHolder(this.argument);
            }
            // Case 26 has no statements, so it ends the switch and runs the code after it; the
            // default label above still catches only kinds that have no label of their own.
            case 26:
        }
        String text = this.argument;
        // For example, a null argument becomes "" before wrapping, whereas the other wrapping
        // kinds pass null straight through.
        if (text == null) {
            text = "";
        }
        return Q0.q_2.A(text);
    }

    // Lets a checked exception pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is and
        // the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
