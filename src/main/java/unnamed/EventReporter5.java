/*
 * Collects key-value fields for telemetry events and hands each finished event to one of two
 * sinks. Each public report method makes a RecordBuilder named by a decoded event name and fills
 * it through populateBuilder with channel and build fields, then task, result and nested detail
 * fields. Some methods also add progress fields, a clamped duration and a status label, then call
 * report or reportNow. report goes to reportEvent and AdEventReporter; reportNow goes to
 * addDeviceInfoAndSend, which first adds device brand, app version name and SDK version code, then
 * calls EventTracker4. The builder mutates one JSONObject in place, so helpers whose return value
 * is dropped still add their fields.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public class EventReporter5 {

    /**
     * Fluent accumulator for one event: setName fixes the event name, the typed put methods add
     * fields to one JSONObject, and report or reportNow sends both. Every setter returns this, so
     * chained calls and calls whose result is dropped all change the same instance.
     */
    public static class RecordBuilder {
        /**
         * Event name handed to the sink. It stays null until setName is called, and both sinks
         * return without sending when it is null or empty.
         */
        private String name;
        /**
         * Field map for the event, passed by reference to the sinks, so the device fields that
         * addDeviceInfoAndSend adds land in this same object and stay after sending.
         */
        private final JSONObject displayName = new JSONObject();

        /**
         * Like every typed put method, this delegates to putParam; the value is boxed, so a later
         * put with the same key replaces the earlier value whatever its type.
         */
        public RecordBuilder putLong(String key, long value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public RecordBuilder putBoolean(String key, boolean value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Overwrites any earlier name. newRecord calls it right after construction, so every
         * builder made by the report methods here carries the name its method chose.
         */
        public RecordBuilder setName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RecordBuilder putInt(String key, int value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * JSONObject rejects NaN and infinite numbers by throwing, and putParam swallows that, so
         * such a value adds no field and the key keeps any earlier value or stays absent.
         */
        public RecordBuilder putDouble(String key, double value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public RecordBuilder putFloat(String key, float value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Sends through addDeviceInfoAndSend, which writes brand and version fields into the
         * shared JSONObject before tracking, so those fields also remain in this builder
         * afterwards.
         */
        public void reportNow() {
            long startTime = System.currentTimeMillis();
            addDeviceInfoAndSend(name, displayName);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Sends through reportEvent, which adds no device fields; nothing is cleared after
         * sending, so the builder still holds its fields.
         */
        public void report() {
            long startTime = System.currentTimeMillis();
            reportEvent(name, displayName);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Under JSONObject.put a null value removes the key instead of storing JSON null, so a
         * null string here makes the field absent from the event.
         */
        public RecordBuilder putString(String key, String value) {
            long startTime = System.currentTimeMillis();
            RecordBuilder result = putParam(key, value);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * T erases to Object, so every typed setter reaches JSONObject.put(String, Object) with a
         * boxed value. A null key or a non-finite number makes put throw, and the catch below
         * turns that into a silent no-op that still returns this for chaining.
         */
        private <T> RecordBuilder putParam(String key, T value) {
            long startTime = System.currentTimeMillis();
            // Failures of JSONObject.put are ignored
            try {
                displayName.put(key, value);
            } catch (Exception ignored) {
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Sink used by reportNow. It adds device brand, the package's versionName and the SDK version
     * code from the BuildFlavor service, optionally logs, then passes the event to EventTracker4.
     * The fields are written into the caller's JSONObject itself.
     */
    public static void addDeviceInfoAndSend(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and an empty string, so either case returns
        // before any field is added or anything is tracked.
        if (TextUtils.isEmpty(eventName)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139552L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The three puts run in order inside one catch-all, so a failure part way, such as
        // getPackageInfo throwing or ServiceLocator.get returning null, keeps the fields already
        // added, skips the rest and still sends the event.
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            PackageInfo packageInfo = AppCore.getApplication().getPackageManager()
                    .getPackageInfo(AppCore.getApplication().getPackageName(), 0);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            BuildFlavor configProvider = ServiceLocator.get(BuildFlavor.class);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSDKVersionCode());
        } catch (Throwable ignored) {
        }
        // Logging is gated by AppCore.isEnabled(); the message concatenates the name and
        // eventData.toString(), so the full JSON serialisation is paid only when that flag is on.
        if (AppCore.isEnabled()) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        }
        // Tracking sits after the try block, so it runs even when none of the device fields could
        // be added.
        EventTracker4.getInstance().trackWithParams(eventName, eventData);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139552L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the fields shared by every report: channel and build config first, then, when
     * infoProvider is present, task fields and the result fields below. It returns the same
     * builder it was given, already mutated.
     */
    private static RecordBuilder populateBuilder(RecordBuilder recordBuilder, DownloadTask infoProvider) {
        long startTime = System.currentTimeMillis();
        // Channel is added before any null check, so it is present even when infoProvider is null.
        recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getChannel());
        try {
            // A null provider skips both build fields, and any exception from the lookup or
            // getters is swallowed. Because putInt runs before the flavor put, a failure in
            // getFlavor still leaves the version code recorded.
            BuildFlavor configProvider = ServiceLocator.get(BuildFlavor.class);
            if (configProvider != null) {
                recordBuilder.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSDKVersionCode())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(configProvider.getFlavor()));
            }
        } catch (Exception ignored) {

        }
        // With no task only channel and build fields are present; callers then append their own
        // duration or status to the returned builder.
        if (infoProvider == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return recordBuilder;
        }
        recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getAdType())
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getRequestId())
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getSlotCount())
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getScene());
        // getResult may be null, in which case no result, detail, owner, author or parent fields
        // are added.
        AdResult params = infoProvider.getResult();
        if (params != null) {
            // Nullable boxed numbers get defaults instead of failing on unboxing: a missing
            // totalCount or pageSize becomes -1, percent 0.0f, timestamp and count 0, and a null
            // rank falls back to a decoded string. maxSize becomes a boolean that is true only for
            // a positive value, so null, 0 and -3 all give false.
            recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getUrl())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getDescription())
                    .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getTotalCount() != null ? params.getTotalCount().intValue() : -1)
                    .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getPageSize() != null ? params.getPageSize().intValue() : -1)
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getLabel())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getCode())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getSummary())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getLink())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getTitle())
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getRank() != null ? "" + params.getRank() : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getSubtitle())
                    .putFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getPercent() != null ? params.getPercent().floatValue() : 0.0f)
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getComment())
                    .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getTimestamp() != null ? params.getTimestamp().longValue() : 0)
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getPath())
                    .putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getMaxSize() != null && params.getMaxSize().intValue() > 0)
                    .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getCount() != null ? params.getCount() : 0);
            // Each nested object is read only when its getter returns non-null. The user id is
            // passed through toYesNo, so only one of two fixed strings is recorded, never the id
            // itself.
            if (params.getDetail() != null) {
                ReportInfo requestParams = params.getDetail();
                recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams.getSessionId())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams.getUrl())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), toYesNo(requestParams.getUserId()))
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams.getToken())
                        .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams.getMode());
            }
            // Owner, author and parent are independent blocks of the same ItemInfo type, each
            // adding a title and label, so any subset of them may appear.
            if (params.getOwner() != null) {
                ItemInfo owner = params.getOwner();
                recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), owner.getTitle())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), owner.getLabel());
            }
            if (params.getAuthor() != null) {
                ItemInfo author = params.getAuthor();
                recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), author.getTitle())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), author.getLabel());
            }
            if (params.getParent() != null) {
                ItemInfo parent = params.getParent();
                recordBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), parent.getTitle())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), parent.getLabel());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordBuilder;
    }

    /**
     * Adds completion and threshold flags computed from getStartTime and getTotalSize, plus
     * elapsed millis and error code; a null task adds nothing. startTs is the numerator: for
     * startTs 600 and totalSize 1200, progress is 50.0, so the 100 and 75 flags are 0 while the 50
     * and 25 flags are 1.
     */
    private static RecordBuilder addProgressFields(RecordBuilder b, DownloadTask info) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long startTs = info.getStartTime();
        // A negative total is clamped to 0, which then takes the -1 branch below, so every
        // percentage flag comes out 0.
        long totalSize = Math.max(info.getTotalSize(), 0L);
        // Percentage of the total size; -1 when the total size is unknown
        double progress = totalSize > 0 ? (startTs * 100.0) / totalSize : -1.0;
        // The first flag and the two fixed thresholds compare startTs itself, not the percentage:
        // startTs 4000 gives 1 for the first flag, 0 for the 5000 flag and 1 for the 3000 flag,
        // while startTs 0 or less gives 0 for all three.
        RecordBuilder result = b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startTs > 0 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress >= 100.0 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress >= 75.0 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress >= 50.0 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress >= 25.0 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startTs >= 5000 ? 1 : 0)
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startTs >= 3000 ? 1 : 0)
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getElapsedMillis())
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getErrorCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps value to one of two decoded strings depending on equality with a decoded constant.
     * Calling equals on the constant means a null value simply takes the second branch instead of
     * throwing.
     */
    private static String toYesNo(String value) {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns end minus start clamped at 0, so a reversed pair such as start 1000 and end 400
     * yields 0 rather than -600.
     */
    private static long nonNegativeDiff(long start, long end) {
        long startTime = System.currentTimeMillis();
        long result = Math.max((end - start), 0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new builder already named; every report method starts from here.
     */
    private static RecordBuilder newRecord(String type) {
        long startTime = System.currentTimeMillis();
        RecordBuilder result = new RecordBuilder().setName(type);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the sentinel -99 selects the first decoded label; every other status, including 0 and
     * other negatives, selects the second.
     */
    private static String levelName(int level) {
        long startTime = System.currentTimeMillis();
        String result = level == -99 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the common fields plus the clamped start-to-end duration through report.
     */
    public static void reportRewardTime(DownloadTask info, long start, long end) {
        long startTime = System.currentTimeMillis();
        populateBuilder(newRecord(StringDecoder.decode(new byte[]{}, new byte[]{})), info).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(start, end)).report();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportRewardTime, but it also adds progress fields and the status label from levelName.
     */
    public static void reportInstalled(DownloadTask info, long start, long end, int status) {
        long startTime = System.currentTimeMillis();
        RecordBuilder b = populateBuilder(newRecord(StringDecoder.decode(new byte[]{}, new byte[]{})), info);
        // The return value can be dropped because addProgressFields mutates b; the duration and
        // status are then appended to that same builder.
        addProgressFields(b, info);
        b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(start, end))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), levelName(status)).report();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field set as reportRewardTime: common fields plus the clamped duration, sent through
     * report.
     */
    public static void reportClickTime(DownloadTask info, long startTime, long endTime) {
        long startTimeMillis = System.currentTimeMillis();
        populateBuilder(newRecord(StringDecoder.decode(new byte[]{}, new byte[]{})), info)
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(startTime, endTime))
                .report();

        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds progress fields and, for a non-null task, its retry count before the duration, then
     * sends through report.
     */
    public static void reportLoadTime(DownloadTask infoProvider, long startTime, long endTime) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder recordBuilder = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder populatedBuilder = populateBuilder(recordBuilder, infoProvider);
        addProgressFields(populatedBuilder, infoProvider);
        // Only this call needs the guard, since populateBuilder and addProgressFields already
        // return early for a null task.
        if (infoProvider != null) {
            populatedBuilder.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getRetryCount());
        }
        long nonNegativeDiff = nonNegativeDiff(startTime, endTime);
        populatedBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff)
                .report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common fields, clamped duration and status label, sent through report; the field set matches
     * reportFillResult and reportWithLevel.
     */
    public static void reportWithCode(DownloadTask info, long startTime, long endTime, int status) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder recordBuilder = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder populatedBuilder = populateBuilder(recordBuilder, info);
        long nonNegativeDiff = nonNegativeDiff(startTime, endTime);
        populatedBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff)
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), levelName(status))
                .report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportWithCode: common fields, clamped duration, then the levelName label,
     * sent through report.
     */
    public static void reportFillResult(DownloadTask infoProvider, long startTime, long endTime, int status) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder b = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder recordBuilder = populateBuilder(b, infoProvider);
        recordBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(startTime, endTime))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), levelName(status))
                .report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field set as reportWithCode, built as a single chain on the builder returned by
     * populateBuilder.
     */
    public static void reportWithLevel(DownloadTask infoProvider, long startTime, long endTime, int status) {
        long startTimeMillis = System.currentTimeMillis();
        populateBuilder(newRecord(StringDecoder.decode(new byte[]{}, new byte[]{})), infoProvider)
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(startTime, endTime))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), levelName(status))
                .report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only what populateBuilder adds, with no duration or status.
     */
    public static void reportLoadFailed(DownloadTask info) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder recordBuilder = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder populatedBuilder = populateBuilder(recordBuilder, info);
        populatedBuilder.report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends through reportNow, so device brand and version fields are added as well. The five
     * extra fields appear only when the task, its result and the result's average are all
     * non-null; otherwise only the common fields go out.
     */
    public static void reportAdDisplayed(DownloadTask infoProvider) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder recordBuilder = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder populatedBuilder = populateBuilder(recordBuilder, infoProvider);
        if (infoProvider != null && infoProvider.getResult() != null) {
            AdResult result = infoProvider.getResult();
            if (result.getAverage() != null) {
                populatedBuilder.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getResult().getAverage())
                        .putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getLoadRatio())
                        .putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getShowRatio())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getPlacement())
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getSource());
            }
        }
        populatedBuilder.reportNow();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds progress fields, the task's flag count, duration, status label, placement and source,
     * then sends through reportNow. With a null task placement and source are passed as null,
     * which makes putParam remove those keys, so they are absent from the event.
     */
    public static void reportWithFlags(DownloadTask infoProvider, long start, long end, int status) {
        long startTime = System.currentTimeMillis();
        RecordBuilder b = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder builder = populateBuilder(b, infoProvider);
        addProgressFields(builder, infoProvider);
        if (infoProvider != null) {
            builder.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getFlagCount());
        }
        builder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(start, end))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), levelName(status))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider != null ? infoProvider.getPlacement() : null)
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider != null ? infoProvider.getSource() : null)
                .reportNow();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sink used by report: after the same empty-name check and optional logging as
     * addDeviceInfoAndSend, it hands the name and JSONObject to AdEventReporter without adding
     * device fields.
     */
    public static void reportEvent(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(eventName)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139551L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppCore.isEnabled()) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        }
        AdEventReporter.getInstance().dispatchEvent(eventName, eventData);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139551L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * populateBuilder's return is not kept because it mutates recordBuilder in place; the slot
     * index is added only for a non-null task, then the clamped duration.
     */
    public static void reportShowTime(DownloadTask infoProvider, long startTime, long endTime) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder recordBuilder = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        populateBuilder(recordBuilder, infoProvider);
        if (infoProvider != null) {
            recordBuilder.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoProvider.getSlotIndex());
        }
        recordBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(startTime, endTime))
                .report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common fields plus the clamped duration, sent through report.
     */
    public static void reportAdClosed(DownloadTask infoProvider, long startTime, long endTime) {
        long startTimeMillis = System.currentTimeMillis();
        RecordBuilder b = newRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecordBuilder recordBuilder = populateBuilder(b, infoProvider);
        recordBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), nonNegativeDiff(startTime, endTime)).report();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1717729139551L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Interface fields are implicitly public static final, so all sixty keys are decoded once,
     * when ReportKeys is first initialised, not on each use.
     */
    public interface ReportKeys {
        String eventKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey30 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey31 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey32 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey33 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey35 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey37 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey38 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey39 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey41 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey42 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey43 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey44 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey45 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey46 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey47 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey48 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey49 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey50 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey51 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey52 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey53 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey55 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey56 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey57 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey58 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey59 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The same rule applies here: these twelve keys are decoded once, when ExtraKeys is first
     * initialised.
     */
    public interface ExtraKeys {
        String reportKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
