/*
 * Base Activity that every screen extends to share lifecycle wiring, dialogs, input gating and
 * navigation. onCreate injects dependencies, restores saved dialog state, registers a connectivity
 * receiver, builds the subclass content and session UIs, and then starts background syncs;
 * onResume and onPause attach and detach those session UIs. Dialogs all pass through
 * showDialogFull or showForcedUpgradeDialog, which allow one dialog at a time via dialogShowing
 * and record its parameters in dialogInfo so it can be saved and replayed. Each dialog's
 * DismissListener calls onDialogDismissed, which clears that state and may retry a refused dialog
 * or log out. Touch and key events are dropped unless newer than lastInteractionTime.
 */
package com.elrifen.ezreceipts.ui.activity;

import app.format.UiHelper;
import app.format.AppPreferences;
import app.format.DateFormatter;
import app.security.CrashReporter;
import app.injection.Injector;
import app.ui.RefreshListener;
import app.ui.Refreshable;
import app.ui.image.ReceiptRecord;
import app.ui.image.SpannableTextUtil;
import dialogs.ThemedDialogBuilder;
import dialogs.ProgressHelper;
import provider.FeaturesAvailableProvider;
import fcm.FcmTokenUseCase;
import resume.ResumeSessionUseCase;
import session.SessionUseCase;
import logging.Logger;
import logging.LoggerFactory;
import locator.ServiceLocator;
import io.reactivex.rxjava3.disposables.Disposable;
import listeners.MessageListener;
import listeners.SessionActivityListener;
import listeners.ConfirmDialogListener;
import server.Holder7;
import server.FlagHolder;
import server.StorageKeyHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import result.ErrorEntity;

import com.elrifen.ezreceipts.StringRes;
import com.elrifen.ezreceipts.BoolIds;
import com.elrifen.ezreceipts.AnimIds;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.elrifen.d_entity.bean.NotificationMessageEntity;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.a_framework.ui.LoggedInHostActivity;
import com.elrifen.ezreceipts.a_framework.ui.LoginHostActivity;
import com.elrifen.ezreceipts.a_framework.ui.resume_session.ResumeSessionUi;
import com.elrifen.ezreceipts.a_framework.ui.session_timeout.SessionTimeoutUi;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.comm.ReceiptSubmitService;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.ezreceipts.fcm.PnsSyncManager;
import com.elrifen.ezreceipts.ui.managers.ResourcesManager;
import com.elrifen.ezreceipts.util.file.FileWriteIOException;
import com.elrifen.framework.comm.ErrorMessage;
import com.elrifen.framework.comm.EventDispatcher;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.MessageBus;
import com.elrifen.framework.comm.RequestManagerProxy;
import com.elrifen.framework.comm.Response;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Base class for all Activities
 */
public abstract class BaseActivity extends AppCompatActivity implements MessageListener, SessionActivityListener, ResumeSessionUi.NotDesiredListener, RefreshListener {
	protected Logger log = LoggerFactory.getInstance().getLogger(getClass());
	protected EventDispatcher requestManager;
	protected MessageBus messageBus;
	protected ProgressHelper progressDialog;
	protected AlertDialog alertDialog;
	/**
	 * True from the moment a dialog is shown until its DismissListener fires; every show method
	 * returns early while it is set, so a second request is refused rather than stacked.
	 */
	protected boolean dialogShowing = false;
	/**
	 * Must be set, together with a non-null dialogInfo, for onCreate to replay the saved dialog
	 * through showPendingDialog.
	 */
	protected boolean pendingDialogRestore;
	/**
	 * Last dialog shown by this class; onDestroy dismisses it. It is not cleared on dismissal.
	 */
	protected DialogInterface currentDialog;
	/**
	 * Parameters of the dialog now on screen. It is saved under "dialogInfo" in
	 * onSaveInstanceState, read back in initData and set to null in onDialogDismissed.
	 */
	protected ReceiptRecord dialogInfo;
	protected BroadcastReceiver connectivityReceiver;
	protected boolean windowFocused;
	/**
	 * True between onResume and onPause; onDialogDismissed reruns the last-tapped-notification
	 * check only while it is set.
	 */
	protected boolean needsSessionCheck;
	/**
	 * Set in onDestroy so FinishAwareResponseListener.isFinished reports true even when
	 * isFinishing() does not.
	 */
	protected boolean destroyed;
	/**
	 * Input gate for dispatchTouchEvent and dispatchKeyEvent: only events stamped later than this
	 * value pass. The initial Long.MAX_VALUE blocks all input until markUserActive stores the
	 * current uptime.
	 */
	protected long lastInteractionTime = Long.MAX_VALUE;
	/**
	 * Every proxy made by createRequestProxy; unregisterReceivers cancels each one. Entries are
	 * never removed.
	 */
	private List requestProxies = new ArrayList();
	/**
	 * Set when showInternetErrorDialog could not show its dialog, so onDialogDismissed tries again
	 * once the current dialog closes.
	 */
	private boolean showInternetError;
	private ResumeSessionUi resumeSessionUi;
	private SessionTimeoutUi sessionTimeoutUi;
	/**
	 * Refreshable objects told of each user interaction; initSessionUi adds the SessionTimeoutUi.
	 */
	private final List userInteractionListeners;
	/**
	 * Static, so it is shared by all activities: the first onConnectivityChanged that sees it true
	 * shows the no-connection dialog and clears it, until setShowErrorOnResume sets it again.
	 */
	private static boolean showErrorOnResume = true;
	/**
	 * Static copy of the debuggable check, rewritten in every onCreate.
	 */
	private static boolean isDebugBuild;
	@Inject
	protected ResumeSessionUseCase resumeSessionUseCase;
	@Inject
	protected SessionUseCase sessionUseCase;
	@Inject
	public StorageKeyHolder lastTappedNotificationKeyRepository;
	@Inject
	protected FcmTokenUseCase fcmTokenUseCase;
	@Inject
	protected Holder7 currentSessionRepository;
	@Inject
	protected FeaturesAvailableProvider featuresAvailableProvider;
	@Inject
	protected FlagHolder loginStatusRepository;

