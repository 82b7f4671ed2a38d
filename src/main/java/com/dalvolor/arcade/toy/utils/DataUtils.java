/*
 * Collects small stateless helpers: a null-or-empty list test, a width-aware name shortener,
 * Base64 plus AES decryption of strings, JPEG and Base64 encoding of bitmaps, and trimming of
 * trailing zeros from decimal strings.
 */
package com.dalvolor.arcade.toy.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：数据工具
 */
public class DataUtils {

    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    public static String getShortName(String name, int maxLength) {
        // Null and empty names come back unchanged.
        if (TextUtils.isEmpty(name)) return name;

        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            char a = name.charAt(i);
            // Characters in this CJK range count as width 2; all others count as 1.
            if (a >= 0x4E00 && a <= 0x9FA5) {//算中文，看这个范围是否够用
                length += 2;
            } else {
                length++;
            }

            // Cuts before the character that pushes the width past maxLength and adds an ellipsis
            // that is not counted in the width; the i > 0 check keeps at least the first
            // character. With maxLength 3, "abcd" reaches width 4 at i=3 and returns "abc…". Two
            // CJK characters reach width 4 at i=1 and return the first one plus "…".
            if (length > maxLength && i > 0) {
                return name.substring(0, i) + "…";
            }
        }

        return name;
    }


    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) return "";

        try {
            //密钥为16个字节（AES-128）
            byte[] dRaw = AES_KEY.getBytes("ASCII");
            SecretKeySpec sk = new SecretKeySpec(dRaw, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            //BASE64
            byte[] dataBytes = android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT);

            // Any failure, such as bad Base64 or a wrong key or padding, lands in the catch and
            // returns "", the same as empty input, so callers cannot tell the two apart.
            byte[] dData = cipher.doFinal(dataBytes);
            return new String(dData, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps detail but drops any alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static String byte2Base64(byte[] btAr) {
        if (btAr == null) return null;
        // The DEFAULT flag wraps the output into lines and ends it with a newline.
        return Base64.encodeToString(btAr, Base64.DEFAULT);
    }

    public static String removeTrailingZeros(String number) {
        try {
            if (number == null) return "";
            // Normalizes through BigDecimal, so a non-numeric string throws and the catch returns
            // it unchanged.
            number = new BigDecimal(number).toString();
            if (number.contains(".")) {
                String[] parts = number.split("\\.");
                // A fraction too large for an int makes parseInt throw, so the catch returns the
                // normalized string with its zeros kept.
                if (Integer.parseInt(parts[1]) > 0) {
                    if (parts[1].endsWith("0")) {
                        // Each pass drops only the last zero and recurses while one remains:
                        // "12.3400" becomes "12.340", then "12.34". An all-zero fraction such as
                        // "5.000" takes the else branch and returns "5".
                        int zeroIndex = parts[1].lastIndexOf("0");
                        number = parts[0] + "." + parts[1].substring(0, zeroIndex);
                        if (number.endsWith("0")) {
                            return removeTrailingZeros(number);
                        }
                    } else {
                        number = parts[0] + "." + parts[1];
                    }
                } else {
                    number = parts[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

}
