/*
 * Sets the view model's loading flag, then collects the notification repository's observe flow for
 * its id through FavoritesCollector with kind 1.
 */
package app.notifications

import app.repository.Repositories

suspend fun NotificationRefresher(repository: FavoritesViewModel) {
    repository.loading.value = true
    val flow = Repositories.notificationRepository().observe(repository.id)
    repository.collectFlow(flow, FavoritesCollector(repository, 1))
}
