/*
 * Holds the state of one suspended InteractionApi call. Unlike its sibling frames, it puts the
 * resumed value in payload rather than result, and it also carries a second ApiResult, an
 * ArrayList of items, a list of pages, a state object and a byte flag. Resuming marks stateFlags
 * and calls api.resumeStepY(null, null, this).
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepY extends ContinuationImpl {
    public int count;
    public int index;
    public long elapsed;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ApiResult target;
    public HttpResponse pager;
    public Object state;
    public ArrayList items;
    public List pages;
    public Object payload;
    public final InteractionApi api;
    public byte flag;
    public int stateFlags;

    public StepY(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        // Only bit 31 is set, so 5 becomes 0x80000005.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepY(null, null, this);
    }
}
