/*
 * Runs one of 29 callback bodies chosen by kind, so one class stands in for many (Any?) -> Any?
 * functions. kind is fixed at construction, so an instance always runs the same branch. Each
 * branch casts arg to the type it expects, and a mismatch throws ClassCastException. Some branches
 * ignore arg and return a fresh view model on every call. Others read an id or key from arg, set
 * fields on a builder passed in, or query Coil's image caches.
 */
package app.registry

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.comic.follow.FollowViewModel
import app.comic.follow.UnfollowViewModel
import app.config.SerialModules
import app.content3.CountdownViewModel
import app.content3.FallbackSupplier
import app.content3.FlowViewModel
import app.content3.ReloadViewModel
import app.content3.SettingsViewModel
import app.entity.Content
import app.founder.state.AdminViewModel
import app.founder.state.FounderViewModel
import app.founder.state.ManagerViewModel
import app.maintenance.BookmarkViewModel
import app.maintenance.ReaderViewModel
import app.publish.ArgumentResolver
import app.recommend.ArticleViewModel
import app.state.DebugFlags
import app.userstate.InteractionWithContent
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import entity.feed.FeedItem

/**
 * Several single-argument callbacks sharing one class; [kind] selects which body runs.
 */
class ArgsDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kinds outside 0 to 28 fall to else and return Unit without touching arg.
        return when (kind) {
            0 -> {
                // The cast only checks that arg is an Int, and the branch returns -1 whatever the
                // value is.
                arg as Int
                -1
            }
            1 -> ArticleViewModel()
            2 -> (arg as FeedItem).key
            3 -> {
                // Restores the saved state from its list form
                val list = arg as List<*>
                // Index 0 must hold an Int and index 1 a Float, and the whole list, not just the
                // remaining items, is handed to ArgumentResolver along with 9.
                m0.b(list[0] as Int, list[1] as Float, ArgumentResolver(list, 9))
            }
            4 -> {
                // The block ends in an assignment, so this branch returns Unit after setting the
                // module and the four flags on the builder passed in.
                val jsonBuilder = arg as oc.i
                jsonBuilder.k = SerialModules.serializersModule
                jsonBuilder.c = true
                jsonBuilder.d = true
                jsonBuilder.b = false
                jsonBuilder.a = false
            }
            5 -> {
                val req = arg as ImageRequest
                // Returns the cached entry, or null when the request has no memory cache key, the
                // loader has no memory cache, or nothing is stored under the key.
                req.memoryCacheKey?.let { key ->
                    SingletonImageLoader.get(req.context).memoryCache?.get(MemoryCache.Key(key))
                }
            }
            6 -> {
                // True when the disk cache holds an entry for the request
                val req = arg as ImageRequest
                // The snapshot is closed at once, so the check leaves nothing open, and a missing
                // key or missing disk cache gives false.
                req.diskCacheKey?.let { key ->
                    SingletonImageLoader.get(req.context).diskCache?.openSnapshot(key)
                }?.also { it?.close() } != null
            }
            7 -> ReaderViewModel()
            8 -> BookmarkViewModel()
            9 -> Unit
            10 -> {
                val drawScope = arg as r1.e
                drawScope.h0().C()
                r1.e.U(drawScope, p1.u.b, 0L, 0L, 0.0f, null, 126)
            }
            11 -> {
                val keys = arg as X.L
                keys.a = 2000
                // The second arguments rise 500, 1000, 1500, all below the 2000 assigned to a.
                keys.a(0.25f, 500)
                keys.a(1.0f, 1000)
                keys.a(2.0f, 1500)
                Unit
            }
            12 -> (arg as Content).id
            13 -> ReloadViewModel()
            14 -> (arg as InteractionWithContent).content.content.id
            15 -> (arg as ContentSimpleWithAuthorsSimple).content.id
            // Same body as kind 14.
            16 -> (arg as InteractionWithContent).content.content.id
            17 -> SettingsViewModel()
            18 -> CountdownViewModel()
            19 -> FlowViewModel()
            20 -> (arg as R1.B).e(R1.w.e, Unit)
            21 -> FollowViewModel()
            22 -> UnfollowViewModel()
            23 -> {
                val builder = arg as lc.a
                // Registers five names, each paired with its own FallbackSupplier kind, numbered 4
                // to 8 in order.
                builder.a("JsonPrimitive", oc.q(FallbackSupplier(4)))
                builder.a("JsonNull", oc.q(FallbackSupplier(5)))
                builder.a("JsonLiteral", oc.q(FallbackSupplier(6)))
                builder.a("JsonObject", oc.q(FallbackSupplier(7)))
                builder.a("JsonArray", oc.q(FallbackSupplier(8)))
            }
            24 -> {
                // Formats one object entry as quoted key, colon and value
                val entry = arg as Map.Entry<*, *>
                StringBuilder().apply {
                    pc.E.a(this, entry.key as String)
                    append(':')
                    // A null value is appended as the text null, so an entry whose value is null
                    // gives the formatted key, a colon, then null.
                    append(entry.value as oc.n?)
                }.toString()
            }
            25 -> ManagerViewModel()
            26 -> FounderViewModel()
            27 -> {
                // A null arg is accepted and stored as null, unlike the non-null casts in the
                // other branches.
                DebugFlags.enabled = arg as Boolean?
            }
            28 -> AdminViewModel()
            else -> Unit
        }
    }
}
