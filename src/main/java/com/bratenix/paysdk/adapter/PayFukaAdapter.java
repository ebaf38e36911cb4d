package com.bratenix.paysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratenix.paysdk.R;
import com.bratenix.paysdk.response.entity.FukaCardInfo;
import com.bratenix.paysdk.utils.PayUtils;

import java.util.List;

/**
 * 付卡列表: one row per prepaid card (last four digits, balance), ticked while it pays.
 */
public class PayFukaAdapter extends BaseAdapter {
    private final Context context;
    private List<FukaCardInfo> fkList;

    public PayFukaAdapter(Context context, List<FukaCardInfo> fkList) {
        this.context = context;
        this.fkList = fkList;
    }

    public void setFkList(List<FukaCardInfo> fkList) {
        this.fkList = fkList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fkList == null ? 0 : fkList.size();
    }

    @Override
    public Object getItem(int position) {
        return fkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pay_item_fuka, parent, false);
        FukaCardInfo card = fkList.get(position);
        ((TextView) view.findViewById(R.id.item_fuka_no)).setText("付卡" + PayUtils.cardNum24(card.getCardNo()));
        ((TextView) view.findViewById(R.id.item_fuka_balance)).setText("¥" + PayUtils.changeF2Yuan(card.getBalance()));
        ((CheckBox) view.findViewById(R.id.item_fuka_check)).setChecked(card.isSelect());
        return view;
    }
}
