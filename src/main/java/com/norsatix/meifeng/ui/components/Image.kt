/*
 * Shows an image stored in object storage under an id, type and optional order number. It signs a
 * GET URL that expires one day later and gives the request its own memory and disk cache keys. On
 * a memory-cache miss, the request is enqueued once per key through a shared map of Disposables,
 * and the composable waits on that job: a placeholder while it runs, AsyncImage on success, a text
 * label on error. On a hit, the map entry is dropped and AsyncImage draws straight away.
 */
package com.norsatix.meifeng.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.ui.home.me.FileType
import unnamed.OBSSign

/**
 * Shared by every MeiFengImage call and keyed by memory cache key, so recompositions and other
 * instances showing the same key reuse one enqueued request. Entries leave only when the memory
 * cache already holds that key.
 */
private val map = HashMap<String, Disposable>()
@Composable
fun MeiFengImage(
    id: Long,
    fileTag: String,
    type: String,
    ord: Int? = null,
    contentDescription: String? = null,
    imageLoader: ImageLoader = Coil.imageLoader(LocalContext.current),
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    val context = LocalContext.current
    // These keys must match the ones set on the request so the lookup below finds what the load
    // stored; for example id 42, type "X", ord 3 gives "memory-42-X-3".
    val memoryCacheKey = getMemoryCacheKey(id, type, ord)
    val diskCacheKey = getDiskCacheKey(id, type, ord)
    var memoryValue: MemoryCache.Value?
    memoryValue = imageLoader.memoryCache?.get(MemoryCache.Key(memoryCacheKey))
    // Remembered so the signed URL and its expiry are built once per input set, not on each
    // recomposition.
    val imageRequest = remember(context, id, fileTag, type, ord) {
        val obs = OBSSign()
        val endpoint = Graph.endpointOBS
        val bucketName = Graph.bucketNameOBS
        // FileType.valueOf throws IllegalArgumentException when type is not the name of an enum
        // constant.
        val fileLocation = FileType.valueOf(type).location
        // With id 42, ord 3 and fileTag "jpg" the name ends in "42_3.jpg"; with ord null it ends
        // in "42.jpg".
        val objectName = "${fileLocation}/${id}${if (ord == null) "" else "_$ord"}.${fileTag}"

        val queryParams = HashMap<String, Any>()
        val headers = HashMap<String, String>()
        // Expiry in Unix seconds: 1000*60*60*24 = 86,400,000 ms, one day, added before dividing by
        // 1000.
        val expires = (System.currentTimeMillis() + 1000 * 60 * 60 * 24) / 1000

        val signature = obs.querySignature(
            "GET",
            queryParams,
            headers,
            bucketName,
            objectName,
            expires
        )

        val url = obs.getURL(
            endpoint,
            headers,
            bucketName,
            objectName,
            signature,
            expires
        )
        //必须手動构建缓存才能自定义Key
        ImageRequest.Builder(context)
            .data(url)
            .memoryCacheKey(memoryCacheKey)
            .diskCacheKey(diskCacheKey)
            .build()
    }

    // Draws the image through AsyncImage with the request's cache keys.
    val asyncImage = @Composable {
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            fallback = fallback,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    if (memoryValue == null) {
        // Reuse a still-running request for the same key instead of enqueueing it again
        val disposable = remember(memoryCacheKey) {
            val disposable = map[memoryCacheKey]
            val activeDisposable =
                if (disposable?.isDisposed == true) {
                    null
                } else {
                    disposable
                }
            if (activeDisposable != null) {
                activeDisposable
            } else {
                imageLoader.enqueue(imageRequest).also {
                    map[memoryCacheKey] = it
                }
            }
        }

        val imageResult =
            produceState<ImageResult?>(initialValue = null, disposable) {
                value = disposable.job.await()
            }.value
        when (imageResult) {
            null -> {
                // Without a placeholder, a blue ColorPainter at a fixed 100dp height keeps the
                // slot visible while loading.
                Image(
                    painter = placeholder ?: ColorPainter(Color.Blue),
                    contentDescription = contentDescription,
                    modifier = modifier.height((100.dp)),
                )
            }

            is SuccessResult -> {
                // AsyncImage repeats the request with the same keys, so it can be served from the
                // cache the first load filled.
                asyncImage()
            }

            is ErrorResult -> {
                // A disposed request shows red "Error"; otherwise a blue loading message is shown.
                Text(text = if (disposable.isDisposed) "Error" else "努力加载中...",
                    color = if(disposable.isDisposed)Color.Red else Color.Blue
                )
            }
        }
    }else {
        // The cache hit means the queued request is no longer needed for reuse.
        map.remove(memoryCacheKey)
        asyncImage()
    }
}
/**
 * Memory and disk keys differ only in their prefix, so the two caches never share a key string.
 */
fun getMemoryCacheKey(id: Long,type: String,order: Int? = null):String{
    return if(order == null)"memory-$id-$type" else "memory-$id-$type-$order"
}
fun getDiskCacheKey(id: Long,type: String,order: Int? = null):String {
    return if(order == null)"disk-$id-$type" else "disk-$id-$type-$order"
}
