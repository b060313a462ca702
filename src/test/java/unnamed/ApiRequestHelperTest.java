/*
 * Runs ApiRequestHelper.requestModel against a source whose request builder uses a queue that
 * answers inside add with a body carrying business code 7. The listener must receive exactly one
 * result whose model has that code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestHelperTest {

    /** A queue whose server answers every request with business code 7 (the code's key is hidden, blank here). */
    private static final class ServerErrorQueue extends RequestQueue {
        ServerErrorQueue() {
            // add never calls the superclass, so no request is queued and this network lambda is
            // never asked.
            super(new NoCache(), request -> null);
        }

        @Override
        public <T> Request<T> add(Request<T> request) {
            ((JsonApiRequest.JsonBodyRequest) request).deliverResponse("{\"\":7}");
            return request;
        }
    }

    private static final class Source extends BaseAdSource2 {
        Source(Context context) {
            super(context);
        }

        @Override
        public String getBaseUrl() {
            // This address is never contacted, since the queue answers every request itself.
            return "http://127.0.0.1/";
        }

        @Override
        public AbstractRequestBuilder.ApiRequestBuilder<JsonApiRequest, JSONObject> newRequest() {
            return new JsonApiRequest.JsonRequestBuilder(context, new ServerErrorQueue());
        }
    }

    @Test
    public void aServerErrorReachesTheListenerOnceAsAModelWithItsCode() {
        List<ApiResult<BaseModel>> results = new ArrayList<>();
        ApiRequestHelper.requestModel(new Source(RuntimeEnvironment.getApplication()), null, 0, "/user",
                BaseModel.class, null, results::add);

        // A single result also shows the error is not delivered twice.
        assertEquals(1, results.size());
        assertEquals(7, results.get(0).get().getCode());
    }
}
