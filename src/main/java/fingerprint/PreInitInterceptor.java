/*
 * Interceptor step that returns the SessionInfo request unchanged after running one CryptoUtil
 * encryption keyed from the SDK's ccid.
 */
package fingerprint;

import android.text.TextUtils;

public class PreInitInterceptor implements Interceptor2 {
  @Override
  public Object process(Object request) {
    // A request that is not an SessionInfo throws ClassCastException here, outside the try below.
    return preInit((SessionInfo) request);
  }

  public SessionInfo preInit(SessionInfo request) {
    try {
      String ccid = SdkConfig.getInstance().getCcid();
      String preserve = "placeholderkey16";
      // A non-empty ccid needs at least 32 characters, giving key and IV; a shorter one throws,
      // and the catch swallows it.
      String key = TextUtils.isEmpty(ccid) ? preserve : ccid.substring(0, 16);
      String iv = TextUtils.isEmpty(ccid) ? preserve : ccid.substring(16, 32);
      String originStr = "pre init";
      CryptoUtil.encrypt(key.getBytes(), iv.getBytes(), originStr.getBytes());
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return request;
  }
}
