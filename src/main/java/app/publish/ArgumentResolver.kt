/*
 * Maps a numeric selector to one value derived from the captured list and returns it on each
 * invoke, so one callable class serves many call sites that differ only in the selector. Each call
 * recomputes its result, and nothing is kept between invocations.
 */
package app.publish

import app.content.ServiceHolder2
import app.crop.ComposerKt
import app.editor2.BaseEditorImpl
import app.entity.Contributor
import app.flows.ConstantFlow
import app.sync2.FlowSwitch
import app.ui4.Element2
import kotlin.random.Random

// The index picks which value is computed from the captured list.
class ArgumentResolver(private val items: List<Any?>?, private val stringType: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Branches that use items!! throw when the list is null, while the items?.get branches
        // return null instead. Any cast throws when an element has a different type.
        return when (stringType) {
            0 -> ComposerKt.stateListOf(*(items as List<Contributor>).toTypedArray())
            1 -> ComposerKt.stateListOf(*(items as List<Contributor>).toTypedArray())
            2 -> ComposerKt.stateListOf(*(items as List<Contributor>).toTypedArray())
            3 -> ComposerKt.stateListOf(*(items as List<Contributor>).toTypedArray())
            // An empty list short-circuits to a constant flow, so the service collects items only
            // when there are some.
            4 -> FlowSwitch(if (items!!.isEmpty()) ConstantFlow(4, emptyList<Any?>()) else ServiceHolder2.getInstance().collectItems(items), 0)
            // Picks an index in 0 until size, such as 0, 1 or 2 for three items; an empty list
            // makes nextInt throw.
            5 -> Random.nextInt(items!!.size)
            6 -> items!!.size
            7 -> (items!![0] as Element2).value()
            8 -> (items!![0] as Element2).value()
            9 -> items!![2] as Int
            10 -> (items?.get(0) as String?)?.toInt()
            11 -> items!!.size
            12 -> BaseEditorImpl(items)
            13 -> items!!.size
            14 -> items
            15 -> items!!.size
            16 -> items!!.size + 1
            17 -> (items?.get(0) as String?)?.toInt()
            18 -> (items?.get(1) as String?)?.toInt()
            19 -> (items?.get(1) as String?)?.toInt()
            20 -> (items?.get(0) as String?)?.toFloat()
            21 -> (items?.get(1) as String?)?.toFloat()
            22 -> (items?.get(0) as String?)?.toInt()
            23 -> (items?.get(1) as String?)?.toInt()
            24 -> (items?.get(0) as String?)?.toInt()
            25 -> (items?.get(1) as String?)?.toInt()
            26 -> (items?.get(0) as String?)?.toInt()
            27 -> (items?.get(0) as String?)?.toInt()
            28 -> (items?.get(1) as String?)?.toInt()
            else -> (items?.get(0) as String?)?.toInt()
        }
    }
}
