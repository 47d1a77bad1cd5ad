import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Settings are static fields whose initial values stand whenever the initialization file lacks a
 * key. The instance methods load them from initFileTgc and write them back.
 */
public class tgc {
	static String currentTGCInputEncoding = "";
	static String currentTGCOutputEncoding = "";

	static String RegionID = "EN";		// EN, JP

	static String browserString = "";

	static String externalEditor = "";
	static String tgWebsite = "http://www.loadtool.example/";

	static Shell shell;
	static ManageConnectAddress manageConnectAddress;
	static String startupAddress = "0.0.0.0";
	static String startupPort = "11111";
	static Display display;
	static TgTalker tgTalker;

	static SashForm sash1;
	static SashForm sash2;
	static int[] sash1winSize;
	static int[] sash2winSize;

	static Rectangle tgcWindowRectangle;
	static Rectangle rectConfigureAgent;
	static Rectangle rectConfWizard;

	static String stateFontName;
	static String stateFontNameFor;
	static String nextStateFontNameFor;
	static int stateFontStyle;
	static int stateFontStyleFor;
	static int nextStateFontStyleFor;
	static int stateFontHeight;
	static int stateFontHeightFor;
	static int nextStateFontHeightFor;

	static Color colorConsoleForeground;
	static Color colorConsoleBackground;

	static int consoleMaxLines = 1000;
	static int graphTPSMaxValue = 200;
	static int graphSesMaxValue = 50;
	static int graphGridlineEvery = 5;
	static int graphTimeRange = 8;
	
	static int messageWindowMaxLines = 20;

	static boolean autostartLocalTGServer = true;
	static boolean automaticOpenTGWizard = true;
	static boolean tgcWindowMaximized = false;
	static boolean flagStartupTGuseDefaultSetting = true;
	
	static String operatingSystemName = "UNKNOWN";
	
	static String sysReturnStr;
	static String sysReturnStrInput;
	static String sysReturnStrOutput;

	static String initFileTgc;

	static String tmCurrentTheme = "system";

	static int sleepTimeForTgMessenger = 5;
	static int sleepTimeForMessageWriter = 5;

	static Toolkit toolkit;
	static TgcWriter tgcWriter;
	static LogTime logTime;


//------------------  Network section ------------------

    class networkMessenger implements Runnable {
    	boolean flag = true;
    	String tmpBuffer;
    	networkMessenger() {
    		tmpBuffer = "";
    	}
    	public void run() {
    	    // The return value of messageProcessor replaces the buffer, so any text it hands back
    	    // is kept and prefixed to the next received chunk.
    	    tmpBuffer += tgTalker.receiveMessage();
    	    tmpBuffer = messageProcessor(tmpBuffer);
   	    	// Each run reschedules itself one millisecond later on the display thread, so the time
   	    	// spent in receiveMessage and messageProcessor is spent on the UI thread.
   	    	display.timerExec((int) 1, this);
    	}
    }

// ----------------------- Load, Save initialization file section

