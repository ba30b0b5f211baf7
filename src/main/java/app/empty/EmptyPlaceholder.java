/*
 * Declares an empty class visible only within its own package.
 */
package app.empty;

class EmptyPlaceholder {}
