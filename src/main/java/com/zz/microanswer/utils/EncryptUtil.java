/*
 * Encrypts one request value with a key derived from the session token and returns it as printable
 * text.
 */
package com.zz.microanswer.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账号参数加密：AES/ECB/PKCS5Padding，密钥为 token 的 MD5（16 字节），密文以 Base64（NO_WRAP）输出
 */
public class EncryptUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String paramsEncode(String value, String token) {
        try {
            // MD5 always yields 16 bytes, so the AES key is 128-bit whatever the token's length.
            byte[] key = MessageDigest.getInstance("MD5").digest(token.getBytes(UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wrapped in an unchecked exception so callers need no try; a null value or token
            // throws NullPointerException instead.
            throw new IllegalStateException(e);
        }
    }
}
