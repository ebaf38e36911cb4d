/*
 * Turns consent sentences in a TextView into tappable agreement titles. Each screen-specific
 * setter writes the full sentence, then setAutoLink finds every listed 《title》 in it, colours it
 * and attaches a ClickableSpan. Tapping a span strips the 《》 marks and passes the bare title to
 * gotoUrl, which looks it up in the title-to-URL map from getProtrolList and either opens the
 * protocol screen or shows a toast. The builder from the latest call stays in the shared ssb field
 * and can be read through getSsb until the next call replaces it.
 */
package com.bradafen.common.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.bradafen.base.utils.ResUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.R
import com.bradafen.common.http.Url
import com.bradafen.common.router.RouterActivityStart
import com.bratenix.member.utils.Constant

import java.util.regex.Matcher
import java.util.regex.Pattern

object TextProtrolUtils {

    /**
     * Holds the builder made by the latest setAutoLink call. setClickableSpan adds its colour span
     * here rather than to its own parameter, so both must refer to the same builder.
     */
    private var ssb: SpannableStringBuilder? = null

    /**
     * 设置protrol
     * @param textView
     * @param matcherList
     * @param textColor
     */
    private fun setAutoLink(textView: TextView, matcherList: MutableList<String>, @ColorRes textColor:Int = R.color.common_text_black) {
        // Reads the text the caller has just set, so a setter must assign textView.text before
        // calling this. Titles absent from that text get no span.
        val clickStr = textView.text.toString()
        ssb = SpannableStringBuilder(clickStr)
        for (i in matcherList.indices) {
            // Each title is compiled as a regular expression, so a title containing metacharacters
            // such as "(" or "." would match differently from its literal text. 《 and 》 are plain
            // characters.
            val pattern: Pattern = Pattern.compile(matcherList[i])
            val matcher: Matcher = pattern.matcher(ssb!!)
            // Every occurrence of a title is linked, not just the first. Adding spans does not
            // change the text, so match offsets stay valid while looping.
            while (matcher.find()) {
                setClickableSpan(ssb!!, matcherList[i], matcher,textColor)
            }
        }
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = ssb!!
        //一定要去除点击的背景颜色
        textView.highlightColor = Color.parseColor("#00000000")
    }

