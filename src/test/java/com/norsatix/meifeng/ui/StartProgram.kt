package com.norsatix.meifeng.ui

import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of `mvn test`): starts the stub backend with a few contents,
 * launches MainActivity as on a first start and writes each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    /**
     * Each title is published before the activity starts, so the feed's first load holds all
     * three, and the second screenshot waits until every one of them is shown.
     */
    @Test
    fun start() {
        // StubGraph.server is the stub backend, started and set as meifeng.server before the
        // application started (see StubServerBeforeApplication).
        val author = StubGraph.user("Norma Writer")
        val titles = listOf("Spring in the hills", "A short film about rain", "Notes on tea")
        titles.forEach { StubGraph.content(it, author) }
        println("Stub backend: ${StubGraph.server.url}")

        val screen = ProgramWindows.startMainActivity()
        val dir = File("target/screens")

        // Only a first start shows the agreement, so its "Agree" button marks the first screen.
        screen.awaitThat { "Agree" in screen.texts() }
        screen.writePng(File(dir, "1-agreement.png"))

        screen.click("Agree")
        screen.awaitThat { titles.all { it in screen.texts() } }
        screen.writePng(File(dir, "2-home.png"))
        println("Screens written to ${dir.absolutePath}")
    }
}
