/*
 * The SDK's entry point. with(activity) wraps the activity in a weak reference, and
 * init(clientCode) returns a MemberCreator that uses it. The nested interfaces are the callbacks
 * the creator stores in the shared config. Once the activity is collected, getActivity returns
 * null and the creator's screen-opening methods return without starting anything.
 */
package com.bratenix.member;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bratenix.member.entity.BiometricLoginBean;
import com.bratenix.member.entity.BiometricStatueBean;
import com.bratenix.member.utils.ClientCode;

import java.lang.ref.WeakReference;

/**
 * 用户中心接入
 */
public class MemberSdk {

    /**
     * Weak so that holding an SDK object does not keep a finished activity in memory.
     */
    private final WeakReference<Activity> mContext;

    /**
     * 回调接口
     */
    public interface LoginListener {

        /**
         * 登录成功
         *
         * @param mobile 手机号
         */
        void loginSuccess(String mobile);

        /**
         * 取消登录
         */
        void loginCancel();
    }

    /**
     * Both loginSuccess arguments may be null.
     */
    public interface LoginBiometricListener {

        /**
         * 登录成功
         *
         * @param biometricStatueBean 验证状态
         * @param entity              登录成功后信息
         */
        void loginSuccess(@Nullable BiometricStatueBean biometricStatueBean, @Nullable BiometricLoginBean entity);

        /**
         * 取消登录
         */
        void loginCancel();

        /**
         * 更多登录方式
         */
        void loginMore(int count);
    }

    public interface ChangePasswordListener {
        /**
         * 修改成功
         */
        void changeSuccess();
    }

    public interface FinishLoginListener {
        /**
         * 完成登录
         */
        void finishLogin();
    }

    public interface BiometricDialogShowListener {
        /**
         * 显示弹框
         *
         * @param type             弹框类型
         * @param title            弹框标题
         * @param permissionsDesc  权限描述
         */
        void showDialog(int type, @Nullable String title, @Nullable String permissionsDesc);
    }

    /**
     * Private, so instances come only from with.
     */
    private MemberSdk(Activity activity) {
        this.mContext = new WeakReference<>(activity);
    }

    public static MemberSdk with(Activity activity) {
        return new MemberSdk(activity);
    }

    /**
     * Package-private, so only classes in this package, such as MemberCreator, can read the
     * activity.
     */
    @Nullable
    Activity getActivity() {
        return this.mContext.get();
    }

    /**
     * Each call builds a new creator, and that resets the shared MemberConfig.
     */
    public MemberCreator init(ClientCode clientCode) {
        return new MemberCreator(this, clientCode);
    }

}
