package fentefen.dasgetrswp.dasedgnvgtn;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Robolectric's AudioManager leaves adjustVolume (the volume keys) out; as on a phone with nothing
 * playing, it moves the media stream here.
 */
@Implements(AudioManager.class)
public class ShadowAudioManagerWithVolumeKeys extends ShadowAudioManager {

    @Implementation
    protected void adjustVolume(int direction, int flags) {
        adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
    }
}
