/*
 * Builds the game's tiles as engine elements that remember a color option. Each of the six static
 * factories picks a color, an element name and a region of the tiles texture, and places the tile
 * at (0, 1) with width n tile sizes over render width, n from 1 to 6, and height one tile size
 * over render height. Callers read the color back through colTil.
 */
package ttj.taptojump;

import e.doengine.Elements.Element;
import e.doengine.Engine;

public class Tile extends Element {
    
    /**
     * Exposed through colTil.
     */
    private ColorOfTile colorOfTile;

    // Options tile color
    public enum ColorOfTile {
        GREY,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        VIOLET,
        WHITE
    }

    public ColorOfTile colTil() {
        return colorOfTile;
    }

    /**
     * Private, so tiles come only from the factories; the color is stored after the engine element
     * is set up.
     */
    private Tile(ColorOfTile colorOfTile, String name_of_element, int texture_id, float position_X, float position_Y, float size_X, float size_Y, float texture_position_X, float texture_position_Y, float texture_size_X, float texture_size_Y) {
        super(name_of_element, texture_id, position_X, position_Y, size_X, size_Y, texture_position_X, texture_position_Y, texture_size_X, texture_size_Y);
        
        this.colorOfTile = colorOfTile;
    }

    // Factory methods for the tile of each color
    public static Tile tile1() {
        // Texture values are fractions of the tiles image: this region starts at x 0, y 2/4 = 0.5
        // and spans 1/6 wide by 1/4 high.
        return new Tile(ColorOfTile.BLUE, "tile_blue", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW(), GameBoard.sizeOfTile() / Engine.renH(), 0, (float)1/4*2, (float)1/6*1, (float)1/4*1);
    }

    public static Tile tile2() {
        return new Tile(ColorOfTile.RED, "tile_red", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW()*2, GameBoard.sizeOfTile() / Engine.renH(), 0, (float)1/4*3, (float)1/6*2, (float)1/4*1);
    }

    public static Tile tile3() {
        return new Tile(ColorOfTile.GREEN, "tile_green", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW()*3, GameBoard.sizeOfTile() / Engine.renH(), (float)1/6*3, (float)1/4*3, (float)1/6*3, (float)1/4*1);
    }

    public static Tile tile4() {
        return new Tile(ColorOfTile.YELLOW, "tile_yellow", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW()*4, GameBoard.sizeOfTile() / Engine.renH(), (float)1/6*2, (float)1/4*2, (float)1/6*4, (float)1/4*1);
    }

    public static Tile tile5() {
        // 0.8333333f is 5/6, so the texture width is n/6 for a tile n sizes wide, as in the other
        // factories.
        return new Tile(ColorOfTile.VIOLET, "tile_violet", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW()*5, GameBoard.sizeOfTile() / Engine.renH(), (float)1/6*1, (float)1/4*1, 0.8333333f, (float)1/4*1);
    }

    public static Tile tile6() {
        return new Tile(ColorOfTile.WHITE, "tile_white", R.drawable.tiles, 0, 1, GameBoard.sizeOfTile() / Engine.renW()*6, GameBoard.sizeOfTile() / Engine.renH(), 0, 0, (float)1/6*6, (float)1/4*1);
    }
}
