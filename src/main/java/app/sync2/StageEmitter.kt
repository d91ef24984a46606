/*
 * Forwards each value from an upstream flow to a wrapped collector, choosing the output shape by a
 * stage number fixed at construction. Stages 14 and 21 take maps of reports to comments or content
 * and reshape them into nested pair lists, grouped by item and then by operator. Every other
 * stage, including unlisted numbers, wraps the value with a null second argument.
 */
package app.sync2

import app.cache.relation.CommentWithUser
import app.cache.relation.ContentWithAuthors
import app.cache.relation.ReportWithUser
import app.model.ObjectStringPairSecond
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stage is read on every emit and never changes, so one instance always produces one output
 * shape.
 */
internal class StageEmitter(
    private val upstream: FlowCollector<Any>,
    private val stage: Int,
) : FlowCollector<Any> {
    /**
     * Suspends until the wrapped collector accepts the value, so downstream backpressure passes
     * straight through.
     */
    override suspend fun emit(value: Any) {
        when (stage) {
            // Stages 0 to 13, 15 to 20 and 22 to 28 all send the same wrapped value as the else
            // branch.
            0 -> upstream.emit(ObjectStringPairSecond(value, null))
            1 -> upstream.emit(ObjectStringPairSecond(value, null))
            2 -> upstream.emit(ObjectStringPairSecond(value, null))
            3 -> upstream.emit(ObjectStringPairSecond(value, null))
            4 -> upstream.emit(ObjectStringPairSecond(value, null))
            5 -> upstream.emit(ObjectStringPairSecond(value, null))
            6 -> upstream.emit(ObjectStringPairSecond(value, null))
            7 -> upstream.emit(ObjectStringPairSecond(value, null))
            8 -> upstream.emit(ObjectStringPairSecond(value, null))
            9 -> upstream.emit(ObjectStringPairSecond(value, null))
            10 -> upstream.emit(ObjectStringPairSecond(value, null))
            11 -> upstream.emit(ObjectStringPairSecond(value, null))
            12 -> upstream.emit(ObjectStringPairSecond(value, null))
            13 -> upstream.emit(ObjectStringPairSecond(value, null))
            // Expects a Map, and its element types are checked only when the grouping lambdas read
            // them. For rows (r1,c1),(r2,c1),(r3,c2), where r1 and r2 share an operator, this
            // emits [(c1, [(op, [r1.report, r2.report])]), (c2, [(op3, [r3.report])])].
            14 -> {
                // Groups reports first by comment, then by reporting operator.
                val rows = (value as Map<ReportWithUser, CommentWithUser>).toList()
                // An empty map still emits, as an empty list. groupBy keeps first-seen order, so
                // groups follow the map's iteration order.
                upstream.emit(
                    rows
                        .groupBy { it.second.comment.id }
                        .map { (_, byComment) ->
                            val commentAuthor = byComment.first().second
                            Pair(
                                commentAuthor,
                                byComment
                                    .groupBy { it.first.report.operatorId }
                                    .map { (_, byReport) ->
                                        val reporter = byReport.first().first.operator
                                        Pair(
                                            reporter,
                                            byReport.map { it.first.report },
                                        )
                                    },
                            )
                        },
                )
            }
            15 -> upstream.emit(ObjectStringPairSecond(value, null))
            16 -> upstream.emit(ObjectStringPairSecond(value, null))
            17 -> upstream.emit(ObjectStringPairSecond(value, null))
            18 -> upstream.emit(ObjectStringPairSecond(value, null))
            19 -> upstream.emit(ObjectStringPairSecond(value, null))
            20 -> upstream.emit(ObjectStringPairSecond(value, null))
            21 -> {
                // Groups reports first by content, then by reporting operator.
                val rows = (value as Map<ReportWithUser, ContentWithAuthors>).toList()
                upstream.emit(
                    rows
                        .groupBy { it.second.content.id }
                        .map { (_, items) ->
                            val contentAuthor = items.first().second
                            Pair(
                                contentAuthor,
                                items
                                    .groupBy { it.first.report.operatorId }
                                    .map { (_, reportRows) ->
                                        val reporter = reportRows.first().first.operator
                                        Pair(
                                            reporter,
                                            reportRows.map { it.first.report },
                                        )
                                    },
                            )
                        },
                )
            }
            22 -> upstream.emit(ObjectStringPairSecond(value, null))
            23 -> upstream.emit(ObjectStringPairSecond(value, null))
            24 -> upstream.emit(ObjectStringPairSecond(value, null))
            25 -> upstream.emit(ObjectStringPairSecond(value, null))
            26 -> upstream.emit(ObjectStringPairSecond(value, null))
            27 -> upstream.emit(ObjectStringPairSecond(value, null))
            28 -> upstream.emit(ObjectStringPairSecond(value, null))
            else -> upstream.emit(ObjectStringPairSecond(value, null))
        }
    }
}
