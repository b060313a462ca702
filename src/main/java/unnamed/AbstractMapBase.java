/*
 * Empty AbstractMap subclass, marked GWT-compatible, that adds no members.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import java.util.AbstractMap;

@GwtCompatible
public abstract class AbstractMapBase<K, V> extends AbstractMap<K, V> {
}
