package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A `RangeDirection` object represents direction argument of a Range.
 * In this it means, how to transform the Range when a text is inserted into the range start or end.
 *
 * - "forward":  dont increase the range when a text is inserted within the range start.
 * - "backward": increase the range when a text is inserted within the range start.
 * - "outward": increase the range when a text is inserted within the range start or end.
 * - "inward": dont increase the range when a text is inserted within the range start or end.
 */
sealed interface RangeDirection
