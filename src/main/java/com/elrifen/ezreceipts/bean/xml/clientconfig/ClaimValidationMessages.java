/*
 * Holds Message references for claim validation outcomes, plus two nested groups, PayMeMessages
 * and PmpValidationMessages, each set and read through plain accessors. Beyond the accessors,
 * getPersonNotEligibleForClaimType picks the person-not-eligible message for a claim subtype by
 * its claim type. It reuses two stored messages rather than keeping one per type. Stored
 * references are neither copied nor checked, so any lookup yields null whenever the chosen message
 * was never set.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.ezreceipts.bean.ClaimSubType;
import com.elrifen.ezreceipts.bean.PmpClaimSubType;
import com.elrifen.framework.comm.Message;

import java.io.Serializable;

/**
 * Serializing requires every held Message and nested group to be serializable. With no
 * serialVersionUID declared, changing the field set alters the computed identifier, and earlier
 * serialized forms stop loading.
 */
public class ClaimValidationMessages implements Serializable {

   private Message dcDependentNotEligible;
   private Message dcExpenseNotEligible;
   private Message doctorsNoteRequired;
   private Message hcExpenseNotEligible;
   private Message hcPatientNotEligible;
   private Message maxServiceProviderNameLengthExceeded;
   private Message noPlansWithinServiceDate;
   /**
    * Nested groups are held by reference, so changes made through them after setting are visible
    * here.
    */
   private PayMeMessages payMeMessages;
   private PmpValidationMessages pmpValidationMessages;
   private Message prescriptionRequired;
   private Message serviceDateMissedClaimsDeadline;
   private Message serviceEndDatePriorToStartDate;
   private Message wlDepTypeNotCoveredForServiceDate;
   private Message wlExpenseNotCoveredForServiceDate;
   private Message wlNotCoveredWithinServiceDate;
   private Message wlPersonNotCoveredForServiceDate;

   public Message getDcDependentNotEligible() {
      return dcDependentNotEligible;
   }

   public Message getDcExpenseNotEligible() {
      return dcExpenseNotEligible;
   }

   public Message getDoctorsNoteRequired() {
      return doctorsNoteRequired;
   }

   public Message getHcExpenseNotEligible() {
      return hcExpenseNotEligible;
   }

   public Message getHcPatientNotEligible() {
      return hcPatientNotEligible;
   }

   public Message getMaxServiceProviderNameLengthExceeded() {
      return maxServiceProviderNameLengthExceeded;
   }

   public Message getNoPlansWithinServiceDate() {
      return noPlansWithinServiceDate;
   }

   public PayMeMessages getPayMeMessages() {
      return payMeMessages;
   }

