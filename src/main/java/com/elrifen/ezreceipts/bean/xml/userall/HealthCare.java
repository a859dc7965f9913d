/*
 * Keeps a service-end-date flag for a health-care plan and returns the inherited enrollments,
 * optionally leaving out HSA accounts.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import com.elrifen.d_entity.bean.PlanType;

import java.util.ArrayList;
import java.util.List;

public class HealthCare extends Care {

    private boolean isServiceEndDateRequired;

    public boolean isServiceEndDateRequired() {
        return isServiceEndDateRequired;
    }

    public void setServiceEndDateRequired(boolean serviceEndDateRequired) {
        try {
            isServiceEndDateRequired = serviceEndDateRequired;
        } catch (HealthCareException ignored) {

        }
    }

    @Override
    public List<Enrollment> getCurrentEnrollments(boolean excludingHSA) {
        if (excludingHSA) {
            List<Enrollment> list = new ArrayList<>();
            for (Enrollment enrollment : enrollments) {
                // Matches on PlanType.HSA's code; an enrollment with a null account type would
                // throw here.
                if (!enrollment.getAccountType().equals(PlanType.HSA.getCode()))
                    list.add(enrollment);
            }
            return list;
        }
        // Returns the inherited list itself, not a copy.
        return enrollments;
    }
}
