/*
 * Classifies the running Android device by matching build fields and two lowercased system
 * properties against fixed strings, and also checks the overlay app-op and the screen size. The
 * static initializer reads both properties once. Below API 26 it first loads a properties file
 * from the system root directory, and a reflectively obtained static getter fills any key the file
 * lacks. Every rom-type and version check reads the two cached fields, so results reflect only
 * what was found at class load. The two version checks return true only when isSpecialDevice also
 * holds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    private static final String ROM_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ROM_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ROM_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ROM_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MODEL_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MODEL_TAG_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BRAND_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Exact, case-sensitive board names checked by boardMatches.
     */
    private static final String[] BOARD_LIST = {};
    /**
     * Becomes true once isLargeScreenCached has stored its first result, and is never reset
     * afterwards.
     */
    private static boolean cachedLargeScreen = false;
    private static boolean cachedLargeScreenValue = false;
    /**
     * Lowercased once at class load, so brand checks look for lowercase substrings.
     */
    private static final String BRAND = Build.BRAND.toLowerCase();
    /**
     * Both stay null if the reflective lookup fails in the static block; the equals checks then
     * return false and the emptiness checks treat them as absent.
     */
    private static String romProp;
    private static String romVersionProp;
    static {
        Properties prop = new Properties();
        FileInputStream is=null;
        // On API 26 and above prop stays empty, so every lookup falls through to the reflective
        // getter.
        if (Build.VERSION.SDK_INT < 26) {
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                prop.load(is);
            } catch (Exception e) {
                Logger4.logErrorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }finally {
                // Runs whether or not loading succeeded; is can still be null here if opening the
                // file threw.
                CommonUtils.closeQuietly(is);
            }
        }

        try {
            final Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{80, 92, 81, 68, 87, 80, 82, 27, 88, 64, 31, 97, 76, 69, 76, 92, 91, 101, 69, 92, 65, 87, 71, 66, 81, 92, 69},new byte[]{}));
            // Looked up with a single String parameter and later invoked with a null receiver, so
            // it must be a static one-argument getter.
            final Method getMethod = systemPropertiesClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class);
            romProp = getSystemProperty(prop, getMethod, StringDecoder.decode(new byte[]{67, 93, 27, 91, 81, 76, 95, 27, 66, 90, 31, 68, 80, 68, 75, 80, 89, 91, 25, 93, 80, 95, 80}, new byte[]{}));
            romVersionProp = getSystemProperty(prop, getMethod, StringDecoder.decode(new byte[]{ 67, 93, 27, 84, 77, 80, 90, 81, 25, 87, 88, 65, 69, 90, 89, 64, 24, 92, 83},new byte[]{}));

        } catch (Exception e) {
            Logger4.logErrorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);

        }
    }
    public static boolean isFirstRomType() {
        // With the constant on the left, a null romProp gives false instead of a
        // NullPointerException.
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProp);
    }
    public static boolean isSecondRomType() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProp);
    }

    public static boolean hasRomVersionInfo() {
        return !TextUtils.isEmpty(romProp);
    }

    public static boolean isThirdRomType() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProp);
    }
    public static boolean isModelMatch() {
        return Build.MODEL != null
                && Build.MODEL.toLowerCase().contains(MODEL_TAG_B);
    }

    public static boolean hasRomTag() {
        // Emptiness is tested first so contains is never called on null.
        return !TextUtils.isEmpty(romVersionProp)
                && romVersionProp.contains(ROM_TAG);
    }
    public static boolean isFourthRomType() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProp);
    }


    public static boolean isFloatWindowAllowed(Context ctx) {
        // From API 19 the app-op result decides; below that a single bit of the application's
        // flags is tested, and any exception there yields false.
        if(Build.VERSION.SDK_INT >= 19){
            return checkAppOp(ctx,24);
        }else{
            try {
                ApplicationInfo ai = ctx.getApplicationInfo();
                int flags = ai.flags;
                return (flags & 0x8000000)==0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    // Calls the app-op check method by reflection; a result of 0 means the op is allowed.
    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op){
        if(Build.VERSION.SDK_INT >= 19){
            AppOpsManager manager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                Class c=manager.getClass();
                // The parameter types int, int, String line up with the op, calling uid and
                // package name passed to invoke.
                Class[] p=new Class[3];
                p[0]=p[1]=int.class;
                p[2]=String.class;
                Method m=c.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}),p);
                // The Object result is cast and unboxed before comparing; a failed lookup, invoke
                // or cast is caught below and gives false.
                return (int)m.invoke(manager,op,Binder.getCallingUid(),context.getPackageName())== AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    private static boolean isLargeScreen(Context mContext) {
        Configuration configuration = mContext.getResources().getConfiguration();
        // Masks out the size bits; small and normal fall below LARGE, so only large and xlarge
        // layouts return true.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    public static boolean isFirstBrandGroup() {
        return BRAND.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || BRAND.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private static boolean boardMatches(String[] boards) {
        String board = Build.BOARD;
        boolean flag = false;
        // A null board matches nothing and returns false.
        if (board != null) {
            for (String boardTmp : boards) {
                if (board.equals(boardTmp)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * The context is used only on the first call; later calls return that first result even when
     * given a different context.
     */
    public static boolean isLargeScreenCached(Context cxt) {
        if (cachedLargeScreen) {
            return cachedLargeScreenValue;
        }

        cachedLargeScreenValue = isLargeScreen(cxt);
        cachedLargeScreen = true;
        return cachedLargeScreenValue;
    }

    public static boolean isSpecialDevice() {
        return boardMatches(BOARD_LIST) || hasRomTag();
    }


    public static boolean isBrandMatch() {
        return (BRAND.contains(BRAND_TAG));
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isHuaweiBrand() {
        return isFirstBrandGroup();
    }

    public static boolean isHuaweiBrandAlt() {
        return isSecondBrandGroup();
    }

    public static boolean isSecondBrandGroup() {
        return BRAND.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || BRAND.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isModelMatchAlt() {
        return Build.MODEL != null
                && Build.MODEL.toLowerCase().contains(MODEL_TAG);
    }

    public static boolean isBrandMatchAlt() {
        return (BRAND.contains(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    public static boolean isFifthRomType() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProp);
    }

    public static boolean isSupportedRomVersion() {
    // Starts true, so a missing property, no pattern match, or a version that does not split into
    // exactly three parts all count as supported.
    boolean res = true;
        if (!TextUtils.isEmpty(romVersionProp)) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
        Matcher matcher = pattern.matcher(romVersionProp);
            if (matcher.find()) {
            String version = matcher.group();
                if (!TextUtils.isEmpty(version)) {
                String [] temp = version.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(temp.length==3){
                        int majorVersion = Integer.parseInt(temp[0]);
                        // Compares major, then minor, then patch against a floor of 5, 2, 4: parts
                        // 5, 2, 3 give false, parts 5, 2, 4 or 5, 3, 0 stay true, and parts 4, 9,
                        // 9 give false. A non-numeric part makes parseInt throw out of the method.
                        if(majorVersion<5) {
                            res = false;
                        } else if(majorVersion==5){
                            int minorVersion=Integer.parseInt(temp[1]);
                            if(minorVersion<2){
                                res=false;
                            }else if(minorVersion==2){
                                int patchVersion = Integer.parseInt(temp[2]);
                                if(patchVersion<4) res=false;
                            }
                        }
                    }
                }
            }
        }
        // Even a supported version returns false unless the board is listed or the version
        // property carries ROM_TAG.
        if (isSpecialDevice()&&res) {
            return true;
        }
        return false;
    }

    public static boolean isLegacyRomVersion() {
        // Starts false, so a missing or unmatched version is not treated as legacy.
        boolean res = false;
        if (!TextUtils.isEmpty(romVersionProp)) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
            Matcher matcher = pattern.matcher(romVersionProp);
            if (matcher.find()) {
                String version = matcher.group();
                if (!TextUtils.isEmpty(version)) {
                    String [] temp = version.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(temp.length>=1){
                        int majorVersion = Integer.parseInt(temp[0]);
                        // Only the first part matters: major 7 gives true, while 8 or more leaves
                        // false.
                        if(majorVersion<8) res = true;
                    }
                }
            }
        }
        if (isSpecialDevice()&&res) {
            return true;
        }
        return false;
    }

    @Nullable
    private static String getSystemProperty(Properties props, Method get, String key) {
        // A value from the loaded file takes precedence; any reflective failure is swallowed and
        // leaves value null.
        String value = props.getProperty(key);
        if (value == null) {
            try {
                value = (String) get.invoke(null, key);
            } catch (Exception ignore) {
            }
        }
        // Non-null results are lowercased, so callers compare against lowercase constants; null
        // passes through unchanged.
        return value == null ? value : value.toLowerCase();
    }


}
