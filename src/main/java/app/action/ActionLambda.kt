/*
 * Packs one of five deferred UI actions into a no-argument function. Each constructor stores its
 * arguments in the five untyped slots and fixes kind, and invoke later casts the slots back
 * according to kind. Kinds 0, 1 and 3 have their own constructors, while the general constructor
 * takes kind from its caller, which is how kind 2 and the fallback branch are reached. Nothing
 * runs at construction, and a slot holding the wrong type for its kind fails with a
 * ClassCastException only when invoke runs.
 */
package app.action

import H7.q_2
import K1.j0_2
import K1.j_2
import Mb.B_2
import Mb.E_2
import Q0.a0_2
import U1.g
import android.content.Context
import app.config.AppSettings
import app.entity.Comment
import app.entity.ComparableEntity
import app.jobs.FallbackJob
import app.media.AvatarState
import app.navigation.AppNavigation
import app.notifications.CallbackAdapter
import app.ui3.CoilImageLoader
import app.ui3.ImageLoader2
import app.ui3.ProfileComposables
import app.profile.ProfileFlows
import app.reward.RewardStateUpdater
import app.state.StateSetter
import app.comment.audio.PrefetchUrlJob
import f1.o_2
import app.nav.z_2

class ActionLambda : () -> Unit {
    val kind: Int
    /**
     * Each slot means something different for each kind; the casts at the top of each branch in
     * invoke show how it is read.
     */
    val context: Any?
    val scope: Any?
    val data: Any?
    val callback: Any?
    val extra: Any?

    constructor(scope: B_2, context: Context, items: o_2, holder: ErrorStateHolder, text: String) {
        kind = 0
        this.scope = scope
        this.context = context
        data = items
        callback = holder
        extra = text
    }

    constructor(scope: B_2, context: Context, text: String, firstCallback: (Any?) -> Unit, secondCallback: (Any?) -> Unit, thirdCallback: (Any?) -> Unit) {
        kind = 1
        this.context = context
        data = firstCallback
        callback = secondCallback
        extra = thirdCallback
        this.scope = scope
    }

    /**
     * Here the caller chooses the branch. Kind 2 expects a j0_2 context and Comment data, and any
     * value other than 0 to 3 reaches the comparison branch with a nullable ComparableEntity
     * context.
     */
    constructor(context: Any?, data: Any?, callback: (Any?) -> Unit, scope: B_2, text: String, kind: Int) {
        this.kind = kind
        this.context = context
        this.data = data
        this.callback = callback
        this.scope = scope
        extra = text
    }

    /**
     * The navigation controller is kept in the scope slot, which kind 3 casts back to z_2.
     */
    constructor(navController: z_2, context: Context, firstState: a0_2, secondState: a0_2, thirdState: a0_2, scope: B_2) {
        kind = 3
        this.scope = navController
        this.context = context
        data = firstState
        callback = secondState
        extra = thirdState
    }

    override fun invoke() {
        // The kind decides how the captured values are interpreted
        when (kind) {
            0 -> {
                val launchScope = scope as B_2
                val appContext = context as Context
                val items = data as o_2
                val holder = callback as ErrorStateHolder
                val text = extra as String
                // With no signed-in account, the text goes to StoreTextCoroutine through E_2.A
                // instead of starting the profile flow.
                if (AppSettings.currentAccount() == null) {
                    E_2.A(launchScope, null, null, StoreTextCoroutine(text, null), 3)
                } else {
                    // The adapter binds holder.setError, so errors from the flow are recorded in
                    // the holder.
                    ProfileFlows.startWithItems(appContext, items, CallbackAdapter(1, holder, ErrorStateHolder::class.java, "setError", "setError(Ljava/lang/String;)V", 0, 5))
                }
            }
            1 -> {
                val appContext = context as Context
                val firstCallback = data as (Any?) -> Unit
                val secondCallback = callback as (Any?) -> Unit
                val thirdCallback = extra as (Any?) -> Unit
                ProfileFlows.startWithCallbacks(scope as B_2, appContext, null, firstCallback, secondCallback, thirdCallback)
            }
            2 -> {
                val manager = context as j0_2
                val comment = data as Comment
                val onToggle = callback as (Any?) -> Unit
                val launchScope = scope as B_2
                val text = extra as String
                val annotated = g(comment.content)
                (manager as j_2).c(annotated)
                // The toggle gets false only after the comment content has been passed to the
                // manager, and only then is PrefetchUrlJob handed to E_2.A.
                onToggle.invoke(false)
                E_2.A(launchScope, null, null, { PrefetchUrlJob(text).run() }, 3)
            }
            3 -> {
                val navController = scope as z_2
                val appContext = context as Context
                val firstState = data as a0_2
                val secondState = callback as a0_2
                val thirdState = extra as a0_2
                // With no current profile, the user is sent to navigation instead of the avatar
                // picker.
                if (AppSettings.currentProfile() == null) {
                    AppNavigation.navigate(null, 15, navController, null, 6)
                } else {
                    val stateSetter = StateSetter(firstState, 20)
                    val updater = RewardStateUpdater(secondState, thirdState, 8)
                    // This throws if the context does not resolve to an activity, because of the
                    // non-null assertion.
                    val activity = ProfileComposables.findActivity(appContext)!!
                    val selector = q_2(activity)
                    val model = A5.a_2(selector, 1)
                    val engine = CoilImageLoader()
                    val config = model.b as L7.a_2
                    // All config fields are set before model.x receives the AvatarState that
                    // carries both state holders.
                    config.b0 = engine
                    model.I(1)
                    config.c0 = ImageLoader2(7)
                    config.T = true
                    config.h0 = ImageLoader2.glideLoader
                    config.g0 = ImageLoader2.cropLauncher
                    model.x(AvatarState(updater, appContext, null, stateSetter, 10))
                }
            }
            else -> {
                val current = context as ComparableEntity?
                val reference = data as ComparableEntity
                val onResult = callback as (Any?) -> Unit
                val launchScope = scope as B_2
                val text = extra as String
                // A null current entity ends the action with no callback and no job. Otherwise, a
                // compareWith result of -1 calls onResult(true), while 0 or 1 hands FallbackJob
                // with the text to E_2.A.
                if (current != null) {
                    if (reference.compareWith(current) < 0) {
                        onResult.invoke(true)
                    } else {
                        E_2.A(launchScope, null, null, FallbackJob(text, null), 3)
                    }
                }
            }
        }
    }
}
