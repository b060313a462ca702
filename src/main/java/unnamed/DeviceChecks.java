/*
 * Decides from the application's package name whether the app passes its channel checks.
 * checkPackageName returns false only when the name matches an entry of its block array, which
 * holds no entries here, so it returns true. isAllowed first honours a forced result from the
 * config provider, then compares the name against five decoded names. getBlockedNames builds a
 * list of four decoded names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceChecks {
    public static boolean checkPackageName() {
        String packageName = ChannelHelper.getPackageName(AppHelper.getApplication());
        for (String blockedName : Arrays.asList(new String[]{})) {
            if (packageName.equals(blockedName)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }
    public static boolean isAllowed() {
        // A non-null forced result overrides every name check below.
        Boolean forcedState = ComponentManager.Companion.getInstance().getConfigProvider().getForcedResult();
        if (forcedState != null) {
            return forcedState;
        }

        String packageName = ChannelHelper.getPackageName(AppHelper.getApplication());

        // Each comparison returns true on the first match; no match falls through to false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
            return true;
        }

        return false;
    }

    public static List<String> getBlockedNames() {
        // A new list is built on each call, so a caller may change it without affecting other
        // callers.
        List<String> packageList = new ArrayList<>();

        packageList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return packageList;
    }

}
