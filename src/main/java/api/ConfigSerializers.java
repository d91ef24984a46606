/*
 * serializer() always returns the shared ReportCommentCard.INSTANCE instead of building a new one.
 */
package api;

public final class ConfigSerializers {
    public final jc.KSerializer serializer() {
        return ReportCommentCard.INSTANCE;
    }
}
