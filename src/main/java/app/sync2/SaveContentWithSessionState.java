/*
 * Resume state for the static DataSyncWriter.saveContentWithSession: the fields keep a timestamp
 * and an ArgsHolder across a suspension, and invokeSuspend calls that method again with this
 * object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;
import app.lang.ArgsHolder;

public final class SaveContentWithSessionState extends ContinuationImpl {
    public long timestamp;
    public ArgsHolder args;
    public Object result;
    public int label;
    public final DataSyncWriter this$0;
    public SaveContentWithSessionState(DataSyncWriter $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the zero and null arguments carry no
        // data.
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveContentWithSession(this.this$0, 0L, null, this);
    }
}
