package ui

/**
 * Made once by WXPayEntryActivity.onCreate, which keeps no reference to it; it holds nothing.
 */
class ReportCommentCard
