/*
 * Binds the views of the bill item layout to typed fields, so callers reach them without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind resolves
 * fifteen child views by id, stops at the first one that is absent, and otherwise passes them all
 * to the private constructor. The root is itself the ShapeConstraintLayout exposed as cslParent,
 * so getRoot() and cslParent return the same object. Every field is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bradafen.blockchain.R;

public final class BlockItemLayoutBlockChainBillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the ShapeConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ShapeConstraintLayout cslParent;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderAddress;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSerialValue;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransactionValue;

  /**
   * Only bind calls this, after it has checked that each argument is non-null. It stores the
   * references without touching the views.
   */
  private BlockItemLayoutBlockChainBillBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cslParent, @NonNull Guideline guidelineVertical,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvMoneyTitle,
      @NonNull TextView tvMoneyValue, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvSender,
      @NonNull TextView tvSenderAddress, @NonNull TextView tvSerial,
      @NonNull TextView tvSerialValue, @NonNull TextView tvServiceFee, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTransaction,
      @NonNull TextView tvTransactionValue) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.guidelineVertical = guidelineVertical;
    this.ivCover = ivCover;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMoneyValue = tvMoneyValue;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvSender = tvSender;
    this.tvSenderAddress = tvSenderAddress;
    this.tvSerial = tvSerial;
    this.tvSerialValue = tvSerialValue;
    this.tvServiceFee = tvServiceFee;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTransaction = tvTransaction;
    this.tvTransactionValue = tvTransactionValue;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static BlockItemLayoutBlockChainBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemLayoutBlockChainBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent for the
    // root's layout attributes while still returning the root itself. With true the inflater would
    // return the parent, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.block_item_layout_block_chain_bill, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, and attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout, such as a view recycled by a list. The
   * root must be a ShapeConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static BlockItemLayoutBlockChainBillBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    int id;
    // Ids are checked in the order below, and id holds the last one tried, so the exception names
    // the first absent view. For example, if both tv_sender and tv_time were missing, the message
    // would name tv_sender.
    missingId: {
      // The root needs no lookup and no id check, because it is used as cslParent directly.
      ShapeConstraintLayout cslParent = (ShapeConstraintLayout) rootView;

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_address;
      TextView tvSenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_serial_value;
      TextView tvSerialValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialValue == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_transaction_value;
      TextView tvTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again to fit the
      // constructor's typed first parameter.
      return new BlockItemLayoutBlockChainBillBinding((ShapeConstraintLayout) rootView, cslParent,
          guidelineVertical, ivCover, tvMoneyTitle, tvMoneyValue, tvReceiver, tvReceiverAddress,
          tvSender, tvSenderAddress, tvSerial, tvSerialValue, tvServiceFee, tvTime, tvTimeValue,
          tvTransaction, tvTransactionValue);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, for example
    // one ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
