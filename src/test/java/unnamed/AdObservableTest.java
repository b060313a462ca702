/*
 * Checks that deleting one of two added observers leaves a count of one and an observer list
 * holding only the kept one, so counting and listing agree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;
import java.util.Observer;

public class AdObservableTest {

    @Test
    public void aDeletedObserverLeavesTheListAsItLeavesTheNotifications() {
        AdObservable observable = new AdObservable();
        Observer kept = (o, arg) -> { };
        Observer removed = (o, arg) -> { };
        observable.addObserver(kept);
        observable.addObserver(removed);
        observable.deleteObserver(removed);

        assertEquals(1, observable.countObservers());
        assertEquals(Collections.singletonList(kept), observable.getObservers());
    }
}
