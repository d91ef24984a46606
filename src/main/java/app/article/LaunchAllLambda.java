/*
 * Starts one child coroutine per pair of strings inside the receiving CoroutineScope and records
 * each Job in a list the caller supplies. create clones the lambda with the same pairs, jobs and
 * source lists and binds the scope. invoke builds that clone and runs its body at once. The body
 * never suspends, because launch returns immediately, so when it ends jobs holds one Job per pair,
 * in list order, and each Job runs a Dispatch.
 */
package app.article;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LaunchAllLambda extends SuspendLambda implements Function2 {
    public final List pairs;
    public final ArrayList jobs;
    public Object scope;
    public final ArrayList source;

    public LaunchAllLambda(List pairs, ArrayList jobs, ArrayList source, Continuation completion) {
        super(2, completion);
        this.pairs = pairs;
        this.jobs = jobs;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ArrayList jobs = this.jobs;
        ArrayList source = this.source;
        LaunchAllLambda lambda = new LaunchAllLambda(pairs, jobs, source, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Returns Unit whatever invokeSuspend produces, and invokeSuspend itself can only return
        // Unit or throw.
        LaunchAllLambda lambda = (LaunchAllLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        int i = 0;
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int idx = i + 1;
            // i only goes negative after more than Integer.MAX_VALUE elements, and there
            // throwIndexOverflow raises instead of letting the index wrap.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Pair pair = (Pair) next;
            String label = (String) pair.getFirst();
            String category = (String) pair.getSecond();
            // Dispatch takes category before label, the reverse of the pair's order; an empty
            // pairs list launches nothing and leaves jobs unchanged.
            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new app.article.Dispatch(category, label, source, null));
            jobs.add(job);
            i = idx;
        }
        return Unit.INSTANCE;
    }
}
