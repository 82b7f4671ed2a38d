/*
 * Turns mailto: links into an ACTION_SEND email intent. processUrl returns true when the link was
 * consumed, so the caller can skip loading it, and false for any other URL. The part after the
 * recipients is split into key=value pairs, of which cc, bcc, subject and body are used.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouterUtils {

    /*
    mailto
     */
    public static boolean processUrl(String url, Activity context) {
        if (processMailRouter(url, context)) {
            return true;
        }
        return false;
    }

    private static boolean processMailRouter(String url, Activity context) {
        if (url.startsWith("mailto:")) {
            try {
                List<String> to_list = new ArrayList<>();
                List<String> cc_list = new ArrayList<>();
                List<String> bcc_list = new ArrayList<>();
                String subject = null;
                String body = null;
                // Only the first "mailto:" is removed; recipients run up to the first "?" or "&".
                String data = url.replaceFirst("mailto:", "");
                String[] split = data.split("[?&]");
                // With no "?" or "&", the whole rest is split on commas into recipients and no other
                // fields are read.
                if (split.length >= 2) {
                    to_list.addAll(Arrays.asList(split[0].split(",")));
                    for (int i = 1; i < split.length; i++) {
                        // A pair is kept only when it splits into exactly two parts, so a value
                        // containing "=" or an empty value is dropped; unknown keys are ignored,
                        // repeated cc or bcc accumulate, and a repeated subject or body keeps the
                        // last.
                        String[] content = split[i].split("=");
                        if (content.length == 2) {
                            String key = content[0];
                            // Only these values are URL-decoded; the to addresses are used as
                            // written.
                            String value = URLDecoder.decode(content[1], "UTF-8");
                            if (key.equals("cc")) {
                                cc_list.addAll(Arrays.asList(value.split(",")));
                            } else if (key.equals("bcc")) {
                                bcc_list.addAll(Arrays.asList(value.split(",")));
                            } else if (key.equals("subject")) {
                                subject = value;
                            } else if (key.equals("body")) {
                                body = value;
                            }
                        }
                    }
                } else {
                    to_list.addAll(Arrays.asList(data.split(",")));
                }
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("message/rfc822");
                // The casts select the Serializable overload of putExtra for the String arrays.
                Email.putExtra(Intent.EXTRA_EMAIL, (Serializable) to_list.toArray(new String[0]));
                if (cc_list.size() > 0) {
                    Email.putExtra(Intent.EXTRA_CC, (Serializable) cc_list.toArray(new String[0]));
                }
                if (bcc_list.size() > 0) {
                    Email.putExtra(Intent.EXTRA_BCC, (Serializable) bcc_list.toArray(new String[0]));
                }
                if (subject != null) {
                    Email.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (body != null) {
                    Email.putExtra(Intent.EXTRA_TEXT, body);
                }
                context.startActivity(Email);
                return true;
            } catch (ActivityNotFoundException e) {
                // No mail app: the link is still taken, so the page is not replaced by an error.
                return true;
            } catch (UnsupportedEncodingException e) {
                // A decoding failure hands the URL back to the caller as unhandled.
                return false;
            }
        } else {
            return false;
        }
    }
}
