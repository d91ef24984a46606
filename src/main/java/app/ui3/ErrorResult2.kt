/*
 * Holds a failure message as a PreviewResult whose equality, hash and text form depend only on
 * msg, so two instances with equal messages compare equal.
 */
package app.ui3

import app.formatting.StringFormat

internal class ErrorResult2(val msg: String) : PreviewResult {
    override fun equals(other: Any?): Boolean {
        if (!(this !== other)) return true
        if (!(other is ErrorResult2)) return false
        if (!(this.msg == other.msg)) return false
        return true
    }

    override fun hashCode(): Int = this.msg.hashCode()

    override fun toString(): String = StringFormat.join(
        "Error(msg=", this.msg, ")"
    )
}
