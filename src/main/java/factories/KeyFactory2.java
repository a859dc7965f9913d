/*
 * Declares a factory that takes two strings, a long and two ints and returns an untyped Single.
 */
package factories;

import io.reactivex.rxjava3.core.Single;

public interface KeyFactory2 {
   Single create(String firstText, long number, String secondText, int firstNumber, int secondNumber);
}
