/*
 * A single shared accelerometer watcher fans out threshold events to registered
 * AccelerationListener objects. Adding a listener lazily gets the SensorManager, builds one
 * SensorEventListener and registers it. Removing the last listener unregisters it and drops both
 * references, so the next add creates them again. Each event reads threshold, interval and
 * lastTriggerTime from the instance, so configure() takes effect without re-registering. The
 * listener set is a CopyOnWriteArraySet, so callbacks iterate a snapshot while other threads add
 * or remove listeners.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 加速度传感器检测器
 */
public class MotionDetector {
	/**
	 * 静态单例
	 */
	public static final class InstanceHolder {
		/**
		 * Built when the holder class is initialized, on the first instance() call. JVM class
		 * initialization makes that creation happen once across threads.
		 */
		private static final MotionDetector INSTANCE = new MotionDetector();

		private InstanceHolder() {
		}

		public static MotionDetector instance() {
			long startTime = System.currentTimeMillis();
			MotionDetector instance = INSTANCE;
			long endTime = System.currentTimeMillis();
			long elapsed = endTime - startTime;
			if(elapsed > 1717729139554L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return instance;
		}
	}

	/**
	 * Delegates to InstanceHolder.instance(), so both entry points return the same object.
	 */
	public static MotionDetector getInstance() {
		long startTime = System.currentTimeMillis();
		MotionDetector instance = InstanceHolder.instance();
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if(elapsed > 1717729139554L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return instance;
	}
	/**
	 * 传感器管理类
	 */
	private SensorManager sensorManager;
	/**
	 * 检测阈值(大于该值时触发事件)
	 */
	private int threshold = 8;
	/**
	 * 触发间隔(ms)
	 */
	private long interval = 1000;
	/**
	 * 上次触发的时间
	 */
	private long lastTriggerTime = 0;
	/**
	 * 传感器发生变动后的回调
	 */
	private SensorEventListener sensorListener;
	/**
	 * 监听器
	 */
	private final CopyOnWriteArraySet<AccelerationListener> listeners = new CopyOnWriteArraySet<>();

	/**
	 * Private, so the holder's INSTANCE is the only object ever created.
	 */
	private MotionDetector() {
	}

	/**
	 * 创建传感器监听器
	 */
	private SensorEventListener createSensorListener() {
		long startTime = System.currentTimeMillis();
		SensorEventListener listener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				long startTime = System.currentTimeMillis();
				if (event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					float[] values = event.values;
					// z 轴阈值需加上重力加速度
					boolean triggered = Math.abs(values[0]) > threshold || Math.abs(values[1]) > threshold ||
									Math.abs(values[2])> (threshold + 9.8);
					// Worked example with threshold 8: x = 9.1 fires. z fires only above 17.8, so
					// a device lying flat at z ≈ 9.8 does not fire.
					if (triggered) {
						long now = SystemClock.elapsedRealtime();
						// Rate limit on a monotonic clock. With interval 1000 and a fire at 5000
						// ms, an event at 5600 is dropped and one at 6000 passes, because 1000 is
						// not < 1000. Dropped events leave lastTriggerTime alone, so they never
						// extend the window.
						if (now - lastTriggerTime < interval) {
							long endTime = System.currentTimeMillis();
							long elapsed = endTime - startTime;
							if(elapsed > 1717729139553L){
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return;
						}
						lastTriggerTime = now;
						AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + values[0] + StringDecoder.decode(new byte[]{}, new byte[]{}) + values[1] + StringDecoder.decode(new byte[]{}, new byte[]{}) + values[2]);
						// Listeners run synchronously on the sensor callback thread, in set order,
						// with the axis values of this event.
						for (AccelerationListener listener : listeners) {
							if (listener != null) {
								listener.onAcceleration(values[0], values[1], values[2]);
							}
						}
					}
				}
				long endTime = System.currentTimeMillis();
				long elapsed = endTime - startTime;
				if(elapsed > 1717729139553L){
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
	
			// Accuracy changes are ignored.
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				long startTime = System.currentTimeMillis();
				long endTime = System.currentTimeMillis();
				long elapsed = endTime - startTime;
				if(elapsed > 1717729139553L){
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		};
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if(elapsed > 1717729139554L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * 配置检测器参数
	 *
	 * @param threshold 阈值
	 * @param interval  触发间隔
	 */
	public void configure(int threshold, long interval) {
		long startTime = System.currentTimeMillis();
		// No validation is done. A negative threshold makes every accelerometer event pass, and an
		// interval of 0 or less turns off the rate limit.
		this.threshold = threshold;
		this.interval = interval;
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if(elapsed > 1717729139554L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加加速度变化监听器
	 *
	 * @param listener 监听器
	 * @param reset    是否重置监听器
	 */
	public void addListener(AccelerationListener listener, boolean reset) {
		long startTime = System.currentTimeMillis();
		// A null listener is ignored, and nothing is registered.
		if (listener == null) {
			long endTime = System.currentTimeMillis();
			long elapsed = endTime - startTime;
			if(elapsed > 1717729139554L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		if (listeners != null) {
			// With reset true, every earlier listener is dropped, so this one becomes the only
			// listener.
			if (reset) {
				listeners.clear();
			}
			// Adding a listener already in the set leaves it unchanged.
			listeners.add(listener);
		}
		if (sensorManager == null) {
			// The manager comes from the application context, using the service name given by the
			// decoded string.
			sensorManager = (SensorManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// One SensorEventListener is reused for all registrations. It is rebuilt only after
		// removeListener has cleared it.
		if (sensorListener == null) {
			sensorListener = createSensorListener();
		}
		// 注册加速度传感器监听器
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if(elapsed > 1717729139554L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 移除加速度变化监听器
	 *
	 * @param listener 监听器
	 */
	public void removeListener(AccelerationListener listener) {
		long startTime = System.currentTimeMillis();
		if (listener == null) {
			long endTime = System.currentTimeMillis();
			long elapsed = endTime - startTime;
			if(elapsed > 1717729139554L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		if (listeners != null) {
			listeners.remove(listener);
			// Unregisters only when the set becomes empty. lastTriggerTime is kept, so the rate
			// limit carries over to a later re-registration.
			if (listeners.isEmpty() && sensorManager != null && sensorListener != null) {
				sensorManager.unregisterListener(sensorListener);
				sensorManager = null;
				sensorListener = null;
			}
		}
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if(elapsed > 1717729139554L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 加速度变化监听器
	 */
	public interface AccelerationListener {
		/**
		 * 加速度变化回调
		 *
		 * @param x x轴加速度
		 * @param y y轴加速度
		 * @param z z轴加速度
		 */
		void onAcceleration(float x, float y, float z);
	}
}
