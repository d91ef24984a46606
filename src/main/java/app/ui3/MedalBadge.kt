/*
 * Composes a badge for an author's first award, or nothing when no award is found. The author's
 * author value goes through w5.b_2.o, only an AwardBadge result is used, and lb.l_2.n0 picks the
 * AwardItem from its awards. Tier and rank then choose the label and background colour for a box,
 * offset by medalInset, that holds one text. Both exit paths store a BadgeRestartLambda with the
 * same arguments on the scope from u(), tagged 1 on the early return and 2 at the end.
 */
package app.ui3

import M0.E6
import app.badges.BadgeRestartLambda
import app.entity.ContentUpdateEntity
import app.entity.AwardBadge
import app.entity.AwardItem
import kotlin.math.sqrt

/**
 * Medal badge shown for the first award of a content author.
 */
object MedalBadge {

    /**
     * Offset applied to the badge: (1 - 1/√2) × 12.
     */
    @JvmField
    val medalInset: Float = (1f - 1f / sqrt(2f)) * 12

    @JvmStatic
    fun drawMedal(author: ContentUpdateEntity?, modifier: h1.r_2, composer: Q0.k, changed: Int) {
        val composerImpl = composer as Q0.H_2
        composerImpl.f0(-2077165941)
        // Worked bits: with changed 0 and h true for both, dirty is 4 or 32 = 36, and 36 and 0x13
        // is 0, so the second V argument is true. With h false for both, dirty is 2 or 16 = 18,
        // which gives 18 and so false.
        val dirty = (if (composerImpl.h(author)) 4 else 2) or changed or (if (composerImpl.h(modifier)) 32 else 16)
        if (composerImpl.V(dirty and 1, (dirty and 0x13) != 18)) {
            val achievement = author?.author?.let { w5.b_2.o(it) }
            val badge = achievement as? AwardBadge
            val award = badge?.awards?.let { lb.l_2.n0(it) as AwardItem? }
            if (award == null) {
                val scope = composerImpl.u()
                if (scope != null) {
                    scope.d = BadgeRestartLambda(author, modifier, changed, 1)
                }
                return
            }
            val rank = award.rank
            // A late_bloomer tier takes precedence over rank for both label and colour; ranks
            // outside 1 to 3 get a null label and the last colour.
            val isLateBloomer = award.tier == "late_bloomer"
            val label: String? = when {
                isLateBloomer -> "\uD83C\uDF96\uFE0F"
                rank == 1 -> "\uD83E\uDD47"
                rank == 2 -> "\uD83E\uDD48"
                rank == 3 -> "\uD83E\uDD49"
                else -> null
            }
            val bgColor = when {
                isLateBloomer -> p1.F_2.d(0xCC9C27B0L)
                rank == 1 -> p1.F_2.d(0xCCFFD700L) // gold
                rank == 2 -> p1.F_2.d(0xCCC0C0C0L) // silver
                rank == 3 -> p1.F_2.d(0xCCCD7F32L) // bronze
                else -> p1.F_2.d(0xCC666666L)
            }
            // medalInset is about (1 − 0.7071) × 12 ≈ 3.51, and it is passed as +inset and −inset
            // to h0.b_2.u.
            val inset = medalInset
            val badgeModifier = Z.z_2.f(
                m1.g.b(h0.F0_2.n(h0.b_2.u(modifier, inset, -inset), 24f), p0.g.a),
                bgColor,
                p1.F_2.b,
            )
            val measurePolicy = h0.q_2.d(h1.c_2.g, false)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composerImpl, badgeModifier)
            val factory = J1.g.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.r0()
            }
            Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
            Q0.q_2.J(composerImpl, localMap, J1.g.e)
            Q0.q_2.J(composerImpl, keyHash, J1.g.g)
            Q0.q_2.F(composerImpl, J1.g.h)
            Q0.q_2.J(composerImpl, materialized, J1.g.d)
            // Without an emoji label the rank number is shown, so rank 7 displays "7".
            E6.b(
                label ?: rank.toString(), null, 0L, o5.b_2.r(14), null, null, 0L, null, 0L, 0, false, 1, 0,
                null, null, composerImpl, 24576, 24576, 245742,
            )
            composerImpl.q(true)
        } else {
            composerImpl.Y()
        }
        val scope = composerImpl.u() ?: return
        scope.d = BadgeRestartLambda(author, modifier, changed, 2)
    }
}
