/*
 * An empty implementation of ExoPlayer's CryptoConfig with no fields or behaviour.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;
public final class NoOpListener implements CryptoConfig {
}
