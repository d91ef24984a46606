/*
 * A view model that holds a session's UI state as a flow. During construction it hands
 * SessionStartCoroutine and SessionStateCoroutine to Mb.E_2.A, using the scope from
 * androidx.lifecycle.X_2.h. It also hands over SessionCreateCoroutine when the Long l is null.
 */
package app.publish;

public final class SessionViewModel extends BaseSessionViewModel {
    public final long sessionId;
    public final Pb.MutableStateFlow mutableState;
    public final Pb.s0_2 state;

    public SessionViewModel(long j, Long l) {
        super(l);
        this.sessionId = j;
        // Both flow fields are assigned before any coroutine receives this, so none of them finds
        // these fields unset.
        this.mutableState = Pb.z_2.c(new SessionUiState(null, null));
        this.state = new Pb.s0_2(this.mutableState);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new SessionStartCoroutine(this, null), 3);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new SessionStateCoroutine(this, null), 3);
        if (l == null) {
            Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new SessionCreateCoroutine(this, null), 3);
        }
    }
}
