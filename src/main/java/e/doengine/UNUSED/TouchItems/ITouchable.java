/*
 * Contract TouchItems uses to hit-test items, route events to them and collect their drawable
 * elements.
 */
package e.doengine.UNUSED.TouchItems;

import android.graphics.PointF;
import android.view.MotionEvent;

import e.doengine.Elements.Element;

public interface ITouchable {
	
	boolean active();
	
	boolean touches(PointF p);
	void onTouch(MotionEvent event);
	
	Element[] getElements();
	
}
