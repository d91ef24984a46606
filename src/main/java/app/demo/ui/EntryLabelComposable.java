/*
 * Renders one text line built from labels.get(index), a separator and the entry number through
 * E6.b, or calls Y on the composer when V returns false.
 */
package app.demo.ui;

import M0.E6;

import Q0.H_2;
import Q0.k;

import kb.z_2;

import zb.e_2;

import java.util.List;

public final class EntryLabelComposable implements e_2 {
  public final List labels;
  public final int index;
  public final int number;

  public EntryLabelComposable(int index, int number, List labels) {
    this.labels = labels;
    this.index = index;
    this.number = number;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    k composer1 = (k) composer;
    int flags = ((Number) changed).intValue();
    boolean shouldRun = (flags & 3) != 2;
    int bits = flags & 1;
    H_2 impl = (H_2) composer1;
    if (impl.V(bits, shouldRun)) {
      // For example labels [A], index 0 and number 7 give "A · 条目 #7"; an index outside labels
      // throws IndexOutOfBoundsException.
      E6.b(labels.get(index) + " · 条目 #" + number, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
    } else {
      impl.Y();
    }
    return z_2.a;
  }
}
