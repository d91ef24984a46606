/*
 * Sends a chapter report, then hands the result to the view model's default handling.
 */
package app.settings2

import app.repository.chapterRepository

private suspend fun ChapterUploader(viewModel: SettingsViewModel) {
    val result = chapterRepository.sendChapterReport()
    viewModel.handleResultWithDefaults(result) { }
}
