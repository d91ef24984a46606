/*
 * Toggles a named style flag on the editor: mode 0 targets "Bold", any other mode targets
 * "Italic", and enabled decides the direction.
 */
package app.richtext2;

import app.editor2.BaseEditorImpl;

import kb.z_2;

import zb.a_2;

public final class StyleToggleAction implements a_2 {
  public final int mode;
  public final boolean enabled;
  public final BaseEditorImpl styler;

  public StyleToggleAction(boolean enabled, BaseEditorImpl styler, int mode) {
    this.mode = mode;
    this.enabled = enabled;
    this.styler = styler;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0:
        {
          // enabled true clears the flag and false sets it. Because enabled is final, invoking the
          // same instance twice repeats the same call rather than flipping back.
          boolean on = enabled;
          BaseEditorImpl editor = styler;
          if (on) {
            editor.clearFlag("Bold");
          } else {
            editor.setFlag("Bold");
          }
          return z_2.a;
        }
      default:
        {
          boolean on = enabled;
          BaseEditorImpl editor = styler;
          if (on) {
            editor.clearFlag("Italic");
          } else {
            editor.setFlag("Italic");
          }
          return z_2.a;
        }
    }
  }
}
