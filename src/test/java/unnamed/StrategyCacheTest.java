package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrategyCacheTest {
    /** A table not cached here is handed to the callback once, and the handed list stays as it was. */
    @Test
    public void aTableMissingLocallyIsHandedOverOnce() {
        Inventory.Rack rack = new Inventory.Rack();
        rack.setCode("sub-1");
        rack.setShelves(new ArrayList<>(Arrays.asList(new Inventory.Shelf())));
        List<List<Inventory.Rack>> delivered = new ArrayList<>();

        StrategyCache.getInstance().processTables(new ArrayList<>(Arrays.asList(rack)), delivered::add);

        assertEquals(Arrays.asList(Arrays.asList(rack)), delivered);
    }

    /** A JSON answer without sub-tables hands over an empty list, as processTables does, so its caller can add it. */
    @Test
    public void aJsonAnswerWithoutSubTablesHandsOverAnEmptyList() {
        List<Inventory.Rack> all = new ArrayList<>();

        StrategyCache.getInstance().processJsonTables(null, all::addAll);

        assertEquals(0, all.size());
    }
}
