/*
 * Turns a three-argument callback into a no-argument one: when invoked, it reads the entry's id
 * and passes that id, the stored list and the index (boxed as an Integer) to the wrapped callback,
 * then returns the shared unit value.
 */
package screens;

import java.util.ArrayList;

/** Passes the entry id, the list and the position to {@link #callback}. */
public final class EntryCallback implements zb.a_2 {
  public final int variant;
  public final zb.f_2 callback;
  public final model.Entry entry;
  public final ArrayList items;
  public final int index;

  public EntryCallback(zb.f_2 callback, model.Entry entry, ArrayList items, int index, int variant) {
    this.variant = variant;
    this.callback = callback;
    this.entry = entry;
    this.items = items;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Both branches forward the same three values, so variant does not change what is passed.
    switch (this.variant) {
      case 0: {
        Long id = this.entry.id;
        Integer position = this.index;
        this.callback.invoke(id, this.items, position);
        return kb.z_2.a;
      }
      default: {
        Long id = this.entry.id;
        Integer position = this.index;
        this.callback.invoke(id, this.items, position);
        return kb.z_2.a;
      }
    }
  }
}
