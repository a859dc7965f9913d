package factories;

import rx.Single;

public interface KeyFactory2 {
   /**
    * Returns a raw rx Single, so this signature does not fix the emitted type.
    */
   Single create(String firstText, long number, String secondText, int firstNumber, int secondNumber);
}
