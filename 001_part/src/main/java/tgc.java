import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Holds the program's global state as static fields, shared by every widget and thread. The nested
 * classes that are not static need a tgc instance to be created.
 */
public class tgc {

//------------------------------
// Global Variables

// Configuration
	static boolean debugCommandMessenger = false;
	static String defaultTGCEncoding = "";
	static String currentTGCInputEncoding = "";
	static String currentTGCOutputEncoding = "";
	static String RegionID = "EN";
	static String tgTitle = "TG Controller";
	static String tgcVersion = "0.92";
	static String browserString = "";
	/**
	 * The doubled backslashes are Java escapes; the path itself holds single backslashes.
	 */
	static String browserString_win = "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE";
	static String browserString_lin = "firefox";
	static String externalEditor = "";
	static String externalEditor_win = "notepad.exe";
	static String externalEditor_lin = "emacs";
	static String tgWebsite = "http://www.loadtool.example/";
	static String currentConfigFile = "new.tgp";

	/**
	 * An int used as a flag; only 0 and 1 are given meaning.
	 */
	static int debugFlag = 0;  // 0 : not debug, 1 : debug
	static int debugMessageWriter = 0;  // 0 : not output to file, 1 : output to file

	static Shell shell;
	static Shell shell0;
	static Shell shWizard;
	static Shell tgSplash;
	static String connectAddress = "127.0.0.1";
	/**
	 * Kept as an int, while startupPort below is kept as text, so moving a value between them
	 * needs a conversion.
	 */
	static int connectPort = 11111;
	static ManageConnectAddress manageConnectAddress;
	static String startupAddress = "0.0.0.0";
	static String startupPort = "11111";

//	Monitoring Information etc
	static int monitoringPeriod = 600;
	static boolean monitoringUnlimitedly;
	static boolean nowMonitoring = false;

	static Text commandBuffer;
	static Display display;
	static StyledText mntrConsole;
	static StyledText mntrTPS;
	static StyledText mntrAgent;
	static StyledText mntrTest;
	static Composite compTPS;
	static Equalizer equalizer;

	static TgTalker tgTalker;
	static String tgMessage = "";

	static boolean configUpdatedFlag = false;

	static String[] JDBCDrivers;
	static String[] JDBCDrvName;

//	Definition of Network Protocol
	static String NetSvHead = ":TGSrvMsgBgn";  // Server Message Begin
	static String NetSvFoot = ":TGSrvMsgEnd";  // Server Message End
	static String NetClHead = ":TGCltMsgBgn";  // Client Message Begin
	static String NetClFoot = ":TGCltMsgEnd";  // Client Message End
	static String NetSvID = ":N";  // TG Server ID number
	static String NetTGCMsBufEmp = ":TGCMsBufEmp";

	static String MsgDestCon = ":CONS";  // Dest:Console
	static String MsgDestEvt = ":EVNT";  // Dest:Event
	static String MsgDestCmd = ":CMND";  // Dest:Command
	static String MsgDestMlt = ":MLTI";  // Dest:Multi Server

	static String MsgTypeInf = ":INFO";
	static String MsgTypeVbs = ":VERB";

//------------------------------
// Sub Classes

	class SetupTGServer {
		/**
		 * Not static, so the JVM never starts here; it runs only on an instance created through a
		 * tgc object.
		 */
		public void main(String [] args) {
			// This local shell hides the static tgc.shell, which is used only as the parent.
			// Create the main shell first.
			Shell shell = new Shell(tgc.shell);
			shell.setText("Setup TG Server");
			shell.setLayout(new GridLayout (1, true));
			shell.setSize (400, 200);
			// Returns as soon as the shell is shown; no event loop runs here.
			shell.open (); 
		}
	}

