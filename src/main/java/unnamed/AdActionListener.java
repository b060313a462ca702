/*
 * Callback that receives an ad action; implementations must accept a non-null AdAction.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdActionListener {
    public void onAction(@NonNull AdAction action);
}
