/*
 * Suspends until the given navigation drawer finishes closing, without using the scope it
 * receives.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class StartupSuspendCoroutine(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
