/*
 * Keeps two game settings as small integer codes and persists them to config.txt as one line
 * "style;index". Each change method flips or cycles its code and rewrites the file at once.
 * loadConfig reads the line back, and read, write and parse failures are swallowed.
 */
package ttj.taptojump;

import android.content.Context;

import e.doengine.Engine;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class Config {
	
	private static int styleOfJump = 0;
	private static int numberOfDeadPoints = 1;
	
	//////////////////////////////// VARIABLES \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public static boolean styleOfJump() {
		return styleOfJump!=0;
	}
	
	public static void changeStyleOfJump() {
		if (styleOfJump == 0)
			styleOfJump = 1;
		else styleOfJump = 0;
		
		writeData();
	}
	
	/**
	 * The stored code is an index, not the count: 0 gives 10, 1 gives 50, 2 gives 100 and 3 gives
	 * -1. The change method cycles 0 through 3 and back to 0.
	 */
	public static int numberOfDeadPoints() {
		if (numberOfDeadPoints == 0)
			return 10;
		else if (numberOfDeadPoints == 1)
			return 50;
		else if (numberOfDeadPoints == 2)
			return 100;
		else return -1;
	}
	
	public static void changeNumberOfDeadPoints() {
		if (numberOfDeadPoints == 3)
			numberOfDeadPoints = 0;
		else numberOfDeadPoints ++;
		
		writeData();
	}
	
	//////////////////////////////// DATA \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	public static void loadConfig() {
		try {
			InputStream file = Engine.con().openFileInput("config.txt");
			InputStreamReader fileReader = new InputStreamReader(file);
			BufferedReader fileBuffer = new BufferedReader(fileReader);
			
			parseData(fileBuffer.readLine());
			
			file.close();
		} catch (Exception e) {}
	}
	
	private static void writeData() {
		try {
			// MODE_PRIVATE replaces the file rather than appending to it.
			OutputStream file = Engine.con().openFileOutput("config.txt", Context.MODE_PRIVATE);
			OutputStreamWriter fileWriter = new OutputStreamWriter(file);
			
			// With the jump style on and code 2, this writes "1;2".
			String data = ""+styleOfJump+";"+numberOfDeadPoints;
			
			fileWriter.write(data);
			
			fileWriter.close();
		} catch (Exception e) {}
	}
	
	private static void parseData(String data) {
		String[] parseData = data.split(";");
		
		// Fields are set in order, so a line with only one value updates styleOfJump before the
		// missing second field throws.
		styleOfJump = Integer.parseInt(parseData[0]);
		numberOfDeadPoints = Integer.parseInt(parseData[1]);
	}
	
}
