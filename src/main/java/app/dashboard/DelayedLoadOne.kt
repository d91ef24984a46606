/*
 * Requests the status result from LazyInstanceHolder.getInstance(), passing 30.
 */
package app.dashboard

import app.sync2.LazyInstanceHolder

class DelayedLoadOne {

    suspend fun load(): Ordered {
        return LazyInstanceHolder.getInstance().loadStatus(30)
    }

}
