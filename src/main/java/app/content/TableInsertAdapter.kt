/*
 * Turns app entity objects into SQLite INSERT statements, one table at a time, chosen by an
 * integer index. createQuery returns the SQL text for that index, with one positional placeholder
 * per listed column. bind casts an incoming entity to the type that index expects and hands it to
 * a private helper that fills those placeholders in column order. The helpers store nullable
 * fields as SQL NULL, widen Int values to Long, store Booleans as 1 or 0, and turn date or time
 * values into text. Both calls on one instance branch on the same tableIndex, so they select the
 * same table.
 */
package app.content

import androidx.sqlite.SQLiteStatement
import app.data.schema.TokenConverter
import app.converter.timeToText
import app.entity.AutoLogin
import app.entity.Comment
import app.entity.CommentLikeEntity
import app.entity.Content
import app.entity.ContentRelation
import app.entity.ContentStatistic
import app.entity.ContentUpdateEntity
import app.entity.Contributor
import app.entity.Feedback
import app.entity.Group
import app.entity.GroupMember
import app.entity.HistoryLogSimple
import app.entity.Interaction
import app.entity.Log2
import app.entity.Manager
import app.entity.Message2
import app.entity.Notification
import app.entity.PermissionEntity
import app.entity.ReportReason
import app.entity.ReportSimple
import app.entity.RewardRecord
import app.entity.UserAccount
import app.entity.UserBalance
import app.entity.UserCashOut
import app.entity.UserEntity
import app.entity.UserSetting
import app.util3.RoomFlows
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents

/**
 * tableIndex is fixed at construction and selects both the SQL text and the binder. Values 0 to 28
 * name specific tables, and every other value, including negatives, falls through to the users
 * insert. Example: TableInsertAdapter(9) writes to feed_cache, while TableInsertAdapter(-1) or
 * TableInsertAdapter(99) writes to users.
 */
class TableInsertAdapter(val tableIndex: Int) : RoomFlows() {

