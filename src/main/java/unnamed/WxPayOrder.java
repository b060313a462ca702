/*
 * Plain mutable holder of a payment order's string fields: device and app details, plus prepay id,
 * nonce, timestamp and signature.
 */
package unnamed;

public class WxPayOrder {
  public String appId;
  public String channel;
  public String model;
  public String brand;
  public String manufacturer;
  public String osVersion;
  public String packageName;
  public String language;
  public String partnerId;
  public String prepayId;
  public String packageValue;
  public String nonceStr;
  public String timeStamp;
  public String sign;
}
