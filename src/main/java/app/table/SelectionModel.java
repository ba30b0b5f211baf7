/*
 * The selection part of an edge configuration.
 */
package app.table;

public interface SelectionModel {
}
