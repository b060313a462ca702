/*
 * Checks NetErrorInfo.fromVolleyError: a YGServerError keeps its error code and message, while any
 * other VolleyError gets error code -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetErrorInfoTest {

    @Test
    public void serverErrorKeepsCodeAndMessageOtherErrorsAreMinusOne() {
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(1003);
        serverError.setMessage("order expired");

        NetErrorInfo server = NetErrorInfo.fromVolleyError(serverError);
        // A plain VolleyError carries no server code, so the result falls back to -1.
        NetErrorInfo other = NetErrorInfo.fromVolleyError(new VolleyError("timeout"));

        assertEquals(1003, server.getErrorCode3());
        assertEquals("order expired", server.getMessage());
        assertEquals(-1, other.getErrorCode3());
    }
}
