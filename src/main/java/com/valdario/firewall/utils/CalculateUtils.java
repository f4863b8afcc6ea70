/*
 * Decimal arithmetic via BigDecimal.valueOf, which uses each double's shortest string form so
 * results avoid binary rounding noise.
 */
package com.valdario.firewall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算
 */
public class CalculateUtils {

    /**
     * 除法，保留两位小数（四舍五入）
     */
    public static double division(double a, double b) {
        // E.g. division(10, 3) gives 3.33; a zero b throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        // E.g. mul(0.1, 3) returns 0.3, not the 0.30000000000000004 that plain double
        // multiplication gives.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 保留两位小数，如 2.345 -> "2.35"
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
