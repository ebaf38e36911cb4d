/*
 * Builds a cached string of '0'/'1' flags that indicate a virtual or multi-instance app
 * environment. The first flag tests process maps for a marker string, and the second tests whether
 * a named local socket can be bound. Mountinfo adds one flag per qualifying line, so the string's
 * length varies. The last flag tests whether more than one process with this app's user name has a
 * data directory. getVirtualFlag is "1" when any flag is "1".
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.net.LocalServerSocket;
import android.text.TextUtils;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.io.File;
import java.io.IOException;

public class VirtualEnvDetector {

    public static final VirtualEnvDetector INSTANCE = new VirtualEnvDetector();
    public String cachedResult = "";

    public static VirtualEnvDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the bound socket for the life of the process; once it is held, later calls return "0"
     * without rebinding.
     */
    public volatile LocalServerSocket serverSocket;// 做单例锁

    // 利用多开软件打开两个本App，如果是两个的话，其中一个会因为绑定本地名字的单例锁失败从而知道是否在多开环境下运行
    public final String acquireSocketLock()  {
        if (serverSocket != null) {
            return "0";
        }
        try {
            // Binding fails with IOException when another process already holds a socket named for
            // the same package, which yields "1".
            serverSocket =
                    new LocalServerSocket("dfp-"+ FeatureDict.getValueByName("packageName"));
            return "0";
        } catch (IOException e) {
            return "1";
        }
    }

    public final boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, which Integer.parseInt also parses.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // 从 cgroup 中读取 uid，转换为 u0_aXXX 形式的用户名
    @SuppressLint("DefaultLocale")
    public final String getAppUid ()  {
        String cmd = "cat /proc/self/cgroup";
        String result = CcidUtil.execCommand(cmd);
        if (result == null || result.isEmpty()) {
            return null;
        }
        // Takes the text starting four characters after the last "uid", which skips "uid" and one
        // separator, and ending at the last "/pid". For example "uid_10123/pid_456" gives "10123",
        // which becomes "u0_a123".
        int startIndex = result.lastIndexOf("uid");
        int endIndex = result.lastIndexOf("/pid");
        if (startIndex < 0) {
            return null;
        }
        // Without "/pid" the number runs to the end of the output.
        if (endIndex <= 0) {
            endIndex = result.length();
        }
        String uidString = result.substring(startIndex + 4, endIndex);
        try {
            // Newlines are removed so that output ending in a line break still passes the digit
            // test.
            uidString = uidString.replaceAll("\n", "");
            if (isNumeric(uidString)) {
                return String.format("u0_a%d", Integer.parseInt(uidString) - 10000);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVirtualFlag() {
        return getVirtualResult().contains("1")?"1":"0";
    }

    // 检测是否虚拟环境
    public final String checkVirtualEnv() {
        StringBuilder flag = new StringBuilder();
        //1、maps 中的虚拟环境特征
        String vaStr = CcidUtil.execCommand("cat /proc/" + android.os.Process.myPid() + "/maps |grep \"inf.red.virtual\"");
        // Empty output, or an error message from cat, counts as no marker.
        if (TextUtils.isEmpty(vaStr)||vaStr.contains("No such file or directory")) {
            flag.append("0");
        } else {
            flag.append("1");
        }

        //2、多开环境
        if(acquireSocketLock().equals("1")){
            flag.append("1");
        }else {
            flag.append("0");
        }

        //3、多开环境2：挂载信息
        String info = CcidUtil.execCommand("cat /proc/" + android.os.Process.myPid() + "/mountinfo | grep \"/data/data/\"");
        String[] infoArray = info.split("\n");
        for (String value : infoArray) {
            // Lines that are blank or mention google or huawei are skipped; all lines are skipped
            // when the maps read reported a missing file.
            if (!TextUtils.isEmpty(value.replace(" ", ""))&&!value.contains("google")&&!value.contains("huawei")
                    &&!vaStr.contains("No such file or directory")) {
                String packageName = FeatureDict.getValueByName("packageName");
                // A /data/data mount line without this app's package name gives "1"; each
                // qualifying line appends its own flag.
                if(!value.contains(packageName)) {
                    flag.append("1");
                }else{
                    flag.append("0");
                }
            }
        }

        //4、其他虚拟环境：同 uid 下存在多个应用目录
        String uid = getAppUid();
        // Without a uid the last flag is "0" and the ps scan is skipped.
        if (uid == null||uid.isEmpty()) {
            flag.append("0");
            return flag.toString();
        }

        String psResult = CcidUtil.execCommand("ps");
        if (psResult == null||psResult.isEmpty()) {
            flag.append("0");
            return flag.toString();
        }
        String[] psArray = psResult.split("\n");
        if (psArray.length == 0) {
            flag.append("0");
            return flag.toString();
        }
        int isDirCount = 0;
        for (String p : psArray) {
            if (p.contains(uid)) {
                // The last space-separated token of a matching ps line is taken as the package
                // name.
                int startIndex = p.lastIndexOf(" ");
                if (startIndex <= 0) {
                    startIndex = 0;
                } else {
                    startIndex += 1;
                }
                String packageName = p.substring(startIndex);
                if (new File(String.format("/data/data/%s", packageName)).exists()) {
                    isDirCount += 1;
                }
            }
        }

        // More than one process under this user name with an existing /data/data directory gives
        // "1".
        if (isDirCount > 1) {
            flag.append("1");
        } else {
            flag.append("0");
        }
        return flag.toString();
    }

    public String getVirtualResult() {
        // Computed once, then reused while the cached string is non-empty.
        if(TextUtils.isEmpty(cachedResult)){
            cachedResult = checkVirtualEnv();
        }
        return cachedResult;
    }

}
