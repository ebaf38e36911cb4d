/*
 * Looks for signs of hooking frameworks in the current process through several independent checks,
 * each returning "0" when nothing is found or a nonzero digit for what was found. The digits are
 * concatenated into the shared tags string, which acts as a cache. isHooked, detectHook and
 * getMapAndStackTags each fill tags only while it is empty, so whichever of them runs first fixes
 * its content and later calls reuse it.
 */
package fingerprint;

import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description 检查是否存在HOOK框架，以及是否命中已知的HOOK特征
 */
public class XposedDetector {

    /**
     * Single shared instance, so every caller sees the same cached tags.
     */
    public static final XposedDetector instance = new XposedDetector();

    public static XposedDetector getInstance() {
        return instance;
    }

    /**
     * Empty means not yet computed; otherwise holds four codes (package data, maps, stack trace,
     * mount info) or two (maps, stack trace) when filled by getMapAndStackTags.
     */
    public String tags = "";

    public final String checkMountInfo() {
        String str = "0";
        // Reads this process's mount table through a shell pipeline; any output mentioning lsposed
        // gives "1".
        String checkLsposed = CcidUtil.runCommand("cat /proc/" + Process.myPid() + "/mountinfo |grep lsposed");
        if (!TextUtils.isEmpty(checkLsposed) && checkLsposed.contains("lsposed")) {
            str = "1";
        }
        return str;
    }

    public final String checkPackageData() {
        String str = "0";
        try {
            // Listing /data/data runs only when the root detector reports "1"; otherwise the
            // result stays "0". Any non-empty grep output counts as found.
            if (RootDetector.getInstance().getRootFlag().equals("1")) {
                String checkLsposed = CcidUtil.runRootCommand("ls /data/data |grep lsposed");
                if (!TextUtils.isEmpty(checkLsposed)) {
                    str = "1";
                }
            }
        } catch (Exception e) {
            Logger2.error("check package fail");
        }
        return str;
    }

    public final String checkMemoryMaps() {
        Set<String> libraries = new HashSet();
        // Each maps line ends with the mapped path after its last space; only lines ending in .so
        // or .jar add that path, and the set drops repeated mappings.
        String mapName = "/proc/" + Process.myPid() + "/maps";
        try (BufferedReader reader = new BufferedReader(new FileReader(mapName))) {
            while (true) {
                String aline = reader.readLine();
                if (aline == null) break;
                if (aline.endsWith(".so") || aline.endsWith(".jar")) {
                    int n = aline.lastIndexOf(" ") + 1;
                    libraries.add(aline.substring(n));
                }
            }

            // Set iteration order is unspecified, so if several markers are present, the code
            // returned is not fixed.
            for (String library : libraries) {
                if (library.contains("com.saurik.substrate")) {
                    Logger2.debug("Substrate shared object found: " + library);
                    return "1"; //Substrate.
                } else if (library.contains("XposedBridge.jar")) {
                    Logger2.debug("Xposed JAR found: " + library);
                    return "2"; //XPosed.
                } else if (library.contains("io.va.exposed")) {
                    Logger2.debug("Xposed found: " + library);
                    return "3"; //virtualxposed
                }
            }
        } catch (Exception e) {
            // A read failure yields "0", the same as finding nothing.
            Logger2.debug("Collect cheatCheck3 Error");
        }
        return "0";
    }


    public final String checkStackTrace() {
        try {
            // Thrown and caught at once only to capture the current call stack.
            throw new Exception("Deteck hook");
        } catch (Exception e) {
            // ZygoteInit must appear twice on the stack to count; a single occurrence is ignored.
            int zygoteInitCount = 0;
            // Frames are scanned from the innermost outward, and the first rule that matches
            // decides the code.
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    if (zygoteInitCount == 2) {
                        Logger2.debug("Substrate is active on the device.");
                        return "1";
                    }
                }

                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2") &&
                        stackTraceElement.getMethodName().equals("invoke")) {
                    Logger2.debug("A method on the stack trace has been hooked using Substrate.");
                    return "2";
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        stackTraceElement.getMethodName().equals("main")) {
                    Logger2.debug("Xposed is active on the device.");
                    return "3";
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    Logger2.debug("A method on the stack trace has been hooked using Xposed.");
                    return "4";
                }
            }
        }

        return "0";
    }

    public String isHooked() {
        if(TextUtils.isEmpty(tags)) {
            try {
                // Concatenation fixes each position; for example, "0200" means only the maps check
                // found XposedBridge.jar.
                tags = checkPackageData() + checkMemoryMaps()
                        + checkStackTrace() + checkMountInfo();
            } catch (Exception e) {
                Logger2.error("xposedTags:" + e.getMessage());
            }
        }

        // Drops the first character, the package-data result, so only the maps, stack-trace and
        // mount-info codes count; e.g. tags "1000" gives "000" and returns "0". A two-code tags
        // cached by getMapAndStackTags has no package-data code and is kept whole.
        String checkValue = tags.length() == 2 ? tags : tags.substring(1);
        if (checkValue.contains("1") || checkValue.contains("2")
                || checkValue.contains("3") || checkValue.contains("4")) {
            return "1";
        }
        return "0";
    }

    // 检测HOOK框架
    public String detectHook() {
        if (TextUtils.isEmpty(tags)) {
            try {
                tags = checkPackageData() + checkMemoryMaps() +
                        checkStackTrace() + checkMountInfo();
            } catch (Exception e) {
                Logger2.error("xposedTags:" + e.getMessage());
            }
        }

        // Unlike isHooked, every position counts here, including the package-data code; for
        // example, "1000" gives "1" here but "0" from isHooked.
        if (tags.contains("1") || tags.contains("2") ||
                tags.contains("3") || tags.contains("4")) {
            return "1";
        }
        return "0";
    }

    public String getMapAndStackTags() {
        if(TextUtils.isEmpty(tags)) {
            try {
                // Runs only the two in-process checks; because tags is shared, later isHooked or
                // detectHook calls reuse this two-code value without running the package or mount
                // checks.
                tags = checkMemoryMaps()+ checkStackTrace();
            } catch (Exception e) {
                Logger2.error("xposedTags:" + e.getMessage());
            }
        }
        // Returns whatever is cached, which is four codes if another method filled tags first.
        return tags;
    }
}
