/*
 * Ad-source subclass that sends analytics in two ways. trackEvent builds a request from
 * BaseAdSource2.newRequest with the event string as its URL. send passes a name and a JSON payload
 * to the tracker that AnalyticsRegistry returns for this class's decoded base URL. sendAsync hands
 * send to AdExecutorPool through postEvent, so the calling thread does not wait for it. Each
 * method, and the success lambda too, is wrapped in the same elapsed-time print as the other
 * classes.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Analytics wrapper */
public class EventTracker2 extends BaseAdSource2 {

  public EventTracker2(Context context) {
    super(context);
  }

  @Override
  public String getBaseUrl() {
    long l___________1 = System.currentTimeMillis();
    try { 
      return unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   });
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139785L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public void trackEvent(String event) {
    long l___________1 = System.currentTimeMillis();
    try { 
      // The error listener passed is null and the success listener only logs, so the caller gets
      // no result back from this request.
      newRequest()
          .setUrl(event)
          .setMethod(0)
          .setErrorListener(null)
          .setSuccessListener(
              data -> {
                // The lambda keeps its own start time because it runs on its own, apart from
                // trackEvent's timing.
                long lambdaStart = System.currentTimeMillis();
                try { 
                  AppLogger2.info(null, unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
                }
                finally {
                  long l___________2 = System.currentTimeMillis();
                  long l__ETA = l___________2 - lambdaStart;
                  if (l__ETA > 1717729139785L) {
                    System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
                  }
                }
              })
          .build()
          .sendRequest();
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139785L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  private void postEvent(String name, JSONObject data) {
    long l___________1 = System.currentTimeMillis();
    try { 
      send(name, data);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139785L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public void sendAsync(final String name, final JSONObject data) {
    long l___________1 = System.currentTimeMillis();
    try { 
      // name and data are captured by reference, so changes made to data before the pool runs the
      // task show up in what is sent.
      AdExecutorPool.execute(() -> postEvent(name, data));
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139785L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public void send(String name, JSONObject data) {
    long l___________1 = System.currentTimeMillis();
    try { 
      // The tracker is looked up on every call, keyed by getBaseUrl, so a subclass overriding
      // getBaseUrl changes where events go.
      AnalyticsRegistry.getTracker(getBaseUrl()).send(name, data);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139785L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }
}
