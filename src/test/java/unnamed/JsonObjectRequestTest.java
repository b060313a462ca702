/*
 * Checks that a Volley POST JsonObjectRequest built with both optional arguments null still
 * constructs and returns null from getParams.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectRequestTest {

    @Test
    public void requestWithoutExtraParamIsBuiltAndSendsNoParams() throws Exception {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "http://localhost/api",
                null, null, response -> { }, error -> { });

        assertNull(request.getParams());
    }
}
