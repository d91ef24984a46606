/*
 * Describes a switch thumb as a node element. create builds a ThumbNode from the interaction
 * source, checked flag and animation spec, and update copies new values onto an existing node.
 * equals and hashCode use the same three fields. Initial size and offset start as NaN, and update
 * creates their animatables only once those values are real numbers.
 */
package app.ui2

import app.animation.Animatables
import app.animation.AnimationSpec
import app.inspect.InspectorInfo
import app.interaction.InteractionSource
import app.node.NodeElement
import app.node.NodeLookup
import app.ui4.ModifierNode

internal class SwitchThumbElement(
    @JvmField val interactionSource: InteractionSource,
    @JvmField val checked: Boolean,
    @JvmField val animationSpec: AnimationSpec,
) : NodeElement() {
    override fun create(): ModifierNode {
        val thumbNode = ThumbNode()
        thumbNode.interactionSource = interactionSource
        thumbNode.checked = checked
        thumbNode.animationSpec = animationSpec
        // NaN marks the initial size and offset as unset; update creates no animatable while they
        // stay NaN.
        thumbNode.initialSize = Float.NaN
        thumbNode.initialOffset = Float.NaN
        return thumbNode
    }

    override fun equals(other: Any?): Boolean {
        // Returns true for the very same instance.
        if (!(other !== this)) {
            return true
        }
        if ((other is SwitchThumbElement)) {
            val pointer = other
            if (interactionSource == pointer.interactionSource) {
                if ((checked == pointer.checked)) {
                    if (animationSpec == pointer.animationSpec) {
                        return true
                    }
                }
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal elements hash alike.
        return HashHelpers.combine(interactionSource.hashCode() * 31, 31, checked) + (animationSpec.hashCode())
    }

    override fun inspectableProperties(h: InspectorInfo) {
        h.name = "switchThumb"
        val multivalueMap = h.properties
        multivalueMap.put(interactionSource, "interactionSource")
        multivalueMap.put((checked), "checked")
        multivalueMap.put(animationSpec, "animationSpec")
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=" + interactionSource + ", checked=" + checked + ", animationSpec=" + animationSpec + ")"
    }

    public override fun update(q: ModifierNode) {
        val node = q as ThumbNode
        node.interactionSource = interactionSource
        // Checked is compared before the assignment below overwrites it. A flip requests a
        // remeasure of the owning layout node, while an unchanged value does not.
        if (node.checked != checked) {
            NodeLookup.layoutNodeOf(node).requestRemeasure()
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // Each animatable is created at most once per node, from its initial value, and only after
        // that value is no longer NaN.
        if (node.offsetAnimatable == null && !node.initialOffset.isNaN()) {
            node.offsetAnimatable = Animatables.create(node.initialOffset)
        }
        if (node.sizeAnimatable == null && !node.initialSize.isNaN()) {
            node.sizeAnimatable = Animatables.create(node.initialSize)
        }
    }
}
