/*
 * Suspension record for DataSyncWriter.saveFollowAndUserSimple, with int slots count, index, limit
 * and size, plus name, value and offset slots.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveFollowAndUserSimple
public final class ReadEntryResume extends ContinuationImpl {
    public int count, index, label, limit, size;
    public final DataSyncWriter owner;
    public String name;
    public Object value;
    public long offset;
    public Object result;

    public ReadEntryResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The target method is static, so owner is handed in explicitly; label's sign bit is set
        // first, turning step 1 into -2147483647.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveFollowAndUserSimple(owner, null, this);
    }
}
