/*
 * Requests the page result from LazyInstanceHolder.getInstance(), passing 30.
 */
package app.dashboard

import app.sync2.LazyInstanceHolder

class DelayedLoadTwo {

    suspend fun load(): Ordered {
        return LazyInstanceHolder.getInstance().loadPage(30)
    }

}
