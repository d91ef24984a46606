/*
 * Draws a night sky: a black background fills the given area and a star layer on top gains one
 * star every 100 ms. The star list is Compose state, so each addition recomposes the layer with
 * one more Star. Each Star runs its own endless two-second pulse, passes the value to its star
 * object, then draws a circle.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.delay

@Composable
fun StarrySky(modifier: Modifier, starNum: Int) {
    // The black background is drawn first, so stars drawn after it appear on top.
    Box(modifier = modifier) {
        Canvas(Modifier.fillMaxSize()) {
            drawRect(color = Color.Black)
        }
        Stars(starNum)
    }
}

@Composable
fun Stars(starNum: Int) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // maxWidth and maxHeight are in dp, so multiplying their values by density gives pixels,
        // e.g. 360 dp at density 2 is 720 px.
        val density = LocalDensity.current.density
        val stars = remember {
            mutableStateListOf<Star>()
        }
        // Adds one star every 100 ms until starNum + 1 stars exist
        LaunchedEffect(true) {
            // A negative count adds nothing, while zero still adds one star.
            if (starNum < 0) return@LaunchedEffect
            repeat(starNum + 1) {
                delay(100)
                stars.add(
                    Star(maxWidth.value * density, maxHeight.value * density)
                )
            }
        }
        for (star in stars) {
            Star(star)
        }
    }
}

@Composable
fun Star(star: Star) {
    val scaleMutable = remember {
        mutableStateOf(0f)
    }
    val infiniteTransition = rememberInfiniteTransition()
    // The keyframes run from 1 to 0.25 at 500 ms, to 1 at 1000 ms, to 2 at 1500 ms, and back to
    // the target of 1 at 2000 ms, then restart from 1.
    scaleMutable.value = infiniteTransition.animateFloat(
        1f, 1f, infiniteRepeatable(
            keyframes {
                durationMillis = 2_000
                0.25f at 500
                1f at 1_000
                2f at 1_500
            },
            repeatMode = RepeatMode.Restart
        )
    ).value
    // Reading the animated value here makes this composable recompose on every frame, so
    // updateStar gets each new value.
    star.updateStar(scaleMutable.value)
    Canvas(modifier = Modifier.wrapContentSize()) {
        val scaleX = star.scale
        val scaleY = star.scale
        withTransform({
            // The pivot is the star's centre, so the circle grows and shrinks in place instead of
            // drifting toward the canvas origin.
            scale(scaleX, scaleY, pivot = Offset(star.x, star.y))
        }) {
            drawCircle(
                color = star.starColor,
                radius = star.radius,
                center = Offset(star.x, star.y),
                alpha = star.alpha
            )
        }
    }

}
