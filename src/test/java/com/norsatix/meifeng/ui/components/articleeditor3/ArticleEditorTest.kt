package com.norsatix.meifeng.ui.components.articleeditor3

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.selectionHandleInfoKey
import com.norsatix.meifeng.ui.components.articleeditor3.history.HistoryEditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsMergeNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.insertNodes
import com.norsatix.meifeng.ui.withDescendants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleEditorTest {
    /** The document as text: blocks split by " | ", text leaves by ",", marks in braces. */
    private fun dump(node: Node): String = when (node) {
        is Text -> node.text + node.attributes.keys.sorted().joinToString("") { "{$it}" }
        is Editor -> node.children.joinToString(" | ") { dump(it) }
        is Element -> node.type + "[" + node.children.joinToString(",") { dump(it) } + "]"
        else -> error(node)
    }

    private fun paragraph(text: String) = ParagraphElement(children = listOf(BaseText(text)))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.composeView(): View? = if (javaClass.simpleName == "AndroidComposeView") this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeView() } }

    /** The [editor] on screen in an activity of its own: the compose view that shows it. */
    private fun show(editor: Editor): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ArticleEditor3(editor) }
        idle()
        return activity.window.decorView.composeView()!!
    }

    /** A touch event of [action] at (x, y) on this view, at the clock's time. */
    private fun View.touch(action: Int, x: Float, y: Float) =
        SystemClock.uptimeMillis().let { dispatchTouchEvent(MotionEvent.obtain(it, it, action, x, y, 0)) }

    @Test
    fun typingIntoTheEditorWritesParagraphs() {
        val editor = EditorImpl(listOf(paragraph("")))
        val view = show(editor)
        // A tap on the first line, right of the 20 dp padding, puts the cursor there.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40f, 8f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 40f, 8f, 0))
        idle()

        view.onCreateInputConnection(EditorInfo())!!.commitText("hello", 1)
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle()
        view.onCreateInputConnection(EditorInfo())!!.commitText("world", 1)
        idle()

        assertEquals("ParagraphElement[hello] | ParagraphElement[world]", dump(editor))
        assertEquals(Range(Point(Path(1, 0), 5)), editor.selection)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draggingTheCursorHandleLeftMovesTheCursorBack() {
        val editor = EditorImpl(listOf(paragraph("hello world")))
        val view = show(editor)
        // A tap on the line, right of its text, puts the cursor at its end.
        view.touch(MotionEvent.ACTION_DOWN, 200f, 8f)
        view.touch(MotionEvent.ACTION_UP, 200f, 8f)
        idle()
        assertEquals(Range(Point(Path(0, 0), 11)), editor.selection)

        // The handle under the cursor, pressed and dragged 40 px to the left, past the touch slop, in four moves.
        val handle = (view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .single { selectionHandleInfoKey in it.config }.boundsInRoot.center
        view.touch(MotionEvent.ACTION_DOWN, handle.x, handle.y)
        for (step in 1..4) view.touch(MotionEvent.ACTION_MOVE, handle.x - 10 * step, handle.y)
        view.touch(MotionEvent.ACTION_UP, handle.x - 40, handle.y)
        idle()

        // 40 px less the touch slop left of the end of "hello world": inside the line, short of its start
        // (where a drag that lost its begin position would land) and of its end (where one that lost its moves would stay).
        val cursor = editor.selection!!
        assertEquals(cursor.anchor, cursor.focus)
        assertTrue(cursor.focus.offset in 4..9)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draggingTheEndHandleRightCarriesTheSelectionAcrossTheNextWord() {
        val editor = EditorImpl(listOf(paragraph("hello world")))
        val view = show(editor)
        // The line's text, and where on screen its characters lie.
        val text = (view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .single { SemanticsActions.GetTextLayoutResult in it.config }
        val layout = mutableListOf<TextLayoutResult>().also { text.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val hello = text.positionInRoot + layout.getBoundingBox(2).center
        // A long press on "hello" selects it. Its timeout waits in coroutines' own thread, so the clock is
        // moved on step by step, with time for that thread to wake, until the selection is there.
        view.touch(MotionEvent.ACTION_DOWN, hello.x, hello.y)
        repeat(60) { if (editor.selection == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }
        view.touch(MotionEvent.ACTION_UP, hello.x, hello.y)
        idle()
        assertEquals(Range(Point(Path(0, 0), 0), Point(Path(0, 0), 5)), editor.selection)

        // The end handle, hanging below the end of "hello", pressed and dragged right as far as "world" is long, in four moves.
        val handle = text.positionInRoot + Offset(layout.getHorizontalPosition(5, true) + 5, layout.getLineBottom(0) + 5)
        val world = layout.getHorizontalPosition(11, true) - layout.getHorizontalPosition(5, true)
        view.touch(MotionEvent.ACTION_DOWN, handle.x, handle.y)
        for (step in 1..4) view.touch(MotionEvent.ACTION_MOVE, handle.x + world * step / 4, handle.y)
        view.touch(MotionEvent.ACTION_UP, handle.x + world, handle.y)
        idle()

        // The end went with it (short by the touch slop) into "world"; a drag that lost its begin position
        // or its moves would leave it in "hello".
        val selection = editor.selection!!
        assertEquals(Point(Path(0, 0), 0), selection.anchor)
        assertTrue(selection.focus.offset in 8..11)
    }

    @Test
    fun boldOnARangeSplitsTheTextAndRemovingItMergesItBack() {
        val editor = EditorImpl(listOf(paragraph("hello world")))
        editor.selection = Range(Point(Path(0, 0), 0), Point(Path(0, 0), 5))

        editor.addMark("Bold", "true")
        assertEquals("ParagraphElement[hello{Bold}, world]", dump(editor))

        // Without the mark both leaves are alike again, and normalising joins them.
        editor.removeMark("Bold")
        assertEquals("ParagraphElement[hello world]", dump(editor))
    }

    @Test
    fun aMarkSetAtTheCursorGoesToTheTextTypedNext() {
        val editor = EditorImpl(listOf(paragraph("ab")))
        editor.selection = Range(Point(Path(0, 0), 2))

        editor.addMark("Italic", "true")
        editor.insertText("cd")
        editor.insertText("ef")

        assertEquals("ParagraphElement[ab,cdef{Italic}]", dump(editor))
    }

    @Test
    fun anImageGoesBetweenTheHalvesOfTheParagraphItIsInsertedIn() {
        val editor = EditorImpl(listOf(paragraph("abcd")))
        editor.selection = Range(Point(Path(0, 0), 2))

        // As the toolbar inserts a picked picture: the image, then an empty paragraph.
        editor.insertNodes(listOf(ImageElement("file:/a.png").apply { children.add(BaseText("")) }, paragraph("")), null)

        assertEquals("ParagraphElement[ab] | image[] | ParagraphElement[] | ParagraphElement[cd]", dump(editor))
        // With no place given, the cursor goes to the end of the last node inserted: the empty paragraph.
        assertEquals(Range(Point(Path(2, 0), 0)), editor.selection)
    }

    @Test
    fun enterInAQuoteSplitsItIntoTwoQuotesWithItsAttributes() {
        val quote = BlockQuoteElement(null).apply { children.add(BaseText("abcd")); attributes["color"] = "grey" }
        val editor = EditorImpl(listOf(quote))
        editor.selection = Range(Point(Path(0, 0), 2))

        editor.insertBreak()

        assertEquals("block-quote[ab] | block-quote[cd]", dump(editor))
        assertEquals("grey", editor.children[1].attributes["color"])
    }

    @Test
    fun undoTakesTheParagraphsOutOfTheListAgainAndRedoPutsThemBack() {
        val editor = HistoryEditorImpl(EditorImpl(listOf(paragraph("ab"), paragraph("cd"))))
        Transforms.select(editor, Range(Point(Path(0, 0), 1), Point(Path(1, 0), 1)))

        Transforms.wrapNodes(editor, BulletListElement(null), null)
        val listed = "bulleted-list[ParagraphElement[ab],ParagraphElement[cd]]"
        assertEquals(listed, dump(editor))

        // The list's insertion and the two moves into it are one edit, so one step back.
        val steps = editor.history.undos.size
        assertEquals(1, steps)
        repeat(steps) { editor.undo() }
        assertEquals("ParagraphElement[ab] | ParagraphElement[cd]", dump(editor))
        repeat(steps) { editor.redo() }
        assertEquals(listed, dump(editor))
    }

    @Test
    fun theKeyboardDeletesAsManyCharactersAroundTheCursorAsItAsks() {
        val editor = EditorImpl(listOf(paragraph("hello")))
        val view = show(editor)
        view.touch(MotionEvent.ACTION_DOWN, 200f, 8f)
        view.touch(MotionEvent.ACTION_UP, 200f, 8f)
        idle()
        editor.selection = Range(Point(Path(0, 0), 3))

        // Two characters before the cursor ("el") and one after it ("l").
        view.onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(2, 1)
        idle()

        assertEquals("ParagraphElement[ho]", dump(editor))
    }

    @Test
    fun backspaceAtTheStartOfTheSecondTextOfAParagraphRemovesTheCharacterBeforeIt() {
        val editor = EditorImpl(listOf(paragraph("hello world")))
        editor.selection = Range(Point(Path(0, 0), 0), Point(Path(0, 0), 5))
        editor.addMark("Bold", "true")
        editor.selection = Range(Point(Path(0, 1), 0))

        editor.deleteBackward(Character)

        assertEquals("ParagraphElement[hell{Bold}, world]", dump(editor))
    }

    @Test
    fun aMarkOverTwoLikeQuotesReachesTheTextOfBoth() {
        // Two quotes with the same align are equal, yet the second is a node of its own.
        val quotes = listOf("ab", "cd").map { text -> BlockQuoteElement(null).apply { children.add(BaseText(text)) } }
        val editor = EditorImpl(quotes)
        editor.selection = Range(Point(Path(0, 0), 0), Point(Path(1, 0), 2))

        editor.addMark("Bold", "true")

        assertEquals("block-quote[ab{Bold}] | block-quote[cd{Bold}]", dump(editor))
    }

    @Test
    fun mergingAListIntoTheOneBeforeKeepsTheListNestedInIt() {
        fun list(vararg items: Element) = BulletListElement(null).apply { children.addAll(items) }
        val editor = EditorImpl(listOf(list(paragraph("a")), list(paragraph("b"), list(paragraph("c")))))

        Transforms.mergeNodes(editor, TransformsMergeNodesOptions(at = Path(1)))

        assertEquals("bulleted-list[ParagraphElement[a],ParagraphElement[b],bulleted-list[ParagraphElement[c]]]", dump(editor))
    }

    @Test
    fun undoOfJoiningTwoParagraphsSplitsThemAgain() {
        val bold = ParagraphElement(children = listOf(BaseText("ab", mapOf("Bold" to "true"))))
        val editor = HistoryEditorImpl(EditorImpl(listOf(bold, paragraph("cd"))))

        Transforms.mergeNodes(editor, TransformsMergeNodesOptions(at = Path(1)))
        assertEquals("ParagraphElement[ab{Bold},cd]", dump(editor))

        repeat(editor.history.undos.size) { editor.undo() }
        assertEquals("ParagraphElement[ab{Bold}] | ParagraphElement[cd]", dump(editor))
    }

    @Test
    fun deletingASelectionAcrossTwoParagraphsJoinsThem() {
        val editor = EditorImpl(listOf(paragraph("ab"), paragraph("cd")))
        editor.selection = Range(Point(Path(0, 0), 1), Point(Path(1, 0), 1))

        editor.deleteFragment(Backward)

        assertEquals("ParagraphElement[ad]", dump(editor))
    }
}
