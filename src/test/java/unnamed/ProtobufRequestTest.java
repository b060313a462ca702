package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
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
        byte[] reply = NetProtobuf.Response.newBuilder().setCode(0).setData(data.toByteString()).build().toByteArray();
        NetProtobuf.Response message = NetProtobuf.Response.newBuilder().setMsg("ask").build();
        try (NetTestServer server = new NetTestServer(reply)) {
            AtomicReference<NetProtobuf.Response> result = new AtomicReference<>();
            ProtobufRequest.newBuilder(RuntimeEnvironment.getApplication(), NetProtobuf.Response.getDefaultInstance())
                    .setRequestMessage(message)
                    .setUrl(server.url("/bid"))
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(result::set)
                    .build()
                    .sendRequest();
            NetTestServer.await(() -> result.get() != null);

            assertEquals(5, result.get().getCode());
            assertEquals("bid", result.get().getMsg());
            assertEquals(message, NetProtobuf.Response.parseFrom(server.requests.get(0)));
        }
    }
}
