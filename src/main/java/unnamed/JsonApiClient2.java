package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonApiClient2 extends BaseAdSource2 {

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient2(Context context) {
        super(context);
    }

    public void fetchJsonWithFlag(Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        final String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest()
                .url(url)
                .onSuccess(successCallback)
                .onError(errorCallback)
                .method(1)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void fetchJsonWithoutFlag(Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        final String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest()
                .url(url)
                .onSuccess(successCallback)
                .onError(errorCallback)
                .method(0)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getName() {
        long start = System.currentTimeMillis();
        String response = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;
    }
}
