/*
 * Sink that writes byteCount bytes from a ReportCommentCard; close declares no checked exception.
 */
package app.buffer;

import java.io.Flushable;

public interface BufferSink extends AutoCloseable, Flushable {
    @Override
    void close();

    void write(ReportCommentCard reportCommentCard, long byteCount);
}
