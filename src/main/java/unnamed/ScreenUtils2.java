/*
 * Computes screen sizes, density conversions and the status bar height for Android, guesses
 * whether a navigation bar is present, and detaches or resizes views. getUsableHeight chains
 * setImmersiveMode, getRealScreenHeight, hasNavigationBar, getStatusBarHeight and px2dp, while
 * hasNavigationBar ORs five probes (display cutout, a reflected int property, two reflected
 * boolean calls and a package-manager feature), each of which turns failure into false or 0. No
 * mutable state is kept: every method is static and wraps its work in a timer that prints only
 * when the elapsed milliseconds exceed a fixed constant. Resource, class, method and service names
 * come from StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 *  Utilities for screen size, status bar height, navigation bar detection and view sizing.
 */
public class ScreenUtils2
{
	// Argument passed to the reflected method in hasExtraFlag
	public static final int DEFAULT_FLAGS = 0x20;
	// System UI visibility used by setImmersiveMode on API 12-18
	public static final int HIDE_NAVIGATION_FLAG = 0x8;

	/**
	 * Multiplies dp by display density and adds 0.5 before the int cast, rounding positive values
	 * to nearest; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28. For negatives the cast
	 * truncates toward zero, so -10dp gives (int)(-27.0) = -27.
	 */
	public static int dp2px(Context context, float dpValue)
	{
		// The start/end timestamps and the comparison after the work follow the same pattern in
		// every method here; the print runs only when the difference is larger than the constant.
		long startCPU = System.currentTimeMillis();
		// Reads density from the passed context's resources, whereas the size getters below go
		// through the application context.
		final float scale = context.getResources().getDisplayMetrics().density;
		int var = (int) (dpValue * scale + 0.5f);
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}
	
