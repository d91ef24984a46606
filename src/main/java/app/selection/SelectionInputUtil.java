/*
 * Classifies input from the tool types of an iterator's pointers and, where needed, from the
 * source of the events it yields next.
 */
package app.selection;

import android.view.InputEvent;
import app.pointer.InputEventIterator;
import app.pointer.PointerData;

import java.util.List;

public abstract class SelectionInputUtil {
    public static final CountLambda DefaultColors = SelectionDefaults.colors;

    /**
     * Returns true for an empty pointer list or when every pointer has tool type 2. At the first
     * other pointer it pulls events from the iterator, and returns true only if the first is from
     * the mouse source or a second one is from the touchpad source. Each call can therefore
     * consume up to two events.
     */
    public static final boolean isFromTouchSource(InputEventIterator inputEventIterator) {
        List<PointerData> list = (List<PointerData>)inputEventIterator.pointers;
        int n = list.size();
        int n2 = 0;
        while (n2 < n) {
            if (list.get((int)n2).toolType == 2) {
                ++n2;
                continue;
            }
            // 8194 is InputDevice.SOURCE_MOUSE, 1048584 is InputDevice.SOURCE_TOUCHPAD
            InputEvent inputEvent = inputEventIterator.nextEvent();
            if (inputEvent != null && inputEvent.isFromSource(8194) || (inputEvent = inputEventIterator.nextEvent()) != null && inputEvent.isFromSource(1048584)) break;
            return false;
        }
        return true;
    }
}
