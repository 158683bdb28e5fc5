/*
 * Wraps an Element as a touch button that swaps its texture position between the original and a
 * pressed one and runs a callback on release. Callers call touch(true or false) while the finger
 * is down and touchUP when the gesture ends.
 */
package ttj.taptojump;

import android.graphics.PointF;

import e.doengine.Elements.Element;

public class Item {
	public static interface IAction {
		void action();
	}
	
	protected Element item;
	public Element item() {
		return item;
	}
	
	protected PointF baseTexturePosition;
	protected PointF touchTexturePosition;
	
	protected IAction action;
	
	/////////////////////////////// ITEM \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public Item(Element e, PointF touchTexturePosition, IAction action) {
		item = e;
		// Copied into a new PointF so the base position stays fixed while the element's texture
		// position is later replaced.
		baseTexturePosition = new PointF(e.tpos().x, e.tpos().y);
		this.touchTexturePosition = touchTexturePosition;
		this.action = action;
	}
	
	//////////////////////////// METHODS \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public void touch(boolean touch) {
		if (touch) {
			changeToTouch();
		} else {
			changeToBase();
		}
	}
	
	public void touchUP(boolean press) {
		changeToBase();
		// The texture resets on every release, and the action runs only when press is true.
		if (press) {
			performAction();
		}
	}
	
	//////////////////////////// CHANGE \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	protected void changeToBase() {
		item.tpos(baseTexturePosition);
	}
	
	protected void changeToTouch() {
		item.tpos(touchTexturePosition);
	}
	
	protected void performAction() {
		action.action();
	}
	
	//////////////////////////// REMOVE \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public void remove() {
		item.remove();
	}
	
}
