/*
 * Wraps the remote follow, relation, group and account endpoints for the current user. Most
 * suspend methods make one API call and, only on an ApiSuccessResponse, hand a task built from the
 * body to com.bumptech.glide.f_2.q or p together with a DAO's db. They then return the raw
 * response through ResultMapper, so callers still see failures. Login-style calls end in
 * syncWithRetry, which switches the app to the returned user and refreshes that user's relations.
 * The observe methods wrap collectors in a CachedFlow paired with an ErrorCollectorCoroutine.
 * Shared state lives outside the class in AppSettings.userIdFlow and FollowGroupState.groups.
 */
package app.sync2

import app.account.AccountLoader
import app.action.MappingLambda
import app.article.InteractionApi
import app.article.ListPayloadBlock
import app.article.ResultLogMessage
import app.auth.TokenAuthProvider
import app.auth.TokenHolder
import app.category.GroupInfo
import app.config.AppSettings
import app.content.AccountUpdateTask
import app.content.ConnectionTask
import app.content.FactoryHolder7
import app.content.FollowerDaoHolder
import app.content.FollowingDaoHolder
import app.content.IdQueryTask
import app.content.LoginFlagTask
import app.content.RelationStatusDaoHolder
import app.content.ResponseParser
import app.content.ServiceHolder23
import app.content.ServiceHolder8
import app.content.ServiceHolder9
import app.content.UserAccountDao
import app.dispatch.AppDispatchers
import app.entity.HistoryLog
import app.entity.PendingChange
import app.entity.RelationQuery
import app.entity.RelationStatus
import app.entity.TokenRecord
import app.entity.UserAccount
import app.entity.UserCredential
import app.entity.UserEntity
import app.entity.UserProfile
import app.entity.Visit
import app.entity2.IndexedColumn
import app.flow.CachedFlow
import app.flow.FlowCollectorWrapper
import app.flow.transform.TransformFlow
import app.http.ClientHolder
import app.logging.Logger
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.ErrorCollectorCoroutine
import app.post.ActionTarget
import app.prefs.DoubleBitUtil
import app.sync2.FollowSync
import app.tasks.DeleteByUserTask
import app.tasks.InsertTask
import app.tree.GroupNode
import app.upload.PutUpload
import app.util2.GeneralUtils
import io.ktor.client.plugins.auth.authProvider
import kotlinx.coroutines.withContext

class FanStore : GeneralUtils() {
    fun observeFollowState(l: Long): CachedFlow {
        // The same id l is passed to TimedFetchCollector twice, and this flow uses error mode 0,
        // unlike observeFollowers.
        return CachedFlow(FlowCollectorWrapper(TimedFetchCollector(ContinuationLambda(2, null), null, l,
                l)), ErrorCollectorCoroutine(3, null, 0))
    }

    fun observeFollowList(list: List<HistoryLog>): CachedFlow {
        val ref = kotlin.jvm.internal.w_2()
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one HistoryLog.
        val first = list.first()
        return CachedFlow(FlowCollectorWrapper(RecordSyncCollector(
            ContinuationLambda(2, null), null, first, ref, list, ref)),
                ErrorCollectorCoroutine(3, null, 0))
    }

    fun observeSyncTime(l: Long): CachedFlow {
        return CachedFlow(FlowCollectorWrapper(PurgeFlowCollector(IdleTimeoutCheck(2, null), null, l, l)),
                ErrorCollectorCoroutine(3, null, 0))
    }

    fun observeUserUpdates(a0: IndexedColumn): CachedFlow {
        return CachedFlow(FlowCollectorWrapper(PageSyncCollector(ContinuationLambda(2, null), null, a0, a0, a0)),
                ErrorCollectorCoroutine(3, null, 0))
    }

    fun observeFollowers(list: List<Any>): CachedFlow {
        // The DAO is fetched once when the flow is built, not each time it is collected.
        val userDao = FactoryHolder7.getInstance()
        return CachedFlow(FlowCollectorWrapper(FollowerSyncCollector(null, list, list, list, userDao)),
                ErrorCollectorCoroutine(3, null, 1))
    }

