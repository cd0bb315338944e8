/*
 * Wraps one PushBean payload for posting as an event. getPushBean never returns null: it
 * substitutes a fresh, empty PushBean when the constructor received null.
 */
package com.soltelor.hegongye.event;

import com.soltelor.hegongye.bean.PushBean;

public class NewTaskEvent {

    public NewTaskEvent(PushBean pushBean) {
        this.pushBean = pushBean;
    }


    public PushBean getPushBean() {
        return pushBean != null ? pushBean : new PushBean();
    }

    private PushBean pushBean;

    @Override
    public String toString() {
        return "NewTaskEvent{" +
                "pushBean=" + pushBean +
                '}';
    }
}
