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

    private static final String clawEKe = "YOUR_AES_KEY_16B";

    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    public static String poorEggGetNaStr(String dvS, int mxLen) {
        if (TextUtils.isEmpty(dvS)) return dvS;

        int dvLen = 0;
        for (int i = 0; i < dvS.length(); i++) {
            char a = dvS.charAt(i);
            if (a >= 0x4E00 && a <= 0x9FA5) {//算中文，看这个范围是否够用
                dvLen += 2;
            } else {
                dvLen++;
            }

            if (dvLen > mxLen && i > 0) {
                return dvS.substring(0, i) + "…";
            }
        }

        return dvS;
    }


    public static String clawEDes(String clawEStr) {
        if (TextUtils.isEmpty(clawEStr)) return "";

        try {
            //密钥为16个字节（AES-128）
            byte[] dRaw = clawEKe.getBytes("ASCII");
            SecretKeySpec sk = new SecretKeySpec(dRaw, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            //BASE64
            byte[] dataBytes = android.util.Base64.decode(clawEStr, android.util.Base64.DEFAULT);

            byte[] dData = cipher.doFinal(dataBytes);
            return new String(dData, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static String byte2Base64(byte[] btAr) {
        if (btAr == null) return null;
        return Base64.encodeToString(btAr, Base64.DEFAULT);
    }

    public static String poorEggMo0(String numB) {
        try {
            if (numB == null) return "";
            numB = new BigDecimal(numB).toString();
            if (numB.contains(".")) {
                String[] cNumBs = numB.split("\\.");
                if (Integer.parseInt(cNumBs[1]) > 0) {
                    if (cNumBs[1].endsWith("0")) {
                        int ndId = cNumBs[1].lastIndexOf("0");
                        numB = cNumBs[0] + "." + cNumBs[1].substring(0, ndId);
                        if (numB.endsWith("0")) {
                            return poorEggMo0(numB);
                        }
                    } else {
                        numB = cNumBs[0] + "." + cNumBs[1];
                    }
                } else {
                    numB = cNumBs[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numB;
    }

}
