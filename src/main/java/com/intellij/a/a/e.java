/*
 * Thrown when a licence key is refused.
 */
package com.intellij.a.a;

public class e extends Exception {
}
