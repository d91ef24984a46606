/*
 * Records a stopped preview as a path and a duration in milliseconds; equals and hashCode use both
 * fields, so results that differ only in duration are unequal.
 */
package app.ui3

internal class StoppedResult(val path: String, val durationMs: Int) : PreviewResult {
    override fun equals(other: Any?): Boolean {
        if (!(this !== other)) return true
        if (!(other is StoppedResult)) return false
        if (!(this.path == other.path)) return false
        if (!(this.durationMs == other.durationMs)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.path.hashCode()
        result = ((result * 31) + this.durationMs.hashCode())
        return result
    }

    override fun toString(): String = "Stopped(path=" + this.path + ", durationMs=" + this.durationMs + ")"
}
