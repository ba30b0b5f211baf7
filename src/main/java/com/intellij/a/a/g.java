/*
 * Formats a Date with the pattern string held in c, using Locale.US, and parses the output as an
 * int. The pattern is decrypted once in the class initializer with a DES key built from the long
 * a. A separate static String is shared through b(String) and b().
 */
package com.intellij.a.a;

import app.table.KeyDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class g {

  public static int a(
          Date date,
          long seed
  ) {
    seed = a ^ seed;


    // Integer.valueOf drops leading zeros, so output "07" gives 7, and any output that is not a
    // plain decimal integer throws NumberFormatException.
    return Integer.valueOf(new SimpleDateFormat(c, Locale.US).format(date));
  }

  private static final long a;

  static {
    a = KeyDecoder.createAndHold(2620518404351494706L, -5884913007086327435L, null).mix(146170525606627L);
  }

  private static final String c;

  private static String b_3;

  public static void b(String text) {
    g.b_3 = text;
  }

  public static String b() {
    return b_3;
  }

  /**
   * Decodes bytes as modified UTF-8: a byte below 0xC0 maps straight to a char, and 0xC0 to 0xDF
   * starts a two-byte char. A higher lead byte starts a three-byte char only if two bytes follow;
   * otherwise it is dropped. For example, C3 A9 gives (0x03<<6)|0x29 = 0xE9.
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

  static {
    try {
      b(null);
      {
        // Static initializers run in source order, so this block must stay after the one that
        // assigns a, which it reads.
        long seed = a ^ 0x619c13650097L;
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
        byte[] plain = decryptor.doFinal("".getBytes("ISO-8859-1"));
        c = a(plain).intern();
      }
    } catch (Throwable e) {throw rethrow$(e);}
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
    //noinspection unchecked
    throw (T)t;
  }
}
