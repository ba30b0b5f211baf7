/*
 * The bend handler part of an edge configuration; every configuration needs one.
 */
package app.table;

public interface BendHandler {
}
