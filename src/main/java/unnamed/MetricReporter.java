/*
 * Reports a tagged numeric value, either as a gauge or as a counter.
 */
package unnamed;

public interface MetricReporter {

    void reportGauge(String tag, double value);

    void reportCounter(String tag, double value);

}
