/*
 * Returns FlagColumnSerializer.INSTANCE directly, with no lazy holder in between.
 */
package app.entity2;

public final class FlagColumnCompanion {
    public final app.dispatch.KSerializer<FlagColumn> serializer() {
        return FlagColumnSerializer.INSTANCE;
    }
}
