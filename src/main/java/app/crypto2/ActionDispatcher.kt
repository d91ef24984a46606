/*
 * Implements a single-argument function that switches on kind: each branch casts payload and the
 * argument to the types that kind expects and then acts on them. Branches update view-model UI
 * state flows, build a CryptoSession, resolve a navigation back-stack entry, fill a lazy list,
 * draw a Drawable, install a Ktor plugin, close handles or compare keys. Callers must pair each
 * kind with matching payload and argument types, or the casts throw ClassCastException. Any kind
 * not listed, including negative values and values above 17, falls through to closing a
 * StreamHandle.
 */
package app.crypto2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import app.account.screen.BalanceViewState
import app.account.screen.BindAlipayViewState
import app.account.screen.CounterViewModel
import app.account.screen.DelayedViewModel
import app.common.StateHolder
import app.content.ContentLambda
import app.dashboard.ByCountComparator
import app.dashboard.CounterFactory
import app.dashboard.ItemsInitialState
import app.dashboard.ItemsViewModel
import app.dashboard.WalletScreens
import app.entity.UserEntity
import app.entity.VersionDistribution
import app.holder.ViewHolderLike
import app.host.HostState
import app.host.ItemKey
import app.host.ViewKey
import app.layout.MeasureInput
import app.listitem.ListItemLambda
import app.model.ObjectStringPair
import app.resource.ResourceHandle
import app.session.SessionHandler
import app.state2.UserEntityState
import app.state2.UserWorksViewModel
import app.stream.StreamHandle
import app.async.ComposeLambda
import app.ui5.IndexKeyLambda
import app.ui5.IndexedLambda
import app.version.VersionHolder
import app.version.VersionState
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.update

