package com.bratenix.paysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratenix.paysdk.R;
import com.bratenix.paysdk.response.entity.CardInfos;
import com.bratenix.paysdk.utils.PayUtils;

import java.util.List;

/**
 * 银行卡列表: one row per bound card (bank, type, last four digits), the selected one ticked;
 * a card that can't pay shows why.
 */
public class PayBankAdapter extends BaseAdapter {
    private final Context context;
    private List<CardInfos> bkList;
    private int selectPos = -1;

    public PayBankAdapter(Context context, List<CardInfos> bkList) {
        this.context = context;
        this.bkList = bkList;
    }

    public void setBkList(List<CardInfos> bkList) {
        this.bkList = bkList;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return bkList == null ? 0 : bkList.size();
    }

    @Override
    public Object getItem(int position) {
        return bkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pay_item_bank, parent, false);
        CardInfos card = bkList.get(position);
        ((TextView) view.findViewById(R.id.item_bank_name)).setText(card.getBankName()
                + PayUtils.getBankCardType(card.getCardType()) + PayUtils.cardNum24(card.getCardNo()));
        TextView explain = view.findViewById(R.id.item_bank_explain);
        explain.setVisibility(card.getIsSupport() == 1 ? View.GONE : View.VISIBLE);
        explain.setText(card.getSupportExplain());
        ((CheckBox) view.findViewById(R.id.item_bank_check)).setChecked(position == selectPos);
        return view;
    }
}
