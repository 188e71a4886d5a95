/*
 * Checks mainland identity card numbers by their length. A 15-character number must read back
 * unchanged as a long and hold a real yyMMdd birth date. An 18-character number must end in the
 * correct check character. Any other length, and null or empty input, is rejected.
 */
package com.garviro.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

/**
 * @description 身份证件号码验证(大陆)
 */

public class IdCardValidator {

    public static boolean isValid(String idCard) {
        return new IdCardChecker().validate(idCard);
    }

    private static class IdCardChecker {

        // 18位身份证中各个位的加权因子
        final int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        // 验证位
        final char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

        public boolean validate(String idCard) {
            if (TextUtils.isEmpty(idCard)) {
                return false;
            }
            int length = idCard.length();
            if (15 == length) {
                try {
                    // Long.parseLong in checkFifteen throws on non-digit input, and that becomes
                    // false here.
                    return checkFifteen(idCard);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            if (18 == length) {
                return checkEighteen(idCard);
            }
            return false;
        }

        // 校验18位身份证
        public boolean checkEighteen(String idCard) {
            // Uppercasing lets a lowercase x in the last place match the X check code.
            idCard = idCard.toUpperCase();
            boolean result = false;
            int sum = 0;
            for (int i = 0; i < weights.length; i++) {
                int number = Character.getNumericValue(idCard.charAt(i));
                sum += weights[i] * number;
            }
            // Example: if the weighted sum of the first 17 characters is 200, then 200 % 11 = 2
            // and the last character must be X.
            int mod = sum % 11;
            if (checkCodes[mod] == idCard.charAt(17)) {
                result = true;
            }
            return result;
        }

        // 检查15位身份证
        public boolean checkFifteen(String idCard) {
            //验证日期是否正确
            boolean bDate = false;
            String dateFormat = "yyMMdd";
            // Characters 7 to 12 hold the birth date; the comparison after this line is true only
            // when the whole text is exactly the decimal form of a long, so a leading zero or a
            // sign fails it.
            String birthdate = idCard.substring(6, 12);
            //验证身份证中的数字是否都是整数
            boolean bTrue = idCard.equals(String.valueOf(Long.parseLong(idCard)));
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                // Non-lenient parsing rejects impossible dates such as 990230 instead of rolling
                // them into the next month.
                sdf.setLenient(false);
                sdf.parse(birthdate);
                bDate = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bTrue && bDate;
        }
    }
}
