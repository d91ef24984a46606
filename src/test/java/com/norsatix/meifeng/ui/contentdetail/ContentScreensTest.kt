package com.norsatix.meifeng.ui.contentdetail

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.media3.common.Player
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.texts
import com.norsatix.meifeng.ui.tap
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.home.loginAs
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The content screen's jobs, reached from MainActivity's home feed, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class ContentScreensTest {
    /**
     * The tests share one sandbox, where the program's state outlives a test: the agreement, the
     * login and the home feed loaded at the first start. So the contents are all published before
     * that start, and each test reads its own.
     */
    companion object {
        private val server = StubGraph.server
        private val author = StubGraph.user("detail author")
        private val reader = StubGraph.user("detail reader")
        /** An article whose image's url names no image format, with a paragraph after it. */
        private val articleWithBadImage = server.store.publish(Content(type = "Article", title = "bad image article",
            content = Graph.gson.toJson(mutableStateListOf<Descendant>(ImageElement("photo"), ParagraphElement(children = listOf(BaseText("after the image")))))),
            listOf(Contributor(author.id, 0)))
        /**
         * The file is stored at video/<id>.mp4 in the stub's object store, the path the player's
         * media id is checked against.
         */
        private val video = server.store.publish(Content(type = "Video", title = "detail video", content = "[\"mp4\"]"), listOf(Contributor(author.id, 0)))
            .also { server.obs.put("video/${it.id}.mp4", emptyMp4()) }
        /** An article as the publishing screen stores it: the editor's nodes as JSON. */
        private val article = server.store.publish(Content(type = "Article", title = "detail article",
            content = Graph.gson.toJson(mutableStateListOf<Descendant>(ParagraphElement(children = listOf(BaseText("the body")))))),
            listOf(Contributor(author.id, 0)))

        /** The smallest MP4 file: its type box and a movie header, no tracks. */
        private fun emptyMp4(): ByteArray {
            // ByteBuffer writes big-endian. The size counts the 8-byte header: the 100-byte mvhd
            // body makes a 108-byte box, and the moov around it comes to 116.
            fun box(type: String, body: ByteArray) = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
            // Three 4-byte fields, 12 bytes; its box takes 20.
            val ftyp = ByteBuffer.allocate(12).put("isom".toByteArray()).putInt(0x200).put("isom".toByteArray()).array()
            // Bytes left unwritten in the 100 stay zero. The file comes to 20 + 116 = 136 bytes.
            val mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000).putInt(0x10000).putShort(0x100).array()
            return box("ftyp", ftyp) + box("moov", box("mvhd", mvhd))
        }
    }

    private var screen: ProgramWindows? = null

    @After
    fun close() {
        // Null when open() never ran, so nothing is closed then.
        screen?.close()
    }

    /**
     * Starts the program, agrees on a first start, logs the reader in, and taps [content] in the
     * home feed. The login is stored at every start: Graph's repositories keep the first start's database.
     */
    private fun open(content: Content): ProgramWindows {
        // The screen is kept before the login, so @After closes it even if a later step fails.
        val screen = ProgramWindows.startAgreed().also { this.screen = it }
        loginAs(reader)
        screen.awaitThat { content.title in screen.texts() }
        screen.click(content.title)
        return screen
    }

    /** Whether the first toggle button described as [description] shows itself checked. */
    private fun ProgramWindows.isOn(description: String) =
        describedAs(description).first().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On

    @Test
    fun opensAnArticleFromTheFeedAndLikesAndFavouritesIt() {
        val screen = open(article)
        screen.awaitThat { "the body" in screen.texts() && "detail author" in screen.texts() }

        screen.describedAs("点赞").first().tap()
        // Waits on the stub's count too, so the like must reach the backend, not only change the
        // button.
        screen.awaitThat { screen.isOn("点赞") && server.store.content(article.id).likes == 1 }
        screen.describedAs("收藏").first().tap()
        screen.awaitThat { screen.isOn("收藏") && server.store.content(article.id).favorites == 1 }
    }

    @Test
    fun opensAVideoFromTheFeedAndPlaysTheStubsFile() {
        val screen = open(video)
        screen.awaitThat { "detail video" in screen.texts() }
        // Comparing with true fails on a null media id as well as on another url; the "?" means a
        // query string follows the object path.
        assertEquals(true, Graph.player.currentMediaItem?.mediaId?.startsWith("${server.url}/${server.obs.bucket}/video/${video.id}.mp4?"))

        screen.describedAs("暂停").first().tap()
        // Ended is accepted with ready: the file has no tracks, so playback may end at once.
        screen.awaitThat { Graph.player.playWhenReady && Graph.player.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) }
        // Auto full screen is on by default: the player fills the screen and the comment bar goes.
        screen.awaitThat { screen.describedAs("全屏").isNotEmpty() && "评论" !in screen.texts() }
    }

    @Test
    fun showsTheParagraphAfterAnImageWithoutAFormat() {
        val screen = open(articleWithBadImage)
        screen.awaitThat { "after the image" in screen.texts() }
    }

    @Test
    fun postsACommentAndAReplyListsThemAndLikesTheComment() {
        val screen = open(article)
        screen.awaitThat { "the body" in screen.texts() }

        screen.type("说点什么吧…", "first!")
        screen.click("评论")
        screen.awaitThat { "first!" in screen.texts() }
        // The first clickable node that holds the reply text: the comment's reply action.
        screen.nodes().first { SemanticsActions.OnClick in it.config && "回复" in with(screen) { it.texts() } }.tap()
        screen.awaitThat { "回复 detail reader :" in screen.texts() }
        screen.type("回复 detail reader :", "a reply")
        screen.click("评论")
        screen.awaitThat { "展开更多回复" in screen.texts() }
        screen.click("展开更多回复")
        screen.awaitThat { "a reply" in screen.texts() }
        // The stub stores both the comment and the reply against the article.
        assertEquals(2, server.store.comments(article.id).size)
        // The comment's own like button comes after the content's.
        screen.describedAs("点赞")[1].tap()
        screen.awaitThat { server.store.comments(article.id).first { it.comment.content == "first!" }.comment.likes == 1 }
    }

    @Test
    fun refusesAnEmptyComment() {
        val screen = open(article)
        screen.awaitThat { "the body" in screen.texts() }
        screen.click("评论")
        screen.awaitThat { ShadowToast.getTextOfLatestToast() == "评论内容不能为空" }
    }

    @Test
    fun reportsAContentFromTheTopBarsMenu() {
        val screen = open(article)
        screen.awaitThat { "the body" in screen.texts() }
        // The top bar's two icon buttons have no labels: the menu is the right one (the closed
        // drawer lies left of the screen).
        val shown = screen.nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= 0 }
        // Of the clickable nodes on screen, those in the topmost row; the rightmost of them is
        // taken.
        shown.filter { it.boundsInRoot.top == shown.minOf { n -> n.boundsInRoot.top } }.maxBy { it.boundsInRoot.left }.tap()
        screen.awaitThat { "举报" in screen.texts() }
        // The clickable node whose parent also holds the report text: the menu item, with its
        // label in a sibling.
        screen.nodes().first { SemanticsActions.OnClick in it.config && it.parent!!.children.any { "举报" in with(screen) { it.texts() } } }.tap()
        // The report page stands over the article, blank but for its back button; back returns.
        screen.awaitThat { screen.texts().none { it == "the body" || it == "举报" } }
        (screen.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.awaitThat { "the body" in screen.texts() }
    }
}
