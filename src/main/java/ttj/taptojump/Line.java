/*
 * One horizontal row of tiles on the board, whose rank equals its index in GameBoard.lines. Each
 * step moves tiles sideways by the signed speed and moves everything down by the board's shift. It
 * then drops a tile that has fully left its exit side, asks GenOfTiles for a new one, and reports
 * when the whole row is below the screen.
 */
package ttj.taptojump;

import android.graphics.RectF;

import e.doengine.Elements.Element;
import e.doengine.Elements.MultiElement;
import e.doengine.Engine;

import java.util.ArrayList;
import java.util.List;

public class Line {
	
	enum Direction {
		LEFT, RIGHT, STATIC, CHECKPOINT
	}
	
	/**
	 * Counts rows built from a predecessor since the last resetObject; the first row is not
	 * counted. The score manager receives it to place dead points.
	 */
	private static int numberOfLines = 0;
	public static int numberOfLines() {
		return numberOfLines;
	}
	
	private int rank;
	public int rank() {
		return rank;
	}
	public void subRank() {
		rank--;
	}
	
	private int checkPosition;
	public int checkPos() {
		return checkPosition;
	}
	public void checkPos(int checkPos) {
		checkPosition = checkPos;
	}
	
	private float speed;
	public float speed() {
		// Stored signed, negative for LEFT rows; this getter returns the magnitude.
		return (speed<0)?(-speed):(speed);
	}
	
	private Direction direction;
	public Direction direction() {
		return direction;
	}
	
	private Element dash;
	private MultiElement deadPoints;
	
	private List<Tile> tiles = new ArrayList<Tile>();
	
	public List<Tile> tiles() {
		return tiles;
	}
	
	public void dash(Element dash) {
		this.dash = dash;
	}
	
	public MultiElement deadPoints() {
		return deadPoints;
	}
	
	public float getLeftEdge() {
		// Tiles are kept oldest first, so the last tile is the newest, trailing one. For RIGHT
		// rows it is the leftmost; for LEFT and static rows it is the rightmost. The list must not
		// be empty.
		return (direction == Direction.RIGHT)?tiles.get(tiles.size()-1).posLE():tiles.get(0).posLE();
	}
	
	public float getRightEdge() {
		return (direction == Direction.LEFT || direction == Direction.STATIC)?tiles.get(tiles.size()-1).posRE():tiles.get(0).posRE();
	}
	
	public float getUpEdge() {
		// Tiles of a row share one y, so tile 0 gives both vertical edges.
		return tiles.get(0).posUE();
	}
	
	public float getDownEdge() {
		return tiles.get(0).posDE();
	}
	
	////////////////////////////////////// LINE \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public Line() {
		rank = 0;
		direction = Direction.CHECKPOINT;
		
		Tile first = Tile.tile6();
		first.tid(R.drawable.tiles_dark);
		first.posY(Settings.offsetCheckpoint);
		
		tiles.add(first);
	}
	
	public Line(Line prevl) {
		GenOfLines generator = new GenOfLines(prevl);
		
		rank = prevl.rank()+1;
		
		if (generator.direction() == Direction.LEFT)
			speed = -generator.speed();
		else
			speed = generator.speed();
		
		direction = generator.direction();
		
		checkPosition = 1;
		
		numberOfLines ++;
		
		// Dead points are made before tiles, and both are placed from prevl's top edge. GenOfTiles
		// reads the rank and direction set above.
		generateDeadPoints(prevl);
		generateInitialTiles();
	}
	
	public boolean nextStep(Line prevl) {
		for (Tile t : tiles) {
			t.posX(t.posX() + speed).posY(t.posY() - GameBoard.actualSpeedShiftDown());
		}
		
		if (dash != null)
			dash.posY(dash.posY()-GameBoard.actualSpeedShiftDown());
		if (deadPoints != null)
			deadPoints.posY(deadPoints.posY()-GameBoard.actualSpeedShiftDown());
		
		boolean isDeleteLine = checkOutsideTiles();
		
		generateOtherTiles(prevl);
		
		return isDeleteLine;
	}
	
	private boolean checkOutsideTiles() {
		// A top edge below 0 means the row has left the screen. All its tiles and dead points are
		// removed, and true tells GameBoard to drop the row.
		if (getUpEdge() < 0) {
			for (Tile t : tiles)
				t.remove();
			
			if (deadPoints != null)
				deadPoints.remove();
			
			return true;
		} else if ((direction == Direction.LEFT && tiles.get(0).posRE() < 0)
				|| (direction == Direction.RIGHT && tiles.get(0).posLE() > 1)) {
			// At most one exited tile is removed per step.
			tiles.get(0).remove();
			
			tiles.remove(0);
		}
		
		return false;
	}
	
	private void generateDeadPoints(Line prevl) {
		float[] randomDeadPoints = Start.scoreManager().nextDeadPoint(numberOfLines);
		
		if (randomDeadPoints != null) {
			deadPoints = new MultiElement("deadPoints", R.drawable.dead_points).siz(1f, GameBoard.sizeOfTile()/Engine.renH()).pos(0f, prevl.getUpEdge()+GameBoard.deltaY());
			
			if (Start.scoreManager().usedHiScore()) {
				// The texture's right half is used when the high score was used, the left half
				// otherwise. Each x gets one tile-wide copy.
				deadPoints.addImg(new RectF(0.5f, 1f, 1f, 0f));
			} else {
				deadPoints.addImg(new RectF(0f, 1f, 0.5f, 0f));
			}
			
			for (float x : randomDeadPoints)
				deadPoints.placeImg(0, new RectF(x, 1f, x+GameBoard.sizeOfTile()/Engine.renW(), 0f));
		}
		
	}
	
	/////////////////////// TILES \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	private void generateInitialTiles() {
		tiles.addAll(GenOfTiles.generate(this));
	}
	
	private void generateOtherTiles(Line prevl) {
		tiles.addAll(GenOfTiles.generate(this, prevl));
	}
	
	//////////////////////// OTHER \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public static void resetObject() {
		numberOfLines = 0;
	}
	
}
