package ttj.taptojump;

import e.doengine.Engine;

// settings
public class Settings {
    // počáteční rychlost posunu dolů
    public static final float initialSpeedShiftDown = 0.001f;
    // počáteční rychlost posunu do strany
    public static final float initialSpeedShiftSideways = 0.006f;
    // prodleva po smrti hráče před zobrazením menu
    // v ms (1000 = 1sec)
    public static final int delayAfterDeath = 600;
    // počet snímků, během kterých se hráč při smrti zmenšuje
    public static final int speedOfReductionDeath = 30;
    public static final int initialDash = 1;
    public static final int numberOfCheckpointRepeate = 10;
    public static final int speedJump = 10;
    public static final int dashLag = 5;
    public static final float offsetCheckpoint = 0.07f;
    public static final float ratioDashPointToPlayer = 0.5f;
    public static final float offsetMenu = 0.11f;
    // Velikost číslic skóre
    public static final float score_width = 0.042f;
    public static final float score_height = 0.042f;
    // mezera mezi číslicemi skóre
    public static final float score_space = 0.008f;    
    // odsazení skóre od okraje
    public static final float score_sideOffset = 0.03f;
    /**
     * Scales the upper offset by the screen aspect so it matches score_sideOffset in pixels; it is
     * read once at class load, so the render size must be known by then.
     */
    public static final float score_upperOffset = score_sideOffset*Engine.renW() / Engine.renH();
    
    // hodnoty pro zobrazení reklamy
    public static final float showAd0 = 10;
    public static final float showAd0pr = 10;    
    public static final float showAd100 = 300;
}