    suspend fun syncUserRelations(j: Pair<*, *>): Any? {
        val result = InteractionApi.followApi.fetchFollowing(j)
        if (result is ApiSuccessResponse) {
            val dao = ServiceHolder23.getInstance()
            com.bumptech.glide.f_2.q(dao.db, ConnectionTask(0, dao, result.body as Collection<*>), false, true)
        }
        return ResultMapper.toResult(result)
    }

    suspend fun syncRelationsWithTime(j: Pair<*, *>): Any? {
        val result = InteractionApi.syncApi.fetchRelationPage(j)
        if (result is ApiSuccessResponse) {
            val dao = ServiceHolder.getInstance()
            // The user id comes from the first RelationQuery in j.first. A j.first that is not a
            // non-empty list of RelationQuery makes this line throw before anything is written.
            val userId = ((j.first as List<*>).first() as RelationQuery).userId
            com.bumptech.glide.f_2.p(dao.db, RelationListWrite(dao, userId, result.body as List<*>, null))
        }
        return ResultMapper.toResult(result)
    }

    suspend fun syncAllRelations(): Any? {
        val result = InteractionApi.userApi.clearRelations()
        if (result !is ApiSuccessResponse) {
            return ResultMapper.toResult(result)
        }
        // Local rows are removed only after the server accepted clearRelations. The !! throws a
        // NullPointerException when no user is set.
        val userId = AppSettings.currentUserId()!!
        val followerDao = FollowerDaoHolder.getInstance()
        // Three deletes keyed by the same user id run in order: follower rows, following rows,
        // then the IdQueryTask on the user DAO.
        com.bumptech.glide.f_2.q(followerDao.db, DeleteByUserTask(userId, 24), false, true)
        val followingDao = FollowingDaoHolder.getInstance()
        com.bumptech.glide.f_2.q(followingDao.db, DeleteByUserTask(userId, 18), false, true)
        val userDao = FactoryHolder7.getInstance()
        com.bumptech.glide.f_2.q(userDao.db, IdQueryTask(userId, 11), false, true)
        return ResultMapper.toResult(result)
    }

    suspend fun syncRelationState(userId: Long): Any? {
        val result = InteractionApi.syncApi.fetchRelationState()
        if (result is ApiSuccessResponse) {
            val dao = ServiceHolder.getInstance()
            com.bumptech.glide.f_2.p(dao.db, RelationPairWrite(dao, userId, result.body as Pair<*, *>, null))
        }
        return ResultMapper.toResult(result)
    }

    suspend fun fetchUserFollows(): Any? {
        val result = InteractionApi.groupApi.fetchGroups()
        if (result is ApiSuccessResponse) {
            val body = result.body as Map<Int, GroupInfo>
            // Each GroupInfo becomes a GroupNode under its server id. Key 0 is then set to an
            // empty synthetic node, which replaces any server group 0.
            val groups = body.mapValues { GroupNode(it.value) }.toMutableMap()
            groups[0] = GroupNode(GroupInfo())
            // 將每個節點加入其上層節點的子清單
            for ((id, node) in groups) {
                // Level-0 nodes are roots and get no parent. Any other node needs a non-null
                // parentId that exists in the map, or !! / getValue throws. For example, {1: level
                // 1, parent 0; 2: level 2, parent 1} gives node 0 children [1] and node 1 children
                // [2].
                if (node.info.level != 0) {
                    val parentId: Int = node.info.parentId!!
                    groups.getValue(parentId).children.add(id)
                }
            }
            for ((_, node) in groups) {
                // Child ids are sorted ascending, so the order does not depend on map iteration
                // order.
                node.children.sort()
            }
            // The whole tree is published in one assignment, after all links are built.
            FollowGroupState.groups.value = groups
        }
        return ResultMapper.toResult(result)
    }

