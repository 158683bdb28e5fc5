/*
 * Owns the stack of Line rows that scroll down the screen, plus geometry that rows and generators
 * read through static accessors. The constructor fixes tile size and one-pixel steps from the
 * render size, then fills the screen with rows, each built from the one before it. When the bottom
 * row reports it has scrolled off, it is removed, the other ranks and Player.subRank are
 * decremented, and a new row is appended on top, so list index and rank stay equal.
 */
package ttj.taptojump;

import e.doengine.Engine;

import java.util.ArrayList;
import java.util.List;

public class GameBoard {
	
	private static float sizeOfTile;
	private static float deltaX;
	private static float deltaY;
	
	public static float sizeOfTile() {
		return sizeOfTile;
	}
	
	public static float deltaX() {
		return deltaX;
	}
	
	public static float deltaY() {
		return deltaY;
	}
	
	private int number_of_lines;
	
	public int numberOfLines() {
		return number_of_lines;
	}
	
	private static List<Line> lines;
	
	public static List<Line> lines() {
		return lines;
	}
	
	private static float actualSpeedShiftDown;
	private boolean isCheckpoint;
	
	public static float actualSpeedShiftDown() {
		return actualSpeedShiftDown;
	}
	
	//////////////////////////////// GAME BOARD \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public GameBoard() {
		// A tile is one sixth of the render width. deltaX and deltaY are one pixel in the 0..1
		// units used for positions.
		sizeOfTile = Engine.renW()/6;
		
		deltaX = 1/Engine.renW();
		deltaY = 1/Engine.renH();
		
		// Covers the height plus five spare rows: a 720x1280 render gives 1280/120 = 10, so 15
		// rows.
		number_of_lines = (int)(Engine.renH()/sizeOfTile)+5;
		
		lines = new ArrayList<Line>();
		
		actualSpeedShiftDown = 0.00f;
		isCheckpoint = true;
		
		initialGenerate();
	}
	
	private void initialGenerate() {
		lines.add(new Line());
		
		for (int i = 1; i < number_of_lines; ++i)
			lines.add(new Line(lines.get(i-1)));
	}
	
	public void nextStep() {
		calculateSpeedShiftDown(false);
		
		if (lines.get(0).nextStep(null)) {
			lines.remove(0);
			
			for (Line l : lines)
				l.subRank();
			
			Player.subRank();
			
			lines.add(new Line(lines.get(lines.size()-1)));
		}
		
		for (int i = 1; i < lines.size(); ++i)
			lines.get(i).nextStep(lines.get(i-1));
	}
	
	public void calculateSpeedShiftDown(boolean isCorrectJump) {
		// isCheckpoint changes only on a correct jump, so a checkpoint stop holds between jumps.
		if (isCorrectJump)
			isCheckpoint = lines.get(Player.rank()).direction() == Line.Direction.CHECKPOINT;
		
		if (isCheckpoint && lines.get(Player.rank()).getDownEdge()<=Settings.offsetCheckpoint) {
			actualSpeedShiftDown = 0;
		} else {
			
			// fce grows with the square of the score; a score of 1000 adds 0.002. Above a height
			// of 0.4, the player's height adds an extra term that grows linearly with it, scaled
			// by the gap between jump speed and base speed.
			float fce = Start.scoreManager().score() * Start.scoreManager().score() * 0.000000002f;
			
			actualSpeedShiftDown = (Settings.initialSpeedShiftDown + fce) + ((Player.player().posY()>=0.4f)?(((Player.speedJump() - Settings.initialSpeedShiftDown)/1.5f) - fce) * (Player.player().posY() - 0.4f):0);
			
		}
	}
	
}
