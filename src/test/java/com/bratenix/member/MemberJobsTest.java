package com.bratenix.member;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.base.utils.SpUtils;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.SettingActivity;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.member.activity.MemBiometricActivity;
import com.bratenix.member.activity.MemLoginActivity;
import com.bratenix.member.activity.MemProtocolActivity;
import com.bratenix.member.entity.BiometricLoginBean;
import com.bratenix.member.entity.BiometricStatueBean;
import com.bratenix.member.http.BiometricRequest;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.ClientCode;
import com.bratenix.member.utils.IDCard;
import com.bratenix.member.utils.ToastUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MemberData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member screens as the user tab opens them (UserManager.toLogin -> MemberCreator), against the stand-in member server. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest extends AppTest {
    private static final String PHONE = "13900001111", PWD = "abc12345";
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private FragmentActivity host;

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).destroy();
        UserManager.INSTANCE.loginOut();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        screens.add(c);
        return c.get();
    }

    private <T extends Activity> T next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user tab of the main screen; its header asks a logged-out user to log in. */
    private MemLoginActivity loginFromUserTab() throws Exception {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(c);
        host = c.get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.requireView().findViewById(com.bradafen.user.R.id.layout_top).findViewById(com.bradafen.user.R.id.ivHeader).performClick();
        MemLoginActivity login = next(host);
        ((CheckBox) login.findViewById(R.id.member_login_cb)).setChecked(true);
        return login;
    }

    private static void passwordLogin(MemLoginActivity login, String phone, String password) {
        type(login, R.id.member_et_pwd_login_account, phone);
        type(login, R.id.member_et_pwd, password);
        login.findViewById(R.id.member_login_btn).performClick();
    }

    private void loggedIn(MemLoginActivity login, String phone) throws InterruptedException {
        waitFor(() -> UserManager.INSTANCE.isLogin() && login.isFinishing());
        assertEquals(phone, UserManager.INSTANCE.getSUserInfo().getMobile());
        // The user tab's refresh after the login has answered, so none lands after a later logout.
        waitFor(() -> rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theDeviceFingerGivesTheCpuInfoWordByWord() throws Exception {
        String first = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/proc/cpuinfo")).get(0);
        String cpu = DeviceUtil.getDevicesInfo(RuntimeEnvironment.getApplication(), "", "").replaceAll(".*\\|2052:([^|]*).*", "$1");
        assertTrue(cpu, cpu.startsWith(first.substring(first.indexOf(':') + 1).trim() + " "));
    }

    @Test
    public void passwordLoginChecksFieldsAndPasswordThenReturnsLoggedIn() throws Exception {
        server.member.member(PHONE, PWD);
        MemLoginActivity login = loginFromUserTab();
        passwordLogin(login, "", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, PHONE, "abc99999");
        waitForToast("手机号或密码错误，还可尝试2次");
        passwordLogin(login, PHONE, PWD);
        loggedIn(login, PHONE);
        TextView name = host.findViewById(com.bradafen.user.R.id.tv_user_name);
        waitFor(() -> "139****1111".contentEquals(name.getText()));
    }

    @Test
    public void smsCodeLoginAsksForThePictureCaptchaAndRegistersANewPhone() throws Exception {
        String phone = "13700002222";
        MemLoginActivity login = loginFromUserTab();
        login.findViewById(R.id.member_iv_login_type).performClick();
        type(login, R.id.member_et_login_account, phone);
        login.findViewById(R.id.member_tv_get_sms_code).performClick();
        waitFor(() -> login.findViewById(R.id.member_rl_pic_code).getVisibility() == View.VISIBLE && server.member.lastCaptcha != null);
        type(login, R.id.member_et_pic_code, server.member.lastCaptcha);
        login.findViewById(R.id.member_tv_get_sms_code).performClick();
        waitForToast("发送成功,请注意查收！");
        type(login, R.id.member_et_sms_code, server.member.smsCodes.get(phone));
        login.findViewById(R.id.member_login_btn).performClick();
        loggedIn(login, phone);
        assertEquals("YFZXHYZCXY,YFZFYHYSQZC", server.member.members.get(phone).protocols);
    }

    @Test
    public void registerAcceptsTheProtocolSetsThePasswordAndLogsIn() throws Exception {
        String phone = "13600003333";
        MemLoginActivity login = loginFromUserTab();
        login.findViewById(R.id.member_login_register).performClick();
        Activity register = next(login);
        TextView privacy = register.findViewById(R.id.member_tv_privacy);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        Intent shown = shadowOf(register).getNextStartedActivity();
        assertEquals(server.url() + "/wap/h5_multiply/h5_agreement_interests_service_user.html", shown.getStringExtra("url"));
        MemProtocolActivity protocol = open(shown);
        assertEquals("用户服务协议", ((TextView) protocol.findViewById(R.id.member_title)).getText().toString());

        waitFor(() -> server.member.lastCaptcha != null);
        type(register, R.id.member_reg_phone_et, phone);
        type(register, R.id.member_reg_piccode_et, server.member.lastCaptcha);
        ((CheckBox) register.findViewById(R.id.member_cb)).setChecked(true);
        register.findViewById(R.id.member_send_tv).performClick();
        waitForToast("发送成功,请注意查收");
        type(register, R.id.member_reg_code_et, server.member.smsCodes.get(phone));
        register.findViewById(R.id.member_register_btn).performClick();
        waitFor(register::isFinishing);
        Activity setPwd = next(register);
        type(setPwd, R.id.member_reg_setpwd_et, "reg-2024x");
        type(setPwd, R.id.member_reg_surepwd_et, "reg-2024x");
        setPwd.findViewById(R.id.member_register_sure_btn).performClick();
        waitFor(setPwd::isFinishing);
        assertEquals("reg-2024x", server.member.members.get(phone).password);
        // Back on the login screen, the new password logs in and the login screen closes.
        passwordLogin(login, phone, "reg-2024x");
        loggedIn(login, phone);
    }

    @Test
    public void forgotPasswordChecksTheIdAndTheNewPasswordLogsIn() throws Exception {
        MemberData.Member m = server.member.member(PHONE, PWD);
        m.name = "张三";
        m.certNo = "11010519491231002X";
        MemLoginActivity login = loginFromUserTab();
        login.findViewById(R.id.member_login_forget).performClick();
        Activity forget = next(login);
        type(forget, R.id.member_forget_phone_et, PHONE);
        waitFor(() -> forget.findViewById(R.id.auth_layout).getVisibility() == View.VISIBLE);
        assertEquals("张三", ((TextView) forget.findViewById(R.id.member_forget_name_tv)).getText().toString());
        type(forget, R.id.member_fotget_idno_et, "11010519491231002x");
        forget.findViewById(R.id.member_forget_send_tv).performClick();
        waitForToast("发送成功,请注意查收");
        type(forget, R.id.member_forget_code_et, server.member.smsCodes.get(PHONE));
        forget.findViewById(R.id.member_forget_btn).performClick();
        waitFor(forget::isFinishing);
        Activity setPwd = next(forget);
        type(setPwd, R.id.member_reg_setpwd_et, "new-pass9");
        type(setPwd, R.id.member_reg_surepwd_et, "new-pass9");
        setPwd.findViewById(R.id.member_register_sure_btn).performClick();
        waitFor(() -> "new-pass9".equals(m.password));
        passwordLogin(login, PHONE, "new-pass9");
        loggedIn(login, PHONE);
    }

    @Test
    public void biometricOpensLogsInAndCloses() throws Exception {
        server.member.member(PHONE, PWD);
        MemLoginActivity login = loginFromUserTab();
        passwordLogin(login, PHONE, PWD);
        loggedIn(login, PHONE);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        BiometricStatueBean[] state = new BiometricStatueBean[1];
        BiometricLoginBean[] user = new BiometricLoginBean[1];
        MemberSdk.LoginBiometricListener listener = new MemberSdk.LoginBiometricListener() {
            public void loginSuccess(BiometricStatueBean s, BiometricLoginBean e) {
                state[0] = s;
                user[0] = e;
            }

            public void loginCancel() {
            }

            public void loginMore(int count) {
            }
        };
        MemberSdk.with(host).init(ClientCode.FUKA_NEW_MALL).toCheckAndLoginForBiometric(null, listener);
        MemBiometricActivity turnOn = next(host);
        turnOn.findViewById(R.id.member_login_btn).performClick();
        sensor.authenticationSucceeds();
        waitFor(() -> state[0] != null);
        assertEquals("1", state[0].biometricFingerStatue);
        assertEquals(1, server.member.biometrics.size());

        MemberSdk.with(host).init(ClientCode.FUKA_NEW_MALL).toCheckAndLoginForBiometric(state[0], listener);
        MemBiometricActivity bioLogin = next(host);
        bioLogin.findViewById(R.id.iv_login_top_logo).performClick();
        sensor.authenticationSucceeds();
        waitFor(() -> user[0] != null);
        assertEquals(PHONE, user[0].mobileNum);

        BaseRspBean[] closed = new BaseRspBean[1];
        MemberSdk.with(host).init(ClientCode.FUKA_NEW_MALL).setBiometricState(false, 1, state[0].identifyCodeForFinger, observer(closed));
        waitFor(() -> closed[0] != null);
        assertEquals("0000000", closed[0].respCode);
        assertTrue(server.member.biometrics.isEmpty());
    }

    /** Logging in again after logging out in settings works (the auth session stays live meanwhile). */
    @Test
    public void logOutFromSettingsClearsTheStoredUserAndLogsInAgain() throws Exception {
        server.member.member(PHONE, PWD);
        MemLoginActivity login = loginFromUserTab();
        passwordLogin(login, PHONE, PWD);
        loggedIn(login, PHONE);
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(com.bradafen.user.R.id.user_setting_outlogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.bradafen.common.R.id.tv_right).performClick();
        assertFalse(UserManager.INSTANCE.isLogin());
        assertEquals("", SpUtils.INSTANCE.getString(UserManager.SP_USER_INFO, "x"));
        MemLoginActivity again = loginFromUserTab();
        passwordLogin(again, PHONE, PWD);
        loggedIn(again, PHONE);
    }

    @Test
    public void phoneAndIdChecks() {
        ToastUtil check = new ToastUtil(RuntimeEnvironment.getApplication());
        assertFalse(check.matchPhone("12800001111"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(check.matchPhoneAndYzm(PHONE, "12a456"));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        IDCard id = new IDCard();
        assertTrue(id.verify("11010519491231002x"));
        assertFalse(id.verify("110105194912310021"));
        assertTrue(id.verify("110105491231002"));
        assertFalse(id.verify("110105491331002"));
        assertFalse(id.verify("11010529991231002X"));
    }

    /** Requests go out encrypted; answers come back encrypted on success, as a plain code and message on failure. */
    @Test
    public void encryptedRequestRoundTrip() throws Exception {
        BaseRspBean[] status = new BaseRspBean[1], code = new BaseRspBean[1];
        BiometricRequest.getInstance().requestBiometricState(RuntimeEnvironment.getApplication(), 1, "none", observer(status));
        BiometricRequest.getInstance().requestBiometricIdentifyCode(RuntimeEnvironment.getApplication(), observer(code));
        waitFor(() -> status[0] != null && code[0] != null);
        assertEquals("0000000", status[0].respCode);
        assertTrue(status[0].getBody().contains("\"status\":\"0\""));
        assertEquals("5001001", code[0].respCode);
        assertEquals("请先登录", code[0].respDesc);
    }

    private static MemberObserver<BaseRspBean> observer(BaseRspBean[] into) {
        return new MemberObserver<BaseRspBean>() {
            public void onError(String respCode, String errorMsg) {
                into[0] = new BaseRspBean();
                into[0].respCode = respCode;
                into[0].respDesc = errorMsg;
            }

            public void onSuccess(BaseRspBean bean) {
                into[0] = bean;
            }
        };
    }
}
