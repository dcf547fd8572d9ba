/*
 * Provides AES and RSA string encryption through the JCE, with Bouncy Castle registered once.
 * Inputs and outputs are Base64 text. Every method returns an empty string when anything throws,
 * so an empty result signals failure.
 */
package cn.solsarix.baselibrary.utils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Security
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Base64

object EncryptUtils {
    /**
     * Runs once, when the object is first used, so the provider is added before any cipher or key
     * factory lookup in these methods.
     */
    init {
        Security.addProvider(BouncyCastleProvider())
    }

    // AES加密
    fun encryptByAES(
        encryptStr: String,
        key: String,
        iv: String? = null,
    ): String {
        return try {
            // The key's UTF-8 bytes must be 16, 24 or 32 long. For example, a 16-character ASCII
            // key gives AES-128, and any other length makes init throw and the method return "".
            val keySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            // A null iv selects ECB. Any other iv selects CBC, and its UTF-8 bytes must be exactly
            // 16 long.
            val cipher = Cipher.getInstance(if (iv == null) "AES/ECB/PKCS7PADDING" else "AES/CBC/PKCS7PADDING")
            if (iv == null) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            } else {
                val ivSpec = IvParameterSpec(iv.toByteArray(StandardCharsets.UTF_8))
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            }
            // The ciphertext bytes are Base64-encoded and turned into a String for transport.
            String(Base64.encode(cipher.doFinal(encryptStr.toByteArray(StandardCharsets.UTF_8))))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * AES解密
     * @param encryptedStr 加密字符串
     * @param key 密钥
     * @param iv 可为null
     */
    fun decryptByAES(
        encryptedStr: String?,
        key: String,
        iv: String? = null,
    ): String {
        return try {
            val keySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            // The key, iv and null-or-not choice must match the ones used by encryptByAES, or
            // doFinal fails on padding and "" is returned.
            val cipher = Cipher.getInstance(if (iv == null) "AES/ECB/PKCS7PADDING" else "AES/CBC/PKCS7PADDING")
            if (iv == null) {
                cipher.init(Cipher.DECRYPT_MODE, keySpec)
            } else {
                val ivSpec = IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            }
            // Base64-decodes first. A null or malformed encryptedStr fails here and yields "". The
            // plaintext is built with the platform default charset.
            String(cipher.doFinal(Base64.decode(encryptedStr)))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 使用公钥进行加密
     * @param encryptStr 要加密的字符串
     * @param publicKey 公钥字符串
     * @return  加密结果
     */
    fun encryptByRSA(
        encryptStr: String,
        publicKey: String?,
    ): String {
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            // publicKey must be Base64 of an X.509 SubjectPublicKeyInfo encoding.
            val x509EncodedKeySpec = X509EncodedKeySpec(Base64.decode(publicKey))
            val pubKey = keyFactory.generatePublic(x509EncodedKeySpec) as RSAPublicKey
            // PKCS#1 v1.5 padding caps the input at the key size in bytes minus 11. For example, a
            // 1024-bit key allows 117 bytes, and longer input throws and yields "".
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, pubKey)
            // Kotlin's toByteArray() encodes as UTF-8.
            String(Base64.encode(cipher.doFinal(encryptStr.toByteArray())))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 使用私钥进行解密
     * @param data 要解密的字符串
     * @param privateKey 私钥字符串
     * @return  解密结果
     */
    fun decryptByRSA(
        data: String,
        privateKey: String?,
    ): String {
        return try {
            // data is Base64 ciphertext, as produced by encryptByRSA.
            val inputByte: ByteArray = Base64.decode(data.toByteArray())
            val keyFactory = KeyFactory.getInstance("RSA")
            // privateKey must be Base64 of a PKCS#8 encoding whose pair matches the public key
            // used for encryption.
            val priPKCS8 = PKCS8EncodedKeySpec(Base64.decode(privateKey))
            val privKey = keyFactory.generatePrivate(priPKCS8) as RSAPrivateKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privKey)
            String(cipher.doFinal(inputByte))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }
}
