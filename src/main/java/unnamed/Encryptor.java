/*
 * Encrypts plaintext bytes and reports the key size it uses.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Encryptor {

    int getKeySize();

    EncryptedData encrypt(byte[] plaintext) throws GeneralSecurityException;
}
