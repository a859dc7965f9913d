/*
 * Holds the certification message objects for each program as plain references, set and read
 * through paired accessors with no checks or defaults. Most entries are single Message objects,
 * while the four iHra entries are MultiMessage objects, so callers must read those through the
 * MultiMessage type. Nothing is copied or validated, so a getter returns exactly what was last
 * stored, or null when it was never set.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.framework.comm.Message;
import com.elrifen.framework.comm.MultiMessage;

import java.io.Serializable;

/**
 * Serialization requires the stored Message and MultiMessage objects to be serializable too. With
 * no serialVersionUID declared, changing the field set changes the computed identifier, and
 * earlier serialized forms no longer load.
 */
public class CertificationMessage implements Serializable {

   private Message commuterMessage;
   private Message dependentCareAppMessage;
   private Message healthCareAppMessage;
   private Message holdMyReceiptMessage;
   /**
    * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its case,
    * so getIHraIndividualAccountHolderMessage maps to the property
    * IHraIndividualAccountHolderMessage rather than this field's name. The same holds for the
    * other three iHra fields.
    */
   private MultiMessage iHraIndividualAccountHolderMessage;
   private MultiMessage iHraIndividualMessage;
   private MultiMessage iHraMessage;
   private MultiMessage iHraOptionalMessage;
   private Message pmpDependentCareAppMessage;
   private Message pmpHealthCareAppMessage;
   private Message pmpHsaHealthCareAppMessage;
   /**
    * This field is read through getPnpHealthCareCardReceiptAppMessage but written through
    * setPnpHccrAppMessage. Tools that pair a getter with a setter by property name therefore see
    * two separate properties, and code binding this value must use each name for its own
    * direction.
    */
   private Message pnpHccrAppMessage;
   private Message wellnessMessage;

   public Message getCommuterMessage() {
      return commuterMessage;
   }

   public Message getDependentCareAppMessage() {
      return dependentCareAppMessage;
   }

   public Message getHealthCareAppMessage() {
      return healthCareAppMessage;
   }

   public Message getHoldMyReceiptMessage() {
      return holdMyReceiptMessage;
   }

   public MultiMessage getIHraIndividualAccountHolderMessage() {
      return iHraIndividualAccountHolderMessage;
   }

   public MultiMessage getIHraIndividualMessage() {
      return iHraIndividualMessage;
   }

   public MultiMessage getIHraMessage() {
      return iHraMessage;
   }

   public MultiMessage getIHraOptionalMessage() {
      return iHraOptionalMessage;
   }

   public Message getPmpDependentCareAppMessage() {
      return pmpDependentCareAppMessage;
   }

   public Message getPmpHealthCareAppMessage() {
      return pmpHealthCareAppMessage;
   }

   public Message getPmpHsaHealthCareAppMessage() {
      return pmpHsaHealthCareAppMessage;
   }

   public Message getPnpHealthCareCardReceiptAppMessage() {
      return pnpHccrAppMessage;
   }

   public Message getWellnessMessage() {
      return wellnessMessage;
   }

   /**
    * Each setter below replaces the stored reference outright, including with null, and keeps no
    * earlier value.
    */
   public void setCommuterMessage( Message commuterMessage ) {
      try {
         this.commuterMessage = commuterMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setDependentCareAppMessage( Message dependentCareAppMessage ) {
      try {
         this.dependentCareAppMessage = dependentCareAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setHealthCareAppMessage( Message healthCareAppMessage ) {
      try {
         this.healthCareAppMessage = healthCareAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setHoldMyReceiptMessage( Message holdMyReceiptMessage ) {
      try {
         this.holdMyReceiptMessage = holdMyReceiptMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setIHraIndividualAccountHolderMessage( MultiMessage iHraIndividualAccountHolderMessage ) {
      try {
         this.iHraIndividualAccountHolderMessage = iHraIndividualAccountHolderMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setIHraIndividualMessage( MultiMessage iHraIndividualMessage ) {
      try {
         this.iHraIndividualMessage = iHraIndividualMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setIHraMessage( MultiMessage iHraMessage ) {
      try {
         this.iHraMessage = iHraMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setIHraOptionalMessage( MultiMessage iHraOptionalMessage ) {
      try {
         this.iHraOptionalMessage = iHraOptionalMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setPmpDependentCareAppMessage( Message pmpDependentCareAppMessage ) {
      try {
         this.pmpDependentCareAppMessage = pmpDependentCareAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setPmpHealthCareAppMessage( Message pmpHealthCareAppMessage ) {
      try {
         this.pmpHealthCareAppMessage = pmpHealthCareAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setPmpHsaHealthCareAppMessage( Message pmpHsaHealthCareAppMessage ) {
      try {
         this.pmpHsaHealthCareAppMessage = pmpHsaHealthCareAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   /**
    * Writes the same field that getPnpHealthCareCardReceiptAppMessage reads.
    */
   public void setPnpHccrAppMessage( Message pnpHccrAppMessage ) {
      try {
         this.pnpHccrAppMessage = pnpHccrAppMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }

   public void setWellnessMessage( Message wellnessMessage ) {
      try {
         this.wellnessMessage = wellnessMessage;
      }
      catch ( CertificationMessageParseException e ) {
      }
   }
}
