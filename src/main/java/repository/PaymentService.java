/*
 * Calculates and submits payments for a key, item lists and a double amount, returning the results
 * as RxJava Singles.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface PaymentService {
   Single submitPayment(String key, List items, double amount, String first, String second, boolean flag);

   Single calculatePayment(String key, List first, List second, double amount);
}
