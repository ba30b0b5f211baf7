/*
 * Tests the ConfigRegistry shared by every GraphHost: registering named part maps, looking parts
 * up by their interface class, refusing incomplete maps, and applying a configuration to a host.
 * The registry is one static instance, so names registered in one test stay visible to the others
 * unless removed.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ConfigRegistryTest {
  private final ConfigRegistry registry = GraphHost.getFactory();

  @Test
  public void registersAConfigurationAndGivesItsPartsBack() {
    Map parts = registry.createDefaults();
    registry.register("plain", parts);

    assertTrue(registry.getNames().contains("plain"));
    assertSame(parts.get(BendHandler.class), registry.getPart("plain", BendHandler.class));
    // Parts are keyed by the class they were stored under, so asking under DefaultBendHandler, a
    // key the map does not use, gives null.
    assertNull(registry.getPart("plain", DefaultBendHandler.class));
    assertNull(registry.getPart("unknown", BendHandler.class));
    registry.remove("plain");
    assertFalse(registry.getNames().contains("plain"));
  }

  @Test
  public void refusesAConfigurationWithoutPathCalculatorOrBendHandler() {
    for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map parts = registry.createDefaults();
      // Removing either required part makes register throw IllegalArgumentException, and the name
      // is not recorded.
      parts.remove(required);
      try {
        registry.register("partial", parts);
        fail();
      } catch (IllegalArgumentException expected) {
        assertFalse(registry.getNames().contains("partial"));
      }
    }
  }

  @Test
  public void appliesAConfigurationToAHostOnce() {
    List attached = new ArrayList();
    List changes = new ArrayList();
    Map parts = registry.createDefaults();
    // This LabelLayout records each host it is attached to, so the list shows how often apply
    // attaches it.
    parts.put(LabelLayout.class, (LabelLayout) attached::add);
    registry.register("labelled", parts);
    GraphHost host = new GraphHost();
    host.addPropertyChangeListener(e -> changes.add(e.getPropertyName() + "=" + e.getNewValue()));

    registry.apply(host, "labelled");
    registry.apply(host, "labelled");

    // Applying the same name twice attaches the label layout once and fires one "configuration"
    // change, which carries the new name.
    assertEquals(List.of(host), attached);
    assertEquals(List.of("configuration=labelled"), changes);
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesToApplyAnUnknownName() {
    registry.apply(new GraphHost(), "unknown");
  }
}
