/*
 * Looks up the BuildFlavor registered with ServiceLocator and returns it, timing the lookup and
 * printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

public abstract class AdComponentBase implements ReportSink {

    public BuildFlavor getAdComponent() {
        long time = System.currentTimeMillis();
        BuildFlavor result = ServiceLocator.get(BuildFlavor.class);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139796L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
}
