/*
 * Wraps a list in a SortedList made by Releasable.create with one shared KeyedComparator, and
 * offers EMPTY built from SortedList.DEFAULT.
 */
package app.serial;

import sorting.Bitmap2;
import sorting.KeyedComparator;
import sorting.ListSentinel;
import sorting.Releasable;
import sorting.SortedList;

import keys.ComposeBindings;

import network.MathUtil;

import java.util.List;

public final class ConverterHolder {

    public static final KeyedComparator defaultConverter;
    public static final ConverterHolder EMPTY;

    public final SortedList converter;

    public ConverterHolder(List list) {
        this.converter = Releasable.create(defaultConverter, list);
    }

    static {
        Bitmap2 comparator = Bitmap2.INSTANCE;
        ComposeBindings keyExtractor = new ComposeBindings(12);

        // Must be assigned before EMPTY is built, because the constructor passes defaultConverter
        // and would otherwise pass null.
        defaultConverter = new KeyedComparator(keyExtractor, comparator);

        ListSentinel sentinel = Releasable.INSTANCE;
        EMPTY = new ConverterHolder(SortedList.DEFAULT);
        MathUtil.register(0);
        MathUtil.register(1);
    }
}
