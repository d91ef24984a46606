/*
 * Forwards a two-argument call to one of four targets, chosen by kind, and passes the stored
 * content along. Kinds 0 and 1 take a Q0.k composer and hand content, plus Q0.q_2.M of 7 or 1, to
 * PublishRecord.Container or e6_2.c, then return kb.z_2.a. Kind 2 passes obj2's int through
 * unchanged and returns whatever ProvideCoilSourceFile_androidKt.a returns. Any other kind runs
 * content as a producer of a List, checks its items against the scope's registry and returns a
 * copy of the list.
 */
package app.action;

import M0.e6_2;

import com.skydoves.landscapist.coil3.ProvideCoilSourceFile_androidKt;

import java.util.ArrayList;
import java.util.List;

public final class ComposableAdapter implements zb.e_2 {
    public final int kind;
    public final zb.e_2 content;

    /**
     * The first argument is discarded, so this constructor and the two-argument one build the same
     * state from the same kind and content.
     */
    public ComposableAdapter(int ignored, int kind, zb.e_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    // The Integer cast followed by getClass makes obj2 required: a non-Integer
                    // throws ClassCastException and null throws NullPointerException, even though
                    // its value is never used.
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = Q0.q_2.M(7);
                    PublishRecord.Container(this.content, composer, updatedFlags);
                    return kb.z_2.a;
                }
            case 1:
                {
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = Q0.q_2.M(1);
                    e6_2.c(this.content, composer, updatedFlags);
                    return kb.z_2.a;
                }
            case 2:
                {
                    Q0.k composer = (Q0.k) obj;
                    int intValue = (Integer) obj2;
                    return ProvideCoilSourceFile_androidKt.a(this.content, composer, intValue);
                }
            default:
                {
                    d1.a_2 saverScope = (d1.a_2) obj;
                    // content must return a non-null List, or the cast or size call fails before
                    // any item is checked.
                    List list = (List) this.content.invoke(saverScope, obj2);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object item = list.get(i);
                        if (item != null) {
                            d1.e_2 registry = saverScope.b;
                            // An item is checked only when it is non-null and the scope has a
                            // registry. The first item for which registry.b returns false aborts
                            // the loop; for example, a rejection at index 2 throws with "item at
                            // index 2 can't be saved: " followed by the item.
                            if (registry != null && !registry.b(item)) {
                                String message = "item at index " + i + " can't be saved: " + item;
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                    }
                    // An empty list returns null instead of an empty copy; a non-empty list is
                    // copied into a new ArrayList.
                    return !list.isEmpty() ? new ArrayList<>(list) : null;
                }
        }
    }

    public ComposableAdapter(int kind, zb.e_2 content) {
        this.kind = kind;
        this.content = content;
    }
}
