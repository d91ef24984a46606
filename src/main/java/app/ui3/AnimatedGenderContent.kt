/*
 * Composable-lambda body that draws one of two controls, chosen by the Boolean passed as its
 * second argument: an AnimatedIconButton when true and an AnimatedIconSlot when false. Both
 * branches take modifier, title and spacing from the constructor. Each wraps its click action in a
 * ViewHolder built from stateHolder and onDismiss, and the two differ only in the last argument, 0
 * or 1. The first argument is ignored, and the fourth is only cast.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.notifications.ComposeLambda2
import app.runtime.ComposableFactory
import app.ui2.AnimatedIconSlot
import app.ui2.AnimatedIconButton

/**
 * expanded 값에 따라 AnimatedIconButton 또는 AnimatedIconSlot 을 표시
 */
class AnimatedGenderContent(
    val stateHolder: ExpandedStateHolder,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val title: String,
    val iconPainter: Painter,
    val spacing: Float,
    val selectedIconPainter: Painter
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        val expanded = p2 as Boolean
        val composer = p3 as Composer
        p4 as Int
        // Each branch opens its own replace group with a distinct key, so flipping expanded
        // replaces the whole subtree instead of reusing slots left by the other control.
        if (expanded) {
            composer.startReplaceGroup(-517508672)
            AnimatedIconButton(
                icon = ComposableFactory.rememberLambda(-1255164092, ComposeLambda2(title, 13), composer),
                contentDescription = ComposableFactory.rememberLambda(692566341, KeyedContentLambda(iconPainter, spacing, 1), composer),
                onClick = composer.cache<() -> Unit>(composer.changed(stateHolder) or composer.changed(onDismiss)) {
                    // The click action is rebuilt only when stateHolder or onDismiss reports a
                    // change; otherwise the cached instance is reused across recompositions.
                    ViewHolder(stateHolder, onDismiss, 0)
                },
                modifier = modifier,
                isEnabled = false,
                backgroundColor = null,
                normalBackgroundColor = 0L,
                expandedBackgroundColor = 0L,
                expandedContentColor = null,
                composer = composer,
                changed = 54,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-516954175)
            AnimatedIconSlot(
                onClick = composer.cache<() -> Unit>(composer.changed(stateHolder) or composer.changed(onDismiss)) {
                    ViewHolder(stateHolder, onDismiss, 1)
                },
                modifier = modifier,
                appearBg = null,
                appearBorder = 0L,
                innerBg = 0L,
                innerBorder = null,
                content = ComposableFactory.rememberLambda(563111483, IconComposable(selectedIconPainter, title, spacing), composer),
                composer = composer,
                changed = 12582912,
                defaults = 124,
            )
            composer.endReplaceGroup()
        }
        return Unit
    }
}
