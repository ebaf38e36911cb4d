/*
 * Registered through AutoService as an ApplicationLifecycle implementation, so it can be found
 * through the service loader rather than referenced directly. Its init block installs global
 * SmartRefreshLayout header and footer factories when the instance is built. onAttachBaseContext
 * stores the instance in the companion, and onCreate registers ActivityLifecycleCallbacksImpl.
 * initByFrontDesk returns init steps as lambdas instead of running them, each returning a status
 * string. The MMKV step is queued before the Umeng step, which reads the privacy flag through
 * SpUtils.
 */
package com.bradafen.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.auto.service.AutoService
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.ability.umeng.push.PushInitialization
import com.bradafen.base.app.ApplicationLifecycle
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.utils.AppGlobals
import com.bradafen.base.utils.ProcessUtils
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.http.YufuAndroidLogAdapter
import com.bratenix.core.http.YufuLogStrategy
import com.bradafen.common.push.YuFuPushMessageHandler
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.widget.YufuRefreshAnimHeader
import com.bradafen.common.R

@AutoService(ApplicationLifecycle::class)
class CommonApplication : ApplicationLifecycle {

    companion object {
        /**
         * Assigned in onAttachBaseContext; reading it before that hook has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mCommonApplication: CommonApplication

        const val DEFAULT_CHANNEL = "yufu"
        /**
         * SpUtils key for the boolean that records acceptance of the privacy policy; initUmeng
         * reads it with a default of false.
         */
        const val PRIVACY_AGREEMENT = "privacyAgreement"
        /**
         * Built at compile time as "privacyAgreement_Version".
         */
        const val PRIVACY_AGREEMENT_VERSION = PRIVACY_AGREEMENT + "_Version"
    }

    /**
     * Runs on construction, before any lifecycle hook of this instance; the creators are static on
     * SmartRefreshLayout, so they apply to every layout built afterwards.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshLayout ->
            refreshLayout.setEnableHeaderTranslationContent(true)
            // A new animated header is built for each layout, and the content moves down with the
            // header while it is pulled.
            YufuRefreshAnimHeader(context)
        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            layout!!.setEnableLoadMoreWhenContentNotFull(false);
            // The layout is forced non-null and load-more stays off while the content doesn't fill
            // the view. The shared no-more-data text is set from resources before the footer is
            // built; if AppGlobals.get() returns null, it is set to null.
            ClassicsFooter.REFRESH_FOOTER_NOTHING =
                AppGlobals.get()?.getString(R.string.common_footer_not_more)
            // Icon and title size 14; the finished state is shown for 100 ms.
            val footer = ClassicsFooter(context)
            footer.setDrawableSize(14f)
            footer.setTextSizeTitle(14f)
            footer.setFinishDuration(100)
            return@setDefaultRefreshFooterCreator footer
        }
    }

    /**
     * 后台初始化
     */
    override fun initByBackstage() {
        initX5WebViewCore()
    }

    private fun initX5WebViewCore() {
    }

    /**
     * 主线程中初始化
     */
    override fun initByFrontDesk(): MutableList<() -> String> {
        // Only lambdas are collected here, so nothing is initialised until the caller invokes
        // them.
        val initStringList = mutableListOf<() -> String>()

        //友盟埋点、推送模块初始化、本地储存MMKV
        initStringList.add { initMMKV() }
        // BaseApplication.context is read when the lambda runs, not when the list is built.
        initStringList.add { initUmeng(BaseApplication.context) }
        initStringList.add { initTencentBugly() }
        initStringList.add { initLogger() }

        // Router and network-state steps are added only in the main process; the first four are
        // added in every process.
        if (ProcessUtils.isMainProcess(BaseApplication.context)) {
            //ARouter初始化
            initStringList.add { initARouter() }
            initStringList.add { initNetworkStateClient() }
        }
        return initStringList
    }

    override fun onAttachBaseContext(context: Context) {
        mCommonApplication = this
    }


    override fun onCreate(application: Application) {
        // Each call registers a new callback object; activity stack tracking starts from here.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
    }

    /**
     * 终止
     */
    override fun onTerminate(application: Application) {

    }

    /**
     * 初始化ARouter
     */
    private fun initARouter(): String {
        ARouter.init(BaseApplication.application)
        return "ARouter -->> init complete"
    }

    private fun initTencentBugly(): String {
        return "Bugly -->> init complete"
    }

    /**
     * 日志工具 logger 初始化
     */
    private fun initLogger(): String {
        // Thread info and the stack-trace block are left out (methodCount 0), and output goes
        // through YufuLogStrategy.
        val formatStrategy: PrettyFormatStrategy =
            PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // （可选）是否显示线程信息
                .methodCount(0) // （可选）要显示的方法行数
                .methodOffset(7) // （可选）隐藏内部方法调用到偏移量
                .logStrategy(YufuLogStrategy())
                .build()
        // Logger keeps a list of adapters, so running this step twice would print each message
        // twice.
        Logger.addLogAdapter(YufuAndroidLogAdapter(formatStrategy))
        return "initLogger -->> init complete"
    }

    private fun initNetworkStateClient(): String {
        return "NetworkStateClient -->> init complete"
    }


    /**
     * MMKV 初始化
     */
    private fun initMMKV(): String {
        // The status string embeds whatever SpUtils.initMMKV returns.
        return "MMKV -->> ${SpUtils.initMMKV(BaseApplication.context)}"
    }


    /**
     * 友盟推送、统计初始化，同意隐私政策后才正式初始化埋点和推送
     * logEnabled  该参数设置为true 标识日志输入，设置为false 表示日志不输出
     */
    private fun initUmeng(context: Context): String {
        UMConfigure.setLogEnabled(false)
        //是否同意隐私政策
        val isAgree = SpUtils.getBoolean(PRIVACY_AGREEMENT, false)
        // Push is given its handler, set up and pre-initialised on every run. Analytics and full
        // push init follow only when the stored flag is true, so on a fresh install, where the key
        // is missing and defaults to false, only the pre-init happens.
        PushInitialization.apply {
            setIPushMessageHandler(YuFuPushMessageHandler()) //推送自定义处理
            setup(context)
            //channel是渠道
            preInit(AppUtils.getChannelName(), context)
            //埋点初始化
            if (isAgree == true) {
                AnalyseUtil.init(AppUtils.getChannelName(), context)
                //初始化推送
                init(AppUtils.getChannelName(), context)
            }
        }
        // The same status is returned whether or not consent was given.
        return "Umeng -->> init complete"
    }
}
