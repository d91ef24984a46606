/*
 * Saved state for one suspended InteractionApi.publishContent call: the resume step in label, the
 * last resumed value, and slots for values carried across suspension, including the response, the
 * ApiResult, a Content, a name string and an item list.
 */
package app.article;

import app.entity.Content;
import app.model.ApiResult;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationPublishContent extends ContinuationImpl {
    public int label;
    public Object result;
    public Qa.I errorCode;
    public Qa.I errorCode2;
    public int savedInt;
    public int savedInt2;
    public Na.c_2 response;
    public ApiResult apiResult;
    public Content content;
    public String name;
    public ArrayList items;
    public final InteractionApi api;

    public ContinuationPublishContent(InteractionApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 置最高位，表示从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters publishContent with three nulls and this frame as its continuation.
        return api.publishContent(null, null, null, this);
    }
}
