/*
 * Continuation with no extra state: invokeSuspend saves the resumed value, sets label's top bit
 * and calls UserCashOutEntity.loadById(0L, this) again.
 */
package app.config;

public final class UserBalanceEntity extends qb.c_2 {
    public Object result;
    public int label;

    public UserBalanceEntity(ob.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        label |= 0x80000000;
        return UserCashOutEntity.loadById(0L, this);
    }
}
