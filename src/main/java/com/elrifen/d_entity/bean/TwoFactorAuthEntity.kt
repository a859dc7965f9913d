package com.elrifen.d_entity.bean

/**
 * TwoFactorAuthEntity Entity class for holding model fields and accessor methods
 */
class TwoFactorAuthEntity {
     var token: String = ""
     var pinDeliveryOptions: List<TwoFaDeliveryOptions> = ArrayList()
     var linkEntity = LinkEntity()
     var selfVerificationRequired: Boolean = false
     var selectedDeliveryMethod: String = ""

     /**
      * selfVerificationRequired keeps its false default.
      */
     constructor() {
          this.token = ""
          this.pinDeliveryOptions = ArrayList()
          linkEntity = LinkEntity()
          selectedDeliveryMethod = ""
     }
     /**
      * TwoFactorAuthEntity Constructor
      * @param token token for Two FA
      * @param pinDeliveryOptionEntities Option Entities
      * @param linkEntity Link Entity
      * @param selfVerificationRequired Self Verification Flag
      */
     constructor(token: String, pinDeliveryOptionEntities: List<TwoFaDeliveryOptions>, linkEntity: LinkEntity, selfVerificationRequired: Boolean) {
          // The delivery options list is stored as given. selectedDeliveryMethod stays empty.
          this.token = token
          this.pinDeliveryOptions = pinDeliveryOptionEntities
          this.linkEntity = linkEntity
          this.selfVerificationRequired = selfVerificationRequired
     }


     companion object {

          const val ACCOUNT_VERIFICATION_SELF_ID = "ACCOUNT_VERIFICATION_SELF_ID"
     }

     /**
      * hasAccountVerificationSelfId Method to check for self verification
      * @return true when a delivery option has the self verification method type
      */
     fun hasAccountVerificationSelfId(): Boolean {
          // This is an exact, case-sensitive match on deliveryMethodType. An empty list returns
          // false.
          for (twoFaDeliveryOptions in pinDeliveryOptions) {
               if (twoFaDeliveryOptions.deliveryMethodType == ACCOUNT_VERIFICATION_SELF_ID) {
                    return true
               }
          }
          return false
     }
}
