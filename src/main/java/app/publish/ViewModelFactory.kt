/*
 * Creates a view model by kind: 0 gives CacheInspectorImpl and any other value gives
 * CacheEvictionStrategy. Both get argument, and extras is not used.
 */
package app.publish

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.notifications.CacheEvictionStrategy

class ViewModelFactory(private val kind: Int, private val argument: Long?) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        return when (kind) {
            0 -> CacheInspectorImpl(argument)
            else -> CacheEvictionStrategy(argument)
        }
    }
}