    suspend fun syncFollowAction(k: ActionTarget, t2: UserCredential, a1: UserAccount, c1: Long, s: String): Any? {
        val result = InteractionApi.userApi.followAction(k, t2, a1, c1, s)
        if (result !is ApiSuccessResponse) {
            return ResultMapper.toResult(result)
        }
        // A successful body is a (UserEntity, UserProfile) pair. The profile is inserted before
        // syncWithRetry makes that user current.
        val pair = result.body as Pair<*, *>
        val user = pair.first as UserEntity
        val profile = pair.second as UserProfile
        val dao = ServiceHolder8.getInstance()
        com.bumptech.glide.f_2.q(dao.db, InsertTask(9, dao, profile), false, true)
        syncWithRetry(user)
        return ResultMapper.toResult(result)
    }

    suspend fun sendFollowRequest(h2: UserEntity, t2: UserCredential, s: String): Any? {
        // FollowRequestBlock runs on the IO dispatcher. Its value must be an ApiResult, or the
        // cast below throws ClassCastException.
        val result = withContext(AppDispatchers.io, FollowRequestBlock(h2, t2, s, null))
        return ResultMapper.toResult(result as ApiResult<*>)
    }

    suspend fun delayUntilSynced(l: Long): Any? {
        // Makes one fetchById call and returns its mapped result, with no waiting or repetition.
        return ResultMapper.toResult(AccountLoader.accountApi.fetchById(l))
    }

    suspend fun uploadFollowChanges(s: String, list: List<Any>, s1: String): Any? {
        // The request is built from PutUpload(s, s1), parsed with ResponseParser(21), and sends
        // list as the payload.
        val result = FollowSync.execute(com.bumptech.glide.c_2.I(PutUpload(s, s1)), ResponseParser(21),
                ListPayloadBlock(list, null))
        if (result is ApiSuccessResponse) {
            FactoryHolder7.getInstance().save(result.body)
        }
        return ResultMapper.toResult(result)
    }

    suspend fun processFollowBatch(list: List<Any>): Any? {
        val result = InteractionApi.userApi.submitBatch(list)
        if (result is ApiSuccessResponse) {
            FactoryHolder7.getInstance().save(result.body)
        }
        return ResultMapper.toResult(result)
    }

    suspend fun updateFollowMap(list: List<Any>): Any? {
        val result = AccountLoader.changeApi.submitChanges(list)
        if (result is ApiSuccessResponse) {
            val dao = ServiceHolder9.getInstance()
            com.bumptech.glide.f_2.q(dao.db, ConnectionTask(15, dao, result.body as PendingChange), false, true)
        }
        // Does the same write as syncPendingChange but maps the response with toStatusResult
        // instead of toResult.
        return ResultMapper.toStatusResult(result)
    }

    suspend fun retryFollowSync(l1: Long, l2: Long, i: Int): Any? {
        // The request is logged before the call. The outcome is then logged with 2 for an
        // ApiErrorResponse or 1 for success.
        Logger.log("UserRelation", RelationRequestLog(l1, i, l2))
        val result = InteractionApi.relationApi.updateRelation(l1, l2, i)
        // A failure that is not an ApiErrorResponse returns without a second log line and writes
        // nothing.
        if (result !is ApiSuccessResponse) {
            if (result is ApiErrorResponse) {
                Logger.log("UserRelation", ResultLogMessage(result, 2))
                return ResultMapper.toResult(result)
            }
            return ResultMapper.toResult(result)
        }
        val dao = RelationStatusDaoHolder.getInstance()
        com.bumptech.glide.f_2.q(dao.db, ConnectionTask(21, dao, result.body as RelationStatus), false, true)
        Logger.log("UserRelation", ResultLogMessage(result, 1))
        return ResultMapper.toResult(result)
    }

