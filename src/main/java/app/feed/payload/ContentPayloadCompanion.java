/*
 * Exposes the shared ContentPayloadSerializer singleton as this payload type's serializer.
 */
package app.feed.payload;

import app.serialization.SerializerHolder;

public final class ContentPayloadCompanion {
  public final SerializerHolder serializer() {
    return ContentPayloadSerializer.INSTANCE;
  }
}
