/*
 * Wraps an image reader source so that every image taken from it is counted and handed out inside
 * a SingleCloseImage carrying the CloseCallback held in pending, which lets closing wait until no
 * images are outstanding. Every reader-facing override takes lock and then forwards to delegate.
 * safeClose marks the proxy closed and flushes the delegate, and it closes at once only when the
 * count is zero. The second constructor instead resolves the proxy list for a server address,
 * which hasNext walks with index.
 */
package app.util6

import android.view.Surface

import java.net.Proxy
import java.net.URI
import java.util.ArrayList
import java.util.concurrent.Executor

import calls.CallHandle
import camera.ImageAvailableListener
import camera.ImageReaderSource
import collections.EmptyItems
import http.ServerAddress
import httputil.ListUtils
import routing.RouteBlacklist

// 两种用法：包装 ImageReaderSource 并统计已获取的 image，或保存地址对应的代理列表
class BufferedImageProxy : ImageReaderSource {
    /**
     * Monitor that every reader override synchronizes on; the image-reader constructor gives each
     * instance its own fresh object.
     */
    @JvmField
    var lock: Any

    /** 已获取的 image 数量，为 0 时 safeClose 会直接关闭。 */
    @JvmField
    var index: Int

    /**
     * Set to true by safeClose; the image-reader constructor starts it at false, while the address
     * constructor copies its boolean argument.
     */
    @JvmField
    var closed: Boolean

    /**
     * In reader mode, the CloseCallback attached to each acquired image wrapper; in address mode,
     * an empty ArrayList whose emptiness hasNext checks.
     */
    @JvmField
    val pending: Any

    /**
     * Object every override casts and forwards to: the wrapped reader, or the ServerAddress in
     * address mode.
     */
    @JvmField
    val delegate: Any

    /**
     * The reader's surface captured once at construction, released by close before the delegate is
     * closed.
     */
    @JvmField
    val surface: Any?

    @JvmField
    var proxies: Any? = null

    /** 代理列表尚未遍历完，或 pending 非空 */
    fun hasNext(): Boolean {
        return index < (proxies as List<*>).size || !(pending as ArrayList<*>).isEmpty()
    }

    /**
     * Flushing first drops images still queued in the delegate; when index is above zero the real
     * close is left undone here.
     */
    fun safeClose() {
        synchronized(lock) {
            closed = true
            (delegate as ImageReaderSource).flush()
            if (index == 0) {
                close()
            }
        }
    }

    /**
     * Counting and wrapping inside the same lock as the acquisition keeps index in step with the
     * check in safeClose; a null from the delegate leaves index unchanged and returns null.
     */
    override fun acquireLatestImage(): ImageFrame? {
        synchronized(lock) {
            val image = (delegate as ImageReaderSource).acquireLatestImage()
            val imageProxy: ForwardingImage?
            if (image != null) {
                index++
                imageProxy = SingleCloseImage(image)
                imageProxy.addCloseListener(pending as CloseCallback)
            } else {
                imageProxy = null
            }
            return imageProxy
        }
    }

    /**
     * Same counting and wrapping as acquireLatestImage, but takes the next queued image rather
     * than the newest.
     */
    override fun acquireNextImage(): ImageFrame? {
        synchronized(lock) {
            val image = (delegate as ImageReaderSource).acquireNextImage()
            val imageProxy: ForwardingImage?
            if (image != null) {
                index++
                imageProxy = SingleCloseImage(image)
                imageProxy.addCloseListener(pending as CloseCallback)
            } else {
                imageProxy = null
            }
            return imageProxy
        }
    }

    /**
     * Releases the captured surface before closing the delegate, and does not look at index;
     * safeClose is the path that respects outstanding images.
     */
    override fun close() {
        synchronized(lock) {
            val surface = this.surface as Surface?
            surface?.release()
            (delegate as ImageReaderSource).close()
        }
    }

    override fun getHeight(): Int {
        synchronized(lock) { return (delegate as ImageReaderSource).height }
    }

    override fun getSurface(): Surface? {
        synchronized(lock) { return (delegate as ImageReaderSource).surface }
    }

    override fun getWidth(): Int {
        synchronized(lock) { return (delegate as ImageReaderSource).width }
    }

    override fun getMaxImages(): Int {
        synchronized(lock) { return (delegate as ImageReaderSource).maxImages }
    }

    /**
     * The caller's listener is not registered directly: it is wrapped in a ListenerRelay built
     * with tag 1 and this proxy.
     */
    override fun setOnImageAvailableListener(
        listener: ImageAvailableListener,
        executor: Executor
    ) {
        synchronized(lock) {
            (delegate as ImageReaderSource).setOnImageAvailableListener(
                ListenerRelay(1, this, listener),
                executor
            )
        }
    }

    override fun flush() {
        synchronized(lock) {
            (delegate as ImageReaderSource).flush()
        }
    }

    override fun getImageCount(): Int {
        synchronized(lock) { return (delegate as ImageReaderSource).imageCount }
    }

    /**
     * Proxy choice order: an explicit address proxy wins; otherwise a URI with no host gets
     * [NO_PROXY]; otherwise the selector's answer is used, and a null or empty answer also becomes
     * [NO_PROXY].
     */
    constructor(
        address: ServerAddress,
        routeDatabase: RouteBlacklist,
        exchangeFinder: CallHandle,
        connectionScheduler: Boolean
    ) {
        this.delegate = address
        this.surface = routeDatabase
        this.closed = connectionScheduler
        this.proxies = EmptyItems.instance
        this.lock = EmptyItems.instance
        this.pending = ArrayList<Any?>()
        val url = address.url
        val proxy = address.proxy

        val list: List<*> = if (proxy != null) {
            com.bumptech.glide.c_2.I(proxy)
        } else {
            val uri: URI = url.toUri()
            if (uri.host == null) {
                ListUtils.immutableListOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(uri)
                if (proxiesOrNull.isNullOrEmpty()) {
                    ListUtils.immutableListOf(Proxy.NO_PROXY)
                } else {
                    ListUtils.toImmutableList(proxiesOrNull)
                }
            }
        }
        this.proxies = list

        // Starts iteration at the first proxy, so hasNext is true while index < proxies.size.
        this.index = 0
    }

    /**
     * Reader mode: pending is a CloseCallback with tag 2 bound to this proxy, and the surface is
     * read once from the reader.
     */
    constructor(imageReader: ImageReaderSource) {
        this.lock = Any()
        this.index = 0
        this.closed = false
        this.pending = CloseCallback(2, this)
        this.delegate = imageReader
        this.surface = imageReader.surface
    }
}
