// Stand-in for media3-transformer's ExportResult, which is not served: handed to the listener when an
// export ends; the callers read nothing from it.
package androidx.media3.transformer;

public final class ExportResult {
}
