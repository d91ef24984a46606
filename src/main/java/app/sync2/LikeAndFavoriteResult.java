/*
 * Immutable value holding six lists, a new and an old list for each of likes, favorites and
 * comment likes. The equals, hashCode and toString methods each cover all six fields in the
 * constructor's order.
 */
package app.sync2;

import java.util.ArrayList;

public final class LikeAndFavoriteResult {
    public final ArrayList newCommentLikes;
    public final ArrayList newFavorites;
    public final ArrayList newLikes;
    public final ArrayList oldCommentLikes;
    public final ArrayList oldFavorites;
    public final ArrayList oldLikes;
    public LikeAndFavoriteResult(ArrayList newLikes, ArrayList oldLikes,
            ArrayList newFavorites, ArrayList oldFavorites,
            ArrayList newCommentLikes, ArrayList oldCommentLikes) {
        // No list is checked for null, so a null field makes equals and hashCode throw
        // NullPointerException.
        super();
        this.newLikes = newLikes;
        this.oldLikes = oldLikes;
        this.newFavorites = newFavorites;
        this.oldFavorites = oldFavorites;
        this.newCommentLikes = newCommentLikes;
        this.oldCommentLikes = oldCommentLikes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Exact subclass checks are not needed because the class is final.
        if (!(other instanceof LikeAndFavoriteResult)) return false;
        LikeAndFavoriteResult that = (LikeAndFavoriteResult) other;
        // Comparison stops at the first list that differs, and ArrayList.equals compares elements
        // in order.
        if (!this.newLikes.equals(that.newLikes)) return false;
        if (!this.oldLikes.equals(that.oldLikes)) return false;
        if (!this.newFavorites.equals(that.newFavorites)) return false;
        if (!this.oldFavorites.equals(that.oldFavorites)) return false;
        if (!this.newCommentLikes.equals(that.newCommentLikes)) return false;
        if (!this.oldCommentLikes.equals(that.oldCommentLikes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six list hashes with multiplier 31, in int arithmetic that may overflow and
        // wrap; with every hash equal to 1 the result runs 1, 32, 993, 30784, 954305, 29583456.
        int result = this.newLikes.hashCode();
        result = 31 * result + oldLikes.hashCode();
        result = 31 * result + newFavorites.hashCode();
        result = 31 * result + oldFavorites.hashCode();
        result = 31 * result + newCommentLikes.hashCode();
        result = 31 * result + oldCommentLikes.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists print through ArrayList.toString, so an empty list shows as [].
        return "LikeAndFavoriteResult(newLikes=" + this.newLikes + ", oldLikes=" + this.oldLikes + ", newFavorites=" + this.newFavorites + ", oldFavorites=" + this.oldFavorites + ", newCommentLikes=" + this.newCommentLikes + ", oldCommentLikes=" + this.oldCommentLikes + ")";
    }
}
