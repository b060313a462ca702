/*
 * Checks that PreciseMath adds, divides and multiplies doubles without binary rounding error, and
 * that UrlParams appends a new parameter after the existing ones with "&".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreciseMathTest {

    @Test
    public void decimalArithmeticAndUrlParameters() {
        // Plain double addition gives 0.30000000000000004; a delta of 0 demands exactly 0.3.
        assertEquals(0.3, PreciseMath.addDoubles(0.1, 0.2), 0);
        // 1 / 3 rounded to 2 places gives 0.33.
        assertEquals(0.33, PreciseMath.divideDoubles(1, 3, 2), 0);
        assertEquals(1.1, PreciseMath.multiplyDoubles(1.1, 1), 0);
        assertEquals("https://ad.example/click?a=1&b=2",
                UrlParams.applyParams("https://ad.example/click?a=1", Map.of("b", "2")));
    }
}