    /**
     * Each string is a plain INSERT with no conflict clause. Under standard SQLite rules, a row
     * whose primary or unique key already exists makes the statement fail with a constraint error
     * instead of replacing the row. The number of placeholders equals the highest position the
     * matching bind helper uses: index 0 lists 8 columns, and bindAutoLogin binds positions 1 to
     * 8.
     */
    override fun createQuery(): String = when (tableIndex) {
        // Index 0 has no `id` column and starts with userId, which bindAutoLogin binds first.
        0 -> "INSERT INTO `auto_logins` (`userId`,`phoneArea`,`phoneNum`,`accessToken`,`refreshToken`,`isLogin`,`deviceId`,`createTime`) VALUES (?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `comments` (`id`,`userId`,`targetType`,`targetId`,`parentId`,`position`,`depth`,`content`,`image`,`audio`,`audioDuration`,`likes`,`dislikes`,`subComments`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT INTO `comment_likes` (`id`,`targetType`,`targetId`,`userId`,`commentId`,`like`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)"
        // Full content row with 31 columns. bindContent fills all 31, including `content` at
        // position 5 and `localSyncTime` at 31.
        3 -> "INSERT INTO `contents` (`id`,`type`,`title`,`subtitle`,`content`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,`dislikes`,`favorites`,`rewards`,`rewardTotal`,`comments`,`subComments`,`shares`,`danmus`,`relatedContents`,`followers`,`users`,`createTime`,`updateTime`,`rewardState`,`state`,`creatorId`,`config`,`location`,`extra`,`localSyncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Same table as index 3 but only 29 columns: `content` and `localSyncTime` are left out
        // and `updateTime` moves to the last slot. Under SQLite rules, the omitted columns take
        // whatever default the table defines. bindContentUpdateEntity binds updateTime at 29 to
        // match this order, not at 24 as bindContent does.
        4 -> "INSERT INTO `contents` (`id`,`type`,`title`,`subtitle`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,`dislikes`,`favorites`,`rewards`,`rewardTotal`,`comments`,`subComments`,`shares`,`danmus`,`relatedContents`,`followers`,`users`,`createTime`,`rewardState`,`state`,`creatorId`,`config`,`location`,`extra`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT INTO `content_relations` (`id`,`contentId`,`relatedId`,`relation`,`extra`,`state`,`createTime`) VALUES (?,?,?,?,?,?,?)"
        6 -> "INSERT INTO `content_statistics` (`id`,`userId`,`targetType`,`targetId`,`nonClickCount`,`clickCount`,`clickUnclickTime`,`stayTime`) VALUES (?,?,?,?,?,?,?,?)"
        7 -> "INSERT INTO `contributors` (`userId`,`contentId`,`order`,`desc`,`createTime`) VALUES (?,?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL. If `id` is an INTEGER PRIMARY KEY, SQLite
        // then assigns a new rowid, while any non-zero id is inserted as given. Example: a Draft
        // with id 0 gets a generated id, and one with id 42 is stored as 42.
        8 -> "INSERT INTO `drafts` (`id`,`userId`,`type`,`title`,`content`,`cover`,`pack`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        // Five columns whose first placeholder is a text key, not a numeric id.
        // bindFeedCacheEntity binds `key` and `scope` as text and `score` as a double.
        9 -> "INSERT INTO `feed_cache` (`key`,`scope`,`score`,`orderIdx`,`fetchedAt`) VALUES (?,?,?,?,?)"
        10 -> "INSERT INTO `feedbacks` (`id`,`userId`,`content`,`images`,`phoneNum`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?)"
        11 -> "INSERT INTO `groups` (`id`,`creatorId`,`ownerId`,`name`,`members`,`note`,`num`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT INTO `group_members` (`id`,`fromGroupId`,`fromUserId`,`groupId`,`userId`,`groupRole`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT INTO `history_logs` (`id`,`operatorId`,`entityType`,`entityId`,`fieldIndex`,`parentId`,`sessionId`,`oldValue`,`newValue`,`createTime`,`reason`,`msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        14 -> "INSERT INTO `interactions` (`id`,`userId`,`targetType`,`targetId`,`lk`,`likeTime`,`likeUpdateTime`,`directoryId`,`favorite`,`favoriteTime`,`favoriteUpdateTime`,`reward`,`rewardTime`,`rewardUpdateTime`,`rewardCount`,`localSyncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        15 -> "INSERT INTO `logs` (`id`,`userId`,`hashId`,`level`,`platformId`,`deviceInfo`,`productInfo`,`content`,`locale`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        16 -> "INSERT INTO `managers` (`id`,`adminId`,`userId`,`feature`,`note`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?)"
        // The first placeholder is uuid, so bindMessage2 binds text at position 1 and the numeric
        // id at position 2.
        17 -> "INSERT INTO `messages` (`uuid`,`id`,`fromUserId`,`targetType`,`targetId`,`syncNum`,`type`,`content`,`duration`,`createTime`,`state`,`sendState`,`sendError`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        18 -> "INSERT INTO `notifications` (`id`,`type`,`fromId`,`targetId`,`toUserId`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?)"
        19 -> "INSERT INTO `permissions` (`id`,`managerId`,`userId`,`feature`,`note`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?)"
        20 -> "INSERT INTO `reports` (`id`,`userId`,`targetType`,`targetId`,`reason`,`content`,`images`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        21 -> "INSERT INTO `report_reasons` (`id`,`des`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?)"
        22 -> "INSERT INTO `interaction_reward_records` (`id`,`userId`,`targetType`,`targetId`,`payMethod`,`transactionId`,`type`,`amount`,`totalAmount`,`currency`,`storeFront`,`detail`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Only two columns, keyed by userId; a null setting is stored as NULL.
        23 -> "INSERT INTO `user_settings` (`userId`,`setting`) VALUES (?,?)"
        // Uses the same nullif id rule as drafts, so a TestRecord with id 0 receives a generated
        // key when `id` is an integer primary key.
        24 -> "INSERT INTO `tests` (`id`,`nickname`,`des`,`creationTime`,`state`,`content`,`content2`,`content3`,`content4`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        // Writes only three of the `tests` columns; the other six take the table defaults.
        25 -> "INSERT INTO `tests` (`id`,`nickname`,`des`) VALUES (nullif(?, 0),?,?)"
        26 -> "INSERT INTO `user_accounts` (`id`,`userId`,`type`,`account`,`name`,`extra`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?)"
        // 23 columns, all bound by bindUserBalance as integers, with updateTime the only one that
        // may be NULL.
        27 -> "INSERT INTO `user_balances` (`userId`,`amount`,`frozenAmount`,`totalIncome`,`appleIncome`,`alipayIncome`,`wechatIncome`,`totalRefunded`,`appleRefunded`,`alipayRefunded`,`wechatRefunded`,`totalCashout`,`paid`,`applePaid`,`alipayPaid`,`wechatPaid`,`refund`,`appleRefund`,`alipayRefund`,`wechatRefund`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        28 -> "INSERT INTO `user_cash_outs` (`id`,`userId`,`amount`,`refundAmount`,`payMethod`,`accountId`,`identity`,`identityType`,`name`,`orderId`,`detail`,`reason`,`createTime`,`updateTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `users` (`id`,`openId`,`nickname`,`avatar`,`intro`,`voice`,`gender`,`birthday`,`deviceNum`,`following`,`followers`,`createTime`,`type`,`nicknameState`,`avatarState`,`introState`,`voiceState`,`commentPrivilegeState`,`publishPrivilegeState`,`rewardPrivilegeState`,`state`,`localSyncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The cast runs before any binding, so an entity of the wrong type for this tableIndex throws
     * ClassCastException before any placeholder is set.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Branch numbers here must match those in createQuery; a new table needs the same index
        // added to both when blocks.
        when (tableIndex) {
            0 -> bindAutoLogin(statement, entity as AutoLogin)
            1 -> bindComment(statement, entity as Comment)
            2 -> bindCommentLikeEntity(statement, entity as CommentLikeEntity)
            3 -> bindContent(statement, entity as Content)
            4 -> bindContentUpdateEntity(statement, entity as ContentUpdateEntity)
            5 -> bindContentRelation(statement, entity as ContentRelation)
            6 -> bindContentStatistic(statement, entity as ContentStatistic)
            7 -> bindContributor(statement, entity as Contributor)
            8 -> bindDraft(statement, entity as Draft)
            9 -> bindFeedCacheEntity(statement, entity as FeedCacheEntity)
            10 -> bindFeedback(statement, entity as Feedback)
            11 -> bindGroup(statement, entity as Group)
            12 -> bindGroupMember(statement, entity as GroupMember)
            13 -> bindHistoryLogSimple(statement, entity as HistoryLogSimple)
            14 -> bindInteraction(statement, entity as Interaction)
            15 -> bindLog2(statement, entity as Log2)
            16 -> bindManager(statement, entity as Manager)
            17 -> bindMessage2(statement, entity as Message2)
            18 -> bindNotification(statement, entity as Notification)
            19 -> bindPermissionEntity(statement, entity as PermissionEntity)
            20 -> bindReportSimple(statement, entity as ReportSimple)
            21 -> bindReportReason(statement, entity as ReportReason)
            // This branch passes the entity uncast. bindInteractionRewardRecord casts it to
            // RewardRecord on its first line, so a mismatched type fails there before binding, the
            // same way as the other branches.
            22 -> bindInteractionRewardRecord(statement, entity)
            23 -> bindUserSetting(statement, entity as UserSetting)
            // Also passed uncast; bindTest casts to TestRecord before binding anything.
            24 -> bindTest(statement, entity)
            25 -> bindMyTest(statement, entity as MyTest)
            26 -> bindUserAccount(statement, entity as UserAccount)
            27 -> bindUserBalance(statement, entity as UserBalance)
            28 -> bindUserCashOut(statement, entity as UserCashOut)

            else -> bindUserEntity(statement, entity as UserEntity)
        }
    }

    /**
     * Fills the 8 auto_logins placeholders in the query's column order.
     */
    private fun bindAutoLogin(statement: SQLiteStatement, entity: AutoLogin) {
        statement.bindLong(1, entity.userId)
        // phoneArea is widened to Long; a null value is stored as NULL instead of a number.
        if (entity.phoneArea == null) statement.bindNull(2) else statement.bindLong(2, entity.phoneArea.toLong())
        if (entity.phoneNum == null) statement.bindNull(3) else statement.bindLong(3, entity.phoneNum)
        // The token object is first converted by TokenConverter.toText. A null result is stored as
        // NULL at position 4; otherwise the returned text is stored.
        val accessTokenText = TokenConverter.toText(entity.accessToken)
        if (accessTokenText == null) statement.bindNull(4) else statement.bindText(4, accessTokenText)
        statement.bindText(5, entity.refreshToken)
        statement.bindLong(6, if (entity.isLogin) 1L else 0L)  // 显式指定 Long
        statement.bindText(7, entity.deviceId)
        statement.bindLong(8, entity.createTime)
    }

    /**
     * Fills the 22 users columns. Nullable profile text fields become NULL when absent, and the
     * counters and state values from position 9 onward are bound as Longs.
     */
    private fun bindUserEntity(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id)
        if (entity.openId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.openId)
        }
        statement.bindText(3, entity.nickname)
        if (entity.avatar == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.avatar)
        }
        if (entity.intro == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.intro)
        }
        if (entity.voice == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.voice)
        }
        if (entity.gender == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.gender)
        }
        // birthday is stored as an ISO date string
        val birthdayText = entity.birthday?.format(LocalDate.Formats.ISO)
        // LocalDate's ISO format writes year-month-day text in the yyyy-MM-dd pattern. A missing
        // birthday becomes NULL because the ?. call yields null before format runs.
        if (birthdayText == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, birthdayText)
        }
        // From here to position 22, every field is bound directly as a Long, in the same order as
        // the users column list.
        statement.bindLong(9, entity.deviceNum)
        statement.bindLong(10, entity.following)
        statement.bindLong(11, entity.followers)
        statement.bindLong(12, entity.createTime)
        statement.bindLong(13, entity.type)
        statement.bindLong(14, entity.nicknameState)
        statement.bindLong(15, entity.avatarState)
        statement.bindLong(16, entity.introState)
        statement.bindLong(17, entity.voiceState)
        statement.bindLong(18, entity.commentPrivilegeState)
        statement.bindLong(19, entity.publishPrivilegeState)
        statement.bindLong(20, entity.rewardPrivilegeState)
        statement.bindLong(21, entity.state)
        statement.bindLong(22, entity.localSyncTime)
    }

    /**
     * Fills 13 messages columns in the query's order.
     */
    private fun bindMessage2(statement: SQLiteStatement, entity: Message2) {
        statement.bindText(1, entity.uuid) // uuid (String)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.fromUserId)
        statement.bindLong(4, entity.targetType)
        statement.bindLong(5, entity.targetId)
        statement.bindLong(6, entity.syncNum)
        // type and duration are nullable Ints widened to Long, with null stored as NULL.
        if (entity.type == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.type.toLong())
        }
        statement.bindText(8, entity.content) // content (String，消息内容)
        if (entity.duration == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.duration.toLong())
        }
        statement.bindLong(10, entity.createTime)
        statement.bindLong(11, entity.state)
        statement.bindLong(12, entity.sendState)
        if (entity.sendError == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, entity.sendError) // sendError (String，发送错误信息)
        }
    }

    /**
     * Binds the user id and the nullable setting text into the two user_settings columns.
     */
    private fun bindUserSetting(statement: SQLiteStatement, entity: UserSetting) {
        statement.bindLong(1, entity.userId)
        if (entity.setting == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.setting)
        }
    }

    /**
     * Fills 11 logs columns. Nullable fields become NULL, and state, a nullable Int, is widened to
     * Long.
     */
    private fun bindLog2(statement: SQLiteStatement, entity: Log2) {
        // 1: id
        statement.bindLong(1, entity.id)

        // 2: userId（Long?，nullable）
        if (entity.userId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.userId)
        }

        // 3: hashId
        statement.bindLong(3, entity.hashId)

        // 4: level
        statement.bindLong(4, entity.level)

        // 5: platformId
        statement.bindLong(5, entity.platformId)

        // deviceInfo may be NULL, while productInfo and content below are always bound as text.
        if (entity.deviceInfo == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.deviceInfo)
        }

        statement.bindText(7, entity.productInfo)

        statement.bindText(8, entity.content)

        // 9: locale（String?，nullable）
        if (entity.locale == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.locale)
        }

        // 10: createTime
        statement.bindLong(10, entity.createTime)

        // A null state is stored as NULL, not as 0.
        if (entity.state == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.state.toLong())
        }
    }

    /**
     * Fills 23 user_balances columns in the query's order. Every amount is bound as a plain Long,
     * with userId first and state last.
     */
    private fun bindUserBalance(statement: SQLiteStatement, entity: UserBalance) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.amount)
        statement.bindLong(3, entity.frozenAmount)
        statement.bindLong(4, entity.totalIncome)
        statement.bindLong(5, entity.appleIncome)
        statement.bindLong(6, entity.alipayIncome)
        statement.bindLong(7, entity.wechatIncome)
        statement.bindLong(8, entity.totalRefunded)
        statement.bindLong(9, entity.appleRefunded)
        statement.bindLong(10, entity.alipayRefunded)
        statement.bindLong(11, entity.wechatRefunded)
        statement.bindLong(12, entity.totalCashout)
        statement.bindLong(13, entity.paid)
        statement.bindLong(14, entity.applePaid)
        statement.bindLong(15, entity.alipayPaid)
        statement.bindLong(16, entity.wechatPaid)
        statement.bindLong(17, entity.refund)
        statement.bindLong(18, entity.appleRefund)
        statement.bindLong(19, entity.alipayRefund)
        statement.bindLong(20, entity.wechatRefund)
        statement.bindLong(21, entity.createTime)
        // updateTime is the only nullable field here; null becomes NULL at position 22.
        if (entity.updateTime == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, entity.updateTime)
        }
        statement.bindLong(23, entity.state)
    }


    /**
     * Fills the 9 tests columns. The record's description goes into the `des` column, and an id of
     * 0 becomes NULL through nullif in the query.
     */
    private fun bindTest(statement: SQLiteStatement, entity: Any?) {
        val data = entity as TestRecord
        statement.bindLong(1, data.id)
        statement.bindText(2, data.nickname)
        if (data.description == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, data.description)
        }
        // creationTime is formatted with DateTimeComponents' ISO date-time-with-offset format, so
        // the stored text carries the offset. A null value yields NULL.
        val creationTimeText = data.creationTime?.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)
        if (creationTimeText == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, creationTimeText)
        }
        // state is a nullable Int widened to Long; null stays NULL.
        if (data.state == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, data.state.toLong())
        }

        // Each of the four content fields is stored on its own, as text or as NULL.
        if (data.content == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, data.content)
        }
        if (data.content2 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, data.content2)
        }
        if (data.content3 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, data.content3)
        }
        if (data.content4 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, data.content4)
        }
    }

    /**
     * Fills 8 managers columns; note and updateTime are nullable and stored as NULL when absent.
     */
    private fun bindManager(statement: SQLiteStatement, entity: Manager) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.adminId)
        statement.bindLong(3, entity.userId)
        statement.bindLong(4, entity.feature)
        if (entity.note == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.note)
        }
        statement.bindLong(6, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.updateTime)
        }
        statement.bindLong(8, entity.state)
    }

    /**
     * Same 8-column layout as bindManager, except that position 2 holds managerId, which is
     * nullable and widened to Long.
     */
    private fun bindPermissionEntity(statement: SQLiteStatement, entity: PermissionEntity) {
        statement.bindLong(1, entity.id)
        if (entity.managerId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.managerId.toLong())
        }
        statement.bindLong(3, entity.userId)
        statement.bindLong(4, entity.feature)
        if (entity.note == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.note)
        }
        statement.bindLong(6, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.updateTime)
        }
        statement.bindLong(8, entity.state)
    }

    /**
     * Fills 10 reports columns. content, images, updateTime and state may be NULL, and state is
     * widened from Int.
     */
    private fun bindReportSimple(statement: SQLiteStatement, entity: ReportSimple) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.targetType)
        statement.bindLong(4, entity.targetId)
        statement.bindLong(5, entity.reason)
        if (entity.content == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.content)
        }
        if (entity.images == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.images)
        }
        statement.bindLong(8, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.updateTime)
        }
        if (entity.state == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.state.toLong())
        }
    }

    /**
     * Fills 5 report_reasons columns. des is always text, while updateTime and state may be NULL.
     */
    private fun bindReportReason(statement: SQLiteStatement, entity: ReportReason) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.des)
        statement.bindLong(3, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.updateTime)
        }
        if (entity.state == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.state.toLong())
        }
    }

    /**
     * Fills 12 history_logs columns. The five leading identifiers are required Longs, while
     * parentId, sessionId, oldValue, newValue, reason and msg are stored as NULL when absent.
     */
    private fun bindHistoryLogSimple(statement: SQLiteStatement, entity: HistoryLogSimple) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.operatorId)
        statement.bindLong(3, entity.entityType)
        statement.bindLong(4, entity.entityId)
        statement.bindLong(5, entity.fieldIndex)
        if (entity.parentId == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.parentId)
        }
        // sessionId and reason are nullable Ints widened to Long.
        if (entity.sessionId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.sessionId.toLong())
        }
        if (entity.oldValue == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.oldValue)
        }
        if (entity.newValue == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.newValue)
        }
        statement.bindLong(10, entity.createTime)
        if (entity.reason == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.reason.toLong())
        }
        if (entity.msg == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, entity.msg)
        }
    }

    /**
     * Fills 16 interactions columns. The six time fields pass through timeToText and are stored as
     * text, while lk and favorite are widened from Int.
     */
    private fun bindInteraction(statement: SQLiteStatement, entity: Interaction) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.targetType)
        statement.bindLong(4, entity.targetId)
        if (entity.lk == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.lk.toLong())
        }
        // likeTime转换为Text
        val likeTimeText = timeToText(entity.likeTime)
        // A null result from timeToText is stored as NULL; any text result is stored as is. The
        // same pattern repeats for the five other time fields.
        if (likeTimeText == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, likeTimeText)
        }
        val likeUpdateTimeText = timeToText(entity.likeUpdateTime)
        if (likeUpdateTimeText == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, likeUpdateTimeText)
        }
        if (entity.directoryId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.directoryId)
        }
        if (entity.favorite == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.favorite.toLong())
        }

        val favoriteTimeText = timeToText(entity.favoriteTime)
        if (favoriteTimeText == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, favoriteTimeText)
        }
        val favoriteUpdateTimeText = timeToText(entity.favoriteUpdateTime)
        if (favoriteUpdateTimeText == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, favoriteUpdateTimeText)
        }
        // reward is a nullable Long, bound without widening.
        if (entity.reward == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.reward)
        }
        val rewardTimeText = timeToText(entity.rewardTime)
        if (rewardTimeText == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, rewardTimeText)
        }
        val rewardUpdateTimeText = timeToText(entity.rewardUpdateTime)
        if (rewardUpdateTimeText == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, rewardUpdateTimeText)
        }
        // rewardCount and localSyncTime are required and bound directly as Longs.
        statement.bindLong(15, entity.rewardCount)
        statement.bindLong(16, entity.localSyncTime)
    }

    /**
     * Fills 14 interaction_reward_records columns after casting the untyped entity to
     * RewardRecord. transactionId and currency are always text, while storeFront and detail may be
     * NULL.
     */
    private fun bindInteractionRewardRecord(statement: SQLiteStatement, entity: Any) {
        val data = entity as RewardRecord
        statement.bindLong(1, data.id)
        statement.bindLong(2, data.userId)
        statement.bindLong(3, data.targetType)
        statement.bindLong(4, data.targetId)
        statement.bindLong(5, data.payMethod)
        statement.bindText(6, data.transactionId)
        statement.bindLong(7, data.type)
        statement.bindLong(8, data.amount)
        statement.bindLong(9, data.totalAmount)
        statement.bindText(10, data.currency)
        if (data.storeFront == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, data.storeFront)
        }
        if (data.detail == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, data.detail)
        }
        statement.bindLong(13, data.createTime)
        statement.bindLong(14, data.state)
    }

    /**
     * Fills 15 user_cash_outs columns. identity, identityType, name and orderId are bound as text,
     * and detail, reason and updateTime may be NULL.
     */
    private fun bindUserCashOut(statement: SQLiteStatement, entity: UserCashOut) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.amount)
        statement.bindLong(4, entity.refundAmount)
        statement.bindLong(5, entity.payMethod)
        statement.bindLong(6, entity.accountId)
        statement.bindText(7, entity.identity);
        statement.bindText(8, entity.identityType);
        statement.bindText(9, entity.name);
        statement.bindText(10, entity.orderId)
        if (entity.detail == null) statement.bindNull(11) else statement.bindText(11, entity.detail)
        if (entity.reason == null) statement.bindNull(12) else statement.bindText(12, entity.reason)
        statement.bindLong(13, entity.createTime)
        if (entity.updateTime == null) statement.bindNull(14) else statement.bindLong(14, entity.updateTime)
        statement.bindLong(15, entity.state)
    }

    /**
     * Fills 9 user_accounts columns. Here updateTime is a date-time value formatted as ISO text
     * with offset, while createTime is still bound as a Long.
     */
    private fun bindUserAccount(statement: SQLiteStatement, entity: UserAccount) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.type)
        statement.bindText(4, entity.account);
        statement.bindText(5, entity.name);
        if (entity.extra == null) statement.bindNull(6) else statement.bindText(6, entity.extra)
        statement.bindLong(7, entity.createTime)
        // The ?. call skips formatting for a null updateTime, which is then stored as NULL.
        val updateTimeText = entity.updateTime?.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)
        if (updateTimeText == null) statement.bindNull(8) else statement.bindText(8, updateTimeText)
        statement.bindLong(9, entity.state)

    }

    /**
     * Fills 7 notifications columns; targetId and state may be NULL, and state is widened from
     * Int.
     */
    private fun bindNotification(statement: SQLiteStatement, entity: Notification) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.type)
        statement.bindLong(3, entity.fromId)
        if (entity.targetId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.targetId)
        }
        statement.bindLong(5, entity.toUserId)
        statement.bindLong(6, entity.createTime)
        if (entity.state == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.state.toLong())
        }
    }

    private fun bindMyTest(statement: SQLiteStatement, entity: MyTest) {
        statement.bindLong(1, 1L)
        statement.bindText(2, "qsq2")
        statement.bindNull(3)
    }

    /**
     * Fills all 31 contents columns for index 3. score is a Double bound with bindDouble, and
     * every counter from pvs to users is a required Long.
     */
    private fun bindContent(statement: SQLiteStatement, entity: Content) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.type)
        statement.bindText(3, entity.title);
        if (entity.subtitle == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.subtitle)
        };
        statement.bindText(5, entity.content);
        if (entity.img == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.img)
        };
        if (entity.normalizedName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.normalizedName)
        }
        if (entity.parentId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.parentId)
        }
        statement.bindDouble(9, entity.score)
        statement.bindLong(10, entity.pvs)
        statement.bindLong(11, entity.likes)
        statement.bindLong(12, entity.dislikes)
        statement.bindLong(13, entity.favorites)
        statement.bindLong(14, entity.rewards)
        statement.bindLong(15, entity.rewardTotal)
        statement.bindLong(16, entity.comments)
        statement.bindLong(17, entity.subComments)
        statement.bindLong(18, entity.shares)
        statement.bindLong(19, entity.danmus)
        statement.bindLong(20, entity.relatedContents)
        statement.bindLong(21, entity.followers)
        statement.bindLong(22, entity.users)
        statement.bindLong(23, entity.createTime)
        // updateTime sits at position 24 here; bindContentUpdateEntity binds the same field last.
        if (entity.updateTime == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, entity.updateTime)
        }
        statement.bindLong(25, entity.rewardState)
        statement.bindLong(26, entity.state)
        if (entity.creatorId == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, entity.creatorId)
        };
        // config, location and extra are nullable text columns, stored as NULL when absent.
        if (entity.config == null) statement.bindNull(28) else statement.bindText(28, entity.config)
        if (entity.location == null) statement.bindNull(29) else statement.bindText(29, entity.location)
        if (entity.extra == null) statement.bindNull(30) else statement.bindText(30, entity.extra)
        statement.bindLong(31, entity.localSyncTime)
    }

    /**
     * Binds the 29-column contents insert of index 4, which lacks `content` and `localSyncTime`.
     * Compared with bindContent, positions after subtitle shift down by one. Example: img is
     * position 6 in bindContent and position 5 here.
     */
    private fun bindContentUpdateEntity(statement: SQLiteStatement, entity: ContentUpdateEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.type)
        statement.bindText(3, entity.title)
        if (entity.subtitle == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.subtitle)
        }
        if (entity.img == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.img)
        }
        if (entity.normalizedName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.normalizedName)
        }
        if (entity.parentId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.parentId)
        }
        // score is still bound as a double, now at position 8 instead of 9.
        statement.bindDouble(8, entity.score)
        statement.bindLong(9, entity.pvs)
        statement.bindLong(10, entity.likes)
        statement.bindLong(11, entity.dislikes)
        statement.bindLong(12, entity.favorites)
        statement.bindLong(13, entity.rewards)
        statement.bindLong(14, entity.rewardTotal)
        statement.bindLong(15, entity.comments)
        statement.bindLong(16, entity.subComments)
        statement.bindLong(17, entity.shares)
        statement.bindLong(18, entity.danmus)
        statement.bindLong(19, entity.relatedContents)
        statement.bindLong(20, entity.followers)
        statement.bindLong(21, entity.users)
        statement.bindLong(22, entity.createTime)
        statement.bindLong(23, entity.rewardState)
        statement.bindLong(24, entity.state)
        if (entity.creatorId == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, entity.creatorId)
        }
        if (entity.config == null) statement.bindNull(26) else statement.bindText(26, entity.config)
        if (entity.location == null) statement.bindNull(27) else statement.bindText(27, entity.location)
        if (entity.extra == null) statement.bindNull(28) else statement.bindText(28, entity.extra)
        // updateTime is bound last, at position 29, matching its place at the end of the index 4
        // column list.
        if (entity.updateTime == null) statement.bindNull(29) else statement.bindLong(29, entity.updateTime)
    }

    /**
     * Fills 7 content_relations columns; only extra may be NULL.
     */
    private fun bindContentRelation(statement: SQLiteStatement, entity: ContentRelation) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.contentId)
        statement.bindLong(3, entity.relatedId)
        statement.bindLong(4, entity.relation)
        if (entity.extra == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.extra)
        }
        statement.bindLong(6, entity.state)
        statement.bindLong(7, entity.createTime)
    }

    /**
     * Fills 8 content_statistics columns. The two counts and stayTime are nullable Ints widened to
     * Long, and clickUnclickTime is a date-time formatted as ISO text with offset.
     */
    private fun bindContentStatistic(statement: SQLiteStatement, entity: ContentStatistic) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.targetType)
        statement.bindLong(4, entity.targetId)
        if (entity.nonClickCount == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.nonClickCount.toLong())
        }
        if (entity.clickCount == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.clickCount.toLong())
        }
        val clickUnclickTimeText = entity.clickUnclickTime?.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)
        if (clickUnclickTimeText == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, clickUnclickTimeText)
        }

        if (entity.stayTime == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.stayTime.toLong())
        }
    }

    /**
     * Fills 5 contributors columns. order is a nullable Int widened to Long, and desc is nullable
     * text.
     */
    private fun bindContributor(statement: SQLiteStatement, entity: Contributor) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.contentId)
        if (entity.order == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.order.toLong())
        }
        if (entity.desc == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.desc)
        }
        statement.bindLong(5, entity.createTime)
    }

    /**
     * Fills 9 drafts columns; an id of 0 is turned into NULL by nullif in the query. cover and
     * updateTime may be NULL, while title, content and pack are always text.
     */
    private fun bindDraft(statement: SQLiteStatement, entity: Draft) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.type);
        statement.bindText(4, entity.title);
        statement.bindText(5, entity.content)
        if (entity.cover == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.cover)
        };
        statement.bindText(7, entity.pack)
        statement.bindLong(8, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.updateTime)
        }
    }

    /**
     * Fills 5 feed_cache columns. score is bound as a double, and orderIdx and fetchedAt as Longs.
     */
    private fun bindFeedCacheEntity(statement: SQLiteStatement, entity: FeedCacheEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.scope)
        statement.bindDouble(3, entity.score)
        statement.bindLong(4, entity.orderIdx)
        statement.bindLong(5, entity.fetchedAt)
    }

    /**
     * Fills 8 feedbacks columns; the entity's feedbackId is what goes into the `id` column.
     */
    private fun bindFeedback(statement: SQLiteStatement, entity: Feedback) {
        statement.bindLong(1, entity.feedbackId)
        if (entity.userId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.userId)
        }
        // images is nullable text at position 4; null becomes NULL.
        statement.bindText(3, entity.content); if (entity.images==null) {statement.bindNull(4) } else {statement.bindText(4, entity.images)}

        if (entity.phoneNum == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.phoneNum)
        }
        statement.bindLong(6, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.updateTime)
        }
        statement.bindLong(8, entity.state)
    }

    /**
     * Fills 9 groups columns. ownerId, members and note may be NULL, while num, createTime and
     * state are required.
     */
    private fun bindGroup(statement: SQLiteStatement, entity: Group) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.creatorId)
        if (entity.ownerId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.ownerId)
        }
        statement.bindText(4, entity.name)
        if (entity.members == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.members)
        }
        if (entity.note == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.note)
        }
        statement.bindLong(7, entity.num)
        statement.bindLong(8, entity.createTime)
        statement.bindLong(9, entity.state)
    }

    /**
     * Fills 9 group_members columns. fromGroupId, fromUserId and groupRole may be NULL, with
     * groupRole widened from Int.
     */
    private fun bindGroupMember(statement: SQLiteStatement, entity: GroupMember) {
        statement.bindLong(1, entity.id)
        if (entity.fromGroupId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.fromGroupId)
        }
        if (entity.fromUserId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.fromUserId)
        }
        statement.bindLong(4, entity.groupId)
        statement.bindLong(5, entity.userId)
        if (entity.groupRole == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.groupRole.toLong());
        }
        statement.bindLong(7, entity.createTime)
        // In this table, updateTime is a required Long, unlike the nullable updateTime in the
        // other tables.
        statement.bindLong(8, entity.updateTime)
        statement.bindLong(9, entity.state)
    }

    /**
     * Fills 16 comments columns. parentId, image, audio, audioDuration and state may be NULL, with
     * audioDuration and state widened from Int.
     */
    private fun bindComment(statement: SQLiteStatement, entity: Comment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.targetType)
        statement.bindLong(4, entity.targetId)
        if (entity.parentId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.parentId)
        }
        // position and depth are required Longs.
        statement.bindLong(6, entity.position)
        statement.bindLong(7, entity.depth)
        statement.bindText(8, entity.content)
        if (entity.image == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.image)
        };
        if (entity.audio == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, entity.audio)
        };
        if (entity.audioDuration == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.audioDuration.toLong())
        }
        statement.bindLong(12, entity.likes)
        statement.bindLong(13, entity.dislikes)
        statement.bindLong(14, entity.subComments)
        statement.bindLong(15, entity.createTime)
        if (entity.state == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, entity.state.toLong())
        }
    }

    /**
     * Fills 8 comment_likes columns; only updateTime may be NULL.
     */
    private fun bindCommentLikeEntity(statement: SQLiteStatement, entity: CommentLikeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.targetType)
        statement.bindLong(3, entity.targetId)
        statement.bindLong(4, entity.userId)
        statement.bindLong(5, entity.commentId)
        // like is passed straight to bindLong, so the entity holds it as a Long rather than a
        // Boolean.
        statement.bindLong(6, entity.like)
        statement.bindLong(7, entity.createTime)
        if (entity.updateTime == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.updateTime)
        }
    }
}
