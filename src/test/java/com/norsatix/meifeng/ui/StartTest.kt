package com.norsatix.meifeng.ui

import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Native graphics puts this test in a sandbox of its own, where MeifengApplication is the only one
// to provide Graph (the other tests provide it once through StubGraph, on a plain Application).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class StartTest {
    @Test
    fun firstStartShowsTheAgreementAndAcceptingItReachesTheHomeFeed() {
        // The content goes to the stub before MainActivity starts, so the feed loaded after
        // agreeing lists it.
        val author = StubGraph.user("start author")
        val content = StubGraph.content("start post", author)
        val screen = ProgramWindows.startMainActivity()

        screen.awaitThat { "Agree" in screen.texts() }
        assertTrue("User Agreement and Privacy Policy" in screen.texts())

        screen.click("Agree")
        screen.awaitThat { content.title in screen.texts() }
        // The label is read from the resources, so the check holds in any locale.
        assertTrue(screen.activity.getString(com.norsatix.meifeng.R.string.home_profile) in screen.texts())
    }
}
