/*
 * Composes the recommendation screen from a RecommendViewModel taken from the current
 * ViewModelStoreOwner, reading its items, list options, refresh flag and errors as state.
 * pullRefreshState is built from the refresh flag and a remembered ViewModelAction. StateCollector
 * forwards list-state values to the view model, and ItemsCollector forwards later item changes to
 * the list state. Inside a box node it sets up the snackbar effect only when there are errors and
 * no items, then places the f3_2 list content and a top-center indicator. Each remembered object
 * is created only when its slot is empty or, where it has keys, when one of them changes.
 */
package app.recommend

import H1.V_2
import K1.L_2
import M0.e4_2
import M0.f3_2
import Oc.G_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import Q0.o0_2
import Q0.u0_2
import app.Snackbars
import components.ScreenEffects
import h0.F0_2
import h0.t_2
import h1.r_2
import app.lazy.layout.x_2
import navigation.NavigationLocals
import navigation.Navigator
import resources.RecommendStrings
import screen.ComposableRestart

/**
 * A top-level val is built once, when the file's values are initialized; RecommendSlotLambda
 * passes it to r4_2.y.
 */
@JvmField
val emotionLambda: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(28), false, -2081689539)

@JvmField
val secondaryLambda: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(29), false, 1003642812)

@Suppress("UNCHECKED_CAST")
fun RecommendContent(connection: e4_2, modifier: r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(161218429)
    // The flags get 4 if j reports that connection changed and 2 otherwise, and 0x30 is always
    // set. With changed = 0 and a change, dirty = 0x34 and dirty and 0x13 = 0x10, so V gets true;
    // without a change, 0x32 gives 0x12 = 18, so V gets false.
    val dirty = changed or (if (composerImpl.j(connection)) 4 else 2) or 0x30
    val usedModifier: r_2
    if (composerImpl.V(dirty and 1, (dirty and 0x13) != 18)) {
        val listState: x_2 = j0.z_2.a(composerImpl)
        var parameters = composerImpl.S()
        val empty = Q0.j_2.a
        // The object is created only while the slot still holds the empty marker Q0.j_2.a. It is
        // stored with o0, so later compositions hand the same object to the view model factory.
        if (parameters === empty) {
            parameters = k0.u_2(1)
            composerImpl.o0(parameters)
        }
        val owner: androidx.lifecycle.i0_2 = b3.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Default extras come from owner.c() only when the owner is an androidx.lifecycle.k; any
        // other owner gets a3.a_2.b.
        val viewModel = Bb.a_2.D(
            RecommendViewModel::class,
            owner,
            null,
            o3.n_2.c(RecommendViewModel::class.java, C4.C_2(5), parameters as (Any?) -> Any?),
            if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b,
            composerImpl,
        ) as RecommendViewModel
        val items: a0_2 = Q0.q_2.m(viewModel.items, composerImpl)
        val listOptions: a0_2 = Q0.q_2.m(viewModel.listOptions, composerImpl)
        val navigator = composerImpl.a(NavigationLocals.navigator) as Navigator?
        val refreshing: a0_2 = Q0.q_2.m(viewModel.isRefreshing, composerImpl)
        val isRefreshing = refreshing.value as Boolean
        val viewModelChanged = composerImpl.j(viewModel)
        var onRefresh = composerImpl.S()
        // The action is rebuilt only when j reports a different view model or the slot is empty.
        // Otherwise the ViewModelAction stored earlier is reused.
        if (viewModelChanged || onRefresh === empty) {
            onRefresh = ViewModelAction(viewModel, 0)
            composerImpl.o0(onRefresh)
        }
        val pullRefreshState: K0.m_2 = W9.k.F(isRefreshing, onRefresh as () -> Unit, composerImpl, 0)
        val itemCount: Int = (items.value as List<*>).size
        val refreshingKey = refreshing.value as Boolean
        // Non-short-circuit or is used, so every h and j check runs on each pass even after one
        // has already reported a change. The same holds for the other key checks below.
        val scrollKeysChanged = composerImpl.h(listState) or composerImpl.j(viewModel)
        var scrollEffect = composerImpl.S()
        if (scrollKeysChanged || scrollEffect === empty) {
            scrollEffect = StateCollector(listState, viewModel)
            composerImpl.o0(scrollEffect)
        }
        Q0.q_2.g(listState, itemCount, refreshingKey, scrollEffect as suspend Mb.B_2.() -> Unit, composerImpl)
        val itemsKeysChanged = composerImpl.h(items) or composerImpl.h(listState)
        var itemsEffect = composerImpl.S()
        if (itemsKeysChanged || itemsEffect === empty) {
            itemsEffect = ItemsCollector(items, listState)
            composerImpl.o0(itemsEffect)
        }
        Q0.q_2.f(composerImpl, listState, itemsEffect as suspend Mb.B_2.() -> Unit)
        ScreenEffects.ObserveViewModel(viewModel, composerImpl, 0)
        val fillMaxSize: h0.H_2 = F0_2.c
        val boxModifier = L_2.v(Uc.j_2.B(fillMaxSize, pullRefreshState, true), "Recommend")
        // Inlined box layout node setup.
        val measurePolicy: V_2 = h0.q_2.d(h1.c_2.g, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap: o0_2 = composerImpl.m()
        val materializedModifier = h1.a_2.c(composerImpl, boxModifier)
        val nodeFactory: J1.f_2 = J1.g.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
        Q0.q_2.J(composerImpl, localMap, J1.g.e)
        Q0.q_2.J(composerImpl, compositeKeyHash, J1.g.g)
        Q0.q_2.F(composerImpl, J1.g.h)
        Q0.q_2.J(composerImpl, materializedModifier, J1.g.d)
        val errors: Z0_2 = Q0.q_2.m(viewModel.errors, composerImpl)
        val noErrors = (errors.value as List<*>).isEmpty()
        val hasErrors = !noErrors
        val message = androidx.datastore.preferences.protobuf.i0_2.x(RecommendStrings.snackbarMessage.value as G_2, composerImpl)
        val actionLabel = androidx.datastore.preferences.protobuf.i0_2.x(RecommendStrings.snackbarAction.value as G_2, composerImpl)
        // Errors are only reported through the snackbar when there is no content to show.
        if (!noErrors && (items.value as List<*>).isEmpty()) {
            // Each branch passes its own integer to e0 and then calls q(false). Both paths
            // therefore make the same pair of calls, whether or not the snackbar effect is set up.
            composerImpl.e0(-1727035478)
            val hostState: A5.a_2 = Snackbars.hostState
            val errorList = errors.value as List<*>
            val snackbarKeysChanged = composerImpl.h(message) or composerImpl.h(actionLabel) or composerImpl.j(viewModel)
            var snackbarEffect = composerImpl.S()
            if (snackbarKeysChanged || snackbarEffect === empty) {
                snackbarEffect = ShareSettingsEffect(message, actionLabel, viewModel)
                composerImpl.o0(snackbarEffect)
            }
            Q0.q_2.h(hostState, errorList, snackbarEffect as suspend Mb.B_2.() -> Unit, composerImpl)
            composerImpl.q(false)
        } else {
            composerImpl.e0(-1726400257)
            composerImpl.q(false)
        }
        val listModifier = C1.g.a(fillMaxSize, connection, null)
        // A change in any of these seven inputs rebuilds the f3_2 content, which captures the same
        // seven values.
        val contentKeysChanged = composerImpl.i(hasErrors) or composerImpl.h(items) or composerImpl.h(message) or
            composerImpl.h(refreshing) or composerImpl.j(viewModel) or composerImpl.h(navigator) or composerImpl.h(listOptions)
        var listContent = composerImpl.S()
        if (contentKeysChanged || listContent === empty) {
            listContent = f3_2(hasErrors, items, message, refreshing, viewModel, navigator, listOptions)
            composerImpl.o0(listContent)
        }
        W9.k.a(listModifier, listState, null, false, null, null, null, false, null, listContent as (Any?) -> Unit, composerImpl, 0, 508)
        val showIndicator = refreshing.value as Boolean
        val topCenter: h1.j_2 = h1.c_2.b
        val boxScope: t_2 = t_2.a
        // When the body runs, the passed modifier is not applied; h1.o_2.a is used for the
        // indicator and is also what ComposableRestart receives.
        usedModifier = h1.o_2.a
        K0.g.b(showIndicator, pullRefreshState, boxScope.align(usedModifier, topCenter), 0L, 0L, composerImpl, 64)
        composerImpl.q(true)
    } else {
        composerImpl.Y()
        usedModifier = modifier
    }
    // When u returns a scope, its d field gets a ComposableRestart built from the original changed
    // flags rather than dirty.
    val scope: u0_2? = composerImpl.u()
    if (scope != null) {
        scope.d = ComposableRestart(connection, usedModifier, changed, 14)
    }
}
