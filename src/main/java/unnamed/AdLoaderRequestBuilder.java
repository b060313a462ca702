/*
 * Immutable set of conditions for taking a loader out of a pool, built by the nested Builder. Each
 * condition has three setter names that all write the same field, so each pool can use its own
 * wording. The key is fixed when the builder is created through forKey or Factory.create.
 * Conditions that are never set stay false or null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 从加载器池取加载器的条件：池 key、是否保留、平台、应用 key、优先的加载器、是否按策略、是否只取缓存
 */
public class AdLoaderRequestBuilder {
    /**
     * Shared factory instance; Companion refers to the very same object under a second name.
     */
    public static final Builder.Factory factory = new Builder.Factory();
    public static final Builder.Factory Companion = factory;

    private final String sourceType;
    /**
     * False unless withExisting, setSync or consume sets it.
     */
    private final boolean keepAfterLoad;
    private final String platform;
    private final String appKey;
    private final AdLoader preferredLoader;
    private final boolean useStrategy;
    private final boolean useCache;

    /**
     * Only Builder.build calls this, so a request always reflects a builder's settings at the
     * moment build ran.
     */
    private AdLoaderRequestBuilder(Builder builder) {
        this.sourceType = builder.sourceType;
        this.keepAfterLoad = builder.keepAfterLoad;
        this.platform = builder.platform;
        this.appKey = builder.appKey;
        this.preferredLoader = builder.preferredLoader;
        this.useStrategy = builder.useStrategy;
        this.useCache = builder.useCache;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isKeepAfterLoad() {
        return keepAfterLoad;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppKey() {
        return appKey;
    }

    public AdLoader getPreferredLoader() {
        return preferredLoader;
    }

    public boolean isUseStrategy() {
        return useStrategy;
    }

    public boolean isUseCache() {
        return useCache;
    }

    /**
     * 各个池按自己的叫法设置同一组条件
     */
    public static class Builder {
        /**
         * Final: the key is given once, when the builder is created, and cannot be changed.
         */
        private final String sourceType;
        private boolean keepAfterLoad;
        private String platform;
        private String appKey;
        private AdLoader preferredLoader;
        private boolean useStrategy;
        private boolean useCache;

        /**
         * Private; forKey and Factory.create are the only ways to start a builder.
         */
        private Builder(String sourceType) {
            this.sourceType = sourceType;
        }

        public static Builder forKey(String key) {
            return new Builder(key);
        }

        public Builder withExisting(boolean keep) {
            this.keepAfterLoad = keep;
            return this;
        }

        /**
         * Same meaning as withExisting: setSync(true) keeps the loader.
         */
        public Builder setSync(boolean keep) {
            return withExisting(keep);
        }

        /**
         * Inverts its argument: consume(true) sets keepAfterLoad to false and consume(false) sets
         * it to true. Mixing consume with withExisting or setSync means the last call wins.
         */
        public Builder consume(boolean consume) {
            return withExisting(!consume);
        }

        public Builder withTag(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * setLoaders and id both set platform, even though their names differ.
         */
        public Builder setLoaders(String platform) {
            return withTag(platform);
        }

        public Builder id(String platform) {
            return withTag(platform);
        }

        public Builder withLoaderType(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * setListener and type both set appKey; nothing else is stored.
         */
        public Builder setListener(String appKey) {
            return withLoaderType(appKey);
        }

        public Builder type(String appKey) {
            return withLoaderType(appKey);
        }

        public Builder withLoader(AdLoader loader) {
            this.preferredLoader = loader;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            return withLoader(loader);
        }

        public Builder sourceLoader(AdLoader loader) {
            return withLoader(loader);
        }

        /**
         * withFilter, setRetry and strict all set the same useStrategy flag.
         */
        public Builder withFilter(boolean useStrategy) {
            this.useStrategy = useStrategy;
            return this;
        }

        public Builder setRetry(boolean useStrategy) {
            return withFilter(useStrategy);
        }

        public Builder strict(boolean useStrategy) {
            return withFilter(useStrategy);
        }

        /**
         * withExpired, setCacheOnly and show all set the same useCache flag.
         */
        public Builder withExpired(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder setCacheOnly(boolean useCache) {
            return withExpired(useCache);
        }

        public Builder show(boolean useCache) {
            return withExpired(useCache);
        }

        /**
         * Each call copies the current settings into a new request. Later setter calls do not
         * change requests that are already built.
         */
        public AdLoaderRequestBuilder build() {
            return new AdLoaderRequestBuilder(this);
        }

        /**
         * Instance form of forKey, so the factory can be held and passed around.
         */
        public static class Factory {
            public Builder create(String key) {
                return new Builder(key);
            }
        }
    }
}
