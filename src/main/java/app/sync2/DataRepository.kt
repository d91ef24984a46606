/*
 * Wraps remote data calls and turns each result into a UiState through mapToState, so callers get
 * one result type whether the call succeeded or failed. Most fetch methods first save a successful
 * body locally, through ServiceHolder or ContentLoader, and only then return the mapped state. The
 * companion object wraps single calls in Flows that emit one value, and turns any thrown exception
 * into an ErrorState. The publish methods move upload work onto AppDispatchers.io and pass this
 * repository along to the upload helpers.
 */
package app.sync2

import android.graphics.Bitmap
import app.api.ArticleSyncer
import app.article.ArticleUpdater
import app.article.InteractionApi
import app.api.UserTabUpdater
import app.constant.IndexDefaults
import app.content.BatchUpsertDao
import app.content.CommentDao
import app.content.ContentLoader
import app.content.ContributorDeleter
import app.content.InteractionDao
import app.sync2.ListRefreshCollector
import app.dispatch.AppDispatchers
import app.cache.relation.ContentWithAuthors
import app.log.AppLog
import app.entity.Content
import app.entity.ContentRelation
import app.net.RequestOptions
import app.request.UserDataMerger
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.result.ErrorState
import app.result.UiState
import app.ui.UserTabListener
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 数据仓库层，统一数据获取逻辑
 */
class DataRepository : GeneralUtils() {

    // 加载默认数据
    suspend fun loadDefault(): UiState {
        val result = InteractionApi.loadDefaultRemote()
        // Nothing is saved here, so the mapped state is the only output of the remote call.
        return result.mapToState()
    }

    companion object {

        /**
         * 根据 ID 获取 Flow
         */
        @JvmStatic
        fun flowById(repo: DataRepository, id: Long): Flow<UiState> {
            // The flow is cold: delayAndLoad runs only when the flow is collected, and again on
            // each new collection.
            val flow = flow {
                emit(repo.delayAndLoad(id))
            }
            // catch handles only exceptions thrown upstream, inside the flow builder. A missing
            // message becomes an empty string, so collectors get an ErrorState instead of an
            // exception.
            return flow.catch { emit(ErrorState(it.message.orEmpty())) }
        }

        /**
         * 根据 key 获取 Flow
         */
        @JvmStatic
        fun flowByKey(repo: DataRepository, key: Long): Flow<UiState> {
            val flow = flow {
                // The key is passed as the seed with offset 0, so this always asks for the first
                // page.
                emit(repo.fetchPageSized(key, 0))
            }
            return flow.catch { emit(ErrorState(it.message.orEmpty())) }
        }

        /**
         * 从 ID 列表获取 Flow
         */
        @JvmStatic
        fun flowForList(ids: List<Long>): Flow<UiState> {
            // The holder is looked up when flowForList is called, not when the flow is collected;
            // only loadContents is deferred.
            val holder = ServiceHolder.getInstance()
            val flow = flow {
                emit(holder.loadContents(ids))
            }
            return flow.catch { emit(ErrorState(it.message.orEmpty())) }
        }

        /**
         * 刷新序列：依次执行多个数据操作
         */
        @JvmStatic
        suspend fun runRefreshSequence(repo: DataRepository, entityId: Long) {
            // The five calls run one after another, each suspending until it is done. An exception
            // in any step skips the steps after it and reaches the caller, because nothing here
            // catches it.
            ContentLoader.getInstance().loadContentsWithRelations(entityId)
            ContributorDeleter.getInstance().deleteByContentIds(entityId)
            CommentDao.getInstance().fillUsers(IndexDefaults.baseIndex, entityId)
            InteractionDao.getInstance().observeInteractions(IndexDefaults.baseIndex, entityId)
            BatchUpsertDao.getInstance().upsertBatch(entityId)
        }

        /**
         * 构建默认项目列表
         */
        @JvmStatic
        fun makeItemList(entityId: Long?): List<ContentRelation> {
            // Only a positive id yields an item. For example, 7 gives one relation whose third
            // argument is 7 and fourth is 50, while null, 0 or -3 give an empty list.
            return if (entityId != null && entityId > 0) {
                listOf(ContentRelation(0L, 0L, entityId, 50, null, 0, 0L))
            } else {
                emptyList()
            }
        }
    }

