package unnamed;

public interface AdProvider {
    AdCallback5 getPrimaryConfig();
    AdConfigItem getSecondaryConfig();
    AdStats getTracker();
    boolean isValid();
}
