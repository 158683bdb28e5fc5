package ttj.taptojump;

import android.content.Context;

import e.doengine.Elements.Element;
import e.doengine.Engine;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

// Uložení skore
public class ScoreManager {
    
    private int score = 0;                      // Aktuální skore
    private int hi_score = 0;                   // Nejvyšší skore
    /**
     * Each record is "map:point,point;" and records are kept in ascending map order; the last
     * record holds the high score points and is removed into hiDP by findHiScore.
     */
    private String data = "";                   // Data skóre ve formátu "číslo mapy:dead pointy oddělené čárkou;další číslo mapy:dead pointy;"
    private boolean hasLoadNextDP = true;       // Vyjadřuje jestli je čas načíst další dead pointy
    private int pointer = 0;                    // Ukazatel do dat pro rychlé vyhledání dead pointu podle čísla mapy
    private float[] actDP;                      // Dead pointy
    private int actLine;                        // Číslo mapy, ze které jsou načteny dead pointy
    private float[] hiDP;                       // Dead pointy nejvyššího skóre
    private int hiLine;                         // Číslo mapy, ze které jsou dead pointy nejvyššího skóre
    private boolean usedHiScore = false;        // Vyjadřuje zdali program již používá dead pointy nejvyššího skóre
    /**
     * Set when the stored data ends with 'x'; then the high score equals its map number instead of
     * one less.
     */
    private boolean isDeadBorderInit = false;   // Příznak 'x' na konci uložených dat -- spolupráce s tridou Score
    private boolean isDeadBorder = false;       // Stav dead borderu -- spolupráce s tridou Score
    
    
    /**
     * The order matters: findHiScore strips the last record from data, so trimsData only ever
     * shortens the non-high-score records.
     */
    public ScoreManager() {
        loadData();         // Načtení dat z paměti
        findHiScore();      // Vyhledání nejvyššího skóre v datech
        trimsData();        // Omezení velikosti dat
    }
    
    public int score() {
        return score;   // Aktuální skóre
    }
    
    public void addScore() {
        score++;    // Připočte aktuální skóre
    }
    public int hiScore() {
        return hi_score;    // Vrátí nejvyšší skóre
    }
    public int hiLine() {
        return hiLine;  // Vrátí číslo mapy nejvyššího skóre
    }
    public boolean usedHiScore() {
        return usedHiScore; // Vrátí zdali již byly použity dead pointy nejvyššího skóre
    }
    public boolean isDeadBorderInit() {
        return isDeadBorderInit;
    }
    public boolean isDeadBorder() {
        return isDeadBorder;
    }
    public void isDeadBorder(boolean isDeadBorder) {
        // The flag is only taken over when this run beats the high score, or ties it while the
        // flag is already set, so a tie cannot clear it.
        if (score > hi_score || (isDeadBorderInit && score == hi_score)) {
            isDeadBorderInit = isDeadBorder;    // init se mění jen pokud je skóre větší než nejvyšší, nebo stejné a init je nastaven
        }
        this.isDeadBorder = isDeadBorder;
    }
    
    // Vrátí dead pointy pro danou mapu, nebo null
    public float[] nextDeadPoint(int numberOfLine) {
        float[] temp = null;
        
        if (hiDP != null) {
            if (hasLoadNextDP) {
                loadNextDeadPoint();    // Načte další dead pointy
                
                hasLoadNextDP = false;
            }

            // Vrací dead pointy z actDP jen když se numberOfLine rovná číslu mapy, pro kterou jsou načteny
            if (actLine == numberOfLine) {
                // Only after a match does the next call read a new record; a non-matching map
                // leaves the read record waiting.
                hasLoadNextDP = true;
                
                // Vrátí načtené dead pointy
                temp = actDP;
            }
        }
        
        return temp;
    }
    
    // Načte další dead pointy do actDP a číslo jejich mapy do actLine
    private void loadNextDeadPoint() {

        // Pokud pointer není na konci dat, načte další řádek, jinak se použijí dead pointy nejvyššího skóre
        if (pointer != data.length()) {
            // vyhledá řádek s dead pointy
            String temp = data.substring(pointer, data.indexOf(";", pointer));   
            // dead pointy za dvojtečkou v řádku
            String temp2 = temp.substring(temp.indexOf(":")+1);   
            String[] parse = temp2.split(",");

            // převede načtené dead pointy ze Stringů na floaty
            actDP = new float[parse.length];
            for (int i = 0; i < parse.length; i++) {
                actDP[i] = Float.parseFloat(parse[i]);
            }
            // vytáhne číslo mapy
            actLine = Integer.parseInt(temp.substring(0, temp.indexOf(":")));
            
            // posune pointer za středník na začátek dalšího řádku
            pointer = data.indexOf(";", pointer)+1;
        } else {    // načítá se nejvyšší skóre
            // This repeats on every later call, so the high score points stay available for hiLine
            // until a match.
            usedHiScore = true;
            actLine = hiLine;
            actDP = hiDP;
        }
    }
    
