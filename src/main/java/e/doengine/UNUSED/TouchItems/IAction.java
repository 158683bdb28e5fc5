/*
 * Callback that Button runs when a touch is released over it.
 */
package e.doengine.UNUSED.TouchItems;

public interface IAction {
	
	void action();
	
}
