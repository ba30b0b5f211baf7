/*
 * Builds a b_2 result from a payload and a passphrase through three m steps run in order, passing
 * two BigInteger constants held in static fields. The class initializer fills those constants
 * before first use. It decrypts an embedded string chunk by chunk with a DES key taken from a
 * long, and reads the first two decrypted texts as hexadecimal. A static String is shared through
 * b(String) and b().
 */
package com.intellij.a.a;

import app.table.KeyDecoder;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class h {

  public static b_2 a(String payload, String passphrase) throws e {
    b_2 result = new b_2();
    // The returned key bytes feed both later steps, which also fill the same result object, so the
    // three calls keep this order.
    byte[] key = m.a(
            payload,
            result,
            h.a,
            h.b_3
    );
    m.b(
            key,
            result,
            passphrase,
            14
    );
    m.a(
            key,
            result,
            passphrase,
            -1
    );
    return result;
  }

  private static BigInteger b_3;

  private static BigInteger a;

  static {


    try {
      long seed = KeyDecoder.createAndHold(-8599094141616637738L, 835721643523449292L, null).mix(15169136423177L) ^ 0x710667369956L;

      b("");
      Cipher decryptor = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte)(seed >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte)(0xFF & (seed << 8 * i >>> 56));
      }
      DESKeySpec keySpec = new DESKeySpec(keyBytes);
      SecretKey key = factory.generateSecret(keySpec);
      IvParameterSpec vector = new IvParameterSpec(new byte[8]);
      decryptor.init(Cipher.DECRYPT_MODE, key, vector);
      String encoded = "";
      int chunk = 0;
      int total = encoded.length();
      char part = '\u0088';
      String[] decoded = new String[2];
      // the first chunk has a fixed length, each later one is preceded by its length
      for (int pos = -1; ; part = encoded.charAt(pos)) {
        pos++;
        byte[] raw = encoded.substring(pos, pos + part).getBytes("ISO-8859-1");
        byte[] plain = decryptor.doFinal(raw);
        String text = a(plain).intern();

        decoded[chunk] = text;

        chunk++;
        // After this the loop update reads the next chunk's length from the char at pos, and pos++
        // then skips that char. The break fires once pos reaches the end; decoded has room for two
        // chunks.
        pos += part;
        if (pos >= total) {
          break;
        }
      }
      String[] constants = decoded;

      b_3 = new BigInteger(constants[0], 16);
      a = new BigInteger(constants[1], 16);
    } catch (Throwable e) {throw rethrow$(e);}
  }

  private static String c;

  public static void b(String label) {
    h.c = label;
  }

  public static String b() {
    return c;
  }

  /**
   * The output length pos never exceeds the byte count, since each char consumes one to three
   * bytes, and the string is cut to pos.
   */
  private static String a(byte[] bytes) {
    char[] out = new char[bytes.length];
    int pos = 0;
    for (int i = 0, len = bytes.length; i < len; i++) {
      int c = bytes[i] & 0xFF;
      if(c < 0xC0) {
        out[pos++] = (char) c;
      } else if(c < 0xE0)
        out[pos++] = (char)(((char)(c & 0x1F) << 6) | (char)(bytes[++i] & 0x3F));
      else if(i < len - 2)
        out[pos++] = (char)(((char)(c & 0xF) << 12) | ((char)(bytes[++i] & 0x3F) << 6) |
                (char)(bytes[++i] & 0x3F));
    }
    return new String(out, 0, pos);
  }

  /**
   * Rethrows any Throwable without wrapping by casting to an erased type parameter. Since it never
   * returns, callers write throw rethrow$(e), and a checked failure leaves the initializer as an
   * ExceptionInInitializerError.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
    //noinspection unchecked
    throw (T)t;
  }
}
