/*
 * Holds one state object created through ComposerKt.createState, starting at an IntSize packed as
 * 0L. With the usual width-high, height-low packing, that is zero width and zero height.
 */
package layout;

import app.crop.ComposerKt;
import app.crop.DataStore;

import density.IntSize;

public final class StateHolder implements CallbackHolder {
  public final DataStore state;

  public StateHolder() {
    long constraints = 0L;
    this.state = ComposerKt.createState(new IntSize(constraints));
  }
}
