/*
 * Binds one entity into a prepared INSERT for one of five tables chosen by mode: 0 users, 1
 * user_relations, 2 user_revenues, 3 user_session_ids, and any other value versions. l supplies
 * the INSERT text for the mode and i fills its positional placeholders from the entity, so the two
 * must agree on column order and count. The mode is fixed at construction, so one instance serves
 * only one table.
 */
package app.content

import androidx.sqlite.SQLiteStatement
import app.entity.UserRelation
import app.entity.UserRevenue
import app.entity.UserSessionId
import app.entity.UserSimple
import app.entity.Version

class EntityInsertAdapter(val mode: Int) : W9.k<Any>() {

    // Adapter for the `versions` table.
    constructor(versionQueries: VersionQueries) : this(4)

    /**
     * Each branch casts the entity to its mode's type, so a mismatched entity throws
     * ClassCastException before anything is bound; indexes are 1-based and follow the ? order in
     * l.
     */
    override fun i(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (mode) {
            0 -> {
                val user = entity as UserSimple
                statement.bindLong(1, user.id)
                statement.bindText(2, user.nickname)
                val avatar = user.avatar
                // A null avatar is bound as SQL NULL rather than as text; every other nullable
                // field below follows the same pattern.
                if (avatar == null) statement.bindNull(3) else statement.bindText(3, avatar)
                statement.bindLong(4, user.nicknameState.toLong())
                statement.bindLong(5, user.avatarState.toLong())
                statement.bindLong(6, user.state.toLong())
            }
            1 -> {
                val relation = entity as UserRelation
                statement.bindLong(1, relation.id)
                statement.bindLong(2, relation.fromUserId)
                statement.bindLong(3, relation.toUserId)
                statement.bindLong(4, relation.follow.toLong())
                statement.d(relation.score, 5)
                // Placeholder 6 takes creationTime, although l names that column creation_time_f;
                // positions, not names, link the two.
                statement.bindLong(6, relation.creationTime)
                val updateTime = relation.updateTime
                if (updateTime == null) statement.bindNull(7) else statement.bindLong(7, updateTime)
            }
            2 -> {
                val revenue = entity as UserRevenue
                statement.bindLong(1, revenue.id)
                statement.bindLong(2, revenue.userId)
                statement.bindLong(3, revenue.type.toLong())
                val relativeId = revenue.relativeId
                if (relativeId == null) statement.bindNull(4) else statement.bindLong(4, relativeId)
                statement.bindLong(5, revenue.amount)
                statement.bindLong(6, revenue.createTime)
                statement.bindLong(7, revenue.state.toLong())
            }
            3 -> {
                // This table has no id column: userId is the first of 14 placeholders, and the
                // four nullable state fields are converted with toLong or bound as NULL.
                val sessionIds = entity as UserSessionId
                statement.bindLong(1, sessionIds.userId)
                statement.bindLong(2, sessionIds.nicknameSessionId)
                val nicknameState = sessionIds.nicknameSessionIdState
                if (nicknameState == null) statement.bindNull(3) else statement.bindLong(3, nicknameState.toLong())
                statement.bindLong(4, sessionIds.avatarSessionId)
                val avatarState = sessionIds.avatarSessionIdState
                if (avatarState == null) statement.bindNull(5) else statement.bindLong(5, avatarState.toLong())
                statement.bindLong(6, sessionIds.introSessionId)
                val introState = sessionIds.introSessionIdState
                if (introState == null) statement.bindNull(7) else statement.bindLong(7, introState.toLong())
                statement.bindLong(8, sessionIds.voiceSessionId)
                val voiceState = sessionIds.voiceSessionIdState
                if (voiceState == null) statement.bindNull(9) else statement.bindLong(9, voiceState.toLong())
                statement.bindLong(10, sessionIds.commentPrivilegeSessionId)
                statement.bindLong(11, sessionIds.publishPrivilegeSessionId)
                statement.bindLong(12, sessionIds.rewardPrivilegeSessionId)
                statement.bindLong(13, sessionIds.livePrivilegeSessionId)
                statement.bindLong(14, sessionIds.stateSessionId)
            }
            else -> {
                val version = entity as Version
                statement.bindLong(1, version.id)
                val adminId = version.adminId
                if (adminId == null) statement.bindNull(2) else statement.bindLong(2, adminId)
                // product is stored as the text returned by VersionQueries.productToString.
                statement.bindText(3, VersionQueries.productToString(version.product))
                statement.bindText(4, version.latest)
                statement.bindText(5, version.min)
                statement.bindText(6, version.latestDes)
                statement.bindText(7, version.minDes)
                statement.bindLong(8, version.createTime)
                val updateTime = version.updateTime
                if (updateTime == null) statement.bindNull(9) else statement.bindLong(9, updateTime)
                statement.bindLong(10, version.state.toLong())
            }
        }
    }

    /**
     * Each column list has exactly as many ? marks as i binds for that mode, e.g. 7 for
     * user_relations and 10 for versions, so adding a column means changing both methods.
     */
    override fun l(): String =
        when (mode) {
            0 -> "INSERT INTO `users` (`id`,`nickname`,`avatar`,`nicknameState`,`avatarState`,`state`) VALUES (?,?,?,?,?,?)"
            1 -> "INSERT INTO `user_relations` (`id`,`fromUserId`,`toUserId`,`follow`,`score`,`creation_time_f`,`updateTime`) VALUES (?,?,?,?,?,?,?)"
            2 -> "INSERT INTO `user_revenues` (`id`,`userId`,`type`,`relativeId`,`amount`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?)"
            // The 14 columns here map one-to-one onto placeholders 1 through 14 as bound in i.
            3 ->
                "INSERT INTO `user_session_ids` " +
                    "(`userId`,`nicknameSessionId`,`nicknameSessionIdState`,`avatarSessionId`," +
                    "`avatarSessionIdState`,`introSessionId`,`introSessionIdState`," +
                    "`voiceSessionId`,`voiceSessionIdState`," +
                    "`commentPrivilegeSessionId`,`publishPrivilegeSessionId`,`rewardPrivilegeSessionId`," +
                    "`livePrivilegeSessionId`,`stateSessionId`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `versions` (`id`,`adminId`,`product`,`latest`,`min`,`latestDes`,`minDes`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }
}
