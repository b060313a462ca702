/*
 * Abstract policy contract; subclasses supply its code, priority, readiness, enabled state, a
 * per-reason check and a per-slot-id resolution.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class Policy {
    public abstract int getCode();

    public abstract int getPriority();

    public abstract boolean isReady();

    public abstract boolean isAllowed(int reason);

    public abstract String resolve(String slotId);

    public abstract boolean isEnabled();

}
