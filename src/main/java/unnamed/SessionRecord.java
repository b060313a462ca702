/*
 * Mutable report record for one ad request or load, built setter by setter or from a position bean
 * through fromBean. Many accessors share a single backing field under different names, so writing
 * through one name changes what several getters return; check which field a method touches before
 * using it. Nothing is validated: strings default to null, numbers to zero, and weight, the only
 * boxed Double, may stay null.
 */
package unnamed;

/**
 * 一次广告请求或加载的上报记录：广告位、平台、价格、耗时与结果
 */
public class SessionRecord {
    private String positionKey;
    private String positionName;
    private String adUnitId;
    private String sourceType;
    private String sessionKey;
    private String slotName;
    private String address;
    private String author;
    private String comment;
    private String domain;
    private String owner;
    private String prefix;
    private String title2;
    private String label2;
    private String legacyName;
    private String predictKey;
    private String moduleId;
    private String moduleName;
    private String alias;
    private String baseUrl;
    private String region;
    private String mimeType;
    private String host;
    private String path;
    private String cpAdPosId;
    private String adId;
    private String payload;
    private String stateBinary;
    private int mode;
    private int mode2;
    private int modeIndex;
    private int pageSize;
    private int footerOffset;
    private int retryCount;
    private int sessionCount;
    private int priority;
    private int errorCode;
    private int hashCodeValue;
    private double scale;
    private Double weight;
    private double limit;
    private long durationMillis;
    private long loadTime;
    private long bidTime;
    private long startOffset;
    private long timestamp;
    private boolean active;
    private boolean visible3;
    private boolean flag;

    /**
     * positionKey is read here and by buildKey; fromBean never sets it.
     */
    public String getPositionCode() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /**
     * positionName is written by setPositionName, by setAdPosName and by fromBean.
     */
    public String getCaption() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * getNickname2 returns adUnitId.
     */
    public String getNickname2() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * getSourceName and getLanguage both return sourceType.
     */
    public String getSourceName() {
        return sourceType;
    }

    public String getLanguage() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * getSessionId and getCategory read the same sessionKey, which both setSessionKey and
     * setCategory write.
     */
    public String getSessionId() {
        return sessionKey;
    }