	/**
	 * 获取手机状态栏高度
	 */
	public static float getStatusBarHeight(Context context)
	{
		long startCPU = System.currentTimeMillis();
		float result = 0;
		// The resource name, type and package are decoded strings; getIdentifier returns 0 when no
		// such resource exists.
		int resourceId = context.getApplicationContext().getResources().getIdentifier(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), 
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// A zero id means not found, so the result stays 0 and getFullHeight or getUsableHeight
		// then add or subtract nothing.
		if (resourceId > 0)
		{
			// getDimensionPixelSize already yields whole pixels; it is widened to float only for
			// the return type.
			result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * 获得屏幕宽度
	 *
	 * @param context 上下文环境对象
	 * @return 宽度
	 */
	public static int getScreenWidth(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// Uses the resources' display metrics rather than getRealMetrics, so this can differ from
		// the width getScreenSize reports.
		int var = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	/**
	 * 获得屏幕高度
	 *
	 * @param context 上下文环境对象
	 * @return 高度
	 */
	public static int getScreenHeight(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// getFullHeight adds the status bar height to this value.
		int var = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	public static int getRealScreenHeight(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// The service name is decoded, and the cast requires the returned service to be a
		// WindowManager.
		WindowManager wm = (WindowManager) context.getSystemService(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		Display display = wm.getDefaultDisplay();
		DisplayMetrics realDisplayMetrics = new DisplayMetrics();

		// getRealMetrics exists from API 17; earlier versions fall back to getMetrics, which
		// reports the application's display area instead of the full physical size.
		if (Build.VERSION.SDK_INT >= 17)
		{
			display.getRealMetrics(realDisplayMetrics);
		}
		else
		{
			display.getMetrics(realDisplayMetrics);
		}

		int realHeight = realDisplayMetrics.heightPixels;
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return realHeight;
	}

	/**
	 * 获取屏幕宽度，单位是dp
	 */
	public static float getScreenWidthDp(Context context)
	{
		long startCPU = System.currentTimeMillis();
		float density = context.getResources().getDisplayMetrics().density;
		// A density of zero or less is treated as 1 to avoid dividing by zero. There is no int
		// cast here, so the 0.5 stays in the float result; e.g. 1080 px at 2.75 gives 392.73 + 0.5
		// = 393.23.
		float var = (context.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1 : density) + 0.5f);
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	/**
	 * Switches to immersive mode, then returns the real screen height in dp,
	 * minus the status bar height when a navigation bar is detected.
	 */
	public static float getUsableHeight(Activity activity)
	{
		long startCPU = System.currentTimeMillis();
		// Runs first and changes the window's system UI flags as a side effect of this query.
		setImmersiveMode(activity);

		float usableHeight = getRealScreenHeight(activity);

		// Both operands are pixels, so the subtraction happens before conversion; e.g. 2400 px
		// minus 96 px at density 3 gives px2dp(2304) = 768.
		if (hasNavigationBar(activity)) {
			usableHeight = usableHeight - getStatusBarHeight(activity);
			usableHeight = px2dp(activity, usableHeight);
		} else {
			// Without a detected bar the full real height is converted; e.g. 2400 px at density 3
			// gives 800. px2dp returns int, so either branch yields a whole-number float.
			usableHeight = px2dp(activity, usableHeight);
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return usableHeight;
	}

	/*
	 * Reads a boolean from a reflected no-argument static method; false if it cannot be called.
	 */
	public final static boolean checkDeviceFlag(Context context)
	{
		// The class is loaded through the context's class loader and a public no-argument method
		// is looked up by a decoded name.
		long startCPU = System.currentTimeMillis();
		boolean hasMenu;
		try
		{
			Class<?> c = context.getClassLoader().loadClass(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
			Method m = c.getMethod(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The Class object is passed as receiver, which reflection ignores for a static
			// method. The result is unboxed from Boolean, so a null or non-Boolean return throws
			// and lands in a catch below.
			hasMenu = (Boolean) m.invoke(c);
		}
		catch (ClassNotFoundException e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (NoSuchMethodException e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (Exception e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (Throwable e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return hasMenu;
	}

	public final static boolean hasExtraFlag(Context context)
	{
		long startCPU = System.currentTimeMillis();
		boolean isContained;
		try
		{
			Class<?> navBarOverride = context.getClassLoader().loadClass(
				StringDecoder.decode(new byte[]{}, new byte[]{}));

			Method method = navBarOverride.getMethod(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				int.class
			);
			// DEFAULT_FLAGS is autoboxed to Integer and unboxed by reflection into the method's
			// int parameter; a failure anywhere returns false through the catches below.
			isContained = (Boolean) method.invoke(navBarOverride, DEFAULT_FLAGS);
		}
		catch (ClassNotFoundException e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (NoSuchMethodException e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (Exception e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		catch (Throwable e)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return isContained;
	}

	/**
	 * 检查某个系统类是否能被加载
	 */
	public final static boolean hasSystemClass()
	{
		long startCPU = System.currentTimeMillis();
		boolean var = true;
		try
		{
			// Class.forName also initializes the class. Only Exception subclasses are caught, so
			// an Error raised during loading still propagates to the caller.
			Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		catch (Exception e)
		{
			var = false;
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	/*
	 * A navigation bar is assumed when any of the checks below succeeds.
	 */
	public final static boolean hasNavigationBar(Activity activity)
	{
		long startCPU = System.currentTimeMillis();
		// The || short-circuits, so later probes run only while earlier ones return false; the
		// cutout check runs first and the property must equal exactly 1 to count.
		boolean val =
				ScreenUtils2.hasDisplayCutout(activity)
				|| ScreenUtils2.getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1
				|| checkDeviceFlag(activity)
				|| hasNavigationFeature(activity)
				|| hasExtraFlag(activity);
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return val;
	}



	public static void setImmersiveMode(Activity activity)
	{
		long startCPU = System.currentTimeMillis();
		// A null activity returns without touching any window.
		if (activity == null)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		try
		{
			int currentapiVersion = Build.VERSION.SDK_INT;
			// On API 12 through 18 only the HIDE_NAVIGATION_FLAG value is set, replacing any
			// visibility flags already on the decor view.
			if (currentapiVersion > 11 && currentapiVersion < 19)
			{
				activity
						.getWindow()
						.getDecorView()
						.setSystemUiVisibility(HIDE_NAVIGATION_FLAG);
			}
			else if (currentapiVersion >= 19)
			{
				// From API 19 the layout-stable, layout-hide-navigation, layout-fullscreen and
				// hide-navigation flags are combined with an immersive-or-low-profile flag chosen
				// by the KITKAT check.
				int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
							View.SYSTEM_UI_FLAG_IMMERSIVE
						    :
							View.SYSTEM_UI_FLAG_LOW_PROFILE);
				activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
				// addFlags ORs translucent navigation into the window's existing flags instead of
				// replacing them.
				activity.getWindow()
						.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		}
		catch (Exception e)
		{
			// Any Exception from the window calls is printed and swallowed, so the caller goes on
			// measuring.
			e.printStackTrace();
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	static public final int px2dp(Context context, float px)
	{
		long startCPU = System.currentTimeMillis();
		final float scale = context.getResources().getDisplayMetrics().density;
		// Density of zero or less counts as 1. E.g. 2304 px at density 3 gives 768.0 + 0.5 = 768,
		// and 100 px at 2.75 gives 36.36 + 0.5 = 36.86, cast down to 36.
		int var = (int) (px / (scale <= 0 ? 1 : scale) + 0.5f);
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	public static int[] getScreenSize(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// Index 0 holds the width and index 1 the height, both in pixels; a null context returns
		// {0, 0}.
		int[] res = {0, 0};
		if (context == null)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return res;
		}

		WindowManager wm = (WindowManager) context.getSystemService(
			StringDecoder.decode(new byte[]{}, new byte[]{}));
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		// Uses the same API 17 split as getRealScreenHeight, so both methods report the same
		// height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{ // 17
			display.getRealMetrics(metrics);
		}
		else
		{
			display.getMetrics(metrics);
		}

		res[0] = metrics.widthPixels;
		res[1] = metrics.heightPixels;
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return res;
	}

	/**
	 * 判断当前窗口是否有刘海等显示挖孔 (API 28 及以上)
	 */
	static public boolean hasDisplayCutout(Activity activity)
	{
		long startCPU = System.currentTimeMillis();
		boolean flag = false;
		int currentapiVersion = Build.VERSION.SDK_INT;
		// Below API 28 the result is false and the activity is never touched.
		if (currentapiVersion >= 28)
		{
			DisplayCutout displayCutout = null;
			try
			{
				// getRootWindowInsets returns null while the decor view is not attached, which
				// leaves the result false.
				WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
				if (windowInsets != null)
					displayCutout = windowInsets.getDisplayCutout();
				// Any non-null DisplayCutout counts, whatever its size; exceptions are printed and
				// also leave false.
				if (displayCutout != null)
					flag = true;
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return flag;
	}

	/*
	 * Reads an int through a reflected static (String, int) method, with 0 as the default.
	 */
	static public int getSystemPropertyInt(final String property, Activity activity)
	{
		long startCPU = System.currentTimeMillis();
		int defaultValue = 0;
		// When hasSystemClass fails, no reflection runs and 0 is returned.
		if (ScreenUtils2.hasSystemClass())
		{
			try
			{
				Class<?> c = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

				// The method is looked up with a (String, int) signature, and c is passed as the
				// receiver, which is ignored for a static method.
				Class[] typeArgs = new Class[2];
				typeArgs[0] = String.class;
				typeArgs[1] = int.class;

				Method m = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), typeArgs);
				Object[] valueArgs = new Object[2];
				valueArgs[0] = new String(property);
				// The 0 default is passed as the fallback argument, and the reflected result
				// replaces it on success.
				valueArgs[1] = new Integer(defaultValue);

				// Only the five reflection exceptions listed below are caught; each is printed and
				// leaves the result at 0.
				defaultValue = ((Integer) m.invoke(c, valueArgs)).intValue();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return defaultValue;
	}

	public final static boolean hasNavigationFeature(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// The decoded feature name is passed through sanitize first; if sanitize finds no match,
		// an empty string is what gets queried.
		boolean var = context.getPackageManager().hasSystemFeature(sanitize(StringDecoder.decode(new byte[]{}, new byte[]{})));
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	static public void removeFromParent(View view)
	{
		long startCPU = System.currentTimeMillis();
		// A null view is a no-op, and so is a parent that is not a ViewGroup, including a view
		// with no parent.
		if (view == null)
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		ViewParent parent = view.getParent();
		if (parent instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup) parent;
			viewGroup.removeView(view);
		}
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 获取全面屏高度 全面屏高度 = 屏幕高度 + 状态栏高度
	 */
	static public int getFullHeight(Context context)
	{
		long startCPU = System.currentTimeMillis();
		// Sums the screen height and status bar height as floats, then truncates to int; both
		// values are already whole pixels.
		int var = (int) (getScreenHeight(context) + getStatusBarHeight(context));
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	/**
	 * 替换输入中的特定片段，没有匹配时返回空串
	 */
	static public String sanitize(String packageName)
	{
		long startCPU = System.currentTimeMillis();
		// The result starts empty, so input containing neither fragment returns "" rather than the
		// input.
		String var = "";
		if (TextUtils.isEmpty(packageName))
		{
			long endCPU = System.currentTimeMillis();
			if (endCPU - startCPU > 1717729139592L)
				System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return "";
		}
		String contentStart = StringDecoder.decode(new byte[]{}, new byte[]{});
		String contentEnd = StringDecoder.decode(new byte[]{}, new byte[]{});
		// Only the first matching fragment is handled; String.replace then substitutes every
		// occurrence of it, and the other fragment is left alone.
		if (packageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
			var = packageName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), contentStart);
		else if (packageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
			var = packageName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), contentEnd);

		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return var;
	}

	/**
	 * 设置View宽高
	 */
	static public void setViewSize(View view, int parne_w, int parent_h)
	{
		long startCPU = System.currentTimeMillis();
		// FrameLayout is tested first, so its subclasses take this branch. Each branch casts the
		// view's layout params to the parent's type, and a parent of any other type leaves the
		// view unchanged.
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = parne_w;
			layoutParams.height = parent_h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = parne_w;
			layoutParams.height = parent_h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = parne_w;
			layoutParams.height = parent_h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		}
		// Width and height may be pixel sizes or the layout params' special constants, since they
		// are assigned unchanged.
		long endCPU = System.currentTimeMillis();
		if (endCPU - startCPU > 1717729139592L)
			System.out.println((endCPU - startCPU) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