/**
 * Single-argument callback whose behaviour is selected by [kind]; [payload] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Accepts a third argument for callers that supply one; only kind and payload are kept.
     */
    constructor(kind: Int, payload: Any?, extra: Any?) : this(kind, payload)

    /**
     * Side-effect branches return Unit, kinds 10 and 11 return a Boolean, and kinds 0, 1 and 14
     * return an object or null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val h = payload as ActionHolder
            // Pairs the holder's state with the key passed in, so the session's CipherCache
            // instances share that state's cache.
            CryptoSession(h.state, p1 as SecretKey)
        }
        1 -> {
            val navigator = payload as Navigator<NavDestination>
            val entry = p1 as NavBackStackEntry
            val destination = entry.destination
            // Returns null when the entry has no destination or c returns null, the same entry
            // when c returns the destination itself, and otherwise a new back-stack entry for the
            // result with its default arguments added.
            if (destination != null) {
                entry.y.a()
                val target = navigator.c(destination)
                when (target) {
                    null -> null
                    destination -> entry
                    else -> navigator.state.createBackStackEntry(target, target.addInDefaultArgs(entry.y.a()))
                }
            } else {
                null
            }
        }
        2 -> {
            val item = payload as VersionHolder
            val pair = p1 as ObjectStringPair
            // The whole state is replaced by one built from the pair's first element, so nothing
            // from the previous state survives.
            item.uiState.update { VersionState(pair.first as List<Nothing>) }
            Unit
        }
        3 -> {
            val distribution = payload as VersionDistribution
            val scope = p1 as LazyListScope
            // Emits two fixed items, one item per child serializer, two more fixed items, one item
            // per visit and a final content item; an empty list leaves only the fixed items around
            // it.
            scope.item(content = WalletScreens.walletLambdaC)
            scope.item(content = WalletScreens.walletLambdaD)
            val serializers = distribution.childSerializers
            scope.items(
                serializers.size,
                IndexedLambda(15, ComposeLambda(13), serializers),
                IndexKeyLambda(serializers, 10),
                a1.d_2(ListItemLambda(serializers, 13), true, 802480018)
            )
            scope.item(content = WalletScreens.walletLambdaE)
            scope.item(content = WalletScreens.walletLambdaF)
            val visits = distribution.totalVisits
            scope.items(
                visits.size,
                IndexedLambda(16, ComposeLambda(14), visits),
                IndexKeyLambda(visits, 11),
                a1.d_2(ListItemLambda(visits, 14), true, 802480018)
            )
            scope.item(content = a1.d_2(ContentLambda(20, distribution), true, -1130986578))
            Unit
        }
        4 -> {
            val n = payload as ItemsViewModel
            val item = p1 as ObjectStringPair
            n.uiState.update {
                // A null list stays null rather than becoming empty; a non-null list is sorted
                // with ByCountComparator before it is stored.
                val items = item.first as List<Nothing>?
                ItemsInitialState(items?.sortedWith(ByCountComparator()))
            }
            Unit
        }
        5 -> {
            val to = payload as Drawable
            val scope = p1 as DrawScope
            val canvas = scope.drawContext.canvas
            // Bounds are reset to the scope size on each call and truncated toward zero, so a
            // 100.7 by 50.2 area draws at 100 by 50.
            to.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            to.draw(canvas.nativeCanvas)
            Unit
        }
        6 -> {
            val plugin = payload as HttpClientPlugin<Any, Any>
            val scope = p1 as HttpClient
            // Creates the installed-plugins map on first use; the non-null assertion below throws
            // NullPointerException when no configuration is registered under this plugin key.
            val attributes = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, CounterFactory(29))
            val config = scope.config.pluginConfigurations[plugin.key]!!
            val pluginData = plugin.prepare(config as (Any) -> Unit)
            plugin.install(pluginData, scope)
            // The prepared data is recorded only after install returns, so a plugin whose install
            // throws is not listed.
            attributes.put(plugin.key, pluginData)
            Unit
        }
        7 -> {
            val n = payload as ResourceHandle
            n.close()
            Unit
        }
        8 -> {
            val node = payload as w0.d_2
            val builder = p1 as s0.a_2
            node.c.invoke(builder, node.currentValueOf(AndroidCompositionLocals_androidKt.b))
            Unit
        }
        9 -> {
            val n = payload as s0.a_2
            (p1 as Function1<s0.a_2, Any?>).invoke(n)
            Unit
        }
        10 -> {
            val n = payload as ActionDispatcher
            val callback = p1 as TraversableNode
            if (callback !is w0.b_2) {
                throw IllegalStateException(
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                )
            }
            n.invoke(callback.a)
            true
        }
        11 -> {
            val g = payload as ViewKey
            val k = p1 as ItemKey
            // Compares by reference, so a distinct but equal ViewKey gives false.
            k.target === g
        }
        12 -> {
            val state = payload as StateHolder
            (state.cache as Pb.x0_2).d(null)
            Unit
        }
        13 -> {
            val re = payload as HostState
            re.finish(null)
            Unit
        }
        14 -> {
            val s = payload as SessionHandler
            p1 as MeasureInput
            // Builds a new ViewHolderLike from 20 and the session on every call; the argument only
            // passes through the type check.
            ViewHolderLike(20, s)
        }
        15 -> {
            val m = payload as CounterViewModel
            val s = p1 as List<Nothing>
            // Keeps the current balance and replaces only the list.
            m.uiState.update { BalanceViewState(it.balance, s) }
            Unit
        }
        16 -> {
            val s = payload as DelayedViewModel
            val list = p1 as List<Nothing>
            s.uiState.update { BindAlipayViewState(list) }
            Unit
        }
        17 -> {
            val sv = payload as UserWorksViewModel
            val file = p1 as ObjectStringPair
            // If the pair's first element is not a UserEntity, the cast inside update throws and
            // the state is left unchanged.
            sv.uiState.update { UserEntityState(file.first as UserEntity) }
            Unit
        }
        else -> {
            // Reached for every kind outside 0 to 17, so an unexpected kind closes the handle or
            // fails the cast.
            val n = payload as StreamHandle
            n.close()
            Unit
        }
    }
}