    // zapíše dead point do dat a do paměti
    public void writeDeadPoint(float player_x) {
        
        int player_y;
        
        if (isDeadBorder)
            player_y = score;
        else 
            player_y = score+1;
        
        joinHiScore();  // připojení nejvyššího skóre do dat
        
        // Maps at or above hiLine are searched from the end of data, because pointer may still be
        // behind them.
        if (player_y >= hiLine) // pokud je dosažená mapa alespoň mapou nejvyššího skóre, pointer se nastaví na konec dat
            pointer = data.length();
        
        // pokud není žádné nejvyšší skóre, data obsahují jen nový dead point
        if (hiDP == null)   
            data = player_y + ":" +player_x + ";";
        else {
            
            // The search walks backward over records from pointer; pointer ends on the ';' before
            // the found record, or inside the first one.
            if (pointer != 0) {     // hledá od pointeru zpět řádek, do kterého nebo za který se vloží nový dead point (data jsou seřazena podle čísla mapy)
                int x;

                --pointer;
                while (true) {
                    // číslo mapy
                    x = Integer.parseInt(data.substring(data.lastIndexOf(";", pointer-1)==-1?0:data.lastIndexOf(";", pointer-1)+1, data.lastIndexOf(":", pointer)));
                    // pokud je číslo mapy větší než player_y a existuje předchozí řádek, pokračuj na předchozí řádek
                    if (x > player_y && data.lastIndexOf(";", pointer-1)!=-1) {
                        pointer = data.lastIndexOf(";", pointer-1);
                    } else {
                        break;
                    }
                }

                // Only reachable when the first record still has a larger map, so the point
                // becomes the new first record.
                if (x > player_y) {     // nový řádek se vloží na začátek dat
                    data = player_y + ":" +player_x + ";" + data;
                } else if (x == player_y) {     // dead point se přidá do řádku se stejným číslem mapy
                    // Insert just before the ';' of the record with the same map, e.g. "3:0.5;"
                    // becomes "3:0.5,0.7;".
                    data = data.substring(0, pointer) + "," + player_x + data.substring(pointer);
                } else {    // za nalezený řádek se vloží nový řádek
                    // Pointer is on a ';', so the new record "map:x" reuses it as its terminator,
                    // and the ';' copied from data ends the new record.
                    data = data.substring(0, pointer+1) + player_y + ":" +player_x + data.substring(pointer);
                }
            } else {        // nový řádek se vloží na začátek dat
                data = player_y + ":" +player_x + ";" + data;
            }
        }

        // pokud je nastaven init, přidá se na konec dat příznak
        if (isDeadBorderInit)
            data += "x";

        writeData(); // zapíše data
        findHiScore(); // nalezne nejvyšší skóre v datech
    }

    // připojí dead pointy nejvyššího skóre na konec dat
    private void joinHiScore() {
        // Writes the last point separately so the list never ends with a comma, e.g. "7:0.1,0.4;".
        if (hiDP != null) {
            data += hiLine + ":";
            for (int i = 0; i < hiDP.length-1; i++) {
                data += hiDP[i] + ",";
            }
            data += hiDP[hiDP.length-1] + ";";
        }
    }
    
    // Nalezne nejvyšší skóre (poslední řádek dat) a odstraní jej z dat
    private void findHiScore() {
        // Pokud jsou data prázdná, nehledá se
        if (!data.equals("")) {
            // poslední řádek
            String temp = data.substring(data.lastIndexOf(";", data.lastIndexOf(":"))+1, data.lastIndexOf(";"));
            // dead pointy za dvojtečkou
            String temp2 = temp.substring(temp.indexOf(":")+1);

            String[] parse = temp2.split(",");

            hiDP = new float[parse.length];
            for (int i = 0; i < parse.length; i++) {
                hiDP[i] = Float.parseFloat(parse[i]);
            }
            // The map number is kept as hiLine; hi_score is decremented below unless the 'x' flag
            // is set, e.g. map 8 gives score 7.
            hi_score = hiLine = Integer.parseInt(temp.substring(0, temp.indexOf(":")));

            // Pokud data končí příznakem 'x', nastav init na true, jinak na false
            isDeadBorderInit = (data.charAt(data.length()-1)=='x')?true:false; 

            // pokud není init, nejvyšší skóre je o jedna menší než číslo mapy
            if (!isDeadBorderInit)
                hi_score--;
            
            // odstraní poslední řádek z dat
            data = data.substring(0, data.lastIndexOf(";", data.lastIndexOf(";")-1)+1);
        }
    }
    
