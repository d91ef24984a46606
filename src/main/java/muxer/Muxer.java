/*
 * Contract for writing samples. addTrack returns the track index that writeSample later takes, and
 * closing comes from AutoCloseable. Adding a track or writing a sample may throw MuxerException.
 */
package muxer;

import media.MediaEntry;
import media.TrackFormat;

import java.nio.ByteBuffer;

import codec.SampleInfo;

public interface Muxer extends AutoCloseable {
    int addTrack(TrackFormat format) throws MuxerException;

    void setFormat(MediaEntry entry);

    void writeSample(int trackIndex, ByteBuffer byteBuffer, SampleInfo info) throws MuxerException;
}
