package app.report.ui

/** UI state with the reported contents and the content report reasons. */
data class ContentsReportedViewState(val contentsReported: List<*>?, val contentReportReasons: Map<*, *>?)
