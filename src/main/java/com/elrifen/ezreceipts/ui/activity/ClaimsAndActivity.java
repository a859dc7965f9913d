/*
 * Loads the claims and activity transactions for the session's current filter and lists them in a
 * RecyclerView. BaseHeaderActivity's setupContent drives setup: setupContentView sets the layout,
 * the title and filter text feed the header, initViews wires the filter button and list, and
 * registerRequestProxies creates the proxy that loadTransactions sends through. Responses arrive
 * in transactionsHandler, which refills the transactions list the adapter reads.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.request.TransactionsRequest;
import com.elrifen.ezreceipts.ui.common.FilterConfiguration;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;
import com.elrifen.ezreceipts.ui.view.TransactionView;
import com.elrifen.framework.comm.RequestManagerProxy;
import com.elrifen.framework.comm.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The full claims and activity list, filtered by the Session's FilterConfiguration. The header
 * action opens EditFilterActivity, which comes back here (CLEAR_TOP) with the new filter; a row
 * opens ClaimDetailsActivity with its transaction.
 */
public class ClaimsAndActivity extends BaseHeaderActivity {
    /**
     * Shared with the adapter, which reads it by position; only the response handler changes it.
     */
    private final List<BaseTransaction> transactions = new ArrayList<>();
    private final TransactionsAdapter adapter = new TransactionsAdapter();
    private RequestManagerProxy transactionsProxy;
    private final BaseActivity.FinishAwareResponseListener transactionsHandler = new BaseActivity.FinishAwareResponseListener(Endpoints.TRANSACTIONS) {
        @Override
        public void onResponse(Response response) {
            // Dismissed before the status check so the progress indicator also goes away on
            // failure.
            dismissProgress();
            // Status 0 means success. The list is cleared first so a reload replaces the rows
            // instead of appending to them.
            if (response.getStatus() == 0) {
                transactions.clear();
                transactions.addAll(((TransactionsRequest.TransactionsResponse) response).getTransactions());
                adapter.notifyDataSetChanged();
            } else {
                // On any other status, the rows from the previous load stay in place.
                handleResponse(response, 3, true);
            }
        }
    };

    @Override
    protected void setupContentView() {
        setContentView(R.layout.claims_section);
    }

    @Override
    protected String getActionBarTitle() {
        return "Claims & Activity";
    }

    @Override
    protected String getHeaderActionText() {
        return getString(R.string.filter);
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        super.initViews(savedInstance);
        // Runs after setupHeader in setupContent's order, so this mode overrides any left button
        // mode set there.
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        headerLayout.getRightTv().setOnClickListener(v -> startActivityClass(EditFilterActivity.class));
        RecyclerView list = findViewById(R.id.rvClaims);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void registerRequestProxies() {
        super.registerRequestProxies();
        // loadTransactions sends through this proxy, so it has to exist before the first load.
        transactionsProxy = createRequestProxy(transactionsHandler);
    }

    /**
     * The first page of the list for the current filter is asked for each time the screen is
     * set up, including when EditFilterActivity brings it back.
     */
    @Override
    protected void onInitialized() {
        super.onInitialized();
        loadTransactions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused with a new intent, it reloads with the session's current
        // filter instead of being recreated.
        loadTransactions();
    }

    private void loadTransactions() {
        FilterConfiguration filter = getSession().getFilterConfig();
        // Always asks for page 1, using the filter's program and transaction types, the profile's
        // employee id and the client configuration's URL.
        TransactionsRequest request = new TransactionsRequest(new String(currentSessionRepository.get().userId),
                new String(currentSessionRepository.get().token), 1, filter.getProgramType(), filter.getTransactionType(),
                getSession().getUserProfile().getEmployeeID(),
                getSession().getClientConfiguration().getClaimsAndActivityTransactionsUrl());
        // Progress is shown only when the proxy accepts the request, so a refused send leaves no
        // spinner waiting for the handler.
        if (transactionsProxy.sendRequest(request)) {
            showProgress();
        }
    }

    private void openTransaction(BaseTransaction transaction) {
        Intent intent = new Intent(this, ClaimDetailsActivity.class);
        intent.putExtra("transaction", transaction);
        startActivity(intent);
    }

    private class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TransactionView view = new TransactionView(parent.getContext());
            // Views built in code have no LayoutParams, so these make each row fill the list's
            // width.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseTransaction transaction = transactions.get(position);
            ((TransactionView) holder.itemView).bind(transaction, false);
            // The listener is set on every bind so a recycled row opens the transaction now at its
            // position.
            holder.itemView.setOnClickListener(v -> openTransaction(transaction));
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }
}
