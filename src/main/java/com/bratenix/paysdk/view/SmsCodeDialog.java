/*
 * Shows a dialog for entering an SMS verification code, 75% of the screen width. It holds a code
 * field, a CodeCountTextView send button and a hint with the remaining attempts. Both create
 * methods build the dialog and then set the title and buttons, which relies on initView having
 * bound the views in the constructor. The send button calls SmsOnClickListener.sendSmsCode.
 * Confirm validates the trimmed code and passes a six-character code to onClick without
 * dismissing, so the caller decides when to close. Cancel notifies the listener and dismisses, and
 * setInputCount keeps the stored count and the hint text in step.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.paysdk.R;

import java.lang.reflect.Method;

public class SmsCodeDialog extends AlertDialog {

    private final static String TAG = "SmsDialog";

    private final Context context;
    private final View view;
    private final int width;
    private TextView title;//标题
    private TextView confirm;//确定
    private TextView cancel;//取消
    private LinearLayout bottomLl;
    private View verticalLine;//竖线
    private View horizontalLine;//横线
    private EditText pay_sms_et;//短验验证码输入
    private CodeCountTextView pay_sms_send;//发送验证码按钮
    private TextView pay_sms_hint;

    /**
     * Starts at 5 and is only changed through setInputCount; this class never lowers it itself.
     */
    private int inputCount = 5;
    private SmsOnClickListener smsOnClickListener;
    /**
     * Created from the context alone in the constructor and returned by getPassGuardEridUtils.
     */
    private final PassGuardKeyUtils passGuardEridUtils;

    protected SmsCodeDialog(Context context, boolean flag, boolean canceledOnTouchOutside) {
        super(context,R.style.Core_Dialog_Style);
        this.context = context;
        passGuardEridUtils = new PassGuardKeyUtils(context);
        // For example, a 1080-pixel-wide screen gives 1080 * 0.75 = 810; a failed size lookup
        // gives 0.
        width = (int) (getScreenWidth(this.context) * 0.75);
        setCancelable(flag);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Inflated with a null parent, so the root's layout params are dropped; onCreate sets the
        // width and height.
        view = LayoutInflater.from(context).inflate(R.layout.pay_sms_dialog, null);
        // Must run before create calls setDialogButton, which uses horizontalLine and verticalLine
        // without null checks.
        initView();

    }

    /**
     * Ids of 0 or less are skipped. A missing title, confirm or cancel string becomes null.
     */
    public static SmsCodeDialog create(Context context, int titleResId, int confirmButtonResId,
                                       int cancelButtonResId, boolean flag, boolean canceledOnTouchOutside) {
        // Each id above 0 is looked up. A missing resource leaves its text null, which hides the
        // title or the matching button.
        SmsCodeDialog dialog = new SmsCodeDialog(context, flag, canceledOnTouchOutside);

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
     * Texts are used as given: null or "" hides the matching view, and both button texts empty
     * hides the button bar.
     */
    public static SmsCodeDialog create(Context context, String title, String yes,
                                       String no, boolean flag, boolean canceledOnTouchOutside) {
        SmsCodeDialog dialog = new SmsCodeDialog(context, flag, canceledOnTouchOutside);

        dialog.setDialogTitle(title);
        dialog.setDialogButton(yes, no);
        return dialog;
    }

    private int getScreenHeight(Context activity) {
        return getScreenSize(activity)[1];
    }

    /**
     * Returns {width, height} in pixels, using getRealSize by reflection from API 13 and
     * getMetrics below that. It returns {0, 0} when the window service is missing or the call
     * throws.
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
        title = (TextView) view.findViewById(R.id.pay_sms_title);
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

        pay_sms_et = (EditText) view.findViewById(R.id.pay_sms_et);
        pay_sms_send = (CodeCountTextView) view.findViewById(R.id.pay_sms_send);
        pay_sms_hint = (TextView) view.findViewById(R.id.pay_sms_hint);

        pay_sms_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the raw length is exactly 6; for example, 5 or 7
                // characters disable it. Spaces count here, so the click handler trims and checks
                // the length again.
                confirm.setEnabled(pay_sms_et.length() == 6);
            }
        });

        // Registers an empty callback, so nothing extra happens in this class when the countdown
        // reports.
        pay_sms_send.setCountDownCall(() -> {});
        pay_sms_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes "". smsOnClickListener is dereferenced directly, so
                // setSmsOnClickListener must be called before the send button can be tapped.
                smsOnClickListener.sendSmsCode("");
            }
        });

        // Runs after field initialisation, so the first hint always shows the default of 5.
        pay_sms_hint.setText("剩余"+ inputCount +"次输入机会");
    }

    public PassGuardKeyUtils getPassGuardEridUtils() {
        return passGuardEridUtils;
    }

    /**
     * Returns the view bound in initView unless setPay_sms_send has replaced the field.
     */
    public CodeCountTextView getPay_sms_send() {
        return pay_sms_send;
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
     * Calls getString without a catch, so an unknown id throws Resources.NotFoundException.
     */
    public void setCancel(int id) {
        this.cancel.setText(context.getResources().getString(id));
    }

    /**
     * For which, only BUTTON_NEGATIVE and BUTTON_POSITIVE are handled. Null or "" hides that
     * button, and a non-empty text sets the label and replaces its click handler.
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
            // Notifies cancle and dismisses; the typed code stays in the field.
            this.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (smsOnClickListener != null){
                        smsOnClickListener.cancle();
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
                    // Trimmed, so leading and trailing spaces do not count toward the six
                    // characters.
                    String code = pay_sms_et.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(context, "请输入验证码！", Toast.LENGTH_LONG).show();
                    }else if (code.length() == 6){
                        if (smsOnClickListener != null) {
                            smsOnClickListener.onClick(code);
                        }
                        return;
                    }else {
                        Toast.makeText(context, "请输入6位验证码！", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }


    /**
     * 确定和取消按钮的显示和点击事件
     */
    public void setDialogButton(String yes, String no) {
        // If exactly one text is given, only the matching button shows: a confirm text on the
        // confirm view, which validates and submits the code, a cancel text on the cancel view.
        if ((yes == null || "".equals(yes)) && (no == null || "".equals(no))) {
            // With neither text present, both the horizontal line and the button bar are hidden.
            horizontalLine.setVisibility(View.GONE);
            if (bottomLl != null) {
                bottomLl.setVisibility(View.GONE);
            }
        } else {
            if (yes != null && !"".equals(yes) && no != null && !"".equals(no)) {
                setDialogButton(DialogInterface.BUTTON_POSITIVE, yes);
                setDialogButton(DialogInterface.BUTTON_NEGATIVE, no);
            } else {
                // The divider between the buttons is hidden whenever only one of them is shown.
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
        // Null or "" hides the title view. A later non-empty call only sets the text and leaves
        // the view hidden.
        if (title == null || "".equals(title)) {
            if (this.title != null) {
                this.title.setVisibility(View.GONE);
            }
        } else if (this.title != null) {
            this.title.setText(title);
        }
    }

    public void setSmsOnClickListener(SmsOnClickListener smsOnClickListener) {
        this.smsOnClickListener = smsOnClickListener;
    }

    /**
     * Replaces only the field. The click listener and countdown callback attached in initView stay
     * on the original view.
     */
    public void setPay_sms_send(CodeCountTextView pay_sms_send) {
        this.pay_sms_send = pay_sms_send;
    }

    /**
     * onClick receives the trimmed six-character code; sendSmsCode is only called here with "";
     * cancle runs before dismiss.
     */
    public interface SmsOnClickListener {

        void onClick(String str);

        void cancle();
        void sendSmsCode(String data);

    }

    /**
     * Only shows the dialog; nothing is cleared, so a reopened instance keeps its typed code.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Updates the hint straight away, for example setInputCount(3) puts 3 in the text. There is no
     * range check, so 0 or a negative value is shown as given.
     */
    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
        pay_sms_hint.setText("剩余"+ inputCount +"次输入机会");
    }
}
