/*
 * Encrypts and decrypts short UTF-8 strings with RSA and PKCS#1 v1.5 padding, passing ciphertext
 * and keys around as Base64 text. encrypt and decrypt each build a fresh Cipher and rebuild their
 * key from its Base64 string through loadPublicKey or loadPrivateKey, so no cipher or key state is
 * shared between calls. Text encrypted with a public key can be read back only by decrypt given
 * the matching private key.
 */
package com.rendania.upup.comm.utils

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {

    /**
     * Malformed Base64, a wrong key or bad padding throws here rather than returning text.
     */
    fun decrypt(encryptedText: String?, privateKey: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKey))
        return String(cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT)),charset = Charsets.UTF_8)
    }

    /**
     * The plaintext must fit in one RSA block: with a 2048-bit key, PKCS#1 padding allows at most
     * 245 UTF-8 bytes, and longer input makes doFinal throw.
     */
    fun encrypt(plainText: String, publicKey: String = PUBLIC_KEY): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey))
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(charset = Charsets.UTF_8)), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun loadPrivateKey(key64: String): PrivateKey {
        var clear: ByteArray = Base64.decode(key64.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(clear)
        val fact = KeyFactory.getInstance("RSA")
        val priv = fact.generatePrivate(keySpec)
        // 清除内存中的密钥字节
        clear.fill(0.toByte());
        return priv!!
    }

    @Throws(Exception::class)
    fun loadPublicKey(stored: String): Key {
        var data: ByteArray = Base64.decode(stored.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT)
        val spec = X509EncodedKeySpec(data)
        val fact = KeyFactory.getInstance("RSA")
        return fact.generatePublic(spec)
    }

    private const val PRIVATE_KEY: String = "YOUR_RSA_PRIVATE_KEY"

    private const val PUBLIC_KEY: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtSVOJ7WjVXaYEmpR6hIQ\n" +
        "ZranEQmSnpWTqhiYE08W68DXYJ36mEvKDGQQdEr3IvjT7Xc9spaj0kqY8eP93xAz\n" +
        "vDF9YVE84mXNs5FW4gKybDuhKerSiiIa3yEycclh9J3eapDUb9Zs5wfyE4u97O10\n" +
        "ZiU+Roee+kJ7q2SrrvxFfmXtE9GfdKUTIFVQ7V6aFsmgTiHjtouRWbJSQcpx0eSQ\n" +
        "R4c6uZdqeJRbdPmLlYoIyte+mN/Q3Euj83aGtqZDSZjmlguyt4p2UeFBfkaJXfIH\n" +
        "yUJoAQvL3GkOnaWUEuIt4hZXCSKAmuiMU6vScu8ty90tHjTReXg6balbHJxmpRl4\n" +
        "bQIDAQAB"


    fun test() {
        val encode: String = encrypt("test",PUBLIC_KEY)
        println("Encrypted Value: ${encode}")

        val decryptedPtext = decrypt(encode,PRIVATE_KEY)
        println("Decrypted output: $decryptedPtext")
    }
}
