/*
 * Routes one two-argument lambda to one of many bodies picked by arity, casting both arguments to
 * whatever that body needs. Most bodies take a Q0.k and an Int, make their call only when V
 * accepts the low bits of the Int, and call Y otherwise. A few bodies call a function with
 * Q0.q_2.M(1) without that check, some map a list of Contributor entries through
 * ContributorSavers.saver, two set an X-Request-ID value on a request, and others read a value out
 * of their second argument. Every arity outside 0..28, negative ones included, lands in the
 * back-button body at the end.
 */
package app.publish

import app.ui.actions.ActionButtons
import app.entity.Contributor
import pages.AppealPage
import app.activity.ReportScreens
import savers.ContributorSavers
import selection.Duration
import app.strings.StringResources2
import app.strings.StringResources4

/**
 * arity is fixed at construction, so each instance always runs the same branch; it is a selector,
 * not a count of parameters.
 */
class PublishLambdaDispatcher(val arity: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the selector is kept.
    constructor(ignored: Int, arity: Int) : this(arity)

    /**
     * Arguments are cast without checks, so a body given the wrong argument types fails at its
     * first cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = first as Q0.k
                // V receives the low bit of second and whether its two low bits differ from binary
                // 10: second = 3 gives (1, true), while second = 2 gives (0, false).
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    // Resource-backed text goes through i0_2.x together with composer first; these
                    // calls pass 0 in the slot where literal-text calls pass 6.
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(StringResources2.screenTitle.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // When V returns false, nothing else is called for this body; the same split
                    // repeats in every gated branch.
                    composer.Y()
                }
                return Unit
            }
            1 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    // Arities 1, 21, 24 and the final else branch all run this same back-button
                    // body.
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composer.Y()
                }
                return Unit
            }
            2 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.reeditArticle.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            3 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    // Unlike the text bodies, this one goes through M0.d2.b with a value from
                    // com.bumptech.glide.d_2.p() and p1.u_2.i.
                    M0.d2.b(com.bumptech.glide.d_2.p(), null, null, p1.u_2.i, composer, 3120, 4)
                } else {
                    composer.Y()
                }
                return Unit
            }
            4 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    // Literal-text bodies such as arities 4, 5, 7, 20, 23 and 28 pass their string
                    // directly.
                    M0.E6.b("提醒", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            5 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b("修改的内容不保存，要退出重新编辑页面吗？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            6 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.reeditSingleImage.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            7 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b("标题（可选）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            8 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.reeditVideo.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            9 -> {
                // Arities 9, 11, 14 and 27 call their function directly with Q0.q_2.M(1), skipping
                // the V check and ignoring second.
                PublishComposables.EmptyPlaceholder(first as Q0.k, Q0.q_2.M(1))
                return Unit
            }
            10 -> {
                // Each element of second must be a Contributor. Each one is passed with first to
                // the saver's b function, and the resulting Maps come back as a new list in the
                // same order, which is empty for an empty input. Arities 13, 15 and 16 repeat this
                // body.
                return (second as f1.o_2<*>).map { contributor ->
                    val entry = contributor as Contributor
                    (ContributorSavers.saver.b as Function2<d1.a_2, Contributor, Map<*, *>>).invoke(first as d1.a_2, entry)
                }
            }
            11 -> {
                PublishComposables.DownloadProgress(first as Q0.k, Q0.q_2.M(1))
                return Unit
            }
            12 -> {
                // Arities 12 and 26 both return the c value of f1.p_2.h applied to second; first
                // is unused.
                return f1.p_2.h(second as f1.o_2<*>).c
            }
            13 -> {
                return (second as f1.o_2<*>).map { contributor ->
                    val entry = contributor as Contributor
                    (ContributorSavers.saver.b as Function2<d1.a_2, Contributor, Map<*, *>>).invoke(first as d1.a_2, entry)
                }
            }
            14 -> {
                VideoPublishScreens.ScreenBody(first as Q0.k, Q0.q_2.M(1))
                return Unit
            }
            15 -> {
                return (second as f1.o_2<*>).map { contributor ->
                    val entry = contributor as Contributor
                    (ContributorSavers.saver.b as Function2<d1.a_2, Contributor, Map<*, *>>).invoke(first as d1.a_2, entry)
                }
            }
            16 -> {
                return (second as f1.o_2<*>).map { contributor ->
                    val entry = contributor as Contributor
                    (ContributorSavers.saver.b as Function2<d1.a_2, Contributor, Map<*, *>>).invoke(first as d1.a_2, entry)
                }
            }
            17 -> {
                // second is taken as the X-Request-ID value and first as the request; arity 18
                // does the same after one extra read.
                w5.a_2.p(first as La.c_2, "X-Request-ID", second as String)
                return Unit
            }
            18 -> {
                val request = first as La.c_2
                val callId = second as String
                // The value read here is discarded; only the read itself happens before the call
                // below.
                Qa.C_2.a
                w5.a_2.p(request, "X-Request-ID", callId)
                return Unit
            }
            19 -> {
                // first is ignored; the result is whatever the Duration's state currently holds.
                return (second as Duration).state.get()
            }
            20 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b("内容举报", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            21 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composer.Y()
                }
                return Unit
            }
            22 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    // Passes the content-report title and back-button values from ReportScreens
                    // into M0.x_2.d; arity 25 does the same with the user-report pair.
                    M0.x_2.d(ReportScreens.contentReportTitle, null, ReportScreens.contentReportBackButton, null, 0.0f, null, null, null, composer, 390, 250)
                } else {
                    composer.Y()
                }
                return Unit
            }
            23 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b("用户举报", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            24 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composer.Y()
                }
                return Unit
            }
            25 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.x_2.d(ReportScreens.userReportTitle, null, ReportScreens.userReportBackButton, null, 0.0f, null, null, null, composer, 390, 250)
                } else {
                    composer.Y()
                }
                return Unit
            }
            26 -> {
                return f1.p_2.h(second as f1.o_2<*>).c
            }
            27 -> {
                AppealPage.Content(first as Q0.k, Q0.q_2.M(1))
                return Unit
            }
            28 -> {
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    M0.E6.b("头像申诉", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.Y()
                }
                return Unit
            }
            else -> {
                // Reached for every arity not handled above, so an unexpected selector still runs
                // the DefaultBackButton body rather than throwing.
                val composer = first as Q0.k
                if ((composer as Q0.H_2).V((second as Int) and 1, ((second and 3) != 2))) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composer.Y()
                }
                return Unit
            }
        }
    }
}
