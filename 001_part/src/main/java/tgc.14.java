import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/* -- Configuration Constants. ------------------------------------------ */
public class tgc {
  static String defaultTGCEncoding = "";  // initialized in TgcStartup().
  static String RegionID = "EN";          // initialized in TgcStartup().
  static String tgcVersion  = "0.92";
  static String browserString = "";       // initialized in TgcStartup().
  static String browserString_win = "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE";
                            // browserString for Windows platforms.
  static String browserString_lin = "firefox";
                            // browserString for Unix and Linux platforms.
                            /*
                             * NOTE:
                             *   This TGC suppose that a program to be accessed the URL through
                             *   the browser is in the PATH.
                             */
  static String externalEditor = "";      // initialized in TgcStartup().
  static String externalEditor_win = "notepad.exe";
                            // External editor string for Windows platforms.
  static String externalEditor_lin = "emacs";
                            // External editor string for Unix and Linux platforms.
  static Shell shell;
  /**
   * Used as-is when tgc.init does not exist; otherwise replaced by the first stored entry.
   */
  static String connectAddress = "127.0.0.1";
  static int connectPort = 11111;

  static ManageConnectAddress manageConnectAddress;

  static Display display;


  /**
   * Original holds the shell's default font, plain stateFont* is the console font, and the *For
   * and nextState*For pairs start from the original.
   */
  static FontData systemDefaultFontData[];
  static String stateFontNameOriginal;
  static String stateFontName;
  static String stateFontNameFor;
  static String nextStateFontNameFor;
  static int stateFontStyleOriginal;
  static int stateFontStyle;
  static int stateFontStyleFor;
  static int nextStateFontStyleFor;
  static int stateFontHeightOriginal;
  static int stateFontHeight;
  static int stateFontHeightFor;
  static int nextStateFontHeightFor;
  static Color colorConsoleForeground;
  static Color colorConsoleBackground;

  static Image iconVariable;
  static Image iconVariableOnline;
  static Image iconVariableRoot;
  static Image iconTransaction;
  static Image iconTransactionOnline;
  static Image iconTransactionRoot;
  static Image iconTransactionPre;
  static Image iconJob;
  static Image iconJobOnline;
  static Image iconJobRoot;
  static Image iconRServer;
  static Image iconRServerOnline;
  static Image iconRServerRoot;

  static Image imgEventInfo;
  static Image imgEventWarn;
  static Image imgEventErr;
  static Image icTabInactive;
  static Image icTabActive;
  static Image icTabTPSMonitor;
  static Image icTabAgentAct;
  static Image icTabConf;
  static Image imgTG;
  static Image imgTGSyncEnabled;
  static Image imgTGSyncDisabled;
  static Image imgTGSyncRedEnabled;
  static Image imgTGSyncRedDisabled;
  static Image imgTgMonitor;
  static Image imgTgMonitorEnabled;
  static Image imgTgMonitorDisabled;

  static Image TIImageShowThroughput_E;
  static Image TIImageShowThroughput_D;
  static Image TIImageNew_E;
  static Image TIImageNew_D;
  static Image TIImageOpen_D;
  static Image TIImageOpen_E;
  static Image TIImageSave;
  static Image TIImageSaveAs;
  static Image TIImageConfigureTG_E;
  static Image TIImageConfigureTG_D;
  static Image TIImageMasterServer_E;
  static Image TIImageMasterServer_D;
  static Image TIImageConfigureAgents_E;
  static Image TIImageConfigureAgents_D;
  static Image TIImageStatusAgents_E;
  static Image TIImageStatusAgents_D;
  static Image TIImageCheckConfig_E;
  static Image TIImageCheckConfig_D;
  static Image TIImageConnect_E;
  static Image TIImageConnect_D;
  static Image TIImageStart_E;
  static Image TIImageStart_D;
  static Image TIImageStop_E;
  static Image TIImageStop_D;
  static Image TIImageDisconnect_E;
  static Image TIImageDisconnect_D;
  static Image TIImageSpecifyAgents_E;
  static Image TIImageSpecifyAgents_D;
  static Image TIImageVerbose_E;
  static Image TIImageVerbose_D;
  static Image TIImageSpecifyJob_E;
  static Image TIImageSpecifyJob_D;
  static Image TIImageAutoexec_E;
  static Image TIImageAutoexec_D;
  static Image TIImageSpoolMessages_E;
  static Image TIImageSpoolMessages_D;
  static Image TIImageSQLMode_E;
  static Image TIImageSQLMode_D;
  static Image TIImageEqualizer;

