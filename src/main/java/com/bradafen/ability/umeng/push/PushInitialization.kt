/*
 * Configures the Umeng push SDK and forwards its events to one optional IPushMessageHandler kept
 * in shared state. Set the handler before init, because initUmengPushSdk captures the value held
 * at that moment into its register and click callbacks. Setting the handler later only affects
 * onOEMPush, which reads the field on every call. The intended order is preInit (step 0) and then
 * init (step 1). Setup is a separate entry point that hands the app key and message secret to
 * PushAgent.
 */
package com.bradafen.ability.umeng.push

import android.content.Context
import com.google.gson.Gson
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushInitialization {
    const val PUSH_DEVICE_TOKEN = "push_device_token"
    const val TAG = "PushInitialization"
    @JvmField
    var iPushMessageHandler: IPushMessageHandler? = null

    fun setIPushMessageHandler(handler: IPushMessageHandler?) {
        iPushMessageHandler = handler
    }

    /**
     * 0.预初始化
     * */
    fun preInit(channel: String, context: Context) {
        UMConfigure.preInit(
            context,
            PushConstant.UMENG_API_KEY,
            channel
        )
    }

    /**
     * 1. 主init()
     * */
    fun init(channel: String, context: Context) {
        initUmengPushSdk(context, channel, iPushMessageHandler)
    }

    fun setup(context: Context) {
        PushAgent.setup(
            context,
            PushConstant.UMENG_API_KEY,
            PushConstant.UMENG_MESSAGE_SECRET
        )
    }

    /**
     * 初始化友盟推送，注册回调并注册各厂商通道
     * context: 应用程序上下文
     * channel: 渠道名
     * iPushMessageHandler: 推送消息的回调处理
     */
    private fun initUmengPushSdk(
        context: Context,
        channel: String,
        iPushMessageHandler: IPushMessageHandler? = null
    ) {
        // Completes the configuration that preInit began, adding the phone device type and the
        // message secret.
        UMConfigure.init(
            context,
            PushConstant.UMENG_API_KEY,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            PushConstant.UMENG_MESSAGE_SECRET
        )
        val mPushAgent = PushAgent.getInstance(context)
        //注册推送服务，每次调用register方法都会回掉该接口
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // The token reaches the caller only through the handler, and it is dropped when no
                // handler was captured.
                iPushMessageHandler?.onRegisterSuccess(deviceToken)
            }

            override fun onFailure(s: String, s1: String) {
                // Both failure strings are passed through unchanged.
                iPushMessageHandler?.onRegisterFailed(s, s1)
            }
        })

        //设置最大通知通知条目，0为不限制
        mPushAgent.displayNotificationNumber = 0

        //通知消息到达回调
        mPushAgent.messageHandler = object : UmengMessageHandler() {
            // Only delegates to the default, so arriving messages are not forwarded to the handler
            // here.
            override fun dealWithCustomMessage(ctx: Context?, msg: UMessage?) {
                super.dealWithCustomMessage(ctx, msg)
            }

            override fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
                super.dealWithNotificationMessage(context, msg)
            }
        }
        //通知消息点击回调
        mPushAgent.notificationClickHandler = object : UmengNotificationClickHandler() {

            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                // With a handler, Gson serializes the whole UMessage to JSON so the handler
                // receives a plain String. Without one, the SDK default action runs instead.
                if (iPushMessageHandler != null) {
                    iPushMessageHandler.dealWithCustomAction(
                        context,
                        Gson().toJson(msg)
                    )
                } else {
                    super.dealWithCustomAction(context, msg)
                }


            }

            override fun dismissNotification(context: Context?, msg: UMessage?) {
                super.dismissNotification(context, msg)
            }

            /**
             * 表示在app内打开
             */
            override fun openActivity(context: Context?, msg: UMessage?) {
                super.openActivity(context, msg)
            }

            override fun openUrl(context: Context?, msg: UMessage?) {
                super.openUrl(context, msg)
            }

        }


        //注册厂商推送
        if (UMUtils.isMainProgress(context)) {
            //小米通道
            MiPushRegistar.register(
                context,
                PushConstant.MIPUSH_APP_ID,
                PushConstant.MIPUSH_API_KEY,
                false
            )
            //oppo通道
            OppoRegister.register(
                context,
                PushConstant.OPPO_API_KEY,
                PushConstant.OPPO_API_SECRET
            )
            //vivo通道
            VivoRegister.register(context)
            //华为通道
            HuaWeiRegister.register(context)
            //荣耀通道
            HonorRegister.register(context)
        }
    }


    /**
     * Entry point for messages that arrive through vendor channels via PushReceiverActivity. The
     * raw string goes to whichever handler is set at call time, and nothing happens if none is
     * set.
     */
    fun onOEMPush(message: String, context: Context) {
        iPushMessageHandler?.dealWithCustomMessage(context, message)
    }
}
