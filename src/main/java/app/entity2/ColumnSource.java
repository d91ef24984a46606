/*
 * Interface with no methods; its implicitly static Companion field is
 * ReportTypeSerializer.INSTANCE.
 */
package app.entity2;

@jc.Serializable
public interface ColumnSource {
    ReportTypeSerializer Companion = ReportTypeSerializer.INSTANCE;
}
