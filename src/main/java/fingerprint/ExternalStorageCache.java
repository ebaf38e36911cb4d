/*
 * Stores string values as files named by key directly under the external storage root, as a
 * LocalStorage implementation. Writing and removing need the write-storage permission and a
 * mounted medium, and reading needs the read permission. When those are missing, or any I/O fails,
 * the methods log a warning. get then returns null, and put or remove leave the files as they
 * were.
 */
package fingerprint;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class ExternalStorageCache implements LocalStorage {

    /**
     * Public and mutable, so callers may point the cache elsewhere after construction. get and
     * remove resolve keys against whatever it holds at call time.
     */
    public File directory;

    public ExternalStorageCache() {
        // The field is always null on entry to the constructor, so every new instance starts at
        // the external storage root.
        if (directory == null) {
            directory = Environment.getExternalStorageDirectory();
        }
    }


    @Override
    public void put(String key, String cacheData) {

        // FileOutputStream replaces any existing content, so a put overwrites the previous value
        // for that key rather than appending.
        if (CcidUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream outputStream = null;
            try {
                File file = new File(directory, key);
                if (!file.exists()) {
                    if (!file.createNewFile()) {
                        Logger2.warn("external storage create file failed");
                        return;
                    }
                }
                outputStream = new FileOutputStream(file);
                // getBytes uses the platform default charset, and get decodes with the same
                // default.
                outputStream.write(cacheData.getBytes());
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                Logger2.warn("storage manager can not be able to write");
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        Logger2.warn("storage manager can not be able to write");
                    }
                }
            }
        } else {
            Logger2.warn("storage manager no sdcard or permission");
        }
    }


    @Override
    public String get(String key) {
        if (CcidUtil.hasPermission("android.permission.READ_EXTERNAL_STORAGE")
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileInputStream inputStream = null;
            BufferedReader reader = null;
            try {
                File file = new File(directory.getAbsolutePath(), key);
                //read
                if (!file.exists()) {
                    Logger2.warn("storage manager cache file is not exist");
                    return null;
                }
                inputStream = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder("");
                String line;
                // Lines are joined without separators, so a stored value "a\nb" reads back as
                // "ab".
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                inputStream.close();
                return stringBuilder.toString();
            } catch (Exception exception) {
                Logger2.warn("storage manager can not be able to read");
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception exception) {
                    Logger2.warn("storage manager can not be able to read");
                }
            }
            // Reached after a read error, so read failures and missing files both look like null
            // to the caller.
            return null;
        }
        Logger2.warn("storage manager no sdcard or permission");
        return null;
    }


    @Override
    public void remove(String key) {

        // Without the permission or a mounted medium, remove does nothing and logs nothing.
        if (CcidUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                try {
                    File file = new File(directory.getAbsolutePath(), key);
                    if (file.exists()) {
                        Logger2.info(file.delete() ? "external storage delete success" : "external storage delete fail");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.info("external storage delete fail");
                }
            }
        }
    }
}
