/*
 * An unchecked exception that carries a failure on to the caller.
 */
package app.errors;

public class RethrownException extends RuntimeException {
}
