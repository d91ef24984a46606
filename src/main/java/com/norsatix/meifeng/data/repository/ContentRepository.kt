/*
 * Connects the remote service to the local DAOs for content. Top-level helpers turn ApiResponse
 * values into Resource values and wrap a content Uri as an upload body. ContentRepository offers
 * publishing, review and listing calls. Publishing calls go straight to MeifengService2 and store
 * the returned item locally only on success. Each listing call hands networkBoundResource four
 * lambdas: a DAO query for cached rows, a MeifengService2 fetch, a save step that writes through
 * the save helpers, and a test that returns true only when the cached value is null or empty.
 * Every write goes through transactionRunner, one block per item.
 */
package com.norsatix.meifeng.data.repository

import android.content.Context
import android.net.Uri
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norsatix.meifeng.data.api.MeifengService
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple
import com.norsatix.meifeng.data.dao.ContentsDao
import com.norsatix.meifeng.data.dao.ContributorDao
import com.norsatix.meifeng.data.dao.InteractionDao
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.dao.UsersDao
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Interaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the three response kinds to Resource. An empty response becomes a success with no data, for
 * example ApiEmptyResponse gives Resource.Success(null), so callers must treat null data as a
 * valid success and not as a failure.
 */
fun <T> toResource(response: ApiResponse<T>): Resource<T> {
    return when (response) {
        is ApiSuccessResponse -> Resource.Success(response.body)
        is ApiErrorResponse -> Resource.Error(response.errorMessage)
        is ApiEmptyResponse -> Resource.Success(null)
    }
}

/**
 * The JVM name is needed because this extension and the function above would both compile to a
 * static toResource(ApiResponse) in the same file class and clash.
 */
@JvmName("asResource")
fun <T> ApiResponse<T>.toResource(): Resource<T> = toResource(this)

/**
 * Streams the content behind this Uri as a multipart request body.
 */
fun Uri.asRequestBody(context: Context): RequestBody {
    // The stream is opened when the body is built, not when it is written. If the resolver returns
    // null, writeTo writes nothing and the body goes out empty.
    val inStream = context.contentResolver.openInputStream(this)
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return "multipart/form-data".toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // writeAll copies until the source is exhausted; the source, and with it the input
            // stream, is closed after writeAll returns.
            val source = inStream?.source()
            if (source != null) {
                sink.writeAll(source)
                source.close()
            }
        }
    }
}

/**
 * The DAOs and the transaction runner are internal so that the save extension in this package can
 * write through them; remote calls go through the MeifengService2 object.
 */
