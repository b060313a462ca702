/*
 * Holds public, mutable descriptor fields for a named source: target, tag, service, classes and
 * priority.
 */
package unnamed;

public class SourceConfig {
    public String name;
    public int targetCode;
    public String targetName;
    public String tag;
    public String serviceName;
    public Class<?> implClass;
    public Class<?> serviceClass;

    public int priority;
}
