/*
 * Gives PrivateChat its serializer by returning the PrivateChatSerializer singleton.
 */
package app.config;

import serialization.SerializerHolder;

public final class PrivateChatCompanion {
    public final SerializerHolder serializer() {
        return PrivateChatSerializer.INSTANCE;
    }
}
