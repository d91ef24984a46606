/*
 * Builds Content, ContentRelation, Contributor and UserEntity objects from SQLite rows looked up
 * by batches of ids, and exposes observable report queries. The callers own LongKeyMap arguments,
 * and the loaders fill them in place. A map of id to null comes back with objects for the ids that
 * were found, and a map of id to list has entries appended to its lists. loadContentRelations and
 * loadContributors read child rows first and collect the ids those rows point to. They have
 * loadContents or loadUsers fill a temporary map with those ids, then read the rows again to pair
 * each child with its loaded target. The companion functions wrap ReportRelationQuery in flows
 * over named tables.
 */
package app.content

import app.cache.relation.Author
import app.cache.relation.RelatedContent
import app.compat.SwitchHolder
import app.entity.Content
import app.entity.ContentRelation
import app.entity.Contributor
import app.entity.UserEntity
import app.entity2.CommentTarget
import app.entity2.ContentTarget
import app.entity2.UserTarget
import app.util3.RoomFlows
import app.util5.AppUtils
import collection.LongKeyMap
import com.bumptech.glide.f_2
import cursor.CursorUtil
import database.AppDatabase
import date.Birthday
import date.parse
import flow.Flow
import relation.RelationUtil
import sqlite.SQLiteConnection
import sqlite.SQLiteStatement

/**
 * The loaders use the connection the caller passes in. The database field is used only by
 * clearReportStates and the companion flows.
 */
class ContentDao(private val database: AppDatabase) {

    private val relationCache = SwitchHolder(11, InsertAdapter(20), UpdateAdapter(20))

    /**
     * Appends a RelatedContent to the list stored under each requested content id, one for every
     * content_relations row whose contentId matches. Keys whose value is null still go into the IN
     * list, but their rows are skipped.
     */
    fun loadContentRelations(connection: SQLiteConnection, keys: LongKeyMap<MutableList<RelatedContent>?>) {
        if (keys.isEmpty()) {
            return
        }
        // Above 999 keys, the map goes to RelationUtil.fetchInChunks with a callback that calls
        // this method again on each chunk it receives. Every prepared statement therefore stays
        // within 999 bound parameters.
        if (keys.size() > 999) {
            RelationUtil.fetchInChunks(keys, true) { loadContentRelations(connection, it) }
            return
        }
        val sql = buildString {
            append("SELECT `id`,`contentId`,`relatedId`,`relation`,`extra`,`state`,`createTime` FROM `content_relations` WHERE `contentId` IN (")
            AppUtils.appendPlaceholders(keys.size(), this)
            append(")")
        }
        // The SQL holds keys.size() placeholders from appendPlaceholders. SQLite parameters start
        // at 1, so index i of the map binds to parameter i + 1. With 3 keys, the binds go to
        // positions 1, 2 and 3.
        val rootStatement: SQLiteStatement = connection.prepare(sql)
        run {
            var indexInStatement = 1
            for (i in 0 until keys.size()) {
                rootStatement.bindLong(indexInStatement, keys.keyAt(i))
                indexInStatement++
            }
        }
        try {
            // If the result has no contentId column, the method returns before reading any rows
            // and leaves every list untouched. The finally block still closes the statement.
            val itemKeyIndex = CursorUtil.getColumnIndex(rootStatement, "contentId")
            if (itemKeyIndex == -1) {
                return
            }

            // Direct relation to the 'relatedContent'

            // Collect the related content ids and load those contents first
            val tmpRelation = LongKeyMap<Content?>()
            // The first pass only collects relatedId values (column 2). Duplicates fall into one
            // key because the map is keyed by id, so a content related to five rows is loaded
            // once.
            while (rootStatement.step()) {
                tmpRelation.put(rootStatement.getLong(2), null)
            }
            // reset rewinds the statement so the second loop can read the same rows again.
            // loadContents has to run before that loop, because the loop expects tmpRelation to be
            // filled already.
            rootStatement.reset()
            loadContents(connection, tmpRelation)

            while (rootStatement.step()) {
                // The lookup uses the contentId column. Its value is null when the caller did not
                // ask for this id or stored no list for it, and such rows are dropped.
                val parentReportCompletedBuild = keys.get(rootStatement.getLong(itemKeyIndex))
                if (parentReportCompletedBuild != null) {
                    val _tmpId: Long = rootStatement.getLong(0)
                    val _tmpContentId: Long = rootStatement.getLong(1)
                    val _tmpRelatedId: Long = rootStatement.getLong(2)
                    val _tmpRelation: Int = rootStatement.getLong(3).toInt()
                    val _tmpExtra: String? = if (rootStatement.isNull(4)) null else rootStatement.getText(4)
                    val _tmpState: Int = rootStatement.getLong(5).toInt()
                    val _tmpCreateTime: Long = rootStatement.getLong(6)
                    val _tmpTestCodeBisectPath: ContentRelation = ContentRelation(
                        id = _tmpId,
                        contentId = _tmpContentId,
                        relatedId = _tmpRelatedId,
                        relation = _tmpRelation,
                        extra = _tmpExtra,
                        state = _tmpState,
                        createTime = _tmpCreateTime
                    )
                    // Column 2 is read a second time to find the content loaded in the first pass.
                    // If a relation names a relatedId that has no row in contents, the value is
                    // still null here.
                    val _tmpRelatedContent: Content? = tmpRelation.get(rootStatement.getLong(2)) // Need NON-NULL value.
                    // error throws IllegalStateException, which stops the whole load. Lists
                    // already filled for earlier rows keep their entries, and the finally block
                    // still closes the statement.
                    if (_tmpRelatedContent == null) {
                        error("Relationship item 'relatedContent' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'relatedId' and entityColumn named 'id'.")
                    }
                    parentReportCompletedBuild.add(RelatedContent(_tmpTestCodeBisectPath, _tmpRelatedContent))
                }
            }
        } finally {
            rootStatement.close()
        }
    }

