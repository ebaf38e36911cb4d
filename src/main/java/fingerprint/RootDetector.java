/*
 * Builds a cached root indicator string from three checks joined by '-'. These are the ro.secure
 * property, the existence check for each of eight su paths, and whether "which su" prints
 * anything. getRootInfo returns the string and getRootFlag reduces it to "1" or "0". The string is
 * computed once per instance and reused while non-empty.
 */
package fingerprint;

import android.text.TextUtils;

public class RootDetector {
    /**
     * Created on the first getInstance call; the check is not synchronized.
     */
    public static RootDetector instance;

    public static RootDetector getInstance() {
        if (instance == null) {
            instance = new RootDetector();
        }
        return instance;
    }
    public String cachedResult = "";

    // 检测是否可用 su 命令
    public static String checkSuCommand() {
        String result = CcidUtil.execCommand("which su");
        // Any non-empty output from "which su" counts as su present.
        return !TextUtils.isEmpty(result) ? "1" : "0";
    }


    // 检测是否修改了不安全属性
    public final String checkInsecureProp() {
        // The value is inverted: ro.secure of 0 gives "1", the root indicator.
        return readRoSecure() == 0 ? "1" : "0";
    }

    // 检测常见的 su 安装目录
    public final String checkSuPaths() {
// 列举所有可能存在的 su 目录
        String[] SU_PATHS= {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        StringBuilder flag= new StringBuilder();

        for(String path:SU_PATHS){
            // Appends each path's check result in array order, so the segment's position maps to a
            // path.
            flag.append(CcidUtil.checkFileExists(path));
        }

        return flag.toString();
    }

    public final int readRoSecure() {
        String result = CcidUtil.getSystemProperty("ro.secure");
        // Only the exact value "0" yields 0; null, a missing property or any other value yields 1.
        return result != null&&"0".equals(result)? 0 : 1;
    }

    public String getRootFlag(){
        if(TextUtils.isEmpty(cachedResult)){
            cachedResult = checkInsecureProp()+"-"+checkSuPaths()+"-"+checkSuCommand();
        }
        // Any '1' anywhere in the cached string, from any of the three checks, gives "1".
        if(cachedResult.contains("1")){
            return "1";
        }
        return "0";
    }
    public String getRootInfo(){
        if(TextUtils.isEmpty(cachedResult)){
            cachedResult = checkInsecureProp()+"-"+checkSuPaths()+"-"+checkSuCommand();
        }
        return cachedResult;
    }
}
