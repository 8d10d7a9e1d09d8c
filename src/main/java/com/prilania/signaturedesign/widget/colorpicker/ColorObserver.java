package com.prilania.signaturedesign.widget.colorpicker;

/**
 * Receives each colour change from a ColorObservable it subscribed to.
 */
public interface ColorObserver {

    //订阅者进行颜色变化回调处理
    //@param color 颜色变化后的颜色
    //@param fromUser 为true 表示用户通过调色盘或者色条拖动造成的改变，false 表示由代码修改
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
