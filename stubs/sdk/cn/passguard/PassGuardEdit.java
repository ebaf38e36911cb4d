/*
 * Stand-in for the bank's PassGuard secure password keyboard SDK (cn.passguard), which no registry
 * serves: a password EditText typed on the system keyboard. The outputs are the typed text
 * encrypted with the keys the caller set (getOutput0: RSA/PKCS#1 with setPublicKey's hex DER
 * RSAPublicKey; getSM2SM4Ciphertext: SM2 with setEccKey's "x|y" hex point), hex encoded, or the
 * text itself while encryption is off or no usable key is set.
 */
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class PassGuardEdit extends EditText {

    private boolean mEncrypt;
    private boolean mNumberPad;
    private String mPublicKey;
    private String mEccKey;
    private String mCipherKey;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setEncrypt(boolean encrypt) {
        mEncrypt = encrypt;
    }

    public void setButtonPressAnim(boolean anim) {
    }

    public void setWatchOutside(boolean watchOutside) {
    }

    public void setPublicKey(String publicKey) {
        mPublicKey = publicKey;
    }

    public void setEccKey(String eccKey) {
        mEccKey = eccKey;
    }

    public void setCipherKey(String cipherKey) {
        mCipherKey = cipherKey;
    }

    public void useNumberPad(boolean numberPad) {
        mNumberPad = numberPad;
    }

    /**
     * Makes the field typeable on the system keyboard (the secure keyboard is not available).
     */
    public void initPassGuardKeyBoard() {
        setInputType(mNumberPad
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setShowPassword(boolean show) {
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setSelection(length());
    }

    public void clear() {
        setText("");
    }

    /**
     * [0]: how many of letters, digits and other symbols the password contains (0-3).
     */
    public int[] getPassLevel() {
        String text = plain();
        boolean letter = false, digit = false, other = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetter(c)) letter = true;
            else if (Character.isDigit(c)) digit = true;
            else other = true;
        }
        return new int[]{(letter ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0)};
    }

    public String getOutput0() {
        String text = plain();
        if (!mEncrypt || TextUtils.isEmpty(mPublicKey) || text.isEmpty()) {
            return text;
        }
        try {
            org.bouncycastle.asn1.pkcs.RSAPublicKey der =
                    org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(Hex.decode(mPublicKey));
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(der.getModulus(), der.getPublicExponent()));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Hex.toHexString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return text;
        }
    }

    public String getSM2SM4Ciphertext() {
        String text = plain();
        if (!mEncrypt || mEccKey == null || !mEccKey.contains("|") || text.isEmpty()) {
            return text;
        }
        try {
            String[] xy = mEccKey.split("\\|");
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN());
            ECPublicKeyParameters key = new ECPublicKeyParameters(
                    curve.getCurve().createPoint(new BigInteger(xy[0], 16), new BigInteger(xy[1], 16)), domain);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            return Hex.toHexString(engine.processBlock(data, 0, data.length));
        } catch (Exception e) {
            return text;
        }
    }

    private String plain() {
        return getText() == null ? "" : getText().toString();
    }
}
