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
}
