/*
 * Hashes strings with MessageDigest and renders the digest bytes as hexadecimal text, in upper or
 * lower case.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * 消息摘要工具类
 */
public class DigestUtil {

  /**
   * 将字节数组转为十六进制字符串
   *
   * @param msg   byte数组信息
   * @param upper 是否输出大写
   * @return 十六进制字符串
   */
  public static String toHex(byte[] msg, boolean upper) {
    StringBuffer buf = new StringBuffer();
    for (int offset = 0; offset < msg.length; offset++) {
      int i = msg[offset];
      // Java bytes are signed, so negative values are shifted into 0..255. For example, -1 becomes
      // 255, giving "ff", and 10 gets a leading "0", giving "0a".
      if (i < 0) i += 256;
      if (i < 16) buf.append("0");
      buf.append(Integer.toHexString(i));
    }
    return upper ? buf.toString().toUpperCase() : buf.toString().toLowerCase();
  }


  /**
   * 获取大写的字符串散列值
   *
   * @param msg 字符串信息
   * @return 字符串散列值
   */
  public static String digestUpperCase(String msg) {
    return digestString(msg, true);
  }

  public static String digestString(String msg, boolean upper) {
    String resultString = "";
    String info;

    try {
      info = "";
      MessageDigest md = MessageDigest.getInstance(info);
      byte[] result = md.digest(msg.getBytes());
      resultString = toHex(result, upper);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultString;
  }
}
