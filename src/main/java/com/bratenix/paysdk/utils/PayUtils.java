/*
 * Static helpers for the payment screens: converting amounts between fen and yuan, masking and
 * cleaning card numbers, turning card-type codes into display names, sizing a ListView from its
 * measured rows, and throttling repeated clicks. The methods do not call one another; the only
 * shared state is the static timestamp read and written by isFastDoubleClick.
 */
package com.bratenix.paysdk.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PayUtils {
    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick; static, so one value
     * serves every caller, and its start value of 0 lets the first click through.
     */
    private static long lastClickTime;

    /**
     * 截取卡号后四位，并用括号包裹
     * @param cardNum 支付卡号
     * @return 形如 (1234) 的卡号尾号
     */
    public static String cardNum24(String cardNum){
        // Needs at least four characters, or substring throws StringIndexOutOfBoundsException; for
        // example "6222021234" gives "(1234)".
        int cardLength = cardNum.length();
        return  "("+cardNum.substring(cardLength -4,cardLength)+")";
    }

    /**
     * 金额转换 分转换元
     * @param i
     * @return 元
     */
    public static String changeF2Yuan(int i) {
        // Divides as a double and always prints two decimals: 1234 gives "12.34", 5 gives "0.05",
        // -150 gives "-1.50".
        return new DecimalFormat("0.00").format((double) i / 100);

    }

    /**
     * 金额转换 元转分
     * @return 分
     * @param decimal
     */
    public static int changeY2Fen(String decimal) {
        // BigDecimal keeps the decimal text exact while scaling, then intValue drops any fraction,
        // so "12.345" becomes 1234, not 1235; non-numeric text throws NumberFormatException.
        return new BigDecimal(decimal).multiply(new BigDecimal(100)).intValue();
    }
    /**
     * 去掉银行卡号中的空格和换行符
     * @param bankCard 支付卡号
     * @return 格式化后的支付卡号
     */
    public static String formBankCard(String bankCard){
        //去掉银行卡号中的空格
        bankCard = bankCard.replaceAll("\\s*", "");
        return bankCard;
    }

    /**
     * 根据卡类型代码获取卡类型名称
     * @param cardType 卡类型代码（P1：储蓄卡，P2：信用卡）
     * @return 卡类型名称
     */
    public static String getBankCardType(String cardType) {
        String name = "";
        // Null or empty input returns "" at once; a code other than P1 or P2 also ends with the ""
        // default.
        if(TextUtils.isEmpty(cardType))
            return "";
        if(cardType.equals("P1")){
            name =  "储蓄卡";
        }else if(cardType.equals("P2")){
            name =  "信用卡";
        }
        return name;
    }

    /**
     * 设置ListView高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter1 = listView.getAdapter();
        if (listAdapter1 == null) {
            return;
        }

        int totalHeight = 0;
        // At most the first three rows are measured and summed; rows after the third add no item
        // height.
        for (int i = 0; i < Math.min(3, listAdapter1.getCount()); i++) {
            View listItem = listAdapter1.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED with size 0, so each row reports its natural height
            // whatever the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter1.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 设置ListView高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren2(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter1 = listView.getAdapter();
        if (listAdapter1 == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter1.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter1.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Unlike the method above, every row is measured; dividers are counted one fewer than the
        // rows, e.g. 4 rows of 50 px with 2 px dividers give 200 + 3 × 2 = 206.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter1.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * Returns true when a click should be handled and false when it lands within 500 ms of the
     * last accepted one: accepted at 1000, calls at 1300 and 1499 return false and 1500 returns
     * true. Rejected clicks leave lastClickTime unchanged, so the window runs from the last
     * accepted click, and a zero or negative gap is accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

}
