/*
 * Draws parts of the editor screen for an EditorModel and EditorUiState, chosen by kind: 0 renders
 * the body only when the composer's V returns true, 1 renders the toolbar, and other kinds render
 * the body. The two-argument constructor always sets kind 0.
 */
package app.article.image;

import Q0.Composer;
import Q0.H_2;
import kb.Unit;
import document.model.EditorModel;
import document.model.EditorUiState;
import zb.Function2;

public final class ComposableBinder implements Function2 {
  public final int kind;
  public final EditorModel model;
  public final EditorUiState uiState;

  public ComposableBinder(EditorModel model, EditorUiState uiState) {
    this.kind = 0;
    this.model = model;
    this.uiState = uiState;
  }

  public ComposableBinder(EditorModel model, EditorUiState uiState, int flags, int kind) {
    this.kind = kind;
    this.model = model;
    this.uiState = uiState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    Integer changed = (Integer) changedArg;
    switch (this.kind) {
      case 0: {
        int intValue = changed;
        // The low two bits decide shouldRun and bit 0 is force: changed 2 gives false and 0,
        // changed 3 gives true and 1; when V returns false, Y is called instead of rendering.
        boolean shouldRun = (intValue & 3) != 2;
        int force = intValue & 1;
        H_2 composerImpl = (H_2) composer;
        if (composerImpl.V(force, shouldRun))
            EditorContent.renderBody(this.model, this.uiState, composer, 0);
        else
            composerImpl.Y();
        return Unit.INSTANCE;
      }
      case 1: {
        int updatedFlags = Q0.q_2.M(1);
        EditorContent.renderToolbar(this.model, this.uiState, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int updatedFlags = Q0.q_2.M(1);
        EditorContent.renderBody(this.model, this.uiState, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
