/*
 * Holds the report view state in stateFlow, starting with null contents and reasons, wraps it as
 * sharedFlow, and in the constructor passes ReportFlowCoroutine and ReportObserveCoroutine to
 * Mb.E_2.A.
 */
package app.report.ui;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.X_2;

import app.util3.TraceId;

import app.config.MainViewModel;

public final class StateViewModel extends MainViewModel {
    public final K0_2 stateFlow = Pb.z_2.c(new ContentsReportedViewState(null, null));
    public final s0_2 sharedFlow = new s0_2(stateFlow);

    public StateViewModel() {
        Mb.E_2.A(X_2.h(this), new TraceId(), null, new ReportFlowCoroutine(this, null), 2);
        Mb.E_2.A(X_2.h(this), new TraceId(), null, new ReportObserveCoroutine(this, null), 2);
    }
}
