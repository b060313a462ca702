package unnamed;

public interface DataLoader {

	/**
	 * 需要实现DataLoader，去异步加载数据，并通过ResultCallback返回内容
	 * @param result 需要做的处理
	 * @param callback result处理的回调
	 */
	void load(CheckResult2 result, ResultCallback callback);

	interface ResultCallback {

		void onResult(boolean success);

	}

}
