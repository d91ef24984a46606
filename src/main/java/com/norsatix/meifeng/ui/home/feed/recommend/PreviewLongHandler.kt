/*
 * An empty handler that takes a Long and does nothing.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

internal val PreviewLongHandler: (Long) -> Unit = {}
