/*
 * Declares a mostly read-only benefit record whose only mutator sets a start and an end as two
 * longs.
 */
package state;

import com.elrifen.d_entity.bean.AttestationStatementEntity;

import java.util.List;

public interface BenefitRecord {
    String getPlanName();

    String getCode();

    List getDependents();

    void setRange(long start, long end);

    AttestationStatementEntity getCoverage();

    boolean isActive();
}
