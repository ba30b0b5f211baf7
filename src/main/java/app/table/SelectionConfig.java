/*
 * The selection entry of a node realizer configuration.
 */
package app.table;

public interface SelectionConfig {
}
