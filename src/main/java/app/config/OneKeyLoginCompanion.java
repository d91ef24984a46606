package app.config;

/**
 * Companion exposing the generated serializer for OneKeyLogin.
 */
public final class OneKeyLoginCompanion {
    public final jc.a_2 serializer() {
        return OneKeyLoginSerializer.INSTANCE;
    }

    public OneKeyLoginCompanion() {
    }
}
