package ttj.taptojump;

import android.os.Bundle;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.Element;
import e.doengine.Engine;
import e.doengine.Textures;
import e.doengine.doEngine;

// Centrální řízení aplikace
public class Start extends doEngine {
    private static Element background = null;               // Textura pozadí hry
    private static ScoreManager scoreManager = null;        // Správce skóre
    private static GameBoard gameBoard = null;              // Herní plocha
    private static Player player = null;                    // Hráč
    private static Menu menu = null;                        // Menu
    private static boolean isEnd = false;                   // Zdali je konec hry
    private static boolean isDead = false;                  // Zdali je hráč mrtev
    /**
     * Set on the last shrink frame; the next frame sleeps for the delay and then opens the end
     * menu.
     */
    private static boolean isSingularity = false;           // Zpoždění otevření menu po smrti hráče
    private static Score score = null;                      // Skóre
    /**
     * Ensures testOfShowAd runs once per game, so the random ad decision is not redrawn every
     * frame.
     */
    private static boolean adShow = false;                  // true pokud již bylo rozhodnuto o zobrazení reklamy

    private float reductionX;                               // Rychlost, s kterou se zmenšuje hráč na ose x v případě smrti hráče
    private float reductionY;                               // Rychlost, s kterou se zmenšuje hráč na ose y v případě smrti hráče
    private float reductionYdash;                           // Rychlost, s kterou se zmenšuje dash na ose y v případě smrti hráče
    private float reductionXdash;                           // Rychlost, s kterou se zmenšuje dash na ose x v případě smrti hráče

    private InterstitialAd mInterstitialAd;                 // Instance reklamy

    /**
     * Counts down from the setting and is reset after each death.
     */
    private int speedOfReductionDeath = Settings.speedOfReductionDeath;   // Zbývající počet snímků zmenšování hráče při smrti
    
    /**
     * A touch in the bottom strip (y of 0.95 or more) locks input until the finger is lifted, so
     * that gesture never makes a jump.
     */
    private boolean lockTouch = false;
    
    
    public static Element background() {
        return background;
    }
    public static ScoreManager scoreManager() {
        return scoreManager;
    }
    public static GameBoard gameBoard() {
        return gameBoard;
    }
    public static boolean isEnd() {
        return isEnd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, true);
        
        Config.loadConfig();

