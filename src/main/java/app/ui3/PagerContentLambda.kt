/*
 * Turns a four-argument call into a call on the wrapped content, with the adapter picked by the
 * index given at construction. The pager adapters shift the flag bits right by three and keep bits
 * 1 to 3. The grid adapter fills in its own change bits first.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerScope
import animation.AnimationSpec
import app.crop.Composer
import app.crop.ComposerImpl
import app.registry.LazyGridItemScope
import functions.FlowCollectorFunction

internal class PagerContentLambda(content : AnimationSpec, index : Int) : FlowCollectorFunction {
    val content =content
    val index = index

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) : Unit{

        // Indexes 0 to 2 pick a pager adapter and any other value picks the grid adapter. Each
        // adapter casts its arguments, so arguments of the wrong type throw.
        when(index){
            0->invokeHorizontalPager(p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
            1->invokeHorizontalPagerStatic(p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
            2->invokeVerticalPager(p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
            else->invokeGridItem(p1 as LazyGridItemScope, p2 as Int, p3 as Composer, p4 as Int)
        }

    }


    fun invokeGridItem(itemsIndexed : LazyGridItemScope, index : Int, composer : Composer, i : Int){
        var i = i;
        composer as ComposerImpl
        val changedBits = i and 6
        if(changedBits==0){
            // If bits 1 and 2 are both clear, this sets 4 when the composer reports the scope
            // changed and 2 otherwise, so i=0 becomes 4 or 2.
            i = i or if(composer.changed(itemsIndexed)) 4 else 2
        }
        // i=130 makes the second argument false.
        if(composer.shouldExecute(i and 1, (i and 131) != 130)) content.invoke(itemsIndexed, composer, i and 14) else composer.skipToGroupEnd()
    }

    // The page argument's change bits are moved into the first parameter slot of the content lambda
    fun invokeHorizontalPager(pagerScope : PagerScope, index : Int, composer : Composer, i : Int){
        content.invoke(index, composer, (i shr 3) and 14)
    }

    fun invokeHorizontalPagerStatic(pagerScope : PagerScope, index : Int, composer : Composer, i : Int){
        // For example, i=40 gives (5 and 14)=4, and or 48 then gives 52.
        content.invoke(index, composer, ((i shr 3) and 14) or 48)
    }

    fun invokeVerticalPager(pagerScope : PagerScope, index : Int, composer : Composer, i : Int){
        content.invoke(index, composer, ((i shr 3) and 14) or 48)
    }

}
