/*
 * DAO that exposes the members of one group id as a Flow over the group_members table, built by
 * RoomFlows.createFlow.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.notifications.DaoCallDispatcher;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class GroupMemberDao {
    public final RoomDatabase database;
    /**
     * Built in the field initializer from adapters with index 12, which runs before the
     * constructor body stores database.
     */
    public final SwitchHolder flowCache = new SwitchHolder(11, new TableInsertAdapter(12), new EntityUpdateAdapter(12));

    public GroupMemberDao(RoomDatabase database) {
        this.database = database;
    }

    public final Flow observeGroupMembers(long groupId) {
        return RoomFlows.createFlow(this.database, false, new String[]{"group_members"}, new DaoCallDispatcher(groupId, 29));
    }
}
