/*
 * Builds and fills prepared UPDATE statements for the app's Room tables, one table per integer
 * selector passed to the constructor. createQuery returns the SQL text for that selector. bind
 * casts the entity to the class that belongs to the selector and writes each property to the
 * 1-based placeholder its column holds in that text, then writes the key value or values again for
 * the WHERE clause. The two methods share only the constructor value, so for one instance the
 * query and the binding routine always belong together. Nullable properties become SQL NULL,
 * booleans become 1 or 0, and Instant and LocalDate values are stored as formatted text.
 */
package app.content

import android.support.v4.media.session.c_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.data.schema.TokenConverter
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
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents

/**
 * The selector `value` picks the table. Values 0 through 28 each select one fixed statement, and
 * any other Int, negative or above 28, falls through to the users update in both methods. The type
 * parameter is Any, so the compiler cannot check that the entity handed to bind matches the
 * selector. A mismatch shows up only at run time, as a ClassCastException from the cast at the top
 * of each bind branch.
 */
public class EntityUpdateAdapter(private val `value`: Int) : EntityDeleteOrUpdateAdapter<Any>()  {
    /**
     * Returns one constant UPDATE per selector. The SET part lists every mapped column as a ?
     * placeholder, and the WHERE part names the key column or columns as more placeholders. The
     * count and order of these ? marks is the contract bind must follow, because the n-th ? is
     * index n. Example for selector 0: eight SET columns take indexes 1 to 8, and the WHERE userId
     * takes 9. Table and column names are wrapped in backticks, so names that are SQL keywords,
     * such as `order`, `desc`, `like` and `key`, parse as identifiers.
     */
    override fun createQuery(): String {
        // Every branch returns. To add a table, add a branch here and a branch in bind under the
        // same number, with the placeholders in the same order.
        when (this.`value`) {
            0 -> return "UPDATE `auto_logins` SET `userId` = ?,`phoneArea` = ?,`phoneNum` = ?,`accessToken` = ?,`refreshToken` = ?,`isLogin` = ?,`deviceId` = ?,`createTime` = ? WHERE `userId` = ?"
            1 -> return "UPDATE `comments` SET `id` = ?,`userId` = ?,`targetType` = ?,`targetId` = ?,`parentId` = ?,`position` = ?,`depth` = ?,`content` = ?,`image` = ?,`audio` = ?,`audioDuration` = ?,`likes` = ?,`dislikes` = ?,`subComments` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
            2 -> return "UPDATE `comment_likes` SET `id` = ?,`targetType` = ?,`targetId` = ?,`userId` = ?,`commentId` = ?,`like` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?"
            // Full contents update with 31 SET columns. content is at 5 and localSyncTime is last
            // at 31, so the id key is placeholder 32.
            3 -> return "UPDATE `contents` SET `id` = ?,`type` = ?,`title` = ?,`subtitle` = ?,`content` = ?,`img` = ?,`normalizedName` = ?,`parentId` = ?,`score` = ?,`pvs` = ?,`likes` = ?,`dislikes` = ?,`favorites` = ?,`rewards` = ?,`rewardTotal` = ?,`comments` = ?,`subComments` = ?,`shares` = ?,`danmus` = ?,`relatedContents` = ?,`followers` = ?,`users` = ?,`createTime` = ?,`updateTime` = ?,`rewardState` = ?,`state` = ?,`creatorId` = ?,`config` = ?,`location` = ?,`extra` = ?,`localSyncTime` = ? WHERE `id` = ?"
            // Second contents update, selector 4. It leaves out content and localSyncTime, so rows
            // written through it keep their stored values in those two columns. It also moves
            // updateTime to the end of SET. That gives 29 SET columns and the id key at 30, and
            // bind case 4 must follow this order one for one.
            4 -> return "UPDATE `contents` SET `id` = ?,`type` = ?,`title` = ?,`subtitle` = ?,`img` = ?,`normalizedName` = ?,`parentId` = ?,`score` = ?,`pvs` = ?,`likes` = ?,`dislikes` = ?,`favorites` = ?,`rewards` = ?,`rewardTotal` = ?,`comments` = ?,`subComments` = ?,`shares` = ?,`danmus` = ?,`relatedContents` = ?,`followers` = ?,`users` = ?,`createTime` = ?,`rewardState` = ?,`state` = ?,`creatorId` = ?,`config` = ?,`location` = ?,`extra` = ?,`updateTime` = ? WHERE `id` = ?"
            5 -> return "UPDATE `content_relations` SET `id` = ?,`contentId` = ?,`relatedId` = ?,`relation` = ?,`extra` = ?,`state` = ?,`createTime` = ? WHERE `id` = ?"
            6 -> return "UPDATE `content_statistics` SET `id` = ?,`userId` = ?,`targetType` = ?,`targetId` = ?,`nonClickCount` = ?,`clickCount` = ?,`clickUnclickTime` = ?,`stayTime` = ? WHERE `id` = ?"
            // The row is found by both userId and contentId. The WHERE therefore takes two
            // placeholders, 6 and 7, after the five SET columns, in the order userId then
            // contentId.
            7 -> return "UPDATE `contributors` SET `userId` = ?,`contentId` = ?,`order` = ?,`desc` = ?,`createTime` = ? WHERE `userId` = ? AND `contentId` = ?"
            8 -> return "UPDATE `drafts` SET `id` = ?,`userId` = ?,`type` = ?,`title` = ?,`content` = ?,`cover` = ?,`pack` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?"
            // feed_cache is keyed by the pair key and scope. Five SET columns come first, then the
            // pair at 6 and 7.
            9 -> return "UPDATE `feed_cache` SET `key` = ?,`scope` = ?,`score` = ?,`orderIdx` = ?,`fetchedAt` = ? WHERE `key` = ? AND `scope` = ?"
            10 -> return "UPDATE `feedbacks` SET `id` = ?,`userId` = ?,`content` = ?,`images` = ?,`phoneNum` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            11 -> return "UPDATE `groups` SET `id` = ?,`creatorId` = ?,`ownerId` = ?,`name` = ?,`members` = ?,`note` = ?,`num` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
            12 -> return "UPDATE `group_members` SET `id` = ?,`fromGroupId` = ?,`fromUserId` = ?,`groupId` = ?,`userId` = ?,`groupRole` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            13 -> return "UPDATE `history_logs` SET `id` = ?,`operatorId` = ?,`entityType` = ?,`entityId` = ?,`fieldIndex` = ?,`parentId` = ?,`sessionId` = ?,`oldValue` = ?,`newValue` = ?,`createTime` = ?,`reason` = ?,`msg` = ? WHERE `id` = ?"
            14 -> return "UPDATE `interactions` SET `id` = ?,`userId` = ?,`targetType` = ?,`targetId` = ?,`lk` = ?,`likeTime` = ?,`likeUpdateTime` = ?,`directoryId` = ?,`favorite` = ?,`favoriteTime` = ?,`favoriteUpdateTime` = ?,`reward` = ?,`rewardTime` = ?,`rewardUpdateTime` = ?,`rewardCount` = ?,`localSyncTime` = ? WHERE `id` = ?"
            15 -> return "UPDATE `logs` SET `id` = ?,`userId` = ?,`hashId` = ?,`level` = ?,`platformId` = ?,`deviceInfo` = ?,`productInfo` = ?,`content` = ?,`locale` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
            16 -> return "UPDATE `managers` SET `id` = ?,`adminId` = ?,`userId` = ?,`feature` = ?,`note` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            // messages are matched on uuid, not id. Here id is an ordinary SET column at 2, and
            // the WHERE placeholder at 14 takes the uuid text.
            17 -> return "UPDATE `messages` SET `uuid` = ?,`id` = ?,`fromUserId` = ?,`targetType` = ?,`targetId` = ?,`syncNum` = ?,`type` = ?,`content` = ?,`duration` = ?,`createTime` = ?,`state` = ?,`sendState` = ?,`sendError` = ? WHERE `uuid` = ?"
            18 -> return "UPDATE `notifications` SET `id` = ?,`type` = ?,`fromId` = ?,`targetId` = ?,`toUserId` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
            19 -> return "UPDATE `permissions` SET `id` = ?,`managerId` = ?,`userId` = ?,`feature` = ?,`note` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            20 -> return "UPDATE `reports` SET `id` = ?,`userId` = ?,`targetType` = ?,`targetId` = ?,`reason` = ?,`content` = ?,`images` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            21 -> return "UPDATE `report_reasons` SET `id` = ?,`des` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            22 -> return "UPDATE `interaction_reward_records` SET `id` = ?,`userId` = ?,`targetType` = ?,`targetId` = ?,`payMethod` = ?,`transactionId` = ?,`type` = ?,`amount` = ?,`totalAmount` = ?,`currency` = ?,`storeFront` = ?,`detail` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
            23 -> return "UPDATE `user_settings` SET `userId` = ?,`setting` = ? WHERE `userId` = ?"
            // Full tests update: nine SET columns with the id key at 10.
            24 -> return "UPDATE `tests` SET `id` = ?,`nickname` = ?,`des` = ?,`creationTime` = ?,`state` = ?,`content` = ?,`content2` = ?,`content3` = ?,`content4` = ? WHERE `id` = ?"
            // Narrower update of the same tests table. It writes only id, nickname and des, and
            // the key is placeholder 4, so the other six columns keep their stored values.
            25 -> return "UPDATE `tests` SET `id` = ?,`nickname` = ?,`des` = ? WHERE `id` = ?"
            26 -> return "UPDATE `user_accounts` SET `id` = ?,`userId` = ?,`type` = ?,`account` = ?,`name` = ?,`extra` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            // The user_balances row is keyed by userId. There are 23 SET columns, so the WHERE
            // userId is placeholder 24.
            27 -> return "UPDATE `user_balances` SET `userId` = ?,`amount` = ?,`frozenAmount` = ?,`totalIncome` = ?,`appleIncome` = ?,`alipayIncome` = ?,`wechatIncome` = ?,`totalRefunded` = ?,`appleRefunded` = ?,`alipayRefunded` = ?,`wechatRefunded` = ?,`totalCashout` = ?,`paid` = ?,`applePaid` = ?,`alipayPaid` = ?,`wechatPaid` = ?,`refund` = ?,`appleRefund` = ?,`alipayRefund` = ?,`wechatRefund` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `userId` = ?"
            28 -> return "UPDATE `user_cash_outs` SET `id` = ?,`userId` = ?,`amount` = ?,`refundAmount` = ?,`payMethod` = ?,`accountId` = ?,`identity` = ?,`identityType` = ?,`name` = ?,`orderId` = ?,`detail` = ?,`reason` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
            else -> return "UPDATE `users` SET `id` = ?,`openId` = ?,`nickname` = ?,`avatar` = ?,`intro` = ?,`voice` = ?,`gender` = ?,`birthday` = ?,`deviceNum` = ?,`following` = ?,`followers` = ?,`createTime` = ?,`type` = ?,`nicknameState` = ?,`avatarState` = ?,`introState` = ?,`voiceState` = ?,`commentPrivilegeState` = ?,`publishPrivilegeState` = ?,`rewardPrivilegeState` = ?,`state` = ?,`localSyncTime` = ? WHERE `id` = ?"
        }
    }