class ContentRepository(
    internal val contentsDao: ContentsDao,
    internal val contributorDao: ContributorDao,
    internal val usersDao: UsersDao,
    internal val interactionDao: InteractionDao,
    internal val transactionRunner: TransactionRunner,
    private val meifengService: MeifengService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val scope : CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    // 投稿
    suspend fun publishArticle(
        content: Content,
        authors: List<Contributor>,
        coverUri: Uri?,
        imagesUris: List<Uri>,
        context: Context
    ): Resource<ContentWithAuthorsSimple> {
        // The response is checked before conversion so that only a successful body is written to
        // the local tables. Error and empty responses are converted and returned without touching
        // the database.
        return (MeifengService2.publishArticle(content, authors, coverUri, imagesUris, context)
            .also { if (it is ApiSuccessResponse) {
                saveContentWithAuthorsSimple(listOf(it.body)) }}).toResource()

    }
    suspend fun publishVideo(
        content: Content,
        authors: List<Contributor>,
        videoUri: Uri,
        coverUri: Uri,
        context: Context
    ): Resource<ContentWithAuthorsSimple> {
        // Follows the same steps as publishArticle: store the returned item on success, then
        // return the converted response.
        return (MeifengService2.publishVideo(content, authors, videoUri, coverUri, context)
            .also { if (it is ApiSuccessResponse) {
                saveContentWithAuthorsSimple(listOf(it.body)) }}).toResource()
    }

    suspend fun getContentsUncheck(userId: Long): Resource<List<ContentWithAuthors>> {
        return (MeifengService2.getContentsUncheck(userId))
            .toResource()
    }

    suspend fun stopContentsUncheck(userId: Long): Resource<Unit> {
        return (MeifengService2.stopContentsUncheck(userId)).toResource()
    }

    // 分页获取审核内容
    fun loadContentsUncheckPage(userId: Long): Flow<PagingData<ContentWithAuthors>>{
        // The factory builds a new ContentsUncheckPagingSource on each call, because Paging needs
        // a fresh source every time it reloads. Pages hold 10 items.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                ContentsUncheckPagingSource(userId = userId)
                }
        ).flow
    }

    // 修改审核结果
    suspend fun updateContentCheck(check: Check){
        // Returns Unit; the result of the service call stays inside this method.
        MeifengService2.updateContentCheck(check)
    }

    internal suspend fun saveContentWithAuthors(
        contentWithAuthors: List<ContentWithAuthors>
    ) {
        // Each item gets its own transactionRunner block, so a list of three items makes three
        // separate blocks rather than one block for the whole list.
        for(it in contentWithAuthors){
            transactionRunner{
                saveContentWithAuthorsBlock(it)
            }
        }
    }

    private suspend fun saveContentWithAuthorsSimple(
        contentWithAuthorsSimple: List<ContentWithAuthorsSimple>
    ) {
        for(it in contentWithAuthorsSimple){
            transactionRunner{
                saveContentWithAuthorsSimpleBlock(it)
            }
        }
    }

    internal suspend fun saveInteractionToContentWithAuthors(
        interactionToContentWithAuthors: List<Pair<Interaction, ContentWithAuthors>>
    ) {
        for(it in interactionToContentWithAuthors){
            transactionRunner{
                // The named arguments select the two-parameter extension in
                // ContentRepositorySaveInteractionToContentWithAuthors.kt, not this list overload.
                saveInteractionToContentWithAuthors(content = it.second , interaction = it.first)
            }
        }
    }

    suspend fun loadContents(userId : Long? = null, limit : Int = 20): Flow<Resource<List<ContentWithAuthors>>> {

        // The cached query reads the newest contents, capped at limit. shouldFetch is true only
        // for a null or empty cache, so a cache holding even one row gives false.
        return networkBoundResource(
            query = { contentsDao.contentsSortedByTime(limit = limit) },
            fetch = {
                (MeifengService2.getContents(userId= userId, limit = limit))
            },
            saveFetchResult = { items ->
                items.let {
                    saveContentWithAuthors(contentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun refreshContents(userId: Long?, limit : Int = 20): Resource<List<ContentWithAuthors>>{
        // Skips the cache check and always calls the service. It saves only a Success with
        // non-null data and returns the converted result either way, so an error leaves the stored
        // rows as they were.
        val result =  (MeifengService2.getContents(userId= userId, limit = limit)).toResource()
        if (result is Resource.Success<List<ContentWithAuthors>>) {
            result.data?.let {
                saveContentWithAuthors(contentWithAuthors = it)
            }
        }
        return result
    }

    suspend fun loadContent(contentId: Long): Flow<Resource<ContentWithAuthors>>{
       // shouldFetch is true only when no row with this id is cached. The single fetched item is
       // wrapped in a list so the list save helper can be reused.
       return networkBoundResource(
            query = { contentsDao.contentWithID(id = contentId) },
            fetch = {
                (MeifengService2.getContent(contentId = contentId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveContentWithAuthors(contentWithAuthors = listOf(it))
                }
            },
            shouldFetch = {
                it == null
            }
        )
    }

    suspend fun getUserWorks(userId: Long): Flow<Resource<List<ContentWithAuthors>>>{
        // Uses the same getMyWorks service call as getMyWorks below; only the local query,
        // getUserWorks, is different.
        return networkBoundResource(
            query = { contentsDao.getUserWorks(userId = userId) },
            fetch = {
                (MeifengService2.getMyWorks(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveContentWithAuthors(contentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun getMyWorks(userId: Long): Flow<Resource<List<ContentWithAuthors>>>{
        return networkBoundResource(
            query = { contentsDao.getMyWorks(userId = userId) },
            fetch = {
                (MeifengService2.getMyWorks(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveContentWithAuthors(contentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun getMyFavorites(userId: Long): Flow<Resource<List<Pair<Interaction, ContentWithAuthors>>>>{
        // Each DAO emission is turned into (interaction, content) pairs with toList. Saving goes
        // through the pair overload, which also stores each interaction row.
        return networkBoundResource(
            query = { contentsDao.getMyFavorites(userId = userId).map { it.toList() } },
            fetch = {
                (MeifengService2.getMyFavorites(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveInteractionToContentWithAuthors(interactionToContentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun getMyFocus(userId: Long): Flow<Resource<List<ContentWithAuthors>>>{
        return networkBoundResource(
            query = { contentsDao.getMyFocus(userId = userId) },
            fetch = {
                (MeifengService2.getMyFocus(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveContentWithAuthors(contentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun getMyWatchHistory(userId: Long): Flow<Resource<List<Pair<Interaction, ContentWithAuthors>>>>{
        // Follows the same pattern as getMyFavorites, with the watch-history query and service
        // call.
        return networkBoundResource(
            query = { contentsDao.getMyWatchHistory(userId = userId).map { it.toList() } },
            fetch = {
                (MeifengService2.getMyWatchHistory(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveInteractionToContentWithAuthors(interactionToContentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }

    suspend fun getMyLikes(userId: Long): Flow<Resource<List<Pair<Interaction, ContentWithAuthors>>>>{
        // Follows the same pattern as getMyFavorites, with the likes query and service call.
        return networkBoundResource(
            query = { contentsDao.getMyLikes(userId = userId).map { it.toList() } },
            fetch = {
                (MeifengService2.getMyLikes(userId = userId))
            },
            saveFetchResult = { items ->
                items.let {
                    saveInteractionToContentWithAuthors(interactionToContentWithAuthors = it)
                }
            },
            shouldFetch = {
                it.isNullOrEmpty()
            }
        )
    }
}