	/**
	 * MsgTypeMnt and MsgTypeMonitorResult share the value ":MNTR", so matching on the string
	 * cannot tell them apart.
	 */
	static String MsgTypeMnt = ":MNTR";
	static String MsgTypeWrn = ":WARN";
	static String MsgTypeErr = ":EROR";
	static String MsgTypeAEr = ":AERR";
	static String MsgTypeSysRetCodeNum = ":SRCN";  // System Return Code in Number
	static String MsgTypeSysRetCodeStr = ":SRCS";  // System Return Code in String
	static String MsgTypeTGStartupStat = ":TGSS";
	static String MsgTypeTargetDBType = ":TDBT";  // TargetDB Info
	static String MsgTypeTargetDBInfo = ":TDBI";
	static String MsgTypeMonitorStart = ":MNTS";
	static String MsgTypeMonitorEND = ":MNTE";
	static String MsgTypeMonitorResult = ":MNTR";
	static String MsgTypeMonitorStatus = ":MNSS";
	static String MsgTypeCheckConfStart = ":CFGS";
	static String MsgTypeCheckConfEnd = ":CFGE";
	static String MsgTypeTPSMntrDisable = ":TPSD";
	static String MsgTypeTGShutdown = ":TGSD";
	static String MsgTypeTGDisconnect = ":TGDC";
	static String MsgTypeTGConnect = ":TGCN";
	static String MsgTypeTGRejectConnect = ":TGRC";  // TG Reject Connect
	static String MsgTypeTGJobStart = ":TGJS";  // TG Job Start
	static String MsgTypeTGJobEnd = ":TGJE";
	static String MsgTypeSyncComplete = ":SYNC";  // Synchronized
	static String MsgTypeReloadConfig = ":RLCF";  // Reload Config
	static String MsgTypeSearchDriver = ":SRDR";  // SearchDriver
	static String MsgTypeCommandEcho = ":ECHO";
	static String MsgTypeListenAddress = ":LSAD";
	static String MsgTypeListenPort = ":LSPT";
	static String MsgTypeSpoolOn = ":SPON";  // Spool ON
	static String MsgTypeSpoolOff = ":SPOF";  // Spool OFF
	static String MsgTypeStatAutoExec = ":STAE";  // Status AutoExec
	static String MsgTypeStatPlatform = ":STPF";  // Status Platform
	static String MsgTypeStatConfigfile = ":STCF";  // Status Config File
	static String MsgTypeStatLogfile = ":STLF";  // Status Log File
	static String MsgTypeStatJobdir = ":STJD";  // Status Job Dir
	static String MsgTypeVerboseEnable = ":VBEN";
	static String MsgTypeVerboseDisable = ":VBDA";
	static String MsgTypeVerboseSetStatus = ":VBSS";
	static String MsgTypeVerboseEnableID = ":VBEI";
	static String MsgTypeVerboseDisableID = ":VBDI";
	static String MsgTypeVerboseFormat = ":VBFM";
	static String MsgTypeMasterServer = ":MASA";  // True:Add Address as MasterServer, False:Delete Address
	static String MsgTypeRequireMsBufEmpty = ":RQME";  // Requires TGC's Message Buffer Empty
	static String MsgTypeThroughputSource = ":TRPT";  // TgControlServer -> TgcTalker
	static String MsgTypeAgentStatusSource = ":AGST";  // Agent Status Connected/Disconnect
	static String MsgTypeSendRServerCount = ":SERC";  // Send Remote Server Count
	static String MsgTypeTerminalBackSpace = ":TMBS";  // For Messages to Terminal
	static String MsgTypeTerminalBeepSound = ":TMBP";  // Same as above
	static String MsgTypeTGSQLMode = ":TGSQ";
	static boolean TGSQLMode = false;
	static int EndptHeaderNet;
	static int EndptTGServerID;
	static int EndptDest;
	static int EndptHeaderTyp;
	static int EndptMsgSize;

//	Receive Message (From TG Control Server)
	static int LengthMsgSize = 8;
	static String currentMessage = "";
	static String remainMessage = "";
	static String messageHeader = "";
	static String messageDest = "";
	static String messageType = "";
	static String messageSize = "";
	static String messageContent = "";
	static int currentMessageLength;
	static int messagePointer;
	static int currentMessagePointer;
	static int messageSizeInt;
	static int msgPointStart;
	static int msgPointEnd;
	static int parseCount;
	/**
	 * Starts false on each run; nothing here resets it.
	 */
	static boolean messageOverflowed = false;
	static boolean flagLoggedInTG = false;
	static TgMessenger tgMessenger;
	static Thread thread;
	static CommandMessenger commandMessenger;
	static Thread thread2;

