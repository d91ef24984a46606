package app.article;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches one upload coroutine per pair and collects the jobs, so the caller can wait on or
 * cancel them together.
 */
public final class CommentFanOutTask extends qb.i_2 implements zb.e_2 {
    public Object scope;
    public final List pairs;
    public final ArrayList jobs;
    public final ArrayList article;

    public CommentFanOutTask(List pairs, ArrayList jobs, ArrayList article, ob.d_2 completion) {
        super(2, completion);
        this.pairs = pairs;
        this.jobs = jobs;
        this.article = article;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 completion) {
        CommentFanOutTask task = new CommentFanOutTask(
                this.pairs,
                this.jobs,
                this.article,
                completion
        );
        // The coroutine scope arrives as the receiver and must be stored before invokeSuspend
        // runs.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CommentFanOutTask task = (CommentFanOutTask) create((Mb.B_2) obj, (ob.d_2) obj2);
        // The body never suspends, so it runs to completion here and Unit is returned directly.
        task.invokeSuspend(kb.z_2.a);
        return kb.z_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.B_2 scope = (Mb.B_2) this.scope;
        pb.a_2 singletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        int i = 0;
        for (Object obj2 : this.pairs) {
            int data = i + 1;
            // index overflow
            if (i < 0) {
                com.bumptech.glide.c_2.V();
                throw null;
            }
            kb.j_2 pair = (kb.j_2) obj2;
            // The pair's first element is the data and its second the name; the constructor takes
            // them in the opposite order.
            String eventData = (String) pair.a;
            String eventName = (String) pair.b;
            Mb.A0_2 job = Mb.E_2.A(
                    scope,
                    null,
                    null,
                    new ListUploadCoroutine(eventName, eventData, this.article, null),
                    3
            );
            // jobs is shared with the caller and filled in list order, one job per pair.
            this.jobs.add(job);
            i = data;
        }
        return kb.z_2.a;
    }
}