   /**
    * Maps the subtype's claim type to one of two stored not-eligible messages. Dependent care and
    * wellness share dcDependentNotEligible, health care uses hcPatientNotEligible, a PMP subtype
    * is decided by its benefit type id, and any other claim type yields null. For example, a PMP
    * subtype with benefit type id 5 returns hcPatientNotEligible, while id 3 returns
    * dcDependentNotEligible. The result is also null when the selected field was never set.
    */
   public Message getPersonNotEligibleForClaimType( ClaimSubType claimSubType ) {
      try {
         Message returnVal = null;
         // claimSubType must not be null. A null claim type makes the switch throw
         // NullPointerException, which the catch clause below does not handle.
         switch ( claimSubType.getClaimType() ) {
            case DEPENDENT_CARE_CLAIM:
            // Wellness claims fall through to the dependent-care message; there is no separate
            // wellness not-eligible field.
            case WELLNESS_CLAIM:
               returnVal = dcDependentNotEligible;
               break;
            case HEALTH_CARE_CLAIM:
               returnVal = hcPatientNotEligible;
               break;
            case PMP:
               // Any subtype reporting PMP must be a PmpClaimSubType, otherwise the cast throws
               // ClassCastException. Benefit type id 5 selects the health-care message and every
               // other id selects the dependent-care one.
               returnVal =
                  ( ( PmpClaimSubType ) claimSubType ).getBenefitTypeId() == 5 ? hcPatientNotEligible
                                                                              : dcDependentNotEligible;
               break;
            // Any claim type not listed above produces null rather than an error, so callers must
            // handle a missing message.
            default:
               returnVal = null;
         }
         return returnVal;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
      return null;
   }

   public PmpValidationMessages getPmpValidationMessages() {
      return pmpValidationMessages;
   }

   public Message getPrescriptionRequired() {
      return prescriptionRequired;
   }

   public Message getServiceDateMissedClaimsDeadline() {
      return serviceDateMissedClaimsDeadline;
   }

   public Message getServiceEndDatePriorToStartDate() {
      return serviceEndDatePriorToStartDate;
   }

   public Message getWlDepTypeNotCoveredForServiceDate() {
      return wlDepTypeNotCoveredForServiceDate;
   }

   public Message getWlExpenseNotCoveredForServiceDate() {
      return wlExpenseNotCoveredForServiceDate;
   }

   public Message getWlNotCoveredWithinServiceDate() {
      return wlNotCoveredWithinServiceDate;
   }

   public Message getWlPersonNotCoveredForServiceDate() {
      return wlPersonNotCoveredForServiceDate;
   }

   /**
    * getPersonNotEligibleForClaimType reads this field for dependent care, wellness and PMP
    * subtypes whose benefit type id is not 5, so setting it changes the message for all three.
    */
   public void setDcDependentNotEligible( Message dcDependentNotEligible ) {
      try {
         this.dcDependentNotEligible = dcDependentNotEligible;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setDcExpenseNotEligible( Message dcExpenseNotEligible ) {
      try {
         this.dcExpenseNotEligible = dcExpenseNotEligible;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setDoctorsNoteRequired( Message doctorsNoteRequired ) {
      try {
         this.doctorsNoteRequired = doctorsNoteRequired;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setHcExpenseNotEligible( Message hcExpenseNotEligible ) {
      try {
         this.hcExpenseNotEligible = hcExpenseNotEligible;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   /**
    * Read by getPersonNotEligibleForClaimType for health-care claims and for PMP subtypes with
    * benefit type id 5.
    */
   public void setHcPatientNotEligible( Message hcPatientNotEligible ) {
      try {
         this.hcPatientNotEligible = hcPatientNotEligible;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setMaxServiceProviderNameLengthExceeded( Message maxServiceProviderNameLengthExceeded ) {
      try {
         this.maxServiceProviderNameLengthExceeded = maxServiceProviderNameLengthExceeded;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setNoPlansWithinServiceDate( Message noPlansWithinServiceDate ) {
      try {
         this.noPlansWithinServiceDate = noPlansWithinServiceDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setPayMeMessages( PayMeMessages payMeMessages ) {
      try {
         this.payMeMessages = payMeMessages;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setPmpValidationMessages( PmpValidationMessages pmpValidationMessages ) {
      try {
         this.pmpValidationMessages = pmpValidationMessages;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setPrescriptionRequired( Message prescriptionRequired ) {
      try {
         this.prescriptionRequired = prescriptionRequired;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setServiceDateMissedClaimsDeadline( Message serviceDateMissedClaimsDeadline ) {
      try {
         this.serviceDateMissedClaimsDeadline = serviceDateMissedClaimsDeadline;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setServiceEndDatePriorToStartDate( Message serviceEndDatePriorToStartDate ) {
      try {
         this.serviceEndDatePriorToStartDate = serviceEndDatePriorToStartDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setWlDepTypeNotCoveredForServiceDate( Message wlDepTypeNotCoveredForServiceDate ) {
      try {
         this.wlDepTypeNotCoveredForServiceDate = wlDepTypeNotCoveredForServiceDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setWlExpenseNotCoveredForServiceDate( Message wlExpenseNotCoveredForServiceDate ) {
      try {
         this.wlExpenseNotCoveredForServiceDate = wlExpenseNotCoveredForServiceDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setWlNotCoveredWithinServiceDate( Message wlNotCoveredWithinServiceDate ) {
      try {
         this.wlNotCoveredWithinServiceDate = wlNotCoveredWithinServiceDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }

   public void setWlPersonNotCoveredForServiceDate( Message wlPersonNotCoveredForServiceDate ) {
      try {
         this.wlPersonNotCoveredForServiceDate = wlPersonNotCoveredForServiceDate;
      }
      catch ( ClaimValidationMessagesNullPointerException e ) {
      }
   }
}
