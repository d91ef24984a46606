/*
 * Resume state for the static DataSyncWriter.saveAllContentSimpleWithAuthors: the fields keep loop
 * position, counts, the item list, a collected list, a key and a timestamp across a suspension.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;
import java.util.ArrayList;
import java.util.List;

public final class SaveAllContentSimpleState extends ContinuationImpl {
    public int step;
    public long timestamp;
    public int total;
    public int count;
    public int index;
    public List items;
    public ArrayList collected;
    public String key;
    public Object result;
    public int label;
    public final DataSyncWriter this$0;
    public SaveAllContentSimpleState(DataSyncWriter $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the null argument passed next carries
        // no items.
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveAllContentSimpleWithAuthors(this.this$0, null, this);
    }
}
