/*
 * Builds an in-memory PKCS12 key store holding one password-protected private key entry;
 * createKeyStore wraps its single certificate in a one-element chain and delegates to
 * createKeyStoreChain.
 */
package fingerprint;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class KeyStoreBuilder {
    public KeyStore createKeyStore(
        PrivateKey privKey,
        X509Certificate cert,
        char[] password)
            throws KeyStoreException, NoSuchProviderException,
        NoSuchAlgorithmException, CertificateException, IOException {
        X509Certificate[] chain = new X509Certificate[1];

        chain[0] = cert;

        return createKeyStoreChain(privKey, chain, password);
    }

    public KeyStore createKeyStoreChain(
        PrivateKey privKey,
        X509Certificate[] chain,
        char[] password)
            throws KeyStoreException, NoSuchProviderException,
        NoSuchAlgorithmException, CertificateException, IOException {
        // Needs the "BC" provider to be registered, otherwise NoSuchProviderException; loading a
        // null stream starts an empty store.
        KeyStore store = KeyStore.getInstance("PKCS12", "BC");
        store.load(null, password);

        // The entry uses the fixed alias "User Key" and the store's password.
        store.setKeyEntry(
            "User Key",
            privKey,
            password,
            chain);

        return store;
    }
}
