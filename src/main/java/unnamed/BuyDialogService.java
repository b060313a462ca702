/*
 * Keeps one lazily created, process-wide set of three check items, each with a type and a handled
 * flag. Callers mark items through track and query them through isEnabled. check, called
 * repeatedly with an Activity, records when it first ran. On the first call more than 20 seconds
 * later, it consults a stored preference flag and may show a CheckStandardDialog listing all
 * items. After that it blocks itself for the life of the process. All static entry points go
 * through getInstance, so the shared list and flags exist before use.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BuyDialogService {
    /**
     * One entry in the list: a numeric code, a type compared against the values passed to track
     * and isEnabled, display strings, and a handled flag that can only go from false to true.
     */
    public static class CheckItem {
        private int code, type;
        private String title, message;
        private boolean handled;

        public CheckItem(int code, int type, String title, String message, boolean handled) {
            this.code = code;
            this.type = type;
            this.title = title;
            this.message = message;
            this.handled = handled;
        }

        /**
         * Static accessor, so callers holding only an item reference read the flag the same way
         * getType reads the type.
         */
        public static boolean isHandled(CheckItem t) {
            long start = System.currentTimeMillis();
            boolean b = t.handled;
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139299L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return b;
        }

        public static int getType(CheckItem t) {
            long start = System.currentTimeMillis();
            int i = t.type;
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139299L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return i;
        }

        public void markHandled() {
            long start = System.currentTimeMillis();
            handled = true;
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139299L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Builds the code, a decoded separator, the title and a decoded marker chosen by the
         * handled flag; the message line is appended only while the item is still unhandled.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            StringBuffer buf = new StringBuffer();
            buf.append(code);
            buf.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            buf.append(title);
            buf.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            buf.append(handled ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Handled items show just their header line, so the dialog text shrinks as items are
            // tracked.
            if (!handled) {
                buf.append("\n ");
                buf.append(message);
            }
            String s = buf.toString();
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139299L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        }
    }

    public interface ItemStatus {
        /**
         * Interface fields are implicitly static final, so these act as plain int constants 0, 1
         * and 2; they are the values the constructor stores as each item's type.
         */
        public int PENDING = 0, PASSED = 1, FAILED = 2;
    }

    /**
     * Volatile, so a thread that sees a non-null reference from the unlocked check in getInstance
     * also sees the fully built list.
     */
    private static volatile BuyDialogService instance;

    /**
     * Field initializers run before this body, so items is already an empty list here even though
     * it is declared below; this fills it with codes 1 to 3 and types 0 to 2, all unhandled.
     */
    private BuyDialogService() {
        items.add(new CheckItem(1, ItemStatus.PENDING, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new CheckItem(2, ItemStatus.PASSED, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new CheckItem(3, ItemStatus.FAILED, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    private List<CheckItem> items = new ArrayList<>();
    /**
     * Once true, check returns immediately for the rest of the process.
     */
    private boolean blocked;
    /**
     * A value of -1 (or anything not positive) means check has not yet run; check replaces it on
     * its first call, and it is not updated afterwards.
     */
    private long lastCheckTime = -1;

    /**
     * Joins every item's toString with newlines; this text is what the dialog in check shows.
     */
    public static String describeAll() {
        long start = System.currentTimeMillis();
        // Called only for its side effect, so that reading the static instance below never sees
        // null.
        getInstance();
        StringBuffer buf = new StringBuffer();
        int i = 0;
        for (CheckItem item : instance.items) {
            // Puts the newline only between items: three items give two separators and no trailing
            // newline.
            if (i != 0)
                buf.append("\n");
            i++;
            buf.append(item.toString());
        }
        String s = buf.toString();
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139299L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Marks handled only the first item whose type equals t; with types 0, 1 and 2, track(1) marks
     * the item with code 2, and an unmatched t changes nothing.
     */
    public static void track(int t) {
        long start = System.currentTimeMillis();
        getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getType(item) == t) {
                item.markHandled();
                break;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139299L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does nothing while AppCore reports disabled or after blocking. Otherwise the first call
     * starts a timer, and a later call after more than 20 seconds makes the one-time decision.
     * Example: first call at elapsed 5000 ms; a call at 24000 ms (19000 ms later) does nothing,
     * and a call at 26000 ms (21000 ms later) proceeds.
     */
    public static void check(Activity context) {
        long start = System.currentTimeMillis();
        if (!AppCore.isEnabled()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139300L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        getInstance();
        if (instance.blocked) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717729139300L) {
                System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20 * 1000) {
            PrefsStore store = new PrefsStore(context.getApplicationContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A stored true blocks immediately with no dialog; a stored false leads to the branch
            // below, which also sets blocked. Either way, at most one qualifying call per process
            // reaches this far.
            instance.blocked = store.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!instance.blocked) {
                instance.blocked = true;
                // The dialog appears only if at least one item is still unhandled, but the stored
                // flag is saved either way, so later processes skip the dialog too.
                if (!instance.allPassed())
                    new CheckStandardDialog(context).show(describeAll());
                store.saveBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139300L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the handled flag of the first item with type t, or true when no item has that type,
     * so isEnabled(5) is true.
     */
    public static boolean isEnabled(int t) {
        long start = System.currentTimeMillis();
        getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getType(item) == t) {
                boolean b = CheckItem.isHandled(item);
                long end = System.currentTimeMillis() - start;
                if (end > 1717729139299L) {
                    System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return b;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139299L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /** A new id for this device. */
    public static String getDeviceId() {
        // Nothing is stored, so every call produces a new random UUID rather than returning the
        // same identifier.
        return UUID.randomUUID().toString();
    }

    /**
     * Double-checked locking: the unlocked null test avoids synchronizing once the instance
     * exists, and the second test inside the lock stops two racing threads from both constructing
     * it. Anything thrown while constructing is rethrown unchanged.
     */
    public static BuyDialogService getInstance() {
        long start = System.currentTimeMillis();
        // double-checked sync
        if (instance == null) {
            synchronized (BuyDialogService.class) {
                try {
                    if (instance == null) {
                        instance = new BuyDialogService();
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1717729139299L) {
                        System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        BuyDialogService s = instance;
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139299L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Reads the static instance rather than this, and returns false at the first unhandled item;
     * an empty list would give true.
     */
    public boolean allPassed() {
        long start = System.currentTimeMillis();
        for (CheckItem item : instance.items) {
            if (!CheckItem.isHandled(item)) {
                long end = System.currentTimeMillis() - start;
                if (end > 1717729139299L) {
                    System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717729139299L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
