package app.config;

/**
 * Companion exposing the generated serializer for OpsAccountLogin.
 */
public final class OpsAccountLoginCompanion {
    public final jc.a_2 serializer() {
        return OpsAccountLoginSerializer.INSTANCE;
    }

    public OpsAccountLoginCompanion() {
    }
}
