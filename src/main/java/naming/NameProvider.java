package naming;

import android.content.Context;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface NameProvider {

    /**
     * Gets the name for the given context.
     *
     * @param context The context to get the name for.
     * @return The name for the given context.
     */
    public String getName(Context context);
}
