/*
 * Decrypts encoded strings with a SecretKey derived once in the constructor from four decoded
 * inputs.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;

public class AesStringDecryptor implements StringDecryptor {
    private SecretKey key;

    public AesStringDecryptor(String key1, String key2, String iv1, String iv2) throws InvalidKeySpecException, NoSuchAlgorithmException, IllegalArgumentException {
        if (key1 == null || key2 == null || iv1 == null || iv2 == null) {
            // If any input is null, the key stays null and decrypt returns each input unchanged.
            return;
        }

        key = CryptoUtil.deriveKey(EncodingUtil.decode(key1), EncodingUtil.decode(key2), EncodingUtil.decode(iv1), EncodingUtil.decode(iv2), 5000);
    }

    @Override
    public String decrypt(String encryptedString, String defaultValue) {
        if (key == null) {
            return encryptedString;
        }

        // Decoding, decryption and UTF-8 failures are all swallowed, so the caller's defaultValue
        // comes back instead of an exception.
        try {
            return new String(CryptoUtil.decrypt(key, EncodingUtil.decode(encryptedString)), "UTF-8");
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException ignored) {
        }

        return defaultValue;
    }
}
