/*
 * A completion handler on a PublishArticleViewModel that clears a flag whatever Throwable it
 * receives. Kind 0 sets busyFlag to false, and any other kind sets loadingFlag to false.
 */
package app.publish;

import flow.MutableStateFlow;
import functions.Function1;
import stdlib.Unit;

public final class ResetFlagAction implements Function1 {
    public final PublishArticleViewModel host;
    public final int kind;

    public ResetFlagAction(PublishArticleViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        switch (kind) {
            case 0: {
                MutableStateFlow mutableStateFlow = host.busyFlag;
                Object value;
                // Retries until compareAndSet succeeds, so the flag ends up false even if another
                // write lands between the read and the swap. A non-Boolean value fails the cast.
                do {
                    value = mutableStateFlow.getValue();
                    ((Boolean) value).getClass();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow mutableStateFlow2 = host.loadingFlag;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow2.getClass();
                // Writes false through updateState, passing null as its first argument.
                mutableStateFlow2.updateState(null, bool);
                return Unit.INSTANCE;
            }
        }
    }
}
