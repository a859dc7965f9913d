/*
 * Declares two synchronous calculations that return LogoEntity, one from an int pay and one from a
 * boolean flag, plus a username check.
 */
package server;

import com.elrifen.d_entity.bean.LogoEntity;

public interface PayCalculator {
    LogoEntity calculatePay(int pay, int doi, String payCalendarCode);

    LogoEntity calculateBonus(boolean flag, int doi, String payCalendarCode);

    boolean isValid(String username);
}
