/*
 * A HeaderUtils that pairs another HeaderUtils key with an index; equality needs both to match.
 */
package app.slots

import app.ui2.HeaderUtils

class SlotKey(val key: HeaderUtils, val index: Int) : HeaderUtils() {
    override fun equals(other: Any?): Boolean {
        if (other is SlotKey) {
            if (other.key == key && other.index == index) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode() + index * 31
    }
}
