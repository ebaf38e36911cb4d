/*
 * Holds the SDK's shared JSON key names and fixed values, together with mutable static flags,
 * timestamps and caches that steps such as RequestDispatcher read and write across threads. Atomic
 * and volatile fields carry cross-thread state, while the plain static fields have no such
 * visibility guarantee.
 */
package fingerprint;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Constants {
    public static final String sdkVersionKey = "sdkVersion";
    /**
     * JSON array text of feature field names that must be parsed before use; "cookieSource"
     * appears in it twice, so collecting it into a set yields one fewer entry than the array
     * holds.
     */
    public static final String fieldNameList = "[\"cookieCode\",\"androidID\",\"localCode\",\"wifiMacAddress\",\"startupTime\",\"drmID\",\"IMEI\",\"IMSI\",\"bluetooth\",\"model\",\"display\",\"fingerprint\",\"ccAppID\",\"ccidUpdateTime\",\"CCID\",\"deviceName\",\"dfpUUID\",\"cookieSource\",\"packageName\",\"appVersion\",\"permission\",\"firstInstallTime\",\"appUpdateTime\",\"deepSleepTime\",\"screenOffTime\",\"systemVersion\",\"userAgent\",\"brightness\",\"resolution\",\"language\",\"carrier\",\"timezone\",\"timezoneOffset\",\"gpsEnable\",\"appInstallPosition\",\"availableSD\",\"totalSD\",\"availableSystem\",\"totalSystem\",\"availableMemory\",\"totalMemory\",\"board\",\"bootLoader\",\"brand\",\"cpuABI\",\"hardware\",\"host\",\"systemID\",\"manufacturer\",\"product\",\"tags\",\"deviceType\",\"isHarmony\",\"batteryStatus\",\"batteryLevel\",\"batteryHealth\",\"batteryTemperature\",\"IMEIS\",\"cpuName\",\"hasSimCard\",\"currentWiFi\",\"networkType\",\"isRoaming\",\"networkOperator\",\"phoneType\",\"simCountry\",\"simCount\",\"networkCountry\",\"isVPN\",\"isProxy\",\"isXposed\",\"xposedTags\",\"isRooted\",\"rootTags\",\"isVM\",\"vmName\",\"vmTags\",\"isMulti\",\"multiTags\",\"isDebug\",\"debugTags\",\"enableAdb\",\"isLock\",\"isMockLocation\",\"isScreenShared\",\"isScreenRecording\",\"isScreenProjection\",\"isInCall\",\"cookieSource\",\"signId\",\"sensorListHash\",\"wifiListHash\",\"coordinates\",\"baseStation\",\"nearbyBaseStation\",\"wifiEnable\",\"isFrida\",\"fridaTags\",\"isInjected\",\"isInAudio\",\"dynamicLib\",\"isModifyHosts\",\"parseIP\",\"dns\",\"isDebugPackage\",\"isBackground\",\"isWiredHeadsetOn\"]";
    public static final String ccidKey = "CCID";
    public static final String dfpUuidKey = "dfpUUID";
    public static final String verificationCodeKey = "verificationCode";
    public static final String statusCodeKey = "statusCode";
    public static final String dataKey = "data";
    public static final String ccAppIdKey = "ccAppID";
    public static final String ccidUpdateTimeKey = "ccidUpdateTime";
    public static final String signDataKey = "signData";
    public static final String signatureTimeKey = "signatureTime";
    public static final String bindIdKey = "bindId";

    public static final String appIdKey = "appID";
    public static final String tokenKey = "token";
    public static final String reqUrlKey = "reqUrl";

    /**
     * Shared initialization flag, starting false.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * The volatile applies to the reference; the AtomicBoolean itself already gives atomic reads
     * and writes of its value.
     */
    public static volatile AtomicBoolean networkCheckEnabled = new AtomicBoolean(true);

    /**
     * 180000 ms is three minutes; volatile so a new value set on one thread is seen by others.
     */
    public static volatile long sessionTimeoutMillis = 180000L;
    /**
     * 10000 ms is ten seconds; unlike its neighbour it is not volatile.
     */
    public static int defaultTimeoutMillis = 10000;

    /**
     * These two caches are plain statics, so a write on one thread is not guaranteed to be visible
     * on another without outside synchronization.
     */
    public static String cachedCcid = "";
    public static String cachedString = "";
    /**
     * Zero stands for no collection recorded yet.
     */
    public static volatile long lastCollectTime = 0L;

    public static final String custIdKey = "custID";
    public static final String typeKey = "type";
    public static final String modeKey = "mode";
    public static final String errorCodeKey = "errorCode";
    public static final String errorMsgKey = "errorMsg";

    /**
     * A value used between joined parts, not a key name.
     */
    public static final String separatorKey = "#";
    public static final String uuidKey = "uuid";
    public static final String pkgNameKey = "pkgName";
    public static final String packageNameKey = "packageName";
    public static final String timestampKey = "timestamp";
    public static final String trdKey = "trd";
    public static final String inputItemKey = "inputItem";
    public static final String bseKey = "bse";
    public static final String bskKey = "bsk";
    /**
     * Starts null until some code assigns it; volatile so the published reference is seen by all
     * threads.
     */
    public static volatile SessionInfo sharedInstance;
    /**
     * Gate for RequestDispatcher.dispatch, starting true: dispatch clears it on entry and returns
     * null while it is false, and its interceptor loop stops once it reads true again, so dispatch
     * can run again only after other code sets it back to true.
     */
    public static volatile AtomicBoolean readyFlag = new AtomicBoolean(true);
    public static volatile boolean debugEnabled = false;
    public static final String cookieCodeKey = "cookieCode";

    public static final String isVpnKey = "isVPN";
    public static final String isProxyKey = "isProxy";

    /**
     * Not final, unlike the keys around it, so it can be reassigned at runtime.
     */
    public static String systemPlatformKey = "systemPlatform";
    /**
     * Version value sent alongside sdkVersionKey.
     */
    public static final String sdkVersionValue = "8.2.3";
    public static final String platformKey = "platform";

    /**
     * Despite its name this holds the value "1.0" rather than a key name.
     */
    public static final String protocolVersionKey = "1.0";
    public static final String networkTypeKey = "networkType";
    public static final String outCodeKey = "outCode";
    public static final String carrierKey = "carrier";
    /**
     * Holds the word "AND" as a value rather than as a key name.
     */
    public static final String logicalAndKey = "AND";

    /**
     * Keys under which timing statistics are reported.
     */
    public static final String totalTimeKey = "totalTime";
    public static final String tokenTimeKey = "tokenTime";
    public static final String configTimeKey = "configTime";

    public static final String ccidTimeKey = "ccidTime";
    public static final String ccidWaitKey = "ccidWait";
    public static final String ccidCollectedKey = "ccidCollected";
    public static final String ccidEnableKey = "ccidEnable";
    public static final String errUploadKey = "errUpload";
    public static final String generateTimeKey = "generateTime";
    public static final String exchangeTimeKey = "exchangeTime";
    public static final String collectTimeKey = "collectTime";
    public static final String requestTimeKey = "requestTime";

    public static final String createTimeKey = "createTime";

    /**
     * Starts with a null value until a result is stored.
     */
    public static volatile AtomicReference<String> lastResult = new AtomicReference<>();
    /**
     * Zero means no signing or session has been recorded yet.
     */
    public static volatile long lastSignTime = 0L;
    public static volatile long lastSessionStart = 0L;
    public static volatile AtomicBoolean collectEnabled = new AtomicBoolean(true);
    /**
     * The no-argument constructor starts this flag false.
     */
    public static volatile AtomicBoolean offlineFlag = new AtomicBoolean();
    /**
     * Starts false; compareAndSet on it can let only one upload run at a time.
     */
    public static volatile AtomicBoolean uploadRunning = new AtomicBoolean(false);
}
