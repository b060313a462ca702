/*
 * Posts JSON report bodies through the request builder inherited from the base class, using a URL
 * built from decoded strings. Each public method measures wall-clock time around its body and
 * prints the elapsed time with a decoded suffix when it exceeds a fixed threshold. getBaseUrl
 * supplies the base address as a decoded string.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ReportClient extends BaseAdSource2 {

  /**
   * Decoded once for each instance, at construction.
   */
  private final String reportKey = StringDecoder.decode(new byte[] {}, new byte[] {});

  public ReportClient(Context context) {
    super(context);
  }

  public void sendReport(
      @NonNull JSONObject obj,
      Response.Listener<JSONObject> successCallback,
      Response.ErrorListener errorCallback) {
    long startTime = System.currentTimeMillis();
    // Two decoded parts are joined and then passed through the base class's buildUrl.
    String path =
        buildUrl(
            StringDecoder.decode(new byte[] {}, new byte[] {})
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
    // In Volley's Request.Method numbering, 1 is POST; the JSON object is the body, and the
    // request is retried once.
    newRequest()
        .setUrl(path)
        .setMethod(1)
        .setParams(obj)
        .setSuccessListener(successCallback)
        .setErrorListener(errorCallback)
        .setRetryCount(1)
        .build()
        .sendRequest();
    // The elapsed time covers building and sending; results reach the caller only through the two
    // listeners.
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1717729139793L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public void sendReportWithArgs(
      int sessionId,
      String stepId,
      String param,
      String sessionName,
      String extra,
      Response.Listener<JSONObject> successCallback,
      Response.ErrorListener errorCallback) {

    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1717729139793L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public String getBaseUrl() {
    long startTime = System.currentTimeMillis();
    // Decoded again on every call, with no caching.
    String reportName = StringDecoder.decode(new byte[] {}, new byte[] {});
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1717729139793L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return reportName;
  }
}
