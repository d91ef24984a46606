package muxer;

import collection.ReadOnlyList;

/**
 * Creates a Muxer for an output string and lists the supported formats for a track type.
 */
public interface MuxerFactory {
    Muxer create(String output) throws MuxerException;

    ReadOnlyList getSupportedFormats(int trackType);
}
