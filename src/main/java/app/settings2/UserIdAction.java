/*
 * Click action that passes the stored user's id to the callback; both kinds do the same thing. The
 * user must not be null, because its id is read without a check, and a null id is passed on as it
 * is.
 */
package app.settings2;

import app.entity.UserEntity;

import kb.Unit;

import zb.Function0;
import zb.Function1;

public final class UserIdAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final UserEntity user;

    public UserIdAction(Function1 function1, UserEntity userEntity, int i) {
        this.kind = i;
        this.callback = function1;
        this.user = userEntity;
    }

    @Override // zb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                UserEntity entity = this.user;
                Long l = entity.id;
                function1.invoke(l);
                break;
            }
            default: {
                Function1 function1 = this.callback;
                UserEntity entity = this.user;
                Long l = entity.id;
                function1.invoke(l);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
