/*
 * Bundles many single-argument lambdas in one class. Their bodies cover grid and list item spans
 * and keys, rebuilding list and grid positions from saved lists, creating view models, finding
 * serializers for a class, installing auth hooks on a client plugin and rebuilding a web page
 * state from a saved map.
 */
package app.ui5

import android.os.Bundle
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

// Lambdas shared by the screen composables; kind selects which body runs.
class ScreenLambda : (Any?) -> Any? {
    val kind: Int

    /**
     * Only this constructor takes kind from its argument; the other two fix kind at 18 and 24 and
     * ignore what they are given.
     */
    constructor(id: Int) { this.kind = id }
    constructor(id: Int, context: lazycolumn.ListContext) { this.kind = 18 }
    constructor(value: Long) { this.kind = 24 }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // grid item span from the scope's max span
            7, 8, 9 -> lazygrid.ItemSpan(spans.SpanPacking.pack(lazygrid.SpanScope.maxSpan))

            // item key
            0, 3, 10 -> (p1 as entity.feed.FeedItem).entry.id

            16 -> null

            // Rebuilds a list position from a saved two-number list; [4, 120] gives
            // ListPosition(4, 120). A list with fewer than two entries throws.
            17 -> {
                val l = p1 as List<*>
                lazycolumn.ListPosition((l[0] as Number).toInt(), (l[1] as Number).toInt())
            }

            // Same for the grid; entries that are not Numbers make the cast throw.
            28 -> {
                val l = p1 as List<*>
                lazygrid.GridState((l[0] as Number).toInt(), (l[1] as Number).toInt())
            }

            2 -> {
                val scope = p1 as lazycolumn.ListScope
                lazycolumn.ListScope.item(scope, null, ScreenSingletons.headerItem, 3)
                Unit
            }

            19, 18, 22, 13, 14 -> Unit

            11 -> detail.DetailViewModel()

            12 -> p1 as Int

            // Finds a serializer for the class, falls back to a polymorphic one when the class
            // allows it, and wraps the result as nullable; gives null when neither exists.
            27 -> {
                val item = p1 as KClass<*>
                val serializer = lookup.SerializerLookup.find(item)
                    ?: if (platform.ClassInfo.canBePolymorphic(item)) serialization.PolymorphicFallback(item) else null
                serializer?.let { builtins.NullableSerializers.nullable(it) }
            }

            // Same lookup as kind 27, but the result is not made nullable.
            26 -> {
                val type = p1 as KClass<*>
                lookup.SerializerLookup.find(type)
                    ?: if (platform.ClassInfo.canBePolymorphic(type)) serialization.PolymorphicFallback(type) else null
            }

            5 -> ActivityViewModel()

            // fixed grid item span of 3
            1, 4 -> lazygrid.ItemSpan(spans.SpanPacking.pack(3))

            6 -> (p1 as page.PageEntry).key

            25 -> (p1 as info.InfoPage).key()

            23 -> (p1 as info.InfoPage)::class

            // installs the auth handlers on the client plugin
            15 -> {
                // Copies the providers into the client attributes, then shares one guard and one
                // versioned attribute key between the request and response hooks.
                val builder = p1 as plugin.PluginBuilder
                val providerList = coll.Lists.toList((builder.config as io.ktor.client.plugins.auth.c_2).a)
                builder.client.attributes.put(io.ktor.client.plugins.auth.j_2.d, providerList)
                val guard = sync.Guard()
                val mapClass = Map::class
                // If typeOf throws, the descriptor is built with a null type.
                val kType = try {
                    typeOf<MutableMap<providers.Provider, Int>>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo = typeinfo.TypeDescriptor(mapClass, kType)
                val versionKey = attributes.Key("ProviderVersionAttributeKey", typeInfo)
                val requestHandler = io.ktor.client.plugins.auth.f_2(providerList, guard, versionKey, null)
                builder.on(plugin.Hooks.request, requestHandler)
                builder.on(plugin.Hooks.response, io.ktor.client.plugins.auth.g(builder, providerList, guard, versionKey, null))
                Unit
            }

            // restores the page state from its saved map
            21 -> {
                // Posts a restore action first, then fills a fresh page state; a missing title or
                // timestamp sets null, and a missing bundle leaves the default.
                val result = p1 as Map<String, *>
                val zero = 0
                bus.Dispatcher.main.dispatch(web.RestoreAction(0, result))
                val scrollPosition2 = result.get("scrollOffset") as Pair<*, *>? ?: Pair(zero, zero)
                val bundle = result.get("bundle") as Bundle?
                val pageState = web.WebPageState(web.PageConfig.standard)
                val pageTitle2 = result.get("pagetitle") as String?
                pageState.pageTitle.setValue(pageTitle2)
                val fullTimestamp2 = result.get("lastloaded") as String?
                pageState.lastLoaded.setValue(fullTimestamp2)
                if (bundle != null) pageState.bundle = bundle
                if (scrollPosition2.first == zero) {
                    scrollPosition2.second == zero
                }
                pageState
            }
            20 -> anim.Disposer(2)
            24 -> info.InfoViewModel()
            else -> {
                val saver = lazygrid.GridStates.saver
                coll.NoItems.instance
            }
        }
    }
}