    /**
     * Fills the statement prepared from createQuery for one entity. Each branch casts the entity
     * and reads each property once into a local. It binds that local at the index of its column,
     * then binds the key local again for the WHERE placeholders. The same local feeds both the SET
     * slot and the WHERE slot. So the key column is rewritten with its own value, and the row
     * matched is the one whose key equals the entity's key, which means a key cannot be changed
     * through this adapter. bindLong takes a Long, so Int and Byte values are widened with toLong,
     * which keeps the sign: a Byte of -1 binds -1.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // These branch numbers must equal those in createQuery. If the two drift apart, a cast can
        // still succeed while values land in the wrong columns.
        when (this.`value`) {
            0 -> {
                // Each branch casts before it binds anything. An entity of the wrong class fails
                // with ClassCastException before any placeholder has been written.
                val _tmpEntity: AutoLogin = entity as AutoLogin
                // userId is the key of auto_logins. It is bound into SET at 1 and again into the
                // WHERE at 9 from this same local.
                val _tmpUserId: Int = _tmpEntity.userId
                statement.bindLong(1, _tmpUserId.toLong())
                val _tmpPhoneArea: Int? = _tmpEntity.phoneArea
                // This null check recurs for every nullable property. A null property binds SQL
                // NULL instead of being skipped, so the UPDATE clears a column whose property is
                // null rather than leaving its old value.
                if (_tmpPhoneArea == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpPhoneArea.toLong())
                }
                val _tmpPhoneNum: Long? = _tmpEntity.phoneNum
                if (_tmpPhoneNum == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpPhoneNum)
                }
                // The access token passes through TokenConverter.toBase64Text before binding. The
                // String? it returns is stored as text, and a null result binds NULL at 4.
                val _tmpAccessToken: String? = TokenConverter.toBase64Text(_tmpEntity.accessToken)
                if (_tmpAccessToken == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpAccessToken)
                }
                // refreshToken is non-null and is bound as text directly, without the conversion
                // applied to the access token.
                val _tmpRefreshToken: String = _tmpEntity.refreshToken
                statement.bindText(5, _tmpRefreshToken)
                // SQLite has no boolean column type, so true binds 1 and false binds 0 into
                // isLogin at 6.
                val _tmp: Int = if (_tmpEntity.isLogin) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmpDeviceId: String = _tmpEntity.deviceId
                statement.bindText(7, _tmpDeviceId)
                val _tmpCreateTime: Long = _tmpEntity.createTime
                statement.bindLong(8, _tmpCreateTime)
                // The ninth and last placeholder, for WHERE userId.
                statement.bindLong(9, _tmpUserId.toLong())
            }
            1 -> {
                val _tmpEntity_1: Comment = entity as Comment
                // Comment ids are Long and need no widening. This local fills SET at 1 and WHERE
                // at 17.
                val _tmpId: Long = _tmpEntity_1.id
                statement.bindLong(1, _tmpId)
                val _tmpUserId_1: Int = _tmpEntity_1.userId
                statement.bindLong(2, _tmpUserId_1.toLong())
                val _tmpTargetType: Int = _tmpEntity_1.targetType
                statement.bindLong(3, _tmpTargetType.toLong())
                val _tmpTargetId: Int = _tmpEntity_1.targetId
                statement.bindLong(4, _tmpTargetId.toLong())
                val _tmpParentId: Long? = _tmpEntity_1.parentId
                if (_tmpParentId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpParentId)
                }
                val _tmpPosition: Int = _tmpEntity_1.position
                statement.bindLong(6, _tmpPosition.toLong())
                val _tmpDepth: Int = _tmpEntity_1.depth
                statement.bindLong(7, _tmpDepth.toLong())
                val _tmpContent: String = _tmpEntity_1.content
                statement.bindText(8, _tmpContent)
                val _tmpImage: String? = _tmpEntity_1.image
                if (_tmpImage == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpImage)
                }
                val _tmpAudio: String? = _tmpEntity_1.audio
                if (_tmpAudio == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpAudio)
                }
                val _tmpAudioDuration: Int? = _tmpEntity_1.audioDuration
                if (_tmpAudioDuration == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpAudioDuration.toLong())
                }
                val _tmpLikes: Int = _tmpEntity_1.likes
                statement.bindLong(12, _tmpLikes.toLong())
                val _tmpDislikes: Int = _tmpEntity_1.dislikes
                statement.bindLong(13, _tmpDislikes.toLong())
                val _tmpSubComments: Int = _tmpEntity_1.subComments
                statement.bindLong(14, _tmpSubComments.toLong())
                val _tmpCreateTime_1: Long = _tmpEntity_1.createTime
                statement.bindLong(15, _tmpCreateTime_1)
                // state is a nullable Byte. A present value is widened to Long with its sign kept,
                // and null binds NULL at 16.
                val _tmpState: Byte? = _tmpEntity_1.state
                if (_tmpState == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpState.toLong())
                }
                // The 17th placeholder, for WHERE id. It follows the 16 SET values, the last of
                // which is state.
                statement.bindLong(17, _tmpId)
            }
            2 -> {
                // CommentLikeEntity fills eight SET columns and the id again at 9. Its commentId
                // is a Long, while targetId and userId are Ints and get widened.
                val _tmpEntity_2: CommentLikeEntity = entity as CommentLikeEntity
                val _tmpId_1: Long = _tmpEntity_2.id
                statement.bindLong(1, _tmpId_1)
                val _tmpTargetType_1: Int = _tmpEntity_2.targetType
                statement.bindLong(2, _tmpTargetType_1.toLong())
                val _tmpTargetId_1: Int = _tmpEntity_2.targetId
                statement.bindLong(3, _tmpTargetId_1.toLong())
                val _tmpUserId_2: Int = _tmpEntity_2.userId
                statement.bindLong(4, _tmpUserId_2.toLong())
                val _tmpCommentId: Long = _tmpEntity_2.commentId
                statement.bindLong(5, _tmpCommentId)
                // `like` is an Int bound as a number, under a column name that needs backticks
                // because LIKE is an SQL operator.
                val _tmpLike: Int = _tmpEntity_2.like
                statement.bindLong(6, _tmpLike.toLong())
                val _tmpCreateTime_2: Long = _tmpEntity_2.createTime
                statement.bindLong(7, _tmpCreateTime_2)
                val _tmpUpdateTime: Long? = _tmpEntity_2.updateTime
                if (_tmpUpdateTime == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpUpdateTime)
                }
                // WHERE id at 9, from the same Long that filled placeholder 1.
                statement.bindLong(9, _tmpId_1)
            }
            3 -> {
                // Selector 3 takes the full Content entity. Its 31 SET values, plus the id at 32,
                // must match the column order of query 3 exactly.
                val _tmpEntity_3: Content = entity as Content
                // Content.id is an Int, widened to Long for both the SET slot at 1 and the WHERE
                // slot at 32.
                val _tmpId_2: Int = _tmpEntity_3.id
                statement.bindLong(1, _tmpId_2.toLong())
                val _tmpType: Int = _tmpEntity_3.type
                statement.bindLong(2, _tmpType.toLong())
                val _tmpTitle: String = _tmpEntity_3.title
                statement.bindText(3, _tmpTitle)
                val _tmpSubtitle: String? = _tmpEntity_3.subtitle
                if (_tmpSubtitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSubtitle)
                }
                val _tmpContent_1: String = _tmpEntity_3.content
                statement.bindText(5, _tmpContent_1)
                val _tmpImg: String? = _tmpEntity_3.img
                if (_tmpImg == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpImg)
                }
                val _tmpNormalizedName: String? = _tmpEntity_3.normalizedName
                if (_tmpNormalizedName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpNormalizedName)
                }
                val _tmpParentId_1: Long? = _tmpEntity_3.parentId
                if (_tmpParentId_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpParentId_1)
                }
                // score is a Double and is bound with bindDouble. It is the only non-integer
                // number in this branch.
                val _tmpScore: Double = _tmpEntity_3.score
                statement.bindDouble(9, _tmpScore)
                val _tmpPvs: Long = _tmpEntity_3.pvs
                statement.bindLong(10, _tmpPvs)
                val _tmpLikes_1: Int = _tmpEntity_3.likes
                statement.bindLong(11, _tmpLikes_1.toLong())
                val _tmpDislikes_1: Int = _tmpEntity_3.dislikes
                statement.bindLong(12, _tmpDislikes_1.toLong())
                val _tmpFavorites: Int = _tmpEntity_3.favorites
                statement.bindLong(13, _tmpFavorites.toLong())
                val _tmpRewards: Int = _tmpEntity_3.rewards
                statement.bindLong(14, _tmpRewards.toLong())
                // rewardTotal, comments, subComments, shares and danmus are Long and are bound as
                // they are. The neighbouring likes, dislikes, favorites and rewards are Int and
                // get widened with toLong.
                val _tmpRewardTotal: Long = _tmpEntity_3.rewardTotal
                statement.bindLong(15, _tmpRewardTotal)
                val _tmpComments: Long = _tmpEntity_3.comments
                statement.bindLong(16, _tmpComments)
                val _tmpSubComments_1: Long = _tmpEntity_3.subComments
                statement.bindLong(17, _tmpSubComments_1)
                val _tmpShares: Long = _tmpEntity_3.shares
                statement.bindLong(18, _tmpShares)
                val _tmpDanmus: Long = _tmpEntity_3.danmus
                statement.bindLong(19, _tmpDanmus)
                val _tmpRelatedContents: Int = _tmpEntity_3.relatedContents
                statement.bindLong(20, _tmpRelatedContents.toLong())
                val _tmpFollowers: Int = _tmpEntity_3.followers
                statement.bindLong(21, _tmpFollowers.toLong())
                val _tmpUsers: Int = _tmpEntity_3.users
                statement.bindLong(22, _tmpUsers.toLong())
                val _tmpCreateTime_3: Long = _tmpEntity_3.createTime
                statement.bindLong(23, _tmpCreateTime_3)
                // updateTime is nullable and sits at 24 in this query, between createTime at 23
                // and rewardState at 25.
                val _tmpUpdateTime_1: Long? = _tmpEntity_3.updateTime
                if (_tmpUpdateTime_1 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmpUpdateTime_1)
                }
                val _tmpRewardState: Int = _tmpEntity_3.rewardState
                statement.bindLong(25, _tmpRewardState.toLong())
                val _tmpState_1: Int = _tmpEntity_3.state
                statement.bindLong(26, _tmpState_1.toLong())
                val _tmpCreatorId: Long? = _tmpEntity_3.creatorId
                if (_tmpCreatorId == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindLong(27, _tmpCreatorId)
                }
                val _tmpConfig: String? = _tmpEntity_3.config
                if (_tmpConfig == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpConfig)
                }
                val _tmpLocation: String? = _tmpEntity_3.location
                if (_tmpLocation == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpLocation)
                }
                val _tmpExtra: String? = _tmpEntity_3.extra
                if (_tmpExtra == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpExtra)
                }
                // localSyncTime is non-null and bound at 31. Of the two contents updates, only
                // this full one writes it.
                val _tmpLocalSyncTime: Long = _tmpEntity_3.localSyncTime
                statement.bindLong(31, _tmpLocalSyncTime)
                statement.bindLong(32, _tmpId_2.toLong())
            }
            4 -> {
                // ContentUpdateEntity feeds the narrower contents update, so this branch has no
                // content binding. Each index from img to createTime is one lower than in case 3:
                // img is 5 here and 6 there. Each index from rewardState to extra is two lower,
                // because updateTime has also left the middle: extra is 28 here and 30 there.
                val _tmpEntity_4: ContentUpdateEntity = entity as ContentUpdateEntity
                val _tmpId_3: Int = _tmpEntity_4.id
                statement.bindLong(1, _tmpId_3.toLong())
                val _tmpType_1: Int = _tmpEntity_4.type
                statement.bindLong(2, _tmpType_1.toLong())
                val _tmpTitle_1: String = _tmpEntity_4.title
                statement.bindText(3, _tmpTitle_1)
                val _tmpSubtitle_1: String? = _tmpEntity_4.subtitle
                if (_tmpSubtitle_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSubtitle_1)
                }
                val _tmpImg_1: String? = _tmpEntity_4.img
                if (_tmpImg_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpImg_1)
                }
                val _tmpNormalizedName_1: String? = _tmpEntity_4.normalizedName
                if (_tmpNormalizedName_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpNormalizedName_1)
                }
                val _tmpParentId_2: Long? = _tmpEntity_4.parentId
                if (_tmpParentId_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpParentId_2)
                }
                // score is at 8 here and at 9 in case 3. This is the one-step shift that runs up
                // to createTime at 22.
                val _tmpScore_1: Double = _tmpEntity_4.score
                statement.bindDouble(8, _tmpScore_1)
                val _tmpPvs_1: Long = _tmpEntity_4.pvs
                statement.bindLong(9, _tmpPvs_1)
                val _tmpLikes_2: Int = _tmpEntity_4.likes
                statement.bindLong(10, _tmpLikes_2.toLong())
                val _tmpDislikes_2: Int = _tmpEntity_4.dislikes
                statement.bindLong(11, _tmpDislikes_2.toLong())
                val _tmpFavorites_1: Int = _tmpEntity_4.favorites
                statement.bindLong(12, _tmpFavorites_1.toLong())
                val _tmpRewards_1: Int = _tmpEntity_4.rewards
                statement.bindLong(13, _tmpRewards_1.toLong())
                val _tmpRewardTotal_1: Long = _tmpEntity_4.rewardTotal
                statement.bindLong(14, _tmpRewardTotal_1)
                val _tmpComments_1: Long = _tmpEntity_4.comments
                statement.bindLong(15, _tmpComments_1)
                val _tmpSubComments_2: Long = _tmpEntity_4.subComments
                statement.bindLong(16, _tmpSubComments_2)
                val _tmpShares_1: Long = _tmpEntity_4.shares
                statement.bindLong(17, _tmpShares_1)
                val _tmpDanmus_1: Long = _tmpEntity_4.danmus
                statement.bindLong(18, _tmpDanmus_1)
                val _tmpRelatedContents_1: Int = _tmpEntity_4.relatedContents
                statement.bindLong(19, _tmpRelatedContents_1.toLong())
                val _tmpFollowers_1: Int = _tmpEntity_4.followers
                statement.bindLong(20, _tmpFollowers_1.toLong())
                val _tmpUsers_1: Int = _tmpEntity_4.users
                statement.bindLong(21, _tmpUsers_1.toLong())
                val _tmpCreateTime_4: Long = _tmpEntity_4.createTime
                statement.bindLong(22, _tmpCreateTime_4)
                val _tmpRewardState_1: Int = _tmpEntity_4.rewardState
                statement.bindLong(23, _tmpRewardState_1.toLong())
                val _tmpState_2: Int = _tmpEntity_4.state
                statement.bindLong(24, _tmpState_2.toLong())
                val _tmpCreatorId_1: Long? = _tmpEntity_4.creatorId
                if (_tmpCreatorId_1 == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, _tmpCreatorId_1)
                }
                val _tmpConfig_1: String? = _tmpEntity_4.config
                if (_tmpConfig_1 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpConfig_1)
                }
                val _tmpLocation_1: String? = _tmpEntity_4.location
                if (_tmpLocation_1 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpLocation_1)
                }
                val _tmpExtra_1: String? = _tmpEntity_4.extra
                if (_tmpExtra_1 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpExtra_1)
                }
                // updateTime takes the last SET slot, 29, after extra. This matches query 4, where
                // `updateTime` comes just before WHERE. Binding it at 24, as case 3 does, would
                // write it into rewardState's column.
                val _tmpUpdateTime_2: Long? = _tmpEntity_4.updateTime
                if (_tmpUpdateTime_2 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, _tmpUpdateTime_2)
                }
                // WHERE id is placeholder 30 in this query, not 32 as in case 3.
                statement.bindLong(30, _tmpId_3.toLong())
            }
            5 -> {
                // ContentRelation has a Long id and Int contentId, relatedId and relation. Seven
                // SET values are bound, then the id again at 8.
                val _tmpEntity_5: ContentRelation = entity as ContentRelation
                val _tmpId_4: Long = _tmpEntity_5.id
                statement.bindLong(1, _tmpId_4)
                val _tmpContentId: Int = _tmpEntity_5.contentId
                statement.bindLong(2, _tmpContentId.toLong())
                val _tmpRelatedId: Int = _tmpEntity_5.relatedId
                statement.bindLong(3, _tmpRelatedId.toLong())
                val _tmpRelation: Int = _tmpEntity_5.relation
                statement.bindLong(4, _tmpRelation.toLong())
                val _tmpExtra_2: String? = _tmpEntity_5.extra
                if (_tmpExtra_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpExtra_2)
                }
                val _tmpState_3: Int = _tmpEntity_5.state
                statement.bindLong(6, _tmpState_3.toLong())
                val _tmpCreateTime_5: Long = _tmpEntity_5.createTime
                statement.bindLong(7, _tmpCreateTime_5)
                statement.bindLong(8, _tmpId_4)
            }
            6 -> {
                // ContentStatistic has eight SET columns and the key at 9. Several of its counters
                // are nullable and become NULL when absent.
                val _tmpEntity_6: ContentStatistic = entity as ContentStatistic
                val _tmpId_5: Long = _tmpEntity_6.id
                statement.bindLong(1, _tmpId_5)
                val _tmpUserId_3: Int = _tmpEntity_6.userId
                statement.bindLong(2, _tmpUserId_3.toLong())
                val _tmpTargetType_2: Int = _tmpEntity_6.targetType
                statement.bindLong(3, _tmpTargetType_2.toLong())
                val _tmpTargetId_2: Int = _tmpEntity_6.targetId
                statement.bindLong(4, _tmpTargetId_2.toLong())
                val _tmpNonClickCount: Int? = _tmpEntity_6.nonClickCount
                if (_tmpNonClickCount == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpNonClickCount.toLong())
                }
                val _tmpClickCount: Int? = _tmpEntity_6.clickCount
                if (_tmpClickCount == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpClickCount.toLong())
                }
                // clickUnclickTime is a kotlinx Instant, turned into text by
                // DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET. The column therefore holds an
                // ISO date-time string with an offset, not an epoch number. A null Instant skips
                // formatting and binds NULL at 7.
                val _tmpClickUnclickTime: Instant? = _tmpEntity_6.clickUnclickTime
                val _tmpStr_1: String? = if (_tmpClickUnclickTime != null) _tmpClickUnclickTime.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET) else null
                if (_tmpStr_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStr_1)
                }
                val _tmpStayTime: Int? = _tmpEntity_6.stayTime
                if (_tmpStayTime == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpStayTime.toLong())
                }
                statement.bindLong(9, _tmpId_5)
            }
            7 -> {
                // Contributor has no single id. userId and contentId are SET columns 1 and 2 and
                // are also the WHERE pair at 6 and 7, in the order of `userId` = ? AND `contentId`
                // = ?.
                val _tmpEntity_7: Contributor = entity as Contributor
                val _tmpUserId_4: Int = _tmpEntity_7.userId
                statement.bindLong(1, _tmpUserId_4.toLong())
                val _tmpContentId_1: Int = _tmpEntity_7.contentId
                statement.bindLong(2, _tmpContentId_1.toLong())
                // order is a nullable Int. Its column name is the SQL keyword ORDER, which the
                // query quotes with backticks.
                val _tmpOrder: Int? = _tmpEntity_7.order
                if (_tmpOrder == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpOrder.toLong())
                }
                val _tmpDesc: String? = _tmpEntity_7.desc
                if (_tmpDesc == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDesc)
                }
                val _tmpCreateTime_6: Long = _tmpEntity_7.createTime
                statement.bindLong(5, _tmpCreateTime_6)
                statement.bindLong(6, _tmpUserId_4.toLong())
                statement.bindLong(7, _tmpContentId_1.toLong())
            }
            8 -> {
                // Draft fills nine SET columns and its id again at 10.
                val _tmpEntity_8: Draft = entity as Draft
                val _tmpId_6: Long = _tmpEntity_8.id
                statement.bindLong(1, _tmpId_6)
                val _tmpUserId_5: Int = _tmpEntity_8.userId
                statement.bindLong(2, _tmpUserId_5.toLong())
                val _tmpType_2: Int = _tmpEntity_8.type
                statement.bindLong(3, _tmpType_2.toLong())
                val _tmpTitle_2: String = _tmpEntity_8.title
                statement.bindText(4, _tmpTitle_2)
                val _tmpContent_2: String = _tmpEntity_8.content
                statement.bindText(5, _tmpContent_2)
                val _tmpCover: String? = _tmpEntity_8.cover
                if (_tmpCover == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCover)
                }
                // pack is non-null text at 7, while cover at 6 may be NULL.
                val _tmpPack: String = _tmpEntity_8.pack
                statement.bindText(7, _tmpPack)
                val _tmpCreateTime_7: Long = _tmpEntity_8.createTime
                statement.bindLong(8, _tmpCreateTime_7)
                val _tmpUpdateTime_3: Long? = _tmpEntity_8.updateTime
                if (_tmpUpdateTime_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpUpdateTime_3)
                }
                statement.bindLong(10, _tmpId_6)
            }
            9 -> {
                // FeedCacheEntity is keyed by two strings. Both are read once and bound twice:
                // into SET at 1 and 2, and into WHERE at 6 and 7.
                val _tmpEntity_9: FeedCacheEntity = entity as FeedCacheEntity
                val _tmpKey: String = _tmpEntity_9.key
                statement.bindText(1, _tmpKey)
                val _tmpScope: String = _tmpEntity_9.scope
                statement.bindText(2, _tmpScope)
                // score binds as a Double. orderIdx and fetchedAt are Long and are bound without
                // conversion.
                val _tmpScore_2: Double = _tmpEntity_9.score
                statement.bindDouble(3, _tmpScore_2)
                val _tmpOrderIdx: Long = _tmpEntity_9.orderIdx
                statement.bindLong(4, _tmpOrderIdx)
                val _tmpFetchedAt: Long = _tmpEntity_9.fetchedAt
                statement.bindLong(5, _tmpFetchedAt)
                statement.bindText(6, _tmpKey)
                statement.bindText(7, _tmpScope)
            }
            10 -> {
                val _tmpEntity_10: Feedback = entity as Feedback
                // The property is named feedbackId but its column is `id`. The same Long fills SET
                // at 1 and WHERE at 9.
                val _tmpFeedbackId: Long = _tmpEntity_10.feedbackId
                statement.bindLong(1, _tmpFeedbackId)
                // userId is a nullable Long here, whereas most tables in this adapter hold it as a
                // non-null Int. A feedback row can therefore carry a NULL userId.
                val _tmpUserId_6: Long? = _tmpEntity_10.userId
                if (_tmpUserId_6 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpUserId_6)
                }
                val _tmpContent_3: String = _tmpEntity_10.content
                statement.bindText(3, _tmpContent_3)
                val _tmpImages: String? = _tmpEntity_10.images
                if (_tmpImages == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImages)
                }
                val _tmpPhoneNum_1: Long? = _tmpEntity_10.phoneNum
                if (_tmpPhoneNum_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpPhoneNum_1)
                }
                val _tmpCreateTime_8: Long = _tmpEntity_10.createTime
                statement.bindLong(6, _tmpCreateTime_8)
                val _tmpUpdateTime_4: Long? = _tmpEntity_10.updateTime
                if (_tmpUpdateTime_4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpUpdateTime_4)
                }
                val _tmpState_4: Int = _tmpEntity_10.state
                statement.bindLong(8, _tmpState_4.toLong())
                statement.bindLong(9, _tmpFeedbackId)
            }
            11 -> {
                val _tmpEntity_11: Group = entity as Group
                val _tmpId_7: Int = _tmpEntity_11.id
                statement.bindLong(1, _tmpId_7.toLong())
                // creatorId is a non-null Int and ownerId is a nullable Long, so they take
                // different binding paths even though both refer to ids.
                val _tmpCreatorId_2: Int = _tmpEntity_11.creatorId
                statement.bindLong(2, _tmpCreatorId_2.toLong())
                val _tmpOwnerId: Long? = _tmpEntity_11.ownerId
                if (_tmpOwnerId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpOwnerId)
                }
                val _tmpName: String = _tmpEntity_11.name
                statement.bindText(4, _tmpName)
                // members is stored as one nullable text value at 5, not as separate rows.
                val _tmpMembers: String? = _tmpEntity_11.members
                if (_tmpMembers == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpMembers)
                }
                val _tmpNote: String? = _tmpEntity_11.note
                if (_tmpNote == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpNote)
                }
                val _tmpNum: Int = _tmpEntity_11.num
                statement.bindLong(7, _tmpNum.toLong())
                val _tmpCreateTime_9: Long = _tmpEntity_11.createTime
                statement.bindLong(8, _tmpCreateTime_9)
                val _tmpState_5: Int = _tmpEntity_11.state
                statement.bindLong(9, _tmpState_5.toLong())
                statement.bindLong(10, _tmpId_7.toLong())
            }
            12 -> {
                // GroupMember has ten placeholders: nine SET columns, then the Int id at 10.
                val _tmpEntity_12: GroupMember = entity as GroupMember
                val _tmpId_8: Int = _tmpEntity_12.id
                statement.bindLong(1, _tmpId_8.toLong())
                // fromGroupId and fromUserId are nullable Longs, while groupId and userId at 4 and
                // 5 are non-null Ints.
                val _tmpFromGroupId: Long? = _tmpEntity_12.fromGroupId
                if (_tmpFromGroupId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpFromGroupId)
                }
                val _tmpFromUserId: Long? = _tmpEntity_12.fromUserId
                if (_tmpFromUserId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpFromUserId)
                }
                val _tmpGroupId: Int = _tmpEntity_12.groupId
                statement.bindLong(4, _tmpGroupId.toLong())
                val _tmpUserId_7: Int = _tmpEntity_12.userId
                statement.bindLong(5, _tmpUserId_7.toLong())
                val _tmpGroupRole: Int? = _tmpEntity_12.groupRole
                if (_tmpGroupRole == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpGroupRole.toLong())
                }
                val _tmpCreateTime_10: Long = _tmpEntity_12.createTime
                statement.bindLong(7, _tmpCreateTime_10)
                // updateTime is non-null here, unlike in most branches, so it is always bound as a
                // number.
                val _tmpUpdateTime_5: Long = _tmpEntity_12.updateTime
                statement.bindLong(8, _tmpUpdateTime_5)
                val _tmpState_6: Int = _tmpEntity_12.state
                statement.bindLong(9, _tmpState_6.toLong())
                statement.bindLong(10, _tmpId_8.toLong())
            }
            13 -> {
                // HistoryLogSimple fills twelve SET columns, then its Long id at 13.
                val _tmpEntity_13: HistoryLogSimple = entity as HistoryLogSimple
                val _tmpId_9: Long = _tmpEntity_13.id
                statement.bindLong(1, _tmpId_9)
                val _tmpOperatorId: Int = _tmpEntity_13.operatorId
                statement.bindLong(2, _tmpOperatorId.toLong())
                val _tmpEntityType: Int = _tmpEntity_13.entityType
                statement.bindLong(3, _tmpEntityType.toLong())
                val _tmpEntityId: Int = _tmpEntity_13.entityId
                statement.bindLong(4, _tmpEntityId.toLong())
                val _tmpFieldIndex: Int = _tmpEntity_13.fieldIndex
                statement.bindLong(5, _tmpFieldIndex.toLong())
                val _tmpParentId_3: Long? = _tmpEntity_13.parentId
                if (_tmpParentId_3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpParentId_3)
                }
                val _tmpSessionId: Int? = _tmpEntity_13.sessionId
                if (_tmpSessionId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpSessionId.toLong())
                }
                // oldValue and newValue are both nullable text, so either side of a recorded
                // change can be stored as NULL.
                val _tmpOldValue: String? = _tmpEntity_13.oldValue
                if (_tmpOldValue == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpOldValue)
                }
                val _tmpNewValue: String? = _tmpEntity_13.newValue
                if (_tmpNewValue == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpNewValue)
                }
                val _tmpCreateTime_11: Long = _tmpEntity_13.createTime
                statement.bindLong(10, _tmpCreateTime_11)
                val _tmpReason: Int? = _tmpEntity_13.reason
                if (_tmpReason == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpReason.toLong())
                }
                val _tmpMsg: String? = _tmpEntity_13.msg
                if (_tmpMsg == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpMsg)
                }
                statement.bindLong(13, _tmpId_9)
            }
            14 -> {
                // Interaction has an Int id and sixteen SET columns, so the WHERE id is
                // placeholder 17.
                val _tmpEntity_14: Interaction = entity as Interaction
                val _tmpId_10: Int = _tmpEntity_14.id
                statement.bindLong(1, _tmpId_10.toLong())
                val _tmpUserId_8: Int = _tmpEntity_14.userId
                statement.bindLong(2, _tmpUserId_8.toLong())
                val _tmpTargetType_3: Int = _tmpEntity_14.targetType
                statement.bindLong(3, _tmpTargetType_3.toLong())
                val _tmpTargetId_3: Int = _tmpEntity_14.targetId
                statement.bindLong(4, _tmpTargetId_3.toLong())
                // lk is a nullable Byte, widened with toLong when present.
                val _tmpLk: Byte? = _tmpEntity_14.lk
                if (_tmpLk == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpLk.toLong())
                }
                // Each of the six time fields goes through c_2.m, and the String? it returns binds
                // as text or as NULL. These sit at indexes 6, 7, 10, 11, 13 and 14.
                val _tmp_1: String? = c_2.m(_tmpEntity_14.likeTime)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_1)
                }
                val _tmp_2: String? = c_2.m(_tmpEntity_14.likeUpdateTime)
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_2)
                }
                val _tmpDirectoryId: Long? = _tmpEntity_14.directoryId
                if (_tmpDirectoryId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpDirectoryId)
                }
                val _tmpFavorite: Byte? = _tmpEntity_14.favorite
                if (_tmpFavorite == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpFavorite.toLong())
                }
                val _tmp_3: String? = c_2.m(_tmpEntity_14.favoriteTime)
                if (_tmp_3 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_3)
                }
                val _tmp_4: String? = c_2.m(_tmpEntity_14.favoriteUpdateTime)
                if (_tmp_4 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_4)
                }
                // reward is a nullable Long at 12, bound without widening.
                val _tmpReward: Long? = _tmpEntity_14.reward
                if (_tmpReward == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpReward)
                }
                val _tmp_5: String? = c_2.m(_tmpEntity_14.rewardTime)
                if (_tmp_5 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_5)
                }
                val _tmp_6: String? = c_2.m(_tmpEntity_14.rewardUpdateTime)
                if (_tmp_6 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmp_6)
                }
                // rewardCount and localSyncTime are non-null and take 15 and 16, just before the
                // WHERE id at 17.
                val _tmpRewardCount: Int = _tmpEntity_14.rewardCount
                statement.bindLong(15, _tmpRewardCount.toLong())
                val _tmpLocalSyncTime_1: Long = _tmpEntity_14.localSyncTime
                statement.bindLong(16, _tmpLocalSyncTime_1)
                statement.bindLong(17, _tmpId_10.toLong())
            }
            15 -> {
                // Log2 writes to the logs table: eleven SET columns and its Long id at 12.
                val _tmpEntity_15: Log2 = entity as Log2
                val _tmpId_11: Long = _tmpEntity_15.id
                statement.bindLong(1, _tmpId_11)
                // userId is a nullable Long, so a log row may have no user.
                val _tmpUserId_9: Long? = _tmpEntity_15.userId
                if (_tmpUserId_9 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpUserId_9)
                }
                val _tmpHashId: Int = _tmpEntity_15.hashId
                statement.bindLong(3, _tmpHashId.toLong())
                val _tmpLevel: Int = _tmpEntity_15.level
                statement.bindLong(4, _tmpLevel.toLong())
                val _tmpPlatformId: Int = _tmpEntity_15.platformId
                statement.bindLong(5, _tmpPlatformId.toLong())
                val _tmpDeviceInfo: String? = _tmpEntity_15.deviceInfo
                if (_tmpDeviceInfo == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDeviceInfo)
                }
                // productInfo and content are non-null text, while deviceInfo and locale may be
                // NULL.
                val _tmpProductInfo: String = _tmpEntity_15.productInfo
                statement.bindText(7, _tmpProductInfo)
                val _tmpContent_4: String = _tmpEntity_15.content
                statement.bindText(8, _tmpContent_4)
                val _tmpLocale: String? = _tmpEntity_15.locale
                if (_tmpLocale == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpLocale)
                }
                val _tmpCreateTime_12: Long = _tmpEntity_15.createTime
                statement.bindLong(10, _tmpCreateTime_12)
                // state is a nullable Byte, widened with its sign kept.
                val _tmpState_7: Byte? = _tmpEntity_15.state
                if (_tmpState_7 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpState_7.toLong())
                }
                statement.bindLong(12, _tmpId_11)
            }
            16 -> {
                // Manager fills eight SET columns and its Int id at 9. Only note and updateTime
                // may be NULL.
                val _tmpEntity_16: Manager = entity as Manager
                val _tmpId_12: Int = _tmpEntity_16.id
                statement.bindLong(1, _tmpId_12.toLong())
                val _tmpAdminId: Int = _tmpEntity_16.adminId
                statement.bindLong(2, _tmpAdminId.toLong())
                val _tmpUserId_10: Int = _tmpEntity_16.userId
                statement.bindLong(3, _tmpUserId_10.toLong())
                val _tmpFeature: Int = _tmpEntity_16.feature
                statement.bindLong(4, _tmpFeature.toLong())
                val _tmpNote_1: String? = _tmpEntity_16.note
                if (_tmpNote_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpNote_1)
                }
                val _tmpCreateTime_13: Long = _tmpEntity_16.createTime
                statement.bindLong(6, _tmpCreateTime_13)
                val _tmpUpdateTime_6: Long? = _tmpEntity_16.updateTime
                if (_tmpUpdateTime_6 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpUpdateTime_6)
                }
                val _tmpState_8: Int = _tmpEntity_16.state
                statement.bindLong(8, _tmpState_8.toLong())
                statement.bindLong(9, _tmpId_12.toLong())
            }
            17 -> {
                val _tmpEntity_17: Message2 = entity as Message2
                // uuid is the key. It is bound as text at 1 and again at 14 for the WHERE. The
                // numeric id at 2 is only a data column, so changing it on the entity rewrites
                // that column and does not pick a different row.
                val _tmpUuid: String = _tmpEntity_17.uuid
                statement.bindText(1, _tmpUuid)
                val _tmpId_13: Long = _tmpEntity_17.id
                statement.bindLong(2, _tmpId_13)
                val _tmpFromUserId_7: Int = _tmpEntity_17.fromUserId
                statement.bindLong(3, _tmpFromUserId_7.toLong())
                val _tmpTargetType_4: Int = _tmpEntity_17.targetType
                statement.bindLong(4, _tmpTargetType_4.toLong())
                val _tmpTargetId_4: Int = _tmpEntity_17.targetId
                statement.bindLong(5, _tmpTargetId_4.toLong())
                val _tmpSyncNum: Int = _tmpEntity_17.syncNum
                statement.bindLong(6, _tmpSyncNum.toLong())
                // type is a nullable Byte. content at 8 is non-null text.
                val _tmpType_3: Byte? = _tmpEntity_17.type
                if (_tmpType_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpType_3.toLong())
                }
                val _tmpContent_5: String = _tmpEntity_17.content
                statement.bindText(8, _tmpContent_5)
                val _tmpDuration: Int? = _tmpEntity_17.duration
                if (_tmpDuration == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpDuration.toLong())
                }
                val _tmpCreateTime_14: Long = _tmpEntity_17.createTime
                statement.bindLong(10, _tmpCreateTime_14)
                val _tmpState_9: Int = _tmpEntity_17.state
                statement.bindLong(11, _tmpState_9.toLong())
                val _tmpSendState: Int = _tmpEntity_17.sendState
                statement.bindLong(12, _tmpSendState.toLong())
                // sendError is nullable text at 13. It is bound next to the non-null Int sendState
                // at 12.
                val _tmpSendError: String? = _tmpEntity_17.sendError
                if (_tmpSendError == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpSendError)
                }
                statement.bindText(14, _tmpUuid)
            }
            18 -> {
                val _tmpEntity_18: Notification = entity as Notification
                val _tmpId_14: Long = _tmpEntity_18.id
                statement.bindLong(1, _tmpId_14)
                val _tmpType_4: Int = _tmpEntity_18.type
                statement.bindLong(2, _tmpType_4.toLong())
                val _tmpFromId: Int = _tmpEntity_18.fromId
                statement.bindLong(3, _tmpFromId.toLong())
                // targetId is a nullable Long, while fromId and toUserId are non-null Ints.
                val _tmpTargetId_5: Long? = _tmpEntity_18.targetId
                if (_tmpTargetId_5 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpTargetId_5)
                }
                val _tmpToUserId: Int = _tmpEntity_18.toUserId
                statement.bindLong(5, _tmpToUserId.toLong())
                val _tmpCreateTime_15: Long = _tmpEntity_18.createTime
                statement.bindLong(6, _tmpCreateTime_15)
                val _tmpState_10: Byte? = _tmpEntity_18.state
                if (_tmpState_10 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpState_10.toLong())
                }
                statement.bindLong(8, _tmpId_14)
            }
            19 -> {
                // PermissionEntity fills eight SET columns and its Int id at 9.
                val _tmpEntity_19: PermissionEntity = entity as PermissionEntity
                val _tmpId_15: Int = _tmpEntity_19.id
                statement.bindLong(1, _tmpId_15.toLong())
                // managerId is a nullable Int, so a permission row may hold NULL there.
                val _tmpManagerId: Int? = _tmpEntity_19.managerId
                if (_tmpManagerId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpManagerId.toLong())
                }
                val _tmpUserId_11: Int = _tmpEntity_19.userId
                statement.bindLong(3, _tmpUserId_11.toLong())
                val _tmpFeature_1: Int = _tmpEntity_19.feature
                statement.bindLong(4, _tmpFeature_1.toLong())
                val _tmpNote_2: String? = _tmpEntity_19.note
                if (_tmpNote_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpNote_2)
                }
                val _tmpCreateTime_16: Long = _tmpEntity_19.createTime
                statement.bindLong(6, _tmpCreateTime_16)
                val _tmpUpdateTime_7: Long? = _tmpEntity_19.updateTime
                if (_tmpUpdateTime_7 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpUpdateTime_7)
                }
                val _tmpState_11: Int = _tmpEntity_19.state
                statement.bindLong(8, _tmpState_11.toLong())
                statement.bindLong(9, _tmpId_15.toLong())
            }
            20 -> {
                // ReportSimple fills ten SET columns and its Long id at 11.
                val _tmpEntity_20: ReportSimple = entity as ReportSimple
                val _tmpId_16: Long = _tmpEntity_20.id
                statement.bindLong(1, _tmpId_16)
                val _tmpUserId_12: Int = _tmpEntity_20.userId
                statement.bindLong(2, _tmpUserId_12.toLong())
                val _tmpTargetType_5: Int = _tmpEntity_20.targetType
                statement.bindLong(3, _tmpTargetType_5.toLong())
                val _tmpTargetId_6: Int = _tmpEntity_20.targetId
                statement.bindLong(4, _tmpTargetId_6.toLong())
                val _tmpReason_1: Int = _tmpEntity_20.reason
                statement.bindLong(5, _tmpReason_1.toLong())
                val _tmpContent_6: String? = _tmpEntity_20.content
                if (_tmpContent_6 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpContent_6)
                }
                val _tmpImages_1: String? = _tmpEntity_20.images
                if (_tmpImages_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpImages_1)
                }
                val _tmpCreateTime_17: Long = _tmpEntity_20.createTime
                statement.bindLong(8, _tmpCreateTime_17)
                val _tmpUpdateTime_8: Long? = _tmpEntity_20.updateTime
                if (_tmpUpdateTime_8 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpUpdateTime_8)
                }
                // state is nullable in this branch, unlike in most tables here, so a report can
                // store NULL state.
                val _tmpState_12: Int? = _tmpEntity_20.state
                if (_tmpState_12 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpState_12.toLong())
                }
                statement.bindLong(11, _tmpId_16)
            }
            21 -> {
                // ReportReason is small: id, des, createTime, updateTime and state, then the Int
                // id again at 6.
                val _tmpEntity_21: ReportReason = entity as ReportReason
                val _tmpId_17: Int = _tmpEntity_21.id
                statement.bindLong(1, _tmpId_17.toLong())
                val _tmpDes: String = _tmpEntity_21.des
                statement.bindText(2, _tmpDes)
                val _tmpCreateTime_18: Long = _tmpEntity_21.createTime
                statement.bindLong(3, _tmpCreateTime_18)
                val _tmpUpdateTime_9: Long? = _tmpEntity_21.updateTime
                if (_tmpUpdateTime_9 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpUpdateTime_9)
                }
                val _tmpState_13: Int? = _tmpEntity_21.state
                if (_tmpState_13 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpState_13.toLong())
                }
                statement.bindLong(6, _tmpId_17.toLong())
            }
            22 -> {
                // RewardRecord fills fourteen SET columns and its Long id at 15.
                val _tmpEntity_22: RewardRecord = entity as RewardRecord
                val _tmpId_18: Long = _tmpEntity_22.id
                statement.bindLong(1, _tmpId_18)
                val _tmpUserId_13: Int = _tmpEntity_22.userId
                statement.bindLong(2, _tmpUserId_13.toLong())
                val _tmpTargetType_6: Int = _tmpEntity_22.targetType
                statement.bindLong(3, _tmpTargetType_6.toLong())
                val _tmpTargetId_7: Int = _tmpEntity_22.targetId
                statement.bindLong(4, _tmpTargetId_7.toLong())
                val _tmpPayMethod: Int = _tmpEntity_22.payMethod
                statement.bindLong(5, _tmpPayMethod.toLong())
                val _tmpTransactionId: String = _tmpEntity_22.transactionId
                statement.bindText(6, _tmpTransactionId)
                val _tmpType_5: Int = _tmpEntity_22.type
                statement.bindLong(7, _tmpType_5.toLong())
                // amount and totalAmount are Long and are bound exactly as held, with no scaling
                // or conversion.
                val _tmpAmount: Long = _tmpEntity_22.amount
                statement.bindLong(8, _tmpAmount)
                val _tmpTotalAmount: Long = _tmpEntity_22.totalAmount
                statement.bindLong(9, _tmpTotalAmount)
                val _tmpCurrency: String = _tmpEntity_22.currency
                statement.bindText(10, _tmpCurrency)
                // currency is non-null text at 10, while storeFront and detail may be NULL.
                val _tmpStoreFront: String? = _tmpEntity_22.storeFront
                if (_tmpStoreFront == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpStoreFront)
                }
                val _tmpDetail: String? = _tmpEntity_22.detail
                if (_tmpDetail == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpDetail)
                }
                val _tmpCreateTime_19: Long = _tmpEntity_22.createTime
                statement.bindLong(13, _tmpCreateTime_19)
                val _tmpState_14: Int = _tmpEntity_22.state
                statement.bindLong(14, _tmpState_14.toLong())
                statement.bindLong(15, _tmpId_18)
            }
            23 -> {
                // This is the smallest update: userId at 1, setting at 2, and userId again at 3. A
                // null setting clears the column.
                val _tmpEntity_23: UserSetting = entity as UserSetting
                val _tmpUserId_14: Int = _tmpEntity_23.userId
                statement.bindLong(1, _tmpUserId_14.toLong())
                val _tmpSetting: String? = _tmpEntity_23.setting
                if (_tmpSetting == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpSetting)
                }
                statement.bindLong(3, _tmpUserId_14.toLong())
            }
            24 -> {
                // TestRecord fills the full tests update, with nine SET columns and its Long id at
                // 10.
                val _tmpEntity_24: TestRecord = entity as TestRecord
                val _tmpId_19: Long = _tmpEntity_24.id
                statement.bindLong(1, _tmpId_19)
                // The property name is bound to the `nickname` column at 2. Property and column
                // names differ here.
                val _tmpName: String = _tmpEntity_24.name
                statement.bindText(2, _tmpName)
                val _tmpDes_1: String? = _tmpEntity_24.des
                if (_tmpDes_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDes_1)
                }
                // creationTime is an Instant, formatted with ISO_DATE_TIME_OFFSET as in the
                // content_statistics branch. A null Instant binds NULL at 4.
                val _tmpCreationTime: Instant? = _tmpEntity_24.creationTime
                val _tmpStr_2: String? = if (_tmpCreationTime != null) _tmpCreationTime.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET) else null
                if (_tmpStr_2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpStr_2)
                }
                val _tmpState_15: Int? = _tmpEntity_24.state
                if (_tmpState_15 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpState_15.toLong())
                }
                val _tmpContent_7: String? = _tmpEntity_24.content
                if (_tmpContent_7 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpContent_7)
                }
                val _tmpContent2: String? = _tmpEntity_24.content2
                if (_tmpContent2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContent2)
                }
                val _tmpContent3: String? = _tmpEntity_24.content3
                if (_tmpContent3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpContent3)
                }
                val _tmpContent4: String? = _tmpEntity_24.content4
                if (_tmpContent4 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpContent4)
                }
                statement.bindLong(10, _tmpId_19)
            }
            25 -> {
                val _tmpEntity_25: MyTest = entity as MyTest
                // Fixed values are bound whatever the entity holds.
                statement.bindLong(1, 1.toLong())
                statement.bindText(2, "qsq2")
                statement.bindNull(3)
                statement.bindLong(4, 1.toLong())
            }
            26 -> {
                // UserAccount fills nine SET columns and its Int id at 10.
                val _tmpEntity_26: UserAccount = entity as UserAccount
                val _tmpId_20: Int = _tmpEntity_26.id
                statement.bindLong(1, _tmpId_20.toLong())
                val _tmpUserId_15: Int = _tmpEntity_26.userId
                statement.bindLong(2, _tmpUserId_15.toLong())
                val _tmpType_6: Int = _tmpEntity_26.type
                statement.bindLong(3, _tmpType_6.toLong())
                val _tmpAccount: String = _tmpEntity_26.account
                statement.bindText(4, _tmpAccount)
                val _tmpName_1: String = _tmpEntity_26.name
                statement.bindText(5, _tmpName_1)
                val _tmpExtra_3: String? = _tmpEntity_26.extra
                if (_tmpExtra_3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpExtra_3)
                }
                val _tmpCreateTime_20: Long = _tmpEntity_26.createTime
                statement.bindLong(7, _tmpCreateTime_20)
                // updateTime is an Instant formatted to ISO text, while createTime at 7 is a Long.
                // The two time columns of this table therefore hold different representations.
                val _tmpUpdateTime_10: Instant? = _tmpEntity_26.updateTime
                val _tmpStr_3: String? = if (_tmpUpdateTime_10 != null) _tmpUpdateTime_10.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET) else null
                if (_tmpStr_3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStr_3)
                }
                val _tmpState_16: Int = _tmpEntity_26.state
                statement.bindLong(9, _tmpState_16.toLong())
                statement.bindLong(10, _tmpId_20.toLong())
            }
            27 -> {
                // UserBalance is keyed by userId. Its 23 SET values are followed by userId again
                // at 24.
                val _tmpEntity_27: UserBalance = entity as UserBalance
                val _tmpUserId_16: Int = _tmpEntity_27.userId
                statement.bindLong(1, _tmpUserId_16.toLong())
                // Every amount from here to wechatRefund is a non-null Long bound directly, so a
                // zero balance stores 0, never NULL. Only updateTime at 22 can be NULL.
                val _tmpAmount_1: Long = _tmpEntity_27.amount
                statement.bindLong(2, _tmpAmount_1)
                val _tmpFrozenAmount: Long = _tmpEntity_27.frozenAmount
                statement.bindLong(3, _tmpFrozenAmount)
                val _tmpTotalIncome: Long = _tmpEntity_27.totalIncome
                statement.bindLong(4, _tmpTotalIncome)
                val _tmpAppleIncome: Long = _tmpEntity_27.appleIncome
                statement.bindLong(5, _tmpAppleIncome)
                val _tmpAlipayIncome: Long = _tmpEntity_27.alipayIncome
                statement.bindLong(6, _tmpAlipayIncome)
                val _tmpWechatIncome: Long = _tmpEntity_27.wechatIncome
                statement.bindLong(7, _tmpWechatIncome)
                val _tmpTotalRefunded: Long = _tmpEntity_27.totalRefunded
                statement.bindLong(8, _tmpTotalRefunded)
                val _tmpAppleRefunded: Long = _tmpEntity_27.appleRefunded
                statement.bindLong(9, _tmpAppleRefunded)
                val _tmpAlipayRefunded: Long = _tmpEntity_27.alipayRefunded
                statement.bindLong(10, _tmpAlipayRefunded)
                val _tmpWechatRefunded: Long = _tmpEntity_27.wechatRefunded
                statement.bindLong(11, _tmpWechatRefunded)
                val _tmpTotalCashout: Long = _tmpEntity_27.totalCashout
                statement.bindLong(12, _tmpTotalCashout)
                val _tmpPaid: Long = _tmpEntity_27.paid
                statement.bindLong(13, _tmpPaid)
                val _tmpApplePaid: Long = _tmpEntity_27.applePaid
                statement.bindLong(14, _tmpApplePaid)
                val _tmpAlipayPaid: Long = _tmpEntity_27.alipayPaid
                statement.bindLong(15, _tmpAlipayPaid)
                val _tmpWechatPaid: Long = _tmpEntity_27.wechatPaid
                statement.bindLong(16, _tmpWechatPaid)
                val _tmpRefund: Long = _tmpEntity_27.refund
                statement.bindLong(17, _tmpRefund)
                val _tmpAppleRefund: Long = _tmpEntity_27.appleRefund
                statement.bindLong(18, _tmpAppleRefund)
                val _tmpAlipayRefund: Long = _tmpEntity_27.alipayRefund
                statement.bindLong(19, _tmpAlipayRefund)
                val _tmpWechatRefund: Long = _tmpEntity_27.wechatRefund
                statement.bindLong(20, _tmpWechatRefund)
                val _tmpCreateTime_21: Long = _tmpEntity_27.createTime
                statement.bindLong(21, _tmpCreateTime_21)
                val _tmpUpdateTime_11: Long? = _tmpEntity_27.updateTime
                if (_tmpUpdateTime_11 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, _tmpUpdateTime_11)
                }
                val _tmpState_17: Int = _tmpEntity_27.state
                statement.bindLong(23, _tmpState_17.toLong())
                statement.bindLong(24, _tmpUserId_16.toLong())
            }
            28 -> {
                // UserCashOut fills fifteen SET columns and its Long id at 16.
                val _tmpEntity_28: UserCashOut = entity as UserCashOut
                val _tmpId_21: Long = _tmpEntity_28.id
                statement.bindLong(1, _tmpId_21)
                val _tmpUserId_17: Int = _tmpEntity_28.userId
                statement.bindLong(2, _tmpUserId_17.toLong())
                val _tmpAmount_2: Long = _tmpEntity_28.amount
                statement.bindLong(3, _tmpAmount_2)
                val _tmpRefundAmount: Long = _tmpEntity_28.refundAmount
                statement.bindLong(4, _tmpRefundAmount)
                val _tmpPayMethod_1: Int = _tmpEntity_28.payMethod
                statement.bindLong(5, _tmpPayMethod_1.toLong())
                val _tmpAccountId: Int = _tmpEntity_28.accountId
                statement.bindLong(6, _tmpAccountId.toLong())
                // identity, identityType, name and orderId are non-null text, while detail and
                // reason at 11 and 12 may be NULL.
                val _tmpIdentity: String = _tmpEntity_28.identity
                statement.bindText(7, _tmpIdentity)
                val _tmpIdentityType: String = _tmpEntity_28.identityType
                statement.bindText(8, _tmpIdentityType)
                val _tmpName_2: String = _tmpEntity_28.name
                statement.bindText(9, _tmpName_2)
                val _tmpOrderId: String = _tmpEntity_28.orderId
                statement.bindText(10, _tmpOrderId)
                val _tmpDetail_1: String? = _tmpEntity_28.detail
                if (_tmpDetail_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDetail_1)
                }
                val _tmpReason_2: String? = _tmpEntity_28.reason
                if (_tmpReason_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpReason_2)
                }
                val _tmpCreateTime_22: Long = _tmpEntity_28.createTime
                statement.bindLong(13, _tmpCreateTime_22)
                val _tmpUpdateTime_12: Long? = _tmpEntity_28.updateTime
                if (_tmpUpdateTime_12 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpUpdateTime_12)
                }
                val _tmpState_18: Int = _tmpEntity_28.state
                statement.bindLong(15, _tmpState_18.toLong())
                statement.bindLong(16, _tmpId_21)
            }
            else -> {
                // Default branch: any selector outside 0 to 28 expects a UserEntity. Passing
                // another class with such a selector fails at this cast.
                val _tmpEntity_29: UserEntity = entity as UserEntity
                val _tmpId_22: Int = _tmpEntity_29.id
                statement.bindLong(1, _tmpId_22.toLong())
                val _tmpOpenId: String? = _tmpEntity_29.openId
                if (_tmpOpenId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpOpenId)
                }
                val _tmpNickname: String = _tmpEntity_29.nickname
                statement.bindText(3, _tmpNickname)
                val _tmpAvatar: String? = _tmpEntity_29.avatar
                if (_tmpAvatar == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpAvatar)
                }
                val _tmpIntro: String? = _tmpEntity_29.intro
                if (_tmpIntro == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpIntro)
                }
                val _tmpVoice: String? = _tmpEntity_29.voice
                if (_tmpVoice == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpVoice)
                }
                val _tmpGender: String? = _tmpEntity_29.gender
                if (_tmpGender == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpGender)
                }
                // birthday is a LocalDate formatted with LocalDate.Formats.ISO into year-month-day
                // text. A null date binds NULL at 8.
                val _tmpBirthday: LocalDate? = _tmpEntity_29.birthday
                val _tmpBirthdayStr: String? = if (_tmpBirthday != null) _tmpBirthday.format(LocalDate.Formats.ISO) else null
                if (_tmpBirthdayStr == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpBirthdayStr)
                }
                // deviceNum, following, followers and the state fields that follow are non-null
                // Ints, widened one by one from index 9 to 21.
                val _tmpDeviceNum: Int = _tmpEntity_29.deviceNum
                statement.bindLong(9, _tmpDeviceNum.toLong())
                val _tmpFollowing: Int = _tmpEntity_29.following
                statement.bindLong(10, _tmpFollowing.toLong())
                val _tmpFollowers_2: Int = _tmpEntity_29.followers
                statement.bindLong(11, _tmpFollowers_2.toLong())
                val _tmpCreateTime_23: Long = _tmpEntity_29.createTime
                statement.bindLong(12, _tmpCreateTime_23)
                val _tmpType_7: Int = _tmpEntity_29.type
                statement.bindLong(13, _tmpType_7.toLong())
                val _tmpNicknameState: Int = _tmpEntity_29.nicknameState
                statement.bindLong(14, _tmpNicknameState.toLong())
                val _tmpAvatarState: Int = _tmpEntity_29.avatarState
                statement.bindLong(15, _tmpAvatarState.toLong())
                val _tmpIntroState: Int = _tmpEntity_29.introState
                statement.bindLong(16, _tmpIntroState.toLong())
                val _tmpVoiceState: Int = _tmpEntity_29.voiceState
                statement.bindLong(17, _tmpVoiceState.toLong())
                val _tmpCommentPrivilegeState: Int = _tmpEntity_29.commentPrivilegeState
                statement.bindLong(18, _tmpCommentPrivilegeState.toLong())
                val _tmpPublishPrivilegeState: Int = _tmpEntity_29.publishPrivilegeState
                statement.bindLong(19, _tmpPublishPrivilegeState.toLong())
                val _tmpRewardPrivilegeState: Int = _tmpEntity_29.rewardPrivilegeState
                statement.bindLong(20, _tmpRewardPrivilegeState.toLong())
                val _tmpState_19: Int = _tmpEntity_29.state
                statement.bindLong(21, _tmpState_19.toLong())
                val _tmpLocalSyncTime_2: Long = _tmpEntity_29.localSyncTime
                statement.bindLong(22, _tmpLocalSyncTime_2)
                // WHERE id is placeholder 23, after the 22 SET values that end with localSyncTime.
                statement.bindLong(23, _tmpId_22.toLong())
            }
        }
    }
}
