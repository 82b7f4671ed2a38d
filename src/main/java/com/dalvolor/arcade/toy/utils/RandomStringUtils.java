/*
 * Builds a string of the requested length, drawing each character uniformly from 62 letters and
 * digits with a new java.util.Random; a length of 0 yields an empty string.
 */
package com.dalvolor.arcade.toy.utils;

import java.util.Random;

public class RandomStringUtils {

    public static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        String allChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(allChars.length());
            char randomChar = allChars.charAt(randomIndex);
            sb.append(randomChar);
        }
        return sb.toString();
    }
}
