/*
 * Requests the total result from LazyInstanceHolder.getInstance(), passing 30.
 */
package app.dashboard

import app.sync2.LazyInstanceHolder

class DelayedLoadThree {

    suspend fun load(): Ordered {
        return LazyInstanceHolder.getInstance().loadTotal(30)
    }

}
