// Stand-in for media3-transformer's Effects, which is not served: the audio processors and video
// effects of an edited media item (the Transformer stand-in applies none).
package androidx.media3.transformer;

import androidx.media3.common.Effect;
import androidx.media3.common.audio.AudioProcessor;
import java.util.List;

public final class Effects {
    public Effects(List<AudioProcessor> audioProcessors, List<Effect> videoEffects) {
    }
}
