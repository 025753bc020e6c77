/*
 * Stand-in for the request signer inside the native libraries libmgsdkencryptor and libmgencryptor
 * (not to be had here), shared by their shadows: signs a seed with a fresh salt as
 * {salt, md5hex(seed + salt)}. It holds no key; a server checks a sign by recomputing it from the
 * seed and salt it is sent.
 */
package standin.natives;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class RequestSigner {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String[] sign(String seed) {
        String salt = String.valueOf(10000000 + RANDOM.nextInt(90000000));
        return new String[] {salt, md5Hex(seed + salt)};
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private RequestSigner() {
    }
}
