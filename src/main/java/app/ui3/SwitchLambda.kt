/*
 * Packs many small callbacks into one no-argument function object. The `kind` value selects a
 * branch of `invoke`, and each branch casts the two captured values, `target` and `extra`, to the
 * types it needs. Some branches perform a side effect and return Unit, such as navigating,
 * dismissing dialogs, debouncing clicks, cancelling jobs or unregistering callbacks. Others
 * compute and return a value, such as a URL path, a log string, a dispatcher, a descriptor or an
 * item provider. The two secondary constructors fix the kind and the argument order for the
 * dispatcher and debounced-click cases.
 */
package app.ui3

import activity.ActivityDetailState
import app.ui5.ActivityDetailViewModel

import android.net.ConnectivityManager
import android.os.Bundle

import browser.Builders
import browser.WebViewHolder
import browser.WebViewState

import classes.SelectionHandler

import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder
import coil3.network.DeDupeConcurrentRequestStrategy

import common.DetailRoute
import common.NetworkWatcher
import common.Session

import dates.Day

import descriptors.Descriptor
import descriptors.DescriptorKinds

import detail.DetailViewModel

import dispatchers.MainDispatcherProvider
import dispatchers.MissingMainDispatcher

import drawing.LocalConsumerNode
import drawing.ShapeNode

import events.EventQueue

import feed.NavEntry

import grids.GridContent
import grids.GridItemProvider
import grids.GridState

import java.util.ArrayList

import keys.KeyIndexMap

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory

import layout.DrawScopeImpl
import layout.readLocal

import lazylayout.NearestRange
import lazylayout.SaveableHolder

import lists.ListContent
import lists.ListItemProvider
import lists.ListState

import mapping.Converters

import model.ClassInfo
import model.ListItem

import navigation.Controller

import parsing.NumberSpec

import platform.CompositionLocals

import probes.ProbeTask

import ranges.IndexRange

import app.crop.StateHolder
import saving.StateRegistry

import screens.ControllerAction

import selection.ClassSelection

import serializers.ContextualCodec
import serializers.DescriptorBuilder

import slots.GroupLayout

import state.ComputedValue
import state.LongValue
import state.MutableValue
import state.RememberedHolder
import state.ValueHolder

import tasks.ConfirmJob

import timing.Clock

import tooling.SlotLocation
import tooling.TraceRequest
import tooling.TraceResult

import trace.TraceBuilder

import util.buildNavOptions

import web.Address

