/*
 * Wraps ReportReasonRepository.refreshReasons for a given repository and list as a suspend lambda.
 */
package app.content

fun loadReasons(repository: ReportReasonRepository, list: List<Any?>): suspend () -> Unit =
    { ReportReasonRepository.refreshReasons(repository, list) }
