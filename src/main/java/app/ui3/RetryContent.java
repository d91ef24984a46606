/*
 * Replays a ContentDetailComposables.Retry call with the stored size, font size and change word,
 * setting the change word's low bit before Q0.q_2.M; the second invoke argument is only checked to
 * be an Integer.
 */
package app.ui3;

public final class RetryContent implements zb.e_2 {

    public RetryContent(int size, int fontSize, int changed) {
        this.first = size;
        this.second = fontSize;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = this.changed;
        updatedChanged = Q0.q_2.M(updatedChanged | 1);
        ContentDetailComposables.Retry(this.first, this.second, updatedChanged, composer);
        return kb.z_2.a;
    }

    public final int first;
    public final int second;
    public final int changed;
}
