/*
 * Reporter that discards every event, ignoring the context, event name and data, so nothing is
 * sent or stored.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class NoOpReporter extends AdComponentBase {
    @Override
    public void report(Context context, String eventName, JSONObject data) {
		long t=System.currentTimeMillis();try{// do nothing
    }finally{if(System.currentTimeMillis()-t>1717729139796L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
}
}
