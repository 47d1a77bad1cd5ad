import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class tgc {
	static boolean         debugCommandMessenger = false;

	static String          currentTGCInputEncoding  = "";   // input character encoding for tgc
	static String          currentTGCOutputEncoding = "";   // output character encoding for tgc
	static String          tgTitle           = "TG Controller";
	static String			 currentConfigFile		= "new.tgp";
	static int 				debugFlag 		= 0;
	static Shell	        shell;
	// Properties for TPS monitoring	
	static boolean		    monitoringUnlimitedly;	  // enable TPS monitoring unlimitedly.
	static Display	        display;
	static StyledText       mntrConsole;		  // TGC Console
	static StyledText	    mntrTPS;		      // TPS Monitor
	static StyledText	    mntrAgent;   		  // Agent Activity
 	static Composite		compTPS;		  // Composite for Equalizer to embed
 	static Equalizer        equalizer;		  // Equalizer graph
	static TgTalker         tgTalker;
	static String            tgMessage     = "";
	
	//Message header formatting
	static String  NetSvHead         = ":TGSrvMsgBgn";
	static String  NetSvID           = ":N";         // default ID should be tentatively ":N" for TGC.
	static String  MsgDestCon        = ":CONS";
	static String  MsgTypeVbs        = ":VERB";
	static int     EndptHeaderNet    = 0;
	static int     EndptTGServerID   = 0;
	static int     EndptDest         = 0;
	static int     EndptHeaderTyp    = 0;
	static int     EndptMsgSize      = 0;
	static int     LengthMsgSize     = 8;
	
	static TgMessenger tgMessenger;
	static Thread    thread; 
	
	static CommandMessenger commandMessenger;
	static Thread    thread2;
	
    static SashForm		sash1, sash2;		  // SashForms that manage status and log
    static int[] 		sash1winSize;
    static int[] 		sash2winSize;
    static Rectangle    tgcWindowRectangle;
    
	static String 		stateFontName; // Console font name
	static String 		stateFontNameFor; // GUI font name
	static int 			stateFontStyle; // Console font style
	static int 			stateFontStyleFor; // GUI font style
	static int 			stateFontHeight; // Console font height
	static int 			stateFontHeightFor; // GUI font height

	static boolean		stateSpooling	  = false;
	static boolean		stateAutoexec 	  = true;
	static boolean		stateVerboseAgent = false;
	static boolean		stateMasterServer = true;

	// Individual color elements
	static Color 		colorTGCbackground;
	static Color 		colorTGCforeground;
 
	// Graph properties
	static int			graphTPSMaxValue  = 200;  // Maximum value of the pseudo t.p.s.
	static int			graphSesMaxValue  = 50;   // Maximum value of the number of sessions
	static int			graphGridlineEvery=	5;    // Gridline every n
	static int			graphTimeRange	  = 8;    // Show t.p.s. in n secs. Should not exceed points
	
	static Table	    messageWindow;
	static String[]	    messageBuffer;
	static int		    messageWindowMaxLines = 20;
	static int 		    messageID           = 0;
	static TableItem    MWtbItem;
	
	static Table   	    leftWindow;
	static CTabItem	    tiTGConsole;
	static CTabFolder	centerFolder;
	static CTabFolder	tabFolder4;
	static CTabFolder	tabFolder0;
	static ToolBar		centerFolderToolbar;
	
	static int selectedTabIndexAgent = 0;
	static int selectedTabIndexTG    = 0;
	
	// MenuItem
	static MenuItem		mbConfigureTG;
	static MenuItem		mbConfigureJobs;
	
	static MenuItem		mbConfigureTGC;
	static MenuItem		mbSpecifyAgents, mbVerboseAgent, mbVerboseFormat;
	static MenuItem		mbAutoExecution,mbSpoolMessages;
	static MenuItem		mbMonitoringStart, mbMonitoringStop, mbEnableMonitoringUnlimitedly;
	static MenuItem		mbShowThroughput, mbEnableGraph, mbInitThroughput;
	static MenuItem		mbCheckDriver, mbCheckConfig, mbCheckIsolation,mbSyncTG;
	static MenuItem		mbConnectDB, mbStartTrans, mbStopTrans, mbDisconnectDB, mbKillAgent, mbShowAgentStatus;
	static MenuItem		mbConfigureTGServ, mbEnableMasterServer, mbSpecifyTG, mbDisconnectTG, mbStartupTG, mbshutdownTG;
	static MenuItem     mbAutostartLocalTGServer;
	static MenuItem		mbWizard;
	static MenuItem		mbNew, mbOpen, mbSQLMode;

	// ToolItem
	static ToolItem		tiConfigureTGServ,tiEnableMasterServer,tiConfigureTG,tiSpecifyAgents,tiVerboseAgent;
	static ToolItem		tiAutoExecution,tiSpoolMessages;
	static ToolItem		tiMonitoring, tiShowThroughput;
	static ToolItem		tiConnectAgents, tiStartAgents, tiStopAgents, tiDisconnectAgents, tiCheckConfig,tiStatusAgents,tiSyncConfig;
	static ToolItem		tiSpecifyJob;
	static ToolItem		tiNew, tiOpen,tiSQLMode,tiEq;

	// Miscellaneous
	static boolean			TGConnectionStatus = false;
	static boolean          autostartLocalTGServer = true;
	static boolean          automaticOpenTGWizard  = true;
	static boolean			tgcWindowMaximized = false;
	static boolean			TGCConnectionTarget= false;
	static MenuItem		mniCopy, mniPaste, mniExecuteSpecifiedJob;
	
	static Image icTabInactive;
	static boolean  tgcAlive = true;
	static String sysReturnStr;

	
	public tgc()
	throws IOException {

		// First, set up the Display and window frame
		display = new Display();
		shell   = new Shell(display);
		shell.setText(currentConfigFile + " - " + tgTitle);
		shell.setLayout(new GridLayout(1, true));

		toolkit = new Toolkit();

		// Personal error logger
		tgcWriter = new TgcWriter();
		
		// Initialize static properties of TGC.
		TgcInitialize();
		
		TgcStartup();
		
		openSplash(false);
		
		theme();
		shell.setImage(imgTG);
		
		if (tm_background_main_image != null) {
			shell.setBackgroundImage(tm_background_main_image);
		} else {
			tgcWriter.logPrintln(logTime.GetTime());
			tgcWriter.logPrintln("    Background image hasn't been set on the shell. because tm_background_main_image was null.");
		}

		tgTalker        = new TgTalker();
		tgTalker.initialize();
		tgTalker.setSysReturnStrInput(sysReturnStrInput);
		tgTalker.setSysReturnStrOutput(sysReturnStrOutput);
		tgTalker.setInputEncoding(currentTGCInputEncoding);
		tgTalker.setOutputEncoding(currentTGCOutputEncoding);

		tgcWriter.logPrintln(logTime.GetTime());
		tgcWriter.logPrintln("    Input  linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrInput) + "\"");
		tgcWriter.logPrintln("    Output linefeed string is set to \""  + toolkit.string2HexString(sysReturnStrOutput)  + "\"");
		tgcWriter.logPrintln("    Input  encoding is set to \""+currentTGCInputEncoding+"\"");
		tgcWriter.logPrintln("    Output encoding is set to \""+currentTGCOutputEncoding+"\"");

		if (debugFlag == 1) {
			tgTalker.setDebugMode();
		}

		tgMessenger   = new TgMessenger();
		tgMessenger.initialize();
		tgMessenger.setProperty(tgTalker,logFileTgc,sleepTimeForTgMessenger);
		
		thread = new Thread(tgMessenger);
		thread.start();
		
		commandMessenger   = new CommandMessenger();
		commandMessenger.initialize(sysReturnStr);
		commandMessenger.setDebugMode(debugCommandMessenger);
		
		thread2 = new Thread(commandMessenger);
		thread2.start();
		
		// GUI font
		fdf        = new FontData(stateFontNameFor, stateFontHeightFor, stateFontStyleFor);
		ftf        = new Font (shell.getDisplay(), fdf);
		
		// MenuBar
		Menu mb_menubar = new Menu(shell, SWT.BAR);
		shell.setMenuBar(mb_menubar);

		MenuItem mb_file= new MenuItem(mb_menubar, SWT.CASCADE);
		mb_file.setText("&File");
		Menu 	  mbFile= new Menu(mb_file);
		mb_file.setMenu(mbFile);
		mbNew = new MenuItem(mbFile, SWT.PUSH);
		mbNew.setText("New");
		mbNew.setImage(TIImageNew_E);
		mbNew.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_confFileNew();
			}
		});
		
		mbOpen = new MenuItem(mbFile, SWT.PUSH);
		mbOpen.setText("Open");
		mbOpen.setImage(TIImageOpen_E);
		mbOpen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_confFileOpen(0);
			}
		});
		
		MenuItem mb_save= new MenuItem(mbFile, SWT.PUSH);
		mb_save.setText("Save");
		mb_save.setImage(TIImageSave);
		mb_save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_confFileSave();
			}
		});
		
		MenuItem mb_saveAs= new MenuItem(mbFile, SWT.PUSH);
		mb_saveAs.setText("Save as");
		mb_saveAs.setImage(TIImageSaveAs);
		mb_saveAs.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_confFileSaveAs();
			}
		});

		new MenuItem(mbFile, SWT.SEPARATOR);
		MenuItem mbf_exit = new MenuItem(mbFile, SWT.PUSH);
		mbf_exit.setText("Exit");
		mbf_exit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_terminateTGC();
			}
		});

		MenuItem mb_edit = new MenuItem(mb_menubar, SWT.CASCADE);
		mb_edit.setText("&Edit");
		Menu mbEdit = new Menu(mb_edit);
		mb_edit.setMenu(mbEdit);
		
		mbEdit.addListener(SWT.Show, new MB_showMenuEdit());
	
		mniCopy = new MenuItem(mbEdit, SWT.PUSH);
		mniCopy.setText("Copy");
		mniCopy.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Retrieves the text in Console and copies the text to the system clipboard
				W_copyConsoleText();
			}
		});
		
		mniPaste = new MenuItem(mbEdit, SWT.PUSH);
		mniPaste.setText("Paste");
		mniPaste.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Pastes the text, which has been copied in system clipboard, on the Console.
				W_pasteConsoleText();
			}
		});

		new MenuItem(mbEdit, SWT.SEPARATOR);
		MenuItem mniSendCTRLc = new MenuItem(mbEdit, SWT.PUSH);
		mniSendCTRLc.setText("Send CTRL+C");
		mniSendCTRLc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendCharacters(String.valueOf('\u0003'));
				appendTextArea(mntrConsole, "^C" + sysReturnStr);
			}
		});
		
		new MenuItem(mbEdit, SWT.SEPARATOR);
		MenuItem mniErase = new MenuItem(mbEdit, SWT.PUSH);
		mniErase.setText("Clear screen");
		mniErase.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mntrConsole.setText("");
				mntrTPS.setText("");
				mntrAgent.setText("");
			}
		});
		
		MenuItem mb_TGC = new MenuItem(mb_menubar, SWT.CASCADE);
		mb_TGC.setText("&TGC");
		Menu mbTGC = new Menu(mb_TGC);
		mb_TGC.setMenu(mbTGC);

		mbConfigureTGC = new MenuItem(mbTGC, SWT.PUSH);
		mbConfigureTGC.setText("Setup TGC...");
		mbConfigureTGC.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_ConfigureTGC();
			}
		});

		// Theme setup

		if (operatingSystemName.indexOf("indows") >= 0) {
  		  MenuItem ThemeTGC = new MenuItem(mbTGC, SWT.PUSH);
		  ThemeTGC.setText("Theme...");
		  ThemeTGC.addSelectionListener(new SelectionAdapter() {
		  public void widgetSelected(SelectionEvent e) {
			W_Theme();
		  }});
		}
  
		MenuItem mb_TG = new MenuItem(mb_menubar, SWT.CASCADE);
		mb_TG.setText("&TG");
		Menu mbTG = new Menu(mb_TG);
		mb_TG.setMenu(mbTG);

		mbConfigureTGServ = new MenuItem(mbTG, SWT.PUSH);
		mbConfigureTGServ.setText("Configure TG...");
		mbConfigureTGServ.setImage(TIImageConfigureTG_E);
		mbConfigureTGServ.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_ConfigureTGServer(selectedTabIndexTG);
			}
		});
		
		mbEnableMasterServer = new MenuItem(mbTG, SWT.CHECK);
		mbEnableMasterServer.setText("Enable Master server");
		mbEnableMasterServer.setImage(TIImageMasterServer_E);
		if (stateMasterServer) {
			mbEnableMasterServer.setSelection(true);
		}
		mbEnableMasterServer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbEnableMasterServer.getSelection()) {
					P_EnableMasterServer(true);
				} else {
					P_EnableMasterServer(false);
				}
			}
		});

		// Making space...
		new MenuItem(mbTG, SWT.SEPARATOR);

		mbSpecifyTG = new MenuItem(mbTG, SWT.PUSH);
		mbSpecifyTG.setText("Specify and connect to TG...");
		mbSpecifyTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_SetupTGServer();
			}
		});

		mbDisconnectTG = new MenuItem(mbTG, SWT.PUSH);
		mbDisconnectTG.setText("Disconnect from TG");
		mbDisconnectTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TGCConnectionTarget = false;
				tgTalker.sendMessage("net echo exit");
				tgTalker.sendMessage("exit");
			}
		});

		// Making space...
		new MenuItem(mbTG, SWT.SEPARATOR);

		mbStartupTG = new MenuItem(mbTG, SWT.PUSH);
		mbStartupTG.setText("Startup TG (in local-host)");
		mbStartupTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_StartupTG();
			}
		});

		mbshutdownTG = new MenuItem(mbTG, SWT.PUSH);
		mbshutdownTG.setText("Shutdown TG");
		mbshutdownTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TGCConnectionTarget = false;
				tgTalker.sendMessage("net echo terminate");
				tgTalker.sendMessage("net tpsmonitor false");
				tgTalker.sendMessage("terminate");
				leftWindowReset();
			}
		});
		
		// Making space...
		new MenuItem(mbTG, SWT.SEPARATOR);
		
		mbSpoolMessages = new MenuItem(mbTG, SWT.CHECK);
		mbSpoolMessages.setText("Enable Spooling TG messages");
		mbSpoolMessages.setImage(TIImageSpoolMessages_E);
		if (stateSpooling) {
			mbSpoolMessages.setSelection(true);
		}
		mbSpoolMessages.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbSpoolMessages.getSelection()) {
					P_SpoolMessages(true);
				} else {
					P_SpoolMessages(false);
				}
			}
		});
		
		// Space
		new MenuItem(mbTG, SWT.SEPARATOR);
		
		mbSQLMode = new MenuItem(mbTG, SWT.CHECK);
		mbSQLMode.setText("Enable SQL Mode");
		mbSQLMode.setImage(TIImageSQLMode_E);
		mbSQLMode.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbSQLMode.getSelection()) {
					P_SQLMode(true);
				} else {
					P_SQLMode(false);
				}
			}
		});

		// Space
		new MenuItem(mbTG, SWT.SEPARATOR);
		
		mbAutostartLocalTGServer = new MenuItem(mbTG, SWT.CHECK);
		mbAutostartLocalTGServer.setText("Startup local TG server automatically");
		if (autostartLocalTGServer) {
			mbAutostartLocalTGServer.setSelection(true);
		}
		mbAutostartLocalTGServer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbAutostartLocalTGServer.getSelection()) {
					autostartLocalTGServer = true;
				} else {
					autostartLocalTGServer = false;
				}
			}
		});

		MenuItem mb_Agent = new MenuItem(mb_menubar, SWT.CASCADE);
		mb_Agent.setText("&Agent");
		Menu mbAgent = new Menu(mb_Agent);
		mb_Agent.setMenu(mbAgent);
		
		mbConfigureTG = new MenuItem(mbAgent, SWT.PUSH);
		mbConfigureTG.setText("Configure agents...");
		mbConfigureTG.setImage(TIImageConfigureAgents_E);
		mbConfigureTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_ConfigureTG(selectedTabIndexAgent);
			}
		});
		
		mbSyncTG = new MenuItem(mbAgent, SWT.PUSH);
		mbSyncTG.setText("Synchronize configuraton with TG manually");
		mbSyncTG.setImage(imgTGSyncEnabled);
		mbSyncTG.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_SynchronizeConfigTG();
			}
		});
		mbSyncTG.setEnabled(false);
		
		// Making space...
		new MenuItem(mbAgent, SWT.SEPARATOR);
	
		mbCheckDriver = new MenuItem(mbAgent, SWT.CASCADE);
		mbCheckDriver.setText("Check JDBC driver");
		Menu checkDriverSubmenu = new Menu(mbAgent);
		mbCheckDriver.setMenu(checkDriverSubmenu);
		MenuItem checkDriverDefault= new MenuItem(checkDriverSubmenu, SWT.PUSH);
		checkDriverDefault.setText("Use DRIVER_CLASS parameter");
		new MenuItem(checkDriverSubmenu, SWT.SEPARATOR);
		MenuItem checkDriverForMySQL = new MenuItem(checkDriverSubmenu, SWT.PUSH);
		checkDriverForMySQL.setText("MySQL");
		MenuItem checkDriverForPostgreSQL = new MenuItem(checkDriverSubmenu, SWT.PUSH);
		checkDriverForPostgreSQL.setText("PostgreSQL");
		MenuItem checkDriverForOracle= new MenuItem(checkDriverSubmenu, SWT.PUSH);
		checkDriverForOracle.setText("ORACLE");
		checkDriverDefault.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo check driver");
				tgTalker.sendMessage("check driver");
			}
		});
		checkDriverForMySQL.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo check driver MySQL");
				tgTalker.sendMessage("check driver MySQL");
			}
		});
		checkDriverForPostgreSQL.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo check driver PostgreSQL");
				tgTalker.sendMessage("check driver PostgreSQL");
			}
		});
		checkDriverForOracle.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo check driver ORACLE");
				tgTalker.sendMessage("check driver ORACLE");
			}
		});
		mbCheckDriver.setEnabled(false);
		
		mbCheckConfig= new MenuItem(mbAgent, SWT.CASCADE);
		mbCheckConfig.setText("Check configuration");
		mbCheckConfig.setImage(TIImageCheckConfig_E);
		Menu checkConfigSubmenu = new Menu(mbAgent);
		mbCheckConfig.setMenu(checkConfigSubmenu);
		MenuItem            checkAgentConfig= new MenuItem(checkConfigSubmenu, SWT.PUSH);
		checkAgentConfig.setText("Agent");
		MenuItem            checkOperatorConfig= new MenuItem(checkConfigSubmenu, SWT.PUSH);
		checkOperatorConfig.setText("Operator");
		checkAgentConfig.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_CheckConfigration(0);	// Agent
			}
		});
		checkOperatorConfig.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_CheckConfigration(1);	// Operator
			}
		});
		mbCheckConfig.setEnabled(false);
		
		mbCheckIsolation = new MenuItem(mbAgent, SWT.PUSH);
		mbCheckIsolation.setText("Check isolation level");
		mbCheckIsolation.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_CheckIsolationLevel();
			}
		});
		mbCheckIsolation.setEnabled(false);
		
		// Making space...
		new MenuItem(mbAgent, SWT.SEPARATOR);
		
		mbShowAgentStatus = new MenuItem(mbAgent, SWT.PUSH);
		mbShowAgentStatus.setText("Show agent status");
		mbShowAgentStatus.setImage(TIImageStatusAgents_E);
		mbShowAgentStatus.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo show status agent");
				tgTalker.sendMessage("show status agent");
			}
		});
		mbShowAgentStatus.setEnabled(false);
	
		// Making space...
		new MenuItem(mbAgent, SWT.SEPARATOR);
		
		mbConnectDB = new MenuItem(mbAgent, SWT.PUSH);
		mbConnectDB.setText("Make agents connect to the target database");
		mbConnectDB.setImage(TIImageConnect_E);
		mbConnectDB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo connect");
				tgTalker.sendMessage("connect");
			}
		});
		mbConnectDB.setEnabled(false);
	
		mbStartTrans = new MenuItem(mbAgent, SWT.PUSH);
		mbStartTrans.setText("Activate agents");
		mbStartTrans.setImage(TIImageStart_E);
		mbStartTrans.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo start");
				tgTalker.sendMessage("start");
			}
		});
		mbStartTrans.setEnabled(false);
	
		mbStopTrans = new MenuItem(mbAgent, SWT.PUSH);
		mbStopTrans.setText("Freeze agents");
		mbStopTrans.setImage(TIImageStop_E);
		mbStopTrans.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo stop");
				tgTalker.sendMessage("stop");
			}
		});
		mbStopTrans.setEnabled(false);
	
		mbDisconnectDB = new MenuItem(mbAgent, SWT.PUSH);
		mbDisconnectDB.setText("Make agents disconnect from the target database");
		mbDisconnectDB.setImage(TIImageDisconnect_E);
		mbDisconnectDB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo disconnect");
				tgTalker.sendMessage("disconnect");
			}
		});
		mbDisconnectDB.setEnabled(false);
	
		mbKillAgent = new MenuItem(mbAgent, SWT.PUSH);
		mbKillAgent.setText("Kill agents");
		mbKillAgent.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo kill agent all");
				tgTalker.sendMessage("kill agent all");
			}
		});
		mbKillAgent.setEnabled(false);
		
		// Making space...
		new MenuItem(mbAgent, SWT.SEPARATOR);
		
		mbSpecifyAgents = new MenuItem(mbAgent, SWT.PUSH);
		mbSpecifyAgents.setText("Specify agents into verbose-mode...");
		mbSpecifyAgents.setImage(TIImageSpecifyAgents_E);
		mbSpecifyAgents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_verboseAgents();
			}
		});

		mbVerboseAgent = new MenuItem(mbAgent, SWT.CHECK);
		mbVerboseAgent.setText("Enable verbose-mode");
		mbVerboseAgent.setImage(TIImageVerbose_E);
		if (stateVerboseAgent) {
			mbVerboseAgent.setSelection(true);
		}
		mbVerboseAgent.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbVerboseAgent.getSelection()) {
					P_verboseAgent(true);
				} else {
					P_verboseAgent(false);
				}
			}
		});
		mbVerboseAgent.setEnabled(false);

		mbVerboseFormat = new MenuItem(mbAgent, SWT.PUSH);
		mbVerboseFormat.setText("Configure verbose message format...");
		mbVerboseFormat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_verboseFormat();
			}
		});

		MenuItem mb_Monitor = new MenuItem(mb_menubar, SWT.CASCADE);
		mb_Monitor.setText("&Monitor");
		Menu mbMonitor = new Menu(mb_Monitor);
		mb_Monitor.setMenu(mbMonitor);

		mbMonitoringStart = new MenuItem(mbMonitor, SWT.CASCADE);
		mbMonitoringStart.setText("Monitoring start");
		mbMonitoringStart.setImage(imgTgMonitor);
		Menu mbMStart = new Menu(mbMonitor);
		mbMonitoringStart.setMenu(mbMStart);
		MenuItem mbMStartEx= new MenuItem(mbMStart, SWT.PUSH);
		mbMStartEx.setText("Show summary");
		MenuItem mbMStartIn= new MenuItem(mbMStart, SWT.PUSH);
		mbMStartIn.setText("Show details");
		mbMStartEx.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				P_MonitoringStart();
			}
		});
		mbMStartIn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				P_MonitoringStartDetails();
			}
		});
		mbMonitoringStart.setEnabled(false);
	
		mbMonitoringStop = new MenuItem(mbMonitor, SWT.PUSH);
		mbMonitoringStop.setImage(imgTgMonitorEnabled);
		mbMonitoringStop.setText("Monitoring stop forcely");
		mbMonitoringStop.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				P_MonitoringStop();
			}
		});
		mbMonitoringStop.setEnabled(false);
		
		MenuItem mbSpecSpan = new MenuItem(mbMonitor, SWT.PUSH);
		mbSpecSpan.setText("Specify monitoring period...");
		mbSpecSpan.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_specifyMonitoringPeriod();
			}
		});
		
		mbEnableMonitoringUnlimitedly = new MenuItem(mbMonitor, SWT.CHECK);
		mbEnableMonitoringUnlimitedly.setText("Enable monitoring unlimitedly");
		if (monitoringUnlimitedly) {
			mbEnableMonitoringUnlimitedly.setSelection(true);
		}
		mbEnableMonitoringUnlimitedly.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbEnableMonitoringUnlimitedly.getSelection()) {
					P_EnableMonitoringUnlimitedly(true);
				} else {
					P_EnableMonitoringUnlimitedly(false);
				}
			}
		});
		
		// Making space...
		new MenuItem(mbMonitor, SWT.SEPARATOR);
	
		mbShowThroughput = new MenuItem(mbMonitor, SWT.CASCADE);
		mbShowThroughput.setText("Throughput statistics");
		mbShowThroughput.setImage(TIImageShowThroughput_E);
		Menu mbThroughut = new Menu(mbMonitor);
		mbShowThroughput.setMenu(mbThroughut);
		MenuItem mbITPSEx= new MenuItem(mbThroughut, SWT.PUSH);
		mbITPSEx.setText("Show summary");
		MenuItem mbITPSIn= new MenuItem(mbThroughut, SWT.PUSH);
		mbITPSIn.setText("Show Details");
	
		mbInitThroughput = new MenuItem(mbMonitor, SWT.PUSH);
		mbInitThroughput.setText("Initialize throughput statistics manually");

		// Making space...
		new MenuItem(mbMonitor, SWT.SEPARATOR);
		
		mbEnableGraph = new MenuItem(mbMonitor, SWT.CHECK);
		mbEnableGraph.setText("Enable graph");
		mbEnableGraph.setImage(TIImageEqualizer);
		mbEnableGraph.setSelection(true);
		
		mbITPSEx.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				P_ShowThroughputSummary();
			}
		});
		mbITPSIn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				P_ShowThroughputDetails();
			}
		});
		mbEnableGraph.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbEnableGraph.getSelection()) {
					mntrTPS.setVisible(false);
					compTPS.setVisible(true);
					if (centerFolder.getSelectionIndex() == 1) {
						tiEq.setSelection(true);
					}
				} else {
					if (centerFolder.getSelectionIndex() == 1) {
						tiEq.setSelection(false);
					}
					mntrTPS.setVisible(true);
					compTPS.setVisible(false);
				}
			}
		});

		mbInitThroughput.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tgTalker.sendMessage("net echo initialize throughput");
				tgTalker.sendMessage("initialize throughput");
			}
		});
	
		mbShowThroughput.setEnabled(false);
		mbInitThroughput.setEnabled(false);
		
		// Menu for executing jobs
		MenuItem mb_Job= new MenuItem(mb_menubar, SWT.CASCADE);
		mb_Job.setText("&Jobs");
		Menu mbJob = new Menu(mb_Job);
		mb_Job.setMenu(mbJob);

		mbConfigureJobs = new MenuItem(mbJob, SWT.PUSH);
		mbConfigureJobs.setText("Configure jobs...");
		mbConfigureJobs.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				W_ConfigureTG(4);
			}
		});
		
		mniExecuteSpecifiedJob = new MenuItem(mbJob, SWT.CASCADE);
		mniExecuteSpecifiedJob.setText("Execute specified job");
		mniExecuteSpecifiedJob.setImage(TIImageSpecifyJob_E);
		Menu mbSelectJob = new Menu(mbJob);
		mniExecuteSpecifiedJob.setMenu(mbSelectJob);
	
		mbSelectJob.addListener(SWT.Show, new MB_SelectJob());
	
		mniExecuteSpecifiedJob.setEnabled(false);
		
		mbAutoExecution    = new MenuItem (mbJob, SWT.CHECK);
		mbAutoExecution.setText("Enable jobs auto-executed");
		mbAutoExecution.setImage(TIImageAutoexec_E);
		if (stateAutoexec) {
			mbAutoExecution.setSelection(true);
		}
		mbAutoExecution.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mbAutoExecution.getSelection()) {
					P_AutoExecution(true);
				} else {
					P_AutoExecution(false);
				}
			}
		});

		MenuItem mb_help= new MenuItem(mb_menubar, SWT.CASCADE);
		mb_help.setText("&Help");
		Menu 	  mbHelp= new Menu(mb_help);
		mb_help.setMenu(mbHelp);
	
		mbWizard = new MenuItem(mbHelp, SWT.PUSH);
		mbWizard.setText("Help");
		mbWizard.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openWizard();
			}
		});
	
		new MenuItem(mbHelp, SWT.SEPARATOR);
	
		MenuItem mb_about= new MenuItem(mbHelp, SWT.PUSH);
		mb_about.setText("About TG");
		mb_about.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openSplash(true);
			}
		});

		MenuItem mb_web = new MenuItem(mbHelp, SWT.PUSH);
		mb_web.setText("Go to TG website");
		mb_web.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				goToWebsite();
			}
		});
	
		// ToolBar
		ToolBar t_bar = new ToolBar (shell, SWT.FLAT);
	
		if (tm_background_main_image_for_toolbar != null) {
			t_bar.setBackgroundImage(tm_background_main_image_for_toolbar);
		} else {
			tgcWriter.logPrintln(logTime.GetTime());
			tgcWriter.logPrintln("    Background image hasn't been set on the toolbar. because tm_background_main_image_for_toolbar was null.");
		}
		
		tiNew = new ToolItem(t_bar, SWT.PUSH);
		tiNew.setImage   (TIImageNew_E);
		tiNew.setDisabledImage  (TIImageNew_D);
		tiNew.setToolTipText("New");
		tiNew.addListener(SWT.Selection, new TB_confFileNew());

		tiOpen = new ToolItem(t_bar, SWT.PUSH);
		tiOpen.setImage  (TIImageOpen_E);
		tiOpen.setDisabledImage (TIImageOpen_D);
		tiOpen.setToolTipText("Open");
		tiOpen.addListener(SWT.Selection, new TB_confFileOpen());

		ToolItem tiSaveOverwrite = new ToolItem(t_bar, SWT.PUSH);
		tiSaveOverwrite.setImage  (TIImageSave);
		tiSaveOverwrite.setToolTipText("Save");
		tiSaveOverwrite.addListener(SWT.Selection, new TB_confFileSave());

		ToolItem tiSaveAs = new ToolItem(t_bar, SWT.PUSH);
		tiSaveAs.setImage  (TIImageSaveAs);
		tiSaveAs.setToolTipText("Save As");
		tiSaveAs.addListener(SWT.Selection, new TB_confFileSaveAs());
		
		new ToolItem(t_bar, SWT.SEPARATOR);

		tiConfigureTGServ = new ToolItem(t_bar, SWT.PUSH);
		tiConfigureTGServ.setImage  (TIImageConfigureTG_E);
		tiConfigureTGServ.setDisabledImage (TIImageConfigureTG_D);
		tiConfigureTGServ.setToolTipText("Configure TG...");
		tiConfigureTGServ.addListener(SWT.Selection, new TB_ConfigureTGServ());
	
		tiEnableMasterServer = new ToolItem(t_bar, SWT.CHECK);
		tiEnableMasterServer.setImage (TIImageMasterServer_E);
		tiEnableMasterServer.setDisabledImage(TIImageMasterServer_D);
		tiEnableMasterServer.setToolTipText("Enable Master server");
		tiEnableMasterServer.addListener(SWT.Selection, new TB_EnableMasterServer(tiEnableMasterServer));
		if (stateMasterServer) {
			tiEnableMasterServer.setSelection(true);
		}
		tiEnableMasterServer.setEnabled(false);
	
		new ToolItem(t_bar, SWT.SEPARATOR);
	
		tiConfigureTG = new ToolItem(t_bar, SWT.PUSH);
		tiConfigureTG.setImage  (TIImageConfigureAgents_E);
		tiConfigureTG.setDisabledImage (TIImageConfigureAgents_D);
		tiConfigureTG.setToolTipText("Configure agents...");
		tiConfigureTG.addListener(SWT.Selection, new TB_ConfigureAgents());
		
		tiSyncConfig = new ToolItem(t_bar, SWT.PUSH);
		tiSyncConfig.setImage  (imgTGSyncEnabled);
		tiSyncConfig.setDisabledImage (imgTGSyncDisabled);
		tiSyncConfig.setToolTipText("Sync configuraton with TG manually");
		tiSyncConfig.addListener(SWT.Selection, new TB_SyncConfig());
		tiSyncConfig.setEnabled(false);
		
		tiCheckConfig = new ToolItem(t_bar, SWT.PUSH);
		tiCheckConfig.setImage  (TIImageCheckConfig_E);
		tiCheckConfig.setDisabledImage (TIImageCheckConfig_D);
		tiCheckConfig.setToolTipText("Check configuration");
		tiCheckConfig.addListener(SWT.Selection, new TB_CheckConfig());
		tiCheckConfig.setEnabled(false);

		tiStatusAgents= new ToolItem(t_bar, SWT.PUSH);
		tiStatusAgents.setImage  (TIImageStatusAgents_E);
		tiStatusAgents.setDisabledImage (TIImageStatusAgents_D);
		tiStatusAgents.setToolTipText("print agent status");
		tiStatusAgents.addListener(SWT.Selection, new TB_StatusAgents());
		tiStatusAgents.setEnabled(false);
	
		new ToolItem(t_bar, SWT.SEPARATOR);
	
		tiConnectAgents = new ToolItem(t_bar, SWT.PUSH);
		tiConnectAgents.setImage  (TIImageConnect_E);
		tiConnectAgents.setDisabledImage (TIImageConnect_D);
		tiConnectAgents.setToolTipText("Make agents connect to the target database");
		tiConnectAgents.addListener(SWT.Selection, new TB_ConnectTG());
		tiConnectAgents.setEnabled(false);
	
		tiStartAgents = new ToolItem(t_bar, SWT.PUSH);
		tiStartAgents.setImage  (TIImageStart_E);
		tiStartAgents.setDisabledImage (TIImageStart_D);
		tiStartAgents.setToolTipText("Activate agents");
		tiStartAgents.addListener(SWT.Selection, new TB_StartTG());
		tiStartAgents.setEnabled(false);
	
		tiStopAgents = new ToolItem(t_bar, SWT.PUSH);
		tiStopAgents.setImage  (TIImageStop_E);
		tiStopAgents.setDisabledImage (TIImageStop_D);
		tiStopAgents.addListener(SWT.Selection, new TB_StopTG());
		tiStopAgents.setToolTipText("Freeze agents");
		tiStopAgents.setEnabled(false);
	
		tiDisconnectAgents = new ToolItem(t_bar, SWT.PUSH);
		tiDisconnectAgents.setImage  (TIImageDisconnect_E);
		tiDisconnectAgents.setDisabledImage (TIImageDisconnect_D);
		tiDisconnectAgents.setToolTipText("Make agents disconnect from the target database");
		tiDisconnectAgents.addListener(SWT.Selection, new TB_DisconnectTG());
		tiDisconnectAgents.setEnabled(false);
	
		tiMonitoring = new ToolItem(t_bar, SWT.DROP_DOWN);
		tiMonitoring.setImage  (imgTgMonitor);
		tiMonitoring.setDisabledImage (imgTgMonitorDisabled);
		tiMonitoring.setToolTipText("print agent status and TPS");
		tiMonitoring.addListener(SWT.Selection, new TB_Monitoring(t_bar));
		tiMonitoring.setEnabled(false);
	
		tiShowThroughput = new ToolItem(t_bar, SWT.DROP_DOWN);
		tiShowThroughput.setImage  (TIImageShowThroughput_E);
		tiShowThroughput.setDisabledImage (TIImageShowThroughput_D);
		tiShowThroughput.setToolTipText("print throughput statistics");
		tiShowThroughput.addListener(SWT.Selection, new TB_ShowThroughput(t_bar));
		tiShowThroughput.setEnabled(false);
	
		// Making space...
		new ToolItem(t_bar, SWT.SEPARATOR);
	
		tiSpecifyAgents = new ToolItem(t_bar, SWT.PUSH);
		tiSpecifyAgents.setImage  (TIImageSpecifyAgents_E);
		tiSpecifyAgents.setDisabledImage (TIImageSpecifyAgents_D);
		tiSpecifyAgents.setToolTipText("Specify agents into verbose-mode...");
		tiSpecifyAgents.addListener(SWT.Selection, new TB_SpecifyAgents());
	
		tiVerboseAgent = new ToolItem(t_bar, SWT.CHECK);
		tiVerboseAgent.setImage  (TIImageVerbose_E);
		tiVerboseAgent.setDisabledImage (TIImageVerbose_D);
		tiVerboseAgent.setToolTipText("Enable verbose-mode");
		tiVerboseAgent.addListener(SWT.Selection, new TB_VerboseAgent(tiVerboseAgent));
		if (stateVerboseAgent) {
			tiVerboseAgent.setSelection(true);
		}
		tiVerboseAgent.setEnabled(false);
	
		new ToolItem(t_bar, SWT.SEPARATOR);
	
		tiSpecifyJob = new ToolItem(t_bar, SWT.DROP_DOWN);
		tiSpecifyJob.setImage    (TIImageSpecifyJob_E);
		tiSpecifyJob.setDisabledImage(TIImageSpecifyJob_D);
		tiSpecifyJob.setToolTipText("Execute specified job");
		tiSpecifyJob.addListener(SWT.Selection,new TB_SelectJob(t_bar));
		tiSpecifyJob.setEnabled(false);
		
		tiAutoExecution = new ToolItem(t_bar, SWT.CHECK);
		tiAutoExecution.setImage  (TIImageAutoexec_E);
		tiAutoExecution.setDisabledImage (TIImageAutoexec_D);
		tiAutoExecution.setToolTipText("Enable jobs auto-executed");
		tiAutoExecution.addListener(SWT.Selection, new TB_AutoExecution(tiAutoExecution));
		if (stateAutoexec) {
			tiAutoExecution.setSelection(true);
		}
		tiAutoExecution.setEnabled(false);
	
		new ToolItem(t_bar, SWT.SEPARATOR);
	
		tiSpoolMessages = new ToolItem(t_bar, SWT.CHECK);
		tiSpoolMessages.setImage  (TIImageSpoolMessages_E);
		tiSpoolMessages.setDisabledImage (TIImageSpoolMessages_D);
		tiSpoolMessages.setToolTipText("Enable Spooling TG messages");
		tiSpoolMessages.addListener(SWT.Selection, new TB_SpoolMessages(tiSpoolMessages));
		if (stateSpooling) {
			tiSpoolMessages.setSelection(true);
		}
		tiSpoolMessages.setEnabled(false);
		
		new ToolItem(t_bar, SWT.SEPARATOR);
		
		tiSQLMode= new ToolItem(t_bar, SWT.CHECK);
		tiSQLMode.setImage  (TIImageSQLMode_E);
		tiSQLMode.setDisabledImage (TIImageSQLMode_D);
		tiSQLMode.setToolTipText("Enable SQL Mode");
		tiSQLMode.addListener(SWT.Selection, new TB_SQLMode(tiSQLMode));
		tiSQLMode.setEnabled(false);

		// GridLayout - horizontal, vertical spacing by cells
		GridLayout		gl_main = new GridLayout(1, true);
		gl_main.marginWidth		= 0;
		gl_main.marginHeight	= 0;
		gl_main.horizontalSpacing = 0;
		gl_main.verticalSpacing	= 0;

		// Set GridData for mntrConsole
		GridData 	gd_mntrConsole = new GridData();	
		gd_mntrConsole.horizontalAlignment = SWT.FILL;	// fill horizontally
		gd_mntrConsole.verticalAlignment	 = SWT.FILL;	// and vertically
		gd_mntrConsole.grabExcessHorizontalSpace = true;	// use up excessive horizontal space
		gd_mntrConsole.grabExcessVerticalSpace	= true;		// and excessive vertical space
		
		GridData	gd_mntrDynamic = new GridData();
		gd_mntrDynamic.horizontalAlignment = SWT.FILL;	// fill horizontally
		gd_mntrDynamic.verticalAlignment	 = SWT.FILL;
		
		// Composite holding the sash forms
		Composite	ppCpst = new Composite(shell, SWT.NONE);																				
		ppCpst.setLayout(new FillLayout()); 
		ppCpst.setLayoutData(new GridData(GridData.FILL_BOTH));			
		sash1 = new SashForm(ppCpst, SWT.HORIZONTAL);
		sash1.setBackground(tm_background_separator_color);
		
		// tabFolder4 contains leftWindow...
		tabFolder4 = new CTabFolder(sash1, SWT.BORDER);
		tabFolder4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// We need this tab folder to be maximizable.
		tabFolder4.setMaximizeVisible(true);
		tabFolder4.setTabHeight(24);
		tabFolder4.setSimple(tm_tab_style_simple);
		tabFolder4.setSelectionForeground(tm_tab_selection_text_color);
		tabFolder4.setSelectionBackground(new Color[] { tm_tab_selection_color1, tm_tab_selection_color1, tm_tab_selection_color2 }, new int[] { 30, 100 });
		tabFolder4.setBackground(tm_tab_background_color);
		tabFolder4.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent e) {
				tabFolder4.setMinimized(true);  //<--- there is no minimize button...
				tabFolder4.layout();
			}
			public void maximize(CTabFolderEvent e) {
				tabFolder4.setMaximized(true);
				sash1.setMaximizedControl(tabFolder4);
			}
			public void restore(CTabFolderEvent e) {
				tabFolder4.setMinimized(false);
				tabFolder4.layout();
				tabFolder4.setMaximized(false);
				sash1.setMaximizedControl(null);
			}
		});

		CTabItem	tiStatus = new CTabItem(tabFolder4, SWT.NULL);
		tiStatus.setFont(ftf);
		tiStatus.setText("TG Status");
		tiStatus.setImage(new Image (display, imgDir + "tgc_ic_status.gif"));
		// Set leftWindow 
		leftWindow = new Table (tabFolder4, SWT.BORDER | SWT.MULTI | SWT.HIDE_SELECTION | SWT.FULL_SELECTION);
		tiStatus.setControl(leftWindow);
		tabFolder4.setSelection(tiStatus);
		leftWindow.setFont(ftf);
		leftWindowInitialize();
		
		// Set SashForm sash2...
		sash2 = new SashForm(sash1, SWT.VERTICAL);
		sash2.setBackground(tm_background_separator_color);
		sash1.setWeights(sash1winSize);

		centerFolder = new CTabFolder(sash2, SWT.BORDER);
		// We need this tab folder to be maximizable and minimizable.
		centerFolder.setMaximizeVisible(true);
		centerFolder.setMinimizeVisible(true);
		centerFolder.setTabHeight(24);
		// Allow custom tab controls
		centerFolder.setSimple(tm_tab_style_simple);
		centerFolderToolbar = new ToolBar(centerFolder, SWT.NONE);
		centerFolder.setTopRight(centerFolderToolbar, SWT.RIGHT);
		centerFolder.setTabHeight(Math.max(centerFolderToolbar.computeSize(SWT.DEFAULT, SWT.DEFAULT).y, centerFolder.getTabHeight()));
		centerFolder.setSelectionForeground(tm_tab_selection_text_color);
		centerFolder.setSelectionBackground(new Color[] { tm_tab_selection_color1, tm_tab_selection_color1, tm_tab_selection_color2 }, new int[] { 30, 100 });
		centerFolder.setBackground(tm_tab_background_color);
		centerFolderToolbar.setBackground(tm_tab_background_color);
		centerFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent e) {
				tabFolder0.setMaximized(true);
				sash2.setMaximizedControl(tabFolder0);
			}
			public void maximize(CTabFolderEvent e) {
				centerFolder.setMaximized(true);
				sash2.setMaximizedControl(centerFolder);
			}
			public void restore(CTabFolderEvent e) {
				tabFolder0.setMaximized(false);
				sash2.setMaximizedControl(null);
				centerFolder.setMaximized(false);
				sash2.setMaximizedControl(null);
			}
		});
		
		// Set tiTGConsole...
		tiTGConsole= new CTabItem(centerFolder, SWT.NULL);
		tiTGConsole.setFont(ftf);
		tiTGConsole.setText("TG Console");
		tiTGConsole.setImage(icTabInactive);

		// Set mntrConsole...
		Composite	comp1= new Composite(centerFolder, SWT.NONE);	
		comp1.setLayout(gl_main);
		tiTGConsole.setControl(comp1);
		
		// Set tiTPSMonitor...
		CTabItem	tiTPSMonitor = new CTabItem(centerFolder, SWT.NULL);
		tiTPSMonitor.setFont(ftf);
		tiTPSMonitor.setText("TPS Monitor");
		tiTPSMonitor.setImage(icTabTPSMonitor);
		
		// Set mntrTPS...
		Composite	comp2 = new Composite(centerFolder, SWT.NONE);
		comp2.setLayout(margin0Layout);
		tiTPSMonitor.setControl(comp2);
		
		// Set mntrAgent...
		CTabItem	tiAgentActivity = new CTabItem(centerFolder, SWT.NULL);
		tiAgentActivity.setFont(ftf);
		tiAgentActivity.setText("Agent Activity");
		tiAgentActivity.setImage(icTabAgentAct);

		// Shows the graph toggle button on the tab folder toolbar while the TPS Monitor tab is selected
		centerFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int itemClicked = centerFolder.getSelectionIndex();
				if (itemClicked == 1) {
					if (centerFolderToolbar.getItemCount() == 0) {
						tiEq = new ToolItem(centerFolderToolbar, SWT.CHECK);
						tiEq.setImage(TIImageEqualizer);
						tiEq.setToolTipText("Enable graph");
						tiEq.addListener(SWT.Selection, new TB_SwitchTPSMonitor());
						if (!mntrTPS.getVisible()) {
							tiEq.setSelection(true);
							mbEnableGraph.setSelection(true);
						}
					}
				}
				if (itemClicked != 1 && centerFolderToolbar.getItemCount() > 0) {
					centerFolderToolbar.getItem(0).dispose();
				}
			}
		});
		
		// Console font
		fd     = new FontData(stateFontName, stateFontHeight, stateFontStyle);
		ft     = new Font (shell.getDisplay(), fd);

		// Set mntrConsole based on ft-properties, which were defined above.
		mntrConsole= new StyledText (comp1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		mntrConsole.setEditable(false);
		mntrConsole.setLayoutData(gd_mntrConsole);
		mntrConsole.setFont(ft);
		mntrConsole.setForeground(colorTGCforeground);
		mntrConsole.setBackground(colorTGCbackground);
		
		mntrTPS = new StyledText (comp2, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		mntrTPS.setEditable(false);
		mntrTPS.setFont(ft);
		tiTPSMonitor.setControl(comp2);
		mntrTPS.setForeground(colorTGCforeground);
		mntrTPS.setBackground(colorTGCbackground);
		
    // Widget with FormLayout for equal distribution
    FormData	fdMntrTPS = new FormData ();
    fdMntrTPS.top 		= new FormAttachment(0, 0);
    fdMntrTPS.left 		= new FormAttachment(0, 0);
    fdMntrTPS.right		= new FormAttachment(100, 0);
    fdMntrTPS.bottom 	= new FormAttachment(100, 0);
    mntrTPS.setLayoutData(fdMntrTPS);

		compTPS = new Composite(comp2, SWT.NONE);
		compTPS.setLayout(margin0Layout);
		FormData	fdCompTPS = new FormData();
		fdCompTPS.top = new FormAttachment(0, 0);
		fdCompTPS.left= new FormAttachment(0, 0);
		fdCompTPS.right=new FormAttachment(100, 0);
		fdCompTPS.bottom=new FormAttachment(100, 0);
		compTPS.setLayoutData(fdCompTPS);
		mntrTPS.setVisible(false);

		equalizer = new Equalizer(display, shell);
		equalizer.buildEqualizer(compTPS, ftf, graphTPSMaxValue, graphSesMaxValue, graphGridlineEvery, graphTimeRange);

		// Set mntrAgent based on ft-properties, which were defined above.
		mntrAgent= new StyledText (centerFolder, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		mntrAgent.setEditable(false);
		mntrAgent.setFont(ft);
		tiAgentActivity.setControl(mntrAgent);
		mntrAgent.setForeground(colorTGCforeground);
		mntrAgent.setBackground(colorTGCbackground);
		
		mntrAgent.addListener(SWT.FocusIn, new Listener () {
			public void handleEvent (Event event) {
				tiAgentActivity.setImage(icTabActive);
			}
		});
		mntrAgent.addListener(SWT.FocusOut, new Listener () {
			public void handleEvent (Event event) {
				tiAgentActivity.setImage(icTabInactive);
			}
		});

		centerFolder.setSelection(tiTGConsole);
		
		// Setting contextual menus for mntrConsole, mntrTPS and mntrAgent
		Menu mb_contextconsole = new Menu(shell, SWT.POP_UP);
		mntrConsole.setMenu(mb_contextconsole);
		mntrTPS.setMenu(mb_contextconsole);
		mntrAgent.setMenu(mb_contextconsole);
		
		mb_contextconsole.addListener(SWT.Show, new MB_showMenuEdit());
	
		consoleMenuCopy = new MenuItem(mb_contextconsole, SWT.PUSH);
		consoleMenuCopy.setText("Copy");
		consoleMenuCopy.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Retrieves the text in Console and copies the text to the system clipboard
				W_copyConsoleText();
			}
		});
		
		consoleMenuPaste = new MenuItem(mb_contextconsole, SWT.PUSH);
		consoleMenuPaste.setText("Paste");
		consoleMenuPaste.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Pastes the text, which has been copied in system clipboard, on the Console.
				W_pasteConsoleText();
			}
		});
		
		// Switches the console tab icon when the console gains or loses focus
		mntrConsole.addListener(SWT.FocusIn, new Listener () {
			public void handleEvent (Event event) {
				tiTGConsole.setImage(icTabActive);
			}
		});
		mntrConsole.addListener(SWT.FocusOut, new Listener () {
			public void handleEvent (Event event) {
				tiTGConsole.setImage(icTabInactive);
			}
		});

		mntrConsole.addVerifyKeyListener(new VerifyKeyListener() {
			public void verifyKey(VerifyEvent event) {
				char[] ch1 = new char[1];
				String strTmp = null;
				boolean pass;

				if (TGConnectionStatus) {
					pass = false;
					int keyCode = event.keyCode;
					if ((keyCode >= SWT.ARROW_UP) && (keyCode <= SWT.ARROW_RIGHT)) {
						switch (keyCode) {
						case SWT.ARROW_UP:
							tgTalker.sendArrowUp();
							break;
						case SWT.ARROW_DOWN:
							tgTalker.sendArrowDown();
							break;
						case SWT.ARROW_LEFT:
							tgTalker.sendArrowLeft();
							break;
						case SWT.ARROW_RIGHT:
							tgTalker.sendArrowRight();
							break;
						}
						pass = true;
					}
					if ( pass == false && event.character >= 0 && event.character <= 31 ) {
						// control key
						switch (event.character) {
						case SWT.CR:
							tgTalker.sendCharacters(sysReturnStrOutput);
							appendTextArea(mntrConsole, sysReturnStr);
							break;
						case SWT.BS:
							ch1[0] = SWT.BS;
							tgTalker.sendCharacters(String.valueOf(ch1));
							break;
						case SWT.LF:
							tgTalker.sendCharacters(sysReturnStrOutput);
							appendTextArea(mntrConsole, sysReturnStr);
							break;
						case '\u0003':
							ch1[0] = '\u0003';
							tgTalker.sendCharacters(String.valueOf(ch1));
							strTmp = "^C";
							appendTextArea(mntrConsole, strTmp+sysReturnStr+sysReturnStr);
							break;
						}
						pass = true;
					}
					if ( pass == false && event.character == '\u007f' ) {
						pass = true;
					}
					if ( pass == false ) {
						strTmp=String.valueOf(event.character);
						tgTalker.sendCharacters(String.valueOf(event.character));
						appendTextArea(mntrConsole, strTmp);
					}
				}
			}
		});

		tabFolder0 = new CTabFolder(sash2, SWT.BORDER);
		// We need this tab folder to be maximizable and minimizable.
		tabFolder0.setMaximizeVisible(true);
		tabFolder0.setMinimizeVisible(true);
		tabFolder0.setTabHeight(24);
		tabFolder0.setSimple(tm_tab_style_simple);
		tabFolder0.setSelectionForeground(tm_tab_selection_text_color);
		tabFolder0.setSelectionBackground(new Color[] { tm_tab_selection_color1, tm_tab_selection_color1, tm_tab_selection_color2 }, new int[] { 30, 100 });
		tabFolder0.setBackground(tm_tab_background_color);

		tabFolder0.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent e) {
				centerFolder.setMaximized(true);
				sash2.setMaximizedControl(centerFolder);
			}
			public void maximize(CTabFolderEvent e) {
				tabFolder0.setMaximized(true);
				sash2.setMaximizedControl(tabFolder0);
			}
			public void restore(CTabFolderEvent e) {
				centerFolder.setMaximized(false);
				sash2.setMaximizedControl(null);
				tabFolder0.setMaximized(false);
				sash2.setMaximizedControl(null);
			}
		});

		CTabItem	tiEventMonitor = new CTabItem(tabFolder0, SWT.NULL);
		tiEventMonitor.setFont(ftf);
		tiEventMonitor.setText("System Event Monitor");
		tiEventMonitor.setImage(new Image(display, imgDir + "tgc_ic_eventmon.gif"));
		
		messageWindow = new Table (tabFolder0, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		messageWindow.setHeaderVisible(true);
		messageWindow.setLinesVisible(true);
		messageWindow.setFont(ftf);
		tiEventMonitor.setControl(messageWindow);
		
		TableColumn tc0 = new TableColumn(messageWindow, SWT.LEFT);
		tc0.setText("Time");
		tc0.setWidth(140);
		TableColumn tc1 = new TableColumn(messageWindow, SWT.LEFT);
		tc1.setText("Resource");
		tc1.setWidth(72);

		TableColumn tc2 = new TableColumn(messageWindow, SWT.LEFT);
		tc2.setText("Message");
		tc2.setWidth(768);
  
		GridData	gd_messageWindow = new GridData();
		gd_messageWindow.horizontalAlignment = SWT.FILL;
		gd_messageWindow.verticalAlignment	 = SWT.FILL;
		gd_messageWindow.grabExcessHorizontalSpace = true;
		gd_messageWindow.grabExcessVerticalSpace	= true;
		messageWindow.setLayoutData(gd_messageWindow);

		tabFolder0.setSelection(tiEventMonitor);
		sash2.setWeights(sash2winSize);
    
		Composite 	progressBarCstComp = new Composite(shell, SWT.NULL);
		RowLayout rowLayout    = new RowLayout();
		rowLayout.marginLeft   = 0;
		rowLayout.marginRight  = 0;
		rowLayout.marginTop    = 0;
		rowLayout.marginBottom = 0;
		rowLayout.spacing      = 0;
		rowLayout.wrap         = false;
		progressBarCstComp.setLayout(rowLayout);

		barReceivedTgMessages  = new ProgressBar(progressBarCstComp, SWT.SMOOTH | SWT.HORIZONTAL);
		
        barReceivedTgMessages.setMinimum(0);
        barReceivedTgMessages.setMaximum(8000);

		shell.addListener (SWT.Close,new CloseTGC());

		createDND();
		
		shell.pack();
		shell.setBounds(tgcWindowRectangle);
		if (tgcWindowMaximized) {
			shell.setMaximized(true);
		}
		closeSplash();
		shell.open();
		
	    EndptHeaderNet  = NetSvHead.length();
	    EndptTGServerID = EndptHeaderNet + NetSvID.length();
	    EndptDest       = EndptTGServerID + MsgDestCon.length();
	    EndptHeaderTyp  = EndptDest + MsgTypeVbs.length();
	    EndptMsgSize    = EndptHeaderTyp + LengthMsgSize + 1;

	    tgcWriter.logPrintln("    ==== MESSAGE FORMAT ================");
	    tgcWriter.logPrintln("    - EndptHeaderNet  : " + EndptHeaderNet);
	    tgcWriter.logPrintln("    - EndptTGServerID : " + EndptTGServerID);
	    tgcWriter.logPrintln("    - EndptDest       : " + EndptDest);
	    tgcWriter.logPrintln("    - EndptHeaderTyp  : " + EndptHeaderTyp);
	    tgcWriter.logPrintln("    - EndptMsgSize    : " + EndptMsgSize);
	    tgcWriter.logPrintln("    ====================================");
	    
	    display.timerExec(1000, new messageWriter());
	    display.timerExec(1000, new timerTasks());
	    
		localTGStartup();
		
		if (automaticOpenTGWizard) {
			openWizard();
		}
		
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		tgcWriter.logPrintln(logTime.GetTime());
		tgcWriter.logPrintln("    TGC - TG Controller - has terminated.");
		display.dispose();
	}

	
	
	  class messageWriter  implements Runnable  {
		
		  public void writeMessage(String s) {
			  new messageWriterAgent().writeMessage(s);
		  }

		  // Polls the messenger and reschedules itself while TGC is alive
		  public void run() {
			  new TimerTaskRegister().run();
		  }

		  class messageWriterAgent implements Runnable  {
			
			  public void writeMessage(String s) {
				    MWtbItem = new TableItem (messageWindow, SWT.LEFT);
				    System.out.println("messageWriter creates TablteItem");
				    messageBuffer[0] = Integer.toString(messageID);
				    messageBuffer[3] = s;
				    MWtbItem.setText(messageBuffer);
				    messageID++;
				    int numItems = messageWindow.getItemCount();
				    if (numItems >= messageWindowMaxLines) {
				      messageWindow.remove(numItems - messageWindowMaxLines);
				    }
				    messageWindow.setTopIndex(numItems);
				  }
				
			    public void run() {
			    	if ( tgMessenger.checkMessage() && tgcAlive ) {
			    		tgMessage = tgMessenger.getMessage();
			    		writeMessage(tgMessage);
			    	}
			    }
		  }
		  
		  class TimerTaskRegister implements Runnable  {

			    public void run() {
			    	if ( tgMessenger.checkMessage() && tgcAlive ) {
			    		tgMessage = tgMessenger.getMessage();
			    		writeMessage(tgMessage);
			    	}
			    	if ( tgcAlive ) {
			    		display.timerExec(20,new messageWriter());
			    	}
			    }
		  } 
	  }
	  
	  class timerTaskRegister  implements Runnable  {
		  public void run() {
			
	  	    try {
	  	    	while(true) {
	  	    		final Display d = Display.getCurrent();
	  	    		d.asyncExec(new messageWriter());
	  	    		wait(20);
	  	    		System.out.println("timerTaskRegister");
	  	    		
	  	    	}
	  	    } catch (Exception exception) {
	  	    	exception.printStackTrace();
	  	    }		
	  }
	}

	
    class CheckDisposeEvent implements Listener{
	    public void handleEvent(Event e){
	    	MessageBox mb;
	    	mb = new MessageBox(shell, SWT.YES | SWT.NO | SWT.CANCEL | SWT.ICON_WARNING);
			mb.setText("Terminate TG Controller.");
			mb.setMessage(new StringBuffer().append("Local TG Server is still running.").append(sysReturnStr).append("Terminate Local TG Server together?").toString());
			int buttonId = mb.open();
			
			switch (buttonId) {
			case SWT.YES:
				tgTalker.sendMessage("terminate");
				break;
			case SWT.NO:
				tgTalker.sendMessage("exit");
				break;
			case SWT.CANCEL:
				// This is ignored. Doing nothing.
				break;
			}
	    	tgcAlive = false;
			tgMessenger.terminateMessenger();
			commandMessenger.terminateMessenger();
		}
    }
}
