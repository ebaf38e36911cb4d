/*
 * Hosts the three-tab main screen (home, cart, mine) and runs the startup sequence behind it.
 * onCreate wires the bottom tab strip to a pager of fragments resolved by ARouter path, registers
 * a connectivity receiver and an event-bus listener, routes push or H5 launch payloads, and
 * applies a remote front config. Startup dialogs form a callback chain through LiveData observers:
 * privacy agreement, then app update, then popup ad. Each step moves to the next when it is
 * skipped, postponed or fails. Popup-ad display history is read and written through the view model
 * so each ad follows its frequency rule.
 */
package com.bradafen.main.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.utils.DateUtil
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.dialog.AdvertisementDialog
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.PopAdBean
import com.bradafen.common.model.TargetAction
import com.bradafen.common.model.UmengPushBean
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.FileUtil
import com.bradafen.main.R
import com.bradafen.main.adapter.MainPageAdapter
import com.bradafen.main.databinding.ActivityMainBinding
import com.bradafen.main.dialog.AppUpdateDialog
import com.bradafen.main.dialog.PrivacyAgreementDialog
import com.bradafen.main.model.AppUpdateModel
import com.bradafen.main.receiver.NetworkChangeReceiver
import com.bradafen.main.viewmodel.MainViewModel
import com.bradafen.ability.umeng.analyse.AnalyseUtil

import java.io.File

import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

import org.koin.androidx.viewmodel.ext.android.viewModel

import rxhttp.wrapper.utils.GsonUtil

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView

@Route(path = "/main/Main")
@NBSInstrumented
class MainActivity : BaseActivity() {

    companion object {
        const val KEY_LAST_SHOW_UPDATE_TIME = "key_last_show_update"
        const val KEY_TARGET_ACTION = "key_target_action"
        /**
         * The "targetAction" query parameter of data is stored under the literal that
         * KEY_TARGET_ACTION names, for handleH5Turn. bundleExtra is nested under "pushNotifyDate"
         * for handlePushTurn. A null argument leaves its extra unset.
         */
        fun start(context: Context, bundleExtra: Bundle?, data: Uri? = null) {
            val intent = Intent(context, MainActivity::class.java)
            if (null != data) {
                intent.putExtra("key_target_action", data.getQueryParameter("targetAction"))
            }
            bundleExtra?.let {
                intent.putExtra("pushNotifyDate", bundleExtra)
            }
            context.startActivity(intent)
        }

    }

    @JvmField
    @Autowired
    var mainTab: String? = "home"

    private lateinit var navigationController: NavigationController
    private lateinit var adapter: MainPageAdapter
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Kept so download progress and download errors can reach the dialog after it is shown.
     */
    private var appUpdateDialog: AppUpdateDialog? = null
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private var mBackPressed: Long = 0

    private var networkChangeReceiver: NetworkChangeReceiver? = null

    private val mViewModel: MainViewModel by viewModel()

    /**
     * initView must run before initFragment, which fills the adapter that initView creates, and
     * before initBus, whose handler uses the nav controller. getProtocolPrivate starts the dialog
     * chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initView()
        initFragment()
        listenNetworkStatus()
        initBus()
        getProtocolPrivate()
        handlePushTurn()
        handleH5Turn()
        getFrontConfig()
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Unregisters the receiver from listenNetworkStatus, and does nothing if none was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        networkChangeReceiver?.also {
            unregisterReceiver(it)
        }
    }

    /**
     * Overwrites mainTab from the new intent, which is null when the extra is absent, and selects
     * a tab by the order set in initView. "cart" maps to 1 and "my" to 2. "home", null and any
     * unknown value map to 0.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainTab = intent?.extras?.getString("mainTab")
        when (mainTab) {
            "home" -> {
                navigationController.setSelect(0)
            }
            "cart" -> {
                navigationController.setSelect(1)
            }
            "my" -> {
                navigationController.setSelect(2)
            }
            else -> {
                navigationController.setSelect(0)
            }
        }
    }

    /**
     * Second step of the chain. An update-request error goes on to the popup ad, and a download
     * error resets the dialog. A server code above the installed one, for example 120 against 118,
     * shows the update dialog. A null result or a code at or below the installed one goes to
     * getAdPopData.
     */
    private fun getAppUpdateInfo() {
        mViewModel.errorAppUpdateLiveData.observe(this@MainActivity) {
            getAdPopData()
        }
        mViewModel.errorDownloadApk.observe(this@MainActivity) {
            appUpdateDialog?.resetDownload()
        }
        mViewModel.getAppUpdateInfo().observe(this@MainActivity) {
            val versionCode = AppUtils.getVersionCode()
            if (null != it && versionCode < it.code) {
                showAppUpdateDialog(it)
            } else {
                getAdPopData()
            }
        }
    }

