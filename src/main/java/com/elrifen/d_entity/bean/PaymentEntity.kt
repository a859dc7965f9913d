/*
 * Holds nine payment amounts in separate mutable fields. Each field starts as its own new
 * MoneyAmount, so none is null and no two fields share an instance.
 */
package com.elrifen.d_entity.bean

/**
 * Payment Entity holds the payment information
 */
class PaymentEntity {
     var firstPayment: MoneyAmount = MoneyAmount()
     var secondPayment: MoneyAmount = MoneyAmount()
     var thirdPayment: MoneyAmount = MoneyAmount()
     var fourthPayment: MoneyAmount = MoneyAmount()
     var fifthPayment: MoneyAmount = MoneyAmount()
     var sixthPayment: MoneyAmount = MoneyAmount()
     var seventhPayment: MoneyAmount = MoneyAmount()
     var eighthPayment: MoneyAmount = MoneyAmount()
     var ninthPayment: MoneyAmount = MoneyAmount()
}
