package cn.bradafen.stages;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import java.util.Arrays;
import java.util.HashSet;

/**
 * On a device ARouter finds its route index classes by scanning the app's dex files and caches their
 * names; under Robolectric there are no dex files. This writes the cache that the scan would have
 * written for the tree's index classes and ARouter's own, and has ARouter load its index from it again.
 */
public final class RouteIndex {
    private RouteIndex() {
    }

    public static void load(Context context) throws Exception {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        LogisticsCenter.init(context, DefaultPoolExecutor.getInstance());
        // What ARouter.init does after its scan, once a process: its interceptor service, which
        // navigation needs, and the context it starts activities from, this test's Application.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        java.lang.reflect.Field routerContext = router.getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, context);
    }
}
