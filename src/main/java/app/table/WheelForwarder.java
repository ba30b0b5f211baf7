/*
 * Relays each mouse wheel event unchanged to the WheelHost supplied at construction, acting as its
 * listener object.
 */
package app.table;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelForwarder implements MouseWheelListener {
    private final WheelHost host;

    WheelForwarder(WheelHost host) {
	this.host = host;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
	host.mouseWheelMoved(event);
    }
}
