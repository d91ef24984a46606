/*
 * Sink exposing its ReportCommentCard buffer, with single-byte, array-chunk and source-driven
 * writes; transferFrom returns a long.
 */
package app.buffer;

public interface RealBufferSink extends BufferSink {
    ReportCommentCard getBuffer();

    void writeByte(byte value);

    void writeChunk(byte[] bytes, int length);

    void writeFrom(BufferedSource bufferedSource, long byteCount);

    long transferFrom(BufferSource bufferSource);
}
