/*
 * Extends Benefit with lists of benefit months, expense types and providers, and derives its kind
 * from the inherited name: a name ending in four digits is a card, and anything else is pay me
 * back. The screen name and the card or pay me back split used by Commuter both come from isPMB().
 * getValidBenefitMonths filters the months by their distance from the current time.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommuterBenefit extends Benefit {

    /**
     * The lists are final and returned directly, so callers fill them through the getters.
     */
    private final List<BenefitMonth> benefitMonths = new ArrayList<BenefitMonth>();

    private final List<BenefitExpenseType> benefitExpenseTypes = new ArrayList<BenefitExpenseType>();

    private final List<String> providers = new ArrayList<String>();

    private boolean isOlderThanSixMonthsPmbActivity;


    private boolean isBenefitMonthValid(BenefitMonth benefitMonth) {
        // Converts the month's date assuming PTZ, and keeps the month when
        // DateFormatter.monthsBetween from it to now is under 9, so a count of 8 passes and 9 does
        // not.
        long benefitMonthEndMillis = benefitMonth.getDate().toMillisAssumingPTZ();
        long monthsInBetweenCurrentAndBenefitMonth = DateFormatter.monthsBetween(benefitMonthEndMillis, System.currentTimeMillis());
        boolean isBenefitMonthValid = monthsInBetweenCurrentAndBenefitMonth < 9;
        return isBenefitMonthValid;
    }
    
    public List<BenefitExpenseType> getBenefitExpenseTypes() {
        return benefitExpenseTypes;
    }

    public List<BenefitMonth> getBenefitMonths() {
        return benefitMonths;
    }

    public List<String> getProviders() {
        return providers;
    }

    @Override
    public String getScreenName() {
        // For example, a pay me back benefit named Parking becomes Parking Pay Me Back, one
        // starting with Transit becomes Transit / Vanpool Pay Me Back, and a card named Card-1234
        // becomes Commuter Card (Card - 1234).
        String screenName = name;
        if (isPMB()) {
            if (name.startsWith("Transit")) {
                screenName = "Transit / Vanpool";
            }
            screenName += " Pay Me Back";
        }
        else {
            screenName = "Commuter Card (" + name.replace("-", " - ") + ")";
        }
        return screenName;
    }

    @Override
    public int getTypeSortOrder() {
        return 3;
    }

    /**
     * @return A List of BenefitMonths for this instance of CommuterBenefit that are valid, i.e., less than 9 months apart from now.
     */
    public List<BenefitMonth> getValidBenefitMonths() {
        List<BenefitMonth> validBenefitMonths = new ArrayList<BenefitMonth>();
        for (BenefitMonth benefitMonth : benefitMonths) {
            if (isBenefitMonthValid(benefitMonth)) {
                validBenefitMonths.add(benefitMonth);
            }
        }
        return validBenefitMonths;
    }

    public boolean isOlderThanSixMonthsPmbActivity() {
        return isOlderThanSixMonthsPmbActivity;
    }

    public boolean isPMB() {
        // A name that does not end in four digits denotes a pay me back benefit
        boolean result = false;
        try {
            // Names of three characters or fewer are never pay me back; for longer names the last
            // four characters decide, so Card-1234 is a card and Parking is pay me back.
            if (name.length() > 3) {
                result = !TextUtils.isDigitsOnly(name.substring(name.length() - 4));
            }
        } catch (CommuterBenefitException e) {
        }
        return result;
    }

    public void setOlderThanSixMonthsPmbActivity(boolean isOlderThanSixMonthsPmbActivity) {
        try {
            this.isOlderThanSixMonthsPmbActivity = isOlderThanSixMonthsPmbActivity;
        } catch (CommuterBenefitException e) {
        }
    }

}
