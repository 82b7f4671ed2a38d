package com.dalvolor.arcade.toy.module.play;

import android.text.TextUtils;

/**
 * Turns the decrypted video sign into the bytes the video service takes.
 */
public class ClawEDecUtils {

    /**
     * Hex digits, either as comma-separated "0x.." pairs or as one plain run, e.g. "0x01,0xab" and
     * "01ab" both give {0x01, 0xab}.
     */
    public static byte[] hexToBytes(String sign) {
        // Null and empty input both give an empty array.
        if (TextUtils.isEmpty(sign)) {
            return new byte[0];
        }
        String hex = sign.replace("0x", "").replace("0X", "").replace(",", "").replaceAll("\\s", "");
        // An odd count of digits drops the last one, e.g. "abc" gives {0xab}; any non-hex
        // character makes parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
