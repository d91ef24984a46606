/*
 * Writes batches of synced records into the Room database through DAO accessors. Each save method
 * splits a composite input (pairs, a triple, relation wrappers) into entity lists. It upserts
 * users and contents before the rows that point at them, such as author cross-references,
 * relations, statistics and interactions, and de-duplicates by id or by a composite key where
 * needed. The `*InTransaction` methods and `saveContents` wrap a companion method in
 * `db.withTransaction` so the whole batch commits or rolls back together. Several methods replace
 * an owner's rows by deleting them by owner id before upserting. Timings print only when
 * `DebugFlags.enabled` is set.
 */
package app.sync2

import androidx.compose.ui.util.fastDistinctBy
import androidx.compose.ui.util.fastFlatMap
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapNotNull
import androidx.room.withTransaction
import app.cache.relation.CommentWithUserSimple
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ContentWithAuthors
import app.cache.relation.ContentWithAuthorsSimple
import app.cache.relation.ContributorWithUser
import app.cache.relation.FeedbackWithOptionalUserSimple
import app.config.SerialModules
import app.content.cashOutDao
import app.content.commentDao
import app.content.contentAuthorDao
import app.content.contentDao
import app.content.contentRelationDao
import app.content.contentStatisticDao
import app.content.contributorDao
import app.content.contributorProfileDao
import app.content.feedbackDao
import app.content.followDao
import app.content.groupDao
import app.content.groupMemberDao
import app.content.historyLogDao
import app.content.interactionDao
import app.content.messageDao
import app.content.sessionIdDao
import app.content.userAccountDao
import app.content.userDao
import app.database.AppDatabase
import app.entity.CashOut
import app.entity.ChatGroup
import app.entity.Content
import app.entity.ContentAuthorCrossRef
import app.entity.ContentRelation
import app.entity.ContentStatistic
import app.entity.Contributor
import app.entity.ContributorProfile
import app.entity.Follow
import app.entity.GroupMember
import app.entity.HistoryLogSimple
import app.entity.Interaction
import app.entity.Message
import app.entity.UserAccount
import app.entity.UserSessionId
import app.entity.UserSimple
import app.entity2.IndexedColumn
import app.entity2.IndexedColumnL
import app.entity2.IndexedColumnR
import app.entity2.IndexedColumnT
import app.log.AppLog
import app.mapper.toContent
import app.state.DebugFlags
import kotlin.time.TimeSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * `db` is used only to open transactions; every DAO comes from an imported accessor, not from this
 * field.
 */
class DataSyncWriter(val db: AppDatabase) {

    /**
     * `data.first` holds the contributors paired with their profiles, and `data.second` holds the
     * users. Users are inserted rather than upserted, and profiles are upserted before the
     * contributor rows are replaced.
     */
    suspend fun saveContentWithSession(
        userId: Long,
        data: Pair<Pair<List<Contributor>, List<ContributorProfile>>, List<UserSimple>>
    ) {
        val contributorData = data.first
        userDao().insertUsers(data.second)
        contributorProfileDao().upsertProfiles(contributorData.second)
        // Clearing the user's contributors before the upsert makes the stored set match the
        // incoming list, so entries missing from the sync disappear.
        contributorDao().deleteByUserId(userId)
        contributorDao().upsertContributors(contributorData.first)
    }


