/*
 * Abstract callback with empty default methods, so a caller overrides only the confirm,
 * value-carrying or cancel hook it needs.
 */
package com.soltelor.hegongye.dialog.callback;

public abstract class CallBack {
    /**
     *  确定按钮回调
     */
    public void ok(){

    }

    /**
     *  确定按钮回调
     *  可以携带一个到多个参数
     */
    public void onCall(String...values){

    }

    /**
     *  取消按钮回调
     */
    public void cancel(){

    }
}
