/*
 * Shows the details of one claim or receipt transaction and lets the user view its receipt images
 * or PDF, submit a follow-up claim, or open a single sign-on link. The transaction comes from the
 * launching intent or from saved state. A factory picks the details view for its type, and
 * loadData then either requests claim details from the server or scans the locally stored receipt
 * folder. The handlers created with this activity write results back through the static accessors,
 * and onInitialized binds the views once the needed data is present. claimDetails and
 * cachedPhotoPaths double as "already loaded" markers, so a repeat call to loadData sends no
 * second request.
 */
package com.elrifen.ezreceipts.ui.activity;

import state.IdGenerator;

import app.format.DateFormatter;
import app.format.UiHelper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elrifen.d_entity.bean.AddressEntity;
import com.elrifen.d_entity.bean.ClaimDocument;
import com.elrifen.d_entity.bean.DeniedTransaction;
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity;
import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity;
import com.elrifen.d_entity.bean.Items2;
import com.elrifen.d_entity.bean.ProviderEntity;
import com.elrifen.d_entity.bean.UnverifiedTransaction;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ProviderAddress;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.IntentResponseHandler;
import com.elrifen.ezreceipts.comm.net.http.request.ClaimDetailsRequest;
import com.elrifen.ezreceipts.comm.net.http.request.FileDownloadRequest;
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder;
import com.elrifen.ezreceipts.comm.net.http.request.QueryParamRequest;
import com.elrifen.ezreceipts.comm.net.http.request.ReceiptDetailRequest;
import com.elrifen.ezreceipts.comm.net.http.request.TransactionDetailRequest;
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;
import com.elrifen.ezreceipts.ui.view.TransactionView;
import com.elrifen.ezreceipts.ui.view.claim_details.AutomaticHcClaimDetailsView;
import com.elrifen.ezreceipts.ui.view.claim_details.BenefitStatusRow;
import com.elrifen.ezreceipts.ui.view.claim_details.ClaimDetailsView;
import com.elrifen.ezreceipts.ui.view.claim_details.ClearedProviderRow;
import com.elrifen.ezreceipts.ui.view.claim_details.ClearedRow;
import com.elrifen.ezreceipts.ui.view.claim_details.HcRepaymentDetailsView;
import com.elrifen.ezreceipts.ui.view.claim_details.NotPaidRow;
import com.elrifen.ezreceipts.ui.view.claim_details.PaymentDetailsRow;
import com.elrifen.ezreceipts.ui.view.claim_details.PaymentDetailsView;
import com.elrifen.ezreceipts.ui.view.claim_details.ProviderRow;
import com.elrifen.ezreceipts.ui.view.claim_details.ReceiptDetailsView;
import com.elrifen.ezreceipts.ui.view.claim_details.ReceivedDateRepaymentView;
import com.elrifen.ezreceipts.ui.view.claim_details.SubmissionDateRow;
import com.elrifen.ezreceipts.util.file.FileWriteIOException;
import com.elrifen.framework.comm.ErrorMessage;
import com.elrifen.framework.comm.RequestManagerProxy;
import com.elrifen.framework.comm.Response;

import app.bitmap.ImageStorage;
import images.ImageItems;
import app.tasks.FileScanTask;
import app.util.io.FileUtil;

import app.presenter.model.DialogMessage;
import errors.ErrorTranslator;
import result.ErrorEntity;
import result.Result;
import threading.ThreadingProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import server.ListQuery;
import server.PreferenceHolder;
import server.Holder6;

public class ClaimDetailsActivity extends BaseHeaderActivity implements IntentResponseHandler.IntentCallback {

    private ViewGroup claimContainer;
    private TransactionView transactionView;
    /**
     * Null when the factory finds no view for the transaction type; onInitialized checks for this
     * before calling setupView.
     */
    private ClaimDetailsView detailsView;

    /**
     * Turns the ErrorEntity of the first failed card receipt result into the dialog title and
     * message shown by handleErrors.
     */
    @Inject
    @Named
    ErrorTranslator errorTranslator;

