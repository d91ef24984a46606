/*
 * Presents one group of a Composition's slot table as a TableGroup that is iterable over the
 * group's contents. It records the table version at creation, so iterating after the table has
 * changed fails.
 */
package app.slots

import app.ui4.TableGroup
import app.slots.Composition
import app.slots.GroupIterator
import app.slots.SlotTableUtils

class GroupRange(
    private val table: Composition,
    private val start: Int,
    private val version: Int,
) : TableGroup, Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        // A version mismatch means the table changed after this range was made, so iteration
        // throws instead of reading stale indexes.
        if (table.version != this.version) {
            SlotTableUtils.throwConcurrentModification()
        }
        this.table.prepareGroup(this.start)
        val range = this.start
        // Each group is five ints, and the value at offset 3 is added to start for the upper
        // bound; for example, start 2 with 4 there gives bounds 3 and 6.
        return GroupIterator(
            this.table,
            range + 1,
            range + this.table.groups[range * 5 + 3]
        )
    }

    /**
     * Equal ranges need the same table, start and version, and hashCode leaves version out, which
     * stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GroupRange && other.start == this.start && other.version == this.version && other.table == this.table) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return this.table.hashCode() * 31 + this.start
    }
}
