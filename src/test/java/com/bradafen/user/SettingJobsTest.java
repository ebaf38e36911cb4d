package com.bradafen.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.AboutFukaActivity;
import com.bradafen.user.activity.AccountSecurityActivity;
import com.bradafen.user.activity.CompanyInfoActivity;
import com.bradafen.user.activity.CurrencySettingActivity;
import com.bradafen.user.activity.MallCustomerServiceActivity;
import com.bradafen.user.activity.SettingActivity;
import com.bradafen.user.activity.SettingHelpActivity;
import com.bradafen.user.activity.setting.AuthenticationActivity;
import com.bradafen.user.activity.setting.PayPasswordActivity;
import com.bradafen.user.activity.setting.PrivacyAndAgreementActivity;
import com.bradafen.user.activity.setting.PrivacySettingActivity;
import com.bradafen.user.activity.setting.UpdatePayPasswordActivity;
import com.bradafen.user.activity.setting.UserCheckSmsCodeActivity;
import com.bradafen.user.activity.setting.UserFindPayPasswordActivity;
import com.bradafen.user.activity.setting.UserUpdateLoginPasswordActivity;
import com.bradafen.user.activity.setting.UserUpdatePhoneActivity;
import com.bradafen.user.widget.ClearInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and account security, logged in through the login screen on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends MemberScreensTest {
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsEntriesOpenTheirPages() {
        SettingActivity s = open(SettingActivity.class, new Intent());
        int[] rows = {R.id.rlAccountSecurity, R.id.rlPrivacy, R.id.rlUserProtrol, R.id.rlCurrencySetting, R.id.rlHelp, R.id.rlAboutYufu, R.id.rlUserCompanyInfo};
        Class<?>[] pages = {AccountSecurityActivity.class, PrivacySettingActivity.class, PrivacyAndAgreementActivity.class,
                CurrencySettingActivity.class, SettingHelpActivity.class, AboutFukaActivity.class, CompanyInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(s, rows[i]);
            String page = next(s);
            assertEquals(pages[i].getName(), page);
            open(pages[i].asSubclass(Activity.class), new Intent());
        }
        AboutFukaActivity about = open(AboutFukaActivity.class, new Intent());
        assertTrue(((TextView) about.findViewById(R.id.tv_version_name)).getText().toString().startsWith("版本V"));
        MallCustomerServiceActivity service = open(MallCustomerServiceActivity.class, new Intent());
        tap(service, R.id.rl_online_service);
        assertEquals("com.bradafen.common.webview.WebActivity", next(service));
    }

    @Test
    public void loginPasswordChangesOnlyForAMatchingSixToSixteenLetterDigitPasswordThatThenLogsIn() throws Exception {
        UserUpdateLoginPasswordActivity a = open(UserUpdateLoginPasswordActivity.class, new Intent().putExtra("mobile", "13800001234"));
        type(a, R.id.update_login_new_pass_et, "abc12345");
        type(a, R.id.update_login_confim_pass_et, "abc12346");
        tap(a, R.id.update_login_password_btn);
        assertEquals("两次密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.update_login_new_pass_et, "12345678");
        type(a, R.id.update_login_confim_pass_et, "12345678");
        tap(a, R.id.update_login_password_btn);
        assertEquals("请使用6~16位数字+字母组合", ShadowToast.getTextOfLatestToast());
        type(a, R.id.update_login_new_pass_et, "new12345");
        type(a, R.id.update_login_confim_pass_et, "new12345");
        tap(a, R.id.update_login_password_btn);
        waitFor(a::isFinishing);
        UserManager.INSTANCE.loginOut();
        logInMember(server, "new12345");
    }

    /** The mine tab's refresh of the member keeps the whole record: the avatar, and no pay password yet opens "set". */
    @Test
    public void refreshedMemberKeepsItsRecordAndPaySettingOpensSet() throws Exception {
        member.avatar = "https://img.example/a.png";
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) ARouter.getInstance().build("/user/User").navigation()).commitNow();
        waitFor(() -> member.avatar.equals(UserManager.INSTANCE.getSUserInfo().getAvatar()));
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.rlPaySetting);
        assertEquals(UserFindPayPasswordActivity.class.getName(), next(security));
    }

    /** "Find by SMS" on the update screen sends no ID number; the code still goes to the member's mobile. */
    @Test
    public void updateScreensFindBySmsSendsTheCode() throws Exception {
        member.payPassword = "135790";
        UpdatePayPasswordActivity update = open(UpdatePayPasswordActivity.class, new Intent());
        tap(update, R.id.user_update_paypassword_norember);
        UserCheckSmsCodeActivity check = open(UserCheckSmsCodeActivity.class, shadowOf(update).getNextStartedActivity());
        tap(check, R.id.user_check_sms_send_tv);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.card.codes.containsKey(PHONE));
    }

    @Test
    public void findPayPasswordChecksTheSmsCodeThenSetsSixDigits() throws Exception {
        member.name = "张三";
        member.certNo = "11010519491231002X";
        UserCheckSmsCodeActivity check = open(UserCheckSmsCodeActivity.class, new Intent()
                .putExtra("type", UserCheckSmsCodeActivity.TYPE_PAY_PASSWORD).putExtra("idNo", "11010519491231002X"));
        tap(check, R.id.user_check_sms_send_tv);
        waitFor(() -> server.card.codes.containsKey("13800001234"));
        type(check, R.id.user_check_sms_codeview, "000000");
        tap(check, R.id.user_check_sms_code_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.user_check_sms_codeview, server.card.codes.get("13800001234"));
        tap(check, R.id.user_check_sms_code_btn);
        waitFor(check::isFinishing);
        Intent started = shadowOf(check).getNextStartedActivity();
        PayPasswordActivity pay = open(PayPasswordActivity.class, started);
        type(pay, R.id.user_pay_password_codeview, "12a456");
        tap(pay, R.id.user_pay_password_btn);
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.user_pay_password_codeview, "135790");
        tap(pay, R.id.user_pay_password_btn);
        type(pay, R.id.user_pay_password_codeview, "135790");
        tap(pay, R.id.user_pay_password_btn);
        waitFor(() -> "135790".equals(member.payPassword) && pay.isFinishing());
        assertFalse(PayPasswordActivity.Companion.isPayPassword("12345"));
        // Right after, the account security's pay password entry opens the update flow.
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.rlPaySetting);
        assertEquals(UpdatePayPasswordActivity.class.getName(), next(security));
    }

    @Test
    public void phoneChangesToTheNewMobileOnceItsSmsCodeChecks() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.account_update_phone_ll);
        UserUpdatePhoneActivity phone = open(UserUpdatePhoneActivity.class, shadowOf(security).getNextStartedActivity());
        type(phone, R.id.user_update_phone_et, "1390000");
        tap(phone, R.id.user_update_phone_btn);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.user_update_phone_et, "13900009999");
        tap(phone, R.id.user_update_phone_btn);
        assertTrue(phone.isFinishing());
        UserCheckSmsCodeActivity check = open(UserCheckSmsCodeActivity.class, shadowOf(phone).getNextStartedActivity());
        tap(check, R.id.user_check_sms_send_tv);
        waitFor(() -> server.card.codes.containsKey("13900009999"));
        type(check, R.id.user_check_sms_codeview, server.card.codes.get("13900009999"));
        tap(check, R.id.user_check_sms_code_btn);
        waitFor(check::isFinishing);
        assertEquals("13900009999", member.mobile);
        assertEquals("13900009999", UserManager.INSTANCE.getSUserInfo().getMobile());
    }

    @Test
    public void authenticationSendsAValidNameAndIdOnceTheAgreementIsTicked() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.auth_info);
        AuthenticationActivity a = open(AuthenticationActivity.class, shadowOf(security).getNextStartedActivity());
        waitFor(() -> "请先进行实名认证".equals(ShadowToast.getTextOfLatestToast()));
        android.view.View confirm = ((com.bradafen.ui.title.TitleBar) a.findViewById(R.id.titleBar)).getRightView();
        ((ClearInputView) a.findViewById(R.id.user_realname_et)).getEdittext().setText("张三");
        ((ClearInputView) a.findViewById(R.id.user_idno_et)).getEdittext().setText("110105194912310021");
        confirm.performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((ClearInputView) a.findViewById(R.id.user_idno_et)).getEdittext().setText("11010519491231002X");
        confirm.performClick();
        assertEquals("请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        ((com.bradafen.user.widget.AgreementView) a.findViewById(R.id.cslAgreement)).getCbAgree().setChecked(true);
        confirm.performClick();
        waitFor(a::isFinishing);
        assertEquals("张三", member.name);
        assertEquals(1, UserManager.INSTANCE.getSUserInfo().getAuditStatus());
    }

    @Test
    public void registerAgreementOpensItsPage() {
        PrivacyAndAgreementActivity a = open(PrivacyAndAgreementActivity.class, new Intent());
        tap(a, R.id.rl_user_register_agreement);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bradafen.common.webview.WebProtocolActivity", page.getComponent().getClassName());
        assertEquals(com.bratenix.member.utils.Constant.URL.RESISTER_URL, page.getStringExtra("link_url"));
    }

    @Test
    public void privacySettingsCloseFromTheirTitleBar() {
        PrivacySettingActivity a = open(PrivacySettingActivity.class, new Intent());
        ((android.view.ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
