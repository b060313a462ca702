/*
 * Reads and writes one boolean preference through PrefsEditor for the application context,
 * returning false when it was never stored. The single instance lives in the nested Holder, which
 * the JVM initializes once, on the first getInstance call.
 */
package unnamed;

public class PrefsFlagStore implements FlagStore2 {

    public static PrefsFlagStore getInstance() {

        return Holder.getInstance();
    }

    @Override
    public boolean getFlag() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setFlag(boolean flag) {
        PrefsEditor editor = PrefsEditor.getInstance(AppHelper.getApplication());
        editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        return editor.commit2();
    }

    public static class Holder {

        private static final PrefsFlagStore INSTANCE = new PrefsFlagStore();

        private Holder() {
        }

        public static PrefsFlagStore getInstance() {
            return INSTANCE;
        }
    }
}
