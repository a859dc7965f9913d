package server;

import com.elrifen.d_entity.bean.ClaimsAiWrapper;
import com.elrifen.d_entity.bean.SendFeedbackEntity;

public interface Assignment {
    void activate();

    int countAssignments();

    /**
     * policyId is an int, while the other three arguments are Strings.
     */
    y8.q_2 addAssignment(int policyId, String serialNum, String mimeType, String policyState);

    void deactivate();

    /**
     * Three String parameters in a row, so swapping them compiles silently.
     */
    y8.q_2 findAssignment(String id, String userId, String relationshipId);

    y8.q_2 saveAssignment(SendFeedbackEntity sendFeedbackEntity);

    void clearAssignments();

    ClaimsAiWrapper getDetails();
}
