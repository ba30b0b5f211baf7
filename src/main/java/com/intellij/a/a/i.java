/*
 * Builds Date values for a year, month and day in the time zone named by c, and reports a
 * mode-dependent code. The time-zone ID is decrypted once in the class initializer with a DES key
 * derived from the long a. The int set through b(int), which is zero after initialization, selects
 * what a() returns.
 */
package com.intellij.a.a;

import app.errors.RethrownException;
import app.table.KeyDecoder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class i {

  public static Date a(
          int year,
          int month,
          int day,
          long seed
  ) {
    seed = a ^ seed;


    // Uses a Locale.US calendar in zone c; TimeZone.getTimeZone falls back to GMT when the ID is
    // not recognized.
    Calendar calendar = Calendar.getInstance(
            TimeZone.getTimeZone(c),
            Locale.US
    );
    return a(
            year,
            month,
            day,
            calendar
    );
  }

  public static Date a(
          int year,
          int month,
          int day,
          Calendar calendar
  ) {
    // clear() resets every field, so the time is midnight and nothing carries over from earlier
    // use of the calendar. Month is zero-based, so on a lenient calendar month 0 with day 32
    // yields February 1.
    calendar.clear();
    calendar.set(
            year,
            month,
            day
    );
    return calendar.getTime();
  }

  private static final long a;

  static {
    a = KeyDecoder.createAndHold(-6132976267267236774L, 2217875690663712646L, null).mix(43577482159115L);
  }

  private static final String c;

  private static int b_3;

  public static void b(int mode) {
    i.b_3 = mode;
  }

  public static int b() {
    return b_3;
  }

  static {
    try {


      b(0);
      {
        // This block reads a, so it must stay after the static block that assigns it.
        long seed = a ^ 0x6bb14ecbc5a9L;
        Cipher decryptor = Cipher.getInstance("DES/CBC/PKCS5Padding");
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte)(seed >>> 56);
        for (int index = 1; index < 8; index++) {
          keyBytes[index] = (byte)(0xFF & (seed << 8 * index >>> 56));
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

  public static int a() {
    int mode = b();
    try {
      // With the mode left at 0 from initialization this returns 104; any other mode set through
      // b(int) returns 0.
      if (mode == 0) {
        return 104;
      }
      return 0;
    } catch (RethrownException ex) {
      throw a(ex);
    }
  }

  private static RethrownException a(RethrownException ex) {
    return ex;
  }

  private static String a(byte[] bytes) {
    char[] out = new char[bytes.length];
    int pos = 0;
    for (int index = 0, len = bytes.length; index < len; index++) {
      int c = bytes[index] & 0xFF;
      if(c < 0xC0) {
        out[pos++] = (char) c;
      } else if(c < 0xE0)
        out[pos++] = (char)(((char)(c & 0x1F) << 6) | (char)(bytes[++index] & 0x3F));
      else if(index < len - 2)
        out[pos++] = (char)(((char)(c & 0xF) << 12) | ((char)(bytes[++index] & 0x3F) << 6) |
                (char)(bytes[++index] & 0x3F));
    }
    return new String(out, 0, pos);
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
    //noinspection unchecked
    throw (T)t;
  }
}
