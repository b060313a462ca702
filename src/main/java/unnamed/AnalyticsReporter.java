/*
 * Static helpers that put a name and a value into a two-field JSONObject and hand it to
 * AppCore.sendEvent under a decoded event name. logSummary logs through AppLogger2 and then
 * forwards its boolean to reportFlag. reportDefault forwards its rid to reportLongValue under a
 * decoded property name, so both also end in sendEvent. Each method body sits in a try/finally
 * that measures elapsed wall-clock milliseconds and prints them, with a decoded suffix, only when
 * they exceed a fixed constant. The class holds no state, so calls may come in any order.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

  public static void reportLongValue(String name, long val) {
    long l___________1 = System.currentTimeMillis();
    try {
      JSONObject params = new JSONObject() ;
      try {
        params.put(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), name) ;
        params.put(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), val) ;
      } catch (JSONException e) {
        // A failed put prints its stack trace and is not rethrown, so the event below is still
        // sent, possibly missing a field.
        e.printStackTrace();
      }
      AppCore.sendEvent(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), params);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      // Elapsed time is printed only above this constant; otherwise the timing has no visible
      // effect.
      if (l__ETA > 1717729139291L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public static void logSummary(boolean val, int type, long seq) {
    long l___________1 = System.currentTimeMillis();
    try {
      // The log line interleaves decoded labels with val, type and seq. type and seq reach only
      // this log, while val also goes to reportFlag.
      AppLogger2.info(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) + val + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) + type + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) + seq) ;
      reportFlag(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), val);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139291L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public static String pickLabel(int type) {
    long l___________1 = System.currentTimeMillis();
    try { 
      // Only type 1 selects the first decoded label; every other value, including 0 and negatives,
      // selects the second.
      return type == 1 ? unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) : unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   });
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139291L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public static void reportFlag(String key, boolean val) {
    long l___________1 = System.currentTimeMillis();
    try {
      JSONObject params = new JSONObject() ;
      try {
        params.put(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), key) ;
        params.put(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), val) ;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      AppCore.sendEvent(unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }), params);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139291L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  public static void reportDefault(boolean success, long rid, int code) {
    long l___________1 = System.currentTimeMillis();
    try {
      String valProp = unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) ;
      // rid is sent as a long under the decoded property name, passing through reportLongValue's
      // JSON building and sendEvent.
      reportLongValue(valProp, rid);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139291L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }
}
