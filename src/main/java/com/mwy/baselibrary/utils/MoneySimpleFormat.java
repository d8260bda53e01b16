package com.mwy.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money amounts in yuan, always with two decimals.
 */
public class MoneySimpleFormat {

    /**
     * With thousands separators: 1234.5 gives "1,234.50".
     */
    public static String getMoneyType(double money) {
        // Rounds half-even with the default locale's separators: 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(money);
    }

    /**
     * Plain two decimals: "12.5" gives "12.50".
     */
    public static String getSimpleType(String money) {
        // HALF_UP on the exact decimal: "2.345" gives "2.35"; "1E+3" gives "1000.00".
        return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
