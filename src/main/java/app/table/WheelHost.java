/*
 * A component that zooms with the mouse wheel: each notch rolled away from the user zooms in by
 * 1.25, each notch rolled back zooms out by as much. The zoom starts at 1.
 */
package app.table;

import java.awt.event.MouseWheelEvent;
import javax.swing.JComponent;

public class WheelHost extends JComponent {
    private double zoom = 1;

    public WheelHost() {
        addMouseWheelListener(new WheelForwarder(this));
    }

    public double getZoom() {
        return zoom;
    }

    void mouseWheelMoved(MouseWheelEvent event) {
        zoom *= Math.pow(1.25, -event.getWheelRotation());
    }
}
