/*
 * Two bodies for one PhotoPageData, fixed by the constructor used. The two-argument form sets mode
 * 0, which calls PhotoViewKt.PhotoPage with the constant 7 passed through q_2.M. The one-argument
 * form sets mode 1, which shows the string that i0_2.x resolves from style.stringResource, drawing
 * only when composerImpl.V returns true and calling Y otherwise.
 */
package app.ui3;

import M0.E6;
import Q0.H_2;
import Q0.k;
import Q0.q_2;
import androidx.datastore.preferences.protobuf.i0_2;
import kb.Unit;
import zb.Function2;

public final class TextStyleLambda implements Function2 {
    public final int $arity;

    public final PhotoPageData style;

    /**
     * i is not stored; the choice of constructor alone fixes the mode.
     */
    public TextStyleLambda(PhotoPageData photoPageData, int i) {
        this.$arity = 0;
        this.style = photoPageData;
    }

    public TextStyleLambda(PhotoPageData photoPageData) {
        this.$arity = 1;
        this.style = photoPageData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0: {
                k composer = (k) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = q_2.M(7);
                PhotoViewKt.PhotoPage(this.style, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                k composer = (k) obj;
                int i = (Integer) obj2;
                // Example: i 2 gives parametersChanged false and skipFlag 0, while i 3 gives true
                // and 1.
                boolean parametersChanged = (i & 0x3) != 0x2;
                int skipFlag = i & 0x1;
                H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    // The string is resolved only in this branch, on each call that draws.
                    E6.b(i0_2.x(style.stringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
