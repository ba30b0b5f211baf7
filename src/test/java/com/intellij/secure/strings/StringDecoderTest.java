/*
 * Checks that both static lookups on StringDecoder throw LinkageError for the arguments given
 * here.
 */
package com.intellij.secure.strings;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StringDecoderTest {
  @Test
  public void cannotLookUpHiddenStrings() {
    assertThrows(LinkageError.class, () -> StringDecoder.pickString(1, 0L));
    assertThrows(LinkageError.class, () -> StringDecoder.matchIndex("any", 0L));
  }
}