	static SashForm sash1;
	static SashForm sash2;
	static int[] sash1winSize;
	static int[] sash2winSize;
	static Rectangle tgcWindowRectangle;
	static Rectangle rectConfigureAgent;
	static Rectangle rectConfWizard;
	static Rectangle rectConfigureTG;

//	SWT General
	static FontData[] systemDefaultFontData;
	static FontData[] textAreaFontData;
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
//	 temporary variables
	static String tmpStateFontName;
	static String tmpStateFontNameFor;
	static int tmpStateFontStyle;
	static int tmpStateFontStyleFor;
	static int tmpStateFontHeight; 
	static int tmpStateFontHeightFor;
	static boolean stateSpooling = false;  // Spooling : true -> ON, false -> OFF
	static boolean stateAutoexec = true;  // AutoExecution : true -> ON, false -> OFF
	static boolean stateVerboseAgent = false;
	static boolean stateMasterServer = true;  // True : TGControlServer is MasterServer

	/**
	 * SWT Colors and Images hold operating system resources and must be disposed by whoever
	 * creates them; reassigning one of these fields does not free the old value.
	 */
	static Color colorConsoleForeground;
	static Color colorConsoleBackground;
	static Color tmpColorConsoleForeground;
	static Color tmpColorConsoleBackground;

	static Color colorTGCbackground;
	static Color colorTGCforeground;

	static int consoleMaxLines = 1000;

//	TPS Monitor graph settings
	static int graphTPSMaxValue = 200;
	static int graphSesMaxValue = 50;
	static int graphGridlineEvery = 5;
	/**
	 * 8 hours times 3600 seconds gives the 28800 seconds in the comment.
	 */
	static int graphTimeRange = 8;   // Time Range (8 hours = 28800 sec)

//	Message Viewer
	static Table messageWindow;
	static String[] messageBuffer;
	static int messageWindowMaxLines = 20;  // DEFAULT = 20
	static int messageID = 0;

	static TableItem MWtbItem;
	static TableItem MWCtbItem;

	static Table leftWindow;
	static TableItem[] leftWinMessage;

	/**
	 * This thread only posts a CheckTgMessage to the UI thread and then ends; the posted run()
	 * executes on the display thread, not on this one.
	 */
	static class RegistCheckTgMessage extends Thread {
		private final tgc outer;

		RegistCheckTgMessage(tgc owner) {
			outer = owner;
		}

		/**
		 * tgc.display must be assigned before this thread starts. asyncExec returns at once and
		 * the runnable runs on a later turn of the event loop.
		 */
		public void run() {
			tgc.display.asyncExec(new CheckTgMessage(outer));
		}
	}

	/**
	 * TgTalker is an inner class, so it needs the owner instance passed in here. Its run() is
	 * posted to the UI thread instead of running on this thread.
	 */
	static class RegistTgTalker extends Thread {
		private final tgc outer;

		RegistTgTalker(tgc owner) {
			outer = owner;
		}

		public void run() {
			System.out.println("Start TgTalker.");
			// Runs on the display thread once the event loop picks it up, after the line above has
			// printed.
			tgc.display.asyncExec(outer.new TgTalker());
		}
	}

//	TGC Central
	static boolean blinkEnableTGConsole = false;
	static Image icTabTGConsole;
	static CTabItem tiTGConsole;
	static CTabItem tiTPSMonitor;
	static CTabItem tiAgentActivity;
	static CTabFolder centerFolder;
	static CTabFolder tabFolder4;
	static CTabFolder tabFolder0;
	static CTabFolder tabFolder1;
	static ToolBar centerFolderToolbar;
	static int configTGCurrentTabIndex;
	static int configTGPastTabIndex;
	static int configTGSCurrentTabIndex;
	static int configTGSPastTabIndex;

	/**
	 * Used as a Runnable posted through asyncExec rather than started as a thread. Its loop never
	 * exits, and it needs tgc.tgTalker assigned before it runs.
	 */
	static class CheckTgMessage extends Thread {
		private final tgc outer;