        // Vytvoří novou instanci reklamy
        mInterstitialAd = new InterstitialAd(Engine.con());
        // Nastaví ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Po zavření reklamy načte další
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Spustí načtení reklamy
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }

    @Override
    public void onDrawFrame() {
        super.onDrawFrame();

        // The sleep blocks the render thread for the whole delay.
        if (isSingularity) {
            try {
                // Prodleva
                Thread.sleep(Settings.delayAfterDeath);
            } catch (Exception e) {}

            menu = new Menu(true);

            isSingularity = false;
        }

        // Shrinks by a fixed step each frame, so after speedOfReductionDeath frames the size
        // reaches zero.
        if (isDead) {
            // Zmenší hráče
            Player.player().pnt(0.5f, 0.5f).sizX(Player.player().sizX() - reductionX).sizY(Player.player().sizY() - reductionY);
            
            // pokud existuje dash
            if (Player.dash() != null) {
                // zmenší dash
                Player.dash().sizX(Player.dash().sizX() - reductionXdash).sizY(Player.dash().sizY() - reductionYdash);
            }

            // Po posledním snímku zmenšování vytvoří dead point
            if (--speedOfReductionDeath == 0) {
                Element deadpoint = new Element("tempDeadPoint", R.drawable.dead_points).pnt(0.5f, 0.5f).siz(GameBoard.sizeOfTile() / Engine.renW(), GameBoard.sizeOfTile() / Engine.renH()).pos(Player.player().pos()).tsiz(0.5f, 1).moveUnder(GameBoard.lines().get(Player.rank()).tiles().get(0));

                // The mark gets the other texture half when this death reaches the high score map;
                // it uses the same border rule as writeDeadPoint.
                if (scoreManager.score() >= scoreManager.hiLine()-(scoreManager.isDeadBorder()?0:1))
                    deadpoint.tpos(0.5f, 0);
                else
                    deadpoint.tpos(0.f, 0);

                speedOfReductionDeath = Settings.speedOfReductionDeath;
                isDead = false;

                isSingularity = true;   // otevření menu proběhne v dalším snímku
            }
        } else if (isEnd && menu == null) {
            // Konec hry, hráč je mrtev
            isDead = true;
        } else if (menu != null) {
            // When the ad is decided to show, the menu does not step in that frame; from the next
            // frame adShow is true and the menu runs again.
            if (adShow || !isEnd || !testOfShowAd()) {
                // Krokuj v menu
                menu.nextStep();
            } else {
                // Zobrazí reklamu
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The ad is shown on the UI thread because this runs on the render thread;
                        // when it is not loaded, no ad appears for this game.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
            }

        } else {
            gameBoard.nextStep();   // Krokuje herní plochu
            if (player.nextStep()) {   // Krokuje hráče a vrací true v případě smrti hráče

                // The point is saved the moment death is detected, before the shrink animation.
                scoreManager.writeDeadPoint(Player.player().posX()); // zapiš dead point
                
                isEnd = true;
            }
        }

        score.makeScore();  // Vykreslí skóre
    }

    @Override
    public void onSurfaceChanged() {
        super.onSurfaceChanged();

        // Runs only on the first surface change; later changes keep the game state.
        if (gameBoard == null) {
            // Vytvoří nového správce skóre
            scoreManager = new ScoreManager();

            int colorOfLogo;

            // Vybere texturu loga podle nejvyššího skóre
            if (scoreManager().hiScore() < 100) {
                colorOfLogo = R.drawable.logos_1blue;
            } else if (scoreManager().hiScore() < 200) {
                colorOfLogo = R.drawable.logos_2red;
            } else if (scoreManager().hiScore() < 400) {
                colorOfLogo = R.drawable.logos_3green;
            } else if (scoreManager().hiScore() < 700) {
                colorOfLogo = R.drawable.logos_4yellow;
            } else if (scoreManager().hiScore() < 1000) {
                colorOfLogo = R.drawable.logos_5violet;
            } else {
                colorOfLogo = R.drawable.logos_6white;
            }

            int textures[] = {   // seznam textur, které mají být načteny
                R.drawable.backgrounds,
                R.drawable.dash_points,
                R.drawable.dead_points,
                R.drawable.icons,
                R.drawable.items,
                R.drawable.menu,
                R.drawable.numbers,
                R.drawable.player,
                R.drawable.tiles,
                R.drawable.tiles_dark,
                colorOfLogo
            };

            Textures.loadTextures(textures);    // Načte textury

            background = new Element("bg_main", R.drawable.backgrounds,0,0,1,1,0,0,0.25f,1);  // Vytvoří pozadí

            gameBoard = new GameBoard();                // Vytvoří herní plochu

            player = new Player();                      // Vytvoří hráče

            score = new Score();                        // Vytvoří skóre
            
            // Step sizes split the full size over the animation frames, e.g. a size of 0.3 over 30
            // frames shrinks by 0.01 per frame.
            reductionX = Player.player().sizX() / speedOfReductionDeath; // zmenšení hráče na ose x za snímek
            reductionY = Player.player().sizY() / speedOfReductionDeath; // zmenšení hráče na ose y za snímek
            reductionXdash = Player.dash().sizX() / speedOfReductionDeath; // zmenšení dashe na ose x za snímek
            reductionYdash = Player.dash().sizY() / speedOfReductionDeath; // zmenšení dashe na ose y za snímek
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored from the detected death through the animation and the menu delay.
        if (!isDead && !isSingularity && !(isEnd && menu == null)) {    // během animace smrti se tlačítko ignoruje
            if (menu == null)   // V případě že menu není, vytvoř jej
                menu = new Menu(false);
            else if (menu != null && menu.isSettingsMenu()) {   // V případě že je aktivní nastavení, odejdi z něj
                menu.backFromSettings();
            } else if (menu != null && !isEnd) {    // V případě že je menu aktivní a hra neskončila, pokračuj ve hře
                resumeGame();
            } else if (menu != null && isEnd) { // V případě že je menu aktivní a hra skončila, ukonči aplikaci
                Engine.finishApp();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        
        if (lockTouch && event.getAction() == MotionEvent.ACTION_UP) {
            lockTouch = false;
        } else if (lockTouch || Engine.touchP(event).y >= 0.95f) {
            lockTouch = true;
        } else {
            if (menu == null && ((Config.styleOfJump() && event.getAction() == MotionEvent.ACTION_UP) || (!Config.styleOfJump() && event.getAction() == MotionEvent.ACTION_DOWN))) {   // V případě že není menu aktivní a byla zachycena událost dotyku, hráč skočí
                Player.isJump(true); // přikaž skok
            } else if (menu != null) {  // Dotyk v menu zpracuje třída Menu
                menu.touch(event);
            }
        }
        
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        requestNewInterstitial();   // Vyžádá si novou reklamu
    }

    public static void restartGame() {
        // Smaže všechny elementy
        AbstractElement.removeAll();
        
        Line.resetObject();
        GenOfLines.resetObject();

        background = new Element("bg_main", R.drawable.backgrounds,0,0,1,1,0,0,0.25f,1);  // Vytvoří pozadí

        // A new manager reloads the stored data, which picks up the point just written.
        scoreManager = new ScoreManager();

        gameBoard = new GameBoard();

        player = new Player();

        menu = null;

        isEnd = false;
        isDead = false;
        isSingularity = false;

        adShow = false;
    }

    public static void resumeGame() {
        menu.cancel();
        menu = null;
    }

    private boolean testOfShowAd() {
        adShow = true;

        // With showAd100 = 300 the random bound lies between about -22 and 300, so a score of 10
        // is rarely enough and a score of 300 or more always is.
        return (scoreManager.score() >= Settings.showAd0) && (scoreManager.score() > Engine.rnd(-22.222221f, Settings.showAd100));
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
            .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
