package com.zalderix.police.demon.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.net.util.Base64;

public class Aes {

    /**
     * 加密
     *
     * @param content   被加密的字符串
     * @param secretKey AES加密密钥-必须为16位
     * @return 返回加密后的64位编码字符串
     */
    public static String encrypt(String content, String secretKey) {
        try {
            Cipher cipher = Cipher.getInstance("Aes/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = content.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(secretKey.getBytes(), "Aes");
            IvParameterSpec ivspec = new IvParameterSpec(secretKey.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            byte[] encrypted = cipher.doFinal(plaintext);
            Base64 base64 = new Base64();
            return base64.encodeToString(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     *
     * @param content   待解密内容
     * @param secretKey 解密密钥
     */
    public static String desEncrypt(String content, String secretKey) {
        try {
            byte[] encrypted1 = Base64.decodeBase64(content);
            Cipher cipher = Cipher.getInstance("Aes/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(secretKey.getBytes(), "Aes");
            IvParameterSpec ivspec = new IvParameterSpec(secretKey.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original).replaceAll("\\u0000+$", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
