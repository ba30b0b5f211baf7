/*
 * The outline entry of a node realizer configuration.
 */
package app.table;

public interface OutlineConfig {
}
