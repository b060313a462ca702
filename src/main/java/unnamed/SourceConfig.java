package unnamed;

public class SourceConfig {
    public String tag;
    public String serviceName;
    public Class<?> implClass;
    public Class<?> serviceClass;

    public int priority;
}
