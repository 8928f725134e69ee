package com.zalderix.police.demon.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.net.util.Base64;

/**
 * aes加密
 */
public class AesUtil {

    /**
     * 加密
     *
     * @param content   被加密的字符串
     * @param secretKey AES加密密钥-必须为16位
     * @return 返回加密后的64位编码字符串
     */
    public static String encrypt(String content, String secretKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = content.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(secretKey.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(secretKey.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            byte[] encrypted = cipher.doFinal(plaintext);
            Base64 base64 = new Base64();
            String dong = base64.encodeToString(encrypted);
            return dong;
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
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(secretKey.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(secretKey.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] original = cipher.doFinal(encrypted1);
            int len = original.length;
            while (len > 0 && original[len - 1] == 0) {
                len--;
            }
            return new String(original, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取key
     */
    public static String getKey() {
        String randomKey = "";
        // 获取32位key
        String uuid = UUID.randomUUID().toString().replace("-", "");
        int len = uuid.length() - 17;
        if (len > 0) {
            int half = new Random().nextInt(len);
            randomKey = uuid.substring(half, half + 16);
        } else {
            randomKey = "E31640DE4DBD88F4";
        }
        return randomKey;
    }


    /**
     * 私钥加密
     */
    public static Map<String, Object> encodeResult(String sourceContent) {
        String randomKey = getKey();

        Map<String, Object> resultMap = new HashMap<String, Object>(2);
        String a_ss = RsaUtil.encryptoByPrivateKey(randomKey);
        String b_ss = AesUtil.encrypt(JSONObject.toJSONString(sourceContent), randomKey);
        resultMap.put("a", a_ss);
        resultMap.put("b", b_ss);
        return resultMap;
    }

    /**
     * 公钥加密
     */
    public static Map<String, Object> encodePublicResult(String sourceContent) {
        String randomKey = getKey();

        Map<String, Object> resultMap = new HashMap<String, Object>(2);
        String a_ss = RsaUtil.encrypto(randomKey);
        String b_ss = AesUtil.encrypt(JSONObject.toJSONString(sourceContent), randomKey);
        resultMap.put("a", a_ss);
        resultMap.put("b", b_ss);
        return resultMap;
    }


    /**
     * 解密aes key & 返回结果
     */
    public static Map<String, Object> decodeResult(String result, String key) {

        String randomKey = "";
        String responseStr = "";
        try {
            randomKey = RsaUtil.decryptByPrivateKey(key);
            responseStr = AesUtil.desEncrypt(result, randomKey);
        } catch (Exception e) {
            e.printStackTrace();
            randomKey = null;
            responseStr = null;
        }

        Map<String, Object> resultMap = new HashMap<String, Object>(2);
        resultMap.put("key", randomKey);
        resultMap.put("result", responseStr);
        return resultMap;
    }


    /**
     * 解密aes key & 返回结果
     */
    public static Map<String, Object> decodePublicResult(String result, String key) {

        String randomKey = "";
        String responseStr = "";
        try {
            randomKey = RsaUtil.decryptByPublicKey(key);
            responseStr = AesUtil.desEncrypt(result, randomKey);
        } catch (Exception e) {
            e.printStackTrace();
            randomKey = null;
            responseStr = null;
        }

        Map<String, Object> resultMap = new HashMap<String, Object>(2);
        resultMap.put("key", randomKey);
        resultMap.put("result", responseStr);
        return resultMap;
    }


    public static void main(String[] args) {

        String a = "PCCPJIQPPVIWZfC198FnsMthELQbG1lphyOKMs4B21CCqGOj1VydLpxSJboCSNzccsRDUNnB3JrtAcHFNb2pYQXSksfPvCyuyZfWkA528Cr3mkhtel+fMS95B/J1w7RQ5DCauKcuNTdJSi0/hRgG5Hi3q5m29OvVzaf4HM1DVFg=";
        String b =
                "uVEOhZJVM5qHPWwiS4YVVjQknGO0z9ucGnvEEka7abfJDKZXelEoz9czne7yWwLyTP5goCv0J4qgHFh06pMioZMRd9s2QAoOHpUU3deOw39zZl96NjSxUHFeoeiVFqZea1JNeucdY5Fd14lY01va+1x5w/mNx6vrJjqPQnvXKNaOX4CiDVNv9/ns03rPJwyLrwk2OmpPK5VGIDlMfOwY/RfKcI9iuBhBgCxkTJD6t5JQiIpoVZXDsVNnjiSApfNnsXVXTeu4BKF1eWSA4fa57yLKWSLuqxfQzxg1aFWlDHA=";


        Map<String, Object> stringObjectMap = decodePublicResult(a, b);
        System.out.println(stringObjectMap);
        System.out.println("结束");
    }

}
