package com.elrifen.ezreceipts.comm;

import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.ClaimType;
import com.elrifen.ezreceipts.bean.HMRClaim;
import com.elrifen.ezreceipts.bean.HealthCareCardReceipt;
import com.elrifen.ezreceipts.bean.PMPClaim;
import com.elrifen.ezreceipts.bean.PayMeClaim;
import com.elrifen.ezreceipts.bean.PmbClaim;
import com.elrifen.ezreceipts.bean.TransactionClaim;
import com.elrifen.ezreceipts.bean.WellnessClaim;
import com.elrifen.ezreceipts.bean.store.ClaimStore;
import com.elrifen.ezreceipts.bean.xml.CommuterClaim;
import com.elrifen.ezreceipts.bean.xml.clientconfig.ClientConfiguration;
import com.elrifen.ezreceipts.comm.net.http.request.ClaimSubmitRequest;
import com.elrifen.ezreceipts.comm.net.http.request.CommuterClaimRequest;
import com.elrifen.ezreceipts.comm.net.http.request.HealthCareCardReceiptRequest;
import com.elrifen.ezreceipts.comm.net.http.request.HealthCareCardSubstituteRequest;
import com.elrifen.ezreceipts.comm.net.http.request.HmrClaimRequest;
import com.elrifen.ezreceipts.comm.net.http.request.PayMeClaimRequest;
import com.elrifen.ezreceipts.comm.net.http.request.PmpClaimRequest;
import com.elrifen.ezreceipts.comm.net.http.request.SubmitPmbClaimRequest;
import com.elrifen.ezreceipts.comm.net.http.request.SubmitWellnessRequest;
import com.elrifen.ezreceipts.comm.net.http.request.TransactionClaimRequest;
import com.elrifen.framework.comm.EventDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import locator.ServiceLocator;

/**
 * Keeps the claims the user saves in the ClaimStore and sends the pending ones to the server.
 * A saved claim is pending; startSubmission sends each pending claim of the user, one request per
 * claim, on the EventDispatcher's background executor, and SubmissionResponseListener hears the
 * answers (Endpoints.CLAIM_SUBMISSION). getLock serializes saving and sending.
 */
public class ReceiptSubmitService {

    private final Object lock = new Object();

    /**
     * The user token cookie per user name, as the login steps hand it over.
     */
    private final Map<String, String> userTokens = new HashMap<>();

    public Object getLock() {
        return lock;
    }

    /**
     * Stores the claim as pending, replacing a stored claim with the same id. 0 when it is
     * stored, -1 when the store refused it.
     */
    public int saveClaim(Claim claim) {
        synchronized (lock) {
            try {
                claim.setStatus(Claim.STATUS_PENDING);
                ClaimStore claimStore = ServiceLocator.get(ClaimStore.class);
                if (claimStore.get(claim.getId()) == null) {
                    claimStore.add(claim);
                } else {
                    claimStore.modify(claim);
                }
                return 0;
            } catch (RuntimeException e) {
                return -1;
            }
        }
    }

    public void sendUserToken(String username, String userToken) {
        synchronized (lock) {
            userTokens.put(username, userToken);
        }
    }

    /**
     * Sends every pending claim of the user with the given user token. A claim whose kind has no
     * submit URL in the client configuration stays pending.
     */
    public void startSubmission(String username, String userToken) {
        synchronized (lock) {
            userTokens.put(username, userToken);
            EventDispatcher dispatcher = ServiceLocator.get(EventDispatcher.class);
            ClaimStore claimStore = ServiceLocator.get(ClaimStore.class);
            for (Claim claim : (List<Claim>) claimStore.getItems()) {
                if (username.equals(claim.getUserName()) && Claim.STATUS_PENDING.equals(claim.getStatus())) {
                    ClaimSubmitRequest request = newRequest(userToken, claim);
                    if (request != null) {
                        dispatcher.submitBackground(request);
                    }
                }
            }
        }
    }

    /**
     * Forgets the user tokens (logout). Stored claims stay for the next session.
     */
    public void clear() {
        synchronized (lock) {
            userTokens.clear();
        }
    }

    private ClaimSubmitRequest newRequest(String userToken, Claim claim) {
        ClientConfiguration config = ServiceLocator.get(Session.class).getClientConfiguration();
        if (claim instanceof PayMeClaim) {
            return new PayMeClaimRequest(userToken, (PayMeClaim) claim);
        } else if (claim instanceof PMPClaim) {
            return new PmpClaimRequest(userToken, (PMPClaim) claim);
        } else if (claim instanceof HMRClaim) {
            return new HmrClaimRequest(userToken, (HMRClaim) claim);
        } else if (claim instanceof TransactionClaim) {
            return new TransactionClaimRequest(userToken, (TransactionClaim) claim);
        } else if (claim instanceof HealthCareCardReceipt) {
            HealthCareCardReceipt receipt = (HealthCareCardReceipt) claim;
            String url = submitUrl(config, ClaimSubmissionUrlType.HCCR);
            if (receipt.isActualReceiptSelected() && url != null) {
                return new HealthCareCardReceiptRequest(userToken, receipt, url);
            }
            return new HealthCareCardSubstituteRequest(userToken, receipt);
        } else if (claim instanceof CommuterClaim) {
            CommuterClaim commuterClaim = (CommuterClaim) claim;
            String url = submitUrl(config, commuterClaim.getBenefitTypeId() == ProgramType.PARKING.getBenefitTypeId()
                    ? ClaimSubmissionUrlType.COMM_PARKING : ClaimSubmissionUrlType.COMM_TRANSIT);
            return url == null ? null : new CommuterClaimRequest(userToken, commuterClaim, url);
        } else if (claim instanceof WellnessClaim) {
            String url = submitUrl(config, ClaimSubmissionUrlType.WELL_PMB);
            return url == null ? null : new SubmitWellnessRequest(userToken, (WellnessClaim) claim, url);
        } else if (claim instanceof PmbClaim) {
            PmbClaim pmbClaim = (PmbClaim) claim;
            ClaimSubmissionUrlType type;
            if (pmbClaim.getType() == ClaimType.DEPENDENT_CARE_CLAIM) {
                type = ClaimSubmissionUrlType.DC_PMB;
            } else if (pmbClaim.getClaimAiStatus() == PmbClaim.ClaimAiStatus.EXPEDITED_FLOW) {
                type = ClaimSubmissionUrlType.HC_AI_PMB;
            } else {
                type = ClaimSubmissionUrlType.HC_PMB;
            }
            String url = submitUrl(config, type);
            return url == null ? null : new SubmitPmbClaimRequest(userToken, pmbClaim, url);
        }
        return null;
    }

    private static String submitUrl(ClientConfiguration config, ClaimSubmissionUrlType type) {
        return config == null ? null : config.getClaimSubmissionUrl(type);
    }
}
