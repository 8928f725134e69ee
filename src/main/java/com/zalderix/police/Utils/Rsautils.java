package com.zalderix.police.Utils;

import org.apache.commons.net.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The app's RSA half of the a/b envelope. The app holds only the public key: it seals the random
 * AES key of a request ("a") with it, and opens the "a" of a reply, which the server sealed with
 * its private key. RSA/ECB/PKCS1Padding, in blocks for input longer than one block.
 */
public class Rsautils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** X.509 (SubjectPublicKeyInfo) public key, Base64. Its private half belongs to the server. */
    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3Gc1syKwgeVLOBrGItHfpCgqFR2cbevqQj+R0LbKkILtSSlV"
                    + "REGjS+KfHMumPDgAUIddQKJ1TK1ES5Geiyco9zz1knXMZ9FQ2SJ7pX7ZZwNukBHUdH2vtCXOQtKyVG5inEthtGxz"
                    + "cjLGSbAjkeu7YEXSMzxea+MSBdTPFNcByjJXlgFW79pVuFR4HX/feaHpONjpOFnDZEPeFtFBGYMuYoCXaxD02UGS"
                    + "wmgcjpgDiZ9c5ArMjTqgDZfwfPXLyU+f0BClAwSHgaYiLdfkPQzcOAbcmPPum/zzOyCoGIyngEKayEyRF6MhU8Og"
                    + "A/sXf5SDErv1G1JUteFzzoGTlxYG7wIDAQAB";

    private static RSAPublicKey publicKey;

    private static synchronized RSAPublicKey getPublicKey() throws Exception {
        if (publicKey == null) {
            X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decodeBase64(PUBLIC_KEY));
            publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
        }
        return publicKey;
    }

    /**
     * Encrypts the text (UTF-8) with the public key and returns the ciphertext as one line of
     * Base64.
     */
    public static String encryptByPublicKey(String data) {
        try {
            RSAPublicKey key = getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes of each block.
            int blockSize = (key.getModulus().bitLength() + 7) / 8 - 11;
            byte[] out = doBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), blockSize);
            return Base64.encodeBase64StringUnChunked(out);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /** The name the request code uses for {@link #encryptByPublicKey(String)}. */
    public static String encrypto(String data) {
        return encryptByPublicKey(data);
    }

    /**
     * Opens Base64 ciphertext that the server sealed with its private key and returns the text
     * (UTF-8). Line breaks inside the Base64 are ignored.
     */
    public static String decryptByPublicKey(String data) {
        try {
            RSAPublicKey key = getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            byte[] out = doBlocks(cipher, Base64.decodeBase64(data), blockSize);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA decryption failed", e);
        }
    }

    private static byte[] doBlocks(Cipher cipher, byte[] input, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            int length = Math.min(blockSize, input.length - offset);
            out.write(cipher.doFinal(input, offset, length));
        }
        return out.toByteArray();
    }
}
