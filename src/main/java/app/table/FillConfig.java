/*
 * The fill entry of a node realizer configuration.
 */
package app.table;

public interface FillConfig {
}
