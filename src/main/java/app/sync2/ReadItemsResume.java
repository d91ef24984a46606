/*
 * Keeps a list of items with result and label for DataSyncWriter.saveRelationGraph; resuming sets
 * label's sign bit and calls the static saveRelationGraph with owner, null and this object.
 */
package app.sync2;

import java.util.List;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveRelationGraph
public final class ReadItemsResume extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final DataSyncWriter owner;

    public ReadItemsResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveRelationGraph(owner, null, this);
    }
}
