/*
 * Contract for an ad host that exposes a replaceable container view and a timeout value.
 */
package unnamed;

public interface AdHost {

    ContainerView getContainer();

    void setContainer(ContainerView container);

    long getTimeout();

}