  static Image tm_background_main_image;
  static Image tm_background_main_image_for_toolbar;
  static Color tm_background_separator_color;
  static Color tm_tab_selection_text_color;
  static Color tm_tab_selection_color1;
  static Color tm_tab_selection_color2;
  static Color tm_tab_background_color;
  static boolean tm_tab_style_simple;

  /* -- Variable Declarations. ---------------------------------------------- */

  static String operatingSystemName = "UNKNOWN";
  /**
   * Empty until TgcStartup picks tg.bat on Windows or tg.sh elsewhere.
   */
  static String tgExecutionFile = "";
  static String sysReturnStr;
  static String descripter;

  static String confDir;
  static String initFileTgc;
  static String execDir;
  static String imgDir;
  static String themeDir;
  static String lockFile;
  static String logFileTgc;
  /**
   * "system" means no theme directory is read and only system colors are used.
   */
  static String tmCurrentTheme = "system";

  static Toolkit toolkit;

  static TgcWriter tgcWriter;

  static LogTime logTime;

  /**
   * Expects tgcWriter, logTime, toolkit, display, shell and sysReturnStr to be set before the
   * call, since this method reads them but never assigns them. Fonts and region are settled before
   * any image is loaded.
   */
  public void TgcStartup() throws IOException {

    operatingSystemName = System.getProperty("os.name");
    defaultTGCEncoding = System.getProperty("file.encoding");
    // The file need not exist; the path is resolved against the working directory. For
    // "/opt/tg/tgc.class", execDir is "/opt/tg/" and descripter is "/". All later paths hang off
    // this directory.
    String execDir_temp = (new File("tgc.class")).getAbsolutePath();
    int slashIdx = execDir_temp.indexOf("tgc.class");
    execDir = execDir_temp.substring(0, slashIdx);
    // The character just before the file name is the platform path separator, and it is reused
    // when building every subdirectory path.
    descripter = execDir.substring(slashIdx - 1, slashIdx);
    confDir = execDir + "conf" + descripter;
    initFileTgc = execDir + "tgc.init";
    logFileTgc = execDir + "tgc.log";
    imgDir = execDir + "imgs" + descripter;
    themeDir = execDir + "themes" + descripter;
    lockFile = execDir + "tg.lock";

    tgcWriter.registSysReturnStr(sysReturnStr);
    tgcWriter.registLogfile(logFileTgc);

    tgcWriter.logPrintln("");
    tgcWriter.logPrintln("--");
    tgcWriter.logPrintln(logTime.GetTime());
    tgcWriter.logPrintln("    TGC - TG Controller - " + tgcVersion  + " has initiated.");

    // A "JST" time zone token selects the Japanese region.
    String currentTime = logTime.GetTime();
    StringTokenizer stl = new StringTokenizer(currentTime, " ");
    int tokenCount = stl.countTokens();
    String token;
    // The count is taken once before the loop because countTokens shrinks as nextToken consumes
    // tokens. RegionID only ever moves to JP; with no JST token it stays at its initial value.
    for (int idx = 1; idx <= tokenCount; idx++) {
      token = stl.nextToken(); 
      if (token.equalsIgnoreCase("JST")) {
        RegionID = "JP";
      }
    }
    tgcWriter.logPrintln("    ==================================================");
    tgcWriter.logPrintln("    OS name                        : \"" + operatingSystemName + "\"");
    tgcWriter.logPrintln("    Default system encoding        : \"" + defaultTGCEncoding + "\"");
    tgcWriter.logPrintln("    Default system linefeed string : \"" + toolkit.string2HexString(sysReturnStr) + "\"");
    tgcWriter.logPrintln("    ==================================================");

    try {
      colorConsoleForeground = tgc.display.getSystemColor(SWT.COLOR_WHITE);
      colorConsoleBackground = genColor(34, 37, 53); // Dark Blue
    } catch (Exception e) {
      // Both colors are replaced together, so a failure never leaves white text on the white
      // fallback background.
      colorConsoleForeground = tgc.display.getSystemColor(SWT.COLOR_BLACK);
      colorConsoleBackground = tgc.display.getSystemColor(SWT.COLOR_WHITE);
      tgcWriter.logPrintln(logTime.GetTime());
      tgcWriter.logPrintln("    WARNING : Following exception occured in preparing console colors..");
      tgcWriter.logPrintln(e.toString());
    }

    systemDefaultFontData = shell.getFont().getFontData();
  
    // Only the first FontData entry is used; the shell font is expected to report at least one.
    stateFontNameOriginal = tgc.systemDefaultFontData[0].getName();
    stateFontHeightOriginal = tgc.systemDefaultFontData[0].getHeight();
    stateFontStyleOriginal = tgc.systemDefaultFontData[0].getStyle();
    // The *For and nextState*For values start as the system font. Only the non-Windows branch
    // below changes stateFont*For, and nextState*For always keeps the system font here.
    stateFontNameFor = stateFontNameOriginal;
    stateFontHeightFor = stateFontHeightOriginal;
    stateFontStyleFor = stateFontStyleOriginal;
    nextStateFontNameFor = stateFontNameOriginal;
    nextStateFontHeightFor = stateFontHeightOriginal;
    nextStateFontStyleFor = stateFontStyleOriginal;

    stateFontName = stateFontNameOriginal;
    stateFontHeight = stateFontHeightOriginal;
    stateFontStyle = stateFontStyleOriginal;

    try {
      // The match is case-sensitive on "indows", so any OS name without it, macOS included, takes
      // the Unix settings.
      if (operatingSystemName.indexOf("indows") >= 0) {
        if (RegionID.equalsIgnoreCase("JP")) {
          stateFontName = "\uff2d\uff33 \u30b4\u30b7\u30c3\u30af"; // = "MS ゴシック";
          stateFontHeight = 8;
          stateFontStyle = 0; // SWT.NORMAL;
        } else {
          stateFontName = "Courier New";
          stateFontHeight = 8;
          stateFontStyle = 0; // SWT.NORMAL;
        }

        tgExecutionFile = "tg.bat";
        browserString = browserString_win;
        externalEditor = externalEditor_win;
      } else {
        stateFontNameFor = "Sans";
        stateFontHeightFor = 8;
        stateFontStyleFor = 0; // SWT.NORMAL;
        stateFontName = "Courier 10 Pitch";
        stateFontHeight = 8;
        stateFontStyle = 0; // SWT.NORMAL;

        tgExecutionFile = "tg.sh";
        browserString = browserString_lin;
        externalEditor = externalEditor_lin;
      }
    } catch (Exception e) {
      tgcWriter.logPrintln(logTime.GetTime());
      tgcWriter.logPrintln("    WARNING : Following exception occured in preparing font data..");
      tgcWriter.logPrintln(e.toString());
    }

    FontData consoleStateFontData = new FontData(stateFontName, stateFontHeight, stateFontStyle);
    // Each Image holds a native resource tied to display and must be disposed when the display
    // ends. A missing file throws SWTException and stops the rest of startup, including
    // configuration loading.
    imgTG = new Image(display, imgDir + "tg.gif");
    iconVariable = new Image(display, imgDir + "icon_variable.gif");
    iconVariableOnline = new Image(display, imgDir + "icon_variable_online.gif");
    iconVariableRoot = new Image(display, imgDir + "icon_variable_root.gif");
    iconTransaction = new Image(display, imgDir + "icon_transaction.gif");
    iconTransactionOnline = new Image(display, imgDir + "icon_transaction_online.gif");
    iconTransactionPre = new Image(display, imgDir + "icon_transaction_pre.gif");
    iconTransactionRoot = new Image(display, imgDir + "icon_transaction_root.gif");
    iconJob = new Image(display, imgDir + "icon_job.gif");
    iconJobOnline = new Image(display, imgDir + "icon_job_online.gif");
    iconJobRoot = new Image(display, imgDir + "icon_job_root.gif");
    iconRServer = new Image(display, imgDir + "icon_rserver.gif");
    iconRServerOnline = new Image(display, imgDir + "icon_rserver_online.gif");
    iconRServerRoot = new Image(display, imgDir + "icon_rserver_root.gif");
    icTabActive = new Image(display, imgDir + "tgc_ic_tab_active.gif");
    icTabInactive = new Image(display, imgDir + "tgc_ic_tab_inactive.gif");
    icTabTPSMonitor = new Image(display, imgDir + "tgc_ic_tpsmon.gif");
    icTabAgentAct = new Image(display, imgDir + "tgc_ic_agentact.gif");
    icTabConf = new Image(display, imgDir + "tgc_ic_tab_conf.gif");
    imgEventInfo = new Image(display, imgDir + "tgc_evnt_info.gif");
    imgEventWarn = new Image(display, imgDir + "tgc_evnt_warn.gif");
    imgEventErr = new Image(display, imgDir + "tgc_evnt_err.gif");
    imgTGSyncEnabled = new Image(display, imgDir + "tg_sync.gif");
    imgTGSyncDisabled = new Image(display, imgDir + "tg_sync_disabled.gif");
    imgTGSyncRedEnabled = new Image(display, imgDir + "tg_sync_red_enabled.gif");
    imgTGSyncRedDisabled = new Image(display, imgDir + "tg_sync_red_disabled.gif");
    imgTgMonitor = new Image(display, imgDir + "tg_monitor.gif");
    imgTgMonitorEnabled = new Image(display, imgDir + "tg_monitor_enabled.gif");
    imgTgMonitorDisabled = new Image(display, imgDir + "tg_monitor_disabled.gif");

    TIImageShowThroughput_E = new Image(display, imgDir + "icon_throughput.gif");
    TIImageShowThroughput_D = new Image(display, imgDir + "icon_throughput_disabled.gif");
    TIImageNew_E = new Image(display, imgDir + "tg_newfile.gif");
    TIImageNew_D = new Image(display, imgDir + "tg_newfile_disabled.gif");
    TIImageOpen_E = new Image(display, imgDir + "tg_loadfile.gif");
    TIImageOpen_D = new Image(display, imgDir + "tg_loadfile_disabled.gif");

    TIImageSave = new Image(display, imgDir + "tg_savefile.gif");
    TIImageSaveAs = new Image(display, imgDir + "tg_savefile_as.gif");
    TIImageConfigureTG_E = new Image(display, imgDir + "tg_configuretg.gif");
    TIImageConfigureTG_D = new Image(display, imgDir + "tg_configuretg_disabled.gif");
    TIImageMasterServer_E = new Image(display, imgDir + "tg_masterserver.gif");
    TIImageMasterServer_D = new Image(display, imgDir + "tg_masterserver_disabled.gif");

    TIImageConfigureAgents_E = new Image(display, imgDir + "tg_configureagents.gif");
    TIImageConfigureAgents_D = new Image(display, imgDir + "tg_configureagents_disabled.gif");
    TIImageCheckConfig_E = new Image(display, imgDir + "tg_checkconfig.gif");
    TIImageCheckConfig_D = new Image(display, imgDir + "tg_checkconfig_disabled.gif");
    TIImageStatusAgents_E = new Image(display, imgDir + "tg_statusagents.gif");
    TIImageStatusAgents_D = new Image(display, imgDir + "tg_statusagents_disabled.gif");

    TIImageConnect_E = new Image(display, imgDir + "tg_connect.gif");
    TIImageConnect_D = new Image(display, imgDir + "tg_connect_disabled.gif");
    TIImageStart_E = new Image(display, imgDir + "tg_start.gif");
    TIImageStart_D = new Image(display, imgDir + "tg_start_disabled.gif");
    TIImageStop_E = new Image(display, imgDir + "tg_stop.gif");
    TIImageStop_D = new Image(display, imgDir + "tg_stop_disabled.gif");
    TIImageDisconnect_E = new Image(display, imgDir + "tg_disconnect.gif");
    TIImageDisconnect_D = new Image(display, imgDir + "tg_disconnect_disabled.gif");

    TIImageSpecifyAgents_E = new Image(display, imgDir + "tg_specifyagents.gif");
    TIImageSpecifyAgents_D = new Image(display, imgDir + "tg_specifyagents_disabled.gif");
    TIImageVerbose_E = new Image(display, imgDir + "tg_verbose.gif");
    TIImageVerbose_D = new Image(display, imgDir + "tg_verbose_disabled.gif");
    TIImageSpecifyJob_E = new Image(display, imgDir + "tg_specifyjob.gif");
    TIImageSpecifyJob_D = new Image(display, imgDir + "tg_specifyjob_disabled.gif");
    TIImageAutoexec_E = new Image(display, imgDir + "tg_autoexec.gif");
    TIImageAutoexec_D = new Image(display, imgDir + "tg_autoexec_disabled.gif");
    TIImageSpoolMessages_E = new Image(display, imgDir + "tg_spoolmessages.gif");
    TIImageSpoolMessages_D = new Image(display, imgDir + "tg_spoolmessages_disabled.gif");
    TIImageEqualizer = new Image(display, imgDir + "tg_eq.gif");
    TIImageSQLMode_E = new Image(display, imgDir + "tg_sqlmode.gif");
    TIImageSQLMode_D = new Image(display, imgDir + "tg_sqlmode_disabled.gif");

    File confFileTgc = new File(initFileTgc);
    if (confFileTgc.exists()) {
      P_loadTgcConfiguration();

      // Only the first stored address and port are used. A port that is not a decimal integer
      // throws NumberFormatException.
      connectAddress = manageConnectAddress.getAddress(0);
      connectPort = Integer.parseInt(manageConnectAddress.getPort(0));

    } else {
      tgcWriter.logPrintln("    TGC configuration file does not exist. Create New \"" + initFileTgc + "\".");
      // An empty file is created, and connectAddress and connectPort keep their built-in defaults
      // for this run.
      confFileTgc.createNewFile();
    }
  }

