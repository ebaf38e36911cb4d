package cn.com.dorrario.dfp.ccid.said.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Host name check of the SAID client's HTTPS connections: the platform's default verification.
 */
public class ZXHostnameVerifier implements HostnameVerifier {
    public static final ZXHostnameVerifier INSTANCE = new ZXHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
