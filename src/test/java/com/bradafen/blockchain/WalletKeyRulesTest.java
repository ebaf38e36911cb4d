package com.bradafen.blockchain;

import android.content.Context;
import android.util.Base64;

import com.bradafen.common.utils.blocksave.AndroidKeyStoreUtils;
import com.bradafen.common.utils.blocksave.DerivedKeyEncUtils;
import com.bradafen.common.utils.blocksave.EncryptedSPUtils;
import com.bradafen.common.utils.blocksave.KeySecurityException;
import com.bradafen.common.utils.blocksave.WalletKeyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The two locks on a wallet key (the password's and the key store's) and where the sealed key is kept. */
@RunWith(RobolectricTestRunner.class)
public class WalletKeyRulesTest extends AppTest {

    private static KeySecurityException refused(String password, byte[] packet) {
        return assertThrows(KeySecurityException.class, () ->
                DerivedKeyEncUtils.INSTANCE.decryptPrivateKey(password, Base64.encodeToString(packet, Base64.NO_WRAP)));
    }

    @Test
    public void aPasswordPacketOpensOnlyWithItsPasswordAndFormat() throws Exception {
        byte[] key = WalletKeyManager.INSTANCE.createWallet();
        byte[] original = key.clone();
        String packet = WalletKeyManager.INSTANCE.derivedKeyEnc("Pass-1234", key);
        assertArrayEquals(new byte[32], key);
        assertArrayEquals(original, DerivedKeyEncUtils.INSTANCE.decryptPrivateKey("Pass-1234", packet));

        byte[] raw = Base64.decode(packet, Base64.NO_WRAP);
        assertEquals("解密失败: 密码错误或数据损坏", refused("Pass-1235", raw).getMessage());
        raw[1] = 2;
        KeySecurityException version = refused("Pass-1234", raw);
        assertEquals("解密失败", version.getMessage());
        assertEquals("密钥格式版本不兼容", version.getCause().getMessage());
        raw[1] = 1;
        raw[3] = 0;
        assertEquals("无效盐长度", refused("Pass-1234", raw).getCause().getMessage());
    }

    @Test
    public void theKeyStoreLockNeedsItsKeyAndRefusesAlteredText() throws Exception {
        assertNull(WalletKeyManager.INSTANCE.keyStoreEnc("packet"));
        AndroidKeyStoreUtils.INSTANCE.initializeKeyStoreKey();
        String sealed = WalletKeyManager.INSTANCE.keyStoreEnc("packet");
        assertEquals("packet", AndroidKeyStoreUtils.INSTANCE.safeDecrypt(sealed));

        byte[] raw = Base64.decode(sealed, Base64.NO_WRAP);
        raw[raw.length - 1] ^= 1;
        String altered = Base64.encodeToString(raw, Base64.NO_WRAP);
        assertEquals("解密失败", assertThrows(KeySecurityException.class, () -> AndroidKeyStoreUtils.INSTANCE.safeDecrypt(altered)).getMessage());
        AndroidKeyStoreUtils.INSTANCE.deleteKey();
        assertFalse(AndroidKeyStoreUtils.INSTANCE.keyExists());
        assertThrows(KeySecurityException.class, () -> AndroidKeyStoreUtils.INSTANCE.safeDecrypt(sealed));
    }

    @Test
    public void sealedKeysAreKeptEncryptedApartByUserAndAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EncryptedSPUtils.INSTANCE.savePriKey(app, "7", "addr-1", "sealed-1");
        assertEquals("sealed-1", EncryptedSPUtils.INSTANCE.retrieveWalletKey(app, "7", "addr-1"));
        assertEquals("sealed-1", com.bradafen.blockchain.utils.blocksave.EncryptedSPUtils.INSTANCE.retrieveWalletKey(app, "7", "addr-1"));
        assertNull(EncryptedSPUtils.INSTANCE.retrieveWalletKey(app, "8", "addr-1"));
        assertNull(EncryptedSPUtils.INSTANCE.retrieveWalletKey(app, "7", "addr-2"));
        String stored = app.getSharedPreferences("encrypted_wallet_prefs7", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored.contains("sealed-1") || stored.contains("addr-1"));
        assertTrue(stored.contains("__androidx_security_crypto_encrypted_prefs_value_keyset__"));

        EncryptedSPUtils.INSTANCE.deleteWalletKey(app, "7", "addr-1");
        assertNull(EncryptedSPUtils.INSTANCE.retrieveWalletKey(app, "7", "addr-1"));
    }
}
