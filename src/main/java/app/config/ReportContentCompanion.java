package app.config;

/**
 * Companion exposing the generated serializer for ReportContent.
 */
public final class ReportContentCompanion {
    public final jc.a_2 serializer() {
        return ReportContentSerializer.INSTANCE;
    }

    public ReportContentCompanion() {
    }
}
