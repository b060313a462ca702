/*
 * Callback that reports, for each iteration, an average value and the elapsed time.
 */
package unnamed;

public interface AdCacheListener {
	void onMeasurement(int iteration, double average, long elapsedTime);
}
