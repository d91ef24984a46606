/*
 * Wraps one of many small database or request-building actions in a single function object, with
 * caseIndex picking the branch that invoke runs. Each branch casts the constructor's owner and
 * argument, and invoke's parameter, to the types that branch expects. A wrong pairing of index and
 * values therefore fails with ClassCastException when the task runs, not when it is built. Most
 * branches insert one entity, a collection or an array through the owner's insertAdapter on the
 * given SQLiteConnection. The others fill a relation map, insert then update on failure, run a
 * match test or append JSON-encoded form parameters.
 */
package app.content

import android.database.SQLException
import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import app.compat.SwitchHolder
import app.config.SerialModules
import app.entity.Comment
import app.entity.Entry
import app.entity.Notification
import app.entity.UserAccount
import app.entity.UserCashOut
import app.entity.UserRelation
import app.entity.UserEntity
import app.entity.Version
import app.entity.RewardRecord
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * caseIndex, owner and argument are fixed at construction, so every later invoke call runs the
 * same branch against the same bound data.
 */
class ConnectionTask(
    val caseIndex: Int,
    val owner: Any,
    val argument: Any?
) : (Any?) -> Any? {
    /**
     * p1 is the value supplied when the task runs, usually a SQLiteConnection; branches with no
     * result of their own return Unit rather than null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Collection insert: the whole argument collection goes to insertCollection in one
            // call and its result is returned unchanged. Cases 3, 5, 7, 8, 10, 14, 17, 22, 23, 24
            // and 25 follow the same shape with other owners and entity types.
            0 -> {
                val owner = owner as CashOutDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.CashOutEntity2>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            1 -> {
                val owner = owner as CashOutDao
                // Roles are reversed here: argument carries the connection and p1 the
                // LongSparseArray. The connection must therefore be known when the task is built,
                // and the map arrives only at run time.
                val connection = argument as SQLiteConnection
                @Suppress("UNCHECKED_CAST")
                val map = p1 as LongSparseArray<String>
                // The branch returns Unit, so any outcome of fetchRelations can only be seen
                // through the map or the owner.
                owner.fetchRelations(connection, map)
                val __this = Unit
                return __this
            }
            2 -> {
                // Single-entity insert: one entity goes to insertOne and its return value is
                // passed back. Cases 4, 6, 9, 11, 13, 15, 16, 18, 20, 21 and 26 share this shape.
                val owner = owner as EntryDao
                val arg = argument as Entry
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            3 -> {
                val owner = owner as NotificationDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<Comment>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            4 -> {
                val owner = owner as NotificationDao
                val arg = argument as Notification
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            5 -> {
                val owner = owner as PermissionDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.PermissionEntity>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            6 -> {
                val owner = owner as ContentDao
                val arg = argument as app.entity.Content
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            7 -> {
                val owner = owner as ContentDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.Content>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            8 -> {
                val owner = owner as ReportReasonRepository
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.ReportReasonEntity>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            9 -> {
                val owner = owner as RewardRecordDao
                val arg = argument as RewardRecord
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            10 -> {
                val owner = owner as RewardRecordDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<RewardRecord>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            11 -> {
                val owner = owner as UserSettingsDao
                val arg = argument as app.entity.UserSetting
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            12 -> {
                val owner = owner as FollowDao
                val arg = argument as FollowEntity
                val connection = p1 as SQLiteConnection
                // Reads the insert and update handlers from the owner's switchHolder instead of
                // insertAdapter, and returns Unit whichever path ran.
                val switchHolder = owner.switchHolder
                // A failed insert falls back to the update path.
                try {
                    switchHolder.insertHandler.insert(connection, arg)
                } catch (e: SQLException) {
                    // Each SQLException goes through SwitchHolder.checkException before the
                    // update. If that call throws, the update never runs and the exception leaves
                    // invoke. Exceptions other than SQLException are not caught here at all.
                    SwitchHolder.checkException(e)
                    switchHolder.updateHandler.update(connection, arg)
                }
                val __this = Unit
                return __this
            }
            13 -> {
                val owner = owner as FollowDao
                val arg = argument as Follow2
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            14 -> {
                val owner = owner as UserAccountDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<UserAccount>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            15 -> {
                val owner = owner as UserAccountDao
                val arg = argument as app.entity.UserAccountEntity
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            16 -> {
                val owner = owner as UserBalanceDao
                val arg = argument as app.entity.UserBalanceEntity
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            17 -> {
                val owner = owner as UserCashOutQueries
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<UserCashOut>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            18 -> {
                val owner = owner as UserCashOutQueries
                val arg = argument as UserCashOut
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            // Array insert: the whole Array<out UserCashOut> goes to insertArray. Case 27 does the
            // same with Version values for SettingDao.
            19 -> {
                val owner = owner as UserCashOutQueries
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Array<out UserCashOut>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertArray(connection, arg)
            }
            20 -> {
                val owner = owner as UserDaoImpl
                val arg = argument as UserEntity
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            21 -> {
                val owner = owner as UserRelationDao
                val arg = argument as UserRelation
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            22 -> {
                val owner = owner as UserRelationDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<UserRelation>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            23 -> {
                val owner = owner as UserRevenueDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<Version>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            24 -> {
                val owner = owner as DraftDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.Draft>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            25 -> {
                val owner = owner as SettingDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Collection<app.entity.Setting>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertCollection(connection, arg)
            }
            26 -> {
                val owner = owner as SettingDao
                val arg = argument as Version
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertOne(connection, arg)
            }
            27 -> {
                val owner = owner as SettingDao
                @Suppress("UNCHECKED_CAST")
                val arg = argument as Array<out Version>
                val connection = p1 as SQLiteConnection
                return owner.insertAdapter.insertArray(connection, arg)
            }
            28 -> {
                val owner = owner as Qa.m_2
                val arg = argument as Qa.Y_2
                // This is a match test, not a database call: p1's a field supplies the entry being
                // compared.
                val pair = p1 as Ga.a_2
                val entry = pair.a
                // True only when the entry's a equals owner.a and F5.f_2.S accepts the entry
                // together with arg. Because && short-circuits, S is never called when the a
                // values differ.
                return entry.a == owner.a && F5.f_2.S(entry, arg)
            }
            else -> {
                // Fallback for any caseIndex outside 0 to 28, negatives included. Here owner is a
                // Comment, argument a List<Long> and p1 a ktor ParametersBuilder.
                val owner = owner as Comment
                @Suppress("UNCHECKED_CAST")
                val arg = argument as List<Long>
                val parametersBuilder = p1 as ParametersBuilder
                val json = SerialModules.json
                // Encoded with the shared SerialModules.json instance, so that instance's settings
                // decide the JSON text that becomes the single comment value.
                val __this = json.encodeToString(Comment.serializer(), owner)
                parametersBuilder.append("comment", __this)
                // The id list becomes a JSON array string; with default formatting, listOf(3L, 7L)
                // encodes as [3,7]. It is appended after comment.
                val __this_copy = json.encodeToString(ListSerializer(Long.serializer()), arg)
                parametersBuilder.append("targetIds", __this_copy)
                val __this_copy_copy = Unit
                return __this_copy_copy
            }
        }
    }
}
