/*
 * Returns a value derived from a stored list, chosen by mode. Mode 0 gives the list's size, 1 a
 * trimmed subList view, 2 the value of its first element read as an Element2, and any other mode
 * an iterator over it.
 */
package app.ui3;

import app.collections.EmptyList;
import app.func.Function0;
import app.elem.Element2;

import java.util.ArrayList;
import java.util.List;

public final class ItemCountSupplier implements Function0 {
    public final int mode;
    public final ArrayList items;

    public ItemCountSupplier(int mode, ArrayList items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                // Drops a leading empty entry (when more follow) and a trailing empty entry.
                List<CharSequence> source = this.items;
                // An empty list returns EmptyList.INSTANCE before any get call could throw.
                if (source.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                int start = 0;
                // A lone empty entry stays, because start moves to 1 only when the list has more
                // than one element.
                if (source.get(0).length() == 0 && source.size() > 1) {
                    start = 1;
                }
                CharSequence last = source.get(com.bumptech.glide.c_2.B(source));
                // The end index is c_2.B(source) when the entry there is empty, and one past it
                // otherwise. The result is a subList view backed by items.
                return source.subList(start, last.length() == 0 ? com.bumptech.glide.c_2.B(source) : 1 + com.bumptech.glide.c_2.B(source));
            case 2:
                // Throws if items is empty or its first element is not an Element2.
                return ((Element2) this.items.get(0)).getValue();
            default:
                return this.items.iterator();
        }
    }
}
