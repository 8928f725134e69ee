package com.zalderix.police.demon.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Byte-level encryption of the demon upload records. */
public class CryptoUtils {

    /**
     * AES of data with the 16-character key, CBC with the key as IV like {@link Aes}, but with
     * PKCS5 padding so that binary data keeps its length.
     */
    public static byte[] aesencrypt(byte[] data, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher.doFinal(data);
    }
}
