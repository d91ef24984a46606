/*
 * Immutable reference to one Holder, fixed at construction.
 */
package app.playback;

public final class HolderRef {
    public final Holder holder;

    public HolderRef(Holder holder) {
        this.holder = holder;
    }
}
