/*
 * Suspension record for DataSyncWriter.saveGroupAndGroupMember, with int counters, an Exception
 * slot, a list, a name and an offset beside result and label.
 */
package app.sync2;

import java.util.List;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveGroupAndGroupMember
public final class ReadLogResume extends ContinuationImpl {
    public int count, index, label, limit, size;
    public Exception error;
    public List items;
    public final DataSyncWriter owner;
    public String name;
    public long offset;
    public Object result;

    public ReadLogResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The target is static, so owner is passed explicitly after label's sign bit is set, for
        // example step 1 becoming -2147483647.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveGroupAndGroupMember(owner, null, this);
    }
}
