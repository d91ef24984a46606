/*
 * Shows frames taken from a video with MediaMetadataRetriever, plus two horizontal strips of
 * thumbnails that turn their scroll position into a playback time. One retriever, kept per context
 * and URI, serves every frame. The video length from its metadata sets how many thumbnails are
 * drawn and how scroll pixels map to microseconds. The scrolling Row reports its time into
 * scrollTimeUs through a throttled flow. The LazyRow's time is derived from its list state and
 * drives a cache of frames shown above the strips.
 */
package com.norsatix.meifeng.ui.publish

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlin.math.ceil
import kotlin.math.ln

@Composable
fun VideoCoverCrop(videoUri: Uri) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on context and videoUri, so the data source is opened once and reused by every frame
    // lookup below instead of on each recomposition.
    val retriever = remember(context, videoUri) {
        MediaMetadataRetriever().apply {
            setDataSource(context, videoUri)
        }
    }
    Column {
        retriever.getFrameAtTime()?.let {
            Text(text = "frameAtTime")
            Image(bitmap = it.asImageBitmap(), contentDescription = null)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            retriever.getFrameAtIndex(0)?.let {
                Text(text = "getFrameAtIndex 0")
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null
                )
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            retriever.getFrameAtIndex(30)?.let {
                Text(text = "getFrameAtIndex 30")
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null
                )
            }
        }
        retriever.getFrameAtTime(0)?.let {
            Text(text = "getFrameAtTime 0")
            Image(bitmap = it.asImageBitmap(), contentDescription = null)
        }
        // The argument is in microseconds, so 10 * 1000 * 1000 asks for the frame near 10 seconds.
        retriever.getFrameAtTime(10 * 1000 * 1000)?.let {
            Text(text = "getFrameAtTime 1000000")
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
        }

        // Duration in microseconds
        val videoDurationUs = remember {
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000
        }
        // Grows with the logarithm of the metadata duration in milliseconds, plus two. A 10 s
        // video gives ceil(ln(10001)) = 10, so 12 items. A missing duration gives 0 and so 2
        // items.
        val sliderCount = remember {
            (ceil(ln(videoDurationUs / 1000.0 + 1)) + 2).toInt()
        }

        val scrollState = rememberScrollState()
        val listState = rememberLazyListState()

        val itemLength = with(density) { 50.dp.roundToPx() }
        // This is the pixel width that the scroll offset is spread over to cover the whole
        // duration. It counts only the sliderCount items at 50 dp, the same width
        // ImageTimeSliderItem draws, so changing one size means changing the other.
        val totalDensity = itemLength * sliderCount
        var oldState = 0L
        val scrollTimeUs = remember { mutableStateOf(0L) }


        // Keyed on Unit, so one collector runs for as long as this composable stays composed.
        // conflate drops scroll values that arrive during the 100 ms delay, so the time updates
        // roughly once per 100 ms while scrolling. collect then reads the current scroll value
        // rather than the emitted one.
        LaunchedEffect(Unit) {
            snapshotFlow { scrollState.value }
                .conflate()
                .onEach {
                    delay(100)
                }
                .collect {
                    // Pixels map linearly to time. With itemLength 150 px and 12 items,
                    // totalDensity is 1800, so a 1000 px scroll on a 10 s video gives about
                    // 5,555,555 µs, stored as 5,000,000.
                    val time = scrollState.value * 1.0 / totalDensity * videoDurationUs
                    // Round down to whole seconds
                    scrollTimeUs.value = (time.toLong() / 1000 / 1000 * 1000 * 1000)
                }
        }

        val listTimeUs = remember {
            // derivedStateOf notifies readers only when the rounded second changes, so the effect
            // and the texts below react once per second of video rather than on every scrolled
            // pixel.
            derivedStateOf {
                val time = (listState.firstVisibleItemIndex * itemLength + listState.firstVisibleItemScrollOffset) * 1.0 / totalDensity * videoDurationUs
                (time.toLong() / 1000 / 1000 * 1000 * 1000)
            }
        }

        Text(text = "state1: ${scrollTimeUs.value}")
        val scrollFrames = remember { mutableStateMapOf<Long, Bitmap?>() }
        LaunchedEffect(scrollTimeUs.value) {
        }

        val listFrames = remember { mutableStateMapOf<Long, Bitmap?>() }
        LaunchedEffect(listTimeUs.value) {
            if (listTimeUs.value != oldState) {
                oldState = listTimeUs.value
            }
            // Using containsKey rather than a null check means a time whose frame came back null
            // is cached as null and not fetched again.
            if (!listFrames.containsKey(listTimeUs.value)) {
                listFrames[listTimeUs.value] = retriever.getFrameAtTime(listTimeUs.value)
            }
        }
        Text(text = "${listTimeUs.value}")

        // When the current second has no cached frame, the frame stored under oldState is shown
        // instead, if there is one.
        listFrames[listTimeUs.value]?.asImageBitmap()?.let {
            Image(bitmap = it, contentDescription = null)
        } ?: run {
            listFrames[oldState]?.asImageBitmap()?.let {
                Image(bitmap = it, contentDescription = null)
            }
        }


        Box(modifier=  Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.width(100.dp))

                retriever.getFrameAtTime(0)?.asImageBitmap()?.also {
                    ImageTimeSliderItem(it)
                }
                // Thumbnails sit at equal steps of videoDurationUs / sliderCount with integer
                // division. For 10,000,000 µs and 12 items the step is 833,333 µs, so index 11
                // lands at 9,166,663 µs. Index 0 repeats the frame drawn just above it.
                repeat(sliderCount) { index ->
                    retriever.getFrameAtTime(videoDurationUs / sliderCount * index)?.asImageBitmap()?.also {
                        ImageTimeSliderItem(it)
                    }
                }
                retriever.getFrameAtTime(videoDurationUs)?.asImageBitmap()?.also {
                    ImageTimeSliderItem(it)
                }
                Spacer(modifier = Modifier.width(100.dp))
            }
        }


        Box {

            LazyRow(state = listState) {
                item { }
                item {
                    retriever.getFrameAtTime(0)?.asImageBitmap()?.also {
                        ImageTimeSliderItem(it)
                    }
                }
                // Keyed by index, so each thumbnail keeps its identity in the lazy list as items
                // scroll in and out.
                items(sliderCount, key = { it }) { index ->
                    retriever.getFrameAtTime(videoDurationUs / sliderCount * index)?.asImageBitmap()
                        ?.also {
                            ImageTimeSliderItem(it)
                        }
                }

                item {
                    retriever.getFrameAtTime(videoDurationUs)?.asImageBitmap()?.also {
                        ImageTimeSliderItem(it)
                    }
                }
                item { }
            }
        }



    }
}

@Composable
fun ImageTimeSlider() {

}

/**
 * Every thumbnail is 50 dp wide, the same value itemLength uses to turn scroll pixels into time.
 * ContentScale.Crop scales the frame evenly to fill the 50 × 75 dp box and trims the overflow
 * instead of stretching it.
 */
@Composable
fun ImageTimeSliderItem(bitmap: ImageBitmap) {
    Image(
        bitmap = bitmap,
        contentDescription = null,
        modifier = Modifier
            .size(50.dp, 75.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ImageTimeSliderDivider() {
    Row(

    ) {
        Text(text = "")
        Divider(

        )
        Text(text = "")
    }
    Divider(
        modifier = Modifier.height(80.dp)
    )
}