    // Smaže dead pointy z paměti (kromě nejvyššího skóre)
    public void deleteDeadPoints() {
        data = "";  // zruš záznamy
        pointer = 0;    // vynuluj pointer
        
        joinHiScore();  // připoj nejvyšší skóre
        if (isDeadBorderInit)   // pokud je init, přidej příznak na konec
            data += "x";
        writeData();    // zapiš data
        // Only the high score is kept on disk; data is emptied in memory so nextDeadPoint goes
        // straight to hiDP.
        data = "";      // zruš data
        
        Element de = Element.getFirst("tempDeadPoint");
        if (de != null && de.tposX() == 0)
            de.remove();
        
        for (Line line : GameBoard.lines()) {
            // Keeps only points on the line whose absolute map number equals hi_score, counting
            // the 'x' flag as one extra.
            if (line.deadPoints() != null && (Line.numberOfLines()-Start.gameBoard().numberOfLines())+line.rank()+(isDeadBorderInit()?1:0) != hi_score) { 
                line.deadPoints().remove(); // smaž dead pointy mimo mapu nejvyššího skóre
            }
        }
    }
    
    // Omezí data na posledních Config.numberOfDeadPoints() dead pointů
        private void trimsData() {

        // Counts points by their decimal point, so each stored float must contain exactly one '.'.
        if (Config.numberOfDeadPoints() > 0 && !data.equals("")) {

          int pozition = data.lastIndexOf('.');    // Desetinná tečka posledního dead pointu

          // najde pozici nejstaršího ponechaného dead pointu
          for (int  i = 1;  i < Config.numberOfDeadPoints();  i++) {
              pozition = data.lastIndexOf('.', pozition-1);
              if (pozition == -1) {
                  // Fewer points stored than the limit: nothing is removed.
                  return;
              }
          }

          // The oldest kept point keeps its map number; everything before it, including earlier
          // points of the same map, is dropped.
          int num = Integer.parseInt(data.substring(data.lastIndexOf(';', pozition)+1, data.lastIndexOf(':', pozition)));     // Načti číslo mapy

          int x = data.lastIndexOf(':', pozition);
          int y = data.lastIndexOf(',', pozition);
          // začátek dead pointu je za bližší dvojtečkou nebo čárkou
          if (x > y)
              y = x;

          y++;

          // smaž starší data
          data = num + ":" + data.substring(y);

        }
    }
    
    // zapíše data do souboru
    private void writeData() {
        try {
            // Errors are ignored, so a failed write loses the update without notice.
            OutputStream outputStream = Engine.con().openFileOutput("dead_points.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(data);
            outputStreamWriter.close();

        } catch (Exception e) {

        }
    }
    
    // načte data ze souboru
    private void loadData() {
        try {
            InputStream inputStream = Engine.con().openFileInput("dead_points.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Only the first line is read; the whole format lives on one line.
            data = bufferedReader.readLine();
            // prázdný soubor znamená žádná data
            if (data == null)
                data = "";
            inputStream.close();
            
            // otestuj a pokud je potřeba rekóduj
            testRecode(data);
        } catch (Exception e) {
        }
    }
    
    // otestuj a pokud je potřeba rekóduj
    private void testRecode(String data) {
        // starý formát neobsahuje dvojtečku
        if (data.indexOf(':') == -1)
            recode5_6();
    }
    
    // rekóduj ze starého formátu (dvojice "x,číslo mapy;") na nový (formát "číslo mapy:dead pointy;")
    private void recode5_6() {
        String out = "";
        int num = 0;

        boolean isDeadBorderInit;

        // Empty data makes charAt throw; the exception is swallowed by loadData's catch.
        isDeadBorderInit = (data.charAt(data.length()-1)=='x')?true:false;
        if (isDeadBorderInit)
            data = data.substring(0, data.length()-1);

        int start = 0;
        int stop = -1;

        // Old records are assumed grouped by rising map number; a new map opens a new record, an
        // equal or lower one appends to the current record.
        while (stop < data.length()-1) {
            start = stop + 1;
            stop = data.indexOf(';', stop+1);

            String[] temp = data.substring(start, stop).split(",");

            float[] deadPoint = new float[temp.length];

            deadPoint[0] = Float.parseFloat(temp[0]);
            deadPoint[1] = Float.parseFloat(temp[1]);

            if (num < deadPoint[1]) {
                if (num != 0)
                    out += ";";

                num = (int)deadPoint[1];
                out += num + ":" + deadPoint[0];
            } else {
                out += "," + deadPoint[0];
            }
        }
        out += ";";

        if (isDeadBorderInit)
            out += "x";

        data = out;

        writeData();
    }
}
