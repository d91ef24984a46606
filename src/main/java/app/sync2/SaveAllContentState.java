/*
 * Resume state for the static DataSyncWriter.saveAllContentWithAuthorsSimple: the fields keep
 * step, timestamp, counts, loop index, the item list and a key across a suspension.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;
import java.util.List;

public final class SaveAllContentState extends ContinuationImpl {
    public int step;
    public long timestamp;
    public int total;
    public int count;
    public int index;
    public List items;
    public String key;
    public Object result;
    public int label;
    public final DataSyncWriter this$0;
    public SaveAllContentState(DataSyncWriter $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the null argument passed next carries
        // no items.
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveAllContentWithAuthorsSimple(this.this$0, null, this);
    }
}
