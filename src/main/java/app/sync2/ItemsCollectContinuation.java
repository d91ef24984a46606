/*
 * Saved state of MessageRepository.updateStates: a byte flag, an item list, an ApiSuccessResponse
 * sink and a value kept across pauses, plus the resumed result and step label.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import coroutines.Continuation;
import java.util.ArrayList;

public final class ItemsCollectContinuation extends Continuation {

    public final MessageRepository owner;
    public byte flag;
    public int label;
    public ArrayList items;
    public ApiSuccessResponse sink;
    public Object value;
    public Object result;

    public ItemsCollectContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The byte argument is 0 on re-entry; the flag field saved here is not passed in.
        return owner.updateStates(null, (byte) 0, this);
    }
}
