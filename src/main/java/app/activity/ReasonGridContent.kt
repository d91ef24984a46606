/*
 * Emits one keyed entry per report reason into the scope passed as p1, with kind choosing which
 * reasons appear and how. Kind 0 wraps every reason in a ReasonItem. Any other kind turns codes
 * whose low 16 bits are zero into HeaderContent, turns codes with only a zero low byte into
 * ReasonItem, and leaves all other codes out.
 */
package app.activity

import app.entity.ReportReasonEntity
import app.headers.HeaderContent

class ReasonGridContent(
    @JvmField val reasons: List<*>?,
    @JvmField val selectedCode: Int?,
    @JvmField val onClick: Function1<Any?, Any?>?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as k0.f_2
        // reasons must be a non-null list of ReportReasonEntity, because both branches cast it
        // before looping. Each emitted entry is keyed by its reason code.
        when (kind) {
            0 -> {
                for (reason in reasons as List<ReportReasonEntity>) {
                    val key: Int? = reason.code
                    val content = ReasonItem(selectedCode, reason, onClick, 2)
                    k0.f_2.p(scope, key, null, a1.d_2(content, true, 1280972719), 6)
                }
                return Unit
            }
            else -> {
                for (reason in reasons as List<ReportReasonEntity>) {
                    val code = reason.code
                    // Codes with a zero low 16 bits are section headers
                    if ((0xffff and code) == 0) {
                        val key: Int? = code
                        val header = HeaderContent(8, reason)
                        k0.f_2.p(scope, key, null, a1.d_2(header, true, 400854232), 6)
                        continue
                    }
                    // Example: 0x20000 becomes a header above, 0x20100 becomes an item here, and
                    // 0x20101 matches neither test and is not emitted.
                    if ((code and 0xff) == 0) {
                        val key: Int? = code
                        val content = ReasonItem(selectedCode, reason, onClick, 3)
                        k0.f_2.p(scope, key, null, a1.d_2(content, true, -45904305), 6)
                    }
                }
                return Unit
            }
        }
    }
}
