/*
 * Stores service endpoint strings: most as single fields, two families in arrays indexed by enum
 * ordinal, and three image templates expanded on request. Expansion substitutes an image id for
 * IMAGE_ID_PLACEHOLDER. Setters store whatever string they get and getters return it unchanged, so
 * any endpoint never set reads as null. The arrays are allocated once at construction with one
 * slot per enum constant, so every constant has a slot to read and write.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.ezreceipts.comm.ClaimSubmissionUrlType;
import com.elrifen.ezreceipts.comm.PnUrl;

import java.io.Serializable;

/**
 * Holds the service URLs of the client configuration.
 */
public class ClientConfiguration implements Serializable {

   /**
    * Literal token matched by String.replace, which substitutes every occurrence and treats the
    * braces as plain characters, not a pattern.
    */
   public static final String IMAGE_ID_PLACEHOLDER = "{imageID}";

   private String claimsAndActivityTransactionsUrl;
   private String commuterProgramDetailsSsoUrl;
   private String countriesURL;
   private String deleteEmployeeImageTemplateUrl;
   private String getAccountStatementsUrl;
   private String getClaimDetailsUrl;
   private String getEmployeeImageTemplateUrl;
   private String healthEquityAppStoreUrl;
   private String initSsoTokenUrl;
   private String onlineClaimsPnpSsoUrl;
   private String spendingAccountExpensesURL;
   private String updateEmployeeImageTemplateUrl;
   private String uploadEmployeeImageUrl;
   /**
    * One slot per PnUrl constant, addressed by ordinal. Reordering or inserting constants remaps
    * which URL each constant reads, including in instances serialized before the change.
    */
   private String[] pnUrls = new String[ PnUrl.values().length ];
   /**
    * Uses the same ordinal-indexed layout as pnUrls, with one slot per ClaimSubmissionUrlType
    * constant, each null until set.
    */
   private String[] claimSubmissionUrls = new String[ ClaimSubmissionUrlType.values().length ];

