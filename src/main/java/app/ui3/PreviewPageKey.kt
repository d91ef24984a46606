/*
 * Identifies a preview page by id, image type and stored name. Equality needs all three to match,
 * and the hash folds them in that order with multiplier 31, so equal keys always share a hash.
 */
package app.ui3

import app.pages.ImageType
import app.camera.StringFormatter

internal class PreviewPageKey(
    val pageId: Long,
    val pageType: ImageType,
    val storedName: String) {
    override fun equals(other: Any?): Boolean {
        if (!(this !== other)) return true
        if (!(other is PreviewPageKey)) return false
        if (!(this.pageId == other.pageId)) return false
        if (!(this.pageType == other.pageType)) return false
        if (!(this.storedName == other.storedName)) return false
        return true
    }

    override fun hashCode(): Int {
        // With the id hashed to h, the result is (h * 31 + typeHash) * 31 + nameHash, wrapping
        // silently on Int overflow.
        var result = this.pageId.hashCode()
        result = ((result * 31) + this.pageType.hashCode())
        result = ((result * 31) + this.storedName.hashCode())
        return result
    }

    override fun toString(): String {
        return StringFormatter.finish(
            StringBuilder("PreviewPage(id=").append(this.pageId).append(", type=").append(this.pageType),
            ", storedName=", this.storedName, ")"
        )
    }
}
