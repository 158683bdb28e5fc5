/*
 * A press-and-release control: a layout holding one child element whose texture region switches
 * between an up and a down area, and that runs an IAction when a touch is released over it.
 * TouchItems picks which item gets each event, and isActive is what keeps later events of one
 * gesture routed here after the finger slides off.
 */
package e.doengine.UNUSED.TouchItems;

import android.graphics.PointF;
import android.view.MotionEvent;

import e.doengine.Elements.Element;
import e.doengine.Elements.LayoutElement;
import e.doengine.Engine;

public class Button extends LayoutElement implements ITouchable {
	
	private IAction action;
	
	private boolean isActive = false;
	
	private PointF texture_position_down;
	private PointF texture_size_down;
	private PointF texture_position_up;
	private PointF texture_size_up;
	
	public Button(String name, int texture_id, PointF position, PointF size, PointF texture_position_down, PointF texture_size_down, PointF texture_position_up, PointF texture_size_up, IAction action) {
		super(name);
		
		this.action = action;
		
		// The child fills the whole layout and starts with the up texture. touchDown and touchUp
		// reach it as elm(0), so it must stay the first child.
		addElm(new Element(name+"_texture", texture_id, new PointF(0,0), new PointF(1,1), texture_position_up, texture_size_up));
		
		pos(position).siz(size);
		
		this.texture_position_down = texture_position_down;
		this.texture_size_down = texture_size_down;
		this.texture_position_up = texture_position_up;
		this.texture_size_up = texture_size_up;
	}
	
	public void active(boolean active) {
		isActive = active;
	}
	
	public boolean active() {
		return isActive;
	}
	
	public void onTouch(MotionEvent event) {
		// Whenever act() returns false, the button marks itself active and shows the down texture
		// before the event's action is examined.
		if (!act()) {
			isActive = true;
			touchDown();
		}
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP: {
				isActive = false;
				touchUp();
				// The callback runs only if the release point is still over the button. Releasing
				// after sliding off just restores the up texture.
				if (touches(Engine.touchP(event)))
					action.action();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (touches(Engine.touchP(event)))
					touchDown();
				else
					touchUp();
				break;
			}
		}
		
	}
	
	public Element[] getElements() {
		Element[] elements = new Element[elm().size()];
		
		for (int i = 0; i < elements.length; ++i)
			elements[i] = elm(i);
		
		return elements;
	}
	
	private void touchDown() {
		elm(0).tpos(texture_position_down).tsiz(texture_size_down);
	}
	
	private void touchUp() {
		elm(0).tpos(texture_position_up).tsiz(texture_size_up);
	}
	
}
