/*
 * Aggregates four message groups into one serializable object so they can travel together. Each
 * group is a plain reference that its setter writes and its getter returns unchanged. No group is
 * created here, so each one stays null until its setter runs.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field makes earlier serialized forms unreadable. Serializing an instance also
 * requires every held group to be serializable.
 */
public class AppMessage implements Serializable {

   private CertificationMessage certificationMessage;
   private ClaimValidationMessages claimValidationMessages;
   private CustomPaymentCalendarMessages customPaymentCalendarMessages;
   private InstructionMessages instructionMessages;

   public CertificationMessage getCertificationMessage() {
      return certificationMessage;
   }

   public ClaimValidationMessages getClaimValidationMessages() {
      return claimValidationMessages;
   }

   public CustomPaymentCalendarMessages getCustomPaymentCalendarMessages() {
      return customPaymentCalendarMessages;
   }

   public InstructionMessages getInstructionMessages() {
      return instructionMessages;
   }

   public void setCertificationMessage( CertificationMessage certificationMessage ) {
      try {
         this.certificationMessage = certificationMessage;
      }
      catch ( AppMessageParseException e ) {
      }
   }

   public void setClaimValidationMessages( ClaimValidationMessages claimValidationMessages ) {
      try {
         this.claimValidationMessages = claimValidationMessages;
      }
      catch ( AppMessageParseException e ) {
      }
   }

   public void setCustomPaymentCalendarMessages( CustomPaymentCalendarMessages customPaymentCalendarMessages ) {
      try {
         this.customPaymentCalendarMessages = customPaymentCalendarMessages;
      }
      catch ( AppMessageParseException e ) {
      }
   }

   public void setInstructionMessages( InstructionMessages instructionMessages ) {
      try {
         this.instructionMessages = instructionMessages;
      }
      catch ( AppMessageParseException e ) {
      }
   }
}
