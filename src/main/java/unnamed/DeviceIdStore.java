/*
 * Stores a few values in one MMKV instance, which MmkvProvider opens by id on each call. Each save
 * has a matching load: saveLong and loadSessionId share one long, and saveString and loadData
 * share one string. saveSessionStart writes a string for loadLastSeen and a timestamp for
 * loadSessionTime. saveFirstSeen writes a string for loadFirstSeen and a timestamp for
 * loadSessionStart. Missing strings read as empty and missing longs as 0. Every method times
 * itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class DeviceIdStore {

	/**
	 * Identifier handed to MmkvProvider; every key below lives in this one store.
	 */
	private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Holds the string written by saveFirstSeen and read by loadFirstSeen.
	 */
	private static final String lastSeenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Holds the millisecond timestamp written by saveFirstSeen and read by loadSessionStart.
	 */
	private static final String firstSeenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String sessionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Holds the string written by saveSessionStart and read by loadLastSeen.
	 */
	private static final String sessionStartKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String sessionTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static void saveLong(long value) {
		long jx;
		final long t = System.currentTimeMillis();
		openStore().encode(sessionIdKey, value);
		// Prints only when the elapsed milliseconds exceed the constant; otherwise the timing has
		// no effect.
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public static void saveString(String value) {
		long jx;
		final long t = System.currentTimeMillis();
		openStore().encode(dataKey, value);
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	/**
	 * Fetched anew through MmkvProvider every time, so saveSessionStart and saveFirstSeen each
	 * obtain it twice.
	 */
	public static MMKV openStore() {
		long jx;
		final long t = System.currentTimeMillis();
		MMKV returned = MmkvProvider.getMmkv(storeId);
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static void saveSessionStart(String value) {
		long jx;
		final long t = System.currentTimeMillis();
		openStore().encode(sessionStartKey, value);
		// The timestamp is taken after the string write and stored as epoch milliseconds.
		openStore().encode(sessionTimeKey, System.currentTimeMillis());
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public static String loadLastSeen() {
		long jx;
		final long t = System.currentTimeMillis();
		// Reads sessionStartKey, so it returns what saveSessionStart last wrote, or an empty
		// string.
		String returned = openStore().getString(sessionStartKey, "");
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static String loadFirstSeen() {
		long jx;
		final long t = System.currentTimeMillis();
		// Reads lastSeenKey, the string saveFirstSeen writes.
		String returned = openStore().getString(lastSeenKey, "");
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static String loadData() {
		long jx;
		final long t = System.currentTimeMillis();
		String returned = openStore().getString(dataKey, "");
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static long loadSessionId() {
		long jx;
		final long t = System.currentTimeMillis();
		long returned = openStore().getLong(sessionIdKey, 0);
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static long loadSessionTime() {
		long jx;
		final long t = System.currentTimeMillis();
		long returned = openStore().getLong(sessionTimeKey, 0);
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static long loadSessionStart() {
		long jx;
		final long t = System.currentTimeMillis();
		// Reads firstSeenKey, the timestamp saveFirstSeen records, defaulting to 0.
		long returned = openStore().getLong(firstSeenKey, 0);
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

	public static void saveFirstSeen(String value) {
		long jx;
		final long t = System.currentTimeMillis();
		openStore().encode(lastSeenKey, value);
		openStore().encode(firstSeenKey, System.currentTimeMillis());
		if ((jx = System.currentTimeMillis() - t) > 1717729139228l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}
}