    // ==================== 图片上传相关 ====================

    /**
     * 使用图片列表发布内容
     */
    suspend fun publishWithLists(
        content: Content,
        imageList: List<Bitmap?>?,
        filterFlags: List<Boolean>?,
        entityId: Long? = null
    ): UiState {
        // Inside withContext, this would be the coroutine scope, so the labelled
        // this@DataRepository is needed to hand over the repository itself.
        val result = withContext(AppDispatchers.io) {
            ImageUploadJob.execute(content, imageList, filterFlags, this@DataRepository, entityId)
        }
        return result.mapToState()
    }

    /**
     * 使用 Map 参数发布内容
     */
    suspend fun publishWithParams(
        content: Content,
        imageList: List<Bitmap?>?,
        timestamp: String,
        extraParams: Map<String, Any?>,
        entityId: Long? = null
    ): UiState {
        val result = withContext(AppDispatchers.io) {
            // The caller's timestamp and extraParams are forwarded unchanged; this method adds no
            // checks of its own.
            RecordFetchCollector.collect(
                content, imageList, timestamp, extraParams, this@DataRepository, entityId
            )
        }
        return result.mapToState()
    }

    /**
     * 多图过滤发布
     */
    suspend fun publishWithFilter(
        content: Content,
        imageList: List<Bitmap?>?,
        filterString: String,
        extra: String,
        entityId: Long? = null,
        callback: (List<Any>) -> Unit
    ): UiState {
        val result = withContext(AppDispatchers.io) {
            // The callback is passed straight to LoadItemCoroutine, which decides whether it is
            // called; this method never calls it.
            LoadItemCoroutine.load(
                content, imageList, filterString, extra,
                this@DataRepository, entityId, callback
            )
        }
        return result.mapToState()
    }

    /**
     * 单图发布
     */
    suspend fun publishSingleImage(
        content: Content,
        imageList: List<Bitmap>,
        timestamp: String,
        entityId: Long? = null
    ): UiState {
        // 检查单图作品是否绑定了活动
        val items = makeItemList(entityId)
        // Only content type 196608 is checked. It needs an item with relation 50 and a positive
        // sessionId, so a null or non-positive entityId, which gives an empty list, always yields
        // the error for that type.
        val errorMsg = when {
            content.type == 196608 -> {
                val hasAction = items.any { it.relation == 50 && it.sessionId > 0 }
                if (!hasAction) "\u5355\u56fe\u4f5c\u54c1\u5fc5\u987b\u7ed1\u5b9a\u6d3b\u52a8" else null
            }
            else -> null
        }

        // Returning early means no upload starts and publishWithParams is never called.
        if (errorMsg != null) {
            AppLog.d("publishSingleImage") { "$errorMsg: $entityId" }
            return ErrorState(errorMsg)
        }

        AppLog.d("publishSingleImage") { "message received: $entityId" }
        // Reusing publishWithParams with an empty map means the single-image path also runs on the
        // IO dispatcher.
        return publishWithParams(content, imageList, timestamp, emptyMap(), entityId)
    }

    /**
     * 带本地参数请求合并数据，成功时保存记录
     */
    suspend fun syncWithMap(
        content: Content,
        fingerprint: String,
        localData: LinkedHashMap<String, Any>,
        token: String,
        cachedData: ArrayList<*>
    ): UiState {
        // The params, listener and loader are built separately and then handed together to
        // UserDataMerger.request, which combines them into one request.
        val params = UserDataMerger.createParams(content, fingerprint, localData)
        val listener = ListRefreshCollector.create()
        val loader = ArticleSyncer(content, token, cachedData)

        val result = UserDataMerger.request(params, listener, loader)

        // Only a success body is saved; an error result is mapped and returned without touching
        // local storage.
        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveRecord(result.body)
        }

