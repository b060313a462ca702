package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

public interface RendererFactory {
    Renderer[] createRenderers(Handler handler, VideoEventListener videoEventListener, AudioEventListener audioEventListener, CueListener cueListener, MetadataOutputListener metadataOutputListener);
}
