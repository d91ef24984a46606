/*
 * Creates, drops, opens and checks the tables of three SQLite databases through one OpenDelegate
 * subclass, with the variant field choosing which set of statements and expectations applies. Each
 * public constructor fixes a variant, a schema version and two hash strings, and the first hash is
 * also written into room_master_table by createAllTables. createAllTables and dropAllTables send
 * fixed SQL through ActionBridge.execute, and onOpen hands the connection to the matching database
 * object. onValidateSchema compares a literal description of every table with what the connection
 * yields and stops at the first difference. Within a variant, all three methods list the tables in
 * the same order.
 */
package app.data.schema

import delegate.OpenDelegate
import database.AppDatabase
import database.SchemaCheckResult
import tableinfo.HashTagTimelineParams
import tableinfo.PackedUnit
import tableinfo.ContentFetchBlock
import app.ui2.HashCombiner
import dbconnection.SQLiteConnection
import sqlbridge.ActionBridge
import androidx.datastore.preferences.protobuf.i0_2
import com.soltanix.data.db.MeifengDatabase2_Impl
import com.soltanix.data.db.MeifengDatabase3_Impl
import com.soltanix.data.db.MeifengDatabase_Impl

// Open delegate shared by three databases; `variant` selects which schema is created, dropped and validated.
class DatabaseSchemaDelegate private constructor(
    @JvmField val variant: Int,
    @JvmField val database: AppDatabase,
    version: Int,
    hash: String,
    legacyHash: String
) : OpenDelegate(version, hash, legacyHash) {

    /**
     * Variant 0 goes with schema version 2 and with the drafts and auto_logins tables. The first
     * hash string is repeated word for word in the INSERT at the end of the variant 0 branch of
     * createAllTables, so a schema change that alters one must alter the other. The primary
     * constructor is private, so only these three constructors set variant, and each pairs it with
     * one database class. onOpen relies on that pairing when it casts database without checking
     * its type first.
     */
    constructor(database: MeifengDatabase2_Impl) : this(0, database, 2, "f708bd781d288863475b7fd8d78ba17a", "7d479c412bb54c3d3639d4c88898cb0c")

    constructor(database: MeifengDatabase3_Impl) : this(1, database, 1, "393af5a706d6ac342e6da7422487b169", "fba0669b547fc0a78a095c39332bdf52")

    /**
     * Variant 2 goes with schema version 3 and with the 37 tables handled by the else branches. No
     * constructor yields any variant other than 0, 1 or 2, so every else in this class is reached
     * only with variant 2. Its first hash string matches the literal written into
     * room_master_table at the end of the else branch of createAllTables, and the two must change
     * together.
     */
    constructor(database: MeifengDatabase_Impl) : this(2, database, 3, "459edf329a84e14437ed17ba4a390fe8", "d3a0fe37161b5a581c00fb8842720a2d")

    /**
     * Builds the full schema for the chosen variant on the given connection, one statement per
     * ActionBridge.execute call, in the same table order that dropAllTables and onValidateSchema
     * use. Every CREATE uses IF NOT EXISTS, so on a connection that already holds some of these
     * tables only the missing tables and indexes are added. An existing table keeps its old
     * columns even if the statement here differs, and such a difference shows up only when
     * onValidateSchema runs. The last two statements of each branch create room_master_table and
     * store the identity hash.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Chooses the statement list by variant. The branch taken must create exactly the tables
        // and indexes that onValidateSchema expects for the same variant; otherwise validation
        // reports a missing or different table right after creation.
        when (variant) {
            0 -> {
                // drafts uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the next id
                // when a row is inserted with a NULL id, and it never hands out again the id of a
                // deleted row. cover and updateTime are the only nullable columns. The variant 0
                // branch of onValidateSchema marks exactly these two with a false last argument,
                // so making another column nullable here needs the same change there.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `cover` TEXT, `pack` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER)")
                // This index is not unique, so several drafts may share a userId. onValidateSchema
                // expects the index under this exact name, marked not unique, with one ascending
                // column. Renaming it here without renaming it there makes validation fail on
                // drafts.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_drafts_userId` ON `drafts` (`userId`)")
                // auto_logins is keyed by userId alone, so there is at most one row per user, and
                // a plain insert of a second row for the same userId breaks the key. phoneArea and
                // phoneNum may be NULL, while both tokens, isLogin, deviceId and createTime are
                // NOT NULL. isLogin is an INTEGER column because SQLite has no separate boolean
                // type.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `auto_logins` (`userId` INTEGER NOT NULL, `phoneArea` INTEGER, `phoneNum` INTEGER, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `isLogin` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
                // room_master_table holds rows keyed by an integer id. Because of IF NOT EXISTS,
                // this statement can run again on a database that already has the table without
                // raising an error.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on id 42 overwrites the existing row with that id instead of
                // adding a second one, so calling createAllTables twice still leaves exactly one
                // identity row. The quoted hash is the same literal that the variant 0 constructor
                // passes to OpenDelegate, and the two must stay equal.
                ActionBridge.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f708bd781d288863475b7fd8d78ba17a')")
            }

            1 -> {
                // tests has an AUTOINCREMENT id and a creationTime column that is NOT NULL but has
                // a DEFAULT, so an insert that leaves out creationTime still succeeds and stores
                // the default text. onValidateSchema gives that default as the fifth argument with
                // its single quotes, because the quotes are part of the DEFAULT clause as written
                // here.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `tests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `des` TEXT, `creationTime` TEXT NOT NULL DEFAULT '2024-05-24T23:25:56Z', `state` INTEGER, `content` TEXT, `content2` TEXT, `content3` TEXT, `content4` TEXT)")
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `todos` (`platform` TEXT NOT NULL, `route` TEXT NOT NULL, `content` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`platform`, `route`))")
                // This is the same identity table as in variant 0. Each database gets its own
                // copy, because these statements run on whichever connection is passed in.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes the variant 1 hash over row 42. This literal must equal the first hash
                // string of the variant 1 constructor, and row 42 stays the only row these
                // statements write.
                ActionBridge.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '393af5a706d6ac342e6da7422487b169')")
            }

            else -> {
                // users takes its id from the caller rather than from AUTOINCREMENT, so every
                // insert supplies the id. Most counters and state flags are NOT NULL with DEFAULT
                // 0, and deviceNum defaults to 1. An insert that names only id and nickname
                // therefore gets deviceNum 1, following 0, followers 0 and 0 in each State column.
                // The users check in onValidateSchema repeats each default as text, so changing
                // one here needs the same change there.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `openId` TEXT, `nickname` TEXT NOT NULL, `avatar` TEXT, `intro` TEXT, `voice` TEXT, `gender` TEXT, `birthday` TEXT, `deviceNum` INTEGER NOT NULL DEFAULT 1, `following` INTEGER NOT NULL DEFAULT 0, `followers` INTEGER NOT NULL DEFAULT 0, `createTime` INTEGER NOT NULL DEFAULT '2024-05-24T23:25:56Z', `type` INTEGER NOT NULL DEFAULT 0, `nicknameState` INTEGER NOT NULL DEFAULT 0, `avatarState` INTEGER NOT NULL DEFAULT 0, `introState` INTEGER NOT NULL DEFAULT 0, `voiceState` INTEGER NOT NULL DEFAULT 0, `commentPrivilegeState` INTEGER NOT NULL DEFAULT 0, `publishPrivilegeState` INTEGER NOT NULL DEFAULT 0, `rewardPrivilegeState` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0, `localSyncTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // This unique index is on a nullable column. SQLite treats NULLs as distinct in a
                // unique index, so any number of users may have a NULL openId, but a second row
                // with the same non-NULL openId is rejected. Validation expects this name with the
                // unique flag set to true.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_users_openId` ON `users` (`openId`)")
                // contents has 31 columns, and most are NOT NULL counters with no DEFAULT, so
                // every insert must supply score, pvs, likes and the other counts. Only content
                // and localSyncTime have defaults, with localSyncTime at 0. The contents check in
                // onValidateSchema gives a default text for exactly these two columns.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `content` TEXT NOT NULL DEFAULT '', `img` TEXT, `normalizedName` TEXT, `parentId` INTEGER, `score` REAL NOT NULL, `pvs` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `rewards` INTEGER NOT NULL, `rewardTotal` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `subComments` INTEGER NOT NULL, `shares` INTEGER NOT NULL, `danmus` INTEGER NOT NULL, `relatedContents` INTEGER NOT NULL, `followers` INTEGER NOT NULL, `users` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `rewardState` INTEGER NOT NULL, `state` INTEGER NOT NULL, `creatorId` INTEGER, `config` TEXT, `location` TEXT, `extra` TEXT, `localSyncTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // order and desc are SQL keywords, so the backticks are needed for these column
                // names. The primary key is the pair (userId, contentId), which allows one row per
                // user and content while letting a user be linked to many contents and a content
                // to many users.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `contributors` (`userId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `order` INTEGER, `desc` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`))")
                // This index leads with userId, in the same order as the primary key. It is still
                // listed as its own non-unique index, and validation expects it under this name.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_contributors_userId_contentId` ON `contributors` (`userId`, `contentId`)")
                // These are the same two columns in the other order. SQLite can use only a leading
                // prefix of an index's columns, so without this index a lookup that filters on
                // contentId alone could not use either of the others.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_contributors_contentId_userId` ON `contributors` (`contentId`, `userId`)")
                // comments is keyed by a caller-supplied id. parentId, image, audio, audioDuration
                // and state are nullable. position, depth and the three counters have no DEFAULT
                // and must be given on every insert.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `parentId` INTEGER, `position` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `content` TEXT NOT NULL, `image` TEXT, `audio` TEXT, `audioDuration` INTEGER, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `subComments` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `state` INTEGER, PRIMARY KEY(`id`))")
                // The first two columns of this index pick out one target, and position comes
                // last. A query for one target that orders by position can therefore read rows in
                // index order instead of sorting them.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_comments_targetType_targetId_position` ON `comments` (`targetType`, `targetId`, `position`)")
                // This is a separate index for finding all comments by one user. The target index
                // above does not help there, because userId is not its leading column.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_comments_userId` ON `comments` (`userId`)")
                // devices uses a TEXT id as its primary key, so unlike the INTEGER keys elsewhere
                // it is not an alias of the rowid. Validation expects TEXT for this id.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `model` TEXT, `manufacturer` TEXT, `description` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, PRIMARY KEY(`id`))")
                // interactions holds the like, favorite and reward fields in one row. The six time
                // columns are TEXT, while rewardCount and localSyncTime are INTEGER and NOT NULL,
                // and localSyncTime is the only column with a DEFAULT. Every other field after
                // targetId may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `interactions` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `lk` INTEGER, `likeTime` TEXT, `likeUpdateTime` TEXT, `directoryId` INTEGER, `favorite` INTEGER, `favoriteTime` TEXT, `favoriteUpdateTime` TEXT, `reward` INTEGER, `rewardTime` TEXT, `rewardUpdateTime` TEXT, `rewardCount` INTEGER NOT NULL, `localSyncTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // The unique index over (userId, targetType, targetId) allows at most one
                // interactions row per user and target. For example, (5, 1, 77) and (5, 2, 77) may
                // both exist because targetType differs, but a second (5, 1, 77) is rejected.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_interactions_userId_targetType_targetId` ON `interactions` (`userId`, `targetType`, `targetId`)")
                // This index has the same three columns led by the target and is not unique. A
                // lookup of every user's row for one target can use it, while uniqueness is
                // already enforced by the index above.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_interactions_targetType_targetId_userId` ON `interactions` (`targetType`, `targetId`, `userId`)")
                // content_statistics uses the same key layout as interactions: a caller-supplied
                // id plus (userId, targetType, targetId). Both counters, clickUnclickTime and
                // stayTime are nullable, so a row can exist before any of them is known.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `content_statistics` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `nonClickCount` INTEGER, `clickCount` INTEGER, `clickUnclickTime` TEXT, `stayTime` INTEGER, PRIMARY KEY(`id`))")
                // This unique triple limits each user to one statistics row per target. An insert
                // for an existing triple fails unless the statement that writes it names a
                // conflict resolution.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_content_statistics_userId_targetType_targetId` ON `content_statistics` (`userId`, `targetType`, `targetId`)")
                // This is the target-first, non-unique companion index, following the same pattern
                // as interactions.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_content_statistics_targetType_targetId_userId` ON `content_statistics` (`targetType`, `targetId`, `userId`)")
                // interaction_reward_records keeps every payment field NOT NULL, including
                // transactionId, currency, amount and totalAmount. Only storeFront and detail may
                // be NULL. None of its columns has a DEFAULT.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `interaction_reward_records` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `payMethod` INTEGER NOT NULL, `transactionId` TEXT NOT NULL, `type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `totalAmount` INTEGER NOT NULL, `currency` TEXT NOT NULL, `storeFront` TEXT, `detail` TEXT, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Both indexes on this table are non-unique, unlike the interactions pair. A user
                // may therefore hold several reward records for the same target, and only id
                // identifies a single record.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_interaction_reward_records_userId_targetType_targetId` ON `interaction_reward_records` (`userId`, `targetType`, `targetId`)")
                // This index orders the same three columns by target first, for lookups of all
                // rewards on one target.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_interaction_reward_records_targetType_targetId_userId` ON `interaction_reward_records` (`targetType`, `targetId`, `userId`)")
                // In user_favorite_directories, title and style are NOT NULL TEXT columns with no
                // DEFAULT, so both must be supplied. The row id is separate from directoryId.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_favorite_directories` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `directoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `style` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique pair (userId, directoryId) lets the same directoryId appear for
                // different users, but only once for each user.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_favorite_directories_userId_directoryId` ON `user_favorite_directories` (`userId`, `directoryId`)")
                // user_sync has one row per userId, and every count column defaults to 0, so
                // inserting just a userId gives works, seeLater, favorites and likes all 0.
                // Validation gives these four defaults as the string "0".
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_sync` (`userId` INTEGER NOT NULL, `works` INTEGER NOT NULL DEFAULT 0, `seeLater` INTEGER NOT NULL DEFAULT 0, `favorites` INTEGER NOT NULL DEFAULT 0, `likes` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))")
                // user_relations stores a directed link from fromUserId to toUserId, with follow,
                // score and creation_time_f all required. Validation uses the creation_time_f
                // spelling exactly as written here.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_relations` (`id` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `score` REAL NOT NULL, `creation_time_f` INTEGER NOT NULL, `updateTime` INTEGER, PRIMARY KEY(`id`))")
                // This index lists the relations one user starts. It shares its leading column
                // with the unique pair index created two statements later.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_relations_fromUserId` ON `user_relations` (`fromUserId`)")
                // This index serves the reverse direction, listing the relations that point at one
                // user.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_relations_toUserId` ON `user_relations` (`toUserId`)")
                // The unique pair allows at most one row per ordered pair of users. For example,
                // (1, 2) and (2, 1) are separate rows, but a second (1, 2) is rejected.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_relations_fromUserId_toUserId` ON `user_relations` (`fromUserId`, `toUserId`)")
                // In login_records, clientVersion and createTime are required, while userDeviceId,
                // ip and location may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `login_records` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userDeviceId` INTEGER, `clientVersion` TEXT NOT NULL, `ip` TEXT, `location` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index is not unique, because one user can produce many login records.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_login_records_userId` ON `login_records` (`userId`)")
                // This index is on a nullable column. Rows whose userDeviceId is NULL are still
                // stored in it.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_login_records_userDeviceId` ON `login_records` (`userDeviceId`)")
                // In user_devices, deviceId is required TEXT and os is a required INTEGER. locale,
                // osRelease, osSDKInt and updateTime may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_devices` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `locale` TEXT, `os` INTEGER NOT NULL, `osRelease` TEXT, `osSDKInt` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, PRIMARY KEY(`id`))")
                // This userId index is not unique, so one user may own several device rows.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_devices_userId` ON `user_devices` (`userId`)")
                // deviceId is indexed without a unique constraint, so the same device id may
                // appear under several users.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_devices_deviceId` ON `user_devices` (`deviceId`)")
                // feedbacks allows a NULL userId, so a feedback row need not belong to a user.
                // content, createTime and state are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `feedbacks` (`id` INTEGER NOT NULL, `userId` INTEGER, `content` TEXT NOT NULL, `images` TEXT, `phoneNum` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Rows with a NULL userId are still kept in this index. A lookup for NULL uses IS
                // NULL, not =.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_feedbacks_userId` ON `feedbacks` (`userId`)")
                // like is a SQL keyword, which is why every name here is backticked. All columns
                // except updateTime are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `comment_likes` (`id` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `like` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, PRIMARY KEY(`id`))")
                // The unique pair (userId, commentId) allows one like row per user per comment, so
                // a second plain insert for the same pair breaks the constraint.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_comment_likes_userId_commentId` ON `comment_likes` (`userId`, `commentId`)")
                // This non-unique index covers lookups of all likes on one target.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_comment_likes_targetType_targetId` ON `comment_likes` (`targetType`, `targetId`)")
                // The unique pair above leads with userId, so it cannot serve lookups by commentId
                // alone. This single-column index covers those lookups.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_comment_likes_commentId` ON `comment_likes` (`commentId`)")
                // user_settings keeps one row per userId with a single nullable setting column.
                // The primary key is its only index.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_settings` (`userId` INTEGER NOT NULL, `setting` TEXT, PRIMARY KEY(`userId`))")
                // In platform_settings, userId is nullable, so a row may have no user. version,
                // des, setting and deltaSetting are optional as well.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `platform_settings` (`id` INTEGER NOT NULL, `userId` INTEGER, `setting` TEXT, `deltaSetting` TEXT, `des` TEXT, `version` INTEGER, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index is on the nullable userId column and is not unique.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_platform_settings_userId` ON `platform_settings` (`userId`)")
                // In versions, product, latest, min and both descriptions are required TEXT. min
                // is quoted like every other identifier in these statements.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `versions` (`id` INTEGER NOT NULL, `adminId` INTEGER, `product` TEXT NOT NULL, `latest` TEXT NOT NULL, `min` TEXT NOT NULL, `latestDes` TEXT NOT NULL, `minDes` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // adminId is nullable, and this index on it is not unique.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_versions_adminId` ON `versions` (`adminId`)")
                // The unique index on (product, latest, min) means two rows for the same product
                // must differ in latest or min.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_versions_product_latest_min` ON `versions` (`product`, `latest`, `min`)")
                // In groups, name, num, createTime and state are required, while ownerId, members
                // and note may be NULL. creatorId is required, unlike ownerId.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `ownerId` INTEGER, `name` TEXT NOT NULL, `members` TEXT, `note` TEXT, `num` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index covers lookups by creator.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_groups_creatorId` ON `groups` (`creatorId`)")
                // This index is on the nullable ownerId column.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_groups_ownerId` ON `groups` (`ownerId`)")
                // In group_members, fromGroupId, fromUserId and groupRole are nullable. updateTime
                // is NOT NULL here, unlike in most tables of this schema, and validation also
                // marks it as required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `group_members` (`id` INTEGER NOT NULL, `fromGroupId` INTEGER, `fromUserId` INTEGER, `groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `groupRole` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique pair (groupId, userId) lets a user appear at most once per group.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_group_members_groupId_userId` ON `group_members` (`groupId`, `userId`)")
                // This is the same pair reversed, and it is unique too. It limits the same pairs
                // and gives lookups that start from userId an index of their own.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_group_members_userId_groupId` ON `group_members` (`userId`, `groupId`)")
                // group_member_features keeps type and feature as required INTEGER columns next to
                // groupId and userId.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `group_member_features` (`id` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `feature` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique triple allows one row per group, user and feature. For example, (1,
                // 9, 3) and (1, 9, 4) can both exist, but a second (1, 9, 3) is rejected.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_group_member_features_groupId_userId_feature` ON `group_member_features` (`groupId`, `userId`, `feature`)")
                // The subgroups key is (groupId, userId), so each user has at most one
                // associateGroupId per group.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `subgroups` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `associateGroupId` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `userId`))")
                // This index repeats the primary key columns in key order. Validation expects it
                // by name, so it cannot be removed here alone.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_subgroups_groupId_userId` ON `subgroups` (`groupId`, `userId`)")
                // This index serves reverse lookups from an associated group.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_subgroups_associateGroupId` ON `subgroups` (`associateGroupId`)")
                // In managers, adminId, userId, feature and state are required, while note and
                // updateTime may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `managers` (`id` INTEGER NOT NULL, `adminId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `feature` INTEGER NOT NULL, `note` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index on userId is not unique, so one user may hold several manager rows.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_managers_userId` ON `managers` (`userId`)")
                // In permissions, managerId is nullable, unlike adminId in managers. userId and
                // feature are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `permissions` (`id` INTEGER NOT NULL, `managerId` INTEGER, `userId` INTEGER NOT NULL, `feature` INTEGER NOT NULL, `note` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index is on the nullable managerId column.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_permissions_managerId` ON `permissions` (`managerId`)")
                // This userId index is not unique.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_permissions_userId` ON `permissions` (`userId`)")
                // report_reasons keeps a required des text and an optional state. No index is
                // created besides the primary key.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `report_reasons` (`id` INTEGER NOT NULL, `des` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))")
                // messages is keyed by the TEXT uuid, not by id. id is a required INTEGER with no
                // unique constraint, so two rows may share an id. sendState is required and
                // sendError is optional.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `messages` (`uuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `syncNum` INTEGER NOT NULL, `type` INTEGER, `content` TEXT NOT NULL, `duration` INTEGER, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `sendError` TEXT, PRIMARY KEY(`uuid`))")
                // This index leads with the sender, then the target.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_messages_fromUserId_targetType_targetId` ON `messages` (`fromUserId`, `targetType`, `targetId`)")
                // This index leads with the target, then the sender, for lookups of all messages
                // on one target.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_messages_targetType_targetId_fromUserId` ON `messages` (`targetType`, `targetId`, `fromUserId`)")
                // In logs, userId, deviceInfo, locale and state are nullable. hashId, level,
                // platformId, productInfo and content are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER NOT NULL, `userId` INTEGER, `hashId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `platformId` INTEGER NOT NULL, `deviceInfo` TEXT, `productInfo` TEXT NOT NULL, `content` TEXT NOT NULL, `locale` TEXT, `createTime` INTEGER NOT NULL, `state` INTEGER, PRIMARY KEY(`id`))")
                // This index covers lookups by platformId.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_logs_platformId` ON `logs` (`platformId`)")
                // This index is on the nullable userId column.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_logs_userId` ON `logs` (`userId`)")
                // In notifications, targetId and state may be NULL, while type, fromId and
                // toUserId are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `targetId` INTEGER, `toUserId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `state` INTEGER, PRIMARY KEY(`id`))")
                // This index leads with the recipient and then type, so it can filter one user's
                // notifications by type.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_notifications_toUserId_type` ON `notifications` (`toUserId`, `type`)")
                // user_balances has one row per userId with 23 columns, and all of them except
                // updateTime are NOT NULL with no DEFAULT, so an insert supplies every amount.
                // Each income, refunded, paid and refund group has a total column and three
                // per-channel columns.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_balances` (`userId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `frozenAmount` INTEGER NOT NULL, `totalIncome` INTEGER NOT NULL, `appleIncome` INTEGER NOT NULL, `alipayIncome` INTEGER NOT NULL, `wechatIncome` INTEGER NOT NULL, `totalRefunded` INTEGER NOT NULL, `appleRefunded` INTEGER NOT NULL, `alipayRefunded` INTEGER NOT NULL, `wechatRefunded` INTEGER NOT NULL, `totalCashout` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `applePaid` INTEGER NOT NULL, `alipayPaid` INTEGER NOT NULL, `wechatPaid` INTEGER NOT NULL, `refund` INTEGER NOT NULL, `appleRefund` INTEGER NOT NULL, `alipayRefund` INTEGER NOT NULL, `wechatRefund` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
                // In user_cash_outs, identity, identityType, name and orderId are required TEXT,
                // while detail and reason may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_cash_outs` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `refundAmount` INTEGER NOT NULL, `payMethod` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `identity` TEXT NOT NULL, `identityType` TEXT NOT NULL, `name` TEXT NOT NULL, `orderId` TEXT NOT NULL, `detail` TEXT, `reason` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This index is on (userId, accountId) and is not unique, so one account may have
                // many cash-out rows.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_cash_outs_userId_accountId` ON `user_cash_outs` (`userId`, `accountId`)")
                // This single-column index on state lets rows be filtered by state alone.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_user_cash_outs_state` ON `user_cash_outs` (`state`)")
                // user_revenues has no index besides its primary key. relativeId is its only
                // nullable column.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_revenues` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `relativeId` INTEGER, `amount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // In user_accounts, createTime is INTEGER while updateTime is TEXT. Validation
                // gives each the same type as here.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_accounts` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `account` TEXT NOT NULL, `name` TEXT NOT NULL, `extra` TEXT, `createTime` INTEGER NOT NULL, `updateTime` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique triple (userId, type, account) stops a user from storing the same
                // account twice under one type.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_accounts_userId_type_account` ON `user_accounts` (`userId`, `type`, `account`)")
                // In reports, reason is a required INTEGER, while content, images, updateTime and
                // state may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `reason` INTEGER NOT NULL, `content` TEXT, `images` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))")
                // This index covers lookups by the reporting user.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_reports_userId` ON `reports` (`userId`)")
                // This index covers lookups by reported target.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_reports_targetType_targetId` ON `reports` (`targetType`, `targetId`)")
                // This index is on the nullable state column, for filtering by state.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_reports_state` ON `reports` (`state`)")
                // history_logs records oldValue and newValue as nullable TEXT for one fieldIndex
                // of an entity. parentId, sessionId, reason and msg are optional.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `history_logs` (`id` INTEGER NOT NULL, `operatorId` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `fieldIndex` INTEGER NOT NULL, `parentId` INTEGER, `sessionId` INTEGER, `oldValue` TEXT, `newValue` TEXT, `createTime` INTEGER NOT NULL, `reason` INTEGER, `msg` TEXT, PRIMARY KEY(`id`))")
                // The trailing createTime column lets one entity's history come out in time order
                // from the index.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_history_logs_entityType_entityId_createTime` ON `history_logs` (`entityType`, `entityId`, `createTime`)")
                // This index gives one operator's entries in time order.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_history_logs_operatorId_createTime` ON `history_logs` (`operatorId`, `createTime`)")
                // This four-column index leads with entityType and fieldIndex, then sessionId and
                // createTime.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_history_logs_entityType_fieldIndex_sessionId_createTime` ON `history_logs` (`entityType`, `fieldIndex`, `sessionId`, `createTime`)")
                // user_session_ids has one row per userId. Each session id column is required,
                // while its matching State column, where present, may be NULL.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `user_session_ids` (`userId` INTEGER NOT NULL, `nicknameSessionId` INTEGER NOT NULL, `nicknameSessionIdState` INTEGER, `avatarSessionId` INTEGER NOT NULL, `avatarSessionIdState` INTEGER, `introSessionId` INTEGER NOT NULL, `introSessionIdState` INTEGER, `voiceSessionId` INTEGER NOT NULL, `voiceSessionIdState` INTEGER, `commentPrivilegeSessionId` INTEGER NOT NULL, `publishPrivilegeSessionId` INTEGER NOT NULL, `rewardPrivilegeSessionId` INTEGER NOT NULL, `livePrivilegeSessionId` INTEGER NOT NULL, `stateSessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
                // In content_relations, relation and state are required INTEGER columns, and extra
                // is optional TEXT.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `content_relations` (`id` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `relatedId` INTEGER NOT NULL, `relation` INTEGER NOT NULL, `extra` TEXT, `state` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique triple allows one row per content, related content and relation kind.
                ActionBridge.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_content_relations_contentId_relatedId_relation` ON `content_relations` (`contentId`, `relatedId`, `relation`)")
                // This index leads with relatedId and relation, with createTime last, so reverse
                // lookups come back in time order.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_content_relations_relatedId_relation_createTime` ON `content_relations` (`relatedId`, `relation`, `createTime`)")
                // key is an SQL keyword and is backticked. The primary key is (key, scope), so the
                // same key may appear once in each scope. score is REAL, and orderIdx and
                // fetchedAt are required.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS `feed_cache` (`key` TEXT NOT NULL, `scope` TEXT NOT NULL, `score` REAL NOT NULL, `orderIdx` INTEGER NOT NULL, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`key`, `scope`))")
                // This index lets one scope's rows be read in orderIdx order.
                ActionBridge.execute(connection, "CREATE INDEX IF NOT EXISTS `index_feed_cache_scope_orderIdx` ON `feed_cache` (`scope`, `orderIdx`)")
                // This is the identity table for variant 2, created after all the data tables.
                ActionBridge.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes the variant 2 hash into row 42. It must equal the first hash string
                // passed by the variant 2 constructor.
                ActionBridge.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '459edf329a84e14437ed17ba4a390fe8')")
            }
        }
    }

    /**
     * Drops the data tables of the chosen variant in the same order they are created. IF EXISTS
     * keeps a missing table from raising an error. In SQLite, dropping a table also drops its
     * indexes, so no DROP INDEX is needed. room_master_table is not dropped here, so its row 42
     * remains until createAllTables replaces it.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // Must list the same tables as the matching branch of createAllTables. A table left out
        // here survives a drop and a new create, because IF NOT EXISTS then keeps its old shape.
        when (variant) {
            0 -> {
                // Also removes index_drafts_userId with the table.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `drafts`")
                // auto_logins has no secondary index to remove.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `auto_logins`")
            }

            1 -> {
                // tests has no secondary index.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `tests`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `todos`")
            }

            else -> {
                // Also removes index_users_openId.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `users`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `contents`")
                // Also removes both contributors indexes.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `contributors`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `comments`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `devices`")
                // Also removes the two interactions indexes, including the unique one.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `interactions`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `content_statistics`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `interaction_reward_records`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_favorite_directories`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_sync`")
                // Also removes all three user_relations indexes.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_relations`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `login_records`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_devices`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `feedbacks`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `comment_likes`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_settings`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `platform_settings`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `versions`")
                // The groups name is backticked here, as in the CREATE statement.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `groups`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `group_members`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `group_member_features`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `subgroups`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `managers`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `permissions`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `report_reasons`")
                // Also removes both messages indexes.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `messages`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `logs`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `notifications`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_balances`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_cash_outs`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_revenues`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_accounts`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `reports`")
                // Also removes all three history_logs indexes.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `history_logs`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `user_session_ids`")
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `content_relations`")
                // This is the last table of variant 2, in the same position as in createAllTables
                // and onValidateSchema.
                ActionBridge.execute(connection, "DROP TABLE IF EXISTS `feed_cache`")
            }
        }
    }

    /**
     * Does nothing before tables are created for any variant.
     */
    override fun onPreCreate(connection: SQLiteConnection) = Unit

    /**
     * Passes the opened connection to the database object that built this delegate. Each variant
     * casts to the class its constructor took, so the casts hold as long as that pairing is kept.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (variant) {
            // Variant 0 is produced only by the constructor that takes this class, so database is
            // of this class here.
            0 -> (database as MeifengDatabase2_Impl).onConnectionOpen(connection)
            // The variant 1 constructor is the only source of this variant, so the cast matches
            // the object stored at construction.
            1 -> (database as MeifengDatabase3_Impl).onConnectionOpen(connection)
            else -> (database as MeifengDatabase_Impl).onConnectionOpen(connection)
        }
    }

    /**
     * All three branches make the same call with the connection, so variant does not change what
     * happens before migration.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        when (variant) {
            // Calls f_2.i with the connection before migration.
            0 -> com.bumptech.glide.f_2.i(connection)
            1 -> com.bumptech.glide.f_2.i(connection)
            else -> com.bumptech.glide.f_2.i(connection)
        }
    }

    /**
     * Does nothing after migration for any variant.
     */
    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    /**
     * Returns one SchemaCheckResult. The when is the expression body, and every if/else inside it
     * is an expression, so the innermost branch reached becomes the result. Each table's columns,
     * the set from putAndNewSet and the indexes go into a ContentFetchBlock, which is compared
     * with i0_2.u for the same table name. The first mismatch returns a message and false, and
     * later tables are not examined. Only when every table matches is the result null and true.
     */
    override fun onValidateSchema(connection: SQLiteConnection) = when (variant) {
        // Variant 0 checks drafts first, then auto_logins inside the else.
        0 -> {
            // LinkedHashMap keeps insertion order, and here that order follows the column order of
            // the CREATE statement.
            val columns = LinkedHashMap<String, HashTagTimelineParams>()
            // The arguments line up with the CREATE statement. The first is the column's place in
            // the primary key (1 here, 0 for non-key columns), the type string and the last
            // boolean follow the declared type and NOT NULL, and the fifth holds the DEFAULT text
            // or null. The second is 1 in every call in this method.
            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
            columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
            columns.put("title", HashTagTimelineParams(0, 1, "title", "TEXT", null, true))
            columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
            // cover is nullable in the CREATE statement, so its last argument is false.
            columns.put("cover", HashTagTimelineParams(0, 1, "cover", "TEXT", null, false))
            columns.put("pack", HashTagTimelineParams(0, 1, "pack", "TEXT", null, true))
            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
            // updateTime, the ninth and last column of drafts, is passed here rather than through
            // columns.put. The result becomes the set given to ContentFetchBlock. Every table
            // check in this method handles its last CREATE column only in this call, so 8 puts
            // plus this call cover the 9 columns.
            val foreignKeys = HashCombiner.putAndNewSet(columns, "updateTime", HashTagTimelineParams(
                0,
                1,
                "updateTime",
                "INTEGER",
                null,
                false
            ))
            // LinkedHashSet keeps the indexes in the order they are added.
            val indices = LinkedHashSet<PackedUnit>()
            // The false flag and the single ASC entry match the plain, one-column CREATE INDEX on
            // drafts. c_2.I is given one string, while multi-column indexes below use c_2.J with
            // arrays.
            indices.add(PackedUnit("index_drafts_userId", false, com.bumptech.glide.c_2.I("userId"), com.bumptech.glide.c_2.I("ASC")))
            // The expected description combines the table name, the column map, the set from
            // putAndNewSet and the index set.
            val expected = ContentFetchBlock("drafts", columns, foreignKeys, indices)
            // The result of i0_2.u for this connection and the table name drafts is what expected
            // is compared against.
            val found = i0_2.u(connection, "drafts")
            // != calls expected.equals(found). If they differ, drafts fails and auto_logins is
            // never checked.
            if (expected != found) {
                // The message joins a header naming the table and its class with the expected and
                // found values. false marks the schema as invalid.
                SchemaCheckResult(
                    HashCombiner.concat(
                        "drafts(com.soltanix.data.Draft).\n Expected:\n",
                        expected,
                        "\n Found:\n",
                        found
                    ),
                    false
                )
            } else {
                // This runs only when drafts matched. The new columns map shadows the outer one,
                // so each level builds its own description.
                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                // userId has key position 1, because auto_logins is keyed by userId rather than by
                // an id column.
                columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                columns.put("phoneArea", HashTagTimelineParams(0, 1, "phoneArea", "INTEGER", null, false))
                columns.put("phoneNum", HashTagTimelineParams(0, 1, "phoneNum", "INTEGER", null, false))
                columns.put("accessToken", HashTagTimelineParams(0, 1, "accessToken", "TEXT", null, true))
                columns.put("refreshToken", HashTagTimelineParams(0, 1, "refreshToken", "TEXT", null, true))
                columns.put("isLogin", HashTagTimelineParams(0, 1, "isLogin", "INTEGER", null, true))
                columns.put("deviceId", HashTagTimelineParams(0, 1, "deviceId", "TEXT", null, true))
                // createTime is the eighth and last auto_logins column, so it goes through
                // putAndNewSet.
                val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(
                    0,
                    1,
                    "createTime",
                    "INTEGER",
                    null,
                    true
                ))
                // The index set stays empty, matching the absence of any CREATE INDEX for
                // auto_logins.
                val indices = LinkedHashSet<PackedUnit>()
                // The expected block for auto_logins has 8 columns and no indexes.
                val expected = ContentFetchBlock("auto_logins", columns, foreignKeys, indices)
                // i0_2.u is called with the auto_logins name on the same connection.
                val found = i0_2.u(connection, "auto_logins")
                // A difference here fails variant 0 even though drafts matched.
                if (expected != found) {
                    // The header names auto_logins and its class before the two descriptions.
                    SchemaCheckResult(
                        HashCombiner.concat(
                            "auto_logins(com.soltanix.entity.AutoLogin).\n Expected:\n",
                            expected,
                            "\n Found:\n",
                            found
                        ),
                        false
                    )
                } else {
                    // Both variant 0 tables matched. null means no message, and true marks the
                    // schema as valid.
                    SchemaCheckResult(null, true)
                }
            }
        }

        1 -> {
            // The map starts with id as the single key column at position 1.
            val columns = LinkedHashMap<String, HashTagTimelineParams>()
            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
            columns.put("nickname", HashTagTimelineParams(0, 1, "nickname", "TEXT", null, true))
            columns.put("des", HashTagTimelineParams(0, 1, "des", "TEXT", null, false))
            // The fifth argument keeps the DEFAULT text of creationTime with its single quotes,
            // exactly as the CREATE statement writes it. Dropping the quotes here would make the
            // descriptions differ.
            columns.put("creationTime", HashTagTimelineParams(0, 1, "creationTime", "TEXT", "'2024-05-24T23:25:56Z'", true))
            columns.put("state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
            columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, false))
            columns.put("content2", HashTagTimelineParams(0, 1, "content2", "TEXT", null, false))
            columns.put("content3", HashTagTimelineParams(0, 1, "content3", "TEXT", null, false))
            // content4, the ninth and last column of tests, goes through putAndNewSet.
            val foreignKeys = HashCombiner.putAndNewSet(columns, "content4", HashTagTimelineParams(0, 1, "content4", "TEXT", null, false))
            // tests has no secondary index, so this set stays empty.
            val indices = LinkedHashSet<PackedUnit>()
            // The expected description for tests has 9 columns and no indexes.
            val expected = ContentFetchBlock("tests", columns, foreignKeys, indices)
            // The tests table on this connection is described by i0_2.u for comparison.
            val found = i0_2.u(connection, "tests")
            if (expected != found) {
                // The header names tests and its class.
                SchemaCheckResult(
                    HashCombiner.concat(
                        "tests(com.soltanix.data.Test).\n Expected:\n",
                        expected,
                        "\n Found:\n",
                        found
                    ),
                    false
                )
            } else {
                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                // platform has key position 1, because it comes first in PRIMARY KEY(`platform`,
                // `route`).
                columns.put("platform", HashTagTimelineParams(1, 1, "platform", "TEXT", null, true))
                // route has key position 2. Swapping the key order in the CREATE statement would
                // mean swapping these two numbers.
                columns.put("route", HashTagTimelineParams(2, 1, "route", "TEXT", null, true))
                columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
                val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                val indices = LinkedHashSet<PackedUnit>()
                val expected = ContentFetchBlock("todos", columns, foreignKeys, indices)
                val found = i0_2.u(connection, "todos")
                // A difference here fails variant 1.
                if (expected != found) {
                    SchemaCheckResult(
                        HashCombiner.concat(
                            "todos(com.soltanix.data.Todo).\n Expected:\n",
                            expected,
                            "\n Found:\n",
                            found
                        ),
                        false
                    )
                } else {
                    // Both variant 1 tables matched, so the schema is reported valid with no
                    // message.
                    SchemaCheckResult(null, true)
                }
            }
        }

        else -> {
            // Variant 2 checks 37 tables in creation order, each nested in the else of the
            // previous check, so every table adds one level of nesting. A mismatch in users skips
            // the other 36.
            val columns = LinkedHashMap<String, HashTagTimelineParams>()
            // id has key position 1 and no default, matching PRIMARY KEY(`id`).
            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
            // openId is nullable (false), which lets the unique index below hold several NULL
            // values.
            columns.put("openId", HashTagTimelineParams(0, 1, "openId", "TEXT", null, false))
            // nickname is the only required users column after id that has no DEFAULT.
            columns.put("nickname", HashTagTimelineParams(0, 1, "nickname", "TEXT", null, true))
            columns.put("avatar", HashTagTimelineParams(0, 1, "avatar", "TEXT", null, false))
            columns.put("intro", HashTagTimelineParams(0, 1, "intro", "TEXT", null, false))
            columns.put("voice", HashTagTimelineParams(0, 1, "voice", "TEXT", null, false))
            columns.put("gender", HashTagTimelineParams(0, 1, "gender", "TEXT", null, false))
            columns.put("birthday", HashTagTimelineParams(0, 1, "birthday", "TEXT", null, false))
            // deviceNum's default is given as the string "1", the text of the DEFAULT clause, not
            // as a number.
            columns.put("deviceNum", HashTagTimelineParams(0, 1, "deviceNum", "INTEGER", "1", true))
            // following and the columns after it carry "0" as the DEFAULT text.
            columns.put("following", HashTagTimelineParams(0, 1, "following", "INTEGER", "0", true))
            columns.put("followers", HashTagTimelineParams(0, 1, "followers", "INTEGER", "0", true))
            // createTime's default keeps its single quotes exactly as in the CREATE statement, and
            // the type string stays INTEGER. Both parts must agree with the created table.
            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", "'2024-05-24T23:25:56Z'", true))
            columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", "0", true))
            columns.put("nicknameState", HashTagTimelineParams(0, 1, "nicknameState", "INTEGER", "0", true))
            columns.put("avatarState", HashTagTimelineParams(0, 1, "avatarState", "INTEGER", "0", true))
            columns.put("introState", HashTagTimelineParams(0, 1, "introState", "INTEGER", "0", true))
            columns.put("voiceState", HashTagTimelineParams(0, 1, "voiceState", "INTEGER", "0", true))
            columns.put("commentPrivilegeState", HashTagTimelineParams(0, 1, "commentPrivilegeState", "INTEGER", "0", true))
            columns.put("publishPrivilegeState", HashTagTimelineParams(0, 1, "publishPrivilegeState", "INTEGER", "0", true))
            columns.put("rewardPrivilegeState", HashTagTimelineParams(0, 1, "rewardPrivilegeState", "INTEGER", "0", true))
            // state is the twenty-first put, and its default is "0".
            columns.put("state", HashTagTimelineParams(0, 1, "state", "INTEGER", "0", true))
            // localSyncTime, the twenty-second and last users column, goes through putAndNewSet
            // with default "0".
            val foreignKeys = HashCombiner.putAndNewSet(columns, "localSyncTime", HashTagTimelineParams(
                0,
                1,
                "localSyncTime",
                "INTEGER",
                "0",
                true
            ))
            // users expects exactly one secondary index.
            val indices = LinkedHashSet<PackedUnit>()
            // true matches CREATE UNIQUE INDEX, and the one ascending column is openId.
            indices.add(PackedUnit("index_users_openId", true, com.bumptech.glide.c_2.I("openId"), com.bumptech.glide.c_2.I("ASC")))
            // The expected description for users has 22 columns and one unique index.
            val expected = ContentFetchBlock("users", columns, foreignKeys, indices)
            // i0_2.u is called with the users name on this connection.
            val found = i0_2.u(connection, "users")
            // If users differs, none of the later 36 tables is checked.
            if (expected != found) {
                // The header names users and its class before both descriptions.
                SchemaCheckResult(
                    HashCombiner.concat(
                        "users(com.soltanix.entity.User).\n Expected:\n",
                        expected,
                        "\n Found:\n",
                        found
                    ),
                    false
                )
            } else {
                // This runs only when users matched. contents checks the most columns of any table
                // here.
                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                columns.put("title", HashTagTimelineParams(0, 1, "title", "TEXT", null, true))
                columns.put("subtitle", HashTagTimelineParams(0, 1, "subtitle", "TEXT", null, false))
                // content is required yet has a DEFAULT. The fifth argument holds that clause
                // text, quotes included, as written in the CREATE statement.
                columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", "''", true))
                columns.put("img", HashTagTimelineParams(0, 1, "img", "TEXT", null, false))
                columns.put("normalizedName", HashTagTimelineParams(0, 1, "normalizedName", "TEXT", null, false))
                columns.put("parentId", HashTagTimelineParams(0, 1, "parentId", "INTEGER", null, false))
                // score is the only REAL column in contents.
                columns.put("score", HashTagTimelineParams(0, 1, "score", "REAL", null, true))
                columns.put("pvs", HashTagTimelineParams(0, 1, "pvs", "INTEGER", null, true))
                columns.put("likes", HashTagTimelineParams(0, 1, "likes", "INTEGER", null, true))
                columns.put("dislikes", HashTagTimelineParams(0, 1, "dislikes", "INTEGER", null, true))
                columns.put("favorites", HashTagTimelineParams(0, 1, "favorites", "INTEGER", null, true))
                columns.put("rewards", HashTagTimelineParams(0, 1, "rewards", "INTEGER", null, true))
                columns.put("rewardTotal", HashTagTimelineParams(0, 1, "rewardTotal", "INTEGER", null, true))
                columns.put("comments", HashTagTimelineParams(0, 1, "comments", "INTEGER", null, true))
                columns.put("subComments", HashTagTimelineParams(0, 1, "subComments", "INTEGER", null, true))
                columns.put("shares", HashTagTimelineParams(0, 1, "shares", "INTEGER", null, true))
                columns.put("danmus", HashTagTimelineParams(0, 1, "danmus", "INTEGER", null, true))
                columns.put("relatedContents", HashTagTimelineParams(0, 1, "relatedContents", "INTEGER", null, true))
                columns.put("followers", HashTagTimelineParams(0, 1, "followers", "INTEGER", null, true))
                columns.put("users", HashTagTimelineParams(0, 1, "users", "INTEGER", null, true))
                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                // updateTime is nullable while createTime above is required.
                columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                columns.put("rewardState", HashTagTimelineParams(0, 1, "rewardState", "INTEGER", null, true))
                columns.put("state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                columns.put("creatorId", HashTagTimelineParams(0, 1, "creatorId", "INTEGER", null, false))
                columns.put("config", HashTagTimelineParams(0, 1, "config", "TEXT", null, false))
                columns.put("location", HashTagTimelineParams(0, 1, "location", "TEXT", null, false))
                columns.put("extra", HashTagTimelineParams(0, 1, "extra", "TEXT", null, false))
                // localSyncTime is the thirty-first and last contents column, and it is one of the
                // two columns with a DEFAULT here.
                val foreignKeys = HashCombiner.putAndNewSet(columns, "localSyncTime", HashTagTimelineParams(
                    0,
                    1,
                    "localSyncTime",
                    "INTEGER",
                    "0",
                    true
                ))
                // contents has no secondary index, so the set stays empty.
                val indices = LinkedHashSet<PackedUnit>()
                // The expected description for contents has 31 columns and no indexes.
                val expected = ContentFetchBlock("contents", columns, foreignKeys, indices)
                // The contents description returned by i0_2.u is the value compared.
                val found = i0_2.u(connection, "contents")
                // A mismatch stops the walk here.
                if (expected != found) {
                    // The header names contents and its class.
                    SchemaCheckResult(
                        HashCombiner.concat(
                            "contents(com.soltanix.entity.Content).\n Expected:\n",
                            expected,
                            "\n Found:\n",
                            found
                        ),
                        false
                    )
                } else {
                    // contributors has no id column. Its key is (userId, contentId).
                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                    columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                    // contentId has key position 2, being second in PRIMARY KEY(`userId`,
                    // `contentId`).
                    columns.put("contentId", HashTagTimelineParams(2, 1, "contentId", "INTEGER", null, true))
                    // order is a plain map key here, so it needs no quoting, unlike in the SQL.
                    columns.put("order", HashTagTimelineParams(0, 1, "order", "INTEGER", null, false))
                    columns.put("desc", HashTagTimelineParams(0, 1, "desc", "TEXT", null, false))
                    // createTime is the fifth and last contributors column.
                    val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(
                        0,
                        1,
                        "createTime",
                        "INTEGER",
                        null,
                        true
                    ))
                    val indices = LinkedHashSet<PackedUnit>()
                    // This index is not unique, and its column and direction arrays have the same
                    // length, two entries each, in index column order.
                    indices.add(
                        PackedUnit(
                            "index_contributors_userId_contentId",
                            false,
                            com.bumptech.glide.c_2.J(arrayOf<String>("userId", "contentId")),
                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                        )
                    )
                    // The second index has the same columns reversed. Both must be present under
                    // these names.
                    indices.add(
                        PackedUnit(
                            "index_contributors_contentId_userId",
                            false,
                            com.bumptech.glide.c_2.J(arrayOf<String>("contentId", "userId")),
                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                        )
                    )
                    // The expected description for contributors has 5 columns and 2 indexes.
                    val expected = ContentFetchBlock("contributors", columns, foreignKeys, indices)
                    // i0_2.u is called with the contributors name.
                    val found = i0_2.u(connection, "contributors")
                    // A difference here ends the check with contributors named.
                    if (expected != found) {
                        // The header names contributors and its class.
                        SchemaCheckResult(
                            HashCombiner.concat(
                                "contributors(com.soltanix.entity.Contributor).\n Expected:\n",
                                expected,
                                "\n Found:\n",
                                found
                            ),
                            false
                        )
                    } else {
                        // comments is reached after contributors matched and has 16 columns.
                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                        columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                        columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                        // parentId is nullable, as in the CREATE statement.
                        columns.put("parentId", HashTagTimelineParams(0, 1, "parentId", "INTEGER", null, false))
                        columns.put("position", HashTagTimelineParams(0, 1, "position", "INTEGER", null, true))
                        columns.put("depth", HashTagTimelineParams(0, 1, "depth", "INTEGER", null, true))
                        columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
                        columns.put("image", HashTagTimelineParams(0, 1, "image", "TEXT", null, false))
                        columns.put("audio", HashTagTimelineParams(0, 1, "audio", "TEXT", null, false))
                        // audioDuration is nullable, as are image and audio.
                        columns.put("audioDuration", HashTagTimelineParams(0, 1, "audioDuration", "INTEGER", null, false))
                        columns.put("likes", HashTagTimelineParams(0, 1, "likes", "INTEGER", null, true))
                        columns.put("dislikes", HashTagTimelineParams(0, 1, "dislikes", "INTEGER", null, true))
                        columns.put("subComments", HashTagTimelineParams(0, 1, "subComments", "INTEGER", null, true))
                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                        // state, the sixteenth and last comments column, is nullable here, unlike
                        // most state columns in this schema.
                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
                        val indices = LinkedHashSet<PackedUnit>()
                        // This three-column index has three ASC entries, one per column, in the
                        // order targetType, targetId, position.
                        indices.add(
                            PackedUnit(
                                "index_comments_targetType_targetId_position",
                                false,
                                com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId", "position")),
                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                            )
                        )
                        // This single-column index uses c_2.I for both the name and the direction.
                        indices.add(
                            PackedUnit(
                                "index_comments_userId",
                                false,
                                com.bumptech.glide.c_2.I("userId"),
                                com.bumptech.glide.c_2.I("ASC")
                            )
                        )
                        // The expected description for comments has 16 columns and 2 indexes.
                        val expected = ContentFetchBlock("comments", columns, foreignKeys, indices)
                        // i0_2.u is called with the comments name.
                        val found = i0_2.u(connection, "comments")
                        if (expected != found) {
                            // The header names comments and its class.
                            SchemaCheckResult(
                                HashCombiner.concat(
                                    "comments(com.soltanix.entity.Comment).\n Expected:\n",
                                    expected,
                                    "\n Found:\n",
                                    found
                                ),
                                false
                            )
                        } else {
                            // devices is checked next.
                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                            // id is TEXT here, not INTEGER, matching the TEXT key in the CREATE
                            // statement.
                            columns.put("id", HashTagTimelineParams(1, 1, "id", "TEXT", null, true))
                            columns.put("model", HashTagTimelineParams(0, 1, "model", "TEXT", null, false))
                            columns.put("manufacturer", HashTagTimelineParams(0, 1, "manufacturer", "TEXT", null, false))
                            columns.put("description", HashTagTimelineParams(0, 1, "description", "TEXT", null, false))
                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                            // updateTime is the sixth and last devices column and is nullable.
                            val foreignKeys = HashCombiner.putAndNewSet(columns, "updateTime", HashTagTimelineParams(
                                0,
                                1,
                                "updateTime",
                                "INTEGER",
                                null,
                                false
                            ))
                            // devices has no secondary index.
                            val indices = LinkedHashSet<PackedUnit>()
                            // The expected description for devices has 6 columns and no indexes.
                            val expected = ContentFetchBlock("devices", columns, foreignKeys, indices)
                            // i0_2.u is called with the devices name.
                            val found = i0_2.u(connection, "devices")
                            if (expected != found) {
                                // The header names devices and its class.
                                SchemaCheckResult(
                                    HashCombiner.concat(
                                        "devices(com.soltanix.entity.Device).\n Expected:\n",
                                        expected,
                                        "\n Found:\n",
                                        found
                                    ),
                                    false
                                )
                            } else {
                                // interactions has 16 columns.
                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                // lk is a nullable INTEGER.
                                columns.put("lk", HashTagTimelineParams(0, 1, "lk", "INTEGER", null, false))
                                columns.put("likeTime", HashTagTimelineParams(0, 1, "likeTime", "TEXT", null, false))
                                columns.put("likeUpdateTime", HashTagTimelineParams(0, 1, "likeUpdateTime", "TEXT", null, false))
                                columns.put("directoryId", HashTagTimelineParams(0, 1, "directoryId", "INTEGER", null, false))
                                columns.put("favorite", HashTagTimelineParams(0, 1, "favorite", "INTEGER", null, false))
                                columns.put("favoriteTime", HashTagTimelineParams(0, 1, "favoriteTime", "TEXT", null, false))
                                columns.put("favoriteUpdateTime", HashTagTimelineParams(0, 1, "favoriteUpdateTime", "TEXT", null, false))
                                columns.put("reward", HashTagTimelineParams(0, 1, "reward", "INTEGER", null, false))
                                columns.put("rewardTime", HashTagTimelineParams(0, 1, "rewardTime", "TEXT", null, false))
                                columns.put("rewardUpdateTime", HashTagTimelineParams(0, 1, "rewardUpdateTime", "TEXT", null, false))
                                // rewardCount is required, unlike the other reward fields.
                                columns.put("rewardCount", HashTagTimelineParams(0, 1, "rewardCount", "INTEGER", null, true))
                                // localSyncTime is the last interactions column, with default "0".
                                val foreignKeys = HashCombiner.putAndNewSet(columns, "localSyncTime", HashTagTimelineParams(
                                    0,
                                    1,
                                    "localSyncTime",
                                    "INTEGER",
                                    "0",
                                    true
                                ))
                                val indices = LinkedHashSet<PackedUnit>()
                                // true matches the unique triple index on this table.
                                indices.add(
                                    PackedUnit(
                                        "index_interactions_userId_targetType_targetId",
                                        true,
                                        com.bumptech.glide.c_2.J(arrayOf<String>("userId", "targetType", "targetId")),
                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                    )
                                )
                                // The target-first index is not unique.
                                indices.add(
                                    PackedUnit(
                                        "index_interactions_targetType_targetId_userId",
                                        false,
                                        com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId", "userId")),
                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                    )
                                )
                                // The expected description for interactions has 16 columns, 2
                                // indexes and one of them unique.
                                val expected = ContentFetchBlock("interactions", columns, foreignKeys, indices)
                                // i0_2.u is called with the interactions name.
                                val found = i0_2.u(connection, "interactions")
                                if (expected != found) {
                                    // The header names interactions and its class.
                                    SchemaCheckResult(
                                        HashCombiner.concat(
                                            "interactions(com.soltanix.entity.Interaction).\n Expected:\n",
                                            expected,
                                            "\n Found:\n",
                                            found
                                        ),
                                        false
                                    )
                                } else {
                                    // content_statistics is checked with 8 columns.
                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                    columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                    columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                    columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                    // nonClickCount and clickCount are both nullable.
                                    columns.put("nonClickCount", HashTagTimelineParams(0, 1, "nonClickCount", "INTEGER", null, false))
                                    columns.put("clickCount", HashTagTimelineParams(0, 1, "clickCount", "INTEGER", null, false))
                                    columns.put("clickUnclickTime", HashTagTimelineParams(0, 1, "clickUnclickTime", "TEXT", null, false))
                                    // stayTime is the last content_statistics column and is
                                    // nullable.
                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "stayTime", HashTagTimelineParams(
                                        0,
                                        1,
                                        "stayTime",
                                        "INTEGER",
                                        null,
                                        false
                                    ))
                                    val indices = LinkedHashSet<PackedUnit>()
                                    // This is the unique user-first triple.
                                    indices.add(
                                        PackedUnit(
                                            "index_content_statistics_userId_targetType_targetId",
                                            true,
                                            com.bumptech.glide.c_2.J(arrayOf<String>("userId", "targetType", "targetId")),
                                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                        )
                                    )
                                    // This is the non-unique target-first triple.
                                    indices.add(
                                        PackedUnit(
                                            "index_content_statistics_targetType_targetId_userId",
                                            false,
                                            com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId", "userId")),
                                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                        )
                                    )
                                    // The expected description has 8 columns and 2 indexes.
                                    val expected = ContentFetchBlock("content_statistics", columns, foreignKeys, indices)
                                    // i0_2.u is called with the content_statistics name.
                                    val found = i0_2.u(connection, "content_statistics")
                                    if (expected != found) {
                                        // The header names content_statistics and its class.
                                        SchemaCheckResult(
                                            HashCombiner.concat(
                                                "content_statistics(com.soltanix.entity.ContentStatistic).\n Expected:\n",
                                                expected,
                                                "\n Found:\n",
                                                found
                                            ),
                                            false
                                        )
                                    } else {
                                        // interaction_reward_records has 14 columns.
                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                        columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                        columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                        columns.put("payMethod", HashTagTimelineParams(0, 1, "payMethod", "INTEGER", null, true))
                                        // transactionId is required TEXT.
                                        columns.put("transactionId", HashTagTimelineParams(0, 1, "transactionId", "TEXT", null, true))
                                        columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                                        columns.put("amount", HashTagTimelineParams(0, 1, "amount", "INTEGER", null, true))
                                        columns.put("totalAmount", HashTagTimelineParams(0, 1, "totalAmount", "INTEGER", null, true))
                                        // currency is required TEXT.
                                        columns.put("currency", HashTagTimelineParams(0, 1, "currency", "TEXT", null, true))
                                        columns.put("storeFront", HashTagTimelineParams(0, 1, "storeFront", "TEXT", null, false))
                                        columns.put("detail", HashTagTimelineParams(0, 1, "detail", "TEXT", null, false))
                                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                        // state is the fourteenth and last column and is required.
                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                        val indices = LinkedHashSet<PackedUnit>()
                                        // Unlike interactions, this user-first triple index is not
                                        // unique.
                                        indices.add(
                                            PackedUnit(
                                                "index_interaction_reward_records_userId_targetType_targetId",
                                                false,
                                                com.bumptech.glide.c_2.J(arrayOf<String>("userId", "targetType", "targetId")),
                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                            )
                                        )
                                        // The target-first triple index is not unique either.
                                        indices.add(
                                            PackedUnit(
                                                "index_interaction_reward_records_targetType_targetId_userId",
                                                false,
                                                com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId", "userId")),
                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                            )
                                        )
                                        // The expected description has 14 columns and 2 non-unique
                                        // indexes.
                                        val expected = ContentFetchBlock("interaction_reward_records", columns, foreignKeys, indices)
                                        // i0_2.u is called with the interaction_reward_records
                                        // name.
                                        val found = i0_2.u(connection, "interaction_reward_records")
                                        if (expected != found) {
                                            // The header names interaction_reward_records and its
                                            // class.
                                            SchemaCheckResult(
                                                HashCombiner.concat(
                                                    "interaction_reward_records(com.soltanix.entity.RewardRecord).\n Expected:\n",
                                                    expected,
                                                    "\n Found:\n",
                                                    found
                                                ),
                                                false
                                            )
                                        } else {
                                            // user_favorite_directories has 6 columns.
                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                            // directoryId is a required INTEGER, separate from the
                                            // row id.
                                            columns.put("directoryId", HashTagTimelineParams(0, 1, "directoryId", "INTEGER", null, true))
                                            columns.put("title", HashTagTimelineParams(0, 1, "title", "TEXT", null, true))
                                            columns.put("style", HashTagTimelineParams(0, 1, "style", "TEXT", null, true))
                                            // createTime is the sixth and last column.
                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                            val indices = LinkedHashSet<PackedUnit>()
                                            // This is the unique (userId, directoryId) pair.
                                            indices.add(
                                                PackedUnit(
                                                    "index_user_favorite_directories_userId_directoryId",
                                                    true,
                                                    com.bumptech.glide.c_2.J(arrayOf<String>("userId", "directoryId")),
                                                    com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                )
                                            )
                                            // The expected description has 6 columns and one
                                            // unique index.
                                            val expected = ContentFetchBlock("user_favorite_directories", columns, foreignKeys, indices)
                                            // i0_2.u is called with the user_favorite_directories
                                            // name.
                                            val found = i0_2.u(connection, "user_favorite_directories")
                                            if (expected != found) {
                                                // The header names user_favorite_directories and its
                                                // class.
                                                SchemaCheckResult(
                                                    HashCombiner.concat(
                                                        "user_favorite_directories(com.soltanix.entity.FavoriteDirectory).\n Expected:\n",
                                                        expected,
                                                        "\n Found:\n",
                                                        found
                                                    ),
                                                    false
                                                )
                                            } else {
                                                // user_sync is keyed by userId, with 5 columns.
                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                                                // works has default "0"; seeLater and favorites
                                                // follow the same pattern.
                                                columns.put("works", HashTagTimelineParams(0, 1, "works", "INTEGER", "0", true))
                                                columns.put("seeLater", HashTagTimelineParams(0, 1, "seeLater", "INTEGER", "0", true))
                                                columns.put("favorites", HashTagTimelineParams(0, 1, "favorites", "INTEGER", "0", true))
                                                // likes is the last column, with default "0".
                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "likes", HashTagTimelineParams(
                                                    0,
                                                    1,
                                                    "likes",
                                                    "INTEGER",
                                                    "0",
                                                    true
                                                ))
                                                // user_sync has no secondary index.
                                                val indices = LinkedHashSet<PackedUnit>()
                                                // The expected description has 5 columns, four of
                                                // them with defaults.
                                                val expected = ContentFetchBlock("user_sync", columns, foreignKeys, indices)
                                                val found = i0_2.u(connection, "user_sync")
                                                if (expected != found) {
                                                    // The header names user_sync and its class.
                                                    SchemaCheckResult(
                                                        HashCombiner.concat(
                                                            "user_sync(com.soltanix.entity.UserSync).\n Expected:\n",
                                                            expected,
                                                            "\n Found:\n",
                                                            found
                                                        ),
                                                        false
                                                    )
                                                } else {
                                                    // user_relations has 7 columns.
                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                    columns.put("fromUserId", HashTagTimelineParams(0, 1, "fromUserId", "INTEGER", null, true))
                                                    columns.put("toUserId", HashTagTimelineParams(0, 1, "toUserId", "INTEGER", null, true))
                                                    columns.put("follow", HashTagTimelineParams(0, 1, "follow", "INTEGER", null, true))
                                                    columns.put("score", HashTagTimelineParams(0, 1, "score", "REAL", null, true))
                                                    // creation_time_f uses the same spelling as the
                                                    // CREATE statement.
                                                    columns.put("creation_time_f", HashTagTimelineParams(0, 1, "creation_time_f", "INTEGER", null, true))
                                                    // updateTime is the last column and is nullable.
                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                    val indices = LinkedHashSet<PackedUnit>()
                                                    // This is the non-unique fromUserId index.
                                                    indices.add(
                                                        PackedUnit(
                                                            "index_user_relations_fromUserId",
                                                            false,
                                                            com.bumptech.glide.c_2.I("fromUserId"),
                                                            com.bumptech.glide.c_2.I("ASC")
                                                        )
                                                    )
                                                    // This is the non-unique toUserId index.
                                                    indices.add(
                                                        PackedUnit(
                                                            "index_user_relations_toUserId",
                                                            false,
                                                            com.bumptech.glide.c_2.I("toUserId"),
                                                            com.bumptech.glide.c_2.I("ASC")
                                                        )
                                                    )
                                                    // This is the unique pair, the only unique index
                                                    // among the three.
                                                    indices.add(
                                                        PackedUnit(
                                                            "index_user_relations_fromUserId_toUserId",
                                                            true,
                                                            com.bumptech.glide.c_2.J(arrayOf<String>("fromUserId", "toUserId")),
                                                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                        )
                                                    )
                                                    // The expected description has 7 columns and 3
                                                    // indexes.
                                                    val expected = ContentFetchBlock("user_relations", columns, foreignKeys, indices)
                                                    // i0_2.u is called with the user_relations name.
                                                    val found = i0_2.u(connection, "user_relations")
                                                    if (expected != found) {
                                                        // The header names user_relations and its class.
                                                        SchemaCheckResult(
                                                            HashCombiner.concat(
                                                                "user_relations(com.soltanix.entity.UserRelation).\n Expected:\n",
                                                                expected,
                                                                "\n Found:\n",
                                                                found
                                                            ),
                                                            false
                                                        )
                                                    } else {
                                                        // login_records has 7 columns.
                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                        // userDeviceId is nullable.
                                                        columns.put("userDeviceId", HashTagTimelineParams(0, 1, "userDeviceId", "INTEGER", null, false))
                                                        columns.put("clientVersion", HashTagTimelineParams(0, 1, "clientVersion", "TEXT", null, true))
                                                        columns.put("ip", HashTagTimelineParams(0, 1, "ip", "TEXT", null, false))
                                                        columns.put("location", HashTagTimelineParams(0, 1, "location", "TEXT", null, false))
                                                        // createTime is the seventh and last column.
                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(
                                                            0,
                                                            1,
                                                            "createTime",
                                                            "INTEGER",
                                                            null,
                                                            true
                                                        ))
                                                        val indices = LinkedHashSet<PackedUnit>()
                                                        // This is the non-unique userId index.
                                                        indices.add(
                                                            PackedUnit(
                                                                "index_login_records_userId",
                                                                false,
                                                                com.bumptech.glide.c_2.I("userId"),
                                                                com.bumptech.glide.c_2.I("ASC")
                                                            )
                                                        )
                                                        // This is the non-unique userDeviceId index.
                                                        indices.add(
                                                            PackedUnit(
                                                                "index_login_records_userDeviceId",
                                                                false,
                                                                com.bumptech.glide.c_2.I("userDeviceId"),
                                                                com.bumptech.glide.c_2.I("ASC")
                                                            )
                                                        )
                                                        // The expected description has 7 columns and 2
                                                        // indexes.
                                                        val expected = ContentFetchBlock("login_records", columns, foreignKeys, indices)
                                                        val found = i0_2.u(connection, "login_records")
                                                        if (expected != found) {
                                                            // The header names login_records and its class.
                                                            SchemaCheckResult(
                                                                HashCombiner.concat(
                                                                    "login_records(com.soltanix.entity.LoginRecord).\n Expected:\n",
                                                                    expected,
                                                                    "\n Found:\n",
                                                                    found
                                                                ),
                                                                false
                                                            )
                                                        } else {
                                                            // user_devices has 9 columns.
                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                            // deviceId is required TEXT.
                                                            columns.put("deviceId", HashTagTimelineParams(0, 1, "deviceId", "TEXT", null, true))
                                                            columns.put("locale", HashTagTimelineParams(0, 1, "locale", "TEXT", null, false))
                                                            columns.put("os", HashTagTimelineParams(0, 1, "os", "INTEGER", null, true))
                                                            columns.put("osRelease", HashTagTimelineParams(0, 1, "osRelease", "TEXT", null, false))
                                                            columns.put("osSDKInt", HashTagTimelineParams(0, 1, "osSDKInt", "INTEGER", null, false))
                                                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                            // updateTime is the ninth and last column and is
                                                            // nullable.
                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "updateTime", HashTagTimelineParams(
                                                                0,
                                                                1,
                                                                "updateTime",
                                                                "INTEGER",
                                                                null,
                                                                false
                                                            ))
                                                            val indices = LinkedHashSet<PackedUnit>()
                                                            // This userId index is not unique.
                                                            indices.add(
                                                                PackedUnit(
                                                                    "index_user_devices_userId",
                                                                    false,
                                                                    com.bumptech.glide.c_2.I("userId"),
                                                                    com.bumptech.glide.c_2.I("ASC")
                                                                )
                                                            )
                                                            // This deviceId index is not unique, so one device
                                                            // id may recur.
                                                            indices.add(
                                                                PackedUnit(
                                                                    "index_user_devices_deviceId",
                                                                    false,
                                                                    com.bumptech.glide.c_2.I("deviceId"),
                                                                    com.bumptech.glide.c_2.I("ASC")
                                                                )
                                                            )
                                                            // The expected description has 9 columns and 2
                                                            // indexes.
                                                            val expected = ContentFetchBlock("user_devices", columns, foreignKeys, indices)
                                                            val found = i0_2.u(connection, "user_devices")
                                                            if (expected != found) {
                                                                // The header names user_devices and its class.
                                                                SchemaCheckResult(
                                                                    HashCombiner.concat(
                                                                        "user_devices(com.soltanix.entity.UserDevice).\n Expected:\n",
                                                                        expected,
                                                                        "\n Found:\n",
                                                                        found
                                                                    ),
                                                                    false
                                                                )
                                                            } else {
                                                                // feedbacks has 8 columns.
                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                // userId is nullable here.
                                                                columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, false))
                                                                columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
                                                                columns.put("images", HashTagTimelineParams(0, 1, "images", "TEXT", null, false))
                                                                columns.put("phoneNum", HashTagTimelineParams(0, 1, "phoneNum", "INTEGER", null, false))
                                                                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                // state is the eighth and last column and is
                                                                // required.
                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                // This is the single non-unique index on the
                                                                // nullable userId column.
                                                                indices.add(
                                                                    PackedUnit(
                                                                        "index_feedbacks_userId",
                                                                        false,
                                                                        com.bumptech.glide.c_2.I("userId"),
                                                                        com.bumptech.glide.c_2.I("ASC")
                                                                    )
                                                                )
                                                                // The expected description has 8 columns and one
                                                                // index.
                                                                val expected = ContentFetchBlock("feedbacks", columns, foreignKeys, indices)
                                                                val found = i0_2.u(connection, "feedbacks")
                                                                if (expected != found) {
                                                                    // The header names feedbacks and its class.
                                                                    SchemaCheckResult(
                                                                        HashCombiner.concat(
                                                                            "feedbacks(com.soltanix.entity.Feedback).\n Expected:\n",
                                                                            expected,
                                                                            "\n Found:\n",
                                                                            found
                                                                        ),
                                                                        false
                                                                    )
                                                                } else {
                                                                    // comment_likes has 8 columns.
                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                    columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                                                    columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                                                    columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                    columns.put("commentId", HashTagTimelineParams(0, 1, "commentId", "INTEGER", null, true))
                                                                    // like is a plain map key here, with no quoting
                                                                    // needed.
                                                                    columns.put("like", HashTagTimelineParams(0, 1, "like", "INTEGER", null, true))
                                                                    columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                    // updateTime is the last column and is nullable.
                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                    // This is the unique (userId, commentId) pair.
                                                                    indices.add(
                                                                        PackedUnit(
                                                                            "index_comment_likes_userId_commentId",
                                                                            true,
                                                                            com.bumptech.glide.c_2.J(arrayOf<String>("userId", "commentId")),
                                                                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                        )
                                                                    )
                                                                    // The target pair index is not unique.
                                                                    indices.add(
                                                                        PackedUnit(
                                                                            "index_comment_likes_targetType_targetId",
                                                                            false,
                                                                            com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId")),
                                                                            com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                        )
                                                                    )
                                                                    // This commentId index is not unique.
                                                                    indices.add(
                                                                        PackedUnit(
                                                                            "index_comment_likes_commentId",
                                                                            false,
                                                                            com.bumptech.glide.c_2.I("commentId"),
                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                        )
                                                                    )
                                                                    // The expected description has 8 columns and 3
                                                                    // indexes.
                                                                    val expected = ContentFetchBlock("comment_likes", columns, foreignKeys, indices)
                                                                    val found = i0_2.u(connection, "comment_likes")
                                                                    if (expected != found) {
                                                                        // The header names comment_likes and its class.
                                                                        SchemaCheckResult(
                                                                            HashCombiner.concat(
                                                                                "comment_likes(com.soltanix.entity.CommentLike).\n Expected:\n",
                                                                                expected,
                                                                                "\n Found:\n",
                                                                                found
                                                                            ),
                                                                            false
                                                                        )
                                                                    } else {
                                                                        // user_settings has two columns, userId and setting.
                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                        columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                                                                        // setting is the last column and is nullable, so one
                                                                        // put plus this call cover the table.
                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "setting", HashTagTimelineParams(0, 1, "setting", "TEXT", null, false))
                                                                        // No secondary index is expected.
                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                        // The expected description has 2 columns and no
                                                                        // indexes.
                                                                        val expected = ContentFetchBlock("user_settings", columns, foreignKeys, indices)
                                                                        val found = i0_2.u(connection, "user_settings")
                                                                        if (expected != found) {
                                                                            // The header names user_settings and its class.
                                                                            SchemaCheckResult(
                                                                                HashCombiner.concat(
                                                                                    "user_settings(com.soltanix.entity.UserSetting).\n Expected:\n",
                                                                                    expected,
                                                                                    "\n Found:\n",
                                                                                    found
                                                                                ),
                                                                                false
                                                                            )
                                                                        } else {
                                                                            // platform_settings has 7 columns.
                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                            // userId is nullable.
                                                                            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, false))
                                                                            columns.put("setting", HashTagTimelineParams(0, 1, "setting", "TEXT", null, false))
                                                                            columns.put("deltaSetting", HashTagTimelineParams(0, 1, "deltaSetting", "TEXT", null, false))
                                                                            columns.put("des", HashTagTimelineParams(0, 1, "des", "TEXT", null, false))
                                                                            // version is a nullable INTEGER.
                                                                            columns.put("version", HashTagTimelineParams(0, 1, "version", "INTEGER", null, false))
                                                                            // createTime is the seventh and last column and is
                                                                            // required.
                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(
                                                                                0,
                                                                                1,
                                                                                "createTime",
                                                                                "INTEGER",
                                                                                null,
                                                                                true
                                                                            ))
                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                            // This is the non-unique index on nullable userId.
                                                                            indices.add(
                                                                                PackedUnit(
                                                                                    "index_platform_settings_userId",
                                                                                    false,
                                                                                    com.bumptech.glide.c_2.I("userId"),
                                                                                    com.bumptech.glide.c_2.I("ASC")
                                                                                )
                                                                            )
                                                                            // The expected description has 7 columns and one
                                                                            // index.
                                                                            val expected = ContentFetchBlock("platform_settings", columns, foreignKeys, indices)
                                                                            val found = i0_2.u(connection, "platform_settings")
                                                                            if (expected != found) {
                                                                                // The header names platform_settings and its class.
                                                                                SchemaCheckResult(
                                                                                    HashCombiner.concat(
                                                                                        "platform_settings(com.soltanix.entity.PlatformSetting).\n Expected:\n",
                                                                                        expected,
                                                                                        "\n Found:\n",
                                                                                        found
                                                                                    ),
                                                                                    false
                                                                                )
                                                                            } else {
                                                                                // versions has 10 columns.
                                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                columns.put("adminId", HashTagTimelineParams(0, 1, "adminId", "INTEGER", null, false))
                                                                                columns.put("product", HashTagTimelineParams(0, 1, "product", "TEXT", null, true))
                                                                                columns.put("latest", HashTagTimelineParams(0, 1, "latest", "TEXT", null, true))
                                                                                // min is a plain map key here.
                                                                                columns.put("min", HashTagTimelineParams(0, 1, "min", "TEXT", null, true))
                                                                                columns.put("latestDes", HashTagTimelineParams(0, 1, "latestDes", "TEXT", null, true))
                                                                                columns.put("minDes", HashTagTimelineParams(0, 1, "minDes", "TEXT", null, true))
                                                                                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                // state is the tenth and last column.
                                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                                // The adminId index is not unique.
                                                                                indices.add(
                                                                                    PackedUnit(
                                                                                        "index_versions_adminId",
                                                                                        false,
                                                                                        com.bumptech.glide.c_2.I("adminId"),
                                                                                        com.bumptech.glide.c_2.I("ASC")
                                                                                    )
                                                                                )
                                                                                // The (product, latest, min) triple index is unique.
                                                                                indices.add(
                                                                                    PackedUnit(
                                                                                        "index_versions_product_latest_min",
                                                                                        true,
                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("product", "latest", "min")),
                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                    )
                                                                                )
                                                                                // The expected description has 10 columns and 2
                                                                                // indexes.
                                                                                val expected = ContentFetchBlock("versions", columns, foreignKeys, indices)
                                                                                val found = i0_2.u(connection, "versions")
                                                                                if (expected != found) {
                                                                                    // The header names versions and its class.
                                                                                    SchemaCheckResult(
                                                                                        HashCombiner.concat(
                                                                                            "versions(com.soltanix.entity.Version).\n Expected:\n",
                                                                                            expected,
                                                                                            "\n Found:\n",
                                                                                            found
                                                                                        ),
                                                                                        false
                                                                                    )
                                                                                } else {
                                                                                    // groups has 9 columns.
                                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                    columns.put("creatorId", HashTagTimelineParams(0, 1, "creatorId", "INTEGER", null, true))
                                                                                    columns.put("ownerId", HashTagTimelineParams(0, 1, "ownerId", "INTEGER", null, false))
                                                                                    columns.put("name", HashTagTimelineParams(0, 1, "name", "TEXT", null, true))
                                                                                    // members is nullable TEXT.
                                                                                    columns.put("members", HashTagTimelineParams(0, 1, "members", "TEXT", null, false))
                                                                                    columns.put("note", HashTagTimelineParams(0, 1, "note", "TEXT", null, false))
                                                                                    columns.put("num", HashTagTimelineParams(0, 1, "num", "INTEGER", null, true))
                                                                                    columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                    // state is the ninth and last column.
                                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                                    // This creatorId index is not unique.
                                                                                    indices.add(
                                                                                        PackedUnit(
                                                                                            "index_groups_creatorId",
                                                                                            false,
                                                                                            com.bumptech.glide.c_2.I("creatorId"),
                                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                                        )
                                                                                    )
                                                                                    // This ownerId index is not unique.
                                                                                    indices.add(
                                                                                        PackedUnit(
                                                                                            "index_groups_ownerId",
                                                                                            false,
                                                                                            com.bumptech.glide.c_2.I("ownerId"),
                                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                                        )
                                                                                    )
                                                                                    // The expected description has 9 columns and 2
                                                                                    // indexes.
                                                                                    val expected = ContentFetchBlock("groups", columns, foreignKeys, indices)
                                                                                    val found = i0_2.u(connection, "groups")
                                                                                    if (expected != found) {
                                                                                        // The header names groups and its class.
                                                                                        SchemaCheckResult(
                                                                                            HashCombiner.concat(
                                                                                                "groups(com.soltanix.entity.Group).\n Expected:\n",
                                                                                                expected,
                                                                                                "\n Found:\n",
                                                                                                found
                                                                                            ),
                                                                                            false
                                                                                        )
                                                                                    } else {
                                                                                        // group_members has 9 columns.
                                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                        columns.put("fromGroupId", HashTagTimelineParams(0, 1, "fromGroupId", "INTEGER", null, false))
                                                                                        columns.put("fromUserId", HashTagTimelineParams(0, 1, "fromUserId", "INTEGER", null, false))
                                                                                        columns.put("groupId", HashTagTimelineParams(0, 1, "groupId", "INTEGER", null, true))
                                                                                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                        columns.put("groupRole", HashTagTimelineParams(0, 1, "groupRole", "INTEGER", null, false))
                                                                                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                        // updateTime is required here (true), matching NOT
                                                                                        // NULL in the CREATE statement.
                                                                                        columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, true))
                                                                                        // state is the last column.
                                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                                        // The groupId-first pair index is unique.
                                                                                        indices.add(
                                                                                            PackedUnit(
                                                                                                "index_group_members_groupId_userId",
                                                                                                true,
                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("groupId", "userId")),
                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                            )
                                                                                        )
                                                                                        // The userId-first pair index is also unique.
                                                                                        indices.add(
                                                                                            PackedUnit(
                                                                                                "index_group_members_userId_groupId",
                                                                                                true,
                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("userId", "groupId")),
                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                            )
                                                                                        )
                                                                                        // The expected description has 9 columns and 2
                                                                                        // unique indexes.
                                                                                        val expected = ContentFetchBlock("group_members", columns, foreignKeys, indices)
                                                                                        val found = i0_2.u(connection, "group_members")
                                                                                        if (expected != found) {
                                                                                            // The header names group_members and its class.
                                                                                            SchemaCheckResult(
                                                                                                HashCombiner.concat(
                                                                                                    "group_members(com.soltanix.entity.GroupMember).\n Expected:\n",
                                                                                                    expected,
                                                                                                    "\n Found:\n",
                                                                                                    found
                                                                                                ),
                                                                                                false
                                                                                            )
                                                                                        } else {
                                                                                            // group_member_features has 8 columns.
                                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                            columns.put("groupId", HashTagTimelineParams(0, 1, "groupId", "INTEGER", null, true))
                                                                                            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                            columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                                                                                            // feature is required and is part of the unique
                                                                                            // triple.
                                                                                            columns.put("feature", HashTagTimelineParams(0, 1, "feature", "INTEGER", null, true))
                                                                                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                            columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                            // state is the last column.
                                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                                            // This is the unique (groupId, userId, feature)
                                                                                            // index.
                                                                                            indices.add(
                                                                                                PackedUnit(
                                                                                                    "index_group_member_features_groupId_userId_feature",
                                                                                                    true,
                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("groupId", "userId", "feature")),
                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                )
                                                                                            )
                                                                                            // The expected description has 8 columns and one
                                                                                            // index.
                                                                                            val expected = ContentFetchBlock("group_member_features", columns, foreignKeys, indices)
                                                                                            val found = i0_2.u(connection, "group_member_features")
                                                                                            if (expected != found) {
                                                                                                // The header names group_member_features and its
                                                                                                // class.
                                                                                                SchemaCheckResult(
                                                                                                    HashCombiner.concat(
                                                                                                        "group_member_features(com.soltanix.entity.GroupMemberFeature).\n Expected:\n",
                                                                                                        expected,
                                                                                                        "\n Found:\n",
                                                                                                        found
                                                                                                    ),
                                                                                                    false
                                                                                                )
                                                                                            } else {
                                                                                                // subgroups has no id column. Its key is (groupId,
                                                                                                // userId).
                                                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                columns.put("groupId", HashTagTimelineParams(1, 1, "groupId", "INTEGER", null, true))
                                                                                                // userId has key position 2 in the composite key.
                                                                                                columns.put("userId", HashTagTimelineParams(2, 1, "userId", "INTEGER", null, true))
                                                                                                // associateGroupId is the third and last column and
                                                                                                // is required.
                                                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "associateGroupId", HashTagTimelineParams(0, 1, "associateGroupId", "INTEGER", null, true))
                                                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                                                // This index repeats the key columns and is not
                                                                                                // unique.
                                                                                                indices.add(
                                                                                                    PackedUnit(
                                                                                                        "index_subgroups_groupId_userId",
                                                                                                        false,
                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("groupId", "userId")),
                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                    )
                                                                                                )
                                                                                                // The associateGroupId index is not unique.
                                                                                                indices.add(
                                                                                                    PackedUnit(
                                                                                                        "index_subgroups_associateGroupId",
                                                                                                        false,
                                                                                                        com.bumptech.glide.c_2.I("associateGroupId"),
                                                                                                        com.bumptech.glide.c_2.I("ASC")
                                                                                                    )
                                                                                                )
                                                                                                // The expected description has 3 columns and 2
                                                                                                // indexes.
                                                                                                val expected = ContentFetchBlock("subgroups", columns, foreignKeys, indices)
                                                                                                val found = i0_2.u(connection, "subgroups")
                                                                                                if (expected != found) {
                                                                                                    // The header names subgroups and its class.
                                                                                                    SchemaCheckResult(
                                                                                                        HashCombiner.concat(
                                                                                                            "subgroups(com.soltanix.entity.Subgroup).\n Expected:\n",
                                                                                                            expected,
                                                                                                            "\n Found:\n",
                                                                                                            found
                                                                                                        ),
                                                                                                        false
                                                                                                    )
                                                                                                } else {
                                                                                                    // managers has 8 columns.
                                                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                    // adminId is required here.
                                                                                                    columns.put("adminId", HashTagTimelineParams(0, 1, "adminId", "INTEGER", null, true))
                                                                                                    columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                    columns.put("feature", HashTagTimelineParams(0, 1, "feature", "INTEGER", null, true))
                                                                                                    columns.put("note", HashTagTimelineParams(0, 1, "note", "TEXT", null, false))
                                                                                                    columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                    columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                    // state is the last column.
                                                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                                                    // The userId index is not unique.
                                                                                                    indices.add(
                                                                                                        PackedUnit(
                                                                                                            "index_managers_userId",
                                                                                                            false,
                                                                                                            com.bumptech.glide.c_2.I("userId"),
                                                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                                                        )
                                                                                                    )
                                                                                                    // The expected description has 8 columns and one
                                                                                                    // index.
                                                                                                    val expected = ContentFetchBlock("managers", columns, foreignKeys, indices)
                                                                                                    val found = i0_2.u(connection, "managers")
                                                                                                    if (expected != found) {
                                                                                                        // The header names managers and its class.
                                                                                                        SchemaCheckResult(
                                                                                                            HashCombiner.concat(
                                                                                                                "managers(com.soltanix.entity.Manager).\n Expected:\n",
                                                                                                                expected,
                                                                                                                "\n Found:\n",
                                                                                                                found
                                                                                                            ),
                                                                                                            false
                                                                                                        )
                                                                                                    } else {
                                                                                                        // permissions has 8 columns.
                                                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                        // managerId is nullable.
                                                                                                        columns.put("managerId", HashTagTimelineParams(0, 1, "managerId", "INTEGER", null, false))
                                                                                                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                        columns.put("feature", HashTagTimelineParams(0, 1, "feature", "INTEGER", null, true))
                                                                                                        columns.put("note", HashTagTimelineParams(0, 1, "note", "TEXT", null, false))
                                                                                                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                        columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                        // state is the last column and is required.
                                                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                                                        // This is the non-unique managerId index.
                                                                                                        indices.add(
                                                                                                            PackedUnit(
                                                                                                                "index_permissions_managerId",
                                                                                                                false,
                                                                                                                com.bumptech.glide.c_2.I("managerId"),
                                                                                                                com.bumptech.glide.c_2.I("ASC")
                                                                                                            )
                                                                                                        )
                                                                                                        // This is the non-unique userId index.
                                                                                                        indices.add(
                                                                                                            PackedUnit(
                                                                                                                "index_permissions_userId",
                                                                                                                false,
                                                                                                                com.bumptech.glide.c_2.I("userId"),
                                                                                                                com.bumptech.glide.c_2.I("ASC")
                                                                                                            )
                                                                                                        )
                                                                                                        // The expected description has 8 columns and 2
                                                                                                        // indexes.
                                                                                                        val expected = ContentFetchBlock("permissions", columns, foreignKeys, indices)
                                                                                                        val found = i0_2.u(connection, "permissions")
                                                                                                        if (expected != found) {
                                                                                                            // The header names permissions and its class.
                                                                                                            SchemaCheckResult(
                                                                                                                HashCombiner.concat(
                                                                                                                    "permissions(com.soltanix.entity.Permission).\n Expected:\n",
                                                                                                                    expected,
                                                                                                                    "\n Found:\n",
                                                                                                                    found
                                                                                                                ),
                                                                                                                false
                                                                                                            )
                                                                                                        } else {
                                                                                                            // report_reasons has 5 columns.
                                                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                            columns.put("des", HashTagTimelineParams(0, 1, "des", "TEXT", null, true))
                                                                                                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                            columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                            // state is the last column and is nullable.
                                                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
                                                                                                            // No secondary index is expected.
                                                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                                                            // The expected description has 5 columns and no
                                                                                                            // indexes.
                                                                                                            val expected = ContentFetchBlock("report_reasons", columns, foreignKeys, indices)
                                                                                                            val found = i0_2.u(connection, "report_reasons")
                                                                                                            if (expected != found) {
                                                                                                                // The header names report_reasons and its class.
                                                                                                                SchemaCheckResult(
                                                                                                                    HashCombiner.concat(
                                                                                                                        "report_reasons(com.soltanix.entity.ReportReason).\n Expected:\n",
                                                                                                                        expected,
                                                                                                                        "\n Found:\n",
                                                                                                                        found
                                                                                                                    ),
                                                                                                                    false
                                                                                                                )
                                                                                                            } else {
                                                                                                                // messages has 13 columns and is keyed by uuid.
                                                                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                // uuid has key position 1 and type TEXT.
                                                                                                                columns.put("uuid", HashTagTimelineParams(1, 1, "uuid", "TEXT", null, true))
                                                                                                                // id has key position 0, being an ordinary required
                                                                                                                // column.
                                                                                                                columns.put("id", HashTagTimelineParams(0, 1, "id", "INTEGER", null, true))
                                                                                                                columns.put("fromUserId", HashTagTimelineParams(0, 1, "fromUserId", "INTEGER", null, true))
                                                                                                                columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                                                                                                columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                                                                                                columns.put("syncNum", HashTagTimelineParams(0, 1, "syncNum", "INTEGER", null, true))
                                                                                                                columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, false))
                                                                                                                columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
                                                                                                                columns.put("duration", HashTagTimelineParams(0, 1, "duration", "INTEGER", null, false))
                                                                                                                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                columns.put("state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                columns.put("sendState", HashTagTimelineParams(0, 1, "sendState", "INTEGER", null, true))
                                                                                                                // sendError is the last column and is nullable.
                                                                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "sendError", HashTagTimelineParams(0, 1, "sendError", "TEXT", null, false))
                                                                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                                                                // The sender-first triple index is not unique.
                                                                                                                indices.add(
                                                                                                                    PackedUnit(
                                                                                                                        "index_messages_fromUserId_targetType_targetId",
                                                                                                                        false,
                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("fromUserId", "targetType", "targetId")),
                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                    )
                                                                                                                )
                                                                                                                // The target-first triple index is not unique.
                                                                                                                indices.add(
                                                                                                                    PackedUnit(
                                                                                                                        "index_messages_targetType_targetId_fromUserId",
                                                                                                                        false,
                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId", "fromUserId")),
                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                    )
                                                                                                                )
                                                                                                                // The expected description has 13 columns and 2
                                                                                                                // indexes.
                                                                                                                val expected = ContentFetchBlock("messages", columns, foreignKeys, indices)
                                                                                                                val found = i0_2.u(connection, "messages")
                                                                                                                if (expected != found) {
                                                                                                                    // The header names messages and its class.
                                                                                                                    SchemaCheckResult(
                                                                                                                        HashCombiner.concat(
                                                                                                                            "messages(com.soltanix.entity.Message).\n Expected:\n",
                                                                                                                            expected,
                                                                                                                            "\n Found:\n",
                                                                                                                            found
                                                                                                                        ),
                                                                                                                        false
                                                                                                                    )
                                                                                                                } else {
                                                                                                                    // logs has 11 columns.
                                                                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                    // userId is nullable.
                                                                                                                    columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, false))
                                                                                                                    columns.put("hashId", HashTagTimelineParams(0, 1, "hashId", "INTEGER", null, true))
                                                                                                                    columns.put("level", HashTagTimelineParams(0, 1, "level", "INTEGER", null, true))
                                                                                                                    columns.put("platformId", HashTagTimelineParams(0, 1, "platformId", "INTEGER", null, true))
                                                                                                                    columns.put("deviceInfo", HashTagTimelineParams(0, 1, "deviceInfo", "TEXT", null, false))
                                                                                                                    columns.put("productInfo", HashTagTimelineParams(0, 1, "productInfo", "TEXT", null, true))
                                                                                                                    columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, true))
                                                                                                                    columns.put("locale", HashTagTimelineParams(0, 1, "locale", "TEXT", null, false))
                                                                                                                    columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                    // state is the last column and is nullable.
                                                                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
                                                                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                                                                    // This is the non-unique platformId index.
                                                                                                                    indices.add(
                                                                                                                        PackedUnit(
                                                                                                                            "index_logs_platformId",
                                                                                                                            false,
                                                                                                                            com.bumptech.glide.c_2.I("platformId"),
                                                                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                                                                        )
                                                                                                                    )
                                                                                                                    // This is the non-unique userId index.
                                                                                                                    indices.add(
                                                                                                                        PackedUnit(
                                                                                                                            "index_logs_userId",
                                                                                                                            false,
                                                                                                                            com.bumptech.glide.c_2.I("userId"),
                                                                                                                            com.bumptech.glide.c_2.I("ASC")
                                                                                                                        )
                                                                                                                    )
                                                                                                                    // The expected description has 11 columns and 2
                                                                                                                    // indexes.
                                                                                                                    val expected = ContentFetchBlock("logs", columns, foreignKeys, indices)
                                                                                                                    val found = i0_2.u(connection, "logs")
                                                                                                                    if (expected != found) {
                                                                                                                        // The header names logs and its class.
                                                                                                                        SchemaCheckResult(
                                                                                                                            HashCombiner.concat(
                                                                                                                                "logs(com.soltanix.entity.Log).\n Expected:\n",
                                                                                                                                expected,
                                                                                                                                "\n Found:\n",
                                                                                                                                found
                                                                                                                            ),
                                                                                                                            false
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        // notifications has 7 columns.
                                                                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                        columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                                                                                                                        columns.put("fromId", HashTagTimelineParams(0, 1, "fromId", "INTEGER", null, true))
                                                                                                                        // targetId is nullable.
                                                                                                                        columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, false))
                                                                                                                        columns.put("toUserId", HashTagTimelineParams(0, 1, "toUserId", "INTEGER", null, true))
                                                                                                                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                        // state is the last column and is nullable.
                                                                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
                                                                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                                                                        // The (toUserId, type) index is not unique.
                                                                                                                        indices.add(
                                                                                                                            PackedUnit(
                                                                                                                                "index_notifications_toUserId_type",
                                                                                                                                false,
                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("toUserId", "type")),
                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                                            )
                                                                                                                        )
                                                                                                                        // The expected description has 7 columns and one
                                                                                                                        // index.
                                                                                                                        val expected = ContentFetchBlock("notifications", columns, foreignKeys, indices)
                                                                                                                        val found = i0_2.u(connection, "notifications")
                                                                                                                        if (expected != found) {
                                                                                                                            // The header names notifications and its class.
                                                                                                                            SchemaCheckResult(
                                                                                                                                HashCombiner.concat(
                                                                                                                                    "notifications(com.soltanix.entity.Notification).\n Expected:\n",
                                                                                                                                    expected,
                                                                                                                                    "\n Found:\n",
                                                                                                                                    found
                                                                                                                                ),
                                                                                                                                false
                                                                                                                            )
                                                                                                                        } else {
                                                                                                                            // user_balances has 23 columns and is keyed by
                                                                                                                            // userId.
                                                                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                            // userId has key position 1.
                                                                                                                            columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                                                                                                                            columns.put("amount", HashTagTimelineParams(0, 1, "amount", "INTEGER", null, true))
                                                                                                                            columns.put("frozenAmount", HashTagTimelineParams(0, 1, "frozenAmount", "INTEGER", null, true))
                                                                                                                            columns.put("totalIncome", HashTagTimelineParams(0, 1, "totalIncome", "INTEGER", null, true))
                                                                                                                            columns.put("appleIncome", HashTagTimelineParams(0, 1, "appleIncome", "INTEGER", null, true))
                                                                                                                            columns.put("alipayIncome", HashTagTimelineParams(0, 1, "alipayIncome", "INTEGER", null, true))
                                                                                                                            columns.put("wechatIncome", HashTagTimelineParams(0, 1, "wechatIncome", "INTEGER", null, true))
                                                                                                                            columns.put("totalRefunded", HashTagTimelineParams(0, 1, "totalRefunded", "INTEGER", null, true))
                                                                                                                            columns.put("appleRefunded", HashTagTimelineParams(0, 1, "appleRefunded", "INTEGER", null, true))
                                                                                                                            columns.put("alipayRefunded", HashTagTimelineParams(0, 1, "alipayRefunded", "INTEGER", null, true))
                                                                                                                            columns.put("wechatRefunded", HashTagTimelineParams(0, 1, "wechatRefunded", "INTEGER", null, true))
                                                                                                                            columns.put("totalCashout", HashTagTimelineParams(0, 1, "totalCashout", "INTEGER", null, true))
                                                                                                                            columns.put("paid", HashTagTimelineParams(0, 1, "paid", "INTEGER", null, true))
                                                                                                                            columns.put("applePaid", HashTagTimelineParams(0, 1, "applePaid", "INTEGER", null, true))
                                                                                                                            columns.put("alipayPaid", HashTagTimelineParams(0, 1, "alipayPaid", "INTEGER", null, true))
                                                                                                                            columns.put("wechatPaid", HashTagTimelineParams(0, 1, "wechatPaid", "INTEGER", null, true))
                                                                                                                            columns.put("refund", HashTagTimelineParams(0, 1, "refund", "INTEGER", null, true))
                                                                                                                            columns.put("appleRefund", HashTagTimelineParams(0, 1, "appleRefund", "INTEGER", null, true))
                                                                                                                            columns.put("alipayRefund", HashTagTimelineParams(0, 1, "alipayRefund", "INTEGER", null, true))
                                                                                                                            columns.put("wechatRefund", HashTagTimelineParams(0, 1, "wechatRefund", "INTEGER", null, true))
                                                                                                                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                            // updateTime is the only nullable column in
                                                                                                                            // user_balances.
                                                                                                                            columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                                            // state is the twenty-third and last column.
                                                                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                            // No secondary index is expected.
                                                                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                                                                            // The expected description has 23 columns.
                                                                                                                            val expected = ContentFetchBlock("user_balances", columns, foreignKeys, indices)
                                                                                                                            val found = i0_2.u(connection, "user_balances")
                                                                                                                            if (expected != found) {
                                                                                                                                // The header names user_balances and its class.
                                                                                                                                SchemaCheckResult(
                                                                                                                                    HashCombiner.concat(
                                                                                                                                        "user_balances(com.soltanix.entity.UserBalance).\n Expected:\n",
                                                                                                                                        expected,
                                                                                                                                        "\n Found:\n",
                                                                                                                                        found
                                                                                                                                    ),
                                                                                                                                    false
                                                                                                                                )
                                                                                                                            } else {
                                                                                                                                // user_cash_outs has 15 columns.
                                                                                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                                                columns.put("amount", HashTagTimelineParams(0, 1, "amount", "INTEGER", null, true))
                                                                                                                                columns.put("refundAmount", HashTagTimelineParams(0, 1, "refundAmount", "INTEGER", null, true))
                                                                                                                                columns.put("payMethod", HashTagTimelineParams(0, 1, "payMethod", "INTEGER", null, true))
                                                                                                                                columns.put("accountId", HashTagTimelineParams(0, 1, "accountId", "INTEGER", null, true))
                                                                                                                                columns.put("identity", HashTagTimelineParams(0, 1, "identity", "TEXT", null, true))
                                                                                                                                columns.put("identityType", HashTagTimelineParams(0, 1, "identityType", "TEXT", null, true))
                                                                                                                                columns.put("name", HashTagTimelineParams(0, 1, "name", "TEXT", null, true))
                                                                                                                                columns.put("orderId", HashTagTimelineParams(0, 1, "orderId", "TEXT", null, true))
                                                                                                                                columns.put("detail", HashTagTimelineParams(0, 1, "detail", "TEXT", null, false))
                                                                                                                                // reason is nullable TEXT.
                                                                                                                                columns.put("reason", HashTagTimelineParams(0, 1, "reason", "TEXT", null, false))
                                                                                                                                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                                columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                                                // state is the last column and is required.
                                                                                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                // The (userId, accountId) index is not unique.
                                                                                                                                indices.add(
                                                                                                                                    PackedUnit(
                                                                                                                                        "index_user_cash_outs_userId_accountId",
                                                                                                                                        false,
                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("userId", "accountId")),
                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                                                    )
                                                                                                                                )
                                                                                                                                // This is the non-unique state index.
                                                                                                                                indices.add(
                                                                                                                                    PackedUnit(
                                                                                                                                        "index_user_cash_outs_state",
                                                                                                                                        false,
                                                                                                                                        com.bumptech.glide.c_2.I("state"),
                                                                                                                                        com.bumptech.glide.c_2.I("ASC")
                                                                                                                                    )
                                                                                                                                )
                                                                                                                                // The expected description has 15 columns and 2
                                                                                                                                // indexes.
                                                                                                                                val expected = ContentFetchBlock("user_cash_outs", columns, foreignKeys, indices)
                                                                                                                                val found = i0_2.u(connection, "user_cash_outs")
                                                                                                                                if (expected != found) {
                                                                                                                                    // The header names user_cash_outs and its class.
                                                                                                                                    SchemaCheckResult(
                                                                                                                                        HashCombiner.concat(
                                                                                                                                            "user_cash_outs(com.soltanix.entity.UserCashOut).\n Expected:\n",
                                                                                                                                            expected,
                                                                                                                                            "\n Found:\n",
                                                                                                                                            found
                                                                                                                                        ),
                                                                                                                                        false
                                                                                                                                    )
                                                                                                                                } else {
                                                                                                                                    // user_revenues has 7 columns.
                                                                                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                    columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                    columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                                                    columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                                                                                                                                    // relativeId is nullable.
                                                                                                                                    columns.put("relativeId", HashTagTimelineParams(0, 1, "relativeId", "INTEGER", null, false))
                                                                                                                                    columns.put("amount", HashTagTimelineParams(0, 1, "amount", "INTEGER", null, true))
                                                                                                                                    columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                                    // state is the last column.
                                                                                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                                    // No secondary index is expected.
                                                                                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                    // The expected description has 7 columns and no
                                                                                                                                    // indexes.
                                                                                                                                    val expected = ContentFetchBlock("user_revenues", columns, foreignKeys, indices)
                                                                                                                                    val found = i0_2.u(connection, "user_revenues")
                                                                                                                                    if (expected != found) {
                                                                                                                                        // The header names user_revenues and its class.
                                                                                                                                        SchemaCheckResult(
                                                                                                                                            HashCombiner.concat(
                                                                                                                                                "user_revenues(com.soltanix.entity.UserRevenue).\n Expected:\n",
                                                                                                                                                expected,
                                                                                                                                                "\n Found:\n",
                                                                                                                                                found
                                                                                                                                            ),
                                                                                                                                            false
                                                                                                                                        )
                                                                                                                                    } else {
                                                                                                                                        // user_accounts has 9 columns.
                                                                                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                        columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                                                        columns.put("type", HashTagTimelineParams(0, 1, "type", "INTEGER", null, true))
                                                                                                                                        columns.put("account", HashTagTimelineParams(0, 1, "account", "TEXT", null, true))
                                                                                                                                        columns.put("name", HashTagTimelineParams(0, 1, "name", "TEXT", null, true))
                                                                                                                                        columns.put("extra", HashTagTimelineParams(0, 1, "extra", "TEXT", null, false))
                                                                                                                                        columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                                        // updateTime is TEXT here, matching the CREATE
                                                                                                                                        // statement.
                                                                                                                                        columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "TEXT", null, false))
                                                                                                                                        // state is the last column.
                                                                                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                        // This is the unique (userId, type, account) index.
                                                                                                                                        indices.add(
                                                                                                                                            PackedUnit(
                                                                                                                                                "index_user_accounts_userId_type_account",
                                                                                                                                                true,
                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("userId", "type", "account")),
                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                                            )
                                                                                                                                        )
                                                                                                                                        // The expected description has 9 columns and one
                                                                                                                                        // index.
                                                                                                                                        val expected = ContentFetchBlock("user_accounts", columns, foreignKeys, indices)
                                                                                                                                        val found = i0_2.u(connection, "user_accounts")
                                                                                                                                        if (expected != found) {
                                                                                                                                            // The header names user_accounts and its class.
                                                                                                                                            SchemaCheckResult(
                                                                                                                                                HashCombiner.concat(
                                                                                                                                                    "user_accounts(com.soltanix.entity.UserAccount).\n Expected:\n",
                                                                                                                                                    expected,
                                                                                                                                                    "\n Found:\n",
                                                                                                                                                    found
                                                                                                                                                ),
                                                                                                                                                false
                                                                                                                                            )
                                                                                                                                        } else {
                                                                                                                                            // reports has 10 columns.
                                                                                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                            columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                            columns.put("userId", HashTagTimelineParams(0, 1, "userId", "INTEGER", null, true))
                                                                                                                                            columns.put("targetType", HashTagTimelineParams(0, 1, "targetType", "INTEGER", null, true))
                                                                                                                                            columns.put("targetId", HashTagTimelineParams(0, 1, "targetId", "INTEGER", null, true))
                                                                                                                                            // reason is a required INTEGER.
                                                                                                                                            columns.put("reason", HashTagTimelineParams(0, 1, "reason", "INTEGER", null, true))
                                                                                                                                            columns.put("content", HashTagTimelineParams(0, 1, "content", "TEXT", null, false))
                                                                                                                                            columns.put("images", HashTagTimelineParams(0, 1, "images", "TEXT", null, false))
                                                                                                                                            columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                                            columns.put("updateTime", HashTagTimelineParams(0, 1, "updateTime", "INTEGER", null, false))
                                                                                                                                            // state is the last column and is nullable.
                                                                                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, false))
                                                                                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                            // This is the non-unique userId index.
                                                                                                                                            indices.add(
                                                                                                                                                PackedUnit(
                                                                                                                                                    "index_reports_userId",
                                                                                                                                                    false,
                                                                                                                                                    com.bumptech.glide.c_2.I("userId"),
                                                                                                                                                    com.bumptech.glide.c_2.I("ASC")
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // This is the non-unique target pair index.
                                                                                                                                            indices.add(
                                                                                                                                                PackedUnit(
                                                                                                                                                    "index_reports_targetType_targetId",
                                                                                                                                                    false,
                                                                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("targetType", "targetId")),
                                                                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // This is the non-unique state index.
                                                                                                                                            indices.add(
                                                                                                                                                PackedUnit(
                                                                                                                                                    "index_reports_state",
                                                                                                                                                    false,
                                                                                                                                                    com.bumptech.glide.c_2.I("state"),
                                                                                                                                                    com.bumptech.glide.c_2.I("ASC")
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // The expected description has 10 columns and 3
                                                                                                                                            // indexes.
                                                                                                                                            val expected = ContentFetchBlock("reports", columns, foreignKeys, indices)
                                                                                                                                            val found = i0_2.u(connection, "reports")
                                                                                                                                            if (expected != found) {
                                                                                                                                                // The header names reports and its class.
                                                                                                                                                SchemaCheckResult(
                                                                                                                                                    HashCombiner.concat(
                                                                                                                                                        "reports(com.soltanix.entity.ReportSimple).\n Expected:\n",
                                                                                                                                                        expected,
                                                                                                                                                        "\n Found:\n",
                                                                                                                                                        found
                                                                                                                                                    ),
                                                                                                                                                    false
                                                                                                                                                )
                                                                                                                                            } else {
                                                                                                                                                // history_logs has 12 columns.
                                                                                                                                                val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                                columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                                columns.put("operatorId", HashTagTimelineParams(0, 1, "operatorId", "INTEGER", null, true))
                                                                                                                                                columns.put("entityType", HashTagTimelineParams(0, 1, "entityType", "INTEGER", null, true))
                                                                                                                                                columns.put("entityId", HashTagTimelineParams(0, 1, "entityId", "INTEGER", null, true))
                                                                                                                                                // fieldIndex is a required INTEGER.
                                                                                                                                                columns.put("fieldIndex", HashTagTimelineParams(0, 1, "fieldIndex", "INTEGER", null, true))
                                                                                                                                                columns.put("parentId", HashTagTimelineParams(0, 1, "parentId", "INTEGER", null, false))
                                                                                                                                                columns.put("sessionId", HashTagTimelineParams(0, 1, "sessionId", "INTEGER", null, false))
                                                                                                                                                columns.put("oldValue", HashTagTimelineParams(0, 1, "oldValue", "TEXT", null, false))
                                                                                                                                                columns.put("newValue", HashTagTimelineParams(0, 1, "newValue", "TEXT", null, false))
                                                                                                                                                columns.put("createTime", HashTagTimelineParams(0, 1, "createTime", "INTEGER", null, true))
                                                                                                                                                columns.put("reason", HashTagTimelineParams(0, 1, "reason", "INTEGER", null, false))
                                                                                                                                                // msg is the last column and is nullable.
                                                                                                                                                val foreignKeys = HashCombiner.putAndNewSet(columns, "msg", HashTagTimelineParams(0, 1, "msg", "TEXT", null, false))
                                                                                                                                                val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                                // The (entityType, entityId, createTime) index is
                                                                                                                                                // not unique.
                                                                                                                                                indices.add(
                                                                                                                                                    PackedUnit(
                                                                                                                                                        "index_history_logs_entityType_entityId_createTime",
                                                                                                                                                        false,
                                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("entityType", "entityId", "createTime")),
                                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                                // The (operatorId, createTime) index is not unique.
                                                                                                                                                indices.add(
                                                                                                                                                    PackedUnit(
                                                                                                                                                        "index_history_logs_operatorId_createTime",
                                                                                                                                                        false,
                                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("operatorId", "createTime")),
                                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                                // The four column names and the four ASC entries are
                                                                                                                                                // given in the same order.
                                                                                                                                                indices.add(
                                                                                                                                                    PackedUnit(
                                                                                                                                                        "index_history_logs_entityType_fieldIndex_sessionId_createTime",
                                                                                                                                                        false,
                                                                                                                                                        com.bumptech.glide.c_2.J(
                                                                                                                                                            arrayOf<String>("entityType", "fieldIndex", "sessionId", "createTime")
                                                                                                                                                        ),
                                                                                                                                                        com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC", "ASC"))
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                                // The expected description has 12 columns and 3
                                                                                                                                                // indexes.
                                                                                                                                                val expected = ContentFetchBlock("history_logs", columns, foreignKeys, indices)
                                                                                                                                                val found = i0_2.u(connection, "history_logs")
                                                                                                                                                if (expected != found) {
                                                                                                                                                    // The header names history_logs and its class.
                                                                                                                                                    SchemaCheckResult(
                                                                                                                                                        HashCombiner.concat(
                                                                                                                                                            "history_logs(com.soltanix.entity.HistoryLogSimple).\n Expected:\n",
                                                                                                                                                            expected,
                                                                                                                                                            "\n Found:\n",
                                                                                                                                                            found
                                                                                                                                                        ),
                                                                                                                                                        false
                                                                                                                                                    )
                                                                                                                                                } else {
                                                                                                                                                    // user_session_ids has 14 columns and is keyed by
                                                                                                                                                    // userId.
                                                                                                                                                    val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                                    columns.put("userId", HashTagTimelineParams(1, 1, "userId", "INTEGER", null, true))
                                                                                                                                                    columns.put("nicknameSessionId", HashTagTimelineParams(0, 1, "nicknameSessionId", "INTEGER", null, true))
                                                                                                                                                    // The State companions are nullable, unlike the
                                                                                                                                                    // session ids.
                                                                                                                                                    columns.put("nicknameSessionIdState", HashTagTimelineParams(0, 1, "nicknameSessionIdState", "INTEGER", null, false))
                                                                                                                                                    columns.put("avatarSessionId", HashTagTimelineParams(0, 1, "avatarSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("avatarSessionIdState", HashTagTimelineParams(0, 1, "avatarSessionIdState", "INTEGER", null, false))
                                                                                                                                                    columns.put("introSessionId", HashTagTimelineParams(0, 1, "introSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("introSessionIdState", HashTagTimelineParams(0, 1, "introSessionIdState", "INTEGER", null, false))
                                                                                                                                                    columns.put("voiceSessionId", HashTagTimelineParams(0, 1, "voiceSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("voiceSessionIdState", HashTagTimelineParams(0, 1, "voiceSessionIdState", "INTEGER", null, false))
                                                                                                                                                    columns.put("commentPrivilegeSessionId", HashTagTimelineParams(0, 1, "commentPrivilegeSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("publishPrivilegeSessionId", HashTagTimelineParams(0, 1, "publishPrivilegeSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("rewardPrivilegeSessionId", HashTagTimelineParams(0, 1, "rewardPrivilegeSessionId", "INTEGER", null, true))
                                                                                                                                                    columns.put("livePrivilegeSessionId", HashTagTimelineParams(0, 1, "livePrivilegeSessionId", "INTEGER", null, true))
                                                                                                                                                    // stateSessionId is the fourteenth and last column.
                                                                                                                                                    val foreignKeys = HashCombiner.putAndNewSet(columns, "stateSessionId", HashTagTimelineParams(0, 1, "stateSessionId", "INTEGER", null, true))
                                                                                                                                                    // No secondary index is expected.
                                                                                                                                                    val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                                    // The expected description has 14 columns and no
                                                                                                                                                    // indexes.
                                                                                                                                                    val expected = ContentFetchBlock("user_session_ids", columns, foreignKeys, indices)
                                                                                                                                                    val found = i0_2.u(connection, "user_session_ids")
                                                                                                                                                    if (expected != found) {
                                                                                                                                                        // The header names user_session_ids and its class.
                                                                                                                                                        SchemaCheckResult(
                                                                                                                                                            HashCombiner.concat(
                                                                                                                                                                "user_session_ids(com.soltanix.entity.UserSessionId).\n Expected:\n",
                                                                                                                                                                expected,
                                                                                                                                                                "\n Found:\n",
                                                                                                                                                                found
                                                                                                                                                            ),
                                                                                                                                                            false
                                                                                                                                                        )
                                                                                                                                                    } else {
                                                                                                                                                        // content_relations has 7 columns.
                                                                                                                                                        val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                                        columns.put("id", HashTagTimelineParams(1, 1, "id", "INTEGER", null, true))
                                                                                                                                                        columns.put("contentId", HashTagTimelineParams(0, 1, "contentId", "INTEGER", null, true))
                                                                                                                                                        columns.put("relatedId", HashTagTimelineParams(0, 1, "relatedId", "INTEGER", null, true))
                                                                                                                                                        columns.put("relation", HashTagTimelineParams(0, 1, "relation", "INTEGER", null, true))
                                                                                                                                                        columns.put("extra", HashTagTimelineParams(0, 1, "extra", "TEXT", null, false))
                                                                                                                                                        // state is required here.
                                                                                                                                                        columns.put("state", HashTagTimelineParams(0, 1, "state", "INTEGER", null, true))
                                                                                                                                                        // createTime is the last column.
                                                                                                                                                        val foreignKeys = HashCombiner.putAndNewSet(columns, "createTime", HashTagTimelineParams(
                                                                                                                                                            0,
                                                                                                                                                            1,
                                                                                                                                                            "createTime",
                                                                                                                                                            "INTEGER",
                                                                                                                                                            null,
                                                                                                                                                            true
                                                                                                                                                        ))
                                                                                                                                                        val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                                        // This is the unique (contentId, relatedId,
                                                                                                                                                        // relation) index.
                                                                                                                                                        indices.add(
                                                                                                                                                            PackedUnit(
                                                                                                                                                                "index_content_relations_contentId_relatedId_relation",
                                                                                                                                                                true,
                                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("contentId", "relatedId", "relation")),
                                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                        // The (relatedId, relation, createTime) index is not
                                                                                                                                                        // unique.
                                                                                                                                                        indices.add(
                                                                                                                                                            PackedUnit(
                                                                                                                                                                "index_content_relations_relatedId_relation_createTime",
                                                                                                                                                                false,
                                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("relatedId", "relation", "createTime")),
                                                                                                                                                                com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC", "ASC"))
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                        // The expected description has 7 columns and 2
                                                                                                                                                        // indexes.
                                                                                                                                                        val expected = ContentFetchBlock("content_relations", columns, foreignKeys, indices)
                                                                                                                                                        val found = i0_2.u(connection, "content_relations")
                                                                                                                                                        if (expected != found) {
                                                                                                                                                            // The header names content_relations and its class.
                                                                                                                                                            SchemaCheckResult(
                                                                                                                                                                HashCombiner.concat(
                                                                                                                                                                    "content_relations(com.soltanix.entity.ContentRelation).\n Expected:\n",
                                                                                                                                                                    expected,
                                                                                                                                                                    "\n Found:\n",
                                                                                                                                                                    found
                                                                                                                                                                ),
                                                                                                                                                                false
                                                                                                                                                            )
                                                                                                                                                        } else {
                                                                                                                                                            // feed_cache is the thirty-seventh and last table of
                                                                                                                                                            // variant 2.
                                                                                                                                                            val columns = LinkedHashMap<String, HashTagTimelineParams>()
                                                                                                                                                            // key has key position 1 and type TEXT.
                                                                                                                                                            columns.put("key", HashTagTimelineParams(1, 1, "key", "TEXT", null, true))
                                                                                                                                                            // scope has key position 2 in the composite key.
                                                                                                                                                            columns.put("scope", HashTagTimelineParams(2, 1, "scope", "TEXT", null, true))
                                                                                                                                                            columns.put("score", HashTagTimelineParams(0, 1, "score", "REAL", null, true))
                                                                                                                                                            columns.put("orderIdx", HashTagTimelineParams(0, 1, "orderIdx", "INTEGER", null, true))
                                                                                                                                                            // fetchedAt is the fifth and last column.
                                                                                                                                                            val foreignKeys = HashCombiner.putAndNewSet(columns, "fetchedAt", HashTagTimelineParams(0, 1, "fetchedAt", "INTEGER", null, true))
                                                                                                                                                            val indices = LinkedHashSet<PackedUnit>()
                                                                                                                                                            // The (scope, orderIdx) index is not unique.
                                                                                                                                                            indices.add(
                                                                                                                                                                PackedUnit(
                                                                                                                                                                    "index_feed_cache_scope_orderIdx",
                                                                                                                                                                    false,
                                                                                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("scope", "orderIdx")),
                                                                                                                                                                    com.bumptech.glide.c_2.J(arrayOf<String>("ASC", "ASC"))
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                            // The expected description has 5 columns and one
                                                                                                                                                            // index.
                                                                                                                                                            val expected = ContentFetchBlock("feed_cache", columns, foreignKeys, indices)
                                                                                                                                                            // i0_2.u is called with the feed_cache name.
                                                                                                                                                            val found = i0_2.u(connection, "feed_cache")
                                                                                                                                                            // A difference here fails variant 2 even after 36
                                                                                                                                                            // matches.
                                                                                                                                                            if (expected != found) {
                                                                                                                                                                // The header names feed_cache and its class.
                                                                                                                                                                SchemaCheckResult(
                                                                                                                                                                    HashCombiner.concat(
                                                                                                                                                                        "feed_cache(com.soltanix.data.FeedCacheEntity).\n Expected:\n",
                                                                                                                                                                        expected,
                                                                                                                                                                        "\n Found:\n",
                                                                                                                                                                        found
                                                                                                                                                                    ),
                                                                                                                                                                    false
                                                                                                                                                                )
                                                                                                                                                            } else {
                                                                                                                                                                // All 37 variant 2 tables matched, so the schema is
                                                                                                                                                                // reported valid with no message.
                                                                                                                                                                SchemaCheckResult(null, true)
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
