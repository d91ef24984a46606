/*
 * Suspending block that takes a coroutine scope and starts eight startup jobs from it in a fixed
 * order. invoke copies the shared StorageHolder into a fresh instance holding the scope, then runs
 * the body once with Unit.
 */
package app.config;

import app.storage.StorageHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {
   public Object scope;
   public final StorageHolder storage;

   public RefreshSuspendLambda(StorageHolder storage, Continuation completion) {
      super(2, completion);
      this.storage = storage;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each copy keeps the same storage reference; only scope differs per invocation.
      RefreshSuspendLambda continuation = new RefreshSuspendLambda(this.storage, completion);
      continuation.scope = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RefreshSuspendLambda)this.create(value, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A value that is not a CoroutineScope fails here with ClassCastException before any job is
      // created.
      CoroutineScope launchScope = (CoroutineScope)scope;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      F5.e_2.W(result);
      // launches each startup job in this scope
      Mb.E_2.A(launchScope, null, null, new FirstStartupJob(2, null), 3);
      Mb.E_2.A(launchScope, null, null, new SecondStartupJob(2, null), 3);
      Mb.E_2.A(launchScope, null, null, new ThirdStartupJob(2, null), 3);
      Mb.E_2.A(launchScope, null, null, new FourthStartupJob(2, null), 3);
      // Only the fifth job receives storage; the other seven are built with 2 and a null
      // continuation.
      Mb.E_2.A(launchScope, null, null, new FifthStartupJob(this.storage, null), 3);
      Mb.E_2.A(launchScope, null, null, new SixthStartupJob(2, null), 3);
      Mb.E_2.A(launchScope, null, null, new SeventhStartupJob(2, null), 3);
      Mb.E_2.A(launchScope, null, null, new EighthStartupJob(2, null), 3);
      // Unit is the body's only result; nothing from the jobs is returned.
      return Unit.INSTANCE;
   }
}
