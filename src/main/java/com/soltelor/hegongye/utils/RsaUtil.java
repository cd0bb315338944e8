/*
 * Encrypts and decrypts Base64 text with RSA using one public key held as a constant. Both methods
 * decode that key into an X.509 spec, build an RSAPublicKey, and run a Cipher over the input in
 * fixed-size blocks, joining each block's output in order. sign catches every exception, while
 * decrypt throws to its caller and returns the decrypted bytes Base64-encoded rather than as text.
 */
package com.soltelor.hegongye.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * "BC" asks for the Bouncy Castle provider by name; if no provider has that name,
     * Cipher.getInstance throws and sign returns its failure value.
     */
    private static final String PROVIDER = "BC";
    /**
     * ECB here means each block is processed on its own; the loop in sign, not the cipher, splits
     * longer input.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    // 固定写死的公钥
    private static final String signPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBWQj2GXId/iODsNMZ51QzUrFVOBYbF568xuBZufwSAKJHdDihS8tM7csl5PrtnLAWT0Rhg9m9emW0cfXGbGW2ghcnYzGIIV5YdMJzfiNA5IvRacAyRzXAVECuTm2IyTgl5XeNYA9sbb78hN/i4CXinboce2EQAJZJE37UKE4RSwIDAQAB";


    /**
     * 公钥分段加密，结果为Base64字符串，失败返回"-1"
     *
     * @param data 要加密的数据
     */
    public static String sign(String data) {
        try {
            //对base64key进行转码
            byte[] keyBytes = Base64.decode(signPublicKey, Base64.NO_WRAP);
            //创建X509EncodedKeySpec实例
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            //创建KeyFactory实例,指定支持RSA算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //生成公钥对象
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            //获得Cipher实例
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, PROVIDER);
            //加密初始化，指定模式(ENCRYPT_MODE为加密，DECRYPT_MODE为解密)与键（公钥/私钥）
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // 加密时超过117字节就报错。为此采用分段加密的办法来加密
            byte[] bytes = data.getBytes("UTF-8");
            int blockSize = 117; // RSA加密的字节数(最大秘钥长度/8-11)
            int offSet = 0;
            byte[] resultBytes = {};
            byte[] cache = {};
            // For example, 250 UTF-8 bytes run as blocks of 117, 117 and 16, and the three
            // ciphertext blocks are joined in order. Empty input runs no block and encodes zero
            // bytes.
            while (bytes.length - offSet > 0) {
                if (bytes.length - offSet > blockSize) {
                    cache = cipher.doFinal(bytes, offSet, blockSize);
                    offSet += blockSize;
                } else {
                    cache = cipher.doFinal(bytes, offSet, bytes.length - offSet);
                    offSet = bytes.length;
                }
                // Grows the result array by the new block's length, then copies the block into the
                // new tail.
                resultBytes = Arrays.copyOf(resultBytes, resultBytes.length + cache.length);
                System.arraycopy(cache, 0, resultBytes, resultBytes.length - cache.length, cache.length);
            }

            return Base64.encodeToString(resultBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-1";
    }

    public static String decrypt(String s) throws Exception {

        byte[] keyBytes = Base64.decode(signPublicKey, Base64.NO_WRAP);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        KeyFactory kf = KeyFactory.getInstance("RSA");

        RSAPublicKey key = (RSAPublicKey) kf.generatePublic(keySpec);

        // "RSA" alone leaves mode and padding to the provider's defaults, unlike sign, which names
        // both.
        Cipher ci = Cipher.getInstance("RSA");

        ci.init(Cipher.DECRYPT_MODE, key);

        byte[] outputBytes = Base64.decode(s.getBytes("UTF-8"), Base64.NO_WRAP);

        // 解密时超过128字节就报错。为此采用分段解密的办法来解密
        int blockSize = 128; // RSA解密的字节数(最大秘钥长度/8)
        int length = outputBytes.length;
        int offSet = 0;
        byte[] resultBytes = {};
        byte[] cache = {};
        // The ciphertext is cut into 128-byte blocks, so 384 bytes decrypt as three blocks whose
        // outputs are joined in order, and a shorter last block goes to doFinal as it is.
        while (length - offSet > 0) {
            if (length - offSet > blockSize) {
                cache = ci.doFinal(outputBytes, offSet, blockSize);
                offSet += blockSize;
            } else {
                cache = ci.doFinal(outputBytes, offSet, length - offSet);
                offSet = length;
            }
            resultBytes = Arrays.copyOf(resultBytes, resultBytes.length + cache.length);
            System.arraycopy(cache, 0, resultBytes, resultBytes.length - cache.length, cache.length);
        }

        // Callers that want text must Base64-decode this result and then decode the bytes.
        return Base64.encodeToString(resultBytes, Base64.NO_WRAP);

    }
}
