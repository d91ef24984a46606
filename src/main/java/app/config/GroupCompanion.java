/*
 * Companion without state; serializer() always returns the single GroupSerializer.INSTANCE.
 */
package app.config;

public final class GroupCompanion {
    public final jc.a_2 serializer() {
        return GroupSerializer.INSTANCE;
    }

    public GroupCompanion() {
    }
}
