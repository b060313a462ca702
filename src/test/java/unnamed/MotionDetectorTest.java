/*
 * Drives the MotionDetector singleton with accelerometer events sent through the shadow sensor
 * manager. It checks that only readings above the configured threshold reach a listener, and at
 * most once per interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotionDetectorTest {

    @Test
    public void shakesAboveTheThresholdReachListenersOncePerInterval() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MotionDetector detector = MotionDetector.getInstance();
        // the service name it looks the sensor manager up by is hidden: hand it the one that name gives
        ReflectionHelpers.setField(detector, "sensorManager", sensors);
        List<Float> shakes = new ArrayList<>();
        // The listener records only the x value of each reading that reaches it.
        MotionDetector.AccelerationListener listener = (x, y, z) -> shakes.add(x);

        // With threshold 10 and interval 1000 ms the readings trace as follows: 5 is too small, 12
        // passes, 13 comes within 1000 ms of 12 and is dropped, and 14 passes after the clock
        // moves a full interval on.
        detector.configure(10, 1000);
        detector.addListener(listener, true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        send(sensors, accelerometer, 5f);
        send(sensors, accelerometer, 12f);
        send(sensors, accelerometer, 13f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        send(sensors, accelerometer, 14f);
        // The detector is a singleton, so the listener is removed to keep it from hearing events
        // sent by other tests.
        detector.removeListener(listener);

        assertEquals(List.of(12f, 14f), shakes);
    }

    /**
     * Each event carries the given x, 0 for y and 9.8 for z, and goes to every listener registered
     * on the manager.
     */
    private static void send(SensorManager sensors, Sensor sensor, float x) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, 0f, 9.8f}).build());
    }
}
