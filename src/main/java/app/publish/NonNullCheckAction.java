/*
 * Suspend predicate that reports whether the ContentWithAuthors it receives is non-null. create
 * stores the argument in value on a fresh instance, invoke runs that instance once, and the body
 * returns Boolean.TRUE or Boolean.FALSE.
 */
package app.publish;

import app.cache.relation.ContentWithAuthors;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonNullCheckAction
        extends SuspendLambda
        implements Function2 {
    public Object value;

    public NonNullCheckAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches Function2, and building a fresh instance per call means value from one
        // invocation is never seen by another.
        NonNullCheckAction result = new NonNullCheckAction(2, continuation);
        result.value = value;
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null first argument passes the cast and yields FALSE; an object of another type throws
        // ClassCastException.
        return ((NonNullCheckAction) create((ContentWithAuthors) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContentWithAuthors content = (ContentWithAuthors) this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        return Boolean.valueOf(content != null);
    }
}
