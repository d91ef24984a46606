/*
 * Keeps the suspended state of InteractionRepository.updateFavorites. invokeSuspend stores the
 * outcome and re-enters updateFavorites with null and itself.
 */
package app.sync2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for InteractionRepository.updateFavorites.
public final class UpdateFavoritesContinuation extends ContinuationImpl {
    /**
     * List and object slots that updateFavorites can fill before suspending, since re-entry passes
     * null for its argument.
     */
    public List savedItems;
    public Object savedArg;
    public Object result;
    public int label;
    public final InteractionRepository owner;

    public UpdateFavoritesContinuation(InteractionRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.updateFavorites(null, this);
    }
}
