/*
 * Turns an integer kind into one action on a navigation controller, implemented as a no-argument
 * function type. Most kinds navigate to a single fixed route through RouteNavigator. Kinds 6 to 8
 * build a UserPermissionHolder from a column index, kind 12 walks every destination held by the
 * controller, and kind 27 recomputes a back flag. Every kind returns Unit except 28, which returns
 * a new A_2.
 */
package app.content3

import app.config.CommentListRoute
import app.config.CommentManageRoute
import app.config.CommentRoute
import app.config.FeedRoute
import app.config.LazySerializerHolder
import app.config.LogRoute
import app.config.MaintainAdminRoute
import app.config.ManagerRoute
import app.config.ObjectRoute
import app.config.OperationsMetricsRoute
import app.config.OpsAccountLogin
import app.config.OpsAccountRegisterRoute
import app.config.PayoutRoute
import app.config.PublishArticleRequest
import app.config.PublishVideo
import app.config.ReplyRoute
import app.config.ReportRoute
import app.config.SessionHandler
import app.config.SubmitRoute
import app.config.UserDetailRoute
import app.config.UserListRoute
import app.config.UserPermissionHolder
import app.config.UserRoute
import app.config.UserSettingsRoute
import app.entity2.FollowColumn
import app.entity2.SecondaryColumn
import app.entity2.TertiaryColumn
import app.ui3.RouteNavigator

/**
 * kind is fixed at construction, so each instance performs the same action on every call.
 */
class ActionDispatcher(
    private val kind: Int,
    private val nav: r4.z_2
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> RouteNavigator.navigate(nav, ObjectRoute)
            1 -> RouteNavigator.navigate(nav, LazySerializerHolder)
            2 -> RouteNavigator.navigate(nav, ReportRoute)
            3 -> RouteNavigator.navigate(nav, ManagerRoute)
            4 -> RouteNavigator.navigate(nav, CommentRoute)
            5 -> RouteNavigator.navigate(nav, CommentListRoute)
            // Kinds 6, 7 and 8 open the same holder route and differ only in the column index
            // passed in.
            6 -> RouteNavigator.navigate(nav, UserPermissionHolder(FollowColumn.index))
            7 -> RouteNavigator.navigate(nav, UserPermissionHolder(SecondaryColumn.index))
            8 -> RouteNavigator.navigate(nav, UserPermissionHolder(TertiaryColumn.index))
            9 -> RouteNavigator.navigate(nav, FeedRoute)
            10 -> RouteNavigator.navigate(nav, PublishVideo())
            11 -> RouteNavigator.navigate(nav, PublishArticleRequest())
            12 -> {
                // Prints every destination of the graph and opens those whose route is a plain name
                val stack = nav.b.i().w.c as U.Z_2
                val count = stack.g()

                for (i in 0 until count) {
                    // Keys and entries are read by position, from index 0 up to the count taken
                    // once before the loop.
                    val key = stack.e(i)
                    val entry = stack.h(i) as r4.u_2
                    println("qsq key:$key value:$entry")
                    val route = entry.b.e as String?
                    if (route?.contains("/") != true && route?.contains("?") != true && route?.contains("UserEnterAgree") != true) {
                        RouteNavigator.navigate(nav, route!!)
                    }
                }
            }
            13 -> RouteNavigator.navigate(nav, ReplyRoute)
            14 -> RouteNavigator.navigate(nav, MaintainAdminRoute)
            15 -> RouteNavigator.navigate(nav, OpsAccountRegisterRoute)
            16 -> RouteNavigator.navigate(nav, OpsAccountLogin())
            17 -> RouteNavigator.navigate(nav, LogRoute)
            18 -> RouteNavigator.navigate(nav, UserRoute)
            19 -> RouteNavigator.navigate(nav, CommentManageRoute)
            20 -> RouteNavigator.navigate(nav, PayoutRoute)
            21 -> RouteNavigator.navigate(nav, OperationsMetricsRoute)
            22 -> RouteNavigator.navigate(nav, SessionHandler)
            23 -> RouteNavigator.navigate(nav, UserListRoute)
            24 -> RouteNavigator.navigate(nav, UserDetailRoute)
            25 -> RouteNavigator.navigate(nav, UserSettingsRoute)
            // Kinds 25 and 26 lead to the same destination.
            26 -> RouteNavigator.navigate(nav, UserSettingsRoute)
            27 -> {
                // Back callback is enabled only when more than one destination is on the stack
                nav.f.a = nav.g && nav.a() > 1
                // The callback, if any, runs after the flag is written.
                nav.f.c?.invoke()
            }
            // This kind navigates nowhere and returns the new object instead of Unit.
            28 -> return app.nav.A_2()
            else -> RouteNavigator.navigate(nav, SubmitRoute)
        }
        return Unit
    }
}
