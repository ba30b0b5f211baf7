/*
 * Paints a node; its kind tells how a label candidate's parameter is read.
 */
package app.label;

public interface Painter {
}
