/*
 * The shape entry of a node realizer configuration.
 */
package app.table;

public interface ShapeConfig {
}
