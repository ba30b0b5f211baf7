/*
 * Decrypts a table of DES-encrypted strings once at class load and then serves individual entries
 * on demand. The static initializer derives a DES key from baseKey, splits each packed literal
 * into length-prefixed chunks, and decrypts each chunk into encodedStrings. pickString maps a
 * small integer to a string, and matchIndex maps a string back to that integer. Both mix the
 * caller's long with baseKey and pass it to decryptString. decryptString turns that value into a
 * table slot and a second DES key, decrypts the slot, and caches the result in decodedCache.
 */
package com.intellij.secure.strings;

import app.table.KeyDecoder;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecoder {

  /**
   * Set to a non-null value during class init, so matchIndex takes its single-comparison path
   * unless setTag(null) is called later.
   */
  private static String tag;
  /**
   * Combined by XOR with the caller's long in pickString and matchIndex, and with a constant to
   * form the table key in the static initializer.
   */
  private static final long baseKey = KeyDecoder.createAndHold(119425990005648625L, 4322733334810489186L, null).mix(50257447343469L);
  private static final String[] encodedStrings;
  private static final String[] decodedCache;
  /**
   * Maps a thread id to an Object[3] of cipher, key factory and IV, so each thread reuses its own
   * Cipher instance.
   */
  private static final Map ciphersByThread;

  static {
    try {
      setTag("");
      ciphersByThread = new HashMap(13);

      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      IvParameterSpec zeroIv = new IvParameterSpec(new byte[8]);
      // For example, a k of 0x0102030405060708 yields key bytes 01 through 08 in that order.
      long k = baseKey ^ 0x55f9f71fa0a8L;

      // the 64-bit key is split big-endian into the 8 DES key bytes
      byte[] seedBytes = new byte[8];
      seedBytes[0] = (byte) (k >>> 56);
      for (int ii = 1; ii < 8; ii++)
        seedBytes[ii] = (byte) (k << ii * 8 >>> 56);

      DESKeySpec skeySpec = new DESKeySpec(seedBytes);
      SecretKey key = secretKeyFactory.generateSecret(skeySpec);

      cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);

      // Holds at most 20 entries; more chunks would overflow and be rethrown by the catch below.
      String[] encodedStrings1 = new String[20];
      int stringCount = 0;

      // every chunk after the first is preceded by a char holding its length
      final String s0 = "";
      int length0 = s0.length();
      char chunkLength0 = '\u0018';
      // Starting at -1 and incrementing first means the first chunk begins at 0, and each later
      // chunk begins one past its length char.
      int offset0 = -1;
      while (true) {
        offset0++;
        byte[] bytes = s0.substring(offset0, offset0 + chunkLength0).getBytes("ISO-8859-1");
        byte[] decrypted = cipher.doFinal(bytes);
        String decodedString = decodeModifiedUtf8(decrypted);
        // Interning makes equal decrypted entries share one String instance.
        String string = decodedString.intern();
        encodedStrings1[stringCount++] = string;
        if ((offset0 += chunkLength0) >= length0) break;
        chunkLength0 = s0.charAt(offset0);
      }

      final String s1 = "";
      int length1 = s1.length();
      char chunkLength1 = '\u0010';
      int offset1 = -1;
      while (true) {
        offset1++;
        byte[] bytes = s1.substring(offset1, offset1 + chunkLength1).getBytes("ISO-8859-1");
        byte[] decrypted = cipher.doFinal(bytes);
        String decodedString = decodeModifiedUtf8(decrypted);
        String string = decodedString.intern();
        encodedStrings1[stringCount++] = string;
        if ((offset1 += chunkLength1) >= length1) break;
        chunkLength1 = s1.charAt(offset1);
      }

      encodedStrings = encodedStrings1;
      // Starts all null; each slot is filled lazily by decryptString.
      decodedCache = new String[encodedStrings1.length];
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Each case passes a fixed slot number and a fixed constant XORed with e to decryptString; only
   * a matching e selects the intended slot and key.
   */
  public static String pickString(int index, long e) {
    e ^= baseKey;
    try {
      switch (index) {
        case 1:
          return decryptString(8506, 0x9a9f9df62bb9c3cL ^ e);
        case 4:
          return decryptString(660, 0x4043d4a978623f83L ^ e);
        case 5:
          return decryptString(9047, 0x5fe5df5267d71e53L ^ e);
        case 6:
          return decryptString(21171, 0x19ce676921906fa6L ^ e);
        case 7:
          return decryptString(9266, 0x7ebb31ded4b2192cL ^ e);
        case 8:
          return decryptString(400, 0x514a45fd5cd13c97L ^ e);
        case 9:
          return decryptString(25360, 0x2ffdc39740fbde00L ^ e);
        case 10:
          return decryptString(14942, 0x3426472fb0fb875bL ^ e);
        case 11:
          return decryptString(30003, 0x13b8ecfd06f6c821L ^ e);
      }
      // Any index without a case throws, with the message built from a decrypted prefix followed
      // by the index.
      throw new IllegalArgumentException(decryptString(5363, 0x1afbce63eef29e9L ^ e) + index);
    } catch (IllegalArgumentException e1) {
      // unwrap returns the exception unchanged, so it is rethrown as is.
      throw unwrap(e1);
    }
  }

  /**
   * Tests candidates in the same order as pickString's cases and returns the first index whose
   * decrypted string equals s.
   */
  public static int matchIndex(String s, long e) {
    e ^= baseKey;
    String tag = getTag();
    try {
      int matched = decryptString(6628, 0x39e352981d17716eL ^ e).equals(s) ? 1 : 0;
      // with a tag set only the first comparison counts
      if (tag != null) return matched;
      if (matched != 0) return 1;
      if (decryptString(10567, 0x4b6fadb8f678c1cfL ^ e).equals(s)) return 4;
      if (decryptString(4916, 0x4f0ac18af42ffbb8L ^ e).equals(s)) return 5;
      if (decryptString(16340, 0xd999f6ec7065751L ^ e).equals(s)) return 6;
      if (decryptString(30359, 0x628b954018db9e19L ^ e).equals(s)) return 7;
      if (decryptString(17004, 0x2c6e2c64e489aaecL ^ e).equals(s)) return 8;
      if (decryptString(25031, 0x79fdb6bc1ee894eL ^ e).equals(s)) return 9;
      if (decryptString(22983, 0x417e1150989b3145L ^ e).equals(s)) return 10;
      if (decryptString(16198, 0x1588a45b392957cbL ^ e).equals(s)) return 11;
    } catch (IllegalArgumentException e1) {
      throw unwrap(e1);
    }
    // Reached only when no candidate matched; the message ends with s.
    throw new IllegalArgumentException(decryptString(2700, 0x3e4ba4c13a71620bL ^ e) + s);
  }

  public static void setTag(String tag1) {
    StringDecoder.tag = tag1;
  }

  public static String getTag() {
    return tag;
  }

  /**
   * Identity pass-through; callers rethrow its argument unchanged.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException throwable) {
    return throwable;
  }

  /**
   * Decodes one-, two- and three-byte sequences into chars. A lead byte of 0xE0 or above is used
   * only when two more bytes follow; otherwise it is dropped.
   */
  private static String decodeModifiedUtf8(byte[] bytearr) {
    char[] cs = new char[bytearr.length];
    int count = 0;
    for (int pa = 0, pb = bytearr.length; pa < pb; pa++) {
      int b1 = 0xFF & bytearr[pa];
      // Bytes below 0xC0 map directly to a char, so stray continuation bytes pass through as
      // single chars.
      if (b1 < 0xC0) cs[count++] = (char) b1;
      else if (b1 < 0xE0) cs[count++] = (char) (((char) (b1 & 0x1F) << 6) | ((char) (bytearr[++pa] & 0x3F)));
      else if (pa < pb - 2) cs[count++] = (char) (((char) (b1 & 0x0F) << 12) | ((char) (bytearr[++pa] & 0x3F) << 6) | ((char) (bytearr[++pa] & 0x3F)));
    }
    return new String(cs, 0, count);
  }

  private static String decryptString(int index, long seed) {
    try {
      // The real slot is the given number XORed with the low 15 bits of seed and 0x7616; a wrong
      // seed lands on a different or out-of-range slot.
      index = index ^ (int) (seed & 0x7fffL) ^ 0x7616;
      if (decodedCache[index] == null) {

        Object[] staticObjects;

        try {

          Thread currentThread = Thread.currentThread();
          Long threadId = currentThread.getId();
          staticObjects = (Object[]) ciphersByThread.get(threadId);

          // Creates this thread's cipher set once; later calls on the same thread reuse it.
          if (staticObjects == null) {
            staticObjects = new Object[3]; // cipher, keyFactory, iv

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(new String("DES"));
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);

            staticObjects[0] = cipher;
            staticObjects[1] = keyFactory;
            staticObjects[2] = iv;

            ciphersByThread.put(threadId, staticObjects);
          }
        } catch (Exception e) {
          // Failure to obtain the DES cipher or key factory is wrapped with a fixed message.
          throw new RuntimeException("com/intellij/a/a/p", e);
        }

        byte[] seedBytes = new byte[8];
        seedBytes[0] = (byte) (seed >>> 56);
        for (int ii = 1; ii < 8; ii++)
          seedBytes[ii] = (byte) (seed << ii * 8 >>> 56);

        DESKeySpec skeySpec = new DESKeySpec(seedBytes);
        SecretKey key = ((SecretKeyFactory) staticObjects[1]).generateSecret(skeySpec);

        ((Cipher) staticObjects[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec) staticObjects[2]);

        byte[] bytes = encodedStrings[index].getBytes("ISO-8859-1");
        byte[] decrypted = ((Cipher) staticObjects[0]).doFinal(bytes);

        decodedCache[index] = decodeModifiedUtf8(decrypted);
      }
      // A hit returns the stored string without touching any cipher.
      return decodedCache[index];
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception escape without a throws clause, so the
    // return type is never actually produced.
    throw (T) thrown;
  }
}
