/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.game.multigame.http

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {

    /**
     * 计算字符串的md5值（小写十六进制）
     */
    @JvmStatic
    fun md5(strMachine: String): String {
        val buffer = StringBuffer("")

        try {
            val instance = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes the string as UTF-8 here.
            instance.update(strMachine.toByteArray())
            val bs = instance.digest()
            bs.indices.forEach {
                var i = bs[it].toInt()
                // Bytes are signed, so -1 becomes 255; values under 16 get a leading zero, so 10
                // prints as 0a.
                if (i < 0) {
                    i += 256
                }
                if (i < 16) {
                    buffer.append("0")
                }
                buffer.append(Integer.toHexString(i))
            }
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, an empty string is returned.
            e.printStackTrace()
        }

        return buffer.toString()
    }
}
