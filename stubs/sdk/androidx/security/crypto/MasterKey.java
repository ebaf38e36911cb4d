// Stand-in for androidx.security:security-crypto, which the registries here don't serve: the key
// named for EncryptedSharedPreferences (see there).
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {

    public enum KeyScheme { AES256_GCM }

    private MasterKey() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme scheme) {
            return this;
        }

        public MasterKey build() {
            return new MasterKey();
        }
    }
}
