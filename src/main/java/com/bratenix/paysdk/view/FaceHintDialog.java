/*
 * Consent dialog shown before face authentication, with a title, an agreement checkbox, a link to
 * the authorization agreement and up to two buttons. A create factory makes the instance; its
 * constructor sizes it to three quarters of the screen width and inflates and binds the layout.
 * The factory then fills in the title and buttons, and onCreate attaches the inflated view at that
 * width. Confirm acts only once the checkbox is ticked, then calls the listener from
 * setOnClickListener and dismisses, while cancel only dismisses. An empty label hides its button,
 * and when both labels are empty the whole button row is hidden.
 */
package com.bratenix.paysdk.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.act.PayProtocolActivity;

import java.lang.reflect.Method;

public class FaceHintDialog extends AlertDialog {

    private final View view;
    private final Context context;
    /**
     * Dialog width in pixels, fixed at construction at 75% of the screen width: 1080 px gives 810,
     * and an unreadable screen size gives 0.
     */
    private final int width;
    private TextView confirm, cancel, title;
    private LinearLayout bottomLl;
    private View verticalLine;
    private View horizontalLine;
    /**
     * Called by the confirm button once the checkbox check passes; it is read at click time, so it
     * may be set after create.
     */
    View.OnClickListener onClickListener;
    private int inputCount = 5;
    private static final String TAG = "FaceHintDialog";
    private CheckBox checkBox;
    private TextView faceGrantTv;

