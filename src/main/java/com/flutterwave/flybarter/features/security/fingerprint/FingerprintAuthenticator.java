/*
 * Wraps a fingerprint-protected AES key in the Android Keystore to encrypt a password and decrypt
 * it again. authenticate() builds the Keystore handle, the cipher and, for encryption, a fresh
 * key, initialises the cipher and hands it to a FingerprintDialogFragment. The dialog returns the
 * unlocked cipher through the listener, and encrypt() or decrypt() then runs it. Decryption needs
 * the IV from an earlier encryption, which must be passed to setIvs() before
 * authenticate(Cipher.DECRYPT_MODE) is called.
 */
package com.flutterwave.flybarter.features.security.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintAuthenticator {

    Context context;

    private KeyStore keyStore;
    /**
     * Shared cipher: initCipher() creates it, configureCipher() initialises it, and authenticate()
     * wraps it in the CryptoObject given to the dialog.
     */
    Cipher cipher;
    String keyAlias = "fingerPrintAuth";
    /**
     * Separator between the Base64 IV and the Base64 ciphertext in the string that encrypt()
     * builds and decrypt() splits.
     */
    String delimiter = "DELIMITER";

    /**
     * Only element 0 is read: the Base64 IV used to initialise the cipher for decryption.
     */
    String[] ivs;

    private SharedPrefsRepository prefsRepository;

    FingerPrintCallback listener;

    public FingerprintAuthenticator(Context context, FingerPrintCallback listener, SharedPrefsRepository prefsRepository) {
        this.context = context;
        this.listener = listener;
        this.prefsRepository = prefsRepository;
    }

    /**
     * Creates a new, uninitialised cipher each call, so an earlier cipher state is never reused.
     * Returns false if the platform lacks the transformation.
     */
    private boolean initCipher() {
        try {
            //Initialise an instance of a Cipher to access AES/CBC/PKCS7Padding
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean initKeyStoreLenient() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Generates a 256-bit AES/CBC/PKCS7 key under keyAlias inside the Android Keystore. A key
     * generated under an alias that already exists replaces it, so data encrypted with the old key
     * cannot be decrypted after this runs.
     */
    private boolean createKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

            // Requiring user authentication means the cipher can only process data once the
            // fingerprint check has released it through the CryptoObject.
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // From API 24 on, enrolling a new fingerprint permanently invalidates the key. A later
            // decrypt-mode init then throws KeyPermanentlyInvalidatedException, and
            // configureCipher() returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }

            keyGen.init(builder.build());

            keyGen.generateKey();

        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | NoSuchProviderException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Initialises the cipher with the Keystore key for the given mode. Decrypt mode also requires
     * the alias to exist and uses the IV in ivs[0]. Encrypt mode passes no IV, so the cipher
     * generates a random one, which encrypt() later reads with getIV(). Any failure is logged and
     * turned into false.
     */
    private boolean configureCipher(Cipher cipher, String alias, int mode) {
        if (mode == Cipher.DECRYPT_MODE) {
            try {
                // The AndroidKeyStore must be loaded before entries can be queried, and it takes a
                // null parameter.
                keyStore.load(null);

                if (!keyStore.containsAlias(alias)) {
                    return false;
                }

                SecretKey key = (SecretKey) keyStore.getKey(alias, null);

                // CBC decryption needs the same IV that encryption produced, which is the first
                // part of encrypt()'s output.
                byte[] iv = Base64.decode(ivs[0], Base64.DEFAULT);

                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

                cipher.init(mode, key, ivParameterSpec);

                return true;
            } catch (KeyStoreException | CertificateException
                    | UnrecoverableKeyException | IOException
                    | InvalidAlgorithmParameterException | KeyPermanentlyInvalidatedException
                    | NoSuchAlgorithmException e) {
                e.printStackTrace();
                e.getMessage();

                return false;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                keyStore.load(null);
                SecretKey key;

                    key = (SecretKey) keyStore.getKey(alias, null);

                    cipher.init(mode, key);

                return true;
            } catch (KeyStoreException
                    | CertificateException | UnrecoverableKeyException
                    | IOException
                    | NoSuchAlgorithmException
                    | InvalidKeyException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Reads the stored "<iv>DELIMITER<ciphertext>" string and decrypts only part 1, because the IV
     * was already applied in configureCipher(). Returns null when there is no delimiter, or when
     * the block or padding check fails, for example with a mismatched IV or key.
     */
    public String decrypt(FingerprintManager.CryptoObject cryptoObject) {
        String encryptedPass = prefsRepository.fetchEncryptedPass();

        String[] split = encryptedPass.split(delimiter);

        if (split.length < 2) {
            return null;
        }

        try {
            byte[] decrypt = cryptoObject.getCipher().doFinal(Base64.decode(split[1], Base64.DEFAULT));
            if (decrypt != null) {
                // Uses the platform default charset, the same one encrypt() uses with getBytes().
                return new String(decrypt);
            }
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setIvs(String[] strings) {
        ivs = strings;
    }

    /**
     * Expects a CryptoObject whose cipher is in encrypt mode and unlocked by a fingerprint.
     * Returns the Base64 IV, the delimiter and the Base64 ciphertext, or null on a cipher error.
     * Base64.DEFAULT appends a newline to each part.
     */
    public String encrypt(String plainText, FingerprintManager.CryptoObject cryptoObject) {
        try {
            byte[] encrypted = cryptoObject.getCipher().doFinal(plainText.getBytes());
            String encodedIV = Base64.encodeToString(cryptoObject.getCipher().getIV(), Base64.DEFAULT);
            String encodedText = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return encodedIV + delimiter + encodedText;
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decrypt mode returns false at the first failed step. Encrypt mode always generates a new key
     * first, and returns true whether the normal dialog or the fallback dialog is shown.
     */
    public boolean authenticate(int CIPHER_MODE) {
        if (CIPHER_MODE == Cipher.DECRYPT_MODE) {
            if (!initKeyStore()) {
                return false;
            }

            if (!initCipher()) {
                return false;
            }

            if (!configureCipher(this.cipher, keyAlias, CIPHER_MODE)) {
                return false;
            }

            // The dialog owns the cipher from here on and reports success by passing this
            // CryptoObject back to listener.onAuthenticated().
            FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();

            fingerprintDialogFragment.setListener(listener);

            fingerprintDialogFragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));

            fingerprintDialogFragment.setMode(FingerprintDialogFragment.Mode.FINGERPRINT);

            // The context must be an AppCompatActivity, or the cast throws ClassCastException.
            fingerprintDialogFragment.show(((AppCompatActivity)context).getFragmentManager(), "dialog finger");
        } else {
            if (!initKeyStoreLenient()) {
                return false;
            }

            if (!createKey()) {
                return false;
            }

            if (!initCipher()) {
                return false;
            }

            if (configureCipher(this.cipher, keyAlias, CIPHER_MODE)) {
                FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();

                fingerprintDialogFragment.setListener(listener);

                fingerprintDialogFragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));

                fingerprintDialogFragment.setMode(FingerprintDialogFragment.Mode.FINGERPRINT);

                fingerprintDialogFragment.show(((AppCompatActivity)context).getFragmentManager(), "dialog finger");

                return true;
            }

            // Reached only when encrypt-mode configuration fails. A dialog in
            // NEW_FINGERPRINT_ENROLLED mode is shown with no listener set.
            FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();

            fingerprintDialogFragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));

            fingerprintDialogFragment.setMode(FingerprintDialogFragment.Mode.NEW_FINGERPRINT_ENROLLED);

            fingerprintDialogFragment.show(((AppCompatActivity)context).getFragmentManager(), "dialog finger");

            return true;

        }
        return true;
    }

}
