/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as uppercase hex. Both
 * directions derive the same 16-byte key from the password, and the hex helpers convert between
 * the cipher's bytes and text. Decrypt returns null on any failure, while Encrypt lets its
 * exceptions propagate.
 */
package co.rendania.tmkengine.utils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptAES {

    /**
     * <p>
     * 解密
     * </p>
     *
     * @param content  待解密内容
     * @param password 解密密钥
     */
    public static String Decrypt(String content, String password) {
        // The key is the password's UTF-8 bytes fitted into 16 bytes: longer passwords are cut at
        // 16 bytes and shorter ones are followed by zero bytes, e.g. "abc" gives 61 62 63 then 13
        // zeros.
        try {
            int keylength = 128;
            keylength = keylength / 8;
            byte[] keybyte = new byte[keylength];

            byte[] temp = password.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < temp.length && i < keybyte.length; i++) {
                keybyte[i] = temp[i];
            }
            SecretKeySpec key = new SecretKeySpec(keybyte, "AES");


            // Plain "AES" takes the provider's default mode and padding; Encrypt uses the same
            // string, so both sides match only on providers with the same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] byte_content;
            try {

                // An empty string becomes null here, and requireNonNull turns that into an
                // exception, so the method returns null just as it does for bad hex or a wrong
                // key.
                byte_content = parseHexStr2Byte(content);
                Objects.requireNonNull(byte_content);
                byte[] decode = cipher.doFinal(byte_content);
                return new String(decode, StandardCharsets.UTF_8);

            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * <p>
     * 加密
     * </p>
     *
     * @param content  待加密内容
     * @param password 加密密钥
     */
    public static String Encrypt(String content, String password)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int keylength = 128;
        keylength = keylength / 8;
        byte[] keybyte = new byte[keylength];

        byte[] temp = password.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < temp.length && i < keybyte.length; i++) {
            keybyte[i] = temp[i];
        }
        SecretKeySpec key = new SecretKeySpec(keybyte, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Each ciphertext byte becomes two hex characters.
        byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return parseByte2HexStr(result);
    }

    public static void main(String[] args)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String appsecret = "APP_SECRET_PLACEHOLDER";
        long ts = System.currentTimeMillis();
        String token = appsecret + "." + ts;
        String key = "KEY_PLACEHOLDER";
        System.out.println("原始字串是：" + token);
        String encry_token = EncryptAES.Encrypt(token, key);
        System.out.println("加密后的字串是：" + encry_token);
        String decry_token = EncryptAES.Decrypt(encry_token, key);
        System.out.println("解密后的字串是：" + decry_token);
    }

    /**
     * Masking with 0xFF avoids sign extension and single digits get a leading zero, e.g. byte -1
     * gives "FF" and 10 gives "0A".
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte aBuf : buf) {
            String hex = Integer.toHexString(aBuf & 0xFF);
            if (hex.length() == 1) hex = '0' + hex;
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }


    /**
     * 从十六进制字符串到字节数组转换
     */
    public static byte[] parseHexStr2Byte(String hexstr) {
        if (hexstr.length() < 1) {
            return null;
        }
        // An odd-length string drops its last character, e.g. "0A1" yields the single byte 0x0A; a
        // non-hex character throws NumberFormatException.
        byte[] result = new byte[hexstr.length() / 2];
        for (int i = 0; i < hexstr.length() / 2; i++) {
            int high = Integer.parseInt(hexstr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexstr.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
