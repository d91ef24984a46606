/*
 * Acts as a single callback whose behavior is picked by index. Most branches receive a Canvas2 and
 * place the TextLine or TextRun items held in result. Branches 2 to 5 instead collect incoming
 * strings into result. Any other index inspects a paging AccessorState and records in result which
 * load types had errors. The same result list is therefore either the input to place or an output
 * the caller reads after invoking, every branch returns Unit, and an argument of the wrong type
 * fails at its cast.
 */
package app.selection

import androidx.paging.AccessorState
import androidx.paging.BlockState
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import app.checks.Preconditions
import app.layout.Canvas2
import app.layout.TextLine
import app.lists.TextRun
import app.units.PackedOffset
import java.util.Arrays

class LayoutBlock(val index: Int, val result: ArrayList<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Branches 0, 1 and 8 place every line at the origin and differ only in the Canvas2
            // call; branch 1 passes z-index 0.
            0 -> {
                val canvas2: Canvas2 = p1 as Canvas2
                result.forEach {
                    Canvas2.placeRelative(canvas2, it as TextLine, 0, 0)
                }
            }

            1 -> {
                val canvas2: Canvas2 = p1 as Canvas2
                result.forEach {
                    canvas2.placeWithZIndex(it as TextLine, 0, 0, 0f)
                }
            }

            // Null is accepted by this cast, so result may hold null entries after these branches.
            2, 3, 4, 5 -> {
                result.add(p1 as String?)
            }

            6 -> {
                val canvas2: Canvas2 = p1 as Canvas2
                var top = 0

                // Lines stack vertically: each is placed at the running top, which then grows by
                // its height, so heights 10 and 20 give tops 0 and 10.
                for (i in result.indices) {
                    val line = result[i] as TextLine

                    Canvas2.place(canvas2, line, 0, top)

                    top += line.height
                }
            }

            7 -> {
                val canvas2: Canvas2 = p1 as Canvas2
                val runs = result

                for (runIndex in runs.indices) {
                    val layoutCache: TextRun = runs[runIndex] as TextRun
                    val lines = layoutCache.lines
                    val width = layoutCache.isVertical
                    // Int.MIN_VALUE marks a run whose layout size has not been set, and placing
                    // such a run fails.
                    if (layoutCache.layoutSize == Int.MIN_VALUE) {
                        Preconditions.fail("position() should be called first")
                    }

                    for (i in lines.indices) {
                        val lineLeftTop = lines[i] as TextLine
                        // Offsets are stored as x/y pairs and packed into a single long
                        var wordLeftTop = layoutCache.offsets[i * 2].toLong() shl 32 or (layoutCache.offsets[i * 2 + 1].toLong() and 4294967295L)
                        // For reversed runs one coordinate is mirrored inside layoutSize: in a
                        // vertical run y becomes layoutSize - y - height, otherwise x becomes
                        // layoutSize - x - width, so x 10 with width 30 in size 100 becomes 60.
                        if (layoutCache.isReversed) {
                            val newX =
                                if (width) (wordLeftTop shr 32).toInt() else layoutCache.layoutSize - (wordLeftTop shr 32).toInt() - (if (width) lineLeftTop.height else lineLeftTop.width)
                            val newY =
                                if (width) layoutCache.layoutSize - (wordLeftTop and 4294967295L).toInt() - (if (width) lineLeftTop.height else lineLeftTop.width) else (wordLeftTop and 4294967295L).toInt()
                            wordLeftTop = newX.toLong() shl 32 or (newY.toLong() and 4294967295L)
                        }

                        // The run's placementOffset shifts every line; vertical runs use placeAt
                        // and the others use placeRelativeAt.
                        val offset = PackedOffset.plus(wordLeftTop, layoutCache.placementOffset)
                        if (width) {
                            Canvas2.placeAt(canvas2, lineLeftTop, offset)
                        } else {
                            Canvas2.placeRelativeAt(canvas2, lineLeftTop, offset)
                        }
                    }
                }
            }

            8 -> {
                val canvas2: Canvas2 = p1 as Canvas2
                result.forEach {
                    Canvas2.place(canvas2, it as TextLine, 0, 0)
                }
            }

            else -> {
                val source: AccessorState<*, *> = p1 as AccessorState<*, *>
                // The three snapshots are taken before errors is emptied below.
                val refreshSnapshot = source.computeLoadTypeState(LoadType.REFRESH)
                val appendSnapshot = source.computeLoadTypeState(LoadType.APPEND)
                val prependSnapshot = source.computeLoadTypeState(LoadType.PREPEND)
                val mediator = LoadStates(refreshSnapshot, prependSnapshot, appendSnapshot)
                val refresh = refreshSnapshot is LoadState.Error
                Arrays.fill(source.errors, null)
                // A refresh error takes precedence: only REFRESH is added to result and refresh is
                // unblocked, while append and prepend errors then only clear their pending
                // requests without being added.
                if (refresh) {
                    result.add(LoadType.REFRESH)
                    source.setBlockState(LoadType.REFRESH, BlockState.UNBLOCKED)
                }
                if (mediator.append is LoadState.Error) {
                    if (!refresh) {
                        result.add(LoadType.APPEND)
                    }
                    source.clearPendingRequest(LoadType.APPEND)
                }
                if (mediator.prepend is LoadState.Error) {
                    if (!refresh) {
                        result.add(LoadType.PREPEND)
                    }
                    source.clearPendingRequest(LoadType.PREPEND)
                }
            }
        }
        return Unit
    }
}
