package com.dalvolor.arcade.toy.utils;

public class HttpUtils {
}
