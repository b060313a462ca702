/*
 * Derives a file extension from a URL and maps extensions to MIME types through the platform's
 * MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    /**
     * 通过扩展名获取系统MIME
     */
    public static String getMimeTypeFromExtension2(String ext) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    /**
     * 通过url获取扩展名
     */
    public static String getExtensionFromUrl(String url) {
        String result = url.toLowerCase();
        if (!TextUtils.isEmpty(result)) {
            //移除锚点
            int fragmentIndex = result.lastIndexOf('#');
            // A '#' or '?' at index 0 is left in place, because only positions above zero are cut.
            if (fragmentIndex > 0) {
                result = result.substring(0, fragmentIndex);
            }
            //移除参数
            int queryIndex = result.lastIndexOf('?');
            if (queryIndex > 0) {
                result = result.substring(0, queryIndex);
            }
            int filenamePos = result.lastIndexOf('/');
            if (filenamePos >= 0) {
                result = result.substring(filenamePos + 1);
            }
            if (!result.isEmpty()) {
                int dotPos = result.lastIndexOf('.');
                if (dotPos >= 0) {
                    return result.substring(dotPos + 1);
                }
            }
        }
        // Reached when the URL is empty, ends in a slash, or has no dot in its last segment.
        return "";
    }

    /**
     * 使用Android 系统Apis，解析MIME类型
     */
    public static String getMimeTypeFromUrl(String url) {
        String extension = getExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
