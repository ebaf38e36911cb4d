package fingerprint;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Emulator checks: build properties that emulators report, and files their images carry.
 */
public class EnvironmentInspector {
    private static final EnvironmentInspector INSTANCE = new EnvironmentInspector();
    private static final String[] FILES = {"/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props", "/dev/goldfish_pipe"};
    private Context context;

    public static EnvironmentInspector getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** One character per build check (fingerprint, model, hardware, product, qemu property): "1" matched. */
    public String getVmTags() {
        String tags = flag(Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator"))
                + flag(Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for"))
                + flag(Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"))
                + flag(Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator"))
                + flag("1".equals(CcidUtil.getSystemProperty("ro.kernel.qemu")));
        return tags.contains("1") ? tags : "";
    }

    /** One character per emulator file: "1" present. */
    public String getVmTagsFallback() {
        StringBuilder tags = new StringBuilder();
        for (String path : FILES) tags.append(flag(new File(path).exists()));
        return tags.toString();
    }

    public String getVirtualMachineFlag() {
        return !getVmTags().isEmpty() || getVmTagsFallback().contains("1") ? "1" : "0";
    }

    public String getVmName() {
        return "1".equals(getVirtualMachineFlag()) ? Build.MANUFACTURER + " " + Build.MODEL : null;
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }
}
