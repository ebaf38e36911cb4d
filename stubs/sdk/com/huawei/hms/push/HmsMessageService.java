// Stand-in for the Huawei HMS push SDK, which Maven Central does not serve: with no HMS push service, no
// token or message ever reaches this service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
