package app.content

import app.entity.ReportReason
import app.publish.MappedFunction
import com.bumptech.glide.f_2

/**
 * The result holds at most one item: the entry found for this id, or nothing.
 */
internal suspend fun loadSingleItem(report: ReportReason): List<ReportReason> {
    val reasonId = report.id
    val entityList = mutableListOf<ReportReason>()
    // Any id whose low byte is zero makes all three tests true, so such ids return an empty list
    // with no query.
    if ((reasonId and 0xFFFFFF) == 0 || (reasonId and 0xFFFF) == 0 || (reasonId and 0xFF) == 0) {
        return entityList.toList()
    }
    val dao = ServiceHolder.getInstance()
    // Looks up the entry whose id is this one with the low byte cleared
    val single = f_2.q(dao.database, MappedFunction(reasonId and 0xFF.inv(), 3), true, false) as ReportReason?
    single?.let { item -> entityList.add(item) }
    return entityList.toList()
}
