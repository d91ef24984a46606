/*
 * Animates a packed color toward a target value. The converter between colors and animation
 * vectors is remembered in the composer and rebuilt only when the target's color space changes.
 * That converter, the resolved spec and the label are then passed to AnimationUtils.animateValue.
 */
package layout;

import animation.AnimationSpec;
import animation.AnimationUtils;
import animation.MaintainRoute;
import animation.SpringDefaults;
import animation.SpringSpec;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import runtime.ValueState;

import colorspace.ColorSpace;

import convert.ColorConverterLambda;

import graphics.ColorTokens;

public abstract class ColorAnimator {
    public static final SpringSpec defaultSpec = SpringDefaults.spring(0.0F, 0.0F, null, 7);

    public static final ValueState animateColorAsState(long targetValue, AnimationSpec animationSpec, String label, Composer composer, int $changed, int $default) {
      // Bits of $default mark arguments the caller left out: bit value 2 selects defaultSpec and
      // bit value 4 selects the label "ColorAnimation".
      AnimationSpec spec = ($default & 2) != 0 ? defaultSpec : animationSpec;
      String resolvedLabel = ($default & 4) != 0 ? "ColorAnimation" : label;
      ColorSpace colorSpace = ColorTokens.toColorSpace(targetValue);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Keying on the color space rather than the color lets one remembered converter serve every
      // target that shares that space.
      boolean invalid = composerImpl.changed(colorSpace);
      Object remembered = composerImpl.rememberedValue();
      // ComposerEmpty.INSTANCE means nothing is remembered yet, so the first call always builds
      // the converter.
      if (invalid || remembered == ComposerEmpty.INSTANCE) {
        ColorSpace targetColorSpace = ColorTokens.toColorSpace(targetValue);
        Converters toVector = Converters.ColorToVector;
        ColorConverterLambda fromVector = new ColorConverterLambda(21, targetColorSpace);
        MaintainRoute created = new MaintainRoute(toVector, fromVector);
        composerImpl.updateRememberedValue(created);
        remembered = created;
      }
      MaintainRoute converter = (MaintainRoute) remembered;
      // The caller's change bits are shifted: bits in 0x70 move to 0x380, and bits in 0x380 move
      // to 0xe000. Other bits are dropped.
      return AnimationUtils.animateValue(new ColorTokens(targetValue), converter, spec, null, resolvedLabel, composer, $changed << 3 & 0x380 | $changed << 6 & 0xe000, 8);
    }
}
