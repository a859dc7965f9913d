/*
 * Holds one benefit month as a balance and a WWDate, and derives two things from the date: a
 * display label and whether the month starts after the current time. It is Serializable, so both
 * fields travel with the object.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.d_entity.bean.WWDate;

import java.io.Serializable;

public class BenefitMonth implements Serializable {
    private double balance;
    private WWDate date;


    public double getBalance() {
        return balance;
    }

    public WWDate getDate() {
        return date;
    }

    public String getScreenName() {
        String screenName = null;
        try {
            // Gives the full month name followed by a four-digit year; null is returned if
            // BenefitMonthException is caught.
            screenName = date.toFormattedDate("MMMM yyyy");
        } catch (BenefitMonthException e) {
        }
        return screenName;
    }

    public boolean isInFuture() {
        boolean isInFuture = false;
        try {
            // The date is read as ETZ millis, and the result is true only when that instant is
            // strictly later than now, so an equal instant counts as not in the future.
            long benefitMonthStart = date.toMillisAssumingETZ();
            long currentTime = System.currentTimeMillis();
            isInFuture = benefitMonthStart > currentTime;
        } catch (BenefitMonthException e) {
        }
        return isInFuture;
    }

    public void setBalance(double balance) {
        try {
            this.balance = balance;
        } catch (BenefitMonthException e) {
        }
    }

    public void setDate(WWDate date) {
        try {
            this.date = date;
        } catch (BenefitMonthException e) {
        }
    }

}
