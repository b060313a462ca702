/*
 * Factory contract that takes a Handler plus listeners for video, audio, cue and metadata events
 * and returns the ExoPlayer renderers to use.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

public interface RendererFactory {
    Renderer[] createRenderers(Handler handler, VideoEventListener videoEventListener, AudioRendererEventListener audioEventListener, CueListener cueListener, MetadataOutput metadataOutputListener);
}
