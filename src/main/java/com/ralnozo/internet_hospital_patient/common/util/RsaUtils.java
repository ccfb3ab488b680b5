package com.ralnozo.internet_hospital_patient.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The server hands out the IM app key and IM password encrypted with the public key that matches
 * PRIVATE_KEY (RSA/ECB/PKCS1Padding, Base64 of the cipher text); this decrypts them.
 */
public class RsaUtils {
    /**
     * RSA 1024-bit private key, Base64 of its PKCS#8 form.
     */
    private static final String PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBALU4fYICZdC37zyszkbAM+KGn/5P" +
            "tXWsmrbWkkCv+UIn7+06xBnLq0EqqsjCt+yOIsMfI6PjBjn3TBBZdK4hwNUrGf84EjE6KOdqgVUs" +
            "FwSiuyraRp3F6ilKQWySYGTGMJ8TAHNs5iPPqtYkrPEuUlkI2Eba/VnwyhmsJVPQRTPpAgMBAAEC" +
            "gYAbod55WXY+6hz/inX1kc8XhmGU/IB1zfjVUkiAtpRyQvaxnJlUOZsGV8Qs0owK9O1WBUSA89f6" +
            "NLwTbiB9gMYPOPyWu0PSrl7pEx7QM/p5iDfsUaFFl8+m8JgRRFzylZrTa7SH0b/LCBqicdKPjHjU" +
            "v+t+/r/eqPpauMeMGSNs0QJBAO4LWhjozrPoj40Ss9TsBg/Q7W4j2/6glkaQbdPTzXSxKvhuyYwT" +
            "7LcA45+oT4FbPBkOIb3at8eTFQLO6MbDMlUCQQDC497Km7gVVoRWP8rYzY2BEsD00WOAmesiQN50" +
            "Z8eK8sjpQXdNHjqvfDSNCU9j14vKttTLmMxoq4/XHCP0lxdFAkEAzFoYdYvebxn1qjDlCqO4LHm6" +
            "ajQElxm7CEbS0edg2I2DixRol4U/UHdF8XjnD/CHriawlrCd1omQnwGLWZ6WpQJBAIzAC3AiJEFs" +
            "2Wh869/GHDMiuy5UZttCzjlPxhkltkwYaZdkS2frtBB20HEnTynZSsFdZ7Oep8nUVa7SSPllgU0C" +
            "QGuPFe7T7KNyksVNFA1k+dDUr9X4+qZ13+y6ys1FwylUjjmZUn0ntkLfGUeS6/JrnndVkx6p8A+A" +
            "JdWKdQ3n1xQ=";

    /**
     * Returns the plain text, or null when encrypted is not a cipher text of this key.
     */
    public static String getDecodeStr(String encrypted) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
