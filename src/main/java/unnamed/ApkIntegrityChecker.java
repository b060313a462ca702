/*
 * Checks a downloaded APK against its update entity before the file is used. If the entity carries
 * a non-empty checksum, the file's digest is compared with it, ignoring case; otherwise the
 * archive's version code must equal the entity's. Either check reports a mismatch by throwing, and
 * the two overrides turn that into deletion plus rethrow, or into a false result.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkIntegrityChecker extends UpdateInstaller {
    private void verifyVersionCode() {
        // Reads package metadata straight from the archive file without installing it.
        PackageInfo info = AppContextHolder2.getInstance().getApplication().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        if (info.versionCode != updateEntity.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s"
                    , info.versionCode, updateEntity.getVersionCode()));
        }
    }

    private void verifyMd5() throws Exception {
        String fileMd5 = computeMd5(apkFile);
        if (!updateEntity.getMd5().equalsIgnoreCase(fileMd5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s"
                    , fileMd5, updateEntity.getMd5()));
        }
    }

    private String computeMd5(File file) throws IOException {
        InputStream in = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("");
            in = new FileInputStream(file);
            byte[] bytes = new byte[8192];
            int byteCount;
            while ((byteCount = in.read(bytes)) != -1) {
                digester.update(bytes, 0, byteCount);
            }
            return toHex(digester.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private void verify() throws Exception {
        // The checksum takes precedence, and the version code is checked only when no checksum is
        // supplied.
        if (!TextUtils.isEmpty(updateEntity.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private String toHex(byte[] md5Bytes){
        // 校验和转换
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int bt = md5Bytes[i];
            if (bt < 0) {
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example -6
                // becomes 250, printed as fa and returned as FA.
                bt += 256; // 将负数转换为正整数值
            }

            // Values below 16 get a leading zero so every byte gives two digits: 10 becomes 0a,
            // not a.
            if (bt < 16) {
                stringBuffer.append("0");
            }

            stringBuffer.append(Integer.toHexString(bt)); // 转换为十六进制字符
        }
        return stringBuffer.toString().toUpperCase();
    }

    @Override
    public void prepareDownload() throws Exception {
        try {
            verify();
        } catch (Exception e) {
            // A failed check removes the file so a bad download is not kept, then rethrows to the
            // caller.
            apkFile.delete();
            throw e;
        }
    }

    @Override
    public boolean validateCache() {
        try {
            verify();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
