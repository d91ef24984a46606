/*
 * Calls EditorContent.renderEditor again with every argument it captured, including a saved
 * changed value. The changed value passed in at invoke time is unboxed but not used; the call
 * always takes this.changed with bit 0 set, passed through Q0.q_2.M.
 */
package app.article.image;

import Q0.Composer;
import Z.R0_2;
import kb.Unit;
import q0.e0_2;
import q0.f0_2;
import app.editor2.BaseEditorImpl;
import zb.Function2;

public final class ComposeContentLambda implements Function2 {
  public final BaseEditorImpl editor;
  public final h1.r_2 modifier;
  public final f0.l_2 layoutState;
  public final p1.q_2 textStyle;
  public final boolean enabled;
  public final Z1.j_2 padding;
  public final f0_2 inputOptions;
  public final e0_2 inputActions;
  public final boolean showToolbar;
  public final R0_2 colors;
  public final int changed;

  public ComposeContentLambda(BaseEditorImpl editor, h1.r_2 modifier, f0.l_2 layoutState, p1.q_2 textStyle, boolean enabled,
      Z1.j_2 padding, f0_2 inputOptions, e0_2 inputActions, boolean showToolbar, R0_2 colors, int changed) {
    this.editor = editor;
    this.modifier = modifier;
    this.layoutState = layoutState;
    this.textStyle = textStyle;
    this.enabled = enabled;
    this.padding = padding;
    this.inputOptions = inputOptions;
    this.inputActions = inputActions;
    this.showToolbar = showToolbar;
    this.colors = colors;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Setting bit 0 leaves odd values as they are: changed 6 becomes 7, and 7 stays 7; a null
    // changedArg has already thrown NullPointerException during the unboxing above.
    int updatedFlags = Q0.q_2.M(this.changed | 1);
    EditorContent.renderEditor(this.editor, this.modifier, this.layoutState, this.textStyle, this.enabled, this.padding, this.inputOptions, this.inputActions, this.showToolbar, this.colors, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
