/*
 * Companion without state; serializer() always returns the single GroupChatSerializer.INSTANCE.
 */
package app.config;

public final class GroupChatCompanion {
    public final jc.a_2 serializer() {
        return GroupChatSerializer.INSTANCE;
    }

    public GroupChatCompanion() {
    }
}
