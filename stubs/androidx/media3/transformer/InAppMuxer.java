// Stand-in for media3-transformer's InAppMuxer, which is not served: its Factory with the video
// duration limit and the provider that may read the metadata entries written (the Transformer
// stand-in writes no container, so the provider is not called).
package androidx.media3.transformer;

import androidx.media3.common.Metadata;
import java.util.Set;

public final class InAppMuxer {
    private InAppMuxer() {
    }

    public interface MetadataProvider {
        void updateMetadataEntries(Set<Metadata.Entry> metadataEntries);
    }

    public static final class Factory implements Muxer.Factory {
        public Factory(long videoDurationMs, MetadataProvider metadataProvider) {
        }
    }
}
