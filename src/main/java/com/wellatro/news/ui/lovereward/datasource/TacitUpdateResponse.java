/*
 * Plain holder for a tacit update result: a code, the current total tacit, the amount added,
 * lottery and sumLottery. code and sumLottery have setters but no getters, so their public fields
 * are the only way to read them.
 */
package com.wellatro.news.ui.lovereward.datasource;

public class TacitUpdateResponse {
    public int code;
    public int currentAmount; //当前总默契度
    public int addAmount; // 累计增加多少默契度
    public int lottery;
    public int sumLottery;

    public int getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
    }

    public int getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    public void setCode(int code){
        this.code = code;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public void setSumLottery(int sumLottery) {
        this.sumLottery = sumLottery;
    }
}
