/*
 * A no-argument action that passes one fixed value, chosen by kind, to the stored callback.
 */
package app.comment.audio;

import app.state2.UserListStatus;

import zb.Function0;
import zb.Function1;

public final class ConstantInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ConstantInvoker(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–4, 11, 14 and 15 pass FALSE, and kinds 5–8 and 10 pass TRUE. Kind 9 passes the
        // Integer 0, 12 passes "android", 13 passes "ios", 18 passes UserListStatus.Blacklist and
        // 19 passes UserListStatus.Normal. Kinds 16, 17 and 20 pass null.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return kb.z_2.a;
            case 6:
                this.callback.invoke(Boolean.TRUE);
                return kb.z_2.a;
            case 7:
                this.callback.invoke(Boolean.TRUE);
                return kb.z_2.a;
            case 8:
                this.callback.invoke(Boolean.TRUE);
                return kb.z_2.a;
            case 9:
                // This is the only case that hands the callback a number, so the callback receives
                // an Integer here instead of a Boolean.
                this.callback.invoke(0);
                return kb.z_2.a;
            case 10:
                this.callback.invoke(Boolean.TRUE);
                return kb.z_2.a;
            case 11:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 12:
                this.callback.invoke("android");
                return kb.z_2.a;
            case 13:
                this.callback.invoke("ios");
                return kb.z_2.a;
            case 14:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 15:
                this.callback.invoke(Boolean.FALSE);
                return kb.z_2.a;
            case 16:
            // Kind 16 shares the default branch, so any kind outside 0–20, negative values
            // included, also passes null.
            default:
                this.callback.invoke(null);
                return kb.z_2.a;
            case 17:
                this.callback.invoke(null);
                return kb.z_2.a;
            case 18:
                this.callback.invoke(UserListStatus.Blacklist);
                return kb.z_2.a;
            case 19:
                this.callback.invoke(UserListStatus.Normal);
                return kb.z_2.a;
            case 20:
                this.callback.invoke(null);
                return kb.z_2.a;
        }
    }
}
