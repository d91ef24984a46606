/*
 * Holds one int, initialPage, with value equality: equals and hashCode use only that field, so two
 * instances with the same page are equal and hash alike.
 */
package app.config;

import app.camera.StringFormatter;

@jc.g
public final class AllPages {
    public static final AllPagesCompanion Companion = new AllPagesCompanion();
    public final int initialPage;

    public AllPages(int initialPage) {
        this.initialPage = initialPage;
    }

    /**
     * Bit 0 of seen says whether initialPage was supplied; e.g. seen=0 with initialPage=7 stores
     * 0, while seen=1 with the same argument stores 7.
     */
    public AllPages(int seen, int initialPage) {
        // The page is optional and defaults to 0.
        if ((seen & 1) == 0) {
            this.initialPage = 0;
        } else {
            this.initialPage = initialPage;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllPages)) {
            return false;
        }
        AllPages otherPages = (AllPages) other;
        return this.initialPage == otherPages.initialPage;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.initialPage);
    }

    @Override
    public String toString() {
        return StringFormatter.concat(this.initialPage, "AllPages(initialPage=", ")");
    }
}
