/*
 * A decoded licence, filled by the key verifier m.
 */
package com.intellij.a.a;

public class b_2 {
}
