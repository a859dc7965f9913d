package com.elrifen.ezreceipts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

/**
 * Base for the classic activities that show a HeaderLinearLayout above their own content. The
 * header is put above whatever layout the subclass sets, and the content is built through the
 * hooks below, in the order setupContent calls them.
 */
public abstract class BaseHeaderActivity extends BaseActivity {
	protected HeaderLinearLayout headerLayout;
	private Bundle savedState;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		savedState = savedInstanceState;
		restoreState(savedInstanceState);
	}

	@Override
	protected void setupContent() {
		setContentLayout();
		setupHeader(savedState);
		initFilterConfig(savedState);
		initViews(savedState);
		setupThemeRadioGroup();
		registerRequestProxies();
		initRequestManagers();
		bindNotificationViews();
	}

	/**
	 * The subclass layout goes below the header, which fills the width and keeps its own height.
	 */
	@Override
	public void setContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		headerLayout = new HeaderLinearLayout(this);
		root.addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		View content = getLayoutInflater().inflate(layoutResID, root, false);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		super.setContentView(root);
	}

	@Override
	protected boolean isSessionRequired() {
		return requiresAuthentication();
	}

	/**
	 * The base rebuilds only some dialog styles; the subclass hook then restores its own.
	 */
	@Override
	protected void showPendingDialog() {
		super.showPendingDialog();
		showPendingDialogIfNeeded();
	}

	protected boolean requiresAuthentication() {
		return true;
	}

	protected boolean usesHeader() {
		return true;
	}

	protected void restoreState(Bundle savedInstanceState) {
	}

	protected void setContentLayout() {
		inflateContent();
	}

	protected void inflateContent() {
		setupContentView();
	}

	protected void setupContentView() {
	}

	/**
	 * Title, left button and header action come from the text hooks; the left button and the
	 * bottom-right button close the screen, the header action button runs onHeaderAction.
	 */
	protected void setupHeader(Bundle savedInstanceState) {
		headerLayout.setVisibility(usesHeader() ? View.VISIBLE : View.GONE);
		String title = getTitleText();
		if (title != null) headerLayout.setHeaderTitle(title);
		String leftText = getLeftButtonText();
		if (leftText != null) {
			headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.TEXT);
			headerLayout.setLeftText(leftText);
		}
		String actionText = getHeaderActionText();
		if (actionText != null) {
			headerLayout.setRightButtonMode(HeaderLinearLayout.BtnMode.TEXT);
			headerLayout.setRightText(actionText);
		}
		headerLayout.getLeftTv().setOnClickListener(v -> onCloseRequested());
		headerLayout.getBottomRightTv().setOnClickListener(v -> onBottomLeftClick());
	}

	protected void initFilterConfig(Bundle savedInstance) {
	}

	protected void initViews(Bundle savedInstance) {
	}

	protected void setupThemeRadioGroup() {
	}

	protected void registerRequestProxies() {
	}

	protected void initRequestManagers() {
	}

	protected void bindNotificationViews() {
	}

	protected void showPendingDialogIfNeeded() {
	}

	protected String getTitleText() {
		return getHeaderTitle();
	}

	protected String getHeaderTitle() {
		return getActionBarTitle();
	}

	protected String getActionBarTitle() {
		return null;
	}

	protected String getLeftButtonText() {
		return null;
	}

	protected String getHeaderActionText() {
		return null;
	}

	protected void onCloseRequested() {
		closeActivity();
	}

	protected void onBottomLeftClick() {
		applyFilter();
	}

	protected void applyFilter() {
	}

	protected void closeActivity() {
		finishActivity();
	}

	protected void finishFlow() {
		finishActivity();
	}

	protected void finishActivity() {
		finish();
	}

	@Override
	protected String getScreenName() {
		return getTitleText();
	}
}
