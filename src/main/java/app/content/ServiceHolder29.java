/*
 * Static Lazy from DatabaseCall with index 29, cast to ReportReasonRepository by getInstance. It
 * also has mapToList, which passes a SingleItemLoader for the ReportReason, with
 * EmptyCoroutineContext, to E_2.E and casts the result to List.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import app.entity.ReportReason;
import java.util.List;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import Mb.E_2;

public abstract class ServiceHolder29 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(29));

    public static final List mapToList(ReportReason reportReason) {
        return (List) E_2.E(EmptyCoroutineContext.INSTANCE, new SingleItemLoader(reportReason, null));
    }

    public static final ReportReasonRepository getInstance() {
        return (ReportReasonRepository) instance.getValue();
    }
}