    public String getCategory() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setCategory(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * getLabelText returns slotName.
     */
    public String getLabelText() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * setHeader writes the same address field as setAddress.
     */
    public void setHeader(String address) {
        this.address = address;
    }

    /**
     * getCacheKey returns author, which both setAuthor and setLocalStgFlag set.
     */
    public String getCacheKey() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLocalStgFlag(String author) {
        this.author = author;
    }

    /**
     * setCategory2, setComment and setNote all write comment; setCategory2 does not touch
     * sessionKey, unlike setCategory.
     */
    public void setCategory2(String comment) {
        this.comment = comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNote(String comment) {
        this.comment = comment;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * setMessage and setEmail write domain, just as setDomain does.
     */
    public void setMessage(String domain) {
        this.domain = domain;
    }

    public void setEmail(String domain) {
        this.domain = domain;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * label2 has four writers: setLabel4, setLabel2, setHost3, and fromBean, which stores the
     * bean's stgId.
     */
    public String getLabel2() {
        return label2;
    }

    public void setLabel4(String label2) {
        this.label2 = label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setHost3(String label2) {
        this.label2 = label2;
    }

    /**
     * legacyName is also returned by getLinkTarget.
     */
    public String getOldLabel() {
        return legacyName;
    }

    public void setLegacyName(String legacyName) {
        this.legacyName = legacyName;
    }

    public void setPredictKey(String predictKey) {
        this.predictKey = predictKey;
    }

    /**
     * Writes the same field as setPredictKey; getLocale reads it back.
     */
    public void setPredictIdValue(String predictKey) {
        this.predictKey = predictKey;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * getAccountName and getTitle3 both return moduleName, which setModuleNameValue,
     * setMode(String) and fromBean set.
     */
    public String getAccountName() {
        return moduleName;
    }

    public String getTitle3() {
        return moduleName;
    }

    public void setModuleNameValue(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Writes the same region field as setRegion.
     */
    public void setRegion2(String region) {
        this.region = region;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * setHost4 writes host, not label2, which is what setHost3 writes.
     */
    public void setHost4(String host) {
        this.host = host;
    }

    public void setPath4(String path) {
        this.path = path;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    /**
     * mode is returned by getStatus and written by setMode(int), by setAdPositionType and by
     * fromBean's position type.
     */
    public int getStatus() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMode2(int mode2) {
        this.mode2 = mode2;
    }

    public int getModeIndex() {
        return modeIndex;
    }

    public void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    /**
     * getPageIndex returns pageSize.
     */
    public int getPageIndex() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFooterOffset(int footerOffset) {
        this.footerOffset = footerOffset;
    }

    public void setRetryCount2(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHashCode(int hashCodeValue) {
        this.hashCodeValue = hashCodeValue;
    }

    /**
     * scale backs four getters and six setters, setWinningEcpm among them; any of these setters
     * overwrites the value that all four getters read.
     */
    public double getScale() {
        return scale;
    }

    public double getWeight3() {
        return scale;
    }

    public double getEffectiveValue() {
        return scale;
    }

    public double getRate() {
        return scale;
    }

    /**
     * getVolume returns limit, which setLimit, setOriginalEcpm and attach(int) share. For example,
     * a 30-second timeout makes getVolume return 30.0.
     */
    public double getVolume() {
        return limit;
    }

    public String getLocale() {
        return predictKey;
    }

    public String getLinkTarget() {
        return legacyName;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setScale2(double scale) {
        this.scale = scale;
    }

    public void setEffectiveValue(double scale) {
        this.scale = scale;
    }

    /**
     * weight is separate from scale; getWeight3 reads scale, not this field.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setRatio(double scale) {
        this.scale = scale;
    }

    public void setRate(double scale) {
        this.scale = scale;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    /**
     * getCreatedAt returns durationMillis.
     */
    public long getCreatedAt() {
        return durationMillis;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    /**
     * getElapsedMillis returns startOffset.
     */
    public long getElapsedMillis() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * getRemaining returns timestamp unchanged, with nothing subtracted.
     */
    public long getRemaining() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * active backs getActive, isActive, setActive, setFeatureOn and setEnabled.
     */
    public boolean getActive() {
        return active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFeatureOn(boolean active) {
        this.active = active;
    }

    public void setVisible3(boolean visible3) {
        this.visible3 = visible3;
    }

    /**
     * Writes the same field as setVisible3.
     */
    public void setVisible4(boolean visible3) {
        this.visible3 = visible3;
    }

    public void setAdPosName(String adPosName) {
        this.positionName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.mode = adPositionType;
    }

    /**
     * Writes title2, the same field as setTitle2.
     */
    public void setAdPositionTypeName(String adPositionTypeName) {
        this.title2 = adPositionTypeName;
    }

    public void setOriginalEcpm(double ecpm) {
        this.limit = ecpm;
    }

    public void setWinningEcpm(double ecpm) {
        this.scale = ecpm;
    }

    public void setEnabled(boolean enabled) {
        this.active = enabled;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A null object stores null; otherwise the object's toString text replaces any string set
     * through the other setPayload.
     */
    public void setPayload(org.json.JSONObject payload) {
        this.payload = payload != null ? payload.toString() : null;
    }

    /** 按广告位记录一份新的上报记录 */
    public static SessionRecord fromBean(com.talratra.guang.adcore.ad.data.PositionConfigBean bean) {
        // A null bean yields a record with every field at its default. Otherwise six fields are
        // copied, and positionKey and sessionKey stay unset.
        SessionRecord record = new SessionRecord();
        if (bean != null) {
            record.setPositionName(bean.getAdPosName());
            record.setModuleId(bean.getModuleId());
            record.setModuleNameValue(bean.getModuleName());
            record.setCpAdPosId(bean.getCpAdPosId());
            record.setMode(bean.getAdPositionType());
            record.setLabel2(bean.getStgId());
        }
        return record;
    }

    /** 记下所在的加载链 */
    public void attach(Object chain) {
        // Overwrites any value from setOwner; String.valueOf turns a null chain into the text
        // "null" rather than leaving owner null.
        this.owner = String.valueOf(chain);
    }

    /** 记下加载超时（秒） */
    public void attach(int timeoutSeconds) {
        // The int timeout widens into limit, the field shared with getVolume and setOriginalEcpm.
        this.limit = timeoutSeconds;
    }

    /**
     * Unlike setMode(int), this overload writes moduleName, not mode.
     */
    public void setMode(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Concatenates, in this order, positionKey, StringDecoder's output, slots through
     * String.valueOf, and level; a null positionKey or slots becomes the text "null".
     */
    public String buildKey(Object slots, int level) {
        return positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slots + level;
    }
}
