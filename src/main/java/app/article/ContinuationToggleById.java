/*
 * Saved state for one suspended InteractionApi.toggleById call: the resume step in label, the last
 * resumed value, and slots for values carried across suspension, including the response, the
 * ApiResult, a long and a boolean.
 */
package app.article;

import app.model.ApiResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationToggleById extends ContinuationImpl {
    public int label;
    public Object result;
    public Qa.I errorCode;
    public Qa.I errorCode2;
    public int savedInt;
    public int savedInt2;
    public Na.c_2 response;
    public ApiResult apiResult;
    public long savedLong;
    public boolean savedBoolean;
    public final InteractionApi api;

    public ContinuationToggleById(InteractionApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 置最高位，表示从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters toggleById with 0, false and this frame as its continuation.
        return api.toggleById(0, false,  this);
    }
}
