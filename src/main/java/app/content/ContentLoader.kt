/*
 * Loads rows from the contents, content_relations, contributors and users tables into typed
 * objects, and offers observable queries over those same four tables. Each load method takes a
 * LongMap whose keys are the ids to fetch and fills it in place: single-value maps get their null
 * placeholders replaced, and list-valued maps get rows appended to the lists already stored under
 * each key. Methods that attach related rows read their result twice. The first pass collects the
 * referenced ids and hands them to the next loader down, and the second pass builds objects once
 * that loader has filled its map. Any map larger than 999 keys goes to BatchFetcher with a
 * ChunkLoadBlock that points back at this loader, so the work is done again on smaller pieces.
 * Callers supply an open DbConnection, and each method prepares, reads and closes its own
 * statement on it.
 */
package app.content

import app.batch.BatchFetcher
import app.birthday.Birthday
import app.birthday.parse
import app.cache.relation.Author
import app.cache.relation.AuthorSimple
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.RelatedContent
import app.cache.relation.RelatedContentSimple
import app.collection.LongMap
import app.compat.SwitchHolder
import app.constants.DatabaseConstants
import app.database.AppDatabase
import app.db.DbConnection
import app.entity.Content
import app.entity.ContentRelation
import app.entity.ContentUpdateEntity
import app.entity.Contributor
import app.entity.UserEntity
import app.entity.UserSimple
import app.query.ListQueryBlock
import app.sqltext.Placeholders
import app.statement.StatementColumns
import app.stream.QueryStream
import app.util3.RoomFlows
import com.bumptech.glide.f_2

/**
 * The database is used by the observe and fetch entry points; the load methods ignore it and work
 * only on the connection they are handed.
 */
class ContentLoader(val database: AppDatabase) {
    /**
     * Built from the same arguments as listCache except for the value passed to both callbacks,
     * which is 3 here and 4 there.
     */
    val itemCache = SwitchHolder(
        11,
        BeginCallback(3),
        UpdateCallback(3)
    )
    val listCache = SwitchHolder(
        11,
        BeginCallback(4),
        UpdateCallback(4)
    )

    /**
     * The table list passed to RoomFlows.observe names all four tables that the load methods below
     * read, not only contents. The query itself comes from IdQueryBlock, which receives the type,
     * this loader and the value 1.
     */
    fun observeContentGraph(type: Long): QueryStream<*> {
        return RoomFlows.observe(
            database,
            true,
            arrayOf(
                "users",
                "contributors",
                "contents",
                "content_relations"
            ),
            IdQueryBlock(type, this, 1)
        )
    }

    fun observeContentsByIds(ids: List<Long>): QueryStream<*> {
        // Placeholders writes one placeholder per id, so a list of three ids yields three
        // placeholders inside the parentheses, and ListQueryBlock receives the same list so each
        // placeholder has an id to bind.
        val sql = buildString {
            append("SELECT * FROM contents where id in (")
            Placeholders.append(ids.size, this)
            append(")")
        }
        // Same four-table list as observeContentGraph, so the related tables are registered as
        // well as contents.
        return RoomFlows.observe(
            database,
            true,
            arrayOf(
                "users",
                "contributors",
                "contents",
                "content_relations"
            ),
            ListQueryBlock(sql, ids, this, 9)
        )
    }

    /**
     * Passes this loader and the id list to f_2.q inside a ContentListBlock, together with the
     * flags false and true; the function returns when that suspending call returns.
     */
    suspend fun fetchContents(ids: ArrayList<Long>) {
        f_2.q(database, ContentListBlock(this, ids, 1), false, true)
    }

