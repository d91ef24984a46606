/*
 * Holds a list of items plus result and label for DataSyncWriter.saveSplitPairs; on resume label's
 * sign bit is set and the static saveSplitPairs is called with owner, null and itself.
 */
package app.sync2;

import java.util.List;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveSplitPairs
public final class ReadBatchResume extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final DataSyncWriter owner;

    public ReadBatchResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveSplitPairs(owner, null, this);
    }
}
