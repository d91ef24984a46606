/*
 * Suspension record for DataSyncWriter.saveContentStatisticToContentSimpleWithAuthors, carrying an
 * ArrayList buffer, a List, int counters, a name and a timestamp alongside result and label.
 */
package app.sync2;

import java.util.ArrayList;
import java.util.List;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveContentStatisticToContentSimpleWithAuthors
public final class ReadHeaderResume extends ContinuationImpl {
    public ArrayList buffer;
    public int count, index, label, offset, size;
    public List list;
    public final DataSyncWriter owner;
    public String name;
    public long timestamp;
    public Object result;

    public ReadHeaderResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The target is static, so owner goes in as the first argument; label's sign bit is set
        // just before the call, so step 2 reads -2147483646.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveContentStatisticToContentSimpleWithAuthors(owner, null, this);
    }
}
