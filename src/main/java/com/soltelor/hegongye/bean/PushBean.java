/*
 * Carries a task id and an integer business type. The class is Serializable, so it can be passed
 * as a serialized extra.
 */
package com.soltelor.hegongye.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * Possible businessType values. The constants do not restrict the field, so other ints can
     * still be stored.
     */
    public static final int BUSINESS_TYPE_TASK = 0;
    public static final int BUSINESS_TYPE_NOTICE = 1;
    public static final int BUSINESS_TYPE_YUNKUANG_TASK = 2; ///云矿 任务


    /**
     * subId : f3d04268826440f38258a76faf74e1a8
     * businessType : 0
     */

    public String subId;
    /**
     * Defaults to 0 when never set, which equals BUSINESS_TYPE_TASK, so an unset type is
     * indistinguishable from a task.
     */
    public int businessType;

    @Override
    public String toString() {
        return "PushBean{" +
                "subId='" + subId + '\'' +
                ", businessType=" + businessType +
                '}';
    }
}
