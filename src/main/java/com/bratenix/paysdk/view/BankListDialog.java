/*
 * Bottom-sheet dialog that lists the user's bound bank cards so one can be chosen for payment. The
 * caller supplies the list through init(List) and may preselect a row with setSelectBankPos.
 * onCreate anchors the window, sets the layout and wires the views in the private init(). Tapping
 * a supported card moves the selection, the confirm button passes the chosen card and its index to
 * BankBottomCallback and closes, and the add-card button may first run a face check before opening
 * the add-card screen. setFaceAuthUtils must be called before the add-card button is tapped.
 */
package com.bratenix.paysdk.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.act.PayAddBankNoActivity;
import com.bratenix.paysdk.adapter.PayBankAdapter;
import com.bratenix.paysdk.response.entity.CardInfos;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.FaceAuthUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定银行卡--底部支付弹层
 *
 */
public class BankListDialog extends Dialog {

    private final Context activity;
    private final PayBankAdapter bankAdapter;
    /**
     * Starts empty so the adapter built in the constructor has a list; init(List) replaces it.
     */
    private List<CardInfos> bankList = new ArrayList<>();
    private final BankBottomCallback bottomCallback;
    private ListView bankListView;
    private CardInfos cardInfo;
    private TextView bank_btn_ok;
    private TextView bank_add_card;
    private final PayParamInfo mPayParamInfo;
    private FaceAuthUtils faceAuthUtils;

    private ImageView bank_btn_back;

    /**
     * -1 means no card is chosen, and the confirm button refuses to go on while it stays -1.
     */
    private int selectBankPos = -1;

    public interface BankBottomCallback{
        void selectBank(CardInfos cardInfo,int actPosition);
    }

    public BankListDialog(Context context, BankBottomCallback popButtomCallback, PayParamInfo payParamInfo){
        super(context, R.style.dialog_default_style);
        this.activity = context;
        this.bottomCallback = popButtomCallback;
        this.mPayParamInfo = payParamInfo;
        // The adapter is built here rather than in onCreate, so init(List) and setSelectBankPos
        // can feed it before the dialog is shown.
        bankAdapter = new PayBankAdapter(activity, bankList);
    }


    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init(){

        bankListView = findViewById(R.id.bankcard_listview);
        bank_add_card = findViewById(R.id.single_add_bankcard);
        bank_btn_ok = findViewById(R.id.select_bank_single_ok);
        bank_btn_back = findViewById(R.id.back_pay_btn);

        bank_btn_ok.setEnabled(true);

        bankListView.setAdapter(bankAdapter);
        // Re-applies a selection that was set before the views existed.
        bankAdapter.setSelectPos(selectBankPos);
        bankAdapter.notifyDataSetChanged();

        bank_btn_back.setOnClickListener(view -> dismiss());

        bankListView.setOnItemClickListener((adapterView,view,position,id) -> {
            // A card whose isSupport is not 1 cannot be chosen: the current selection stays as it
            // was, and the card's explanation is shown if it has one.
            if(bankList.get(position).getIsSupport() !=1){
                if(!TextUtils.isEmpty(bankList.get(position).getSupportExplain())){
                    Toast.makeText(activity,bankList.get(position).getSupportExplain(),Toast.LENGTH_SHORT).show();
                }
                return;
            }
            selectBankPos = position;
            bankAdapter.setSelectPos(position);
            bankAdapter.notifyDataSetChanged();
            bank_btn_ok.setEnabled(true);
        });


        bank_add_card.setOnClickListener(view -> {
            cardInfo = null;
            // The flag is set even when the face check below stops this click.
            PaySdkConfig.getInstance().ifBindBank = true;
            // A true result from the face check ends the click without opening the add-card screen
            // or closing the dialog.
            if(faceAuthUtils.checkNeedFaceAuth()){
                return;
            }
            Intent intent = new Intent(activity, PayAddBankNoActivity.class);
            intent.putExtra("payParams", mPayParamInfo);
            activity.startActivity(intent);
            dismiss();
        });

        bank_btn_ok.setOnClickListener(view -> {
            if(bankList ==null) return;
            if(selectBankPos == -1){
                Toast.makeText(activity, "请先选择银行卡", Toast.LENGTH_SHORT).show();
                return;
            }
            // The card is read from the adapter, which holds the list given to init(List), at the
            // stored index.
            cardInfo = (CardInfos)bankAdapter.getItem(selectBankPos);
            bottomCallback.selectBank(cardInfo,selectBankPos);
            dismiss();
        });
    }

    /**
     * 初始化绑定银行卡列表
     *
     * @param bankList
     */
    public void init(List<CardInfos> bankList) {
        this.bankList = bankList;
        bankAdapter.setBkList(bankList);
        bankAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Zero decor padding with MATCH_PARENT width lets the sheet span the screen edge to edge,
        // and BOTTOM gravity with WRAP_CONTENT height keeps it only as tall as its content.
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);

        win.setWindowAnimations(R.style.DialogBottomInAnim);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(lp);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_bank_list);

        // The views exist only after setContentView, so wiring must come after it.
        init();
    }

    public void setFaceAuthUtils(FaceAuthUtils faceAuthUtils) {
        this.faceAuthUtils = faceAuthUtils;
        faceAuthUtils.setCheckType(1);
    }

    public void setSelectBankPos(int selectBankPos) {
        this.selectBankPos = selectBankPos;
        if (bankAdapter != null) {
            bankAdapter.setSelectPos(selectBankPos);
            bankAdapter.notifyDataSetChanged();
        }
    }
}
