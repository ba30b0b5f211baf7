/*
 * An event that a Loader accepts.
 */
package app.sort;

public interface Event
    {
    }