	/**
	 * The dispatcher and message bus come from ServiceLocator at construction, so unlike the
	 * injected fields they are usable before onCreate.
	 */
	public BaseActivity() {
		requestManager = (EventDispatcher) ServiceLocator.get(EventDispatcher.class);
		messageBus = (MessageBus) ServiceLocator.get(MessageBus.class);
		userInteractionListeners = new ArrayList();
	}

	/**
	 * Shows the Google Play services prompt only when services are not available, the prompt has
	 * not been shown before, FCM is available and registration is still needed. If any of these
	 * fails it returns at once.
	 */
	private void showFcmUnavailableDialog() {
		GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
		int resultCode = googleApi.isGooglePlayServicesAvailable(this);
		AppPreferences appPreferences = AppPreferences.Companion.getInstanceOrNull();
		if (resultCode == ConnectionResult.SUCCESS
			|| appPreferences.getBoolean("prefIsGcmUnavailableDialogShowedBefore")
			|| !fcmTokenUseCase.isFcmAvailable()
			|| !fcmTokenUseCase.isRegistrationNeeded()) return;
		log.debug(getClass().getName() + " showing FCM unavailable dialog");
		// The positive button launches Google's error resolution for the same resultCode when a
		// PendingIntent is available. The negative button passes false to setPromptDismissed.
		ConfirmDialogListener listener = new ConfirmDialogListener(this) {
			@Override
			public void onButtonClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE: {
						GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
						PendingIntent pendingIntent = googleApi.getErrorResolutionPendingIntent(BaseActivity.this, resultCode, 99);
						if (pendingIntent != null) try {
							pendingIntent.send();
						} catch (PendingIntent.CanceledException e) {
							BaseActivity.this.log.error(e, true);
						}
						break;
					}
					case DialogInterface.BUTTON_NEGATIVE: {
						BaseActivity.this.fcmTokenUseCase.setPromptDismissed(false);
						break;
					}
				}
			}
		};
		String title = getString(StringRes.possible_issue);
		String message = String.format(getString(StringRes.playservices_unavailable_message), getString(getApplicationInfo().labelRes));
		String okButtonText = getString(StringRes.dialog_btn_google_play);
		String cancelButtonText = getString(StringRes.dialog_btn_cancel);
		// The requestId is -1, so onDialogDismissed takes no request-specific action. The
		// cancelable argument true adds a negative button with cancelButtonText.
		showDialog(title, message, -1, false, listener, true, 2, okButtonText, cancelButtonText, false);
		// The flag is written whether or not showDialog actually displayed the dialog, so a
		// refused attempt still counts as shown.
		appPreferences.putBoolean("prefIsGcmUnavailableDialogShowedBefore", true);
	}

	/**
	 * Forced-upgrade dialog with a single positive button that opens the store URL kept in
	 * preferences under "forcedUpgradeURL". The record stores rank 1, which showPendingDialog uses
	 * to rebuild it by this method.
	 */
	private void showForcedUpgradeDialog(String title, String message, final int requestId) {
		if (dialogShowing || isFinishing()) {
			return;
		} else {
			dialogInfo = new ReceiptRecord(title, message, requestId, false, 1);
			ThemedDialogBuilder dialog = createProgressDialog();
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setStyle(0);
			dialog.setButton(-1, getString(StringRes.alert_upgrade_now), new ConfirmDialogListener(this) {
				@Override
				public void onButtonClick(DialogInterface dialog, int which) {
					try {
						UiHelper.openStoreUrl(AppPreferences.Companion.getInstanceOrNull().getString("forcedUpgradeURL"));
					} catch (BaseActivity$Exception e) {
					}
				}
			});
			setDismissHandler(dialog, requestId);
			dialog.show();
			dialogShowing = true;
			currentDialog = dialog;
			return;
		}
	}

	/**
	 * Builds but does not show a dialog. The positive button (-1) is always added; closeable adds
	 * the negative button (-2) and cancelable adds the neutral button (-3). All three share one
	 * listener, and every dialog gets a DismissListener keyed to requestId.
	 */
	private AlertDialog buildDialog(String title, String message, int requestId, int iconResId, ConfirmDialogListener listener, boolean closeable, boolean cancelable, String okText, String cancelText, String specialActionText, boolean isCancelable) {
		ThemedDialogBuilder dialog = createProgressDialog();
		dialog.setTitle(title);
		// An empty message leaves the dialog without a body. HTML text has its newlines turned
		// into <br> first, because fromHtml would otherwise collapse them.
		if (!TextUtils.isEmpty(message)) if (SpannableTextUtil.containsHtml(message)) {
			message = SpannableTextUtil.newlinesToBr(message);
			dialog.setMessage(HtmlCompat.fromHtml(message, 0));
		} else {
			dialog.setMessage(message);
		}
		// -1 skips setIcon; any other value goes to setIcon, including the 0 that
		// showDialogWithButtons passes.
		if (iconResId != -1) dialog.setIcon(iconResId);
		dialog.setCancelable(isCancelable);
		String actualOkText = (TextUtils.isEmpty(okText)) ? getString(StringRes.alert_dialog_ok) : okText;
		dialog.setButton(-1, actualOkText, listener);
		if (closeable) {
			String actualCancelText = (TextUtils.isEmpty(cancelText)) ? getString(StringRes.alert_dialog_cancel) : cancelText;
			dialog.setButton(-2, actualCancelText, listener);
		}
		if (cancelable) {
			// An empty neutral label falls back to the same cancel string as the negative button.
			String actualSpecialActionText = (TextUtils.isEmpty(specialActionText)) ? getString(StringRes.alert_dialog_cancel) : specialActionText;
			dialog.setButton(-3, actualSpecialActionText, listener);
		}
		setDismissHandler(dialog, requestId);
		return dialog;
	}

	/**
	 * Offers to clear the stored last-tapped notification when a user is logged in and the stored
	 * key belongs to a different employee than the current profile.
	 */
	private void checkLastTappedNotification() {
		NotificationMessageEntity.StorageKey key = lastTappedNotificationKeyRepository.getStorageKey();
		// don't show the dialog if it's not logged in yet
		if (loginStatusRepository.isFlag() && key != null && key.getEmployeeId() != getSession().getUserProfile().getEmployeeID())
			UiHelper.showClearLastTappedDialog(this);
	}

	private void redirectToLoginOnInactivity() {
		try {
			log.debug("starting login screen due to inactivity");
			// isSessionRequired() is passed on as isExpiredSession, so only screens that require a
			// session enable resuming on the login screen.
			startLoginScreen(isSessionRequired());
		} catch (BaseActivity$Exception e) {
		}
	}

	private void refreshSession() {
		try {
			// Called from initData, before the login flag is read, so that flag reflects a
			// refreshed session status.
			sessionUseCase.refreshSessionStatus();
		} catch (BaseActivity$Exception e) {
		}
	}

	public static boolean isDebugBuild() {
		return isDebugBuild;
	}

	public static void hideVirtualKeyboard(View view) {
		try {
			// "input_method" is the Context.INPUT_METHOD_SERVICE name. HIDE_NOT_ALWAYS leaves a
			// keyboard open if the user forced it open explicitly.
			Context context = view.getContext();
			((InputMethodManager) context.getSystemService("input_method"))
					.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (BaseActivity$Exception e) {
		}
	}

	private void restoreDialogIfNeeded() {
		if (pendingDialogRestore && dialogInfo != null)
			showPendingDialog();
	}

	private void logScreenView() {
		try {
			CrashReporter.getInstance().logEvent(getClass().getSimpleName(), getScreenName());
		} catch (BaseActivity$Exception e) {
		}
	}

	public static void setShowErrorOnResume(boolean flag) {
		showErrorOnResume = flag;
	}

	/**
	 * Subclasses build their views here; onCreate calls it after initData and receiver
	 * registration and before the session UIs exist.
	 */
	protected abstract void setupContent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 31 and later, this hides non-system overlay windows drawn by other apps while
		// this window is showing.
		if (Build.VERSION.SDK_INT >= 31) getWindow().setHideOverlayWindows(true);
		log.debug(getClass().getSimpleName() + " onCreate()");
		injectDependencies();
		CrashReporter.getInstance().logMessage(getClass().getSimpleName() + ": onCreate()");
		isDebugBuild = new UiHelper().isAppDebuggable();
		// The setup runs for PreNotificationDetailsActivity or while the app reports it is not
		// ready; in every other case the activity finishes straight away.
		if ((this instanceof PreNotificationDetailsActivity) || !EzReceiptsApp.getInstance().isAppReady()) {
			initData(savedInstanceState);
			// With this extra set, initialisation stops after initData, leaving the receiver
			// unregistered, no content built and no session UIs created.
			if (getIntent().getBooleanExtra("isFinishAndStartRegularLogin", false)) return;
			registerConnectivityReceiver();
			configureSoftInput();
			setupContent();
			// FLAG_SECURE keeps the window out of screenshots and non-secure displays unless the
			// allowScreenshots resource permits them.
			if (!getResources().getBoolean(BoolIds.allowScreenshots)) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
			initSessionUi(savedInstanceState);
			onInitialized();
			restoreDialogIfNeeded();
			// Background work starts after the first dialog replay: submitting queued receipts,
			// resyncing stale resources, refreshing the FCM token and syncing push notification
			// state.
			submitPendingReceipts();
			ResourcesManager.getInstance().syncIfStale();
			fcmTokenUseCase.refreshToken();
			PnsSyncManager.getInstance().sync();
			return;
		} else {
			finish();
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CrashReporter.getInstance().logMessage(getClass().getSimpleName() + ": onDestroy()");
		log.debug(getClass().getSimpleName() + " onDestroy()");
		destroyed = true;
		dismissProgress();
		dismissCurrentDialog();
		unregisterReceivers();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean delKeyEvent = (event.getKeyCode() == 67 && event.getEventTime() == 0L);
		boolean eventOk = event.getEventTime() > lastInteractionTime;
		return (delKeyEvent || eventOk) ? super.dispatchKeyEvent(event) : false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		try {
			return event.getEventTime() > lastInteractionTime ? super.dispatchTouchEvent(event) : false;
		} catch (BaseActivity$Exception e) {
			return false;
		}
	}

	@Override
	public long getLastInteractionTime() {
		return lastInteractionTime;
	}

	/**
	 * Both session UIs are created here and used unguarded in onResume and onPause. The timeout UI
	 * is also registered to hear every user interaction.
	 */
	protected void initSessionUi(Bundle savedInstanceState) {
		try {
			resumeSessionUi = new ResumeSessionUi(isSessionRequired());
			sessionTimeoutUi = new SessionTimeoutUi();
			userInteractionListeners.add(sessionTimeoutUi);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	@Override
	public void finish() {
		try {
			super.finish();
			applyTransition();
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Default false. Subclasses that return true get a ResumeSessionUi built for a required
	 * session and a resume-enabled login screen when they are sent to login.
	 */
	protected boolean isSessionRequired() {
		return false;
	}

	/**
	 * Logs out and then sends the user to the login screen. It runs when a dialog with request id
	 * 15 is dismissed.
	 */
	protected void onSessionExpired() {
		try {
			sessionUseCase.logout();
			redirectToLoginOnInactivity();
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Returns null without showing anything while another dialog is showing or the activity is
	 * finishing. The parameter cancelable reaches buildDialog's negative-button slot and
	 * isSpecialActionButton its neutral-button slot; closeable only decides whether the dialog is
	 * kept in alertDialog.
	 */
	public AlertDialog showDialogFull(String title, String message, int requestId, int iconResId, boolean closeable, ConfirmDialogListener listener, boolean cancelable, boolean isSpecialActionButton, int style, String okText, String cancelText, String specialActionText, boolean isCancelable) {
		if (dialogShowing || isFinishing()) {
			return null;
		} else {
			dialogInfo = new ReceiptRecord(title, message, requestId, closeable, cancelable, isSpecialActionButton, style, okText, cancelText, specialActionText, isCancelable);
			AlertDialog dialog = buildDialog(title, message, requestId, iconResId, listener, cancelable, isSpecialActionButton, okText, cancelText, specialActionText, isCancelable);
			dialog.show();
			// Only dialogs kept here can be closed by dismissAlertDialog, for example by
			// onConnectivityChanged.
			if (closeable) alertDialog = dialog;
			currentDialog = dialog;
			dialogShowing = true;
			return dialog;
		}
	}

	/**
	 * Variant with no neutral button; like the other wrappers, it returns null whenever
	 * showDialogFull refused to show a dialog.
	 */
	public AlertDialog showDialog(String title, String message, int requestId, boolean closeable, ConfirmDialogListener listener, boolean cancelable, int style, String okText, String cancelText, boolean isCancelable) {
		AlertDialog dialog = null;
		try {
			dialog = showDialogWithButtons(title, message, requestId, closeable, listener, cancelable, false, style, okText, cancelText, null, isCancelable);
		} catch (BaseActivity$Exception e) {
		}
		return dialog;
	}

	/**
	 * Passes icon 0 to showDialogFull, so no icon-free -1 path is taken from here.
	 */
	public AlertDialog showDialogWithButtons(String title, String message, int requestId, boolean closeable, ConfirmDialogListener listener, boolean cancelable, boolean isSpecialActionButton, int style, String okText, String cancelText, String specialActionText, boolean isCancelable) {
		AlertDialog dialog = null;
		try {
			dialog = showDialogFull(title, message, requestId, 0, closeable, listener, cancelable, isSpecialActionButton, style, okText, cancelText, specialActionText, isCancelable);
		} catch (BaseActivity$Exception e) {
		}
		return dialog;
	}

	/**
	 * Maps the error's throwable to a localized title and message. File write and file-not-found
	 * errors come first, then date parsing, SSL peer and general security errors, then the
	 * compromised-state check. Anything else falls back to the no-connection dialog.
	 */
	protected void handleErrorMessage(ErrorMessage eMsg, int fromRequestId) {
		try {
			Throwable throwable = eMsg.getThrowable();
			if ((throwable instanceof FileWriteIOException) || (throwable instanceof FileNotFoundException)) {
				String title = getString(StringRes.attachment_subject);
				String message = getString(StringRes.sdcard_is_full);
				showErrorMessage(title, message, fromRequestId);
			} else if (throwable instanceof TextParserException) {
				String title = getString(StringRes.wrong_date);
				String message = getString(StringRes.wrong_date_response);
				showErrorMessage(title, message, fromRequestId);
			} else if (throwable instanceof SSLPeerUnverifiedException) {
				String title = getString(StringRes.abuse);
				String message = getString(StringRes.matching_certificates_failed);
				showErrorMessage(title, message, fromRequestId);
			} else if (throwable instanceof GeneralSecurityException) {
				String title = getString(StringRes.abuse);
				String message = getString(StringRes.other_security_exception);
				showErrorMessage(title, message, fromRequestId);
			} else if (DateFormatter.isCompromised()) {
				String title = getString(StringRes.abuse);
				String message = getString(StringRes.adb_used);
				showErrorMessage(title, message, fromRequestId);
			} else {
				showNoConnectionDialog(fromRequestId);
			}
		} catch (BaseActivity$Exception e) {
		}
	}

	protected void handleExtendedMessage(ExtendedMessage message, int fromRequestId, boolean showTitle) {
		try {
			handleMessage(message, fromRequestId, showTitle, null);
		} catch (BaseActivity$Exception e) {
		}
	}

	/**
	 * ErrorMessage instances go to handleErrorMessage. Otherwise the code decides: 4002 shows the
	 * forced-upgrade dialog with the server's text, -2 shows the no-connection dialog, and any
	 * other code becomes a plain alert with the title shown only when showTitle is set.
	 */
	protected void handleMessage(ExtendedMessage message, int fromRequestId, boolean showTitle, String okButtonText) {
		try {
			if (message instanceof ErrorMessage) {
				handleErrorMessage((ErrorMessage) message, fromRequestId);
			} else if (message.getCode() == 4002) {
				showForcedUpgradeDialog(message.getTitle(), message.getParagraph(), fromRequestId);
			} else if (message.getCode() == -2) {
				showNoConnectionDialog(fromRequestId);
			} else {
				// For code 555 the text is replaced with the local forced-upgrade strings and the
				// request id becomes 15. For example, a 555 reply to request 7 shows an alert
				// whose dismissal calls onDialogDismissed(15), which logs out.
				if (message.getCode() == 555) {
					applyForcedUpgradeMessage(message);
					fromRequestId = 15;
				}
				String title = showTitle ? message.getTitle() : null;
				String paragraph = message.getParagraph();
				showAlert(title, paragraph, fromRequestId, okButtonText);
			}
		} catch (BaseActivity$Exception e) {
		}
	}

	protected void addMessageListener(Disposable listener) {
		try {
			messageBus.subscribe(listener);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * The proxy is tracked so that unregisterReceivers can cancel it when the activity is
	 * destroyed.
	 */
	protected RequestManagerProxy createRequestProxy(FinishAwareResponseListener listener) {
		RequestManagerProxy requestProxy = new RequestManagerProxy(listener);
		requestProxies.add(requestProxy);
		return requestProxy;
	}

	/**
	 * Routes the dialog's dismissal into onDialogDismissed with this request id, which clears the
	 * one-dialog guard.
	 */
	protected void setDismissHandler(Dialog dialog, int fromRequestId) {
		try {
			dialog.setOnDismissListener(new DismissListener(fromRequestId));
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * The ProgressHelper is created once and reused until dismissProgress releases it.
	 */
	public void showProgress() {
		if (progressDialog == null) progressDialog = new ProgressHelper(this, this);
		progressDialog.showMessage(getResources().getString(StringRes.loading));
	}

	/**
	 * Runs on every onResume and on each connectivity broadcast. In the compromised state it
	 * closes the stored alert; otherwise it shows the no-connection dialog once and clears the
	 * shared flag.
	 */
	protected void onConnectivityChanged() {
		try {
			if (DateFormatter.isCompromised()) {
				dismissAlertDialog();
			} else if (showErrorOnResume) {
				showNoConnectionDialog(-1);
				showErrorOnResume = false;
			}
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	protected void showNoConnectionDialog(int fromRequestId) {
		String title = getString(StringRes.no_connection);
		String message = getString(StringRes.no_connection_details);
		showErrorDialog(title, message, fromRequestId);
	}

	/**
	 * closeable true keeps the dialog in alertDialog so dismissAlertDialog can close it. There is
	 * no negative button, and back-press cancel is allowed.
	 */
	public void showErrorDialog(String title, String message, int requestId) {
		try {
			showDialog(title, message, requestId, true, null, false, 2, null, null, true);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Supplies the ThemedDialogBuilder behind every dialog in this class, not only progress ones.
	 */
	protected ThemedDialogBuilder createProgressDialog() {
		try {
			return new ThemedDialogBuilder(this, this, this);
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	protected abstract String getScreenName();

	/**
	 * Returns null when the alert was refused; showInternetErrorDialog relies on this to schedule
	 * a retry.
	 */
	public AlertDialog showErrorMessage(String title, String message, int requestId) {
		try {
			AlertDialog dialog = showAlert(title, message, requestId, null);
			return dialog;
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	/**
	 * Restores the Long.MAX_VALUE gate, so all touch and most key events are dropped until
	 * markUserActive runs again.
	 */
	protected void resetIdleTimer() {
		try {
			lastInteractionTime = Long.MAX_VALUE;
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Positive button only, routed to the caller's listener, with style 4 and no back-press
	 * cancel.
	 */
	public void showDialogWithCallback(String title, String message, int requestId, ConfirmDialogListener listener) {
		try {
			showDialog(title, message, requestId, false, listener, false, 4, null, null, false);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Nulling the helper makes the next showProgress build a fresh one.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected void dismissAlertDialog() {
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	public AlertDialog showAlert(String title, String message, int requestId, String okButtonText) {
		try {
			AlertDialog dialog = showDialog(title, message, requestId, false, null, false, 2, okButtonText, null, true);
			return dialog;
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	/**
	 * currentDialog is not cleared here, so calling this again dismisses the same dialog again.
	 */
	protected void dismissCurrentDialog() {
		if (currentDialog != null)
			currentDialog.dismiss();
	}

	/**
	 * The message is null, so buildDialog leaves the dialog without a body and shows only the
	 * title.
	 */
	protected void showDefaultError() {
		String title = getString(StringRes.default_message);
		showErrorMessage(title, null, -1);
	}

	protected void injectDependencies() {
		try {
			if (CrashReporter.compromised && (int) (System.currentTimeMillis() % 3L) == 0) {
				ArrayIndexOutOfBoundsException exception = new ArrayIndexOutOfBoundsException();
				exception.setStackTrace(new StackTraceElement[0]);
				throw exception;
			}
			// Fills the @Inject fields that initData, submitPendingReceipts and the FCM calls in
			// onCreate read next.
			Injector.Companion.inject(this);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		log.debug(getClass().getSimpleName() + " onRestoreInstanceState()");
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putSerializable("dialogInfo", dialogInfo);
		super.onSaveInstanceState(savedInstanceState);
		log.debug(getClass().getSimpleName() + " onSaveInstanceState()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		CrashReporter.getInstance().logMessage(getClass().getSimpleName() + ": onResume()");
		log.debug(getClass().getSimpleName() + " onResume()");
		needsSessionCheck = true;
		showFcmUnavailableDialog();
		onConnectivityChanged();
		markUserActive();
		logScreenView();
		checkLastTappedNotification();
		sessionTimeoutUi.attach(this, this);
		resumeSessionUi.attach(this, this);
		onUserInteraction();
	}

	/**
	 * cancelable true adds a negative button labelled cancelText beside the yesText positive
	 * button, both handled by the listener, with style 3.
	 */
	public AlertDialog showConfirmDialog(String title, String message, int requestId, ConfirmDialogListener listener, String yesText, String cancelText) {
		try {
			AlertDialog dialog = showDialog(title, message, requestId, false, listener, true, 3, yesText, cancelText, true);
			return dialog;
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	@Override
	protected void onPause() {
		if (isDebugBuild() && System.currentTimeMillis() % 3L < 2L) {
			ArrayStoreException exception = new ArrayStoreException();
			exception.setStackTrace(new StackTraceElement[0]);
			throw exception;
		}
		super.onPause();
		CrashReporter.getInstance().logMessage(getClass().getSimpleName() + ": onPause()");
		log.debug(getClass().getSimpleName() + " onPause()");
		// While paused, dialog dismissals skip the last-tapped check; the session UIs are detached
		// and the message bus paused until the next onResume.
		needsSessionCheck = false;
		sessionTimeoutUi.detach();
		resumeSessionUi.detach();
		messageBus.pause();
	}

	protected void markUserActive() {
		try {
			// Uses uptimeMillis, the same clock as input event times, so every event that arrives
			// after this call passes the gate.
			lastInteractionTime = SystemClock.uptimeMillis();
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Enables or disables session resume, sets the LEFT transition that applyTransition reads, and
	 * opens LoginHostActivity with CLEAR_TOP, removing any activities above an existing instance.
	 */
	protected void startLoginScreen(boolean isExpiredSession) {
		try {
			resumeSessionUseCase.setResumeEnabled(isExpiredSession);
			getSession().setNavigationDirection(Direction.LEFT);
			Intent intent = new Intent(this, LoginHostActivity.class);
			intent.putExtra("isFromLoggedIn", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	public Intent getLaunchIntent(String packageName) {
		try {
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher activity; openLinkOrApp uses this to fall back to the browser tab.
			return getPackageManager().getLaunchIntentForPackage(packageName);
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	/**
	 * Overridable factory; initData stores its result in connectivityReceiver before registration.
	 */
	protected ConnectivityReceiver newConnectivityReceiver() {
		try {
			return new ConnectivityReceiver();
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	/**
	 * Unregisters only when a receiver exists, then cancels every request proxy this activity
	 * created.
	 */
	protected void unregisterReceivers() {
		if (connectivityReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
		for (RequestManagerProxy p : (List<RequestManagerProxy>) requestProxies) {
			p.cancel();
		}
	}

	/**
	 * Subclasses can return more actions to widen the filter, but ConnectivityReceiver reacts only
	 * to CONNECTIVITY_CHANGE.
	 */
	protected List getConnectivityActions() {
		try {
			List actions = new ArrayList();
			actions.add("android.net.conn.CONNECTIVITY_CHANGE");
			return actions;
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	protected void onInitialized() {
	}

	@Override
	protected void onStart() {
		if (isDebugBuild() && System.currentTimeMillis() % 3L < 2L) {
			ArithmeticException exception = new ArithmeticException();
			exception.setStackTrace(new StackTraceElement[0]);
			throw exception;
		}
		super.onStart();
		log.debug(getClass().getSimpleName() + " onStart()");
	}

	@Override
	protected void onStop() {
		super.onStop();
		log.debug(getClass().getSimpleName() + " onStop()");
	}

	/**
	 * Looks the Session up on each call instead of caching it.
	 */
	public Session getSession() {
		try {
			return (Session) ServiceLocator.get(Session.class);
		} catch (BaseActivity$Exception e) {
			return null;
		}
	}

	/**
	 * Links that do not match Patterns.WEB_URL are silently ignored. When no activity can handle
	 * the custom tab, the internet error dialog is shown instead.
	 */
	protected void openUrlInTab(String link) {
		if (Patterns.WEB_URL.matcher(link).matches()) {
			try {
				new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(link));
			} catch (ActivityNotFoundException _ex) {
				showInternetErrorDialog();
			}
		}
	}

	@Override
	public void onUserInteraction() {
		for (Refreshable listener : (List<Refreshable>) userInteractionListeners) {
			listener.onRefreshed();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			super.onWindowFocusChanged(hasFocus);
			windowFocused = hasFocus;
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * A null direction leaves the system's default animation; each of the four directions picks a
	 * matching enter and exit animation pair.
	 */
	protected void applyTransition() {
		try {
			if (getSession().getNavigationDirection() != null) switch (getSession().getNavigationDirection()) {
				case LEFT: {
					overridePendingTransition(AnimIds.leftEnter, AnimIds.leftExit);
					break;
				}
				case RIGHT: {
					overridePendingTransition(AnimIds.rightEnter, AnimIds.rightExit);
					break;
				}
				case UP: {
					overridePendingTransition(AnimIds.upEnter, AnimIds.upExit);
					break;
				}
				case DOWN: {
					overridePendingTransition(AnimIds.downEnter, AnimIds.downExit);
					break;
				}
			}
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	public void startActivityClass(Class activityClass) {
		try {
			startActivityWithBundle(activityClass, null);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * A null class is ignored. CLEAR_TOP reuses an existing instance of the target in the task and
	 * finishes the activities above it.
	 */
	public void startActivityWithBundle(Class activityClass, Bundle bundle) {
		if (activityClass != null) {
			Intent intent = new Intent(this, activityClass);
			if (bundle != null)
				intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
		log.debug((new StringBuilder()).append(getClass().getSimpleName()).append(" startActivityForResult()").toString());
		super.startActivityForResult(intent, requestCode, bundle);
		applyTransition();
		resetIdleTimer();
	}

	/**
	 * Must run after initData has created connectivityReceiver; the filter holds every action from
	 * getConnectivityActions.
	 */
	protected void registerConnectivityReceiver() {
		try {
			IntentFilter connFilter = new IntentFilter();
			for (String action : (List<String>) getConnectivityActions()) {
				connFilter.addAction(action);
			}

			LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, connFilter);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	@Override
	public void onRefresh() {
		if (!isFinishing()) redirectToLoginOnInactivity();
	}

	@Override
	public void onResumeSessionNotDesired() {
		openLoggedInHostActivity();
	}

	@Override
	public void onSessionActivity() {
		resetIdleTimer();
	}

	@Override
	public void onTouchActivity() {
		markUserActive();
	}

	/**
	 * Rebuilds the saved dialog from dialogInfo. Rank 1 replays the forced-upgrade dialog; rank 2
	 * replays a regular dialog. Any other rank shows nothing.
	 */
	protected void showPendingDialog() {
		switch (dialogInfo.getRank()) {
			case 1: {
				String title = dialogInfo.getName();
				showForcedUpgradeDialog(title, dialogInfo.getDescription(), dialogInfo.getCode());
				break;
			}
			case 2: {
				// The rebuilt dialog gets no click listener, and its rank, 2, is passed on as the
				// style.
				showDialogWithButtons(dialogInfo.getName(), dialogInfo.getDescription(), dialogInfo.getCode(), dialogInfo.isRequired(), null, dialogInfo.isSelected(), dialogInfo.isHidden(), dialogInfo.getRank(), dialogInfo.getNotes(), dialogInfo.getCategory(), dialogInfo.getReference(), dialogInfo.isEnabled());
				break;
			}
		}
	}

	protected void configureSoftInput() {
		try {
			getWindow().setSoftInputMode(3);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Runs only when logged in, handing the current session's two char arrays to the submit
	 * service as new Strings.
	 */
	protected void submitPendingReceipts() {
		if (loginStatusRepository.isFlag()) {
			((ReceiptSubmitService) ServiceLocator.get(ReceiptSubmitService.class))
					.startSubmission(new String(currentSessionRepository.get().passwordChars), new String(currentSessionRepository.get().getConfirmChars()));
		}
	}

	/**
	 * Sets the RIGHT direction before launching, so applyTransition animates the change.
	 */
	protected void openNotificationDetails() {
		Session session = getSession();
		session.setNavigationDirection(Direction.RIGHT);
		startActivityClass(NotificationDetailsActivity.class);
	}

	/**
	 * Launches without CLEAR_TOP; the extra asks the host to open the summary.
	 */
	protected void openSummary() {
		try {
			Intent intent = new Intent(this, LoggedInHostActivity.class);
			intent.putExtra("isNavigateToSummary", true);
			startActivity(intent);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	protected void handleMessageWithFlags(ExtendedMessage message, int fromRequestId, boolean showTitle) {
		try {
			handleExtendedMessage(message, fromRequestId, showTitle);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Shows the internet error alert. When another dialog is blocking it, showInternetError is set
	 * and onDialogDismissed retries; each retry resets the flag from its own result.
	 */
	protected void showInternetErrorDialog() {
		Context context = this;
		int messageId = StringRes.internet_error;
		showInternetError = showErrorMessage(null, context.getString(messageId), -1) == null;
	}

	/**
	 * The third argument reaches handleMessage as showTitle.
	 */
	protected void handleResponse(Response response, int fromRequestId, boolean returnToPrevPos) {
		try {
			handleMessageWithFlags(response.getErrorMessage(), fromRequestId, returnToPrevPos);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	/**
	 * Refreshes the session before reading the login flag, passes the logged-in employee id to the
	 * push sync, restores the saved dialog record and creates the receiver that onCreate registers
	 * next.
	 */
	protected void initData(Bundle savedInstanceState) {
		log.debug((new StringBuilder()).append(getClass().getSimpleName()).append(" initData()").toString());
		refreshSession();
		if (loginStatusRepository.isFlag()) {
			PnsSyncManager.getInstance().setEmployeeId(getSession().getUserProfile().getEmployeeID());
		}
		if (savedInstanceState != null)
			dialogInfo = (ReceiptRecord) savedInstanceState.getSerializable("dialogInfo");
		connectivityReceiver = newConnectivityReceiver();
	}

	/**
	 * Overwrites the message text in place with the local forced-upgrade title and paragraph.
	 */
	protected void applyForcedUpgradeMessage(ExtendedMessage message) {
		try {
			message.setTitle(getString(StringRes.title_alert_force_upgrade));
			message.setParagraph(getString(StringRes.message_alert_force_upgrade));
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	protected void openLoggedInHostActivity() {
		try {
			Intent intent = new Intent(this, LoggedInHostActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	protected void openLoginHostActivity() {
		Intent intent = new Intent(this, LoginHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Clears the one-dialog guard first so the dialogs started below can show. A pending internet
	 * error is retried, and the notification check runs only while resumed. Request id 15 then
	 * ends the session.
	 */
	protected void onDialogDismissed(int fromRequestId) {
		dialogInfo = null;
		dialogShowing = false;
		if (showInternetError) showInternetErrorDialog();
		if (needsSessionCheck) checkLastTappedNotification();
		if (fromRequestId == 15) onSessionExpired();
	}

	/**
	 * Opens the installed app for packageName if one can be launched, otherwise the url in a
	 * custom tab.
	 */
	protected void openLinkOrApp(String packageName, String url) {
		try {
			Intent intent = getLaunchIntent(packageName);
			if (intent != null)
				startActivity(intent);
			else
				openUrlInTab(url);
			return;
		} catch (BaseActivity$Exception e) {
			return;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		log.debug(getClass().getSimpleName() + " onConfigurationChanged()");
	}

	/**
	 * A throwable, when present, takes precedence, so the error-type mapping in handleErrorMessage
	 * applies. Otherwise the entity's title, paragraph, code and extra info form a message handled
	 * with the title shown.
	 */
	protected void showServerError(ErrorEntity exception) {
		ExtendedMessage message = null;
		if (exception.getThrowable() != null)
			message = new ErrorMessage(exception.getThrowable());
		else
			message = new ExtendedMessage(exception.getTitle(), exception.getParagraph(), exception.getCode(), null, exception.getAdditionalInfo());
		handleMessageWithFlags(message, -1, true);
	}

	/**
	 * Ignores broadcasts once the activity is finishing and any action other than
	 * CONNECTIVITY_CHANGE.
	 */
	protected class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!BaseActivity.this.isFinishing() && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()))
				BaseActivity.this.onConnectivityChanged();
		}
	}

	/**
	 * Holds the request id given to setDismissHandler and passes it to onDialogDismissed when the
	 * dialog closes.
	 */
	protected class DismissListener implements android.content.DialogInterface.OnDismissListener {
		private int dismissCode;

		public DismissListener(int dismissCode) {
			this.dismissCode = dismissCode;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			try {
				BaseActivity.this.onDialogDismissed(dismissCode);
				return;
			} catch (BaseActivity$Exception e) {
				return;
			}
		}
	}

	/**
	 * Response listener that reports itself finished once the owning activity is finishing or
	 * destroyed. Pass one to createRequestProxy so the proxy can tell when this activity is no
	 * longer usable.
	 */
	protected abstract class FinishAwareResponseListener extends com.elrifen.framework.comm.RequestManagerProxy.ProxyResponseListener {
		@Override
		public boolean isFinished() {
			boolean b = false;
			try {
				b = BaseActivity.this.isFinishing() || BaseActivity.this.destroyed;
			} catch (BaseActivity$Exception e) {
			}
			return b;
		}

		public FinishAwareResponseListener(EventType eventType) {
			super(eventType);
		}
	}
}
