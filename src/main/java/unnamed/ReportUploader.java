/*
 * Sends a map of string keys and values to a URL as a key=value&key=value body and logs each line
 * of the reply through AppLogger2. openConnection opens the connection and sets a 3000 ms connect
 * and read timeout; for HTTPS it also installs a socket factory from a new SSLContext. upload then
 * builds the body, writes it, and reads the response. Failures come back as thrown exceptions,
 * with no retry.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class ReportUploader {

    /**
     * Milliseconds, applied separately to connecting and to each read.
     */
    private static final int timeout = 3000;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {

        URLConnection con = url.openConnection();

        if (con instanceof HttpsURLConnection) {

            // A new context is built for each connection; the protocol name comes from
            // StringDecoder.
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // null trust managers: the platform's default certificate checks apply
            context.init(new KeyManager[0], null, new SecureRandom());

            // Only HTTPS connections get this factory; plain HTTP connections keep their defaults.
            SSLSocketFactory socketFactory = context.getSocketFactory();

            ((HttpsURLConnection) con).setSSLSocketFactory(socketFactory);

        }

        con.setConnectTimeout(ReportUploader.timeout);

        con.setReadTimeout(ReportUploader.timeout);

        return con;
    }

    /**
     * Posts the entries as a URL-encoded form and logs each line of the response.
     */
    public static void upload(Map<?,?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        URLConnection con;

        con = ReportUploader.openConnection(url);

        StringBuilder data = new StringBuilder();

        // Pairs follow the map's keySet order, for example a=1&b=2. An empty map sends an empty
        // body. A key or value that is not a String fails the cast, and a null value fails inside
        // URLEncoder.
        for (Iterator<?> i = params.keySet().iterator(); i.hasNext(); ) {

            // Adds '&' before every pair except the first.
            if (data.length() != 0) {
                data.append('&');
            }

            String key = (String) i.next();

            data.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));

            data.append('=');

            data.append(URLEncoder.encode((String) params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Must be set before getOutputStream; without it HTTP connections refuse to open an output
        // stream.
        con.setDoOutput(true);

        // The writer uses the platform default charset for the already-encoded body.
        OutputStreamWriter output = new OutputStreamWriter(con.getOutputStream());

        AppLogger2.info(ReportUploader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        output.write(data.toString());

        output.flush();

        output.close();

        AppLogger2.info(ReportUploader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // For HTTP, getInputStream throws an IOException on an error status, so error bodies are
        // never logged.
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

        String line;

        while ((line = reader.readLine()) != null) {

            AppLogger2.info(ReportUploader.logTag, line);
        }

        reader.close();

    }

}
