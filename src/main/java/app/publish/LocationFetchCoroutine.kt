/*
 * Looks up a place for the user's coordinates, stores its name in the view model's selectedMedia,
 * then shows a snackbar.
 */
package app.publish

import app.api.ApiService
import app.snackbar.AppSnackbar
import app.util3.GpsCoordinate

class LocationFetchCoroutine(
    private val viewModel: MediaUploadViewModel,
    private val userLocation: GpsCoordinate
) {
    suspend fun run() {
        try {
            val location = ApiService.fetchLocation(userLocation.latitude, userLocation.longitude)

            // A null lookup result also leaves the name null, the same as a failure.
            viewModel.selectedMedia.value = location?.name

            // Without a name, the raw coordinates are shown instead, for example "31.2, 121.4".
            val message = "已提取位置：${location?.name ?: "${userLocation.latitude}, ${userLocation.longitude}"}"
            AppSnackbar.hostState.showSnackbar(message)
        } catch (e: Exception) {
            // 地名获取失败：清空地名，仍提示已取得坐标
            viewModel.selectedMedia.value = null
            AppSnackbar.hostState.showSnackbar("已提取位置坐标，地名获取失败")
        }
    }
}
