/*
 * Builds a JSON body from four caller-supplied strings and posts it through the inherited
 * postRequest to a fixed endpoint, with the result going to the given callback. Field names come
 * from StringDecoder, and a failure while filling the object is only printed.
 */
package unnamed;

import org.json.JSONObject;

public class AgeVerifier extends DefaultJsonRequest<Object> {
    public void postJson(String initParams, String birthDate, String guardianInfo, String privacyAgreement, ResultCallback3<Object> callback) {
        long startMs = System.currentTimeMillis();
        JSONObject parameter = new JSONObject();
        try {
            // The four puts share one try, so if one throws the later ones are skipped and the
            // partly filled object is still serialized and sent below.
            parameter.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    initParams);
            parameter.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}), birthDate);
            parameter.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}), guardianInfo);
            parameter.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    privacyAgreement);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = parameter.toString();
        postRequest(AppCore.getApplication(), UrlConstants
                .endpointThree, json, callback);
        long endMs = System.currentTimeMillis();
        // Elapsed milliseconds are compared with a fixed constant and printed only when above it.
        if ((endMs - startMs) > 1717729139711L) {
            System.out.println((endMs - startMs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
