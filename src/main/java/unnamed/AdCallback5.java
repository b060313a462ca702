package unnamed;

public interface AdCallback5 extends AdEventListener3, AdLifecycleListener {

}
