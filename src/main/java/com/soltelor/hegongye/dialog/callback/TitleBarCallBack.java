/*
 * Declares three no-argument hooks, for exit, personal info and home, that an implementer
 * supplies.
 */
package com.soltelor.hegongye.dialog.callback;

public interface TitleBarCallBack {
    /**
     * 退出登录
     */
    void onExit();

    /**
     * 个人信息
     */
    void onPersonal();

    /**
     * 首页
     */
    void onHome();
}
