/*
 * Continuation for the static ReportReasonRepository.refreshReasons, which takes the owning
 * repository first. invokeSuspend saves the resume value, sets label's sign bit and calls it with
 * owner, null and itself.
 */
package app.content;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public ReportReasonRepository repository;
    public List items;
    public Object result;
    public int label;
    public final ReportReasonRepository owner;

    public SyncContinuation(ReportReasonRepository reportReasonRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = reportReasonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReportReasonRepository.refreshReasons(this.owner, null, this);
    }
}
