/*
 * Companion holding no state; serializer() always returns ReportUserSerializer.INSTANCE.
 */
package app.config;

public final class ReportUserCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReportUserSerializer.INSTANCE;
    }

    public ReportUserCompanion() {
    }
}
