/*
 * Saved state for one suspended MessageSyncApi.updateMessageState call: the resume step in label,
 * the last resumed value, and slots for values carried across suspension, including the response,
 * the ApiResult and a byte.
 */
package app.article;

import app.model.ApiResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationUpdateMessageState extends ContinuationImpl {
    public int label;
    public Object result;
    public Qa.I errorCode;
    public Qa.I errorCode2;
    public int savedInt;
    public int savedInt2;
    public Na.c_2 response;
    public ApiResult apiResult;
    public byte savedByte;
    public final MessageSyncApi api;

    public ContinuationUpdateMessageState(MessageSyncApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 置最高位，表示从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateMessageState with null, a zero byte and this frame as its continuation.
        return api.updateMessageState(null, (byte) 0, this);
    }
}
