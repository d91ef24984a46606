package focus

import node.LayoutNode
import node.requireLayoutNode

/**
 * Orders focus nodes: nodes eligible for focus search come before the others, and two eligible
 * nodes are ordered by their position in the layout tree.
 */
internal object FocusOrderComparator : Comparator<Player> {
    /**
     * Eligible nodes sort before ineligible ones. Two ineligible nodes, or two on the same layout
     * node, compare equal.
     */
    override fun compare(a: Player, b: Player): Int {
        if (isEligibleForFocusSearch(a) && isEligibleForFocusSearch(b)) {
            val aLayoutNode = requireLayoutNode(a)
            val bLayoutNode = requireLayoutNode(b)
            if (aLayoutNode != bLayoutNode) {
                // Ancestors of each layout node, root first.
                val aFocusNodeParents = mutableListOf<LayoutNode>()
                // Walks up to the root, inserting at index 0, so index 0 ends as the root and the
                // last index as the node itself.
                var aTail: LayoutNode? = aLayoutNode
                var aParentCount = 0
                while (aTail != null) {
                    aFocusNodeParents.add(0, aTail)
                    aParentCount++
                    aTail = aTail.parent
                }

                val bFocusNodeParents = mutableListOf<LayoutNode>()
                var bTail: LayoutNode? = bLayoutNode
                var bParentCount = 0
                while (bTail != null) {
                    bFocusNodeParents.add(0, bTail)
                    bParentCount++
                    bTail = bTail.parent
                }

                // Compares only the shared depth. Equal entries mean a common ancestor, and the
                // first unequal pair are siblings ordered by placeOrder.
                for (i in 0..minOf(aParentCount - 1, bParentCount - 1)) {
                    if (aFocusNodeParents[i] != bFocusNodeParents[i]) {
                        // First level where the two paths from the root diverge
                        return aFocusNodeParents[i].placeOrder.compareTo(bFocusNodeParents[i].placeOrder)
                    }
                }
                // Reached only when one path is a prefix of the other, meaning one node is an
                // ancestor of the other, or when the two share no root.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else {
            if (isEligibleForFocusSearch(a)) {
                return -1
            }
            if (isEligibleForFocusSearch(b)) {
                return 1
            }
        }
        return 0
    }
}