    /**
     * Writes contents, their authors' users and the author cross-references, then any optional
     * related contents and their relation rows. If two items share author id 7, `fastDistinctBy`
     * keeps the first user object and writes one row.
     */
    suspend fun saveAllContentSimpleWithAuthors(list: List<ContentSimpleWithAuthorsSimple>) {
        val tag = "qsq saveAllContentSimpleWithAuthorsSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        contentDao().upsertContents(list.fastMap { it.content })
        userDao().upsertUsers(list.fastFlatMap { item -> item.authors.fastMap { it.user } }.fastDistinctBy { it.id })
        contentAuthorDao().upsertCrossRefs(list.flatMap { item -> item.authors.fastMap { it.crossRef } })
        // `related` is nullable per item, so only items that carry it contribute, and the extra
        // upserts are skipped when none do.
        val related = list.mapNotNull { it.related }
        if (related.isNotEmpty()) {
            contentDao().upsertContents(related.map { it.content }.distinctBy { it.id })
            contentRelationDao().upsertRelations(related.map { it.relation })
        }
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Works like `saveAllContentSimpleWithAuthors` but writes full content details and has no
     * related-content step.
     */
    suspend fun saveAllContentWithAuthorsSimple(list: List<ContentWithAuthorsSimple>) {
        val tag = "qsq saveAllContentWithAuthorsSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        contentDao().upsertContentDetails(list.fastMap { it.detail })
        userDao().upsertUsers(list.fastFlatMap { it.authors }.fastMap { it.user }.fastDistinctBy { it.id })
        contentAuthorDao().upsertCrossRefs(list.flatMap { item -> item.authors.fastMap { it.crossRef } })
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Runs `saveCommentWithUserSimple` inside one transaction, so a failure partway leaves neither
     * users nor comments written.
     */
    suspend fun saveCommentsInTransaction(list: List<CommentWithUserSimple>) {
        db.withTransaction {
            saveCommentWithUserSimple(list)
        }
    }


    /**
     * Users go first so each comment's user exists when the comment is upserted. Users are not
     * de-duplicated here, so a repeated user id is upserted once per comment.
     */
    suspend fun saveCommentWithUserSimple(list: List<CommentWithUserSimple>) {
        val tag = "qsq saveCommentWithUserSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        userDao().upsertUsers(list.fastMap { it.user })
        commentDao().upsertComments(list.fastMap { it.comment })
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Transactional entry point for `saveRelationGraph`.
     */
    suspend fun saveContents(list: List<ContentSimpleWithAuthorsSimple>) {
        db.withTransaction {
            saveRelationGraph(list)
        }
    }


    /**
     * Only the relation rows are taken from `related`. The related contents themselves are not
     * added to the content list.
     */
    suspend fun saveRelationGraph(list: List<ContentSimpleWithAuthorsSimple>) {
        userDao().upsertUsers(list.flatMap { item -> item.authors.map { it.user } }.distinctBy { it.id })
        // Participants' contents are appended after the top-level contents. When ids collide,
        // `distinctBy` keeps the first one. For example, item content id 5 and participant content
        // id 5 leave the item's copy.
        val contents = list.map { it.content } + list.flatMap { item -> item.participants.map { it.content } }
        contentDao().upsertContents(contents.distinctBy { it.id })
        contentAuthorDao().upsertCrossRefs(list.flatMap { item -> item.authors.map { it.crossRef } })
        contentRelationDao().upsertRelations(list.mapNotNull { it.related?.relation })
    }


    /**
     * Each pair is a statistic plus the content it belongs to. The content, its authors and their
     * links are written before the statistics, and related data is handled as in
     * `saveAllContentSimpleWithAuthors`.
     */
    suspend fun saveContentStatisticToContentSimpleWithAuthors(
        list: List<Pair<ContentStatistic, ContentSimpleWithAuthorsSimple>>
    ) {
        val tag = "qsq saveContentStatisticToContentSimpleWithAuthorsSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        contentDao().upsertContents(list.fastMap { it.second.content })
        userDao().upsertUsers(
            list.fastFlatMap { pair -> pair.second.authors.fastMap { it.user } }.fastDistinctBy { it.id }
        )
        // Cross-references are de-duplicated on a "contentId-authorId" string key. Two links for
        // content 3 and author 9 both map to "3-9", so only one is sent.
        contentAuthorDao().upsertCrossRefs(
            list.fastFlatMap { pair -> pair.second.authors.fastMap { it.crossRef } }
                .fastDistinctBy { "${it.contentId}-${it.authorId}" }
        )
        contentStatisticDao.upsertStatistics(list.fastMap { it.first })
        val related = list.mapNotNull { it.second.related }
        if (related.isNotEmpty()) {
            contentDao().upsertContents(related.map { it.content }.distinctBy { it.id })
            contentRelationDao().upsertRelations(related.map { it.relation })
        }
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Transactional entry point for `saveContentWithAuthors`, so the delete and re-insert of
     * author links happen atomically.
     */
    suspend fun saveContentWithAuthorsInTransaction(data: ContentWithAuthors) {
        db.withTransaction {
            saveContentWithAuthors(data)
        }
    }


    /**
     * Writes one content detail with its authors. The users are inserted, not upserted.
     */
    suspend fun saveContentWithAuthors(data: ContentWithAuthors) {
        AppLog.log("BaseRepository") { data.toString() }
        contentDao().upsertContentDetail(data.detail)
        userDao().insertUsers(data.authors.fastMap { it.user })
        // The author links of this content are replaced as a whole
        contentAuthorDao().deleteByContentId(data.detail.id)
        contentAuthorDao().upsertCrossRefs(data.authors.fastMap { it.crossRef })
        // Without related items the method stops after the author links. Otherwise related
        // contents are converted with `toContent`, de-duplicated by id, and written before their
        // relation rows.
        if (data.related.isEmpty()) return
        contentDao().upsertContents(data.related.map { it.content.toContent() }.distinctBy { it.id })
        contentRelationDao().upsertRelations(data.related.map { it.relation })
    }


    /**
     * `unzip` splits the pairs into two lists of equal length in input order. Accounts are written
     * before the cash-outs that belong to them, and neither list is de-duplicated.
     */
    suspend fun saveCashOutsWithAccounts(list: List<Pair<CashOut, UserAccount>>) {
        val (cashOuts, accounts) = list.unzip()
        userAccountDao().upsertAccounts(accounts)
        cashOutDao().upsertCashOuts(cashOuts)
    }


    /**
     * Feedback may have no user. `fastMapNotNull` drops the missing ones, so only present users
     * are upserted, while every feedback row is still written.
     */
    suspend fun saveFeedbackWithOptionalUser(list: List<FeedbackWithOptionalUserSimple>) {
        val tag = "qsq saveFeedbackWithOptionalUser size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        userDao().upsertUsers(list.fastMapNotNull { it.user })
        feedbackDao().upsertFeedbacks(list.fastMap { it.feedback })
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Transactional entry point for `saveFollowAndUserSimple`.
     */
    suspend fun saveFollowsInTransaction(list: List<Pair<Follow, UserSimple>>) {
        db.withTransaction {
            saveFollowAndUserSimple(list)
        }
    }


    /**
     * Users go in before follows. Any exception is logged and rethrown wrapped with a "Failed to
     * save relationships" prefix and the original as cause. The timing line after the `try` is
     * reached only on success.
     */
    suspend fun saveFollowAndUserSimple(list: List<Pair<Follow, UserSimple>>) {
        val tag = "qsq saveFollowAndUserSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        try {
            val (follows, users) = list.unzip()
            userDao().upsertUsers(users)
            followDao().upsertFollows(follows)
        } catch (e: Exception) {
            AppLog.log("BaseRepository") { "${e.message}" }
            throw Exception("Failed to save relationships ${e.message}", e)
        }
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Same shape as `saveFollowAndUserSimple`. Groups are written before members, and failures are
     * rethrown with a "Failed to save groups" prefix.
     */
    suspend fun saveGroupAndGroupMember(list: List<Pair<ChatGroup, GroupMember>>) {
        val tag = "qsq saveGroupAndGroupMember size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        try {
            val (groups, members) = list.unzip()
            groupDao().upsertGroups(groups)
            groupMemberDao().upsertMembers(members)
        } catch (e: Exception) {
            AppLog.log("BaseRepository") { "${e.message}" }
            throw Exception("Failed to save groups ${e.message}", e)
        }
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Collects every entity kind in a single pass over the pairs, then writes them in dependency
     * order. Lists with one entry per item are presized to `list.size`.
     */
    suspend fun saveInteractionToContentSimpleWithAuthors(
        list: List<Pair<Interaction, ContentSimpleWithAuthorsSimple>>
    ) {
        val tag = "qsq saveInteractionToContentSimpleWithAuthorsSimple size:${list.size} "
        val mark = TimeSource.Monotonic.markNow()
        try {
            val contents = ArrayList<Content>(list.size)
            val users = ArrayList<UserSimple>()
            val crossRefs = ArrayList<ContentAuthorCrossRef>()
            val interactions = ArrayList<Interaction>(list.size)
            val contentIds = ArrayList<Long>(list.size)
            val relatedContents = ArrayList<Content>()
            val relations = ArrayList<ContentRelation>()
            list.fastForEach { (interaction, item) ->
                contents.add(item.content)
                users.addAll(item.authors.fastMap { it.user })
                contentIds.add(item.content.id)
                crossRefs.addAll(item.authors.fastMap { it.crossRef })
                interactions.add(interaction)
                val related = item.related
                if (related != null) {
                    relatedContents.add(related.content)
                    relations.add(related.relation)
                }
            }
            // Existing author links of these contents are dropped before the new ones are written
            contentAuthorDao().deleteByContentIds(contentIds)
            contentDao().upsertContents(contents)
            userDao().upsertUsers(users.fastDistinctBy { it.id })
            // Users and cross-references are de-duplicated, but primary contents and interactions
            // are written exactly as collected.
            contentAuthorDao().upsertCrossRefs(crossRefs.fastDistinctBy { "${it.contentId}-${it.authorId}" })
            interactionDao().upsertInteractions(interactions)
            if (relatedContents.isNotEmpty()) {
                contentDao().upsertContents(relatedContents.fastDistinctBy { it.id })
                contentRelationDao().upsertRelations(relations)
            }
        } catch (e: Exception) {
            AppLog.log("BaseRepository") { "${e.message}" }
            // The rethrown exception keeps the original message and cause, so callers see the same
            // text.
            throw Exception(e.message, e)
        }
        val elapsed = mark.elapsedNow()
        if (DebugFlags.enabled) {
            println("$tag: ${elapsed.inWholeMilliseconds}ms")
        }
    }


    /**
     * Messages commit in their own transaction before groups and members are written. Those two
     * upserts are therefore outside it, and a failure there leaves the messages saved.
     */
    suspend fun saveTripleLists(data: Triple<List<Message>, List<ChatGroup>, List<GroupMember>>) {
        saveMessagesInTransaction(data.first)
        groupDao().upsertGroups(data.second)
        groupMemberDao().upsertMembers(data.third)
    }


    /**
     * The early return is needed because `list.first()` throws on an empty list. Contributors are
     * cleared only for the first element's user id, then all given contributors are upserted.
     */
    suspend fun saveContributorsWithUser(list: List<ContributorWithUser>) {
        if (list.isEmpty()) return
        userDao().insertUsers(list.map { it.user })
        contributorDao().deleteByUserId(list.first().user.id)
        contributorDao().upsertContributors(list.map { it.contributor })
    }


    /**
     * Replaces the stored contributors of `userId` with the given list.
     */
    suspend fun saveSessionStamp(userId: Long, contributors: List<Contributor>) {
        contributorDao().deleteByUserId(userId)
        contributorDao().upsertContributors(contributors)
    }


    /**
     * Decodes three lists from the payload and, if all keys are present, clears the chosen indexed
     * column and writes the lists. If any key is missing, the method returns before anything is
     * cleared or written. A decoding error propagates from `decodeFromJsonElement` before the
     * clear.
     */
    suspend fun applySyncPayload(payload: Map<String, JsonElement>, column: IndexedColumn) {
        val json = SerialModules.json
        val sessionIds = payload["sessionIds"]?.let {
            json.decodeFromJsonElement(ListSerializer(UserSessionId.serializer()), it)
        } ?: return
        val historyLogs = payload["historyLogs"]?.let {
            json.decodeFromJsonElement(ListSerializer(HistoryLogSimple.serializer()), it)
        } ?: return
        val users = payload["users"]?.let {
            json.decodeFromJsonElement(ListSerializer(UserSimple.serializer()), it)
        } ?: return
        // Only `IndexedColumnT`, `IndexedColumnL` and `IndexedColumnR` are accepted. Any other
        // value throws an `Error` after decoding but before any write.
        when (column) {
            IndexedColumnT -> sessionIdDao.clearIndexedColumnT()
            IndexedColumnL -> sessionIdDao.clearIndexedColumnL()
            IndexedColumnR -> sessionIdDao.clearIndexedColumnR()
            else -> throw Error("不支持的列")
        }
        userDao().upsertUsers(users)
        sessionIdDao.upsertSessionIds(sessionIds)
        historyLogDao().upsertHistoryLogs(historyLogs)
    }


    /**
     * Transactional entry point for `saveMessages`, so the per-message lookups and upserts see one
     * consistent state.
     */
    suspend fun saveMessagesInTransaction(list: List<Message>) {
        db.withTransaction {
            saveMessages(list)
        }
    }


    /**
     * Looks up each message by uuid before writing it, which means one query per message. A
     * message not yet stored is saved unchanged.
     */
    suspend fun saveMessages(list: List<Message>) {
        for (message in list) {
            val existing = messageDao().findByUuid(message.uuid)
            // Locally kept fields of an already stored message survive the update
            val toSave = if (existing != null) {
                // The incoming message replaces the stored row, but `localState` and `localData`
                // are copied from the existing row, so sync never overwrites them.
                message.copy(localState = existing.localState, localData = existing.localData)
            } else {
                message
            }
            messageDao().upsertMessage(toSave)
        }
    }
}
