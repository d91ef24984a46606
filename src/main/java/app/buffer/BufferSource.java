/*
 * Closeable source whose read takes a target ReportCommentCard and a byteCount and returns a long.
 */
package app.buffer;

public interface BufferSource extends AutoCloseable {
    long read(ReportCommentCard reportCommentCard, long byteCount);
}
