/*
 * Plain data holder for one asset entry: type selects the asset, quantity is its amount, and
 * discount is kept as text. All fields stay 0 or null until set.
 */
package com.cyrilin.coloringbook.sign;

/**
 * An amount of one asset: type 1 hint, 2 bucket, 3 diamond (shop: video coupon), 4 gold (shop: premium).
 */
public class AssetsItem {
    private int type;
    private int quantity;
    private String discount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
