/*
 * Tests two name-keyed registries, one for realizer configurations and one for node port
 * configurations. Each test registers a map of type-keyed entries under a name, binds an object to
 * that name, checks lookups by type, then removes the name again. The failure cases check that an
 * unknown name raises IllegalArgumentException quoting the name, and that an entry not matching
 * its key type is rejected when added.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class NodeConfigurationsTest {
  /**
   * Both registries come from static getters and may be shared with other tests, which is why each
   * test removes every name it adds.
   */
  private final RealizerConfigs configs = Realizer.getFactory();
  private final NodePortRegistry ports = NodePort.getRegistry();

  @Test
  public void setsARealizerConfigurationAndAppliesItsModelOnce() {
    List applied = new ArrayList();
    ShapeConfig shape = new ShapeConfig() {};
    // The model is applied::add, so each time it is applied it records the realizer, and the test
    // can count how often that happens.
    ModelConfig model = applied::add;
    Map map = configs.createMap();
    map.put(ShapeConfig.class, shape);
    map.put(ModelConfig.class, model);
    configs.addConfiguration("shaped", map);
    Realizer realizer = new Realizer();
    realizer.setPreferredSize(new Dimension(30, 20));

    configs.setRealizerConfiguration(realizer, "shaped");
    // Setting the same configuration twice is deliberate: the assertion below expects applied to
    // hold the realizer exactly once.
    configs.setRealizerConfiguration(realizer, "shaped");

    assertTrue(configs.getConfigurationNames().contains("shaped"));
    assertSame(shape, configs.lookupByType("shaped", ShapeConfig.class));
    assertSame(model, configs.lookupByType("shaped", ModelConfig.class));
    assertNull(configs.lookupByType("shaped", FillConfig.class));
    assertNull(configs.lookupByType("unknown", ShapeConfig.class));
    assertEquals(List.of(realizer), applied);
    // After the configuration is set, the realizer's size is expected to match the 30 by 20
    // preferred size given before it.
    assertEquals(new Dimension(30, 20), realizer.getSize());
    configs.removeConfiguration("shaped");
    assertFalse(configs.getConfigurationNames().contains("shaped"));
  }

  @Test
  public void refusesAnUnknownNameAndAWronglyTypedEntry() {
    try {
      configs.setRealizerConfiguration(new Realizer(), "missing");
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(e.getMessage().contains("\"missing\""));
    }
    Map map = configs.createMap();
    // A String stored under the ShapeConfig key fails with ClassCastException as soon as the map
    // is added, not later on lookup.
    map.put(ShapeConfig.class, "not a shape");
    assertThrows(ClassCastException.class, () -> configs.addConfiguration("wrong", map));
  }

  @Test
  public void registersAPortConfigurationAndBindsIt() {
    NodePortValueA value = new NodePortValueA() {};
    Map map = ports.newMap();
    map.put(NodePortValueA.class, value);
    ports.register("port", map);
    NodePort port = new NodePort();

    ports.bindConfig(port, "port");

    assertTrue(ports.names().contains("port"));
    assertSame(value, ports.lookup("port", NodePortValueA.class));
    assertNull(ports.lookup("port", NodePortValueB.class));
    assertEquals("port", port.config.name);
    ports.unregister("port");
    assertFalse(ports.names().contains("port"));
  }

  @Test
  public void refusesToBindAnUnknownPortConfiguration() {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> ports.bindConfig(new NodePort(), "missing"));
    // The message must match exactly, with the name in double quotes.
    assertEquals("NodePort configuration does not exist: \"missing\"", e.getMessage());
  }
}
