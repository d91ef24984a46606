/*
 * A coroutine body that, when relationId is non-empty, calls VideoEditorKt.deleteRelation with
 * threshold, failedCount and relationId and hands its result to onRelationDeleted. An empty
 * relationId does nothing, and a null one throws NullPointerException at length().
 */
package app.publish;

import Mb.CoroutineScope;
import Q0.MutableState;
import app.ui6.Continuation;
import qb.SuspendLambda;

public final class TextValidationCoroutine extends SuspendLambda implements zb.Function2 {
    public final String relationId;
    public final zb.Function1 onRelationDeleted;
    public final int threshold;
    public final MutableState failedCount;

    public TextValidationCoroutine(String str, zb.Function1 function1, int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.relationId = str;
        this.onRelationDeleted = function1;
        this.threshold = i;
        this.failedCount = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies all four fields into a new instance bound to the given continuation. The
        // first argument to invoke must be a CoroutineScope, or the cast throws.
        return new TextValidationCoroutine(this.relationId, this.onRelationDeleted, this.threshold, this.failedCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextValidationCoroutine textValidationCoroutine = (TextValidationCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        textValidationCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        // deleteRelation runs inside the same check as the callback, so the callback never runs
        // without it. For example, "" skips both, while a non-empty id runs deleteRelation and
        // then the callback.
        if (this.relationId.length() > 0) {
            this.onRelationDeleted.invoke(VideoEditorKt.deleteRelation(this.threshold, this.failedCount, this.relationId));
        }
        return kb.Unit.INSTANCE;
    }
}
