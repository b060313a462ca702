/*
 * Declares callbacks that receive a changed int, float, boolean or PlaybackAudioAttributes value.
 */
package unnamed;

@Deprecated
public interface LegacyPlayerListener {
    void onIntChanged(int value);
    void onFloatChanged(float value);
    void onBooleanChanged(boolean value);
    void onObjectChanged(PlaybackAudioAttributes value);
}
