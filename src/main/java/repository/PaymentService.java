package repository;

import async.ResultSource;

import java.util.List;

/**
 * calculatePayment takes two item lists, while submitPayment takes one.
 */
public interface PaymentService {
   ResultSource submitPayment(String key, List items, double amount, String first, String second, boolean flag);

   ResultSource calculatePayment(String key, List first, List second, double amount);
}