/**
 * Callers must pair each kind with the exact target and extra types its branch casts to. A
 * mismatch shows up as a ClassCastException only when invoke runs. Any kind above 28 or below 0
 * falls through to the class-selection branch.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : () -> Any? {

    /**
     * Uses kind 5, with the provider as target and the factory list as extra, so invoke builds the
     * main dispatcher from them.
     */
    constructor(
        provider: MainDispatcherProvider,
        factories: ArrayList<*>,
        factory: TestMainDispatcherFactory,
    ) : this(5, provider, factories)

    /**
     * Uses kind 1 and stores the timestamp holder as target and the action as extra, which is the
     * reverse of the parameter order.
     */
    constructor(action: () -> Any?, lastClick: LongValue) : this(1, lastClick, action)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A back press while zoomed in only resets the zoom. onBack runs only once scale
                // is at most 1.0, so a scale of exactly 1.0 navigates back.
                val zoom = target as ZoomState
                val onBack = extra as () -> Any?
                if (zoom.scale() > 1.0f) zoom.resetScale() else onBack()
                return Unit
            }
            1 -> {
                val action = extra as () -> Any?
                val lastClick = target as LongValue
                // The stored time advances only when the action runs, so the window is measured
                // from the last accepted tap. With taps at 1000, 1300 and 1600 ms, the action runs
                // at 1000 and 1600 only, because 1300 is 300 ms after 1000.
                val now = Clock.currentMillis()
                // Ignore repeated taps within 500 ms.
                if (now - lastClick.longValue >= 500L) {
                    lastClick.longValue = now
                    action()
                }
                return Unit
            }
            2 -> {
                val controller = target as Controller
                val item = extra as ListItem
                controller.navigateTo(DetailRoute(item.id))
                return Unit
            }
            3 -> {
                val segments = target as ArrayList<*>
                val address = extra as Address
                // Returns the path part of the address without query or fragment. It returns an
                // empty string when segments is empty or no slash follows the host.
                val url = address.urlString
                if (!segments.isEmpty()) {
                    val prefixLen = address.protocol.name.length + 3
                    val pathStart = url.indexOf('/', prefixLen)
                    if (pathStart != -1) {
                        // Whichever of '?' or '#' comes first ends the path; if neither is
                        // present, the path runs to the end of the string.
                        val pathEnd = url.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                        return if (pathEnd == -1) url.substring(pathStart) else url.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            4 -> {
                val queue = target as EventQueue
                queue.push(extra)
                return Unit
            }
            5 -> {
                val provider = target as MainDispatcherProvider
                val factories = extra as ArrayList<*>
                // Any failure while building the dispatcher is rethrown as IllegalStateException,
                // with the original as its cause.
                val dispatcher = try {
                    provider.create(factories)
                } catch (e: Throwable) {
                    throw IllegalStateException(
                        "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                        e
                    )
                }
                // A dispatcher whose immediate form is not the missing placeholder is returned as
                // is.
                if (dispatcher.immediate !is MissingMainDispatcher) {
                    return dispatcher
                }
                // The placeholder is sent a probe task only to capture the exception it raises,
                // which becomes the cause of the error thrown below. If dispatch does not throw,
                // the cause is null, and this path throws in both cases.
                val exceptionOrNull = try {
                    dispatcher.dispatch(dispatcher, ProbeTask(1))
                    null
                } catch (e: Throwable) {
                    e
                }
                throw IllegalStateException(
                    "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                    exceptionOrNull
                )
            }
            6 -> {
                val node = target as ShapeNode
                val scope = extra as DrawScopeImpl
                // Recomputes the outline from the node's shape for the current canvas size and
                // layout direction, and stores it on the node.
                node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                return Unit
            }
            // Passes the composition local's current value out through the shared reference, since
            // this branch itself returns Unit.
            7 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    readLocal(extra as LocalConsumerNode, CompositionLocals.key)
                return Unit
            }
            8 -> {
                val controller = target as Controller
                val route = (extra as NavEntry).route
                // The navigation options are built from a ControllerAction that wraps this same
                // controller and 0.
                val setup = ControllerAction(controller, 0)
                controller.navigateTo(route, buildNavOptions(setup))
                return Unit
            }
            9 -> {
                val scope = target as CoroutineScope
                val dialog = extra as DialogController
                // Confirmation runs in a new coroutine launched in the given scope, so this call
                // returns before it finishes.
                scope.launch(block = ConfirmJob(dialog, null))
                return Unit
            }
            10 -> {
                val dialog = target as DialogController
                val visible = extra as MutableValue<Boolean>
                // Confirms before hiding, so the confirm handler runs while the visible flag is
                // still true.
                dialog.confirm()
                visible.value = false
                return Unit
            }
            // Hands the option to the callback and discards whatever it returns.
            11 -> {
                (target as (OptionItem) -> Any?)(extra as OptionItem)
                return Unit
            }
            // Kinds 12 to 14 pass the two cast captures to a static helper on the named class and
            // return its result unchanged.
            12 -> return ComponentRegistry.Builder.d(target as Fetcher.Factory<*>, extra as KClass<*>)
            13 -> return AnimatedImageDecoder.a(target as AnimatedImageDecoder, extra as kotlin.jvm.internal.u_2)
            14 -> return DeDupeConcurrentRequestStrategy.a(target as DeDupeConcurrentRequestStrategy, extra as String)
            15 -> {
                val digitCount = target as kotlin.jvm.internal.w_2
                val spec = extra as NumberSpec
                // Only builds the error message text; nothing is thrown here.
                return "Only found ${digitCount.a} digits in a row, but need to parse ${spec.describe()}"
            }
            16 -> {
                val session = target as Session
                val model = extra as DetailViewModel
                Session.close(session)
                model.done.value = true
                return Unit
            }
            17 -> {
                val onResult = target as (Boolean) -> Any?
                val jobState = extra as MutableValue<*>
                // Reports true to the callback first, then cancels the job held in jobState if
                // there is one. A null value skips the cancel.
                onResult(true)
                val value = jobState.value as Job?
                if (value != null) {
                    value.cancel(null)
                }
                return Unit
            }
            18 -> {
                // Finds where `extra` sits in the composition's slot table and returns the path to
                // it plus the composition's trailing frames.
                val composition = (target as TraceRequest).composition
                val table = composition.slotTable
                val reader = table.openReader()
                var location: SlotLocation? = null
                // Look for the group whose node or slot holds the requested value.
                try {
                    var group = 0
                    search@ while (group < table.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            // A match is by identity, either on the value itself or on the value
                            // wrapped by a RememberedHolder. A group's node is checked before its
                            // slots, and the first match ends the whole scan.
                            if (node === extra || (node as? RememberedHolder)?.wrapped() === extra) {
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val slotStart = GroupLayout.slotStart(groups, group)
                        val next = group + 1
                        // The next group's slot start is read from the fifth entry of its five-int
                        // record in the groups array, and the last group uses slotsSize instead.
                        // So a group starting at slot 10, followed by one starting at 14, has 4
                        // slots.
                        val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.slot(group, slot)
                            if (value === extra || (value as? RememberedHolder)?.wrapped() === extra) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                var frames: List<Any?> = emptyList()
                if (location != null) {
                    // A fresh reader is opened because the search reader was closed in the finally
                    // block. If nothing matched, frames stay empty but the origin is still
                    // returned.
                    val pathReader = table.openReader()
                    val path = try {
                        TraceBuilder.pathTo(pathReader, location.group, location.slot)
                    } finally {
                        pathReader.close()
                    }
                    frames = path + composition.trailingFrames()
                }
                return TraceResult(frames, composition.origin)
            }
            19 -> {
                val day = target as Day
                // Counts the items already cached for the day, or 0 when no page is stored, for
                // the log line below.
                val list = (extra as ActivityDetailViewModel).uiState.value.pagesByDate[day] as List<*>?
                val cachedItems = if (list != null) list.size else 0
                return "[ActivityDetail] loadDatePage 跳过 (已有缓存) date=$day cachedItems=$cachedItems"
            }
            20 -> {
                val day = target as Day?
                val onDay = extra as (Day) -> Any?
                if (day != null) {
                    onDay(day)
                }
                return Unit
            }
            21 -> {
                val onSelect = target as (Any?) -> Any?
                val viewModel = extra as ActivityDetailViewModel
                // Clears the selection and every pending field before closing the detail view.
                onSelect(null)
                viewModel.pendingDay = null
                viewModel.pendingAnchor = null
                viewModel.pendingEntry = null
                viewModel.hasPending = false
                val uiState = viewModel.uiState
                // Retries the copy whenever another writer changed uiState between the read and
                // compareAndSet. Only detailOpen changes, and concurrent updates to other fields
                // are kept.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(detailOpen = false))) {
                        return Unit
                    }
                }
            }
            22 -> {
                val enabled = target as ValueHolder<*>
                val stateHolder = extra as MutableValue<*>
                // Returns true only when the enabled flag is set and the current state is not
                // loading.
                return if (!(enabled.value as Boolean)) {
                    false
                } else if ((stateHolder.value as ActivityDetailState).loading) {
                    false
                } else {
                    true
                }
            }
            23 -> {
                val webState = target as WebViewState
                val bundle = extra as Bundle
                val actualValue = webState.currentUrl.value as String?
                val title = webState.pageTitle.value as String?
                val holder = webState.webViewHolder.value as WebViewHolder?
                val scrollPosition = if (holder != null) {
                    val webView = holder.view
                    Pair(webView.scrollX, webView.scrollY)
                } else {
                    null
                }
                val stringBuilder = StringBuilder()
                val result = stringBuilder
                    .append("WebViewStateSaver Save: ")
                    .append(actualValue)
                    .append(", ")
                    .append(title)
                    .append(", ")
                    .append(scrollPosition)
                    .append(", ")
                    .append(bundle)
                    .toString()
                return result
            }
            24 -> {
                val name = target as String
                val codec = extra as ContextualCodec
                // Builds a descriptor of the primary kind named `name`, with no element
                // descriptors and a DescriptorBuilder wrapping the codec.
                return Builders.descriptor(name, DescriptorKinds.primary, arrayOf<Descriptor>(), DescriptorBuilder(codec, 0))
            }
            25 -> {
                val contentState = target as ComputedValue<*>
                val listState = extra as ListState
                val content = contentState.value as ListContent
                // The key map covers the nearest index range of the list's current scroll position
                // and is built against the current content.
                val keyMap = KeyIndexMap(listState.scrollPosition.nearestRange.value as IndexRange, content)
                return ListItemProvider(listState, content, keyMap)
            }
            26 -> {
                val registry = target as StateRegistry
                val holder = extra as StateHolder
                return SaveableHolder(registry, emptyMap(), holder)
            }
            27 -> {
                val contentState = target as ComputedValue<*>
                val gridState = extra as GridState
                val content = contentState.value as GridContent
                // Works like kind 25 but for grids, except that the range is read through the
                // NearestRange holder.
                val range = (gridState.scrollPosition.nearestRange as NearestRange).value as IndexRange
                val keyMap = KeyIndexMap(range, content)
                return GridItemProvider(gridState, content, keyMap)
            }
            28 -> {
                val connectivityManager = target as ConnectivityManager
                val networkCallback = extra as NetworkWatcher
                connectivityManager.unregisterNetworkCallback(networkCallback)
                return Unit
            }
            else -> {
                val handler = target as SelectionHandler
                val info = extra as ClassInfo
                // Any other kind wraps the class summary in a selection with empty lists and
                // passes it to the handler.
                val selection = ClassSelection(Converters.toSummary(info), emptyList(), emptyList())
                handler.select(selection)
                return Unit
            }
        }
    }
}
