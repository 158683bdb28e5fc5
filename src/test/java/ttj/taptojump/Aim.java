package ttj.taptojump;

import static org.junit.Assert.fail;

// Test helper: moves the player over a tile, or a gap, of the next line as that line will
// stand when the jump lands, and jumps.
final class Aim {
    // Frames from a press to the landing: ten rising, then the check.
    static final int LANDING = 11;
    // Frames from a miss saved by a dash point to the landing of the jump that follows by itself.
    static final int AFTER_DASH = 16;

    static Line next() {
        // Lines are indexed by rank; the next line is the one above the player.
        return GameBoard.lines().get(Player.rank() + 1);
    }

    // Where x of the next line will be after the given frames.
    static float later(float x, int frames) {
        // Speed is per frame; every direction but LEFT adds it, so a line of speed 0 stays put.
        return x + frames * (next().direction() == Line.Direction.LEFT ? -next().speed() : next().speed());
    }

    static void centre(float x) {
        Player.player().posX(x - Player.player().sizX() / 2);
    }

    // Centres the player over a tile of the next line, away from the edges that a moving line drifts to.
    static Tile tile() {
        // A still line can be used almost to the screen's edges; a moving one keeps 0.2 clear of
        // either side.
        float margin = next().speed() == 0 ? 0.03f : 0.2f;
        for (Tile tile : next().tiles()) {
            // A tile from 0.1 to 0.4 moving right at 0.01 a frame lies at 0.21 to 0.51 on landing;
            // with the 0.01 inset and 0.2 margin the player is centred at (0.22 + 0.5) / 2 = 0.36.
            float left = Math.max(later(tile.posLE(), LANDING) + 0.01f, margin);
            float right = Math.min(later(tile.posRE(), LANDING) - 0.01f, 1 - margin);
            if (left < right) {
                centre((left + right) / 2);
                return tile;
            }
        }
        // Null when no tile has room; await then waits.
        return null;
    }

    static void gap(int frames) {
        // Tries x from 0.2 to 0.8 in steps of 0.01 for a point at least 0.02 clear of every tile
        // after the given frames.
        search:
        for (float x = 0.2f; x < 0.8f; x += 0.01f) {
            for (Tile tile : next().tiles())
                if (later(tile.posLE(), frames) - 0.02f < x && x < later(tile.posRE(), frames) + 0.02f)
                    continue search;
            centre(x);
            return;
        }
        fail("no gap in the next line");
    }

    // Waits for a tile of the next line, in the middle of the screen, and centres the player over it.
    static Tile await(Phone phone) {
        Tile tile;
        for (int frame = 0; (tile = tile()) == null; frame++) {
            // Gives up after 300 frames.
            if (frame == 300)
                fail("no tile of the next line to land on");
            centre(0.5f);
            phone.frames(1);
        }
        return tile;
    }

    // Jumps onto a tile of the next line; returns the tile.
    static Tile land(Phone phone) {
        Tile tile = await(phone);
        // A tap, then the frames to the landing check.
        phone.tap(0.5f, 0.5f).frames(LANDING);
        return tile;
    }

    // Misses twice, the first saved by the dash point, and waits for the end menu.
    static void endGame(Phone phone) {
        // The first miss is saved by the dash point and a jump follows by itself; the second lands
        // over a gap too.
        gap(LANDING);
        phone.tap(0.5f, 0.5f).frames(LANDING);
        gap(AFTER_DASH);
        // The landing at AFTER_DASH ends the game; the end menu shows speedOfReductionDeath + 2
        // frames later, as GameOverTest counts.
        phone.frames(AFTER_DASH + 1 + Settings.speedOfReductionDeath + 1);
    }
}
