/*
 * Applies one result pair to the view state held in StateViewModel.stateFlow. Case 0 rebuilds the
 * reasons map from the pair's first element and keeps the current contents. Any other case takes
 * the first element as the new contents and keeps the current reasons. Both loop on stateFlow.j
 * until it returns true for the state built from the value just read.
 */
package app.report.ui;

import Pb.K0_2;

import app.entity.ReportReason;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateUpdater2 implements zb.c_2 {
    public final int caseIndex;
    public final StateViewModel owner;

    public StateUpdater2(StateViewModel stateViewModel, int i) {
        this.caseIndex = i;
        this.owner = stateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // The cast throws ClassCastException if obj is any ObjectStringPair other than
                // ObjectStringPairSecond.
                ObjectStringPair objectStringPair = (ObjectStringPairSecond) obj;
                K0_2 mutableStateFlow = this.owner.stateFlow;
                Object current;
                Map reasonsById;
                List contents;
                // Retry until the new state replaces the one it was built from
                do {
                    current = mutableStateFlow.getValue();
                    ContentsReportedViewState state = (ContentsReportedViewState) current;
                    Iterable reasons = (List) objectStringPair.first;
                    // A null list yields a null map in the new state, not an empty one.
                    if (reasons != null) {
                        // Index the reasons by id, keeping their order
                        int capacity = lb.v_2.A(lb.m_2.W(reasons, 10));
                        // Example: a helper result of 3 is raised to 16, while results of 16 or
                        // more are kept.
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        reasonsById = new LinkedHashMap<>(capacity);
                        for (Object reason : reasons) {
                            // A repeated id keeps the map position of its first reason but ends up
                            // mapped to the later one.
                            reasonsById.put(((ReportReason) reason).id, reason);
                        }
                    } else {
                        reasonsById = null;
                    }
                    contents = state.contents;
                } while (!mutableStateFlow.j(current, new ContentsReportedViewState(contents, reasonsById)));
                return kb.z_2.a;
            }
            default: {
                ObjectStringPair objectStringPair2 = (ObjectStringPairSecond) obj;
                K0_2 mutableStateFlow2 = this.owner.stateFlow;
                Object value;
                List contents;
                Map reasons;
                do {
                    value = mutableStateFlow2.getValue();
                    ContentsReportedViewState contentsReportedViewState = (ContentsReportedViewState) value;
                    // Contents come from the pair while reasons come from the state read in this
                    // attempt, so each retry pairs them afresh.
                    contents = (List) objectStringPair2.first;
                    reasons = contentsReportedViewState.reasons;
                } while (!mutableStateFlow2.j(value, new ContentsReportedViewState(contents, reasons)));
                return kb.z_2.a;
            }
        }
    }
}