   /**
    * Returns the slot for the type's ordinal, or null if it was never set; a null type makes
    * ordinal() throw NullPointerException.
    */
   public String getClaimSubmissionUrl( ClaimSubmissionUrlType claimSubmissionUrlType ) {
      try {
         return claimSubmissionUrls[ claimSubmissionUrlType.ordinal() ];
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
      return null;
   }

   public String getClaimsAndActivityTransactionsUrl() {
      return claimsAndActivityTransactionsUrl;
   }

   public String getCommuterProgramDetailsSsoUrl() {
      return commuterProgramDetailsSsoUrl;
   }

   public String getCountriesURL() {
      return countriesURL;
   }

   public String getDeleteEmployeeImageTemplateUrl() {
      return deleteEmployeeImageTemplateUrl;
   }

   /**
    * Expands the delete template for one image: a template of /images/{imageID}/remove with id 42
    * gives /images/42/remove. The template must be set and imageId non-null, since String.replace
    * throws NullPointerException on either. A template without the placeholder is returned
    * unchanged.
    */
   public String getDeleteEmployeeImageUrl( String imageId ) {
      try {
         return deleteEmployeeImageTemplateUrl.replace( IMAGE_ID_PLACEHOLDER, imageId );
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
      return null;
   }

   public String getGetAccountStatementsUrl() {
      return getAccountStatementsUrl;
   }

   public String getGetClaimDetailsUrl() {
      return getClaimDetailsUrl;
   }

   /**
    * Returns the raw template with the placeholder still in it; getGetEmployeeImageUrl produces
    * the expanded form.
    */
   public String getGetEmployeeImageTemplateUrl() {
      return getEmployeeImageTemplateUrl;
   }

   /**
    * Applies the same substitution as getDeleteEmployeeImageUrl to the get template.
    */
   public String getGetEmployeeImageUrl( String imageId ) {
      try {
         return getEmployeeImageTemplateUrl.replace( IMAGE_ID_PLACEHOLDER, imageId );
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
      return null;
   }

   public String getHealthEquityAppStoreUrl() {
      return healthEquityAppStoreUrl;
   }

   public String getInitSsoTokenUrl() {
      return initSsoTokenUrl;
   }

   public String getOnlineClaimsPnpSsoUrl() {
      return onlineClaimsPnpSsoUrl;
   }

   /**
    * Looks up the slot for the constant's ordinal, which stays null until setPnUrl stores a value
    * for that constant.
    */
   public String getPnUrl( PnUrl pnUrl ) {
      try {
         return pnUrls[ pnUrl.ordinal() ];
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
      return null;
   }

   public String getSpendingAccountExpensesURL() {
      return spendingAccountExpensesURL;
   }

   public String getUpdateEmployeeImageTemplateUrl() {
      return updateEmployeeImageTemplateUrl;
   }

   /**
    * Applies the same substitution as getDeleteEmployeeImageUrl to the update template. Every
    * placeholder occurrence is replaced, so a template holding it twice gets the id twice.
    */
   public String getUpdateEmployeeImageUrl( String imageId ) {
      try {
         return updateEmployeeImageTemplateUrl.replace( IMAGE_ID_PLACEHOLDER, imageId );
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
      return null;
   }

   /**
    * Returned as stored; unlike the other image endpoints, it has no template and no placeholder
    * expansion here.
    */
   public String getUploadEmployeeImageUrl() {
      return uploadEmployeeImageUrl;
   }

   /**
    * Overwrites the slot for the type's ordinal, so a second call for the same type replaces the
    * first URL.
    */
   public void setClaimSubmissionUrl( ClaimSubmissionUrlType claimSubmissionUrlType, String url ) {
      try {
         claimSubmissionUrls[ claimSubmissionUrlType.ordinal() ] = url;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setClaimsAndActivityTransactionsUrl( String claimsAndActivityTransactionsUrl ) {
      try {
         this.claimsAndActivityTransactionsUrl = claimsAndActivityTransactionsUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setCommuterProgramDetailsSsoUrl( String commuterProgramDetailsSsoUrl ) {
      try {
         this.commuterProgramDetailsSsoUrl = commuterProgramDetailsSsoUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setCountriesURL( String countriesURL ) {
      try {
         this.countriesURL = countriesURL;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setDeleteEmployeeImageTemplateUrl( String deleteEmployeeImageTemplateUrl ) {
      try {
         this.deleteEmployeeImageTemplateUrl = deleteEmployeeImageTemplateUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setGetAccountStatementsUrl( String getAccountStatementsUrl ) {
      try {
         this.getAccountStatementsUrl = getAccountStatementsUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setGetClaimDetailsUrl( String getClaimDetailsUrl ) {
      try {
         this.getClaimDetailsUrl = getClaimDetailsUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setGetEmployeeImageTemplateUrl( String getEmployeeImageTemplateUrl ) {
      try {
         this.getEmployeeImageTemplateUrl = getEmployeeImageTemplateUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setHealthEquityAppStoreUrl( String healthEquityAppStoreUrl ) {
      try {
         this.healthEquityAppStoreUrl = healthEquityAppStoreUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setInitSsoTokenUrl( String initSsoTokenUrl ) {
      try {
         this.initSsoTokenUrl = initSsoTokenUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setOnlineClaimsPnpSsoUrl( String onlineClaimsPnpSsoUrl ) {
      try {
         this.onlineClaimsPnpSsoUrl = onlineClaimsPnpSsoUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   /**
    * Follows the same overwrite rule as setClaimSubmissionUrl; a null val returns the slot to the
    * unset state.
    */
   public void setPnUrl( PnUrl pnUrl, String val ) {
      try {
         pnUrls[ pnUrl.ordinal() ] = val;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setSpendingAccountExpensesURL( String spendingAccountExpensesURL ) {
      try {
         this.spendingAccountExpensesURL = spendingAccountExpensesURL;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setUpdateEmployeeImageTemplateUrl( String updateEmployeeImageTemplateUrl ) {
      try {
         this.updateEmployeeImageTemplateUrl = updateEmployeeImageTemplateUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }

   public void setUploadEmployeeImageUrl( String uploadEmployeeImageUrl ) {
      try {
         this.uploadEmployeeImageUrl = uploadEmployeeImageUrl;
      }
      catch ( ClientConfigurationArrayOutOfBoundsException e ) {
      }
   }
}
