/*
 * Creates the Tile objects for a Line. generate(gl) builds a new row's first tiles according to
 * its direction, and generate(gl, prevl) runs every step to decide whether a moving row gets
 * another tile at its entry side. Both reset static fields and return that shared list, so calls
 * must not overlap. New tiles sit one pixel above the top edge of the row below.
 */
package ttj.taptojump;

import e.doengine.Engine;
import ttj.taptojump.Line.Direction;

import java.util.ArrayList;
import java.util.List;

public class GenOfTiles {
	
	private static Line genLine;
	private static List<Tile> tiles;
	
	public static List<Tile> generate(Line gl) {
		tiles = new ArrayList<Tile>();
		genLine = gl;
		
		if (genLine.direction() == Direction.LEFT || genLine.direction() == Direction.RIGHT) {
			generateInitialMoving();
		} else if (genLine.direction() == Direction.STATIC) {
			generateInitialStatic();
		} else {
			generateInitialCheckpoint();
		}
		
		return tiles;
	}
	
	public static List<Tile> generate(Line gl, Line prevl) {
		tiles = new ArrayList<Tile>();
		genLine = gl;
		
		// Only a moving row whose newest tile has moved clear of the entry edge is considered, and
		// checkPos then decides.
		if ((genLine.direction() == Direction.LEFT && genLine.getRightEdge() < 1)
		|| (genLine.direction() == Direction.RIGHT && genLine.getLeftEdge() > 0))
			if (checkPos())
				generateInitialMoving();
		
		return tiles;
	}
	
	///////////////////////////////////// TILES \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	private static void generateInitialCheckpoint() {
		tiles.add(
			(Tile) Tile.tile6().
			posX(0f).
			posY(GameBoard.lines().get(genLine.rank()-1).getUpEdge()+GameBoard.deltaY())
		);
	}
	
	private static void generateInitialStatic() {
		// The roll minus score/10 must stay below 80 for a single tile, so higher scores make the
		// two-tile layout likelier.
		if ((Engine.rnd(0, 100) - Start.scoreManager().score()/10) < 80) {
			Tile ti1;
			
			int rnd = Engine.rnd(0, 100);
			
			if (rnd <= 50) {
				ti1 = Tile.tile1();
			} else if (rnd > 50 && rnd <= 80) {
				ti1 = Tile.tile2();
			} else if (rnd > 80 && rnd <= 95) {
				ti1 = Tile.tile3();
			} else {
				ti1 = Tile.tile4();
			}
			
			// x spans 1/6 minus the width to 5/6, which keeps the right edge at least 1/6 and the
			// left edge at most 5/6. A tile 2/6 wide ranges over -1/6..5/6.
			float f_l = -ti1.sizX() + 1f/6f;
			float f_r = 5f/6f;
			
			tiles.add(
				(Tile) ti1.
				posX((((f_r - f_l)/100f)*Engine.rnd(0f, 100f))+f_l).
				posY(GameBoard.lines().get(genLine.rank()-1).getUpEdge()+GameBoard.deltaY())
			);
		} else {
			Tile ti1;
			Tile ti2;
			
			int rnd1 = Engine.rnd(0, 100);
			int rnd2 = Engine.rnd(0, 100);
			
			if (rnd1 <= 50) {
				ti1 = Tile.tile1();
			} else if (rnd1 > 50 && rnd1 <= 80) {
				ti1 = Tile.tile2();
			} else {
				ti1 = Tile.tile3();
			}
			
			if (rnd2 <= 50) {
				ti2 = Tile.tile1();
			} else if (rnd2 > 50 && rnd2 <= 80) {
				ti2 = Tile.tile2();
			} else {
				ti2 = Tile.tile3();
			}
			
			float f_l = -ti1.sizX() + 1f/6f;
			// A random split point divides the row: the first tile's right edge stays at or left
			// of it, and the second tile starts one pixel past it.
			float f_r = Engine.rnd(0.35f, 0.65f);
			
			tiles.add(
				(Tile) ti1.
				posX((((f_r - ti1.sizX() - f_l)/100f)*Engine.rnd(0f, 100f))+f_l).
				posY(GameBoard.lines().get(genLine.rank()-1).getUpEdge()+GameBoard.deltaY())
			);
			
			f_l = f_r + GameBoard.deltaX();
			f_r = 5f/6f;
			
			tiles.add(
				(Tile) ti2.
				posX((((f_r - f_l)/100f)*Engine.rnd(0f, 100f))+f_l).
				posY(GameBoard.lines().get(genLine.rank()-1).getUpEdge()+GameBoard.deltaY())
			);
		}
	}
	
	private static void generateInitialMoving() {
		Tile ti;
		
		if (Engine.rnd(0, 100) < 2)
			ti = Tile.tile5();
		else if (Engine.rnd(0, 100) < 4)
			ti = Tile.tile4();
		else {
			// A higher score lowers the draw and shifts the choice toward tile1.
			float rnd = Engine.rnd(0, 100) - Start.scoreManager().score()/30f;
			if (rnd <= 45) {
				ti = Tile.tile1();
			} else if (rnd > 45 && rnd <= 70) {
				ti = Tile.tile2();
			} else if (rnd > 70 && rnd <= 85) {
				ti = Tile.tile3();
			} else if (rnd > 85 && rnd <= 95) {
				ti = Tile.tile4();
			} else {
				ti = Tile.tile5();
			}
		}
		
		// LEFT rows enter from the right, so the tile starts just past x = 1. RIGHT rows start it
		// one width left of 0.
		if (genLine.direction() == Direction.LEFT)
			ti.posX(1f);
		else
			ti.posX(-ti.sizX());
		
		// The front row has no row below it in the list, so it takes the bottom edge of the row at
		// its own index.
		if (genLine.rank()-1 == -1) {
			ti.posY(GameBoard.lines().get(genLine.rank()).getDownEdge());
		} else {
			ti.posY(GameBoard.lines().get(genLine.rank()-1).getUpEdge()+GameBoard.deltaY());
		}
		
		tiles.add(ti);
	}
	
	private static boolean checkPos() {
		boolean result = true;
		
		// Requires a gap of checkPos tile widths at the entry side. A LEFT row with checkPos 2
		// needs its right edge below 1 - 2/6.
		if ((genLine.direction()==Direction.LEFT
		  && genLine.getRightEdge() < 1-(genLine.checkPos()/6f))
		 || (genLine.direction()==Direction.RIGHT
		  && genLine.getLeftEdge() > (genLine.checkPos()/6f))) {
			int rnd = Engine.rnd(0, 100);
			
			// Each failed roll widens the required gap and raises the odds: above 90, 80, 70 or
			// 40, then certain at 5. Success resets the count to 1.
			if ((genLine.checkPos()==1 && rnd>90)
			 || (genLine.checkPos()==2 && rnd>80)
			 || (genLine.checkPos()==3 && rnd>70)
			 || (genLine.checkPos()==4 && rnd>40)
			 || (genLine.checkPos()==5)) {
				genLine.checkPos(1);
			} else {
				genLine.checkPos(genLine.checkPos()+1);
				result = false;
			}
		} else {
			result = false;
		}
		
		return result;
	}
	
}
