/*
 * Stand-in for the licence key verifier: it refuses every key. Each step throws e, so f.a and h.a
 * never return a decoded licence. No key is made and nothing is decoded here.
 */
package com.intellij.a.a;

import java.math.BigInteger;

class m {
  static byte[] a(String payload, b_2 licence, BigInteger modulus, BigInteger exponent) throws e {
    throw new e();
  }

  static void b(byte[] key, b_2 licence, String passphrase, int part) throws e {
    throw new e();
  }

  static void a(byte[] key, b_2 licence, String passphrase, int part) throws e {
    throw new e();
  }
}
