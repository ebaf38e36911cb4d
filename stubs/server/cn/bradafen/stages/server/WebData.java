package cn.bradafen.stages.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web pages the app shows (Url.BASE_WAP_URL under /wap, Url.BASE_MALL_WEB_URL under /h5): the
 * protocol and agreement pages, and the customer-service page, whose script talks to the app
 * through its JavaScript bridge (the dsBridge protocol: _dsbridge.call(method, '{"data":..,
 * "_dscbstub":callbackName}'), and native calls through window._handleMessageFromNative).
 */
public final class WebData {
    /** Page HTML by path. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    private StandInServer server;

    /** The page script's side of the bridge: dsBridge.call and dsBridge.register. */
    static final String BRIDGE_SCRIPT = "<script>\n"
            + "var dsBridge={seq:0,handlers:{},\n"
            + " call:function(m,a,cb){var arg={data:a===undefined?null:a};\n"
            + "  if(typeof cb=='function'){var n='dscb'+(++this.seq);window[n]=cb;arg._dscbstub=n;}\n"
            + "  return JSON.parse(_dsbridge.call(m,JSON.stringify(arg))||'{}').data;},\n"
            + " register:function(name,fn){this.handlers[name]=fn;}};\n"
            + "window._handleMessageFromNative=function(info){\n"
            + " var args=JSON.parse(info.data||'[]');\n"
            + " var ret=info.method=='_hasJavascriptMethod'?!!dsBridge.handlers[args[0]]\n"
            + "  :(dsBridge.handlers[info.method]||function(){}).apply(null,args);\n"
            + " dsBridge.call('_dsb.returnValue',{id:info.callbackId,data:ret===undefined?null:ret,complete:true});};\n"
            + "</script>\n";

    void register(StandInServer server) {
        this.server = server;
        String wap = StandInServer.base("wap") + "/yf_h5_multiply/";
        protocol(wap + "yf_h5_agreement_yf_interests_service_user.html", "用户服务协议");
        protocol(wap + "yf_h5_agreement_yf_interests_privacy_policy.html", "星河E卡APP隐私政策");
        protocol(wap + "yf_h5_agreement_fk_privacy_general_rules.html", "星河平台用户隐私权政策");
        protocol(wap + "yf_h5_agreement_yfzf_payment.html", "星河支付服务协议");
        protocol(wap + "yf_h5_agreement_yfzf_privacy_policy.html", "星河支付用户隐私权政策");
        protocol(wap + "yf_h5_agreement_bankcard_payment.html", "银行卡快捷支付服务协议");
        protocol(wap + "yf_h5_agreement_cross_border_privacy.html", "跨境商品消费者风险告知书");
        // The pay and member SDKs' agreements (ProtocolUrl): the wallet's wap host and the auth server.
        protocol(StandInServer.base("walletwap") + "/wap/pages/agreement/threeCardAgreement.html", "支付服务协议");
        protocol(StandInServer.base("walletwap") + "/wap/pages/agreement/privacy.html", "用户隐私权政策");
        protocol(StandInServer.base("auth") + "/wappassport/agreeRegister", "会员注册协议");
        page(wap + "yf_h5_mall_app_customer_service_tel_interests.html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<title>联系客服</title>\n" + BRIDGE_SCRIPT + "</head><body>\n"
                + "<h3 id=\"title\">联系客服</h3><p id=\"login\"></p><p id=\"client\"></p>\n"
                + "<a href=\"tel:4000000000\">4000-000-000</a>\n"
                + "<script>\n"
                + "dsBridge.call('browserTitle',{title:'在线客服'},function(){});\n"
                + "document.getElementById('login').textContent=dsBridge.call('checkSession')?'已登录':'未登录';\n"
                + "dsBridge.call('getAppXClient',null,function(x){document.getElementById('client').textContent=x;});\n"
                + "dsBridge.register('nativeOnShow',function(){return 'shown';});\n"
                + "</script></body></html>");
    }

    /** Adds or replaces a protocol page with that title. */
    public void protocol(String path, String title) {
        page(path, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>本协议由您与平台共同缔结，请您仔细阅读。</p></body></html>");
    }

    /** Adds or replaces a page. */
    public void page(String path, String html) {
        pages.put(path, html);
        server.on("GET", path, r -> pages.containsKey(r.path) ? pages.get(r.path) : new StandInServer.Raw(404, "not found"));
    }
}
