/*
 * The keys under which a graph holds its grouping data providers.
 */
package app.label.grouping;

public class LayoutKeys {
  public static final String GROUP = "app.label.grouping.LayoutKeys.GROUP";
  public static final String PARENT_ID = "app.label.grouping.LayoutKeys.PARENT_ID";
  public static final String NODE_ID = "app.label.grouping.LayoutKeys.NODE_ID";
  public static final String INSETS = "app.label.grouping.LayoutKeys.INSETS";
}
