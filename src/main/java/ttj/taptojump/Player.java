/*
 * Moves the player square over the game board: it drifts sideways with its current line and jumps
 * up one line over a fixed number of steps. It lands on a tile or by spending a dash point.
 * nextStep runs once per frame and returns true when the game is over, from a missed landing or
 * from leaving the screen. The element, jump flag, rank and jump speed are static, and
 * constructing a Player resets them.
 */
package ttj.taptojump;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.Element;
import e.doengine.Engine;

public class Player {
	private int numberOfDash, actualStep, dashLag, numberOfStep;
	private static Element player, dash;
	private static boolean jump;
	private static int rank;
	private static float speed, speedJump;
	private boolean isDash;
	
	public static Element player() {
		return player;
	}
	public static Element dash() {
		return dash;
	}
	public static void isJump(boolean jump) {
		Player.jump = jump;
	}
	public static boolean isJump() {
		return jump;
	}
	public static int rank() {
		return rank;
	}
	public static void subRank() {
		rank--;
	}
	public static float speedJump() {
		return speedJump;
	}
	
	public Player() {
		player = new Element("player", R.drawable.player, Engine.rnd(1/6f, 2/3f), Settings.offsetCheckpoint, GameBoard.sizeOfTile() / Engine.renW(), GameBoard.sizeOfTile() / Engine.renH(), 0.0f, 0.0f, 1.0f, 1.0f);
		dash = new Element("dash", R.drawable.dash_points).pnt(0.5f, 0.5f).siz(player.sizX() * Settings.ratioDashPointToPlayer, player.sizY() * Settings.ratioDashPointToPlayer).pos(player.posC()).tsiz(1.0f / 6.0f, 1f);
		jump = false;
		rank = 0;
		numberOfDash = Settings.initialDash;
		setDash(numberOfDash);
		isDash = false;
		dashLag = 0;
		numberOfStep = Settings.speedJump;
		speed = 0;
		// Covers one tile height plus deltaY over numberOfStep steps; a 120-pixel tile on a
		// 1920-high render with 10 steps and deltaY 0 gives 0.00625 per step.
		speedJump = GameBoard.sizeOfTile() / (numberOfStep * Engine.renH()) + GameBoard.deltaY() / numberOfStep;
		actualStep = 0;
	}
	
	public boolean nextStep() {

		dash.moveOver(AbstractElement.elements().get(AbstractElement.elements().size() - 1));
		player.moveOver(AbstractElement.elements().get(AbstractElement.elements().size() - 1));
		player.posY(player.posY() - GameBoard.actualSpeedShiftDown());
		
		// A dash pause blocks everything, then a jump in progress runs, then the landing check
		// once the last step is done; only otherwise does the player drift.
		if (dashLag != 0) {
			dashLag--;
		}
		else if (jump && actualStep < numberOfStep) {
			jump();
		}
		else if (actualStep == numberOfStep) {
			// A miss ends the game without a border death. After a dash, the jump goes on to the
			// next line once dashLag frames pass, because actualStep is back to 0.
			if (!checkCorrectJump()) {
				Start.scoreManager().isDeadBorder(false);
				return true;
			}
			actualStep = 0;
			Start.gameBoard().calculateSpeedShiftDown(true);
			Start.scoreManager().addScore();
			if (isDash) {
				jump = true;
				isDash = false;
				dashLag = Settings.dashLag;
			}
			else {
				jump = false;
				setSpeed();
			}
		}
		else {
			player.posX(player.posX() + speed);
		}
		dash.pos(player.posC());
		
		return checkOutsideBorders();
	}
	
	private boolean checkCorrectJump() {
		Line line = GameBoard.lines().get(rank);
		for (Tile tile : line.tiles()) {
			if (tile.posLE() < player.posCx() && player.posCx() < tile.posRE()) {
				tile.tid(R.drawable.tiles_dark);
				
				if (GameBoard.lines().get(rank).direction() == Line.Direction.CHECKPOINT) {
					if (numberOfDash < 6)
						numberOfDash++;
					setDash(numberOfDash);
				}
				return true;
			}
		}
		if (numberOfDash > 0) {
			GameBoard.lines().get(rank).dash(new Element("dash", R.drawable.dash_points).siz(dash.siz()).pos(dash.posLD()).tsiz(dash.tsiz()).tpos(dash.tpos()).moveUnder(GameBoard.lines().get(rank).tiles().get(0)));
			setDash(--numberOfDash);
			isDash = true;
			return true;
		}
		return false;
	}
	private void jump() {
		// rank advances on the first step, so it indexes the line being landed on.
		if (actualStep == 0)
			rank++;
		player.posY(player.posY() + speedJump);
		actualStep++;
	}
	private boolean checkOutsideBorders() {
		// Sides and bottom count as border deaths; crossing the top returns true without calling
		// isDeadBorder.
		if (player.posCx() <= 0 || player.posCx() >= 1 || player.posCy() <= 0) {
			Start.scoreManager().isDeadBorder(true);
			return true;
		}
		return player.posCy() >= 1;
	}
	private void setSpeed() {
		Line line = GameBoard.lines().get(rank);
		if (line.direction() == Line.Direction.LEFT)
			speed = -line.speed();
		else if (line.direction() == Line.Direction.RIGHT)
			speed = line.speed();
		else
			speed = 0;
	}
	
	private void setDash(int numberOfDash) {
		if (numberOfDash == 0) {
			dash.act(false);
		}
		else {
			// Six frames, each 1/6 wide: 3 points shows the frame at x 2/6.
			dash.act(true).tposX((numberOfDash - 1) / 6.0f);
		}
	}
}