    /**
     * Receives the UnverifiedTransaction or DeniedTransaction built by submitClaim; when neither
     * case applies, nothing is stored.
     */
    @Inject
    PreferenceHolder currentClaimRepository;

    /**
     * Its queryByList call returns an observable that emits the result list checked in
     * handleErrors.
     */
    @Inject
    ListQuery healthCareCardReceiptsRepository;

    @Inject
    Holder6 userProfileRepository;

    /**
     * Either a Transaction or an HmrTransaction; most branches below pick their behaviour and
     * their casts from this type.
     */
    private BaseTransaction transaction;
    /**
     * Stays null until the claim details response arrives or saved state restores it;
     * requestClaimDetails sends only while it is null.
     */
    private ClaimDetails claimDetails;
    private RequestManagerProxy claimDetailsRequests;
    private BaseActivity.FinishAwareResponseListener claimDetailsHandler =
            new ClaimDetailsResponseHandler(this, Endpoints.CLAIM_DETAILS);

    /**
     * Null means the stored receipt folder has not been scanned yet; an empty list means the scan
     * is done and there are no photos, or no folder was found.
     */
    private ArrayList cachedPhotoPaths;
    /**
     * Carries folder scans; the submitted-receipt scan and the card-receipt scan both report to
     * receiptFilesHandler.
     */
    private RequestManagerProxy fileRequests;
    private BaseActivity.FinishAwareResponseListener receiptFilesHandler =
            new ReceiptFilesResponseHandler(this, Endpoints.RECEIPT_FILES);

    /**
     * Carries receipt PDF downloads, which report to pdfHandler.
     */
    private RequestManagerProxy receiptRequests;
    private BaseActivity.FinishAwareResponseListener pdfHandler = new PdfDownloadResponseHandler(this,
            Endpoints.RECEIPT_DOWNLOAD);

    /**
     * One-shot flag set by the PMB submit button; submitClaim reads it and then clears it.
     */
    private boolean forcePmbClaim;
    /**
     * Blocks a second SSO request while one is pending; cancelSsoRequest resets it when a result
     * arrives.
     */
    private boolean ssoRequested;
    /**
     * Kept so cancelSsoRequest can remove the same listener that requestSsoToken registered.
     */
    private IntentResponseHandler ssoTokenRequest;

    @Inject
    public ThreadingProvider threadingProvider;

    // Accessors used by the response handlers and the connectivity receiver of this screen.
    static BaseTransaction getTransaction(ClaimDetailsActivity activity) {
        return activity.transaction;
    }

    static void setCachedPhotos(ClaimDetailsActivity activity, ArrayList list) {
        activity.cachedPhotoPaths = list;
    }

    static void setClaimDetails(ClaimDetailsActivity activity, ClaimDetails details) {
        activity.claimDetails = details;
    }

    static void loadClaimDetails(ClaimDetailsActivity activity) {
        activity.requestClaimDetails();
    }

    static void refreshAfterConnectivity(ClaimDetailsActivity activity) {
        activity.loadData();
    }

    static boolean isClaimStatusChecked(ClaimDetailsActivity activity) {
        return activity.hasClaimStatusId725or727();
    }

    static void showReceiptFiles(ClaimDetailsActivity activity) {
        activity.openReceiptFiles();
    }

    static void openPreview(ClaimDetailsActivity activity, ArrayList list, boolean pdfForm) {
        activity.startPhotoPreview(list, pdfForm);
    }

    @Override
    protected void setupContent() {
        setContentView(ViewIds.claimDetailsLayout);
    }

    @Override
    protected void handleErrorMessage(ErrorMessage response, int requestCode) {

        final Throwable cause = response.getThrowable();
        if ((cause instanceof FileWriteIOException || cause instanceof FileNotFoundException) &&
                !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showDefaultError();
        } else {
            super.handleErrorMessage(response, requestCode);
        }
    }

    @Override
    protected BaseActivity.ConnectivityReceiver newConnectivityReceiver() {
        return new ClaimDetailsConnectivityReceiver(this);
    }

