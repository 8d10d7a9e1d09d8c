/*
 * A contract for a color source that observers can subscribe to, unsubscribe from, and query for
 * its current color.
 */
package com.prilania.signaturedesign.widget.colorpicker;

public interface ColorObservable {
    /**
     * 订阅者进行颜色变化主动访问
     * @return 颜色变化后的颜色
     */
    int getColor();

    //订阅者注册
    void subscribe(ColorObserver observer);

    //订阅者取消注册
    void unsubscribe(ColorObserver observer);
}
