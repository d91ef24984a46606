package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale

import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.home.me.FileType

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FeedbackImageContent(
    feedback: Feedback,
    imgPairs: List<Pair<Int, String>>,
    modifier: Modifier,
    page: Int
) {
    // Scale starts at 1 (no zoom) and both values survive recomposition via remember, so gestures
    // keep accumulating across frames.
    var scale by remember { mutableStateOf(1.0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Accumulates pinch-zoom and pan gestures
    val state = rememberTransformableState { zoomChange, offsetChange, _ ->
        scale *= zoomChange
        offset += offsetChange
    }

    // page must be a valid index into imgPairs; each pair holds the image's order first and its
    // file tag second.
    MeiFengImage(
        id = feedback.id,
        fileTag = imgPairs[page].second,
        type = FileType.FeedbackImages.name,
        ord = imgPairs[page].first,
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y
            )
            // A one-finger drag pans only a zoomed image; unzoomed, it swipes the pager's pages.
            .transformable(state = state, canPan = { scale != 1f }),
        contentScale = ContentScale.Fit
    )
}
