/*
 * Reads the platform scroll friction once at class load. rememberFlingSpec returns a remembered
 * fling spec whose decay is built from the current density.
 */
package layout;

import animation.FlingSpec;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import runtime.CompositionLocal;

import app.video.ui.TypedDelegate;

import platform.CompositionLocals;

import density.Density;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
  public static final float scrollFriction = ViewConfiguration.getScrollFriction();

  public static final FlingSpec rememberFlingSpec(Composer composer) {
    CompositionLocal localDensity = CompositionLocals.localDensity;
    ComposerImpl composerImpl = (ComposerImpl) composer;
    Density density = (Density) composerImpl.consume(localDensity);
    // Keys the remembered value on the density number. A density change rebuilds the spec, while
    // recompositions at the same density reuse it.
    boolean invalid = composerImpl.changed(density.getDensity());
    Object remembered = composerImpl.rememberedValue();
    // ComposerEmpty.INSTANCE marks an empty slot, so the first composition always creates a spec.
    if (invalid || remembered == ComposerEmpty.INSTANCE) {
      TypedDelegate flingDecayAnimationSpec = new TypedDelegate(density);
      remembered = new FlingSpec(flingDecayAnimationSpec);
      composerImpl.updateRememberedValue(remembered);
    }
    return (FlingSpec) remembered;
  }
}
