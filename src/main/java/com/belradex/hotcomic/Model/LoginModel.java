/*
 * Mutable profile bean that combines identity fields (email, user name, photo URL, phone, user id,
 * token, referral code) with the coin fields Coin also carries: inter, reward, totalCoins,
 * withDrawCoins, withdrawDate and withdrawStatus. The accessors store and return values exactly as
 * given, with no validation. Comment.user holds an instance of this type.
 */
package com.belradex.hotcomic.Model;

public class LoginModel {
    private String email;
    private String userName;
    private String photoUrl;
    /**
     * The int fields default to zero and the String fields to null until set, so an unpopulated
     * instance reports zero coins rather than a missing value.
     */
    private int inter;
    private int reward;
    private String phoneNumber;
    private int totalCoins;
    private int withDrawCoins;
    private String withdrawDate;
    private String withdrawStatus;
    private String token;
    /**
     * Read and written only through getReferralCode and setReferralCode, whose names drop the
     * underscore. A mapping that matches on field names sees referral_code, while one that matches
     * on accessor names sees referralCode.
     */
    private String referral_code;
    private String userId;

    public String getEmail() {
        return email;
    }

    public int getInter() {
        return inter;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getReferralCode() {
        return referral_code;
    }

    public int getReward() {
        return reward;
    }

    public String getToken() {
        return token;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInter(int inter) {
        this.inter = inter;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setReferralCode(String referral_code) {
        this.referral_code = referral_code;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
