/*
 * Carries the not-covered screen's data and flags between presenter and screen. Most members are
 * plain getters and setters. Four setters also write a second field: setRevalidated sets
 * navigateToDetails, setFirstOptionSelected sets navigateToHome, setSecondOptionSelected sets
 * needsLoggedInHost, and setTranslatedError sets dialogMessage. Setting the cause is therefore
 * enough to raise the navigation flag or dialog the screen reads.
 */
package app.obtaro.claims;

import app.presenter.BaseViewState;
import java.util.List;
import app.presenter.model.DialogMessage;
import com.elrifen.d_entity.bean.ClaimType3;

/**
 * State of the not-covered screen: the claims not covered, the option chosen, validation and the one-shot navigations the screen handles.
 */
public class NotCoveredState extends BaseViewState {

    /**
     * Fields start at Java defaults: every flag is false, and claimType, claims and both messages
     * are null until set.
     */
    private boolean loading;
    private ClaimType3 claimType;
    private List<ClaimItem2> claims;
    private DialogMessage dialogMessage;
    private boolean enabled;
    private boolean ready;
    private boolean revalidated;
    private boolean firstOptionSelected;
    private boolean secondOptionSelected;
    private DialogMessage translatedError;
    private boolean noClaims;
    private boolean noPolicies;
    private boolean navigateToDetails;
    private boolean navigateToHome;
    private boolean needsLoggedInHost;

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public ClaimType3 getClaimType() {
        return claimType;
    }

    public void setClaimType(ClaimType3 claimType) {
        this.claimType = claimType;
    }

    /**
     * This returns the list that is held, not a copy. It is null until setClaims is called.
     */
    public List<ClaimItem2> getClaims() {
        return claims;
    }

    public void setClaims(List<ClaimItem2> claims) {
        this.claims = claims;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(DialogMessage dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getRevalidated() {
        return revalidated;
    }

    /**
     * Passing false also clears navigateToDetails, even if setNavigateToDetails set it to true
     * before. setFirstOptionSelected and setSecondOptionSelected overwrite their navigation flags
     * the same way.
     */
    public void setRevalidated(boolean revalidated) {
        this.revalidated = revalidated;
        // A revalidated claim moves on to its details.
        this.navigateToDetails = revalidated;
    }

    public boolean getFirstOptionSelected() {
        return firstOptionSelected;
    }

    public void setFirstOptionSelected(boolean firstOptionSelected) {
        this.firstOptionSelected = firstOptionSelected;
        // The first option (policies) goes back to the pick-and-process home.
        this.navigateToHome = firstOptionSelected;
    }

    public boolean getSecondOptionSelected() {
        return secondOptionSelected;
    }

    public void setSecondOptionSelected(boolean secondOptionSelected) {
        this.secondOptionSelected = secondOptionSelected;
        // The second option (claims) leaves for the logged-in home.
        this.needsLoggedInHost = secondOptionSelected;
    }

    public DialogMessage getTranslatedError() {
        return translatedError;
    }

    /**
     * Passing null clears dialogMessage too, whatever setDialogMessage stored before.
     */
    public void setTranslatedError(DialogMessage translatedError) {
        this.translatedError = translatedError;
        // The translated error is the dialog the screen shows once.
        this.dialogMessage = translatedError;
    }

    public boolean getNoClaims() {
        return noClaims;
    }

    public void setNoClaims(boolean noClaims) {
        this.noClaims = noClaims;
    }

    public boolean getNoPolicies() {
        return noPolicies;
    }

    public void setNoPolicies(boolean noPolicies) {
        this.noPolicies = noPolicies;
    }

    public boolean getNavigateToDetails() {
        return navigateToDetails;
    }

    /**
     * Clearing this flag alone leaves revalidated as it was, so getRevalidated can still return
     * true after the navigation flag is reset.
     */
    public void setNavigateToDetails(boolean navigateToDetails) {
        this.navigateToDetails = navigateToDetails;
    }

    public boolean getNavigateToHome() {
        return navigateToHome;
    }

    /**
     * Resetting navigateToHome leaves firstOptionSelected untouched.
     */
    public void setNavigateToHome(boolean navigateToHome) {
        this.navigateToHome = navigateToHome;
    }

    public boolean getNeedsLoggedInHost() {
        return needsLoggedInHost;
    }

    /**
     * Resetting needsLoggedInHost leaves secondOptionSelected untouched.
     */
    public void setNeedsLoggedInHost(boolean needsLoggedInHost) {
        this.needsLoggedInHost = needsLoggedInHost;
    }
}
