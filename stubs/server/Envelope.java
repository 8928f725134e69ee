// Stand-in for the real server's side of the app's a/b envelope (see Utils.encode, Rsautils, demon/utils/Aes).
package server;

import org.apache.commons.net.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens and seals the envelope with the server's private key. A request carries a = the app's
 * random 16-character AES key, RSA-encrypted with the public key, and b = the JSON, AES/CBC with
 * that key as IV, zero-padded (NoPadding). A reply is sealed the other way: a = a fresh AES key
 * RSA-encrypted with the private key (the app opens it with decryptByPublicKey), b = the JSON,
 * zero-padded as demon/utils/Aes expects (the app trims the padding).
 */
final class Envelope {

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/NoPadding";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final RSAPrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();

    private Envelope(RSAPrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    /** Reads the PKCS#8 private key (Base64, PEM armour allowed) from the file at path. */
    static Envelope load(String path) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decodeBase64(text));
        return new Envelope((RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(spec));
    }

    /** The JSON text of a request's a (sealed key) and b (data). */
    String open(String a, String b) throws Exception {
        Cipher rsa = Cipher.getInstance(RSA);
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        String aesKey = new String(blocks(rsa, Base64.decodeBase64(clean(a)), modulusBytes()), StandardCharsets.UTF_8);
        byte[] key = aesKey.getBytes(StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance(AES);
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] plain = aes.doFinal(Base64.decodeBase64(clean(b)));
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8).trim();
    }

    /** Seals reply JSON: [a, b]. */
    String[] seal(String json) throws Exception {
        StringBuilder aesKey = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            aesKey.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        byte[] key = aesKey.toString().getBytes(StandardCharsets.UTF_8);
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(data.length + 15) / 16 * 16];
        System.arraycopy(data, 0, padded, 0, data.length);
        Cipher aes = Cipher.getInstance(AES);
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        String b = Base64.encodeBase64StringUnChunked(aes.doFinal(padded));

        Cipher rsa = Cipher.getInstance(RSA);
        rsa.init(Cipher.ENCRYPT_MODE, privateKey);
        String a = Base64.encodeBase64StringUnChunked(blocks(rsa, key, modulusBytes() - 11));
        return new String[]{a, b};
    }

    private int modulusBytes() {
        return (privateKey.getModulus().bitLength() + 7) / 8;
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return out.toByteArray();
    }

    /** Base64 as sent: line breaks dropped, and a '+' that arrived unescaped (read as a space) restored. */
    private static String clean(String s) {
        return s.replace("\r", "").replace("\n", "").trim().replace(' ', '+');
    }
}
