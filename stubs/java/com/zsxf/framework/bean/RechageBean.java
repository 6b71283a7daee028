/*
 * Stand-in for the maker's client framework: a membership product.
 */
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private double price;
    private double salePrice;
    private int signType;
    private String singleAmount;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /** 1 for a monthly product that renews by itself. */
    public int getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }
}
