// Part of the replacement REST server: encrypts the IM credentials it hands out with the public key
// that matches RsaUtils' private key.
package server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

class ImKeys {
    /**
     * RSA 1024-bit public key, Base64 of its X.509 form.
     */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1OH2CAmXQt+88rM5GwDPihp/+T7V1rJq21pJA" +
            "r/lCJ+/tOsQZy6tBKqrIwrfsjiLDHyOj4wY590wQWXSuIcDVKxn/OBIxOijnaoFVLBcEorsq2kad" +
            "xeopSkFskmBkxjCfEwBzbOYjz6rWJKzxLlJZCNhG2v1Z8MoZrCVT0EUz6QIDAQAB";

    /**
     * Base64 of the RSA/ECB/PKCS1Padding cipher text of plain.
     */
    static String encrypt(String plain) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