    protected FaceHintDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context, R.style.Core_Dialog_Style);
        this.context = context;
        this.width = (int) (getScreenWidth(context) * 0.75);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Inflated here rather than in onCreate, so create can set the title and button text on
        // the views before the dialog is shown.
        view = LayoutInflater.from(context).inflate(R.layout.pay_face_hint_dialog, null);
        initView();
    }

    public static FaceHintDialog create(Context context, int title, int confirm, int cancel, boolean cancelable, boolean cancelOnTouchOutside) {

        // Ids of 0 or below count as absent, and a missing resource is caught; either way the
        // string stays null, which hides that title or button.
        FaceHintDialog instances = new FaceHintDialog(context, cancelable,cancelOnTouchOutside);
        String titleString = null;
        String confirmString = null;
        String cancelString = null;

        try {
            if (title > 0) {
                titleString = context.getResources().getString(title);
            }

        } catch (Resources.NotFoundException exception) {
            new StringBuilder().append("Resource not found. resId=").append(title);
        }

        instances.setDialogTitle(titleString);
        try {
            if (confirm > 0) {
                confirmString = context.getResources().getString(confirm);
            }
        } catch (Resources.NotFoundException exception) {
        }
        try {
            if (cancel > 0) {
                cancelString = context.getResources().getString(cancel);
            }
        } catch (Resources.NotFoundException exception) {
        }
        instances.setDialogButton(confirmString, cancelString);

        return instances;
    }

    public static FaceHintDialog create(Context context, String title, String confirm, String cancel, boolean cancelable,boolean cancelOnTouchOutside) {

        // String form of create: a null or empty title or label hides that part, just as in the
        // id-based factory.
        FaceHintDialog instances = new FaceHintDialog(context, cancelable,cancelOnTouchOutside);
        instances.setDialogTitle(title);
        instances.setDialogButton(confirm, cancel);
        return instances;
    }

    private int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    @SuppressLint("WrongConstant")
    private int[] getScreenSize(Context context) {

        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable ignored) {
        }
        // Without a window service the size is {0, 0}, which makes the dialog width 0.
        if (windowManager == null) {
            return new int[]{0, 0};
        }
        Display display = windowManager.getDefaultDisplay();
        // Below API 13 the size comes from DisplayMetrics; newer versions ask the display for its
        // real size.
        if (Build.VERSION.SDK_INT < 13) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        try {
            // getRealSize is reached by reflection, and any failure, whether the method is missing
            // or throws, returns {0, 0} instead of propagating.
            Method method = display.getClass().getMethod("getRealSize", new Class[]{Point.class});
            method.setAccessible(true);
            Point point = new Point();
            method.invoke(display, new Object[]{point});
            return new int[]{point.x, point.y};
        } catch (Throwable throwable) {
            return new int[]{0, 0};
        }
    }

    private int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    private void initView() {
        title = view.findViewById(R.id.face_title);
        confirm = view.findViewById(R.id.common_dialog_confirm_tv);
        cancel = view.findViewById(R.id.common_dialog_cancel_tv);
        bottomLl = view.findViewById(R.id.common_dialog_bottom_ll);
        verticalLine = view.findViewById(R.id.common_dialog_vertical_line);
        horizontalLine = view.findViewById(R.id.common_dialog_horizontal_line);
        checkBox = view.findViewById(R.id.face_check);
        faceGrantTv = view.findViewById(R.id.tv_face_grant_protocol);
        // The agreement link opens the protocol screen with the page address and a title as
        // extras; it does not tick the checkbox.
        faceGrantTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PayProtocolActivity.class);
            intent.putExtra("url", "https://wallet.example/wap/pages/agreement/faceGrantProtrol.html");
            intent.putExtra("title", "用户授权协议");
            getContext().startActivity(intent);
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view goes in with the width fixed at construction and a height that wraps its
        // content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        setContentView(view, layoutParams);
    }

    public void setCancel(int resId) {
        // Replaces only the text, keeping the click handler from setDialogButton; an unknown id
        // throws Resources.NotFoundException.
        cancel.setText(context.getResources().getString(resId));
    }

    protected void setDialogButton(int whichButton, CharSequence text) {
        // Null or empty text hides the given button instead of labelling it, and a button view
        // that was not found just returns.
        if (text == null || "".equals(text)) {
            if (whichButton == Dialog.BUTTON_NEGATIVE) {

                if (cancel == null) {
                    return;
                }
                cancel.setVisibility(View.GONE);
            } else if (whichButton == Dialog.BUTTON_POSITIVE) {
                if (confirm == null) {
                    return;
                }

                confirm.setVisibility(View.GONE);
            } else {
                new StringBuilder().append("Button can not be found. whichButton=").append(whichButton);
            }
        } else if (whichButton == Dialog.BUTTON_NEGATIVE) {
            if (cancel == null) {
                return;
            }

            // Cancel only dismisses and never calls onClickListener.
            cancel.setText(text);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click body sits between onClickEventEnter and onClickEventExit. Keep new code
                    // inside that pair.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else if (whichButton == Dialog.BUTTON_POSITIVE) {
            if (confirm == null) {
                return;
            }
            confirm.setText(text);
            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // With the checkbox unticked the click only shows a hint: the listener is not
                    // called and the dialog stays open.
                    if (!checkBox.isChecked()) {
                        Toast.makeText(getContext(), "请阅读并同意《用户授权协议》", Toast.LENGTH_SHORT).show();
                    } else {
                        // The listener runs before dismiss, while the dialog is still showing.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                        dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            new StringBuilder().append("Button can not be found. whichButton=").append(whichButton);

        }
    }


    public void setDialogButton(String confirmString, String cancelString) {
        // With both labels empty, the horizontal divider and the whole button row are hidden, so
        // only back or an outside touch can close the dialog, and only if the cancelable flags
        // allow it.
        if ((confirmString == null || "".equals(confirmString)) && (cancelString == null || "".equals(cancelString))) {
            horizontalLine.setVisibility(View.GONE);
            if (bottomLl != null) {
                bottomLl.setVisibility(View.GONE);
            }

        } else if (confirmString == null || "".equals(confirmString) || (cancelString == null || "".equals(cancelString))) {
            // With one label, the vertical line and the other button are hidden: a confirm label
            // goes on the confirm button, a lone cancel label on the cancel button.
            verticalLine.setVisibility(View.GONE);
            if (confirmString == null || "".equals(confirmString)) {
                setDialogButton(Dialog.BUTTON_POSITIVE, null);
                setDialogButton(Dialog.BUTTON_NEGATIVE, cancelString);

            } else {
                setDialogButton(Dialog.BUTTON_NEGATIVE, null);
                setDialogButton(Dialog.BUTTON_POSITIVE, confirmString);
            }
        } else {
            // With both labels present, each button gets its text and handler, and both dividers
            // stay visible.
            setDialogButton(Dialog.BUTTON_POSITIVE, confirmString);
            setDialogButton(Dialog.BUTTON_NEGATIVE, cancelString);
        }
    }


    public void setDialogTitle(CharSequence title) {
        // A null or empty title hides the title view instead of leaving a blank line.
        if (title == null || "".equals(title)) {
            if (this.title != null) {
                this.title.setVisibility(View.GONE);
            }
        } else if (this.title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
