package app.stream.icy;

import e3.I;
import e3.K_2;

import java.util.Arrays;

public final class IcyMetadata implements K_2 {

    public final String streamTitle;
    public final String streamUrl;
    /**
     * Stored as given; later changes to the caller's array show through here and in equals and
     * hashCode.
     */
    public final byte[] rawMetadata;

    /**
     * Creates an instance.
     *
     * @param streamTitle The stream title.
     * @param streamUrl   The stream URL.
     * @param rawMetadata The raw of the ICY metadata. Metadata with the same content should
     *                    be encoded in the same way to ensure that the result is equal. If the
     *                    comparison should be insensitive to the way in which the metadata
     *                    strings were encoded, consider using UTF-8 to encode both.
     */
    public IcyMetadata(String streamTitle, String streamUrl, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.streamTitle = streamTitle;
        this.streamUrl = streamUrl;
    }

    @Override
    public void c(I builder) {
        // Only the title reaches the builder; a null title leaves builder.a unchanged.
        if (streamTitle != null) {
            builder.a = streamTitle;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the raw bytes. Title and url are ignored, so equal bytes always mean
        // equal instances, as hashCode requires.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IcyMetadata other = (IcyMetadata) obj;
        return Arrays.equals(rawMetadata, other.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public String toString() {
        // rawMetadata must be non-null here.
        return "ICY: title=\"" + streamTitle + "\", url=\"" + streamUrl + "\", rawMetadata.length=\"" + this.rawMetadata.length + "\"";
    }

}
