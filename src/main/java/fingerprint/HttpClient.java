/*
 * Performs blocking HTTP GET and POST requests and wraps either the response body or the thrown
 * error in a CollectError. Both methods open the connection through openConnection and use the
 * given timeout for both connect and read. Both disconnect and close the reader in finally.
 */
package fingerprint;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

@NBSInstrumented
public class HttpClient implements HttpRequester {
    /**
     * The timeout i is in milliseconds. Response lines are joined without separators, so "a\nb"
     * comes back as "ab". An error status makes getInputStream throw, so that body is not read and
     * the exception is returned instead.
     */
    @Override
    public CollectError get(int i, String str) {
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        try {
            httpURLConnection = openConnection(str);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(i);
            httpURLConnection.setConnectTimeout(i);
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return new CollectError(sb.toString());
        } catch (Throwable th) {
            th.printStackTrace();
            return new CollectError(th);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plain URLs get a plain connection. https URLs get a connection with a fresh TLS context that
     * uses the default key managers, trust managers and random source. A malformed URL or a failed
     * open is rethrown as RuntimeException, which get and post catch.
     */
    public final HttpURLConnection openConnection(String str) {
        URL url;
        try {
            url = new URL(str);
            if (!str.startsWith("https")) {
                return (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            throw new RuntimeException(e3);
        }
        SSLContext sSLContext = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            try {
                sSLContext = SSLContext.getInstance("TLS");
                sSLContext.init(null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpsURLConnection = (HttpsURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            // If the TLS context couldn't be created, the connection keeps its default socket
            // factory.
            if (sSLContext != null) {
                httpsURLConnection.setSSLSocketFactory(sSLContext.getSocketFactory());
            }
            return httpsURLConnection;
        } catch (Exception e2) {
            e2.printStackTrace();
            throw new RuntimeException(e2);
        }
    }

    /**
     * Works like get but writes a body first. An empty or null body writes nothing, and the
     * request still goes out as POST.
     */
    @Override
    public CollectError post(int i, String str, String str2) {
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        try {
            httpURLConnection = openConnection(str);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(i);
            httpURLConnection.setReadTimeout(i);
            if (!TextUtils.isEmpty(str2)) {
                httpURLConnection.getOutputStream().write(str2.getBytes());
            }
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return new CollectError(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new CollectError(e);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
