/*
 * Holds the process-wide HTTP client and the helpers that set it up. init creates the client and
 * adds an interceptor that refuses requests while the network is down. It then gives the client a
 * TLS socket factory whose trust manager hands its checks to the platform default. createBaseHead
 * supplies the APP-ID header each request starts from, and configHttpsConnection sets timeouts,
 * caching and hostname checking on a connection. If init fails partway, the error is logged and
 * client keeps whatever it was given before the failure, so it can exist without an SSL factory.
 */
package cn.com.dorrario.dfp.ccid.said.net;

import cn.com.dorrario.dfp.ccid.said.http.Interceptor;
import cn.com.dorrario.dfp.ccid.said.http.RealInterceptorChain;
import cn.com.dorrario.dfp.ccid.said.http.Response;
import cn.com.dorrario.dfp.ccid.said.http.ZXHostnameVerifier;
import cn.com.dorrario.dfp.ccid.said.http.ZXHttpClient;
import cn.com.dorrario.dfp.ccid.said.util.ZXRuntime;
import cn.com.dorrario.dfp.ccid.said.util.ZXUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import fingerprint.Logger2;

public class HttpUtil
{
    /**
     * Null until init runs, and callers such as CheckIPAddrRequest read it directly.
     */
    public static ZXHttpClient client;

    /**
     * The SSLContext gets the wrapped trust managers, no key managers and default randomness,
     * since both of the other arguments are null.
     */
    private static SSLSocketFactory buildFactory() throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException
    {
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, getWrappedTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    /**
     * Prepares a connection that both sends a body and reads a response. It follows redirects,
     * skips caches, and allows 7000 ms each for connecting and for reading.
     */
    public static void configHttpsConnection(HttpURLConnection conn)
            throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException
    {
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setInstanceFollowRedirects(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(7000);
        conn.setReadTimeout(7000);
        // Only HTTPS connections get the hostname verifier; plain HTTP connections skip this step.
        if (conn instanceof HttpsURLConnection)
        {
            ((javax.net.ssl.HttpsURLConnection) conn).setHostnameVerifier(ZXHostnameVerifier.INSTANCE);
        }
    }

    /**
     * Each call returns a new map, so a caller can add headers without touching other requests;
     * APP-ID is read from ZXRuntime.appid at call time.
     */
    public static HashMap createBaseHead()
    {
        HashMap head = new HashMap();
        head.put("APP-ID", ZXRuntime.appid);
        return head;
    }

    // Wraps the platform's default trust manager so certificates are still validated
    private static TrustManager[] getWrappedTrustManagers() throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the platform's default trust store, and the cast
        // on the next line throws ClassCastException if the first manager is not an
        // X509TrustManager.
        defaultFactory.init((KeyStore) null);
        final X509TrustManager defaultTrustManager = (X509TrustManager) defaultFactory.getTrustManagers()[0];
        return new TrustManager[]{
                new X509TrustManager()
                {
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
                    {
                        defaultTrustManager.checkClientTrusted(certs, authType);
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
                    {
                        defaultTrustManager.checkServerTrusted(certs, authType);
                    }

                    public X509Certificate[] getAcceptedIssuers()
                    {
                        return new X509Certificate[0];
                    }

                }
        };
    }


    /**
     * Must complete before any request goes through client, and calling it again replaces the
     * client and its interceptor.
     */
    public static void init()
    {
        try
        {
            client = new ZXHttpClient();
            client.interceptors.add(new Interceptor()
            {
                public Response intercept(RealInterceptorChain chain) throws IOException
                {
                    // Checked each time a request runs, so throwing here ends that request before
                    // the chain proceeds.
                    if (!ZXUtil.isNetWorkAvailable(ZXRuntime.context, true))
                    {
                        throw new IllegalStateException("network is not available");
                    } else
                    {
                        return chain.proceed(chain.request);
                    }
                }
            });
            client.sslSocketFactory = buildFactory();
        } catch (Throwable e)
        {
            Logger2.error(e.getMessage());
        }
    }
}
