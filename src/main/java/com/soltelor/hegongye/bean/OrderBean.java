/*
 * Holds one order: its id, text, state code, image list, payment fields and room fields. It can be
 * passed between Android components as a Parcelable. A static map, filled once when the class
 * loads, indexes every OrderStateFlagEnum constant by its integer state. getOrderEnum and
 * getOrderStateStr use that map to turn the raw orderState into a constant or a label.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names.
 */
package com.soltelor.hegongye.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBean implements Parcelable {
    /**
     * orderId : 6916791561630208
     * textDesc : aaaaa aaaaa
     * orderState : 1
     * imgDesc :
     */

    private static Map<Integer, OrderStateFlagEnum> mOrderStatus = new HashMap<>();

    /**
     * A long, so it can hold ids beyond the int range.
     */
    public long orderId;
    public String textDesc;
    /**
     * Raw state code, resolved only through the static map. Codes with no matching constant yield
     * null or "".
     */
    public int orderState;
    /**
     * Written with writeStringList and read with createStringArrayList. A null list round-trips as
     * null, which getImgDesc then hides.
     */
    private List<String> imgDesc; // 图片
    public String appId; //AppID
    public String partnerId; // 商户号
    public String prePayId; // 预支付交易会话ID
    public String packageStr; // 扩展字段
    public String nonceStr; // 随机字符串
    public String timestamp; // 时间戳
    public String sign; // 签名
    public String roomName;
    public String roomToken;
    public String gradeDesc;
    public String payMoney;

    /**
     * Returns a new empty list when imgDesc is null. That list is not stored, so edits to it are
     * lost.
     */
    public List<String> getImgDesc() {
        return imgDesc == null ? new ArrayList<>() : imgDesc;
    }

    static {
        // Registers each constant under its state, including OTHER under -1. Duplicate states
        // would keep only the last constant.
        for (OrderStateFlagEnum enu : OrderStateFlagEnum.values()) {
            mOrderStatus.put(enu.getState(), enu);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected OrderBean(Parcel in) {
        orderId = in.readLong();
        textDesc = in.readString();
        orderState = in.readInt();
        imgDesc = in.createStringArrayList();
        appId = in.readString();
        partnerId = in.readString();
        prePayId = in.readString();
        packageStr = in.readString();
        nonceStr = in.readString();
        timestamp = in.readString();
        sign = in.readString();
        roomName = in.readString();
        roomToken = in.readString();
        gradeDesc = in.readString();
        payMoney = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild OrderBean instances from a Parcel.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    /**
     * Looks up orderState in the map. For example, 3 maps to ANSWERING and returns 已接单, while 0 or
     * 13 find nothing and return "".
     */
    public String getOrderStateStr() {
        OrderStateFlagEnum enu = mOrderStatus.get(orderState);
        if (enu == null) {
            return "";
        } else {
            return enu.getDesc();
        }
    }

    /**
     * Returns null for unmapped codes rather than OTHER. OTHER is returned only when orderState is
     * exactly -1.
     */
    public OrderStateFlagEnum getOrderEnum() {
        return mOrderStatus.get(orderState);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout that the constructor reads back.
        dest.writeLong(orderId);
        dest.writeString(textDesc);
        dest.writeInt(orderState);
        dest.writeStringList(imgDesc);
        dest.writeString(appId);
        dest.writeString(partnerId);
        dest.writeString(prePayId);
        dest.writeString(packageStr);
        dest.writeString(nonceStr);
        dest.writeString(timestamp);
        dest.writeString(sign);
        dest.writeString(roomName);
        dest.writeString(roomToken);
        dest.writeString(gradeDesc);
        dest.writeString(payMoney);
    }

    /**
     * Pairs each order state code with its display text. Codes run from 1 to 12, with -1 used for
     * OTHER.
     */
    public enum OrderStateFlagEnum {


        CREATE(1, "待支付"),
        /**
         * 支付流程
         */
        PAY(2, "待回答"),
        /**
         * 已接单
         */
        ANSWERING(3, "已接单"),
        /**
         * 已完成
         */
        FINISH(4, "已完成"),

        /**
         * 支付超时
         */
        PAY_TIME_OUT(5, "支付超时"),
        /**
         * 支付失败
         */
        PAY_FAIL(6, "支付失败"),
        /**
         * 取消流程
         */
        USER_CANCEL_SUCCESS(7, "取消成功"),
        USER_CANCEL_WAIT_FOR_AUDIT(8, "待审核"),
        USER_CANCEL_AUDIT_FAIL(9, "审核失败"),
        USER_CANCEL_AUDIT_SUCCESS(10, "审核成功"),

        USER_CANCEL_WAIT_FOR_REFUND(11, "待退款"),
        USER_CANCEL_REFUND_SUCCESS(12, "退款成功"),

        /**
         * The fallback constant, with an empty description. It is reached only by an explicit -1.
         */
        OTHER(-1, "");


        /**
         * Boxed Integer keys. The int orderState is autoboxed when the map is queried, so equal
         * values match.
         */
        private final Integer state;
        private final String desc;

        OrderStateFlagEnum(Integer state, String desc) {
            this.state = state;
            this.desc = desc;
        }

        public Integer getState() {
            return this.state;
        }

        public String getDesc() {
            return this.desc;
        }
    }
}