    /**
     * Replaces the null value under each requested id with the Content read from the contents
     * table. Ids with no matching row keep their null value, and the caller is expected to check
     * for that.
     */
    fun loadContents(connection: SQLiteConnection, map: LongKeyMap<Content?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            RelationUtil.fetchInChunks(map, false) { loadContents(connection, it) }
            return
        }
        val sql = buildString {
            append("SELECT `id`,`type`,`title`,`subtitle`,`content`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,`dislikes`,`favorites`,`rewards`,`rewardTotal`,`comments`,`subComments`,`shares`,`danmus`,`relatedContents`,`followers`,`users`,`createTime`,`updateTime`,`rewardState`,`state`,`creatorId`,`config`,`location`,`extra`,`localSyncTime` FROM `contents` WHERE `id` IN (")
            AppUtils.appendPlaceholders(map.size(), this)
            append(")")
        }
        val rootStatement: SQLiteStatement = connection.prepare(sql)
        run {
            var indexInStatement = 1
            for (i in 0 until map.size()) {
                rootStatement.bindLong(indexInStatement, map.keyAt(i))
                indexInStatement++
            }
        }
        try {
            // The early return on a missing id column leaves every value in the map null.
            val itemKeyIndex = CursorUtil.getColumnIndex(rootStatement, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (rootStatement.step()) {
                val key = rootStatement.getLong(itemKeyIndex)
                // The IN list is built from the map's own keys, so this check only guards against
                // rows that do not belong to the request.
                if (map.containsKey(key)) {
                    val _tmpId: Long
                    _tmpId = rootStatement.getLong(0)
                    val _tmpType: Int
                    _tmpType = rootStatement.getLong(1).toInt()
                    val _tmpTitle: String
                    _tmpTitle = rootStatement.getText(2)
                    val _tmpSubtitle: String?
                    if (rootStatement.isNull(3)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = rootStatement.getText(3)
                    }
                    val _tmpContent: String
                    _tmpContent = rootStatement.getText(4)
                    val _tmpImg: String?
                    if (rootStatement.isNull(5)) {
                        _tmpImg = null
                    } else {
                        _tmpImg = rootStatement.getText(5)
                    }
                    val _tmpNormalizedName: String?
                    if (rootStatement.isNull(6)) {
                        _tmpNormalizedName = null
                    } else {
                        _tmpNormalizedName = rootStatement.getText(6)
                    }
                    val _tmpParentId: Long?
                    if (rootStatement.isNull(7)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = rootStatement.getLong(7)
                    }
                    val _tmpScore: Float
                    // score is stored as a double in SQLite and narrowed to Float, so it can lose
                    // precision.
                    _tmpScore = rootStatement.getDouble(8).toFloat()
                    val _tmpPvs: Long
                    _tmpPvs = rootStatement.getLong(9)
                    val _tmpLikes: Int
                    _tmpLikes = rootStatement.getLong(10).toInt()
                    val _tmpDislikes: Int
                    _tmpDislikes = rootStatement.getLong(11).toInt()
                    val _tmpFavorites: Int
                    _tmpFavorites = rootStatement.getLong(12).toInt()
                    val _tmpRewards: Long
                    _tmpRewards = rootStatement.getLong(13)
                    val _tmpRewardTotal: Long
                    _tmpRewardTotal = rootStatement.getLong(14)
                    val _tmpComments: Int
                    _tmpComments = rootStatement.getLong(15).toInt()
                    val _tmpSubComments: Int
                    _tmpSubComments = rootStatement.getLong(16).toInt()
                    val _tmpShares: Int
                    _tmpShares = rootStatement.getLong(17).toInt()
                    val _tmpDanmus: Int
                    _tmpDanmus = rootStatement.getLong(18).toInt()
                    val _tmpRelatedContents: Int
                    _tmpRelatedContents = rootStatement.getLong(19).toInt()
                    val _tmpFollowers: Long
                    _tmpFollowers = rootStatement.getLong(20)
                    val _tmpUsers: Long
                    _tmpUsers = rootStatement.getLong(21)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = rootStatement.getLong(22)
                    val _tmpUpdateTime: Long?
                    if (rootStatement.isNull(23)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = rootStatement.getLong(23)
                    }
                    val _tmpRewardState: Byte
                    // The narrowing to Byte keeps only the low 8 bits. A stored 300 becomes 44,
                    // and 200 becomes -56.
                    _tmpRewardState = rootStatement.getLong(24).toInt().toByte()
                    val _tmpState: Int
                    _tmpState = rootStatement.getLong(25).toInt()
                    val _tmpCreatorId: Long?
                    if (rootStatement.isNull(26)) {
                        _tmpCreatorId = null
                    } else {
                        _tmpCreatorId = rootStatement.getLong(26)
                    }
                    val _tmpConfig: String?
                    if (rootStatement.isNull(27)) {
                        _tmpConfig = null
                    } else {
                        _tmpConfig = rootStatement.getText(27)
                    }
                    val _tmpLocation: String?
                    if (rootStatement.isNull(28)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = rootStatement.getText(28)
                    }
                    val _tmpExtra: String?
                    if (rootStatement.isNull(29)) {
                        _tmpExtra = null
                    } else {
                        _tmpExtra = rootStatement.getText(29)
                    }
                    val _tmpLocalSyncTime: Long
                    _tmpLocalSyncTime = rootStatement.getLong(30)
                    val _item = Content(
                        id = _tmpId,
                        type = _tmpType,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        content = _tmpContent,
                        img = _tmpImg,
                        normalizedName = _tmpNormalizedName,
                        parentId = _tmpParentId,
                        score = _tmpScore,
                        pvs = _tmpPvs,
                        likes = _tmpLikes,
                        dislikes = _tmpDislikes,
                        favorites = _tmpFavorites,
                        rewards = _tmpRewards,
                        rewardTotal = _tmpRewardTotal,
                        comments = _tmpComments,
                        subComments = _tmpSubComments,
                        shares = _tmpShares,
                        danmus = _tmpDanmus,
                        relatedContents = _tmpRelatedContents,
                        followers = _tmpFollowers,
                        users = _tmpUsers,
                        createTime = _tmpCreateTime,
                        updateTime = _tmpUpdateTime,
                        rewardState = _tmpRewardState,
                        state = _tmpState,
                        creatorId = _tmpCreatorId,
                        config = _tmpConfig,
                        location = _tmpLocation,
                        extra = _tmpExtra,
                        localSyncTime = _tmpLocalSyncTime
                    )
                    // Putting an existing key replaces its null value. If two rows shared an id,
                    // the later one would win.
                    map.put(key, _item)
                }
            }
        } finally {
            rootStatement.close()
        }
    }