    /**
     * 设置打开link事件
     * @param clickableHtmlBuilder
     * @param matcherText
     * @param matcher
     * @param textColor
     */
    private fun setClickableSpan(clickableHtmlBuilder: SpannableStringBuilder, matcherText: String, matcher: Matcher,@ColorRes textColor:Int = R.color.common_text_black) {
        // start and end are the character offsets of the current match. For example, in
        // "我已阅读并同意《用户服务协议》" the title runs from 7 to 15.
        val start: Int = matcher.start()
        val end: Int = matcher.end()
        // 点击协议名称时去掉书名号后跳转
        val clickableSpan = object : ClickableSpan() {
            // matcherText is the title as listed, not the matched substring, so the lookup key is
            // that title with its brackets removed.
            override fun onClick(widget: View) {
                gotoUrl(matcherText.replace("《", "").replace("》", ""))
            }
        }
        //超链接文字变色,在textview设置点击事件后，文字颜色不变，需要单独设置颜色
        ssb!!.setSpan(ForegroundColorSpan(ResUtil.getColor(textColor)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the title join the clickable range,
        // while the colour span above does not grow.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * 协议集合
     * @return MutableMap<String, String>
     */
    fun getProtrolList():MutableMap<String,String>{
        // Keys are titles without 《》.
        val map= mutableMapOf<String,String>()
        // Keys must equal the listed titles without 《》, or gotoUrl finds no URL. A fresh map is
        // built on every call, and this entry and the next both lead to Constant.URL.RESISTER_URL.
        map[AgreementConstant.YUFU_USER_ONLINE_PROTOCOL] =  Constant.URL.RESISTER_URL
        map["星河E卡APP注册协议"]    = Constant.URL.RESISTER_URL
        map["星河支付服务协议"]      = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_yfzf_payment.html"
        map["星河支付用户隐私权政策"]  = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_yfzf_privacy_policy.html"
        map["星河E卡APP隐私政策"]     = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_yf_interests_privacy_policy.html"
        map["星河平台用户隐私权政策"]  = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_fk_privacy_general_rules.html"
        map["权利义务转让协议"]       = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_authorization.html"
        map["信用卡用户协议"]         = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_xyk_customer.html"
        map["星河信用卡用户隐私权政策"]= Url.BASE_WAP_URL +"/yf_h5_multiply/yf_h5_agreement_xyk_privacy_policy.html"
        map["银行卡快捷支付服务协议"]  = Url.BASE_WAP_URL +"/yf_h5_multiply/yf_h5_agreement_bankcard_payment.html"
        map["跨境商品消费者风险告知书"]= Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_agreement_cross_border_privacy.html"
        map["用户服务协议"]            = "${Url.BASE_WAP_URL}/yf_h5_multiply/yf_h5_agreement_yf_interests_service_user.html"
        return map
    }

    /**
     * @return SpannableStringBuilder?
     */
    fun getSsb(): SpannableStringBuilder? {
        return ssb
    }

    fun setSsb(ssb: SpannableStringBuilder?) {
        this.ssb = ssb
    }

    /**
     * 跳转届面
     * @param matcherText
     */
    fun gotoUrl(matcherText:String) {
        // A title missing from the map yields an empty string, so the toast asking to add the
        // protocol is shown instead of navigating. For example, "支付协议" from setBuyCardProtrol
        // takes this path.
        val url=getProtrolList()[matcherText]?:""
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("请添加需要跳转的协议")
        }else{
            RouterActivityStart.startProtocolActivity(url)
        }
    }

    /**
     * 实名认证界面
     */
    fun setAuthNameProtrol(textView: TextView){
        val authNameProtrolList = mutableListOf<String>()
        authNameProtrolList.add("《星河平台用户隐私权政策》")
        authNameProtrolList.add("《星河E卡APP注册协议》")
        var str=StringBuilder()
        // Concatenates the titles with no separator, for example "《A》《B》". This is the text the
        // sentence embeds and that setAutoLink later searches for.
        authNameProtrolList.indices.forEach {
            str.append(authNameProtrolList[it])
        }
        textView.text="我已阅读并同意$str"
        setAutoLink(textView, authNameProtrolList)
    }
    /**
     * 绑定银行卡界面
     */
    fun setBankProtrol(textView: TextView) {
        val protrolList = mutableListOf<String>()
        protrolList.add("《星河支付服务协议》")
        protrolList.add("《星河支付用户隐私权政策》")
        protrolList.add("《银行卡快捷支付服务协议》")
        var str=StringBuilder()
        protrolList.indices.forEach {
            str.append(protrolList[it])
        }
        textView.text="我已阅读并同意$str"
        setAutoLink(textView, protrolList)
    }
    /**
     * 购买卡片界面
     */
    fun setBuyCardProtrol(textView: TextView) {
        val buyCardProtrolList = mutableListOf<String>()
        buyCardProtrolList.add("《星河卡章程》")
        buyCardProtrolList.add("《支付协议》")
        var str=StringBuilder()
        buyCardProtrolList.indices.forEach {
            str.append(buyCardProtrolList[it])
        }
        textView.text="我已阅读并同意$str"
        setAutoLink(textView, buyCardProtrolList)
    }
    /**
     * 登陆界面
     */
    fun setLoginProtrol(textView: TextView) {

        val protrolList= mutableListOf<String>()
        protrolList.add("《星河平台用户隐私权政策》")
        protrolList.add("《星河E卡APP注册协议》")
        protrolList.add("《星河E卡APP注册协议》")
        var str=StringBuilder()
        protrolList.indices.forEach {
            str.append(protrolList[it])
        }
        // The trailing sentence follows the titles directly, with no space or punctuation between
        // them.
        textView.text="我已阅读并同意$str" + "未注册的手机号验证后自动创建星河账号"
        setAutoLink(textView, protrolList)
    }
    /**
     * 更新隐私政策
     */
    fun setMainProtocolUpdate(textView: TextView){
        val updateProtrolList= mutableListOf<String>()
        updateProtrolList.add("《星河E卡APP隐私政策》")
        var str=StringBuilder()
        updateProtrolList.indices.forEach {
            str.append(updateProtrolList[it])
        }
        textView.text="亲爱的用户，感谢您一直以来对星河E卡APP的支持！" +
                "为了更好地保护您的权益，我们更新了$str，本次修改将采取更加严格的方式和技术来保护您的个人信息安全。" + "\n"+ "在您使用星河E卡APP的服务前，请务必认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。"
        // Uses the lighter colour resource instead of the default black text colour for the link.
        setAutoLink(textView, updateProtrolList, R.color.common_color_light)
    }
    /**
     * 跨境淘协议界面
     */
    fun setOverseasTaoProtrol(textView: TextView){
        val protrolList = mutableListOf<String>()
        protrolList.add("《跨境商品消费者风险告知书》")
        var str=StringBuilder()
        protrolList.indices.forEach {
            str.append(protrolList[it])
        }
        textView.text="我已阅读并同意$str"
        setAutoLink(textView, protrolList)
    }
    /**
     * 闪屏弹窗时的协议
     */
    fun setSplashProtocol(textView: TextView){
        val servicePolicyProtrolList = mutableListOf<String>()
        servicePolicyProtrolList.add("《用户服务协议》")
        var serviceProtocolStr=StringBuilder()
        servicePolicyProtrolList.indices.forEach {
            serviceProtocolStr.append(servicePolicyProtrolList[it])
        }

        val privatePolicyProtrolList = mutableListOf<String>()
        privatePolicyProtrolList.add("《星河E卡APP隐私政策》")
        var privateProtocolStr=StringBuilder()
        privatePolicyProtrolList.indices.forEach {
            privateProtocolStr.append(privatePolicyProtrolList[it])
        }
        textView.text="请您了解，您需要注册成为星河E卡 APP的用户后方可使用本软件的网上购物功能（关于注册，您可参考${serviceProtocolStr}）。为保护您的个人信息安全，我们将依据星河E卡APP的${privateProtocolStr}来帮助您来了解；我们如何收集个人信息、如何使用及存储个人信息，以及您享有的相关权利。" + "\n"+ "在您使用星河E卡APP的服务前，请务必认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。"
        // Merging the two lists after the text is set lets one setAutoLink pass link both titles,
        // which sit in different sentences.
        servicePolicyProtrolList.addAll(privatePolicyProtrolList)
        setAutoLink(textView, servicePolicyProtrolList, R.color.common_color_light)
    }
}