  	private void P_loadTgcConfiguration() {
  		String buffer=null;
		int spos;
		
		tgcWriter.logPrintln(logTime.GetTime());
		tgcWriter.logPrintln("    Loading TGC initialization file \"" + initFileTgc + "\" ");

		try {
			BufferedReader in1 = new BufferedReader(new FileReader(initFileTgc));
			while ((buffer = in1.readLine()) != null) {
				boolean flagRecognized = false;
				boolean flagLineDisabled = false;

				// lines starting with '#' are comments
				int spos1 = buffer.indexOf( "#" );
				// Only a '#' in column 0 disables a line; a '#' later on is kept as part of the
				// value.
				if (spos1 == 0) {
					flagLineDisabled = true;
				}
				// The key ends at the first '=', so a value may itself contain '='. Lines with no
				// '=' are skipped without a log entry.
				spos =buffer.indexOf("=");
				if ( (flagLineDisabled != true) && (spos != -1)) {
					// Keys are trimmed and compared case-insensitively, so the column padding
					// written by makeInitText has no meaning. If a key repeats, the last line
					// wins.
					String argName =  buffer.substring(0,spos).trim();
					int valueStart = spos + 1;


					if (argName.equalsIgnoreCase("TGC_INPUT_ENCODING")) {
						currentTGCInputEncoding = buffer.substring(valueStart).trim();
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("TGC_OUTPUT_ENCODING")) {
						currentTGCOutputEncoding = buffer.substring(valueStart).trim();
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("TGC_INPUT_LINEFEED_STRING")) {
						String tmpStr = buffer.substring(valueStart).trim();
						sysReturnStrInput = toolkit.hexString2String (tmpStr);
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("TGC_OUTPUT_LINEFEED_STRING")) {
						String tmpStr = buffer.substring(valueStart).trim();
						sysReturnStrOutput = toolkit.hexString2String (tmpStr);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("STARTUP_TG_LISTENING_ADDRESS")) {
						startupAddress = buffer.substring(valueStart).trim();
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("STARTUP_TG_LISTENING_PORT")) {
						startupPort = buffer.substring(valueStart).trim();
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("STARTUP_TG_ENABLE_DEFAULT_SETTING")) {
						String buff1 = buffer.substring(valueStart).trim();
						// Any value other than TRUE, including ON, turns this off, unlike the
						// ON/TRUE/OFF/FALSE flags below.
						if ( buff1.equalsIgnoreCase("TRUE") ) flagStartupTGuseDefaultSetting=true; else flagStartupTGuseDefaultSetting=false;
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("MAX_LINES_MESSAGE_WINDOW")) {
						String buff1 = buffer.substring(valueStart).trim();
						messageWindowMaxLines = Integer.parseInt(buff1);
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("MAX_LINES_CONSOLE_WINDOW")) {
						String buff1 = buffer.substring(valueStart).trim();
						consoleMaxLines = Integer.parseInt(buff1);
						flagRecognized = true;
					}

					
					if (argName.equalsIgnoreCase("SYSTEM_FONT")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");

						// Tokens are name, height, style, in that order; "Arial,10,1" gives height
						// 10 and style 1.
						stateFontNameFor=tk1.nextToken();
						stateFontHeightFor=Integer.parseInt(tk1.nextToken());
						stateFontStyleFor=Integer.parseInt(tk1.nextToken());

						// The next* copies are what makeInitText saves for this key, so they must
						// follow every load.
						nextStateFontNameFor=stateFontNameFor;
						nextStateFontHeightFor=stateFontHeightFor;
						nextStateFontStyleFor=stateFontStyleFor;

						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("CONSOLE_FONT")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");

						stateFontName=tk1.nextToken();
						stateFontHeight=Integer.parseInt(tk1.nextToken());
						stateFontStyle=Integer.parseInt(tk1.nextToken());

						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("CONSOLE_TEXT_COLOR")) {
						int redColor, greenColor, blueColor;

						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						redColor=Integer.parseInt(tk1.nextToken());
						greenColor=Integer.parseInt(tk1.nextToken());
						blueColor=Integer.parseInt(tk1.nextToken());
						// RGB rejects components outside 0..255; that exception also stops the
						// rest of the file.
						RGB rgb1 = new RGB(redColor, greenColor, blueColor);
						colorConsoleForeground = new Color(display,rgb1);
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("CONSOLE_BACKGROUND_COLOR")) {
						int redColor, greenColor, blueColor;

						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						redColor=Integer.parseInt(tk1.nextToken());
						greenColor=Integer.parseInt(tk1.nextToken());
						blueColor=Integer.parseInt(tk1.nextToken());
						RGB rgb1 = new RGB(redColor, greenColor, blueColor);
						colorConsoleBackground = new Color(display,rgb1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("TG_CONNECT_ADDRESS")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						String buff2 = tk1.nextToken();
						String buff3 = tk1.nextToken();
						// Each TG_CONNECT_ADDRESS line is passed on separately, and makeInitText
						// writes one line per stored address.
						manageConnectAddress.set(buff2, buff3);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("SASH1_WINDOWSIZE")) {
					  String buff1 = buffer.substring(valueStart).trim();
					  StringTokenizer tk1 = new StringTokenizer(buff1,",");
					  // The values go into existing arrays, so sash1winSize must already hold at
					  // least two slots. Extra tokens are ignored, though makeInitText writes
					  // every weight the sash has.
					  sash1winSize[0] = Integer.parseInt( tk1.nextToken() );
					  sash1winSize[1] = Integer.parseInt( tk1.nextToken() );
					  flagRecognized = true;
				  	}

					if (argName.equalsIgnoreCase("SASH2_WINDOWSIZE")) {
					  String buff1 = buffer.substring(valueStart).trim();
					  StringTokenizer tk1 = new StringTokenizer(buff1,",");
					  sash2winSize[0] = Integer.parseInt( tk1.nextToken() );
					  sash2winSize[1] = Integer.parseInt( tk1.nextToken() );
					  flagRecognized = true;
					}
					
					if (argName.equalsIgnoreCase("TGC_WINDOW_RECTANGLE")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						int x1 = Integer.parseInt( tk1.nextToken() );
						int y1 = Integer.parseInt( tk1.nextToken() );
						int w1 = Integer.parseInt( tk1.nextToken() );
						int h1 = Integer.parseInt( tk1.nextToken() );
						tgcWindowRectangle = new Rectangle(x1, y1, w1, h1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("TGC_WINDOW_MAXIMIZED")) {
						String buff1 = buffer.substring(valueStart).trim();
						// A value other than ON, TRUE, OFF or FALSE leaves the current setting
						// unchanged. The saved value is taken from the shell, not from this field.
						if ((buff1.equalsIgnoreCase("ON")) || (buff1.equalsIgnoreCase("TRUE"))) tgcWindowMaximized=true;
						if ((buff1.equalsIgnoreCase("OFF")) || (buff1.equalsIgnoreCase("FALSE"))) tgcWindowMaximized=false;
						flagRecognized = true;
					}


					if (argName.equalsIgnoreCase("CONFAGENT_WINDOW_RECTANGLE")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						int x1 = Integer.parseInt( tk1.nextToken() );
						int y1 = Integer.parseInt( tk1.nextToken() );
						int w1 = Integer.parseInt( tk1.nextToken() );
						int h1 = Integer.parseInt( tk1.nextToken() );
						rectConfigureAgent = new Rectangle(x1, y1, w1, h1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("WIZARD_WINDOW_RECTANGLE")) {
						String buff1 = buffer.substring(valueStart).trim();
						StringTokenizer tk1 = new StringTokenizer(buff1,",");
						int x1 = Integer.parseInt( tk1.nextToken() );
						int y1 = Integer.parseInt( tk1.nextToken() );
						int w1 = Integer.parseInt( tk1.nextToken() );
						int h1 = Integer.parseInt( tk1.nextToken() );
						rectConfWizard = new Rectangle(x1, y1, w1, h1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("AUTOSTART_LOCAL_TG_SERVER")) {
						String buff1 = buffer.substring(valueStart).trim();
						if ((buff1.equalsIgnoreCase("ON")) || (buff1.equalsIgnoreCase("TRUE"))) autostartLocalTGServer=true;
						if ((buff1.equalsIgnoreCase("OFF")) || (buff1.equalsIgnoreCase("FALSE"))) autostartLocalTGServer=false;
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("AUTOMATIC_OPEN_TG_WIZARD")) {
						String buff1 = buffer.substring(valueStart).trim();
						if ((buff1.equalsIgnoreCase("ON")) || (buff1.equalsIgnoreCase("TRUE"))) automaticOpenTGWizard=true;
						if ((buff1.equalsIgnoreCase("OFF")) || (buff1.equalsIgnoreCase("FALSE"))) automaticOpenTGWizard=false;
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("VERBOSE_FORMAT")) {
						// accepted, but the value is ignored
						buffer.substring(valueStart).trim();
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("TGC_LANGUAGE")) {
						String buff1 = buffer.substring(valueStart).trim();
						// An unknown language code keeps the current RegionID.
						if (buff1.equalsIgnoreCase("EN")) RegionID = "EN";
						if (buff1.equalsIgnoreCase("JP")) RegionID = "JP";
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("BROWSER")) {
						String buff1 = buffer.substring(valueStart).trim();
						browserString = buff1;
						flagRecognized = true;
					}
					if (argName.equalsIgnoreCase("TG_WEBSITE_URL")) {
						String buff1 = buffer.substring(valueStart).trim();
						tgWebsite = buff1;
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("TEXT_EDITOR")) {
						String buff1 = buffer.substring(valueStart).trim();
						externalEditor = buff1;
						flagRecognized = true;
					}


					if (argName.equalsIgnoreCase("SLEEP_TIME_FOR_TGMESSENGER")) {
						String buff1 = buffer.substring(valueStart).trim();
						sleepTimeForTgMessenger = Integer.parseInt(buff1);
						flagRecognized = true;
					}
					
					if (argName.equalsIgnoreCase("SLEEP_TIME_FOR_MESSAGEWRITER")) {
						String buff1 = buffer.substring(valueStart).trim();
						sleepTimeForMessageWriter = Integer.parseInt(buff1);
						flagRecognized = true;
					}
					
					if (argName.equalsIgnoreCase("GRAPH_TPS_MAXIMUM_VALUE")) {
						String buff1 = buffer.substring(valueStart).trim();
						graphTPSMaxValue = Integer.parseInt(buff1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("GRAPH_SESSION_MAXIMUM_VALUE")) {
						String buff1 = buffer.substring(valueStart).trim();
						graphSesMaxValue = Integer.parseInt(buff1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("GRAPH_GRIDLINE_EVERY")) {
						String buff1 = buffer.substring(valueStart).trim();
						graphGridlineEvery = Integer.parseInt(buff1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("GRAPH_TIME_RANGE")) {
						String buff1 = buffer.substring(valueStart).trim();
						graphTimeRange = Integer.parseInt(buff1);
						flagRecognized = true;
					}

					if (argName.equalsIgnoreCase("CURRENT_THEME")) {
						// themes are only taken from the file on Windows
						if ( operatingSystemName.indexOf("indows") >= 0) {
							String buff1 = buffer.substring(valueStart).trim();
							tmCurrentTheme = buff1;
						} else {
							tmCurrentTheme = "system";
						}
						flagRecognized = true;
					}

					// An unknown key is only logged; loading goes on with the next line.
					if (flagRecognized != true) {
					    tgcWriter.logPrintln("ERROR : Unknown TGC initialization parameter \"" + argName + "\"");
					}
				}
			}
		    tgcWriter.logPrintln("    Initialization has completed.");
		}

		catch(Exception e) {
		  }
  		}


	private void P_saveTgcConfiguration() {
	    // makeInitText runs outside the try, so a null color, rectangle or sash throws from here
	    // and nothing is written.
	    String buffer = makeInitText();

		try {
			File aFile = new File( initFileTgc );
			// FileWriter overwrites the whole file and writes in the platform default charset, not
			// currentTGCOutputEncoding.
			FileWriter out = new FileWriter( aFile );
	    	out.write( buffer, 0, buffer.length() );
			out.close();
		}
		catch(Exception e){ System.out.println(e); }
	}


	private String makeInitText() {
		boolean flagTgcWindowMaximized;
		// This local shadows the static field, which is reached through tgc.tgcWindowRectangle.
		Rectangle tgcWindowRectangle;
		// a maximized window keeps the last known normal bounds
		if (flagTgcWindowMaximized = shell.getMaximized()) {
			tgcWindowRectangle = tgc.tgcWindowRectangle;
		}
		else {
			tgcWindowRectangle = shell.getBounds();
		}

		// The header starts with '#', so the loader skips it. sysReturnStr separates lines and
		// must be "\n", "\r" or "\r\n", the only breaks readLine splits on, or the saved file
		// reads back as fewer lines.
		String buffer = "######## TGC INITIALIZATION FILE generated by TG Controller." + sysReturnStr;

		buffer += "TGC_INPUT_ENCODING                = " + currentTGCInputEncoding + sysReturnStr;
		buffer += "TGC_OUTPUT_ENCODING               = " + currentTGCOutputEncoding + sysReturnStr;
		// Line-feed strings are stored as hex and decoded again by hexString2String on load.
		buffer += "TGC_INPUT_LINEFEED_STRING         = " + toolkit.string2HexString(sysReturnStrInput) + sysReturnStr;
		buffer += "TGC_OUTPUT_LINEFEED_STRING        = " + toolkit.string2HexString(sysReturnStrOutput) + sysReturnStr;

		buffer += "STARTUP_TG_LISTENING_ADDRESS      = " + startupAddress + sysReturnStr;
		buffer += "STARTUP_TG_LISTENING_PORT         = " + startupPort + sysReturnStr;

		if (flagStartupTGuseDefaultSetting) {
			buffer += "STARTUP_TG_ENABLE_DEFAULT_SETTING = TRUE" + sysReturnStr;
		}
		else {
			buffer += "STARTUP_TG_ENABLE_DEFAULT_SETTING = FALSE" + sysReturnStr;
		}

		buffer += "MAX_LINES_MESSAGE_WINDOW          = " + messageWindowMaxLines + sysReturnStr;
		buffer += "MAX_LINES_CONSOLE_WINDOW          = " + consoleMaxLines + sysReturnStr;

		
		// The SYSTEM_FONT line is built from the next* fields, not the current state* ones.
		buffer += "SYSTEM_FONT                       = " + (nextStateFontNameFor + "," +	nextStateFontHeightFor + "," + nextStateFontStyleFor) + sysReturnStr;
		buffer += "CONSOLE_FONT                      = " +	(stateFontName + "," + stateFontHeight + "," + stateFontStyle) + sysReturnStr;

		String strBuf2;
		strBuf2 = colorConsoleForeground.getRed() + "," + colorConsoleForeground.getGreen() + "," + colorConsoleForeground.getBlue();
		buffer += "CONSOLE_TEXT_COLOR                = " + strBuf2 + sysReturnStr;

		strBuf2 = colorConsoleBackground.getRed() + "," + colorConsoleBackground.getGreen() + "," + colorConsoleBackground.getBlue();
		buffer += "CONSOLE_BACKGROUND_COLOR          = " + strBuf2 + sysReturnStr;

		// The loop writes nothing when getCount() is 0, so the next load adds no addresses.
		int connectAddressCount = manageConnectAddress.getCount();
		for (int i=0; i<connectAddressCount; i++) {
			buffer += "TG_CONNECT_ADDRESS                = " + manageConnectAddress.getAddress(i) + "," + manageConnectAddress.getPort(i) + sysReturnStr;
		}


		buffer += "SASH1_WINDOWSIZE                  = ";
	    int[] weights;
	    weights = sash1.getWeights();
	    for ( int j=0; j<weights.length; j++ ) {
	    	buffer += Integer.toString(weights[j]);
	    	if (j < (weights.length-1)) buffer += ",";
	    }
	    buffer += sysReturnStr;


		buffer += "SASH2_WINDOWSIZE                  = ";
	    weights = sash2.getWeights();
	    for ( int j=0; j<weights.length; j++ ) {
	    	buffer += Integer.toString(weights[j]);
	    	if (j < (weights.length-1)) buffer += ",";
	    }
	    buffer += sysReturnStr;

		buffer += "TGC_WINDOW_RECTANGLE              = " + Integer.toString(tgcWindowRectangle.x) +
					"," + 	Integer.toString(tgcWindowRectangle.y) +
					"," + 	Integer.toString(tgcWindowRectangle.width) +
					"," + 	Integer.toString(tgcWindowRectangle.height) + sysReturnStr;

	    // This writes the shell's state at save time, which may differ from tgcWindowMaximized.
	    if (flagTgcWindowMaximized) {
	    	buffer += "TGC_WINDOW_MAXIMIZED              = TRUE" + sysReturnStr;
	    }
	    else {
	    	buffer += "TGC_WINDOW_MAXIMIZED              = FALSE" + sysReturnStr;
	    }

	    

		buffer += "CONFAGENT_WINDOW_RECTANGLE        = " + Integer.toString(rectConfigureAgent.x) +
					"," + 	Integer.toString(rectConfigureAgent.y) +
					"," + 	Integer.toString(rectConfigureAgent.width) +
					"," + 	Integer.toString(rectConfigureAgent.height) + sysReturnStr;

	    if (autostartLocalTGServer) {
	    	buffer += "AUTOSTART_LOCAL_TG_SERVER         = TRUE" + sysReturnStr;
	    }
	    else {
	    	buffer += "AUTOSTART_LOCAL_TG_SERVER         = FALSE" + sysReturnStr;
	    }

	    if (automaticOpenTGWizard) {
	    	buffer += "AUTOMATIC_OPEN_TG_WIZARD          = TRUE" + sysReturnStr;
	    }
	    else {
	    	buffer += "AUTOMATIC_OPEN_TG_WIZARD          = FALSE" + sysReturnStr;
	    }


		buffer += "WIZARD_WINDOW_RECTANGLE           = " + Integer.toString(rectConfWizard.x) +
					"," + 	Integer.toString(rectConfWizard.y) +
					"," + 	Integer.toString(rectConfWizard.width) +
					"," + 	Integer.toString(rectConfWizard.height) + sysReturnStr;


	    buffer += "TGC_LANGUAGE                      = " + RegionID + sysReturnStr;

	    buffer += "BROWSER                           = " + browserString + sysReturnStr;
	    buffer += "TG_WEBSITE_URL                    = " + tgWebsite + sysReturnStr;

	    buffer += "TEXT_EDITOR                       = " + externalEditor + sysReturnStr;

		buffer += "SLEEP_TIME_FOR_TGMESSENGER        = " + Integer.toString(sleepTimeForTgMessenger) + sysReturnStr;
		buffer += "SLEEP_TIME_FOR_MESSAGEWRITER      = " + Integer.toString(sleepTimeForMessageWriter) + sysReturnStr;

		buffer += "GRAPH_TPS_MAXIMUM_VALUE           = " + Integer.toString(graphTPSMaxValue) + sysReturnStr;
		buffer += "GRAPH_SESSION_MAXIMUM_VALUE       = " + Integer.toString(graphSesMaxValue) + sysReturnStr;
		buffer += "GRAPH_GRIDLINE_EVERY              = " + Integer.toString(graphGridlineEvery) + sysReturnStr;
		buffer += "GRAPH_TIME_RANGE                  = " + Integer.toString(graphTimeRange) + sysReturnStr;

		buffer += "CURRENT_THEME                     = " + tmCurrentTheme + sysReturnStr;
		
		return buffer;
	}
}
