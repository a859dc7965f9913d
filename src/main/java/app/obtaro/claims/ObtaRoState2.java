/*
 * Keeps the hidden claims screen's state as plain fields. Each field has a getter and a setter,
 * with no logic between them. A presenter writes the fields, and the screen reads them when it
 * redraws, getting this object through ObtaRoView2.state(), which casts the view state to this
 * type. As a BaseViewState it is Serializable and carries the restored mark that tells a saved
 * copy from a fresh one.
 */
package app.obtaro.claims;

import app.presenter.BaseViewState;
import java.util.List;
import app.presenter.model.DialogMessage;

/**
 * State of the hidden claims screen: the claims, the loading and unhiding flags, what may be done with the selection, and the one-shot events the screen handles.
 */
public class ObtaRoState2 extends BaseViewState {

    /**
     * Separate from showLoading: nothing here links the two, so each must be set on its own.
     */
    private boolean loading;
    private boolean unHiding;
    /**
     * Null until setClaims is called. The setter keeps the caller's list itself, so later changes
     * to that list show up here too.
     */
    private List<ClaimItem2> claims;
    private boolean loaded;
    /**
     * canUnhide, canProcess and noneSelected are stored as given, not derived from claims, so
     * whoever writes them must keep them in step with the list.
     */
    private boolean canUnhide;
    private boolean canProcess;
    private boolean noneSelected;
    private boolean noClaims;
    private boolean hideRequested;
    /**
     * Two separate message slots: setting one leaves the other as it was.
     */
    private DialogMessage error;
    private DialogMessage dialogMessage;
    private boolean showLoading;
    private boolean hasMoreItems;
    private boolean animateVisibility;
    /**
     * Like hideRequested and exitScreen, this stays true once set, because nothing here clears it.
     * It remains set until its setter is called with false.
     */
    private boolean claimsChanged;
    private boolean exitScreen;
    private boolean hideView;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isUnHiding() {
        return unHiding;
    }

    public void setUnHiding(boolean unHiding) {
        this.unHiding = unHiding;
    }

    public List<ClaimItem2> getClaims() {
        return claims;
    }

    public void setClaims(List<ClaimItem2> claims) {
        this.claims = claims;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean getCanUnhide() {
        return canUnhide;
    }

    public void setCanUnhide(boolean canUnhide) {
        this.canUnhide = canUnhide;
    }

    public boolean getCanProcess() {
        return canProcess;
    }

    public void setCanProcess(boolean canProcess) {
        this.canProcess = canProcess;
    }

    public boolean getNoneSelected() {
        return noneSelected;
    }

    public void setNoneSelected(boolean noneSelected) {
        this.noneSelected = noneSelected;
    }

    public boolean getNoClaims() {
        return noClaims;
    }

    public void setNoClaims(boolean noClaims) {
        this.noClaims = noClaims;
    }

    public boolean getHideRequested() {
        return hideRequested;
    }

    public void setHideRequested(boolean hideRequested) {
        this.hideRequested = hideRequested;
    }

    public DialogMessage getError() {
        return error;
    }

    public void setError(DialogMessage error) {
        this.error = error;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(DialogMessage dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean getHasMoreItems() {
        return hasMoreItems;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    public boolean isAnimateVisibility() {
        return animateVisibility;
    }

    public void setAnimateVisibility(boolean animateVisibility) {
        this.animateVisibility = animateVisibility;
    }

    public boolean isClaimsChanged() {
        return claimsChanged;
    }

    public void setClaimsChanged(boolean claimsChanged) {
        this.claimsChanged = claimsChanged;
    }

    public boolean isExitScreen() {
        return exitScreen;
    }

    public void setExitScreen(boolean exitScreen) {
        this.exitScreen = exitScreen;
    }

    public boolean isHideView() {
        return hideView;
    }

    public void setHideView(boolean hideView) {
        this.hideView = hideView;
    }
}
