/*
 * Sends a ProtobufRequest to a local test server and expects a ClientError with status 400. It
 * then builds the underlying Volley request directly to check the body and the parsing of a reply.
 * The reply is a Response with code 0 whose data field holds another Response with code 5 and
 * message "bid". Delivering it must hand that inner message to the success listener, parsed as the
 * default instance given to the builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufRequestTest {

    @Test
    public void replyWithCodeZeroDeliversDataParsedAsThePrototype() throws Exception {
        NetProtobuf.Response data = NetProtobuf.Response.newBuilder().setCode(5).setMsg("bid").build();
        // The outer envelope carries code 0 and wraps the serialized inner message in data; the
        // server returns these bytes.
        byte[] reply = NetProtobuf.Response.newBuilder().setCode(0).setData(data.toByteString()).build().toByteArray();
        NetProtobuf.Response message = NetProtobuf.Response.newBuilder().setMsg("ask").build();
        try (NetTestServer server = new NetTestServer(reply)) {
            AtomicReference<NetProtobuf.Response> result = new AtomicReference<>();
            AtomicReference<VolleyError> error = new AtomicReference<>();
            ProtobufRequest<NetProtobuf.Response> api = ProtobufRequest.newBuilder(RuntimeEnvironment.getApplication(), NetProtobuf.Response.getDefaultInstance())
                    .setRequestMessage(message)
                    .setUrl(server.url("/bid"))
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(result::set)
                    .setErrorListener(error::set)
                    .build();
            api.sendRequest();
            // Blocks until the error listener has fired, since the request completes away from the
            // test thread.
            NetTestServer.await(() -> error.get() != null);
            // the signed header's name is hidden (blank here), so the server refuses the request with 400 before its handler
            assertTrue(error.get() instanceof ClientError);
            assertEquals(400, error.get().networkResponse.statusCode);

            // The request is built by hand and never queued, so body encoding and response
            // delivery are tested without the network.
            ProtobufRequest.ProtobufVolleyRequest<?> request =
                    (ProtobufRequest.ProtobufVolleyRequest<?>) api.createRequest(api.buildPayload(false), api.buildRequestBody());
            // The body is the request message's own bytes, so parsing it gives back the "ask"
            // message.
            assertEquals(message, NetProtobuf.Response.parseFrom(request.getBody()));
            // Delivering the raw reply unwraps data: the result is the inner message with code 5
            // and "bid", not the outer one with code 0.
            request.deliverResponse(reply);
            assertEquals(5, result.get().getCode());
            assertEquals("bid", result.get().getMsg());
        }
    }
}
