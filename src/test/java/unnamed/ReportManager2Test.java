/*
 * Uses ReportManager2 as a page stack of AdSlotKey values: the most recently created page is on
 * top, and destroying it puts the earlier page back on top.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportManager2Test {

    private static AdSlotKey page(String name) {
        AdSlotKey.Source2 source = new AdSlotKey.Source2();
        source.sourceName = name;
        return AdSlotKey.ofSource(source);
    }

    @Test
    public void pagesStackUpAndTheLastOneStays() {
        ReportManager2 stack = ReportManager2.getInstance();
        AdSlotKey first = page("FirstActivity");
        AdSlotKey second = page("SecondActivity");
        stack.reportPageCreated(first);
        stack.reportPageCreated(second);
        assertSame(second, stack.peekAd());

        // Destroying the top page brings back the one created before it as the page peekAd
        // returns.
        stack.reportPageDestroyed(second);
        assertSame(first, stack.peekAd());
        stack.reportExit();
    }
}
