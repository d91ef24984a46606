/*
 * Turns value minus step into a two-decimal label and hands it, with value and both callbacks, to
 * AccountScreensKt.validateAmount.
 */
package app.account.screen;

import kb.Unit;
import zb.Function0;
import zb.Function1;

public final class FloatLabelFormatter implements Function0 {
  public final float value;
  public final float step;
  public final Function1 onStart;
  public final Function1 onEnd;

  public FloatLabelFormatter(float value, float step, Function1 onStart, Function1 onEnd) {
    this.value = value;
    this.step = step;
    this.onStart = onStart;
    this.onEnd = onEnd;
  }

  @Override
  public final Object invoke() {
    float scale = 1000;
    float value = this.value;
    // Both are scaled to thousandths and cut to int, then the last digit is dropped: value 2.5 and
    // step 0.125 give 2500 - 125 = 2375, then 2370, so the label is "2.37"; a negative -1155
    // becomes -1150 because % keeps the sign.
    int i = (int) (value * scale) - (int) (this.step * scale);
    String valueOf = String.valueOf((i - i % 10) / 1000.0f);
    AccountScreensKt.validateAmount(value, this.onStart, this.onEnd, valueOf);
    return Unit.INSTANCE;
  }
}
