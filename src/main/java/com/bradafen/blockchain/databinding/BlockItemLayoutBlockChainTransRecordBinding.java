/*
 * Binds the transaction record item layout's views to typed fields. bind looks up eleven views
 * under a LinearLayout root in declared order and throws NullPointerException naming the first
 * missing id. Otherwise it builds the binding through the private constructor. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then defer to bind, so every
 * path checks the same ids. A ViewStub is among the required views, so bind must see it while it
 * is still in the tree.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bradafen.blockchain.R;

public final class BlockItemLayoutBlockChainTransRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() hands callers the concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cslParent;

  /**
   * Must be present like the text views, even though it draws nothing; a layout without it fails
   * bind.
   */
  @NonNull
  public final Guideline guidelineVertical;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final ViewStub vsMineCoin;

  /**
   * Argument order matches field order. Adding a view means adding it to the fields, this list,
   * the assignments, a lookup in bind and the final constructor call.
   */
  private BlockItemLayoutBlockChainTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout cslParent, @NonNull Guideline guidelineVertical,
      @NonNull TextView tvMoneyTitle, @NonNull TextView tvMoneyValue, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvSender,
      @NonNull TextView tvSenderAddress, @NonNull TextView tvTime, @NonNull TextView tvTimeValue,
      @NonNull ViewStub vsMineCoin) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.guidelineVertical = guidelineVertical;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMoneyValue = tvMoneyValue;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvSender = tvSender;
    this.tvSenderAddress = tvSenderAddress;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.vsMineCoin = vsMineCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no layout params from a parent.
   */
  @NonNull
  public static BlockItemLayoutBlockChainTransRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemLayoutBlockChainTransRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the new root, which bind needs. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.block_item_layout_block_chain_trans_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens only at the end. A wrongly typed root therefore
   * passes all id checks first and then throws ClassCastException.
   */
  @NonNull
  public static BlockItemLayoutBlockChainTransRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    int id;
    // Each failed lookup leaves this block with id still set to that view's id. For example, a
    // layout lacking tv_money_value exits after four lookups and reports tv_money_value.
    missingId: {
      id = R.id.csl_parent;
      ShapeConstraintLayout cslParent = ViewBindings.findChildViewById(rootView, id);
      if (cslParent == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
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

      id = R.id.vs_mine_coin;
      ViewStub vsMineCoin = ViewBindings.findChildViewById(rootView, id);
      if (vsMineCoin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new BlockItemLayoutBlockChainTransRecordBinding((LinearLayout) rootView, cslParent,
          guidelineVertical, tvMoneyTitle, tvMoneyValue, tvReceiver, tvReceiverAddress, tvSender,
          tvSenderAddress, tvTime, tvTimeValue, vsMineCoin);
    }
    // id is always one of the R.id constants assigned above, so the name lookup has a real
    // resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