    /**
     * Appends an Author to each requested content id's list: the contributor row paired with its
     * UserEntity. The structure and failure rules are the same as in loadContentRelations, with
     * userId (column 0) as the id that is followed.
     */
    fun loadContributors(connection: SQLiteConnection, keys: LongKeyMap<MutableList<Author>?>) {
        if (keys.isEmpty()) {
            return
        }
        if (keys.size() > 999) {
            RelationUtil.fetchInChunks(keys, true) { loadContributors(connection, it) }
            return
        }
        val sql = buildString {
            append("SELECT `userId`,`contentId`,`order`,`desc`,`createTime` FROM `contributors` WHERE `contentId` IN (")
            AppUtils.appendPlaceholders(keys.size(), this)
            append(")")
        }
        val rootStatement: SQLiteStatement = connection.prepare(sql)
        run {
            var indexInStatement = 1
            for (i in 0 until keys.size()) {
                rootStatement.bindLong(indexInStatement, keys.keyAt(i))
                indexInStatement++
            }
        }
        try {
            val itemKeyIndex = CursorUtil.getColumnIndex(rootStatement, "contentId")
            if (itemKeyIndex == -1) {
                return
            }

            // Direct relation to the 'user'
            val tmpRelation = LongKeyMap<UserEntity?>()
            while (rootStatement.step()) {
                // The first pass gathers userId values so that loadUsers fetches every
                // contributor's user in one query, or in chunks past 999.
                tmpRelation.put(rootStatement.getLong(0), null)
            }
            rootStatement.reset()
            loadUsers(connection, tmpRelation)

            while (rootStatement.step()) {
                val list = keys.get(rootStatement.getLong(itemKeyIndex))
                if (list != null) {
                    val _tmpUserId: Long = rootStatement.getLong(0)
                    val _tmpContentId: Long = rootStatement.getLong(1)
                    // A NULL order stays null instead of becoming 0.
                    val _tmpOrder: Int? = if (rootStatement.isNull(2)) null else rootStatement.getLong(2).toInt()
                    val _tmpDesc: String? = if (rootStatement.isNull(3)) null else rootStatement.getText(3)
                    val _tmpCreateTime: Long = rootStatement.getLong(4)
                    val _item_1: Contributor = Contributor(
                        userId = _tmpUserId,
                        contentId = _tmpContentId,
                        order = _tmpOrder,
                        desc = _tmpDesc,
                        createTime = _tmpCreateTime
                    )
                    val _tmpUser: UserEntity? = tmpRelation.get(rootStatement.getLong(0)) // Need NON-NULL value.
                    // A contributor whose userId has no row in users throws here and ends the
                    // load.
                    if (_tmpUser == null) {
                        error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                    }
                    list.add(Author(_item_1, _tmpUser))
                }
            }
        } finally {
            rootStatement.close()
        }
    }

