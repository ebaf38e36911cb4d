/*
 * Binds the payment_select_paytype layout to typed view references. inflate turns the layout into
 * a view tree, and bind then looks up 25 child views by id and passes them with the RelativeLayout
 * root to the private constructor, so every instance is created by bind. Callers either use
 * inflate or call bind on a tree inflated elsewhere, then read the public final fields and
 * getRoot. bind fails fast on the first absent id, so a binding it returns holds no null field.
 */
package com.bradafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.payment.R;
import com.bradafen.payment.view.PayCheckBox;
import com.bradafen.ui.title.TitleBar;

public final class PaymentSelectPaytypeBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout because bind casts the root to that class; callers
     * reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field's type must match the class of the view with that id in the layout, because bind
     * assigns each lookup result straight to this type.
     */
    @NonNull
    public final PayCheckBox cbFukayuan;

    @NonNull
    public final PayCheckBox cbSingleCard;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBindSingCard;

    @NonNull
    public final ImageView ivPayFukayuanIcon;

    @NonNull
    public final LinearLayout llAddSingleCard;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Typed ShapeLinearLayout, unlike the plain LinearLayout fields for ll_add_single_card,
     * ll_bottom, ll_fukayuan_pay and ll_single_pay. If the view with this id is any other class,
     * bind throws ClassCastException at that assignment instead of the missing-view error.
     */
    @NonNull
    public final ShapeLinearLayout llChoiceSingleCard;

    @NonNull
    public final LinearLayout llFukayuanPay;

    @NonNull
    public final LinearLayout llSinglePay;

    @NonNull
    public final TextView paymentPayBtn;

    @NonNull
    public final RecyclerView rvPayChannelList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvChoiceSingleCardBalance;

    @NonNull
    public final TextView tvChoiceSingleCardNum;

    @NonNull
    public final TextView tvFukayuanMoney;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final TextView tvPayFukayuanMoney;

    @NonNull
    public final TextView tvPayFukayuanRecharge;

    @NonNull
    public final TextView tvPayFukayuanTitle;

    @NonNull
    public final TextView tvServiceAmount;

    @NonNull
    public final TextView tvSingCardPayTip;

    @NonNull
    public final TextView tvSingCardServiceAmount;

    @NonNull
    public final TextView tvSingleCardNum;

    /**
     * Held as a plain View, so callers need a cast to use anything beyond View methods.
     */
    @NonNull
    public final View viewLoginStatusBar;

    private PaymentSelectPaytypeBinding(@NonNull RelativeLayout rootView, @NonNull PayCheckBox cbFukayuan,
            @NonNull PayCheckBox cbSingleCard, @NonNull ImageView imageView, @NonNull ImageView ivBindSingCard,
            @NonNull ImageView ivPayFukayuanIcon, @NonNull LinearLayout llAddSingleCard,
            @NonNull LinearLayout llBottom, @NonNull ShapeLinearLayout llChoiceSingleCard,
            @NonNull LinearLayout llFukayuanPay, @NonNull LinearLayout llSinglePay,
            @NonNull TextView paymentPayBtn, @NonNull RecyclerView rvPayChannelList,
            @NonNull TitleBar titleBar, @NonNull TextView tvChoiceSingleCardBalance,
            @NonNull TextView tvChoiceSingleCardNum, @NonNull TextView tvFukayuanMoney,
            @NonNull TextView tvPayAmount, @NonNull TextView tvPayFukayuanMoney,
            @NonNull TextView tvPayFukayuanRecharge, @NonNull TextView tvPayFukayuanTitle,
            @NonNull TextView tvServiceAmount, @NonNull TextView tvSingCardPayTip,
            @NonNull TextView tvSingCardServiceAmount, @NonNull TextView tvSingleCardNum,
            @NonNull View viewLoginStatusBar) {
        this.rootView = rootView;
        this.cbFukayuan = cbFukayuan;
        this.cbSingleCard = cbSingleCard;
        this.imageView = imageView;
        this.ivBindSingCard = ivBindSingCard;
        this.ivPayFukayuanIcon = ivPayFukayuanIcon;
        this.llAddSingleCard = llAddSingleCard;
        this.llBottom = llBottom;
        this.llChoiceSingleCard = llChoiceSingleCard;
        this.llFukayuanPay = llFukayuanPay;
        this.llSinglePay = llSinglePay;
        this.paymentPayBtn = paymentPayBtn;
        this.rvPayChannelList = rvPayChannelList;
        this.titleBar = titleBar;
        this.tvChoiceSingleCardBalance = tvChoiceSingleCardBalance;
        this.tvChoiceSingleCardNum = tvChoiceSingleCardNum;
        this.tvFukayuanMoney = tvFukayuanMoney;
        this.tvPayAmount = tvPayAmount;
        this.tvPayFukayuanMoney = tvPayFukayuanMoney;
        this.tvPayFukayuanRecharge = tvPayFukayuanRecharge;
        this.tvPayFukayuanTitle = tvPayFukayuanTitle;
        this.tvServiceAmount = tvServiceAmount;
        this.tvSingCardPayTip = tvSingCardPayTip;
        this.tvSingCardServiceAmount = tvSingCardServiceAmount;
        this.tvSingleCardNum = tvSingleCardNum;
        this.viewLoginStatusBar = viewLoginStatusBar;
    }

    /**
     * Returns the same view that was passed to bind, which is the top of the bound tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
     * anywhere; the caller must add it to a container itself.
     */
    @NonNull
    public static PaymentSelectPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static PaymentSelectPaytypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because passing true would make
        // LayoutInflater return parent instead of the new root, and bind needs the root. parent
        // still supplies the LayoutParams. For example, inflate(inflater, container, true)
        // inflates the layout, adds root to container, then binds root.
        View root = inflater.inflate(R.layout.payment_select_paytype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id is reported here, after root has already been added to parent when
        // attachToParent is true.
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids, not only one built by inflate. rootView itself
     * must be a RelativeLayout, or the cast at the constructor call throws ClassCastException.
     */
    @NonNull
    public static PaymentSelectPaytypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so when a lookup returns null and the break leaves
        // the block, id still holds the id that failed, for the message below. Checks run in the
        // order listed: if both cb_fukayuan and titleBar are absent, the error names cb_fukayuan.
        missingId: {
            id = R.id.cb_fukayuan;
            // findChildViewById searches the descendants of rootView. If the view found is of
            // another class, the cast in this assignment throws ClassCastException instead of
            // reporting the view as missing.
            PayCheckBox cbFukayuan = ViewBindings.findChildViewById(rootView, id);
            if (cbFukayuan == null) {
                break missingId;
            }

            id = R.id.cb_single_card;
            PayCheckBox cbSingleCard = ViewBindings.findChildViewById(rootView, id);
            if (cbSingleCard == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_bind_sing_card;
            ImageView ivBindSingCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBindSingCard == null) {
                break missingId;
            }

            id = R.id.iv_pay_fukayuan_icon;
            ImageView ivPayFukayuanIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPayFukayuanIcon == null) {
                break missingId;
            }

            id = R.id.ll_add_single_card;
            LinearLayout llAddSingleCard = ViewBindings.findChildViewById(rootView, id);
            if (llAddSingleCard == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_choice_single_card;
            ShapeLinearLayout llChoiceSingleCard = ViewBindings.findChildViewById(rootView, id);
            if (llChoiceSingleCard == null) {
                break missingId;
            }

            id = R.id.ll_fukayuan_pay;
            LinearLayout llFukayuanPay = ViewBindings.findChildViewById(rootView, id);
            if (llFukayuanPay == null) {
                break missingId;
            }

            id = R.id.ll_single_pay;
            LinearLayout llSinglePay = ViewBindings.findChildViewById(rootView, id);
            if (llSinglePay == null) {
                break missingId;
            }

            id = R.id.payment_pay_btn;
            TextView paymentPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (paymentPayBtn == null) {
                break missingId;
            }

            id = R.id.rv_pay_channel_list;
            RecyclerView rvPayChannelList = ViewBindings.findChildViewById(rootView, id);
            if (rvPayChannelList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_choice_single_card_balance;
            TextView tvChoiceSingleCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceSingleCardBalance == null) {
                break missingId;
            }

            id = R.id.tv_choice_single_card_num;
            TextView tvChoiceSingleCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceSingleCardNum == null) {
                break missingId;
            }

            id = R.id.tv_fukayuan_money;
            TextView tvFukayuanMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvFukayuanMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_fukayuan_money;
            TextView tvPayFukayuanMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFukayuanMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_fukayuan_recharge;
            TextView tvPayFukayuanRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFukayuanRecharge == null) {
                break missingId;
            }

            id = R.id.tv_pay_fukayuan_title;
            TextView tvPayFukayuanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFukayuanTitle == null) {
                break missingId;
            }

            id = R.id.tv_service_amount;
            TextView tvServiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAmount == null) {
                break missingId;
            }

            id = R.id.tv_sing_card_pay_tip;
            TextView tvSingCardPayTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSingCardPayTip == null) {
                break missingId;
            }

            id = R.id.tv_sing_card_service_amount;
            TextView tvSingCardServiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSingCardServiceAmount == null) {
                break missingId;
            }

            id = R.id.tv_single_card_num;
            TextView tvSingleCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleCardNum == null) {
                break missingId;
            }

            // This is the last lookup; the binding is built only if this one and every lookup
            // before it succeed.
            id = R.id.viewLoginStatusBar;
            View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginStatusBar == null) {
                break missingId;
            }

            // Reached only when all 25 lookups are non-null. rootView is cast here, after the
            // lookups, so a root of the wrong class is caught only once every child id has been
            // found.
            return new PaymentSelectPaytypeBinding((RelativeLayout) rootView, cbFukayuan,
                    cbSingleCard, imageView, ivBindSingCard, ivPayFukayuanIcon, llAddSingleCard,
                    llBottom, llChoiceSingleCard, llFukayuanPay, llSinglePay, paymentPayBtn,
                    rvPayChannelList, titleBar, tvChoiceSingleCardBalance, tvChoiceSingleCardNum,
                    tvFukayuanMoney, tvPayAmount, tvPayFukayuanMoney, tvPayFukayuanRecharge,
                    tvPayFukayuanTitle, tvServiceAmount, tvSingCardPayTip, tvSingCardServiceAmount,
                    tvSingleCardNum, viewLoginStatusBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message names the view, for example ending in id/tv_pay_amount when that
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers get no compile-time signal. inflate passes
        // it straight through to its own caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
