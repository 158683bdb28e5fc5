/*
 * Sends each touch event to at most one ITouchable and gathers every item's elements for drawing.
 * An item reporting itself active gets the event. Otherwise the first item in insertion order
 * under the touch point gets it. A gesture that starts over no item is blocked until its
 * ACTION_UP, so sliding onto an item later does nothing.
 */
package e.doengine.UNUSED.TouchItems;

import android.view.MotionEvent;

import e.doengine.Elements.Element;
import e.doengine.Engine;

import java.util.ArrayList;

public class TouchItems {
	
	private ArrayList<ITouchable> items;
	private int lastActiveItem;
	
	private boolean isBlocked;
	
	public ArrayList<ITouchable> items() {
		return items;
	}
	
	public void addItem(ITouchable item) {
		items.add(item);
	}
	
	public Element[] getElements() {
		Element[] elements = new Element[0];
		
		for (ITouchable e : items) {
			elements = Engine.connect(elements, e.getElements(), new Element[elements.length + e.getElements().length]);
		}
		
		return elements;
	}
	
	public void onTouch(MotionEvent event) {
		if (isBlocked) {
			if (event.getAction() == MotionEvent.ACTION_UP)
				isBlocked = false;
		} else {
			int activeItem = activeItem();
			
			if (activeItem == -1) {
				for (ITouchable e : items) {
					if (e.touches(Engine.touchP(event))) {
						e.onTouch(event);
						return;
					}
				}
				isBlocked = true;
			} else {
				items.get(activeItem).onTouch(event);
			}
		}
	}
	
	private int activeItem() {
		// The cached index is tried first to skip the scan in the usual case. On a miss, the first
		// active item in list order is taken and cached.
		if (!items.isEmpty() && items.get(lastActiveItem).active()) {
			return lastActiveItem;
		} else {
			for (int i = 0; i < items.size(); ++i) {
				if (items.get(i).active()) {
					lastActiveItem = i;
					return i;
				}
			}
		}
		
		return -1;
	}
	
	public TouchItems() {
		items = new ArrayList<ITouchable>();
		lastActiveItem = 0;
		isBlocked = false;
	}
	
}
