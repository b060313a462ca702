/*
 * Callback contract receiving timestamped sensor value arrays and a stop notice.
 */
package unnamed;

public interface SensorListener {
    void onSensorChanged(long currentTimeInMillis, float[] dataArray);

    void onStop();
}
