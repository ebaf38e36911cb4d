package fingerprint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * SDK values kept as files in the app's private files directory, one file per key.
 */
public class InternalStorage implements LocalStorage {
    private File file(String key) {
        return new File(new File(SdkConfig.getInstance().getContext().getFilesDir(), "frms"), key);
    }

    @Override
    public void put(String key, String value) {
        try {
            File f = file(key);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger2.error("internal put:" + e.getMessage());
        }
    }

    @Override
    public void remove(String key) {
        file(key).delete();
    }

    @Override
    public String get(String key) {
        try {
            File f = file(key);
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
