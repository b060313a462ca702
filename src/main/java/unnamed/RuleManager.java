/*
 * Decides whether an ad placement may be shown, based on a JSON array of placement rules.
 * updateRules parses the text at once into an in-memory map keyed by adPlacement and writes the
 * raw text to MMKV on a background executor. getRules reparses the stored text only while the map
 * is still null. canShow looks up the placement's rule and reads two integers from its dayAndTimes
 * value. It then compares them with the number of days since the user's account creation time and
 * with the cold-launch count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告展示，单个广告位规则管理类
 */
public class RuleManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + RuleManager.class.getSimpleName();

    /**
     * Key under which the raw rule JSON is stored; saveRules writes it and getRules reads it back.
     */
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null means rules were never loaded or loading stopped early; canShow treats null as "show
     * nothing".
     */
    private Map<String, PlacementRule> rules = null;
    /**
     * MMKV instance from MmkvProvider that holds the persisted rule text.
     */
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static final class SingletonHolder {

        private static final RuleManager INSTANCE = new RuleManager();

        private SingletonHolder() {
        }

        public static RuleManager get() {
            return INSTANCE;
        }
    }

    public static RuleManager getInstance() {
        return SingletonHolder.get();
    }

    private RuleManager() {
    }

    /**
     * The parameter shadows the field of the same name; only this.rules refers to the map.
     */
    private void parseRules(String rules) {
        String deviceId = DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication());
        // Without a device identifier the map is left untouched, so a null map stays null and
        // getRules retries parsing on every call.
        if(TextUtils.isEmpty(deviceId)) {
            return;
        }

        if(rules != null) {
            try {
                List<PlacementRule> rs = JSON.parseArray(rules, PlacementRule.class);
                if(rs != null) {
                    // A successful parse replaces the whole map, dropping earlier rules; a later
                    // rule with the same adPlacement overwrites an earlier one.
                    this.rules = new HashMap<>();
                    for(PlacementRule r : rs) {
                        String[] groups = r.getUserGroups();
                        for(String group : groups) {
                            // A rule enters the map only if at least one of its user groups passes
                            // TextStats.isListed. A rule with several listed groups is simply put
                            // again.
                            if(TextStats.isListed(group)) {
                                this.rules.put(r.adPlacement, r);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Once the map is non-null it is never reloaded from the store; later changes arrive only
     * through updateRules.
     */
    private Map<String, PlacementRule> getRules() {
        if(this.rules == null) {
            parseRules(store.decodeString(STORE_KEY, ""));
        }
        return this.rules;
    }

    private void saveRules(String rules) {
        try {
            // Write failures are swallowed, so the in-memory rules can differ from what is stored.
            store.encode(STORE_KEY, rules);
        } catch (Exception e) {
        }
    }

    /**
     * Null or empty text is ignored. Parsing runs on the calling thread, so new rules apply to the
     * next canShow call, while persisting is deferred to the background executor.
     */
    public void updateRules(final String rules) {
        if(!TextUtils.isEmpty(rules)) {
            parseRules(rules);
            BackgroundExecutor.getInstance().execute(() -> {
                saveRules(rules);
            });
        }
    }

    /** Whether a stored placement rule governs this placement (then canShow decides its shows). */
    public boolean hasRule(String placementId) {
        // May be the first call that loads the stored rules, through getRules.
        Map<String, PlacementRule> rules = getRules();
        return rules != null && placementId != null && rules.containsKey(placementId);
    }

    public boolean canShow(String placementId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String can = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, PlacementRule> rules = getRules();
        // A missing or empty map means no placement may be shown.
        if(rules == null) {
            String failed = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String start = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        if(rules.isEmpty()) {
            String failed = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String start = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        //是否包含这个广告位
        if(rules.containsKey(placementId)) {
            PlacementRule placementRule = rules.get(placementId);
            // A key mapped to null is treated like a missing placement.
            if(placementRule != null) {
                String isIn = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayAndTime = placementRule.dayAndTimes;

                //安装时长限制
                try {
                    // dayAndTimes must split into at least two integers: a start day and an end
                    // value. A null value, too few parts or non-numeric text throws and is caught
                    // below, returning false.
                    String days[] = dayAndTime.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int startDay = Integer.parseInt(days[0]);
                    int endDay = Integer.parseInt(days[1]);
                    String hasDay = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDay;
                    String display = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + endDay;

                    UserInfo2 userInfo = ComponentManager.Companion.getInstance()
                            .getUserService().getUserInfo();

                    //未登录情况下装机时间按当前对待
                    long installTime = System.currentTimeMillis();
                    // When no user info is available, the install time stays at now, so the
                    // install date is today.
                    if(userInfo != null) {
                        installTime = userInfo.createTime;
                    }
                    // Both times are first formatted as dates, so only the calendar day matters,
                    // not the time of day.
                    long installDays = DateUtil.daysBetweenStrings(
                            DateUtil.formatAsDate(new java.util.Date(System.currentTimeMillis())),
                            DateUtil.formatAsDate(new java.util.Date(installTime)));
                    String realDay = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDays + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Example: with start day 3 and end value 5, installDays 1 with 4 cold
                    // launches returns true. The same day with 6 launches returns false, and
                    // installDays 3 or more always returns false.
                    if(installDays < startDay) {
                        String lessDay = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDays;
                        // An end value of -1 removes the launch-count limit during the start-day
                        // window.
                        if(endDay == -1) {
                            String end = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + endDay;
                            String show = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }

                        //安装天数未超限，再判断冷启动次数上限
                        long coldLaunchCount = AppConfig.getLaunchCount();
                        String launchCount = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + coldLaunchCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The comparison is inclusive: a launch count equal to the end value still
                        // allows showing.
                        if(coldLaunchCount <= endDay) {
                            String show = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + endDay;
                            String can1 = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            String lessTime = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDays;
                            String failed1 = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    } else {
                        String failed2 = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDays;
                        String end = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    // Every exception from parsing, user lookup or date handling ends here and
                    // blocks showing.
                    String had = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String installs = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String isIn = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                String not1 = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String isIn = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String not1 = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * One element of the rule array, mapped by fastjson through the JSONField names.
     */
    public static class PlacementRule {

        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when userGroup is absent; parseRules iterates the result directly.
         */
        public String[] getUserGroups() {
            if(userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
