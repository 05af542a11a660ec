/*
 * Mutable pair of a price and an ad source label, set through the constructor and changeable
 * through setters; nothing here checks either value.
 */
package com.synovan.main.info;

public class OtherAdxInfo {

    private double price;
    private String adSource;//来源

    public OtherAdxInfo(double price, String adSource) {
        this.price = price;
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }

    public double getPrice() {
        return price;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
