package app.async

class CacheTrimLambda(
    val text: String,
    val keepCount: Int,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // replace the composition (or selection) with the text and move the cursor
                val span = p1 as z0.e_2
                val oldComposition = span.w
                if (oldComposition != null) {
                    // packed range: start in the high 32 bits, end in the low 32 bits
                    val range = oldComposition.a
                    val start = (range shr 32).toInt()
                    val end = (range and 0xffffffffL).toInt()
                    EditingOps.replaceRange(span, start, end, text)
                } else {
                    EditingOps.replaceRange(span, U1.X_2.g(span.g), U1.X_2.f(span.g), text)
                }
                val newCursor = U1.X_2.g(span.g)
                // keepCount > 0 places the cursor after the text, otherwise before its end; the
                // result is clamped to the text bounds.
                val newCursorPosition = ui.state.E_2.s(
                    if (keepCount > 0) newCursor + keepCount - 1 else newCursor + keepCount - text.length,
                    0,
                    span.c.length,
                )
                span.f(U1.t_2.b(newCursorPosition, newCursorPosition))
            }
            else -> {
                // trim the scope's cached feed to its first entries by order index
                val db = p1 as P4.a_2
                // Keeps the keepCount lowest orderIdx rows for the scope. A keepCount of zero
                // deletes every row for the scope.
                val statement = db.z0("DELETE FROM feed_cache WHERE scope = ? AND orderIdx NOT IN (SELECT orderIdx FROM feed_cache WHERE scope = ? ORDER BY orderIdx ASC LIMIT ?)")
                try {
                    statement.G(1, text)
                    statement.G(2, text)
                    statement.c(3, keepCount)
                    statement.v0()
                } finally {
                    statement.close()
                }
            }
        }
        return Unit
    }
}