    @Override
    protected void onInitialized() {
        if (transaction instanceof HmrTransaction ||
                claimDetails != null) {

            claimContainer.setVisibility(View.VISIBLE);
            transactionView.bind(transaction, false);
            setTitle(transactionView.getShortContentDescription());
            if (detailsView != null) {
                // HMR transactions get null details. The second argument is true when
                // cachedPhotoPaths is null or empty. The four listeners route to next, submit, PMB
                // submit and SSO, in that order.
                detailsView.setupView(!(transaction instanceof HmrTransaction) ? claimDetails : null,
                        cachedPhotoPaths == null || cachedPhotoPaths.isEmpty(),
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                onNextClick(v);
                            }
                        }, new View.OnClickListener() {
                            public void onClick(View v) {
                                onSubmitClick(v);
                            }
                        }, new View.OnClickListener() {
                            public void onClick(View v) {
                                onSubmitPmbClick(v);
                            }
                        }, new View.OnClickListener() {
                            public void onClick(View v) {
                                onSsoClick(v);
                            }
                        }
                );
            }
        }
    }

    @Override
    protected String getTitleText() {
        return getString(StringIds.claimDetailsTitle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState == null) {
            final Intent data = getIntent();
            transaction = (BaseTransaction) data.getSerializableExtra("transaction");
        } else {
            transaction = (BaseTransaction) savedInstanceState.getSerializable("transaction");
            claimDetails = (ClaimDetails) savedInstanceState.getSerializable("claimDetails");
            cachedPhotoPaths = savedInstanceState.getStringArrayList("cachedPhotos");
        }
    }

    @Override
    protected boolean usesHeader() {
        return true;
    }

    @Override
    protected void initSessionUi(Bundle savedState) {
        super.initSessionUi(savedState);

        final HeaderLinearLayout leftNav = headerLayout;
        leftNav.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        claimContainer = (ViewGroup) findViewById(ResourceIds.claimContainer);
        transactionView = (TransactionView) findViewById(ResourceIds.transactionView);
        detailsView = new ClaimDetailsViewFactory().create(this,
                (ViewGroup) findViewById(ResourceIds.claimDetailsContainer), transaction);
    }

    @Override
    public void onFailure(Response response) {
        cancelSsoRequest();
        handleResponse(response, -1, true);
    }

    @Override
    public void onSuccess(Intent intent) {
        cancelSsoRequest();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            log.logWarning(exception,
                    true);
            showInternetErrorDialog();
        }
    }

    /**
     * Resets the duplicate guard, unregisters the SSO listener and hides the progress shown by
     * requestSsoToken.
     */
    private void cancelSsoRequest() {
        ssoRequested = false;
        requestManager.removeListener(ssoTokenRequest);
        dismissProgress();
    }

    @Override
    protected void onDialogDismissed(int requestCode) {
        super.onDialogDismissed(requestCode);
        // Dismissing the dialog with request code 3 closes this screen through finishFlow.
        if (requestCode == 3) {
            finishFlow();
        }
    }

    @Override
    protected void finishFlow() {
        // Also finishes this activity, after the base flow-finishing logic.
        super.finishFlow();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate may already have finished the activity; loading is skipped in that
        // case.
        if (!isFinishing()) {
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when DateFormatter reports that a refresh is due. Because of its guards,
        // loadData only fetches what is still missing.
        if (DateFormatter.needsRefresh()) {
            loadData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones initData reads back on restore.
        outState.putSerializable("transaction", transaction);
        outState.putSerializable("claimDetails", claimDetails);
        outState.putStringArrayList("cachedPhotos", cachedPhotoPaths);
    }

    @Override
    protected void registerRequestProxies() {
        super.registerRequestProxies();
        claimDetailsRequests = createRequestProxy(claimDetailsHandler);
        fileRequests = createRequestProxy(receiptFilesHandler);
        receiptRequests = createRequestProxy(pdfHandler);
    }

    /**
     * A Transaction whose photos are already known, or whose claim status is 725 or 727, goes
     * straight to the claim details request. Everything else scans the stored receipts first.
     * Example: a new Transaction without those statuses has null cachedPhotoPaths, so it takes the
     * scan path.
     */
    private void loadData() {
        if (transaction instanceof Transaction &&
                (cachedPhotoPaths != null || hasClaimStatusId725or727())) {
            requestClaimDetails();
        } else {
            loadCachedReceiptsOrFetch();
        }
    }

    private void requestClaimDetails() {
        // Needs the login flag and no loaded details. The URL comes from the client configuration;
        // if that is empty, a default URL is formatted with the path-encoded session id. Progress
        // is shown only when the proxy accepts the request. The cast requires a Transaction; the
        // callers in this class check that first.
        if (loginStatusRepository.isFlag() && claimDetails == null) {
            String url = getSession().getClientConfiguration().getGetClaimDetailsUrl();
            if (TextUtils.isEmpty(url)) {
                url = String.format(
                        WageHttpRequest.getUrl(StringIds.claimDetailsUrl),
                        PathEncoder.encodePath(new String(currentSessionRepository.get().sessionId)));
            }
            final ClaimDetailsRequest request = new ClaimDetailsRequest(
                    new String(currentSessionRepository.get().sessionId),
                    new String(currentSessionRepository.get().token), url,
                    getSession().getUserProfile().getEmployeeID(),
                    (Transaction) transaction);
            if (claimDetailsRequests.sendRequest(request)) {
                showProgress();
            }
        }
    }

    private void loadCachedReceiptsOrFetch() {
        // Runs once while logged in and before any scan. The folder id is the parent transaction
        // id for a Transaction and the receipt id otherwise, so any other type is cast as an
        // HmrTransaction.
        if (loginStatusRepository.isFlag() && cachedPhotoPaths == null) {
            final File submittedDir;
            final String sessionId = new String(currentSessionRepository.get().sessionId);
            final String id = String.valueOf((transaction instanceof Transaction) ?
                    ((Transaction) transaction).getParentTransactionId() :
                    ((HmrTransaction) transaction).getReceiptID());
            submittedDir = ImageStorage.findSubmittedFolder(sessionId, id);

            if (submittedDir != null) {
                // The folder scan runs asynchronously and its result reaches receiptFilesHandler,
                // not this method.
                FileScanTask fileScanTask = new FileScanTask(submittedDir.getAbsolutePath());
                if (fileRequests.sendRequest(fileScanTask)) {
                    showProgress();
                }
            } else {
                // The empty list records that the scan is finished, so a later loadData for a
                // Transaction goes directly to requestClaimDetails.
                cachedPhotoPaths = new ArrayList(0);
                if (transaction instanceof Transaction) {
                    requestClaimDetails();
                }
            }
        }
    }

    /**
     * Maps the transaction type to its details view. The checks run in order and the first match
     * wins. An HMR transaction always gets SubmissionDateRow, and a Transaction that matches none
     * of the types gets null.
     */
    private static class ClaimDetailsViewFactory {
        public ClaimDetailsView create(Context context, ViewGroup container,
                                       BaseTransaction transaction) {
            if (transaction instanceof HmrTransaction) {
                return new SubmissionDateRow(context, container, transaction);
            } else if (transaction instanceof Transaction) {
                Transaction claim = (Transaction) transaction;
                if (claim.isTypePayMeBackClaim()) {
                    return new BenefitStatusRow(context, container, transaction);
                }
                else if (claim.isTypePayMeBackPayment()) {
                    return new ClearedRow(context, container, transaction);
                }
                else if (claim.isTypePayMyProviderClaim()) {
                    return new ProviderRow(context, container, transaction);
                }
                else if (claim.isTypePayMyProviderPayment()) {
                    return new ClearedProviderRow(context, container, transaction);
                }
                else if (claim.isTypeCardPayment()) {
                    return new HcRepaymentDetailsView(context, container, transaction);
                }
                else if (claim.isTypeHealthCareCardReceipt()) {
                    return new ReceiptDetailsView(context, container, transaction);
                }
                else if (claim.isTypePayMeRequest()) {
                    return new NotPaidRow(context, container, transaction);
                }
                else if (claim.isTypePayMePayment()) {
                    return new PaymentDetailsRow(context, container, transaction);
                }
                else if (claim.isTypeAutomaticHealthPlanClaim()) {
                    return new AutomaticHcClaimDetailsView(context, container, transaction);
                }
                else if (claim.isTypeRepayment()) {
                    return new ReceivedDateRepaymentView(context, container, transaction);
                }
                else if (claim.isTransactionTypeCommuterShf()) {
                    return new PaymentDetailsView(context, container, transaction);
                }
            }
            return null;
        }
    }

    private void fetchHealthCareReceipts() {
        // Builds one card receipt entity per receipt id in the claim details. All of them share
        // the benefit type, the normalized and detail transaction types, and the claim ID parsed
        // as a long. Example: two ids produce two entities that differ only in the id. The casts
        // require Long ids and a numeric claim ID.
        final Transaction transactionClaim = (Transaction) transaction;
        final ArrayList<HealthCareCardReceiptEntity> cards =
                new ArrayList<HealthCareCardReceiptEntity>();
        for (Object id : claimDetails.getCardReceiptIdFiles()) {
            cards.add(new HealthCareCardReceiptEntity(
                    transactionClaim.getBenefitTypeId(),
                    DateFormatter.normalizeTransactionType(transactionClaim.getTransactionType()),
                    ((Long) id).longValue(), transactionClaim.getDetailTransactionType(),
                    Long.parseLong(claimDetails.getClaimID())));

        }

        io.reactivex.rxjava3.core.Observable observable =
                healthCareCardReceiptsRepository.queryByList(cards, String.format(
                        WageHttpRequest.getUrl(StringIds.transactionReceiptUrl),
                        PathEncoder.encodePath(new String(currentSessionRepository.get().sessionId))));

        io.reactivex.rxjava3.core.Scheduler scheduler = schedulers.AppSchedulers.main();
        // Results are delivered on the main scheduler. Progress appears on subscribe and is
        // dismissed in doFinally, which runs after success, error or disposal. The subscription is
        // passed to addMessageListener.
        addMessageListener(observable.observeOn(scheduler)
                .doOnSubscribe(subscription -> onCardReceiptsLoaded((io.reactivex.rxjava3.disposables.Disposable) subscription))
                .doFinally(this::dismissProgress)
                .subscribe(result -> handleErrors((List) result),
                        error -> handleThrowable((Throwable) error)));
    }

    /**
     * Runs on subscribe and only shows the progress indicator; the disposable it receives is not
     * used here.
     */
    private void onCardReceiptsLoaded(io.reactivex.rxjava3.disposables.Disposable result) {
        showProgress();
    }

    /**
     * Only the first failed result is translated and shown; later failures are ignored. If nothing
     * failed, including an empty list, the downloaded card receipts are scanned through
     * openPdfFile. Nothing happens once the activity is finishing.
     */
    private void handleErrors(List<Result> results) {
        if (!isFinishing()) {
            boolean hasError = false;
            DialogMessage errorMessage = null;
            for (Result result : results) {
                if (!result.isSuccess() && !hasError) {
                    hasError = true;
                    ErrorEntity entity = (ErrorEntity) result.getError();
                    errorMessage = errorTranslator.translate(entity);
                }
            }
            if (hasError) {
                showErrorMessage(errorMessage.getTitle(), errorMessage.getMessage(), -1);
            } else {
                openPdfFile();
            }
        }
    }

    private void handleThrowable(Throwable throwable) {
        // Wraps the stream error in an ErrorEntity so the standard server error display can show
        // it.
        if (!isFinishing()) {
            final ErrorEntity errorEntity = new ErrorEntity(throwable);
            showServerError(errorEntity);
        }
    }

    /**
     * False for HMR transactions, so callers need no separate type check before using the status.
     */
    private boolean hasClaimStatusId725or727() {
        return (transaction instanceof Transaction) &&
                ((Transaction) transaction).isWithClaimStatusId725or727();
    }

    private void onNextClick(View v) {
        // Sets the slide direction before leaving the screen.
        getSession().setNavigationDirection(Direction.RIGHT);
        navigateNext();
    }

    private void onSubmitClick(View v) {
        submitClaim();
    }

    private void onSubmitPmbClick(View v) {
        // Sets the flag that makes submitClaim turn an automatic health plan claim into a PMB
        // claim.
        forcePmbClaim = true;
        submitClaim();
    }

    private void onSsoClick(View v) {
        requestSsoToken();
    }

    private void navigateNext() {
        // When the claim details allow image viewing: status 725 or 727 downloads the card
        // receipts and then scans them, and any other status downloads the transaction receipt
        // PDF. An active HMR downloads its own receipt. Otherwise the locally cached photos are
        // shown.
        if (UiHelper.canViewImage(claimDetails)) {
            if (transaction instanceof Transaction &&
                    ((Transaction) transaction).isWithClaimStatusId725or727()) {
                fetchHealthCareReceipts();
            } else {
                requestReceiptFromServer(false);
            }
        } else if (transaction instanceof HmrTransaction &&
                UiHelper.isActiveHmr((HmrTransaction) transaction)) {
            requestReceiptFromServer(true);
        } else {
            openReceiptFiles();
        }
    }

    private void openReceiptFiles() {
        // Assumes the scan has already set cachedPhotoPaths. Only the first path is checked on
        // disk before the preview opens. The flag passed to ImageItems is true unless the claim
        // status is 725 or 727.
        if (!cachedPhotoPaths.isEmpty()) {
            try {
                if (FileUtil.getSafeFile((String) cachedPhotoPaths.get(0)).exists()) {
                    startPhotoPreview(ImageItems.fromPaths(cachedPhotoPaths,
                            !hasClaimStatusId725or727()), false);
                } else {
                    showDefaultError();
                }
            } catch (FileNotFoundException exception) {
                log.logError(exception, true);
                showDefaultError();
            }
        } else {
            showErrorMessage(null, getString(StringIds.noReceiptImages), -1);
        }
    }

    private void openPdfFile() {
        // Scans the card receipt directory; its results come back through receiptFilesHandler,
        // like the submitted-folder scan.
        FileScanTask fileScanTask =
                new FileScanTask(ImageStorage.getHccrDir().getAbsolutePath());
        if (fileRequests.sendRequest(fileScanTask)) {
            showProgress();
        }
    }

    private void submitClaim() {
        // The submit buttons reach this only for Transaction objects, given the cast. A PMB
        // request rewrites the type only for automatic health plan claims, and the flag is cleared
        // either way. That type change stays on the transaction object, which is also saved in
        // instance state.
        final Transaction transactionClaim = (Transaction) transaction;
        if (forcePmbClaim) {
            if (transactionClaim.isTypeAutomaticHealthPlanClaim()) {
                transactionClaim.setTransactionType("PMB_CLAIM");
            }
            forcePmbClaim = false;
        }

        final Items2 cardClaim = buildClaimSummary(transactionClaim);
        // A claim that needs a receipt is stored as unverified. Otherwise a claim with matching
        // denials is stored as denied, and any other claim stores nothing. The two branches fill
        // the same fields and format both dates as MM/dd/yyyy.
        if (UiHelper.needsReceipt(transactionClaim)) {
            final UnverifiedTransaction unverified = new UnverifiedTransaction((int)
                    transactionClaim.getBenefitTypeId());
            unverified.setSessionId(new String(currentSessionRepository.get().sessionId));
            unverified.setUserId(userProfileRepository.get().getUserId());
            unverified.setClaimFormId(transactionClaim.getParentTransactionId());
            // Each submission gets a freshly generated id, so submitting twice stores two distinct
            // claims.
            unverified.setId(IdGenerator.generate());
            unverified.setTransactionType(transactionClaim.getTransactionType());
            unverified.setServiceDate(DateFormatter.formatDate(
                    transactionClaim.getTransactionServiceDate(), "MM/dd/yyyy"));
            unverified.setProcessedDate(DateFormatter.formatDate(transactionClaim.getProcessedDate(),
                    "MM/dd/yyyy"));
            unverified.setAmount(transactionClaim.getTransactionAmount());

            final ProviderEntity provider = new ProviderEntity();
            // A missing provider name, account number or invoice number becomes an empty string
            // rather than null.
            String name = claimDetails.getProviderName() == null ? "" :
                    claimDetails.getProviderName();
            provider.setName(name);
            applyProviderAddress(provider, claimDetails.getProviderAddress());

            unverified.setProvider(provider);
            unverified.setReceiptRequirements(claimDetails.getReceiptRequirements());
            name = claimDetails.getAccountNumber() == null ? "" :
                    claimDetails.getAccountNumber();
            unverified.setAccountNumber(name);
            name = claimDetails.getInvoiceNumer() != null ? claimDetails.getInvoiceNumer() : "";
            unverified.setInvoiceNumber(name);
            // Card payments and card receipts have no summary, so the summary is left unset for
            // them.
            if (cardClaim != null) {
                unverified.setSummary(cardClaim);
            }

            currentClaimRepository.setPreference(unverified);
        } else if (hasDenials(claimDetails, transactionClaim.getTransactionType(),
                transactionClaim.getBenefitTypeId())) {
            final DeniedTransaction denied = new DeniedTransaction((int)
                    transactionClaim.getBenefitTypeId());
            denied.setSessionId(new String(currentSessionRepository.get().sessionId));
            denied.setUserId(userProfileRepository.get().getUserId());
            denied.setClaimFormId(transactionClaim.getParentTransactionId());
            denied.setId(IdGenerator.generate());
            denied.setTransactionType(transactionClaim.getTransactionType());
            denied.setServiceDate(DateFormatter.formatDate(
                    transactionClaim.getTransactionServiceDate(), "MM/dd/yyyy"));
            denied.setProcessedDate(DateFormatter.formatDate(transactionClaim.getProcessedDate(),
                    "MM/dd/yyyy"));
            denied.setAmount(transactionClaim.getTransactionAmount());

            final ProviderEntity provider = new ProviderEntity();
            String name = claimDetails.getProviderName() == null ? "" :
                    claimDetails.getProviderName();
            provider.setName(name);
            applyProviderAddress(provider, claimDetails.getProviderAddress());

            denied.setProvider(provider);
            denied.setReceiptRequirements(claimDetails.getReceiptRequirements());
            name = claimDetails.getAccountNumber() == null ? "" :
                    claimDetails.getAccountNumber();
            denied.setAccountNumber(name);
            name = claimDetails.getInvoiceNumer() != null ? claimDetails.getInvoiceNumer() : "";
            denied.setInvoiceNumber(name);
            if (cardClaim != null) {
                denied.setSummary(cardClaim);
            }

            currentClaimRepository.setPreference(denied);
        }

        // The summary screen opens for CARD transactions and for HC, DC or Wellness benefits.
        // Other types store their claim but stay on this screen.
        if (DateFormatter.normalizeTransactionType(transactionClaim.getTransactionType()).
                equals("CARD")) {
            openSummary();
        } else if (transactionClaim.isBenefitTypeIdHC() || transactionClaim.isBenefitTypeIdDC()
                || transactionClaim.isBenefitTypeIdWellness()) {
            openSummary();
        }
    }

    private Items2 buildClaimSummary(Transaction transactionClaim) {
        // Returns null for card payments and card receipts. For every other type it returns one
        // document holding the claimed amount, the patient and an expense type with id -1. That
        // expense description comes from the transaction for Wellness and from the claim details
        // otherwise.
        Items2 cardClaim = null;
        if (!transactionClaim.isTypeCardPayment() && !transactionClaim.isTypeHealthCareCardReceipt()) {
            final String serviceDescription =
                    transactionClaim.isBenefitTypeIdWellness() ?
                            transactionClaim.getTransactionServiceDescription() :
                            claimDetails.getExpenseDescription();
            final ExpenseTypeDefinitionEntity expenseType =
                    new ExpenseTypeDefinitionEntity(null, "",
                            serviceDescription, -1L, false);

            final ClaimDocument documentEntity = new ClaimDocument();
            documentEntity.setAmount(claimDetails.getAmountClaimed());
            documentEntity.setPatientNameAlt(claimDetails.getPatient());
            documentEntity.setExpenseTypeDefinition(expenseType);

            final List<ClaimDocument> documents = new ArrayList<ClaimDocument>();
            documents.add(documentEntity);
            cardClaim = new Items2(documents);
        }
        return cardClaim;
    }

    private boolean hasDenials(ClaimDetails claimDetails, String type, long benefitId) {
        boolean hasDenials;
        // Requires a non-null, non-empty denial list and a transaction type that UiHelper says
        // matches the benefit id.
        hasDenials = claimDetails.getDenials() != null && claimDetails.getDenials().size() > 0 &&
                UiHelper.matchesBenefitType(type, benefitId);
        return hasDenials;
    }

    private void applyProviderAddress(ProviderEntity entity, ProviderAddress providerAddress) {
        // When the address is null, the entity's group is left untouched.
        if (providerAddress != null) {
            final AddressEntity group = new AddressEntity();
            group.setCity(providerAddress.getCity());
            group.setState(providerAddress.getState());
            group.setStreet1(providerAddress.getAddressStreet1());
            group.setStreet2(providerAddress.getAddressStreet2());
            group.setZip(providerAddress.getZip());

            entity.setGroup(group);
        }
    }

    private void requestReceiptFromServer(boolean hmr) {
        // Both request types download to the same PDF path. An HMR download is keyed by the
        // receipt id; a transaction download uses the benefit type, transaction type and
        // transaction id. The result goes to pdfHandler.
        final String destFileName = ImageStorage.getPdfPath();
        FileDownloadRequest request;
        if (hmr) {
            request = new ReceiptDetailRequest(
                    new String(currentSessionRepository.get().sessionId),
                    new String(currentSessionRepository.get().token),
                    StringIds.hmrReceiptUrl,
                    ((HmrTransaction) transaction).getReceiptID(), destFileName);
        } else {
            Transaction transactionClaim = (Transaction) transaction;
            request = new TransactionDetailRequest(
                    new String(currentSessionRepository.get().sessionId),
                    new String(currentSessionRepository.get().token),
                    StringIds.transactionReceiptUrl,
                    transactionClaim.getBenefitTypeId(), transactionClaim.getTransactionType(),
                    transactionClaim.getTransactionId(), destFileName);
        }

        if (receiptRequests.sendRequest(request)) {
            showProgress();
        }
    }

    private void requestSsoToken() {
        // The listener is registered on the SSO endpoint before the init request is submitted, so
        // the response cannot arrive unheard. The flag stays set until onSuccess or onFailure
        // calls cancelSsoRequest. The receipt id cast requires an HMR transaction.
        if (!ssoRequested) {
            ssoRequested = true;
            showProgress();
            final String encodedSession = PathEncoder.encodePath(new String(currentSessionRepository.get().sessionId));
            ssoTokenRequest = new IntentResponseHandler(this,
                    WageHttpRequest.getUrl(StringIds.ssoRedirectUrl),
                    new String[]{encodedSession,
                            null,
                            String.valueOf(((HmrTransaction) transaction).getReceiptID())}, false);
            requestManager.addListener(ssoTokenRequest, Endpoints.SSO_TOKEN);

            // The configured init URL wins; if it is empty, a default URL is formatted with the
            // encoded session id.
            String url = getSession().getClientConfiguration().getInitSsoTokenUrl();
            if (TextUtils.isEmpty(url)) {
                url = String.format(WageHttpRequest.getUrl(StringIds.initSsoTokenUrl),
                        encodedSession);
            }

            requestManager.submitRequest(
                    new QueryParamRequest(new String(currentSessionRepository.get().token), url));
        }
    }

    private void startPhotoPreview(ArrayList imagePaths, boolean pdfForm) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a preview activity already in the task and closes any
        // activities stacked above it, instead of opening a second one.
        Intent intent = new Intent(this, PhotoPreviewGallery.class);
        intent.putExtra("imageSpecs", imagePaths);
        intent.putExtra("isPdfForm", pdfForm);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
