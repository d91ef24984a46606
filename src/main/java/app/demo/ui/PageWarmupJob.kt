/*
 * Suspend job that calls AppFlows.getInstance(), then passes the follow DAO's database and
 * QueryDispatcher(5) to a helper.
 */
package app.demo.ui

import app.content.FollowDaoHolder
import app.content.QueryDispatcher
import app.sync2.AppFlows

class PageWarmupJob {
    suspend fun run() {
        AppFlows.getInstance()
        com.bumptech.glide.f_2.q(
            FollowDaoHolder.followDaoLazy.value.database,
            QueryDispatcher(5),
            false,
            true
        )
    }
}
