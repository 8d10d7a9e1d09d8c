/*
 * Mutable bean holding one product's ids, name, membership type and two prices. The all-fields
 * constructor fills a row at once; the empty one leaves each number at zero and the name null
 * until the setters run.
 */
package com.prilania.signaturedesign.entity;

import org.greenrobot.greendao.annotation.Entity;

/**
 * A purchasable product of the app (table APP_PRODUCT_INFO, no primary key).
 */
@Entity
public class AppProductInfo {
    private int id;
    private int appid;
    private String product_name;
    private int vip_type;
    /**
     * Both prices are float, so a value such as 0.1 is kept only approximately; compare prices
     * with a tolerance rather than ==.
     */
    private float original_price;
    private float price;

    public AppProductInfo(int id, int appid, String product_name, int vip_type,
            float original_price, float price) {
        this.id = id;
        this.appid = appid;
        this.product_name = product_name;
        this.vip_type = vip_type;
        this.original_price = original_price;
        this.price = price;
    }

    public AppProductInfo() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppid() {
        return this.appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getVip_type() {
        return this.vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public float getOriginal_price() {
        return this.original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getPrice() {
        return this.price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
