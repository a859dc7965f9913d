/*
 * Keeps claims in memory along with, for each user name, the set of claim subtypes found on that
 * user's claims. loadFromDAO must run first, because it creates the subtype map and fills it and
 * the inherited items map from the database list. After that, add keeps the two maps in step and
 * getClaimSubTypes reads the subtype map. removeSubmittedHmrClaimsOlderThanTwoDays scans the
 * database list and passes older matching claims of the signed-in user to remove.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.ClaimSubType;
import com.elrifen.ezreceipts.bean.ClaimType;
import com.elrifen.ezreceipts.bean.persistence.ClaimDAO;
import com.elrifen.framework.bean.BeanStore;
import com.elrifen.framework.bean.SerializableBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.injection.AppInjector;
import dao.BeanDao;
import locator.ServiceLocator;
import lombok.NoArgsConstructor;
import server.Holder7;

@NoArgsConstructor
public class ClaimStore extends BeanStore {
    /**
     * Null until loadFromDAO assigns it, so add and getClaimSubTypes rely on a load having
     * happened first.
     */
    private Map<String, Set<ClaimSubType>> userClaimSubTypes;

    /**
     * The signed-in session: its passwordChars hold the login user name (BaseLoginUseCaseImpl).
     */
    @Inject
    Holder7 currentSessionRepository;

    {
        // The store is built in EzReceiptsApp after AppInjector.initInstance.
        AppInjector.getInstance().inject(this);
    }

    @Override
    public void add(SerializableBean bean){
        try{
            add((Claim) bean);
        }
        catch (ClaimStoreException e){
        }
    }
    public synchronized void add(Claim claim){
        try{
            super.add(claim);
            addClaimSubTypeFromClaimIfNeeded(claim);
        }
        catch (ClaimStoreException e){
        }
    }

    private void addClaimSubTypeFromClaimIfNeeded(Claim claim){
        // Creates an empty set the first time a user name is seen; because it is a set, a repeated
        // subtype is stored once.
        userClaimSubTypes.computeIfAbsent(claim.getUserName(), username -> new HashSet<>()).add(claim.getSubType());
    }

    public Set<ClaimSubType> getClaimSubTypes(String username){
        try{
            Set<ClaimSubType> subtypes = userClaimSubTypes.get(username);

            if(subtypes == null){
                return new HashSet<>();
            }
            else{
                // Returns the stored set itself, so a caller sees later additions for that user.
                return subtypes;
            }
        }
        catch(ClaimStoreException e){
            return null;
        }
    }

    @Override
    public BeanDao getDAO() {
        try{
            return new ClaimDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
        }
        catch(ClaimStoreException e){
            return null;
        }
    }

    @Override
    public synchronized void loadFromDAO(){
        // Each getDAO call builds a new ClaimDAO, so the loop below lists through a second
        // instance.
        if(getDAO() != null){
            this.userClaimSubTypes = new HashMap<>();
            for(Claim claim: (List<Claim>) getDAO().list()){
                // Keyed by claim id, so a repeated id leaves the last listed claim.
                items.put(claim.getId(), claim);

                addClaimSubTypeFromClaimIfNeeded(claim);
            }
        }
    }

    public synchronized void removeSubmittedHmrClaimsOlderThanTwoDays(){
        for (Claim claim : (List<Claim>) getDAO().list()) {
            if (claim.getType() == ClaimType.HOLD_MY_RECEIPTS && (claim.getStatus().equals("isOnServer") || claim.getStatus().equals("failed"))
                    && claim.getUserName().equals(new String(currentSessionRepository.get().passwordChars))) {
                // The limit of 172800000 ms is 48 hours, so a claim submitted 50 hours ago is
                // removed and one submitted 47 hours ago stays.
                if (System.currentTimeMillis() - claim.getSubmittedDate() > 172800000L) {
                    remove(claim);
                }
            }
        }
    }
}
