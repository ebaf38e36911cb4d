/*
 * Shows a modal dialog with an optional title, an optional message and two buttons, inflated from
 * member_common_dialog. The constructor inflates the layout and wires the buttons, so the setters
 * work before show(). onCreate later attaches that view at 75% of the real screen width. The right
 * button (dialogBtn) runs the caller's listener, and the left one (dialogBtnCancel) always
 * dismisses.
 */
package com.bratenix.member.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.member.R;

import java.lang.reflect.Method;

@NBSInstrumented
public class CommonDialog extends AlertDialog {
    private static final String TAG = "ZengsongDialog";
    private final View view;
    private TextView content;
    private TextView title;
    private final int width;
    private final Context context;
    private TextView dialogBtnCancel;
    private TextView dialogBtn;
    /**
     * Attached to dialogBtn only; it may be null, in which case that button gets no handler.
     */
    private final View.OnClickListener onClickListener;
    private LinearLayout mBtnContent;

    public CommonDialog(Context context, boolean cancelable, boolean outsideCanceledOnTouch, View.OnClickListener onClickListener) {
        super(context, R.style.MEMBER_Dialog_Common);
        this.context = context;
        this.onClickListener = onClickListener;
        // For a 1080 px wide screen this gives 810 px; if the screen size can't be read, the width
        // is 0.
        width = (int) (getScreenWidth(context) * 0.75d);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(outsideCanceledOnTouch);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout params are dropped and onCreate
        // supplies the width.
        view = inflater.inflate(R.layout.member_common_dialog, null);
        initView();
    }

    /**
     * Builds a dialog that both Back and an outside touch can cancel, with the given title,
     * message and right-button text.
     */
    public static CommonDialog create(Context context, String title, String content, String cancelButtonString, View.OnClickListener onClickListener) {
        CommonDialog dialog = new CommonDialog(context, true, true, onClickListener);
        dialog.setCommonTitle(title);
        dialog.setDialogMessage(content);
        dialog.setCancel(cancelButtonString);
        return dialog;
    }

    private int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * 获取屏幕的宽高(px)
     */
    private int[] getScreenSize(Context context) {
        WindowManager wm = null;
        try {
            wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        } catch (Throwable e) {
        }
        // A missing WindowManager and a failed reflective call both yield 0 for width and height.
        if (wm == null) {
            return new int[]{
                    0, 0
            };
        }
        Display display = wm.getDefaultDisplay();
        try {
            // getRealSize is called through reflection and fills the Point with the full display
            // size in pixels.
            Method reflectMethod = display.getClass().getMethod("getRealSize", Point.class);
            reflectMethod.setAccessible(true);
            Point point = new Point();
            reflectMethod.invoke(display, point);
            return new int[]{
                    point.x, point.y
            };
        } catch (Throwable e) {
            return new int[]{
                    0, 0
            };
        }
    }

    private int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    private void initView() {
        title = view.findViewById(R.id.member_common_dialog_title);
        mBtnContent = view.findViewById(R.id.ll_btn_content);
        content = view.findViewById(R.id.member_common_dialog_content);
        dialogBtn = view.findViewById(R.id.member_common_dialog_btn);
        dialogBtnCancel = view.findViewById(R.id.member_common_dialog_btn_cancel);
        // The right button defaults to 取 消; setCancel replaces this label.
        dialogBtn.setText("取 消");
        if (onClickListener != null) {
            dialogBtn.setOnClickListener(onClickListener);
        }
        // The left button dismisses regardless of the caller's listener.
        dialogBtnCancel.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    public TextView getContentTextView() {
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is fixed to the value computed in the constructor, height wraps its content, and
        // the weight is 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                WindowManager.LayoutParams.WRAP_CONTENT, 0f);
        setContentView(view, layoutParams);
    }

    public void setCancel(String cancel) {
        dialogBtn.setText(cancel);
    }

    public void setCommonTitle(CharSequence title) {

        // A missing title hides the title view and gives the button container the dp_20 padding on
        // all sides. A present title drops the top padding to 0.
        int margin_dp_20 = content.getResources().getDimensionPixelSize(R.dimen.dp_20);
        if (title == null || "".equals(title)) {
            if (this.title != null) {
                this.title.setVisibility(View.GONE);
            }
            mBtnContent.setPadding(margin_dp_20,
                    margin_dp_20, margin_dp_20, margin_dp_20);
        } else {
            if (this.title != null) {
                this.title.setText(title);
            }
            mBtnContent.setPadding(margin_dp_20,
                    0, margin_dp_20, margin_dp_20);
        }
    }

    public void setDialogMessage(CharSequence content) {
        // A null or empty message hides the message view instead of showing blank text.
        if (content == null || "".equals(content)) {
            if (this.content != null) {
                this.content.setVisibility(View.GONE);
            }
        } else {
            if (this.content != null) {
                this.content.setText(content);
            }
        }
    }

    public void setLeftBtnVisible(boolean flag) {
        if (flag) {
            dialogBtnCancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the left button but keeps its space, so the right button does not
            // shift.
            dialogBtnCancel.setVisibility(View.INVISIBLE);
        }
    }

}