    /**
     * Fills the null values of the map with users read by id. Users that are not found stay null,
     * which makes loadContributors throw on the lookup that follows.
     */
    fun loadUsers(connection: SQLiteConnection, map: LongKeyMap<UserEntity?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            RelationUtil.fetchInChunks(map, false) { loadUsers(connection, it) }
            return
        }
        val sql = buildString {
            append("SELECT `id`,`openId`,`nickname`,`avatar`,`intro`,`voice`,`gender`,`birthday`,`deviceNum`,`following`,`followers`,`createTime`,`type`,`nicknameState`,`avatarState`,`introState`,`voiceState`,`commentPrivilegeState`,`publishPrivilegeState`,`rewardPrivilegeState`,`state`,`localSyncTime` FROM `users` WHERE `id` IN (")
            AppUtils.appendPlaceholders(map.size(), this)
            append(")")
        }
        val rootStatement: SQLiteStatement = connection.prepare(sql)
        run {
            var indexInStatement = 1
            for (i in 0 until map.size()) {
                rootStatement.bindLong(indexInStatement, map.keyAt(i))
                indexInStatement++
            }
        }
        try {
            val itemKeyIndex = CursorUtil.getColumnIndex(rootStatement, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (rootStatement.step()) {
                val key = rootStatement.getLong(itemKeyIndex)
                if (map.containsKey(key)) {
                    // following keeps only the low 16 bits, so 70000 becomes 4464. The six state
                    // columns keep only the low 8 bits.
                    val _item_1: UserEntity = UserEntity(
                        id = rootStatement.getLong(0),
                        openId = if (rootStatement.isNull(1)) null else rootStatement.getText(1),
                        nickname = rootStatement.getText(2),
                        avatar = if (rootStatement.isNull(3)) null else rootStatement.getText(3),
                        intro = if (rootStatement.isNull(4)) null else rootStatement.getText(4),
                        voice = if (rootStatement.isNull(5)) null else rootStatement.getText(5),
                        gender = if (rootStatement.isNull(6)) null else rootStatement.getText(6),
                        birthday = (if (rootStatement.isNull(7)) null else rootStatement.getText(7))?.let {
                            // Birthday.parse is only called for non-NULL text, and a NULL column
                            // gives a null birthday.
                            Birthday.parse(it)
                        },
                        deviceNum = rootStatement.getLong(8).toInt(),
                        following = rootStatement.getLong(9).toInt().toShort(),
                        followers = rootStatement.getLong(10),
                        createTime = rootStatement.getLong(11),
                        type = rootStatement.getLong(12).toInt(),
                        nicknameState = rootStatement.getLong(13).toInt().toByte(),
                        avatarState = rootStatement.getLong(14).toInt().toByte(),
                        introState = rootStatement.getLong(15).toInt().toByte(),
                        voiceState = rootStatement.getLong(16).toInt().toByte(),
                        commentPrivilegeState = rootStatement.getLong(17).toInt().toByte(),
                        publishPrivilegeState = rootStatement.getLong(18).toInt().toByte(),
                        rewardPrivilegeState = rootStatement.getLong(19).toInt().toByte(),
                        state = rootStatement.getLong(20).toInt(),
                        localSyncTime = rootStatement.getLong(21)
                    )
                    // The value is written under the key read from the id column, which is the
                    // same value as column 0.
                    map.put(key, _item_1)
                }
            }
        } finally {
            rootStatement.close()
        }
    }

