/*
 * Checks what static calls on f, g, h and i return or throw. For the inputs given, calls on f, g
 * and h throw, while i.a builds a date and reports a code that i.b changes.
 */
package com.intellij.a.a;

import static org.junit.Assert.*;

import java.time.Instant;
import java.util.Date;
import org.junit.Test;

public class LicenceTest {
  @Test
  public void refusesEveryKey() {
    assertThrows(LinkageError.class, () -> f.a("any key", "any passphrase"));
    assertThrows(LinkageError.class, () -> h.a("any key", "any passphrase"));
  }

  @Test
  public void cannotFormatADateWithoutItsPattern() {
    assertThrows(NumberFormatException.class, () -> g.a(new Date(0), 0L));
  }

  @Test
  public void makesDatesInGmtAndGivesTheModeCode() {
    // A month argument of 11 falls in the twelfth month, so months count from zero, and the time
    // is midnight GMT.
    assertEquals(Instant.parse("2026-12-16T00:00:00Z").toEpochMilli(), i.a(2026, 11, 16, 0L).getTime());
    assertEquals(104, i.a());
    i.b(1);
    try {
      assertEquals(0, i.a());
    } finally {
      // The finally block resets i.b to 0 so that the changed static state cannot leak into other
      // tests.
      i.b(0);
    }
  }
}
