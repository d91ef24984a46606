package app.config;

/**
 * Companion exposing the generated serializer for ReportUser.
 */
public final class ReportUserCompanion {
    public final jc.a_2 serializer() {
        return ReportUserSerializer.INSTANCE;
    }

    public ReportUserCompanion() {
    }
}
