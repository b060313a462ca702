/*
 * Gathers memory figures for the current process and helps release an input-method reference held
 * for an activity. The constructor resolves a system service, the process id and a reflectively
 * found method once. readMemoryInfo calls that method with the pid array and takes the first
 * Debug.MemoryInfo it returns. describeMemory joins those figures with runtime and native heap
 * sizes into one string, and readId just returns it. Reflection failures are swallowed, leaving
 * fields null so later calls return null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ContextInfoReader {

	/**
	 * Stays null if any constructor step throws, which disables readMemoryInfo entirely.
	 */
	private Method memoryInfoMethod = null;
	private ActivityManager activityManager = null;
	/**
	 * A one-element array holding this process id, the argument shape the reflected method takes.
	 */
	private int[] pids = null;

	public ContextInfoReader(Context context) {
		try {
			this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			this.pids = new int[] { android.os.Process.myPid() };
			final Class<?> activityManagerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Looked up with a single int[] parameter matching the pids field.
			this.memoryInfoMethod = activityManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
		} catch (Exception ignored) {

		}
	}

	private Debug.MemoryInfo readMemoryInfo() {
		if (this.memoryInfoMethod != null) {
			try {
				// The array is wrapped in Object[] so it is passed as one argument rather than
				// spread as varargs.
				final Object invoke = this.memoryInfoMethod.invoke(this.activityManager, new Object[] { this.pids });
				Debug.MemoryInfo[] debugMemoryInfoArray = (Debug.MemoryInfo[]) invoke;
				// Only the first entry is used, matching the single pid requested.
				return debugMemoryInfoArray[0];
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	/**
	 * Does nothing for a null activity; otherwise it calls a reflected method with the window
	 * token and then nulls a reflected field on the input method service.
	 */
	public static void releaseInputMethodLeak(Activity activity) {
		if (activity == null)
			return;
		int triesCount = 0;

		// Up to four attempts; stops once the field has been cleared
		while (true) {
			if (++triesCount == 5)
				return;

			try {
				// A null service or any exception moves on to the next attempt; only clearing the
				// field ends the loop early.
				final InputMethodManager instance = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (instance != null) {
					final Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
					if (method != null)
						method.invoke(instance, activity.getWindow().getDecorView().getWindowToken());

					final Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (declaredField != null) {
						declaredField.setAccessible(true);
						declaredField.set(instance, null);
						return;
					}
				}
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Returns the same memory description as describeMemory, including null when memory info is
	 * unavailable.
	 */
	public String readId() {
		return describeMemory();
	}

	public String describeMemory() {
		// When this is null no heap figures are collected and null is returned.
		final Debug.MemoryInfo memoryInfo = readMemoryInfo();
		if (memoryInfo != null) {
			String details = StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

			final long totalMemory = Runtime.getRuntime().totalMemory();
			final long freeMemory = Runtime.getRuntime().freeMemory();
			details += StringDecoder.decode(new byte[]{}, new byte[]{});
			// totalMemory is in bytes, so dividing twice by 1024 gives MiB as a float, e.g.
			// 8,388,608 bytes gives 8.0.
			details += totalMemory / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += StringDecoder.decode(new byte[]{}, new byte[]{});
			details += (totalMemory - freeMemory) / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += StringDecoder.decode(new byte[]{}, new byte[]{});
			// Divided only once, so free memory is shown in KiB, unlike the two MiB figures before
			// it.
			details += freeMemory / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
			// Native heap figures in KiB
			details += StringDecoder.decode(new byte[]{}, new byte[]{});
			// Shifting right by 10 divides by 1024 and truncates, e.g. 5000 bytes gives 4.
			details += (Debug.getNativeHeapSize() >> 10) + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += (Debug.getNativeHeapAllocatedSize() >> 10) + StringDecoder.decode(new byte[]{}, new byte[]{});
			details += (Debug.getNativeHeapFreeSize() >> 10) + StringDecoder.decode(new byte[]{}, new byte[]{});
			return details;
		}
		return null;
	}
}
