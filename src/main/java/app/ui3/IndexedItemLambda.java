/*
 * Three composable bodies selected by $arity. Modes 0 and 1 cast source to r_2 and call
 * ProfileSection or TermsOfServiceText, with index as the flag word (lowest bit set) and position
 * as a trailing int. Any other mode treats source as a List and emits one text line built from the
 * element at index and from position, and it draws only when composerImpl.V returns true.
 */
package app.ui3;

import M0.E6;
import Q0.H_2;
import Q0.k;
import Q0.q_2;
import h1.r_2;
import java.util.List;
import kb.Unit;
import zb.Function2;

public final class IndexedItemLambda implements Function2 {

    /**
     * Holds an r_2 in modes 0 and 1 and a List otherwise.
     */
    public final Object source;
    public final int index;

    public final int position;

    public final int $arity;

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        switch (this.$arity) {
            case 0: {
                final r_2 modifier = (r_2) this.source;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                // Here index serves as a flag word, not as a list index; for example, index 6
                // becomes 7 before q_2.M.
                ProfileComposables.ProfileSection(modifier, composer, q_2.M(this.index | 1), this.position);
                break;
            }
            case 1: {
                final r_2 modifier = (r_2) this.source;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                AccountScreensKt.TermsOfServiceText(modifier, composer, q_2.M(this.index | 1), this.position);
                break;
            }
            default: {
                final List items = (List) this.source;
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                // Example: changed 3 gives parametersChanged true and skipFlag 1, while changed 2
                // gives false and 0.
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    // index must lie within the list, or get throws IndexOutOfBoundsException;
                    // element "A" with position 3 yields "A - Item 3".
                    E6.b(items.get(this.index) + " - Item " + this.position, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    // Reached when V returns false, so no text is emitted.
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * $reified fixes the mode for the object's lifetime.
     */
    public IndexedItemLambda(final Object source, final int index, final int position, final int $reified) {
        this.$arity = $reified;
        this.source = source;
        this.index = index;
        this.position = position;
    }

}
