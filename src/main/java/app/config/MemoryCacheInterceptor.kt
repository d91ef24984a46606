/*
 * A Coil interceptor for image data of type MemoryStore or FileStore. For such data with a memory
 * cache key, it returns a memory cache hit directly, then tries the disk cache through the chain,
 * and otherwise resolves a signed URL and proceeds with that. Concurrent requests with the same
 * key share one Deferred kept in inFlightRequests, which the mutex guards. Each caller gets a
 * result rebuilt around its own request. Other data, and requests without a memory cache key, pass
 * through the chain unchanged.
 */
package app.config

import coil3.SingletonImageLoader
import coil3.decode.DataSource
import coil3.intercept.Interceptor
import coil3.memory.MemoryCache
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import oss.FileStore
import oss.MemoryStore

class MemoryCacheInterceptor : Interceptor {

    // Resolves the signed OSS URL for the image data
    private val interceptorScope: suspend (MemoryStore?, FileStore?) -> String? =
        { memoryData, fileData -> memoryData?.signedUrl() ?: fileData?.signedUrl() }
    /**
     * Looks the key up in the singleton loader's memory cache; yields null when the request has no
     * key or the loader has no memory cache.
     */
    private val memoryCache: (ImageRequest) -> MemoryCache.Value? = { request ->
        request.memoryCacheKey?.let { key ->
            SingletonImageLoader.get( request.context ).memoryCache?.get( MemoryCache.Key( key ) )
        }
    }
    private val diskCacheCheck: (ImageRequest) -> Boolean = { request -> request.diskCachePolicy.readEnabled }

    // Requests in progress, shared per memory cache key
    private val inFlightRequests = mutableMapOf<String, Deferred<ImageResult>>()
    /**
     * Guards inFlightRequests, which calling coroutines and the IO work both read and write.
     */
    private val mutex = Mutex()

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data
        val memoryCacheKey = request.memoryCacheKey

        // Without a key there is nothing to look up or share, so the chain handles the request as
        // it is.
        if ( memoryCacheKey == null ) {
            return chain.proceed()
        }

        when ( data ) {
            is MemoryStore, is FileStore -> {
                //region 内存缓存
                val memoryCacheSuccess = this.memoryCache( request )

                if ( memoryCacheSuccess != null ) {
                    return SuccessResult(
                        dataSource = DataSource.MEMORY_CACHE,
                        image = memoryCacheSuccess.image,
                        request = request
                    )
                }
                //endregion

                //region OSS 硬盘缓存
                if ( request.diskCacheKey != null && this.diskCacheCheck( request ) ) {
                    // Copies the request, keeping its disk cache key and policy, but sets its data
                    // to a fixed URL so the chain can answer from disk; any result that is not a
                    // success falls through to signing.
                    val fakeRequest = ImageRequest.Builder(    request, )
                        .data( data = "https://disk-cache.invalid/entry" )
                        .build()

                    val diskCacheSuccess = chain.withRequest( fakeRequest ).proceed()

                    if ( diskCacheSuccess is SuccessResult ) {
                        return SuccessResult(
                            dataSource = diskCacheSuccess.dataSource,
                            image = diskCacheSuccess.image,
                            request = request
                        )
                    }
                }
                //endregion
            }

            else -> {
                return chain.proceed()
            }
        }

        val deferred =
            mutex.withLock {
                // Reuses the running Deferred for this key if there is one. Otherwise it starts
                // the work and stores it before the lock is released, so a second caller with the
                // same key awaits the same work.
                inFlightRequests[ memoryCacheKey ] ?:
                CoroutineScope( Dispatchers.IO ).async {
                    try {
                        val signedUrl =
                            interceptorScope(
                                data as? MemoryStore,
                                data as? FileStore

                            )

                        if ( signedUrl != null ) {
                            val finalRequest = ImageRequest.Builder(    request,)
                                .data( data = signedUrl )
                                .build()
                            chain.withRequest( finalRequest ).proceed()
                        } else {
                            // A null signed URL becomes an ErrorResult rather than a thrown
                            // exception, so every caller awaiting this Deferred receives it.
                            ErrorResult(
                                image = null,
                                request = request,
                                throwable =
                                    NullPointerException("OSSSignedUrl is null")
                            )
                        }
                    } finally {
                        // Runs on success and on failure, so a later request with the same key
                        // starts new work instead of reusing a finished Deferred.
                        mutex.withLock {
                            inFlightRequests.remove( memoryCacheKey )
                        }
                    }
                }.also {
                    inFlightRequests [ memoryCacheKey ] = it
                }
            }

        // The shared result carries the request of whichever call started the work, so it is
        // rebuilt here with this caller's own request.
        return when ( val result = deferred.await() ) {
            //region 成功
            is SuccessResult -> {
                SuccessResult(
                    dataSource = result.dataSource,
                    image = result.image,
                    request = request
                )
            }
            //endregion

            //region 失败
            is ErrorResult -> {
                ErrorResult(
                    image = result.image,
                    request = request,
                    throwable = result.throwable
                )
            }
            //endregion
        }
    }
}
