package com.zalderix.walkietalkie.base.utils;

import android.content.Context;

import com.zalderix.police.demon.utils.Aes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The walkie-talkie's side of the a/b envelope. It shares the police half's key pair, so the RSA
 * work is done by {@link com.zalderix.police.Utils.Rsautils}.
 */
public class Rsautils {

    /** Opens what the server sealed with its private key. */
    public static String decryptByPublicKey(String data) {
        return com.zalderix.police.Utils.Rsautils.decryptByPublicKey(data);
    }

    /**
     * Seals a location record for the upload queue: index 0 is the JSON encrypted with a random
     * 16-character AES key, index 1 is that key encrypted with the public key.
     */
    public static List<String> djlocoEncode(Context context, String json) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String aesKey = uuid.substring(0, 16);
        List<String> list = new ArrayList<>(2);
        list.add(Aes.encrypt(json, aesKey));
        list.add(com.zalderix.police.Utils.Rsautils.encryptByPublicKey(aesKey));
        return list;
    }
}
