/*
 * Looks for Frida by running two shell commands through CcidUtil.runCommand, one over the process
 * list and one over this process's memory maps. getResult stores both outcomes as a two-character
 * string, process flag first, so each command runs once per instance. detectFridaFlag reports a
 * hit from either check, while detectFridaFlagAfterFirst looks only at the maps flag.
 */
package fingerprint;

import android.os.Build;
import android.text.TextUtils;

/***
 * Frida 检测
 */
public class FridaDetector {

    /**
     * Created eagerly and shared, so its cache is shared by every caller.
     */
    public static final FridaDetector instance = new FridaDetector();

    public static FridaDetector getInstance() {
        return instance;
    }

    /**
     * Empty means not yet computed; afterwards it holds a value such as "01", meaning no process
     * hit but a maps hit.
     */
    public String cachedResult = "";

    public final String checkFridaProcess () {

        int sdkInt = Build.VERSION.SDK_INT;
        String result ;
        // The command is chosen by SDK level, and any non-empty output counts as a hit.
        if (sdkInt >= Build.VERSION_CODES.O){
            // 如果是 8.0 以上
             result  = CcidUtil.runCommand("ps -A|grep frida");
            return TextUtils.isEmpty(result) ? "0" : "1";
        } else {
            result = CcidUtil.runCommand("ps |grep frida");
            return TextUtils.isEmpty(result) ? "0" : "1";
        }
    }


    // 检查当前进程 maps 的内容中是否含有 frida
    public final String checkFridaMaps () {

        int pid = android.os.Process.myPid();
        String result = CcidUtil.runCommand("cat " + "/proc/" + pid + "/maps |grep frida");
        // A hit here also requires the output to contain "frida" literally.
        return (!TextUtils.isEmpty(result) && result.contains("frida")) ? "1" : "0";
    }

    public String getResult() {
        if(TextUtils.isEmpty(cachedResult)){
            cachedResult = checkFridaProcess()  + checkFridaMaps();
        }
        return cachedResult ;
    }

    // 检测方案一: 进程或 maps 任一检测到 frida 即返回 1
    public String detectFridaFlag() {

        return getResult().contains("1") ? "1" : "0";
    }




    // 检测方案二：只看 maps 的检测结果
    public String detectFridaFlagAfterFirst(){
        if(TextUtils.isEmpty(cachedResult)){
            cachedResult = checkFridaProcess() + checkFridaMaps();
        }
        // The process flag is dropped and only the maps flag is kept, so "10" gives "0".
        String detectResult = cachedResult.substring(1);
        if(detectResult.contains("1")){
            return "1";
        }else {
            return "0";
        }
    }

}