  /**
   * Every theme field is first reset to a system color, so a theme that omits a property, or the
   * "system" theme, falls back to these values.
   */
  public void theme() throws IOException {
    tgcWriter.logPrintln(logTime.GetTime());
    tgcWriter.logPrintln("    Preparing theme : " + tmCurrentTheme);

    tm_background_main_image = null;
    tm_background_main_image_for_toolbar = null;
    tm_background_separator_color = tgc.display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    tm_tab_selection_text_color = tgc.display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND);
    tm_tab_selection_color1 = tgc.display.getSystemColor(SWT.COLOR_GRAY);
    tm_tab_selection_color2 = tgc.display.getSystemColor(SWT.COLOR_WHITE);
    tm_tab_background_color = tgc.display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    tm_tab_style_simple = false;

    // The theme name is compared case-insensitively, and it is also the name of the subdirectory
    // under themeDir.
    if (!tmCurrentTheme.equalsIgnoreCase("system")) {
      String tmDirScan = themeDir + tmCurrentTheme + descripter;

      tm_background_main_image = new Image(display, tmDirScan + "tm_background_main_image.jpg");
      ImageData imageData_main_for_toolbar = new ImageData(tmDirScan + "tm_background_main_image.jpg");
      // Rows are then overwritten with unscaled pixels shifted by 4: for x 0..1261 and y 0..31 the
      // toolbar pixel takes the original pixel at (x+4, y+4), so (0,0) reads (4,4) and x=1261
      // reads x=1265. The last 18 columns keep the scaled content. The source image must be at
      // least 1266 by 36 pixels or getPixel throws. Raw pixel values can be copied because
      // scaledTo keeps the depth and palette.
      ImageData imageData_main_for_toolbar_resized = imageData_main_for_toolbar.scaledTo(1280, 32); // holizontal 1280px, vertical 32px.
      for (int ix = 0; ix  < 1280 - 18; ix++) {
        for (int iy = 0; iy < 32; iy++) {
          imageData_main_for_toolbar_resized.setPixel(ix, iy, imageData_main_for_toolbar.getPixel(ix + 4, iy + 4));
        }
      }
      tm_background_main_image_for_toolbar = new Image(display, imageData_main_for_toolbar_resized);

      BufferedReader readbuffer = new BufferedReader(new FileReader(themeDir + tmCurrentTheme + descripter + "properties"));
      String SelectedLineString;

      // Reads name = "value" lines; '#' lines are skipped, a malformed line ends the scan.
      while ((SelectedLineString = readbuffer.readLine()) != null) {
        String propName = "";
        String propValue = "";
        int eqIndex = 0;
        SelectedLineString = SelectedLineString.trim();
        boolean nameIsComment = (SelectedLineString.indexOf("#") == 0);
        if (!nameIsComment) {
          int stIndex = 0;
          int edIndex = 0;
          eqIndex = SelectedLineString.indexOf("=");
          if (eqIndex >= 0) {
            propName = SelectedLineString.substring(stIndex, eqIndex).trim();
            stIndex = SelectedLineString.indexOf("\"");
            if (stIndex >= 0) {
              edIndex = (SelectedLineString.substring(stIndex + 1)).indexOf("\"");
              if (edIndex >= 0) {
                // The value is the text between the first two double quotes on the line, so name =
                // "a b" gives the value a b, without the quotes.
                propValue = SelectedLineString.substring(stIndex + 1, stIndex + edIndex + 1);

                // An empty name or an empty value ("") is skipped and the scan goes on. Unknown
                // names are ignored, and if a name repeats, the last line wins.
                if ((propName.length() > 0) && (propValue.length() > 0)) {

                    if (propName.equalsIgnoreCase("tm_background_separator_color")) {
                      tm_background_separator_color = genColorFromStrings(propValue);
                      tgcWriter.logPrintln("    tm_background_separator_color : " + tm_background_separator_color);
                    }
                    if (propName.equalsIgnoreCase("tm_tab_selection_text_color")) {
                      tm_tab_selection_text_color = genColorFromStrings(propValue);
                      tgcWriter.logPrintln("    tm_tab_selection_text_color : " + tm_tab_selection_text_color);
                    }
                    if (propName.equalsIgnoreCase("tm_tab_selection_color1")) {
                      tm_tab_selection_color1 = genColorFromStrings(propValue);
                      tgcWriter.logPrintln("    tm_tab_selection_color1 : " + tm_tab_selection_color1);
                    }
                    if (propName.equalsIgnoreCase("tm_tab_selection_color2")) {
                      tm_tab_selection_color2 = genColorFromStrings(propValue);
                      tgcWriter.logPrintln("    tm_tab_selection_color2 : " + tm_tab_selection_color2);
                    }
                    if (propName.equalsIgnoreCase("tm_tab_background_color")) {
                      tm_tab_background_color = genColorFromStrings(propValue);
                      tgcWriter.logPrintln("    tm_tab_background_color : " + tm_tab_background_color);
                    }
                    // Only "true", in any letter case, turns this on; any other value leaves it
                    // false from the reset above.
                    if (propName.equalsIgnoreCase("tm_tab_style_simple")) {
                      if (propValue.equalsIgnoreCase("true")) {
                        tm_tab_style_simple = true;
                      }
                      tgcWriter.logPrintln("    tm_tab_style_simple : " + propValue);
                    }
                }
              } else {
                break;
              }
            } else {
              break;
            }
          } else {
            break;
          }
        }
      } // while
    } // if (!tmCurrentTheme.equalsIgnoreCase("system")) { ...
  }
}
