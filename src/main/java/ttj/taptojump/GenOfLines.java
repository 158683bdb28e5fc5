/*
 * Picks the direction and sideways speed for each new Line. Static counters shared by all
 * instances track rows since the last static row and since the last checkpoint, and each
 * construction advances both, so resetObject must run before a fresh board is built. Only moving
 * rows get a speed, so static and checkpoint rows keep zero.
 */
package ttj.taptojump;

import e.doengine.Engine;
import ttj.taptojump.Line.Direction;

public class GenOfLines {
	
	private float speed;
	public float speed() {
		return speed;
	}
	
	private Direction direction;
	public Line.Direction direction() {
		return direction;
	}
	
	private static int lastStatic = 0;
	private static int lastCheckpoint = 0;
	
	private static int checkpointConstant = 0;
	public static int checkpointConstant() {
		return checkpointConstant;
	}
	
	/////////////////////////////////// LINE \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public GenOfLines(Line prevl) {
		lastStatic++;
		lastCheckpoint++;
		
		if (generateDirection(prevl))
			generateSpeed();
	}
	
	
	//////////////////////// DIRECTION \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	private boolean generateDirection(Line previousLine) {
		// The constant grows by one at each checkpoint, so each gap between checkpoints is one row
		// longer than the last.
		if (lastCheckpoint == checkpointConstant+Settings.numberOfCheckpointRepeate) {
			direction = Direction.CHECKPOINT;
			lastCheckpoint = 0;
			checkpointConstant++;
		} else {
			boolean pr_static;
			
			// The static chance rises with rows since the last static row and falls with score. A
			// roll of 85 with lastStatic 10 and score 150 gives 85 + 10 - 5 = 90, which is not
			// above 90, so the row moves.
			if ((Engine.rnd(0, 100) + lastStatic - Start.scoreManager().score()/30) > 90) {
				pr_static = true;
			} else pr_static = false;
			
			// A static row is refused when the previous row, or the one below it, is static or a
			// checkpoint. That lookup by rank - 1 relies on ranks matching list indices.
			if (
				!pr_static
				||	(previousLine.direction() == Direction.STATIC)
				||	(previousLine.direction() == Direction.CHECKPOINT)
				||	(previousLine.rank() > 0
					&& (
						(GameBoard.lines().get(previousLine.rank()-1).direction() == Direction.STATIC)
					 ||	(GameBoard.lines().get(previousLine.rank()-1).direction() == Direction.CHECKPOINT)
					)
				)
			) {
				// Moving rows alternate direction. Only after a static or checkpoint row is the
				// direction random.
				if (previousLine.direction() == Direction.LEFT) {
					direction = Direction.RIGHT;
				} else if (previousLine.direction() == Direction.RIGHT) {
					direction = Direction.LEFT;
				} else {
					direction = (Engine.rnd(0, 100)>50)?Direction.LEFT:Direction.RIGHT;
				}
				return true;
			} else if (pr_static) {
				direction = Direction.STATIC;
				lastStatic = 0;
			}
		}
		return false;
	}
	
	////////////////////////// SPEED \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	private void generateSpeed() {
		// Score adds to the speed quadratically. At score 1000 with a factor of 1.0, the extra is
		// 1,000,000 / 200,000,000 = 0.005.
		speed = Settings.initialSpeedShiftSideways + Start.scoreManager().score() * Start.scoreManager().score() * Engine.rnd(0.8f, 1.2f) / 200000000;
	}
	
	////////////////////////// OTHER \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public static void resetObject() {
		lastStatic = 0;
		lastCheckpoint = 0;
		checkpointConstant = 0;
	}
	
}
