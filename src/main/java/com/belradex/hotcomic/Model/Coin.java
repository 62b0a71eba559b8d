/*
 * Mutable holder for coin totals, a reward, a withdrawal amount, date and status, and two integer
 * lists, with plain getters and setters that do no checks. The list getters return the stored
 * ArrayList itself, so a caller that mutates a returned list changes this object's state.
 */
package com.belradex.hotcomic.Model;

import java.util.ArrayList;

public class Coin {
    /**
     * The int fields default to zero and the String and list fields to null until their setters
     * run.
     */
    private ArrayList<Integer> earningCoinsHistory;
    private int inter;
    private int reward;
    private ArrayList<Integer> successfulWithdrawCoins;
    private int totalCoins;
    private int withDrawCoins;
    private String withdrawDate;
    private String withdrawStatus;

    public ArrayList<Integer> getEarningCoinsHistory() {
        return earningCoinsHistory;
    }

    public int getInter() {
        return inter;
    }

    public int getReward() {
        return reward;
    }

    public ArrayList<Integer> getSuccessfulWithdrawCoins() {
        return successfulWithdrawCoins;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public int getWithDrawCoins() {
        return withDrawCoins;
    }

    public String getWithdrawDate() {
        return withdrawDate;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through getEarningCoinsHistory.
     */
    public void setEarningCoinsHistory(ArrayList<Integer> earningCoinsHistory) {
        this.earningCoinsHistory = earningCoinsHistory;
    }

    public void setInter(int inter) {
        this.inter = inter;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setSuccessfulWithdrawCoins(ArrayList<Integer> successfulWithdrawCoins) {
        this.successfulWithdrawCoins = successfulWithdrawCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setWithDrawCoins(int withDrawCoins) {
        this.withDrawCoins = withDrawCoins;
    }

    public void setWithdrawDate(String withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
