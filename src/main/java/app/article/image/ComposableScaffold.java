/*
 * Sets up the editor scaffold in two stages selected by kind. Any kind other than 0 wraps a new
 * kind-0 copy of itself, with the same captured values, in a1.i_2.d and hands it to B0_2.a. Kind 0
 * then provides the share state, duration, editor and settings through four EditorContent and
 * DurationLocals locals and renders EditorScaffoldContent under them. Both stages call Y instead
 * when the composer's V returns false.
 */
package app.article.image;

import E0.B0_2;
import F8.Duration;
import F8.DurationLocals;
import F8.ShareState;
import Q0.Composer;
import Q0.H_2;
import Q0.t0_2;
import Q9.EditorScaffoldContent;
import kb.Unit;
import q0.f0_2;
import app.editor2.BaseEditorImpl;
import zb.Function2;

public final class ComposableScaffold implements Function2 {
  public final int kind;
  public final ShareState shareState;
  public final Duration duration;
  public final BaseEditorImpl editor;
  public final EditorSettings settings;
  public final h1.r_2 modifier;
  public final f0_2 inputOptions;
  public final f0.l_2 layoutState;
  public final EditorCallbacks callbacks;

  public ComposableScaffold(ShareState shareState, Duration duration, BaseEditorImpl editor, EditorSettings settings, h1.r_2 modifier,
      f0_2 inputOptions, f0.l_2 layoutState, EditorCallbacks callbacks, int kind) {
    this.kind = kind;
    this.shareState = shareState;
    this.duration = duration;
    this.editor = editor;
    this.settings = settings;
    this.modifier = modifier;
    this.inputOptions = inputOptions;
    this.layoutState = layoutState;
    this.callbacks = callbacks;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = (Integer) changedArg;
    switch (this.kind) {
      case 0: {
        boolean shouldRun = (intValue & 3) != 2;
        int force = intValue & 1;
        H_2 composerImpl = (H_2) composer;
        if (composerImpl.V(force, shouldRun)) {
          // The array size must match the four provided values; the editor is passed through
          // com.bumptech.glide.c_2.I before it is provided.
          t0_2[] providedValues = new t0_2[4];
          providedValues[0] = EditorContent.LocalShareState.a(this.shareState);
          providedValues[1] = DurationLocals.LocalDuration.a(this.duration);
          providedValues[2] = EditorContent.LocalEditor.a(com.bumptech.glide.c_2.I(this.editor));
          providedValues[3] = EditorContent.LocalEditorSettings.a(this.settings);
          // EditorScaffoldContent also receives the modifier, share state, editor, input options,
          // layout state and callbacks directly as constructor arguments.
          Q0.q_2.b(providedValues, a1.i_2.d(1043576481, new EditorScaffoldContent(this.modifier, this.shareState, this.editor, this.inputOptions, this.layoutState, this.callbacks), composer), composer, 56);
        } else {
          composerImpl.Y();
        }
        return Unit.INSTANCE;
      }
      default: {
        boolean shouldRun = (intValue & 3) != 2;
        int force = intValue & 1;
        H_2 composerImpl = (H_2) composer;
        if (composerImpl.V(force, shouldRun)) {
          // The copy is built with kind 0, so the content passed to B0_2.a is the providing stage
          // above rather than this branch again.
          B0_2.a(a1.i_2.d(1046438369, new ComposableScaffold(this.shareState, this.duration, this.editor, this.settings, this.modifier, this.inputOptions, this.layoutState, this.callbacks, 0), composer), composer, 6);
        } else {
          composerImpl.Y();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
