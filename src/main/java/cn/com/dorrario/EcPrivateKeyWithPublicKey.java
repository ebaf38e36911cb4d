/*
 * Extends the Bouncy Castle EC private key so its PKCS#8 encoding names the curve by
 * EcPublicKeyWithFormat.curveOid and embeds the matching public key. The constructor encodes the
 * given public key through EcPublicKeyWithFormat, uncompressed at first, and keeps only the
 * public-key bit string. getEncoded wraps the private scalar, the order bit length and those bits
 * in a SEC 1 ECPrivateKey inside a PrivateKeyInfo. setPointFormat re-encodes the stored bits when
 * the point format changes.
 */
package cn.com.dorrario;

import java.io.IOException;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EcPrivateKeyWithPublicKey extends BCECPrivateKey {
    /**
     * Transient, so it is lost through Java serialization. When it is null, getEncoded writes the
     * private key without a public key.
     */
    public transient DERBitString publicKeyBits;
    /**
     * Starts false to match the uncompressed bits the constructor makes.
     */
    public boolean compressed;

    public EcPrivateKeyWithPublicKey(BCECPrivateKey keyData, BCECPublicKey publicKey) {
        super(keyData.getAlgorithm(), keyData);
        this.compressed = false;
        EcPublicKeyWithFormat publicKeyWithFormat = new EcPublicKeyWithFormat(publicKey.getAlgorithm(), publicKey);
        this.publicKeyBits = this.extractPublicKeyData(publicKeyWithFormat);
    }

    @Override
    public byte[] getEncoded() {
        ECParameterSpec params = this.getParams();
        // With no parameters, the order bit length is computed from a null order.
        int orderBitLength = params == null ? ECUtil.getOrderBitLength(BouncyCastleProvider.CONFIGURATION, null, this.getS()) : ECUtil.getOrderBitLength(BouncyCastleProvider.CONFIGURATION, params.getOrder(), this.getS());
        ECPrivateKey privateKey;
        if (this.publicKeyBits != null) {
            privateKey = new ECPrivateKey(orderBitLength, this.getS(), this.publicKeyBits, EcPublicKeyWithFormat.curveOid);
        } else {
            privateKey = new ECPrivateKey(orderBitLength, this.getS(), EcPublicKeyWithFormat.curveOid);
        }

        try {
            // Both the algorithm parameters and the inner ECPrivateKey name the curve by OID
            // rather than by explicit curve values.
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, EcPublicKeyWithFormat.curveOid), privateKey);
            return privateKeyInfo.getEncoded("DER");
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public void setPointFormat(String style) {
        // Any style other than UNCOMPRESSED, compared case-insensitively, selects compressed, and
        // so does null.
        this.compressed = !"UNCOMPRESSED".equalsIgnoreCase(style);
        org.bouncycastle.jce.spec.ECParameterSpec spec = this.getParameters();
        if (this.publicKeyBits != null && spec != null) {
            // Decodes the stored point on the key's curve and re-encodes it in the chosen format.
            // When there are no bits or no parameters, only the flag changes.
            this.publicKeyBits = new DERBitString(spec.getCurve().decodePoint(this.publicKeyBits.getBytes()).getEncoded(this.compressed));
        }
    }

    /**
     * Returns the bit string from the key's SubjectPublicKeyInfo encoding, or null if parsing
     * fails.
     */
    public final DERBitString extractPublicKeyData(EcPublicKeyWithFormat publicKey) {
        try {
            byte[] encodings = publicKey.getEncoded();
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(encodings));
            return (DERBitString)info.getPublicKeyData();
        } catch (IOException e) {
            return null;
        }
    }
}
