/*
 * Converts a BigDecimal to a whole number of hundredths and back, and formats the ratio of two
 * Longs as a rounded percentage string.
 */
package com.tormeria.pushmsg.server.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MathUtils {

    public static Integer changeY2F(BigDecimal m){
        // intValue drops any fraction left after scaling, so 12.345 becomes 1234.5 and then 1234.
        return m.multiply(new BigDecimal(String.valueOf(100))).intValue();
    }

    public static BigDecimal changeF2Y(Integer m){
        // Dividing an integer by 100 always terminates, so this divide never throws; 5 gives 0.05.
        BigDecimal bigDecimal = new BigDecimal(m).divide(new BigDecimal(100));
        DecimalFormat df = new DecimalFormat("#0.00");
        // Formatting with "#0.00" and parsing back fixes the scale at two, so 100 returns 1.00
        // rather than 1.
        return new BigDecimal(df.format(bigDecimal));
    }


    /**
     * java 通过得出两个数字的百分比
     * @param x 求百分比的参数
     * @param y
     * @param limit 保留位数
     * @return
     */
    public static String getPercent(Long x,Long y,Integer limit)
    {
        // The instance follows the default locale, so grouping and decimal marks vary; a US locale
        // renders 1234.5 as "1,234.5".
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        //可以设置精确几位小数
        df.setMaximumFractionDigits(limit);
        //模式 例如四舍五入  舍去 ...
        df.setRoundingMode(RoundingMode.HALF_UP);
        double d1 = x * 1.0000;
        double d2 = y * 1.0000;
        // For x=1, y=3, limit=2 this gives 33.333…, formatted as "33.33%"; a zero y yields
        // infinity or NaN instead of an exception.
        double d3 = (d1 / d2) * 100;
        String afterFormat = df.format(d3);//返回的是String类型的
        return afterFormat+"%";
    }
}
