/*
 * Lazy-list item content: for the given item index it reads the entry number from entries and
 * emits, between e0 and q(false), a u2_2.a call whose content is an EntryLabelComposable for the
 * label at the fixed position.
 */
package app.demo.ui;

import M0.u2_2;

import Q0.H_2;
import Q0.k;

import a1.i_2;

import app.lazy.layout.c_2;

import kb.z_2;

import zb.g;

import java.util.ArrayList;
import java.util.List;

public final class EntryListComposable implements g {
  public final ArrayList entries;
  public final List labels;
  public final int position;

  public EntryListComposable(ArrayList entries, List labels, int position) {
    this.entries = entries;
    this.labels = labels;
    this.position = position;
  }

  @Override
  public final Object e(Object scope, Object index, Object composer, Object changed) {
    c_2 lazyScope = (c_2) scope;
    int itemIndex = ((Number) index).intValue();
    k composer1 = (k) composer;
    int changedBits = ((Number) changed).intValue();
    int dirty;
    // dirty gains 4 or 2 from h(scope) only when bits 6 of changed are clear, and 32 or 16 from
    // f(index) only when bits 0x30 are clear; for example changed 0 with both tests true gives 36,
    // and 36 & 0x93 is 0, not 146, so shouldRun is true.
    if ((changedBits & 6) == 0) {
      dirty = (((H_2) composer1).h(lazyScope) ? 4 : 2) | changedBits;
    } else {
      dirty = changedBits;
    }
    if ((changedBits & 0x30) == 0) {
      dirty |= ((H_2) composer1).f(itemIndex) ? 32 : 16;
    }
    boolean shouldRun = (dirty & 0x93) != 146;
    int bits = dirty & 1;
    H_2 impl = (H_2) composer1;
    if (impl.V(bits, shouldRun)) {
      int entryNumber = ((Number) entries.get(itemIndex)).intValue();
      impl.e0(-295547808);
      List labels = this.labels;
      int position = this.position;
      u2_2.a(i_2.d(-501133924, new EntryLabelComposable(position, entryNumber, labels), composer1), null, null, null, null, null, 0.0F, 0.0F, composer1, 6, 510);
      impl.q(false);
    } else {
      impl.Y();
    }
    return z_2.a;
  }
}
