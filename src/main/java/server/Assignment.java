/*
 * Declares an assignment contract with synchronous activate, deactivate, clear, count and details
 * calls. Adding, finding and saving an assignment each return an untyped Single that callers must
 * cast.
 */
package server;

import com.elrifen.d_entity.bean.ClaimsAiWrapper;
import com.elrifen.d_entity.bean.SendFeedbackEntity;

public interface Assignment {
    void activate();

    int countAssignments();

    io.reactivex.rxjava3.core.Single addAssignment(int policyId, String serialNum, String mimeType, String policyState);

    void deactivate();

    io.reactivex.rxjava3.core.Single findAssignment(String id, String userId, String relationshipId);

    io.reactivex.rxjava3.core.Single saveAssignment(SendFeedbackEntity sendFeedbackEntity);

    void clearAssignments();

    ClaimsAiWrapper getDetails();
}