		CheckTgMessage(tgc owner) {
			outer = owner;
		}

		public void run() {
			// No exit condition; the loop ends only if receiveMessage throws.
			while (true) {
				tgc.tgTalker.receiveMessage();
			}
		}
	}

	class TgTalker implements Runnable {
		String message;

		/**
		 * Keeps only the latest message; each call replaces the one before.
		 */
		public void sendMessage(String message) {
			this.message = message;
		}

		public void receiveMessage() {
		}

		public void run() {
			// Appends one "FF." roughly every second for as long as the program runs.
			while (true) {
				tgc.text01.append("FF.");
				try {
					Thread.sleep(1000L);
				} catch (Exception e) {}
			}
		}
	}

	static int selectedTabIndexAgent = 0;
	static int selectedTabIndexTG = 0;

// Tabs and Tab Items
	static CTabItem tabConfig;			// "Configurations" tab
	static CTabItem tabVariables;		// "Variables" tab
	static CTabItem tabTransactions;		// "Transactions" tab
	static CTabItem tabJobs;				// "Jobs" tab
	static CTabItem tabTGSystemProperties;		// "System properties" tab
	static CTabItem tabTGMultiServers;		// "Multi Servers" tab

//	Menu Items and Tool Items

	static MenuItem mbConfigureTG;
	static MenuItem mbConfigureJobs;
	static MenuItem mbConfigureTGC;
	static MenuItem mbSpecifyAgents;
	static MenuItem mbVerboseAgent;
	static MenuItem mbVerboseFormat;
	static MenuItem mbAutoExecution;
	static MenuItem mbSpoolMessages;
	static MenuItem mbMonitoringStart;
	static MenuItem mbMonitoringStop;
	static MenuItem mbEnableMonitoringUnlimitedly;
	static MenuItem mbShowThroughput;
	static MenuItem mbEnableGraph;
	static MenuItem mbInitThroughput;
	static MenuItem mbCheckDriver;
	static MenuItem mbCheckConfig;
	static MenuItem mbCheckIsolation;
	static MenuItem mbSyncTG;
	static MenuItem mbConnectDB;
	static MenuItem mbStartTrans;
	static MenuItem mbStopTrans;
	static MenuItem mbDisconnectDB;
	static MenuItem mbKillAgent;
	static MenuItem mbShowAgentStatus;
	static MenuItem mbConfigureTGServ;
	static MenuItem mbEnableMasterServer;
	static MenuItem mbSpecifyTG;
	static MenuItem mbDisconnectTG;
	static MenuItem mbStartupTG;
	static MenuItem mbshutdownTG;
	static MenuItem mbAutostartLocalTGServer;
	static MenuItem mbWizard;
	static MenuItem mbNew;
	static MenuItem mbOpen;
	static MenuItem mbSQLMode;

	static ToolItem tiConfigureTGServ;
	static ToolItem tiEnableMasterServer;
	static ToolItem tiConfigureTG;
	static ToolItem tiSpecifyAgents;
	static ToolItem tiVerboseAgent;
	static ToolItem tiAutoExecution;
	static ToolItem tiSpoolMessages;
	static ToolItem tiMonitoring;
	static ToolItem tiShowThroughput;
	static ToolItem tiConnectAgents;
	static ToolItem tiStartAgents;
	static ToolItem tiStopAgents;
	static ToolItem tiDisconnectAgents;
	static ToolItem tiCheckConfig;
	static ToolItem tiStatusAgents;
	static ToolItem tiSyncConfig;
	static ToolItem tiSpecifyJob;
	static ToolItem tiNew;
	static ToolItem tiOpen;
	static ToolItem tiSQLMode;  
	static ToolItem tiEq;

	static DropTarget dropTarget;
	static boolean ignoreStatusChange = false;
	static boolean TGConnectionStatus = false;
	static boolean autostartLocalTGServer = true;
	static boolean automaticOpenTGWizard = true;
	/**
	 * Starts at -1, a value no real count can take, so "not yet counted" stays distinct from zero
	 * active agents.
	 */
	static int globalAgentStatusActiveAgentCount = -1;
	static boolean changedStatuswzBtnCheck;
	static boolean tgcWindowMaximized = false;