    suspend fun collectFollowChanges(list: List<Any>): Any? {
        val result = InteractionApi.userApi.submitFollowChanges(list)
        if (result is ApiSuccessResponse) {
            FactoryHolder7.getInstance().save(result.body)
        }
        return ResultMapper.toResult(result)
    }

    suspend fun updateRelationInfo(d3: Visit): Any? {
        return ResultMapper.toResult(InteractionApi.profileApi.updateVisit(d3))
    }

    suspend fun syncUserRelation(l: Long, s: String, s1: String, s2: String): Any? {
        val result = InteractionApi.userApi.login(l, s, s1, s2)
        if (result !is ApiSuccessResponse) {
            // Only an error response carrying a non-null error deletes the stored account l. Other
            // failures leave it in place.
            if (result is ApiErrorResponse && result.error != null) {
                val dao = ServiceHolder8.getInstance()
                UserAccountDao.deleteById(dao, l)
                return ResultMapper.toResult(result)
            }
            return ResultMapper.toResult(result)
        }
        val pair = result.body as Pair<*, *>
        val user = pair.first as UserEntity
        val token = pair.second as String
        val dao = ServiceHolder8.getInstance()
        // The returned token is stored on account l before syncWithRetry switches users, so the
        // account row already holds it.
        val record = TokenRecord(token)
        com.bumptech.glide.f_2.q(dao.db, AccountUpdateTask(record, l, 0), false, true)
        syncWithRetry(user)
        return ResultMapper.toResult(result)
    }

    suspend fun syncPendingChange(k2: PendingChange): Any? {
        val result = AccountLoader.changeApi.submitChange(k2)
        if (result is ApiSuccessResponse) {
            val dao = ServiceHolder9.getInstance()
            com.bumptech.glide.f_2.q(dao.db, ConnectionTask(15, dao, result.body as PendingChange), false, true)
        }
        return ResultMapper.toResult(result)
    }

    suspend fun fetchFollowRecord(l: Long, s: String): Any? {
        return ResultMapper.toResult(AccountLoader.accountApi.fetchRecord(l, s))
    }

    suspend fun syncWithRetry(h2: UserEntity) {
        // The previous user is reset before the new login flag is set.
        val previousId = AppSettings.currentUserId()
        if (previousId != null) {
            AppSettings.resetUser(previousId)
        }
        val accountDao = ServiceHolder8.getInstance()
        com.bumptech.glide.f_2.q(accountDao.db, LoginFlagTask(true, h2.id), false, true)
        // requireNotNull throws IllegalArgumentException when the client has no TokenAuthProvider
        // installed. Otherwise the provider's token holder is cleared.
        val provider = requireNotNull(ClientHolder.client.authProvider<TokenAuthProvider>())
        TokenHolder.clear(provider.tokenHolder)
        FactoryHolder7.getInstance().save(h2)
        // The new id is published only after the entity has been saved.
        AppSettings.userIdFlow.value = h2.id
        try {
            val result = InteractionApi.relationApi.fetchRelations()
            if (result is ApiSuccessResponse) {
                // The sync-time key is removed only after the fetched relations are saved. Any
                // exception in this block is swallowed, so the user switch above stays in effect
                // even when loading fails.
                ServiceHolder.getInstance().saveAll(result.body as List<*>)
                GeneralUtils.removeValue(followSyncTimeKey(h2.id))
            }
        } catch (e: Exception) {
            // 關係資料載入失敗時略過
        }
    }

    suspend fun flushPending(): Any? {
        // Returns whatever f_2.q yields, with the flag pair true, false instead of the false, true
        // used by every other call here.
        return com.bumptech.glide.f_2.q(ServiceHolder8.getInstance().db, MappingLambda(26), true, false)
    }

    companion object {
        /**
         * The key is the prefix plus the user id; for example, id 42 gives
         * "user_follow_sync_time_42".
         */
        fun followSyncTimeKey(l: Long): TransformFlow =
            DoubleBitUtil.key("user_follow_sync_time_" + l)
    }
}
