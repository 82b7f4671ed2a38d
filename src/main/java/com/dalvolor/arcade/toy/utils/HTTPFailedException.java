/*
 * Empty marker type extending Throwable directly, with no fields or message.
 */
package com.dalvolor.arcade.toy.utils;

public class HTTPFailedException extends Throwable {
}