    /**
     * Appends a RelatedContent to the list stored under each contentId key for every
     * content_relations row of that content, with the related side loaded in full through
     * loadContentsFull. The lists must already be in the map: a key with no relation rows keeps
     * its list unchanged.
     */
    fun loadRelationsWithContent(connection: DbConnection, map: LongMap<MutableList<RelatedContent>>) {
        // An empty map returns before any SQL is built, so no statement with an empty IN list is
        // ever prepared here.
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one statement: the map is split into chunks that come back through this loader.
        if (map.size() > 999) {
            // Passes true, as every list-valued loader in this class does, while the single-value
            // loaders pass false; the ChunkLoadBlock carries this loader, the same connection and
            // a value that is different for each load method.
            BatchFetcher.fetchInBatches(map, true, ChunkLoadBlock(this, connection, 6))
            return
        }
        // The order of this SELECT fixes the positions read below: 0 id, 1 contentId, 2 relatedId,
        // 3 relation, 4 extra, 5 state, 6 createTime. Reordering it means changing every index in
        // both loops.
        val sql = buildString {
            append("SELECT `id`,`contentId`,`relatedId`,`relation`,`extra`,`state`,`createTime` FROM `content_relations` WHERE `contentId` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        // Bound parameters count from 1 while map positions count from 0, so the key at position i
        // goes to parameter i + 1. With keys 10 and 20 at positions 0 and 1, 10 binds to parameter
        // 1 and 20 to parameter 2.
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        // The try begins after binding, so the finally that closes the statement covers every read
        // and every exit from here on.
        try {
            // contentId is found by name to match rows back to map keys. If the column is absent,
            // the method returns with every list untouched, and the finally still closes the
            // statement.
            val _itemKeyIndex = StatementColumns.indexOf(statement, "contentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass: each relatedId (column 2) becomes a key with a null value. A repeated id
            // only overwrites its own entry, so a content related from several rows is fetched
            // once.
            val _map: LongMap<Content?> = LongMap()
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(2)
                _map.put(_tmpKey, null)
            }
            // Rewinds the statement so the same rows can be walked again after the related
            // contents are loaded; without it the second loop would start past the last row.
            statement.reset()
            // Replaces the null placeholders with Content objects for each relatedId that has a
            // contents row; ids without one stay null.
            loadContentsFull(connection, _map)
            while (true) {
                if (!(statement.step())) break
                val _tmpKey_1: Long = statement.getLong(_itemKeyIndex)
                // A null here means the caller stored no list under this contentId, and the row is
                // skipped instead of creating one.
                val _tmpRelation: MutableList<RelatedContent>? = map.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    // relation and state are read as 64-bit values and narrowed with toInt, which
                    // keeps only the low 32 bits.
                    val _tmpContentRelation: ContentRelation = ContentRelation(
                        id = statement.getLong(0),
                        contentId = statement.getLong(1),
                        relatedId = statement.getLong(2),
                        relation = statement.getLong(3).toInt(),
                        extra = if (statement.isNull(4)) null else statement.getText(4),
                        state = statement.getLong(5).toInt(),
                        createTime = statement.getLong(6)
                    )
                    val _tmpRelatedContent: Content? = _map.get(statement.getLong(2))
                    // Throws IllegalStateException when a relation points at a relatedId with no
                    // contents row, because that placeholder was never filled; a single dangling
                    // relation fails the whole load.
                    checkNotNull(_tmpRelatedContent) {
                        "Relationship item 'relatedContent' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'relatedId' and entityColumn named 'id'."
                    }
                    _tmpRelation.add(RelatedContent(_tmpContentRelation, _tmpRelatedContent))
                }
            }
        } finally {
            // Closing in finally releases the statement also when checkNotNull throws or the key
            // column is missing.
            statement.close()
        }
    }

    /**
     * Same two-pass shape as loadRelationsWithContent, but the related side is loaded as
     * ContentUpdateEntity through loadContentsSummary and each row is wrapped in
     * RelatedContentSimple. loadContentsWithRelations calls it with one empty list per content id
     * it has read.
     */
    fun loadRelationsWithLightContent(connection: DbConnection, map: LongMap<MutableList<RelatedContentSimple>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            // Same batching rule as the other list-valued loaders; only the value inside the
            // ChunkLoadBlock differs.
            BatchFetcher.fetchInBatches(map, true, ChunkLoadBlock(this, connection, 1))
            return
        }
        val sql = buildString {
            append("SELECT `id`,`contentId`,`relatedId`,`relation`,`extra`,`state`,`createTime` FROM `content_relations` WHERE `contentId` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "contentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Placeholders keyed by relatedId, which loadContentsSummary fills with the lighter
            // content rows.
            val _map: LongMap<ContentUpdateEntity?> = LongMap()
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(2)
                _map.put(_tmpKey, null)
            }
            // Rewinds so the rows can be read again once the summaries are in _map.
            statement.reset()
            loadContentsSummary(connection, _map)
            while (true) {
                if (!(statement.step())) break
                val _tmpKey_1: Long = statement.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<RelatedContentSimple>? = map.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    val _tmpContentRelation: ContentRelation = ContentRelation(
                        id = statement.getLong(0),
                        contentId = statement.getLong(1),
                        relatedId = statement.getLong(2),
                        relation = statement.getLong(3).toInt(),
                        extra = if (statement.isNull(4)) null else statement.getText(4),
                        state = statement.getLong(5).toInt(),
                        createTime = statement.getLong(6)
                    )
                    val _tmpRelatedSimpleContent: ContentUpdateEntity? =
                        _map.get(statement.getLong(2))
                    // Fails with IllegalStateException if a relatedId has no contents row, the
                    // same rule as in the full-content variant.
                    checkNotNull(_tmpRelatedSimpleContent) {
                        "Relationship item 'relatedContent' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'relatedId' and entityColumn named 'id'."
                    }
                    _tmpRelation.add(RelatedContentSimple(_tmpContentRelation, _tmpRelatedSimpleContent))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Replaces each key's null with a ContentSimpleWithAuthorsSimple. Each result is built from
     * the contents row plus its contributors, which carry light user data, and its relations,
     * which carry light related content. Ids with no contents row keep their null. Both nested
     * loads run on the same connection before any result object is built.
     */
    fun loadContentsWithRelations(connection: DbConnection, map: LongMap<ContentSimpleWithAuthorsSimple?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            // Passes false, like the other loaders whose map holds one value per key.
            BatchFetcher.fetchInBatches(map, false, ChunkLoadBlock(this, connection, 0))
            return
        }
        // Positions fixed by this list: 0 id up to 18 relatedContents, then 19 followers, 20
        // users, 21 createTime, 22 rewardState, 23 state, 24 creatorId, 25 config, 26 location, 27
        // extra and 28 updateTime. This layout matches loadContentsSummary, not loadContentsFull.
        val sql = buildString {
            append("SELECT `id`,`type`,`title`,`subtitle`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,")
            append("`dislikes`,`favorites`,`rewards`,`rewardTotal`,`comments`,`subComments`,`shares`,`danmus`,`relatedContents`")
            append(",`followers`,`users`,`createTime`,`rewardState`,`state`,`creatorId`,`config`,`location`,`extra`,`updateTime` FROM `contents` WHERE `id` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            // If no id column is found, the method returns and leaves every value in the map as it
            // was.
            val _itemKeyIndex = StatementColumns.indexOf(statement, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Empty lists keyed by content id, which the two nested loaders append into. They must
            // exist before those loaders run, because both loaders skip any key that has no list.
            val _collectionAuthor: LongMap<MutableList<AuthorSimple>> = LongMap()
            val _collectionRelatedContent: LongMap<MutableList<RelatedContentSimple>> = LongMap()
            while (true) {
                if (!(statement.step())) break
                val _tmpKey_1: Long = statement.getLong(0)
                // The containsKey guard keeps a single list per id even if the same id comes back
                // on more than one row.
                if (!_collectionAuthor.containsKey(_tmpKey_1)) {
                    _collectionAuthor.put(_tmpKey_1, mutableListOf<AuthorSimple>())
                }
                val _tmpKey_2: Long = statement.getLong(0)
                if (!_collectionRelatedContent.containsKey(_tmpKey_2)) {
                    _collectionRelatedContent.put(_tmpKey_2, mutableListOf<RelatedContentSimple>())
                }
            }
            // Rewinds before the nested loads, so the second pass reads the same rows again.
            statement.reset()
            // Each of these two calls fills only its own map and neither reads the other's, so
            // their relative order does not change the result.
            loadContributorsWithLightUsers(connection, _collectionAuthor)
            loadRelationsWithLightContent(connection, _collectionRelatedContent)
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(_itemKeyIndex)
                // Rows whose id is not a key of map are ignored, so the map never gains new keys.
                if (map.containsKey(_tmpKey)) {
                    // Counters such as likes are narrowed with toInt, which keeps the low 32 bits.
                    // rewardState goes through toInt and then toByte, which keeps the low 8 bits,
                    // so a stored 300 becomes 44. score is read as a double and rounded to a
                    // float.
                    val _tmpContent: ContentUpdateEntity = ContentUpdateEntity(
                        id = statement.getLong(0),
                        type = statement.getLong(1).toInt(),
                        title = statement.getText(2),
                        subtitle = if (statement.isNull(3)) null else statement.getText(3),
                        img = if (statement.isNull(4)) null else statement.getText(4),
                        normalizedName = if (statement.isNull(5)) null else statement.getText(5),
                        parentId = if (statement.isNull(6)) null else statement.getLong(6),
                        score = statement.getDouble(7).toFloat(),
                        pvs = statement.getLong(8),
                        likes = statement.getLong(9).toInt(),
                        dislikes = statement.getLong(10).toInt(),
                        favorites = statement.getLong(11).toInt(),
                        rewards = statement.getLong(12),
                        rewardTotal = statement.getLong(13),
                        comments = statement.getLong(14).toInt(),
                        subComments = statement.getLong(15).toInt(),
                        shares = statement.getLong(16).toInt(),
                        danmus = statement.getLong(17).toInt(),
                        relatedContents = statement.getLong(18).toInt(),
                        followers = statement.getLong(19),
                        users = statement.getLong(20),
                        createTime = statement.getLong(21),
                        rewardState = statement.getLong(22).toInt().toByte(),
                        state = statement.getLong(23).toInt(),
                        creatorId = if (statement.isNull(24)) null else statement.getLong(24),
                        config = if (statement.isNull(25)) null else statement.getText(25),
                        location = if (statement.isNull(26)) null else statement.getText(26),
                        extra = if (statement.isNull(27)) null else statement.getText(27),
                        updateTime = if (statement.isNull(28)) null else statement.getLong(28)
                    )
                    // The lists exist because the first pass added one for every id it read, and
                    // this pass walks the same rows; a list is still empty when the content has no
                    // contributors or no relations.
                    val _tmpAuthor: MutableList<AuthorSimple> = _collectionAuthor.get(statement.getLong(0))
                        ?: error("Required value was null.")
                    val _tmpRelatedContentSimple: MutableList<RelatedContentSimple> =
                        _collectionRelatedContent.get(statement.getLong(0))
                            ?: error("Required value was null.")
                    // Overwrites this id's null placeholder with the assembled object.
                    map.put(
                        _tmpKey,
                        ContentSimpleWithAuthorsSimple(
                            _tmpContent, _tmpAuthor, _tmpRelatedContentSimple
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Fills each key's value with a full Content row, including the content text and
     * localSyncTime; keys with no contents row stay null. It reads only the contents table and
     * loads nothing related, so loadRelationsWithContent can call it without further nesting.
     */
    fun loadContentsFull(connection: DbConnection, map: LongMap<Content?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            BatchFetcher.fetchInBatches(map, false, ChunkLoadBlock(this, connection, 8))
            return
        }
        // The content column at 4 shifts every later column by one compared with the summary
        // query. updateTime sits at 23, before rewardState, and localSyncTime at 30 is read with
        // getLong and no isNull check.
        val sql = buildString {
            append("SELECT `id`,`type`,`title`,`subtitle`,`content`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,`dislikes`,")
            append("`favorites`,`rewards`,`rewardTotal`,`comments`,`subComments`,`shares`,`danmus`,`relatedContents`,`followers`,`users`,")
            append("`createTime`,`updateTime`,`rewardState`,`state`,`creatorId`,`config`,`location`,`extra`,`localSyncTime` FROM `contents` WHERE `id` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Single pass with nothing deferred to another loader, so there is no reset here.
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(_itemKeyIndex)
                if (map.containsKey(_tmpKey)) {
                    // Each nullable column is checked with isNull before it is read, so SQL NULL
                    // becomes a Kotlin null. The integer fields use the same narrowing as in
                    // loadContentsWithRelations.
                    val _tmpContent: Content = Content(
                        id = statement.getLong(0),
                        type = statement.getLong(1).toInt(),
                        title = statement.getText(2),
                        subtitle = if (statement.isNull(3)) null else statement.getText(3),
                        content = statement.getText(4),
                        img = if (statement.isNull(5)) null else statement.getText(5),
                        normalizedName = if (statement.isNull(6)) null else statement.getText(6),
                        parentId = if (statement.isNull(7)) null else statement.getLong(7),
                        score = statement.getDouble(8).toFloat(),
                        pvs = statement.getLong(9),
                        likes = statement.getLong(10).toInt(),
                        dislikes = statement.getLong(11).toInt(),
                        favorites = statement.getLong(12).toInt(),
                        rewards = statement.getLong(13),
                        rewardTotal = statement.getLong(14),
                        comments = statement.getLong(15).toInt(),
                        subComments = statement.getLong(16).toInt(),
                        shares = statement.getLong(17).toInt(),
                        danmus = statement.getLong(18).toInt(),
                        relatedContents = statement.getLong(19).toInt(),
                        followers = statement.getLong(20),
                        users = statement.getLong(21),
                        createTime = statement.getLong(22),
                        updateTime = if (statement.isNull(23)) null else statement.getLong(23),
                        rewardState = statement.getLong(24).toInt().toByte(),
                        state = statement.getLong(25).toInt(),
                        creatorId = if (statement.isNull(26)) null else statement.getLong(26),
                        config = if (statement.isNull(27)) null else statement.getText(27),
                        location = if (statement.isNull(28)) null else statement.getText(28),
                        extra = if (statement.isNull(29)) null else statement.getText(29),
                        localSyncTime = statement.getLong(30)
                    )
                    map.put(_tmpKey, _tmpContent)
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Fills each key with a ContentUpdateEntity: the columns of loadContentsFull without content
     * and localSyncTime, and with updateTime moved to the end at 28. loadRelationsWithLightContent
     * uses it for the related side of each relation.
     */
    fun loadContentsSummary(connection: DbConnection, map: LongMap<ContentUpdateEntity?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            // Passes false, as the single-value loaders do.
            BatchFetcher.fetchInBatches(map, false, ChunkLoadBlock(this, connection, 4))
            return
        }
        val sql = buildString {
            append("SELECT `id`,`type`,`title`,`subtitle`,`img`,`normalizedName`,`parentId`,`score`,`pvs`,`likes`,`dislikes`,`favorites`,`rewards`,`rewardTotal`,")
            append("`comments`,`subComments`,`shares`,`danmus`,`relatedContents`,`followers`,`users`,`createTime`,`rewardState`,`state`,`creatorId`,")
            append("`config`,`location`,`extra`,`updateTime` FROM `contents` WHERE `id` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(_itemKeyIndex)
                // Keys that are not already in the map are ignored, so the map only gains values,
                // never keys.
                if (map.containsKey(_tmpKey)) {
                    val _tmpContent: ContentUpdateEntity = ContentUpdateEntity(
                        id = statement.getLong(0),
                        type = statement.getLong(1).toInt(),
                        title = statement.getText(2),
                        subtitle = if (statement.isNull(3)) null else statement.getText(3),
                        img = if (statement.isNull(4)) null else statement.getText(4),
                        normalizedName = if (statement.isNull(5)) null else statement.getText(5),
                        parentId = if (statement.isNull(6)) null else statement.getLong(6),
                        score = statement.getDouble(7).toFloat(),
                        pvs = statement.getLong(8),
                        likes = statement.getLong(9).toInt(),
                        dislikes = statement.getLong(10).toInt(),
                        favorites = statement.getLong(11).toInt(),
                        rewards = statement.getLong(12),
                        rewardTotal = statement.getLong(13),
                        comments = statement.getLong(14).toInt(),
                        subComments = statement.getLong(15).toInt(),
                        shares = statement.getLong(16).toInt(),
                        danmus = statement.getLong(17).toInt(),
                        relatedContents = statement.getLong(18).toInt(),
                        followers = statement.getLong(19),
                        users = statement.getLong(20),
                        createTime = statement.getLong(21),
                        rewardState = statement.getLong(22).toInt().toByte(),
                        state = statement.getLong(23).toInt(),
                        creatorId = if (statement.isNull(24)) null else statement.getLong(24),
                        config = if (statement.isNull(25)) null else statement.getText(25),
                        location = if (statement.isNull(26)) null else statement.getText(26),
                        extra = if (statement.isNull(27)) null else statement.getText(27),
                        updateTime = if (statement.isNull(28)) null else statement.getLong(28)
                    )
                    map.put(_tmpKey, _tmpContent)
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Appends an Author, made of a contributor row plus a full UserEntity, to the list under each
     * contentId. It uses the same two-pass pattern, with userId (column 0) as the link to users
     * and loadUsers filling the user side.
     */
    fun loadContributorsWithUsers(connection: DbConnection, map: LongMap<MutableList<Author>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            BatchFetcher.fetchInBatches(map, true, ChunkLoadBlock(this, connection, 5))
            return
        }
        // Positions: 0 userId, 1 contentId, 2 order, 3 desc, 4 createTime. Column 0 is used both
        // to collect user ids and to look them up afterwards.
        val sql = buildString {
            append("SELECT `userId`,`contentId`,`order`,`desc`,`createTime` FROM `contributors` WHERE `contentId` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "contentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Placeholders keyed by userId, so a user who contributed to several contents is
            // loaded once.
            val _map: LongMap<UserEntity?> = LongMap()
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(0)
                _map.put(_tmpKey, null)
            }
            // Rewinds so the contributor rows can be read again after loadUsers has filled _map.
            statement.reset()
            loadUsers(connection, _map)
            while (true) {
                if (!(statement.step())) break
                val _tmpKey_1: Long = statement.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<Author>? = map.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    // order is nullable and is narrowed with toInt only when present.
                    val _tmpContributor: Contributor = Contributor(
                        userId = statement.getLong(0),
                        contentId = statement.getLong(1),
                        order = if (statement.isNull(2)) null else statement.getLong(2).toInt(),
                        desc = if (statement.isNull(3)) null else statement.getText(3),
                        createTime = statement.getLong(4)
                    )
                    val _tmpUser: UserEntity? = _map.get(statement.getLong(0))
                    // Throws IllegalStateException when a contributor's userId has no users row,
                    // which aborts the whole load.
                    checkNotNull(_tmpUser) {
                        "Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'."
                    }
                    _tmpRelation.add(Author(_tmpContributor, _tmpUser))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Light counterpart of loadContributorsWithUsers. It runs the same contributors query, but
     * users come from loadUserSummaries as UserSimple and each row is wrapped in AuthorSimple;
     * loadContentsWithRelations is its caller in this class.
     */
    fun loadContributorsWithLightUsers(connection: DbConnection, map: LongMap<MutableList<AuthorSimple>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            BatchFetcher.fetchInBatches(map, true, ChunkLoadBlock(this, connection, 2))
            return
        }
        val sql = buildString {
            append("SELECT `userId`,`contentId`,`order`,`desc`,`createTime` FROM `contributors` WHERE `contentId` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "contentId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _map: LongMap<UserSimple?> = LongMap()
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(0)
                _map.put(_tmpKey, null)
            }
            statement.reset()
            // Fills the placeholders with UserSimple values; a user id with no row stays null and
            // makes the check below throw.
            loadUserSummaries(connection, _map)
            while (true) {
                if (!(statement.step())) break
                val _tmpKey_1: Long = statement.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<AuthorSimple>? = map.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    val _tmpContributor: Contributor = Contributor(
                        userId = statement.getLong(0),
                        contentId = statement.getLong(1),
                        order = if (statement.isNull(2)) null else statement.getLong(2).toInt(),
                        desc = if (statement.isNull(3)) null else statement.getText(3),
                        createTime = statement.getLong(4)
                    )
                    val _tmpUser: UserSimple? = _map.get(statement.getLong(0))
                    checkNotNull(_tmpUser) {
                        "Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'."
                    }
                    _tmpRelation.add(AuthorSimple(_tmpContributor, _tmpUser))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Fills each key with a full UserEntity from users; keys with no users row stay null.
     */
    fun loadUsers(connection: DbConnection, map: LongMap<UserEntity?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            BatchFetcher.fetchInBatches(map, false, ChunkLoadBlock(this, connection, 7))
            return
        }
        // Positions: 0 id, 1 openId, 2 nickname, 3 avatar, 4 intro, 5 voice, 6 gender, 7 birthday,
        // 8 deviceNum, 9 following, 10 followers, 11 createTime, 12 type, 13 to 19 the per-field
        // states and privileges, 20 state and 21 localSyncTime.
        val sql = buildString {
            append("SELECT `id`,`openId`,`nickname`,`avatar`,`intro`,`voice`,`gender`,`birthday`,`deviceNum`,`following`,`followers`,")
            append("`createTime`,`type`,`nicknameState`,`avatarState`,`introState`,`voiceState`,`commentPrivilegeState`,`publishPrivilegeState`,")
            append("`rewardPrivilegeState`,`state`,`localSyncTime` FROM `users` WHERE `id` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(_itemKeyIndex)
                if (map.containsKey(_tmpKey)) {
                    // openId and birthday are read into locals first. The birthday text reaches
                    // Birthday.parse only when it is not NULL, so a missing birthday stays null
                    // without calling the parser.
                    val _tmpUser: UserEntity = run {
                        val _tmpOpenId: String?
                        if (statement.isNull(1)) {
                            _tmpOpenId = null
                        } else {
                            _tmpOpenId = statement.getText(1)
                        }
                        val _tmpBirthday: String?
                        if (statement.isNull(7)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = statement.getText(7)
                        }
                        // following is narrowed to Short, which keeps the low 16 bits, so 70000
                        // would become 4464. Columns 13 to 19 pass through toInt and then toByte,
                        // keeping their low 8 bits.
                        UserEntity(
                            id = statement.getLong(0),
                            openId = _tmpOpenId,
                            nickname = statement.getText(2),
                            avatar = if (statement.isNull(3)) null else statement.getText(3),
                            intro = if (statement.isNull(4)) null else statement.getText(4),
                            voice = if (statement.isNull(5)) null else statement.getText(5),
                            gender = if (statement.isNull(6)) null else statement.getText(6),
                            birthday = _tmpBirthday?.let { Birthday.parse(it) },
                            deviceNum = statement.getLong(8).toInt(),
                            following = statement.getLong(9).toShort(),
                            followers = statement.getLong(10),
                            createTime = statement.getLong(11),
                            type = statement.getLong(12).toInt(),
                            nicknameState = statement.getLong(13).toInt().toByte(),
                            avatarState = statement.getLong(14).toInt().toByte(),
                            introState = statement.getLong(15).toInt().toByte(),
                            voiceState = statement.getLong(16).toInt().toByte(),
                            commentPrivilegeState = statement.getLong(17).toInt()
                                .toByte(),
                            publishPrivilegeState = statement.getLong(18).toInt()
                                .toByte(),
                            rewardPrivilegeState = statement.getLong(19).toInt().toByte(),
                            state = statement.getLong(20).toInt(),
                            localSyncTime = statement.getLong(21)
                        )
                    }
                    map.put(_tmpKey, _tmpUser)
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Fills each key with a UserSimple built from six users columns;
     * loadContributorsWithLightUsers uses it for contributors.
     */
    fun loadUserSummaries(connection: DbConnection, map: LongMap<UserSimple?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            BatchFetcher.fetchInBatches(map, false, ChunkLoadBlock(this, connection, 3))
            return
        }
        // Positions: 0 id, 1 nickname, 2 avatar, 3 nicknameState, 4 avatarState, 5 state.
        val sql = buildString {
            append("SELECT `id`,`nickname`,`avatar`,`nicknameState`,`avatarState`,`state` FROM `users` WHERE `id` IN (")
            Placeholders.append(map.size(), this)
            append(")")
        }
        val statement = connection.prepare(sql)
        var _argIndex = 1
        for (_index in 0 until map.size()) {
            statement.bindLong(_argIndex, map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex = StatementColumns.indexOf(statement, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (true) {
                if (!(statement.step())) break
                val _tmpKey: Long = statement.getLong(_itemKeyIndex)
                if (map.containsKey(_tmpKey)) {
                    // avatar is the only column checked for NULL. The two state bytes keep the low
                    // 8 bits of the stored value, and state keeps the low 32 bits.
                    val _tmpUser: UserSimple = UserSimple(
                        id = statement.getLong(0),
                        nickname = statement.getText(1),
                        avatar = if (statement.isNull(2)) null else statement.getText(2),
                        nicknameState = statement.getLong(3).toInt().toByte(),
                        avatarState = statement.getLong(4).toInt().toByte(),
                        state = statement.getLong(5).toInt()
                    )
                    map.put(_tmpKey, _tmpUser)
                }
            }
        } finally {
            statement.close()
        }
    }

    companion object {
        @JvmStatic
        fun observeContent(loader: ContentLoader, id: Long): QueryStream<*> {
            val flag = DatabaseConstants.contentFlag
            return RoomFlows.observe(loader.database, false, arrayOf("contents"), ContentQueryBlock(flag, 0, id))
        }
    }
}
