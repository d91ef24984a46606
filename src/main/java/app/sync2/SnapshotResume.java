/*
 * Suspension record for DataSyncWriter.saveRecordBundle with a ContentWithAuthors snapshot slot;
 * resuming sets label's sign bit and calls the static saveRecordBundle, passing owner explicitly
 * along with null and itself.
 */
package app.sync2;

import app.cache.relation.ContentWithAuthors;
import qb.ContinuationImpl;

// Suspension state of DataSyncWriter.saveRecordBundle
public final class SnapshotResume extends ContinuationImpl {
    public ContentWithAuthors snapshot;
    public Object result;
    public int label;
    public final DataSyncWriter owner;

    public SnapshotResume(DataSyncWriter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataSyncWriter.saveRecordBundle(owner, null, this);
    }
}
