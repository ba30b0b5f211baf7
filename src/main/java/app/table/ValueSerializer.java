/*
 * Declares how an edge's value is written to and read from object streams, plus a step that
 * receives the read value together with the original edge view.
 */
package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ValueSerializer {
    void writeValue(EdgeView ev, Object value, ObjectOutputStream stream)
        throws IOException;


    Object readValue(EdgeView ev, ObjectInputStream stream)
        throws IOException;


    Object resolveValue(EdgeView ev, Object deserialized,
                        EdgeView original_ev);
}
