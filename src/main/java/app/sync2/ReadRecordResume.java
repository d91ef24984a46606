/*
 * Suspension record for DataSyncWriter.saveFeedbackWithOptionalUser, with count, index, limit and
 * size counters, a list, a name and an offset.
 */
package app.sync2;

import java.util.List;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveFeedbackWithOptionalUser
public final class ReadRecordResume extends ContinuationImpl {
    public int count, index, label, limit, size;
    public List items;
    public final DataSyncWriter owner;
    public String name;
    public long offset;
    public Object result;

    public ReadRecordResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // owner is passed to the static method explicitly; label's sign bit is set first, keeping
        // the step number in the low bits.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveFeedbackWithOptionalUser(owner, null, this);
    }
}
