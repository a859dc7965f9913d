package com.elrifen.ezreceipts.ui.util;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats and constants shared by the screens: US money with the dollar sign, plain amounts with
 * two decimals, the caption separator and the app's external cache directory.
 */
public class BaseConstants {

    public static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);
    public static final NumberFormat currencyFormat = CURRENCY_FORMAT;
    public static final NumberFormat NF = CURRENCY_FORMAT;

    /**
     * Amounts without the dollar sign, grouped and with two decimals: 1234.5 gives "1,234.50".
     */
    public static final NumberFormat amountFormat = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public static final NumberFormat numberFormat = amountFormat;

    public static final String SEPARATOR = " ";

    /**
     * The whole external cache directory; null while external storage is unavailable.
     */
    public static final File CACHE_DIRECTORY = EzReceiptsApp.getInstance().getExternalCacheDir();

    /**
     * Commuter benefit kinds. Cards carry no benefit id; parking and transit carry the benefit
     * type ids of BaseTransaction.
     */
    public enum CommuterType {
        CARD(BaseTransaction.NO_VALUE),
        PARKING(BaseTransaction.BENEFIT_TYPE_PARKING),
        TRANSIT(BaseTransaction.BENEFIT_TYPE_TRANSIT);

        private final long benefitId;

        CommuterType(long benefitId) {
            this.benefitId = benefitId;
        }

        public long getBenefitId() {
            return benefitId;
        }
    }
}
