/*
 * Callback contract for ExoPlayer Requirements changes, cancellation and failures, each returning
 * a result.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementsListener {
    Requirements onRequirementsChanged(Requirements requirements);

    boolean cancel();

    boolean onRequirementsFailed(Requirements requirements, String entdomain, String app_version);
}
