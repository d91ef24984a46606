package muxer;

import media.ModuleRegistry;

/**
 * Checked exception with a message and a cause. Loading the class registers media3.muxer with
 * ModuleRegistry once.
 */
public final class MuxerException extends Exception {
    static {
        ModuleRegistry.register("media3.muxer");
    }

    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
