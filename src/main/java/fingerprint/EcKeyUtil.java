/*
 * Converts elliptic-curve keys between Bouncy Castle's JCA key classes, its lightweight key
 * parameter objects, raw bytes or hex, DER encodings and PEM text. Decoding passes DER through a
 * KeyFactory built on a new BouncyCastleProvider for each call and can then reduce the key to
 * parameter objects. Encoding goes the other way through getEncoded on BCECPrivateKey or
 * BCECPublicKey. Private keys appear both as full PKCS#8 and as the bare inner key structure,
 * which decodeSec1PrivateKey wraps back into PKCS#8. Public points are rebuilt from X/Y
 * coordinates padded to the curve's field byte length.
 */
package fingerprint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.bouncycastle.util.io.pem.PemWriter;

public class EcKeyUtil {

    public static final String ALGORITHM = "EC";
    public static final String PUBLIC_KEY_LABEL = "PUBLIC KEY";
    public static final String EC_PRIVATE_KEY_LABEL = "EC PRIVATE KEY";

    /**
     * A name whose first character is 0–2 is treated as a dotted OID. If parsing it as an OID
     * throws IllegalArgumentException, the catch retries the whole string as a curve name. For a
     * name containing a space, only the text after the first space is looked up, so "A B" becomes
     * "B". An empty name makes charAt(0) throw StringIndexOutOfBoundsException, which is not
     * caught.
     */
    public static X9ECParameters getCurveByName(String name) {
        X9ECParameters namedCurveInput;
        try {
            if (name.charAt(0) >= '0' && name.charAt(0) <= '2') {
                //oid
                namedCurveInput = ECUtil.getNamedCurveByOid(new ASN1ObjectIdentifier(name));
            } else {
                //name
                if (name.indexOf(' ') > 0) {
                    name = name.substring(name.indexOf(' ') + 1);
                    namedCurveInput = ECUtil.getNamedCurveByName(name);
                } else {
                    namedCurveInput = ECUtil.getNamedCurveByName(name);
                }
            }

        } catch (IllegalArgumentException e) {
            namedCurveInput = ECUtil.getNamedCurveByName(name);
        }
        return namedCurveInput;
    }

    public static BCECPrivateKey decodePrivateKey(byte[] priKeyDer) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {

        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(priKeyDer);
        return (BCECPrivateKey) KeyFactory.getInstance(ALGORITHM, new BouncyCastleProvider()).generatePrivate(encodedKeySpec);
    }

    /**
     * The input is the bare inner key. It is wrapped into PKCS#8 with the curve taken from
     * Curves.curveSpec rather than from the input, so the key is decoded as belonging to that
     * curve.
     */
    public static BCECPrivateKey decodeSec1PrivateKey(byte[] priKeyDer) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException {

        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(EcKeyUtil.encodeSec1PrivateKey(priKeyDer));
        return (BCECPrivateKey) KeyFactory.getInstance(ALGORITHM, new BouncyCastleProvider()).generatePrivate(encodedKeySpec);
    }

    public static ECPrivateKeyParameters decodePrivateKeyParams(byte[] priKeyDer) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException {

        return EcKeyUtil.toPrivateKeyParameters(EcKeyUtil.decodeSec1PrivateKey(priKeyDer));
    }

    public static BCECPublicKey decodePublicKey(byte[] pubKeyDer) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException {

        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(pubKeyDer);
        return (BCECPublicKey) KeyFactory.getInstance(ALGORITHM, new BouncyCastleProvider()).generatePublic(encodedKeySpec);
    }

    /**
     * Rounds bits up to whole bytes: 256 bits gives (256+7)/8 = 32, and 521 bits gives 66.
     */
    public static int getFieldByteLength(ECDomainParameters params) {
        return (params.getCurve().getFieldSize() + 7) / 8;
    }

