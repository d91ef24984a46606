// Stand-in for media3-transformer's ExportException, which is not served: an export failure with its
// error code and the code's symbolic name.
package androidx.media3.transformer;

public final class ExportException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    public ExportException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public static String getErrorCodeName(int errorCode) {
        // Names only this code; the library names all its codes.
        return errorCode == ERROR_CODE_IO_UNSPECIFIED ? "ERROR_CODE_IO_UNSPECIFIED" : "invalid error code";
    }

    public String getErrorCodeName() {
        return getErrorCodeName(errorCode);
    }
}
