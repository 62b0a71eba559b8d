/*
 * Plain data holder for an email, a phone number and an integer funds amount, with getters and
 * setters that do no checks, so unset fields stay null or zero.
 */
package com.belradex.hotcomic.Model;

public class Admin {
    private String email;
    private int fundsAmount;
    private String phoneNumber;

    public String getEmail() {
        return email;
    }

    public int getFundsAmount() {
        return fundsAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFundsAmount(int fundsAmount) {
        this.fundsAmount = fundsAmount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
