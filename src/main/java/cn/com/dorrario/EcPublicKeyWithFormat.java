/*
 * Extends the Bouncy Castle EC public key so its SubjectPublicKeyInfo names the curve by the fixed
 * curveOid. It encodes the point compressed or uncompressed according to a flag that
 * setPointFormat sets. EcPrivateKeyWithPublicKey reuses curveOid and this encoding.
 */
package cn.com.dorrario;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;

public class EcPublicKeyWithFormat extends BCECPublicKey {
    /**
     * Starts false, so the point is written uncompressed until setPointFormat changes it.
     */
    public boolean compressed = false;
    public static final ASN1ObjectIdentifier curveOid = new ASN1ObjectIdentifier("1.2.156.10197.1.301");

    public EcPublicKeyWithFormat(BCECPublicKey key) {
        super(key.getAlgorithm(), key);
    }

    @Override
    public byte[] getEncoded() {
        // Encodes the point in the chosen format and uses its raw octets as the key bits.
        ASN1OctetString p = ASN1OctetString.getInstance((new X9ECPoint(this.getQ(), this.compressed)).toASN1Primitive());
        SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, curveOid), p.getOctets());
        return KeyUtil.getEncodedSubjectPublicKeyInfo(info);
    }

    @Override
    public void setPointFormat(String style) {
        // Any style but UNCOMPRESSED, in any letter case, means compressed.
        this.compressed = !"UNCOMPRESSED".equalsIgnoreCase(style);
    }

    public EcPublicKeyWithFormat(String algorithm, BCECPublicKey key) {
        super(algorithm, key);
    }
}
