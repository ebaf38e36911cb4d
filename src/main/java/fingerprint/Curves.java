package fingerprint;

import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.math.ec.ECCurve;

import java.security.SecureRandom;

/**
 * The SM2 curve (sm2p256v1) the SDK's public key lives on, and encryption under that key.
 */
public class Curves {
    public static final X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
    public static final ECCurve curve = x9.getCurve();
    public static final ECDomainParameters domainParams = new ECDomainParameters(curve, x9.getG(), x9.getN(), x9.getH());
    public static final ECParameterSpec curveSpec = EC5Util.convertToSpec(x9);

    public static byte[] encrypt(ECPublicKeyParameters publicKey, byte[] data) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(publicKey, new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }
}
