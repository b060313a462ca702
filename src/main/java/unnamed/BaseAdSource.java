/*
 * Serves as an abstract ad source in a chain: the constructor builds a log key, sets the chain
 * state's key and creates a PositionAdLoader, which later calls reuse as requestSender. The
 * positionConfig field starts unset and is filled only through setPositionConfig, which also
 * pushes the config into that loader. Until a non-empty config arrives, hasCachedAd reports true.
 * Subclasses supply canLoad, which the constructor calls before their own fields are initialized.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseAdSource extends AbstractAdChain2 {
    /**
     * Null after construction; only setPositionConfig assigns it, even though the constructor
     * receives a config.
     */
    public PositionConfigBean positionConfig;
    public SessionConfig adSource;
    public final String key;
    public AdCallbackHolder.AdResult result;

    @Override
    public String getLogTag() {
        long currentTime = System.currentTimeMillis();
        String logTag = this.key;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Java requires super to run first, so sourceKey, chainState and requestSender below are the
     * inherited members. canLoad() is evaluated once here, and its result is fixed into the
     * loader.
     */
    public BaseAdSource(SessionConfig adSource, PositionConfigBean positionConfig) {
        super(adSource, positionConfig);
        this.key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adSource = adSource;
        chainState.setKey(keyName);
        requestSender = new PositionAdLoader(this, positionConfig, adSource, canLoad());
    }

    public void setDelay(long time) {
        long currentTime = System.currentTimeMillis();
        // Forwards the value to the inherited bidConfig through setTimestamp.
        bidConfig.setTimestamp(time);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasCachedAd() {
        long currentTime = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        // True when no config is held or the held one is empty; false only for a non-empty config.
        boolean empty = config == null || config.isEmpty();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public void setPositionConfig(PositionConfigBean config) {
        long currentTime = System.currentTimeMillis();
        this.positionConfig = config;
        // Relies on requestSender, which the constructor always creates, so the loader and this
        // field see the same config.
        requestSender.applyPositionConfig(config);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long currentTime = System.currentTimeMillis();
        super.refresh();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
