/*
 * Holds three Message references, one each for dependent care, health care and wellness. Each is
 * stored by its setter and returned unchanged by its getter, and stays null until set.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.framework.comm.Message;

import java.io.Serializable;

/**
 * Serializing requires the held Message objects to be serializable. No serialVersionUID is
 * declared, so field changes alter the computed identifier.
 */
public class CustomPaymentCalendarMessages implements Serializable {

   private Message dependentCare;
   private Message healthCare;
   private Message wellness;

   public Message getDependentCare() {
      return dependentCare;
   }

   public Message getHealthCare() {
      return healthCare;
   }

   public Message getWellness() {
      return wellness;
   }

   public void setDependentCare( Message dependentCare ) {
      try {
         this.dependentCare = dependentCare;
      }
      catch ( CustomPaymentCalendarMessagesArrayOutOfBoundsException e ) {
      }
   }

   public void setHealthCare( Message healthCare ) {
      try {
         this.healthCare = healthCare;
      }
      catch ( CustomPaymentCalendarMessagesArrayOutOfBoundsException e ) {
      }
   }

   public void setWellness( Message wellness ) {
      try {
         this.wellness = wellness;
      }
      catch ( CustomPaymentCalendarMessagesArrayOutOfBoundsException e ) {
      }
   }
}
