/*
 * Source with its own ReportCommentCard buffer, adding exhaustion checks, require and request by
 * count, single-byte reads, transfer to a sink and peek; require and readByte may throw
 * EOFException.
 */
package app.buffer;

import java.io.EOFException;

public interface BufferedSource extends BufferSource {
    boolean exhausted();

    ReportCommentCard getBuffer();

    void require(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    boolean request(long byteCount);

    long transferTo(BufferSink bufferSink);

    Holder peek();
}
