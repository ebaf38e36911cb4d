/*
 * Shows a password-entry dialog built around a PassGuardEdit field. The dialog is 70% of the
 * screen width, and its layout is inflated once in the constructor. Both create methods build the
 * dialog and then set the title and buttons, so initView must already have bound the views. On
 * confirm, the field's output is read either as SM2/SM4 ciphertext or through getOutput0,
 * depending on PaySdkConfig.canSupportSm4. A non-empty result goes to the PasswordOnClickListener,
 * and then the dialog closes. Cancel, forget-password and show each clear the field.
 */
package com.bratenix.paysdk.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;

import java.lang.reflect.Method;

public class PassWordDialog extends AlertDialog {

    private final static String TAG = "PassWordDialog";

    private final Context context;
    private final View view;
    /**
     * Pixel width computed once in the constructor and applied in onCreate; it is 0 when
     * getScreenSize cannot read the display.
     */
    private final int width;
    private TextView title;//标题
    private TextView confirm;//确定
    private TextView cancel;//取消
    private LinearLayout bottomLl;
    private View verticalLine;//竖线
    private View horizontalLine;//横线
    private TextView forget_password_tv;
    private PassGuardEdit passGuardEdit;
    /**
     * Assigned in initView. Its callback calls setPassGuardKeyBoard on passGuardEdit with the same
     * argument 20, whatever type value it receives.
     */
    private PassGuardKeyUtils passGuardEridUtils;

    /**
     * Optional. Every use is null-checked, so without a listener cancel still dismisses and a
     * non-empty confirm still dismisses.
     */
    private PasswordOnClickListener passwordOnClickListener;

    protected PassWordDialog(Context context, boolean flag, boolean canceledOnTouchOutside) {
        super(context, R.style.Core_Dialog_Style);
        this.context = context;
        // Computed before inflation and never updated. For example, a 1080-pixel-wide screen gives
        // (int)(1080 * 0.70) = 756.
        width = (int) (getScreenWidth(this.context) * 0.70);
        setCancelable(flag);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Inflated with a null parent, so the root's layout params are dropped; onCreate supplies
        // width and height instead.
        view = LayoutInflater.from(context).inflate(R.layout.pay_dialog_password, null);
        // Must run here: create calls setDialogButton next, and that method dereferences
        // horizontalLine and verticalLine without null checks.
        initView();

    }

    /**
     * Resource ids of 0 or less are skipped. A title, confirm or cancel string that cannot be found
     * becomes null, and a null text hides its view.
     */
    public static PassWordDialog create(Context context, int titleResId, int confirmButtonResId,
                                        int cancelButtonResId, boolean flag, boolean canceledOnTouchOutside) {
        // The constructor binds the views; then each id above 0 is looked up, and a missing
        // resource leaves its text null.
        PassWordDialog dialog = new PassWordDialog(context, flag, canceledOnTouchOutside);

        //通过resid，设置提示信息，按钮名称
        String title = null;
        String yes = null;
        String no = null;
        if (titleResId > 0) {
            try {
                title = context.getResources().getString(titleResId);
            } catch (Resources.NotFoundException e) {
            }
        }
        if (confirmButtonResId > 0) {
            try {
                yes = context.getResources().getString(confirmButtonResId);
            } catch (Resources.NotFoundException e) {
            }
        }
        if (cancelButtonResId > 0) {
            try {
                no = context.getResources().getString(cancelButtonResId);
            } catch (Resources.NotFoundException e) {
            }
        }

        dialog.setDialogTitle(title);
        dialog.setDialogButton(yes, no);

        return dialog;
    }

    /**
     * Texts are used as given: null or "" hides the title view or the matching button, and both
     * empty hides the button bar.
     */
    public static PassWordDialog create(Context context, String title, String yes,
                                        String no, boolean flag, boolean canceledOnTouchOutside) {
        PassWordDialog dialog = new PassWordDialog(context, flag, canceledOnTouchOutside);

        dialog.setDialogTitle(title);
        dialog.setDialogButton(yes, no);
        return dialog;
    }

    private int getScreenHeight(Context activity) {
        return getScreenSize(activity)[1];
    }

