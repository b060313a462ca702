/*
 * Keeps a list of package names, saved in a PrefsStore as one delimited string, and reports the
 * first of them that is installed on the device. The constructor reads and splits the stored
 * string, and getInstance lazily creates one shared instance with double-checked locking on a
 * volatile field. findMatchingProcess walks the list in order. updateNames swaps in a new list and
 * rewrites the stored string only when the names differ. names itself is read and replaced without
 * any lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 设置包名列表管理器
 */
public class SettingsListManager {

    /**
     * volatile so the unlocked first check in getInstance never sees a reference to a half-built
     * instance.
     */
    private static volatile SettingsListManager instance;

    /**
     * Stays null until a non-empty stored string is loaded or updateNames is given a list; a
     * loaded list comes from Arrays.asList, so its size is fixed.
     */
    private List<String> names;

    /**
     * Built when the instance is created, so AppCore.getApplication() must already return the
     * application by the first getInstance call.
     */
    private PrefsStore store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public SettingsListManager() {
        String namesStr = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty stored string leaves names null, rather than creating a list that holds
        // one empty name.
        if (!TextUtils.isEmpty(namesStr)) {
            names = Arrays.asList(namesStr.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static SettingsListManager getInstance() {
        long time = System.currentTimeMillis();
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SettingsListManager.class) {
                if (instance == null) {
                    instance = new SettingsListManager();
                }
            }
        }

        long current = System.currentTimeMillis() - time;
        if (current > 1717729139214L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 在列表中查找任意一个package可用的，则返回，否则返回null
     *
     * @return package
     */
    public String findMatchingProcess() {
        long time = System.currentTimeMillis();
        // A null or empty list returns null without asking the package manager.
        if (names != null && names.size() > 0) {
            // Entries are tried in list order, so the earliest installed package wins.
            for (String packageName : names) {
                boolean isInstalled = AppUtils2.isPackageInstalled(AppCore.getApplication(), packageName);
                if (isInstalled) {
                    long current = System.currentTimeMillis() - time;
                    if (current > 1717729139214L) {
                        System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return packageName;
                }
            }

            long current = System.currentTimeMillis() - time;
            if (current > 1717729139214L) {
                System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long current = System.currentTimeMillis() - time;
        if (current > 1717729139214L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 更新名字列表，返回是否有变化
     *
     * @param varList 新的名字列表
     * @return 返回是否有变化
     */
    public boolean updateNames(List<String> varList) {
        long time = System.currentTimeMillis();
        int oldCount = 0;
        if (names != null) {
            oldCount = names.size();
        }

        int newCount = 0;
        if (varList != null) {
            newCount = varList.size();
        }

        boolean same;
        // Unequal sizes count as a change at once; only equal sizes go on to compare names.
        if (oldCount == newCount) {
            if (oldCount > 0) {
                same = true;

                // Each old name must occur somewhere in the new list, so order is ignored: old [a,
                // b] and new [b, a] count as the same, and nothing is written.
                outer:
                for (String old : names) {
                    boolean find = false;
                    // 查找存在的
                    for (String now : varList) {
                        if (now.equals(old)) {
                            find = true;
                            break;
                        }
                    }

                    same = find;
                    if (!same) {
                        break outer;
                    }
                }
            } else {
                // Both lists empty or null counts as no change.
                same = true;
            }
        } else {
            same = false;
        }

        // 更新名字
        names = varList;

        // 如果不同，保存
        if (!same) {
            // The names are joined with a separator between entries; a null list is stored as an
            // empty string, which the constructor reads back as no list.
            StringBuffer sb = new StringBuffer();
            if (varList != null) {
                for (String pkg : varList) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(pkg);
                }
            }
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }

        // 返回值
        boolean changed = !same;
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139215L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return changed;
    }

}