	static boolean TGCConnectionTarget = false;  // false:Control Server, true:Multi Server

	static Menu mnJobs;  // Job or Transactions

//	consoleComposite
	static MenuItem mniCopy;
	static MenuItem mniPaste;
	static MenuItem mniExecuteSpecifiedJob;

//	consoleComposite sub-compos
	static MenuItem consoleMenuCopy;
	static MenuItem consoleMenuPaste;

//	tabVariables sub-compos
	static MenuItem valsTreeMenuDupVal;

//	tabTransactions sub-compos
	static MenuItem transTreeMenuDupVal;

//	tabJobs sub-compos
	static MenuItem jobsTreeMenuDupVal;

//	Remove items for the trees
	static MenuItem valsTreeMenuRemoveVal;
	static MenuItem transTreeMenuRemoveVal;
	static MenuItem jobsTreeMenuRemoveVal;

//	Icons for Trees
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

//	TG Message Messanger
	static Image imgEventBlank;
	static Image imgEventInfo;
	static Image imgEventWarn;
	static Image imgEventErr;

//	Tab Icons
	static Image icTabInactive;  // Inactive Tab Icon
	static Image icTabActive;  // Acivated Tab Icon
	static Image icTabTPSMonitor;
	static Image icTabAgentAct;
	static Image icTabConf;

//	MBConfigure Icons
	static Image imgTG;
	static Image imgTGSyncEnabled;
	static Image imgTGSyncDisabled;
	static Image imgTGSyncRedEnabled;
	static Image imgTGSyncRedDisabled;

	static Image imgTgMonitor;
	static Image imgTgMonitorEnabled;
	static Image imgTgMonitorDisabled;

//	ToolItem Icons and Images
	static Image TIImageShowThroughput_E;  // for Enabled
	static Image TIImageShowThroughput_D;  // for Disabled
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

//	Progress Bar (Command + Receive)
	static Label receivedTgMessages;
	static ProgressBar barReceivedTgMessages;

	static boolean tgcAlive = true;
	static boolean terminatingTG = false;
	static boolean restartTG = false;
	static boolean runningEditor = false;
	static Button drvNaviBtnSpecify;
	static Button drvNaviBtnEdit;
	static Button drvNaviBtnIgnore;

// Theme Manager Variables
	static Image tm_creator_image;
	static Image tm_background_main_image;
	static Image tm_background_main_image_for_toolbar;
	static Image tm_background_block_image;
	static Color tm_background_separator_color;
	static Color tm_background_color;
	static Color tm_tab_selection_text_color;
	static Color tm_tab_selection_color1;
	static Color tm_tab_selection_color2;
	static Color tm_tab_background_text_color;
	static Color tm_tab_background_color;
	static boolean tm_tab_style_simple;

//	Initial Configuration Data
	static int MaxTransactions = 30;
	static int MaxSQLs = 20;
	static int MaxVariables = 20;
	static int MaxListElements = 200;
	static int MaxSessions = 2000;  // DEFAULT = 2000
	static int MaxProperties = 10;
	static int MaxJobs = 20;
	static int MaxRemoteServers = 8;
	static int DefaultSessions = 10;
	static int DefaultThinktime = 1000;
	static int DefaultRetryCount = 10;
	static int DefaultReconnWait = 5000;
	static int DefaultMaxConcurrentConnections = 5;
	/**
	 * The only negative default among these settings; keep that in mind when a value is checked
	 * against zero.
	 */
	static int DefaultExecCount = -1;
	static int DefaultDelayStart = 1;
	static int DefaultErrorRetry = 5;
	static int DefaultErrorRetryWait = 1000;
	static int DefaultErrorReconnectCount = 5;
	static int DefaultErrorReconnectWait = 10000;
	static int DefaultAutoCommit = 1;  // ON
	static int DefaultIsolationLevel = 0;
	static int DefaultUseAdvancedParam = 0;  // OFF
	static int DefaultEditConnectURL = 0;  // OFF
	/**
	 * Set to one, so the control server count allows just one server as shipped.
	 */
	static int TgcMaxControlServers = 1;  // Max number of "Control Servers" TGControl talks to
	/**
	 * Starts at 1, not 0.
	 */
	static int TgServerIndex = 1;  // Index of TG Server
	static String[][] paramSystem;  // Editing
	static String[][] paramDatabase;  // Editing
	static String[][][] paramVariables;  // Editing
	static String[][][] paramTransactions;  // Editing
	static String[][][] paramJobs;  // Editing
	static String[][][] paramRServers;  // Editing

//	Used for comparing current changes with the original ones
	static String[][][] tmpParamVariables;
	static String[][][] tmpParamTransactions;
	static String[][][] tmpParamJobs;
	static String[][][] tmpParamRServers;

//	Trees and Tree Items
	static TreeItem[] valsTreeItemBuffer;
	static TreeItem[] transTreeItemBuffer;
	static TreeItem[] jobsTreeItemBuffer;
	static TreeItem[] rservTreeItemBuffer;
	static TreeItem[] dbTreeJDBCDrivers;