    public static int getKeyByteLength(ECKeyParameters keyParameters) {
        return getFieldByteLength(keyParameters.getParameters());
    }

    /**
     * The writer must be closed before the buffer is read, because closing flushes the PEM text
     * (BEGIN/END lines around base64 of key) into bo.
     */
    public static String toPem(String type, byte[] key) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PemWriter pemWriter = new PemWriter(new OutputStreamWriter(bo));
        try {
            pemWriter.writeObject(new PemObject(type, key));
        } finally {
            pemWriter.close();
        }
        return new String(bo.toByteArray());
    }

    /**
     * PEM编码的私钥
     */
    public static String toPrivateKeyPem(byte[] keyBase64) throws IOException {
        return toPem(EC_PRIVATE_KEY_LABEL, keyBase64);
    }

    /**
     * Uses the JCA generator, which returns a java.security KeyPair, while generateKeyPairParams
     * returns lightweight parameter objects for the same domain.
     */
    public static KeyPair generateKeyPair(ECDomainParameters ecParam, SecureRandom random) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM, new BouncyCastleProvider());

        ECParameterSpec spec = new ECParameterSpec(ecParam.getCurve(), ecParam.getG(), ecParam.getN(), ecParam.getH());
        generator.initialize(spec, random);

        return generator.generateKeyPair();
    }

    /**
     * A named-curve spec becomes its OID. If the name is not a registered curve, the name itself
     * is parsed as a dotted OID. A null spec becomes DER NULL. Any other spec is written out as
     * explicit curve, generator (compressed when withCompression is set), order, cofactor and
     * seed.
     */
    public static X962Parameters toX962Parameters(java.security.spec.ECParameterSpec ecSpec, boolean withCompression) {
        X962Parameters params;
        if (ecSpec instanceof ECNamedCurveSpec) {
            ASN1ObjectIdentifier namedCurveOid = ECUtil.getNamedCurveOid(((ECNamedCurveSpec) ecSpec).getName());
            if (namedCurveOid == null) {
                namedCurveOid = new ASN1ObjectIdentifier(((ECNamedCurveSpec) ecSpec).getName());
            }
            params = new X962Parameters(namedCurveOid);
        } else if (ecSpec == null) {
            params = new X962Parameters(DERNull.INSTANCE);
        } else { // otherwise we encode the explicit curve parameters
            ECCurve curve = EC5Util.convertCurve(ecSpec.getCurve());
            X9ECPoint ecP = new X9ECPoint(EC5Util.convertPoint(curve, ecSpec.getGenerator()),
                    withCompression);
            X9ECParameters ecParams = new X9ECParameters(curve, ecP, ecSpec.getOrder(),
                    BigInteger.valueOf(ecSpec.getCofactor()), ecSpec.getCurve().getSeed());
            params = new X962Parameters(ecParams);
        }
        return params;
    }

    public static X9ECParameters getCurveBySpec(ECGenParameterSpec ecSpec) {
        return getCurveByName(ecSpec.getName());
    }

    public static ECPrivateKeyParameters privateKeyFromHex(String privateKeyHex, ECDomainParameters ecParam) {
        return privateKeyFromBytes(ByteUtils.fromHexString(privateKeyHex), ecParam);
    }

    public static ECPrivateKeyParameters createPrivateKeyParameters(BigInteger privateKeyValue, ECDomainParameters ecParam) {
        return new ECPrivateKeyParameters(privateKeyValue, ecParam);
    }

    public static ECPrivateKeyParameters toPrivateKeyParameters(BCECPrivateKey privateKey) {
        ECParameterSpec parameterSpec = privateKey.getParameters();
        ECDomainParameters ecDomainParameters = new ECDomainParameters(parameterSpec.getCurve(), parameterSpec.getG(), parameterSpec.getN(), parameterSpec.getH());
        return createPrivateKeyParameters(privateKey.getD(), ecDomainParameters);
    }

    /**
     * The signum of 1 reads the bytes as unsigned, so {0xFF} gives 255 rather than -1.
     */
    public static ECPrivateKeyParameters privateKeyFromBytes(byte[] privateKeyB, ECDomainParameters ecParam) {
        BigInteger privateKeyValue = new BigInteger(1, privateKeyB);
        return createPrivateKeyParameters(privateKeyValue, ecParam);
    }

    public static ECPublicKeyParameters publicKeyFromHex(String publicKeyX, String publicKeyY, ECCurve curve, ECDomainParameters ecParam) {
        return createPublicKeyParameters(ByteUtils.fromHexString(publicKeyX), ByteUtils.fromHexString(publicKeyY), curve, ecParam);
    }

    /**
     * toByteArray may add a leading zero sign byte or return fewer bytes than the field length.
     * createPublicKeyParameters pads or trims each coordinate, so a 33-byte X starting with 0x00
     * on a 32-byte field keeps its last 32 bytes.
     */
    public static ECPublicKeyParameters publicKeyFromCoordinates(BigInteger publicKeyX, BigInteger publicKeyY, ECCurve curve, ECDomainParameters ecParam) {
        return createPublicKeyParameters(publicKeyX.toByteArray(), publicKeyY.toByteArray(), curve, ecParam);
    }

    public static ECPublicKeyParameters toPublicKeyParameters(BCECPublicKey publicKey) {
        ECParameterSpec parameterSpec = publicKey.getParameters();
        ECDomainParameters ecDomainParameters = new ECDomainParameters(parameterSpec.getCurve(), parameterSpec.getG(), parameterSpec.getN(), parameterSpec.getH());
        return new ECPublicKeyParameters(publicKey.getQ(), ecDomainParameters);
    }

    /**
     * Builds the uncompressed point encoding 0x04 || X || Y, which is 65 bytes for a 32-byte
     * field. decodePoint on curve then rejects data that does not form a valid point on it.
     */
    public static ECPublicKeyParameters createPublicKeyParameters(byte[] publicKeyXB, byte[] publicKeyYB, ECCurve curve, ECDomainParameters ecParam) {

        int curveSize = getFieldByteLength(ecParam);
        publicKeyXB = padToLength(curveSize, publicKeyXB);
        publicKeyYB = padToLength(curveSize, publicKeyYB);
        byte[] data = new byte[1 + publicKeyXB.length + publicKeyYB.length];
        data[0] = 0x4;
        System.arraycopy(publicKeyXB, 0, data, 1, publicKeyXB.length);
        System.arraycopy(publicKeyYB, 0, data, publicKeyXB.length + 1, publicKeyYB.length);
        org.bouncycastle.math.ec.ECPoint point = curve.decodePoint(data);

        return new ECPublicKeyParameters(point, ecParam);
    }


    public static BCECPublicKey decodePublicKeyInfo(SubjectPublicKeyInfo publicKeyInfo) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        return EcKeyUtil.decodePublicKey(publicKeyInfo.toASN1Primitive().getEncoded("DER"));
    }

    /**
     * Returns the same array when the length already matches. A longer input keeps its last length
     * bytes and a shorter one is left-padded with zeros: with length 4, {1,2} becomes {0,0,1,2}
     * and {9,1,2,3,4} becomes {1,2,3,4}.
     */
    public static byte[] padToLength(int length, byte[] secret) {

        if (secret.length == length) return secret;

        byte[] padded = new byte[length];
        if (secret.length > length) {
            System.arraycopy(secret, secret.length - length, padded, 0, length);
        } else {
            System.arraycopy(secret, 0, padded, length - secret.length, secret.length);
        }

        return padded;

    }

    /**
     * Returns the DER bytes of the first PEM block without checking its label, exactly like
     * decodePemPublic.
     */
    public static byte[] decodePemPrivate(String pemEncoded) throws IOException {
        return readPemContent(pemEncoded);
    }

    /**
     * Produces PKCS#8 bytes. When publicKeyParam is non-null, the public key is passed into
     * BCECPrivateKey along with the private key.
     */
    public static byte[] encodePrivateKey(ECPrivateKeyParameters privateKeyParam, ECPublicKeyParameters publicKeyParam) {


        ECDomainParameters domainParameters = privateKeyParam.getParameters();
        ECParameterSpec ecSpec = new ECParameterSpec(domainParameters.getCurve(), domainParameters.getG(), domainParameters.getN(), domainParameters.getH());
        BCECPublicKey pubKey = null;
        if (publicKeyParam != null) {
            pubKey = new BCECPublicKey(ALGORITHM, publicKeyParam, ecSpec, BouncyCastleProvider.CONFIGURATION);
        }

        BCECPrivateKey priKey = new BCECPrivateKey(ALGORITHM, privateKeyParam, pubKey, ecSpec, BouncyCastleProvider.CONFIGURATION);

        return priKey.getEncoded();
    }

    public static byte[] encodePublicKey(ECPublicKeyParameters publicKeyParam) {
        ECDomainParameters domainParameters = publicKeyParam.getParameters();
        ECParameterSpec ecSpec = new ECParameterSpec(domainParameters.getCurve(), domainParameters.getG(), domainParameters.getN(), domainParameters.getH());
        BCECPublicKey pubKey = new BCECPublicKey(ALGORITHM, publicKeyParam, ecSpec, BouncyCastleProvider.CONFIGURATION);
        return pubKey.getEncoded();
    }

    public static AsymmetricCipherKeyPair generateKeyPairParams(ECDomainParameters ecParam, SecureRandom random) {

        ECKeyGenerationParameters keyGenerationParameters = new ECKeyGenerationParameters(ecParam, random);
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(keyGenerationParameters);
        return generator.generateKeyPair();
    }

    public static byte[] decodePemPublic(String pemEncoded) throws IOException {
        return readPemContent(pemEncoded);
    }

    /**
     * Parses the PKCS#8 output of encodePrivateKey and returns only the inner private key
     * structure re-encoded, which is the form decodeSec1PrivateKey accepts.
     */
    public static byte[] encodePkcs8PrivateKey(ECPrivateKeyParameters privateKeyParam, ECPublicKeyParameters publicKeyParam) throws IOException {

        return PrivateKeyInfo.getInstance(encodePrivateKey(privateKeyParam, publicKeyParam)).parsePrivateKey().toASN1Primitive().getEncoded();

    }

    /**
     * Wraps the given bytes as a PKCS#8 PrivateKeyInfo: version 0, an id-ecPublicKey algorithm
     * identifier carrying the curve from Curves.curveSpec, and the bytes as an OCTET STRING, all
     * in DER.
     */
    public static byte[] encodeSec1PrivateKey(byte[] pkcs8) throws IOException {
        X962Parameters x962Params = toX962Parameters(Curves.curveSpec, false);
        DEROctetString key = new DEROctetString(pkcs8);

        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(0));
        v.add(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, x962Params));
        v.add(key);
        return new DERSequence(v).getEncoded("DER");
    }

    /**
     * PEM 编码的公钥
     */
    public static String toPublicKeyPem(byte[] keyBase64) throws IOException {
        return toPem(PUBLIC_KEY_LABEL, keyBase64);
    }

    /**
     * Reads only the first PEM block. If the text has no block, readPemObject yields null and
     * getContent throws NullPointerException.
     */
    public static byte[] readPemContent(String pemEcoded) throws IOException {
        ByteArrayInputStream bi = new ByteArrayInputStream(pemEcoded.getBytes());
        PemReader pemReader = new PemReader(new InputStreamReader(bi));
        try {
            PemObject pemObject = pemReader.readPemObject();
            return pemObject.getContent();
        } finally {
            pemReader.close();
        }
    }


}
