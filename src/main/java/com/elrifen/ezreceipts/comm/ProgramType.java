package com.elrifen.ezreceipts.comm;

import com.elrifen.ezreceipts.R;

/**
 * The benefit programs a claim or transaction belongs to, with the server's benefit type id
 * (BaseTransaction: transit 1, parking 2, vanpool 3, health care 5, dependent care 6, wellness 8;
 * 0 means all), the name shown for it and its icon.
 */
public enum ProgramType {
    ALL(0L, "All Programs", R.drawable.ic_default_program),
    HEALTH_CARE(5L, "Health Care", R.drawable.ic_doctor),
    DEPENDENT_CARE(6L, "Dependent Care", R.drawable.ic_ionic_ios_body_blue26),
    COMMUTER(1L, "Commuter", R.drawable.ic_bus_blue_26),
    PARKING(2L, "Parking", R.drawable.ic_bus_blue_26),
    VANPOOL(3L, "Vanpool", R.drawable.ic_bus_blue_26),
    WELLNESS(8L, "Wellness", R.drawable.ic_type_fit_blue_26),
    // health care card receipts are health care claims
    HCCR(5L, "Health Care Card", R.drawable.ic_doctor);

    private final long benefitTypeId;
    private final String screenName;
    private final int iconResourceId;

    ProgramType(long benefitTypeId, String screenName, int iconResourceId) {
        this.benefitTypeId = benefitTypeId;
        this.screenName = screenName;
        this.iconResourceId = iconResourceId;
    }

    /**
     * The first type in declaration order with the given id, so 5 gives HEALTH_CARE; null when no
     * type has it.
     */
    public static ProgramType fromBenefitTypeId(long benefitTypeId) {
        for (ProgramType type : values()) {
            if (type.benefitTypeId == benefitTypeId) {
                return type;
            }
        }
        return null;
    }

    public long getBenefitTypeId() {
        return benefitTypeId;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }
}
