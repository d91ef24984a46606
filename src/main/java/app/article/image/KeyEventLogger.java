/*
 * Builds a log text for a KeyEvent by passing v_2.d a prefix and the b_2.a value of the event;
 * kind 0 uses "onKeyEvent: " and any other kind uses "onPreKeyEvent: ".
 */
package app.article.image;

import android.view.KeyEvent;
import B1.b_2;
import app.camera.v_2;
import zb.Function0;

public final class KeyEventLogger implements Function0 {
  public final int kind;
  public final KeyEvent event;

  public KeyEventLogger(int kind, KeyEvent event) {
    this.kind = kind;
    this.event = event;
  }

  @Override
  public final Object invoke() {
    String description;
    String prefix;
    switch (this.kind) {
      case 0:
        description = b_2.a(this.event);
        prefix = "onKeyEvent: ";
        break;
      default:
        description = b_2.a(this.event);
        prefix = "onPreKeyEvent: ";
        break;
    }
    return v_2.d(prefix, description);
  }
}