	static Tree valsValTree;
	static Tree transTransTree;
	static Tree jobsJobTree;
	static Tree rservRservTree;
	static Tree dbJDBCdrvTree;

	static TreeItem valsValTreeTopItem;
	static TreeItem transTransTreeTopItem;
	static TreeItem jobsJobTreeTopItem;
	static TreeItem rservRServTreeTopItem;
	static TreeItem dbJDBCdrvTreeTopItem;

// Composite Definitions
	static Composite comp0;
	static Composite comp1;
	static Composite comp2;
	static Composite comp3;
	static Composite comp4;

//	Layouts Definition
	static FormLayout defaultLayout;
	static FormLayout margin8Layout;
	static FormLayout margin0Layout;

//	Font Definition for GUI
	static FontData fd;
	static FontData fdf;
	static Font ft;
	static Font ftf;

//	Boolean Definition for creating Tables
	static boolean flagDriverType = true;
	static boolean flagAgentsTNSNames = true;
	static boolean flagAgentsHostName = true;
	static boolean flagAgentsPortNum = true;
	static boolean flagAgentsSIDName = true;
	static boolean flagAgentsConURL = true;
	static boolean flagAgentsMaxConcurrentConnections = true;
	static boolean flagAgentsExecCount = true;
	static boolean flagAgentsRecnWait = true;
	static boolean flagAgentsDelaySt = true;
	static boolean flagAgentsErrRetCnt = true;
	static boolean flagAgentsErrRetWait = true;
	static boolean flagAgentsErrRecCnt = true;
	static boolean flagAgentsErrRecWait = true;
	static boolean flagAgentsCommitMode = true;
	static boolean flagAgentsIsoLevel = true;
	static boolean flagAgentsShowResultsetRows = true;
	static boolean flagAgentsShowStmtBeforeExec = true;

//	Text Definition:System
	static Text sysprpPlatform;
	static Text sysprpConfigfile;
	static Text sysprpLogfile;
	static Text sysprpjobDir;
	static Text sysprpPrompt;
	static Text sqlmodeAdminuser;
	static Text sqlmodeAdminpass;

//	Text Definition:Variables
	static Text sysvariableIdentifier;

//	Combo Definition:System
	static Combo sqlmodeSysLogonOpt;

//	Label Definition
	static Label lbJDBCdriver;  // Database
	static Label lbAgentsDrvType;  // Agents
	static Label label2;
	static Label label3;
	static Label label4;
	static Label lbAgentsTNSNames;

//	TextField
	static Text txJDBCDriver;
	static Combo agentsDriverClass;  //	agents database logon shell

//	Group Definition
	static Group g1;
	static Group gpDatabaseLocation;
	static Label lbNoUseJDBCDrvSet;
	static Label lbNoUseDBLocation;
	static Button agentsEditDriverClass;
	static Group gpjobsSQL;
	static Group gpjobsScriptSQL;
	static Group gpjobTelnet;
	static Group gpjobsScript;
	static Group gpjobCommand;
}
