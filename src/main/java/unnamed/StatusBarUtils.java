/*
 * Styles the status bar: translucent or colored backgrounds, dark status-bar icons, the status bar
 * height and display-cutout layout. Dark icons can be set three ways, tried by setDarkMode in a
 * fixed order with the winner remembered in barMode: a reflective vendor window method
 * (setOppoMode, mode 1), a reflective LayoutParams flag (setMeizuMode, mode 2) and the platform
 * light-status-bar visibility flag (setDarkSystemUi, mode 3). isLightStatusBar later reverses
 * whichever way barMode records. The height is read once by reflection, falls back to 25 dp and is
 * cached in statusBarHeight; densityScale and alphaOverride are public settable values, of which
 * only densityScale is read here.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
   /**
    * -1 means not yet computed; getStatusBarHeight reruns the lookup only while it holds -1, so a
    * computed 0 is cached as well.
    */
   private static int statusBarHeight = -1;
   public static float alphaOverride = -1.0F;
   /**
    * 0 until setDarkMode finds a working way, then 1, 2 or 3 matching applyByMode's cases; static,
    * so every activity shares it.
    */
   private static int barMode = 0;
   private static final int MODE_ONE = 1;
   private static final int MODE_THREE = 3;
   private static final int MODE_NONE = 0;
   /**
    * -1 means unset; once set, the 25 dp fallback height is computed as densityScale * 25,
    * rounded, instead of through DisplayUtils.dp2px.
    */
   public static float densityScale = -1.0F;
   private static final int MODE_TWO = 2;
   private static final int DEFAULT_DP = 25;
   /**
    * Null until getSysFlag resolves a View field; stays null when no field is found, so the scan
    * repeats on the next call.
    */
   private static Integer cachedFlag;

   private static boolean isSupportedPlatform() {
      // True when isFirstRomType holds below API 23, or when any of the second to fifth ROM types
      // holds.
      if (!RomDetector.isFirstRomType() || Build.VERSION.SDK_INT >= 23) {
         if (!RomDetector.isSecondRomType() && !RomDetector.isThirdRomType() && !RomDetector.isFourthRomType() && !RomDetector.isFifthRomType()) {
            return false;
         }
      }

      return true;
   }

   @TargetApi(28)
   private static void addCutoutListener(Window window) {
      View decorView = window.getDecorView();
      // Cutout mode needs root window insets, which exist only once the decor is attached, so an
      // unattached decor defers the work to a one-shot attach listener.
      if (decorView != null) {
         if (ViewCompat.isAttachedToWindow(decorView)) {
            applyCutoutMode(window, decorView);
         } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
               @Override
               public void onViewAttachedToWindow(View view) {
                  // Removing itself first keeps the cutout setup from running again on a later
                  // reattach.
                  view.removeOnAttachStateChangeListener(this);
                  applyCutoutOnAttach(window, view);
               }

               @Override
               public void onViewDetachedFromWindow(View view) {
               }
            });
         }

      }
   }

   public static int getStatusBarHeight(Context context) {
      if (statusBarHeight == -1) {
         initStatusBarHeight(context);
      }

      return statusBarHeight;
   }

   private static boolean applyByMode(Activity activity, int mode) {
      // Replays the way setDarkMode found for mode 1, 2 or 3; any other value returns false.
      switch(mode) {
      case 1:
         return setOppoMode(activity.getWindow(), true);
      case 2:
         return setMeizuMode(activity.getWindow(), true);
      case 3:
         return setDarkSystemUi(activity.getWindow(), true);
      default:
         return false;
      }
   }

   public static boolean setDarkMode(Activity activity) {
      if (activity == null) {
         return false;
      } else if (RomDetector.isModelMatchAlt()) {
         return false;
      } else if (barMode != 0) {
         return applyByMode(activity, barMode);
      } else if (Build.VERSION.SDK_INT < 19) {
         return false;
      } else if (isSupportedPlatform() && setOppoMode(activity.getWindow(), true)) {
         barMode = 1;
         return true;
      } else if (setMeizuMode(activity.getWindow(), true)) {
         barMode = 2;
         return true;
      } else if (Build.VERSION.SDK_INT >= 23) {
         // From API 23 this branch always counts as success, since setDarkSystemUi returns true
         // whatever its effect.
         setDarkSystemUi(activity.getWindow(), true);
         barMode = 3;
         return true;
      } else {
         return false;
      }
   }

   public static void setTranslucentStatus(Window window) {
      // 1073741824 is 0x40000000, black at alpha 0x40 (about 25%), so content shows through a
      // darkened bar where setWindowColor applies the color.
      setWindowColor(window, 1073741824);
   }

   private static void initStatusBarHeight(Context context) {
      Object instance = null;
      Field field = null;

      try {
         // The resource id comes from a static field of a class loaded by name; special devices
         // try an alternate field first and fall back to the common one if that lookup throws.
         Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         instance = clazz.newInstance();
         if (RomDetector.isSpecialDevice()) {
            try {
               field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         if (field == null) {
            field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if (field != null && instance != null) {
         try {
            // The field value is parsed as an int resource id and resolved to pixels; any failure
            // leaves statusBarHeight as it was.
            int size = Integer.parseInt(field.get(instance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(size);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      // On large screens a reading above 25 dp is replaced by 0; otherwise a missing or
      // non-positive reading falls back to 25 dp. Example: densityScale 2.75 gives (int)(68.75 +
      // 0.5) = 69 px.
      if (RomDetector.isLargeScreenCached(context) && statusBarHeight > DisplayUtils.dp2px(context, 25)) {
         statusBarHeight = 0;
      } else if (statusBarHeight <= 0) {
         if (densityScale == -1.0F) {
            statusBarHeight = DisplayUtils.dp2px(context, 25);
         } else {
            statusBarHeight = (int)(densityScale * 25.0F + 0.5F);
         }
      }

   }

   public static boolean setMeizuMode(Window window, boolean isFontColorDark) {
      boolean ret = false;
      if (window == null) {
         return false;
      } else {
         // The platform flag is applied before the reflective one, so it is set even when the
         // reflective fields below are absent.
         setDarkSystemUi(window, isFontColorDark);

         try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is read from a static field and the value from the window's own
            // LayoutParams; dark icons OR the bit in, light icons mask it out, then the attributes
            // are written back. Any reflective failure is swallowed and yields false.
            int bit = darkFlag.getInt((Object)null);
            int value = meizuFlags.getInt(lp);
            if (isFontColorDark) {
               value |= bit;
            } else {
               value &= ~bit;
            }

            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            ret = true;
         } catch (Exception e) {
         }

         return ret;
      }
   }

   public static void applyCutoutOnAttach(Window window, View v) {
      applyCutoutMode(window, v);
   }

   public static boolean isLightStatusBar(Activity activity) {
      if (activity == null) {
         return false;
      } else if (barMode == 0) {
         return true;
      } else if (barMode == 1) {
         return setOppoMode(activity.getWindow(), false);
      } else if (barMode == 2) {
         return setMeizuMode(activity.getWindow(), false);
      } else {
         return barMode == 3 ? setDarkSystemUi(activity.getWindow(), false) : true;
      }
   }

   public static void setAlpha(float alpha) {
      alphaOverride = alpha;
   }

   @TargetApi(28)
   private static void applyCutoutMode(Window window, View v) {
      if (v.getRootWindowInsets() != null && v.getRootWindowInsets().getDisplayCutout() != null) {
         WindowManager.LayoutParams lp = window.getAttributes();
         // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, letting content extend into the cutout;
         // it is set only when the insets report a cutout.
         lp.layoutInDisplayCutoutMode = 1;
         window.setAttributes(lp);
      }

   }

   public static void setTranslucent(Activity act) {
      setTranslucentStatus(act.getWindow());
   }

   @TargetApi(23)
   private static boolean setDarkSystemUi(Window window, boolean darkMode) {
      // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons; 256 is
      // SYSTEM_UI_FLAG_LAYOUT_STABLE, used for light icons so the light flag is dropped. Layout
      // and fullscreen flags already on the decor are carried over.
      int bit = darkMode ? 8192 : 256;
      int vis = buildVisibilityFlags(window, bit);
      window.getDecorView().setSystemUiVisibility(vis);
      // On the first ROM type the vendor method is also called with the same setting, so both
      // mechanisms agree.
      if (RomDetector.isFirstRomType()) {
         setOppoMode(window, darkMode);
      }

      return true;
   }

   public static void setStatusBarColor(Activity activity, @ColorInt int color) {
      setWindowColor(activity.getWindow(), color);
   }

   @TargetApi(19)
   public static void setWindowColor(Window window, @ColorInt int color) {
      // Nothing happens below API 19, or on isBrandMatch devices below API 26.
      if (isSupportedApi()) {
         if (NotchHelper.hasNotch()) {
            addCutoutListener(window);
         }

         // Legacy ROM versions, and ROMs with version info below API 23, take the else branch and
         // get FLAG_TRANSLUCENT_STATUS (67108864); other devices below API 21 get no change.
         if (!RomDetector.isLegacyRomVersion() && (!RomDetector.hasRomVersionInfo() || Build.VERSION.SDK_INT >= 23)) {
            if (Build.VERSION.SDK_INT >= 21) {
               // 1280 is LAYOUT_FULLSCREEN | LAYOUT_STABLE so content draws under the bar;
               // clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
               // setStatusBarColor take effect.
               window.getDecorView().setSystemUiVisibility(1280);
               // Where dark icons are supported on API 23+, the bar is made fully transparent and
               // the color argument is ignored.
               if (Build.VERSION.SDK_INT >= 23 && supportsDarkIcons()) {
                  window.clearFlags(67108864);
                  window.addFlags(-2147483648);
                  window.setStatusBarColor(0);
               } else {
                  window.clearFlags(67108864);
                  window.addFlags(-2147483648);
                  window.setStatusBarColor(color);
               }
            }

         } else {
            window.setFlags(67108864, 67108864);
         }
      }
   }

   public static Integer getSysFlag(Context context) {
      if (cachedFlag != null) {
         return cachedFlag;
      } else {
         String[] libraryNames = context.getPackageManager().getSystemSharedLibraryNames();

         String flag = null;
         // Every system shared library name is checked and a later match overwrites an earlier
         // one, so the last match picks the field name.
         for (String item : libraryNames) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item)) {
               flag = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               flag = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
         }

         if (flag != null) {
            try {
               Field field = View.class.getField(flag);
               // Only a public int field of View, read statically, is accepted; anything else
               // leaves cachedFlag null.
               if (field != null && field.getType() == Integer.TYPE) {
                  cachedFlag = field.getInt((Object)null);
               }
            } catch (Exception e) {
            }
         }

         return cachedFlag;
      }
   }

   public static void setDensityScale(float scale) {
      densityScale = scale;
   }

   public static boolean setOppoMode(Window window, boolean isFontColorDark) {
      boolean result = false;
      if (window != null) {
         Class<?> windowClass = window.getClass();

         try {
            Class<?> flagsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = flagsClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag value comes from a public static field of a class loaded by name and is
            // passed to a two-int window method as value and mask: dark sets the bit, light clears
            // it. Any reflective failure yields false.
            int darkFlag = field.getInt(flagsClass);
            Method meth = windowClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE);
            if (isFontColorDark) {
               meth.invoke(window, darkFlag, darkFlag);
               result = true;
            } else {
               meth.invoke(window, 0, darkFlag);
               result = true;
            }
         } catch (Exception e) {
         }
      }

      return result;
   }

   @TargetApi(23)
   private static int buildVisibilityFlags(Window window, int baseFlags) {
      // Starts from baseFlags and keeps each listed flag the decor currently has, so layout and
      // fullscreen state survive the change. Example: decor at 1024 | 256 with base 8192 gives
      // 8192 | 1024, since 256 is not listed.
      baseFlags = addVisibilityFlag(window, baseFlags, 1024);
      baseFlags = addVisibilityFlag(window, baseFlags, 4);
      baseFlags = addVisibilityFlag(window, baseFlags, 2);
      baseFlags = addVisibilityFlag(window, baseFlags, 4096);
      baseFlags = addVisibilityFlag(window, baseFlags, 1024);
      baseFlags = addVisibilityFlag(window, baseFlags, 512);
      return baseFlags;
   }

   public static boolean supportsDarkIcons() {
      // True unless the device matches either model check; setWindowColor uses this to choose a
      // transparent bar.
      return !RomDetector.isModelMatch() && !RomDetector.isModelMatchAlt();
   }

   // keeps the flag in flags if the decor view currently has it set
   public static int addVisibilityFlag(Window window, int flags, int flag) {
      // Example: decor visibility 1280 with flag 1024 returns flags | 1024; with flag 4 it returns
      // flags unchanged.
      return (window.getDecorView().getSystemUiVisibility() & flag) == flag ? flags | flag : flags;
   }

   private static boolean isSupportedApi() {
      if (Build.VERSION.SDK_INT < 19) {
         return false;
      } else {
         return !RomDetector.isBrandMatch() || Build.VERSION.SDK_INT >= 26;
      }
   }

   public static boolean hasTranslucentFlag(Activity activity) {
      boolean enabled = false;

      try {
         // 1024 here is WindowManager.LayoutParams.FLAG_FULLSCREEN; any exception, such as a null
         // activity, yields false.
         enabled = (activity.getWindow().getAttributes().flags & 1024) != 0;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return enabled;
   }
}
