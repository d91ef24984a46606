/*
 * Builds the rows of a query together with their related records, and picks the result shape by
 * mode: modes 0 and 1 give InteractionWithContent objects, and every other mode gives
 * ContentSimpleWithAuthorsSimple objects. Each branch runs the statement from queryInfo twice. The
 * first loop collects the ids that the relations are keyed by and registers them in maps, which
 * are then handed to relationFetcher. After reset(), a second loop builds one object per row and
 * takes that row's relations from the maps. The statement is closed in a finally block, so it is
 * released even when a lookup throws.
 */
package app.content

import C4.L_2
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.entity.ContentUpdateEntity
import app.entity.Interaction
import app.userstate.InteractionWithContent

/**
 * Loader that batch-loads the relations of the rows a query returns.
 * Modes 0 and 1 read interactions with their content, any other mode reads
 * contents with their authors and related contents.
 */
internal class ContentRelationLoader(
    val queryInfo: L_2,
    val relationFetcher: ContentLoader,
    val mode: Int,
) : (P4.a_2) -> List<Any> {
    /**
     * The result depends on mode alone, and the List<Any> return type lets one loader serve both
     * shapes, so a caller must know which element type its mode yields: mode 1 gives
     * InteractionWithContent elements, mode 2 gives ContentSimpleWithAuthorsSimple elements.
     */
    override fun invoke(connection: P4.a_2): List<Any> = when (mode) {
        0, 1 -> loadInteractionsWithContent(connection)
        else -> loadContentsWithAuthors(connection)
    }

    /**
     * Works in two passes over one statement. The first pass registers each row's targetId with a
     * null content. The second decodes an Interaction per row and pairs it with the content found
     * under that same targetId, so the result has one element per row even when rows share a
     * target.
     */
    private fun loadInteractionsWithContent(connection: P4.a_2): List<InteractionWithContent> {
        // The statement is built from queryInfo.a and passed to queryInfo.b before any row is
        // read, and both loops below run over that same prepared statement.
        val statement = connection.z0(queryInfo.a)
        queryInfo.b(statement)
        try {
            // Find relevant column indices for Interaction
            val idColIndex = w5.a_2.n(statement, "id")
            val userIdColIndex = w5.a_2.n(statement, "userId")
            val targetTypeColIndex = w5.a_2.n(statement, "targetType")
            val targetIdColIndex = w5.a_2.n(statement, "targetId")
            val lkColIndex = w5.a_2.n(statement, "lk")
            val likeTimeColIndex = w5.a_2.n(statement, "likeTime")
            val likeUpdateTimeColIndex = w5.a_2.n(statement, "likeUpdateTime")
            val directoryIdColIndex = w5.a_2.n(statement, "directoryId")
            val favoriteColIndex = w5.a_2.n(statement, "favorite")
            val favoriteTimeColIndex = w5.a_2.n(statement, "favoriteTime")
            val favoriteUpdateTimeColIndex = w5.a_2.n(statement, "favoriteUpdateTime")
            val rewardColIndex = w5.a_2.n(statement, "reward")
            val rewardTimeColIndex = w5.a_2.n(statement, "rewardTime")
            val rewardUpdateTimeColIndex = w5.a_2.n(statement, "rewardUpdateTime")
            val rewardCountColIndex = w5.a_2.n(statement, "rewardCount")
            val localSyncTimeColIndex = w5.a_2.n(statement, "localSyncTime")

            // First pass - gather target IDs
            val targetIdToContentMap = U.v_2<ContentSimpleWithAuthorsSimple?>()
            // Every targetId is given a null value here, and relationFetcher receives this map
            // afterwards; by the second loop, each targetId is expected to hold a non-null
            // content.
            while (statement.v0()) {
                targetIdToContentMap.g(statement.getLong(targetIdColIndex), null)
            }

            // Reset statement for second pass
            statement.reset()

            // Batch-load the content of every target
            relationFetcher.loadContentsWithAuthorsSimple(connection, targetIdToContentMap)

            // Second pass - build result objects
            val resultList = mutableListOf<InteractionWithContent>()

            // This loop repeats the first one over the same statement after reset(), so both loops
            // must see the same rows for the targetId lookups to match.
            while (statement.v0()) {
                val id = statement.getLong(idColIndex)
                val userId = statement.getLong(userIdColIndex)
                // The value is narrowed through Int to Short, so a stored 70000 arrives as 4464
                // (70000 − 65536); the column is expected to fit in a Short.
                val targetType = statement.getLong(targetTypeColIndex).toInt().toShort()
                val targetId = statement.getLong(targetIdColIndex)
                // A nullable flag column keeps SQL NULL as Kotlin null, and a non-null value is
                // cut to a Byte, so 300 becomes 44 (300 − 256).
                val lk = if (statement.isNull(lkColIndex)) null else statement.getLong(lkColIndex).toInt().toByte()
                val likeTimeText = if (statement.isNull(likeTimeColIndex)) null else statement.c0(likeTimeColIndex)
                // Time columns are read as text and passed to Jb.n_2.c only when they are not
                // NULL, so a NULL column gives a null time without calling it; the same pattern
                // repeats for every time column below.
                val likeTime = if (likeTimeText != null) Jb.n_2.c(likeTimeText) else null
                val likeUpdateTimeText =
                    if (statement.isNull(likeUpdateTimeColIndex)) null else statement.c0(likeUpdateTimeColIndex)
                val likeUpdateTime = if (likeUpdateTimeText != null) Jb.n_2.c(likeUpdateTimeText) else null
                val directoryId =
                    if (statement.isNull(directoryIdColIndex)) null else statement.getLong(directoryIdColIndex)
                val favorite = if (statement.isNull(favoriteColIndex)) null else statement.getLong(
                    favoriteColIndex
                ).toInt().toByte()
                val favoriteTimeText =
                    if (statement.isNull(favoriteTimeColIndex)) null else statement.c0(favoriteTimeColIndex)
                val favoriteTime = if (favoriteTimeText != null) Jb.n_2.c(favoriteTimeText) else null
                val favoriteUpdateTimeText = if (statement.isNull(favoriteUpdateTimeColIndex)) null else statement.c0(
                    favoriteUpdateTimeColIndex
                )
                val favoriteUpdateTime = if (favoriteUpdateTimeText != null) Jb.n_2.c(favoriteUpdateTimeText) else null
                // reward stays a nullable Long with no narrowing, unlike the Byte flags around it.
                val reward = if (statement.isNull(rewardColIndex)) null else statement.getLong(rewardColIndex)
                val rewardTimeText = if (statement.isNull(rewardTimeColIndex)) null else statement.c0(rewardTimeColIndex)
                val rewardTime = if (rewardTimeText != null) Jb.n_2.c(rewardTimeText) else null
                val rewardUpdateTimeText =
                    if (statement.isNull(rewardUpdateTimeColIndex)) null else statement.c0(rewardUpdateTimeColIndex)
                val rewardUpdateTime = if (rewardUpdateTimeText != null) Jb.n_2.c(rewardUpdateTimeText) else null
                // rewardCount and localSyncTime are read with no isNull check, so the Interaction
                // always receives values for them, and rewardCount is cut to a Byte like the flags
                // above.
                val rewardCount = statement.getLong(rewardCountColIndex).toInt().toByte()
                val localSyncTime = statement.getLong(localSyncTimeColIndex)
                val interaction = Interaction(
                    id, userId, targetType, targetId, lk, likeTime, likeUpdateTime, directoryId, favorite,
                    favoriteTime, favoriteUpdateTime, reward, rewardTime, rewardUpdateTime, rewardCount,
                    localSyncTime
                )
                // The lookup uses the row's targetId again. A null result aborts the whole call
                // with IllegalStateException, so no partial list is returned when any single
                // target lacks content.
                val content = targetIdToContentMap.c(statement.getLong(targetIdColIndex))
                    ?: throw IllegalStateException("Relationship item 'content' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'targetId' and entityColumn named 'id'.")
                resultList.add(InteractionWithContent(interaction, content))
            }

            // When the query returns no rows, this is an empty list, but relationFetcher has still
            // been called, with an empty map.
            return resultList
        } finally {
            // Runs both on success and on every exception above, including the missing-content
            // one.
            statement.close()
        }
    }

    /**
     * Has the same two-pass shape as the interaction branch, but is keyed by content id. Each id
     * gets two empty mutable lists, relationFetcher receives both maps, and the second loop wraps
     * each row's ContentUpdateEntity together with the lists stored under its id.
     */
    private fun loadContentsWithAuthors(connection: P4.a_2): List<ContentSimpleWithAuthorsSimple> {
        val statement = connection.z0(queryInfo.a)
        queryInfo.b(statement)
        try {
            // Find relevant column indices for ContentUpdateEntity
            val idColIndex = w5.a_2.n(statement, "id")
            val typeColIndex = w5.a_2.n(statement, "type")
            val titleColIndex = w5.a_2.n(statement, "title")
            val subtitleColIndex = w5.a_2.n(statement, "subtitle")
            val imgColIndex = w5.a_2.n(statement, "img")
            val normalizedNameColIndex = w5.a_2.n(statement, "normalizedName")
            val parentIdColIndex = w5.a_2.n(statement, "parentId")
            val scoreColIndex = w5.a_2.n(statement, "score")
            val pvsColIndex = w5.a_2.n(statement, "pvs")
            val likesColIndex = w5.a_2.n(statement, "likes")
            val dislikesColIndex = w5.a_2.n(statement, "dislikes")
            val favoritesColIndex = w5.a_2.n(statement, "favorites")
            val rewardsColIndex = w5.a_2.n(statement, "rewards")
            val rewardTotalColIndex = w5.a_2.n(statement, "rewardTotal")
            val commentsColIndex = w5.a_2.n(statement, "comments")
            val subCommentsColIndex = w5.a_2.n(statement, "subComments")
            val sharesColIndex = w5.a_2.n(statement, "shares")
            val danmusColIndex = w5.a_2.n(statement, "danmus")
            val relatedContentsColIndex = w5.a_2.n(statement, "relatedContents")
            val followersColIndex = w5.a_2.n(statement, "followers")
            val usersColIndex = w5.a_2.n(statement, "users")
            val createTimeColIndex = w5.a_2.n(statement, "createTime")
            val updateTimeColIndex = w5.a_2.n(statement, "updateTime")
            val rewardStateColIndex = w5.a_2.n(statement, "rewardState")
            val stateColIndex = w5.a_2.n(statement, "state")
            val creatorIdColIndex = w5.a_2.n(statement, "creatorId")
            val configColIndex = w5.a_2.n(statement, "config")
            val locationColIndex = w5.a_2.n(statement, "location")
            val extraColIndex = w5.a_2.n(statement, "extra")

            // Prepare containers for batch loading
            val contentIdToAuthorsSimpleMap = U.v_2<MutableList<UserSimple>>()
            val contentIdToRelatedSimpleMap = U.v_2<MutableList<ContentSimple>>()

            // First pass - gather content IDs and initialize maps
            while (statement.v0()) {
                // The first loop reads only the id column; every other column is decoded in the
                // second loop.
                val contentId = statement.getLong(idColIndex)
                // The b check guards each g call, so g runs for an id only while b returns false
                // for it. The lists registered here stay mutable so that relationFetcher can
                // receive them, and they are later passed as they are into
                // ContentSimpleWithAuthorsSimple.
                if (!contentIdToAuthorsSimpleMap.b(contentId)) {
                    contentIdToAuthorsSimpleMap.g(contentId, mutableListOf())
                }
                if (!contentIdToRelatedSimpleMap.b(contentId)) {
                    contentIdToRelatedSimpleMap.g(contentId, mutableListOf())
                }
            }

            // Reset statement for second pass
            statement.reset()

            // Batch-load authors for all content items using fetcher directly
            relationFetcher.loadContributorsWithLightUsers(connection, contentIdToAuthorsSimpleMap)

            // Batch-load related content
            relationFetcher.loadRelationsWithLightContent(connection, contentIdToRelatedSimpleMap)

            // Second pass - build result objects
            val resultList = mutableListOf<ContentSimpleWithAuthorsSimple>()

            while (statement.v0()) {
                // title, score and the counters are read with no isNull check, so the entity
                // treats them as always present. score goes from Double to Float. Counters
                // narrowed with toInt wrap above the Int range, so likes of 3000000000 become
                // -1294967296, and rewardState is further cut to a Byte.
                val entity = ContentUpdateEntity(
                    id = statement.getLong(idColIndex),
                    type = statement.getLong(typeColIndex).toInt(),
                    title = statement.c0(titleColIndex),
                    subtitle = if (statement.isNull(subtitleColIndex)) null else statement.c0(subtitleColIndex),
                    img = if (statement.isNull(imgColIndex)) null else statement.c0(imgColIndex),
                    normalizedName = if (statement.isNull(normalizedNameColIndex)) null else statement.c0(
                        normalizedNameColIndex
                    ),
                    parentId = if (statement.isNull(parentIdColIndex)) null else statement.getLong(parentIdColIndex),
                    score = statement.getDouble(scoreColIndex).toFloat(),
                    pvs = statement.getLong(pvsColIndex),
                    likes = statement.getLong(likesColIndex).toInt(),
                    dislikes = statement.getLong(dislikesColIndex).toInt(),
                    favorites = statement.getLong(favoritesColIndex).toInt(),
                    rewards = statement.getLong(rewardsColIndex),
                    rewardTotal = statement.getLong(rewardTotalColIndex),
                    comments = statement.getLong(commentsColIndex).toInt(),
                    subComments = statement.getLong(subCommentsColIndex).toInt(),
                    shares = statement.getLong(sharesColIndex).toInt(),
                    danmus = statement.getLong(danmusColIndex).toInt(),
                    relatedContents = statement.getLong(relatedContentsColIndex).toInt(),
                    followers = statement.getLong(followersColIndex),
                    users = statement.getLong(usersColIndex),
                    createTime = statement.getLong(createTimeColIndex),
                    updateTime = if (statement.isNull(updateTimeColIndex)) null else statement.getLong(
                        updateTimeColIndex
                    ),
                    rewardState = statement.getLong(rewardStateColIndex).toInt().toByte(),
                    state = statement.getLong(stateColIndex).toInt(),
                    creatorId = if (statement.isNull(creatorIdColIndex)) null else statement.getLong(creatorIdColIndex),
                    config = if (statement.isNull(configColIndex)) null else statement.c0(configColIndex),
                    location = if (statement.isNull(locationColIndex)) null else statement.c0(locationColIndex),
                    extra = if (statement.isNull(extraColIndex)) null else statement.c0(extraColIndex)
                )
                // Both lists are looked up by the row's id again; a null from either lookup aborts
                // the call with IllegalStateException carrying the generic message.
                val authorsSimpleList = contentIdToAuthorsSimpleMap.c(statement.getLong(idColIndex))
                    ?: throw IllegalStateException("Required value was null.")
                val relatedSimpleList = contentIdToRelatedSimpleMap.c(statement.getLong(idColIndex))
                    ?: throw IllegalStateException("Required value was null.")
                resultList.add(ContentSimpleWithAuthorsSimple(entity, authorsSimpleList, relatedSimpleList))
            }

            // An empty query still calls both relationFetcher methods, with empty maps, and
            // returns an empty list.
            return resultList
        } finally {
            // Closes the statement whether the result was built or an IllegalStateException was
            // thrown.
            statement.close()
        }
    }
}
