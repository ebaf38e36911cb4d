/*
 * Reports debugging signs as a two-character "0"/"1" string. The first character is the app's
 * FLAG_DEBUGGABLE bit and the second is a nonzero TracerPid in the process's own /proc status
 * file. The string is computed once and cached on the shared singleton, and a failed probe counts
 * as "0".
 */
package fingerprint;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class DebugDetector
{
    public static final DebugDetector INSTANCE = new DebugDetector();

    /**
     * Empty means not yet computed. Once set it holds two characters such as "01" and is never
     * recomputed.
     */
    public String cachedResult = "";

    public static DebugDetector getInstance()
    {
        return INSTANCE;
    }

    public final String getDebuggableFlag(Context context)
    {
        try
        {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "1" : "0";
        }
        catch (Exception e) {}
        // Reached only when reading the application flags threw.
        Logger2.warn("Debug Collect Error");
        return "0";
    }

    public final String getTracerPidFlag()
    {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + Process.myPid() + "/status")), 1000))
        {
            String line;
            while ((line = br.readLine()) != null)
            {
                if (line.length() > "TracerPid".length()) {
                    if (line.substring(0, "TracerPid".length()).equalsIgnoreCase("TracerPid"))
                    {

                        // For a line like "TracerPid:\t1234", skipping the name plus one character
                        // drops the colon, and trim leaves "1234", which is greater than 0, so the
                        // result is "1".
                        int ppid = Integer.decode(line.substring("TracerPid".length() + 1)
                                .trim()).intValue();
                        if (ppid > 0) {
                            return "1";
                        }
                        return "0";
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Used when no TracerPid line exists or reading or parsing failed.
        return "0";
    }

    public String getDetectionResult(Context context)
    {
        if (TextUtils.isEmpty(this.cachedResult)) {
            this.cachedResult = (getDebuggableFlag(context) + getTracerPidFlag());
        }
        return this.cachedResult;
    }

    public String isDebuggerDetected(Context context)
    {
        if (TextUtils.isEmpty(this.cachedResult)) {
            this.cachedResult = (getDebuggableFlag(context) + getTracerPidFlag());
        }
        // "10", "01" and "11" all give "1", and only "00" gives "0".
        if (this.cachedResult.contains("1")) {
            return "1";
        }
        return "0";
    }
}
