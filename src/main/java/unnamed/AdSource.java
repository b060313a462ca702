/*
 * Contract for a source that loads an ad by code id and reports whether it can.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface AdSource {

  AdResult loadAd(final String codeId);

  boolean isAvailable();
}
