/*
 * Companion holding no state; serializer() always returns ReportContentSerializer.INSTANCE.
 */
package app.config;

public final class ReportContentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReportContentSerializer.INSTANCE;
    }

    public ReportContentCompanion() {
    }
}
