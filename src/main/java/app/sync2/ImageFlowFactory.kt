/*
 * Sends comment, like and batch-like requests. After each success it passes the response body to
 * FlowSourceProvider's update, and every method returns the result reduced by
 * ResultMapper.toStateWithDefault. loadImages first gathers the comment's image and audio uploads,
 * then hands the comment submission to uploadAll. createFlow builds the stream for one target from
 * a ProcessingCollector with a catch handler.
 */
package app.sync2

import app.article.CommentSubmitJob
import app.article.InteractionApi
import app.content.ContentCallback
import app.content.ServiceHolder10
import app.entity.Comment
import app.entity.CommentLikeEntity
import app.model.ApiSuccessResponse
import app.model.ErrorHandler
import app.model.FetchCondition
import app.model.ObjectStringPair
import app.transfer.uploadAll
import app.upload.PutUpload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ImageFlowFactory {

    suspend fun loadImages(comment: Comment, uris: List<*>, imagePaths: List<String>, context: String?): ObjectStringPair<Unit?> {
        val recording = comment.audio
        val recNames = comment.image
        // The audio is uploaded only when both the recording name and context are non-empty, and
        // context serves as its local path.
        val recFile = if (!recording.isNullOrEmpty() && !context.isNullOrEmpty()) recording else null
        val obj = if (recFile != null && !context.isNullOrEmpty()) context else null
        // each comma-separated image name is paired with the local path at the same position
        val assets = buildList {
            var i = 0
            for (name in recNames?.split(",") ?: emptyList()) {
                // The index advances for every name, so names and paths stay aligned. Names past
                // the last path are dropped: "a, b, c" with two paths uploads only a and b.
                if (i < imagePaths.size) add(PutUpload(name.trim(), imagePaths[i]))
                i++
            }
            if (recFile != null && obj != null) add(PutUpload(recFile, obj))
        }
        val result = uploadAll(assets, ContentCallback(14)) { CommentSubmitJob(comment, uris).submit() }
        if (result is ApiSuccessResponse) {
            FlowSourceProvider.get().update(listOf(result.body))
        }
        return ResultMapper.toStateWithDefault(result)
    }

    suspend fun fetchPage(item: CommentLikeEntity): ObjectStringPair<Unit?> {
        val em = InteractionApi.likes.submit(item)
        if (em !is ApiSuccessResponse) return ResultMapper.toStateWithDefault(em)
        val dao = ServiceHolder10.instance
        // A successful like body is cast to a pair. The first item is stored as the like entity
        // and the second is pushed, and any other body shape fails the cast.
        val pair = em.body as Pair<*, *>
        dao.insert(pair.first as CommentLikeEntity)
        FlowSourceProvider.get().update(listOf(pair.second))
        return ResultMapper.toStateWithDefault(em)
    }

    suspend fun fetchBatch(list: List<CommentLikeEntity>): ObjectStringPair<Unit?> {
        val ec = InteractionApi.batch.submitAll(list)
        if (ec is ApiSuccessResponse) {
            FlowSourceProvider.get().update(listOf(ec.body))
        }
        return ResultMapper.toStateWithDefault(ec)
    }

    companion object {
        @JvmStatic
        fun createFlow(targetId: Long, targetType: Short, uploadTimeMs: Long): Flow<*> {
            val dao = ServiceHolder10.instance
            val condition = FetchCondition(2, null)
            val source = flow(ProcessingCollector(condition, null, targetType, targetId, uploadTimeMs, targetType, targetId, dao))
            // Exceptions thrown upstream are handed to ErrorHandler by catch instead of
            // propagating to the collector.
            return source.catch(ErrorHandler(3, null, 0))
        }
    }
}