        return result.mapToState()
    }

    /**
     * 根据 token 获取用户标签页数据
     */
    suspend fun fetchUserTab(
        content: Content,
        fingerprint: String,
        token: String?,
        primary: String,
        secondary: String,
        tabListener: UserTabListener
    ): UiState {
        // A null token is sent as an empty string rather than being rejected.
        val params = UserDataMerger.createKeyedParams(content, token ?: "", fingerprint)
        val listener = ListRefreshCollector.forUserTab()
        val loader = UserTabUpdater(content, primary, secondary)

        // Unlike syncWithMap, this request also takes RequestOptions.standard and the caller's
        // tabListener.
        val result = UserDataMerger.requestWithOptions(
            params, RequestOptions.standard, tabListener, listener, loader
        )

        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveRecord(result.body)
        }

        return result.mapToState()
    }

    /**
     * 根据用户名获取合并数据
     */
    suspend fun fetchByName(
        content: Content,
        fingerprint: String
    ): UiState {
        // An empty map means no local data is merged into the request; only the content and
        // fingerprint are used.
        val params = UserDataMerger.createParams(content, fingerprint, emptyMap())
        val listener = ListRefreshCollector.forUserList()
        val loader = ArticleUpdater(content)

        val result = UserDataMerger.request(params, listener, loader)

        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveRecord(result.body)
        }

        return result.mapToState()
    }

    /**
     * 获取分组列表，成功或失败时带回的记录都会保存
     */
    suspend fun fetchGroups(list: List<Long>): UiState {
        val result = InteractionApi.fetchGroupsRemote(list)

        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveRecord(result.body)
        } else if (result is ApiErrorResponse) {
            (result.body as ContentWithAuthors?)?.let {
                ServiceHolder.getInstance().saveRecord(it)
            }
        }

        return result.mapToState()
    }

    /**
     * 所有页面一次性加载
     */
    suspend fun loadAllPages(): UiState {
        return InteractionApi.loadAllPagesRemote().mapToState()
    }

    /**
     * 按源加载
     */
    suspend fun loadFromSource(content: Content, sourceUid: String): UiState {
        val result = InteractionApi.loadFromSourceRemote(content, sourceUid)
        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveRecord(result.body)
        }
        return result.mapToState()
    }

    /**
     * 远程更新内容，成功时写入本地
     */
    suspend fun updateContent(content: Content, key: String, value: String): UiState {
        val result = InteractionApi.updateContentRemote(content, key, value)
        if (result is ApiSuccessResponse) {
            // Updated content is written through ContentLoader, not ServiceHolder as in the other
            // methods.
            ContentLoader.getInstance().saveContent(result.body)
        }
        return result.mapToState()
    }

    /**
     * 远程加载（seed 不参与请求）
     */
    suspend fun delayAndLoad(seed: Long): UiState {
        return InteractionApi.delayedLoadRemote().mapToState()
    }

    /**
     * 计数加载，成功时保存返回的内容
     */
    suspend fun fetchCount(seed: Long, mode: Int): UiState {
        val result = InteractionApi.fetchCountRemote(seed, mode)
        if (result is ApiSuccessResponse) {
            // The whole success body is handed to saveContents. In queryTimeline, only the body's
            // items are saved.
            ServiceHolder.getInstance().saveContents(result.body)
        }
        return result.mapToState()
    }

    /**
     * 带偏移加载
     */
    suspend fun fetchPageSized(seed: Long, offset: Int): UiState {
        return InteractionApi.fetchPageSizedRemote(seed, offset).mapToState()
    }

    // ==================== 时间加载 ====================

    /**
     * 时间轴查询，成功时保存返回的内容
     */
    suspend fun queryTimeline(
        seed: Long,
        count: Int,
        mode: Int,
        mark: String,
        marker: Long? = null,
        uid: Long? = null,
        hash: Long? = null,
        sub: Long? = null,
        secureTime: Long? = null,
        identityKey: Long? = null
    ): UiState {
        // Every optional argument is forwarded in its declared order, and nulls are passed through
        // as they are instead of being left out.
        val result = InteractionApi.queryTimelineRemote(
            seed, count, mode, mark,
            marker, uid, hash, sub, secureTime, identityKey
        )

        if (result is ApiSuccessResponse) {
            ServiceHolder.getInstance().saveContents(result.body.items)
        }

        return result.mapToState()
    }

}
