/*
 * Shows the detail screen for one reward given its id, kind and count, in one of two modes fixed
 * by the constructor. The three-argument constructor sets mode 0: invoke builds or reuses a
 * RewardDetailInitializer for those values, gets a RewardDetailViewModel under an id-based key,
 * and hands Q0.q_2.m of its state to ComposeNodeKeys.screen inside a RewardScreenLambda of kind 1.
 * The four-argument constructor sets mode 1, where invoke only forwards the three values to
 * RewardDetailComposables.fetch.
 */
package app.reward

import K1.L_2
import Q0.H_2
import app.common.ComposeNodeKeys
import app.factory.RewardDetailInitializer

class RewardDetailLambda : Function2<Q0.k, Int, Unit> {
    val mode: Int
    val rewardId: Long
    val rewardKind: Short
    val rewardCount: Long

    constructor(changed: Int, rewardId: Long, rewardCount: Long, rewardKind: Short) {
        mode = 1
        this.rewardId = rewardId
        this.rewardKind = rewardKind
        this.rewardCount = rewardCount
    }

    override fun invoke(composer: Q0.k, changed: Int) {
        when (mode) {
            0 -> {
                var kindChanged = false
                // The body runs only when the low two bits of changed are not exactly 2 and
                // composerImpl.V then returns true; for example changed = 2 gives shouldRun false,
                // while changed = 3 or 0 gives true.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    val id = rewardId
                    // Each reward id gets its own key, e.g. id 42 yields
                    // reward_detail_view_model_42; the kind and count are not part of it.
                    val key = "reward_detail_view_model_$id"
                    val idChanged = composerImpl.g(id)
                    val previousKind = composerImpl.K()
                    val kind = rewardKind
                    if (previousKind !is Short || kind != previousKind) {
                        composerImpl.p0(kind)
                        kindChanged = true
                    }
                    val count = rewardCount
                    // Kotlin's Boolean or evaluates both sides, so g(count) is called on every
                    // pass even when the id or kind already changed.
                    val keysChanged = idChanged or kindChanged or composerImpl.g(count)
                    var initializer = composerImpl.S()
                    // A new initializer replaces the stored one whenever any of the three values
                    // changed or S() returned Q0.j_2.a, and o0 keeps it for later passes.
                    if (keysChanged || initializer == Q0.j_2.a) {
                        val created = RewardDetailInitializer(id, kind, count)
                        composerImpl.o0(created)
                        initializer = created
                    }
                    val currentOwner = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val viewModel = Bb.a_2.D(
                        RewardDetailViewModel::class,
                        currentOwner,
                        key,
                        o3.n_2.c(
                            RewardDetailViewModel::class.java,
                            C4.C_2(5),
                            initializer as Function1<Any?, Any?>,
                        ),
                        if (currentOwner is androidx.lifecycle.k) currentOwner.c() else a3.a_2.b,
                        composer,
                    ) as RewardDetailViewModel
                    val state = Q0.q_2.m(viewModel.state, composer)
                    ComposeNodeKeys.screen(
                        viewModel,
                        L_2.v(h1.o_2.a, "RewardDetailScreen"),
                        RewardDetailComposables.topBarContent,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        a1.i_2.d(235488277, RewardScreenLambda(state, 1), composer),
                        composer,
                        805306800,
                        504,
                    )
                } else {
                    composerImpl.Y()
                }
            }

            else -> {
                val flags = Q0.q_2.M(1)
                RewardDetailComposables.fetch(
                    rewardId,
                    rewardKind,
                    rewardCount,
                    composer,
                    flags,
                )
            }
        }
    }

    constructor(rewardId: Long, rewardKind: Short, rewardCount: Long) {
        mode = 0
        this.rewardId = rewardId
        this.rewardKind = rewardKind
        this.rewardCount = rewardCount
    }
}
