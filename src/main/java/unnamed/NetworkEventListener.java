/*
 * Reports OkHttp call lifecycle events to EventTracker, keyed by the request URL. The factory from
 * get() gives each Call its own listener, so the requestUrl field belongs to one call only.
 * callStart records the URL from the call's request, and each later tracked event passes that
 * stored value. OkHttp delivers callStart before the other events of a call, which is why the
 * field is filled when they run. connectFailed, connectionAcquired and connectionReleased forward
 * only to the superclass and report nothing. Each handler calls super first, then the tracker,
 * then runs the same elapsed-time print.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkEventListener extends EventListener {
    /**
     * URL of the request this listener's call was created with, as a string. It is null until
     * callStart runs and is reused unchanged by every later event.
     */
    private String requestUrl;

    /**
     * Returns a new factory on each call. Pass it as an OkHttpClient's event listener factory so
     * that every call gets a fresh listener instead of sharing one requestUrl.
     */
    public static EventListener.Factory get() {
        long startMillis = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                long startMillis = System.currentTimeMillis();
                NetworkEventListener networkEventListener = new NetworkEventListener();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1717729139836L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkEventListener;
            }
        };
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callEnd(call);
        EventTracker.onCallEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);
        EventTracker.onCallFailed(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callStart(call);
        this.requestUrl = call.request().url().toString();
        EventTracker.onCallStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        EventTracker.onConnectEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        EventTracker.onConnectStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        EventTracker.onDnsEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        EventTracker.onDnsStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        EventTracker.onRequestBodyEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        EventTracker.onRequestBodyStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        EventTracker.onRequestHeadersEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        EventTracker.onRequestHeadersStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        EventTracker.onResponseBodyEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        EventTracker.onResponseBodyStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        EventTracker.onResponseHeadersEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        EventTracker.onResponseHeadersStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        EventTracker.onSecureConnectEnd(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        EventTracker.onSecureConnectStart(this.requestUrl);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139836L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
