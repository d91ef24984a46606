/*
 * Keeps a caller-supplied list in step with the latest results and exposes it as a single-page
 * source. onResults replaces the list's contents with each MediaItem's url. i returns that same
 * list for any non-negative index, and n reports one page.
 */
package app.ui3;

import app.listener.ListCallback;
import b4.d_2;
import network.a_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import lb.CollectionsKt;
import P7.MediaItem;

public final class ListSource implements ListCallback, d_2 {

    /**
     * Shared with the caller by reference and changed in place by onResults, so it must be
     * mutable.
     */
    public final List list;

    @Override
    public final int a(long position) {
        // A negative position maps to -1, and every other position to page 0.
        return position < 0L ? -1 : 0;
    }

    @Override
    public final void onResults(final ArrayList results) {
        // Null results leave the list as it was, while an empty result list clears it.
        if (results != null) {
            this.list.clear();
            // The capacity follows the size of results.
            final Collection urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
            final Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                final Object item = iterator.next();
                // Each element must be a MediaItem, or ClassCastException is thrown after the list
                // has already been cleared.
                urls.add(((MediaItem) item).url);
            }
            this.list.addAll(urls);
        }
    }

    @Override
    public final List i(long index) {
        if (index < 0L) {
            // Negative indexes get the immutable shared empty list, not the backing list.
            return Collections.EMPTY_LIST;
        }
        return this.list;
    }

    @Override
    public final long c(int pageIndex) {
        // Only page 0 exists; the comparison result goes to a_2.e, and 0 is returned for any
        // pageIndex.
        a_2.e(pageIndex == 0);
        return 0L;
    }

    public ListSource(List list) {
        this.list = list;
    }

    @Override
    public int n() {
        // One page, matching a and c.
        return 1;
    }
}
