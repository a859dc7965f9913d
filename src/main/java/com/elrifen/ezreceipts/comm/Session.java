/*
 * Holds per-user state shared across screens: configuration, profile, current claim, enrolled
 * plans, provider lists per user, product titles and the claim filter. Most members are plain
 * getters and setters over a single field. The constructor seeds the provider map, plan list,
 * title map and filter, so those four start non-null. Current plans are worked out from the stored
 * data on each call, and the other getters return stored values, with defaults only for the
 * plans-state filter and some title keys.
 */
package com.elrifen.ezreceipts.comm;

import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.Commuter;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.bean.Wellness;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.bean.xml.clientconfig.ClientConfiguration;
import com.elrifen.ezreceipts.bean.xml.userall.Provider;
import com.elrifen.ezreceipts.bean.xml.userall.UserProfile;
import com.elrifen.ezreceipts.ui.activity.AccountStatementsActivity;
import com.elrifen.ezreceipts.ui.common.FilterConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session implements Serializable {

    private ClientConfiguration clientConfiguration;
    private Commuter commuter;
    private Claim currentClaim;
    private List<EnrolledPlan> enrolledPlans;
    private AccountStatementsActivity.Filter extraEnrolledPlansStateFilter;
    private FilterConfiguration filterConfig;
    private Direction navigationDirection;
    /**
     * Keyed by user id; setProviders replaces a user's whole list rather than merging.
     */
    private HashMap<Long, List<Provider>> providers;
    private Map<String, String> productTitles;
    private UserProfile userProfile;
    private Wellness wellness;
    private boolean isDisplayHoldMyReceipts;

    public Session() {
        // Starts with no providers, plans or titles, and the same all-programs, all-claims filter
        // that resetFilterConfig restores.
        providers = new HashMap<Long, List<Provider>>();
        enrolledPlans = new ArrayList<EnrolledPlan>();
        filterConfig = new FilterConfiguration(ProgramType.ALL, TransactionType.ALL_CLAIMS);
        productTitles = new HashMap<>();
    }

    public void clearProviders() {
        // Drops every user's list at once by swapping in a new map; getProviders then returns null
        // for all ids until setProviders runs again.
        providers = new HashMap<Long, List<Provider>>();
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public Commuter getCommuter() {
        return commuter;
    }

    public Claim getCurrentClaim() {
        return currentClaim;
    }

    public List<EnrolledPlan> getCurrentEnrolledPlans() {
        // Builds a new list on each call, keeping only plans whose state is CURRENT in their
        // stored order; changing the result does not touch the stored plans.
        List<EnrolledPlan> currentPlanList = new ArrayList<EnrolledPlan>();
        for (EnrolledPlan enrolledPlan : enrolledPlans) {
            if (enrolledPlan.getState() == EnrolledPlan.State.CURRENT) {
                currentPlanList.add(enrolledPlan);
            }
        }
        return currentPlanList;
    }

    public List<EnrolledPlan> getEnrolledPlans() {
        // Returns the stored list itself rather than a copy, unlike getCurrentEnrolledPlans.
        return enrolledPlans;
    }

    public AccountStatementsActivity.Filter getExtraEnrolledPlansStateFilter() {
        // An unset filter reads as CURRENT, so this getter never returns null.
        return (extraEnrolledPlansStateFilter == null) ? AccountStatementsActivity.Filter.CURRENT : extraEnrolledPlansStateFilter;
    }

    public FilterConfiguration getFilterConfig() {
        return filterConfig;
    }

    public Direction getNavigationDirection() {
        return navigationDirection;
    }

    public List<Provider> getProviders(long userId) {
        // Null when no list was stored for this id since construction or the last clearProviders.
        return providers.get(userId);
    }

    public String getTitle(String key) {
        // Null for keys the map lacks, except the five that setProductTitles fills in.
        return productTitles.get(key);
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Wellness getWellness() {
        return wellness;
    }

    public boolean isDisplayHoldMyReceipts() {
        return this.isDisplayHoldMyReceipts;
    }

    public void resetFilterConfig() {
        filterConfig = new FilterConfiguration(ProgramType.ALL, TransactionType.ALL_CLAIMS);
    }

    public void setClientConfiguration(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public void setCommuter(Commuter commuter) {
        this.commuter = commuter;
    }

    public void setCurrentClaim(Claim currentClaim) {
        this.currentClaim = currentClaim;
    }

    public void setDisplayHoldMyReceipts(boolean displayHoldMyReceipts) {
        this.isDisplayHoldMyReceipts = displayHoldMyReceipts;
    }

    public void setEnrolledPlans(List<EnrolledPlan> enrolledPlans) {
        // Keeps the caller's list by reference, so later changes made by the caller are seen here
        // too.
        this.enrolledPlans = enrolledPlans;
    }

    public void setExtraEnrolledPlansStateFilter(AccountStatementsActivity.Filter extraEnrolledPlansStateFilter) {
        this.extraEnrolledPlansStateFilter = extraEnrolledPlansStateFilter;
    }

    public void setFilterConfig(FilterConfiguration filterConfig) {
        this.filterConfig = filterConfig;
    }

    public void setNavigationDirection(Direction navigationDirection) {
        this.navigationDirection = navigationDirection;
    }

    public void setProductTitles(Map<String, String> productTitles) {
        // The caller's map is kept and changed in place, so it gains the defaults too; e.g. a map
        // with no hc product label gets HEALTH_CARE's screen name under that key, while a key that
        // already has a value keeps it.
        this.productTitles = productTitles;
        // Missing titles fall back to the program screen names
        productTitles.computeIfAbsent("ppt_common_hc_product_label", key -> ProgramType.HEALTH_CARE.getScreenName());
        productTitles.computeIfAbsent("ppt_common_dc_product_label", key -> ProgramType.DEPENDENT_CARE.getScreenName());
        productTitles.computeIfAbsent("ppt_common_com_product_label", key -> ProgramType.COMMUTER.getScreenName());
        productTitles.computeIfAbsent("ppt_common_well_product_label", key -> ProgramType.WELLNESS.getScreenName());
        productTitles.computeIfAbsent("ppt_common_hc_card_label", key -> ProgramType.HCCR.getScreenName());
    }

    public void setProviders(long userId, List<Provider> providers) {
        // Overwrites any earlier list for the same user id and leaves other users' lists as they
        // are.
        this.providers.put(userId, providers);
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setWellness(Wellness wellness) {
        this.wellness = wellness;
    }

}
