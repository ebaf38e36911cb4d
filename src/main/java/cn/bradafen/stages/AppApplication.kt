/*
 * Bootstraps the app process: attachBaseContext gives each non-main process its own WebView data
 * directory on API 28 and above and repairs an unlockable lock file, then onCreate starts Koin,
 * LoadSir, the web components, the video player, RxHttp and NBSAppAgent in that order. The class
 * is also Coil's ImageLoaderFactory, so Coil gets its image loader from newImageLoader. The
 * "privacyAgreement" flag in SpUtils keeps the web setup and the fingerprint SDK off until it
 * reads true.
 */
package cn.bradafen.stages

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import cn.bradafen.stages.di.allModule

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.memory.MemoryCache

import com.kingja.loadsir.core.LoadSir
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.tencent.smtt.sdk.QbSdk
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.loadsir.ErrorCallback
import com.bradafen.base.loadsir.LoadingCallback
import com.bradafen.base.loadsir.TimeoutCallback
import com.bradafen.base.utils.SpUtils
import com.bratenix.core.http.RxHttpManager
import com.bradafen.common.http.HeadersInterceptor
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.videoplayer.core.ijk.IjkPlayerFactory
import com.bradafen.videoplayer.player.VideoViewConfig
import com.bradafen.videoplayer.player.VideoViewManager
import com.bradafen.webview.cache.WebCacheConfig
import com.bradafen.webview.cache.WebCacheManager
import com.bradafen.webview.cache.WebCacheType
import com.bradafen.webview.util.WebViewLogger
import com.bradafen.webview.util.WebViewUtils
import com.bradafen.webview.view.BridgeWebView

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.utils.RxHttpUtils

@NBSInstrumented
class AppApplication  : BaseApplication(), ImageLoaderFactory{


    /**
     * Android 9.0 以上为非主进程设置独立的 WebView 数据目录，并检查数据目录锁文件
     */
    private fun fixWebViewDataDirectoryBug() {
        try {
            // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API
            // 28, so older devices skip all of this.
            if (Build.VERSION.SDK_INT >= 28) {
                val processName: String = Application.getProcessName()
                val packageName = packageName
                // WebView does not let two processes share one data directory, and the suffix must
                // be set before this process creates any WebView, which is why this runs from
                // attachBaseContext.
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
                // Matches WebView's folder naming: the main process uses app_webview, and a
                // process named "pkg:web" uses app_webview_pkg:web.
                val suffix = if (packageName != processName) "_$processName" else ""
                tryLockOrRecreateFile(this, suffix)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 锁文件无法加锁时删除并重新创建
     */
    @TargetApi(28)
    private fun tryLockOrRecreateFile(context: Context, suffix: String) {
        val lock =
            File(context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock")
        // No lock file means WebView has not used this directory yet, so there is nothing to
        // repair.
        if (!lock.exists()) {
            return
        }
        try {
            RandomAccessFile(lock, "rw").use { raf ->
            val lockChannel = raf.channel
            // If another process holds the lock, tryLock returns null, and assigning it to the
            // non-null FileLock throws. Either way control reaches the catch. A lock that is
            // obtained is released at once, so the probe never keeps it.
            val ret: FileLock = lockChannel.tryLock()
            ret.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // deleted is false when the file had already gone or could not be removed, and
            // createFile then does nothing.
            val deleted = lock.exists() && lock.delete()
            createFile(lock, deleted)
        }
    }

    private fun createFile(file: File, deleted: Boolean) {
        try {
            // Recreates only a file this code itself deleted and that nothing has put back since.
            if (!deleted || file.exists()) return
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun attachBaseContext(base: Context) {
        // The NBSAppInstrumentation begin and end calls bracket the whole of attachBaseContext,
        // including the WebView directory fix.
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        fixWebViewDataDirectoryBug()
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        // Koin is started before every other step in onCreate.
        initKoin()
        RxHttpUtils.setDebug(true);
        setLoadSir()
        initWebView()
        initVideoPlayer()
        initRxhttp()
        // Like the web components, the fingerprint SDK starts only once the privacy agreement is accepted.
        if (SpUtils.getBoolean("privacyAgreement", false) == true) cn.com.dorrario.dfp.FRMS.instance().startup(this)
        initTingYun()
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    override fun newImageLoader(): ImageLoader {

        return  ImageLoader.Builder(this)
            .components {
                // ImageDecoderDecoder relies on the API 28 ImageDecoder, so older devices decode
                // GIFs with GifDecoder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .crossfade(true)
           .okHttpClient(run {
              var builder =OkHttpClient.Builder()

               if(builder is OkHttpClient.Builder){
                   NBSOkHttp3Instrumentation.builderInit(builder)
               }else{
                   builder.build()
               }
            })
            .memoryCache {
                // The memory cache may use half of the memory Coil computes as available, so a 256
                // MB budget gives a 128 MB cache.
                MemoryCache.Builder(context = context)
                    .maxSizePercent(0.5)
                    .build()
            }
            .build()

    }





    private fun initKoin() {
        startKoin {
            //日志
            androidLogger(Level.NONE)
            //上下文
            androidContext(this@AppApplication)
            //koin模块配置
            modules(allModule)
        }
    }


    private fun initRxhttp() {
        RxHttpManager.getInstance().apply { init(RxHttpManager.Builder().setContext(this@AppApplication).setDebug(false).build()); initOkHttpClient() }
        // newBuilder copies the client RxHttpPlugins holds at this point, keeping its settings,
        // adds HeadersInterceptor on top, and installs the result as the new client.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(HeadersInterceptor()).build())
    }



    private fun setLoadSir() {
        // Registers the four page-state callbacks globally. commit makes them apply to every
        // LoadSir registration made later.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .commit()
    }

    private fun initTingYun(){
        NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY")
            .setRedirectHost("wkrd.tingyun.com")
            .setHttpEnabled(true)
            .setStartOption(511)
            //渠道id
            .setChannelID(AppUtils.channelName)
            .start(this)

        // Stays empty when there is no user info or no mobile number, so the identifier for
        // channel "abc" becomes "abc-".
        var username=""
        if(null!= UserManager.sUserInfo){
            username =UserManager.sUserInfo?.mobile ?: ""
        }

        //渠道id-phone
        NBSAppAgent.setUserIdentifier(AppUtils.channelName+"-"+username)
     }


    private fun initVideoPlayer(){
        val ijkFactory = IjkPlayerFactory.create();
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
            .setPlayerFactory(ijkFactory)
            .build());

        com.bradafen.videoplayer.cache.Logger.setDebug(false)

    }

    private fun initWebView(){
        // An unset flag reads as false, so a fresh install skips the whole web setup until the
        // agreement is stored.
        if (SpUtils.getBoolean("privacyAgreement", false)==true)
        {
            QbSdk.setDownloadWithoutWifi(true)
            WebViewUtils.init(this)
            WebViewLogger.setLogEnabled(false)
            BridgeWebView.setWebContentsDebuggingEnabled(false)
            // The cache lives under cacheDir/CacheWebView and is capped at 100 × 1024 × 1024 =
            // 104,857,600 bytes. The L suffix keeps that product a Long.
            WebCacheManager.getInstance().setConfig(
                WebCacheConfig.Builder(this)
                .cacheDir(File(cacheDir.toString(), "CacheWebView"))
                .maxSize(100 * 1024 * 1024L)
                .connectTimeout(30L)
                .readTimeout(30L)
                .cacheType(WebCacheType.FORCE)
            )
        }

     }

}
