/*
 * Suspendable block that triggers the view model's first load. create binds the same view model to
 * a new continuation, invoke runs that copy, and invokeSuspend calls loadInitial only when
 * loadedPages lacks a null key.
 */
package app.ui5;

import app.contentdetail.ContentDetailViewModel;

public final class PrefetchCoroutine extends qb.i_2 implements zb.e_2 {
    public final ContentDetailViewModel viewModel;

    public PrefetchCoroutine(ContentDetailViewModel contentDetailViewModel, ob.d_2 continuation) {
        super(2, continuation);
        this.viewModel = contentDetailViewModel;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation) {
        return new PrefetchCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchCoroutine) create((Mb.B_2) obj, (ob.d_2) obj2)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.a_2 suspended = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        // Load only when nothing is stored yet under the initial (null) key
        if (!contentDetailViewModel.loadedPages.containsKey(null)) {
            // Once loadedPages holds a null key, later runs of this block make no call at all.
            contentDetailViewModel.loadInitial();
        }
        return kb.z_2.a;
    }
}