    /**
     * Sets state to NULL on every report whose id appears in reportIds. The statement goes through
     * f_2.q with the ids passed next to the SQL, and the number of placeholders always equals the
     * list size.
     */
    suspend fun clearReportStates(reportIds: List<Long?>) {
        val builder: StringBuilder = StringBuilder("UPDATE reports SET state = NULL WHERE id IN (")
        val inputSize: Int = reportIds.size
        AppUtils.appendPlaceholders(inputSize, builder)
        builder.append(")")
        val _sql: String = builder.toString()
        f_2.q(database, ListArgsStatement(_sql, reportIds, 4), false, true)
    }

    companion object {
        /**
         * Builds a flow over ReportRelationQuery with the ContentTarget code. Its table list
         * covers users, contributors, contents, content_relations and reports, which are every
         * table the content loaders above read, plus reports.
         */
        fun observeContents(dao: ContentDao): Flow<*> {
            val relation = ContentTarget.code
            return RoomFlows.createFlow(
                dao.database,
                true,
                arrayOf("users", "contributors", "contents", "content_relations", "reports"),
                ReportRelationQuery(relation, dao, 0)
            )
        }

        /**
         * Same as observeContents, but with the UserTarget code and a table list of only users and
         * reports.
         */
        fun observeReports(dao: ContentDao): Flow<*> {
            val relation = UserTarget.code
            return RoomFlows.createFlow(dao.database, true, arrayOf("users", "reports"), ReportRelationQuery(relation, dao, 2))
        }

        /**
         * Uses the CommentTarget code, with comments added to the table list in place of the
         * content tables.
         */
        fun observeComments(dao: ContentDao): Flow<*> {
            val relation = CommentTarget.code
            return RoomFlows.createFlow(dao.database, true, arrayOf("users", "reports", "comments"), ReportRelationQuery(relation, dao, 1))
        }
    }

}
