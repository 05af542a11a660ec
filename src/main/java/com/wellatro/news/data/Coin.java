/*
 * Mutable holder for a coin amount kept as a string, "0" by default, and a flag for whether it is
 * owned.
 */
package com.wellatro.news.data;

public class Coin {
    public String value = "0";
    public boolean own;

    public Coin() {
    }

    public Coin(String value, boolean own) {
        this.value = value;
        this.own = own;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }
}
