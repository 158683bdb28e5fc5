/*
 * Draws the current score and the high score as rows of digit sprites from the numbers drawable,
 * using the values from Start.scoreManager(). makeScore removes every existing digit element and
 * rebuilds both rows, so it must be called again after either score changes. The current score
 * sits at the right edge and the high score at the left, on the same row.
 */
package ttj.taptojump;

import e.doengine.Elements.Element;

import java.util.ArrayList;
import java.util.List;

public class Score {
    private float height = Settings.score_height;
    private float width = Settings.score_width;
    private float space = Settings.score_space;
    private float sideOffset = Settings.score_sideOffset;
    private float upperOffset = Settings.score_upperOffset;
    /**
     * The row's y is the top minus upperOffset minus height; for example, an offset of 0.1 and a
     * height of 0.05 give 0.85.
     */
    private float scores_Y = 1f - upperOffset - height;

    private List<Element> score = new ArrayList<Element>();
    private List<Element> hiScore = new ArrayList<Element>();

    public void makeScore() {
        for (Element element : score) {
            element.remove();
        }
        for (Element element : hiScore) {
            element.remove();
        }

        // Replacing the lists drops the removed elements, so the next rebuild does not remove them
        // twice.
        score = new ArrayList<Element>();
        hiScore = new ArrayList<Element>();

        makeActualScore();
        makeHiScore();
    }

    private void makeActualScore() {
        String score = Integer.toString(Start.scoreManager().score());

        // Digits are walked from the last one, so i = 0 is the units digit at the right edge and
        // each higher digit moves left by width + space. The digit picks a tenth-wide slice of the
        // texture: 7 starts at 0.7.
        for(int i = 0; i < score.length(); i++) {
            this.score.add(
                    new Element(
                            "score_number",
                            R.drawable.numbers,
                            1f - sideOffset - width - (width + space) * i,
                            scores_Y,
                            width,
                            height,
                            Character.getNumericValue(score.charAt(score.length() - 1 - i)) * 0.1f,
                            0f,
                            0.1f,
                            1f)
            );
        }
    }

    private void makeHiScore() {
        String hiScore = Integer.toString(Start.scoreManager().hiScore());

        // The high score is laid out left to right from sideOffset, in its normal digit order.
        for(int i = 0; i < hiScore.length(); i++) {
            this.hiScore.add(
                    new Element(
                            "hiScore_number",
                            R.drawable.numbers,
                            sideOffset + (width + space) * i,
                            scores_Y,
                            width,
                            height,
                            Character.getNumericValue(hiScore.charAt(i)) * 0.1f,
                            0f,
                            0.1f,
                            1f)
            );
        }
    }
}
