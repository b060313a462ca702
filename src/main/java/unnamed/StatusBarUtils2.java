/*
 * Static helpers that change how an Activity window draws its status bar and work out the bar's
 * height in pixels. The coloring path chooses flags by API level. On 21 and up the bar is colored
 * directly, on 19–20 it is made translucent and tinted, and on 23 and up it can be given dark
 * icons. setStatusBarColorMode feeds setStatusBarColorCompat, which may call
 * setLightStatusBarIcons. Height callers go through getStatusBarHeight, which fills the shared
 * statusBarHeight cache by trying a reflective lookup, then a resource-name lookup, then a fixed
 * dp default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {

    /**
     * Process-wide cache of the height in pixels, zero until getStatusBarHeight resolves it.
     * Nothing here resets it, so later calls with other Resources still get the first positive
     * value.
     */
    private static int statusBarHeight;
    /**
     * Fallback height in dp, converted to pixels when no real value can be found.
     */
    private static final int fallbackHeightDp = 36;

    /**
     * Below API 19, or for a null activity or window, nothing changes.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // coloring the window not transparent
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend beneath the status
                    // bar, so a transparent bar shows the app's own content.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    // coloring statusbar
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // This color is honored only because the translucent flag was cleared and
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added just above.
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // coloring the window transparent
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置所有版本状态栏颜色，不支持的版本自动忽略
     *
     * @param activity     当前Activity，4.4版本用于启用{@link StatusBarTintHelper}
     * @param isLight      为true时在6.0及以上版本使用深色状态栏图标
     * @param color        6.0及以上版本的状态栏颜色
     * @param color4Kitkat 4.4至5.x版本的状态栏颜色
     */
    public static void setStatusBarColorCompat(@NonNull Activity activity, boolean isLight, int color, int color4Kitkat) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // coloring the window not transparent
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // coloring statusbar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On API 21–22 color4Kitkat is used instead of color, and isLight is ignored because
            // light-bar icons exist only from 23.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(color);
                if (isLight) {
                    // setLightStatusBarIcons ORs its flag into the visibility set above, so it
                    // must run after that call or the call would overwrite it.
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(color4Kitkat);
            }


        } else if (Build.VERSION.SDK_INT >= 19) {
            // coloring the window transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // coloring statusbar
            try {
                // On 19–20 the bar cannot be colored directly, so it is tinted through
                // StatusBarTintHelper. Any exception is swallowed, leaving the bar only
                // translucent.
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setTintEnabled(true);
                tintHelper.setTintColor(color4Kitkat);
            } catch (Exception ignore) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * API 23 and up always get color 0 (transparent). Dark mode keeps light icons and a
     * transparent bar on 19–22. Light mode requests dark icons and gives 19–22 0x33000000, which
     * is black at alpha 0x33 = 51/255, about 20% opacity.
     */
    public static void setStatusBarColorMode(Activity activity, boolean isDarkMode) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139808L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int color = isDarkMode ? Color.TRANSPARENT : 0x33000000;
        setStatusBarColorCompat(activity, !isDarkMode, 0, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Last-resort height, used when res is null or every lookup gives a non-positive value.
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        int height = DisplayDensityUtils.dpToPixels(fallbackHeightDp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * getIdentifier returns 0 when no resource matches, so height stays -1 and the caller's <=0
     * check moves on to the default.
     */
    private static int getStatusBarHeightFromResources(Resources res) {
        long startTime = System.currentTimeMillis();
        int height = -1;
        int res_id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (res_id > 0) {
            height = res.getDimensionPixelSize(res_id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * OR keeps the layout flags already set. On versions below M (23) the call does nothing.
     */
    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView (); // 得到当前界面的装饰视图
            decor.setSystemUiVisibility (decor.getSystemUiVisibility () | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将View的高度设置为状态栏高度
     *
     * @param context 上下文
     * @param top     需要设置高度的View
     */
    public static void setViewHeightToStatusBar(Context context, View top) {
        long startTime = System.currentTimeMillis();
        // Below API 19 none of the translucent modes here apply, so the view is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams paramTop = top.getLayoutParams();
            int height = getStatusBarHeight(context.getResources());

            // A view that has no layout params yet keeps its size, though the height is still
            // looked up.
            if (paramTop != null) {
                paramTop.height = height;
                top.setLayoutParams(paramTop);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each tier runs only while the cached value is <=0. A null res returns the default without
     * touching the cache.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        if (res == null) {
            int height = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139808L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        }

        // read the dimension id by reflection and cache the resolved height
        if (statusBarHeight <= 0) {
            // Loads a class by name, creates it with its no-arg constructor, and parses a public
            // field's string form as a dimension id. Any failure is printed and leaves the cache
            // unchanged, so the next tier runs.
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int dimenId = Integer.parseInt(field.get(instance).toString());
                statusBarHeight = res.getDimensionPixelSize(dimenId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A zero from a successful first tier also lands here, since only positive values count as
        // resolved.
        if (statusBarHeight <= 0) {
            // fall back to the resource identifier lookup
            statusBarHeight = getStatusBarHeightFromResources(res);
        }

        if (statusBarHeight <= 0) {
            // The default is cached too, so later calls return it without retrying either lookup.
            statusBarHeight = getDefaultStatusBarHeight();
        }
        int height = statusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns 0 below API 19, so a caller that adds this as top padding adds nothing there.
     * Otherwise it returns the cached height from getStatusBarHeight.
     */
    public static int getStatusBarHeightIfSupported(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = StatusBarUtils2.getStatusBarHeight(resources);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setTranslucentWindow(Window window) {
        long startTime = System.currentTimeMillis();
        // Below 19 there is no translucent-status flag, so the window goes fullscreen and hides
        // the bar. From 19 the bar stays visible but translucent over content. Passing the same
        // value as flag and mask sets only that bit.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
