package e.doengine;

import android.graphics.PointF;
import android.graphics.RectF;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class Font {

    private Map<Character, Letter> letters;
    private String fontName;
    private int numberOfColumns;
    private int numberOfLines;
    private int widthOfTextures;
    private int heightOfTextures;

    public Font(String fontName) {
        this.fontName = fontName;
        letters = new HashMap<>();
        loadFont();
    }

    public Font() {
        this("calibri");
    }

    private class Letter {
        private RectF position;
        private int idOfTexture;
        private float offsetUpward;

        /**
         * numberOfColumn is a double so a letter can start part way across a grid cell.
         */
        public Letter(int numberOfTexture, double numberOfColumn, int numberOfLine, int widthOfLetter, int heightOfLetter, int offsetUpward) {
            idOfTexture = Engine.con().getResources()
                    .getIdentifier("font_" + Font.this.fontName() + "_" + numberOfTexture, "drawable",
                            Engine.con().getPackageName());
            // Texture coordinates in 0..1 with Y flipped so line 0 lies at the top of the image;
            // top is the cell edge plus the letter height and bottom is the cell edge. Needs the
            // header line parsed first, or the divisions use zero sizes.
            position = new RectF((float) texsW() / colsNum() * (float) numberOfColumn / texsW(),
                    ((float) texsH() / linsNum() * (linsNum() - numberOfLine) + heightOfLetter) / texsH(),
                    ((float) texsW() / colsNum() * (float) numberOfColumn + widthOfLetter) / texsW(),
                    (float) texsH() / linsNum() * (linsNum() - numberOfLine) / texsH());
            // Offset is kept as a percentage of the texture height. Example: 8 pixels on a 256
            // high texture gives 3.125.
            this.offsetUpward = (float) offsetUpward / texsH() * 100;
        }
    }

    public String fontName() {
        return fontName;
    }

    private int colsNum() {
        return numberOfColumns;
    }

    private int linsNum() {
        return numberOfLines;
    }

    private int texsW() {
        return widthOfTextures;
    }

    private int texsH() {
        return heightOfTextures;
    }

    /**
     * This method loads the font description from a text file stored in the raw resources.
     */
    private void loadFont() {
        BufferedReader br = null;
        int idFont = Engine.con().getResources()
                .getIdentifier("font_" + fontName, "raw", Engine.con().getPackageName());
        InputStream is = Engine.con().getResources().openRawResource(idFont);
        try {
            // The raw file is read as "unicode", so it must be stored in that encoding or
            // characters will be decoded wrongly.
            br = new BufferedReader(new InputStreamReader(is, "unicode"));
            String line;
            while ((line = br.readLine()) != null) {
                parse(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This method parses the file into parameters of the font.
     *
     * @param line a line read in the method "loadFont"
     */
    private void parse(String line) {
        // Lines of one character or less are ignored, and also lines with '/' in either of the
        // first two positions, except "/=" which defines the slash glyph.
        if (line.length() <= 1 ||
                (line.charAt(0) == '/' || line.charAt(1) == '/') && !(line.charAt(0) == '/' && line.charAt(1) == '=')
                )  // skip comment lines, but keep the line describing the '/' character
            return;

        String[] parts1 = line.split("="); // character=id_letter;position_in_column;position_in_line;length;height;up_offset
        String[] parts2 = parts1[1].split(";"); // id_letter;position_in_column;position_in_line;length;height;up_offset
        // The header line, keyed by the font name, must come before any letter line, because
        // Letter reads the grid and texture sizes when it is built.
        if (parts1[0].equals(fontName)) { // fontName=columns;lines;widthTexture;heightTexture
            numberOfColumns = Integer.parseInt(parts2[0]);
            numberOfLines = Integer.parseInt(parts2[1]);
            widthOfTextures = Integer.parseInt(parts2[2]);
            heightOfTextures = Integer.parseInt(parts2[3]);
        } else if (parts1.length == 3) { // the line describes the '=' character itself
            parts2 = parts1[2].split(";"); // ==id_letter;position_in_column;position_in_line;length;height;up_offset
            letters.put('=', new Letter(Integer.parseInt(parts2[0]), Double.parseDouble(parts2[1]),
                    Integer.parseInt(parts2[2]), Integer.parseInt(parts2[3]), Integer.parseInt(parts2[4]),
                    Integer.parseInt(parts2[5])));
        } else {
            letters.put(parts1[0].charAt(0), new Letter(Integer.parseInt(parts2[0]), Double.parseDouble(parts2[1]),
                    Integer.parseInt(parts2[2]), Integer.parseInt(parts2[3]), Integer.parseInt(parts2[4]),
                    Integer.parseInt(parts2[5])));
        }
    }

    /**
     * Checks if a given character is in the font
     */
    public boolean isLett(char letter) {
        return letters.containsKey(letter);
    }

    /**
     * Letter texture id
     */
    public int texId(char letter) {
        return letters.get(letter).idOfTexture;
    }

    /**
     * Texture coordinates
     */
    public RectF pos(char letter) {
        return letters.get(letter).position;
    }

    /**
     * Size of letter
     */
    public PointF siz(char letter) {
        // Width and height in texture units; height is top minus bottom because top holds the
        // larger value.
        return new PointF(pos(letter).right - pos(letter).left, pos(letter).top - pos(letter).bottom);
    }

    /**
     * When writing 'p' or 'g', this letter should go lower than the baseline. The height of the letter to its bottom is
     * counted in textures. To offset it relative to the baseline, you can correct the height of the letter with this
     * parameter.
     */
    public float offset(char letter) {
        return letters.get(letter).offsetUpward;
    }
}
