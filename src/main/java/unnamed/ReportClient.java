package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ReportClient extends BaseReporter {

  private final String reportKey = StringDecoder.decode(new byte[] {}, new byte[] {});

  public ReportClient(Context context) {
    super(context);
  }

  public void sendReport(
      @NonNull JSONObject obj,
      Callbacks2.SuccessCallback<JSONObject> successCallback,
      Callbacks2.ErrorCallback errorCallback) {
    long startTime = System.currentTimeMillis();
    String path =
        pathNullableParam(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            StringDecoder.decode(new byte[] {}, new byte[] {}));
    getSessionToken()
        .postWithoutParams(path)
        .setBody(obj)
        .setSuccessCallback(successCallback)
        .setErrorCallback(errorCallback)
        .setRetry(1)
        .analyticsEnabled()
        .execute();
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
      Callbacks2.SuccessCallback<JSONObject> successCallback,
      Callbacks2.ErrorCallback errorCallback) {

    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1717729139793L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public String getReportName() {
    long startTime = System.currentTimeMillis();
    String reportName = StringDecoder.decode(new byte[] {}, new byte[] {});
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1717729139793L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return reportName;
  }
}
