/*
 * Ad coordinator built on BaseAdCoordinator. The constructor composes logTag from the source key,
 * the session label, the load mode and a variant chosen through AdSwitches2. dispatchLoader stores
 * the loader under poolKey and, when an observable exists, first detaches it and afterwards
 * inserts it; then the superclass continues. addLoader accepts only loaders that report a
 * successful load. show, replaceLoader and getTag do nothing beyond timing, and replaceLoader and
 * getTag return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CustomAdLoader  extends BaseAdCoordinator {


    public CustomAdLoader(SessionConfig builder) {
        // Only the label comes straight from the builder. sourceKey and loadMode are coordinator
        // fields, read after super(builder) returns.
        super(builder);

        // The tag prefix and the variant label depend on the active switch
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String variantLabel;
        // The first enabled switch wins. For example, with both fill controller and filling on,
        // the fill-controller label is used and the prefix is left unchanged.
        if (AdSwitches2.isFillControllerEnabled()) {
            variantLabel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdSwitches2.isFallbackEnabled()) {
            variantLabel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdSwitches2.isLastLoaderEnabled()) {
            variantLabel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdSwitches2.isFillingEnabled()) {
            variantLabel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Only the filling branch replaces the prefix as well as the label.
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // With no switch on, the variant part is empty, but the decoded pieces around it are
            // still appended.
            variantLabel = "";
        }
        logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + builder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{})
                + variantLabel
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int gfc) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139102L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag+StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        // Without an observable the loader is just stored. With one, a note goes into trace, and
        // the loader is detached with false, stored and then inserted.
        if (observable == null){
            putLoader(poolKey, adLoader);
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            putLoader(poolKey, adLoader);
            insertLoader(adLoader);
        }

        // In both branches the superclass call comes after the pool update, so the superclass runs
        // with the loader already stored under poolKey.
        super.dispatchLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139102L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean replaceLoader(AdLoader newAdLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139102L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean getTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139102L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader that has not succeeded is logged and dropped here and never reaches
        // super.addLoader.
        if (!loader.isLoadSucceeded()) {
            AppLogger2.info(logPrefix, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139102L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139102L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