    /**
     * Returns {width, height} in pixels. From API 13 it calls Display.getRealSize by reflection,
     * and below that it uses getMetrics. It returns {0, 0} when the window service is missing or
     * the reflective call throws.
     */
    @SuppressLint("WrongConstant")
    private int[] getScreenSize(Context context) {
        WindowManager wm = null;
        try {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable e) {
        }
        if (wm == null) return new int[]{0, 0};
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT < 13) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
        }
        try {
            Point sizePoint = new Point();
            Method method = display.getClass().getMethod("getRealSize", new Class[]{Point.class});
            method.setAccessible(true);
            method.invoke(display, new Object[]{sizePoint});
            return new int[]{sizePoint.x, sizePoint.y};
        } catch (Throwable t) {
        }
        return new int[]{0, 0};

    }

    private int getScreenWidth(Context activity) {
        return getScreenSize(activity)[0];
    }

    private void initView() {
        //标题
        title = (TextView) view.findViewById(R.id.common_dialog_title_tv);
        //确定按钮
        confirm = (TextView) view.findViewById(R.id.common_dialog_confirm_tv);
        //取消按钮
        cancel = (TextView) view.findViewById(R.id.common_dialog_cancel_tv);
        //包含按钮的线性布局
        bottomLl = (LinearLayout) view.findViewById(R.id.common_dialog_bottom_ll);
        //按钮之间的竖线
        verticalLine = view.findViewById(R.id.common_dialog_vertical_line);
        //按钮之间的横线
        horizontalLine = view.findViewById(R.id.common_dialog_horizontal_line);
        passGuardEdit = (PassGuardEdit)view.findViewById(R.id.password_et_dialog);
        forget_password_tv = (TextView)view.findViewById(R.id.forget_password_tv);
        // The lambda reads the passGuardEridUtils field when it runs rather than capturing a
        // value, so it depends on this assignment having finished by then.
        passGuardEridUtils = new PassGuardKeyUtils(context, 20, type -> passGuardEridUtils.setPassGuardKeyBoard(passGuardEdit, 20));
        // Sets lp.y to an absolute -150 on focus and +150 on blur rather than adding to it, so
        // repeated focus changes do not drift the window. The same branch turns setShowPassword on
        // or off.
        passGuardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                if (hasFocus) {
                    lp.y = -150;
                    window.setAttributes(lp);
                    passGuardEdit.setShowPassword(true);
                }else {
                    lp.y = 150;
                    window.setAttributes(lp);
                    passGuardEdit.setShowPassword(false);
                }
            }
        });
        //忘记密码监听
        forget_password_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passGuardEdit != null){
                    passGuardEdit.clear();
                }
                if (passwordOnClickListener != null){
                    passwordOnClickListener.forgetPassword();
                }
            }
        });
    }

    /**
     * Hands out the same helper instance whose callback re-applies the keyboard to passGuardEdit.
     */
    public PassGuardKeyUtils getPassGuardEridUtils() {
        return passGuardEridUtils;
    }

    /**
     * Runs on first show. Here the inflated view gets the precomputed width and a wrap-content
     * height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (width, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        setContentView(view, params);
    }

    /**
     * Calls getString without a catch, so an unknown id throws Resources.NotFoundException, unlike
     * the resource lookups in create.
     */
    public void setCancel(int id) {
        this.cancel.setText(context.getResources().getString(id));
    }

    /**
     * For which, only BUTTON_NEGATIVE and BUTTON_POSITIVE are handled. Null or "" hides that
     * button. A non-empty text sets the label and installs a click handler, replacing any earlier
     * one.
     */
    protected void setDialogButton(int which, CharSequence text) {
        if (text == null || "".equals(text)) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (this.cancel == null) {
                    return;
                }
                this.cancel.setVisibility(View.GONE);
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                if (this.confirm == null) {
                    return;
                }
                this.confirm.setVisibility(View.GONE);
            }
            return;
        }

        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (this.cancel == null) {
                return;
            }
            this.cancel.setText(text);
            // Notifies cancle before clearing the field, then dismisses.
            this.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passwordOnClickListener != null){
                        passwordOnClickListener.cancle();
                    }
                    if (passGuardEdit != null){
                        passGuardEdit.clear();
                    }
                    dismiss();
                }
            });

        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            if (this.confirm == null) {
                return;
            }
            this.confirm.setText(text);
            this.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // The config flag is read at click time, so a change to PaySdkConfig after
                // construction still takes effect.
                String str = PaySdkConfig.getInstance().canSupportSm4 ? passGuardEdit.getSM2SM4Ciphertext():passGuardEdit.getOutput0();
                // An empty output keeps the dialog open and shows a toast. A non-empty output is
                // passed to the listener and then the dialog is dismissed.
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(context,"请输入密码！", Toast.LENGTH_LONG).show();
                }else {
                    if (passwordOnClickListener != null) {
                        passwordOnClickListener.onClick(str);
                    }
                    dismiss();
                }
                }
            });
        }
    }


    /**
     * 确定和取消按钮的显示和点击事件
     */
    public void setDialogButton(String yes, String no) {
        // If both texts are empty, the divider and the whole button bar are hidden. If both are
        // present, there are two buttons. If exactly one is present, only the matching button is
        // shown: a confirm text on the confirm view, a cancel text on the cancel view.
        if ((yes == null || "".equals(yes)) && (no == null || "".equals(no))) {
            horizontalLine.setVisibility(View.GONE);
            if (bottomLl != null) {
                bottomLl.setVisibility(View.GONE);
            }
        } else {
            if (yes != null && !"".equals(yes) && no != null && !"".equals(no)) {
                setDialogButton(DialogInterface.BUTTON_POSITIVE, yes);
                setDialogButton(DialogInterface.BUTTON_NEGATIVE, no);
            } else {
                // The divider between the two buttons is hidden in both one-button cases.
                verticalLine.setVisibility(View.GONE);
                if (yes != null && !"".equals(yes)) {
                    setDialogButton(DialogInterface.BUTTON_NEGATIVE, null);
                    setDialogButton(DialogInterface.BUTTON_POSITIVE, yes);
                } else {
                    setDialogButton(DialogInterface.BUTTON_POSITIVE, null);
                    setDialogButton(DialogInterface.BUTTON_NEGATIVE, no);
                }

            }
        }
    }


    /**
     * 設置標題
     */
    public void setDialogTitle(CharSequence title) {
        // Null or "" hides the title view. A later non-empty call only sets the text and does not
        // make the view visible again.
        if (title == null || "".equals(title)) {
            if (this.title != null) {
                this.title.setVisibility(View.GONE);
            }
        } else if (this.title != null) {
            this.title.setText(title);
        }
    }

    public void setPasswordOnClickListener(PasswordOnClickListener passwordOnClickListener) {
        this.passwordOnClickListener = passwordOnClickListener;
    }

    /**
     * Clears the field on every show, so reopening the same instance starts with empty input.
     */
    @Override
    public void show() {
        if (passGuardEdit != null){
            passGuardEdit.clear();
        }
        super.show();
    }

    /**
     * onClick receives the field's protected output, not typed characters; cancle is called before
     * the field is cleared; forgetPassword is called after it.
     */
    public interface PasswordOnClickListener {

        void onClick(String password);

        void cancle();
        void forgetPassword();

    }
}