    /**
     * First step of the chain. The stored accepted version defaults to 1. If the server reports a
     * higher version, for example 3 against a stored 2, the agreement dialog decides whether the
     * chain continues. An equal or lower version, a null response or a request error go straight
     * to getAppUpdateInfo.
     */
    private fun getProtocolPrivate() {
        mViewModel.errorPrivacyLiveData.observe(this@MainActivity) {
            getAppUpdateInfo()
        }
        mViewModel.getAppProtocolPrivate().observe(this@MainActivity) { protocolPrivateBean ->
            val privacyAgreementSp = SpUtils.getInt("privacyAgreement_Version", 1) ?: 1
            protocolPrivateBean?.let {
                if (it.version > privacyAgreementSp) {
                    showPrivacyAgreementDialog(it.version)
                } else {
                    getAppUpdateInfo()
                }
            } ?: getAppUpdateInfo()
        }
    }

    /**
     * The extra holds the JSON text of the targetAction query parameter set by start(). Malformed
     * JSON is logged and yields null, and homeComponentClick is still called with that null
     * target.
     */
    private fun handleH5Turn() {
        if (intent.hasExtra(KEY_TARGET_ACTION)) {
            val jsonString = intent.getStringExtra(KEY_TARGET_ACTION)
            val targetAction: TargetAction? = try {
                GsonUtil.fromJson(
                    jsonString,
                    TargetAction::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            CommonComponentClickHelper.homeComponentClick(
                targetAction,
                "H5外部打开"
            )
        }
    }

    /**
     * Reads the UmengPushBean stored inside the nested "pushNotifyDate" bundle. Only an after_open
     * of "go_custom" routes, using the push's extra as the target.
     */
    private fun handlePushTurn() {
        val pushBundle = intent.getBundleExtra("pushNotifyDate")
        pushBundle?.also {
            val umPush = it.getSerializable("pushNotifyDate") as UmengPushBean
            val customMsg = umPush.custom
            if ("go_custom" == umPush.after_open) {
                CommonComponentClickHelper.homeComponentClick(umPush.extra, "PUSH推送")
            }
        }
    }

    /**
     * Any String posted on "go_home_event" switches to the home tab, whatever its value.
     */
    private fun initBus() {
        EventBus.with<String>("go_home_event").observe(this) {
            navigationController.setSelect(0)
        }
    }

    /**
     * Deletes the whole /yufu/ folder under the root path before downloading into it. Each emitted
     * update sends progress to the dialog while it is showing. An update that carries a non-null
     * result path resets the dialog and installs that APK.
     */
    private fun downloadApk(url: String) {
        FileUtil.deleteDirWithFile(File(FileUtil.getRootPath() + "/yufu/"))
        val path = FileUtil.getRootPath() + "/yufu/" + FileUtil.getFileName(url)
        mViewModel.downLoadApk(url, path).observe(this) {
            appUpdateDialog?.also { dialog ->
                if (dialog.isShowing) dialog.updateProgressBtn(it.progress)
            }
            it.result?.let { apkPath ->
                appUpdateDialog?.resetDownload()
                AppUtils.installApk(this, apkPath)
            }
        }
    }

    /**
     * Third step of the chain. currentDate is read once, before the request, and keys the per-day
     * history. showFrequency 1 allows one display per elementId per date, and 2 allows one display
     * ever. Any other value, or a null ad, shows nothing. A repeated id returns from the coroutine
     * before saving, so history changes only when an ad is shown.
     */
    private fun getAdPopData() {
        val currentDate = DateUtil.getDate(System.currentTimeMillis())
        mViewModel.getPopAd().observe(this@MainActivity, { popAdBean ->
            if (popAdBean != null) {
                when (popAdBean.showFrequency) {
                    1 -> {
                        // Example with dates D0 and D1: stored {D0:[5], D1:[7]}, currentDate D1
                        // and elementId 9. Since 9 is not in [7], the ad shows, the list becomes
                        // [7, 9], and the pruning below saves only {D1:[7, 9]}.
                        lifecycleScope.launch {
                            val dayShowPopAdIdList = mViewModel.getLocalDayShowPopAdIdList()
                            val tempDayShowPopAdIdList: MutableMap<String, ArrayList<Int>>

                            if (dayShowPopAdIdList == null) {
                                tempDayShowPopAdIdList = HashMap()
                                val elementIdList = ArrayList<Int>()
                                elementIdList.add(popAdBean.elementId)
                                tempDayShowPopAdIdList[currentDate] = elementIdList
                                showPopAdDialog(popAdBean)
                            } else {
                                // Aliases the loaded map, so the edits below are what the pruning
                                // loop reads.
                                tempDayShowPopAdIdList = dayShowPopAdIdList
                                val elementIdList = dayShowPopAdIdList[currentDate]
                                if (elementIdList == null) {
                                    val newElementIdList = ArrayList<Int>()
                                    newElementIdList.add(popAdBean.elementId)
                                    dayShowPopAdIdList[currentDate] = newElementIdList
                                    showPopAdDialog(popAdBean)
                                } else {
                                    if (!elementIdList.contains(popAdBean.elementId)) {
                                        showPopAdDialog(popAdBean)
                                        elementIdList.add(popAdBean.elementId)
                                        dayShowPopAdIdList[currentDate] = elementIdList
                                    } else {
                                        return@launch
                                    }
                                }
                            }

                            /*因为内存存储会越来越大这里还是清理历史只保留当天*/
                            val saveDayShowPopAdIdList =
                                LinkedHashMap<String, ArrayList<Int>>().also { tempList ->
                                    for ((key, value) in tempDayShowPopAdIdList) {
                                        if (key == currentDate) {
                                            tempList[key] = value
                                        }
                                    }
                                }

                            mViewModel.saveDayShowPopAdIdList(saveDayShowPopAdIdList)
                        }
                    }
                    2 -> {
                        // The once-ever list has no dates. For example, stored [4, 9] with
                        // elementId 9 returns without showing, while elementId 12 shows the ad and
                        // saves [4, 9, 12].
                        lifecycleScope.launch {
                            val tempElementIds =
                                mViewModel.getLocalOnceShowPopAdIdList() as ArrayList<Int>?

                            if (tempElementIds == null) {
                                val elementIds = ArrayList<Int>()
                                elementIds.add(popAdBean.elementId)
                                showPopAdDialog(popAdBean)
                                mViewModel.saveOnceShowPopAdIdList(elementIds)
                            } else {
                                if (!tempElementIds.contains(popAdBean.elementId)) {
                                    tempElementIds.add(popAdBean.elementId)
                                } else {
                                    return@launch
                                }
                                showPopAdDialog(popAdBean)
                                mViewModel.saveOnceShowPopAdIdList(tempElementIds)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initView() {
        // The tab order home, cart, mine sets indexes 0 to 2, and the fragment list in
        // initFragment must follow that order.
        navigationController = mBinding.bottomView.custom().addItem(newItem(R.mipmap.main_tab_home_unchecked, R.mipmap.main_tab_home_checked, "首页"))
            .addItem(newItem(R.mipmap.main_tab_cart_unchecked, R.mipmap.main_tab_cart_checked, "购物车"))
            .addItem(newItem(R.mipmap.main_tab_mine_unchecked, R.mipmap.main_tab_mine_checked, "我的"))
            .build()
        // With this behavior only the current page's fragment reaches the RESUMED state.
        adapter = MainPageAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        mBinding.cvContentView.adapter = adapter
        mBinding.cvContentView.offscreenPageLimit = 4
        navigationController.setupWithViewPager(mBinding.cvContentView)
        // A new selection reports its index to analytics; reselecting the current tab does
        // nothing.
        navigationController.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onRepeat(index: Int) {}
            override fun onSelected(index: Int, old: Int) {
                AnalyseUtil.tabClick(index)
            }
        })

    }

    /**
     * Fragments are resolved by ARouter path and cast to Fragment. The cart fragment gets
     * isShowBack false in its arguments before the list is handed to the adapter.
     */
    private fun initFragment() {
        val fragments = arrayListOf<Fragment>()
        val homeFragment = ARouter.getInstance().build("/home/Home").navigation() as Fragment
        val cartFragment = ARouter.getInstance().build("/cart/Cart").navigation() as Fragment
        val de = Bundle()
        de.putBoolean("isShowBack", false)
        cartFragment.arguments = de
        val userFragment = ARouter.getInstance().build("/user/User").navigation() as Fragment
        fragments.add(homeFragment)
        fragments.add(cartFragment)
        fragments.add(userFragment)
        adapter.setData(fragments)
    }

    private fun listenNetworkStatus() {
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        networkChangeReceiver = NetworkChangeReceiver()
        // The receiver is held in a field so onDestroy can unregister the same instance.
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val normalItemView = NormalItemView(this)
        normalItemView.initialize(
            drawable,
            checkedDrawable,
            text
        )
        normalItemView.setTextDefaultColor(resources.getColor(com.bradafen.common.R.color.common_text_black))
        normalItemView.setTextCheckedColor(resources.getColor(com.bradafen.common.R.color.common_color_primary))
        return normalItemView
    }

    /**
     * For an optional update (ifForce 0) with a positive period in days, the dialog shows at most
     * once per period from the stored last-shown time. Example: a period of 3 is 259,200,000 ms,
     * so a show 1 day ago (86,400,000 ms) returns with no dialog. Forced updates and a period of 0
     * or less skip this check.
     */
    private fun showAppUpdateDialog(appUpdateModel: AppUpdateModel) {
        if (appUpdateModel.ifForce == 0 && appUpdateModel.period > 0) {
            val lastShowUpdateTime: Long? = SpUtils.getLong(KEY_LAST_SHOW_UPDATE_TIME, 0L)
            val curTime = System.currentTimeMillis()
            if (lastShowUpdateTime != null && curTime - lastShowUpdateTime < appUpdateModel.period * 24 * 60 * 60 * 1000) {
                return
            }
            // Written only when the dialog will show, so each display restarts the period.
            SpUtils.putLong(KEY_LAST_SHOW_UPDATE_TIME, System.currentTimeMillis())
        }
        // Upgrading starts the download, and postponing continues to the popup ad.
        appUpdateDialog = AppUpdateDialog(this, appUpdateModel, object : AppUpdateDialog.CallBack {
            override fun onUpgradeNow() {
                downloadApk(appUpdateModel.url)
            }

            override fun onTalkLater() {
                getAdPopData()
            }
        })
        appUpdateDialog?.show()
    }

    private fun showPopAdDialog(popAdBean: PopAdBean) {
        AdvertisementDialog(this, popAdBean).show()
    }

    /**
     * A homeGray of 1 passes 0f to setLayerGrayType; any other value, or a null config, passes 1f.
     */
    private fun getFrontConfig() {
        mViewModel.getFrontConfig().observe(this) {
            it?.also {
                if (it.homeGray == 1) {
                    mBinding.llParent.setLayerGrayType(0f)
                } else {
                    mBinding.llParent.setLayerGrayType(1f)

                }
            } ?: run {
                mBinding.llParent.setLayerGrayType(1f)
            }

        }
    }


    /**
     * Agreeing stores the version, so the dialog stays hidden until the server's version rises. It
     * also sends the version to updateProtocolVersion and resumes the chain at the update check.
     * Declining finishes the activity.
     */
    private fun showPrivacyAgreementDialog(privacyVersion: Int) {
        PrivacyAgreementDialog(this, object : PrivacyAgreementDialog.CallBack {
            override fun onAgree() {
                SpUtils.putInt("privacyAgreement_Version", privacyVersion)
                updateProtocolVersion(privacyVersion.toString())
                getAppUpdateInfo()
            }

            override fun onDisAgree() {
                finish()
            }
        }, false).show()
    }

    /**
     * The response is observed but not used.
     */
    fun updateProtocolVersion(protocolVersion: String) {
        mViewModel.updateProtocolPrivateVersion(protocolVersion).observe(this) {

        }
    }

    /**
     * Exit needs two presses within 2000 ms. Example: a press at 10,000 ms stores that time. A
     * press at 11,500 ms passes 12,000 > 11,500 and finishes, while one at 12,500 ms shows the
     * toast again and resets the time.
     */
    override fun onBackPressed() {
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            finish()
        } else {
            showToast("再点击一次返回退出程序")
            mBackPressed = System.currentTimeMillis()
        }
    }

    /**
     * This override and the lifecycle overrides below pass events to the NBS hooks, wrapping super
     * calls in begin and end markers where the hooks have both.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
