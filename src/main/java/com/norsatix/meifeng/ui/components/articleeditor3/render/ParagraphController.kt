package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.MultiWidgetSelectionDelegate
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionRegistrar

class ParagraphController(val state: ParagraphState) : RememberObserver {

  val modifier =
    Modifier.onGloballyPositioned { }

  private var selectionRegistrar: SelectionRegistrar? = null

  override fun onAbandoned() {
    TODO("Not yet implemented")
  }

  override fun onForgotten() {
    TODO("Not yet implemented")
  }

  override fun onRemembered() {
    // Subscribes only when a registrar is set. The lambdas read state on each call, so the
    // delegate sees later layout results and coordinates rather than the values at subscription
    // time.
    selectionRegistrar?.let { registrar ->
      state.selectable = registrar.subscribe(
          MultiWidgetSelectionDelegate(
              state.selectableId,
              { state.offsetToPath },
              { state.layoutCoordinates },
              { state.layoutResult },
          )
      )

    }
  }
}
