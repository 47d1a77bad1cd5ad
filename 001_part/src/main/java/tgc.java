import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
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

	// TAB:JOBS
	// - TRIGGER
	static Button jobsTrgPGST;
	static Button jobsTrgPGED;
	static Button jobsTrgMTST;
	static Button jobsTrgMTED;
	// - JDBC
	static Text jobstxDriverClass;
	static Text jobstxJDBCURL;

	static String agentStatus[][][];
	static int agStatVerbose = 1;
	/**
	 * Holds five characters, one for each zero-based VF_ index from 0 to 4 declared below. The
	 * Point positions, by contrast, start at 1.
	 */
	static String tmpVerboseFormat = "11111";

	static int variableCount = 0;
	/**
	 * Each count and its matching edit index start at 0 before any entry is loaded.
	 */
	static int EditValIndex = 0;
	static int transCount = 0;
	static int EditTransIndex = 0;
	static int jobCount = 0;
	static int EditJobIndex = 0;
	static int rservCount = 0;
	static int EditRServIndex = 0;

	// TAB: AGENTS
	// BEGIN:JDBC SETTINGS PARAMETER
	// - Connection Info
	static Combo agentsDrvType;
	static Text agentsTNSNames;
	static Text agentsHostName;
	static Text agentsPortNum;
	static Text agentsSIDName;
	static Text agentsUserName;
	static Text agentsPassword;
	static Combo agentLogonOpt;
	// - Driver Setting
	static Text agentsSessions;
	static Text agentsThinktime;
	static Button agentsUseAdvPrm;
	// - Advanced Setting
	static Combo agentsMaxConcurrentConnections;
	static Combo agentsExecCount;
	static Text agentsRecnWait;
	static Combo agentsDelaySt;
	static Combo agentsCommitMode;
	static Combo agentsIsoLevel;
	static Combo agentsShowStmtBeforeExec;
	static Text agentsShowResultsetRows;
	static Text agentsErrRetCnt;
	static Text agentsErrRetWait;
	static Text agentsErrRecCnt;
	static Text agentsErrRecWait;
	static Button agentsEditConURL;
	static Text agentsConURL;
	// BEGIN:VARIABLE SETTINGS PARAMETER
	static Text valsValName;
	static Combo valsValType;
	static Text valsValMin;
	static Text valsValMax;
	static Text valsValList;
	// BEGIN:TRANSACTION SETTINGS PARAMETER
	static Text transTransName;
	static Combo transTransTyp;
	static Text transTransAve;
	static Text transTransSQL;
	// BEGIN:JOBS SETTINGS PARAMETER
	static Text jobsJobname;
	static Combo jobsJobType;
	static Combo jobsTrigger;
	static Button jobsUseAgentParam;
	static Button jobsUseAgentParam2;
	// - Connection Info
	static Combo jobsDrvType;
	static Text jobsTNSNames;
	static Text jobsSIDName;
	static Text jobsHostName;
	static Text jobsPortNumber;
	static Text jobsUserName;
	static Text jobsUserNameSQL;
	static Text jobsPassword;
	static Text jobsPasswordSQL;
	static Combo jobsLogonOpt;
	// - Statement Info
	static Text jobsScriptText;
	static Text jobsScriptTextSQL;
	static Text jobsCommandPath;
	// BEGIN:SERVER SETTINGS PARAMETER
	static Text rservHostName;
	static Text rservPortNumber;
	static Button rservEnableServer;

	/*
	 * System parameters synchronized with editor's parameters
	 */
	// platform
	static int PointSysPlatform = 1;
	// config_file
	static int PointSysConfigfile = 2;
	// log_file
	static int PointSysLogfile = 3;
	// job_dir
	static int PointSysJobDir = 4;
	// editor
	static int PointSysEditor = 5;
	// cmd_prompt
	static int PointSysPrompt = 6;
	// admin_user
	static int PointSysAdminuser = 7;
	// admin_pass
	static int PointSysAdminpass = 8;
	// logon_opt
	static int PointSysLogonOpt = 9;
	// VariableIdentifier
	static int PointSysVariableIdentifier = 10;
	// VerboseFormat
	static int PointSysVerboseFormat = 11;
	/**
	 * Equals the last system position, 11, so system positions run from 1 to 11 and none uses slot
	 * 0.
	 */
	static int PointSysPrmTotal = 11;
	/*
	 * Database setting paramters position value
	 */
	static int PointJDBCDriver = 8;
	/**
	 * Database positions begin at 8 and are not declared in numeric order: TNS names is 17 and
	 * auto-commit is 21. Keep every value distinct when adding one.
	 */
	static int PointEditDriverClass = 9;
	static int PointDriverClass = 10;
	// Connection info
	static int PointDriverType = 11;
	static int PointTNSNames = 17;
	static int PointHostName = 12;
	static int PointPortNumber = 13;
	static int PointSIDName = 14;
	static int PointEditConnectURL = 30;
	static int PointConnectURL = 31;
	static int PointUserName = 15;
	static int PointPassword = 16;
	// Driver setting
	static int PointSessions = 18;
	static int PointThinktime = 19;
	static int PointUseAdvancedParam = 20;
	// Advanced setting
	static int PointExecutionCount = 22;
	static int PointReconnectWait = 23;
	static int PointDelayStart = 24;
	static int PointErrorRetryCount = 25;
	static int PointErrorRetryWait = 26;
	static int PointErrorReconnectCount = 27;
	static int PointErrorReconnectWait = 28;
	static int PointAutoCommit = 21;
	static int PointIsolationLevel = 29;
	static int PointAgentLogonOpt = 33;
	// agent_show_srs
	static int PointAgentShowResultsetRows = 34;
	// agent_show_stmt
	static int PointAgentShowStmtBeforeExec = 35;
	// agent_concurrentconnections
	static int PointAgentMaxConcurrentConnections = 36;
	/**
	 * Equals the highest database position, 36. No name here uses 32. Any new position past 36
	 * needs this total raised with it.
	 */
	static int PointDBPrmTotal = 36;
	/*
	 * Variable settings paramters position value
	 */
	static int PointVariableName = 1;
	static int PointVariableType = 2;
	static int PointVariableMin = 3;
	static int PointVariableMax = 4;
	static int PointVariableList = 5;
	/**
	 * Equals the last variable position; variable positions run from 1 to 5.
	 */
	static int PointValPrmTotal = 5;
	/*
	 * Transaction settings paramters position value
	 */
	static int PointTransName = 1;
	static int PointTransType = 2;
	static int PointTransAverage = 3;
	static int PointTransSQL = 4;
	/**
	 * Equals the last transaction position; transaction positions run from 1 to 4.
	 */
	static int PointTransPrmTotal = 4;
	/*
	 * Jobs settings paramters position value
	 */
	static int PointJobName = 1;
	static int PointJobType = 2;
	/**
	 * Job positions skip 3, so PointJobPrmTotal is the highest index, 19, not the count of named
	 * job positions, which is 18.
	 */
	static int PointJobHostName = 4;
	static int PointJobPortNumber = 5;
	static int PointJobUserName = 6;
	static int PointJobPassword = 7;
	static int PointJobScriptText = 8;
	static int PointJobUseAgParam = 9;
	static int PointJobDriverType = 10;
	static int PointJobTNSNames = 11;
	static int PointJobSIDName = 12;
	static int PointJobDriverClass = 13;
	static int PointJobJDBCURL = 14;
	static int PointJobTrgAgConn = 15;
	static int PointJobTrgAgDisc = 16;
	static int PointJobTrgMnStrt = 17;
	static int PointJobTrgMnFnsh = 18;
	static int PointJobLogonOpt = 19;
	static int PointJobPrmTotal = 19;
	/*
	 * Server settings paramters position value
	 */
	static int PointRservTGServerAddress = 1;
	static int PointRservTGServerPort = 2;
	static int PointRservEnable = 3;

	/*
	 * Verbose format paramters position value
	 */
	static int VF_MESG = 0;
	static int VF_STMT = 1;
	static int VF_RSLT = 2;
	static int VF_TIME = 3;
	static int VF_EROR = 4;

	// Startup TGServer Settings
	static Combo startupTGListenAddress;
	static Text startupTGListenPort;
	static Button startupTGuseDefaultSetting;

	/**
	 * Starts true, matching a startup with the default TGServer settings until something changes
	 * it.
	 */
	static boolean flagStartupTGuseDefaultSetting = true;

	/** common(init) **/
	static String operatingSystemName = "UNKNOWN";
	static String tgExecutionFile = "";
	static String sysReturnStr;
	static String sysReturnStrInput;
	static String sysReturnStrOutput;
	static String descripter;
	static String confDir;
	static String initFileTgc;
	static String execDir;
	static String imgDir;
	static String themeDir;
	static String lockFile;
	static String logFileTgc;
	static String tmCurrentTheme = "system"; // for UI Theme
	static int sleepTimeForTgMessenger = 5;
	static int sleepTimeForMessageWriter = 5;

	/** ------------------------------------------------------------------ **/
	/** ------------------- interface to tgMessenger --------------------- **/
	/** ------------------------------------------------------------------ **/
	static boolean localTGRunning = false;

	static Toolkit toolkit;
	static TgcWriter tgcWriter;
	static LogTime logTime;

	// Wizard
	static int selectedWizardContentCode = 0;
	static int currentWizardPage = 0;
	static Label wizardTitle;
	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	static Button wzBtnCheck;
	static Button wzBtnClose;
	static Button wzBtnTop;
	static Button wzBtnBack;
	static Button wzBtnNext;
	static Button wzTopRadio1;
	static Button wzTopRadio2;
	static Button wzTopRadio3;
	static Button wzTopRadio4;
	static boolean statusOpenConfigureTGC = false;
	static boolean statusOpenFileDialog = false;
	static boolean statusOpenConfigureAgents = false;
	static ScrolledComposite wizardSCompositeTop;
	static ScrolledComposite wizardSCompositeSetupTGC_1;
	static ScrolledComposite wizardSCompositeSetupJDBC_1;
	static ScrolledComposite wizardSCompositeSetupJDBC_2;
	static ScrolledComposite wizardSCompositeSetupJDBC_3;
	static ScrolledComposite wizardSCompositeSetupJDBC_4;
	static ScrolledComposite wizardSCompositeSetupJDBC_5;
	static ScrolledComposite wizardSCompositeLoadSample_1;
	static ScrolledComposite wizardSCompositeHowToTrans_1;
	static ScrolledComposite wizardSCompositeHowToTrans_2;
	static ScrolledComposite wizardSCompositeHowToTrans_3;
	static ScrolledComposite wizardSCompositeHowToTrans_4;
	static ScrolledComposite wizardSCompositeHowToTrans_5;
	static ScrolledComposite wizardSCompositeHowToTrans_6;
	static ScrolledComposite wizardSCompositeHowToTrans_7;
	static ScrolledComposite wizardSCompositeHowToTrans_8;
	static ScrolledComposite wizardSCompositeHowToTrans_9;
	static ScrolledComposite wizardSCompositeHowToTrans_10;

	/** ------------------------------------------------------------------ **/
	/** ------------------------- Main execution -------------------------- **/
	/** ------------------------------------------------------------------ **/

	public static void main(String[] args) throws IOException {

		// Line separators
		sysReturnStr = System.getProperty("line.separator");
		// The input and output separators are separate fields that both start as the platform
		// separator, so changing one leaves the other as it is.
		sysReturnStrInput = sysReturnStr;
		sysReturnStrOutput = sysReturnStr;
		// Created before the instance below, so it already exists when the constructor runs.
		logTime = new LogTime();

		// - message buffer for internal message
		messageBuffer = new String[3];
		// Three slots filled in this order: a five-character code, a source tag and the message
		// text.
		messageBuffer[0] = "00000";
		messageBuffer[1] = "TGC";
		messageBuffer[2] = "This is test message.";

		// All state lives in static fields, so the new instance is not kept. The statics above are
		// assigned first, so the constructor finds them already set.
		new tgc();

	}

	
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
	
	/**
	 * Runs on the display thread through timerExec and parses the framed messages buffered by both
	 * messengers. Parser state lives in static fields, so only one instance should be scheduled.
	 */
	class messageWriter implements Runnable {
		public void run() {
			// Nothing is parsed once the window has closed, even if messages are still buffered.
			if((tgMessenger.checkMessage() || commandMessenger.checkMessage())&& tgcAlive==true){
				// Recieved Message Buffer Monitor
				int messageBufferLength = tgMessenger.getMessageBufferLength();
				int barViewLength=messageBufferLength;
				// The progress bar is capped at 8000, the same level that triggers a freeze.
				if(barViewLength>8000) barViewLength=8000;
				barReceivedTgMessages.setSelection(barViewLength);
				// Freeze and unfreeze use different thresholds, above 8000 and below 1000, so the
				// agents are not toggled on every run; messageOverflowed makes each command go out
				// only once per crossing.
				if(messageOverflowed==false&&messageBufferLength>8000){
					messageOverflowed=true;
					tgTalker.sendMessage("freeze");
					tgcout(MsgTypeWrn,"TGC","Too many message received. freeze agent activity temporary.");
				}
				if(messageOverflowed==true&&messageBufferLength<1000){
					messageOverflowed=false;
					tgTalker.sendMessage("unfreeze");					
				}
				// Merge message from tg messenger and command messenger.
				currentMessage="";
				// Text from the equipment messenger comes before text from the command messenger
				// in the merged buffer.
				if(tgMessenger.checkMessage()){
				    currentMessage = currentMessage + tgMessenger.getMessage();
				}
				if(commandMessenger.checkMessage()){
					currentMessage = currentMessage + commandMessenger.getMessage();
				}
				// Prepend remained message to the current message
				if(remainMessage.length()!=0){
					tgcWriter.logPrintln("==== INFORMATION MESSAGE START HERE ============================");
					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("INFORMATION : Message has been re-builded.");
					tgcWriter.logPrintln("Insert old message     : \""+remainMessage+"\"");
					tgcWriter.logPrintln("into   new message     : \""+currentMessage+"\"");
					// Saved leftover text goes in front, so a frame split across two reads is
					// rebuilt in order before parsing.
					currentMessage=remainMessage + currentMessage;
					tgcWriter.logPrintln("Re-builded message     : \""+currentMessage+"\"");
					tgcWriter.logPrintln("================================================================");
					remainMessage="";					
				}
				// CurrentMessageLength is string count.(Which is different from byte count)
		                currentMessageLength=currentMessage.length();
				messagePointer=0;
				// Parsed message counter
				parseCount=0;
				// main loop of messagewriter, for multi messages in one time.
				while(messagePointer<currentMessageLength){
					// Only the total buffer length is compared with the header end here; when it
					// is shorter, everything from messagePointer is saved and joined with the next
					// read.
					if(currentMessageLength<EndptMsgSize+1){
						tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("WARNING : Recieved message header is too short.");
						tgcWriter.logPrintln("          I will recieve new message and concat it.");
						tgcWriter.logPrintln("Recieved message   : \""+currentMessage+"\"");
						tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						remainMessage=currentMessage.substring(messagePointer);
						break;						
					}
					// try to parse message
					try{
						messageHeader = currentMessage.substring(messagePointer, messagePointer+EndptHeaderNet);
					}catch(Exception e){
						tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("ERROR : Recieved header broken message.(1)");
						tgcWriter.logPrintln("Estimated size     : "+EndptHeaderNet+"characters.");
						tgcWriter.logPrintln("recieved message   : \""+currentMessage+"\"");
						tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						messageHeader = "";
						remainMessage=currentMessage.substring(messagePointer);
						break;
					}
					if(messageHeader.equals(NetSvHead)){
						// Get Message Dest and Get Message Type
						try{
							// Header offsets are measured from messagePointer and counted in
							// characters: the dest runs up to EndptDest, the type runs up to
							// EndptHeaderTyp, and the size follows after one skipped character.
							messageDest = currentMessage.substring(messagePointer+EndptTGServerID, messagePointer+EndptDest);
							messageType = currentMessage.substring(messagePointer+EndptDest, messagePointer+EndptHeaderTyp);
							messageSize = currentMessage.substring(messagePointer+EndptHeaderTyp+1, messagePointer+EndptMsgSize);
							// A size field that is not a plain integer raises
							// NumberFormatException, which is handled as a broken header below.
							messageSizeInt = Integer.parseInt(messageSize);
						}catch(Exception e){
							tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
							tgcWriter.logPrintln(logTime.GetTime());
							tgcWriter.logPrintln("ERROR : Recieved Header broken message.(2)");
							tgcWriter.logPrintln("Recieved message   : \""+currentMessage+"\"");
							tgcWriter.logPrintln("CurentMessageLength: "+currentMessageLength);
							tgcWriter.logPrintln("Message Pointer    : "+messagePointer);
							tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
							tgcWriter.logPrintln("================================================================");
							messageSizeInt=0;
							remainMessage=currentMessage.substring(messagePointer);
							break;
						}	
						// Cutout one message from old messageBuffer.
						currentMessagePointer=messageSizeInt+EndptMsgSize+1;
						try{
							msgPointStart=messagePointer+EndptMsgSize+1;
							msgPointEnd=currentMessagePointer+messagePointer;
							// This throws when the content has not fully arrived, so the whole
							// frame from messagePointer is saved and its header is parsed again on
							// the next run.
							messageContent=currentMessage.substring(msgPointStart,msgPointEnd);
						}catch(Exception e){
							tgcWriter.logPrintln("==== INFORMATION MESSAGE START HERE ============================");
							tgcWriter.logPrintln(logTime.GetTime());
							tgcWriter.logPrintln("INFORMATION : Exception occured in substring one message from message buffer.");
							tgcWriter.logPrintln("Header size basis  : "+EndptMsgSize+"+1 (:) characters.");
							tgcWriter.logPrintln("Message length     : "+currentMessageLength+" characters.");
							tgcWriter.logPrintln("recieved message   : \""+currentMessage+"\"");
							tgcWriter.logPrintln("Net message header : "+messageHeader);
							tgcWriter.logPrintln("Net message dest   : "+messageDest);
							tgcWriter.logPrintln("Net message type   : "+messageType);
							tgcWriter.logPrintln("Net message size   : "+messageSize);
							tgcWriter.logPrintln("Parse count        : "+parseCount);
							tgcWriter.logPrintln("Start of substring : "+msgPointStart);
							tgcWriter.logPrintln("End of substring   : "+msgPointEnd);
							tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
							tgcWriter.logPrintln("================================================================");
							remainMessage=currentMessage.substring(messagePointer);
							break;
						}
						// Relocate messagePointer to next head
						messagePointer=messagePointer+currentMessagePointer;	
						// Write One Message Into console
						if(messageDest.equals(MsgDestCon)){
							// Console output filter
							if (messageType.equals(MsgTypeInf)){
								appendTextArea(mntrConsole,messageContent);
								deleteOverflowedlines(mntrConsole,consoleMaxLines);
								scrollTopIndex(mntrConsole);			
							}
							if (messageType.equals(MsgTypeErr)) {
								appendTextArea(mntrConsole,messageContent);
								deleteOverflowedlines(mntrConsole,consoleMaxLines);
								scrollTopIndex(mntrConsole);			
								tgcout(MsgTypeErr,"TGC","Received error message from TG server.");
							}
							// Calcurate TPS
							if(messageType.equals(MsgTypeMnt) && new StringTokenizer(messageContent," ").countTokens()>=10){
								StringTokenizer tokens = new StringTokenizer(messageContent," ");
								int tokenCount = tokens.countTokens();
								// Dimension follows the number of agents in the message.
								String agentList[][] = new String[1+(tokenCount-10)/9][10];
								for(int i=0;i<=9;i++){
									String tempToken = tokens.nextToken();
									switch(i){
										// Slot name is kept whole.
										case 0: 
											agentList[0][i] = tempToken;
											break;
										case 1: 
											// Each field is taken as name:value and only the part
											// after the first colon is kept; a token without a
											// colon is kept whole because indexOf returns -1.
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 2: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 3: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 4: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 5: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											// Field 5 must hold a slash, and the number before it
											// becomes the active agent count; without a slash,
											// substring(0,-1) throws.
											globalAgentStatusActiveAgentCount=Integer.parseInt(agentList[0][i].substring(0,agentList[0][i].indexOf("/")-0));
											break;
										case 6: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 7: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 8: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 9: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
									}
								}
								int agentcount=0;
								// TODO : auto recalcuration of agentcount-multi dimension agent list.
								for(int i=tokenCount-10;i>0 && tokens.countTokens()>=9;i=i-9){
									agentcount++;
									for(int j=1;j<=9;j++){
										String tempToken=tokens.nextToken();
										if(j==0){
											agentList[agentcount][j]=tempToken;
										}else{
											agentList[agentcount][j]=tempToken.substring(tempToken.indexOf(":")+1);								
										}
									}							
								}
								// Agent informetion
								// agentList[0][0]=Slot
								// agentList[0][4]=Current Target
								// agentList[0][5]=Current connected Agent
								// agentList[0][6]=Current disconnected Agent
								// agentList[0][7]=Current terminated Agent
								// agentList[0][8]=Current Error
								// agentList[0][9]=Current TPS
								// agentList[1][*]= agent 1
								// agentList[agentcount][*]= agent(agentcount)

								// Left Window Agent Information
								leftWindowUpdate(0,connectAddress);
								leftWindowUpdate(1,agentList[0][0]);
								// TODO : Catch up agent status.
								if(agentList[0][4].equals("KILL"))leftWindowUpdate(4,"KILLED");
								if(agentList[0][4].equals("TERM"))leftWindowUpdate(4,"TERMINATED");
								if(agentList[0][4].equals("WAIT"))leftWindowUpdate(4,"WAITING");
								if(agentList[0][4].equals("ACTV"))leftWindowUpdate(4,"ACTIVE");
								leftWindowUpdate(5,agentList[0][5]);
								leftWindowUpdate(6,agentList[0][6]);
								leftWindowUpdate(7,agentList[0][7]);
								leftWindowUpdate(8,agentList[0][8]);
								leftWindowUpdate(9,agentList[0][9]);

								mntrTPS.append(agentList[0][0]+" TRGT:"+agentList[0][4]+" CONN:"+agentList[0][5]+" DISC:"+agentList[0][6]+" TERM:"+agentList[0][7]+" ERR:"+agentList[0][8]+" TPS:"+agentList[0][9]);
								mntrTPS.append(sysReturnStr);
								
								deleteOverflowedlines(mntrTPS,consoleMaxLines);
								scrollTopIndex(mntrTPS);			
			
								// Fields 9 and 8 must be plain integers, or parseInt throws here.
								equalizer.setValue(
									agentList[0][0],
									globalAgentStatusActiveAgentCount,
									Integer.parseInt(agentList[0][9]),
									Integer.parseInt(agentList[0][8]),
									nowMonitoring,
									TGConnectionStatus
								);
								
								// MainWindow Agent Information
								if(TGSQLMode==false){
									// Wait Now
									if(agentList[0][4].equalsIgnoreCase("WAIT")){
										tiConnectAgents.setEnabled(false);
										tiStartAgents.setEnabled(true);
										tiStopAgents.setEnabled(false);
										tiDisconnectAgents.setEnabled(true);
										// TiSync Disable
										tiSyncConfig.setEnabled(false);
										tiCheckConfig.setEnabled(false);
										// Menu bar Disconnect PB, Start, disconnect Enable
										mbConnectDB.setEnabled(false);
										mbStartTrans.setEnabled(true);
										mbStopTrans.setEnabled(false);
										mbDisconnectDB.setEnabled(true);
										// Agent status Enable
										mbShowAgentStatus.setEnabled(true);
										// Check Configration Disable
										mbSyncTG.setEnabled(false);
										mbCheckDriver.setEnabled(false);
										mbCheckConfig.setEnabled(false);
										mbCheckIsolation.setEnabled(true);
										tiEnableMasterServer.setEnabled(false);
										mbEnableMasterServer.setEnabled(false);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
									}
									// Transaction running
									if(agentList[0][4].equalsIgnoreCase("ACTV")){
										tiConnectAgents.setEnabled(false);
										tiStartAgents.setEnabled(false);
										tiStopAgents.setEnabled(true);
										tiDisconnectAgents.setEnabled(false);
										// Menu bar Disconnect PB, Start, disconnect disable
										mbConnectDB.setEnabled(false);
										mbStartTrans.setEnabled(false);
										mbStopTrans.setEnabled(true);
										mbDisconnectDB.setEnabled(false);
										tiEnableMasterServer.setEnabled(false);
										mbEnableMasterServer.setEnabled(false);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
									}
									// Terminate running and Killed
									if(
										(agentList[0][4].equalsIgnoreCase("TERM") || agentList[0][4].equalsIgnoreCase("KILL"))
										&&
										ignoreStatusChange==false
									){
										tiStartAgents.setEnabled(false);
										tiStopAgents.setEnabled(false);
										tiDisconnectAgents.setEnabled(false);
										mbStartTrans.setEnabled(false);
										mbStopTrans.setEnabled(false);
										mbDisconnectDB.setEnabled(false);
										tiEnableMasterServer.setEnabled(true);
										mbEnableMasterServer.setEnabled(true);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
										String activeAgentStr = agentList[0][5];
										// Connect and configuration actions are enabled again only
										// when no agent is left active.
										if(Integer.parseInt(activeAgentStr.substring(0,activeAgentStr.indexOf("/")-0))==0){
											tiConnectAgents.setEnabled(true);
											tiSyncConfig.setEnabled(true);
											tiCheckConfig.setEnabled(true);
											// Menu bar CheckPB, connect PB
											mbConnectDB.setEnabled(true);
											// Agent information Enable
											mbShowAgentStatus.setEnabled(true);
											// Check Configration Enable
											mbSyncTG.setEnabled(true);
											mbCheckDriver.setEnabled(true);
											mbCheckConfig.setEnabled(true);
											mbCheckIsolation.setEnabled(true);
										}
									}
								}
								// MainWindow Agent Information end.
								for(int i=1;i<=agentcount;i++){
									// Per-agent server information
									setServerInformation(i,agentList[i][1],agentList[i][2],agentList[i][3]);
								}
							}
							if (messageType.equals(MsgTypeVbs)){
								mntrAgent.append(messageContent);
								deleteOverflowedlines(mntrAgent,consoleMaxLines);
								scrollTopIndex(mntrAgent);			
							}
							if (messageType.equals(MsgTypeAEr)){
								mntrAgent.append(messageContent);
								deleteOverflowedlines(mntrAgent,consoleMaxLines);
								scrollTopIndex(mntrAgent);			
							}
						}
						if(messageDest.equals(MsgDestEvt)){
							tgcout(messageType,"TG",messageContent);
						}	
						if(messageDest.equals(MsgDestCmd)){
							// Execute TG server command
							executeTGServerCommand(messageType,messageContent);
						}
						// Parsed message counter
						parseCount++;
					}else{
						tgcWriter.logPrintln("==== WARNING MESSAGE START HERE ================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("WARNING : Recieved no header message. Put all messages into \"TG Console\".");
						tgcWriter.logPrintln("Recieved message : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						// A frame without a header ends parsing for this run; the whole merged
						// buffer goes to the console and nothing is saved for the next read.
						appendTextArea(mntrConsole,currentMessage);
						deleteOverflowedlines(mntrConsole,consoleMaxLines);
						scrollTopIndex(mntrConsole);			
						break;
					}
				}
			}
			// Message writer itself is not automanic loop.
			// reset timer and return;
			if(tgcAlive==true)display.timerExec(sleepTimeForMessageWriter, this);
		}


		// 行の上限数を超えた行を消す
		public void deleteOverflowedlines(StyledText st, int limit)
		{
			// Removes the oldest lines so at most limit lines remain. For each excess line it
			// scans forward from offset 0 to the next sysReturnStrInput, then cuts everything
			// before that point in a single replace. For example, 103 lines with a limit of 100
			// finds three separators and deletes the text up to the end of the third.
			int lines = st.getLineCount();
			int limitlines;
			int offset = 0;
			int loop;

			try
			{
				if (lines > limit)
				{
					limitlines = lines - limit;
					for (loop = 1; loop <= limitlines; loop++)
					{
						while (true)
						{
							// StyledText.getText(start, end) includes the end position, so the
							// range offset..offset+length-1 is exactly as long as the separator.
							// If the console text never contains sysReturnStrInput, the scan runs
							// past the end and throws, and the catch block below logs it.
							if (!st.getText(offset, offset + sysReturnStrInput.length() - 1).equals(sysReturnStrInput))
							{
								offset = offset + 1;
							}
							else
							{
								offset = offset + sysReturnStrInput.length();
								break;
							}
						}
					}

					// Deleting once after the scan means the offsets found above stay valid while
					// scanning.
					st.replaceTextRange(0, offset, "");
				}
			}
			catch (Exception _e)
			{
				tgcWriter.logPrintln(logTime.GetTime());
				tgcWriter.logPrintln("ERROR occured at deleteOverflowedlines.");
				tgcWriter.logPrintln(_e.toString());
				tgcWriter.logPrintln("================");
				tgcWriter.logPrintln("OFFSET  : " + offset);
				// The separator is logged in hex because a line-break mismatch is what makes the
				// scan above fail.
				tgcWriter.logPrintln("SYSRET  : " + toolkit.string2HexString(sysReturnStrInput));
				tgcWriter.logPrintln("LINES   : " + st.getLineCount());
				tgcWriter.logPrintln("MxLINES : " + limit);
				tgcWriter.logPrintln(st.getText());
				tgcWriter.logPrintln("================");
			}
		}

		// top indexを最終インデックスに設定する
		public void scrollTopIndex(StyledText st)
		{
			int lines = st.getLineCount();

			try
			{
				st.setTopIndex(lines);
			}
			catch (Exception _e)
			{
				tgcWriter.logPrintln(logTime.GetTime());
				tgcWriter.logPrintln("ERROR occured at scrollTopIndex.");
				tgcWriter.logPrintln(_e.toString());
				tgcWriter.logPrintln("================");
				tgcWriter.logPrintln("setTopIndex Lines : " + lines);
				tgcWriter.logPrintln("================");
			}
		}

		// TGサーバーより受け取ったコマンドを実行する
		public void executeTGServerCommand(String MessageType, String Message)
		{
			// TGサーバーの起動通知を受けたら接続する
			if (MessageType.equals(MsgTypeTGStartupStat))
			{
				tgcout(MsgTypeInf, "TGC", "Now connecting to local TG server...");

				// ログイン済みフラグを下ろす
				flagLoggedInTG = false;

				TGCConnectionTarget = true;

				// Only a return value of 0 counts as connected, and any other value is reported as
				// a failure. The login flag and the connection-target flag are set before the
				// attempt either way.
				if (tgTalker.connectTg(connectAddress, connectPort) == 0)
				{
					// すんなり接続ＯＫ
					manageConnectAddress.set(connectAddress, Integer.toString(connectPort));

					// ミラーリング無効化
					tgTalker.sendIAC_DONT_ECHO();

					// 初期設定を送る
					// input_encoding = currentTGCOutputEncoding
					// output_encoding = currentTGCInputEncoding
					String Data = toolkit.string2HexString(sysReturnStrOutput);
					// The initialize argument is "<hex of output line break>:<hex of input line
					// break>:2".
					Data = Data + ":" + toolkit.string2HexString(sysReturnStrInput);
					Data = Data + ":2";
					tgTalker.sendMessage("net initialize " + Data);
					tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					// The status and monitor requests are sent after the encodings are set.
					tgTalker.sendMessage("net getstatus");

					tgTalker.sendMessage("net tpsmonitor true");
				}
				else
				{
					// 接続失敗
					tgcout(MsgTypeInf, "TGC", "Failed to connect TG server.");
				}
			}

			// HOSTとの同期が完了したことを知らせる
			if (MessageType.equals(MsgTypeSyncComplete))
			{
				tgcout(MsgTypeInf, "TG", "Synchronization has completed succesfully.");
			}

			// 設定ファイルリロードの通知
			if (MessageType.equals(MsgTypeReloadConfig))
			{
				// Only "-1", "-2" and "-3" count as reload errors. Any other text is shown as the
				// result and turns the sync button back from red. The status window is reopened in
				// both cases.
				if (Message.equals("-1") || Message.equals("-2") || Message.equals("-3"))
				{
					tgcout(MsgTypeErr, "TG", "Can not reload configuration file.");
				}
				else
				{
					tgcout(MsgTypeInf, "TG", Message);

					// リロード完了を知らせる色へ
					tiSyncConfig.setImage(imgTGSyncEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncDisabled);
				}

				tgStatusWindowOpen(0);
			}

			if (MessageType.equals(MsgTypeMasterServer))
			{
				// Anything other than "on", ignoring case, turns master server off, including an
				// empty message.
				if (Message.equalsIgnoreCase("on"))
				{
					stateMasterServer = true;
					mbEnableMasterServer.setSelection(true);
					tiEnableMasterServer.setSelection(true);
				}
				else
				{
					stateMasterServer = false;
					mbEnableMasterServer.setSelection(false);
					tiEnableMasterServer.setSelection(false);
				}

				leftWindowUpdate(10, Message);
			}

			// Database typeの表示
			if (MessageType.equals(MsgTypeTargetDBType))
			{
				// A non-numeric message throws here uncaught, and numbers outside -1 to 3 leave
				// row 2 unchanged.
				switch (Integer.parseInt(Message))
				{
					case -1 :
						leftWindowUpdate(2, "Other Database");
						break;
					case 0 :
						leftWindowUpdate(2, "*Not specified");
						break;
					case 1 :
						leftWindowUpdate(2, "MySQL");
						break;
					case 2 :
						leftWindowUpdate(2, "PostgreSQL");
						break;
					case 3 :
						leftWindowUpdate(2, "ORACLE");
						break;
					default :
						break;
				}
			}

			// Database情報の表示
			if (MessageType.equals(MsgTypeTargetDBInfo))
			{
				if (Message.length() > 0)
				{
					leftWindowUpdate(3, Message);
				}
				else
				{
					leftWindowUpdate(3, "*Not specified");
				}
			}

			if (MessageType.equals(MsgTypeMonitorStart))
			{
				nowMonitoring = true;
				mbMonitoringStart.setEnabled(false);
				tiMonitoring.setImage(imgTgMonitorEnabled);
				tgcout(MsgTypeInf, "TG", Message + " (Monitoring START)");
			}

			if (MessageType.equals(MsgTypeMonitorEND))
			{
				nowMonitoring = false;
				mbMonitoringStart.setEnabled(true);
				tiMonitoring.setImage(imgTgMonitor);
				tgcout(MsgTypeInf, "TG", Message + " (Monitoring END)");
			}

			if (MessageType.equals(MsgTypeMonitorResult))
			{
				tgcout(MsgTypeInf, "TG", Message + " ");
			}

			if (MessageType.equals(MsgTypeMonitorStatus))
			{
				int Val = 0;

				try
				{
					// An unparsable value leaves Val at 0, so monitoring is treated as stopped.
					Val = Integer.parseInt(Message);
				}
				catch (Exception _e)
				{
					tgcWriter.logPrintln("==== ERROR at MsgTypeMonitorStatus START ==================================");
					tgcWriter.logPrintln("VALUE:" + Message);
					tgcWriter.logPrintln("==== ERROR at MsgTypeMonitorStatus END ==================================");
				}

				if (Val != 0)
				{
					nowMonitoring = true;
					mbMonitoringStart.setEnabled(false);
					tiMonitoring.setImage(imgTgMonitorEnabled);
				}
				else
				{
					nowMonitoring = false;
					mbMonitoringStart.setEnabled(true);
					tiMonitoring.setImage(imgTgMonitor);
				}
			}

			// 設定ファイルのチェックが走った場合
			if (MessageType.equals(MsgTypeCheckConfStart))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				// ignoreStatusChange stays true from the start notice until the matching end
				// notice, which clears it and reopens the window.
				tgStatusWindowClose(0);
			}
			if (MessageType.equals(MsgTypeCheckConfEnd))
			{
				// ステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);
			}

			// TGJob実行時にステータス監視ウィンドウを閉じる
			if (MessageType.equals(MsgTypeTGJobStart))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				tgStatusWindowClose(0);
			}
			if (MessageType.equals(MsgTypeTGJobEnd))
			{
				// ステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);
			}

			// TGサーバーとの接続
			if (MessageType.equals(MsgTypeTGConnect))
			{
				leftWindowUpdate(0, connectAddress);

				// TGサーバーとの接続に成功したらその旨を表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" accepted the connection with TGC.");

				TGConnectionStatus = true;

				// さらにステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);

				// リロードボタンの画像を切り替える
				tiSyncConfig.setImage(imgTGSyncRedEnabled);
				tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(true);
			}

			// TGサーバーとの切断
			if (MessageType.equals(MsgTypeTGDisconnect))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				// Disconnect and shutdown run the same teardown and differ only in the text shown.
				tgStatusWindowClose(0);

				// LeftWindowを初期化する
				leftWindowReset();

				// 切断されたことを表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" cut the connection with TGC.");
				TGConnectionStatus = false;

				// イコライザに切断を通知する
				equalizer.sendDisconnectSignal();

				// アクティブエージェント数をリセットする
				globalAgentStatusActiveAgentCount = -1;

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(false);
			}

			// TGサーバーのシャットダウン
			if (MessageType.equals(MsgTypeTGShutdown))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				tgStatusWindowClose(0);

				// LeftWindowを初期化する
				leftWindowReset();

				// 切断されたことを表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" shutdowned.");
				TGConnectionStatus = false;

				// イコライザに切断を通知する
				equalizer.sendDisconnectSignal();

				// アクティブエージェント数をリセットする
				globalAgentStatusActiveAgentCount = -1;

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(false);
			}

			// Listenアドレスの取得
			if (MessageType.equals(MsgTypeListenAddress))
			{
				// The listen address and port replace the target used by the next startup-notice
				// connection.
				connectAddress = Message;
			}
			// Listenポートの取得
			if (MessageType.equals(MsgTypeListenPort))
			{
				connectPort = Integer.parseInt(Message);
			}
			// Spoolモードの同期
			if (MessageType.equals(MsgTypeSpoolOn))
			{
				mbSpoolMessages.setSelection(true);
				tiSpoolMessages.setSelection(true);
			}
			if (MessageType.equals(MsgTypeSpoolOff))
			{
				mbSpoolMessages.setSelection(false);
				tiSpoolMessages.setSelection(false);
			}
			// AutoExecutionモードの同期
			if (MessageType.equals(MsgTypeStatAutoExec))
			{
				// Only exactly 1 enables auto execution, and any other number disables it.
				if (Integer.parseInt(Message) == 1)
				{
					stateAutoexec = true;
					tiAutoExecution.setSelection(true);
					mbAutoExecution.setSelection(true);
				}
				else
				{
					stateAutoexec = false;
					tiAutoExecution.setSelection(false);
					mbAutoExecution.setSelection(false);
				}
			}

			// エージェントのVerboseモードの同期
			if (MessageType.equals(MsgTypeVerboseEnable))
			{
				stateVerboseAgent = true;
				mbVerboseAgent.setSelection(true);
				tiVerboseAgent.setSelection(true);
			}
			if (MessageType.equals(MsgTypeVerboseDisable))
			{
				stateVerboseAgent = false;
				mbVerboseAgent.setSelection(false);
				tiVerboseAgent.setSelection(false);
			}
			if (MessageType.equals(MsgTypeVerboseEnableID))
			{
				int tmpID = Integer.parseInt(Message);
				// IDs at or above the session count are ignored, and any negative ID applies to
				// every session. For example, with 4 sessions, "2" marks session 2 only, "-1"
				// marks 0 to 3, and "4" changes nothing.
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);

				if (tmpID < Sessions)
				{
					if (tmpID >= 0)
					{
						// IDに従ったときの処理
						agentStatus[TgServerIndex][tmpID][agStatVerbose] = "VERBOSE";
					}
					else
					{
						// 全Agentの場合の処理
						for (int _idx = 0; _idx < Sessions; _idx++)
						{
							agentStatus[TgServerIndex][_idx][agStatVerbose] = "VERBOSE";
						}
					}
				}
			}
			if (MessageType.equals(MsgTypeVerboseDisableID))
			{
				int tmpID = Integer.parseInt(Message);
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);

				if (tmpID < Sessions)
				{
					if (tmpID >= 0)
					{
						// IDに従ったときの処理
						agentStatus[TgServerIndex][tmpID][agStatVerbose] = "NORMAL";
					}
					else
					{
						// 全Agentの場合の処理
						for (int _idx = 0; _idx < Sessions; _idx++)
						{
							agentStatus[TgServerIndex][_idx][agStatVerbose] = "NORMAL";
						}
					}
				}
			}
			if (MessageType.equals(MsgTypeVerboseSetStatus))
			{
				// Verbose
				// Agentの対応を行う
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
				// The token count must equal the session count, or nothing is updated. For
				// example, with 3 sessions, "1,0,1" sets VERBOSE, NORMAL, VERBOSE. A value other
				// than 0 or 1 leaves that session's entry as it was.
				StringTokenizer st = new StringTokenizer(Message, ",");
				if (st.countTokens() == Sessions)
				{
					// 確実に一致する
					// 一つづつ変更していく
					int verboseInt = 0;

					for (int idx = 0; idx < Sessions; idx++)
					{
						verboseInt = Integer.parseInt(st.nextToken());

						switch (verboseInt)
						{
							case 0 :
								agentStatus[TgServerIndex][idx][agStatVerbose] = "NORMAL";
								break;
							case 1 :
								agentStatus[TgServerIndex][idx][agStatVerbose] = "VERBOSE";
								break;
							default :
								break;
						}
					}
				}
				else
				{
					tgcout(MsgTypeErr, "TGC", "Session count was missmatched between TG and TGC.");
				}
			}
			if (MessageType.equals(MsgTypeVerboseFormat))
			{
				tmpVerboseFormat = Message;
			}

			// システムパラメータの設定
			if (MessageType.equals(MsgTypeStatPlatform))
			{
				paramSystem[TgServerIndex][PointSysPlatform] = Message;
			}
			if (MessageType.equals(MsgTypeStatConfigfile))
			{
				paramSystem[TgServerIndex][PointSysConfigfile] = Message;
			}
			if (MessageType.equals(MsgTypeStatLogfile))
			{
				paramSystem[TgServerIndex][PointSysLogfile] = Message;
			}
			if (MessageType.equals(MsgTypeStatJobdir))
			{
				paramSystem[TgServerIndex][PointSysJobDir] = Message;
			}

			// サーバ一覧の行を作り直す
			if (MessageType.equals(MsgTypeSendRServerCount))
			{
				// 現在設定されているItemをすべて消す
				leftWindowServersRemoveRows();

				// データを入れる
				int Num = Integer.parseInt(Message);
				// Existing rows are removed first so the list holds exactly Num rows.
				leftWindowServersAddRows(Num);

			}

			// ターミナルでバックスペース処理を行う
			if (MessageType.equals(MsgTypeTerminalBackSpace))
			{
				backspaceTextArea(mntrConsole, Integer.parseInt(Message));
			}

			if (MessageType.equals(MsgTypeTerminalBeepSound))
			{
				java.awt.Toolkit.getDefaultToolkit().beep();
			}

			// SQL Modeの同期
			// 0 : 有効になっていない
			// 1 : 有効になっている
			if (MessageType.equals(MsgTypeTGSQLMode))
			{
				// 0 turns SQL mode off and reopens status window 1, and any other number turns it
				// on and closes that window.
				if (Integer.parseInt(Message) == 0)
				{
					TGSQLMode = false;
					tiSQLMode.setSelection(false);
					mbSQLMode.setSelection(false);
					tgStatusWindowOpen(1);
				}
				else
				{
					TGSQLMode = true;
					tiSQLMode.setSelection(true);
					mbSQLMode.setSelection(true);
					tgStatusWindowClose(1);
				}
			}
		}
	}

	// 全セッションをnormalに戻し、VERBOSEのものだけ個別にverboseを送り直す
	class TB_VerboseTG implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			// "normal" resets every session first, then each session stored as VERBOSE is switched
			// back one by one. Reversing the order would let the reset cancel the individual
			// settings. Each command is echoed to the console before it is sent.
			int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
			// 一旦すべてのセッションをnormalにする
			mntrConsole.append("normal" + sysReturnStr);
			tgTalker.sendMessage("normal");

			// VERBOSEになっているものだけ個別に変更する
			for (int _idx = 0; _idx < Sessions; _idx++)
			{
				if (agentStatus[TgServerIndex][_idx][agStatVerbose].equals("VERBOSE"))
				{
					mntrConsole.append("verbose " + _idx + sysReturnStr);
					tgTalker.sendMessage("verbose " + _idx);
				}
			}
		}
	}

	// 全セッションをnormalにする
	class TB_NormalTG implements Listener
	{
		public void handleEvent(Event event)
		{
			tgTalker.sendMessage("normal");

			// 画面に表示
			mntrConsole.append("normal" + sysReturnStr);

		}
	}

	/**
	 * Builds the help shell with its header, footer and navigation listeners, then opens it on the
	 * TOP page. The menu item is disabled first so a second call cannot replace these static
	 * widgets while this shell is open. display, shell, mbWizard, margin0Layout, imgTG, ftf and
	 * rectConfWizard must already be set.
	 */
	public void openWizard() {
		// Disable menu item
		mbWizard.setEnabled(false);

		// There is no SWT.CLOSE style, so the title bar offers no close box. The CLOSE button is
		// the path that saves the bounds and re-enables the menu item.
		shWizard = new Shell(display, SWT.TITLE | SWT.RESIZE);
		shWizard.setText("Help");
		shWizard.setLayout(margin0Layout);
		shWizard.setImage(imgTG);
		// Reset on every open, so the information box only reflects checkbox changes made during
		// this session.
		changedStatuswzBtnCheck = false;

		FontData fd;
		Font ftt;
		Label wzHeaderBasePadding, wzHeaderTitlePadding;

		// Title font
		fd = new FontData(stateFontNameFor, 16, stateFontStyleFor);
		ftt = new Font(shell.getDisplay(), fd);

		// Instantiating controls to hold layout data
		wzHeaderBasePadding = new Label(shWizard, SWT.NONE);
		wzHeaderBasePadding.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		wzHeaderTitlePadding = new Label(shWizard, SWT.NONE);
		wzHeaderTitlePadding.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		wizardTitle = new Label(shWizard, SWT.NONE);
		wizardTitle.setFont(ftt);
		wizardTitle.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));

		// Instantiating separator for text.
		wizardSepline1 = new Label(shWizard, SWT.HORIZONTAL | SWT.SEPARATOR);
		wizardSeplineBottom = new Label(shWizard, SWT.HORIZONTAL | SWT.SEPARATOR);
		wzBtnCheck = new Button(shWizard, SWT.CHECK);
		wzBtnCheck.setFont(ftf);
		wzBtnCheck.setText("Open this window when TGC starts up.");
		// The checkbox starts from the stored preference and is only written back when CLOSE is
		// pressed.
		if (automaticOpenTGWizard) {
			wzBtnCheck.setSelection(true);
		} else {
			wzBtnCheck.setSelection(false);
		}
		wzBtnNext = new Button(shWizard, SWT.PUSH);
		wzBtnNext.setFont(ftf);
		wzBtnNext.setText(">");
		// Next, Back and TOP all start disabled because the TOP page has no previous page and no
		// topic is selected yet.
		wzBtnNext.setEnabled(false);
		wzBtnBack = new Button(shWizard, SWT.PUSH);
		wzBtnBack.setFont(ftf);
		wzBtnBack.setText("<");
		wzBtnBack.setEnabled(false);
		wzBtnTop = new Button(shWizard, SWT.PUSH);
		wzBtnTop.setFont(ftf);
		wzBtnTop.setText("TOP");
		wzBtnTop.setEnabled(false);
		wzBtnClose = new Button(shWizard, SWT.PUSH);
		wzBtnClose.setFont(ftf);
		wzBtnClose.setText("CLOSE");

		FormData wzBasePaddingFD = new FormData();
		wzBasePaddingFD.top = new FormAttachment(0, 0);
		wzBasePaddingFD.left = new FormAttachment(0, 0);
		wzBasePaddingFD.right = new FormAttachment(100, 0);
		// Header strip across the full width, 8 px tall (y 0 to 8).
		wzBasePaddingFD.bottom = new FormAttachment(0, 8);
		wzHeaderBasePadding.setLayoutData(wzBasePaddingFD);

		FormData wzTitlePaddingFD = new FormData();
		wzTitlePaddingFD.top = new FormAttachment(wzHeaderBasePadding, 0);
		wzTitlePaddingFD.left = new FormAttachment(0, 0);
		// The title row runs from y 8 to 40 (32 px). This 16 px wide label indents the title text,
		// which then starts at x 16.
		wzTitlePaddingFD.right = new FormAttachment(0, 16);
		wzTitlePaddingFD.bottom = new FormAttachment(0, 40);
		wzHeaderTitlePadding.setLayoutData(wzTitlePaddingFD);

		FormData wzTitleFD = new FormData();
		wzTitleFD.top = new FormAttachment(wzHeaderBasePadding, 0);
		wzTitleFD.left = new FormAttachment(wzHeaderTitlePadding, 0);
		wzTitleFD.right = new FormAttachment(100, 0);
		wzTitleFD.bottom = new FormAttachment(0, 40);
		wizardTitle.setLayoutData(wzTitleFD);

		FormData wsepline1FD = new FormData();
		// The separator sits directly under the title, at y 40.
		wsepline1FD.top = new FormAttachment(wizardTitle, 0);
		wsepline1FD.left = new FormAttachment(0, 0);
		wsepline1FD.right = new FormAttachment(100, 0);
		wizardSepline1.setLayoutData(wsepline1FD);

		// Definition for Buttons
		FormData wBtnNextFD = new FormData(56, 32);
		wBtnNextFD.right = new FormAttachment(100, -8);
		wBtnNextFD.bottom = new FormAttachment(100, -8);
		wzBtnNext.setLayoutData(wBtnNextFD);
		FormData wBtnBackFD = new FormData(56, 32);
		wBtnBackFD.right = new FormAttachment(wzBtnNext, -8);
		wBtnBackFD.bottom = new FormAttachment(100, -8);
		wzBtnBack.setLayoutData(wBtnBackFD);
		FormData wBtnTopFD = new FormData(56, 32);
		wBtnTopFD.right = new FormAttachment(wzBtnBack, -8);
		wBtnTopFD.bottom = new FormAttachment(100, -8);
		wzBtnTop.setLayoutData(wBtnTopFD);
		FormData wBtnCloseFD = new FormData(56, 32);
		wBtnCloseFD.right = new FormAttachment(wzBtnTop, -8);
		wBtnCloseFD.bottom = new FormAttachment(100, -8);
		wzBtnClose.setLayoutData(wBtnCloseFD);
		FormData wBtnCheckFD = new FormData();
		wBtnCheckFD.left = new FormAttachment(0, 8);
		// All four buttons share one bottom edge, so TOP serves as the vertical reference that
		// keeps the checkbox 8 px above the button row.
		wBtnCheckFD.bottom = new FormAttachment(wzBtnTop, -8);
		wzBtnCheck.setLayoutData(wBtnCheckFD);
		FormData wSeplineBottomFD = new FormData();
		wSeplineBottomFD.left = new FormAttachment(0, 0);
		wSeplineBottomFD.right = new FormAttachment(100, 0);
		// The bottom separator sits 8 px above the checkbox and marks the lower edge of the
		// footer.
		wSeplineBottomFD.bottom = new FormAttachment(wzBtnCheck, -8);
		wizardSeplineBottom.setLayoutData(wSeplineBottomFD);


		// Adding the event
		wzBtnCheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Any toggle sets the flag, including one that is toggled back. The message at
				// close also requires the final state to be unchecked.
				changedStatuswzBtnCheck = true;
			}
		});
		wzBtnClose.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The checkbox is copied into the preference here only. Leaving the shell any
				// other way keeps the old value.
				if (!wzBtnCheck.getSelection()) {
					automaticOpenTGWizard = false;
				} else {
					automaticOpenTGWizard = true;
				}

				// Saving the bound of Wizard
				rectConfWizard = shWizard.getBounds();

				// Show messagebox if automaticOpenTGWizard was changed and set false
				if (changedStatuswzBtnCheck && !automaticOpenTGWizard) {
					MessageBox mbox = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
					mbox.setText("Information");
					mbox.setMessage("You can open this window again using \"Help > Help\"  ");
					mbox.open();
				}

				// Enable menu item
				mbWizard.setEnabled(true);
				shWizard.close();
			}
		});
		wzBtnTop.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				// Needs the old topic and page to find the composite to dispose, so the reset to 0
				// waits until the end of this handler.
				disposeWizardContent(selectedWizardContentCode, currentWizardPage);
				// Set intro to TOP
				wizardTitle.setText("Welcome to Transaction Generator.");
				// Rebuilds wizardSCompositeTop, which was disposed when Next left the TOP page. It
				// must run before setVisible.
				wizardContentTop();
				wizardSCompositeTop.setVisible(true);
				wzBtnNext.setEnabled(false);
				wzBtnBack.setEnabled(false);
				wzBtnTop.setEnabled(false);

				// Clear the topic selection on the TOP page
				wzTopRadio1.setSelection(false);
				wzTopRadio2.setSelection(false);
				wzTopRadio3.setSelection(false);
				wzTopRadio4.setSelection(false);
				shWizard.layout(true);

				selectedWizardContentCode = 0;
				currentWizardPage = 0;
			}

		});
		wzBtnBack.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Back is disabled on page 0, so no topic has a case 0. Each case hides and
				// disposes the current page, then rebuilds the previous one through its
				// wizardContent method.
				switch (selectedWizardContentCode) {
				case 1:
					// TGC Setup
					switch (currentWizardPage) {
						// Leaving page 1 returns to TOP and reselects this topic's radio, so Next
						// stays enabled and leads back into the same topic. TOP has no previous
						// page, so Back and TOP are disabled.
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeSetupTGC_1.setVisible(false);
							wizardSCompositeSetupTGC_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio1.setSelection(true);
							currentWizardPage = 0;
							break;
					}
					break;
				case 2:
					// JDBC Setup

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeSetupJDBC_1.setVisible(false);
							wizardSCompositeSetupJDBC_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio2.setSelection(true);
							currentWizardPage = 0;
							break;
						// Going back from page 2 or later keeps all three buttons enabled, since
						// the previous page is neither TOP nor the last page.
						case 2:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_2.setVisible(false);
							wizardSCompositeSetupJDBC_2.dispose();
							wizardTitle.setText("Install JDBC driver. (page:1/5)");
							wizardContentSetupJDBC_1();
							wizardSCompositeSetupJDBC_1.setVisible(true);
							currentWizardPage = 1;
							break;
						case 3:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_3.setVisible(false);
							wizardSCompositeSetupJDBC_3.dispose();
							wizardTitle.setText("Install JDBC driver. (page:2/5)");
							wizardContentSetupJDBC_2();
							wizardSCompositeSetupJDBC_2.setVisible(true);
							currentWizardPage = 2;
							break;
						case 4:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_4.setVisible(false);
							wizardSCompositeSetupJDBC_4.dispose();
							wizardTitle.setText("Install JDBC driver. (page:3/5)");
							wizardContentSetupJDBC_3();
							wizardSCompositeSetupJDBC_3.setVisible(true);
							currentWizardPage = 3;
							break;
						case 5:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_5.setVisible(false);
							wizardSCompositeSetupJDBC_5.dispose();
							wizardTitle.setText("Install JDBC driver. (page:4/5)");
							wizardContentSetupJDBC_4();
							wizardSCompositeSetupJDBC_4.setVisible(true);
							currentWizardPage = 4;
							break;
					}
					break;
				case 3:
					// Verify and test

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeHowToTrans_1.setVisible(false);
							wizardSCompositeHowToTrans_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio3.setSelection(true);
							currentWizardPage = 0;
							break;
						case 2:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_2.setVisible(false);
							wizardSCompositeHowToTrans_2.dispose();
							wizardTitle.setText("Verify and test performance. (page:1/10)");
							wizardContentHowToTrans_1();
							wizardSCompositeHowToTrans_1.setVisible(true);
							currentWizardPage = 1;
							break;
						case 3:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_3.setVisible(false);
							wizardSCompositeHowToTrans_3.dispose();
							wizardTitle.setText("Verify and test performance. (page:2/10)");
							wizardContentHowToTrans_2();
							wizardSCompositeHowToTrans_2.setVisible(true);
							currentWizardPage = 2;
							break;
						case 4:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_4.setVisible(false);
							wizardSCompositeHowToTrans_4.dispose();
							wizardTitle.setText("Verify and test performance. (page:3/10)");
							wizardContentHowToTrans_3();
							wizardSCompositeHowToTrans_3.setVisible(true);
							currentWizardPage = 3;
							break;
						case 5:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_5.setVisible(false);
							wizardSCompositeHowToTrans_5.dispose();
							wizardTitle.setText("Verify and test performance. (page:4/10)");
							wizardContentHowToTrans_4();
							wizardSCompositeHowToTrans_4.setVisible(true);
							currentWizardPage = 4;
							break;
						case 6:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_6.setVisible(false);
							wizardSCompositeHowToTrans_6.dispose();
							wizardTitle.setText("Verify and test performance. (page:5/10)");
							wizardContentHowToTrans_5();
							wizardSCompositeHowToTrans_5.setVisible(true);
							currentWizardPage = 5;
							break;
						case 7:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_7.setVisible(false);
							wizardSCompositeHowToTrans_7.dispose();
							wizardTitle.setText("Verify and test performance. (page:6/10)");
							wizardContentHowToTrans_6();
							wizardSCompositeHowToTrans_6.setVisible(true);
							currentWizardPage = 6;
							break;
						case 8:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_8.setVisible(false);
							wizardSCompositeHowToTrans_8.dispose();
							wizardTitle.setText("Verify and test performance. (page:7/10)");
							wizardContentHowToTrans_7();
							wizardSCompositeHowToTrans_7.setVisible(true);
							currentWizardPage = 7;
							break;
						case 9:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_9.setVisible(false);
							wizardSCompositeHowToTrans_9.dispose();
							wizardTitle.setText("Verify and test performance. (page:8/10)");
							wizardContentHowToTrans_8();
							wizardSCompositeHowToTrans_8.setVisible(true);
							currentWizardPage = 8;
							break;
						case 10:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_10.setVisible(false);
							wizardSCompositeHowToTrans_10.dispose();
							wizardTitle.setText("Verify and test performance. (page:9/10)");
							wizardContentHowToTrans_9();
							wizardSCompositeHowToTrans_9.setVisible(true);
							currentWizardPage = 9;
							break;
					}
					break;
				case 4:
					// Load sample

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeLoadSample_1.setVisible(false);
							wizardSCompositeLoadSample_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio4.setSelection(true);
							currentWizardPage = 0;
							break;
					}
					break;
			}
			// Lays out the newly created page composite. Without this it would not be sized by the
			// form layout.
			shWizard.layout(true);
		}
	});
	wzBtnNext.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent event) {
			// Each case disposes the page being left, rebuilds the next one and advances
			// currentWizardPage by one. Next is disabled on arriving at a topic's last page, so no
			// case exists past it.
			switch (selectedWizardContentCode) {
			case 1:
				// TGC Setup
				switch (currentWizardPage) {
					// Topic 1 has a single page, so Next turns off as soon as it is entered.
					case 0:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						// The TOP composite is disposed on leaving it. TOP and Back recreate it
						// with wizardContentTop.
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Customize TGC window layout. (page:1/1)");
						wizardContentSetupTGC_1();
						wizardSCompositeSetupTGC_1.setVisible(true);
						currentWizardPage = 1;
						break;
				}
				break;
			case 2:
				// JDBC Setup

				switch (currentWizardPage) {
					case 0:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Install JDBC driver. (page:1/5)");
						wizardContentSetupJDBC_1();
						wizardSCompositeSetupJDBC_1.setVisible(true);
						currentWizardPage = 1;
						break;
					case 1:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_1.dispose();
						wizardTitle.setText("Install JDBC driver. (page:2/5)");
						wizardContentSetupJDBC_2();
						wizardSCompositeSetupJDBC_2.setVisible(true);
						currentWizardPage = 2;
						break;
					case 2:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_2.dispose();
						wizardTitle.setText("Install JDBC driver. (page:3/5)");
						wizardContentSetupJDBC_3();
						wizardSCompositeSetupJDBC_3.setVisible(true);
						currentWizardPage = 3;
						break;
					case 3:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_3.dispose();
						wizardTitle.setText("Install JDBC driver. (page:4/5)");
						wizardContentSetupJDBC_4();
						wizardSCompositeSetupJDBC_4.setVisible(true);
						currentWizardPage = 4;
						break;
					// Page 5 of 5 is the last page of topic 2, so Next is disabled.
					case 4:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_4.dispose();
						wizardTitle.setText("Install JDBC driver. (page:5/5)");
						wizardContentSetupJDBC_5();
						wizardSCompositeSetupJDBC_5.setVisible(true);
						currentWizardPage = 5;
						break;
				}
				break;
			case 3:
				// Verify and test

				switch (currentWizardPage) {
					case 0:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Verify and test performance. (page:1/10)");
						wizardContentHowToTrans_1();
						wizardSCompositeHowToTrans_1.setVisible(true);
						currentWizardPage = 1;
						break;
					case 1:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_1.dispose();
						wizardTitle.setText("Verify and test performance. (page:2/10)");
						wizardContentHowToTrans_2();
						wizardSCompositeHowToTrans_2.setVisible(true);
						currentWizardPage = 2;
						break;
					case 2:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_2.dispose();
						wizardTitle.setText("Verify and test performance. (page:3/10)");
						wizardContentHowToTrans_3();
						wizardSCompositeHowToTrans_3.setVisible(true);
						currentWizardPage = 3;
						break;
					case 3:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_3.dispose();
						wizardTitle.setText("Verify and test performance. (page:4/10)");
						wizardContentHowToTrans_4();
						wizardSCompositeHowToTrans_4.setVisible(true);
						currentWizardPage = 4;
						break;
					case 4:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_4.dispose();
						wizardTitle.setText("Verify and test performance. (page:5/10)");
						wizardContentHowToTrans_5();
						wizardSCompositeHowToTrans_5.setVisible(true);
						currentWizardPage = 5;
						break;
					case 5:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_5.dispose();
						wizardTitle.setText("Verify and test performance. (page:6/10)");
						wizardContentHowToTrans_6();
						wizardSCompositeHowToTrans_6.setVisible(true);
						currentWizardPage = 6;
						break;
					case 6:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_6.dispose();
						wizardTitle.setText("Verify and test performance. (page:7/10)");
						wizardContentHowToTrans_7();
						wizardSCompositeHowToTrans_7.setVisible(true);
						currentWizardPage = 7;
						break;
					case 7:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_7.dispose();
						wizardTitle.setText("Verify and test performance. (page:8/10)");
						wizardContentHowToTrans_8();
						wizardSCompositeHowToTrans_8.setVisible(true);
						currentWizardPage = 8;
						break;
					case 8:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_8.dispose();
						wizardTitle.setText("Verify and test performance. (page:9/10)");
						wizardContentHowToTrans_9();
						wizardSCompositeHowToTrans_9.setVisible(true);
						currentWizardPage = 9;
						break;
					// Page 10 of 10 is the last page of topic 3, so Next is disabled.
					case 9:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_9.dispose();
						wizardTitle.setText("Verify and test performance. (page:10/10)");
						wizardContentHowToTrans_10();
						wizardSCompositeHowToTrans_10.setVisible(true);
						currentWizardPage = 10;
						break;
				}
				break;
			case 4:
				// Load sample

				switch (currentWizardPage) {
					// Topic 4 has a single page, so Next turns off as soon as it is entered.
					case 0:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Use sample configurations. (page:1/1)");
						wizardContentLoadSample_1();
						wizardSCompositeLoadSample_1.setVisible(true);
						currentWizardPage = 1;
						break;
				}
				break;
			}
			// Same relayout as in Back, for the page composite just created.
			shWizard.layout(true);
		}
	});

	// The TOP page is built once here for the first display. Navigation then rebuilds pages on
	// demand.
	wizardContentTop();
	wizardTitle.setText("Welcome to Transaction Generator.");
	wizardSCompositeTop.setVisible(true);
	// rectConfWizard must be non-null, because SWT rejects a null Rectangle here. It is refreshed
	// each time CLOSE is pressed.
	shWizard.setBounds(rectConfWizard);
	// open() does not block. The listeners above run from the caller's event loop.
	shWizard.open();
}

	/**
	 * Builds the task-choice page hidden; wizardSepline1, wizardSeplineBottom, defaultLayout and
	 * sysReturnStr must already be set, and wzBtnNext must exist before a radio is clicked.
	 */
	public void wizardContentTop() {
		String contentString1;
		String radioString1;
		String radioString2;
		String radioString3;
		String radioString4;
		if (RegionID.equals("EN")) {
			contentString1 = "Choice your task in the following lists and click \">\" button.";
			radioString1 = "I want to customize TGC - TG Controller - Window layout.";
			radioString2 = "I want to install JDBC driver.";
			radioString3 = "I want to verify and test the performance of my database.";
			radioString4 = "I want to use sample configurations.";
		} else {//Japanese
			contentString1 = "\u3042\u306a\u305f\u304c\u884c\u3044\u305f\u3044\u30bf\u30b9\u30af\u3092\u4ee5\u4e0b\u306e\u30ea\u30b9\u30c8\u304b\u3089\u9078\u629e\u3057\u3001\u300c>\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
			radioString1 = "TGC - TG Controller -\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u8a2d\u5b9a\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3057\u305f\u3044";
			radioString2 = "JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u3092\u884c\u3044\u305f\u3044";
			radioString3 = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u8ca0\u8377\u304c\u3051\u3092\u884c\u3044\u305f\u3044";
			radioString4 = "\u30b5\u30f3\u30d7\u30eb\u306e\u30b3\u30f3\u30d5\u30a3\u30b0\u30ec\u30fc\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u305f\u3044";
		}
		// Calling this again replaces the field without disposing the previous composite, which
		// stays on the shell.
		wizardSCompositeTop = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeTop, SWT.NONE);
		// Every page uses this same FormLayout instance.
		aComposite.setLayout(defaultLayout);

		// Pages start hidden; only the page being shown is made visible, since every page has the
		// same bounds.
		wizardSCompositeTop.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);

		wzTopRadio1 = new Button(aComposite, SWT.RADIO);
		wzTopRadio1.setFont(ftf);
		wzTopRadio1.setText(radioString1);
		wzTopRadio2 = new Button(aComposite, SWT.RADIO);
		wzTopRadio2.setFont(ftf);
		wzTopRadio2.setText(radioString2);
		wzTopRadio3 = new Button(aComposite, SWT.RADIO);
		wzTopRadio3.setFont(ftf);
		wzTopRadio3.setText(radioString3);
		wzTopRadio4 = new Button(aComposite, SWT.RADIO);
		wzTopRadio4.setFont(ftf);
		wzTopRadio4.setText(radioString4);

		// Choosing a task restarts at page 0 and enables the ">" button, which therefore stays
		// disabled until some radio is selected.
		wzTopRadio1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 1;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 2;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 3;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 4;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		FormData fd_0 = new FormData();
		// Every page fills the same band: 4 px below the top separator, 8 px above the bottom one,
		// 8 px from each side.
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeTop.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		label1.setLayoutData(fd_1);
		
		// Radios carry only a top attachment, so each sits against the left edge, stacked 8 px
		// apart and 16 px below the prompt.
		FormData fd_3_1 = new FormData();
		fd_3_1.top = new FormAttachment(label1, 16);
		wzTopRadio1.setLayoutData(fd_3_1);
		
		FormData fd_3_2 = new FormData();
		fd_3_2.top = new FormAttachment(wzTopRadio1, 8);
		wzTopRadio2.setLayoutData(fd_3_2);
		
		FormData fd_3_3 = new FormData();
		fd_3_3.top = new FormAttachment(wzTopRadio2, 8);
		wzTopRadio3.setLayoutData(fd_3_3);
		
		FormData fd_3_4 = new FormData();
		fd_3_4.top = new FormAttachment(wzTopRadio3, 8);
		wzTopRadio4.setLayoutData(fd_3_4);

		// With both expand flags on, the content stretches to fill the view, and scroll bars
		// appear only when the view is smaller than the minimum size set below.
		wizardSCompositeTop.setExpandHorizontal(true);
		wizardSCompositeTop.setExpandVertical(true);
		wizardSCompositeTop.setContent(aComposite);
		// Must come after all children and their layout data exist; measured earlier, the size
		// would leave part of the content unreachable by scrolling.
		wizardSCompositeTop.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}// TB_MonitoringStart end


	/**
	 * Disposes one task page by task code (1 to 4) and page number (from 1). Page 0 and unknown
	 * pairs are ignored; a page field that was never built throws a NullPointerException. The
	 * field keeps pointing at the disposed widget, so the page must be rebuilt before it is shown
	 * again.
	 */
	public void disposeWizardContent(int wizardContentCode, int wizardContentPage) {
		switch (wizardContentCode) {
		case 1:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeSetupTGC_1.dispose();
				break;
			}
			break;
		case 2:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeSetupJDBC_1.dispose();
				break;
			case 2:
				wizardSCompositeSetupJDBC_2.dispose();
				break;
			case 3:
				wizardSCompositeSetupJDBC_3.dispose();
				break;
			case 4:
				wizardSCompositeSetupJDBC_4.dispose();
				break;
			case 5:
				wizardSCompositeSetupJDBC_5.dispose();
				break;
			}
			break;
		// Task 3, the performance test task on the top page, uses the HowToTrans pages 1 to 10.
		case 3:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeHowToTrans_1.dispose();
				break;
			case 2:
				wizardSCompositeHowToTrans_2.dispose();
				break;
			case 3:
				wizardSCompositeHowToTrans_3.dispose();
				break;
			case 4:
				wizardSCompositeHowToTrans_4.dispose();
				break;
			case 5:
				wizardSCompositeHowToTrans_5.dispose();
				break;
			case 6:
				wizardSCompositeHowToTrans_6.dispose();
				break;
			case 7:
				wizardSCompositeHowToTrans_7.dispose();
				break;
			case 8:
				wizardSCompositeHowToTrans_8.dispose();
				break;
			case 9:
				wizardSCompositeHowToTrans_9.dispose();
				break;
			case 10:
				wizardSCompositeHowToTrans_10.dispose();
				break;
			}
			break;
		case 4:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeLoadSample_1.dispose();
				break;
			}
			break;
		}
	}// disposeWizardContent end

	/**
	 * First page of task 1; same preconditions as wizardContentTop, and it is likewise built
	 * hidden.
	 */
	public void wizardContentSetupTGC_1() {
		String contentString1;
		String contentString2;
		if (RegionID.equals("EN")) {
			contentString1 = "You can customize TGC Window layout using \"Setup TGC...\".";
			// Headings and items are split by sysReturnStr, so the line ending follows that field
			// rather than a fixed "\n".
			contentString2 = "The items which you can change are as follows."
					+ sysReturnStr
					+ sysReturnStr 
					+ "[ System ]" + sysReturnStr
					+ " - Font" + sysReturnStr
					+ " - Input Encoding" + sysReturnStr
					+ " - Input Linefeed string" + sysReturnStr
					+ " - Output Encoding" + sysReturnStr
					+ " - Output Linefeed string" + sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[ Help , TG website URL ]" + sysReturnStr
					+ " - Language                                                           "
					+ sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[ System Event Monitor ]" + sysReturnStr
					+ " - Scroll buffer"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ TG Console, TPS Monitor and Agent activity ]" + sysReturnStr
					+ " - Scroll buffer" + sysReturnStr
					+ " - Text color" + sysReturnStr
					+ " - background color" + sysReturnStr
					+ " - Font  *It's recommended to use \"monospaced font\"."
					+ sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[Graph on TPS Monitor]"
					+ sysReturnStr
					+ " - TPS Maximum value"
					+ sysReturnStr
					+ " - Sessions Maximum value"
					+ sysReturnStr
					+ " - Gridline every"
					+ sysReturnStr
					+ " - Time range(minutes)";

		} else {//Japanese
			contentString1 = "\"Setup TGC...\"\u8a2d\u5b9a\u753b\u9762\u3088\u308a\u3001TGC\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u8a2d\u5b9a\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002";
			contentString2 = "\u8a2d\u5b9a\u53ef\u80fd\u306a\u9805\u76ee\u306f\u4ee5\u4e0b\u306e\u3068\u304a\u308a\u3067\u3059\u3002"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ System ]" + sysReturnStr
					+ " - Font : TGC\u304c\u4f7f\u7528\u3059\u308b\u30b7\u30b9\u30c6\u30e0\u30d5\u30a9\u30f3\u30c8" + sysReturnStr
					+ " - Input Encoding : TGC\u304cTG\u304b\u3089\u306e\u53d7\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u30ad\u30e3\u30e9\u30af\u30bf\u30bb\u30c3\u30c8" + sysReturnStr
					+ " - Input Linefeed string : TGC\u304cTG\u304b\u3089\u306e\u53d7\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u6539\u884c\u30b3\u30fc\u30c9" + sysReturnStr
					+ " - Output Encoding : TGC\u304cTG\u3078\u306e\u9001\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u30ad\u30e3\u30e9\u30af\u30bf\u30bb\u30c3\u30c8" + sysReturnStr
					+ " - Output Linefeed string : TGC\u304cTG\u3078\u306e\u9001\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u6539\u884c\u30b3\u30fc\u30c9" + sysReturnStr
					+ "                                                                       "
					+ sysReturnStr
					+ "[ Help \u3001TG website URL ]" + sysReturnStr
					+ " - Language : \u8a00\u8a9e\u8a2d\u5b9a                                                 "
					+ sysReturnStr 
					+ "                                                                       "
					+ sysReturnStr
					+ "[ System Event Monitor ]"
					+ sysReturnStr
					+ " - Scroll buffer : \u753b\u9762\u30d0\u30c3\u30d5\u30a1\u30b5\u30a4\u30ba"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ TG Console\u3001TPS Monitor \u3001Agent activity ]" + sysReturnStr
					+ " - Scroll buffer : \u753b\u9762\u30d0\u30c3\u30d5\u30a1\u30b5\u30a4\u30ba" + sysReturnStr
					+ " - Text color : \u6587\u5b57\u8272" + sysReturnStr
					+ " - background color : \u80cc\u666f\u8272" + sysReturnStr
					+ " - Font : \u30d5\u30a9\u30f3\u30c8  *\u30d5\u30a9\u30f3\u30c8\u306b\u306f\u7b49\u5e45\u30d5\u30a9\u30f3\u30c8\u306e\u4f7f\u7528\u3092\u5f37\u304f\u63a8\u5968\u3057\u307e\u3059"
					+ sysReturnStr 
					+ "                                                                       "
					+ sysReturnStr
					+ "[Graph on TPS Monitor]"
					+ sysReturnStr
					+ " - TPS Maximum value : Y\u8ef8\uff08TPS\uff09\u306e\u6700\u5927\u5024\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Sessions Maximum value : Y\u8ef8\uff08\u30bb\u30c3\u30b7\u30e7\u30f3\u6570\uff09\u306e\u6700\u5927\u5024\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Gridline every : Y\u8ef8\u306e\u5206\u5272\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Time range(minutes) : X\u8ef8\u306e\u5e45\uff08\u8a08\u6e2c\u671f\u9593\uff09\u3092\u6307\u5b9a\u3057\u307e\u3059";
		}
		wizardSCompositeSetupTGC_1 = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeSetupTGC_1, SWT.NONE);
		aComposite.setLayout(defaultLayout);

		wizardSCompositeSetupTGC_1.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);
		
		Label label2 = new Label(aComposite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(contentString2);
		
		Button button1 = new Button(aComposite, SWT.PUSH);
		button1.setFont(ftf);
		button1.setText(" Setup TGC... ");
		button1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Skipped while the configure dialog is marked open, so a second click does
				// nothing.
				if (statusOpenConfigureTGC == false) {
					W_ConfigureTGC();
				}
			}
		});

		FormData fd_0 = new FormData();
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeSetupTGC_1.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		fd_1.left = new FormAttachment(0, 0);
		fd_1.right = new FormAttachment(100, 0);
		label1.setLayoutData(fd_1);

		FormData fd_2 = new FormData();
		// The button has no left attachment, so it keeps its own width at the left edge instead of
		// stretching like the labels.
		fd_2.top = new FormAttachment(label1, 8);
		button1.setLayoutData(fd_2);
	
		FormData fd_3 = new FormData();
		fd_3.top = new FormAttachment(button1, 8);
		fd_3.left = new FormAttachment(0, 0);
		fd_3.right = new FormAttachment(100, 0);
		label2.setLayoutData(fd_3);

		wizardSCompositeSetupTGC_1.setExpandHorizontal(true);
		wizardSCompositeSetupTGC_1.setExpandVertical(true);
		wizardSCompositeSetupTGC_1.setContent(aComposite);
		// As on the top page, measured only after the label, button and layout data are in place.
		wizardSCompositeSetupTGC_1.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}// wizardContentSetupTGC_1 end
	
	/**
	 * First page of task 2; a single label that lists the four JDBC topics, which the later JDBC
	 * pages take up in turn.
	 */
	public void wizardContentSetupJDBC_1() {
		String contentString1;
		// The numbered list is separated by sysReturnStr, so its line breaks depend on that field.
		if (RegionID.equals("EN")) {contentString1 = "This help guides your installation of JDBC driver into your system. The overview is as follows :"+ sysReturnStr
					+ sysReturnStr
					+ " 1. What is JDBC driver" + sysReturnStr
					+ " 2. JDBC driver list which is available on TG" + sysReturnStr
					+ " 3. How to setup JDBC driver" + sysReturnStr
					+ " 4. Check your installed JDBC driver";
		} else {//Japanese
			contentString1 = "\u3053\u3053\u3067\u306f\u3001JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5\u306b\u3064\u3044\u3066\u8aac\u660e\u3057\u3066\u3044\u307e\u3059\u3002"+"\u6982\u8981\u3092\u4ee5\u4e0b\u306b\u8a18\u8f09\u3057\u307e\u3059\u3002" 
					+ sysReturnStr
					+ sysReturnStr
					+ " 1. JDBC\u30c9\u30e9\u30a4\u30d0\u3068\u306f" + sysReturnStr
					+ " 2. TG\u3067\u52d5\u4f5c\u5b9f\u7e3e\u306e\u3042\u308bJDBC\u30c9\u30e9\u30a4\u30d0" + sysReturnStr
					+ " 3. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5" + sysReturnStr
					+ " 4. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30c6\u30b9\u30c8" ;
		}
		wizardSCompositeSetupJDBC_1 = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeSetupJDBC_1, SWT.NONE);
		aComposite.setLayout(defaultLayout);

		wizardSCompositeSetupJDBC_1.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);

		FormData fd_0 = new FormData();
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeSetupJDBC_1.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		fd_1.left = new FormAttachment(0, 0);
		fd_1.right = new FormAttachment(100, 0);
		label1.setLayoutData(fd_1);

		wizardSCompositeSetupJDBC_1.setExpandHorizontal(true);
		wizardSCompositeSetupJDBC_1.setExpandVertical(true);
		wizardSCompositeSetupJDBC_1.setContent(aComposite);
		wizardSCompositeSetupJDBC_1.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}

	/**
	 * Builds the hidden "what is JDBC" wizard page inside shWizard. Any RegionID other than "EN"
	 * gets the second text.
	 */
	public void wizardContentSetupJDBC_2() {
		// Setup JDBC Driver Wizard - 2.
		String headTitle = "";
		String contents = "";
		if(RegionID.equals("EN")){
			headTitle = "1. What is JDBC driver";
			// Labels are created without SWT.WRAP, so sysReturnStr supplies every line break. The
			// longest line sets the page's minimum width.
			contents = "JDBC(Java Database Connectivity) is an API for the Java programming language that defines"+sysReturnStr+"how a client accesses a database. Most Java applications use JDBC driver to query and update"+sysReturnStr+"data in a database and Transaction Generator is one of them too." +
					sysReturnStr+
					sysReturnStr+"JDBC driver is provided from various database vendors(some application-server vendors too) and"+
					sysReturnStr+"you can get it on these vendor's website in a lot of cases without charge. For example,"+
					sysReturnStr+" \"Connector/J (JDBC driver for MySQL database)\" is downloadable from \"MySQL AB\" Corporation "+
					sysReturnStr+"and \"PostgreSQL JDBC driver is available on \"PostgreSQL Global Development Group\" website.";
		}else{
			headTitle = "1. JDBC\u30c9\u30e9\u30a4\u30d0\u3068\u306f";
			contents ="JDBC\uff08Java Database Connectivity\uff09\u3068\u306fJava\u8a00\u8a9e\u5411\u3051\u306b\u63d0\u4f9b\u3055\u308c\u3066\u3044\u308bAPI\u3067\u3042\u308a\u3001\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u306b\u3088\u308b"+
					sysReturnStr+
					"\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u30a2\u30af\u30bb\u30b9\u65b9\u6cd5\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u591a\u304f\u306eJava\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u691c\u7d22\u3001"+
					sysReturnStr+
					"\u30c7\u30fc\u30bf\u306e\u66f4\u65b0\u306e\u305f\u3081\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u4f7f\u7528\u3057\u3066\u304a\u308a\u3001Transaction Generator\u3082\u305d\u306e\u3072\u3068\u3064\u3067\u3059\u3002    "+
					sysReturnStr+
					"" +
					sysReturnStr+
					"JDBC\u30c9\u30e9\u30a4\u30d0\u306f\u69d8\u3005\u306a\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d9\u30f3\u30c0\uff08\u307e\u305f\u3001\u4e00\u90e8\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30b5\u30fc\u30d0\u30fb\u30d9\u30f3\u30c0\u306a\u3069\uff09\u304b\u3089"+
					sysReturnStr+
					"\u63d0\u4f9b\u3055\u308c\u3066\u304a\u308a\u3001\u3053\u308c\u3089\u30d9\u30f3\u30c0\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u591a\u304f\u306f\u7121\u511f\u3067\u5165\u624b\u3059\u308b\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002\u4f8b\u3048\u3070\u3001"+
					sysReturnStr+
					"MySQL\u7528\u306eJDBC\u30c9\u30e9\u30a4\u30d0\u3067\u3042\u308b\u300cConnector/J\u300d\u306f\u3001MySQL AB\u793e\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u3001\u307e\u305fPostgreSQL\u7528\u306e"+
					sysReturnStr+
					"\u300cPostgreSQL JDBC driver\u300d\u306f\u3001PostgreSQL Global Development Group\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u540c\u69d8\u306b"+
					sysReturnStr+
					"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u4f7f\u7528\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002";
		}
		
			// The page is created hidden because all pages sit in the same area of shWizard, and
			// only the one being shown should be visible.
			wizardSCompositeSetupJDBC_2 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_2, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_2.setVisible(false);
			
			// The heading uses a bold variant of the state font. A new Font is made on each call.
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel = new Label(cmp, SWT.NONE);
			contentLabel.setFont(ftf);
			contentLabel.setText(contents);
			
			// Layout
			FormData cs1 = new FormData();
			// The page fills the space between wizardSepline1 and wizardSeplineBottom, inset 8
			// pixels left and right. Both separators must already exist as children of shWizard.
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_2.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel.setLayoutData(s1);
			
			// The content fills the viewport when there is room. Scrollbars appear once the
			// viewport is smaller than the size given to setMinSize.
			wizardSCompositeSetupJDBC_2.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_2.setExpandVertical(true);
			wizardSCompositeSetupJDBC_2.setContent(cmp);
			// This must run after the label texts and fonts are set, or the computed size is too
			// small and the scrollbars never reach the last lines.
			wizardSCompositeSetupJDBC_2.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
	
	/**
	 * Builds the hidden page that lists JDBC drivers. The structure is the same as the previous
	 * page, and only the text differs.
	 */
	public void wizardContentSetupJDBC_3() {
		// Setup JDBC Driver Wizard - 3.
		String headTitle = "";
		String contents = "";
		if(RegionID.equals("EN")){
			headTitle = "2. JDBC driver list which is available on TG";
			contents = "I'll show you some types of JDBC driver which are available on TG."+
							sysReturnStr+
							sysReturnStr + "[ MySQL (Connector/J) ]"+
							sysReturnStr + "- mysql-connector-java-5.1.6-bin.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ PostgreSQL (PostgreSQL JDBC driver)]"+
							sysReturnStr + "- postgresql-8.2-508.jdbc3.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ ORACLE Database (ORACLE JDBC driver)]"+
							sysReturnStr + "- ojdbc5.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ SQL Server (MS SQL Server JDBC driver)]"+
							sysReturnStr + "- sqljdbc.jar (Microsoft SQL Server 2005 JDBC Driver 1.2)";
		}else{
			headTitle = "2. TG\u3067\u52d5\u4f5c\u5b9f\u7e3e\u306e\u3042\u308bJDBC\u30c9\u30e9\u30a4\u30d0";
			contents = "\u4ee5\u4e0b\u306bTG\u3067\u52d5\u4f5c\u78ba\u8a8d\u6e08\u307f\u306eJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u793a\u3057\u307e\u3059\u3002" +
							sysReturnStr+
							sysReturnStr + "[ MySQL (Connector/J) ]"+
							sysReturnStr + "- mysql-connector-java-5.1.6-bin.jar"+
							sysReturnStr+
							sysReturnStr + "[ PostgreSQL (PostgreSQL JDBC driver)]"+
							sysReturnStr + "- postgresql-8.2-508.jdbc3.jar"+
							sysReturnStr+
							sysReturnStr + "[ ORACLE Database (ORACLE JDBC driver)]"+
							sysReturnStr + "- ojdbc5.jar"+
							sysReturnStr+
							sysReturnStr + "[ SQL Server (MS SQL Server JDBC driver)]"+
							sysReturnStr + "- sqljdbc.jar (Microsoft SQL Server 2005 JDBC Driver 1.2)";
		}
		
			wizardSCompositeSetupJDBC_3 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_3, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_3.setVisible(false);
			
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel = new Label(cmp, SWT.NONE);
			contentLabel.setFont(ftf);
			contentLabel.setText(contents);
			
			// Layout
			FormData cs1 = new FormData();
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_3.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel.setLayoutData(s1);
			
			wizardSCompositeSetupJDBC_3.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_3.setExpandVertical(true);
			wizardSCompositeSetupJDBC_3.setContent(cmp);
			wizardSCompositeSetupJDBC_3.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
		/**
		 * Builds the hidden driver-setup page: two text blocks, each followed by a button for its
		 * method.
		 */
		public void wizardContentSetupJDBC_4() {
		// Setup JDBC Wizard - Driver File Edit.
		String headTitle = "";
		String contents1 = "";
		String contents2 = "";
		if(RegionID.equals("EN")){
			headTitle = "3. How to setup JDBC driver";
			contents1 = "Before connecting the target database server, you must setup JDBC driver. There are two methods below."+ sysReturnStr +sysReturnStr+
							"[ Method.A ]" + sysReturnStr +
							"TG loads JDBC driver from \"<tg.jar directory>"+descripter+"lib"+descripter+"\" by default."+ sysReturnStr +
							"Therefore Copy JDBC driver into the above directory and re-start TG.";
			contents2 = "[ Method.B ]" + sysReturnStr +
							"Edit \"tg.bat(on Windows platform)\" or \"tg.sh(on UNIX platform)\" and" + sysReturnStr + 
							"set the \"CLASSPATH\" environmental value which includes JDBC driver correctly.";
		}else{
			headTitle = "3. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5";
			contents1 = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u8ca0\u8377\u304c\u3051\u3092\u884c\u3046\u306b\u3042\u305f\u3063\u3066\u3001JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3092\u884c\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" + sysReturnStr +
							"\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306f\u4e0b\u8a182\u3064\u306e\u65b9\u6cd5\u3044\u305a\u308c\u304b\u3001\u3082\u3057\u304f\u306f\u7d44\u307f\u5408\u308f\u305b\u306b\u3088\u3063\u3066\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002" + sysReturnStr +
							sysReturnStr + "[ \u65b9\u6cd51 ] " + sysReturnStr +
							"\u901a\u5e38TG\u306fJDBC\u30c9\u30e9\u30a4\u30d0\u3092 \"<tg.jar\u306e\u914d\u7f6e\u3055\u308c\u305f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea>" + descripter + "lib" + descripter + "\" \u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304b\u3089\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002" + sysReturnStr +
							"\u3088\u3063\u3066\u3001\u8a72\u5f53\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u30b3\u30d4\u30fc\u3057\u3001TG\u306e\u518d\u8d77\u52d5\u3092\u884c\u3063\u3066\u304f\u3060\u3055\u3044\u3002";
			contents2 = "[ \u65b9\u6cd52 ]" + sysReturnStr +
							"Windows\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u306e\u5834\u5408\u306f\u3001TG\u306e\u8d77\u52d5\u30d0\u30c3\u30c1\u30d5\u30a1\u30a4\u30eb\"tg.bat\"\u3001UNIX\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u306e\u5834\u5408\u306f\u30b7\u30a7\u30eb\u30b9\u30af\u30ea\u30d7\u30c8\"tg.sh\"\u3092\u7de8\u96c6\u3057\u3001" + sysReturnStr +
							"\"CLASSPATH\"\u74b0\u5883\u5909\u6570\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u304c\u542b\u307e\u308c\u308b\u3088\u3046\u8a2d\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u305d\u306e\u5f8c\u3001TG\u306e\u518d\u8d77\u52d5\u3092\u884c\u3044\u307e\u3059\u3002";
		}
		
			wizardSCompositeSetupJDBC_4 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_4, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_4.setVisible(false);
			
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel1 = new Label(cmp, SWT.NONE);
			contentLabel1.setFont(ftf);
			contentLabel1.setText(contents1);
			
			Label contentLabel2 = new Label(cmp, SWT.NONE);
			contentLabel2.setFont(ftf);
			contentLabel2.setText(contents2);
			
			final Button drvSelect = new Button(cmp , SWT.PUSH);
			drvSelect.setFont(ftf);
			drvSelect.setText(" Specify JDBC driver (Local TG server)");	//JDBC\u30c9\u30e9\u30a4\u30d0\u30d5\u30a1\u30a4\u30eb\u6307\u5b9a
			
			final Button editsel = new Button(cmp , SWT.PUSH);
			editsel.setFont(ftf);
			// The button text names tgExecutionFile, so it must be set before this page is built.
			editsel.setText(" Edit " + tgExecutionFile + " (Local TG server)");	//tg.bat \u7de8\u96c6
			
			drvSelect.addSelectionListener(new SelectionAdapter(){ public  void  widgetSelected(SelectionEvent e){  // JDBC Driver Select
				// Both buttons are passed in so the handler can disable them while it works.
				specifyJDBCDriver(drvSelect, editsel);					//JDBC Driver\u8a2d\u5b9a
			}});
			
			editsel.addSelectionListener(new SelectionAdapter(){ public  void  widgetSelected(SelectionEvent e){    // Edit Startup file
				editTGStartupFile();
			}});
			
			// Layout
			FormData cs1 = new FormData();
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_4.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel1.setLayoutData(s1);
			
			FormData s2 = new FormData();
			// The buttons have only a top attachment, so they keep their natural size at the left
			// edge.
			s2.top = new FormAttachment(contentLabel1, 8);
			drvSelect.setLayoutData(s2);
			
			FormData s3 = new FormData();
			s3.top = new FormAttachment(drvSelect, 16);
			s3.left = new FormAttachment(0,0);
			s3.right = new FormAttachment(100,0);
			contentLabel2.setLayoutData(s3);
			
			FormData s4 = new FormData();
			s4.top = new FormAttachment(contentLabel2, 8);
			editsel.setLayoutData(s4);
			
			wizardSCompositeSetupJDBC_4.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_4.setExpandVertical(true);
			wizardSCompositeSetupJDBC_4.setContent(cmp);
			wizardSCompositeSetupJDBC_4.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
		/**
		 * Copies a chosen driver file into execDir's lib directory, asking before it overwrites.
		 * If the user agrees, it sets restartTG to true.
		 */
		public void specifyJDBCDriver(Button drvSelect, Button editsel) {
		// Both actions stay disabled while the file dialog and the prompts are open. Every path
		// reaches the re-enable at the end.
		drvSelect.setEnabled(false);
		editsel.setEnabled(false);
		
		boolean copyJDBCDriverFile = true;
		boolean suggestTGR = true;
		// This is the same "<tg.jar directory>/lib" location that Method A on the driver-setup
		// page tells the user about.
		String targetDirectory = execDir + descripter + "lib";
		// Reset on every call so that a cancelled pick or a failed copy does not keep a restart
		// answer from an earlier run.
		restartTG = false;
		
		String sourceFilePath = useFileDialog(shell, "Specify JDBC driver file." , "*");	//Specify JDBC \u30c9\u30e9\u30a4\u30d0\u30d5\u30a1\u30a4\u30eb
		// null means no file was chosen, and in that case only the buttons are re-enabled.
		if(sourceFilePath != null){
			try{
				FileInputStream copyFis = new FileInputStream(sourceFilePath);
				// Takes the part after the last descripter as the file name. For example,
				// "/home/u/drv.jar" with "/" gives "drv.jar". With a one-character separator that
				// is absent, lastIndexOf gives -1, so the whole string is kept.
				String impFilename = sourceFilePath.substring(sourceFilePath.lastIndexOf(descripter) + descripter.length());
				String targetFilePath = targetDirectory + descripter + impFilename;
				File alreadyExsts = new File(targetFilePath);
				if(alreadyExsts.exists()){
					MessageBox confirmme = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO);
					confirmme.setText("Overwrite ?");	//\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b
					confirmme.setMessage("Overwrite ?");	//\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b
					// Only YES or NO change the flag. Any other result keeps the earlier value,
					// true. When the target file does not exist yet, no prompt is shown and the
					// copy goes ahead.
					int result = confirmme.open();
					if (result == SWT.YES) {	//\u4e0a\u66f8\u304d
						copyJDBCDriverFile = true;
					}else if(result == SWT.NO){	//\u4e0a\u66f8\u304d\u3057\u306a\u3044
						copyJDBCDriverFile = false;
					}
				}
				if(copyJDBCDriverFile){
					FileOutputStream copyFos = new FileOutputStream(targetFilePath);
					// Copies in 256-byte chunks and writes only the len bytes actually read, since
					// the last read is usually short. A 600-byte driver is written as 256, 256 and
					// 88 bytes.
					byte[] buf = new byte[256];
					int len;
					while((len = copyFis.read(buf)) != -1){
						copyFos.write(buf, 0, len);
					}
					copyFos.flush();
					copyFos.close();
					copyFis.close();
					tgcout(MsgTypeInf, "TGC", "Specified file has been copied successfuly." );
				}else{
					copyFis.close();
				}
				// suggestTGR is never changed, so the restart prompt follows every completed copy
				// and never a declined overwrite.
				if(copyJDBCDriverFile && suggestTGR){
					MessageBox confirmre = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
					confirmre.setText("Status");
					confirmre.setMessage("Your specified file has been copied successfully." + sysReturnStr +"and now restarting TG. OK?");
					int reresult = confirmre.open();
					if (reresult == SWT.YES) {		//:: Restart TG ::
						restartTG = true;
					}else if(reresult == SWT.NO){	//:: Not Restart for now ::
						restartTG = false;
					}
				}
			}catch(Exception ex){
				System.out.println(ex);
			}
		}
		
		drvSelect.setEnabled(true);
		editsel.setEnabled(true);
	}

	/**
	 * Builds the "check JDBC driver" page: a heading, a hint, a driver-type combo with a check
	 * button, and a notice below them.
	 */
	public void wizardContentSetupJDBC_5(){
		String strExplain;
		String strWizardSetupHint;
		String strSetupMessageNoticeLine1;

		if(RegionID.equals("EN")){ strExplain="4. Check your installed JDBC driver";
			strWizardSetupHint="You can test if JDBC driver works correctly." + sysReturnStr +
				"Select your installed JDBC driver type and click the \"Check JDBC driver\" button.";
			strSetupMessageNoticeLine1="See \"TG Console\". When JDBC driver is loaded successfully, JDBC driver class name and \"OK\" will be displayed." + sysReturnStr +
				"If you recieved error messages, fix the problem and re-start TG.";
		}else{ strExplain="4. JDBCドライバのテスト";
			strWizardSetupHint="JDBCドライバのロードテストを行うことが可能です。" + sysReturnStr +
				"インストールを行ったJDBCドライバのタイプを選択し、\"Check JDBC driver\"ボタンをクリックしてください。";
			strSetupMessageNoticeLine1="JDBCドライバが正常にロードされた場合、JDBCドライバのdriver class名と\"OK\"のメッセージが「TG Console」に" + sysReturnStr + 
					"出力されます。もし、エラーが発生した場合には、再度JDBCドライバファイルのコピーを行うか、TGの起動バッチ" + sysReturnStr + 
					"ファイルを修正し、TGの再起動を行ってください。";
		}

        wizardSCompositeSetupJDBC_5 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
		final Composite compsite = new Composite(wizardSCompositeSetupJDBC_5, SWT.NONE);
		compsite.setLayout(defaultLayout);

		// All three pages attach to the same two separator lines in shWizard, so they occupy the
		// same area. Each starts hidden so that only one page is visible at a time.
		wizardSCompositeSetupJDBC_5.setVisible(false);
 		final org.eclipse.swt.widgets.Label exp_setup = new Label(compsite, SWT.NONE);
		// The heading uses the state font name and height in bold. The other labels use the shared
		// font ftf.
		FontData datar_exp_setup = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		exp_setup.setFont(new Font(shell.getDisplay(), datar_exp_setup));
		exp_setup.setText(strExplain);

		final org.eclipse.swt.widgets.Label setup_text = new Label(compsite, SWT.NONE);
		setup_text.setFont(ftf);
		setup_text.setText(strWizardSetupHint);

		final org.eclipse.swt.widgets.Label setup_text_notice = new Label(compsite, SWT.NONE);
		setup_text_notice.setFont(ftf);
		setup_text_notice.setText(strSetupMessageNoticeLine1);

		// READ_ONLY together with select(0) keeps the selection index within 0 to 3, so the
		// default case is reached only if nothing is selected.
		final org.eclipse.swt.widgets.Combo combo = new Combo(compsite,SWT.CENTER|SWT.READ_ONLY);
		combo.setFont(ftf);
		combo.add("Use DRIVER_CLASS parameter");
		combo.add("MySQL");
		combo.add("PostgreSQL");
		combo.add("ORACLE");
		combo.select(0);

		final org.eclipse.swt.widgets.Button button = new Button(compsite, SWT.PUSH);
		button.setFont(ftf);
		button.setText(" Check JDBC driver ");
		button.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter()
		{
		 	public void widgetSelected(org.eclipse.swt.events.SelectionEvent event){
				// The case numbers follow the order of the combo.add calls above; inserting or
				// reordering an entry changes which command each index sends. Each choice sends
				// its "net echo" form first and then the command itself.
				switch(combo.getSelectionIndex()){
					case 0:/* DRIVER_CLASS */
						tgTalker.sendMessage("net echo check driver");
						tgTalker.sendMessage("check driver");
					break;
					case 1:/* MySQL */
						tgTalker.sendMessage("net echo check driver MySQL");
						tgTalker.sendMessage("check driver MySQL");
					break;
					case 2:/* PostgreSQL */
						tgTalker.sendMessage("net echo check driver PostgreSQL");
						tgTalker.sendMessage("check driver PostgreSQL");
					break;
					case 3:/* ORACLE */
						tgTalker.sendMessage("net echo check driver ORACLE");
						tgTalker.sendMessage("check driver ORACLE");
					break;
					default:break;
				}
			}
		});

        // The page fills the space between the separators: 4 px below the top line, 8 px above the
        // bottom line and 8 px in from each side.
        FormData frmExpSetup = new FormData();
        frmExpSetup.top = new FormAttachment(wizardSepline1, 4);
        frmExpSetup.left = new FormAttachment(0, 8);
        frmExpSetup.right = new FormAttachment(100, -8);
        frmExpSetup.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeSetupJDBC_5.setLayoutData(frmExpSetup);

		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		exp_setup.setLayoutData(fd);
		FormData frmData_setup_text = new FormData();
		frmData_setup_text.top = new FormAttachment(exp_setup, 8);
		frmData_setup_text.left = new FormAttachment(0, 0);
		frmData_setup_text.right = new FormAttachment(100, 0);
		setup_text.setLayoutData(frmData_setup_text);
		FormData frmData_combo = new FormData();
		frmData_combo.top = new FormAttachment(setup_text, 8);
		combo.setLayoutData(frmData_combo);
		// The button shares the combo's row, 8 px to the right of it. The combo has no left
		// attachment, so it sits at the left edge.
		FormData frmData_button = new FormData();
		frmData_button.top = new FormAttachment(setup_text, 8);
		frmData_button.left = new FormAttachment(combo, 8);
		button.setLayoutData(frmData_button);
		FormData frmData_setup_text_notice = new FormData();
		// The notice is placed below the button rather than the combo, with a 16 px gap.
		frmData_setup_text_notice.top = new FormAttachment(button, 16);
		frmData_setup_text_notice.left = new FormAttachment(0, 0);
		frmData_setup_text_notice.right = new FormAttachment(100, 0);
		setup_text_notice.setLayoutData(frmData_setup_text_notice);

        wizardSCompositeSetupJDBC_5.setExpandHorizontal(true);
        wizardSCompositeSetupJDBC_5.setExpandVertical(true);
        wizardSCompositeSetupJDBC_5.setContent(compsite);
        // The minimum size is taken after every child has its layout data. With both expand flags
        // on, scrollbars appear only when the visible area is smaller than this size.
        wizardSCompositeSetupJDBC_5.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	/**
	 * Opens the TG startup file in the configured external editor by passing both as a command
	 * line to commandMessenger.
	 */
	public void editTGStartupFile(){
		String execStr[];
		execStr = new String[2];
		// The file path is built by plain concatenation, so execDir must already end with a path
		// separator. The sample texts below rely on the same form.
		execStr[0]=externalEditor; execStr[1]=execDir+tgExecutionFile;
		commandMessenger.setNoWait(false);
		commandMessenger.setWaitType("process");
		commandMessenger.setCommandLine(execStr);
		// Marks that an editor launch has been handed to commandMessenger.
		runningEditor=true;
	}

	/**
	 * Builds the sample-loading page: an explanation, an Open button that shows the configuration
	 * file dialog, and a list of the sample files.
	 */
	public void wizardContentLoadSample_1(){
		String strExplain;
		String strLoadSpl;
		if(RegionID.equals("EN")){ strExplain="Same sample configuration files(*.tgp) are provided for first time users." + sysReturnStr +
					"Use \"Open\" and load samples from the"+"\""+execDir+"\" directory.";
			strLoadSpl="They are : " + sysReturnStr +
					" - \"sample.tgp\" : For Beginners who want to know about TG functions" + sysReturnStr +
					" - \"smpl_oltp_mysql_vX.X.tgp\" : A kind of OLTP transactions for MySQL" + sysReturnStr +
					" - \"smpl_oltp_postgresql_vX.X.tgp\" : A kind of OLTP transactions for PostgreSQL" + sysReturnStr +
					" - \"smpl_oltp_oracle_vX.X.tgp\" : A kind of OLTP transactions for ORACLE";
		}else{ strExplain="TGを初めて使用される方向けにいくつかのサンプル・コンフィグレーションが用意されています。" + sysReturnStr +
					"\"Open\"ボタンをクリックし、\""+ execDir + "samples"+"\"ディレクトリよりサンプルをロードしてください。";
			strLoadSpl="[ サンプル・コンフィグレーション : 用途 ]"+sysReturnStr+
					" - \"sample.tgp\" : 初心者用サンプルです。TGの一通りの機能を知ることができます。"+sysReturnStr+
					" - \"smpl_oltp_mysql_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（MySQL用）です。"+sysReturnStr+
					" - \"smpl_oltp_postgresql_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（PostgreSQL用）です。"+sysReturnStr+
					" - \"smpl_oltp_oracle_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（ORACLE用）です。";
		}

        wizardSCompositeLoadSample_1 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
		final Composite compsite = new Composite(wizardSCompositeLoadSample_1, SWT.NONE);
		compsite.setLayout(defaultLayout);

		wizardSCompositeLoadSample_1.setVisible(false);
 		final org.eclipse.swt.widgets.Label exp_load = new Label(compsite, SWT.NONE);
		exp_load.setFont(ftf);
		exp_load.setText(strExplain);

		final org.eclipse.swt.widgets.Button button1 = new Button(compsite, SWT.PUSH);
		button1.setImage (TIImageOpen_E);
		button1.setFont(ftf);
		button1.setText(" Open ");
		final org.eclipse.swt.widgets.Label load_text = new Label(compsite, SWT.NONE);
		load_text.setFont(ftf);
		load_text.setText(strLoadSpl);

		button1.addSelectionListener(new SelectionAdapter() {
             public void widgetSelected(SelectionEvent event) {
				// While the file dialog runs, the Open button and the wizard's Back, Top and Close
				// buttons are disabled so the wizard cannot be navigated or closed. They are
				// re-enabled as soon as W_confFileOpen returns.
				if(statusOpenFileDialog==false){
					button1.setEnabled(false); wzBtnBack.setEnabled(false); wzBtnTop.setEnabled(false); wzBtnClose.setEnabled(false);
					W_confFileOpen(1);
					button1.setEnabled(true); wzBtnBack.setEnabled(true); wzBtnTop.setEnabled(true); wzBtnClose.setEnabled(true);
				}
             }
         });

        FormData frmDExplain_Report_G_2 = new FormData();
        frmDExplain_Report_G_2.top = new FormAttachment(wizardSepline1, 4);
        frmDExplain_Report_G_2.left = new FormAttachment(0, 8);
        frmDExplain_Report_G_2.right = new FormAttachment(100, -8);
        frmDExplain_Report_G_2.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeLoadSample_1.setLayoutData(frmDExplain_Report_G_2);

		FormData frm_exp_load = new FormData();
		frm_exp_load.top = new FormAttachment(0, 0);
		frm_exp_load.left = new FormAttachment(0, 0);
		frm_exp_load.right = new FormAttachment(100, 0);
		exp_load.setLayoutData(frm_exp_load);
		FormData frmDOpen_Report_G_2 = new FormData();
		frmDOpen_Report_G_2.top = new FormAttachment(exp_load, 8);
		button1.setLayoutData(frmDOpen_Report_G_2);
		FormData frm_load_text = new FormData();
		frm_load_text.top = new FormAttachment(button1, 8);
		frm_load_text.left = new FormAttachment(0, 0);
		frm_load_text.right = new FormAttachment(100, 0);
		load_text.setLayoutData(frm_load_text);

        wizardSCompositeLoadSample_1.setExpandHorizontal(true);
        wizardSCompositeLoadSample_1.setExpandVertical(true);
        wizardSCompositeLoadSample_1.setContent(compsite);
        wizardSCompositeLoadSample_1.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Builds a page with a single label that lists the minimum steps for a load test.
	 */
	public void wizardContentHowToTrans_1(){
		String strChRep="";
		if(RegionID.equals("EN")){ strChRep="This help guides your minimum needed to verify and test the performance of your database. They are :" + sysReturnStr+
					"                                                                                                      " + sysReturnStr+
					" 1. Configuring transactions" + sysReturnStr+
					"    1-1. Define target database"   + sysReturnStr+
					"    1-2. Define agents"  + sysReturnStr+
					"    1-3. Register random variables"  + sysReturnStr+
					"    1-4. Register SQL statements"  + sysReturnStr+
					" 2. Testing if agents can connect to the target database" + sysReturnStr+
					" 3. Starting transactions" + sysReturnStr+
					" 4. Monitoring TPS" + sysReturnStr+
					" 5. Stopping transactions" ;
		}else{ strChRep="ここでは、TGによる負荷がけを行う際に最低限必要となる手順を示しています。以下は手順の概要です。"  +sysReturnStr+
					"                                                                                                    "  +sysReturnStr+
					"1. トランザクションを構成する"  +sysReturnStr+
					"\u3000 1-1. Databaseの設定"  +sysReturnStr+
					"\u3000 1-2. Agentの設定"  +sysReturnStr+
					"\u3000 1-3. 乱数の登録"  +sysReturnStr+
					"\u3000 1-4. トランザクションの登録"  +sysReturnStr+
					"2. データベースへ接続テストを行う"  +sysReturnStr+
					"3. 負荷がけを開始する"  +sysReturnStr+
					"4. TPS値を計測する"  +sysReturnStr+
					"5. 負荷がけを終了する" ;
		}

        wizardSCompositeHowToTrans_1 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite compsite = new Composite(wizardSCompositeHowToTrans_1, SWT.NONE);
		compsite.setLayout(defaultLayout);

		wizardSCompositeHowToTrans_1.setVisible(false);

		final org.eclipse.swt.widgets.Label how_to_text = new Label(compsite, SWT.NONE);
		how_to_text.setFont(ftf);
		how_to_text.setText(strChRep);

        FormData frmHowToTrans_1 = new FormData();
        frmHowToTrans_1.top = new FormAttachment(wizardSepline1, 4);
        frmHowToTrans_1.left = new FormAttachment(0, 8);
        frmHowToTrans_1.right = new FormAttachment(100, -8);
        frmHowToTrans_1.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeHowToTrans_1.setLayoutData(frmHowToTrans_1);

		FormData frmData_how_to_text = new FormData();
		frmData_how_to_text.top = new FormAttachment(0, 0);
		frmData_how_to_text.left = new FormAttachment(0, 0);
		frmData_how_to_text.right = new FormAttachment(100, 0);
		how_to_text.setLayoutData(frmData_how_to_text);

        wizardSCompositeHowToTrans_1.setExpandHorizontal(true);
        wizardSCompositeHowToTrans_1.setExpandVertical(true);
        wizardSCompositeHowToTrans_1.setContent(compsite);
        wizardSCompositeHowToTrans_1.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	//////////////////////////////////////////////////
	// : Wizard content @ How to configure transactions (Database) :
	//////////////////////////////////////////////////	
	public void wizardContentHowToTrans_2() {
		//////////////////////////////////////////////////
		// : Set text strings :
		//////////////////////////////////////////////////
		String strHead = "";
		String strExp1 = "";
		String strExp2 = "";
		
		// Both text variants must keep the same three parts, since each one fills the same header,
		// explanation and second label.
		if (RegionID.equals("EN")) {
			strHead = 
				"1-1. Configuring transactions - Define target database -";
			strExp1 = 
				"To begin with, What you have to do is defining the target database information." + sysReturnStr +
				"Open the \"Database\" tab of "+
				"\"Configure agents...\" window using the following button.";
			// The lines holding only spaces act as blank spacer lines inside the label.
			strExp2 =
				  "select your target database type(\"MySQL\", \"PostgreSQL\" and \"ORACLE\") " +
				  "on the left side of this window " + sysReturnStr +
				  "and specify parameters as follows :" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "* It assumes that you have chosen \"Type.4\" as a JDBC driver type." + sysReturnStr +
				  "- Hostname : the nodename or IP address of your target database operating" + sysReturnStr +
				  "- Port number : the port number of your target database listening" + sysReturnStr +
				  "- Database(SID) name : the name of your target database" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "According to these parameters, TG generates \"JDBC URL\" which indicates your target database." + sysReturnStr +
				  "Incidentally, when you have chosen \"Other databases\" database type, you must set \"Driver class\" and \"JDBC URL\" " +
				  "manually.";
		} else {
			strHead =
				"1-1. トランザクションを構成する - Databaseの設定 -";
			strExp1 =
				"まずはじめに負荷がけ対象となるデータベースの情報を設定します。" + sysReturnStr +
				"\"Configure agents...\"ウィンドウの\"Database\"タブを開き、画面左側のリストからデータベースのタイプを選択してください。";
			strExp2 =
				  "選択可能なデータベース・タイプは\"MySQL\"、\"PostgreSQL\"、\"ORACLE\"の3タイプです。" +
				  "選択後、以下のパラメータを指定してください。" + sysReturnStr +
				  "なお「Driver Type」パラメータの値に\"Type.4\"が選択されていることを前提とします。" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "- Hostname : 負荷がけ対象となるデータベースが稼動しているホスト名もしくはIPアドレス" + sysReturnStr +
				  "- Port number : 負荷がけ対象となるデータベースがリスンしているポート番号" + sysReturnStr +
				  "- Database(SID) name : 負荷がけ対象となるデータベース名（ORACLEの場合はSID名）" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "これらのパラメータに設定された値により、TGは負荷がけ対象となるデータベースを示す「JDBC URL」を生成します。" + sysReturnStr +
				  "なお、データベース・タイプに\"Other databases\"を選択した場合には、「Driver class」および「JDBC URL」パラメータを" +
				  "手動で直接指定してください。";		
		}	
		
		//////////////////////////////////////////////////	
		// : Content composite :
		//////////////////////////////////////////////////
		wizardSCompositeHowToTrans_2 = new ScrolledComposite( shWizard, SWT.H_SCROLL | SWT.V_SCROLL );
		
		Composite content = new Composite( wizardSCompositeHowToTrans_2, SWT.NULL );
		content.setLayout( defaultLayout );
		// Created hidden because both pages are attached to the same separators in shWizard and
		// would cover each other if shown together.
		wizardSCompositeHowToTrans_2.setVisible( false );
		
		// A bold copy of the state font for the header; FontData rejects a null stateFontNameFor,
		// so it must be set first.
		final FontData FDFor = new FontData( stateFontNameFor, stateFontHeightFor, SWT.BOLD );
		final Font stateFont = new Font( shell.getDisplay(), FDFor );
		
		Label strHeadLabel = new Label( content, SWT.NULL );
		strHeadLabel.setText( strHead );
		strHeadLabel.setFont( stateFont );
		
		Label explainLabel1 = new Label( content, SWT.NULL );
		explainLabel1.setFont( ftf );
		explainLabel1.setText( strExp1 );
		
		Label expLabel2 = new Label( content, SWT.NULL );
		expLabel2.setFont( ftf );
		expLabel2.setText( strExp2 );
				
		Button button1 = new Button( content, SWT.PUSH );
		button1.setFont( ftf );
		button1.setImage( TIImageConfigureAgents_E );
		// The button caption stays English in both regions.
		button1.setText( " Configure agents... (\"Database\" tab) " );
		button1.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				// Tab index 0 must be the "Database" tab in the Configure agents window; if the
				// window is already open, only that tab is brought forward.
				if (!statusOpenConfigureAgents) {
		    		W_ConfigureTG(0); // Open ConfigureTG window
				} else {
					tabFolder1.setSelection( 0 );
				}
			}
		} );
		
		//////////////////////////////////////////////////	
		// : Content composite (Data layout) :
		//////////////////////////////////////////////////
		final FormData pLData = new FormData();
		// The page fills the band from 4 px below wizardSepline1 to 8 px above
		// wizardSeplineBottom, with 8 px side margins. These attachments take effect only if
		// shWizard uses a FormLayout, and both separators must already exist.
		pLData.top = new FormAttachment( wizardSepline1, 4 );
		pLData.left = new FormAttachment( 0, 8 );
		pLData.right = new FormAttachment( 100, -8 );
		pLData.bottom = new FormAttachment( wizardSeplineBottom, -8 );
		wizardSCompositeHowToTrans_2.setLayoutData( pLData );
		
		final FormData LabelData0 = new FormData();
		// The header is pinned to the top, and each later control sits 8 px under the one before
		// it: header, explanation, button, then the second text.
		LabelData0.top = new FormAttachment( 0, 0 );
		LabelData0.left = new FormAttachment( 0, 0 );
		LabelData0.right = new FormAttachment( 100, 0 );
		strHeadLabel.setLayoutData( LabelData0 );
		
		final FormData LabelData1 = new FormData();
		LabelData1.top = new FormAttachment( strHeadLabel, 8 );
		LabelData1.left = new FormAttachment( 0, 0 );
		LabelData1.right = new FormAttachment( 100, 0 );
		explainLabel1.setLayoutData( LabelData1 );
		
		final FormData BtnData1 = new FormData();
		// With only a top attachment, the button keeps its preferred size at the left edge.
		BtnData1.top = new FormAttachment( explainLabel1, 8 );
		button1.setLayoutData( BtnData1 );
	
		final FormData LabelData2 = new FormData();
		LabelData2.top = new FormAttachment( button1, 8 );
		LabelData2.left = new FormAttachment( 0, 0 );
		LabelData2.right = new FormAttachment( 100, 0 );
		expLabel2.setLayoutData( LabelData2 );
		
		// The content stretches to fill the viewport and scrolls only when the viewport is smaller
		// than the minimum size set below.
		wizardSCompositeHowToTrans_2.setExpandHorizontal( true );
		wizardSCompositeHowToTrans_2.setExpandVertical( true );
		wizardSCompositeHowToTrans_2.setContent( content );
		// Runs after all children and layout data exist so the minimum size covers them; later
		// text changes leave it stale until it is set again.
		wizardSCompositeHowToTrans_2.setMinSize( content.computeSize( SWT.DEFAULT, SWT.DEFAULT ) );
		
	}
	
	//////////////////////////////////////////////////
	// : Wizard content @ How to configure transactions (Agents) :
	//////////////////////////////////////////////////	
	public void wizardContentHowToTrans_3() {
		//////////////////////////////////////////////////
		// : Set text strings :
		//////////////////////////////////////////////////
		String strHead = "";
		String strExp1 = "";
		String strExp2 = "";
		
		if (RegionID.equals("EN")) {
			strHead = 
				"1-2. Configuring transactions - Define agents -";
			strExp1 = 
				"To controlling agents(virtual clients)'s activities, you must set the following parameters in the \"Agents\" tab as follows :";
			strExp2 =
				  "- Username : username which is used by agents when they are connecting to the target database." + sysReturnStr +
				  "- Password : password which is used by agents as above stated." + sysReturnStr +
				  "- Sessions : the number of agents which connect to the target database." + sysReturnStr +
				  "- Thinktime : the waiting time(in milliseconds) before the next transaction is executed." + sysReturnStr +
				  "                                                                                              " + sysReturnStr +
				  "You can manage the degree of multiplexing and frequency of transactions using \"Sessions\",\"Thinktime\" parameter. " + sysReturnStr +
				  "Incidentally, you can specify the detailed actions of agents using \"Edit advanced parameters\" check box.";
		} else {
			strHead =
				"1-2. トランザクションを構成する - Agentの設定 -";
			strExp1 =
				"エージェント（仮想クライアント）の制御を行うために、\"Agents\"タブの以下のパラメータを指定してください。";
			strExp2 =
				  "- Username : エージェントが負荷がけ対象となるデータベースに接続する際に使用するユーザ名" + sysReturnStr +
				  "- Password : 上記と同様にエージェントが使用するパスワード" + sysReturnStr +
				  "- Sessions : 負荷がけ対象となるデータベースに接続するエージェントの数" + sysReturnStr +
				  "- Thinktime : ひとつのトランザクションが実行されてから次のトランザクションが実行されるまでの待ち時間（ミリ秒）" + sysReturnStr +
				  "                                                                                              " + sysReturnStr +
				  "「Sessions」パラメータと「Thinktime」パラメータにより、トランザクションの多重度と実行頻度が決定されます。" + sysReturnStr +	
				  "なお、「Edit advanced parameteres」チェックボックスをチェックすることにより、より詳細なエージェントの制御を行うことが可能です。";			  	
		}	
		
		//////////////////////////////////////////////////	
		// : Content composite :
		//////////////////////////////////////////////////
		wizardSCompositeHowToTrans_3 = new ScrolledComposite( shWizard, SWT.H_SCROLL | SWT.V_SCROLL );
		
		Composite content = new Composite( wizardSCompositeHowToTrans_3, SWT.NULL );
		content.setLayout( defaultLayout );
		// Hidden for the same reason as the Database page, which shares its position.
		wizardSCompositeHowToTrans_3.setVisible( false );
		
		final FontData FDFor = new FontData( stateFontNameFor, stateFontHeightFor, SWT.BOLD );
		final Font stateFont = new Font( shell.getDisplay(), FDFor );
		
		Label strHeadLabel = new Label( content, SWT.NULL );
		strHeadLabel.setText( strHead );
		strHeadLabel.setFont( stateFont );
		
		Label explainLabel1 = new Label( content, SWT.NULL );
		explainLabel1.setFont( ftf );
		explainLabel1.setText( strExp1 );
		
		Label expLabel2 = new Label( content, SWT.NULL );
		expLabel2.setFont( ftf );
		expLabel2.setText( strExp2 );
				
		Button button1 = new Button( content, SWT.PUSH );
		button1.setFont( ftf );
		button1.setImage( TIImageConfigureAgents_E );
		button1.setText( " Configure agents... (\"Agents\" tab) " );
		button1.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				if (!statusOpenConfigureAgents) {
		    		// Tab index 1 must be the "Agents" tab in the Configure agents window; if the
		    		// window is already open, only that tab is brought forward.
		    		W_ConfigureTG(1); // Open ConfigureTG window
				} else {
					tabFolder1.setSelection( 1 );
				}
			}
		} );
		
		//////////////////////////////////////////////////	
		// : Content composite (Data layout) :
		//////////////////////////////////////////////////
		final FormData pLData = new FormData();
		// Same band and margins as the Database page, so only one of the two pages may be visible
		// at a time.
		pLData.top = new FormAttachment( wizardSepline1, 4 );
		pLData.left = new FormAttachment( 0, 8 );
		pLData.right = new FormAttachment( 100, -8 );
		pLData.bottom = new FormAttachment( wizardSeplineBottom, -8 );
		wizardSCompositeHowToTrans_3.setLayoutData( pLData );
		
		final FormData LabelData0 = new FormData();
		LabelData0.top = new FormAttachment( 0, 0 );
		LabelData0.left = new FormAttachment( 0, 0 );
		LabelData0.right = new FormAttachment( 100, 0 );
		strHeadLabel.setLayoutData( LabelData0 );
		
		final FormData LabelData1 = new FormData();
		LabelData1.top = new FormAttachment( strHeadLabel, 8 );
		LabelData1.left = new FormAttachment( 0, 0 );
		LabelData1.right = new FormAttachment( 100, 0 );
		explainLabel1.setLayoutData( LabelData1 );
		
		final FormData BtnData1 = new FormData();
		BtnData1.top = new FormAttachment( explainLabel1, 8 );
		button1.setLayoutData( BtnData1 );
	
		final FormData LabelData2 = new FormData();
		LabelData2.top = new FormAttachment( button1, 8 );
		LabelData2.left = new FormAttachment( 0, 0 );
		LabelData2.right = new FormAttachment( 100, 0 );
		expLabel2.setLayoutData( LabelData2 );
		
		wizardSCompositeHowToTrans_3.setExpandHorizontal( true );
		wizardSCompositeHowToTrans_3.setExpandVertical( true );
		wizardSCompositeHowToTrans_3.setContent( content );
		wizardSCompositeHowToTrans_3.setMinSize( content.computeSize( SWT.DEFAULT, SWT.DEFAULT ) );
		
	}

	//======================================================================
	//    Wizard page: registering random variables
	//======================================================================

	public void wizardContentHowToTrans_4()
	{
		// s is the heading, s1 the intro shown above the button, and s2 the detailed steps shown
		// below it.
		String s;
		String s1;
		String s2;
		// Any RegionID other than "EN" selects the alternate-language text. The button captions
		// stay English in both cases.
		if (RegionID.equals("EN"))
		{
			s = "1-3. Configuring transactions - Register random variables -";
			// sysReturnStr separates lines. If it is still null, Java concatenation inserts the
			// text "null", so it must be set before this method runs.
			s1 = "If you want to use random variables in the SQL statements, you must register them in the \"Variables\" tab."
					+ sysReturnStr
					+ "Random variable is a mechanism that agents access various data(rows) every time they execute transactions."
					+ sysReturnStr
					+ "In many cases, random variable is set at the \"WHERE\" statement with comparative operators(\"=\", \">\" etc...) .";
			// The runs of spaces are blank spacer lines. The labels do not wrap, so their length
			// also counts toward the label's preferred width and the scroll width.
			s2 = "Right-click on the list of variables and select \"Add new variable\" to add a new random variable. "
					+ sysReturnStr
					+ "                                                                                                   "
					+ sysReturnStr
					+ "- Variable Name : the name of the variable. *the name must be start with a variable identifier. The default value is colon(:)."
					+ sysReturnStr
					+ "- Variable Type : choose the variable type from \"Number\" or \"Character\" , \"Date\", \"List(integer/string)\", \"AgentID\"."
					+ sysReturnStr
					+ "- Minimum Value : minimum value of the variable. * When you set the date in this parameter, use \"YYYY/MM/DD\" format."
					+ sysReturnStr
					+ "- Maximum Value : maximum value of the variable. * When you set the date in this parameter, use \"YYYY/MM/DD\" format."
					+ sysReturnStr
					+ "- Values : one or more character strings. this parameter needs to be set when you choose \"List\" variable type."
					+ sysReturnStr
					+ "                                                                                                   "
					+ sysReturnStr
					+ "About \"Values\" parameter, Each string must be Double-quoted, comma-separated list."
					+ sysReturnStr + "The value is extracted from given values at random.";
		}
		else
		{
			s = "1-3. \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308b - \u4e71\u6570\u306e\u767b\u9332 -";
			s1 = "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308bSQL\u6587\u306e\u306a\u304b\u3067\u4e71\u6570\u3092\u4f7f\u7528\u3057\u305f\u3044\u5834\u5408\u306b\u306f\u3001\"Variables\"\u30bf\u30d6\u306e\u4e2d\u3067\u3053\u308c\u3089\u3092\u767b\u9332\u3057\u3066\u304a\u304f\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "\u4e71\u6570\u3068\u306f\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u5b9f\u884c\u3059\u308b\u305f\u3073\u306b\u7570\u306a\u308b\u30c7\u30fc\u30bf\u306b\u30a2\u30af\u30bb\u30b9\u3059\u308b\u305f\u3081\u306e\u3057\u304f\u307f\u3067\u3059\u3002\u304a\u304a\u304f\u306fWHERE\u53e5\u306e\u306a\u304b\u3067"
					+ sysReturnStr
					+ "\u6bd4\u8f03\u6f14\u7b97\u5b50\uff08\"=\" , \">\"\u306a\u3069\uff09\u3068\u7d44\u307f\u5408\u308f\u305b\u3066\u4f7f\u7528\u3057\u307e\u3059\u3002";
			s2 = "\u753b\u9762\u5de6\u5074\u306e\u4e71\u6570\u30ea\u30b9\u30c8\u306e\u306a\u304b\u3067\u53f3\u30af\u30ea\u30c3\u30af\u3057\u300cAdd new variable\u300d\u3092\u9078\u629e\u5f8c\u3001\u4ee5\u4e0b\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002       "
					+ sysReturnStr
					+ "                                                                                                                     "
					+ sysReturnStr
					+ "- Variable Name : \u4efb\u610f\u306e\u4e71\u6570\u540d\u3000\u203b\u4e71\u6570\u540d\u306f\u5fc5\u305a\u63a5\u982d\u8f9e\u3067\u958b\u59cb\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u63a5\u982d\u8f9e\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u300c:\uff08\u30b3\u30ed\u30f3\uff09\u300d\u3067\u3059\u3002"
					+ sysReturnStr
					+ "- Variable Type : \"Number\"\u3082\u3057\u304f\u306f\"Character\"\u3001\"Date\"\u3001\"List(integer/string)\"\u3001\"AgentID\"\u306e\u4e2d\u304b\u3089\u4e71\u6570\u578b\u3092\u9078\u629e\u3057\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Minimum Value : \u4e71\u6570\u306e\u6700\u5c0f\u5024\u3000\u203b\u672c\u5024\u306b\u65e5\u4ed8\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\"YYYY/MM/DD\"\u306e\u66f8\u5f0f\u306b\u5f93\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Maximum Value : \u4e71\u6570\u306e\u6700\u5927\u5024\u3000\u203b\u672c\u5024\u306b\u65e5\u4ed8\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\"YYYY/MM/DD\"\u306e\u66f8\u5f0f\u306b\u5f93\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Values : \u3072\u3068\u3064\u4ee5\u4e0a\u306e\u6587\u5b57\u5217\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u203b\u672c\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u4e71\u6570\u578b\u306b\"List\"\u304c\u9078\u629e\u3055\u308c\u305f\u3068\u304d\u306e\u307f\u4f7f\u7528\u3057\u307e\u3059\u3002"
					+ sysReturnStr
					+ "                                                                                                                     "
					+ sysReturnStr
					+ "\u306a\u304a\u3001\u300cValues\u300d\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\u3001\u5404\u5024\u3092\u300c\"\uff08\u30c0\u30d6\u30eb\u30a6\u30a9\u30fc\u30c8\uff09\u300d\u3067\u56f2\u307f\u3001\u300c,\uff08\u30b3\u30f3\u30de\uff09\u300d\u3067\u533a\u5207\u3063\u3066\u8a18\u8ff0\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "\u8a2d\u5b9a\u3055\u308c\u305f\u5024\u306e\u4e2d\u304b\u3089\u3001\u30e9\u30f3\u30c0\u30e0\u306b\u5024\u304c\u62bd\u51fa\u3055\u308c\u307e\u3059\u3002";
		}
		wizardSCompositeHowToTrans_4 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite composite = new Composite(wizardSCompositeHowToTrans_4, SWT.NONE);
		composite.setLayout(defaultLayout);
		// Both pages attach to the same area between the separator lines. Each therefore starts
		// hidden, and only one should be visible at a time.
		wizardSCompositeHowToTrans_4.setVisible(false);
		// The bold heading font uses the stored name and height. shell must already exist, because
		// its Display creates the font.
		FontData data = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		Font font = new Font(shell.getDisplay(), data);
		Label label = new Label(composite, SWT.NONE);
		label.setText(s);
		label.setFont(font);
		Label label1 = new Label(composite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(s1);
		Label label2 = new Label(composite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(s2);
		Button button = new Button(composite, SWT.PUSH);
		button.setFont(ftf);
		button.setImage(TIImageConfigureAgents_E);
		button.setText(" Configure agents... (\"Variables\" tab) ");
		button.addSelectionListener(new SelectionAdapter()
		{
			// Opens the agent configuration on the "Variables" tab, or switches to that tab if it is already open
			public void widgetSelected(SelectionEvent event)
			{
				if (!tgc.statusOpenConfigureAgents)
				{
					// Index 2 must match the position of the "Variables" tab in tabFolder1, and
					// both branches must use the same index.
					W_ConfigureTG(2);
				}
				else
				{
					tgc.tabFolder1.setSelection(2);
				}
			}
		});
		FormData data1 = new FormData();
		// FormLayout attachments must name siblings, so wizardSepline1 and wizardSeplineBottom
		// have to be children of shWizard. This gives 4 px below the top line and 8 px at the
		// sides and above the bottom line.
		data1.top = new FormAttachment(wizardSepline1, 4);
		data1.left = new FormAttachment(0, 8);
		data1.right = new FormAttachment(100, -8);
		data1.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_4.setLayoutData(data1);
		FormData data2 = new FormData();
		data2.top = new FormAttachment(0, 0);
		data2.left = new FormAttachment(0, 0);
		data2.right = new FormAttachment(100, 0);
		label.setLayoutData(data2);
		FormData data3 = new FormData();
		// The vertical order is heading, intro, button, details, each 8 px below the one before.
		// Heading, intro and details span the full width.
		data3.top = new FormAttachment(label, 8);
		data3.left = new FormAttachment(0, 0);
		data3.right = new FormAttachment(100, 0);
		label1.setLayoutData(data3);
		FormData data4 = new FormData();
		// Only the top edge is attached, so the button keeps its natural width at the left edge.
		data4.top = new FormAttachment(label1, 8);
		button.setLayoutData(data4);
		FormData data5 = new FormData();
		data5.top = new FormAttachment(button, 8);
		data5.left = new FormAttachment(0, 0);
		data5.right = new FormAttachment(100, 0);
		label2.setLayoutData(data5);
		// Together with setMinSize, the content stretches to fill the viewport when there is room
		// and scrolls when there is not.
		wizardSCompositeHowToTrans_4.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_4.setExpandVertical(true);
		wizardSCompositeHowToTrans_4.setContent(composite);
		// This must run after every child has its text, font and layout data, because the
		// preferred size is measured here. Scrollbars appear only when the viewport is smaller
		// than this size, and later text changes do not update it.
		wizardSCompositeHowToTrans_4.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	//======================================================================
	//    Wizard page: registering SQL statements
	//======================================================================

	public void wizardContentHowToTrans_5()
	{
		String s;
		String s1;
		String s2;
		// The language rule is the same as on page 1-3, and the button caption stays English here
		// too.
		if (RegionID.equals("EN"))
		{
			s = "1-4. Configuring transactions - Register SQL statements -";
			s1 = "Set SQL statements which construct the transaction in the \"Transactions\" tab.";
			s2 = "Right-click on the list of transactions and select \"Add new transaction\" to add a new transaction."
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr + "- Transaction name : the name of transaction." + sysReturnStr
					+ "- Transaction type : the type of transaction.(*)" + sysReturnStr
					+ "- Average of execution : the ratio of the transaction choosed by agents." + sysReturnStr
					+ "- SQL statements : Queries you want to send to the target database server." + sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "Incidentally, you can set the variables(which is registered in the \"Variables\" tab) in SQL statements."
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr + "(*) Transaction type : " + sysReturnStr
					+ "- Normal : Normal transaction type. A transaction is executed according to the execution-ratio which is specified in advance."
					+ sysReturnStr + "- Pre : Execute a transaction only once when virtual clients start transactions."
					+ sysReturnStr
					+ "- Post : Execute a transaction only once when virtual clients disconnect from target database."
					+ sysReturnStr + "- Offline : A transaction is not executed.";
		}
		else
		{
			s = "1-4. \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308b - \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u767b\u9332 -";
			s1 = "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3068\u3057\u3066\u5b9f\u884c\u3057\u305f\u3044SQL\u6587\u3092\"Transactions\"\u30bf\u30d6\u5185\u3067\u5b9a\u7fa9\u3057\u307e\u3059\u3002";
			s2 = "\u753b\u9762\u5de6\u5074\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30ea\u30b9\u30c8\u306e\u306a\u304b\u3067\u53f3\u30af\u30ea\u30c3\u30af\u3057\u300cAdd new transaction\u300d\u3092\u9078\u629e\u5f8c\u3001\u4ee5\u4e0b\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002       "
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "- Transaction name : \u4efb\u610f\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u540d"
					+ sysReturnStr
					+ "- Transaction type : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7 \u203b"
					+ sysReturnStr
					+ "- Average of execution : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u5b9f\u884c\u78ba\u7acb"
					+ sysReturnStr
					+ "- SQL statements : \u8ca0\u8377\u3068\u3057\u3066\u5b9f\u884c\u3057\u305f\u3044SQL\u6587"
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "\u306a\u304a\u3001SQL\u6587\u4e2d\u306b\u306f\"Variables\"\u30bf\u30d6\u3067\u767b\u9332\u3057\u305f\u4e71\u6570\u3092\u57cb\u3081\u8fbc\u3080\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002"
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "\u203b\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7\uff1a                                                                  "
					+ sysReturnStr
					+ "- Normal : \u901a\u5e38\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30bf\u30a4\u30d7\u3067\u3059\u3002\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u4e88\u3081\u8a2d\u5b9a\u3055\u308c\u305f\u5b9f\u884c\u6bd4\u7387\uff08\u30d1\u30e9\u30e1\u30fc\u30bf\uff1aAVERAGE\uff09\u306b\u5f93\u3044\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Pre : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u8ca0\u8377\u304c\u3051\u306e\u958b\u59cb\u6642\uff08\u30b3\u30de\u30f3\u30c9\uff1aSTART\u767a\u884c\u5f8c\uff09\u30011\u56de\u3060\u3051\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Post : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u4eee\u60f3\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\uff08Agent\uff09\u306e\u5207\u65ad\u6642\uff08\u30b3\u30de\u30f3\u30c9\uff1aDISCONNECT\u767a\u884c\u5f8c\uff09\u30011\u56de\u3060\u3051\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Offline : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u5b9f\u884c\u3055\u308c\u307e\u305b\u3093\u3002";
		}
		wizardSCompositeHowToTrans_5 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite composite = new Composite(wizardSCompositeHowToTrans_5, SWT.NONE);
		composite.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_5.setVisible(false);
		FontData data = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		// shell must exist before this call, as on page 1-3.
		Font font = new Font(shell.getDisplay(), data);
		Label label = new Label(composite, SWT.NONE);
		label.setText(s);
		label.setFont(font);
		Label label1 = new Label(composite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(s1);
		Label label2 = new Label(composite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(s2);
		Button button = new Button(composite, SWT.PUSH);
		button.setFont(ftf);
		button.setImage(TIImageConfigureAgents_E);
		button.setText(" Configure agents... (\"Transactions\" tab) ");
		button.addSelectionListener(new SelectionAdapter()
		{
			// Opens the agent configuration on the "Transactions" tab, or switches to that tab if it is already open
			public void widgetSelected(SelectionEvent event)
			{
				if (!tgc.statusOpenConfigureAgents)
				{
					// Index 3 must match the position of the "Transactions" tab in tabFolder1, and
					// both branches must use the same index.
					W_ConfigureTG(3);
				}
				else
				{
					tgc.tabFolder1.setSelection(3);
				}
			}
		});
		FormData data1 = new FormData();
		// These are the same attachments as page 1-3, so the two pages occupy the same area and
		// overlap.
		data1.top = new FormAttachment(wizardSepline1, 4);
		data1.left = new FormAttachment(0, 8);
		data1.right = new FormAttachment(100, -8);
		data1.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_5.setLayoutData(data1);
		FormData data2 = new FormData();
		data2.top = new FormAttachment(0, 0);
		data2.left = new FormAttachment(0, 0);
		data2.right = new FormAttachment(100, 0);
		label.setLayoutData(data2);
		FormData data3 = new FormData();
		data3.top = new FormAttachment(label, 8);
		data3.left = new FormAttachment(0, 0);
		data3.right = new FormAttachment(100, 0);
		label1.setLayoutData(data3);
		FormData data4 = new FormData();
		data4.top = new FormAttachment(label1, 8);
		button.setLayoutData(data4);
		FormData data5 = new FormData();
		data5.top = new FormAttachment(button, 8);
		data5.left = new FormAttachment(0, 0);
		data5.right = new FormAttachment(100, 0);
		label2.setLayoutData(data5);
		wizardSCompositeHowToTrans_5.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_5.setExpandVertical(true);
		wizardSCompositeHowToTrans_5.setContent(composite);
		// As on page 1-3, the size is measured last, after all text, fonts and layout data are in
		// place.
		wizardSCompositeHowToTrans_5.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
	/**
	 * Builds page 6 (connection test). The page is a hidden ScrolledComposite directly under
	 * shWizard.
	 */
	public void wizardContentHowToTrans_6(){
		String LB1;
		String LB2;
		String LB3;
		
		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="2. Testing if agents can connect to the target database";
			LB2="You can test if agents can connect to the target database using the current configuration.";
			LB3="See \"TG Console\". When agents connect to the target database successfully," + sysReturnStr +
				"JDBC URL and JDBC driver information will be displayed in it." + sysReturnStr + 
				"If you recieved error messages, correct the parameters which leads to the problem.";
		}else{
			LB1="2. データベースへ接続テストを行う";
			LB2="各パラメータに情報が正しく設定されているか、接続テストを行うことが可能です。";
			LB3="エージェントが正しくデータベースに接続できた場合には、\"TG Console\"画面に「JDBC URL」とJDBCドライバに関連する情報が表示されます。" + sysReturnStr
			+ "もしエラーが発生した場合には、再度「Configure agents...」画面を開き、問題の原因となったパラメータ値を修正してください。" + sysReturnStr
			+ "";
		}
 
	    // The three pages use the same attachments to the separator lines, so they occupy the same
	    // area. Each one starts hidden so that only the page made visible is drawn there.
	    wizardSCompositeHowToTrans_6 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_6, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_6.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    // Title font in bold, built from the configured name and height. All other texts use the
	    // shared ftf.
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);
		
	    //
		// 【 接続テスト 】
		//
		
        final Button b12 = new Button(container, SWT.PUSH);
		b12.setFont(ftf);
		b12.setImage(TIImageCheckConfig_E);
		b12.setText(" Check configuration ");
		// The check runs only while the "Configure agents..." window is closed. Otherwise the box,
		// whose only button is YES, explains why nothing happened.
		b12.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	if (!statusOpenConfigureAgents){	
		    	W_CheckConfigration(0);
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before testing the current configuration.");
			        msgb.open();
		    	}
		    }
		});

		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		// The page fills the space between the two separators: 4 px below the top line, 8 px above
		// the bottom line and 8 px in from each side.
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_6.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);
		
		//////////////////////////////// 
		// 接続テスト
		
		FormData formDatab12 = new FormData();
		// FormLayout stacks the controls by attachment, not by creation order. Here the order is
		// title, l2, button, l3, with an 8 px gap between each. The button has no left or right
		// attachment, so it keeps its natural width at the left edge.
		formDatab12.top = new FormAttachment(l2 , 8);
		b12.setLayoutData(formDatab12);

		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		formDataDescription2.top = new FormAttachment(b12 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		// With both expand flags set, the content stretches to fill the viewport. Scrollbars
		// appear only when the viewport is smaller than the minimum size.
		wizardSCompositeHowToTrans_6.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_6.setExpandVertical(true);
		wizardSCompositeHowToTrans_6.setContent(container);
		// This must come after all layout data is assigned. The natural size is computed now and
		// is not recomputed if texts or fonts change later.
		wizardSCompositeHowToTrans_6.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}

	/**
	 * Builds page 7 (starting transactions). It has two buttons, one to connect the agents and one
	 * to activate them, each followed by its explanation.
	 */
	public void wizardContentHowToTrans_7(){
		
		String LB1;
		String LB2;
		String LB3;
		String LB4;
		String LB5;
		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="3. Starting transactions";
			LB2="Using the following button, agents are connecting to the target database server.";
			LB3="See \"TG Status\" sub window on the left side of the main window of TGC. \"Target agent status\" value changes from"+sysReturnStr
				+"\"TERMINATED\" to \"WAITING\", and \"CONNECTED\" value begins to increase.";
			LB4="When \"CONNECTED\" value stop at the maximum, now you can start transactions. Press the following button.";
			LB5="\"Target agent Status\" value changes from \"WAITING\" to \"ACTIVE\", and \"TPS\" value begins to change." + sysReturnStr 
				+"The value of \"TPS\" shows the number of execution of the transaction for one second.";
		}else{
			LB1="3. 負荷がけを開始する";
			LB2="以下のボタンを使用して、エージェントを負荷がけ対象となるデータベースに接続させます。";
			LB3="TGCのメインウィンドウ左部の\"TG Status\"サブウィンドウを確認してください。「Target agent status」の値が\"TERMINATED\"から、"+sysReturnStr
				+"\"WAITING\"に変わり、「CONNECTED」の値が増加してゆきます。";
			LB4="「CONNECTED」の値が最大値に達したことを確認し、以下のボタンを使用してトランザクションを開始してください。";
			LB5="「Target agent status」の値が\"WAITING\"から\"ACTIVE\"に変わり、「TPS」値が変動します。この値は1秒間あたりの" + sysReturnStr
				+"トランザクション実行数を示しています。";
		}
		 
	    wizardSCompositeHowToTrans_7 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_7, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_7.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);

		//【 説明 】
		Label l4=new Label(container, SWT.NONE);
		l4.setFont(ftf);
		l4.setText(LB4);
		
		//【 説明 】
		Label l5=new Label(container, SWT.NONE);
		l5.setFont(ftf);
		l5.setText(LB5);
		
	    //
		// 【 接続・負荷かけスタート 】
		//
		
        final Button b11 = new Button(container, SWT.PUSH);
		b11.setFont(ftf);
		b11.setImage(TIImageConnect_E);
		b11.setText(" Make agents connect to the target database ");
		b11.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	// Like the other buttons, this acts only when the "Configure agents..." window is
		    	// closed.
		    	if (!statusOpenConfigureAgents){	
			    	W_ConnectTG();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before connecting the target database.");
			        msgb.open();
		    	}
		    }
		});

		
        final Button b12 = new Button(container, SWT.PUSH);
		b12.setFont(ftf);
		b12.setImage(TIImageStart_E);
		b12.setText(" Activate agents ");
		b12.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	if (!statusOpenConfigureAgents){	
			    	W_StartTG();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before starting the transaction.");
			        msgb.open();
		    	}
		    }
		});

		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_7.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);
		
		//////////////////////////////// 
		// データベース接続
		
		FormData formDatab11 = new FormData();
		// Vertical chain: title, l2, connect button, l3, l4, activate button, l5, each 8 px below
		// the previous control. Inserting a control means re-pointing the top attachment of the
		// control below it.
		formDatab11.top = new FormAttachment(l2 , 8);
		b11.setLayoutData(formDatab11);
	
		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		formDataDescription2.top = new FormAttachment(b11 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription3 = new FormData();
		formDataDescription3.top = new FormAttachment(l3 , 8);
		formDataDescription3.left = new FormAttachment(0, 0);
		formDataDescription3.right = new FormAttachment(100, 0);
		l4.setLayoutData(formDataDescription3);

		//////////////////////////////// 
		// 負荷かけスタート
		
		FormData formDatab12 = new FormData();
		formDatab12.top = new FormAttachment(l4 , 8);
		b12.setLayoutData(formDatab12);
	
		//////////////////////////////// 
		// 説明
		FormData formDataDescription4 = new FormData();
		formDataDescription4.top = new FormAttachment(b12 , 8);
		formDataDescription4.left = new FormAttachment(0, 0);
		formDataDescription4.right = new FormAttachment(100, 0);
		l5.setLayoutData(formDataDescription4);

		wizardSCompositeHowToTrans_7.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_7.setExpandVertical(true);
		wizardSCompositeHowToTrans_7.setContent(container);
		wizardSCompositeHowToTrans_7.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}

	/**
	 * Builds page 8 (TPS monitoring). It has a start button and a stop button on one row, followed
	 * by the legend text.
	 */
	public void wizardContentHowToTrans_8(){
		String LB1;
		String LB2;
		String LB3;

		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="4. Monitoring TPS";
			LB2="You can confirm the transaction statistics. Click \"Monitoring start\" button.";
			// The blank-padded lines are spacer lines around the column legend in the console
			// description.
			LB3="See \"TG Console\". The status of executing transactions is displayed in it every 1 second. Each parameter means :"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"- TRGT : Shows the status which is treated as a target by virtual clients(Agents). "+sysReturnStr
				+"- CONN : Shows the number of agents which have been connected to the database."+sysReturnStr
				+"- DISC : Shows the number of agents which have been temporally disconnected from the database."+sysReturnStr
				+"- TERM : Shows the number of agents which are inactive and have been disconnected from the database."+sysReturnStr
				+"- ERR  : Shows the number of errors every 1 second."+sysReturnStr
				+"- TPS  : Shows the number of transactions every 1 second."+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"The monitoring will end after 10 minutes by default. The value of \"Average TPS\" is average of TPS in 10 minutes."; 
			
		}else{
			LB1="4. TPS値を計測する";
			LB2="\"Monitoring start\"ボタンを使用して、トランザクションの統計情報を取得することが可能です。";
			LB3="\"TG Console\"画面にトランザクションの実行状況が1秒間隔で出力されます。各パラメータの値の意味は以下のとおりです。"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"- TRGT : エージェントが目標とするステータス（\"TERM\"、\"WAIT\"、\"DISC\"、\"ACTV\"）"+sysReturnStr
				+"- CONN : データベースに接続しているエージェントの数"+sysReturnStr
				+"- DISC : データベースから一時的に切断しているエージェントの数"+sysReturnStr
				+"- TERM : データベースから切断し、非活動状態であるエージェントの数"+sysReturnStr
				+"- ERR  : 1秒間あたりのエラー発生数"+sysReturnStr
				+"- TPS  : 1秒間あたりのトランザクション実行数"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"デフォルトの状態であれば、モニタリングは10分間で終了します。\"Average TPS\"に示されている値は、10分間あたりのトランザクション平均実行数です。"; 
		
		}
 
	    wizardSCompositeHowToTrans_8 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_8, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_8.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    // Each call creates a new bold Font for the title. It is not shared with the other pages.
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);
		
	    //
		// 【 モニタリング開始・停止 】
		//
		
        final Button b13 = new Button(container, SWT.PUSH);
		b13.setFont(ftf);
		b13.setImage(imgTgMonitorEnabled);
		b13.setText(" Monitoring start ( summary ) ");
		b13.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	// The start and stop buttons share the same guard and the same message text.
		    	if (!statusOpenConfigureAgents){	
		    		P_MonitoringStart();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before monitoring TPS.");
			        msgb.open();
		    	}

		    }
		});
		
        final Button b14 = new Button(container, SWT.PUSH);
		b14.setFont(ftf);
		b14.setImage(imgTgMonitor);
		b14.setText(" Monitoring stop forcely ");
		b14.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	

		    	if (!statusOpenConfigureAgents){	
		    		P_MonitoringStop();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before monitoring TPS.");
			        msgb.open();
		    	}

		    }
		});
		
		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_8.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);

		
		//////////////////////////////// 
		// モニタリング開始・停止（横並び）

		FormData formDatab13 = new FormData();
		formDatab13.top = new FormAttachment(l2, 8);
		b13.setLayoutData(formDatab13);
	
		// b14 shares b13's top and sits 8 px to its right, so the two buttons form one row.
		FormData formDatab14 = new FormData();
		formDatab14.top = new FormAttachment(l2, 8);
		formDatab14.left = new FormAttachment(b13, 8);
		b14.setLayoutData(formDatab14);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		// l3 hangs below b13 only. If b14 ever grows taller than b13, l3 would overlap it, so
		// b13's height sets the row's height.
		formDataDescription2.top = new FormAttachment(b13 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		wizardSCompositeHowToTrans_8.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_8.setExpandVertical(true);
		wizardSCompositeHowToTrans_8.setContent(container);
		wizardSCompositeHowToTrans_8.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}
    
	public void wizardContentHowToTrans_9() {
		String wizardHTTitle_9;
		String wizardHTBodyBasic_9;
		String wizardHTBodyBasic_9_1;
		String wizardHTBodyBasic_9_2;
		
		if(RegionID.equals("EN")) {
			wizardHTTitle_9 = "5. Stopping transactions";
			wizardHTBodyBasic_9 = 
					  "If you want to stop the transaction, Click \"Freeze agents\". Under this condition, agents stop activity" + sysReturnStr
			        + "but the session between agents and target database is kept.";
			wizardHTBodyBasic_9_1 =
					  "When you want to disconnect agents from the target database, Click \"Make agents disconnect from the target database\".";
			wizardHTBodyBasic_9_2 =
					  "See \"TG Status\" sub window on the left side of the main window of TGC. \"Target agent status\" value change from \"WAITING\" to" + sysReturnStr
					+ "\"TERMINATED\", and \"CONNECTED\" value begins to decrease.";
		} else {
			wizardHTTitle_9 = "5. 負荷がけを終了する";

			wizardHTBodyBasic_9 = 
					  "トランザクションを停止させる場合には、以下の\"Freeze agents\"ボタンを押下してください。なお、この状態では" + sysReturnStr
					+ "エージェントはトランザクションの実行を停止させたのみで、データベースとのセッションは保たれます。";
			wizardHTBodyBasic_9_1 =
					  "エージェントをデータベースから切断させる場合には、\"Make agents disconnect from the target database.\"ボタンをクリックしてください。";
			wizardHTBodyBasic_9_2 =
					  "TGCのメインウィンドウ左部の\"TG Status\"サブウィンドウを確認してください。「Target agent status」の値が\"WAITING\"から、" + sysReturnStr
					+ "\"TERMINATED\"に変わり、「CONNECTED」の値が減少してゆきます。";
		}
		
		// The page is built hidden and only shown when the wizard reaches this step.
		wizardSCompositeHowToTrans_9 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite  wizComp_9 = new Composite(wizardSCompositeHowToTrans_9, SWT.NONE);
		wizComp_9.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_9.setVisible(false);
		
		FontData fontDataTitle_9 = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);				
        Font titleFont_9 = new Font(shell.getDisplay(), fontDataTitle_9);
     
		Label titleLabel_9 = new Label(wizComp_9, SWT.NONE);		
		titleLabel_9.setText(wizardHTTitle_9);
		titleLabel_9.setFont(titleFont_9);
		
		Label bodyBasicLabel_9 = new Label(wizComp_9, SWT.NONE);
		bodyBasicLabel_9.setFont(ftf);	
		bodyBasicLabel_9.setText(wizardHTBodyBasic_9);

		Label bodyBasicLabel_9_1 =  new Label(wizComp_9, SWT.NONE);	
		bodyBasicLabel_9_1.setFont(ftf);	
		bodyBasicLabel_9_1.setText(wizardHTBodyBasic_9_1);

		Label bodyBasicLabel_9_2 =  new Label(wizComp_9, SWT.NONE);	
		bodyBasicLabel_9_2.setFont(ftf);	
		bodyBasicLabel_9_2.setText(wizardHTBodyBasic_9_2);
				
		Button btnFreezeAgents = new Button(wizComp_9, SWT.PUSH);
		btnFreezeAgents.setFont(ftf);
		btnFreezeAgents.setImage(TIImageStop_E);
		btnFreezeAgents.setText(" Freeze agents ");
		
		Button btnDisconectAgents = new Button(wizComp_9, SWT.PUSH);
		btnDisconectAgents.setFont(ftf);
		btnDisconectAgents.setImage(TIImageDisconnect_E);
		btnDisconectAgents.setText(" Make agents disconnect from the target database ");
		
		btnFreezeAgents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Stopping is refused while the "Configure agents..." window is open, and an
				// information box is shown instead.
				if(!statusOpenConfigureAgents) {
					W_StopTG();
				} else {
					MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
					mb.setText("Information");
					mb.setMessage("You must close \"Configure agents...\" window before stopping the transaction.");
					int rc = mb.open();
				}
			}
		});

		btnDisconectAgents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Disconnecting follows the same rule as freezing. It is blocked while "Configure
				// agents..." is open.
				if(!statusOpenConfigureAgents) {
					W_DisconnectTG();
				} else {
					MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
					mb.setText("Information");
					mb.setMessage("You must close \"Configure agents...\" window before disconnecting from the target database.");
					int rc = mb.open();
				}
			}
		});
		
		FormData wizardSCompositeHowToTransDtr_9 = new FormData();
		wizardSCompositeHowToTransDtr_9.top    = new FormAttachment(wizardSepline1, 4);
		wizardSCompositeHowToTransDtr_9.left   = new FormAttachment(0, 8);		
		wizardSCompositeHowToTransDtr_9.right  = new FormAttachment(100, -8);
		wizardSCompositeHowToTransDtr_9.bottom  = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_9.setLayoutData(wizardSCompositeHowToTransDtr_9);

		FormData titleFormDtr_9 = new FormData();		
		titleFormDtr_9.top    = new FormAttachment(0, 0);
		titleFormDtr_9.left   = new FormAttachment(0, 0);		
		titleFormDtr_9.right  = new FormAttachment(100, 0);
		titleLabel_9.setLayoutData(titleFormDtr_9);
		 
		FormData bodyBasicLabelDtr_9 = new FormData();		
		bodyBasicLabelDtr_9.top    = new FormAttachment(titleLabel_9, 8);
		bodyBasicLabelDtr_9.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9.setLayoutData(bodyBasicLabelDtr_9);
		
		// The controls stack vertically in this order: title, text, Freeze button, text,
		// Disconnect button, text. Each is attached 8 pixels below the one before it.
		FormData btnFreezeAgentsDtr = new FormData();
		btnFreezeAgentsDtr.top   = new FormAttachment(bodyBasicLabel_9, 8);		
		 
		btnFreezeAgents.setLayoutData(btnFreezeAgentsDtr);
		 
		FormData bodyBasicLabelDtr_9_1 = new FormData();		
		bodyBasicLabelDtr_9_1.top    = new FormAttachment(btnFreezeAgents, 8);
		bodyBasicLabelDtr_9_1.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9_1.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9_1.setLayoutData(bodyBasicLabelDtr_9_1);
		
		FormData btnDisconectAgentsDtr = new FormData();
		btnDisconectAgentsDtr.top   = new FormAttachment(bodyBasicLabel_9_1, 8);		
		 
		btnDisconectAgents.setLayoutData(btnDisconectAgentsDtr);

		FormData bodyBasicLabelDtr_9_2 = new FormData();		
		bodyBasicLabelDtr_9_2.top    = new FormAttachment(btnDisconectAgents, 8);
		bodyBasicLabelDtr_9_2.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9_2.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9_2.setLayoutData(bodyBasicLabelDtr_9_2);
		
		wizardSCompositeHowToTrans_9.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_9.setExpandVertical(true);
		wizardSCompositeHowToTrans_9.setContent(wizComp_9);
		// The minimum size is taken after every child and its layout data exist. The scrolled area
		// then shows scrollbars when the wizard is smaller than the content.
		wizardSCompositeHowToTrans_9.setMinSize(wizComp_9.computeSize(SWT.DEFAULT
				                                                    , SWT.DEFAULT));
	}
	
	public void wizardContentHowToTrans_10() {
		String wizardHTTitle_10;
		
		if(RegionID.equals("EN")) {
			wizardHTTitle_10   = "This instruction is over."
					           + sysReturnStr + sysReturnStr
					           + "If you want to know more about TG, please visit TG website : ";
		} else {
			wizardHTTitle_10   = "以上で説明は終了です。"
			                   + sysReturnStr + sysReturnStr
			                   + "TGに関するより詳細な情報を入手したい場合には、下記TGのウェブサイトを参照してください。";
		}
		
		// This last wizard page is also built hidden and has the same scroll and attachment setup
		// as page 9.
		wizardSCompositeHowToTrans_10 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite  wizComp_10 = new Composite(wizardSCompositeHowToTrans_10, SWT.NONE);
		wizComp_10.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_10.setVisible(false);
		 
		Label titleLabel_10 = new Label(wizComp_10, SWT.NONE);
		titleLabel_10.setFont(ftf);		
		titleLabel_10.setText(wizardHTTitle_10);
		
		Link tgWebsiteLabel = new Link(wizComp_10, SWT.NONE);
		tgWebsiteLabel.setFont(ftf);
		
		// Any region other than "EN" links to the Japanese index page.
		if(RegionID.equals("EN")) {
			tgWebsiteLabel.setText("<a>" + tgWebsite + "index-e.html</a>");
		} else {
			tgWebsiteLabel.setText("<a>" + tgWebsite + "index.html</a>");
		}

		// Clicking the link opens the page chosen by goToWebsite, which picks by "JP" rather than
		// "EN".
		tgWebsiteLabel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				goToWebsite();
			}
		});		
		
		FormData wizardSCompositeHowToTransDtr_10 = new FormData();
		wizardSCompositeHowToTransDtr_10.top    = new FormAttachment(wizardSepline1, 4);
		wizardSCompositeHowToTransDtr_10.left   = new FormAttachment(0, 8);		
		wizardSCompositeHowToTransDtr_10.right  = new FormAttachment(100, -8);
		wizardSCompositeHowToTransDtr_10.bottom  = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_10.setLayoutData(wizardSCompositeHowToTransDtr_10);

		FormData titleFormDtr_10 = new FormData();		
		titleFormDtr_10.top    = new FormAttachment(0, 0);
		titleFormDtr_10.left   = new FormAttachment(0, 0);		
		titleFormDtr_10.right  = new FormAttachment(100, 0);
		titleLabel_10.setLayoutData(titleFormDtr_10);
		
        FormData tgWebsiteDtr = new FormData();
        tgWebsiteDtr.top    = new FormAttachment(titleLabel_10, 8);
        tgWebsiteDtr.left   = new FormAttachment(0, 0);		
        tgWebsiteDtr.right  = new FormAttachment(100, 0);
		tgWebsiteLabel.setLayoutData(tgWebsiteDtr);

		wizardSCompositeHowToTrans_10.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_10.setExpandVertical(true);
		wizardSCompositeHowToTrans_10.setContent(wizComp_10);
		wizardSCompositeHowToTrans_10.setMinSize(wizComp_10.computeSize(SWT.DEFAULT
				                                                    , SWT.DEFAULT));
	}
	
	
	public void exportDebugLogs() {
		// Records whether the command messenger reports itself busy.
		tgcWriter.logPrintln("DEBUG : COMMAND MESSENGER STATUS : " + commandMessenger.checkBusy());
	}
	
	public void openSplash(boolean enableCancel) {       
		GridLayout lay = new GridLayout(1, false);	
		lay.marginWidth  = 0;       
		lay.marginHeight = 0;       
		lay.horizontalSpacing = 0;       
		lay.verticalSpacing   = 0;		  
		// APPLICATION_MODAL blocks input to the application's other windows until the splash is
		// disposed.
		tgSplash = new Shell(shell, SWT.APPLICATION_MODAL);
		tgSplash.setLayout(lay);	
		Image aboutTgImg = new Image(display, imgDir + "about_tg.jpg");
		
		Label lb = new Label(tgSplash, SWT.NONE);		
		lb.setImage(aboutTgImg);
		
		// The shell is packed first so getBounds returns the image size used for centring.
		tgSplash.pack();

		Rectangle splashRect    = tgSplash.getBounds();  
		Rectangle displayRect   = display.getBounds();  
		// For example, a 1920x1080 display and a 400x300 splash put the splash at (760, 390).
		int        centerX      = (displayRect.width  - splashRect.width)  / 2;  
		int        centerY      = (displayRect.height - splashRect.height) / 2;  		
		tgSplash.setLocation(centerX, centerY);				

		tgSplash.open();
		
	    // When cancelling is allowed, a mouse press on the image disposes the splash at once.
	    if(enableCancel) {
	        lb.addMouseListener(new MouseListener(){
	        	public void mouseDoubleClick(MouseEvent e) {
	        	}
	        	public void mouseUp(MouseEvent e) {}
	        	public void mouseDown(MouseEvent e) {
	        		tgSplash.dispose();
	        	}
	        });		
	    }
    }
	
	public void closeSplash() {
		// The splash is disposed here whether or not a click has already closed it.
		tgSplash.dispose();
	}
	
	public void setTitleUpdated(boolean TF) {
		if(TF) {
			// Both suffixes are two characters wide, so the title keeps its length. For example,
			// "new.tgp * - TG Controller" shows unsaved changes and "new.tgp   - TG Controller"
			// shows none.
			shell.setText(currentConfigFile + " *" + " - " + tgTitle);
		} else {
			shell.setText(currentConfigFile + "  " + " - " + tgTitle);
		}
	}
	
	public void goToWebsite() {
		String gotoLine = null;;
		// Only "JP" gets the Japanese page here. Every other region, including unknown ones, gets
		// index-e.html.
		if(RegionID.equals("JP")) {
			gotoLine = tgWebsite + "index.html";
		}
		else {
			gotoLine = tgWebsite + "index-e.html";
		}
		
	    // The browser command is browserString followed by the page address as one argument.
	    String[] CommandLine = {browserString , gotoLine };
	    commandMessenger.setNoWait(true);
	    commandMessenger.setWaitType("process");
	    commandMessenger.setCommandLine(CommandLine);			
	}

	public void createDND() {
		dropTarget = new DropTarget(shell, DND.DROP_DEFAULT | DND.DROP_COPY);
  		Transfer types[] = new Transfer[] {FileTransfer.getInstance()};
  		dropTarget.setTransfer(types);
  		dropTarget.addDropListener (new dropTargetProcedure ());
    }
    
	public void disposeDND() {
		dropTarget.dispose();
    }
      
    private class dropTargetProcedure implements DropTargetListener {
  		public void dragEnter(DropTargetEvent e) {
  			// Forcing COPY makes the drop be accepted as a copy, whatever operation the source
  			// offered.
  			e.detail = DND.DROP_COPY;
  		}
      
  		public void dragLeave(DropTargetEvent e) {}
      
  		public void dragOver(DropTargetEvent e) {}
      
  		public void dragOperationChanged(DropTargetEvent e) {}
      
  		public void dropAccept(DropTargetEvent e) {}
      
  		public void drop(DropTargetEvent e) {
  			// Only FileTransfer is registered, so data arrives as an array of dropped paths.
  			String[] listFileName = (String[]) e.data;

  			File inputFile;
  			String inputFileName = "";
  			// only the first dropped file is taken
  			int curFileNumber = 1;
  			
  			// If the first entry is not a regular file, such as a directory, inputFileName stays
  			// empty and that empty name is what gets loaded.
  			for(int i = 0; i < curFileNumber; i++) {
  				inputFile = new File(listFileName[i]);
  				if(inputFile.isFile()) {
  					inputFileName = inputFile.getPath(); 
  				}
  			}
  			
  			// Choosing CANCEL matches neither branch, so the drop is ignored and the current
  			// configuration stays loaded.
  			if(configUpdatedFlag) {
  				MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
  				msg.setText("TG Controller");
  				msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\""); 
  				int respond = msg.open();
  				if(respond == SWT.YES) {
                    W_SaveCurrentConfigTG(currentConfigFile);
                    W_LoadConfig(inputFileName);
  					if(TGConnectionStatus) {
  						W_SynchronizeConfigTG();
  					}
  				}
  				if(respond == SWT.NO) {
                    W_LoadConfig(inputFileName);
  					if(TGConnectionStatus) {
  						W_SynchronizeConfigTG();
  					}
  				}  				  				
  			} else {
                W_LoadConfig(inputFileName);
  				if(TGConnectionStatus) {
  					W_SynchronizeConfigTG();
  				}
  			}
  		}
    }
    
    public void W_confFileNew(){    	    	    	    	    	    		
		// With unsaved changes, YES saves first and NO discards. CANCEL keeps everything as it is.
		if(configUpdatedFlag){
			MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
			msg.setText("TG Controller");
			msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\"");

			int respond = msg.open();
			if(respond == SWT.YES) {
				W_SaveCurrentConfigTG(currentConfigFile);
				String newConfigFileName = "new.tgp";
				currentConfigFile = newConfigFileName;
				InitializeParameters();
				configUpdatedFlag = false;
				setTitleUpdated(false);
				// This title replaces the one setTitleUpdated just set.
				shell.setText(newConfigFileName + " - " + tgTitle);
				
				tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
				// The configuration dialog is opened with argument 0 right after the reset.
				W_ConfigureTG(0);
			}
			if(respond == SWT.NO) {
				String newConfigFileName = "new.tgp";
				currentConfigFile = newConfigFileName;
				InitializeParameters();
				configUpdatedFlag = false;					
				setTitleUpdated(false);
				shell.setText(newConfigFileName + " - " + tgTitle);
				
				tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
				W_ConfigureTG(0);
			}
		}
		else{
			String newConfigFileName = "new.tgp";
			currentConfigFile = newConfigFileName;
			InitializeParameters();
			configUpdatedFlag = false;
			setTitleUpdated(false);
			shell.setText(newConfigFileName + " - " + tgTitle);			
			tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
			W_ConfigureTG(0);
		}    	
    }
    
    public void W_batchFileOpen(){    	
    	String batchFileName = useFileDialog(shell, "Open batch file", "txt");
    	if(batchFileName != null) {
            W_LoadBatchFile(batchFileName);  
    	}
    }  
    
    public void W_confFileOpen(int showMsg){
    	String configFileName = null;
    	int successFlag = -1;
    	
    	// This stays true while the save prompt and file dialog are up, so other code can tell a
    	// dialog is open. It is cleared once the dialog is done.
    	statusOpenFileDialog = true;
    	
	    if(configUpdatedFlag){
	    	MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
	    	msg.setText("TG Controller");
	    	msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\""); 
	    	int respond = msg.open();
	    	if(respond == SWT.YES) {
	    		W_SaveCurrentConfigTG(currentConfigFile);
	    		// A cancelled dialog returns null, so nothing is loaded and successFlag stays -1.
	    		configFileName = useFileDialog(shell, "Open");
	    		if(configFileName != null) {
	        		W_LoadConfig(configFileName);
	        		successFlag = 1;
	        		if(TGConnectionStatus) {
	        			W_SynchronizeConfigTG();
	        		}
	    		}
	    	}
	    	if(respond == SWT.NO) {
	    		configFileName = useFileDialog(shell, "Open");
	    		if(configFileName != null) {
	        		W_LoadConfig(configFileName);
	        		successFlag = 1;
	        		if(TGConnectionStatus) {
	        			W_SynchronizeConfigTG();
	        		}
	    		}
	    	}

	    } else {
    		configFileName = useFileDialog(shell, "Open");
    		if(configFileName != null) {
	    		W_LoadConfig(configFileName);
	    		successFlag = 1;
	    		if(TGConnectionStatus) {
	    			W_SynchronizeConfigTG();
	    		}
    		}
	    }    
	    
	    statusOpenFileDialog = false;
	    
       	// The success box appears only when the caller passes 1 and a file was actually loaded.
       	if(showMsg == 1) { 
    	    if (successFlag == 1) {
        	    MessageBox tgConfMsg = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
        	    tgConfMsg.setText("Message");
        	    tgConfMsg.setMessage("Your specified configration file has been successfully loaded."
        	    		                         + sysReturnStr
        	    		                         + "See menu \"Agent > Configure agents...\" to confirm the loaded configuration."); 
    	        int rc = tgConfMsg.open();
    	    }
       	}
    }     
    
    public void W_confFileSave(){    	
    	String saveAsFileName = null;    	
		// This saves under the current name, which is "new.tgp" until a file is loaded or saved
		// under another name.
		saveAsFileName = currentConfigFile;
		if(saveAsFileName!=null){
	    	W_SaveCurrentConfigTG(saveAsFileName);						    					
		}    	
    }
    
    public void W_confFileSaveAs(){    	
    	String saveAsFileName = null;
		saveAsFileName = useFileDialog(shell, "Save as", "tgp", "save");
		if(saveAsFileName!=null){
			String fileExt = null;
			int periodStartPos = saveAsFileName.lastIndexOf(".");
			fileExt = saveAsFileName.substring(periodStartPos + 1);
			// The extension check handles three cases. For example, "run.TGP" is kept as is. "run"
			// has no period, so lastIndexOf gives -1, substring(0) is "run", and it becomes
			// "run.tgp". "a.txt" becomes "a.txt.tgp".
			if(!fileExt.equalsIgnoreCase("TGP") || periodStartPos < 0) {
			    saveAsFileName = saveAsFileName + ".tgp";
			}
			W_SaveCurrentConfigTG(saveAsFileName);
		}
    }    
	
    public void W_copyConsoleText() {
    	// Tab indices 0, 1 and 2 are the console, TPS and agent monitors. Any other selection,
    	// including -1 for none, copies nothing.
    	int currentTab = centerFolder.getSelectionIndex();
    	if(currentTab == 0) mntrConsole.copy();
    	if(currentTab == 1) mntrTPS.copy();
    	if(currentTab == 2) mntrAgent.copy();
    }
    
    public void W_pasteConsoleText() {
    	String clipboardInputStr = null;
    	Clipboard cb = new Clipboard(display);
    	Transfer transfer;
    	transfer = TextTransfer.getInstance();
    	
    	clipboardInputStr = (String)cb.getContents(transfer);
    	// The clipboard is released straight after reading, before any early return.
    	cb.dispose();
    	// nothing to paste when the clipboard holds no text
    	if(clipboardInputStr == null) {
    		return;
    	}
    	
		// Pasted text is echoed into the console and also sent on through tgTalker.
		mntrConsole.append(clipboardInputStr);
		tgTalker.sendCharacters(clipboardInputStr);
	}    
	
    private String useFileDialog(Shell sh, String dialogTitle) {
        String filterExt[]  = {"*.tgp", "*.*"};
        String filterName[] = {".tgp", "All"};
        FileDialog dialog = new FileDialog(sh);
        // Only this variant presets "New.tgp" and logs the chosen path. A cancelled dialog is
        // logged as "null".
        dialog.setFileName("New.tgp");
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        String fileName = dialog.open();
    	tgcWriter.logPrintln(logTime.GetTime());
    	tgcWriter.logPrintln("    Target file : \"" + fileName + "\"");
        return (fileName);
    }

    private String useFileDialog(Shell sh, String dialogTitle, String fileType) {
        String filterExt[]  = {"*." + fileType, "*.*"};
        String filterName[] = {"." + fileType, "All"};
        FileDialog dialog   = new FileDialog(sh);
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        return (dialog.open());        
    }    
    
    private String useFileDialog(Shell sh, String dialogTitle, String fileType, String command) {
    	FileDialog dialog;

    	String filterExt[]  = {"*." + fileType, "*.*"};
    	String filterName[] = {"." + fileType, "All"}; 
    	// Any command other than "open" produces a save dialog.
    	if(command.equals("open")) {
            dialog = new FileDialog(sh, SWT.OPEN);
    	} else {
    		dialog = new FileDialog(sh, SWT.SAVE );
    	}
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        return (dialog.open());        
    }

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

	public void TgcInitialize() throws IOException {
		// The first dimension is TgcMaxControlServers + 1 so that TgServerIndex 1 is a valid row.
		// Row 0 is allocated but never receives defaults.
		paramSystem = new String[TgcMaxControlServers + 1][PointSysPrmTotal + 1];
		// Width 37 is PointDBPrmTotal + 1, so index 36 (the highest database Point constant) fits.
		// A new database Point index above 36 needs both this width and PointDBPrmTotal raised.
		paramDatabase = new String[TgcMaxControlServers + 1][37];
		// Item rows are Max + 2, so indices 0 to Max + 1 exist. The loader numbers items from 1,
		// so with MaxVariables 20 the slots 1 to 21 can be addressed.
		paramVariables = new String[TgcMaxControlServers + 1][MaxVariables + 1 + 1][11];
		paramTransactions = new String[TgcMaxControlServers + 1][MaxTransactions + 1 + 1][MaxSQLs + 1];
		paramJobs = new String[TgcMaxControlServers + 1][MaxJobs + 1 + 1][PointJobPrmTotal + 1];
		paramRServers = new String[TgcMaxControlServers + 1][MaxRemoteServers + 1 + 1][11];
		tmpParamVariables = new String[TgcMaxControlServers + 1][MaxVariables + 1 + 1][11];
		tmpParamTransactions = new String[TgcMaxControlServers + 1][MaxTransactions + 1 + 1][MaxSQLs + 1];
		tmpParamJobs = new String[TgcMaxControlServers + 1][MaxJobs + 1 + 1][PointJobPrmTotal + 1];
		tmpParamRServers = new String[TgcMaxControlServers + 1][MaxRemoteServers + 1 + 1][11];
		valsTreeItemBuffer = new TreeItem[MaxVariables + 1 + 1];
		transTreeItemBuffer = new TreeItem[MaxTransactions + 1 + 1];
		jobsTreeItemBuffer = new TreeItem[MaxJobs + 1 + 1];
		rservTreeItemBuffer = new TreeItem[MaxRemoteServers + 1 + 1];
		dbTreeJDBCDrivers = new TreeItem[5];
		agentStatus = new String[TgcMaxControlServers + 1][MaxSessions + 1][11];
		sash1winSize = new int[2];
		sash2winSize = new int[2];
		tgcWindowRectangle = new Rectangle(100, 100, 830, 690);
		rectConfigureAgent = new Rectangle(100, 100, 784, 736);
		rectConfigureTG = new Rectangle(100, 100, 722, 472);
		rectConfWizard = new Rectangle(200, 500, 770, 446);
		manageConnectAddress = new ManageConnectAddress();
		manageConnectAddress.init();
		// Must run after every array above is allocated, because it writes into all of them.
		InitializeParameters();
		sash1winSize[0] = 260;
		sash1winSize[1] = 739;
		sash2winSize[0] = 640;
		sash2winSize[1] = 359;
		// Only indices 0 to 3 are filled, and the remaining eight slots stay null. Index 3 pairs
		// "Other databases" with an empty class name.
		JDBCDrivers = new String[12];
		JDBCDrivers[0] = "com.mysql.jdbc.Driver";
		JDBCDrivers[1] = "org.postgresql.Driver";
		JDBCDrivers[2] = "oracle.jdbc.driver.OracleDriver";
		JDBCDrivers[3] = "";
		JDBCDrvName = new String[12];
		JDBCDrvName[0] = "MySQL";
		JDBCDrvName[1] = "PostgreSQL";
		JDBCDrvName[2] = "ORACLE";
		JDBCDrvName[3] = "Other databases";
		defaultLayout = new FormLayout();
		defaultLayout.marginWidth = 12;
		defaultLayout.marginHeight = 12;
		margin8Layout = new FormLayout();
		margin8Layout.marginWidth = 8;
		margin8Layout.marginHeight = 8;
		margin0Layout = new FormLayout();
		margin0Layout.marginWidth = 0;
		margin0Layout.marginHeight = 0;
		// genColor builds on the static display, so display has to be assigned before
		// TgcInitialize is called.
		colorTGCbackground = genColor(0, 0, 0);
		colorTGCforeground = genColor(100, 100, 100);
		currentTGCInputEncoding = "UTF-8";
		currentTGCOutputEncoding = "UTF-8";
	}

	private Color genColor(int red, int green, int blue) {
		RGB rgb = new RGB(red, green, blue);
		return new Color(display, rgb);
	}

	// Builds a color from an "r,g,b" string.
	private Color genColorFromStrings(String rgbText) {
		// Needs at least three tokens. Fewer throws NoSuchElementException, a non-integer throws
		// NumberFormatException, and tokens after the third are ignored. For example, "10, 20, 30"
		// gives RGB(10, 20, 30) after trimming.
		StringTokenizer tokenizer = new StringTokenizer(rgbText, ",");
		int red = Integer.parseInt(tokenizer.nextToken().trim());
		int green = Integer.parseInt(tokenizer.nextToken().trim());
		int blue = Integer.parseInt(tokenizer.nextToken().trim());
		// SWT's RGB throws IllegalArgumentException for a component outside 0 to 255.
		RGB rgb = new RGB(red, green, blue);
		return new Color(display, rgb);
	}

	private void clearLogdirAndConffile() {
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			// Unlike InitializeParameters, this sets these four entries to "" rather than null,
			// for every server row including 0.
			paramSystem[srv][PointSysPlatform] = "";
			paramSystem[srv][PointSysConfigfile] = "";
			paramSystem[srv][PointSysLogfile] = "";
			paramSystem[srv][PointSysJobDir] = "";
		}
	}

	private void InitializeParameters() {
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int prm = 0; prm <= PointSysPrmTotal; prm++) {
				paramSystem[srv][prm] = null;
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int prm = 0; prm <= PointDBPrmTotal; prm++) {
				paramDatabase[srv][prm] = null;
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxVariables + 1; item++) {
				for (int prm = 0; prm <= 10; prm++) {
					paramVariables[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxTransactions + 1; item++) {
				for (int prm = 0; prm <= PointTransPrmTotal; prm++) {
					paramTransactions[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxJobs + 1; item++) {
				for (int prm = 0; prm <= PointJobPrmTotal; prm++) {
					paramJobs[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxRemoteServers + 1; item++) {
				for (int prm = 0; prm <= 10; prm++) {
					paramRServers[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxVariables + 1; item++) {
				for (int prm = 0; prm <= 10; prm++) {
					tmpParamVariables[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxTransactions + 1; item++) {
				for (int prm = 0; prm <= PointTransPrmTotal; prm++) {
					tmpParamTransactions[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxJobs + 1; item++) {
				for (int prm = 0; prm <= PointJobPrmTotal; prm++) {
					tmpParamJobs[srv][item][prm] = null;
				}
			}
		}
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int item = 0; item <= MaxRemoteServers + 1; item++) {
				for (int prm = 0; prm <= 10; prm++) {
					tmpParamRServers[srv][item][prm] = null;
				}
			}
		}
		// Defaults are filled only for TgServerIndex. Row 0 of paramSystem and paramDatabase stays
		// null after the loops above.
		paramSystem[TgServerIndex][PointSysPrompt] = "TG";
		paramSystem[TgServerIndex][PointSysAdminuser] = "";
		paramSystem[TgServerIndex][PointSysAdminpass] = "";
		paramSystem[TgServerIndex][PointSysLogonOpt] = "0";
		paramSystem[TgServerIndex][PointSysVariableIdentifier] = ":";
		paramSystem[TgServerIndex][PointSysVerboseFormat] = "1111";
		paramDatabase[TgServerIndex][PointJDBCDriver] = "";
		paramDatabase[TgServerIndex][PointEditDriverClass] = "0";
		paramDatabase[TgServerIndex][PointDriverClass] = "";
		paramDatabase[TgServerIndex][PointDriverType] = "0";
		paramDatabase[TgServerIndex][PointTNSNames] = "";
		paramDatabase[TgServerIndex][PointHostName] = "";
		paramDatabase[TgServerIndex][PointPortNumber] = "";
		paramDatabase[TgServerIndex][PointSIDName] = "";
		paramDatabase[TgServerIndex][PointUserName] = "";
		paramDatabase[TgServerIndex][PointPassword] = "";
		paramDatabase[TgServerIndex][PointConnectURL] = "";
		paramDatabase[TgServerIndex][PointSessions] = Integer.toString(DefaultSessions);
		paramDatabase[TgServerIndex][PointThinktime] = Integer.toString(DefaultThinktime);
		paramDatabase[TgServerIndex][PointUseAdvancedParam] = Integer.toString(DefaultUseAdvancedParam);
		// DefaultExecCount is -1, so this slot holds the string "-1".
		paramDatabase[TgServerIndex][PointExecutionCount] = Integer.toString(DefaultExecCount);
		paramDatabase[TgServerIndex][PointReconnectWait] = Integer.toString(DefaultReconnWait);
		// Stored as the default minus one, so DefaultDelayStart 1 is written as "0".
		paramDatabase[TgServerIndex][PointDelayStart] = Integer.toString(DefaultDelayStart - 1);
		paramDatabase[TgServerIndex][PointErrorRetryCount] = Integer.toString(DefaultErrorRetry);
		paramDatabase[TgServerIndex][PointErrorRetryWait] = Integer.toString(DefaultErrorRetryWait);
		paramDatabase[TgServerIndex][PointErrorReconnectCount] = Integer.toString(DefaultErrorReconnectCount);
		paramDatabase[TgServerIndex][PointErrorReconnectWait] = Integer.toString(DefaultErrorReconnectWait);
		paramDatabase[TgServerIndex][PointEditConnectURL] = Integer.toString(DefaultEditConnectURL);
		// Same offset as the delay start: DefaultAutoCommit 1 is written as "0".
		paramDatabase[TgServerIndex][PointAutoCommit] = Integer.toString(DefaultAutoCommit - 1);
		paramDatabase[TgServerIndex][PointIsolationLevel] = Integer.toString(DefaultIsolationLevel);
		paramDatabase[TgServerIndex][PointAgentLogonOpt] = "0";
		paramDatabase[TgServerIndex][PointAgentShowResultsetRows] = "5";
		paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec] = "0";
		paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections] = Integer.toString(DefaultMaxConcurrentConnections);
		// Every status cell starts as "" so later reads find a string, not null. This covers
		// MaxSessions + 1 rows, which is 2001 per server.
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			for (int session = 0; session <= MaxSessions; session++) {
				for (int prm = 0; prm <= 10; prm++) {
					agentStatus[srv][session][prm] = "";
				}
			}
		}
		// Session 0 is reported verbosely, all agent sessions normally.
		for (int srv = 0; srv <= TgcMaxControlServers; srv++) {
			agentStatus[srv][0][agStatVerbose] = "VERBOSE";
			for (int session = 1; session <= MaxSessions; session++) {
				agentStatus[srv][session][agStatVerbose] = "NORMAL";
			}
		}
	}

	// Returns the index of the named JDBC driver, or -1 if it is unknown.
	public int getJDBCDriverCode(String driverName) {
		int code = -1;
		// The bound 3 covers only the four named entries, so a new name in JDBCDrvName needs this
		// bound raised. Matching ignores case, so "mysql" gives 0. A null name throws
		// NullPointerException.
		for (int idx = 0; idx <= 3; idx++) {
			if (driverName.equalsIgnoreCase(JDBCDrvName[idx])) {
				code = idx;
				break;
			}
		}
		return code;
	}

	// Reads the batch file line by line, echoes each line to the console and sends it to the server.
	private LinkedList W_LoadBatchFile(String batchFile) {
		LinkedList list = new LinkedList<>();
		// All lines are read before any is sent. If reading fails partway, the lines read so far
		// are still echoed and sent, and the caller gets that partial list.
		try (BufferedReader reader = new BufferedReader(new FileReader(batchFile))) {
			String line;
			while ((line = reader.readLine()) != null) {
				list.addLast(line);
			}
			tgcout(MsgTypeInf, "TGC", "Loaded batch file : \"" + batchFile + "\" successfully.");
		} catch (Exception e) {
			tgcout(MsgTypeInf, "TGC", "Failed to Load batch file : \"" + batchFile + "\".");
		}
		for (int idx = 0; idx < list.size(); idx++) {
			String line = ((String) list.get(idx)).toString();
			appendTextArea(mntrConsole, line + sysReturnStr);
			tgTalker.sendMessage(line);
		}
		return list;
	}

	private void W_LoadConfig(String currentConfigFile) {
		// The sync button switches to the red images as soon as a load starts, whether or not the
		// file exists.
		tiSyncConfig.setImage(imgTGSyncRedEnabled);
		tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);
		tgcout(MsgTypeInf, "TGC", "Loaded \"" + currentConfigFile + "\".");
		// Resets the parameters to defaults before parsing. The title and currentConfigFile below
		// are updated even when the file turns out to be missing.
		InitializeParameters();
		int loadStatus = 0;
		// Counters restart at 0 and are incremented before each category call, so the first <JOB,
		// <VARIABLE or <TRANSACTION block gets index 1.
		transCount = 0;
		variableCount = 0;
		jobCount = 0;
		tgcWriter.logPrintln("    Loading configuration file... ");
		shell.setText(currentConfigFile + " - " + tgTitle);
		// Qualified because the parameter shadows the static field of the same name.
		tgc.currentConfigFile = currentConfigFile;
		if (!new File(currentConfigFile).exists()) {
			loadStatus = -1;
		}
		if (loadStatus == 0) {
			try (BufferedReader reader = new BufferedReader(new FileReader(currentConfigFile))) {
				String line;
				while ((line = reader.readLine()) != null) {
					// A tag matches only at the start of a line and only as a prefix, so "<JOBS"
					// would also count as a job. The category methods read further lines from the
					// same reader, so this loop resumes at the first line they left unread.
					if (line.indexOf("#") == 0) {
						categoryNone();
					}
					if (line.indexOf("<SYSTEM") == 0) {
						categorySystem(reader);
					}
					if (line.indexOf("<DATABASE") == 0) {
						categoryDatabase(reader);
					}
					if (line.indexOf("<AGENT") == 0) {
						categoryAgent(reader);
					}
					if (line.indexOf("<JOB") == 0) {
						jobCount++;
						categoryJobs(reader, jobCount);
					}
					if (line.indexOf("<VARIABLE") == 0) {
						variableCount++;
						categoryVariable(reader, variableCount);
					}
					if (line.indexOf("<TRANSACTION") == 0) {
						transCount++;
						categoryTransaction(reader, transCount);
					}
				}
				tgcWriter.logPrintln("    Loading has finished.");
			} catch (Exception e) {}
		} else {
			tgcWriter.logPrintln("    Failed.");
			tgcWriter.logPrintln("    ERROR : Configuration file does not exist. : " + currentConfigFile);
		}
		// Runs after success, a missing file and a swallowed parse exception alike, so the loaded
		// state is always marked as unchanged.
		configUpdatedFlag = false;
		setTitleUpdated(false);
	}

	// Comment lines in the configuration file are skipped.
	private void categoryNone() {}
    
    private void categoryDatabase(BufferedReader Rin) throws IOException
    {
        String inString=null;
        int EndFlag = 0;
        int NoReadFlag = 0;
        
        BufferedReader in = Rin;
        
        while(EndFlag == 0) {
            if (NoReadFlag == 0) {
                inString = in.readLine();
                if (inString == null) {
                    EndFlag = 1;
                    break;
                }
            }
            int ReadFlag = 0;
            int CommentFlag = 0;
            int Start = 0;
            int Equal = 0;
            
            if (inString.indexOf("#") == 0) 
                CommentFlag = 1;
            
            // A line starting with ">" ends the section. It has already been read here and is not
            // handed back to the caller.
            if (inString.indexOf(">") == 0)
                break;
            
            Equal = inString.indexOf("=");
            
            if (CommentFlag != 1 && Equal != -1) {
                
                // The key is the text before the first "=", trimmed and compared ignoring case.
                // The value is everything after that "=", so values may contain "=": "jdbc_url =
                // x?a=b" gives "x?a=b". A key that repeats keeps its last value.
                String Name = inString.substring(Start, Equal).trim();
                int End = Equal+1;
                if (Name.equalsIgnoreCase("_edit_drvr_cls")) {
                    ReadFlag = 1;
                    String drvclass = inString.substring(End).trim();
                    // Only "true" gives "1". Any other value, including an empty one, gives "0".
                    if (drvclass.equalsIgnoreCase("false"))
                        paramDatabase[TgServerIndex][PointEditDriverClass] = "0";
                    else if (drvclass.equalsIgnoreCase("true"))
                        paramDatabase[TgServerIndex][PointEditDriverClass] = "1";
                    else {
                        paramDatabase[TgServerIndex][PointEditDriverClass] = "0";
                    }
                }
                
                if  ((Name.equalsIgnoreCase("_use_conn_url")) ||
                    (Name.equalsIgnoreCase("_edit_jdbc_url"))) {
                    ReadFlag = 1;
                    String drvclass = inString.substring(End).trim();
                    if (drvclass.equalsIgnoreCase("false"))
                        paramDatabase[TgServerIndex][PointEditConnectURL] = "0";
                    else if (drvclass.equalsIgnoreCase("true"))
                        paramDatabase[TgServerIndex][PointEditConnectURL] = "1";
                    else {
                        paramDatabase[TgServerIndex][PointEditConnectURL] = "0";
                    }
                }
                
                if (Name.equalsIgnoreCase("jdbc_driver")) {
                    ReadFlag = 1;
                    String jdbcclass = inString.substring(End).trim();
                    
                    int JDBCDriverIndex;
                    // Only a known driver is stored, and what is stored is the JDBCDrvName entry
                    // at that index, not the text from the file. An unknown name leaves the column
                    // as it was.
                    JDBCDriverIndex = getJDBCDriverCode(jdbcclass);
                    
                    if (JDBCDriverIndex > -1) {
                        ReadFlag = 1;
                        paramDatabase[TgServerIndex][PointJDBCDriver] = JDBCDrvName[JDBCDriverIndex];       
                    }
                    else {
                        ReadFlag = 0;
                    }
                    
                }
                if (Name.equalsIgnoreCase("driverType") ||
                    Name.equalsIgnoreCase("driver_type")) {
                    ReadFlag = 1;
                    String type = inString.substring(End).trim();
                    // "thin" and "4" map to "0", "oci" and "2" map to "1", and "oci8" maps to "2".
                    // Any other value leaves the column unchanged.
                    if ((type.equalsIgnoreCase("thin")) || (type.equalsIgnoreCase("4")))
                            paramDatabase[TgServerIndex][PointDriverType] = "0";
                    else if(((type.equalsIgnoreCase("oci")) || (type.equalsIgnoreCase("2")))) {
                            paramDatabase[TgServerIndex][PointDriverType] = "1";
                    } else if ((type.equalsIgnoreCase("oci8")))
                            paramDatabase[TgServerIndex][PointDriverType] = "2";
                    
                }
                
                if (Name.equalsIgnoreCase("tnsnames")) {
                    ReadFlag = 1;
                    String TNS = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointTNSNames] = TNS;
                }
                
                if (Name.equalsIgnoreCase("hostname")) {
                    ReadFlag = 1;
                    String Host = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointHostName] = Host;
                }
                if (Name.equalsIgnoreCase("driver_class")) {
                    ReadFlag = 1;
                    String DriverClass = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointDriverClass] = DriverClass;
                }
                
                if (Name.equalsIgnoreCase("connect_url") ||
                    Name.equalsIgnoreCase("jdbc_url")) {
                    ReadFlag = 1;
                    String URL = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointConnectURL] = URL;
                     // Every line after the key line is appended, joined by sysReturnStr, until
                     // the end marker. For "connect_url = a", then "b", then the marker, the
                     // result is "a" + sysReturnStr + "b". The marker must fill the whole line,
                     // matched ignoring case only, so a marker with surrounding spaces is taken as
                     // URL text. The marker line must be present before the stream ends.
                     while (true) {
                        inString = in.readLine();
                        if (inString.equalsIgnoreCase("[_CONNECT_URL_END]") ||
                            inString.equalsIgnoreCase("[_JDBC_URL_END]")) {
                            break;
                        }
                        else {
                            paramDatabase[TgServerIndex][PointConnectURL] = paramDatabase[TgServerIndex][PointConnectURL] + sysReturnStr + inString;
                        }
                    }
                }
                
                if (Name.equalsIgnoreCase("port")) {
                    ReadFlag = 1;
                    String portnum = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointPortNumber] = portnum;
                }
                
                if (Name.equalsIgnoreCase("sidname") ||
                    Name.equalsIgnoreCase("sid_name") ||
                    Name.equalsIgnoreCase("database_name") ) {
                    ReadFlag = 1;
                    String sidname = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointSIDName] = sidname;
                }
                
                
            }
        }
        
    }
    
    
    
    /**
     * Reads the agent section into the same paramDatabase row as the database section, using the
     * same line rules.
     */
    private void categoryAgent(BufferedReader Rin) throws IOException
    {
        
        
        String inString=null;
        int EndFlag = 0;
        int NoReadFlag = 0;
        
        BufferedReader in=Rin;
        
        while(EndFlag == 0) {
            if (NoReadFlag == 0) {
                inString = in.readLine();
                if (inString == null) {
                    EndFlag = 1;
                    break;
                }
            }
            int ReadFlag = 0;
            int CommentFlag = 0;
            int Start = 0;
            int Equal = 0;
            
            if (inString.indexOf("#") == 0) 
                CommentFlag = 1;
            
            if (inString.indexOf(">") == 0) {
                
                break;
            }
            Equal = inString.indexOf("=");
            if (CommentFlag != 1 && Equal != -1) {
                
                String Name = inString.substring(Start, Equal).trim();
                int End = Equal+1;
                if (Name.equalsIgnoreCase("_use_adv_prm") || Name.equalsIgnoreCase("_edit_adv_prm")) {
                    ReadFlag = 1;
                    String drvclass = inString.substring(End).trim();   
                    if (drvclass.equalsIgnoreCase("false"))
                        paramDatabase[TgServerIndex][PointUseAdvancedParam] = "0";
                    else if (drvclass.equalsIgnoreCase("true"))
                        paramDatabase[TgServerIndex][PointUseAdvancedParam] = "1";
                    else {
                        paramDatabase[TgServerIndex][PointUseAdvancedParam] = "0";
                    }
                    
                }
                if (Name.equalsIgnoreCase("sessions")) {
                    ReadFlag = 1;
                    String Session = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointSessions] = Session;              
                }
                if (Name.equalsIgnoreCase("thinktime")) {
                    ReadFlag = 1;
                    String ThinkTime = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointThinktime] = ThinkTime;           
                }
                // Agent logon credentials go into the same paramDatabase row as the database
                // section. Whichever section is read later overwrites these columns.
                if (Name.equalsIgnoreCase("agent_username") || Name.equalsIgnoreCase("username")) {
                    ReadFlag = 1;
                    String Username = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointUserName] = Username;         
                }
                if (Name.equalsIgnoreCase("agent_password") || Name.equalsIgnoreCase("password")) {
                    ReadFlag = 1;
                    String Password = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointPassword] = Password;         
                }
                
                if (Name.equalsIgnoreCase("agent_logon_option") || Name.equalsIgnoreCase("logon_option")) {
                    ReadFlag = 1;
                    String LogonOpt = inString.substring(End).trim();
                    
                    // "sysdba" maps to "1" and "sysoper" to "2". Anything else, including an empty
                    // value, maps to "0".
                    if (LogonOpt.equalsIgnoreCase("sysdba"))
                        paramDatabase[TgServerIndex][PointAgentLogonOpt] = "1";
                    else if (LogonOpt.equalsIgnoreCase("sysoper"))
                        paramDatabase[TgServerIndex][PointAgentLogonOpt] = "2";
                    else {
                        paramDatabase[TgServerIndex][PointAgentLogonOpt] = "0";
                    }
                    
                }
                
                if (Name.equalsIgnoreCase("max_concurrent_connections")) {
                    ReadFlag = 1;
                    // Numeric settings like this one are stored as trimmed text with no range or
                    // format check.
                    String MaxConcurrentConnections = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections] = MaxConcurrentConnections;               
                }
                
                if (Name.equalsIgnoreCase("reconnect_wait")) {
                    ReadFlag = 1;
                    String ReconnectWait = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointReconnectWait] = ReconnectWait;               
                }
                
                if (Name.equalsIgnoreCase("execution_count")) {
                    ReadFlag = 1;
                    String ExecutionCount = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointExecutionCount] = ExecutionCount;             
                }
                if (Name.equalsIgnoreCase("delay_start")) {
                    ReadFlag = 1;
                    String DelayStart = inString.substring(End).trim();
                    // Here the default runs the other way from the _edit flags: only "FALSE" gives
                    // "0", and any other text, empty included, gives "1".
                    if (DelayStart.equalsIgnoreCase("FALSE"))
                        paramDatabase[TgServerIndex][PointDelayStart] = "0";
                    else
                        paramDatabase[TgServerIndex][PointDelayStart] = "1";
                }
                
                if (Name.equalsIgnoreCase("error_retry") ||
                    Name.equalsIgnoreCase("error_retry_count")) {
                    ReadFlag = 1;
                    String ErrorRetryCount = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointErrorRetryCount] = ErrorRetryCount;               
                }
                if (Name.equalsIgnoreCase("error_retry_wait")) {
                    ReadFlag = 1;
                    String ErrorRetryWait = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointErrorRetryWait] = ErrorRetryWait;             
                }
                if (Name.equalsIgnoreCase("error_reconnect_count")) {
                    ReadFlag = 1;
                    String ErrorReconnectCount = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointErrorReconnectCount] = ErrorReconnectCount;           
                }
                if (Name.equalsIgnoreCase("error_reconnect_wait")) {
                    ReadFlag = 1;
                    String ErrorReconnectWait = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointErrorReconnectWait] = ErrorReconnectWait;         
                }
                
                if (Name.equalsIgnoreCase("auto_commit")) {
                    ReadFlag = 1;
                    String AutoCommit = inString.substring(End).trim();
                    if (AutoCommit.equalsIgnoreCase("FALSE"))
                        paramDatabase[TgServerIndex][PointAutoCommit] = "0";
                    else
                        paramDatabase[TgServerIndex][PointAutoCommit] = "1";
                    
                }
                
                if (Name.equalsIgnoreCase("isolation_level")) {
                    ReadFlag = 1;
                    String IsolationLevel = inString.substring(End).trim();
                    // Codes run 0 to 4 in the order tested. Any other value, including an empty or
                    // misspelled one, maps to "5".
                    if (IsolationLevel.equalsIgnoreCase("DEFAULT"))
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "0";
                    else if (IsolationLevel.equalsIgnoreCase("NONE"))
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "1";
                    else if (IsolationLevel.equalsIgnoreCase("READ_UNCOMMITTED"))
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "2";
                    else if (IsolationLevel.equalsIgnoreCase("READ_COMMITTED"))
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "3";
                    else if (IsolationLevel.equalsIgnoreCase("REPEATABLE_READ"))
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "4";
                    else
                        paramDatabase[TgServerIndex][PointIsolationLevel] = "5";
                }
                if (Name.equalsIgnoreCase("show_resultset_rows")) {
                    ReadFlag = 1;
                    String ShowResultsetRows = inString.substring(End).trim();
                    paramDatabase[TgServerIndex][PointAgentShowResultsetRows] = ShowResultsetRows;
                }
                if (Name.equalsIgnoreCase("show_stmt_before_exec")) {
                    ReadFlag = 1;
                    String ShowStmtBeforeExec = inString.substring(End).trim();
                    if (ShowStmtBeforeExec.equalsIgnoreCase("FALSE"))
                        paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec] = "0";
                    else
                        paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec] = "1";
                    
                }
                
            }
        }
    }
        
    /**
     * Reads one variable section into paramVariables[TgServerIndex][AgentNo].
     */
    private void categoryVariable(BufferedReader Rin, int AgentNo) throws IOException
    {
        int Start = 0;
        int Equal = 3;
        int Dots = 0;
        String inString=null, type=null;

        BufferedReader in=Rin;
        // The slot written is the index passed in as AgentNo.
        int VarNo = AgentNo;
        // This sets cell [0][0] on every call, whatever the slot. The chosen slot is then reset,
        // so keys missing from the section read back as "".
        paramVariables[TgServerIndex][0][0] = "0";
        paramVariables[TgServerIndex][VarNo][PointVariableName] = "";
        paramVariables[TgServerIndex][VarNo][PointVariableType] = "";
        paramVariables[TgServerIndex][VarNo][PointVariableMin] = "";
        paramVariables[TgServerIndex][VarNo][PointVariableMax] = "";
        paramVariables[TgServerIndex][VarNo][PointVariableList] = "";
        
        while ((inString=in.readLine())!=null) {
            int CommentFlag = 0;
            int Start2=0;
            int ReadFlag=0;
            int Equal2=0;
            if (inString.indexOf("#") == 0) CommentFlag = 1;
            if (inString.indexOf(">") == 0) break;
            Equal2 = inString.indexOf("=");
            if (CommentFlag != 1 && Equal2 != -1) {
                
                String Name = inString.substring(Start2, Equal2).trim();
                int End = Equal2+1;
                
                if (Name.equalsIgnoreCase("variable_name")) {
                    String varname = inString.substring(End).trim();
                    paramVariables[TgServerIndex][VarNo][PointVariableName] = varname;
                }
                if (Name.equalsIgnoreCase("variable_type")) {
                    String vartype = inString.substring(End).trim();
                    type = vartype;
                    // Type codes are 0 number, 1 character, 2 date, 3 list_integer, 4 list_string
                    // or list, and 5 agentid. An unknown type is logged and the type column stays
                    // "".
                    if (vartype.equalsIgnoreCase("number"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "0";
                    else if (vartype.equalsIgnoreCase("character"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "1";
                    else if (vartype.equalsIgnoreCase("date"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "2";
                    else if (vartype.equalsIgnoreCase("list_integer"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "3";
                    else if (vartype.equalsIgnoreCase("list_string") || vartype.equalsIgnoreCase("list"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "4";
                    else if (vartype.equalsIgnoreCase("agentid"))
                        paramVariables[TgServerIndex][VarNo][PointVariableType] = "5";
                    else 
                        tgcWriter.logPrintln("Unsupported variable type : \"" + vartype + "\".");
                }
                
                
                if (Name.equalsIgnoreCase("variable_prop")) {
                    Dots = Equal2+1;
                    String VarMin;
                    String VarMax;
                    String VariableProp = inString.substring(Dots).trim();
                    
                    // This branch tests the raw type text kept in type, not the stored code. So
                    // variable_type must come before variable_prop in the section, or type is
                    // still null here. Only list_integer, list_string and list read the multi-line
                    // list form; every other type, agentid included, is read as a min..max range.
                    if (type.equalsIgnoreCase("list_integer") || type.equalsIgnoreCase("list_string") || type.equalsIgnoreCase("list")) {
                        Dots = 0;
                        // The value after "=" opens the list. Later lines are joined with
                        // sysReturnStr until a line that is exactly "[_VARIABLE_PROP_END]",
                        // ignoring case; that line must appear before the stream ends.
                        paramVariables[TgServerIndex][VarNo][PointVariableList] = VariableProp.substring(Dots);
                        
                        while (true) {
                            String Str = in.readLine();
                            if (Str.equalsIgnoreCase("[_VARIABLE_PROP_END]")) {
                                break;
                            } else {
                                paramVariables[TgServerIndex][VarNo][PointVariableList] = paramVariables[TgServerIndex][VarNo][PointVariableList] + sysReturnStr + Str;
                            }
                        }                    
                    } else {
                        // range given as "min..max"
                        Dots = VariableProp.indexOf("..");
                        VarMin = VariableProp.substring(Start, Dots);
                        paramVariables[TgServerIndex][VarNo][PointVariableMin] = VarMin;
                        
                        VarMax = VariableProp.substring(Start + Dots + 2);
                        paramVariables[TgServerIndex][VarNo][PointVariableMax] = VarMax;
                    }
                }               
            }
        }
        
    }
        
    /**
     * Sends the text of the Text widget that raised the event through tgTalker, and clears
     * commandBuffer.
     */
    class SelectionCheck implements Listener 
    {
        public void handleEvent(Event evt) 
        {
            // The text is read before commandBuffer is cleared. If the event comes from
            // commandBuffer itself, clearing first would send an empty command. The cast assumes
            // this listener is only attached to Text widgets.
            Text  select = (Text)evt.widget;
            String command = select.getText(); 
            commandBuffer.setText("");
            tgTalker.sendMessage(command);
        }
    }
        

        /**
         * Reads one transaction section into paramTransactions[TgServerIndex][TransactionNo] and
         * resets that slot first.
         */
        private void categoryTransaction(BufferedReader Rin, int TransactionNo) throws IOException
        {
            String inString=null;
            int EndFlag = 0;
            int NoReadFlag = 1;

            BufferedReader in = Rin;
            int TranNo = TransactionNo;
            

            
            paramTransactions[TgServerIndex][TranNo][PointTransName] = "";
			// Unlike variables, the transaction type starts as "0", so a missing trans_type, or
			// one that is logged as unsupported, leaves the type as "0".
			paramTransactions[TgServerIndex][TranNo][PointTransType] = "0";
			paramTransactions[TgServerIndex][TranNo][PointTransAverage] = "";
			paramTransactions[TgServerIndex][TranNo][PointTransSQL] = "";

          
           while ((inString = in.readLine())!=null) {

               int ReadFlag = 0
                    , CommentFlag = 0
                    , Start=0, Equal = 0;

                if (inString.indexOf("#") == 0) CommentFlag = 1;
                if (inString.indexOf(">") == 0) 
                    break ;
                
                Equal = inString.indexOf("=");
                if (CommentFlag != 1 && Equal != -1) {

                    String Name = inString.substring(Start, Equal).trim();
                    int End = Equal+1;

                    if (Name.equalsIgnoreCase("trans_name")) {
                        String name = inString.substring(End).trim();
                        paramTransactions[TgServerIndex][TranNo][PointTransName] = name;
                    }  
                    if (Name.equalsIgnoreCase("trans_type")) {
                        String type = inString.substring(End).trim();
                        if (type.equalsIgnoreCase("normal"))
                            paramTransactions[TgServerIndex][TranNo][PointTransType] = "0";
                        else if (type.equalsIgnoreCase("pre"))
                            paramTransactions[TgServerIndex][TranNo][PointTransType] = "1";
                        else if (type.equalsIgnoreCase("post"))
                            paramTransactions[TgServerIndex][TranNo][PointTransType] = "2";
                        else if (type.equalsIgnoreCase("offline"))
                            paramTransactions[TgServerIndex][TranNo][PointTransType] = "3";
                        else 
                            tgcWriter.logPrintln("Unsupported transaction type : \"" + type + "\".");
                    }    
                    
                    if (Name.equalsIgnoreCase("average")) {
                        String Average = inString.substring(End).trim();
                        paramTransactions[TgServerIndex][TranNo][PointTransAverage] = Average;
                    }
                    

                    // The value after "=" is the first SQL line.
                    if (Name.equalsIgnoreCase("_all_statement")) {
                        String SQL = inString.substring(End).trim();
                        paramTransactions[TgServerIndex][TranNo][PointTransSQL] = SQL;
                        
                         // Statement lines are joined with sysReturnStr until a line that is
                         // exactly "[_ALL_STATEMENT_END]", ignoring case. Blank lines and lines
                         // starting with "#" or ">" are kept as SQL text.
                         while (true) {
                            String Str = in.readLine();
                            if (Str.equalsIgnoreCase("[_ALL_STATEMENT_END]")) {
                                break;
                            } else {
                                paramTransactions[TgServerIndex][TranNo][PointTransSQL] = paramTransactions[TgServerIndex][TranNo][PointTransSQL] + sysReturnStr + Str;
                            }
                        }                    
                    }        
                    
                    
                }
            }
                
            
        }
	//////////////////////////////////////////////////////////////////////////////////////////////////////////

	private void categoryJobs(BufferedReader br, int agentNumber) throws IOException{
		// Every field is reset before parsing, so a key absent from this section gets its default
		// here rather than a value left from an earlier job in the same slot.
		paramJobs[TgServerIndex][agentNumber][PointJobName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobType]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgAgConn]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgAgDisc]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgMnStrt]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgMnFnsh]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobHostName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobPortNumber]= "23";
		paramJobs[TgServerIndex][agentNumber][PointJobUserName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobPassword]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTNSNames]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobSIDName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobDriverClass]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "0";
		String inputStr;
		while ((inputStr=br.readLine()) != null){
			int commentFlag=0;
			int leftPoint=0;
			int rightPoint;
			// Only a "#" in the first column marks a comment. An indented "#" line that contains
			// "=" is still parsed as a key.
			if(inputStr.indexOf("#") == 0) commentFlag= 1;
			// A line starting with ">" ends the section. That header line has already been read
			// from br, so the caller never sees it.
			if(inputStr.indexOf(">") == 0){
				break;
			}
			// The split is at the first "=", so values may contain "=". For example, "JDBC_URL =
			// jdbc:x?a=b" gives the key "JDBC_URL" and the value "jdbc:x?a=b".
			int equalLocation= inputStr.indexOf("=");
			if(!(commentFlag == 1)){
				if(!(equalLocation == -1)){
					String equalLeft= inputStr.substring(leftPoint, equalLocation);
					equalLeft= equalLeft.trim();
					String equalRight;
					rightPoint= equalLocation + 1;
					// retrieve value ///////////////////////////////////////////////////////////
					if(equalLeft.equalsIgnoreCase("JOB_NAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("TRIGGER")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						StringTokenizer thisStringTokenizer= new StringTokenizer(equalRight, ",");
						// Triggers are comma-separated and can only be switched on. Unknown names
						// are ignored, and a flag set earlier in the section stays "1".
						while(thisStringTokenizer.hasMoreTokens()){
							String trgStr= thisStringTokenizer.nextToken();
							trgStr= trgStr.trim();
							if(trgStr.equalsIgnoreCase("ON_AGENTS_CONNECTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgAgConn]= "1";
							if(trgStr.equalsIgnoreCase("ON_AGENTS_DISCONNECTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgAgDisc]= "1";
							if(trgStr.equalsIgnoreCase("ON_MONITOR_STARTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgMnStrt]= "1";
							if(trgStr.equalsIgnoreCase("ON_MONITOR_FINISHING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgMnFnsh]= "1";
						}
					}
					if(equalLeft.equalsIgnoreCase("JOB_TYPE")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Codes: command 0, telnet 1, sql 2, pl/sql or procedure 3. Any other word
						// leaves the current value.
						if(equalRight.equalsIgnoreCase("command")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "0";
						}else if(equalRight.equalsIgnoreCase("telnet")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "1";
						}else if(equalRight.equalsIgnoreCase("sql")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "2";
						}else if(equalRight.equalsIgnoreCase("pl/sql") || equalRight.equalsIgnoreCase("procedure")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "3";
						}
					}
					if(equalLeft.equalsIgnoreCase("HOSTNAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobHostName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("PORT")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobPortNumber]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("DRIVER_CLASS")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobDriverClass]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("connect_url") || equalLeft.equalsIgnoreCase("jdbc_url")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= equalRight;
						// Continuation lines are appended untrimmed, each preceded by
						// sysReturnStr, until a line that is exactly an end marker, ignoring case.
						// Either end marker closes either key, and a marker with leading spaces is
						// taken as URL text.
						while(true){
							equalRight= br.readLine();
							if(equalRight.equalsIgnoreCase("[_CONNECT_URL_END]") || equalRight.equalsIgnoreCase("[_JDBC_URL_END]")) break;
							paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL] + sysReturnStr + equalRight;
						}
					}
					if(equalLeft.equalsIgnoreCase("JOB_USERNAME") || equalLeft.equalsIgnoreCase("USERNAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobUserName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("JOB_PASSWORD") || equalLeft.equalsIgnoreCase("PASSWORD")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobPassword]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("job_logon_option") || equalLeft.equalsIgnoreCase("logon_option")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Unlike JOB_TYPE, an unrecognised logon option resets the field to "0".
						if(equalRight.equalsIgnoreCase("sysdba")){
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "1";
						}else if(equalRight.equalsIgnoreCase("sysoper")){
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "2";
						}else{
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "0";
						}
					}
					if(equalLeft.equalsIgnoreCase("EXECFILE")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// EXECFILE is stored only if the job type read so far is "0". The type
						// defaults to "0", so an EXECFILE line placed before a JOB_TYPE line is
						// stored whatever type follows.
						if(paramJobs[TgServerIndex][agentNumber][PointJobType].equals("0")){
							paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= equalRight;
						}else if(paramJobs[TgServerIndex][agentNumber][PointJobType].equals("0")){
						}
					}
					if(equalLeft.equalsIgnoreCase("_content")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= equalRight;
						// Body lines are joined with sysReturnStr until a line reading exactly
						// [_CONTENT_END], ignoring case. If sysReturnStr is still null, Java
						// string concatenation inserts the text "null" between lines.
						while(true){
							equalRight= br.readLine();
							if(equalRight.equalsIgnoreCase("[_CONTENT_END]")) break;
							paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= paramJobs[TgServerIndex][agentNumber][PointJobScriptText] + sysReturnStr + equalRight;
						}
					}
					if(equalLeft.equalsIgnoreCase("USE_AGENT_PARAM") || equalLeft.equalsIgnoreCase("IMPORT_DB_PARAMETERS")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						if(equalRight.equalsIgnoreCase("FALSE")){
							paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "0";
						}else if(equalRight.equalsIgnoreCase("TRUE")){
							paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "1";
						}
					}
					if(equalLeft.equalsIgnoreCase("driverType") || equalLeft.equalsIgnoreCase("DRIVER_TYPE")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Codes: thin or 4 gives 0, oci or 2 gives 1, oci8 gives 2. Anything else
						// leaves the current value.
						if(equalRight.equalsIgnoreCase("thin") || equalRight.equalsIgnoreCase("4")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "0";
						}else if(equalRight.equalsIgnoreCase("oci") || equalRight.equalsIgnoreCase("2")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "1";
						}else if(equalRight.equalsIgnoreCase("oci8")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "2";
						}
					}
					if(equalLeft.equalsIgnoreCase("TNSNAMES")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobTNSNames]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("SIDNAME") || equalLeft.equalsIgnoreCase("SID_NAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobSIDName]= equalRight;
					}
				}
			}
		}
	}
	
	/**
	 * Nothing is reset here. Keys missing from the section keep whatever paramSystem already held
	 * for this server slot.
	 */
	private void categorySystem(BufferedReader br) throws IOException{
		String inputStr;
		while ((inputStr=br.readLine()) != null){
			int commentFlag=0;
			int leftPoint=0;
			int rightPoint;
			if(inputStr.indexOf("#") == 0) commentFlag= 1;
			if(inputStr.indexOf(">") == 0){
				break;
			}
			int equalLocation= inputStr.indexOf("=");
			if(!(commentFlag == 1)){
				if(!(equalLocation == -1)){
					String equalLeft= inputStr.substring(leftPoint, equalLocation);
					equalLeft= equalLeft.trim();
					String equalRight;
					rightPoint= equalLocation + 1;
					// retrieve value ///////////////////////////////////////////////////////////
					if(equalLeft.equalsIgnoreCase("prompt")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysPrompt]= equalRight;
					}
					// "username", "password" and "logon_option" are also job keys. The method
					// doing the parsing decides which array they land in.
					if(equalLeft.equalsIgnoreCase("operator_username") || equalLeft.equalsIgnoreCase("username")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysAdminuser]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("operator_password") || equalLeft.equalsIgnoreCase("password")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysAdminpass]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("operator_logon_option") || equalLeft.equalsIgnoreCase("logon_option")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						if(equalRight.equalsIgnoreCase("sysdba")){
							paramSystem[TgServerIndex][PointSysLogonOpt]= "1";
						}else if(equalRight.equalsIgnoreCase("sysoper")){
							paramSystem[TgServerIndex][PointSysLogonOpt]= "2";
						}else{
							paramSystem[TgServerIndex][PointSysLogonOpt]= "0";
						}
					}
					if(equalLeft.equalsIgnoreCase("variable_identifier")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysVariableIdentifier]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("slave_servers")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						StringTokenizer thisStringTokenizer= new StringTokenizer(equalRight, ",");
						int availableServers= thisStringTokenizer.countTokens();
						try {
							// Servers fill slots 1..n, never 0. For "h1:7000:1, h2:7001:0", slot 1
							// gets h1/7000/1 and slot 2 gets h2/7001/0.
							for(int i=1; i<=availableServers; i++){
								StringTokenizer slaveStringTokenizer= new StringTokenizer(thisStringTokenizer.nextToken(), ":");
								String gotTGServerAddres= slaveStringTokenizer.nextToken();
								gotTGServerAddres= gotTGServerAddres.trim();
								String gotTGServerPort= slaveStringTokenizer.nextToken();
								gotTGServerPort= gotTGServerPort.trim();
								String gotServerEnable= slaveStringTokenizer.nextToken();
								gotServerEnable= gotServerEnable.trim();
								paramRServers[TgServerIndex][i][PointRservTGServerAddress]= gotTGServerAddres;
								paramRServers[TgServerIndex][i][PointRservTGServerPort]= gotTGServerPort;
								paramRServers[TgServerIndex][i][PointRservEnable]= gotServerEnable;
							}
						}catch (Exception E){
							tgcWriter.logPrintln("ERROR : Error occured in reading remote_server values.");
						}
					}
					// end retrieve value ////////////////////////////////////////////////////////
				}
			}
		}
	}
	
/////////  File  Menu   Functions //////////////////////////////////////////////////////////////////////////
	
	//Terminate TGC
	
	public void W_terminateTGC(){
		// The configuration is saved before the dialog, so it is written even when the user picks
		// CANCEL.
		P_saveTgcConfiguration();
		if(TGConnectionStatus){
			MessageBox dlgTerm= new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
			dlgTerm.setText("Terminate TG Controller.");
			dlgTerm.setMessage("Now terminating TG Controller." + sysReturnStr + "Terminate TG server together?");
			int ret= dlgTerm.open();
			if(ret==SWT.YES){
				// The flag is set before the commands are sent, so any handler reacting to the
				// server's reply already sees the shutdown in progress.
				terminatingTG= true;
				tgTalker.sendMessage("net echo terminate");
				tgTalker.sendMessage("net tpsmonitor false");
				tgTalker.sendMessage("terminate");
			}else if (ret==SWT.NO){
				terminatingTG= true;
				// NO ends only this controller. The server keeps running and is no longer the
				// connection target.
				TGCConnectionTarget= false;
				tgTalker.sendMessage("net echo exit");
				tgTalker.sendMessage("exit");
			}
		}else{
			MessageBox dlgTerm= new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO);
			dlgTerm.setText("Terminate TG Controller.");
			dlgTerm.setMessage("Now terminating TG Controller." + sysReturnStr + "Are you OK?");
			int ret= dlgTerm.open();
			if(ret==SWT.YES){
				terminatingTG= true;
			}
		}
	}
	class CloseTGC implements Listener{
		public void handleEvent(Event e){
			// The close is vetoed here. W_terminateTGC only sets flags and sends commands, so the
			// shell stays open after this handler returns.
			e.doit= false;
			W_terminateTGC();
		}
	}
/////////  Tool Bar Functions //////////////////////////////////////////////////////////////////////////////
	
	class TB_confFileNew implements Listener{
		public void handleEvent(Event e){
			W_confFileNew();
		}
	}
	class TB_confFileOpen implements Listener{
		public void handleEvent(Event e){
			W_confFileOpen(0);
		}
	}
	class TB_confFileSave implements Listener{
		public void handleEvent(Event e){
			W_confFileSave();
		}
	}
	class TB_confFileSaveAs implements Listener{
		public void handleEvent(Event e){
			W_confFileSaveAs();
		}
	}
	
	class TB_ConfigureTGServ implements Listener{
		public void handleEvent(Event e){
			// The tab index is read at click time, not when the listener is created.
			W_ConfigureTGServer(selectedTabIndexTG);
		}
	}
	
	class TB_ConfigureAgents implements Listener{
		public void handleEvent(Event e){
			W_ConfigureTG(selectedTabIndexAgent);
		}
	}
	
	class TB_SyncConfig implements Listener{
		public void handleEvent(Event e){
			W_SynchronizeConfigTG();
		}
	}
	
	class TB_CheckConfig implements Listener{
		public void handleEvent(Event e){
			W_CheckConfigration(0);
		}
	}
	
	class TB_StatusAgents implements Listener{
		public void handleEvent(Event e){
			W_StatusAgents();
		}
	}
	
	class TB_ConnectTG implements Listener{
		public void handleEvent(Event e){
			W_ConnectTG();
		}
	}
	
	class TB_StartTG implements Listener{
		public void handleEvent(Event e){
			W_StartTG();
		}
	}
	
	class TB_StopTG implements Listener{
		public void handleEvent(Event e){
			W_StopTG();
		}
	}
	
	class TB_DisconnectTG implements Listener{
		public void handleEvent(Event e){
			W_DisconnectTG();
		}
	}
	
	private void W_specifyMonitoringPeriod(){
		final Shell dlgMonPer= new Shell(shell, SWT.TITLE | SWT.PRIMARY_MODAL);
		dlgMonPer.setText("Specify monitoring period...");
		final int chShellWidth= 380;
		final int chShellHeight= 130;
		RowLayout ddLayout= new RowLayout();
		ddLayout.marginLeft= 15;
		ddLayout.marginRight= 0;
		ddLayout.marginTop= 10;
		ddLayout.marginBottom= 0;
		ddLayout.spacing= 5;
		dlgMonPer.setLayout(ddLayout);

		Label periodLabel= new Label(dlgMonPer, SWT.NULL);
		periodLabel.setText("Monitoring Period (second) : ");
		periodLabel.setLayoutData(new RowData(200, 16));

		final Text periodText= new Text(dlgMonPer, SWT.BORDER);
		periodText.setText(Integer.toString(monitoringPeriod));
		periodText.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
		periodText.setLayoutData(new RowData(130, 16));

		Label xLabel= new Label(dlgMonPer, SWT.NULL);
		xLabel.setText(" ");
		// This wide blank label forces a row break after the text field. Row one is 15 + 200 + 5 +
		// 130 = 350 px.
		xLabel.setLayoutData(new RowData(300, 16));
		
		Label x2Label= new Label(dlgMonPer, SWT.NULL);
		x2Label.setText(" ");
		// This spacer pushes the buttons right: 15 + 170 + 5 + 80 + 5 + 80 = 355 px.
		x2Label.setLayoutData(new RowData(170, 16));
		
		Button okButton= new Button(dlgMonPer, SWT.PUSH);
		okButton.setText("OK");
		okButton.setLayoutData(new RowData(80, 32));
		okButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				try{
					// An empty entry or a value too large for an int, such as "99999999999", fails
					// to parse. monitoringPeriod then stays unchanged, and the dialog still
					// closes.
					monitoringPeriod= Integer.parseInt(periodText.getText());
				}catch (Exception ee){
					tgcout(MsgTypeErr, "TGC", "Specify Integral number as \"Monitoring Period\".");
				}
				dlgMonPer.close();
			}
		});

		Button cancelButton= new Button(dlgMonPer, SWT.PUSH);
		cancelButton.setText("CANCEL");
		cancelButton.setLayoutData(new RowData(80, 32));
		cancelButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				dlgMonPer.close();
			}
		});

		dlgMonPer.setSize(chShellWidth, chShellHeight);
		// SWT's open() does not block. This method returns at once, and monitoringPeriod changes
		// later, inside the OK callback.
		dlgMonPer.open();
	}
	
	class TB_Monitoring implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_Monitoring(ToolBar target){
			this.toolBar= target;
		}
		public void handleEvent(Event e){
			if(e.detail == SWT.ARROW){
				// The menu is rebuilt on every arrow click so that its items match the current
				// nowMonitoring state.
				menu= new Menu(this.toolBar);
				MenuItem item[]= menu.getItems();
				for(int i= 0; i<item.length;i++){
					item[i].dispose();
				}
				if(nowMonitoring == false){
					MenuItem startMonSummary= new MenuItem(menu, SWT.NONE);
					startMonSummary.setText("Show summary");
					startMonSummary.addListener(SWT.Selection, new TB_MonitoringExec(0));
					MenuItem startMonDetail= new MenuItem(menu, SWT.NONE);
					startMonDetail.setText("Show details");
					startMonDetail.addListener(SWT.Selection, new TB_MonitoringExec(1));
				}else{
					MenuItem startMonSummary= new MenuItem(menu, SWT.NONE);
					startMonSummary.setText("Monitoring stop forcely");
					startMonSummary.addListener(SWT.Selection, new TB_MonitoringExec(-1));
				}
				ToolItem toolItem= (ToolItem)e.widget;
				Rectangle toolItemBounds= toolItem.getBounds();
				// The item's height is used as y so the menu opens just below the item. The point
				// is then converted from toolbar to screen coordinates.
				Point pt= new Point(toolItemBounds.x, toolItemBounds.height);
				pt= toolBar.toDisplay(pt);
				menu.setLocation(pt);
				menu.setVisible(true);				
			}else{
				// A click on the button body, not the arrow, toggles monitoring using the summary
				// mode.
				if(nowMonitoring == false){
					P_MonitoringStart();
				}else{
					P_MonitoringStop();
				}
			}
		}
	}
	class TB_MonitoringExec implements Listener{
		int monitorMode= 0;
		TB_MonitoringExec(int target){
			this.monitorMode= target;
		}
		/**
		 * Modes: 0 starts summary, 1 starts details, -1 stops. Any other value does nothing.
		 */
		public void handleEvent(Event e){
			if(monitorMode == 0) P_MonitoringStart();
			if(monitorMode == 1) P_MonitoringStartDetails();
			if(monitorMode == -1) P_MonitoringStop();
		}
	}

	private void P_MonitoringStart(){
		if(monitoringUnlimitedly){
			// 999999999 is sent as the period when monitoring is unlimited, in place of
			// monitoringPeriod.
			tgTalker.sendMessage("net echo monitor 999999999");
			tgTalker.sendMessage("monitor 999999999");
		}else{
			tgTalker.sendMessage("net echo monitor "+monitoringPeriod);
			tgTalker.sendMessage("monitor "+monitoringPeriod);
		}
	}

	private void P_MonitoringStartDetails(){
		if(monitoringUnlimitedly){
			tgTalker.sendMessage("net echo monitor details 999999999");
			tgTalker.sendMessage("monitor details 999999999");
		}else{
			tgTalker.sendMessage("net echo monitor details "+monitoringPeriod);
			tgTalker.sendMessage("monitor details "+monitoringPeriod);
		}
	}

	private void P_MonitoringStop(){
		nowMonitoring = false;
		// Stopping re-enables the start menu entry and restores the monitor icon. nowMonitoring is
		// cleared here, and neither start method sets it.
		mbMonitoringStart.setEnabled(true);		// ENABLE
		tiMonitoring.setImage(imgTgMonitor);	// ENABLE
		tgTalker.sendMessage("net echo monitor off");
		tgTalker.sendMessage("monitor off");
	}

	/**
	 * Keeps the flag and the menu check mark in step. The new setting takes effect at the next
	 * monitoring start.
	 */
	private void P_EnableMonitoringUnlimitedly(boolean enable){
		if(enable){
			//MONITORING UNLIMITEDLY
			monitoringUnlimitedly = true;
			mbEnableMonitoringUnlimitedly.setSelection(true);
		}else{
			//DISABLE MONITORING UNLIMITEDLY
			monitoringUnlimitedly = false;
			mbEnableMonitoringUnlimitedly.setSelection(false);
		}

	}
	

	
	class TB_ShowThroughput implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_ShowThroughput(ToolBar toolBar){
			this.toolBar = toolBar;
		}
	    public void handleEvent(Event event) {
	        if (event.detail == SWT.ARROW) {
	        	menu = new Menu(toolBar);
	            MenuItem items[] = menu.getItems();
	            for (int i=0; i<items.length; i++) {
	                items[i].dispose();
	            }
	            MenuItem item1 = new MenuItem(menu, SWT.NONE);
	            item1.setText("Show summary");
	            item1.addListener(SWT.Selection, new TB_ShowThroughputExec(0));
	            MenuItem item2 = new MenuItem(menu, SWT.NONE);
	            item2.setText("Show details");
	            item2.addListener(SWT.Selection, new TB_ShowThroughputExec(1));
	            new MenuItem(menu, SWT.SEPARATOR);
	            MenuItem item3 = new MenuItem(menu, SWT.NONE);
	            item3.setText("Initialize throughput statistics manually");
	            item3.addListener(SWT.Selection, new TB_InitializeThroughputExec());
	            // The drop-down opens under the tool item. (x, height) is the item's bottom-left
	            // corner in toolbar coordinates, and it is converted to display coordinates before
	            // positioning.
	            Rectangle rect = ((ToolItem)event.widget).getBounds();
	            Point pt = new Point(rect.x, rect.height);
	            pt = toolBar.toDisplay(pt);
	            menu.setLocation(pt);
	            menu.setVisible(true);
	        }else {
	        	// Clicking the item body instead of the arrow shows the summary directly.
	        	P_ShowThroughputSummary();
	        }
	    }
	}
	class TB_ShowThroughputExec implements Listener{
		/**
		 * 0 shows the summary and 1 the details. Any other value does nothing.
		 */
		int throughputOption = 0;
		TB_ShowThroughputExec(int throughputOption){
			this.throughputOption = throughputOption;
		}
	    public void handleEvent(Event event) {
	    	if(throughputOption == 0	){
	    		P_ShowThroughputSummary();
	    	}
	    	if(throughputOption == 1	){
	    		P_ShowThroughputDetails();
	    	}
	    }
	}

	private void P_ShowThroughputSummary(){
		tgTalker.sendMessage("net echo show throughput summary");
		tgTalker.sendMessage("show throughput summary");
	}

	private void P_ShowThroughputDetails(){
		tgTalker.sendMessage("net echo show throughput details");
		tgTalker.sendMessage("show throughput details");
	}

	class TB_InitializeThroughputExec implements Listener{
	    public void handleEvent(Event event) {
			tgTalker.sendMessage("net echo initialize throughput");
			tgTalker.sendMessage("initialize throughput");
	    }
	}

	class TB_SpecifyAgents implements Listener{
		public void handleEvent(Event event) {
			W_verboseAgents();
		}
	}

	class TB_SwitchTPSMonitor implements Listener{
	    public void handleEvent(Event event) {
	    	// The visibility of mntrTPS is the current state. Exactly one of the text view and the
	    	// graph view is visible, and the graph menu check follows it.
	    	if(mntrTPS.getVisible()){
	    		//TPS(Text)-->TPS(Graph)
	    		mbEnableGraph.setSelection(true);
	    		mntrTPS.setVisible(false);
	    		compTPS.setVisible(true);
	    	}else{
	    		//TPS(Graph)-->TPS(Text)
	    		mbEnableGraph.setSelection(false);
	    		mntrTPS.setVisible(true);
	    		compTPS.setVisible(false);
	    	}
	    }
	}

	class TB_VerboseAgent implements Listener{
		ToolItem btnVerboseAgent;
		TB_VerboseAgent(ToolItem btnVerboseAgent){
			this.btnVerboseAgent = btnVerboseAgent;
		}
	    public void handleEvent(Event event) {
			if(btnVerboseAgent.getSelection()){
				P_verboseAgent(true);
			}else{
				P_verboseAgent(false);
			}
	    }
	}
	private void P_verboseAgent(boolean verbose){
		if(verbose){
			// The agent count is read as text from column PointSessions of the current server's
			// row, so a non-numeric value throws NumberFormatException. agentStatus must hold at
			// least that many entries for this server.
			int agentQty =Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
			for(int i = 0; i<agentQty; i++){
				// Only agents marked "VERBOSE" are switched on, one command each. Switching off
				// sends a single command for all agents.
				if(agentStatus[TgServerIndex][i][agStatVerbose].equals("VERBOSE")){
					tgTalker.sendMessage("net echo verbose agent "+i+" on");
					tgTalker.sendMessage("verbose agent "+ i +" on");
				}
			}
		}else{
			tgTalker.sendMessage("net echo verbose agent off");
			tgTalker.sendMessage("verbose agent off");
		}
	}

	class MB_showMenuEdit implements Listener{
		public void handleEvent(Event event) {
			int selectedLength = 0;
			int cTabIndex = centerFolder.getSelectionIndex();
			// Tab order is console 0, TPS 1, agent 2. Any other index leaves the length at 0,
			// which disables Copy.
			if(cTabIndex == 0) selectedLength = mntrConsole.getSelectionText().length();
			if(cTabIndex == 1) selectedLength = mntrTPS.getSelectionText().length();
			if(cTabIndex == 2) selectedLength = mntrAgent.getSelectionText().length();
			if(selectedLength!=0){
				mniCopy.setEnabled(true);			// ENABLE 
				consoleMenuCopy.setEnabled(true);	// ENABLE 
			}else{
				mniCopy.setEnabled(false);
				consoleMenuCopy.setEnabled(false);
			}
			boolean canPaste = false;
			Clipboard clipboard = new Clipboard(display);
			// getContents returns null when the clipboard holds no text. The length call then
			// throws, and the catch treats that as nothing to paste.
			String text = (String)clipboard.getContents(TextTransfer.getInstance());
			try{
				if(text.length()!=0){
					canPaste = true;
				}
			}catch(Exception e){
				canPaste = false;
			}
			// Paste is offered only on the console tab, index 0, and only with non-empty clipboard
			// text.
			if(cTabIndex == 0 && canPaste){
				mniPaste.setEnabled(true);
				consoleMenuPaste.setEnabled(true);
			}else{
				mniPaste.setEnabled(false);
				consoleMenuPaste.setEnabled(false);
			}
		}
	}

	class MB_SelectJob implements Listener{
	    public void handleEvent(Event event) {
	    	Menu menu = (Menu)event.widget;
            MenuItem items[] = menu.getItems();
            for (int i=0; i<items.length; i++) {
                items[i].dispose();
            }
            MenuItem items2[] = new MenuItem[jobCount+1];
            // Job rows start at index 1, and the loop stops at the first null job name, so the row
            // after the last job must exist with a null name. items2 has jobCount+1 slots, so at
            // most jobCount names can be listed. The job number sent to the server is the row
            // index.
            for (int i=1; paramJobs[TgServerIndex][i][PointJobName] != null; i++) {
            	items2[i] = new MenuItem(menu, SWT.NONE);
                items2[i].setText(paramJobs[TgServerIndex][i][PointJobName]);
                items2[i].addListener(SWT.Selection, new TB_ExecuteJob(i));
            }
  	    }
	}
	class TB_SelectJob implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_SelectJob(ToolBar toolBar){
			this.toolBar = toolBar;
		}
	    public void handleEvent(Event event) {
	        if (event.detail == SWT.ARROW) {
	        	menu = new Menu(toolBar);
	            MenuItem items[] = new MenuItem[jobCount+1];
	            // Same rules as the Job menu: rows start at 1, the list ends at the first null
	            // name, and there are at most jobCount entries.
	            for (int i=1; paramJobs[TgServerIndex][i][PointJobName] != null; i++) {
	            	items[i] = new MenuItem(menu, SWT.NONE);
	                items[i].setText(paramJobs[TgServerIndex][i][PointJobName]);
	                items[i].addListener(SWT.Selection, new TB_ExecuteJob(i));
	            }
           Rectangle rect = ((ToolItem)event.widget).getBounds();
            Point pt = new Point(rect.x, rect.height);
            pt = toolBar.toDisplay(pt);
            menu.setLocation(pt);
            menu.setVisible(true);
	       }
	    }
	}
	class TB_ExecuteJob implements Listener{
		int jobNumber;
		TB_ExecuteJob(int x){
			jobNumber = x;
		}
	    public void handleEvent(Event event) {
	    	tgTalker.sendMessage("net echo execute job "+jobNumber);
	    	tgTalker.sendMessage("execute job "+jobNumber);
	    }
	}

	class TB_AutoExecution implements Listener{
		ToolItem btnAutoExecution;
		TB_AutoExecution(ToolItem btnAutoExecution){
			this.btnAutoExecution = btnAutoExecution;
		}
	    public void handleEvent(Event event) {
	    	if(btnAutoExecution.getSelection()){
	    		P_AutoExecution(true);
	    	}else{
	    		P_AutoExecution(false);
	    	}
	    }
	}

	private void P_AutoExecution(boolean autoExec){
		if(autoExec){
			tgTalker.sendMessage("net echo autoexec on");
			tgTalker.sendMessage("autoexec on");
		}else{
			tgTalker.sendMessage("net echo autoexec off");
			tgTalker.sendMessage("autoexec off");
		}
	}

	class TB_SpoolMessages implements Listener{
		ToolItem btnSpoolMessages;
		TB_SpoolMessages(ToolItem btnSpoolMessages){
			this.btnSpoolMessages = btnSpoolMessages;
		}
	    public void handleEvent(Event event) {
			if(btnSpoolMessages.getSelection()){
				P_SpoolMessages(true);
			}else{
				P_SpoolMessages(false);
			}
	    }
	}

	private void P_SpoolMessages(boolean spool){
		if(spool){
			W_SetSpoolFileNameDialog();
		}else{
			stateSpooling = false;
			tgTalker.sendMessage("net echo spool off");
			tgTalker.sendMessage("spool off");
		}
	}



	private void W_SetSpoolFileNameDialog(){
		
		//DISABLE
		mbSpoolMessages.setEnabled(false);
		tiSpoolMessages.setEnabled(false);

		//DIALOG
		Shell spoolShell = new Shell(shell, SWT.CLOSE | SWT.APPLICATION_MODAL);
		spoolShell.setText("Specify spool filename...");
		final int dialogWidth = 380;	// DIALOG WIDTH
		final int dialogHeight = 128;	// DIALOG HEIGHT
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginLeft = 0xF;
		rowLayout.marginRight= 0;
		rowLayout.marginTop = 10;
		rowLayout.marginBottom= 0;
		rowLayout.spacing   = 5;
		spoolShell.setLayout(rowLayout);

		Label spoolFileNameText = new Label(spoolShell, SWT.NONE);
		spoolFileNameText.setText("Spool filename : ");
		spoolFileNameText.setLayoutData(new RowData(150, 16));

		final Text spoolFileName = new Text(spoolShell, SWT.BORDER);
		spoolFileName.setLayoutData(new RowData(180, 16));
		
		Label blank  = new Label(spoolShell, SWT.NONE);
		blank.setText(" ");
		blank.setLayoutData(new RowData(300, 16));
		Label blank2 = new Label(spoolShell, SWT.NONE);
		blank2.setText(" ");
		blank2.setLayoutData(new RowData(170, 16));

		Button ok = new Button(spoolShell, SWT.PUSH);
		ok.setText("OK");
		ok.setLayoutData(new RowData(80, 32));// BUTTON OK
		ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String fileName = spoolFileName.getText();
				// An empty filename falls back to "on", the same command that Ignore sends.
				if(fileName.length()==0) fileName = "on";
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool " + fileName);
				tgTalker.sendMessage("spool " + fileName);
				spoolShell.close();
			};
		});

		Button ignr = new Button(spoolShell, SWT.PUSH);
		ignr.setText("Ignore");	
		ignr.setLayoutData(new RowData(80, 32));// BUTTON IGNORE
		ignr.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool on");
				tgTalker.sendMessage("spool on");
				spoolShell.close();
			};
		});
		
		// DefaultSelection fires on Enter in the text field and does the same as OK.
		spoolFileName.addListener (SWT.DefaultSelection, new Listener(){
			public void handleEvent (Event e) {
				String fileName = spoolFileName.getText();
				if(fileName.length()==0) fileName = "on";
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool "+fileName);
				tgTalker.sendMessage("spool "+fileName);
				spoolShell.close();
			}
		});
		
		spoolShell.setSize(dialogWidth, dialogHeight);
		spoolShell.open();
	}

	class TB_SQLMode implements Listener{
		ToolItem btnSQLMode;
		TB_SQLMode(ToolItem btnSQLMode){
			this.btnSQLMode = btnSQLMode;
		}
	    public void handleEvent(Event event) {
			if(btnSQLMode.getSelection()){
				P_SQLMode(true);
			}else{
				P_SQLMode(false);
			}
	    }
	}

	private void P_SQLMode(boolean sqlMode){
		// Both states send the same "switch" command, so each click flips the mode on the server
		// instead of naming the target mode.
		if(sqlMode){
			tgTalker.sendMessage("net echo switch");
			tgTalker.sendMessage("switch");
		}else{
			tgTalker.sendMessage("net echo switch");
			tgTalker.sendMessage("switch");
		}
	}


	class TB_EnableMasterServer implements Listener{
		ToolItem btnEnableMasterServer;
		TB_EnableMasterServer(ToolItem btnEnableMasterServer){
			this.btnEnableMasterServer = btnEnableMasterServer;
		}
	    public void handleEvent(Event event) {
			if(btnEnableMasterServer.getSelection()){
				P_EnableMasterServer(true);
			}else{
				P_EnableMasterServer(false);
			}
	    }
	}

	// EFFECT
	class effector implements Runnable{
		int blnkCntrTGConsole = 0;
		public void run(){
			if(blinkEnableTGConsole){
				// A blink request is a one-shot flag. It is cleared here, and the tab shows the
				// active icon for the next 10 ticks, roughly 10 ms at the 1 ms delay.
				blnkCntrTGConsole = 10;
				tiTGConsole.setImage(icTabActive);
				blinkEnableTGConsole = false;	
			}
			if(blnkCntrTGConsole>0) blnkCntrTGConsole--;
			// Once the counter reaches 0 the inactive icon is set again on every tick, not just
			// once.
			if(blnkCntrTGConsole==0)tiTGConsole.setImage(icTabInactive);
			
			// Reschedules itself with a 1 ms delay for as long as tgcAlive is true, so this tick
			// keeps running until the controller shuts down.
			if(tgcAlive) display.timerExec(1, this);
		}
	}


	private void P_EnableMasterServer(boolean enable){
		if(enable){
			tgTalker.sendMessage("net echo masterserver on");
			tgTalker.sendMessage("masterserver on");
		}else{
			tgTalker.sendMessage("net echo masterserver off");
			tgTalker.sendMessage("masterserver off");
		}
	}
	
	private void W_Theme(){
		// themeDir is joined without a separator, so it must end with one. For example, "themes/"
		// gives "themes/themelist".
		File themeListFile = new File(themeDir + "themelist");
		final LinkedList<String> themes = new LinkedList<String>();
		// "system" is always at index 0, and each line of themelist adds one theme after it.
		themes.addFirst("system");
		try {
			BufferedReader br = new BufferedReader(new FileReader(themeListFile));
			String line;
			while ((line = br.readLine()) != null){
				themes.add(line);
			}
		}catch (Exception e) {
			// without a readable theme list only the system theme is offered
		}
		
		// The theme in effect when the dialog opened is kept so OK can compare against it. After
		// APPLY has already set tmCurrentTheme, OK still shows the restart notice. CANCEL after
		// APPLY keeps the applied theme.
		final String tmCurrentThemeOrg = tmCurrentTheme;					// CURRENT THEME
		int tmCurrentIndex = themes.indexOf(tmCurrentTheme);				// INDEX OF CURRENT THEME
		final Image[] creatorImgs = new Image[themes.size()];				// CREATOR'S IMAGES
		for(int i=0; i<themes.size(); i++){
			// Every listed theme needs its creator image, or the Image constructor throws
			// SWTException. For example, themeDir "themes/", theme "dark" and descripter "/" give
			// "themes/dark/tm_creator_image.jpg".
			creatorImgs[i] = new Image(display, themeDir + themes.get(i) + descripter + "tm_creator_image.jpg");
		}
		
		final Shell themeShell = new Shell(shell, SWT.PRIMARY_MODAL | SWT.CLOSE);	// DIALOG
		themeShell.setText("Theme...");
		themeShell.setLayout(defaultLayout);
		
		Button ok = new Button(themeShell, SWT.PUSH);
		ok.setFont(ftf);
		ok.setText("APPLY");
		
		Button cl = new Button(themeShell, SWT.PUSH);
		cl.setFont(ftf);
		cl.setText("CANCEL");
		
		Button ap = new Button(themeShell, SWT.PUSH);
		ap.setFont(ftf);
		ap.setText("OK");
		
		Group comp0 = new Group(themeShell, SWT.NONE);
		comp0.setLayout(defaultLayout);
		comp0.setFont(ftf);
		comp0.setText("Specify theme");
		
		final List tmThemeList = new List(comp0, SWT.SINGLE | SWT.BORDER);
		tmThemeList.setFont(ftf);
		tmThemeList.add("SYSTEM ( Default )");
		// Entry 0 is shown as "SYSTEM ( Default )" and the rest follow in order. A list index
		// therefore maps straight into themes and creatorImgs.
		for(int i=1; i<themes.size(); i++) tmThemeList.add(themes.get(i));
		tmThemeList.setSelection(tmCurrentIndex);
		
		final Canvas tmImage = new Canvas(comp0, SWT.BORDER);
		tmImage.setBackgroundImage(creatorImgs[tmCurrentIndex]);
		
		ap.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tmCurrentTheme = themes.get(tmThemeList.getSelectionIndex());
				
				if(!tmCurrentThemeOrg.equals(tmCurrentTheme)){
					MessageBox dialog =  new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
			        dialog.setText("Theme changed");
			        dialog.setMessage("Restart TG Controller for the changes to take effect.");
			        dialog.open();
				}
				themeShell.close();
			}
		});
		
		cl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				themeShell.close();
			}
		});
		
		// APPLY only records the choice: it shows no notice and does not close the dialog.
		ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tmCurrentTheme = themes.get(tmThemeList.getSelectionIndex());
			}
		});
		
		tmThemeList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				List ll = (List)e.widget;
				tmImage.setBackgroundImage(creatorImgs[ll.getSelectionIndex()]);
			}
		});
		
		// The buttons are chained from the right edge: APPLY, then CANCEL 8 px to its left, then
		// OK 8 px further left.
		FormData data = new FormData(80, 32);
		data.right  = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		ok.setLayoutData(data);	// APPLY
		
		data = new FormData(80, 32);
		data.right  = new FormAttachment(ok, -8);
		data.bottom = new FormAttachment(100, 0);
		cl.setLayoutData(data);	// CANCEL
		
		data = new FormData(80, 32);
		data.right  = new FormAttachment(cl, -8);
		data.bottom = new FormAttachment(100, 0);
		ap.setLayoutData(data);	// OK
		
		data = new FormData();
		data.top    = new FormAttachment(0, 0);	// COMP0
		data.left   = new FormAttachment(0, 0);
		data.right  = new FormAttachment(100, 0);
		// The group fills the dialog down to 12 px above the button row.
		data.bottom = new FormAttachment(ap, -12);
		comp0.setLayoutData(data);
		
		data = new FormData(128, 256);
		data.top    = new FormAttachment(0, 0);	// TMTHEMELIST
		data.left   = new FormAttachment(0, 0);
		tmThemeList.setLayoutData(data);
		
		data = new FormData(256, 256);
		data.top    = new FormAttachment(0, 0);	// TMIMAGE
		data.right  = new FormAttachment(100, 0);
		tmImage.setLayoutData(data);
		
		themeShell.setSize(480, 400); 	// DIALOG'S SIZE
		themeShell.open();				// OPEN DIALOG
	}
	 
	/**
	 * Opens the modeless-to-the-app setup window. Fields are staged in tmp copies, checked on OK
	 * or APPLY, then committed, pushed to tgTalker and saved.
	 */
	private void W_ConfigureTGC() {

		// The flag and the disabled menu item keep a second setup window from opening. OK and
		// CANCEL undo both; APPLY leaves the window open.
		statusOpenConfigureTGC = true ;		

		mbConfigureTGC.setEnabled(false);

		int sWidth = 738 ;
		int sHeight = 464 ;
		final int xWidth = 40 ;

		final Shell configShell = new Shell(shell, 32800);
        configShell.setText("Setup TGC...");
        configShell.setLayout(defaultLayout);

        // Seed the working copies from the committed values so CANCEL or a failed check changes
        // nothing.
        tmpColorConsoleForeground = colorConsoleForeground ;
        tmpColorConsoleBackground = colorConsoleBackground ;
		tmpStateFontName = stateFontName ;
		tmpStateFontHeight = stateFontHeight ;
		tmpStateFontStyle = stateFontStyle ;		

		// Seeded from the pending next-start font, not the running one, so a choice made earlier
		// in this session is shown again.
		tmpStateFontNameFor   = nextStateFontNameFor ;
		tmpStateFontHeightFor = nextStateFontHeightFor ;
		tmpStateFontStyleFor  = nextStateFontStyleFor ;		

		// ftf uses the font the UI is running with, so the dialog matches the other windows. ft is
		// the console font used by the sample area.
		fdf = new FontData( stateFontNameFor , stateFontHeightFor , stateFontStyleFor ) ;
		ftf = new Font(shell.getDisplay(), fdf);

		fd = new FontData( stateFontName , stateFontHeight , stateFontStyle ) ;
		ft = new Font(shell.getDisplay(), fd);

// System
		Group grpSystem = new Group(configShell, SWT.NONE);
		grpSystem.setLayout(defaultLayout);
		grpSystem.setFont(ftf);
        grpSystem.setText("System") ;
		
			Label labelFont = new Label(grpSystem, SWT.NONE);
			labelFont.setFont(ftf);
			labelFont.setText("Font: ");			
		
			final Button buttonSelectFont = new Button(grpSystem, SWT.PUSH);
			buttonSelectFont.setFont(ftf);
			buttonSelectFont.setText("select font");			

			// TGC Input/Output Encoding
			Label labelInputEncoding = new Label(grpSystem, SWT.NONE);
			labelInputEncoding.setFont(ftf);
			labelInputEncoding.setText("Input Encoding: ");

			final Combo tgcInputEncoding = new Combo(grpSystem, 16777224);
			addEncodingStrings(tgcInputEncoding) ;
			tgcInputEncoding.setFont(ftf);
			tgcInputEncoding.setText(currentTGCInputEncoding);

			Label labelOutputEncoding = new Label(grpSystem, SWT.NONE);
			labelOutputEncoding.setFont(ftf);
			labelOutputEncoding.setText("Output Encoding: ");

			final Combo tgcOutputEncoding = new Combo(grpSystem, 16777224);
			addEncodingStrings(tgcOutputEncoding);
			tgcOutputEncoding.setFont(ftf);
			tgcOutputEncoding.setText(currentTGCOutputEncoding);

			// Input Linefeed String
			Label lInputLfString = new Label(grpSystem, SWT.NONE);
			lInputLfString.setFont(ftf);
			lInputLfString.setText("Input Linefeed string: ");

			final Combo tgcInputLinefeedString = new Combo(grpSystem, 16777224);
			tgcInputLinefeedString.setFont(ftf);
			tgcInputLinefeedString.add("CR");
			tgcInputLinefeedString.add("CR+LF");
			tgcInputLinefeedString.add("LF");			
			// The stored linefeed is matched by its hex form. Any value other than CR ("0d") or
			// CR+LF ("0d0a") shows as LF.
			String tmpHexStr = toolkit.string2HexString(sysReturnStrInput);
			if ( tmpHexStr.equals("0d"))  tgcInputLinefeedString.select(0);
            else if ( tmpHexStr.equals("0d0a"))    tgcInputLinefeedString.select(1);
            else    tgcInputLinefeedString.select(2);

			// Output Linefeed String
			Label lOutputLfString = new Label(grpSystem, SWT.NONE);
			lOutputLfString.setFont(ftf);
			lOutputLfString.setText("Output Linefeed string: ");

			final Combo tgcOutputLinefeedString = new Combo(grpSystem, 16777224);
			tgcOutputLinefeedString.setFont(ftf);
			tgcOutputLinefeedString.add("CR");
			tgcOutputLinefeedString.add("CR+LF");
			tgcOutputLinefeedString.add("LF");
			tmpHexStr = toolkit.string2HexString(sysReturnStrOutput);
			if ( tmpHexStr.equals("0d"))  tgcOutputLinefeedString.select(0);
            else if ( tmpHexStr.equals("0d0a"))    tgcOutputLinefeedString.select(1);
            else    tgcOutputLinefeedString.select(2);
			
			
		Group grpHelpTG = new Group(configShell, SWT.NONE);
		grpHelpTG.setLayout(defaultLayout);
		grpHelpTG.setFont(ftf);
        grpHelpTG.setText("Help, TG website URL");

			Label labelRegionID = new Label(grpHelpTG, SWT.NONE) ;
			labelRegionID.setFont(ftf);
	        labelRegionID.setText("Language : ");

			final Combo tgcLanguage = new Combo(grpHelpTG, 16777224) ;
			tgcLanguage.setFont(ftf);
			tgcLanguage.add("English");
			tgcLanguage.add("Japanese") ;
			
			// Any RegionID other than "EN" is shown as Japanese.
			if ( RegionID.equals("EN"))  tgcLanguage.select(0);
            else    tgcLanguage.select(1);

		Group grpSys = new Group(configShell, SWT.NONE);
		grpSys.setLayout(defaultLayout);
		grpSys.setFont(ftf);
        grpSys.setText("System Event Monitor");

			Label labelScrollBufferSysEve = new Label(grpSys, SWT.NONE) ;
			labelScrollBufferSysEve.setFont(ftf);
	        labelScrollBufferSysEve.setText("Scroll buffer ( lines ): ");

			final Text scrollBufferSysEve = new Text(grpSys, SWT.BORDER);
			scrollBufferSysEve.setFont(ftf);
			// The Verify filter admits digits only, so no sign can be typed; the field can still
			// be left empty.
			scrollBufferSysEve.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
			scrollBufferSysEve.setText(Integer.toString(messageWindowMaxLines));
			

       // Options-TG Console, TPS Monitor, Agent activity...
        Group grp = new Group(configShell, SWT.NONE);
		grp.setLayout(defaultLayout);
		grp.setFont(ftf);
        grp.setText("TG Console, TPS Monitor, Agent activity") ;
        
			Label labelScrollBuffer = new Label(grp, SWT.NONE);
			labelScrollBuffer.setFont(ftf);
			labelScrollBuffer.setText("Scroll buffer ( lines ): ");
			
			final Text scrollBufferConsole = new Text(grp, SWT.BORDER);
			scrollBufferConsole.setFont(ftf);
			scrollBufferConsole.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
			scrollBufferConsole.setText(Integer.toString(consoleMaxLines));
			
			
			Label labelTextColor = new Label(grp, SWT.NONE);
			labelTextColor.setFont(ftf);
			labelTextColor.setText("Text color : ");
	
			final Button buttonSelectFrColor = new Button(grp, SWT.PUSH);
			buttonSelectFrColor.setFont(ftf);
			buttonSelectFrColor.setText("select color");			
			
						
			Label labelBackgroundColor = new Label(grp, SWT.NONE);
			labelBackgroundColor.setFont(ftf);
			labelBackgroundColor.setText("Background color : ");
	
			final Button buttonSelectBKColor = new Button(grp, SWT.PUSH);
			buttonSelectBKColor.setFont(ftf);
			buttonSelectBKColor.setText("select color");			
	
			
			Label labelTextFont = new Label(grp, SWT.NONE);
			labelTextFont.setFont(ftf);
			labelTextFont.setText("Font : ");
	
			final Button buttonSelectTextFont = new Button(grp, SWT.PUSH);
			buttonSelectTextFont.setFont(ftf);
			buttonSelectTextFont.setText("select font");			
	

			Label labelSample = new Label(grp, SWT.NONE);
			labelSample.setFont(ftf);
			labelSample.setText("Sample : ");

	        final Text sampleArea = new Text(grp,  SWT.MULTI | 2048);
	        // Lines are joined with sysReturnStr, not the input or output linefeed chosen below.
	        sampleArea.setText(" Current Configuration ... " + sysReturnStr +
	        				   "      1234567890" + sysReturnStr + 
	        				   "      ABCDEFGHIJKLMNOPQRSTUVWXYZ" + sysReturnStr + 
	        				   "      abcdefghijklmnopqrstuvwxyz");
	        sampleArea.setEditable(false);
	        // The sample starts with the committed colors and font and then follows each pick,
	        // before anything is committed.
	        sampleArea.setForeground(colorConsoleForeground);
	        sampleArea.setBackground(colorConsoleBackground);
	        sampleArea.setFont(ft);

	        // Graph in TPS Monitor
	        Group grpGraph = new Group(configShell, SWT.NONE);
			grpGraph.setLayout(defaultLayout);
			grpGraph.setFont(ftf);
	        grpGraph.setText("Graph on TPS Monitor");

				Label labelTPSMax = new Label(grpGraph, SWT.NONE) ;
				labelTPSMax.setFont(ftf);
				labelTPSMax.setText("TPS Maximum value : ");
				
				final Text tpsMaxValue = new Text(grpGraph, SWT.BORDER);
				tpsMaxValue.setFont(ftf);
				tpsMaxValue.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				tpsMaxValue.setText(Integer.toString(graphTPSMaxValue));

				
				Label labelSesMax = new Label(grpGraph, SWT.NONE) ;
				labelSesMax.setFont(ftf);
				labelSesMax.setText("Sessions Maximum value : ");
				
				final Text sesMaxValue = new Text(grpGraph, SWT.BORDER);
				sesMaxValue.setFont(ftf);
				sesMaxValue.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				sesMaxValue.setText(Integer.toString(graphSesMaxValue));

				
				Label labelGridLineEvery = new Label(grpGraph, SWT.NONE);
				labelGridLineEvery.setFont(ftf);
				labelGridLineEvery.setText("Gridline every : ");
				
				final Text gridLineEvery = new Text(grpGraph, SWT.BORDER);
				gridLineEvery.setFont(ftf);
				gridLineEvery.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				gridLineEvery.setText(Integer.toString(graphGridlineEvery));

				
				Label labelTimeRange = new Label(grpGraph, SWT.NONE);
				labelTimeRange.setFont(ftf);
				labelTimeRange.setText("Time range (minutes) : ");
				
				final Text timeRange = new Text(grpGraph, SWT.BORDER);
				timeRange.setFont(ftf);
				timeRange.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				timeRange.setText(Integer.toString(graphTimeRange));


			buttonSelectFont.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
			        FontData[] curList = new FontData[1];
			        FontData dlgReturnFD ;

		        	// The font dialog opens on the pending system font.
		        	curList[0] = new FontData(tmpStateFontNameFor, tmpStateFontHeightFor, tmpStateFontStyleFor);

					FontDialog dlg = new FontDialog(configShell);
					dlg.setFontList(curList);
						
					dlgReturnFD = dlg.open();
					
					// null means the dialog was cancelled; the previous pick stays.
					if (dlgReturnFD == null) {
						return ;
					}

					tmpStateFontNameFor 	= dlgReturnFD.getName() ;
					tmpStateFontHeightFor 	= dlgReturnFD.getHeight() ;
					tmpStateFontStyleFor 	= dlgReturnFD.getStyle() ;
				}
			});

			buttonSelectFrColor.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ColorDialog dlg = new ColorDialog(configShell);
					dlg.setText("Select text color");

					RGB rgb = dlg.open();
					if (rgb != null) {
						// Only the sample and the working copy change here. The console colors
						// change on OK or APPLY.
						tmpColorConsoleForeground = new Color(display, rgb);
						sampleArea.setForeground( tmpColorConsoleForeground ) ;
					}
				}
			});
	
			buttonSelectBKColor.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ColorDialog dlg = new ColorDialog(configShell);
					dlg.setText("Select background color");

					RGB rgb = dlg.open();
					if (rgb != null) {
						tmpColorConsoleBackground = new Color(display, rgb);
						sampleArea.setBackground(tmpColorConsoleBackground);						
					}
				}
			});

			buttonSelectTextFont.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
			        FontData[] curList = new FontData[1];
			        FontData dlgReturnFD ;

		        	curList[0] = new FontData( tmpStateFontName, tmpStateFontHeight , tmpStateFontStyle );

					FontDialog dlg = new FontDialog(configShell);
					dlg.setFontList( curList );
						
					dlgReturnFD = dlg.open();
					
					if (dlgReturnFD == null) {
						return ;
					}

					tmpStateFontName    = dlgReturnFD.getName() ;
					tmpStateFontHeight = dlgReturnFD.getHeight() ;
					tmpStateFontStyle   = dlgReturnFD.getStyle() ;					

					// A new Font is built for each pick so the sample shows it at once.
					Font nFt = new Font(shell.getDisplay(), dlgReturnFD );
					sampleArea.setFont(nFt);
				}
			});
	

		Button buttonTGCOK = new Button(configShell, SWT.PUSH);
		buttonTGCOK.setFont(ftf);
		buttonTGCOK.setText("OK");	
		buttonTGCOK.addSelectionListener(new SelectionAdapter() {
		
			public void widgetSelected(SelectionEvent e) {
	            // OK runs the same checks and commits as APPLY. It also commits the next-start
	            // system font, closes the window and may show the restart notice.
	            boolean ERROR         = false ;
				int nTPSMax = 0 ;
				int nSesMax = 0 ;
				int nGridLineEvery = 0 ;
				int nTimeRange = 0 ;
				
				int nSysEveBuffer=0 ;
				int nConsoleBuffer=0 ;
				
				// All six fields are parsed before any check. One failure stops the rest.
				try {
					nTPSMax	            = Integer.parseInt( tpsMaxValue.getText() ) ;
					nSesMax	            = Integer.parseInt( sesMaxValue.getText() ) ;
					nGridLineEvery 		= Integer.parseInt( gridLineEvery.getText() ) ;
					nTimeRange	        = Integer.parseInt( timeRange.getText() ) ;
					nSysEveBuffer       = Integer.parseInt( scrollBufferSysEve.getText() );
					nConsoleBuffer      = Integer.parseInt( scrollBufferConsole.getText() );
				}
				catch ( Exception e1 ) {
					// This covers an empty field and digit strings beyond int range, e.g.
					// "3000000000". Nothing is committed and the window stays open.
					ERROR = true ;      // Error occured.
					MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
	                dlgError1.setText( "ERROR." );
					dlgError1.setMessage( "NULL value exists." ) ;
					dlgError1.open();
				}

				if ( ERROR  == false ) {
					// Checks run in order and only the first failing one is reported. getError
					// gets the same four values to build its message.
					int nErrorCode = equalizer.validateValues( nTPSMax , 
															  nSesMax ,
															  nGridLineEvery , 
															  nTimeRange );
					if ( nErrorCode != 0 ) {
						ERROR = true ;      // Error occured.
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
		                dlgError1.setText( "ERROR." );
						dlgError1.setMessage( equalizer.getError( nTPSMax , 
																  nSesMax ,
																  nGridLineEvery , 
																  nTimeRange ) ) ;
						dlgError1.open();
					}
					else if (nSysEveBuffer < 1 || nSysEveBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in System Event Monitor must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}
					else if (nConsoleBuffer < 1 || nConsoleBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in TG Console must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}							 
				}


				if ( ERROR == false ) {
					// Graph values are committed before rebuildEqualizer, which takes them with
					// the dialog font ftf.
					graphTPSMaxValue	= nTPSMax ;
					graphSesMaxValue	= nSesMax ;
					graphGridlineEvery  = nGridLineEvery ;
					graphTimeRange	    = nTimeRange ;					

					equalizer.rebuildEqualizer( compTPS , ftf , graphTPSMaxValue , graphSesMaxValue ,
										    	graphGridlineEvery , graphTimeRange ) ;

					colorConsoleForeground  = tmpColorConsoleForeground ;
					colorConsoleBackground  = tmpColorConsoleBackground ;

					stateFontName 			= tmpStateFontName ;
					stateFontHeight 		= tmpStateFontHeight ;
					stateFontStyle 			= tmpStateFontStyle ;

					nextStateFontNameFor 	= tmpStateFontNameFor ;
					nextStateFontHeightFor 	= tmpStateFontHeightFor ;
					nextStateFontStyleFor 	= tmpStateFontStyleFor ;

					messageWindowMaxLines	    = nSysEveBuffer;
					consoleMaxLines 			= nConsoleBuffer;

					// Console colors are reapplied only while connected.
					if ( TGConnectionStatus == true ) 
						setConsoleColor( true ) ;

					// The three monitors take the new console font at once. The system font takes
					// effect only after a restart.
					FontData fdNew =  new FontData( stateFontName, stateFontHeight , stateFontStyle );
					Font ftNew = new Font(shell.getDisplay(), fdNew );
					mntrConsole.setFont(ftNew);
					mntrTPS.setFont(ftNew);
					mntrAgent.setFont(ftNew);						

					String tmpInputLinefeed = "";
					// Selection index maps back to bytes: 0 is CR "0d", 1 is CR+LF "0d0a",
					// anything else is LF "0a".
					switch(tgcInputLinefeedString.getSelectionIndex()){
						case 0:{tmpInputLinefeed = toolkit.hexString2String("0d");break;}
						case 1:{tmpInputLinefeed = toolkit.hexString2String("0d0a");break;}
						default:{tmpInputLinefeed = toolkit.hexString2String("0a");break;}
					}
					// Compare before sysReturnStrInput is overwritten. A changed input linefeed
					// clears all three monitors.
					if (! sysReturnStrInput.equals(tmpInputLinefeed) ){
						mntrConsole.setText("");
						mntrTPS.setText("");
						mntrAgent.setText("");
					}
					sysReturnStrInput = tmpInputLinefeed;

					switch(tgcOutputLinefeedString.getSelectionIndex()){
						case 0:{sysReturnStrOutput = toolkit.hexString2String("0d");break;}
						case 1:{sysReturnStrOutput = toolkit.hexString2String("0d0a");break;}
						default:{sysReturnStrOutput = toolkit.hexString2String("0a");break;}
					}

					// tgTalker gets the new linefeeds before the net commands below are sent
					// through it.
					tgTalker.setSysReturnStrInput(sysReturnStrInput);
					tgTalker.setSysReturnStrOutput(sysReturnStrOutput);

					// An encoding is applied only when validateEncoding returns 0. Otherwise the
					// old one stays, no command is sent, and the log line below still prints the
					// old value.
					if (toolkit.validateEncoding( tgcOutputEncoding.getText().toString() ) == 0) {
						currentTGCOutputEncoding = tgcOutputEncoding.getText().toString() ;
						tgTalker.setOutputEncoding(currentTGCOutputEncoding);
						// The TGC output encoding goes out as "net input_encoding", and the input
						// encoding as "net output_encoding".
						tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					}

					if (toolkit.validateEncoding( tgcInputEncoding.getText().toString() ) == 0) {
						currentTGCInputEncoding = tgcInputEncoding.getText().toString() ;
						tgTalker.setInputEncoding(currentTGCInputEncoding);
						tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					}

					// The same crossing applies to linefeeds, sent as hex, e.g. CR+LF goes out as
					// "0d0a".
					tgTalker.sendMessage( "net input_linefeed_string " + toolkit.string2HexString(sysReturnStrOutput));
					tgTalker.sendMessage( "net output_linefeed_string " + toolkit.string2HexString(sysReturnStrInput));

					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Input  linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrInput) + "\"");
					tgcWriter.logPrintln("    Output linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrOutput) + "\"");
					tgcWriter.logPrintln("    Input  encoding is set to \"" + currentTGCInputEncoding + "\"");
					tgcWriter.logPrintln("    Output encoding is set to \"" + currentTGCOutputEncoding + "\"");

					// Region configuration...
					if ( tgcLanguage.getSelectionIndex() == 0 ) 
						RegionID = "EN" ;
					else
						RegionID = "JP" ;				

					// Saved after RegionID and every other field is set, so the stored
					// configuration holds the values just committed.
					P_saveTgcConfiguration() ;


					// The window closes before the restart notice, which is parented to the main
					// shell.
					mbConfigureTGC.setEnabled(true);
					configShell.close() ;
					statusOpenConfigureTGC = false ;

					// The notice appears when the pending system font differs from the one the UI
					// was built with. A change made by an earlier OK also counts.
					if ( nextStateFontNameFor.equals(stateFontNameFor) == false 
					|| nextStateFontStyleFor 	!= stateFontStyleFor 		
					|| nextStateFontHeightFor != stateFontHeightFor ) {
						MessageBox dlgInfo = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES );
						dlgInfo.setText("System font changed");
						dlgInfo.setMessage("Restart TG Controller for the changes to take effect.") ;
						dlgInfo.open();	
					}
				}
			}
		});

		Button buttonTGCCancel = new Button(configShell, SWT.PUSH);
		buttonTGCCancel.setFont(ftf);
		buttonTGCCancel.setText("CANCEL");	
		// CANCEL commits nothing; the working copies are reseeded the next time the window opens.
		buttonTGCCancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {


				mbConfigureTGC.setEnabled(true);
				configShell.close() ;	
				statusOpenConfigureTGC = false ;
			}
		});	


        
		Button buttonTGCApply = new Button(configShell, SWT.PUSH);
		buttonTGCApply.setFont(ftf);
		buttonTGCApply.setText("APPLY");	
		// APPLY commits everything OK does except the next-start system font. It keeps the window
		// open and shows no restart notice.
		buttonTGCApply.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
	            boolean ERROR         = false ;
				int nTPSMax = 0 ;
				int nSesMax = 0 ;
				int nGridLineEvery = 0 ;
				int nTimeRange = 0 ;
				
				int nSysEveBuffer=0 ;
				int nConsoleBuffer=0 ;
				
				try {
					nTPSMax	            = Integer.parseInt( tpsMaxValue.getText() ) ;
					nSesMax	            = Integer.parseInt( sesMaxValue.getText() ) ;
					nGridLineEvery 		= Integer.parseInt( gridLineEvery.getText() ) ;
					nTimeRange	        = Integer.parseInt( timeRange.getText() ) ;
					nSysEveBuffer         =  Integer.parseInt( scrollBufferSysEve.getText() );
					nConsoleBuffer       =  Integer.parseInt( scrollBufferConsole.getText() );
				}
				catch ( Exception e1 ) {
					ERROR = true ;      // Error occured.
					MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
	                dlgError1.setText( "ERROR." );
					dlgError1.setMessage( "NULL value exists." ) ;
					dlgError1.open();		
				}

				if ( ERROR  == false ) {
					int nErrorCode = equalizer.validateValues( nTPSMax , 
															  nSesMax ,
															  nGridLineEvery , 
															  nTimeRange );
					if ( nErrorCode != 0 ) {
						ERROR = true ;      // Error occured.
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
		                dlgError1.setText( "ERROR." );
						dlgError1.setMessage( equalizer.getError(  nTPSMax , 
																  nSesMax ,
																  nGridLineEvery , 
																  nTimeRange  ) ) ;
						dlgError1.open();		
					}
					else if (nSysEveBuffer < 1 || nSysEveBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in System Event Monitor must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}
					else if (nConsoleBuffer < 1 || nConsoleBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in TG Console must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}												 
				}


				if ( ERROR == false ) {
					graphTPSMaxValue	= nTPSMax ;
					graphSesMaxValue	= nSesMax ;
					graphGridlineEvery  = nGridLineEvery ;
					graphTimeRange	    = nTimeRange ;					

					equalizer.rebuildEqualizer( compTPS , ftf , graphTPSMaxValue , graphSesMaxValue ,
												graphGridlineEvery , graphTimeRange ) ;							

					colorConsoleForeground  = tmpColorConsoleForeground ;
					colorConsoleBackground  = tmpColorConsoleBackground ;

					stateFontName 	      = tmpStateFontName ;
					stateFontHeight      = tmpStateFontHeight ;
					stateFontStyle 		  = tmpStateFontStyle ;

					messageWindowMaxLines	     = nSysEveBuffer;
					consoleMaxLines    			= nConsoleBuffer;

					if ( TGConnectionStatus == true ) 
						setConsoleColor( true ) ;

					FontData fdNew =  new FontData( stateFontName, stateFontHeight , stateFontStyle );
					Font ftNew = new Font(shell.getDisplay(), fdNew );
					mntrConsole.setFont(ftNew);
					mntrTPS.setFont(ftNew);
					mntrAgent.setFont(ftNew);						

					String tmpInputLinefeed = "";
					switch(tgcInputLinefeedString.getSelectionIndex()){
						case 0:{tmpInputLinefeed = toolkit.hexString2String("0d");break;}
						case 1:{tmpInputLinefeed = toolkit.hexString2String("0d0a");break;}
						default:{tmpInputLinefeed = toolkit.hexString2String("0a");break;}
					}
					if (! sysReturnStrInput.equals(tmpInputLinefeed) ){
						mntrConsole.setText("");
						mntrTPS.setText("");
						mntrAgent.setText("");
					}
					sysReturnStrInput = tmpInputLinefeed;

					switch(tgcOutputLinefeedString.getSelectionIndex()){
						case 0:{sysReturnStrOutput = toolkit.hexString2String("0d");break;}
						case 1:{sysReturnStrOutput = toolkit.hexString2String("0d0a");break;}
						default:{sysReturnStrOutput = toolkit.hexString2String("0a");break;}
					}

					tgTalker.setSysReturnStrInput(sysReturnStrInput);
					tgTalker.setSysReturnStrOutput(sysReturnStrOutput);

					if (toolkit.validateEncoding( tgcOutputEncoding.getText().toString() ) == 0) {
						currentTGCOutputEncoding = tgcOutputEncoding.getText().toString() ;
						tgTalker.setOutputEncoding(currentTGCOutputEncoding);
						tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					}

					if (toolkit.validateEncoding( tgcInputEncoding.getText().toString() ) == 0) {
						currentTGCInputEncoding = tgcInputEncoding.getText().toString() ;
						tgTalker.setInputEncoding(currentTGCInputEncoding);
						tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					}

					tgTalker.sendMessage( "net input_linefeed_string " + toolkit.string2HexString(sysReturnStrOutput));
					tgTalker.sendMessage( "net output_linefeed_string " + toolkit.string2HexString(sysReturnStrInput));

					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Input  linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrInput) + "\"");
					tgcWriter.logPrintln("    Output linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrOutput) + "\"");
					tgcWriter.logPrintln("    Input  encoding is set to \"" + currentTGCInputEncoding + "\"");
					tgcWriter.logPrintln("    Output encoding is set to \"" + currentTGCOutputEncoding + "\"");

					// Region configuration...
					if ( tgcLanguage.getSelectionIndex() == 0 ) 
						RegionID = "EN" ;
					else
						RegionID = "JP" ;				
				
					P_saveTgcConfiguration() ;
				}
			}
		});	


			// Left column: System at the top, Help below it, System Event Monitor stretched down
			// to 8 px above the buttons.
			FormData fdGrpSys =  new FormData( 340 , 144 );
			fdGrpSys.top =  new FormAttachment(0,0);
			fdGrpSys.left =  new FormAttachment(0,0);

			grpSystem.setLayoutData(fdGrpSys);
			
			FormData fdGrpHelpTG =  new FormData( 340 , 46 );
			fdGrpHelpTG.top =  new FormAttachment(grpSystem,8);
			fdGrpHelpTG.left =  new FormAttachment(0,0);

			grpHelpTG.setLayoutData(fdGrpHelpTG);
			
			// Right column starts 16 px right of the System group and stretches to the right edge.
			FormData fdGrpConsole =  new FormData( 340 , 216 );
			fdGrpConsole.top =  new FormAttachment(0,0) ;
			fdGrpConsole.left =  new FormAttachment( grpSystem, 16);
			fdGrpConsole.right =  new FormAttachment(100,0);

			grp.setLayoutData(fdGrpConsole);

			// Height -1 sets no fixed height. The bottom attachment to the APPLY button sets it
			// instead.
			FormData fdGrpGraph =  new FormData( 340 , -1 );
			fdGrpGraph.top =  new FormAttachment( grp, 8) ;
			fdGrpGraph.left =  new FormAttachment( grpSystem, 16);
			fdGrpGraph.right =  new FormAttachment(100,0);
			fdGrpGraph.bottom =  new FormAttachment( buttonTGCApply, -8 );

			grpGraph.setLayoutData(fdGrpGraph);
				
			// Labels are xWidth*4 = 160 px wide. The number fields are xWidth*4-30 = 130 px.
			FormData fdLabelFont =  new FormData(xWidth*4, 16);
			fdLabelFont.top =  new FormAttachment(0,0);
			fdLabelFont.left =  new FormAttachment(0,0);

			labelFont.setLayoutData(fdLabelFont);

			FormData fdSelectFont =  new FormData(140, 23);
			fdSelectFont.top =  new FormAttachment(0,0);
			fdSelectFont.left =  new FormAttachment(labelFont,8);

			buttonSelectFont.setLayoutData(fdSelectFont);

			FormData fdLabelInputEncoding =  new FormData(xWidth*4, 16);
			fdLabelInputEncoding.top =  new FormAttachment(labelFont,8);
			fdLabelInputEncoding.left =  new FormAttachment(0,0);

			labelInputEncoding.setLayoutData(fdLabelInputEncoding);

			FormData fdInputEncoding =  new FormData( 114 , 16 );
			fdInputEncoding.top =  new FormAttachment(labelFont,8);
			fdInputEncoding.left =  new FormAttachment( labelInputEncoding, 8 );

			tgcInputEncoding.setLayoutData(fdInputEncoding);

			FormData fdlInputLfString =  new FormData(xWidth*4, 16);
			fdlInputLfString.top =  new FormAttachment(labelInputEncoding,8);
			fdlInputLfString.left =  new FormAttachment(0,0);

			lInputLfString.setLayoutData(fdlInputLfString);

			FormData fdInputLinefeedString =  new FormData( 114 , 16 );
			fdInputLinefeedString.top =  new FormAttachment( labelInputEncoding ,8);
			fdInputLinefeedString.left =  new FormAttachment( lInputLfString, 8 );

			tgcInputLinefeedString.setLayoutData(fdInputLinefeedString);

			FormData fdLabelOutputEncoding =  new FormData(xWidth*4, 16);
			fdLabelOutputEncoding.top =  new FormAttachment(lInputLfString,8);
			fdLabelOutputEncoding.left =  new FormAttachment(0,0);

			labelOutputEncoding.setLayoutData(fdLabelOutputEncoding);

			FormData fdOutputEncoding =  new FormData( 114 , 16 );
			fdOutputEncoding.top =  new FormAttachment( lInputLfString,8);
			fdOutputEncoding.left =  new FormAttachment( labelOutputEncoding, 8 );

			tgcOutputEncoding.setLayoutData(fdOutputEncoding);

			FormData fdlOutputLfString =  new FormData(xWidth*4, 16);
			fdlOutputLfString.top =  new FormAttachment(labelOutputEncoding,8);
			fdlOutputLfString.left =  new FormAttachment(0,0);

			lOutputLfString.setLayoutData(fdlOutputLfString);

			FormData fdInputLineString =  new FormData( 114 , 16);
			fdInputLineString.top =  new FormAttachment( labelOutputEncoding ,8);
			fdInputLineString.left =  new FormAttachment( lOutputLfString , 8);

			tgcOutputLinefeedString.setLayoutData(fdInputLineString);

			FormData fdLabelLanguage =  new FormData(xWidth*4, 16);
			fdLabelLanguage.top =  new FormAttachment(0,0);
			fdLabelLanguage.left =  new FormAttachment(0,0);

			labelRegionID.setLayoutData(fdLabelLanguage);

			FormData fdRegionID =  new FormData(114 , 16);
			fdRegionID.top =  new FormAttachment(0,0);
			fdRegionID.left =  new FormAttachment( labelRegionID , 8);

			tgcLanguage.setLayoutData(fdRegionID);

			FormData fdGrpSysEve =  new FormData( 340 , -1 );
			fdGrpSysEve.top =  new FormAttachment( grpHelpTG, 8) ;
			fdGrpSysEve.left =  new FormAttachment(0,0);
			fdGrpSysEve.bottom =  new FormAttachment( buttonTGCApply, -8 );

			grpSys.setLayoutData(fdGrpSysEve);

			FormData fdlabelScrollBufferSysEve =  new FormData(xWidth*4, 16);
			fdlabelScrollBufferSysEve.top =  new FormAttachment(0,0);
			fdlabelScrollBufferSysEve.left =  new FormAttachment(0,0);

			labelScrollBufferSysEve.setLayoutData(fdlabelScrollBufferSysEve);

			FormData fdScrollBufferSysEve =  new FormData(xWidth*4-30, 16);
			fdScrollBufferSysEve.top =  new FormAttachment(0,0);
			fdScrollBufferSysEve.left =  new FormAttachment(labelScrollBufferSysEve,8);

			scrollBufferSysEve.setLayoutData(fdScrollBufferSysEve);
			
			FormData fdLabelScrollBuffer =  new FormData(xWidth*4, 16);
			fdLabelScrollBuffer.top =  new FormAttachment(0,0);
			fdLabelScrollBuffer.left =  new FormAttachment(0,0);

			labelScrollBuffer.setLayoutData(fdLabelScrollBuffer);

			FormData fdScrollBuffer =  new FormData(xWidth*4-30, 16);
			fdScrollBuffer.top =  new FormAttachment(0,0);
			fdScrollBuffer.left =  new FormAttachment(labelScrollBuffer,8);

			scrollBufferConsole.setLayoutData(fdScrollBuffer);

			FormData fdLabelTextColor =  new FormData(xWidth*4, 16);
			fdLabelTextColor.top =  new FormAttachment(labelScrollBuffer,8);
			fdLabelTextColor.left =  new FormAttachment(0,0);

			labelTextColor.setLayoutData(fdLabelTextColor);

			FormData fdSelectFrColor =  new FormData(140, 23);
			fdSelectFrColor.top =  new FormAttachment(labelScrollBuffer,8);
			fdSelectFrColor.left =  new FormAttachment(labelTextColor,8);

			buttonSelectFrColor.setLayoutData(fdSelectFrColor);

			FormData fdLabelBackgroundColor =  new FormData(xWidth*4, 16);
			fdLabelBackgroundColor.top =  new FormAttachment(labelTextColor,8);
			fdLabelBackgroundColor.left =  new FormAttachment(0,0);

			labelBackgroundColor.setLayoutData(fdLabelBackgroundColor);

			FormData fdSelectBKColor =  new FormData(140, 23);
			fdSelectBKColor.top =  new FormAttachment(labelTextColor,8);
			fdSelectBKColor.left =  new FormAttachment(labelBackgroundColor,8);

			buttonSelectBKColor.setLayoutData(fdSelectBKColor);

			FormData fdLabelTextFont =  new FormData(xWidth*4, 16);
			fdLabelTextFont.top =  new FormAttachment(labelBackgroundColor,8);
			fdLabelTextFont.left =  new FormAttachment(0,0);

			labelTextFont.setLayoutData(fdLabelTextFont);

			FormData fdSelectTextFont =  new FormData(140, 23);
			fdSelectTextFont.top =  new FormAttachment(labelBackgroundColor ,8);
			fdSelectTextFont.left =  new FormAttachment(labelTextFont,8);

			buttonSelectTextFont.setLayoutData(fdSelectTextFont);
			
			FormData fdLabelSample =  new FormData(xWidth*4, 16);
			fdLabelSample.top =  new FormAttachment(labelTextFont,16);
			fdLabelSample.left =  new FormAttachment(0,0);

			labelSample.setLayoutData(fdLabelSample);

			// Sample area is 40*4*2-24 = 296 px wide and 64 px tall.
			FormData fdSampleArea =  new FormData(xWidth*4*2-24, 64);
			fdSampleArea.top =  new FormAttachment(labelSample,8);
			fdSampleArea.left =  new FormAttachment(0,0);

			sampleArea.setLayoutData(fdSampleArea);

			FormData fdLabelTPSMaxValue =  new FormData( xWidth*4 , 16 );
			fdLabelTPSMaxValue.top =  new FormAttachment( 0,0 );
			fdLabelTPSMaxValue.left =  new FormAttachment( 0,0 );
			
			labelTPSMax.setLayoutData(fdLabelTPSMaxValue);

			FormData fdTPSMaxValue =  new FormData(xWidth*4-30, 16);
			fdTPSMaxValue.top =  new FormAttachment(0,0);
			fdTPSMaxValue.left =  new FormAttachment(labelTPSMax,8);

			tpsMaxValue.setLayoutData(fdTPSMaxValue);			
			
			FormData fdLabelSesMaxValue =  new FormData( xWidth*4 , 16 );
			fdLabelSesMaxValue.top =  new FormAttachment( labelTPSMax , 8 );
			fdLabelSesMaxValue.left =  new FormAttachment( 0,0 );
			
			labelSesMax.setLayoutData(fdLabelSesMaxValue);

			FormData fdSesMaxValue =  new FormData(xWidth*4-30, 16);
			fdSesMaxValue.top =  new FormAttachment( labelTPSMax , 8);
			fdSesMaxValue.left =  new FormAttachment(labelSesMax,8);

			sesMaxValue.setLayoutData(fdSesMaxValue);			
			
			FormData fdLabelGridLineEvery =  new FormData( xWidth*4, 16 );
			fdLabelGridLineEvery.top =  new FormAttachment( labelSesMax ,8);
			fdLabelGridLineEvery.left =  new FormAttachment( 0,0 );
			
			labelGridLineEvery.setLayoutData(fdLabelGridLineEvery);

			FormData fdGridLineEvery =  new FormData( xWidth*4-30, 16);
			fdGridLineEvery.top =  new FormAttachment(labelSesMax,8);
			fdGridLineEvery.left =  new FormAttachment(labelGridLineEvery,8);

			gridLineEvery.setLayoutData(fdGridLineEvery);			

			FormData fdLabelTimeRange =  new FormData( xWidth*4, 16);
			fdLabelTimeRange.top =  new FormAttachment( labelGridLineEvery ,8);
			fdLabelTimeRange.left =  new FormAttachment( 0,0 );

			labelTimeRange.setLayoutData(fdLabelTimeRange);

			FormData fdTimeRange =  new FormData(xWidth*4-30, 16);
			fdTimeRange.top =  new FormAttachment(labelGridLineEvery,8);
			fdTimeRange.left =  new FormAttachment(labelTimeRange,8);

			timeRange.setLayoutData(fdTimeRange);			

			// Buttons chain right to left: APPLY at the right edge, CANCEL 8 px left of it, OK 8
			// px left of CANCEL.
			FormData fdTGCOK =  new FormData( 80 , 32 );
			fdTGCOK.right =  new FormAttachment( buttonTGCCancel, -8 );
			fdTGCOK.bottom =  new FormAttachment( 100,0 );
			
			buttonTGCOK.setLayoutData(fdTGCOK);

			FormData fdTGCCancel =  new FormData( 80 , 32 );
			fdTGCCancel.right =  new FormAttachment( buttonTGCApply, -8) ;
			fdTGCCancel.bottom =  new FormAttachment( 100,0 );

			buttonTGCCancel.setLayoutData(fdTGCCancel);

			FormData fdTGCApply =  new FormData( 80 , 32 );
			fdTGCApply.right =  new FormAttachment( 100,0 );
			fdTGCApply.bottom =  new FormAttachment( 100,0 );

			buttonTGCApply.setLayoutData(fdTGCApply);

	
        // Fixed size 738 x 464. The groups above are sized to fit it.
        configShell.setSize(sWidth, sHeight);

        configShell.open();  
	}

	/**
	 * Evaluates input value entered on Edit control.
	 * Values are limited as follows:
	 *   NUMBER      : 0-9
	 *   -NUMBER     : 0-9 and '-'
	 *   YYYY/MM/DD  : 0-9 and '/'
	 *   NUMBERwU    : 0-9 and '/', or the text "Unlimited"
	 */
	class EvaluateInputValue implements Listener {
		
	   	/**
	   	 * Digits are the default, so an unknown rule behaves like "NUMBER".
	   	 */
	   	String validValues = "0123456789" ;
	   	boolean enableUnlimited = false ;

		EvaluateInputValue( String RULE ) {
			if ( RULE.equalsIgnoreCase( "NUMBER" ) ) {
		        validValues = "0123456789" ;
		    }
			if (RULE.equalsIgnoreCase("-NUMBER")) {
				validValues = "-0123456789";
			}
			if ( RULE.equalsIgnoreCase( "YYYY/MM/DD" ) ) {
		        validValues = "0123456789/" ;
		    }        	
			// "NUMBERwU" admits digits, '/' and the single word "Unlimited".
			if ( RULE.equalsIgnoreCase( "NUMBERwU" ) ) {
		        validValues = "0123456789/" ;
				enableUnlimited = true ;
		    }
		}

		/**
		 * Filters text before it enters the field. One bad character rejects the whole insertion,
		 * so pasting "12a" inserts nothing. Deletions carry empty text and always pass.
		 */
		public void handleEvent(Event event) {

			String string = event.text;

			for (int i = 0; i < string.length(); i++) {
				if (validValues.indexOf(string.charAt(i)) == -1) {
					event.doit = false;
				}
			}

			// "Unlimited" passes only when the whole word arrives in one event. Typing it letter
			// by letter is rejected.
			if ( event.doit == false &&
				 enableUnlimited	== true &&
				 string.equalsIgnoreCase("Unlimited") == true) {
				event.doit      = true ;
			}
		}
	}

/**
 * Names are Java charset names, added in this order and with none selected.
 */
private void addEncodingStrings(Combo c1) {
	  c1.add("US-ASCII");
	  c1.add("Cp1252");
	  c1.add("ISO-8859-1");
	  c1.add("ISO-8859-15");
	  c1.add("UTF-8");
	  c1.add("UTF-16");
	  c1.add("UTF-16BE");
	  c1.add("UTF-16LE");
	  c1.add("ASCII");
	  c1.add("ISO8859_1");
	  c1.add("UnicodeBig");
	  c1.add("UnicodeBigUnmarked");
	  c1.add("UnicodeLittle");
	  c1.add("UnicodeLittleUnmarked");
	  c1.add("Big5");
	  c1.add("Big5_HKSCS");
	  c1.add("Cp037");
	  c1.add("Cp273");
	  c1.add("Cp277");
	  c1.add("Cp278");
	  c1.add("Cp280");
	  c1.add("Cp284");
	  c1.add("Cp285");
	  c1.add("Cp297");
	  c1.add("Cp420");
	  c1.add("Cp424");
	  c1.add("Cp437");
	  c1.add("Cp500");
	  c1.add("Cp737");
	  c1.add("Cp775");
	  c1.add("Cp838");
	  c1.add("Cp850");
	  c1.add("Cp852");
	  c1.add("Cp855");
	  c1.add("Cp856");
	  c1.add("Cp857");
	  c1.add("Cp858");
	  c1.add("Cp860");
	  c1.add("Cp861");
	  c1.add("Cp862");
	  c1.add("Cp863");
	  c1.add("Cp864");
	  c1.add("Cp865");
	  c1.add("Cp866");
	  c1.add("Cp868");
	  c1.add("Cp869");
	  c1.add("Cp870");
	  c1.add("Cp871");
	  c1.add("Cp874");
	  c1.add("Cp875");
	  c1.add("Cp918");
	  c1.add("Cp921");
	  c1.add("Cp922");
	  c1.add("Cp930");
	  c1.add("Cp933");
	  c1.add("Cp935");
	  c1.add("Cp937");
	  c1.add("Cp939");
	  c1.add("Cp942");
	  c1.add("Cp942C");
	  c1.add("Cp943");
	  c1.add("Cp943C");
	  c1.add("Cp948");
	  c1.add("Cp949");
	  c1.add("Cp950");
	  c1.add("Cp964");
	  c1.add("Cp970");
	  c1.add("Cp1006");
	  c1.add("Cp1025");
	  c1.add("Cp1026");
	  c1.add("Cp1046");
	  c1.add("Cp1097");
	  c1.add("Cp1098");
	  c1.add("Cp1112");
	  c1.add("Cp1122");
	  c1.add("Cp1123");
	  c1.add("Cp1124");
	  c1.add("Cp1140");
	  c1.add("Cp1141");
	  c1.add("Cp1142");
	  c1.add("Cp1143");
	  c1.add("Cp1144");
	  c1.add("Cp1145");
	  c1.add("Cp1146");
	  c1.add("Cp1147");
	  c1.add("Cp1148");
	  c1.add("Cp1149");
	  c1.add("Cp1250");
	  c1.add("Cp1251");
	  c1.add("Cp1253");
	  c1.add("Cp1254");
	  c1.add("Cp1255");
	  c1.add("Cp1256");
	  c1.add("Cp1257");
	  c1.add("Cp1258");
	  c1.add("Cp1381");
	  c1.add("Cp1383");
	  c1.add("Cp33722");
	  c1.add("EUC_CN");
	  c1.add("EUC_JP");
	  c1.add("EUC_KR");
	  c1.add("EUC_TW");
	  c1.add("GB18030");
	  c1.add("GBK");
	  c1.add("ISCII91");
	  c1.add("ISO2022CN");
	  c1.add("ISO2022CN_CNS");
	  c1.add("ISO2022CN_GB");
	  c1.add("ISO2022JP");
	  c1.add("ISO2022KR");
	  c1.add("ISO8859_2");
	  c1.add("ISO8859_3");
	  c1.add("ISO8859_4");
	  c1.add("ISO8859_5");
	  c1.add("ISO8859_6");
	  c1.add("ISO8859_7");
	  c1.add("ISO8859_8");
	  c1.add("ISO8859_9");
	  c1.add("ISO8859_13");
	  c1.add("ISO8859_15_FDIS");
	  c1.add("JIS0201");
	  c1.add("JIS0208");
	  c1.add("JIS0212");
	  c1.add("JISAutoDetect");
	  c1.add("Johab");
	  c1.add("KOI8_R");
	  c1.add("MS874");
	  c1.add("MS932");
	  c1.add("MS936");
	  c1.add("MS949");
	  c1.add("MS950");
	  c1.add("MacArabic");
	  c1.add("MacCentralEurope");
	  c1.add("MacCroatian");
	  c1.add("MacCyrillic");
	  c1.add("MacDingbat");
	  c1.add("MacGreek");
	  c1.add("MacIceland");
	  c1.add("MacRoman");
	  c1.add("MacRomania");
	  c1.add("MacSymbol");
	  c1.add("MacThai");
	  c1.add("MacTurkish");
	  c1.add("MacUkraine ");
	  c1.add("SJIS");
	  c1.add("TIS620");
}

class test implements Listener {
	public void handleEvent(Event event) {
		System.out.println(event.widget);
	}
}

/**
 * true applies the console palette, false the TGC palette, always to all three monitors alike.
 */
private void setConsoleColor(boolean in_flag) {
	if (in_flag) {
		mntrConsole.setForeground(colorConsoleForeground);
		mntrConsole.setBackground(colorConsoleBackground);
		mntrTPS.setForeground(colorConsoleForeground);
		mntrTPS.setBackground(colorConsoleBackground);
		mntrAgent.setForeground(colorConsoleForeground);
		mntrAgent.setBackground(colorConsoleBackground);
	} else {
		mntrConsole.setForeground(colorTGCforeground);
		mntrConsole.setBackground(colorTGCbackground);
		mntrTPS.setForeground(colorTGCforeground);
		mntrTPS.setBackground(colorTGCbackground);
		mntrAgent.setForeground(colorTGCforeground);
		mntrAgent.setBackground(colorTGCbackground);
	}

}


private void W_SetupTGServer() {
	// PRIMARY_MODAL blocks the main shell while this is open. TITLE without CLOSE leaves OK and
	// CANCEL as the only ways out.
	final Shell sts = new Shell(shell,SWT.PRIMARY_MODAL | SWT.TITLE);
	sts.setText("Specify and connect to TG...");
	
	int width = 360+36;
	int height = 80 * 2;
	
	RowLayout rl = new RowLayout();
	rl.marginLeft = 15; rl.marginRight = 0; rl.marginTop = 10; rl.marginBottom = 0;
	rl.spacing = 5;
	sts.setLayout(rl);
	
	// Address
	Label sts_LabelAddress = new Label(sts,SWT.NONE);
	sts_LabelAddress.setFont(ftf);
	sts_LabelAddress.setText("Hostname (IP Address) : ");
	sts_LabelAddress.setLayoutData(new RowData(150,16));
	
	final Combo sts_CA = new Combo(sts,SWT.CENTER);
	sts_CA.setFont(ftf);
	sts_CA.setText(connectAddress);
	sts_CA.setLayoutData(new RowData(180,SWT.DEFAULT));
	
	// Restore history to combobox :
	int in_showHistory = manageConnectAddress.getCount();
	// History entries are added after setText, so the field shows the current address, not the
	// first history entry.
	for (int i=0; i<in_showHistory; i++) sts_CA.add(manageConnectAddress.getAddress(i));
	
	// Port
	Label sts_LabelPort = new Label(sts,SWT.NONE);
	sts_LabelPort.setFont(ftf);
	sts_LabelPort.setText("Port Number : ");
	sts_LabelPort.setLayoutData(new RowData(150,16));
	final Text sts_PN = new Text(sts,SWT.BORDER);
	sts_PN.setFont(ftf);
	// The listener is added before setText, so the initial port text goes through the same check.
	sts_PN.addListener(SWT.Verify,new EvaluateInputValue("NUMBER"));
	sts_PN.setText(Integer.toString(connectPort));
	sts_PN.setLayoutData(new RowData(180+16,16));
	
	// Spacer labels :
	Label sts_sp = new Label(sts,SWT.NONE);
	sts_sp.setText(" "); sts_sp.setLayoutData(new RowData(300,16));
	sts_sp = new Label(sts,SWT.NONE);
	// Layout arithmetic: the 300-wide spacer plus the 106-wide one would need 411 pixels, more
	// than the 396 shell width, so the 300 spacer sits alone on its row. The 106 spacer, three
	// 80-wide buttons and three 5-pixel gaps come to 361, so the buttons share the next row,
	// pushed to the right.
	sts_sp.setText(" "); sts_sp.setLayoutData(new RowData(180-74,16));
	
	// Try :
	Button sts_ButtonTry = new Button(sts,SWT.PUSH);
	sts_ButtonTry.setFont(ftf);
	sts_ButtonTry.setText("TRY");
	sts_ButtonTry.setLayoutData(new RowData(80,32));
	sts_ButtonTry.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int result;
			connectAddress = sts_CA.getText();
			connectPort = Integer.parseInt(sts_PN.getText());
			TGCConnectionTarget = false;
			// TRY is only a probe. The current session is told to exit before connectTg replaces
			// the connection, and TGCConnectionTarget stays false, unlike OK.
			tgTalker.sendMessage("exit");
			// connect to server :
			result = tgTalker.connectTg(connectAddress,connectPort);
			if (result == 0) {
				// Connected successfully.
				tgTalker.sendIAC_DONT_ECHO();
				// Do logout once.
				tgTalker.sendMessage("exit");
			}
			if (result == 0) {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_INFORMATION);
				newDialog.setText("try to connect to TG Server.");
				newDialog.setMessage("Succeeded to connect TG Server \n" + 
						             "using following parameters.\n\n" + 
						             "Address : " + connectAddress + "\n" +
						             "Port Number : " + connectPort);
				newDialog.open();
			} else {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_ERROR);
				newDialog.setText("try to connect to TG Server.");
				newDialog.setMessage("Failed to connect TG Server \n" + 
			                         "using following parameters.\n\n" + 
			                         "Address : " + connectAddress + "\n" +
			                         "Port Number : " + connectPort);
				newDialog.open();
			}
		}
	});

	// OK :
	Button sts_ButtonOK = new Button(sts,SWT.PUSH);
	sts_ButtonOK.setFont(ftf);
	sts_ButtonOK.setText("OK");
	sts_ButtonOK.setLayoutData(new RowData(80,32));
	sts_ButtonOK.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int result;
			connectAddress = sts_CA.getText();
			connectPort = Integer.parseInt(sts_PN.getText());
			if (debugFlag > 0) System.out.println("ADDRESS : " + connectAddress);
			if (debugFlag > 0) System.out.println("PORT    : " + connectPort); 
			// A new connection starts with no login, and this target, unlike TRY, is the one kept.
			flagLoggedInTG = false;
			TGCConnectionTarget = true;
			// connect to server :
			result = tgTalker.connectTg(connectAddress,connectPort);
			if (result != 0) {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_ERROR);
				newDialog.setText("TG Controller.");
				newDialog.setMessage("Failed to connect TG Server \n" + 
			                         "using following parameters.\n\n" + 
			                         "Address : " + connectAddress + "\n" +
			                         "Port Number : " + connectPort);
				newDialog.open();
			} 
			if (result == 0) {
				// TG Controller connected TG Server.
				// Save history :
				manageConnectAddress.set(connectAddress,Integer.toString(connectPort));
				// Telnet IAC DONT ECHO asks the peer not to echo. It goes out before any command
				// on the new connection.
				tgTalker.sendIAC_DONT_ECHO();
				String tmp = "";
				// Field order is the output string, then the input string, then the literal 2,
				// joined with ':'.
				tmp = toolkit.string2HexString(sysReturnStrOutput) + ":" + toolkit.string2HexString(sysReturnStrInput) + ":2";
				tgTalker.sendMessage("net initialize " + tmp);
				// The client's output encoding is what the server reads as input, and the other
				// way round, so the two values are sent crosswise on purpose.
				tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
				tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
				tgTalker.sendMessage("net getstatus");
				tgTalker.sendMessage("net tpsmonitor true");
			}
			// The dialog closes whether or not the connect worked. On failure the error box is
			// shown first.
			sts.close();
		}
	});
	
	// CANCEL :
	Button sts_ButtonCancel = new Button(sts,SWT.PUSH);
	sts_ButtonCancel.setFont(ftf);
	sts_ButtonCancel.setText("CANCEL");
	sts_ButtonCancel.setLayoutData(new RowData(80,32));
	sts_ButtonCancel.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			sts.close();
		}
	});
	
	sts.setSize(width,height);
	sts.open();
}

// <<Start - Configure verbose format>>
// Reads tmpVerboseFormat to preset the check boxes.
private void W_verboseFormat() {
	BitSet vf_Set = new BitSet();
	vf_Set = toolkit.transString2BitSet(tmpVerboseFormat,4);
	// The menu item stays disabled while this dialog is open, so it cannot be opened twice. Only
	// OK and CANCEL enable it again, and SWT.TITLE alone gives the window no close box.
	mbVerboseFormat.setEnabled(false);
	
	final Shell vf = new Shell(shell,SWT.TITLE);
	vf.setText("Configure verbose message format...");
	
	int width = 320;
	int height = 240+24;
	
	vf.setLayout(defaultLayout);
	
	Group verbIndent = new Group(vf,SWT.NONE);
	verbIndent.setLayout(defaultLayout);
	verbIndent.setFont(ftf);
	verbIndent.setText("Specify verbose message items.");
	
	final Button m2;
	m2 = new Button(verbIndent,SWT.CHECK);
	m2.setFont(ftf);
	m2.setText("display \"Message(MESG)\"");
	if (vf_Set.get(VF_MESG)) m2.setSelection(true);

	final Button m3;
	m3 = new Button(verbIndent,SWT.CHECK);
	m3.setFont(ftf);
	m3.setText("display \"Statement(STMT)\"");
	if (vf_Set.get(VF_STMT)) m3.setSelection(true);
	
	final Button m4;
	m4 = new Button(verbIndent,SWT.CHECK);
	m4.setFont(ftf);
	m4.setText("display \"ResultSet(RSLT)\"");
	if (vf_Set.get(VF_RSLT)) m4.setSelection(true);
	final Button m5;
	
	m5 = new Button(verbIndent,SWT.CHECK);
	m5.setFont(ftf);
	m5.setText("display \"ElapsedTime(TIME)\"");
	if (vf_Set.get(VF_TIME)) m5.setSelection(true);
	final Button m6;
	m6 = new Button(verbIndent,SWT.CHECK);
	// The Error box cannot be changed by the user. It only mirrors the VF_EROR bit, yet it is
	// still read back into the format that is sent.
	m6.setEnabled(false);
	m6.setFont(ftf);
	m6.setText("display \"Error(EROR)\"");
	if (vf_Set.get(VF_EROR)) m6.setSelection(true);
	
	
	Button vf_OK = new Button(vf,SWT.PUSH);
	vf_OK.setFont(ftf);
	vf_OK.setText("OK");
	
	Button vf_Cancel = new Button(vf,SWT.PUSH);
	vf_Cancel.setFont(ftf);
	vf_Cancel.setText("CANCEL");
	
	Button vf_Apply = new Button(vf,SWT.PUSH);
	vf_Apply.setFont(ftf);
	vf_Apply.setText("APPLY");
	
	FormData rowData00;
	
	// The buttons chain leftward from the bottom-right corner, each 8 pixels apart: APPLY, then
	// CANCEL, then OK.
	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(100,0);
	rowData00.bottom = new FormAttachment(100,0);
	vf_Apply.setLayoutData(rowData00);

	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(vf_Apply,-8);
	rowData00.bottom = new FormAttachment(100,0);
	vf_Cancel.setLayoutData(rowData00);
	
	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(vf_Cancel,-8);
	rowData00.bottom = new FormAttachment(100,0);
	vf_OK.setLayoutData(rowData00);
	
	FormData rowData01;
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(0,0);
	rowData01.left = new FormAttachment(0,0);
	rowData01.right = new FormAttachment(100,0);
	// The group fills everything above the button row, ending 8 pixels above OK.
	rowData01.bottom = new FormAttachment(vf_OK,-8);
	verbIndent.setLayoutData(rowData01);

	rowData01 = new FormData();
	rowData01.top = new FormAttachment(0,0);
	rowData01.left = new FormAttachment(0,0);
	m2.setLayoutData(rowData01);

	rowData01 = new FormData();
	// Each check box hangs 8 pixels below the one before, so their order on screen follows this
	// chain.
	rowData01.top = new FormAttachment(m2,8);
	rowData01.left = new FormAttachment(0,0);
	m3.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m3,8);
	rowData01.left = new FormAttachment(0,0);
	m4.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m4,8);
	rowData01.left = new FormAttachment(0,0);
	m5.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m5,8);
	rowData01.left = new FormAttachment(0,0);
	m6.setLayoutData(rowData01);
	
	vf_OK.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			BitSet tmp_vf_Set = new BitSet();
			if (m2.getSelection()) tmp_vf_Set.set(VF_MESG);
			if (m3.getSelection()) tmp_vf_Set.set(VF_STMT);
			if (m4.getSelection()) tmp_vf_Set.set(VF_RSLT);
			if (m5.getSelection()) tmp_vf_Set.set(VF_TIME);
			if (m6.getSelection()) tmp_vf_Set.set(VF_EROR);
			// This dialog never writes tmpVerboseFormat, so the next opening presets the boxes
			// from that field, not from what was last sent.
			String tmp = toolkit.transBitSet2String(tmp_vf_Set,3);
			tgTalker.sendMessage("net echo verbose format " + tmp);
			tgTalker.sendMessage("verbose format " + tmp);
			mbVerboseFormat.setEnabled(true);
			vf.close();
		}
	});

	vf_Cancel.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			mbVerboseFormat.setEnabled(true);
			vf.close();
		}
	});

	// APPLY sends the same commands as OK but keeps the dialog open and the menu item disabled.
	vf_Apply.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			BitSet tmp_vf_Set = new BitSet();
			if (m2.getSelection()) tmp_vf_Set.set(VF_MESG);
			if (m3.getSelection()) tmp_vf_Set.set(VF_STMT);
			if (m4.getSelection()) tmp_vf_Set.set(VF_RSLT);
			if (m5.getSelection()) tmp_vf_Set.set(VF_TIME);
			if (m6.getSelection()) tmp_vf_Set.set(VF_EROR);
			String tmp = toolkit.transBitSet2String(tmp_vf_Set,3);
			tgTalker.sendMessage("net echo verbose format " + tmp);
			tgTalker.sendMessage("verbose format " + tmp);
		}
	});
	
	vf.setSize(width,height);
	vf.open();
	
}

///////////////////////////////////////////////////////////////////////////
//
// VERBOSE AGENT DIALOG
//
///////////////////////////////////////////////////////////////////////////
	private void W_verboseAgents() {
		// Both entry points stay disabled while the dialog is open, so a second dialog cannot
		// start. The style does not request SWT.CLOSE, and the OK and CANCEL handlers re-enable
		// the entry points.
		mbSpecifyAgents.setEnabled(false);
		tiSpecifyAgents.setEnabled(false);

		// APPLICATION_MODAL blocks the other windows of the application. open() returns at once,
		// so results are applied only in the button listeners.
		final Shell vbShell = new Shell(shell, SWT.APPLICATION_MODAL | SWT.TITLE);
		vbShell.setText("Verbose mode..");

		final int mainWindowWidth = 210;
		final int mainWindowHeight = 310;

		// IN THIS WINDOW
		RowLayout myRowLayout = new RowLayout();
		myRowLayout.marginLeft = 15;
		myRowLayout.marginRight = 0;
		myRowLayout.marginTop = 10;
		myRowLayout.marginBottom = 0;
		myRowLayout.spacing = 5;

		vbShell.setLayout(myRowLayout);

		Group grVman = new Group(vbShell, SWT.NONE);
		grVman.setLayout(myRowLayout);
		grVman.setFont(ftf);
		grVman.setText("Specify target Agent ID.");
		grVman.setLayoutData(new RowData(170, 180));

		// The agent list length comes from the session count. A non-numeric value throws
		// NumberFormatException before the dialog opens, and agentStatus must hold at least that
		// many rows for this server.
		final int tmpSessions =
			Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
		String aglist[] = new String[tmpSessions];

		for (int i = 0; i < tmpSessions; i++) {
			aglist[i] = "Agent-" + Integer.toString(i);
		}

		final List agentLists = new List(grVman, SWT.MULTI | SWT.V_SCROLL);
		agentLists.setFont(ftf);
		agentLists.setItems(aglist);
		agentLists.setLayoutData(new RowData(120, 160));

		int nVerboseAgent = 0;

		// The first pass only counts the matches, so verb can be sized exactly. The second pass
		// then stores matching indices in ascending order and j never passes verb.length.
		for (int i = 0; i < tmpSessions; i++) {
			if (agentStatus[TgServerIndex][i][agStatVerbose].equals("VERBOSE")) {
				nVerboseAgent++;
			}
		}

		int[] verb = new int[nVerboseAgent];
		for (int i = 0, j = 0; i < tmpSessions; i++) {
			if (agentStatus[TgServerIndex][i][agStatVerbose].equals("VERBOSE")) {
				verb[j] = i;
				j++;
			}
		}
		agentLists.setSelection(verb);

		new Label(vbShell, SWT.NONE).setLayoutData(new RowData(200, 16));

		Button okButton = new Button(vbShell, SWT.PUSH);
		okButton.setFont(ftf);
		okButton.setText("OK");
		okButton.setLayoutData(new RowData(80, 32));
		okButton.addSelectionListener(new SelectionAdapter() {

			// Every agent is reset to NORMAL before the selection is applied, so an agent the user
			// deselected loses verbose mode.
			public void widgetSelected(SelectionEvent e) {

				// ALL MODE CLEAR
				for (int i = 0; i < tmpSessions; i++)
					agentStatus[TgServerIndex][i][agStatVerbose] = "NORMAL";

				// SET SELECTED MODE
				int[] index = agentLists.getSelectionIndices();
				for (int i = 0; i < index.length; i++)
					agentStatus[TgServerIndex][index[i]][agStatVerbose] =
						"VERBOSE";

				// When verbose mode is on, it is switched off and then back on so the new agent
				// set takes effect. When it is off, only agentStatus changes.
				if (tgc.stateVerboseAgent) {
					tgcout(
						MsgTypeInf,
						"TGC",
						"Now reconfiguring verbose mode.");
					P_verboseAgent(false);
					P_verboseAgent(true);
				}

				// ENABLE PARENT
				mbSpecifyAgents.setEnabled(true);
				tiSpecifyAgents.setEnabled(true);

				vbShell.close();
			}
		});

		Button cancelButton = new Button(vbShell, SWT.PUSH);
		cancelButton.setFont(ftf);
		cancelButton.setText("CANCEL");
		cancelButton.setLayoutData(new RowData(80, 32));
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// ENABLE PARENT
				mbSpecifyAgents.setEnabled(true);
				tiSpecifyAgents.setEnabled(true);
				vbShell.close();
			}
		});

		vbShell.setSize(mainWindowWidth, mainWindowHeight);
		vbShell.open();
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// Save(TG)
	//
	///////////////////////////////////////////////////////////////////////////////
	private int W_SaveCurrentConfigTG(String fName) {

		int retCode = 0;
		// Format 0 is the controller layout, with every editor field and each slave server's
		// enable flag.
		String cfgData = makeConfigText(0);

		shell.setText(fName + " - " + tgTitle);
		tgc.currentConfigFile = fName;

		try {
			File f = new File(fName);
			FileWriter fw = new FileWriter(f);
			fw.write(cfgData, 0, cfgData.length());
			fw.close();
		} catch (Exception e) {
			// The caller gets -1 when creating or writing the file throws, and 0 otherwise. The
			// exception is logged after a timestamp line.
			retCode = -1;
			tgcWriter.logPrintln(logTime.GetTime());
			tgcWriter.logPrintln("    " + e.toString());
		}

		// CONSOLE MESSAGE
		tgcout(MsgTypeInf,"TGC","Saved as \"" + fName + "\".");

		// INFORM MESSAGE
		MessageBox saveMessageBox = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
		saveMessageBox.setText("Save");
		saveMessageBox.setMessage("Saved as \"" + fName + "\".");
		saveMessageBox.open();

		// RESET FLAG
		configUpdatedFlag = false;
		setTitleUpdated(false);

		return retCode;
	}

///////////////////////////////////////////////////////////////////////////
//
// CHECK CONFIGRATION SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_CheckConfigration(int CheckType) {
		// CheckType 0 checks the agent configuration, and any other value checks the operator
		// configuration. Each command goes out first prefixed with "net echo" and then plain.
		if (CheckType == 0) {
			tgTalker.sendMessage("net echo check config agent");
			tgTalker.sendMessage("check config agent");
		} else {
			tgTalker.sendMessage("net echo check config operator");
			tgTalker.sendMessage("check config operator");
		}

	}

///////////////////////////////////////////////////////////////////////////
//
// AGENT STATUS SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_StatusAgents() {
		tgTalker.sendMessage("net echo show status agent");
		tgTalker.sendMessage("show status agent");
	}

///////////////////////////////////////////////////////////////////////////
//
// CHECK ISOLATION LEVEL SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_CheckIsolationLevel() {
		tgTalker.sendMessage("net echo check isolation");
		tgTalker.sendMessage("check isolation");
	}

///////////////////////////////////////////////////////////////////////////
//
// CONNECT TGENGINE SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_ConnectTG() {
		tgTalker.sendMessage("net echo connect");
		tgTalker.sendMessage("connect");
	}

///////////////////////////////////////////////////////////////////////////
//
// START TGENGINE SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_StartTG() {
		tgTalker.sendMessage("net echo start");
		tgTalker.sendMessage("start");
	}

///////////////////////////////////////////////////////////////////////////
//
// STOP TGENGINE SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_StopTG() {
		tgTalker.sendMessage("net echo stop");
		tgTalker.sendMessage("stop");
	}

///////////////////////////////////////////////////////////////////////////
//
// DISCONNECT TGENGINE SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_DisconnectTG() {
		tgTalker.sendMessage("net echo disconnect");
		tgTalker.sendMessage("disconnect");
	}

///////////////////////////////////////////////////////////////////////////
//
// SYNCHRONIZE TGENGINE SUB
//
///////////////////////////////////////////////////////////////////////////
	private void W_SynchronizeConfigTG() {
		// Synchronization runs only when no agent is counted as active, that is at 0 or at the
		// initial -1. Otherwise the method does nothing.
		if (globalAgentStatusActiveAgentCount<=0) {
		String sConfigFormat = "";
		int connectResult;
		int WRITE2TGBANNER = 1;

		tgStatusWindowClose(0);
		connectResult = tgTalker.sendMessage("net sendconfig");

		tgcout(MsgTypeInf,"TGC","Now synchronizing configuration with TG.");

		// The config body follows only when the "net sendconfig" message returned 0. Any other
		// result only reports an error on the console.
		if (connectResult == 0) {
			// RESET
			leftWindowReset();

			// ACTUAL SEND AREA
			sConfigFormat = makeConfigText(WRITE2TGBANNER);
			// The configuration travels between the NetClHead and NetClFoot markers, followed by
			// an empty message. The marker strings and their order must match what the receiving
			// side expects.
			tgTalker.sendMessage(NetClHead);
			tgTalker.sendMessage(sConfigFormat);
			tgTalker.sendMessage(NetClFoot);
			tgTalker.sendMessage("");
		} else {
				tgcout(MsgTypeErr,"TGC","Cannot connect TG Server.");
		}
		}
	}

///////////////////////////////////////////////////////////////////////////////
//
// BUILD CONFIG TEXT
//
///////////////////////////////////////////////////////////////////////////////
	private String makeConfigText(int FormatType) {
		boolean WRITE2TGBANNER = false;
		String str = "";
		String NRET = "";
		String BannerString = "";
		String BannerSystem = "<SYSTEM";
		String BannerSystemE = ">";
		String BannerJDBC = "<DATABASE";
		String BannerJDBCE = ">";

		// FormatType 1 selects the TG layout: sysReturnStrOutput line endings, only enabled slave
		// servers without their enable flag, and only the database keys that match the chosen
		// driver. Any other value gives the controller layout with sysReturnStr endings and every
		// editor field, so the file can be read back.
		if (FormatType == 1) {
			NRET = sysReturnStrOutput;
			WRITE2TGBANNER = true;
		} else {
			NRET = sysReturnStr;
		}

		if (WRITE2TGBANNER) {
			BannerString = "######## TG CONFIGURATION FILE generated by TG Controller." + NRET;
		} else {
			BannerString = "######## TGC CONFIGURATION FILE generated by TG Controller." + NRET;
		}
		///////////////////////////////////////////////////
		// SYSTEM SPECIFICATION
		///////////////////////////////////////////////////

		str = BannerString;
		str = str + "#### System Field." + NRET;
		str = str + BannerSystem + NRET;

		// PROMPT
		str = str + "   PROMPT                = " + paramSystem[TgServerIndex][PointSysPrompt] + NRET;

		// ADMINUSER
		str = str + "   OPERATOR_USERNAME     = " + paramSystem[TgServerIndex][PointSysAdminuser] + NRET;

		// ADMINPASS
		str = str + "   OPERATOR_PASSWORD     = " + paramSystem[TgServerIndex][PointSysAdminpass] + NRET;

		// LOGON OPT
                switch (Integer.parseInt(paramSystem[TgServerIndex][PointSysLogonOpt])) {
                    // Logon options 0, 1 and 2 map to normal, sysdba and sysoper. Any other number
                    // writes no line, and non-numeric text throws NumberFormatException.
                    case 0: str = str + "   OPERATOR_LOGON_OPTION = normal" + NRET; break;
                    case 1: str = str + "   OPERATOR_LOGON_OPTION = sysdba" + NRET; break;
                    case 2: str = str + "   OPERATOR_LOGON_OPTION = sysoper" + NRET; break;
                }

		// VARIABLEIDENTIFIER
		str = str + "   VARIABLE_IDENTIFIER   = " + paramSystem[TgServerIndex][PointSysVariableIdentifier] + NRET;

		// COUNT SLAVE SERVERS
                int nLines = 0;
                // Rows are counted from index 1, and the first row whose address is null ends the
                // count, so nLines is the highest filled row. For example, addresses at rows 1 and
                // 2 and null at row 3 give nLines = 2. Rows after a null row are never written,
                // and the array must hold a null row after the last filled one.
                for (int i = 1; paramRServers[TgServerIndex][i][PointRservTGServerAddress] != null; i++) {
                    nLines = i;
                }

		// GO ON TO WRITE SLAVE SERVERS
		if (nLines != 0) {
			str = str + "   SLAVE_SERVERS         = ";
			///////////////////////////////////////////////////////////////////
			// WRITE TGSERVER
			// ADDRESS, PORT ... (ENABLED ONLY, FOR TG)
			///////////////////////////////////////////////////////////////////
			if (WRITE2TGBANNER) {
				// Only rows whose enable flag is exactly "1" are written here.
				for (int i = 1; i <= nLines; i++) {
					if (paramRServers[TgServerIndex][i][PointRservEnable].equals("1")) {
						str = str
								+ paramRServers[TgServerIndex][i][PointRservTGServerAddress]
								+ ":"
								+ paramRServers[TgServerIndex][i][PointRservTGServerPort];

						if (i != nLines)
							str = str + ",";
					}
				}
			}
			///////////////////////////////////////////////////////////////////
			// WRITE TGCONTROLLER
			// ADDRESS, PORT, ENABLE ...
			///////////////////////////////////////////////////////////////////
			else {

				for (int i = 1; i <= nLines; i++) {
					str = str
						+ paramRServers[TgServerIndex][i][PointRservTGServerAddress]
						+ ":"
						+ paramRServers[TgServerIndex][i][PointRservTGServerPort];
					// The controller layout keeps the enable flag as a third field, for example
					// "host1:5000:1,host2:5001:0". The TG layout writes only "host1:5000" for
					// enabled rows.
					str = str + ":" + paramRServers[TgServerIndex][i][PointRservEnable];
					if (i != nLines)
						str = str + ",";
				}
			}
		}
                // NEW LINE AT CLOSE BLOCK
                if (nLines!=0) str = str + NRET;
		str = str + BannerSystemE + NRET;

		///////////////////////////////////////////////////
		// JDBC SPECIFICATION
		///////////////////////////////////////////////////
		str = str + "#### Database Field." + NRET;
		str = str + BannerJDBC + NRET;

		// _EDIT_JDBC_URL
		switch (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL])) {
			// _EDIT_JDBC_URL is written only in the controller layout. Values other than 0 or 1
			// omit the line, and non-numeric text throws.
			case 0: if (!WRITE2TGBANNER) str = str + "   _EDIT_JDBC_URL        = FALSE" + NRET; break;
			case 1: if (!WRITE2TGBANNER) str = str + "   _EDIT_JDBC_URL        = TRUE" + NRET; break;
		}

		// JDBC JDBC_DRIVER
		if (!WRITE2TGBANNER) str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

		// DRIVER TYPE
		if (!WRITE2TGBANNER) {
                // Driver types 0, 1 and 2 map to THIN, OCI and OCI8. Any other number writes no
                // DRIVER_TYPE line.
                switch (Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType])) {
                    case 0: str = str + "   DRIVER_TYPE           = THIN" + NRET; break;
                    case 1: str = str + "   DRIVER_TYPE           = OCI" + NRET; break;
                    case 2: str = str + "   DRIVER_TYPE           = OCI8" + NRET; break;
                }
		}

		// HOSTNAME FOR THIN
		if (!WRITE2TGBANNER) str = str + "   HOSTNAME              = " + paramDatabase[TgServerIndex][PointHostName] + NRET;

		// PORT FOR THIN
		if (!WRITE2TGBANNER) str = str + "   PORT                  = " + paramDatabase[TgServerIndex][PointPortNumber] + NRET;

		// TNSNAME FOR OCI OR OCI8
		if (!WRITE2TGBANNER) str = str + "   TNSNAMES              = " + paramDatabase[TgServerIndex][PointTNSNames] + NRET;

		// SID_NAME or DATABASE_NAME
		if (!WRITE2TGBANNER) {
			// Only the JDBCDrvName[2] driver labels the PointSIDName value SID_NAME. Every other
			// driver stores the same value as DATABASE_NAME.
			if ((paramDatabase[TgServerIndex][PointJDBCDriver]).equals(JDBCDrvName[2])==true) {
				str = str + "   SID_NAME              = " + paramDatabase[TgServerIndex][PointSIDName] + NRET;
			} else {
				str = str + "   DATABASE_NAME         = " + paramDatabase[TgServerIndex][PointSIDName] + NRET;
			}
		}

		// DRIVER_CLASS
		if (!WRITE2TGBANNER) str = str + "   DRIVER_CLASS          = " + paramDatabase[TgServerIndex][PointDriverClass] + NRET;

		// JDBC_URL
		if (!WRITE2TGBANNER) str = str + "   JDBC_URL              = " + paramDatabase[TgServerIndex][PointConnectURL] + NRET;

		// The TG section that follows keys on the driver name. JDBCDrvName[3] gets DRIVER_CLASS
		// and JDBC_URL, and a name matching none of JDBCDrvName[0..3] gets no database keys at
		// all.
		if (!WRITE2TGBANNER) str = str + "[_JDBC_URL_END]" + NRET;

		// WRITE TG...
		if (WRITE2TGBANNER) {

			////////////////////////////////////////////////////////////////////
			// JDBCURL IS DIRECT SPECIFICATION
			////////////////////////////////////////////////////////////////////
			if ((paramDatabase[TgServerIndex][PointJDBCDriver]).equals(JDBCDrvName[3])==true) {
				// DRIVER CLASS
				str = str + "   DRIVER_CLASS          = " + paramDatabase[TgServerIndex][PointDriverClass] + NRET;

				// JDBCURL
				str = str + "   JDBC_URL              = " + paramDatabase[TgServerIndex][PointConnectURL] + NRET;
			}

			////////////////////////////////////////////////////////////////////
			// JDBC_DRIVER(THIN/OCI/OCI8)
			////////////////////////////////////////////////////////////////////
			if ((paramDatabase[TgServerIndex][PointJDBCDriver]).equals(JDBCDrvName[2])==true) {

				// For the JDBCDrvName[2] driver with URL editing off (0), the driver type picks
				// the keys. Type 0 writes THIN with HOSTNAME, PORT and SID_NAME. Types 1 and 2
				// write OCI or OCI8 with TNSNAMES. Any other type writes no driver keys. With
				// editing on, only JDBC_DRIVER and JDBC_URL are written.
				if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL])==0) {

					switch (Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType])) {
						case 0:
							// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

							// THIN
					str = str + "   DRIVER_TYPE           = THIN" + NRET;
					str = str + "   HOSTNAME              = " + paramDatabase[TgServerIndex][PointHostName] + NRET;
					str = str + "   PORT                  = " + paramDatabase[TgServerIndex][PointPortNumber] + NRET;
			str = str + "   SID_NAME              = " + paramDatabase[TgServerIndex][PointSIDName] + NRET;
							break;

						case 1:
							// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

							// OCI
							// TNSNAMES
					str = str + "   DRIVER_TYPE           = OCI" + NRET;
					str = str + "   TNSNAMES              = " + paramDatabase[TgServerIndex][PointTNSNames] + NRET;
							break;

						case 2:
							// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;
							// OCI8
							// TNSNAMES
					str = str + "   DRIVER_TYPE           = OCI8" + NRET;
					str = str + "   TNSNAMES              = " + paramDatabase[TgServerIndex][PointTNSNames] + NRET;
							break;
					}
				} else {
					// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

					// JDBCURL
					str = str + "   JDBC_URL              = " + paramDatabase[TgServerIndex][PointConnectURL] + NRET;
				}
			}

			////////////////////////////////////////////////////////////////////
			// JDBC_DRIVER(DRIVER 1)
			////////////////////////////////////////////////////////////////////
			if ((paramDatabase[TgServerIndex][PointJDBCDriver]).equals(JDBCDrvName[1])==true) {

				// JDBCDrvName[1] always writes THIN with DATABASE_NAME when editing is off,
				// whatever PointDriverType holds.
				if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL])==0) {

					// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

					// THIN
					str = str + "   DRIVER_TYPE           = THIN" + NRET;
					str = str + "   HOSTNAME              = " + paramDatabase[TgServerIndex][PointHostName] + NRET;
					str = str + "   PORT                  = " + paramDatabase[TgServerIndex][PointPortNumber] + NRET;
					str = str + "   DATABASE_NAME         = " + paramDatabase[TgServerIndex][PointSIDName] + NRET;

				} else {
					// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

					// JDBCURL
					str = str + "   JDBC_URL              = " + paramDatabase[TgServerIndex][PointConnectURL] + NRET;
				}
			}

			////////////////////////////////////////////////////////////////////
			// JDBC_DRIVER(DRIVER 0)
			////////////////////////////////////////////////////////////////////
			if ((paramDatabase[TgServerIndex][PointJDBCDriver]).equals(JDBCDrvName[0])==true) {

				// JDBCDrvName[0] follows the same rule as JDBCDrvName[1]: THIN with DATABASE_NAME,
				// or JDBC_URL when editing is on.
				if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL])==0) {

					// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

					// ONLY THIN
					str = str + "   DRIVER_TYPE           = THIN" + NRET;
					str = str + "   HOSTNAME              = " + paramDatabase[TgServerIndex][PointHostName] + NRET;
					str = str + "   PORT                  = " + paramDatabase[TgServerIndex][PointPortNumber] + NRET;
					str = str + "   DATABASE_NAME         = " + paramDatabase[TgServerIndex][PointSIDName] + NRET;

				} else {
					// JDBC_DRIVER
					str = str + "   JDBC_DRIVER           = " + paramDatabase[TgServerIndex][PointJDBCDriver] + NRET;

					// JDBCURL
					str = str + "   JDBC_URL              = " + paramDatabase[TgServerIndex][PointConnectURL] + NRET;
				}
			}
		}
		// CLOSE JDBC BLOCK
		str = str + BannerJDBCE + NRET;

		///////////////////////////////////////////////////
		// AGENT SPECIFICATION
		///////////////////////////////////////////////////
		str = str + generateAgentConfiguration(WRITE2TGBANNER);

		///////////////////////////////////////////////////
		// VARIABLE SPECIFICATION
		///////////////////////////////////////////////////
		str = str + generateVariableConfiguration(WRITE2TGBANNER);

		///////////////////////////////////////////////////
		// TRANSACTION SPECIFICATION
		///////////////////////////////////////////////////
		str = str + generateTransactionConfiguration(WRITE2TGBANNER);

		///////////////////////////////////////////////////
		// JOB SPECIFICATION
		///////////////////////////////////////////////////
		str = str + generateJobConfiguration(WRITE2TGBANNER);
		// The sections are appended in a fixed order: system, database, agent, variable,
		// transaction, job.
		return str;
	}

///////////////////////////////////////////////////////////////////////////
//
// CUSTOM LISTENER FOR NUMERIC INPUT
//
///////////////////////////////////////////////////////////////////////////
	class NumericCheck implements Listener {
		String validWhat = "0123456789";

		NumericCheck(String instanceName) {
			System.out.println(instanceName);
		}

		/**
		 * Only ASCII digits are accepted. One other character cancels the whole insertion, while
		 * empty text such as a deletion passes.
		 */
		public void handleEvent(Event e) {
			String string = e.text;
			for (int i = 0; i < string.length(); i++) {
				if (validWhat.indexOf(string.charAt(i)) == -1) {
					e.doit = false;
				}
			}
		}
	}

    /**
     * Builds the <AGENT block from row TgServerIndex of paramDatabase. forOutput ends lines with
     * sysReturnStrOutput; otherwise lines end with sysReturnStr.
     */
    private String generateAgentConfiguration(boolean forOutput) {
        String conf;
        String rStr;
        conf = "";
        if (forOutput == true) {
            rStr = sysReturnStrOutput;
        } else {
            rStr = sysReturnStr;
        }

        conf += "#### Agent Field." + rStr;
        conf += "<AGENT" + rStr;

        // Parameter
        if (forOutput == false) {
            // Every switched point must hold an integer string, or parseInt throws
            // NumberFormatException. A number with no matching case writes no line for that key at
            // all.
            switch (Integer.parseInt(paramDatabase[TgServerIndex][PointUseAdvancedParam])) {
                case 0:
                    conf += "   _EDIT_ADV_PRM              = FALSE" + rStr;
                    break;
                case 1:
                    conf += "   _EDIT_ADV_PRM              = TRUE" + rStr;
                    break;
            }
        }

        conf += "   AGENT_USERNAME             = "+paramDatabase[TgServerIndex][PointUserName] + rStr;
        conf += "   AGENT_PASSWORD             = "+paramDatabase[TgServerIndex][PointPassword] + rStr;

        switch (Integer.parseInt(paramDatabase[TgServerIndex][PointAgentLogonOpt])) {
            case 0:
                conf += "   AGENT_LOGON_OPTION         = normal" + rStr;
                break;
            case 1:
                conf += "   AGENT_LOGON_OPTION         = sysdba" + rStr;
                break;
            case 2:
                conf += "   AGENT_LOGON_OPTION         = sysoper" + rStr;
                break;
        }

        conf += "   SESSIONS                   = "+paramDatabase[TgServerIndex][PointSessions] + rStr;
        conf += "   THINKTIME                  = "+paramDatabase[TgServerIndex][PointThinktime] + rStr;
        conf += "   MAX_CONCURRENT_CONNECTIONS = "+paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections] + rStr;
        conf += "   EXECUTION_COUNT            = "+paramDatabase[TgServerIndex][PointExecutionCount] + rStr;
        conf += "   RECONNECT_WAIT             = "+paramDatabase[TgServerIndex][PointReconnectWait] + rStr;
        switch (Integer.parseInt(paramDatabase[TgServerIndex][PointDelayStart])) {
            case 0:
                conf += "   DELAY_START                = FALSE" + rStr;
                break;
            case 1:
                conf += "   DELAY_START                = TRUE" + rStr;
                break;
        }

        conf += "   ERROR_RETRY_COUNT          = "+paramDatabase[TgServerIndex][PointErrorRetryCount] + rStr;
        conf += "   ERROR_RETRY_WAIT           = "+paramDatabase[TgServerIndex][PointErrorRetryWait] + rStr;
        conf += "   ERROR_RECONNECT_COUNT      = "+paramDatabase[TgServerIndex][PointErrorReconnectCount] + rStr;
        conf += "   ERROR_RECONNECT_WAIT       = "+paramDatabase[TgServerIndex][PointErrorReconnectWait] + rStr;

        switch (Integer.parseInt(paramDatabase[TgServerIndex][PointAutoCommit])) {
            case 0:
                conf += "   AUTO_COMMIT                = FALSE" + rStr;
                break;
            case 1:
                conf += "   AUTO_COMMIT                = TRUE" + rStr;
                break;
        }

        switch (Integer.parseInt(paramDatabase[TgServerIndex][PointIsolationLevel])) {
            case 0:
                conf += "   ISOLATION_LEVEL            = DEFAULT" + rStr;
                break;
            case 1:
                conf += "   ISOLATION_LEVEL            = NONE" + rStr;
                break;
            case 2:
                conf += "   ISOLATION_LEVEL            = READ_UNCOMMITTED" + rStr;
                break;
            case 3:
                conf += "   ISOLATION_LEVEL            = READ_COMMITTED" + rStr;
                break;
            case 4:
                conf += "   ISOLATION_LEVEL            = REPEATABLE_READ" + rStr;
                break;
            case 5:
                conf += "   ISOLATION_LEVEL            = SERIALIZABLE" + rStr;
                break;
        }

        conf += "   SHOW_RESULTSET_ROWS        = "+paramDatabase[TgServerIndex][PointAgentShowResultsetRows] + rStr;
        switch (Integer.parseInt(paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec])) {
            case 0:
                conf += "   SHOW_STMT_BEFORE_EXEC      = FALSE" + rStr;
                break;
            case 1:
                conf += "   SHOW_STMT_BEFORE_EXEC      = TRUE" + rStr;
                break;
        }

        conf += ">" + rStr;


        return conf;
    }

    /**
     * Builds one <JOB block per job of the current TgServer, using the same line-end choice as the
     * agent block.
     */
    private String generateJobConfiguration(boolean forOutput) {
        String conf;
        String rStr;
        String fileContent;

        conf = "";
        if (forOutput == true) {
            rStr = sysReturnStrOutput;
        } else {
            rStr = sysReturnStr;
        }

        conf += "#### Job Field." + rStr;

        int jobNum;
        int triggerExist;
        int scriptFileNumber = 0;
        // Jobs are read from index 1 up to the first null name. Rows must be filled without gaps,
        // and a null-named row must follow the last job, or the index runs past the array end.
        for (jobNum = 1; paramJobs[TgServerIndex][jobNum][PointJobName] != null; jobNum++) {

            conf += "<JOB" + rStr;

            conf += "   JOB_NAME             = "+paramJobs[TgServerIndex][jobNum][PointJobName] + rStr;
            // A type outside 0 to 3 writes no JOB_TYPE line. It also matches no EXECFILE case
            // below, so that job gets no EXECFILE either.
            switch (Integer.parseInt(paramJobs[TgServerIndex][jobNum][PointJobType])) {
                case 0:
                    conf += "   JOB_TYPE             = COMMAND" + rStr;
                    break;
                case 1:
                    conf += "   JOB_TYPE             = TELNET" + rStr;
                    break;
                case 2:
                    conf += "   JOB_TYPE             = SQL" + rStr;
                    break;
                case 3:
                    conf += "   JOB_TYPE             = PROCEDURE" + rStr;
                    break;
            }

            triggerExist = 0;

            // triggerExist records that a name has been written, so ", " appears only between
            // names. If no trigger is "1", the line is written with an empty value. Each trigger
            // point must be non-null because equals() is called on it, and any value but "1"
            // counts as off.
            conf += "   TRIGGER              = ";
            if (paramJobs[TgServerIndex][jobNum][PointJobTrgAgConn].equals("1")) {
                 conf += "ON_AGENTS_CONNECTING";
                 triggerExist = 1;
            }
            if (paramJobs[TgServerIndex][jobNum][PointJobTrgAgDisc].equals("1")) {
                if (triggerExist != 0) conf += ", ";
                conf += "ON_AGENTS_DISCONNECTING";
                triggerExist = 1;
            }
            if (paramJobs[TgServerIndex][jobNum][PointJobTrgMnStrt].equals("1")) {
                if (triggerExist != 0) conf += ", ";
                conf += "ON_MONITOR_STARTING";
                triggerExist = 1;

            }
            if (paramJobs[TgServerIndex][jobNum][PointJobTrgMnFnsh].equals("1")) {
                if (triggerExist != 0) conf += ", ";
                conf += "ON_MONITOR_FINISHING";
            }
            conf += rStr;

            switch (Integer.parseInt(paramJobs[TgServerIndex][jobNum][PointJobUseAgParam])) {
                case 0:
                    conf += "   IMPORT_DB_PARAMETERS = FALSE" + rStr;
                    break;
                case 1:
                    conf += "   IMPORT_DB_PARAMETERS = TRUE" + rStr;
                    break;
            }

            switch (Integer.parseInt(paramJobs[TgServerIndex][jobNum][PointJobDriverType])) {
                case 0:
                    conf += "   DRIVER_TYPE          = THIN" + rStr;
                    break;
                case 1:
                    conf += "   DRIVER_TYPE          = OCI" + rStr;
                    break;
                case 2:
                    conf += "   DRIVER_TYPE          = OCI8" + rStr;
                    break;
            }

            conf += "   TNSNAMES             = "+paramJobs[TgServerIndex][jobNum][PointJobTNSNames]+rStr;
            conf += "   SID_NAME             = "+paramJobs[TgServerIndex][jobNum][PointJobSIDName]+rStr;
            conf += "   HOSTNAME             = "+paramJobs[TgServerIndex][jobNum][PointJobHostName]+rStr;
            conf += "   PORT                 = "+paramJobs[TgServerIndex][jobNum][PointJobPortNumber]+rStr;
            conf += "   DRIVER_CLASS         = "+paramJobs[TgServerIndex][jobNum][PointJobDriverClass]+rStr;
            conf += "   JDBC_URL             = "+paramJobs[TgServerIndex][jobNum][PointJobJDBCURL]+rStr;
            // This marker and the _CONTENT, _ALL_STATEMENT and _EDIT_ADV_PRM fields are written
            // only when forOutput is false.
            if (!forOutput) conf += "[_JDBC_URL_END]" + rStr;

            conf += "   JOB_USERNAME         = "+paramJobs[TgServerIndex][jobNum][PointJobUserName]+rStr;
            conf += "   JOB_PASSWORD         = "+paramJobs[TgServerIndex][jobNum][PointJobPassword]+rStr;

            switch (Integer.parseInt(paramJobs[TgServerIndex][jobNum][PointJobLogonOpt])) {
                case 0:
                    conf += "   JOB_LOGON_OPTION     = normal" + rStr;
                    break;
                case 1:
                    conf += "   JOB_LOGON_OPTION     = sysdba" + rStr;
                    break;
                case 2:
                    conf += "   JOB_LOGON_OPTION     = sysoper" + rStr;
                    break;
            }

            switch (Integer.parseInt(paramJobs[TgServerIndex][jobNum][PointJobType])) {
                case 0:
                    // Type 0 writes the script text itself as EXECFILE and uses no script number.
                    conf += "   EXECFILE             = "+paramJobs[TgServerIndex][jobNum][PointJobScriptText]+rStr;
                    break;
                case 1:
                    // Only jobs of type 1 to 3 take a script number, so numbers run 0, 1, 2 across
                    // those jobs in job order. Example: jobs COMMAND, TELNET, SQL give TELNET
                    // $TGSCRIPT0.tgs and SQL $TGSCRIPT1.tgs.
                    conf += "   EXECFILE             = $TGSCRIPT"+Integer.toString(scriptFileNumber)+".tgs"+rStr;
                    scriptFileNumber++;
                    fileContent = paramJobs[TgServerIndex][jobNum][PointJobScriptText];
                    conf += "   _CONTENT             = "+fileContent+rStr;
                    conf += "[_CONTENT_END]" + rStr;
                    break;
                case 2:
                    conf += "   EXECFILE             = $TGSCRIPT"+Integer.toString(scriptFileNumber)+".tgs"+rStr;
                    scriptFileNumber++;
                    fileContent = paramJobs[TgServerIndex][jobNum][PointJobScriptText];
                    conf += "   _CONTENT             = "+fileContent+rStr;
                    conf += "[_CONTENT_END]" + rStr;
                    break;
                case 3:
                    conf += "   EXECFILE             = $TGSCRIPT"+Integer.toString(scriptFileNumber)+".tgs"+rStr;
                    scriptFileNumber++;
                    fileContent = paramJobs[TgServerIndex][jobNum][PointJobScriptText];
                    conf += "   _CONTENT             = "+fileContent+rStr;
                    conf += "[_CONTENT_END]" + rStr;
                    break;
            }

            conf += ">" + rStr;

        }

        return conf;
    }

    /**
     * Builds one <TRANSACTION block per transaction of the current TgServer, followed by an empty
     * line.
     */
    private String generateTransactionConfiguration(boolean forOutput) {
        String conf;
        String rStr;

        conf="";

        if (forOutput == true) {
            rStr = sysReturnStrOutput;
        } else {
            rStr = sysReturnStr;
        }

        conf += "#### Transaction Field." + rStr;

        int tNum = 1;
        // Same rule as the job loop: rows from index 1, stopping at the first null name, which
        // must exist.
        for (tNum = 1; paramTransactions[TgServerIndex][tNum][PointTransName] != null; tNum++) {
            conf += "<TRANSACTION" + rStr;
            conf += "   TRANS_NAME     = " + paramTransactions[TgServerIndex][tNum][PointTransName] + rStr;
            switch (Integer.parseInt(paramTransactions[TgServerIndex][tNum][PointTransType])) {
                case 0:
                    conf += "   TRANS_TYPE     = NORMAL" + rStr;
                    break;
                case 1:
                    conf += "   TRANS_TYPE     = PRE" + rStr;
                    break;
                case 2:
                    conf += "   TRANS_TYPE     = POST" + rStr;
                    break;
                case 3:
                    conf += "   TRANS_TYPE     = OFFLINE" + rStr;
                    break;
            }

            conf += "   AVERAGE        = " + paramTransactions[TgServerIndex][tNum][PointTransAverage] + rStr;

            // Must not be null, since length() and indexOf() are called on it directly.
            String SQL = paramTransactions[TgServerIndex][tNum][PointTransSQL];
            int execNum = 0;
            int execFlag = 0;
            int sLength = SQL.length();
            int sSequenceLength = 0;
            String sSequence = "";
            // Splits the stored SQL on sysReturnStr, even when forOutput is true, and writes one
            // line per non-blank piece. The first line of a statement gets the "STATEMENT ="
            // prefix. Later lines are added bare until a line ending in ";" closes the statement.
            // Example: stored lines "SELECT *", "FROM t;", "COMMIT" give "STATEMENT = SELECT *",
            // "FROM t;", "STATEMENT = COMMIT".
            while (SQL.indexOf(sysReturnStr, execNum) >= 0) {
                sSequenceLength = SQL.indexOf(sysReturnStr, execNum);
                // The end index reaches one character past the line, into the separator. trim()
                // removes that character only when it is whitespace.
                sSequence = SQL.substring(execNum, sSequenceLength + 1).trim();
                if (sSequence.length() != 0) { // Filter, if the statements is only space or null, not to write "Statement ="
                    // First sequence
                    if (execFlag == 0) {
                        conf += "   STATEMENT      = " + sSequence + rStr;
                    } else {
                        conf += sSequence + rStr;
                    }
                    execFlag = execFlag + 1;
                    // True only when the line ends in ";". A line without ";" gives -1 + 1 = 0,
                    // which cannot equal its length because blank lines never reach here.
                    if (sSequence.lastIndexOf(";") + 1 == sSequence.length()) {
                        execFlag = 0;
                    }
                }
                // Steps past the whole separator, so a separator longer than one character is
                // skipped in one move.
                execNum = sSequenceLength + sysReturnStr.length();
            }
            // Text after the last separator has no separator to end on, so it is written here. If
            // execFlag is nonzero it continues the open statement without a prefix.
            if (execNum < sLength) {
                if (execFlag == 0) {
                    conf += "   STATEMENT      = " + SQL.substring(execNum).trim() + rStr;
                } else {
                    conf += SQL.substring(execNum).trim() + rStr;
                }
            }

            // Raw statement text, only when not written for output
            if (!forOutput) {
                // The unsplit SQL text, with its sysReturnStr separators kept, follows the split
                // STATEMENT lines.
                conf += "   _ALL_STATEMENT = "+paramTransactions[TgServerIndex][tNum][PointTransSQL] + rStr;
                conf += "[_ALL_STATEMENT_END]" + rStr;
            }
            conf += ">" + rStr;
            conf += rStr;
        }
        return conf;
    }

    /**
     * Builds one <VARIABLE block per variable of the current TgServer, followed by an empty line.
     */
    private String generateVariableConfiguration(boolean forOutput) {
        String conf;
        String rStr;

        conf="";
        if (forOutput == true) {
            rStr = sysReturnStrOutput;
        } else {
            rStr = sysReturnStr;
        }

        conf += "#### Variable Field." + rStr;

        int vNum;
        int variableType;
        // Same rule as the job loop: rows from index 1, stopping at the first null name, which
        // must exist.
        for (vNum = 1; paramVariables[TgServerIndex][vNum][PointVariableName] != null; vNum++) {
            variableType = Integer.parseInt(paramVariables[TgServerIndex][vNum][PointVariableType]);
            conf += "<VARIABLE" + rStr;
            conf += "   VARIABLE_NAME  = "+paramVariables[TgServerIndex][vNum][PointVariableName] + rStr;


            switch (variableType) {
                case 0:
                    conf += "   VARIABLE_TYPE  = NUMBER" + rStr;
                    break;
                case 1:
                    conf += "   VARIABLE_TYPE  = CHARACTER" + rStr;
                    break;
                case 2:
                    conf += "   VARIABLE_TYPE  = DATE" + rStr;
                    break;
                case 3:
                    conf += "   VARIABLE_TYPE  = LIST_INTEGER" + rStr;
                    break;
                case 4:
                    conf += "   VARIABLE_TYPE  = LIST_STRING" + rStr;
                    break;
                case 5:
                    conf += "   VARIABLE_TYPE  = AGENTID" + rStr;
                    break;
            }

            // Types 0 to 2 get a range, e.g. Min "1" and Max "100" give "1..100". Types 3 and 4
            // get the list, and type 5 gets no VARIABLE_PROP line.
            if (variableType <= 2) {
                conf += "   VARIABLE_PROP  = "+paramVariables[TgServerIndex][vNum][PointVariableMin]+".."
                    +paramVariables[TgServerIndex][vNum][PointVariableMax] + rStr;
            }
            if ((variableType == 3) || (variableType == 4)) {
                conf += "   VARIABLE_PROP  = "+paramVariables[TgServerIndex][vNum][PointVariableList] + rStr;
                // The end marker is written only in the non-output form, like the other underscore
                // and bracket fields.
                if (!forOutput) conf += "[_VARIABLE_PROP_END]" + rStr;
            }
            conf += ">" + rStr;
            conf += rStr;
        }

        return conf;
    }

	/**
	 * Opens the modal TG configuration dialog on the tab given by index. The buttons that open
	 * configuration dialogs are disabled while it is open.
	 */
	private void W_ConfigureTGServer(int index) {
		configTGSCurrentTabIndex = index;
		// Both indexes start at the opening tab, so the first tab switch validates the tab the
		// dialog opened on.
		configTGSPastTabIndex = index;
		mbConfigureTGServ.setEnabled(false);
		tiConfigureTGServ.setEnabled(false);
		tiConfigureTG.setEnabled(false);
		mbConfigureTG.setEnabled(false);
		mbConfigureJobs.setEnabled(false);
		// Recomputed from the tree fill below.
		rservCount = 0;
		shell0 = new Shell(shell, SWT.TITLE | SWT.PRIMARY_MODAL);
		shell0.setText("Configure TG...");
		shell0.setLayout(defaultLayout);
		FontData fd = new FontData(stateFontName, stateFontHeight, stateFontStyle);
		new Font(shell.getDisplay(), fd);
		tabFolder1 = new CTabFolder(shell0, SWT.BORDER);
		tabFolder1.setLayout(defaultLayout);
		tabFolder1.setTabHeight(24);

		// Must run before the tree is filled, because the tree and all later edits read and write
		// tmpParamRServers and never the committed data.
		copyReal2Tmp4RServers();

		tabTGSystemProperties = new CTabItem(tabFolder1, SWT.NONE);
		tabTGSystemProperties.setText("General ");
		tabTGSystemProperties.setImage(icTabConf);
		Composite tgcmComposite = new Composite(tabFolder1, SWT.NONE);
		tgcmComposite.setLayout(defaultLayout);
		tabTGSystemProperties.setControl(tgcmComposite);

		tabTGMultiServers = new CTabItem(tabFolder1, SWT.NONE);
		tabTGMultiServers.setText("Multi Servers ");
		tabTGMultiServers.setImage(icTabConf);
		Composite msComposite = new Composite(tabFolder1, SWT.NONE);
		msComposite.setLayout(defaultLayout);
		tabTGMultiServers.setControl(msComposite);

		tabFolder1.setSelection(configTGSCurrentTabIndex);
		
		Button applyButton = new Button(shell0, SWT.PUSH);
		applyButton.setFont(ftf);
		applyButton.setText("APPLY");
		
		Button cancelButton = new Button(shell0, SWT.PUSH);
		cancelButton.setFont(ftf);
		cancelButton.setText("CANCEL");
		
		Button okButton = new Button(shell0, SWT.PUSH);
		okButton.setFont(ftf);
		okButton.setText("OK");
		
		FormData fd1 = new FormData(80, 0);
		fd1.top = new FormAttachment(0, 0);
		fd1.left = new FormAttachment(0, 0);
		fd1.right = new FormAttachment(100, 0);
		// The folder fills everything above the button row, with an 8-pixel gap.
		fd1.bottom = new FormAttachment(applyButton, -8);
		tabFolder1.setLayoutData(fd1);
		
		FormData fd2 = new FormData(80, 32);
		fd2.right = new FormAttachment(100, 0);
		fd2.bottom = new FormAttachment(100, 0);
		applyButton.setLayoutData(fd2);

		FormData fd3 = new FormData(80, 32);
		// Buttons are chained right to left: APPLY at the right edge, then CANCEL, then OK, each 8
		// pixels apart.
		fd3.right = new FormAttachment(applyButton, -8);
		fd3.bottom = new FormAttachment(100, 0);
		cancelButton.setLayoutData(fd3);

		FormData fd4 = new FormData(80, 32);
		fd4.right = new FormAttachment(cancelButton, -8);
		fd4.bottom = new FormAttachment(100, 0);
		okButton.setLayoutData(fd4);

		Group group1 = new Group(tgcmComposite, SWT.SHADOW_NONE);
		group1.setLayout(margin8Layout);
		group1.setFont(ftf);
		group1.setText("System environments");

		Label label1 = new Label(group1, SWT.NONE);
		label1.setFont(ftf);
		label1.setText("Platform : ");
		sysprpPlatform = new Text(group1, SWT.BORDER);
		sysprpPlatform.setFont(ftf);
		sysprpPlatform.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysPlatform] != null)
			sysprpPlatform.setText(paramSystem[TgServerIndex][PointSysPlatform]);

		Label label2 = new Label(group1, SWT.NONE);
		label2.setFont(ftf);
		label2.setText("Configfile : ");
		sysprpConfigfile = new Text(group1, SWT.BORDER);
		sysprpConfigfile.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysConfigfile] != null) {
			sysprpConfigfile.setFont(ftf);
			sysprpConfigfile.setText(paramSystem[TgServerIndex][PointSysConfigfile]);
		}

		Label label3 = new Label(group1, SWT.NONE);
		label3.setFont(ftf);
		label3.setText("Logfile : ");
		sysprpLogfile = new Text(group1, SWT.BORDER);
		sysprpLogfile.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysLogfile] != null) {
			sysprpLogfile.setFont(ftf);
			sysprpLogfile.setText(paramSystem[TgServerIndex][PointSysLogfile]);
		}
	
		Label label4 = new Label(group1, SWT.NONE);
		label4.setFont(ftf);
		label4.setText("Job_dir : ");
		sysprpjobDir = new Text(group1, SWT.BORDER);
		sysprpjobDir.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysJobDir] != null) {
			sysprpjobDir.setFont(ftf);
			sysprpjobDir.setText(paramSystem[TgServerIndex][PointSysJobDir]);
		}

		Label label5 = new Label(group1, SWT.NONE);
		label5.setFont(ftf);
		label5.setText("Prompt : ");
		sysprpPrompt = new Text(group1, SWT.BORDER);
		sysprpPrompt.setFont(ftf);
		// Unlike the read-only fields above, these values are not null-checked, so paramSystem
		// must hold non-null strings for prompt, variable identifier, username and password.
		sysprpPrompt.setText(paramSystem[TgServerIndex][PointSysPrompt]);

		Label label6 = new Label(group1, SWT.NONE);
		label6.setFont(ftf);
		label6.setText("Variable identifer : ");
		sysvariableIdentifier = new Text(group1, SWT.BORDER);
		sysvariableIdentifier.setFont(ftf);
		sysvariableIdentifier.setText(paramSystem[TgServerIndex][PointSysVariableIdentifier]);

		Group group2 = new Group(tgcmComposite, SWT.SHADOW_NONE);
		group2.setLayout(margin8Layout);
		group2.setFont(ftf);
		group2.setText("Operator setting");
	
		Label label11 = new Label(group2, SWT.NONE);
		label11.setFont(ftf);
		label11.setText("Username : ");
		sqlmodeAdminuser = new Text(group2, SWT.BORDER);
		sqlmodeAdminuser.setEnabled(true);
		sqlmodeAdminuser.setFont(ftf);
		sqlmodeAdminuser.setText(paramSystem[TgServerIndex][PointSysAdminuser]);

		Label label12 = new Label(group2, SWT.NONE);
		label12.setFont(ftf);
		label12.setText("Password : ");
		sqlmodeAdminpass = new Text(group2, SWT.BORDER);
		sqlmodeAdminpass.setEnabled(true);
		sqlmodeAdminpass.setEchoChar('*');
		sqlmodeAdminpass.setFont(ftf);
		sqlmodeAdminpass.setText(paramSystem[TgServerIndex][PointSysAdminpass]);

		Label label13 = new Label(group2, SWT.NONE);
		label13.setFont(ftf);
		label13.setText("Logon option : ");
		sqlmodeSysLogonOpt = new Combo(group2, 16777224);
		sqlmodeSysLogonOpt.setFont(ftf);
		sqlmodeSysLogonOpt.add("Normal");
		sqlmodeSysLogonOpt.add("Sysdba");
		sqlmodeSysLogonOpt.add("Sysoper");
		// The stored value must be an integer string, and it indexes the entries in the order they
		// are added: 0 Normal, 1 Sysdba, 2 Sysoper. A null or non-numeric value throws
		// NumberFormatException.
		sqlmodeSysLogonOpt.select(Integer.parseInt(paramSystem[TgServerIndex][PointSysLogonOpt]));

		int label1Width = 128;

		// group1 has a fixed height of 210. group2 below it takes the remaining space.
		FormData fd10 = new FormData(0, 210);
		fd10.top = new FormAttachment(0, 0);
		fd10.left = new FormAttachment(0, 0);
		fd10.right = new FormAttachment(100, 0);
		group1.setLayoutData(fd10);

		FormData fd11 = new FormData(label1Width, 16);
		fd11.top = new FormAttachment(0, 0);
		fd11.left = new FormAttachment(0, 0);
		label1.setLayoutData(fd11);

		FormData fd12 = new FormData(128, 16);
		fd12.top = new FormAttachment(0, 0);
		fd12.left = new FormAttachment(label1, 8);
		sysprpPlatform.setLayoutData(fd12);

		FormData fd13 = new FormData(label1Width, 16);
		fd13.top = new FormAttachment(sysprpPlatform, 8);
		fd13.left = new FormAttachment(0, 0);
		label2.setLayoutData(fd13);

		FormData fd14 = new FormData(480, 16);
		fd14.top = new FormAttachment(sysprpPlatform, 8);
		fd14.left = new FormAttachment(label2, 8);
		sysprpConfigfile.setLayoutData(fd14);

		FormData fd15 = new FormData(label1Width, 16);
		fd15.top = new FormAttachment(sysprpConfigfile, 8);
		fd15.left = new FormAttachment(0, 0);
		label3.setLayoutData(fd15);

		FormData fd16 = new FormData(480, 16);
		fd16.top = new FormAttachment(sysprpConfigfile, 8);
		fd16.left = new FormAttachment(label3, 8);
		sysprpLogfile.setLayoutData(fd16);

		FormData fd17 = new FormData(label1Width, 16);
		fd17.top = new FormAttachment(sysprpLogfile, 8);
		fd17.left = new FormAttachment(0, 0);
		label4.setLayoutData(fd17);

		FormData fd18 = new FormData(480, 16);
		fd18.top = new FormAttachment(sysprpLogfile, 8);
		fd18.left = new FormAttachment(label4, 8);
		sysprpjobDir.setLayoutData(fd18);

		FormData fd19 = new FormData(label1Width, 16);
		fd19.top = new FormAttachment(sysprpjobDir, 8);
		fd19.left = new FormAttachment(0, 0);
		label5.setLayoutData(fd19);

		FormData fd20 = new FormData(128, 16);
		fd20.top = new FormAttachment(sysprpjobDir, 8);
		fd20.left = new FormAttachment(label5, 8);
		sysprpPrompt.setLayoutData(fd20);

		FormData fd21 = new FormData(label1Width, 16);
		fd21.top = new FormAttachment(sysprpPrompt, 8);
		fd21.left = new FormAttachment(0, 0);
		label6.setLayoutData(fd21);

		FormData fd22 = new FormData(64, 16);
		fd22.top = new FormAttachment(sysprpPrompt, 8);
		fd22.left = new FormAttachment(label6, 8);
		sysvariableIdentifier.setLayoutData(fd22);

		FormData fd30 = new FormData();
		fd30.top = new FormAttachment(group1, 8);
		fd30.left = new FormAttachment(0, 0);
		fd30.right = new FormAttachment(100, 0);
		fd30.bottom = new FormAttachment(100, 0);
		group2.setLayoutData(fd30);

		FormData fd31 = new FormData(label1Width, 16);
		fd31.top = new FormAttachment(0, 0);
		fd31.left = new FormAttachment(0, 0);
		label11.setLayoutData(fd31);

		FormData fd32 = new FormData(label1Width, 16);
		fd32.top = new FormAttachment(0, 0);
		fd32.left = new FormAttachment(label11, 8);
		sqlmodeAdminuser.setLayoutData(fd32);

		FormData fd33 = new FormData(label1Width, 16);
		fd33.top = new FormAttachment(0, 0);
		fd33.left = new FormAttachment(sqlmodeAdminuser, 16);
		label12.setLayoutData(fd33);

		FormData fd34 = new FormData(label1Width, 16);
		fd34.top = new FormAttachment(0, 0);
		fd34.left = new FormAttachment(label12, 8);
		sqlmodeAdminpass.setLayoutData(fd34);

		FormData fd35 = new FormData(label1Width, 16);
		fd35.top = new FormAttachment(sqlmodeAdminpass, 8);
		fd35.left = new FormAttachment(0, 0);
		label13.setLayoutData(fd35);

		FormData fd36 = new FormData(label1Width - 20, 16);
		fd36.top = new FormAttachment(sqlmodeAdminpass, 8);
		fd36.left = new FormAttachment(label13, 8);
		sqlmodeSysLogonOpt.setLayoutData(fd36);

		Group subgroup1 = new Group(msComposite, SWT.SHADOW_NONE);
		subgroup1.setLayout(margin8Layout);
		subgroup1.setFont(ftf);
		subgroup1.setText("Registered slave servers");
	
		rservRservTree = new Tree(subgroup1, SWT.MULTI | SWT.BORDER);
		rservRServTreeTopItem = new TreeItem(rservRservTree, SWT.NONE);
		rservRServTreeTopItem.setImage(iconRServerRoot);
		rservRServTreeTopItem.setFont(ftf);
		rservRServTreeTopItem.setText("TG Servers");
		// Server rows start at index 1 and end at the first null address, so the array must hold a
		// null slot after the last server. rservTreeItemBuffer uses the same index as
		// tmpParamRServers. For example, with servers in slots 1 and 2 the loop stops at 3 and
		// rservCount becomes 2.
		int i = 1;
		while(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null) {
			rservTreeItemBuffer[i] = new TreeItem(rservRServTreeTopItem, SWT.NONE);
			// The enable flag must be non-null for each listed server. "1" shows the online icon,
			// and any other value shows the offline icon.
			if(tmpParamRServers[TgServerIndex][i][PointRservEnable].equals("1"))
				rservTreeItemBuffer[i].setImage(iconRServerOnline);
			else	rservTreeItemBuffer[i].setImage(iconRServer);
			rservTreeItemBuffer[i].setFont(ftf);
			// The "host:port" label is the only key used to find a server again, both on selection
			// and on drag and drop. If two servers share the same host and port, the lookup always
			// picks the lower index.
			rservTreeItemBuffer[i].setText(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] + ":"
				+ tmpParamRServers[TgServerIndex][i][PointRservTGServerPort]);
			i++;
		}
		rservCount = i - 1;
		rservRServTreeTopItem.setExpanded(true);
		rservRservTree.setSelection(rservRServTreeTopItem);

		Menu rservTreeMenu = new Menu(shell0, SWT.POP_UP);
		rservRservTree.setMenu(rservTreeMenu);
	
		MenuItem miAddRServ = new MenuItem(rservTreeMenu, SWT.PUSH);
		miAddRServ.setText("Add new server");
		MenuItem miRemoveRServ = new MenuItem(rservTreeMenu, SWT.PUSH);
		miRemoveRServ.setText("Remove server");
		
		Group subgroup2 = new Group(msComposite, SWT.SHADOW_NONE);
		subgroup2.setLayout(margin8Layout);
		subgroup2.setFont(ftf);
		subgroup2.setText("Slave server configuration");

		rservEnableServer = new Button(subgroup2, SWT.CHECK);
		rservEnableServer.setFont(ftf);
		rservEnableServer.setText("Enable This TG Server");
		Label label3_1 = new Label(subgroup2, SWT.NONE);
		label3_1.setFont(ftf);
		label3_1.setText("Hostname(IP Address) : ");
		rservHostName = new Text(subgroup2, SWT.BORDER);
		rservHostName.setFont(ftf);
		Label label3_2 = new Label(subgroup2, SWT.NONE);
		label3_2.setFont(ftf);
		label3_2.setText("Port Number : ");
		rservPortNumber = new Text(subgroup2, SWT.BORDER);
		rservPortNumber.setFont(ftf);
		// The port field accepts digits only.
		rservPortNumber.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

		FormData fd9_1 = new FormData(256, 0);
		fd9_1.top = new FormAttachment(0, 0);
		fd9_1.left = new FormAttachment(0, 0);
		fd9_1.bottom = new FormAttachment(100, 0);
		subgroup1.setLayoutData(fd9_1);

		FormData fd9_2 = new FormData();
		fd9_2.top = new FormAttachment(0, 0);
		fd9_2.left = new FormAttachment(0, 0);
		fd9_2.right = new FormAttachment(100, 0);
		fd9_2.bottom = new FormAttachment(100, 0);
		rservRservTree.setLayoutData(fd9_2);

		FormData fd9_3 = new FormData();
		fd9_3.top = new FormAttachment(0, 0);
		fd9_3.left = new FormAttachment(subgroup1, 16);
		fd9_3.right = new FormAttachment(100, 0);
		fd9_3.bottom = new FormAttachment(100, 0);
		subgroup2.setLayoutData(fd9_3);

		FormData fd10_1 = new FormData(168, 16);
		fd10_1.top = new FormAttachment(0, 0);
		fd10_1.left = new FormAttachment(0, 0);
		rservEnableServer.setLayoutData(fd10_1);

		FormData fd10_2 = new FormData(168, 16);
		fd10_2.top = new FormAttachment(rservEnableServer, 8);
		fd10_2.left = new FormAttachment(0, 0);
		label3_1.setLayoutData(fd10_2);

		FormData fd10_3 = new FormData(168, 16);
		fd10_3.top = new FormAttachment(rservEnableServer, 8);
		fd10_3.left = new FormAttachment(label3_1, 8);
		rservHostName.setLayoutData(fd10_3);

		FormData fd10_4 = new FormData(168, 16);
		fd10_4.top = new FormAttachment(rservHostName, 8);
		fd10_4.left = new FormAttachment(0, 0);
		label3_2.setLayoutData(fd10_4);

		FormData fd10_5 = new FormData(168, 16);
		fd10_5.top = new FormAttachment(rservHostName, 8);
		fd10_5.left = new FormAttachment(label3_2, 8);
		rservPortNumber.setLayoutData(fd10_5);

		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// If validation fails, the dialog stays open and nothing is committed. The
				// temporary server list is committed before the dialog closes. Config entries
				// disabled on open are re-enabled only here or by CANCEL. Synchronisation runs
				// only while connected.
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true){
					selectedTabIndexTG = tabFolder1.getSelectionIndex();

					/* New Registered Config Saved. */
					copyTmp2Real4RServers();

					shell0.close();
					tiSyncConfig.setImage(imgTGSyncRedEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

					mbConfigureTGServ.setEnabled(true);
					tiConfigureTGServ.setEnabled(true);
					tiConfigureTG.setEnabled(true);
					mbConfigureTG.setEnabled(true);
					mbConfigureJobs.setEnabled(true);
					if(TGConnectionStatus == true) W_SynchronizeConfigTG();
					configUpdatedFlag = true;
					setTitleUpdated(true);
				}
			}
		});    

		// Nothing is copied back, so temporary server edits are dropped. The next open copies the
		// committed data into the temporary list again.
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mbConfigureTGServ.setEnabled(true);
				tiConfigureTGServ.setEnabled(true);
				tiConfigureTG.setEnabled(true);
				mbConfigureTG.setEnabled(true);
				mbConfigureJobs.setEnabled(true);
				shell0.close();
			}
		});

		// Commits like OK but keeps the dialog open and never triggers synchronisation.
		applyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true) {
					selectedTabIndexTG = tabFolder1.getSelectionIndex();

					tiSyncConfig.setImage(imgTGSyncRedEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

					/* New Registered Config Saved. */
					copyTmp2Real4RServers();
					configUpdatedFlag = true;
					setTitleUpdated(true);
				}
			}
		});

		tabFolder1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Validates the tab being left. The result is ignored, so switching tabs is never
				// blocked.
				configTGSPastTabIndex = configTGSCurrentTabIndex;
				configTGSCurrentTabIndex = tabFolder1.getSelectionIndex();
				checkEachConfigrationTG(configTGSPastTabIndex);
			}
		});

		Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
		int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;

		DragSource source = new DragSource(rservRservTree, operations);
		source.setTransfer(types);
		source.addDragListener(new DragSourceAdapter() {
			public void dragSetData(DragSourceEvent event) {
				// Only the first selected item is dragged, even though the tree allows multiple
				// selection. Its "host:port" text is the payload.
				event.data = rservRservTree.getSelection()[0].getText();
			}
		});
	
		DropTarget target = new DropTarget(rservRservTree, operations);
		target.setTransfer(types);
		target.addDropListener(new DropTargetAdapter() {
			public void drop(DropTargetEvent event) {
				// event.item is the tree item under the pointer. Dropping on empty tree space
				// gives null, and the resulting exception is caught and only logged.
				String sourceRServerTreeItem = (String)event.data;
				TreeItem targetTItem = (TreeItem)event.item;
				try {
					String targetRServerTreeItem = targetTItem.getText();
					moveSpecifiedRServer(sourceRServerTreeItem, targetRServerTreeItem);
				} catch(Exception e) {
					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Error occured at Drag & Drop jobs.");
				}
			}
		});

		rservRservTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// When the current tab fails validation, nothing is saved and the panel is not
				// switched.
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true) {
					int selectedRServIndex = 0;
					boolean existRServer = false;

					// EditRServIndex 0 means no server is open in the right-hand panel. Edits to
					// host, port and enable reach tmpParamRServers only here, when the tree
					// selection changes. Its tree label is refreshed from the stored values so it
					// keeps matching the lookup key.
					if(EditRServIndex != 0) {
						/* Edited server config temporarily saved. */
						tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] = rservHostName.getText();
						tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort] = rservPortNumber.getText();
						if(rservEnableServer.getSelection()) tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "1";
						else tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "0";
						rservTreeItemBuffer[EditRServIndex].setText(tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] + ":" + tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort]);
					}

					TreeItem[] tis = rservRservTree.getSelection();
					if(tis.length == 0) return;

					String targetItemString = tis[0].getText();
					// The root is recognised by its label, so this string must match the text
					// given to rservRServTreeTopItem.
					if(targetItemString.equals("TG Servers")) {
						hideRServersWindow(TgServerIndex);
						EditRServIndex = 0;
						return;
					}
							
					// If no row matches, i stops at the first empty slot, existRServer stays false
					// and no panel is drawn.
					int i = 1;
					while((tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null)) {
						String nameBuff = tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] + ":" + tmpParamRServers[TgServerIndex][i][PointRservTGServerPort];
						if(nameBuff.equals(targetItemString)) {
							existRServer = true;
							break;
						}
						i++;
					}
					selectedRServIndex = i;
					EditRServIndex = selectedRServIndex;

					if(existRServer == true) {
						drawRServersWindow(TgServerIndex, selectedRServIndex);
					}
				}
			}
		});
       
		miAddRServ.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				menuAddRServer();
		   	}    
		});
		miRemoveRServ.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				menuRemoveRServer();
		   	}    
		});

	    rservEnableServer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(rservEnableServer.getSelection()) {
					// The icon changes at once, but the enable flag is stored only on the next
					// tree selection change.
					rservRservTree.getSelection()[0].setImage(iconRServerOnline);
				}
				else {
					rservRservTree.getSelection()[0].setImage(iconRServer);
				}
			}
	    });
	
		shell0.setBounds(rectConfigureTG);
		shell0.open();

		// Called after open because the root item is selected at first, so no server panel should
		// show.
		hideRServersWindow(TgServerIndex);
	}

	private void W_StartupTG()
	{
		// Create new dialog
		shell0 = new Shell(shell,(SWT.TITLE | SWT.PRIMARY_MODAL));
		shell0.setText("Startup TG...");
		final int DialogWidth = 396;
		final int DialogHeight = 176;

		shell0.setLayout(defaultLayout);

		// Label (For ListenAddress)
		Label startupTGaddr = new Label(shell0,SWT.NONE);
		startupTGaddr.setFont(ftf);
		startupTGaddr.setText("Listening address(Hostname) : ");

		// Combo (For ListenAddress)
		startupTGListenAddress = new Combo(shell0,SWT.CENTER);
		startupTGListenAddress.setFont(ftf);
		// The saved address is shown first. Items added below only fill the drop-down and do not
		// replace this text.
		startupTGListenAddress.setText(startupAddress);
		{
			// manageConnectAddress starts as null and must be assigned before this dialog is
			// built.
			int countConnectAddress = manageConnectAddress.getCount();
			for(int i=0; i<countConnectAddress; i++)
				startupTGListenAddress.add(manageConnectAddress.getAddress(i));
		}  //-- end

		// Label (For ListenPort)
		Label startupTGport = new Label(shell0,SWT.NONE);
		startupTGport.setFont(ftf);
		startupTGport.setText("Listening port : ");

		// Text (For ListenPort)
		startupTGListenPort = new Text(shell0,SWT.BORDER);
		startupTGListenPort.setFont(ftf);
		startupTGListenPort.setText(startupPort);

		// Button (For UseDefaultSetting)
		startupTGuseDefaultSetting = new Button(shell0,SWT.CHECK);
		startupTGuseDefaultSetting.setFont(ftf);
		startupTGuseDefaultSetting.setText("Use default setting");
		// In default mode the fields are disabled but still show the last saved values, which OK
		// reads back.
		if(flagStartupTGuseDefaultSetting)
		{
			startupTGuseDefaultSetting.setSelection(true);
			startupTGListenAddress.setEnabled(false);
			startupTGListenPort.setEnabled(false);
		} else
		{
			startupTGuseDefaultSetting.setSelection(false);
		}  // end

		// Button -- cancel
		Button cancel = new Button(shell0,SWT.PUSH);
			cancel.setFont(ftf);
			cancel.setText("CANCEL");
		// Button -- OK
		Button okay = new Button(shell0,SWT.PUSH);
			okay.setFont(ftf);
			okay.setText("OK");

		FormData startupTGaddrFormData = new FormData(180,16);
		startupTGaddrFormData.top = new FormAttachment(0,0);
		startupTGaddrFormData.left = new FormAttachment(0,0);
		startupTGaddr.setLayoutData(startupTGaddrFormData);

		FormData startupTGListenAddressFormData = new FormData(150,SWT.DEFAULT);
		startupTGListenAddressFormData.top = new FormAttachment(0,0);
		startupTGListenAddressFormData.left = new FormAttachment(startupTGaddr,8);
		startupTGListenAddress.setLayoutData(startupTGListenAddressFormData);

		FormData startupTGportFormData = new FormData(180,16);
		startupTGportFormData.top = new FormAttachment(startupTGListenAddress,8);
		startupTGportFormData.left = new FormAttachment(0,0);
		startupTGport.setLayoutData(startupTGportFormData);

		FormData startupTGListenPortFormData = new FormData(166,16);
		startupTGListenPortFormData.top = new FormAttachment(startupTGListenAddress,8);
		startupTGListenPortFormData.left = new FormAttachment(startupTGport,8);
		startupTGListenPort.setLayoutData(startupTGListenPortFormData);

		FormData startupTGuseDefaultSettingFormData = new FormData();
		startupTGuseDefaultSettingFormData.top = new FormAttachment(startupTGport,16);
		startupTGuseDefaultSettingFormData.left = new FormAttachment(0,0);
		startupTGuseDefaultSetting.setLayoutData(startupTGuseDefaultSettingFormData);

		FormData cancelFormData = new FormData(80,32);
		cancelFormData.right = new FormAttachment(100,0);
		cancelFormData.bottom = new FormAttachment(100,0);
		 cancel.setLayoutData(cancelFormData);
		 FormData okayFormData = new FormData(80,32);
		// OK sits 8 pixels to the left of CANCEL, and both are pinned to the bottom-right corner.
		okayFormData.right = new FormAttachment(cancel,-8);
		okayFormData.bottom = new FormAttachment(100,0);
		okay.setLayoutData(okayFormData);

		// Add actions on objects
		startupTGuseDefaultSetting.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if(startupTGuseDefaultSetting.getSelection() == false)
					{
						startupTGListenAddress.setEnabled(true);
						startupTGListenPort.setEnabled(true);
					}  // if -- end
					else
					{
						startupTGListenAddress.setEnabled(false);
						startupTGListenPort.setEnabled(false);
						// These literals must match the initial startupAddress and startupPort.
						// Unchecking leaves whatever text the fields hold.
						startupTGListenAddress.setText("0.0.0.0");
						startupTGListenPort.setText("11111");
					}  // else -- end
				}  // widgetSelected(SelectionEvent) -- end
			}
		);

		okay.addSelectionListener(new SelectionAdapter()  // Being clicked 'okay'...
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Set values
					startupAddress = startupTGListenAddress.getText();
					// The port text goes into the command line unchanged, and no verify listener
					// is attached to this field.
					startupPort = startupTGListenPort.getText();
					if(startupTGuseDefaultSetting.getSelection())
						flagStartupTGuseDefaultSetting = true;
					else
						flagStartupTGuseDefaultSetting = false;
					//-- end

					String cmdLine[] =
					{
						execDir + tgExecutionFile,
						"-server_for_tgc",
						"-address",
						startupAddress,
						"-port",
						startupPort
					};

					// Add log info.
					tgcout(MsgTypeInf,
						"TGC",
						"Now starting up local TG server..."
						);

					// commandMessenger starts as null and must be assigned before OK is pressed.
					commandMessenger.setNoWait(false);
					commandMessenger.setWaitType("stream");
					commandMessenger.setCommandLine(cmdLine);
					shell0.close();
				}  // widgetSelected(SelectionEvent)
			}
		);

		cancel.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					shell0.close();  // Do nothing. Only close 'shell0'.
				}  // widgetSelected(SelectionEvent)
			}
		);

		shell0.setSize(DialogWidth,DialogHeight);
		// open() returns immediately. This method runs no event loop, so the values are applied
		// only in the OK handler.
		shell0.open();
	}

    /**
     * Builds and opens the "Configure agents" dialog with the given tab selected. The menu and
     * tool items that open other configuration windows, or start a new or opened configuration,
     * stay disabled until OK or Cancel. Apply and Check leave them disabled. All editing goes to
     * the tmp arrays and reaches paramDatabase and the real tables only through copyTmp2Real.
     */
    private void W_ConfigureTG(int configTGCurrentTabIndex) {


        // Both indexes start equal, so the first tab switch validates the tab that was shown at
        // opening.
        tgc.configTGCurrentTabIndex = configTGCurrentTabIndex;
        tgc.configTGPastTabIndex = configTGCurrentTabIndex;

        // Cleared by OK and Cancel only. Apply and Check keep the dialog open and the flag set.
        statusOpenConfigureAgents = true;



        tiConfigureTG.setEnabled(false);
        mbConfigureTG.setEnabled(false);
        mbConfigureJobs.setEnabled(false);
        mbNew.setEnabled(false);
        mbOpen.setEnabled(false);
        mbConfigureTGC.setEnabled(false);

        mbConfigureTGServ.setEnabled(false);
        tiNew.setEnabled(false);
        tiOpen.setEnabled(false);
        tiConfigureTGServ.setEnabled(false);

        // Recreated by createDND in the OK and Cancel handlers.
        disposeDND();

        variableCount = 0;
        transCount = 0;
        jobCount = 0;

        flagDriverType = true;

        flagAgentsTNSNames = true;
        flagAgentsHostName = true;
        flagAgentsPortNum = true;
        flagAgentsSIDName = true;

        flagAgentsConURL = true;

        flagAgentsMaxConcurrentConnections = true;
        flagAgentsExecCount = true;
        flagAgentsRecnWait = true;
        flagAgentsDelaySt = true;

        flagAgentsErrRetCnt = true;
        flagAgentsErrRetWait = true;

        flagAgentsErrRecCnt = true;
        flagAgentsErrRecWait = true;

        flagAgentsCommitMode = true;
        flagAgentsIsoLevel = true;

        flagAgentsShowResultsetRows = true;
        flagAgentsShowStmtBeforeExec = true;

        // The tmp arrays must be filled before the tree loops below, because those loops read only
        // the tmp copies. OK, Apply and Check write them back with copyTmp2Real; Cancel does not.
        copyReal2Tmp();

        // Advanced parameter widgets are editable only when advanced parameters are in use
        if (Integer.parseInt(paramDatabase[1][PointUseAdvancedParam]) == 0) {
            flagAgentsMaxConcurrentConnections = false;
            flagAgentsExecCount = false;
            flagAgentsRecnWait = false;
            flagAgentsDelaySt = false;

            flagAgentsErrRetCnt = false;
            flagAgentsErrRetWait = false;

            flagAgentsErrRecCnt = false;
            flagAgentsErrRecWait = false;

            flagAgentsCommitMode = false;
            flagAgentsIsoLevel = false;

            flagAgentsShowResultsetRows = false;
            flagAgentsShowStmtBeforeExec = false;
        } else {
            flagAgentsMaxConcurrentConnections = true;
            flagAgentsExecCount = true;
            flagAgentsRecnWait = true;
            flagAgentsDelaySt = true;

            flagAgentsErrRetCnt = true;
            flagAgentsErrRetWait = true;

            flagAgentsErrRecCnt = true;
            flagAgentsErrRecWait = true;

            flagAgentsCommitMode = true;
            flagAgentsIsoLevel = true;

            flagAgentsShowResultsetRows = true;
            flagAgentsShowStmtBeforeExec = true;
        }

        // No SWT.CLOSE style is given. OK and Cancel are the paths here that save the bounds and
        // re-enable the main window items.
        shell0 = new Shell(display, SWT.TITLE | SWT.RESIZE);
        shell0.setText("Configure agents...");
        shell0.setImage(tgc.imgTG);
        int winDbWidth = 722;
        int winDbHeight = 624;


        shell0.setLayout(defaultLayout);
        // ftf is used for labels, buttons and short fields, and ft for the multi-line text bodies
        // such as the URL, SQL and scripts.
        fdf = new FontData(tgc.stateFontNameFor, tgc.stateFontHeightFor, tgc.stateFontStyleFor);
        ftf = new Font(shell.getDisplay(), fdf);
        fd = new FontData(tgc.stateFontName, tgc.stateFontHeight, tgc.stateFontStyle);
        ft = new Font(shell.getDisplay(), fd);

        // Tab indexes used throughout: 0 Database, 1 Agents, 2 Variables, 3 Transactions, 4 Jobs.
        // checkEachConfigration and the saved tab indexes depend on this order.
        tabFolder1 = new CTabFolder(shell0, SWT.BORDER);
        tabFolder1.setLayout(defaultLayout);
        tabFolder1.setTabHeight(24);

        CTabItem tabDatabase = new CTabItem(tabFolder1, SWT.NULL);
        tabDatabase.setText("Database ");
        tabDatabase.setImage(icTabConf);
        comp0 = new Composite(tabFolder1, SWT.NONE);
        comp0.setLayout(defaultLayout);
        tabDatabase.setControl(comp0);

        tabConfig = new CTabItem(tabFolder1, SWT.NULL);
        tabConfig.setText("Agents ");
        tabConfig.setImage(icTabConf);
        comp1 = new Composite(tabFolder1, SWT.NONE);
        comp1.setLayout(defaultLayout);
        tabConfig.setControl(comp1);

        CTabItem tabVariables = new CTabItem(tabFolder1, SWT.NULL);
        tabVariables.setText("Variables ");
        tabVariables.setImage(icTabConf);
        comp2 = new Composite(tabFolder1, SWT.NONE);
        comp2.setLayout(defaultLayout);
        tabVariables.setControl(comp2);

        CTabItem tabTrains = new CTabItem(tabFolder1, SWT.NULL);
        tabTrains.setText("Transactions ");
        tabTrains.setImage(icTabConf);
        comp3 = new Composite(tabFolder1, SWT.NONE);
        comp3.setLayout(defaultLayout);
        tabTrains.setControl(comp3);

        CTabItem tabJobs = new CTabItem(tabFolder1, SWT.NULL);
        tabJobs.setText("Jobs ");
        tabJobs.setImage(icTabConf);
        comp4 = new Composite(tabFolder1, SWT.NONE);
        comp4.setLayout(defaultLayout);
        tabJobs.setControl(comp4);

        tabFolder1.setSelection(configTGCurrentTabIndex);

        Button btnApply = new Button(shell0, SWT.PUSH);
        btnApply.setFont(ftf);
        btnApply.setText("APPLY");

        Button btnCancel = new Button(shell0, SWT.PUSH);
        btnCancel.setFont(ftf);
        btnCancel.setText("CANCEL");

        Button btnOK = new Button(shell0, SWT.PUSH);
        btnOK.setFont(ftf);
        btnOK.setText("OK");

        Button btnCheck = new Button(shell0, SWT.PUSH);
        btnCheck.setFont(ftf);
        btnCheck.setText("CHECK");

        // The tab folder fills everything above the button row, ending 8 px above APPLY.
        FormData lyTC = new FormData(80, 0);
        lyTC.top = new FormAttachment(0, 0);
        lyTC.left = new FormAttachment(0, 0);
        lyTC.right = new FormAttachment(100, 0);
        lyTC.bottom = new FormAttachment(btnApply, -8);
        tabFolder1.setLayoutData(lyTC);

        // Buttons are chained from the right edge: APPLY, then CANCEL, OK and CHECK, each 8 px
        // left of the one before. Go by the setLayoutData target, not the FormData variable name.
        FormData lyBtnOK = new FormData(80, 32);
        lyBtnOK.right = new FormAttachment(100, 0);
        lyBtnOK.bottom = new FormAttachment(100, 0);
        btnApply.setLayoutData(lyBtnOK);

        FormData lyBtnCancel = new FormData(80, 32);
        lyBtnCancel.right = new FormAttachment(btnApply, -8);
        lyBtnCancel.bottom = new FormAttachment(100, 0);
        btnCancel.setLayoutData(lyBtnCancel);

        FormData lyBtnApply = new FormData(80, 32);
        lyBtnApply.right = new FormAttachment(btnCancel, -8);
        lyBtnApply.bottom = new FormAttachment(100, 0);
        btnOK.setLayoutData(lyBtnApply);

        FormData lyBtnCheck = new FormData(80, 32);
        lyBtnCheck.right = new FormAttachment(btnOK, -8);
        lyBtnCheck.bottom = new FormAttachment(100, 0);
        btnCheck.setLayoutData(lyBtnCheck);

        dbJDBCdrvTree = new Tree(comp0, SWT.BORDER | SWT.MULTI);
        dbJDBCdrvTree.setLayout(defaultLayout);
        dbJDBCdrvTree.setFont(ftf);

        // Exactly four driver entries are built, so JDBCDrvName and dbTreeJDBCDrivers need at
        // least four elements. The array index is the driver code used at the end of this method.
        for (int i = 0; i <= 3; i++) {
            dbTreeJDBCDrivers[i] = new TreeItem(dbJDBCdrvTree, SWT.NULL);
            dbTreeJDBCDrivers[i].setText(JDBCDrvName[i]);
        }

        g1 = new Group(comp0, SWT.SHADOW_NONE);
        g1.setLayout(margin8Layout);
        g1.setFont(ftf);
        g1.setText("JDBC Driver setting");

        lbJDBCdriver = new Label(g1, SWT.NULL);
        lbJDBCdriver.setFont(ftf);
        lbJDBCdriver.setText("JDBC Driver : ");
        lbJDBCdriver.setVisible(false);

        txJDBCDriver = new Text(g1, SWT.BORDER);
        txJDBCDriver.setFont(ftf);
        txJDBCDriver.setEditable(false);
        txJDBCDriver.setVisible(false);

        lbAgentsDrvType = new Label(g1, SWT.NULL);
        lbAgentsDrvType.setFont(ftf);
        lbAgentsDrvType.setText("Driver Type : ");
        lbAgentsDrvType.setVisible(false);

        agentsDrvType = new Combo(g1, SWT.READ_ONLY | SWT.CENTER);
        agentsDrvType.add("Type 4 (Thin)");
        agentsDrvType.setEnabled(flagDriverType);
        agentsDrvType.setFont(ftf);
        agentsDrvType.setVisible(false);

        gpDatabaseLocation = new Group(comp0, SWT.SHADOW_NONE);
        gpDatabaseLocation.setLayout(margin8Layout);
        gpDatabaseLocation.setFont(ftf);
        gpDatabaseLocation.setText("Database location");
        Group g2 = new Group(comp0, SWT.SHADOW_NONE);
        g2.setLayout(margin8Layout);
        g2.setFont(ftf);
        g2.setText("Driver class");
        Group g3 = new Group(comp0, SWT.SHADOW_NONE);
        g3.setLayout(margin8Layout);
        g3.setFont(ftf);
        g3.setText("JDBC URL");

        label2 = new Label(gpDatabaseLocation, SWT.NULL);
        label2.setFont(ftf);
        label2.setText("Hostname (IP Address) : ");
        label2.setVisible(false);

        agentsHostName = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsHostName.setFont(ftf);
        agentsHostName.setVisible(false);

        label3 = new Label(gpDatabaseLocation, SWT.NULL);
        label3.setFont(ftf);
        label3.setText("Port Number: ");
        label3.setVisible(false);

        agentsPortNum = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsPortNum.setFont(ftf);
        agentsPortNum.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsPortNum.setVisible(false);

        label4 = new Label(gpDatabaseLocation, SWT.NULL);
        label4.setFont(ftf);
        label4.setVisible(false);

        agentsSIDName = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsSIDName.setFont(ftf);
        agentsSIDName.setVisible(false);

        lbAgentsTNSNames = new Label(gpDatabaseLocation, SWT.NULL);
        lbAgentsTNSNames.setFont(ftf);
        lbAgentsTNSNames.setVisible(false);

        agentsTNSNames = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsTNSNames.setFont(ftf);
        agentsTNSNames.setVisible(false);

        agentsDriverClass = new Combo(g2, SWT.CENTER);

        // The combo is not read-only, so any class name can be entered. The list only offers
        // choices, and the combo starts disabled.
        agentsDriverClass.add("sun.jdbc.odbc.JdbcOdbcDriver");

        agentsDriverClass.add("com.mysql.jdbc.Driver");
        agentsDriverClass.add("org.postgresql.Driver");
        agentsDriverClass.add("oracle.jdbc.driver.OracleDriver");
        agentsDriverClass.add("com.timesten.jdbc.TimesTenClientDriver");
        agentsDriverClass.add("com.microsoft.jdbc.sqlserver.SQLServerDriver");
        agentsDriverClass.add("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        agentsDriverClass.add("com.sybase.jdbc.SybDriver");
        agentsDriverClass.add("COM.ibm.db2.jdbc.app.DB2Driver");
        agentsDriverClass.add("com.ibm.db2.jcc.DB2Driver");
        agentsDriverClass.add("COM.ibm.db2.jdbc.net.DB2Driver");
        agentsDriverClass.add("com.ibm.db2.jcc.DB2Driver");

        agentsDriverClass.setFont(ftf);
        agentsDriverClass.setEnabled(false);

        agentsEditConURL = new Button(g3, SWT.CHECK);
        agentsEditConURL.setFont(ftf);
        agentsEditConURL.setText("Edit \"JDBC URL\" Manually");
        agentsEditConURL.setVisible(false);

        agentsConURL = new Text(g3, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL);
        agentsConURL.setFont(ft);
        // SWT Text.setText rejects null. Every paramDatabase value read into a widget here must
        // therefore be non-null.
        agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);
        agentsConURL.setEditable(flagAgentsConURL);

        lbNoUseJDBCDrvSet = new Label(g1, SWT.NULL);
        lbNoUseJDBCDrvSet.setForeground(display.getSystemColor(SWT.COLOR_DARK_GRAY));
        lbNoUseJDBCDrvSet.setFont(ftf);
        lbNoUseJDBCDrvSet.setText("Edit \"Driver class\" and \"JDBC URL\" manually.");

        lbNoUseDBLocation = new Label(gpDatabaseLocation, SWT.NULL);
        lbNoUseDBLocation.setForeground(display.getSystemColor(SWT.COLOR_DARK_GRAY));
        lbNoUseDBLocation.setFont(ftf);
        lbNoUseDBLocation.setText("Edit \"Driver class\" and \"JDBC URL\" manually.");

        FormData lyDbJDBCdrvTree = new FormData(160, 32);
        lyDbJDBCdrvTree.top = new FormAttachment(0, 0);
        lyDbJDBCdrvTree.left = new FormAttachment(0, 0);
        lyDbJDBCdrvTree.bottom = new FormAttachment(100, 0);
        dbJDBCdrvTree.setLayoutData(lyDbJDBCdrvTree);

        FormData lyGrpDatabase = new FormData(0, 72);
        lyGrpDatabase.top = new FormAttachment(0, 0);
        lyGrpDatabase.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDatabase.right = new FormAttachment(100, 0);
        g1.setLayoutData(lyGrpDatabase);

        FormData lyLbDBdriver = new FormData(150, 16);
        lbJDBCdriver.setLayoutData(lyLbDBdriver);

        FormData lyTxJDBCDriver = new FormData(128, 16);
        lyTxJDBCDriver.left = new FormAttachment(lbJDBCdriver, 0);
        txJDBCDriver.setLayoutData(lyTxJDBCDriver);

        FormData lyLbAgentsDrvType = new FormData(150, 16);
        lyLbAgentsDrvType.top = new FormAttachment(txJDBCDriver, 4);
        lbAgentsDrvType.setLayoutData(lyLbAgentsDrvType);

        FormData lyAgentsDrvType = new FormData();
        lyAgentsDrvType.top = new FormAttachment(txJDBCDriver, 4);
        lyAgentsDrvType.left = new FormAttachment(lbAgentsDrvType, 0);
        agentsDrvType.setLayoutData(lyAgentsDrvType);

        FormData lyGrpDBLoc = new FormData(0, 120);
        lyGrpDBLoc.top = new FormAttachment(g1, 8);
        lyGrpDBLoc.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDBLoc.right = new FormAttachment(100, 0);
        gpDatabaseLocation.setLayoutData(lyGrpDBLoc);

        FormData lyLbAgentsHostName = new FormData(150, 16);
        label2.setLayoutData(lyLbAgentsHostName);

        FormData lyAgentsHostName = new FormData(128, 16);
        lyAgentsHostName.left = new FormAttachment(label2, 0);
        agentsHostName.setLayoutData(lyAgentsHostName);

        FormData lyLbAgentsPortNum = new FormData(150, 16);
        lyLbAgentsPortNum.top = new FormAttachment(agentsHostName, 4);
        label3.setLayoutData(lyLbAgentsPortNum);

        FormData lyAgentsPortNum = new FormData(128, 16);
        lyAgentsPortNum.top = new FormAttachment(agentsHostName, 4);
        lyAgentsPortNum.left = new FormAttachment(label3, 0);
        agentsPortNum.setLayoutData(lyAgentsPortNum);

        FormData lyLbAgentsSIDName = new FormData(150, 16);
        lyLbAgentsSIDName.top = new FormAttachment(agentsPortNum, 4);
        label4.setLayoutData(lyLbAgentsSIDName);

        FormData lyAgentsSIDName = new FormData(128, 16);
        lyAgentsSIDName.top = new FormAttachment(agentsPortNum, 4);
        lyAgentsSIDName.left = new FormAttachment(label4, 0);
        agentsSIDName.setLayoutData(lyAgentsSIDName);

        FormData lyLbAgentsTNSNames = new FormData(150, 16);
        lyLbAgentsTNSNames.top = new FormAttachment(agentsSIDName, 4);
        lbAgentsTNSNames.setLayoutData(lyLbAgentsTNSNames);

        FormData lyAgentsTNSNames = new FormData(128, 16);
        lyAgentsTNSNames.top = new FormAttachment(agentsSIDName, 4);
        lyAgentsTNSNames.left = new FormAttachment(lbAgentsTNSNames, 0);
        agentsTNSNames.setLayoutData(lyAgentsTNSNames);

        FormData lyGrpDriverClass = new FormData(0, 40);
        lyGrpDriverClass.top = new FormAttachment(gpDatabaseLocation, 8);
        lyGrpDriverClass.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDriverClass.right = new FormAttachment(100, 0);
        g2.setLayoutData(lyGrpDriverClass);

        FormData lyAgentsDriverClass = new FormData(300, 16);
        lyAgentsDriverClass.left = new FormAttachment(0, 0);
        lyAgentsDriverClass.right = new FormAttachment(100, 0);
        agentsDriverClass.setLayoutData(lyAgentsDriverClass);

        FormData lyGrpJDBCURL = new FormData(0, 32);
        lyGrpJDBCURL.top = new FormAttachment(g2, 8);
        lyGrpJDBCURL.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpJDBCURL.right = new FormAttachment(100, 0);
        lyGrpJDBCURL.bottom = new FormAttachment(100, 0);
        g3.setLayoutData(lyGrpJDBCURL);

        FormData lyAgentsEditConURL = new FormData(180, 16);
        agentsEditConURL.setLayoutData(lyAgentsEditConURL);

        FormData lyAgentsConURL = new FormData(0, 0);
        lyAgentsConURL.top = new FormAttachment(agentsEditConURL, 8);
        lyAgentsConURL.left = new FormAttachment(0, 0);
        lyAgentsConURL.right = new FormAttachment(100, 0);
        lyAgentsConURL.bottom = new FormAttachment(100, 0);
        agentsConURL.setLayoutData(lyAgentsConURL);

        Group g4 = new Group(comp1, SWT.SHADOW_NONE);
        g4.setLayout(margin8Layout);
        g4.setFont(ftf);
        g4.setText("Agent control parameters");

        Label agentsUserNameLabel = new Label(g4, SWT.NULL);
        agentsUserNameLabel.setFont(ftf);
        agentsUserNameLabel.setText("Username : ");

        agentsUserName = new Text(g4, SWT.BORDER);
        agentsUserName.setFont(ftf);
        agentsUserName.setText(paramDatabase[TgServerIndex][PointUserName]);

        Label agentsPasswordLabel = new Label(g4, SWT.NULL);
        agentsPasswordLabel.setFont(ftf);
        agentsPasswordLabel.setText("Password : ");

        agentsPassword = new Text(g4, SWT.BORDER);
        agentsPassword.setFont(ftf);
        agentsPassword.setEchoChar('*');
        agentsPassword.setText(paramDatabase[TgServerIndex][PointPassword]);

        Label agentLogonOptLabel = new Label(g4, SWT.NULL);
        agentLogonOptLabel.setFont(ftf);
        agentLogonOptLabel.setText("Logon option : ");

        agentLogonOpt = new Combo(g4, SWT.READ_ONLY | SWT.CENTER);
        agentLogonOpt.add("Normal");
        agentLogonOpt.add("Sysdba");
        agentLogonOpt.add("Sysoper");
        // The stored value is the combo index: 0 Normal, 1 Sysdba, 2 Sysoper. SWT ignores an
        // out-of-range index, which leaves the combo with no selection.
        agentLogonOpt.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAgentLogonOpt]));
        agentLogonOpt.setFont(ftf);

        Label agentsSessionsLabel = new Label(g4, SWT.NULL);
        agentsSessionsLabel.setFont(ftf);
        agentsSessionsLabel.setText("Sessions : ");

        agentsSessions = new Text(g4, SWT.BORDER);
        agentsSessions.setFont(ftf);
        agentsSessions.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsSessions.setText(paramDatabase[TgServerIndex][PointSessions]);

        Label agentsThinktimeLabel = new Label(g4, SWT.NULL);
        agentsThinktimeLabel.setFont(ftf);
        agentsThinktimeLabel.setText("Thinktime (ms) : ");

        agentsThinktime = new Text(g4, SWT.BORDER);
        agentsThinktime.setFont(ftf);
        agentsThinktime.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsThinktime.setText(paramDatabase[TgServerIndex][PointThinktime]);

        Group g5 = new Group(comp1, SWT.SHADOW_NONE);
        g5.setLayout(margin8Layout);
        g5.setFont(ftf);
        g5.setText("Advanced parameters");

        agentsUseAdvPrm = new Button(g5, SWT.CHECK);
        agentsUseAdvPrm.setFont(ftf);
        agentsUseAdvPrm.setText("Edit advanced parameters");

        if (Integer.parseInt(paramDatabase[TgServerIndex][PointUseAdvancedParam]) == 0) {
            agentsUseAdvPrm.setSelection(false);
        } else {
            agentsUseAdvPrm.setSelection(true);
        }


        Label lbCreateSessions = new Label(g5, SWT.NULL);
        lbCreateSessions.setFont(ftf);
        lbCreateSessions.setText("* Control agent's creating session at a time when agents connect to the target database.");

        Label agentsMaxConcurrentConnectionsLabel = new Label(g5, SWT.NULL);
        agentsMaxConcurrentConnectionsLabel.setFont(ftf);
        agentsMaxConcurrentConnectionsLabel.setText("Max concurrent connections : ");

        agentsMaxConcurrentConnections = new Combo(g5, SWT.CENTER);
        agentsMaxConcurrentConnections.setFont(ftf);
        agentsMaxConcurrentConnections.add("Unlimited");

        // Unlike the Text fields, this combo has a separate verify mode, "NUMBERwU", because its
        // list also offers the word "Unlimited".
        agentsMaxConcurrentConnections.addListener(SWT.Verify, new EvaluateInputValue("NUMBERwU"));

        agentsMaxConcurrentConnections.setEnabled(flagAgentsMaxConcurrentConnections);
        // A stored "-1" stands for no limit and is shown as the word "Unlimited". Any other value
        // is shown as is.
        if (paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections].equalsIgnoreCase("-1")) {
            agentsMaxConcurrentConnections.setText("Unlimited");
        } else {
            agentsMaxConcurrentConnections.setText(paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections]);
        }

        agentsMaxConcurrentConnections.setEnabled(flagAgentsMaxConcurrentConnections);

        Label lbDisconnectSession = new Label(g5, SWT.NULL);
        lbDisconnectSession.setFont(ftf);
        lbDisconnectSession.setText("* Make agents repeatedly disconnect from and re-connect to the target database.");

        Label agentsExecCountLabel = new Label(g5, SWT.NULL);
        agentsExecCountLabel.setFont(ftf);
        agentsExecCountLabel.setText("Execution count : ");

        agentsExecCount = new Combo(g5, SWT.CENTER);
        agentsExecCount.setFont(ftf);
        agentsExecCount.add("Unlimited");

        agentsExecCount.addListener(SWT.Verify, new EvaluateInputValue("NUMBERwU"));

        // Same mapping as for max concurrent connections: "-1" is shown as "Unlimited".
        if (paramDatabase[TgServerIndex][PointExecutionCount].equalsIgnoreCase("-1")) {
            agentsExecCount.setText("Unlimited");
        } else {
            agentsExecCount.setText(paramDatabase[TgServerIndex][PointExecutionCount]);
        }
        agentsExecCount.setEnabled(flagAgentsExecCount);

        Label agentsRecnWaitLabel = new Label(g5, SWT.NULL);
        agentsRecnWaitLabel.setFont(ftf);
        agentsRecnWaitLabel.setText("Reconnect wait : ");

        agentsRecnWait = new Text(g5, SWT.BORDER);
        agentsRecnWait.setFont(ftf);
        agentsRecnWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsRecnWait.setText(paramDatabase[TgServerIndex][PointReconnectWait]);
        agentsRecnWait.setEnabled(flagAgentsRecnWait);

        Label lbDelayStart = new Label(g5, SWT.NULL);
        lbDelayStart.setFont(ftf);
        lbDelayStart.setText("* Stagger agents to start transactions from the other agents.");

        Label agentsDelayStLabel = new Label(g5, SWT.NULL);
        agentsDelayStLabel.setFont(ftf);
        agentsDelayStLabel.setText("Delay start : ");

        agentsDelaySt = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsDelaySt.add("False");
        agentsDelaySt.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsDelaySt.select(Integer.parseInt(paramDatabase[TgServerIndex][PointDelayStart]));
        agentsDelaySt.setFont(ftf);
        agentsDelaySt.setEnabled(flagAgentsDelaySt);


        Label lbErrRetry = new Label(g5, SWT.NULL);
        lbErrRetry.setFont(ftf);
        lbErrRetry.setText("* Retry SQL query when SQL error occured.");

        Label agentsErrRetCntLabel = new Label(g5, SWT.NULL);
        agentsErrRetCntLabel.setFont(ftf);
        agentsErrRetCntLabel.setText("Error retry count : ");

        agentsErrRetCnt = new Text(g5, SWT.BORDER);
        agentsErrRetCnt.setFont(ftf);
        agentsErrRetCnt.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRetCnt.setText(paramDatabase[TgServerIndex][PointErrorRetryCount]);
        agentsErrRetCnt.setEnabled(flagAgentsErrRetCnt);

        Label agentsErrRetWaitLabel = new Label(g5, SWT.NULL);
        agentsErrRetWaitLabel.setFont(ftf);
        agentsErrRetWaitLabel.setText("Error retry wait (ms) : ");

        agentsErrRetWait = new Text(g5, SWT.BORDER);
        agentsErrRetWait.setFont(ftf);
        agentsErrRetWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRetWait.setText(paramDatabase[TgServerIndex][PointErrorRetryWait]);
        agentsErrRetWait.setEnabled(flagAgentsErrRetWait);

        Label lbErrReconn = new Label(g5, SWT.NULL);
        lbErrReconn.setFont(ftf);
        lbErrReconn.setText("* Reconnect to the  target database When agent's connection was broken.");

        Label agentsErrRecCntLabel = new Label(g5, SWT.NULL);
        agentsErrRecCntLabel.setFont(ftf);
        agentsErrRecCntLabel.setText("Error reconnect count : ");

        agentsErrRecCnt = new Text(g5, SWT.BORDER);
        agentsErrRecCnt.setFont(ftf);
        agentsErrRecCnt.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRecCnt.setText(paramDatabase[TgServerIndex][PointErrorReconnectCount]);
        agentsErrRecCnt.setEnabled(flagAgentsErrRecCnt);

        Label agentsErrRecWaitLabel = new Label(g5, SWT.NULL);
        agentsErrRecWaitLabel.setFont(ftf);
        agentsErrRecWaitLabel.setText("Error reconnect wait (ms) : ");

        agentsErrRecWait = new Text(g5, SWT.BORDER);
        agentsErrRecWait.setFont(ftf);
        agentsErrRecWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRecWait.setText(paramDatabase[TgServerIndex][PointErrorReconnectWait]);
        agentsErrRecWait.setEnabled(flagAgentsErrRetWait);

        Label lbTransactionMode = new Label(g5, SWT.NULL);
        lbTransactionMode.setFont(ftf);
        lbTransactionMode.setText("* Control Auto-commit mode and isolation level in all agent's sessions.");

        Label agentsCommitModeLabel = new Label(g5, SWT.NULL);
        agentsCommitModeLabel.setFont(ftf);
        agentsCommitModeLabel.setText("Auto commit  : ");

        agentsCommitMode = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsCommitMode.add("False");
        agentsCommitMode.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsCommitMode.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAutoCommit]));
        agentsCommitMode.setFont(ftf);
        agentsCommitMode.setEnabled(flagAgentsCommitMode);

        Label agentsIsoLevelLabel = new Label(g5, SWT.NULL);
        agentsIsoLevelLabel.setFont(ftf);
        agentsIsoLevelLabel.setText("Isolation level  : ");

        agentsIsoLevel = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsIsoLevel.add("Default");
        agentsIsoLevel.add("None");
        agentsIsoLevel.add("Read UnCommitted");
        agentsIsoLevel.add("Read Committed");
        agentsIsoLevel.add("Repeatble Read");
        agentsIsoLevel.add("Serializable");
        // Stored value is the index into the six entries, from 0 "Default" to 5 "Serializable".
        agentsIsoLevel.select(Integer.parseInt(paramDatabase[TgServerIndex][PointIsolationLevel]));
        agentsIsoLevel.setFont(ftf);
        agentsIsoLevel.setEnabled(flagAgentsIsoLevel);

        Label lbVerbose = new Label(g5, SWT.NULL);
        lbVerbose.setFont(ftf);
        lbVerbose.setText("* Control agent's behavior in verbose mode.");

        Label agentsShowResultsetRowsLabel = new Label(g5, SWT.NULL);
        agentsShowResultsetRowsLabel.setFont(ftf);
        agentsShowResultsetRowsLabel.setText("Show resultset rows  : ");

        agentsShowResultsetRows = new Text(g5, SWT.BORDER);
        agentsShowResultsetRows.setFont(ftf);
        agentsShowResultsetRows.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsShowResultsetRows.setText(paramDatabase[TgServerIndex][PointAgentShowResultsetRows]);
        agentsShowResultsetRows.setEnabled(flagAgentsShowResultsetRows);

        Label agentsShowStmtBeforeExecLabel = new Label(g5, SWT.NULL);
        agentsShowStmtBeforeExecLabel.setFont(ftf);
        agentsShowStmtBeforeExecLabel.setText("Show stmt before exec  : ");

        agentsShowStmtBeforeExec = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsShowStmtBeforeExec.add("False");
        agentsShowStmtBeforeExec.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsShowStmtBeforeExec.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec]));
        agentsShowStmtBeforeExec.setFont(ftf);
        agentsShowStmtBeforeExec.setEnabled(flagAgentsShowStmtBeforeExec);

        FormData lyGrpAgentParam = new FormData(0, 108);
        lyGrpAgentParam.top = new FormAttachment(0, 0);
        lyGrpAgentParam.left = new FormAttachment(0, 0);
        lyGrpAgentParam.right = new FormAttachment(100, 0);
        g4.setLayoutData(lyGrpAgentParam);

        // Shared label width on the Agents tab, so all value columns start at the same x.
        int agentControlParams_S4col_GRWidth = 164;

        agentsUserNameLabel.setLayoutData(new FormData(agentControlParams_S4col_GRWidth, 16));

        FormData lyAgentsUserName = new FormData(128, 16);
        lyAgentsUserName.left = new FormAttachment(agentsUserNameLabel, 0);
        agentsUserName.setLayoutData(lyAgentsUserName);

        FormData lyLbPassword = new FormData(agentControlParams_S4col_GRWidth, 16);
        // The second column of a row starts 16 px after the first value field.
        lyLbPassword.left = new FormAttachment(agentsUserName, 16);
        agentsPasswordLabel.setLayoutData(lyLbPassword);

        FormData lyAgentsPassword = new FormData(128, 16);
        lyAgentsPassword.left = new FormAttachment(agentsPasswordLabel, 0);
        agentsPassword.setLayoutData(lyAgentsPassword);

        FormData lyLbLogonOpt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbLogonOpt.top = new FormAttachment(agentsUserName, 8);
        lyLbLogonOpt.left = new FormAttachment(0, 0);
        agentLogonOptLabel.setLayoutData(lyLbLogonOpt);

        FormData lyAgentLogonOpt = new FormData();
        lyAgentLogonOpt.top = new FormAttachment(agentsUserName, 8);
        lyAgentLogonOpt.left = new FormAttachment(agentLogonOptLabel, 0);
        agentLogonOpt.setLayoutData(lyAgentLogonOpt);

        FormData lyLbSessions = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbSessions.top = new FormAttachment(agentLogonOpt, 8);
        lyLbSessions.left = new FormAttachment(0, 0);
        agentsSessionsLabel.setLayoutData(lyLbSessions);

        FormData lyAgentsSessions = new FormData(128, 16);
        lyAgentsSessions.top = new FormAttachment(agentLogonOpt, 8);
        lyAgentsSessions.left = new FormAttachment(agentsSessionsLabel, 0);
        agentsSessions.setLayoutData(lyAgentsSessions);

        FormData lyLbThinktime = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbThinktime.top = new FormAttachment(agentLogonOpt, 8);
        lyLbThinktime.left = new FormAttachment(agentsSessions, 16);
        agentsThinktimeLabel.setLayoutData(lyLbThinktime);

        FormData lyAgentsThinktime = new FormData(128, 16);
        lyAgentsThinktime.top = new FormAttachment(agentLogonOpt, 8);
        lyAgentsThinktime.left = new FormAttachment(agentsThinktimeLabel, 0);
        agentsThinktime.setLayoutData(lyAgentsThinktime);

        FormData lyGrpAdvancedParam = new FormData(0, 0);
        lyGrpAdvancedParam.top = new FormAttachment(g4, 8);
        lyGrpAdvancedParam.left = new FormAttachment(0, 0);
        lyGrpAdvancedParam.right = new FormAttachment(100, 0);
        lyGrpAdvancedParam.bottom = new FormAttachment(100, 0);
        g5.setLayoutData(lyGrpAdvancedParam);

        FormData lyAgentsUseAdvPrm = new FormData(180, 16);
        agentsUseAdvPrm.setLayoutData(lyAgentsUseAdvPrm);

        FormData lyLbCreateSession = new FormData();
        lyLbCreateSession.top = new FormAttachment(agentsUseAdvPrm, 12);
        lbCreateSessions.setLayoutData(lyLbCreateSession);

        FormData lyLbMaxConCon = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbMaxConCon.top = new FormAttachment(lbCreateSessions, 4);
        agentsMaxConcurrentConnectionsLabel.setLayoutData(lyLbMaxConCon);

        FormData lyAgentsMaxConCon = new FormData(112, 16);
        lyAgentsMaxConCon.top = new FormAttachment(lbCreateSessions, 4);
        lyAgentsMaxConCon.left = new FormAttachment(agentsMaxConcurrentConnectionsLabel, 0);
        agentsMaxConcurrentConnections.setLayoutData(lyAgentsMaxConCon);

        FormData lyLbDisconn = new FormData();
        lyLbDisconn.top = new FormAttachment(agentsMaxConcurrentConnections, 12);
        lbDisconnectSession.setLayoutData(lyLbDisconn);

        FormData lyLbExecCount = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbExecCount.top = new FormAttachment(lbDisconnectSession, 4);
        agentsExecCountLabel.setLayoutData(lyLbExecCount);

        FormData lyAgentsExecCount = new FormData(112, 16);
        lyAgentsExecCount.top = new FormAttachment(lbDisconnectSession, 4);
        lyAgentsExecCount.left = new FormAttachment(agentsExecCountLabel, 0);
        agentsExecCount.setLayoutData(lyAgentsExecCount);

        FormData lyLbReconnWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbReconnWait.top = new FormAttachment(lbDisconnectSession, 4);
        lyLbReconnWait.left = new FormAttachment(agentsExecCount, 16);
        agentsRecnWaitLabel.setLayoutData(lyLbReconnWait);

        FormData lyAgentsReconnWait = new FormData(128, 16);
        lyAgentsReconnWait.top = new FormAttachment(lbDisconnectSession, 4);
        lyAgentsReconnWait.left = new FormAttachment(agentsRecnWaitLabel, 0);
        agentsRecnWait.setLayoutData(lyAgentsReconnWait);

        FormData lyLbDelayStart = new FormData();
        lyLbDelayStart.top = new FormAttachment(agentsExecCount, 12);
        lbDelayStart.setLayoutData(lyLbDelayStart);

        FormData lyLbDelaySt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbDelaySt.top = new FormAttachment(lbDelayStart, 4);
        agentsDelayStLabel.setLayoutData(lyLbDelaySt);

        FormData lyAgentsDelaySt = new FormData(112, 16);
        lyAgentsDelaySt.top = new FormAttachment(lbDelayStart, 4);
        lyAgentsDelaySt.left = new FormAttachment(agentsDelayStLabel, 0);
        agentsDelaySt.setLayoutData(lyAgentsDelaySt);

        FormData lyLbErrRet = new FormData();
        lyLbErrRet.top = new FormAttachment(agentsDelaySt, 12);
        lbErrRetry.setLayoutData(lyLbErrRet);

        FormData lyLbErrRetCnt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRetCnt.top = new FormAttachment(lbErrRetry, 4);
        agentsErrRetCntLabel.setLayoutData(lyLbErrRetCnt);

        FormData lyAgentsErrRetCnt = new FormData(128, 16);
        lyAgentsErrRetCnt.top = new FormAttachment(lbErrRetry, 4);
        lyAgentsErrRetCnt.left = new FormAttachment(agentsErrRetCntLabel, 0);
        agentsErrRetCnt.setLayoutData(lyAgentsErrRetCnt);

        FormData lyLbErrRetWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRetWait.top = new FormAttachment(lbErrRetry, 4);
        lyLbErrRetWait.left = new FormAttachment(agentsErrRetCnt, 16);
        agentsErrRetWaitLabel.setLayoutData(lyLbErrRetWait);

        FormData lyAgentsErrRetWait = new FormData(128, 16);
        lyAgentsErrRetWait.top = new FormAttachment(lbErrRetry, 4);
        lyAgentsErrRetWait.left = new FormAttachment(agentsErrRetWaitLabel, 0);
        agentsErrRetWait.setLayoutData(lyAgentsErrRetWait);

        FormData lyLbErrRec = new FormData();
        lyLbErrRec.top = new FormAttachment(agentsErrRetCnt, 12);
        lbErrReconn.setLayoutData(lyLbErrRec);

        FormData lyLbErrRecCnt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRecCnt.top = new FormAttachment(lbErrReconn, 4);
        agentsErrRecCntLabel.setLayoutData(lyLbErrRecCnt);

        FormData lyAgentsErrRecCnt = new FormData(128, 16);
        lyAgentsErrRecCnt.top = new FormAttachment(lbErrReconn, 4);
        lyAgentsErrRecCnt.left = new FormAttachment(agentsErrRecCntLabel, 0);
        agentsErrRecCnt.setLayoutData(lyAgentsErrRecCnt);

        FormData lyLbErrRecWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRecWait.top = new FormAttachment(lbErrReconn, 4);
        lyLbErrRecWait.left = new FormAttachment(agentsErrRecCnt, 16);
        agentsErrRecWaitLabel.setLayoutData(lyLbErrRecWait);

        FormData lyAgentsErrRecWait = new FormData(128, 16);
        lyAgentsErrRecWait.top = new FormAttachment(lbErrReconn, 4);
        lyAgentsErrRecWait.left = new FormAttachment(agentsErrRecWaitLabel, 0);
        agentsErrRecWait.setLayoutData(lyAgentsErrRecWait);

        FormData lyLbTransactionMode = new FormData();
        lyLbTransactionMode.top = new FormAttachment(agentsErrRecCnt, 12);
        lbTransactionMode.setLayoutData(lyLbTransactionMode);

        FormData lyLbCommitMode = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbCommitMode.top = new FormAttachment(lbTransactionMode, 4);
        agentsCommitModeLabel.setLayoutData(lyLbCommitMode);

        FormData lyAgentsCommitMode = new FormData(112, 16);
        lyAgentsCommitMode.top = new FormAttachment(lbTransactionMode, 4);
        lyAgentsCommitMode.left = new FormAttachment(agentsCommitModeLabel, 0);
        agentsCommitMode.setLayoutData(lyAgentsCommitMode);

        FormData lyLbIsoLevel = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbIsoLevel.top = new FormAttachment(lbTransactionMode, 4);
        // Attached to agentsErrRecCnt so that the isolation level lines up with the right-hand
        // column of the rows above.
        lyLbIsoLevel.left = new FormAttachment(agentsErrRecCnt, 16);
        agentsIsoLevelLabel.setLayoutData(lyLbIsoLevel);

        FormData lyAgentsIsoLevel = new FormData(112, 16);
        lyAgentsIsoLevel.top = new FormAttachment(lbTransactionMode, 4);
        lyAgentsIsoLevel.left = new FormAttachment(agentsIsoLevelLabel, 0);
        agentsIsoLevel.setLayoutData(lyAgentsIsoLevel);

        FormData lyLbVerbose = new FormData();
        lyLbVerbose.top = new FormAttachment(agentsCommitMode, 12);
        lbVerbose.setLayoutData(lyLbVerbose);

        FormData lyLbShowRSRows = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbShowRSRows.top = new FormAttachment(lbVerbose, 4);
        agentsShowResultsetRowsLabel.setLayoutData(lyLbShowRSRows);

        FormData lyAgentsShowRSRows = new FormData(128, 16);
        lyAgentsShowRSRows.top = new FormAttachment(lbVerbose, 4);
        lyAgentsShowRSRows.left = new FormAttachment(agentsShowResultsetRowsLabel, 0);
        agentsShowResultsetRows.setLayoutData(lyAgentsShowRSRows);

        FormData lyLbShowStmt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbShowStmt.top = new FormAttachment(lbVerbose, 4);
        lyLbShowStmt.left = new FormAttachment(agentsShowResultsetRows, 16);
        agentsShowStmtBeforeExecLabel.setLayoutData(lyLbShowStmt);

        FormData lyAgentsShowStmt = new FormData(112, 16);
        lyAgentsShowStmt.top = new FormAttachment(lbVerbose, 4);
        lyAgentsShowStmt.left = new FormAttachment(agentsShowStmtBeforeExecLabel, 0);
        agentsShowStmtBeforeExec.setLayoutData(lyAgentsShowStmt);

        valsValTree = new Tree(comp2, SWT.BORDER | SWT.MULTI);

        valsValTreeTopItem = new TreeItem(valsValTree, SWT.NULL);
        valsValTreeTopItem.setFont(ftf);
        valsValTreeTopItem.setText("Variables");
        valsValTreeTopItem.setImage(tgc.iconVariableRoot);

        // Entries start at index 1 and end at the first empty name
        int i;
        // Each slot must be allocated, and the names must be followed by a null entry before the
        // array ends; otherwise the loop runs past the last row.
        for (i = 1; tmpParamVariables[TgServerIndex][i][PointVariableName] != null; i++) {
            // Tree items share the tmp index, so EditValIndex locates both the data row and its
            // tree item.
            valsTreeItemBuffer[i] = new TreeItem(valsValTreeTopItem, SWT.NULL);
            valsTreeItemBuffer[i].setImage(tgc.iconVariableOnline);
            valsTreeItemBuffer[i].setFont(ftf);
            valsTreeItemBuffer[i].setText(tmpParamVariables[TgServerIndex][i][PointVariableName]);
        }
        // Example: names in slots 1, 2 and 3 stop the loop at i = 4, giving variableCount = 3.
        variableCount = i - 1;
        valsValTreeTopItem.setExpanded(true);
        valsValTree.setSelection(valsValTreeTopItem);

        Menu popupTree = new Menu(shell0, SWT.POP_UP);
        valsValTree.setMenu(popupTree);

        MenuItem valsTreeMenuAddVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuAddVal.setText("Add new variable");

        valsTreeMenuDupVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuDupVal.setText("Duplicate variable");
        // Duplicate and Remove stay disabled until the tree listener sees a non-root entry
        // selected.
        valsTreeMenuDupVal.setEnabled(false);

        valsTreeMenuRemoveVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuRemoveVal.setText("Remove variable");
        valsTreeMenuRemoveVal.setEnabled(false);

        Group valsValModify = new Group(comp2, SWT.SHADOW_NONE);
        valsValModify.setLayout(margin8Layout);
        valsValModify.setFont(ftf);
        valsValModify.setText("Variable Configuration");

        Label valsValNameLabel = new Label(valsValModify, SWT.NULL);
        valsValNameLabel.setFont(ftf);
        valsValNameLabel.setText("Variable Name : ");

        valsValName = new Text(valsValModify, SWT.BORDER);
        valsValName.setFont(ftf);

        Label valsValTypeLabel = new Label(valsValModify, SWT.NULL);
        valsValTypeLabel.setFont(ftf);
        valsValTypeLabel.setText("Variable Type : ");

        valsValType = new Combo(valsValModify, SWT.READ_ONLY | SWT.CENTER);
        valsValType.add("Number");
        valsValType.add("Character");
        valsValType.add("Date");
        valsValType.add("List(integer)");
        valsValType.add("List(string)");
        valsValType.add("AgentID");
        valsValType.setFont(ftf);

        Label valsValMinLabel = new Label(valsValModify, SWT.NULL);
        valsValMinLabel.setFont(ftf);
        valsValMinLabel.setText("Minimum Value : ");

        valsValMin = new Text(valsValModify, SWT.BORDER);
        // Both limit fields start with the date verifier. Changing the type calls
        // switchVariableType.
        valsValMin.addListener(SWT.Verify, new EvaluateInputValue("YYYY/MM/DD"));
        valsValMin.setFont(ftf);

        Label valsValMaxLabel = new Label(valsValModify, SWT.NULL);
        valsValMaxLabel.setFont(ftf);
        valsValMaxLabel.setText("Maximum Value : ");

        valsValMax = new Text(valsValModify, SWT.BORDER);
        valsValMax.addListener(SWT.Verify, new EvaluateInputValue("YYYY/MM/DD"));
        valsValMax.setFont(ftf);

        Label valsValListLabel = new Label(valsValModify, SWT.NULL);
        valsValListLabel.setFont(ftf);
        valsValListLabel.setText("Values : ");

        valsValList = new Text(valsValModify, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        valsValList.setFont(ft);

        int w_valsValTree = 160;
        FormData lyValsValTree = new FormData(w_valsValTree, 0);
        lyValsValTree.top = new FormAttachment(0, 0);
        lyValsValTree.left = new FormAttachment(0, 0);
        lyValsValTree.bottom = new FormAttachment(100, 0);
        valsValTree.setLayoutData(lyValsValTree);

        // The group takes all space right of the tree. The width of 10 applies only when no
        // attachments constrain it.
        FormData lyValsValGrp = new FormData(10, 0);
        lyValsValGrp.top = new FormAttachment(0, 0);
        lyValsValGrp.left = new FormAttachment(valsValTree, 8);
        lyValsValGrp.right = new FormAttachment(100, 0);
        lyValsValGrp.bottom = new FormAttachment(100, 0);
        valsValModify.setLayoutData(lyValsValGrp);

        int valsValGrp_SecondCol = 128;
        int valsValGrp_TxCol = 324;
        FormData lyValsValNameLabel = new FormData(valsValGrp_SecondCol, 16);
        valsValNameLabel.setLayoutData(lyValsValNameLabel);

        FormData lyValsValName = new FormData(valsValGrp_TxCol, 16);
        lyValsValName.left = new FormAttachment(valsValNameLabel, 16);
        valsValName.setLayoutData(lyValsValName);

        FormData lyValsValTypeLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValTypeLabel.top = new FormAttachment(valsValName, 8);
        valsValTypeLabel.setLayoutData(lyValsValTypeLabel);

        FormData lyValsValType = new FormData();
        lyValsValType.top = new FormAttachment(valsValName, 8);
        lyValsValType.left = new FormAttachment(valsValTypeLabel, 16);
        valsValType.setLayoutData(lyValsValType);

        FormData lyValsValMinLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValMinLabel.top = new FormAttachment(valsValType, 8);
        valsValMinLabel.setLayoutData(lyValsValMinLabel);

        FormData lyValsValMin = new FormData(240, 16);
        lyValsValMin.top = new FormAttachment(valsValType, 8);
        lyValsValMin.left = new FormAttachment(valsValMinLabel, 16);
        valsValMin.setLayoutData(lyValsValMin);

        FormData lyValsValMaxLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValMaxLabel.top = new FormAttachment(valsValMin, 8);
        valsValMaxLabel.setLayoutData(lyValsValMaxLabel);

        FormData lyValsValMax = new FormData(240, 16);
        lyValsValMax.top = new FormAttachment(valsValMin, 8);
        lyValsValMax.left = new FormAttachment(valsValMaxLabel, 16);
        valsValMax.setLayoutData(lyValsValMax);

        FormData lyValsValList = new FormData(valsValGrp_SecondCol, 16);
        lyValsValList.top = new FormAttachment(valsValMax, 8);
        valsValListLabel.setLayoutData(lyValsValList);

        FormData lyValsValListData = new FormData(0, 0);
        lyValsValListData.top = new FormAttachment(valsValListLabel, 4);
        lyValsValListData.left = new FormAttachment(0, 0);
        lyValsValListData.right = new FormAttachment(100, 0);
        lyValsValListData.bottom = new FormAttachment(100, 0);
        valsValList.setLayoutData(lyValsValListData);

        transTransTree = new Tree(comp3, SWT.BORDER | SWT.MULTI);

        transTransTreeTopItem = new TreeItem(transTransTree, SWT.NULL);

        transTransTreeTopItem.setImage(tgc.iconTransactionRoot);
        transTransTreeTopItem.setFont(ftf);
        transTransTreeTopItem.setText("Transactions");

        for (i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++) {
            transTreeItemBuffer[i] = new TreeItem(transTransTreeTopItem, SWT.NULL);
            // Type codes follow the combo at transTransTyp: 0 Normal uses the online icon, 3
            // Offline the plain icon, and 1 Pre and 2 Post the pre icon. The listener on
            // transTransTyp repeats this mapping; keep both the same.
            switch (Integer.parseInt(tmpParamTransactions[TgServerIndex][i][PointTransType])) {
            case 0:
                transTreeItemBuffer[i].setImage(tgc.iconTransactionOnline);
                break;
            case 3:
                transTreeItemBuffer[i].setImage(tgc.iconTransaction);
                break;
            default:
                transTreeItemBuffer[i].setImage(tgc.iconTransactionPre);
            }
            transTreeItemBuffer[i].setFont(ftf);
            transTreeItemBuffer[i].setText(tmpParamTransactions[TgServerIndex][i][PointTransName]);
        }
        // Same count rule as for variables: the number of names before the first null.
        transCount = i - 1;
        transTransTreeTopItem.setExpanded(true);
        transTransTree.setSelection(transTransTreeTopItem);

        Menu popupTree2 = new Menu(shell0, SWT.POP_UP);
        transTransTree.setMenu(popupTree2);

        MenuItem transTreeMenuAddTrans = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuAddTrans.setText("Add new transaction");

        transTreeMenuDupVal = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuDupVal.setText("Duplicate transaction");
        transTreeMenuDupVal.setEnabled(false);

        transTreeMenuRemoveVal = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuRemoveVal.setText("Remove transaction");
        transTreeMenuRemoveVal.setEnabled(false);

        Group transTransModify = new Group(comp3, SWT.SHADOW_NONE);
        transTransModify.setLayout(margin8Layout);
        transTransModify.setFont(ftf);
        transTransModify.setText("Transaction Configuration");

        Label transTransNameLabel = new Label(transTransModify, SWT.NULL);
        transTransNameLabel.setFont(ftf);
        transTransNameLabel.setText("Transaction Name : ");

        transTransName = new Text(transTransModify, SWT.BORDER);
        transTransName.setFont(ftf);

        Label transTransTypLabel = new Label(transTransModify, SWT.NULL);
        transTransTypLabel.setFont(ftf);
        transTransTypLabel.setText("Transaction Type : ");

        transTransTyp = new Combo(transTransModify, SWT.READ_ONLY | SWT.CENTER);
        transTransTyp.add("Normal");
        transTransTyp.add("Pre");
        transTransTyp.add("Post");
        transTransTyp.add("Offline");
        transTransTyp.setFont(ftf);

        Label transTransAveLabel = new Label(transTransModify, SWT.NULL);
        transTransAveLabel.setFont(ftf);
        transTransAveLabel.setText("Average of Execution : ");

        transTransAve = new Text(transTransModify, SWT.BORDER);
        transTransAve.setFont(ftf);
        transTransAve.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

        Label transTransSQLLabel = new Label(transTransModify, SWT.NULL);
        transTransSQLLabel.setFont(ftf);
        transTransSQLLabel.setText("SQL Statement : ");

        transTransSQL = new Text(transTransModify, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        transTransSQL.setFont(ft);

        int w_transTransTree = 160;
        FormData lyTransTransTree = new FormData(w_transTransTree, 0);
        lyTransTransTree.top = new FormAttachment(0, 0);
        lyTransTransTree.left = new FormAttachment(0, 0);
        lyTransTransTree.bottom = new FormAttachment(100, 0);
        transTransTree.setLayoutData(lyTransTransTree);

        FormData lyTransTransGrp = new FormData(0, 0);
        lyTransTransGrp.top = new FormAttachment(0, 0);
        lyTransTransGrp.left = new FormAttachment(transTransTree, 8);
        lyTransTransGrp.right = new FormAttachment(100, 0);
        lyTransTransGrp.bottom = new FormAttachment(100, 0);
        transTransModify.setLayoutData(lyTransTransGrp);

        int txTransGrp_SecondCol = 128;
        int txTransGrp_TxCol = 324;
        FormData lyTransTransNameLabel = new FormData(txTransGrp_SecondCol, 16);
        transTransNameLabel.setLayoutData(lyTransTransNameLabel);

        FormData lyTransTransName = new FormData(txTransGrp_TxCol, 16);
        lyTransTransName.left = new FormAttachment(transTransNameLabel, 16);
        transTransName.setLayoutData(lyTransTransName);

        FormData lyTransTransTypLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransTypLabel.top = new FormAttachment(transTransName, 8);
        transTransTypLabel.setLayoutData(lyTransTransTypLabel);

        FormData lyTransTransTyp = new FormData();
        lyTransTransTyp.top = new FormAttachment(transTransName, 8);
        lyTransTransTyp.left = new FormAttachment(transTransTypLabel, 16);
        transTransTyp.setLayoutData(lyTransTransTyp);

        FormData lyTransTransAveLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransAveLabel.top = new FormAttachment(transTransTyp, 8);
        transTransAveLabel.setLayoutData(lyTransTransAveLabel);

        FormData lyTransTransAve = new FormData(240, 16);
        lyTransTransAve.top = new FormAttachment(transTransTyp, 8);
        lyTransTransAve.left = new FormAttachment(transTransAveLabel, 16);
        transTransAve.setLayoutData(lyTransTransAve);

        FormData lyTransTransSQLLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransSQLLabel.top = new FormAttachment(transTransAve, 8);
        transTransSQLLabel.setLayoutData(lyTransTransSQLLabel);

        FormData lyTransTransSQLData = new FormData(0, 0);
        lyTransTransSQLData.top = new FormAttachment(transTransSQLLabel, 8);
        lyTransTransSQLData.left = new FormAttachment(transTransTree, 0);
        lyTransTransSQLData.right = new FormAttachment(100, 0);
        lyTransTransSQLData.bottom = new FormAttachment(100, 0);
        transTransSQL.setLayoutData(lyTransTransSQLData);

        jobsJobTree = new Tree(comp4, SWT.BORDER | SWT.MULTI);

        jobsJobTreeTopItem = new TreeItem(jobsJobTree, SWT.NULL);

        jobsJobTreeTopItem.setImage(tgc.iconJobRoot);
        jobsJobTreeTopItem.setFont(ftf);
        jobsJobTreeTopItem.setText("Jobs");

        for (i = 1; tmpParamJobs[TgServerIndex][i][PointJobName] != null; i++) {
            jobsTreeItemBuffer[i] = new TreeItem(jobsJobTreeTopItem, SWT.NULL);
            jobsTreeItemBuffer[i].setImage(tgc.iconJobOnline);
            jobsTreeItemBuffer[i].setFont(ftf);
            jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
        }
        // Same count rule as for variables: the number of names before the first null.
        jobCount = i - 1;
        jobsJobTreeTopItem.setExpanded(true);
        jobsJobTree.setSelection(jobsJobTreeTopItem);

        Menu popupTree3 = new Menu(shell0, SWT.POP_UP);
        jobsJobTree.setMenu(popupTree3);

        MenuItem jobsTreeMenuAddJob = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuAddJob.setText("Add new job");

        jobsTreeMenuDupVal = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuDupVal.setText("Duplicate job");
        jobsTreeMenuDupVal.setEnabled(false);

        jobsTreeMenuRemoveVal = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuRemoveVal.setText("Remove job");
        jobsTreeMenuRemoveVal.setEnabled(false);

        Group jobsJobModify = new Group(comp4, SWT.SHADOW_NONE);
        jobsJobModify.setLayout(margin8Layout);
        jobsJobModify.setFont(ftf);
        jobsJobModify.setText("Job name and type");

        Label jobsJobnameLabel = new Label(jobsJobModify, SWT.NULL);
        jobsJobnameLabel.setFont(ftf);
        jobsJobnameLabel.setText("Job Name : ");

        jobsJobname = new Text(jobsJobModify, SWT.BORDER);
        jobsJobname.setFont(ftf);

        Label jobsJobTypeLabel = new Label(jobsJobModify, SWT.NULL);
        jobsJobTypeLabel.setFont(ftf);
        jobsJobTypeLabel.setText("Job Type : ");

        jobsJobType = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);

        jobsJobType.add("Command");
        jobsJobType.add("Telnet");
        jobsJobType.add("SQL");
        jobsJobType.add("Procedure");
        jobsJobType.setFont(ftf);

        Group jobsTriggerGroup = new Group(comp4, SWT.SHADOW_NONE);
        jobsTriggerGroup.setLayout(margin8Layout);
        jobsTriggerGroup.setFont(ftf);
        jobsTriggerGroup.setText("Trigger");

        jobsTrgPGST = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgPGST.setFont(ftf);
        jobsTrgPGST.setText("on Agents connecting");

        jobsTrgPGED = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgPGED.setFont(ftf);
        jobsTrgPGED.setText("on Agents disconnecting");

        jobsTrgMTST = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgMTST.setFont(ftf);
        jobsTrgMTST.setText("on Monitor starting");

        jobsTrgMTED = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgMTED.setFont(ftf);
        jobsTrgMTED.setText("on Monitor finishing");


        // Kept hidden; the four trigger checkboxes above are what the job entry stores.
        jobsTrigger = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);
        jobsTrigger.add("Program Start");
        jobsTrigger.add("Program End");
        jobsTrigger.add("Monitor Start");
        jobsTrigger.add("Monitor End");
        jobsTrigger.add("User request");
        jobsTrigger.setFont(ftf);
        jobsTrigger.setVisible(false);

        gpjobsSQL = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsSQL.setLayout(margin8Layout);
        gpjobsSQL.setFont(ftf);
        gpjobsSQL.setText("Target database");

        Label jobsUserNameSQLLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsUserNameSQLLabel.setFont(ftf);
        jobsUserNameSQLLabel.setText("Username : ");

        jobsUserNameSQL = new Text(gpjobsSQL, SWT.BORDER);
        jobsUserNameSQL.setFont(ftf);

        Label jobsPasswordLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsPasswordLabel.setFont(ftf);
        jobsPasswordLabel.setText("Password : ");

        jobsPasswordSQL = new Text(gpjobsSQL, SWT.BORDER);
        jobsPasswordSQL.setFont(ftf);
        jobsPasswordSQL.setEchoChar('*');

        Label jobsLogonOptLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsLogonOptLabel.setFont(ftf);
        jobsLogonOptLabel.setText("Logon option : ");

        jobsLogonOpt = new Combo(gpjobsSQL, SWT.READ_ONLY | SWT.CENTER);
        jobsLogonOpt.add("Normal");
        jobsLogonOpt.add("Sysdba");
        jobsLogonOpt.add("Sysoper");
        jobsLogonOpt.setFont(ftf);

        jobsUseAgentParam = new Button(gpjobsSQL, SWT.CHECK);
        jobsUseAgentParam.setFont(ftf);
        jobsUseAgentParam.setText("Import category \"databasae\" parameters");

        // Hidden, like the two Text fields below, yet still saved with each job.
        jobsDrvType = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);
        jobsDrvType.add("Type 4 (Thin)");
        jobsDrvType.add("Type 2 (OCI) ");
        jobsDrvType.add("Type 2 (OCI8)");
        jobsDrvType.setFont(ftf);
        jobsDrvType.setVisible(false);


        jobsTNSNames = new Text(jobsJobModify, SWT.BORDER);
        jobsTNSNames.setFont(ftf);
        jobsTNSNames.setVisible(false);


        jobsSIDName = new Text(jobsJobModify, SWT.BORDER);
        jobsSIDName.setFont(ftf);
        jobsSIDName.setVisible(false);


        Label jobstxDriverClassLabel = new Label(gpjobsSQL, SWT.NULL);
        jobstxDriverClassLabel.setFont(ftf);
        jobstxDriverClassLabel.setText("Driver class : ");

        jobstxDriverClass = new Text(gpjobsSQL, SWT.BORDER);
        jobstxDriverClass.setFont(ftf);

        Label jobstxJDBCURLLabel = new Label(gpjobsSQL, SWT.NULL);
        jobstxJDBCURLLabel.setFont(ftf);
        jobstxJDBCURLLabel.setText("JDBC URL : ");

        jobstxJDBCURL = new Text(gpjobsSQL, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobstxJDBCURL.setFont(ft);

        gpjobsScriptSQL = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsScriptSQL.setLayout(margin8Layout);
        gpjobsScriptSQL.setFont(ftf);
        gpjobsScriptSQL.setText("Script");

        jobsScriptTextSQL = new Text(gpjobsScriptSQL, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobsScriptTextSQL.setFont(ft);

        // Every job detail group starts hidden. Which one appears depends on the job type through
        // switchJobType.
        gpjobsSQL.setVisible(false);
        gpjobsScriptSQL.setVisible(false);

        gpjobTelnet = new Group(comp4, SWT.SHADOW_NONE);
        gpjobTelnet.setLayout(margin8Layout);
        gpjobTelnet.setFont(ftf);
        gpjobTelnet.setText("Host location");

        jobsUseAgentParam2 = new Button(gpjobTelnet, SWT.CHECK);
        jobsUseAgentParam2.setFont(ftf);
        jobsUseAgentParam2.setText("Import category \"databasae\" parameters");

        Label jobsHostNameLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsHostNameLabel.setFont(ftf);
        jobsHostNameLabel.setText("Hostname : ");

        jobsHostName = new Text(gpjobTelnet, SWT.BORDER);
        jobsHostName.setFont(ftf);

        Label jobsPortNumberLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsPortNumberLabel.setFont(ftf);
        jobsPortNumberLabel.setText("Port : ");

        jobsPortNumber = new Text(gpjobTelnet, SWT.BORDER);
        jobsPortNumber.setFont(ftf);
        jobsPortNumber.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

        Label jobsUserNameLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsUserNameLabel.setFont(ftf);
        jobsUserNameLabel.setText("Username : ");

        jobsUserName = new Text(gpjobTelnet, SWT.BORDER);
        jobsUserName.setFont(ftf);

        Label jobsPasswordLabel2 = new Label(gpjobTelnet, SWT.NULL);
        jobsPasswordLabel2.setFont(ftf);
        jobsPasswordLabel2.setText("Password : ");

        jobsPassword = new Text(gpjobTelnet, SWT.BORDER);
        jobsPassword.setFont(ftf);
        jobsPassword.setEchoChar('*');

        gpjobsScript = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsScript.setLayout(margin8Layout);
        gpjobsScript.setFont(ftf);
        gpjobsScript.setText("Script");

        jobsScriptText = new Text(gpjobsScript, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobsScriptText.setFont(ft);

        gpjobTelnet.setVisible(false);
        gpjobsScript.setVisible(false);

        gpjobCommand = new Group(comp4, SWT.SHADOW_NONE);
        gpjobCommand.setLayout(margin8Layout);
        gpjobCommand.setFont(ftf);
        gpjobCommand.setText("Command");

        jobsCommandPath = new Text(gpjobCommand, SWT.BORDER);
        jobsCommandPath.setFont(ftf);

        gpjobCommand.setVisible(false);

        int jobsJobModify_SecondCol = 128;
        // Label and field widths on the Jobs tab repeat those on the Variables and Transactions
        // tabs, so the forms line up.
        int jobsJobModify_TxCol = 324;

        FormData lyJobsJobTree = new FormData(160, 0);
        lyJobsJobTree.top = new FormAttachment(0, 0);
        lyJobsJobTree.left = new FormAttachment(0, 0);
        lyJobsJobTree.bottom = new FormAttachment(100, 0);
        jobsJobTree.setLayoutData(lyJobsJobTree);

        FormData lyJobsJobGrp = new FormData(0, 72);
        lyJobsJobGrp.top = new FormAttachment(0, 0);
        lyJobsJobGrp.left = new FormAttachment(jobsJobTree, 8);
        lyJobsJobGrp.right = new FormAttachment(100, 0);
        jobsJobModify.setLayoutData(lyJobsJobGrp);

        FormData lyJobsJobnameLabel = new FormData(jobsJobModify_SecondCol, 16);
        jobsJobnameLabel.setLayoutData(lyJobsJobnameLabel);

        FormData lyJobsJobname = new FormData(jobsJobModify_TxCol, 16);
        lyJobsJobname.left = new FormAttachment(jobsJobnameLabel, 16);
        jobsJobname.setLayoutData(lyJobsJobname);

        FormData lyJobsJobTypeLabel = new FormData(jobsJobModify_SecondCol, 16);
        lyJobsJobTypeLabel.top = new FormAttachment(jobsJobname, 8);
        jobsJobTypeLabel.setLayoutData(lyJobsJobTypeLabel);

        FormData lyJobsJobType = new FormData();
        lyJobsJobType.top = new FormAttachment(jobsJobname, 8);
        lyJobsJobType.left = new FormAttachment(jobsJobTypeLabel, 16);
        jobsJobType.setLayoutData(lyJobsJobType);

        FormData lyJobsTrigger = new FormData(0, 64);
        lyJobsTrigger.top = new FormAttachment(jobsJobModify, 8);
        lyJobsTrigger.left = new FormAttachment(jobsJobTree, 8);
        lyJobsTrigger.right = new FormAttachment(100, 0);
        jobsTriggerGroup.setLayoutData(lyJobsTrigger);

        FormData lyJobsTrgPGST = new FormData(148, 16);
        jobsTrgPGST.setLayoutData(lyJobsTrgPGST);

        FormData lyJobsTrgPGED = new FormData(160, 16);
        lyJobsTrgPGED.left = new FormAttachment(jobsTrgPGST, 40);
        jobsTrgPGED.setLayoutData(lyJobsTrgPGED);

        FormData lyJobsTrgMTST = new FormData(148, 16);
        lyJobsTrgMTST.top = new FormAttachment(jobsTrgPGST, 16);
        jobsTrgMTST.setLayoutData(lyJobsTrgMTST);

        FormData lyJobsTrgMTED = new FormData(160, 16);
        lyJobsTrgMTED.top = new FormAttachment(jobsTrgPGST, 16);
        lyJobsTrgMTED.left = new FormAttachment(jobsTrgMTST, 40);
        jobsTrgMTED.setLayoutData(lyJobsTrgMTED);

        // The Command, Telnet and SQL groups are all attached 8 px below the trigger group and
        // cover the same area. Visibility decides which one shows.
        FormData lyJobsCommandSQL = new FormData(0, 40);
        lyJobsCommandSQL.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsCommandSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsCommandSQL.right = new FormAttachment(100, 0);
        gpjobCommand.setLayoutData(lyJobsCommandSQL);

        FormData lyJobsCommandPath = new FormData(0, 16);
        lyJobsCommandPath.left = new FormAttachment(0, 0);
        lyJobsCommandPath.right = new FormAttachment(100, 0);
        jobsCommandPath.setLayoutData(lyJobsCommandPath);

        FormData lyJobsTelnet = new FormData(0, 96);
        lyJobsTelnet.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsTelnet.left = new FormAttachment(jobsJobTree, 8);
        lyJobsTelnet.right = new FormAttachment(100, 0);
        gpjobTelnet.setLayoutData(lyJobsTelnet);

        FormData lyJobsUseAgentParam2 = new FormData(256, 16);

        jobsUseAgentParam2.setLayoutData(lyJobsUseAgentParam2);

        FormData lyJobsHostnameLabel = new FormData(70, 16);
        lyJobsHostnameLabel.top = new FormAttachment(jobsUseAgentParam2, 8);
        jobsHostNameLabel.setLayoutData(lyJobsHostnameLabel);

        FormData lyJobsHostname = new FormData(126, 16);
        lyJobsHostname.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsHostname.left = new FormAttachment(jobsHostNameLabel, 16);
        jobsHostName.setLayoutData(lyJobsHostname);

        FormData lyJobsPortNumberLabel = new FormData(70, 16);
        lyJobsPortNumberLabel.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsPortNumberLabel.left = new FormAttachment(jobsHostName, 16);
        jobsPortNumberLabel.setLayoutData(lyJobsPortNumberLabel);

        FormData lyJobsPortNumber = new FormData(126, 16);
        lyJobsPortNumber.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsPortNumber.left = new FormAttachment(jobsPortNumberLabel, 16);
        jobsPortNumber.setLayoutData(lyJobsPortNumber);

        FormData lyJobsUserNameLabel = new FormData(70, 16);
        lyJobsUserNameLabel.top = new FormAttachment(jobsHostName, 8);
        lyJobsUserNameLabel.left = new FormAttachment(0, 0);
        jobsUserNameLabel.setLayoutData(lyJobsUserNameLabel);

        FormData lyJobsUserName = new FormData(126, 16);
        lyJobsUserName.top = new FormAttachment(jobsHostName, 8);
        lyJobsUserName.left = new FormAttachment(jobsUserNameLabel, 16);
        jobsUserName.setLayoutData(lyJobsUserName);

        FormData lyJobsPasswordLabel = new FormData(70, 16);
        lyJobsPasswordLabel.top = new FormAttachment(jobsHostName, 8);
        lyJobsPasswordLabel.left = new FormAttachment(jobsUserName, 16);
        jobsPasswordLabel2.setLayoutData(lyJobsPasswordLabel);

        FormData lyJobsPassword = new FormData(126, 16);
        lyJobsPassword.top = new FormAttachment(jobsHostName, 8);
        lyJobsPassword.left = new FormAttachment(jobsPasswordLabel2, 16);
        jobsPassword.setLayoutData(lyJobsPassword);

        FormData lyJobsScript = new FormData(0, 0);
        // The Telnet script sits directly under the host group, with no gap.
        lyJobsScript.top = new FormAttachment(gpjobTelnet, 0);
        lyJobsScript.left = new FormAttachment(jobsJobTree, 8);
        lyJobsScript.right = new FormAttachment(100, 0);
        lyJobsScript.bottom = new FormAttachment(100, 0);
        gpjobsScript.setLayoutData(lyJobsScript);

        FormData lyD_jobsScriptText = new FormData(0, 0);
        lyD_jobsScriptText.top = new FormAttachment(0, 0);
        lyD_jobsScriptText.left = new FormAttachment(0, 0);
        lyD_jobsScriptText.right = new FormAttachment(100, 0);
        lyD_jobsScriptText.bottom = new FormAttachment(100, 0);
        jobsScriptText.setLayoutData(lyD_jobsScriptText);

        FormData lyJobsSQL = new FormData(0, 180);
        lyJobsSQL.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsSQL.right = new FormAttachment(100, 0);
        gpjobsSQL.setLayoutData(lyJobsSQL);

        FormData jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabel.setLayoutData(jobsUserNameSQLLabelData);

        // One FormData variable is reused, but each assignment creates a new instance, so every
        // widget keeps its own layout data.
        jobsUserNameSQLLabelData = new FormData(126, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsUserNameSQLLabel, 16);
        jobsUserNameSQL.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsUserNameSQL, 16);
        jobsPasswordLabel.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(126, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsPasswordLabel, 16);
        jobsPasswordSQL.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabelData.top = new FormAttachment(jobsUserNameSQL, 8);
        jobsUserNameSQLLabelData.left = new FormAttachment(0, 0);
        jobsLogonOptLabel.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData();
        jobsUserNameSQLLabelData.top = new FormAttachment(jobsUserNameSQL, 8);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsLogonOptLabel, 16);
        jobsLogonOpt.setLayoutData(jobsUserNameSQLLabelData);

        FormData jobsUserNameSQLLabelData2 = new FormData(256, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsLogonOpt, 8);
        jobsUseAgentParam.setLayoutData(jobsUserNameSQLLabelData2);

        jobsUserNameSQLLabelData2 = new FormData(70, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsUseAgentParam, 8);
        jobstxDriverClassLabel.setLayoutData(jobsUserNameSQLLabelData2);

        jobsUserNameSQLLabelData2 = new FormData(0, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsUseAgentParam, 8);
        jobsUserNameSQLLabelData2.left = new FormAttachment(jobstxDriverClassLabel, 16);
        jobsUserNameSQLLabelData2.right = new FormAttachment(100, 0);
        jobstxDriverClass.setLayoutData(jobsUserNameSQLLabelData2);

        FormData jobstxJDBCConnectUrlData = new FormData(70, 16);
        jobstxJDBCConnectUrlData.top = new FormAttachment(jobstxDriverClassLabel, 8);
        jobstxJDBCURLLabel.setLayoutData(jobstxJDBCConnectUrlData);

        jobstxJDBCConnectUrlData = new FormData(0, 0);
        jobstxJDBCConnectUrlData.top = new FormAttachment(jobstxDriverClassLabel, 8);
        jobstxJDBCConnectUrlData.left = new FormAttachment(jobstxJDBCURLLabel, 16);
        jobstxJDBCConnectUrlData.right = new FormAttachment(100, 0);
        jobstxJDBCConnectUrlData.bottom = new FormAttachment(100, 0);
        jobstxJDBCURL.setLayoutData(jobstxJDBCConnectUrlData);

        FormData lyJobsScriptSQL = new FormData(0, 0);
        // The SQL script fills the space from 8 px below the SQL target group to the bottom.
        lyJobsScriptSQL.top = new FormAttachment(gpjobsSQL, 8);
        lyJobsScriptSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsScriptSQL.right = new FormAttachment(100, 0);
        lyJobsScriptSQL.bottom = new FormAttachment(100, 0);
        gpjobsScriptSQL.setLayoutData(lyJobsScriptSQL);

        FormData lyD_jobsScriptTextSQL = new FormData(0, 0);
        lyD_jobsScriptTextSQL.top = new FormAttachment(0, 0);
        lyD_jobsScriptTextSQL.left = new FormAttachment(0, 0);
        lyD_jobsScriptTextSQL.right = new FormAttachment(100, 0);
        lyD_jobsScriptTextSQL.bottom = new FormAttachment(100, 0);
        jobsScriptTextSQL.setLayoutData(lyD_jobsScriptTextSQL);

        btnOK.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Only the tab currently shown is validated before everything is committed.
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    // Indexes 0 to 3 are remembered in selectedTabIndexAgent. With the Jobs tab
                    // (index 4) selected, the previous value is kept.
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }

                    copyTmp2Real();
                    // Refreshed from paramDatabase after the copy, so the field shows the URL as
                    // stored.
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    // Bounds are read before close(), because close() disposes the shell and any
                    // later getBounds() would throw. The saved rectangle is what the next opening
                    // passes to setBounds.
                    rectConfigureAgent = shell0.getBounds();
                    shell0.close();

                    // The configuration is pushed only while a connection is up. Either way the
                    // sync icon switches to its red images below.
                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    statusOpenConfigureAgents = false;

                    mbConfigureTGServ.setEnabled(true);
                    tiConfigureTGServ.setEnabled(true);

                    tiConfigureTG.setEnabled(true);
                    mbConfigureTG.setEnabled(true);
                    mbConfigureJobs.setEnabled(true);
                    mbNew.setEnabled(true);
                    mbOpen.setEnabled(true);

                    tiNew.setEnabled(true);
                    tiOpen.setEnabled(true);

                    mbConfigureTGC.setEnabled(true);

                    // Marks the configuration as changed, both in the flag and in the window
                    // title.
                    configUpdatedFlag = true;

                    setTitleUpdated(true);



                    // Drag and drop on the main window was removed when the dialog opened, and is
                    // restored here and on Cancel.
                    createDND();
                }
            }
        });

        btnCancel.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Cancel never calls copyTmp2Real, so every edit made in the dialog stays in the
                // tmp arrays and is dropped. The next opening refills those arrays from the real
                // parameters.
                rectConfigureAgent = shell0.getBounds();
                shell0.close();
                statusOpenConfigureAgents = false;

                mbConfigureTGServ.setEnabled(true);
                tiConfigureTGServ.setEnabled(true);
                tiConfigureTG.setEnabled(true);
                mbConfigureTG.setEnabled(true);
                mbConfigureJobs.setEnabled(true);
                mbNew.setEnabled(true);
                mbOpen.setEnabled(true);

                tiNew.setEnabled(true);
                tiOpen.setEnabled(true);

                mbConfigureTGC.setEnabled(true);

                createDND();

            }
        });

        // Apply does what OK does but keeps the dialog open. It does not re-enable the main window
        // items or restore drag and drop.
        btnApply.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }
                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    copyTmp2Real();
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    configUpdatedFlag = true;

                    setTitleUpdated(true);
                }
            }
        });

        // Check applies the same way as Apply, then runs W_CheckConfigration on the stored
        // configuration.
        btnCheck.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }

                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    copyTmp2Real();
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    configUpdatedFlag = true;

                    setTitleUpdated(true);
                    W_CheckConfigration(0);
                }
            }
        });

        // configTGPastTabIndex takes the tab being left and configTGCurrentTabIndex the new one.
        // The result of the check is not used, so the tab switch goes ahead even when validation
        // fails.
        tabFolder1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                tgc.configTGPastTabIndex = tgc.configTGCurrentTabIndex;
                tgc.configTGCurrentTabIndex = tabFolder1.getSelectionIndex();

                // Validate the tab that was just left
                checkEachConfigration(tgc.configTGPastTabIndex);
            }
        });

        // Drag data is the item's display text only, so moveSpecifiedVariable and the other move
        // methods receive two names. Entries are therefore identified by name, not by position.
        Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
        int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;

        // Tree items can be reordered by dragging one name onto another
        DragSource source = new DragSource(valsValTree, operations);
        source.setTransfer(types);
        source.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = valsValTree.getSelection()[0].getText();
            }
        });

        DropTarget target = new DropTarget(valsValTree, operations);
        target.setTransfer(types);
        target.addDropListener(new DropTargetAdapter() {

            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                // event.item is null when the drop lands on empty tree space. item.getText() then
                // throws NullPointerException, which the catch below logs instead of moving
                // anything.
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedVariable(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop variables.");
                }
            }
        });

        DragSource source2 = new DragSource(transTransTree, operations);
        source2.setTransfer(types);
        source2.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = transTransTree.getSelection()[0].getText();
            }
        });

        DropTarget target2 = new DropTarget(transTransTree, operations);
        target2.setTransfer(types);
        target2.addDropListener(new DropTargetAdapter() {
            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedTransaction(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop transactions.");
                }
            }
        });

        DragSource source3 = new DragSource(jobsJobTree, operations);
        source3.setTransfer(types);
        source3.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = jobsJobTree.getSelection()[0].getText();
            }
        });

        DropTarget target3 = new DropTarget(jobsJobTree, operations);
        target3.setTransfer(types);
        target3.addDropListener(new DropTargetAdapter() {
            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedJob(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop jobs.");
                }
            }
        });

        dbJDBCdrvTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Nothing selected: the Database tab is left as it is.
                TreeItem[] selection = dbJDBCdrvTree.getSelection();
                if (selection.length == 0) {
                    return;
                }

                String searchText = selection[0].getText();
                createTabConfDatabase(searchText);
            }
        });

        agentsDrvType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Index 0 enables host, port and SID and disables the TNS field. Indexes 1 and 2
                // do the reverse.
                if (agentsDrvType.getSelectionIndex() == 0) {
                    agentsTNSNames.setEnabled(false);

                    agentsHostName.setEnabled(true);
                    agentsPortNum.setEnabled(true);
                    agentsSIDName.setEnabled(true);
                } else if (agentsDrvType.getSelectionIndex() == 1) {
                    agentsTNSNames.setEnabled(true);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                } else if (agentsDrvType.getSelectionIndex() == 2) {
                    agentsTNSNames.setEnabled(true);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                }
            }
        });

        agentsUseAdvPrm.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Toggles every advanced field together, matching the flags set from
                // PointUseAdvancedParam when the dialog opens.
                if (agentsUseAdvPrm.getSelection() == false) {
                    agentsShowResultsetRows.setEnabled(false);
                    agentsMaxConcurrentConnections.setEnabled(false);
                    agentsExecCount.setEnabled(false);
                    agentsRecnWait.setEnabled(false);
                    agentsDelaySt.setEnabled(false);

                    agentsErrRetCnt.setEnabled(false);
                    agentsErrRetWait.setEnabled(false);

                    agentsErrRecCnt.setEnabled(false);
                    agentsErrRecWait.setEnabled(false);

                    agentsCommitMode.setEnabled(false);
                    agentsIsoLevel.setEnabled(false);

                    agentsShowResultsetRows.setEnabled(false);
                    agentsShowStmtBeforeExec.setEnabled(false);

                } else {
                    agentsShowResultsetRows.setEnabled(true);
                    agentsMaxConcurrentConnections.setEnabled(true);
                    agentsExecCount.setEnabled(true);
                    agentsRecnWait.setEnabled(true);
                    agentsDelaySt.setEnabled(true);

                    agentsErrRetCnt.setEnabled(true);
                    agentsErrRetWait.setEnabled(true);

                    agentsErrRecCnt.setEnabled(true);
                    agentsErrRecWait.setEnabled(true);

                    agentsCommitMode.setEnabled(true);
                    agentsIsoLevel.setEnabled(true);

                    agentsShowResultsetRows.setEnabled(true);
                    agentsShowStmtBeforeExec.setEnabled(true);
                }
            }
        });

        agentsEditConURL.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Unchecked, the URL becomes read-only and the location fields follow the driver
                // type again. Checked, only the URL is editable.
                if (agentsEditConURL.getSelection() == false) {
                    agentsConURL.setEditable(false);
                    agentsDrvType.setEnabled(true);

                    if (agentsDrvType.getSelectionIndex() == 0) {
                        agentsTNSNames.setEnabled(false);

                        agentsHostName.setEnabled(true);
                        agentsPortNum.setEnabled(true);
                        agentsSIDName.setEnabled(true);
                    } else if (agentsDrvType.getSelectionIndex() == 1) {
                        agentsTNSNames.setEnabled(true);

                        agentsHostName.setEnabled(false);
                        agentsPortNum.setEnabled(false);
                        agentsSIDName.setEnabled(false);
                    } else if (agentsDrvType.getSelectionIndex() == 2) {
                        agentsTNSNames.setEnabled(true);

                        agentsHostName.setEnabled(false);
                        agentsPortNum.setEnabled(false);
                        agentsSIDName.setEnabled(false);
                    }
                } else {
                    agentsConURL.setEditable(true);
                    agentsDrvType.setEnabled(false);

                    agentsTNSNames.setEnabled(false);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                }
            }
        });

        valsValType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                switchVariableType(valsValType.getSelectionIndex());
            }
        });

        valsValTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeVariable = false;
                boolean changeWindow = false;
                int index = 0;

                // The form for the entry being left is validated first. On failure nothing is
                // stored and the form keeps showing that entry, though the tree selection has
                // already moved.
                boolean dataCorrectness = checkVariableConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown variable
                if (EditValIndex != 0) {
                    // Edits to the entry shown until now go back into its tmp slot before another
                    // entry is drawn. The tree label is refreshed too, because the name may have
                    // changed.
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName] = valsValName.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableType] = Integer.toString(valsValType
                            .getSelectionIndex());
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMax] = valsValMax.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMin] = valsValMin.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableList] = valsValList.getText();

                    valsTreeItemBuffer[EditValIndex].setText(tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName]);
                }

                TreeItem[] selection = valsValTree.getSelection();

                if (selection.length == 0) {
                    return;
                }

                String selectedVar = selection[0].getText();

                // The root is recognised by its label, so an entry named exactly "Variables" is
                // handled as the root: the form is hidden and nothing is edited.
                if (selectedVar.equals("Variables")) {
                    hideVariablesWindow(TgServerIndex);
                    valsTreeMenuDupVal.setEnabled(false);
                    valsTreeMenuRemoveVal.setEnabled(false);

                    EditValIndex = 0;
                    return;
                }

                int i;
                // The lookup is by name, and the first entry with a matching name wins. If nothing
                // matches, i stops at the first empty slot, EditValIndex is set to that slot, and
                // the form is not redrawn.
                for (i = 1; tmpParamVariables[TgServerIndex][i][PointVariableName] != null; i++) {

                    if (tmpParamVariables[TgServerIndex][i][PointVariableName].equals(selectedVar)) {
                        changeVariable = true;
                        break;
                    }
                }
                index = i;
                valsTreeMenuDupVal.setEnabled(true);
                valsTreeMenuRemoveVal.setEnabled(true);

                EditValIndex = index;

                if (changeVariable) {
                    drawVariablesWindow(TgServerIndex, index);
                }
            }
        });

        valsTreeMenuAddVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddVariable();
            }
        });

        valsTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateVariable();
            }
        });

        valsTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveVariable();
            }
        });

        transTransTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeVariable = false;
                boolean changeWindow = false;
                int index = 0;

                boolean dataCorrectness = checkTransactionConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown transaction
                if (EditTransIndex != 0) {
                    // Same write-back as for variables: the current form goes into the tmp slot at
                    // EditTransIndex, and the label is refreshed.
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName] = transTransName.getText();
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransType] = Integer.toString(transTransTyp
                            .getSelectionIndex());
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransAverage] = transTransAve.getText();
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransSQL] = transTransSQL.getText();

                    transTreeItemBuffer[EditTransIndex].setText(tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName]);
                }

                TreeItem[] selection = transTransTree.getSelection();
                if (selection.length == 0) {
                    return;
                }
                String selectedVar = selection[0].getText();

                // As with variables, an entry named exactly "Transactions" is treated as the root.
                if (selectedVar.equals("Transactions")) {
                    hideTransactionsWindow(TgServerIndex);
                    transTreeMenuDupVal.setEnabled(false);
                    transTreeMenuRemoveVal.setEnabled(false);

                    EditTransIndex = 0;
                    return;
                }

                int i;
                for (i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++) {

                    if (tmpParamTransactions[TgServerIndex][i][PointTransName].equals(selectedVar)) {
                        changeVariable = true;
                        break;
                    }
                }
                index = i;
                transTreeMenuDupVal.setEnabled(true);
                transTreeMenuRemoveVal.setEnabled(true);

                EditTransIndex = index;

                if (changeVariable) {
                    drawTransactionsWindow(TgServerIndex, index);
                }
            }
        });

        transTreeMenuAddTrans.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddTransaction();
            }
        });

        transTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateTransaction();
            }
        });

        transTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveTransaction();
            }
        });

        transTransTyp.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Uses the entry selected in the tree, which the tree listener has already made
                // the one shown in the form.
                TreeItem[] curent = transTransTree.getSelection();
                switch (transTransTyp.getSelectionIndex()) {
                case 0:
                    curent[0].setImage(iconTransactionOnline);
                    break;
                case 3:
                    curent[0].setImage(iconTransaction);
                    break;
                default:
                    curent[0].setImage(iconTransactionPre);
                }
            }
        });


        jobsDrvType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Same enabling rule as agentsDrvType, applied to the job fields.
                if (jobsDrvType.getSelectionIndex() == 0) {
                    jobsTNSNames.setEnabled(false);

                    jobsHostName.setEnabled(true);
                    jobsPortNumber.setEnabled(true);
                    jobsSIDName.setEnabled(true);
                } else if (jobsDrvType.getSelectionIndex() == 1) {
                    jobsTNSNames.setEnabled(true);

                    jobsHostName.setEnabled(false);
                    jobsPortNumber.setEnabled(false);
                    jobsSIDName.setEnabled(false);
                } else if (jobsDrvType.getSelectionIndex() == 2) {
                    jobsTNSNames.setEnabled(true);

                    jobsHostName.setEnabled(false);
                    jobsPortNumber.setEnabled(false);
                    jobsSIDName.setEnabled(false);
                }
            }
        });

        jobsUseAgentParam.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The two import checkboxes mirror each other. SWT does not fire a selection event
                // for setSelection, so the mirroring cannot loop.
                switchJobUseDatabaseParam(jobsUseAgentParam.getSelection());
                jobsUseAgentParam2.setSelection(jobsUseAgentParam.getSelection());
            }
        });

        jobsUseAgentParam2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                switchJobUseDatabaseParam(jobsUseAgentParam2.getSelection());
                jobsUseAgentParam.setSelection(jobsUseAgentParam2.getSelection());
            }
        });

        jobsJobType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                switchJobType(jobsJobType.getSelectionIndex());
            }
        });

        jobsJobTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeJob = false;
                boolean changeWindow = false;
                int index = 0;

                boolean dataCorrectness = checkJobConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown job
                if (EditJobIndex != 0) {
                    // Writes the form of the job shown until now back into its tmp slot. Triggers
                    // are stored as the strings "0" and "1", and type and logon option as combo
                    // indexes.
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName] = jobsJobname.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobType] = Integer.toString(jobsJobType.getSelectionIndex());


                    if (!jobsTrgPGST.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "1";
                    }

                    if (!jobsTrgPGED.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "1";
                    }

                    if (!jobsTrgMTST.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "1";
                    }

                    if (!jobsTrgMTED.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "1";
                    }

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobHostName] = jobsHostName.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPortNumber] = jobsPortNumber.getText();

                    // Only the Telnet type (index 1) takes user and password from the Telnet
                    // group. Every other type takes them from the SQL group and also stores the
                    // logon option.
                    if (jobsJobType.getSelectionIndex() == 1) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserName.getText();
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPassword.getText();
                    }
                    else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserNameSQL.getText();
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPasswordSQL.getText();

                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobLogonOpt] = Integer.toString(jobsLogonOpt
                                .getSelectionIndex());
                    }

                    // Script text comes from a different widget per type: 0 uses the command path,
                    // 1 the Telnet script, 2 and 3 the SQL script.
                    if (jobsJobType.getSelectionIndex() == 0) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsCommandPath.getText();
                    } else if (jobsJobType.getSelectionIndex() == 1) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptText.getText();
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptTextSQL.getText();
                    }

                    // With the box unchecked, the job's driver class and URL fields are first
                    // overwritten with the Database tab values. Those copied values are what gets
                    // stored a few lines below.
                    if (jobsUseAgentParam.getSelection() == false) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "0";
                        jobstxDriverClass.setText(agentsDriverClass.getText());
                        jobstxJDBCURL.setText(agentsConURL.getText());
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "1";
                    }

                    // These three widgets are never shown, but their current contents are still
                    // written into the job entry.
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverType] = Integer.toString(jobsDrvType
                            .getSelectionIndex());

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTNSNames] = jobsTNSNames.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobSIDName] = jobsSIDName.getText();

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverClass] = jobstxDriverClass.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobJDBCURL] = jobstxJDBCURL.getText();

                    jobsTreeItemBuffer[EditJobIndex].setText(tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName]);
                }

                TreeItem[] selection = jobsJobTree.getSelection();
                if (selection.length == 0) {
                    return;
                }
                String selectedVar = selection[0].getText();

                // As with variables, an entry named exactly "Jobs" is treated as the root.
                if (selectedVar.equals("Jobs")) {
                    hideJobsWindow(TgServerIndex);
                    jobsTreeMenuDupVal.setEnabled(false);
                    jobsTreeMenuRemoveVal.setEnabled(false);

                    EditJobIndex = 0;
                    return;
                }

                int i;
                for (i = 1; tmpParamJobs[TgServerIndex][i][PointJobName] != null; i++) {
                    if (tmpParamJobs[TgServerIndex][i][PointJobName].equals(selectedVar)) {
                        changeJob = true;
                        break;
                    }
                }
                index = i;
                jobsTreeMenuDupVal.setEnabled(true);
                jobsTreeMenuRemoveVal.setEnabled(true);

                EditJobIndex = index;

                if (changeJob) {
                    drawJobsWindow(TgServerIndex, index);
                }
            }
        });

        jobsTreeMenuAddJob.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddJob();
            }
        });

        jobsTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateJob();
            }
        });

        jobsTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveJob();
            }
        });


        // getJDBCDriverCode gives an index into JDBCDrvName and dbTreeJDBCDrivers, or a negative
        // value for an unknown driver. When it is negative, no driver is selected and the location
        // fields created hidden above stay hidden.
        int mm = getJDBCDriverCode(paramDatabase[TgServerIndex][PointJDBCDriver]);
        if (mm > -1) {
            // Selecting the item programmatically does not fire the tree listener, so the Database
            // tab is built by the explicit call below.
            dbJDBCdrvTree.setSelection(dbTreeJDBCDrivers[mm]);

            createTabConfDatabase(JDBCDrvName[mm]);
        }

        // Bounds must be set before open, so the window appears at the size and place saved when
        // it was last closed.
        shell0.setBounds(rectConfigureAgent);
        shell0.open();

        // Each tree starts with its root selected, which has no form. The detail forms are hidden
        // to match until an entry is picked.
        hideVariablesWindow(TgServerIndex);
        hideTransactionsWindow(TgServerIndex);
        hideJobsWindow(TgServerIndex);
    }

/**
 * Copies the agent host name into every job row whose UseAgParam is "1", stopping at the first row
 * without a name. Only the host name is copied, whichever field fired.
 */
class checkUpdateJobs implements Listener{
    public void handleEvent(Event e) {
       for (int i=1; i <= MaxJobs; i++) {
          if (tmpParamJobs[TgServerIndex][i][PointJobName] == null) {
             break; 
          } else {
             if (tmpParamJobs[TgServerIndex][i][PointJobUseAgParam].equalsIgnoreCase("1")) {
                tmpParamJobs[TgServerIndex][i][PointJobHostName] =
                        agentsHostName.getText();    
             }
          }
       }
       // EditJobIndex 0 means no job is open, so the visible job host field is left alone.
       if (EditJobIndex != 0) {
          if (tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam].equalsIgnoreCase("1")) {
             jobsHostName.setText(agentsHostName.getText());
          }
       }

    }
 }


public
void  createTabConfDatabase(String s){
 // The name must match one of the first four JDBCDrvName entries; any other name leaves the
 // widgets as they are.
 if (s.equals(JDBCDrvName[0]))  createTabConfDBMysql(); 
 if (s.equals(JDBCDrvName[1]))  createTabConfDBPostgres(); 
 if (s.equals(JDBCDrvName[2]))  createTabConfDBOracle(); 
 if (s.equals(JDBCDrvName[3]))  createTabConfDBOthers(); 
}

public
void createTabConfDBMysql(){

    int intEditConURL;

    // These flags are static and an earlier call (free mode or Oracle) may have cleared them, so
    // they are set again before the mode is read.
    flagAgentsHostName = true;
    flagAgentsPortNum = true;
    flagAgentsSIDName = true;

    // A nonzero value means free mode: the connect URL is typed by hand and the structured fields
    // are disabled.
    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);
    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    txJDBCDriver.setText("MySQL");

    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.select(0);
    agentsDrvType.setEnabled(flagDriverType);

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    // An empty stored port falls back to the MySQL default 3306.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("3306");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());

    label4.setText("Database name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[0]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);
    label2.setVisible(true);
    agentsHostName.setVisible(true);
    label3.setVisible(true);
    agentsPortNum.setVisible(true);
    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //==== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBPostgres(){
    
    int intEditConURL;

    flagAgentsHostName = true;
    flagAgentsPortNum = true;
    flagAgentsSIDName = true;

    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);
    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    txJDBCDriver.setText("PostgreSQL");

    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.select(0);
    agentsDrvType.setEnabled(flagDriverType);

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    // An empty stored port falls back to the PostgreSQL default 5432.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("5432");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());

    label4.setText("Database name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsTNSNames.setText(paramDatabase[TgServerIndex][PointTNSNames]);
    agentsTNSNames.setEnabled(flagAgentsTNSNames);
    agentsTNSNames.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[1]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);

    label2.setVisible(true);
    agentsHostName.setVisible(true);

    label3.setVisible(true);
    agentsPortNum.setVisible(true);

    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //==== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBOracle(){

    int parsedDriverType;
    int intEditConURL;

    // Driver type 0 (Thin) connects by host, port and SID; types 1 and 2 (OCI, OCI8) use only the
    // TNS name. Any other value leaves the flags as earlier calls set them, and a non-numeric
    // value throws NumberFormatException.
    parsedDriverType = Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType]);

    if (parsedDriverType == 0) {
      flagAgentsTNSNames = false;
      flagAgentsHostName = true;
      flagAgentsPortNum = true;
      flagAgentsSIDName = true;
    } else {
      if (parsedDriverType == 1) {
        flagAgentsTNSNames = true;
        flagAgentsHostName = false;
        flagAgentsPortNum = false;
        flagAgentsSIDName = false;
      } else {
        if (parsedDriverType == 2) {
           flagAgentsTNSNames = true;
           flagAgentsHostName = false;
           flagAgentsPortNum = false;
           flagAgentsSIDName = false;
        }
      }
    }

    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);

    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    //===== TYPE : ORACLE
    txJDBCDriver.setText("ORACLE");

    // The item order must match the stored driver type, since select() uses it as an index: 0
    // Thin, 1 OCI, 2 OCI8. genAgentConnectURL relies on the same numbering.
    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.add("Type 2 (OCI) ");
    agentsDrvType.add("Type 2 (OCI8)");
    agentsDrvType.select(Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType]));
    agentsDrvType.setEnabled(flagDriverType);
    agentsDrvType.addListener(SWT.Modify, new checkUpdateJobs());

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());
    // An empty stored port falls back to the Oracle default 1521.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("1521");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());
    label4.setText("SID name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    lbAgentsTNSNames.setFont(ftf);
    lbAgentsTNSNames.setText("TNS Names : ");
    agentsTNSNames.setText(paramDatabase[TgServerIndex][PointTNSNames]);
    agentsTNSNames.setEnabled(flagAgentsTNSNames);
    agentsTNSNames.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[2]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);
    label2.setVisible(true);
    agentsHostName.setVisible(true);
    label3.setVisible(true);
    agentsPortNum.setVisible(true);
    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //===== ORACLE
    lbAgentsTNSNames.setVisible(true);
    agentsTNSNames.setVisible(true);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBOthers(){

    txJDBCDriver.setText("Other databases");

    agentsDrvType.removeAll();

    agentsDriverClass.setEnabled(true);
    agentsDriverClass.setText(paramDatabase[TgServerIndex][PointDriverClass]);

    // Other databases can only be reached through a hand-typed URL, so the edit box is forced on
    // and then hidden.
    agentsEditConURL.setSelection(true);
    agentsEditConURL.setVisible(false);
    agentsConURL.setEditable(true);

    lbJDBCdriver.setVisible(false);
    txJDBCDriver.setVisible(false);
    lbAgentsDrvType.setVisible(false);	
    agentsDrvType.setVisible(false);
    label2.setVisible(false);
    agentsHostName.setVisible(false);
    label3.setVisible(false);
    agentsPortNum.setVisible(false);
    label4.setVisible(false);
    agentsSIDName.setVisible(false);
    //===== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //==== OTHERS
    lbNoUseJDBCDrvSet.setVisible(true);	
    lbNoUseDBLocation.setVisible(true);	

}

public
void genAgentConnectURL(int intDriverType, int intEditConconURL, String drvName){

   if (intEditConconURL ==0) {
      if (drvName.equals(JDBCDrvName[0])) {
          paramDatabase[TgServerIndex][PointConnectURL] =
        "jdbc:mysql://"+paramDatabase[TgServerIndex][PointHostName]+":"+
          paramDatabase[TgServerIndex][PointPortNumber]+"/"+
          paramDatabase[TgServerIndex][PointSIDName] ;
      }

     if(drvName.equals(JDBCDrvName[1])) {
          paramDatabase[TgServerIndex][PointConnectURL] =
        "jdbc:postgresql://"+paramDatabase[TgServerIndex][PointHostName]+":"+
          paramDatabase[TgServerIndex][PointPortNumber]+"/"+
          paramDatabase[TgServerIndex][PointSIDName] ;
      }

      if(drvName.equals(JDBCDrvName[2])) {

         // Thin separates the SID with ':' rather than '/', e.g.
         // "jdbc:oracle:thin:@db1:1521:ORCL". The OCI forms append only the TNS name.
         if (intDriverType == 0) {
            paramDatabase[TgServerIndex][PointConnectURL] =
              "jdbc:oracle:thin:@" +
              paramDatabase[TgServerIndex][PointHostName]+":"+
              paramDatabase[TgServerIndex][PointPortNumber]+":"+
              paramDatabase[TgServerIndex][PointSIDName] ;
         } else if (intDriverType == 1) {
                   paramDatabase[TgServerIndex][PointConnectURL] =
                   "jdbc:oracle:oci:@" +
                   paramDatabase[TgServerIndex][PointTNSNames];
         } else if (intDriverType == 2) {
                     paramDatabase[TgServerIndex][PointConnectURL] =
                     "jdbc:oracle:oci8:@" +
                     paramDatabase[TgServerIndex][PointTNSNames];
         }
      }
    }
}

public
boolean checkEachConfigration(int i) {

   boolean checkOK = true;

   // Tabs 1 to 4 each have a check; any other index passes.
   if (i==1) checkOK = checkAgentsConfigration();
 
  if (i==2) checkOK = checkVariableConfigration();

  if (i==3) checkOK = checkTransactionConfigration();

  if (i==4) checkOK = checkJobConfigration();
  return checkOK;

}

public
boolean checkAgentsConfigration() {

  int   intCheckRet=0 ; // 0:OK
                        // 3:sessions not a number in 1..2000
  int   intNumAgentsSessions;
  boolean  checkOK;

  checkOK=true;
  try {
    // Sessions must parse as an integer from 1 to 2000; parse errors and out-of-range values share
    // code 3.
    intNumAgentsSessions=Integer.parseInt(agentsSessions.getText());
    if (intNumAgentsSessions <=0 || intNumAgentsSessions > 2000)
       intCheckRet=3;
    } catch (Exception e) { intCheckRet=3; }

  if (intCheckRet != 0) {

    checkOK=false;
    // The tab index is updated together with the folder selection, so the shown tab and the stored
    // index stay in step.
    configTGCurrentTabIndex = 1 ;
    tabFolder1.setSelection(1) ;
    MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
    confErr.setText("ERROR." );
    switch(intCheckRet) {
       case  3:
       confErr.setMessage(
       "Specify integral number (1..2000) at \"Sessions\" parameter.");
       break;
    }
    confErr.open();
  }
 return checkOK;
}

public
boolean checkVariableConfigration() {

  int   intCheckRet=0 ;  // 0:OK
                         // 1:same variable name exists
                         // 2:variable name is empty
                         // 3:variable name lacks the identifier prefix
                         // 4:minimum is not an integer
                         // 5:maximum is not an integer
  int   selType;
  String valName;
  boolean  checkOK;

  checkOK=true;

  // Validation runs only while a variable row is being edited; index 0 means none, and then the
  // result is always true.
  if (EditValIndex != 0) {

    // Each later check overwrites the code, so on several errors the message shown follows this
    // priority: duplicate (1), empty (2), prefix (3), minimum (4), maximum (5).
    selType = valsValType.getSelectionIndex();
    // Types 0 and 1 take integer bounds; other types skip this check.
    if (selType >= 0 && selType <= 1) {
      try { Integer.parseInt(valsValMax.getText()); } catch (Exception e) { intCheckRet=5; }
      try { Integer.parseInt(valsValMin.getText()); } catch (Exception e) { intCheckRet=4; }
    }

    try {
      valName = valsValName.getText();
      if (EditValIndex != 0 && valName.indexOf(paramSystem[TgServerIndex][PointSysVariableIdentifier]) != 0)
         intCheckRet=3;
      // An empty name also fails the prefix test, since indexOf returns -1 unless the identifier
      // is itself empty. This check runs later, so "must be specified" is shown instead.
      if (EditValIndex != 0 && valName.length() == 0)
         intCheckRet=2;
      // Rows are scanned from 1 up to the first null name. The row being edited is skipped so it
      // does not match itself.
      for (int j=1; tmpParamVariables[TgServerIndex][j][PointVariableName] != null; j++) {
         if (j != EditValIndex && tmpParamVariables[TgServerIndex][j][PointVariableName].equals(valName)) {
            intCheckRet=1;
            break;
         }
      }
    } catch (Exception e) { intCheckRet=2; }

    if (intCheckRet != 0) {

      checkOK=false;
      // The form is reloaded from the stored row before the tab switches back to the variables
      // page.
      setVariable(EditValIndex);
      configTGCurrentTabIndex = 2 ;
      tabFolder1.setSelection(2) ;
      MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
      confErr.setText("ERROR." );
      switch(intCheckRet) {
         case  1:
         confErr.setMessage(
         "The same variable name exists.");
         break;
         case  2:
         confErr.setMessage(
         "The variable name must be specified.");
         break;
         case  3:
         confErr.setMessage(
         "The variable name must be start with \""
         + paramSystem[TgServerIndex][PointSysVariableIdentifier] + "\".");
         break;
         case  4:
         confErr.setMessage(
         "The Minimum value must be specified by the integer.");
         break;
         case  5:
         confErr.setMessage(
         "The Maximum value must be specified by the integer.");
         break;
      }
      confErr.open();
    }
  }
 return checkOK;
}

public
void hideVariablesWindow(int i) {
      // Clears and disables every variable field, so nothing can be edited until a row is drawn
      // again.
      valsValName.setText("");
      valsValType.deselectAll();
      valsValMin.setText(""); 
      valsValMax.setText(""); 
      valsValList.setText("");
      valsValName.setEnabled(false);
      valsValType.setEnabled(false);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(false);
}

public
void drawVariablesWindow(int i,int j) {
      // Fields are filled before switchVariableType, so its defaults only fill bounds that are
      // stored empty.
      valsValName.setText(tmpParamVariables[i][j][PointVariableName]);
      valsValType.select(Integer.parseInt(tmpParamVariables[i][j][PointVariableType]));
      valsValMin.setText(tmpParamVariables[i][j][PointVariableMin]) ; 
      valsValMax.setText(tmpParamVariables[i][j][PointVariableMax]) ; 
      valsValList.setText(tmpParamVariables[i][j][PointVariableList]);
      switchVariableType(Integer.parseInt(tmpParamVariables[i][j][PointVariableType]));
}

public
void switchVariableType(int t) {

   // Types 0 and 1 use integer bounds that default to "0", and type 2 uses date bounds. Types 3
   // and 4 use the value list, and type 5 has only a name and a type. Any other value leaves the
   // enabled states unchanged.
   switch(t) {
     case  0:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("0");
      if (valsValMax.getText().length() == 0) valsValMax.setText("0");
      break;
     case  1:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("0");
      if (valsValMax.getText().length() == 0) valsValMax.setText("0");
      break;
     case  2: //  date range

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("YYYY/MM/DD");
      if (valsValMax.getText().length() == 0) valsValMax.setText("YYYY/MM/DD");
      break;
     case  3: //  value list
     case  4:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(true);
      break;
     case  5:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(false);
      break;
   }
}

public
boolean checkEachConfigrationTG(int i) {

   boolean checkOK = true;

   // Index 0 is the general tab and 1 the server tab; any other index passes.
   if (i==0) checkOK = checkTGGeneralConfigration();
   if (i==1) checkOK = checkTGRServerConfigration();

  return checkOK;

}

public
boolean checkTGGeneralConfigration() {

  int   intCehckRet=0 ;  // 0:OK
                         // 3:sysvariableIdentifier is empty

  boolean  checkOK;

  checkOK=true;

  // An identifier of only whitespace counts as empty.
  if ( sysvariableIdentifier.getText().trim().length() == 0 )
       intCehckRet=3; 

  if (intCehckRet != 0) {

    checkOK=false;
    configTGSCurrentTabIndex = 0;
    tabFolder1.setSelection(0) ;
    MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
    confErr.setText("ERROR." );
    switch(intCehckRet) {
       case  3:
       confErr.setMessage(
       "Specify variable identifer string.");
       break;
    }
    confErr.open();
  }
 return checkOK;
}

	//----------------------------------------------------------------------------------------------
	// Configulation Tab : Remote Server Configration
	//----------------------------------------------------------------------------------------------

	//[NOTE] If there is a mistake, the wrong TreeItem is selected, and Error dialog is displayed
	public boolean checkTGRServerConfigration() {
		boolean isSucceed = true;
		int reason = 0;

		if( EditRServIndex != 0){
			// TG Server PORT number check
			String localRservPortNumber = rservPortNumber.getText();
			try {
				Integer.parseInt( localRservPortNumber );
			}
			catch(Exception e){
				reason = 3;
			}

			// TG Server Host name check
			String localRservHostName = rservHostName.getText();
			if( localRservHostName.length() == 0 ){
				reason = 2;
			}

			// Same remote server check
			for(int i = 1; tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null; i++){
				if( i != EditRServIndex ){
					// Servers are compared by the text "host:port", not by number. So "80" and
					// "080" count as different servers. The row being edited is skipped.
					if(	(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] +":"+tmpParamRServers[TgServerIndex][i][PointRservTGServerPort]).equals( localRservHostName +":"+localRservPortNumber )){
						reason = 1;
						break;
					}
				}
			}
		}

		// The later checks overwrite reason, so a duplicate wins over an empty host, and an empty
		// host wins over a bad port. Only one message is ever shown.
		if( reason != 0){
			isSucceed = false;
			// Reselects the row under edit so the faulty entry is shown beside the message.
			setRServer(EditRServIndex);
			// Keeps the stored tab index in step with the visible tab.
			configTGSCurrentTabIndex = 1;//Select Servers Tabs
			tabFolder1.setSelection(1);
			MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION);
			mb.setText("ERROR.");
			switch(reason){
				case 1:
					mb.setMessage("The same remote server exists.");
					break;
				case 2:
					mb.setMessage("The remote server name must be specified.");
					break;
				case 3:
					mb.setMessage("The port number value must be specified by the integer.");
			}
			mb.open();
		}
		return(isSucceed);
	}

	// Hide RServer Window
	public void hideRServersWindow(int index){
		// Clears and disables the fields so no server row can be edited.
		rservHostName.setText("");
		rservPortNumber.setText("");
		rservEnableServer.setSelection(false);

		rservHostName.setEnabled(false);
		rservPortNumber.setEnabled(false);
		rservEnableServer.setEnabled(false);
	}

	// Draw RServer Window
	public void drawRServersWindow(int serverIndex, int RServerIndex){

		rservHostName.setEnabled(true);
		rservPortNumber.setEnabled(true);
		rservEnableServer.setEnabled(true);

		rservHostName.setText(tmpParamRServers[serverIndex][RServerIndex][PointRservTGServerAddress]);
		rservPortNumber.setText(tmpParamRServers[serverIndex][RServerIndex][PointRservTGServerPort]);

		// The checkbox is ticked for any nonzero integer. A non-integer flag throws
		// NumberFormatException here.
		if(Integer.parseInt(tmpParamRServers[serverIndex][RServerIndex][PointRservEnable])==0){
			rservEnableServer.setSelection(false);
		}else{
			rservEnableServer.setSelection(true);
		}

		// Icons for every row are refreshed, so rows shifted by an insert or delete show their own
		// enable state.
		for(int i = 1; tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null; i++){
			if( tmpParamRServers[TgServerIndex][i][PointRservEnable].equals("1") ){
				rservTreeItemBuffer[i].setImage(tgc.iconRServerOnline);
			}else{
				rservTreeItemBuffer[i].setImage(tgc.iconRServer);
			}
		}
	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Remote Server Tree General
	//----------------------------------------------------------------------------------------------

	public void menuAddRServer(){
		// Inserts just below the selected row, or at row 1 when the top is selected. The new row
		// is enabled ("1"), gets a generated name and port "11111".
		if(rservCount < MaxRemoteServers){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedRServerName();

			// Get selected index number
			if( selectedItemName.equals("TG Servers") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedRServerIndex(selectedItemName);
			}

			// Insert physically
			insertSpecifiedRServer(tmpNum + 1, "1", genRServerName(),"11111");

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of TG Servers \n that can be registered : \"" + MaxRemoteServers + "\"");
			mb.open();
		}
	}

	public void menuRemoveRServer(){
		int tmpNum = 0;

		// Get selected TreeItem name
		String selectedItemName = getSelectedRServerName();


		// Check top of the tree
		if( selectedItemName.equals("TG Servers") ){
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("Can't remove top of the tree.");
			mb.open();

		}else{
			// Get selected index number
			tmpNum = getSelectedRServerIndex(selectedItemName);

			// Remove physically
			deleteSpecifiedRServer(tmpNum);
		}

	}

	/**
	 * Move works as delete then insert at the target's old index, which was read before the
	 * delete. Rows A,B,C: moving A onto C gives B,C,A, so it lands after C. Moving C onto A gives
	 * C,A,B, so it lands before A.
	 */
	public void moveSpecifiedRServer(String upperName, String lowerName){
		// Get number
		int upperNum = getSelectedRServerIndex(upperName);
		int lowerNum = getSelectedRServerIndex(lowerName);

		if( upperNum != 0 && lowerNum != 0 ){
			// Set buffers
			String tmpParamBuffers[] = new String[4];
			for(int i = PointRservTGServerAddress; i<= PointRservEnable; i++){
				tmpParamBuffers[i] = tmpParamRServers[TgServerIndex][upperNum][i];
			}

			// Delete
			deleteSpecifiedRServer(upperNum);

			// Insert
			insertSpecifiedRServer(lowerNum, tmpParamBuffers[PointRservEnable], tmpParamBuffers[PointRservTGServerAddress], tmpParamBuffers[PointRservTGServerPort]);

		}
	}

	public void insertSpecifiedRServer(int insertItemNum, String rservIsEnable, String RServerNameBuffer, String portBuffer){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = rservCount;
		// Rows are shifted from the bottom up so that no row is overwritten before it is copied.
		// The lowest row written is rservCount+1, so the array needs that row free and a null row
		// after it to keep the list terminated.
		while(tmpNum >= insertItemNum){
			for(int i = PointRservTGServerAddress ; i <= PointRservEnable ; i++){
				tmpParamRServers[TgServerIndex][tmpNum + 1][i] = tmpParamRServers[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservTGServerAddress]  = RServerNameBuffer;
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservTGServerPort] = portBuffer;
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservEnable] = rservIsEnable;

		// Create
		rservCount++;
		rservTreeItemBuffer[rservCount] = new TreeItem(rservRServTreeTopItem, SWT.NONE);  // Create TreeItems

		// Set image
		if( tmpParamRServers[TgServerIndex][rservCount][PointRservEnable].equals("1") ){
			rservTreeItemBuffer[rservCount].setImage(tgc.iconRServerOnline); // Set image
		}else{
			rservTreeItemBuffer[rservCount].setImage(tgc.iconRServer); // Set image
		}
		rservTreeItemBuffer[rservCount].setFont(tgc.ftf);  // Set font
		rservTreeItemBuffer[rservCount].setText(tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerPort]);

		// Make display order
		tmpNum = insertItemNum;

		// Tree item i always shows row i. The new item is appended at the end, so every label from
		// the insert point down is rewritten.
		while(tmpNum <= rservCount){
			rservTreeItemBuffer[tmpNum].setText(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]);
			tmpNum++;
		}

		setRServer(insertItemNum);			// Select inserted item
		drawRServersWindow(TgServerIndex,insertItemNum);

	}

	/* Delete from tree */
	public void deleteSpecifiedRServer( int serverNum ){
		// serverNum==1 with a single server falls through to the second branch. Both of the first
		// two branches only null the address, which is enough to end the list.
		if( serverNum == rservCount && serverNum > 1 ){
			// Last item : with more than one remote server
			tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress] = null;
			rservRservTree.setSelection(rservTreeItemBuffer[serverNum-1]);
			drawRServersWindow(TgServerIndex, serverNum-1);
			// This assumes the deleted last row was the one being edited, so the edit index
			// follows the selection up one row.
			EditRServIndex = (EditRServIndex-1);

		}else if( rservCount == 1 ){
			// Last item : With only one remote server
			tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress] = null;
			// With no servers left, the top item is selected and the edit fields are cleared and
			// disabled.
			rservRservTree.setSelection(rservRServTreeTopItem);
			hideRServersWindow(TgServerIndex);
			EditRServIndex = 0;

		}else{
			// Not the last items
			int tmpNum = 0;
			int tmpNum2 = 0;

    		// Move parameters to up
    		tmpNum = serverNum;
    		// The last pass copies row rservCount+1, which is the null terminator, into row
    		// rservCount. This keeps the list null-terminated after the shift.
    		while (tmpNum <= rservCount){
				for(int i = PointRservTGServerAddress; i <= PointRservEnable; i++){
					tmpParamRServers[TgServerIndex][tmpNum][i] = tmpParamRServers[TgServerIndex][tmpNum+1][i];
				}
        		tmpNum++;
    		}

    		// Make Remote Server name's list
    		tmpNum = serverNum;

    		// Relabels up to the new terminator, which is one row above the old end.
    		while(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null ){
    			rservTreeItemBuffer[tmpNum].setText(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]);
        		tmpNum++;
    		}

    		drawRServersWindow(TgServerIndex, serverNum);
        }

        // Labels have already moved up one row, so the last tree item is the surplus one in every
        // branch. The count drops only after it is disposed.
        rservTreeItemBuffer[rservCount].dispose();
        rservCount--;

	}

	/**
	 * With nothing selected, this returns the same text the callers test for the top item, so no
	 * selection acts like the top.
	 */
	public String getSelectedRServerName(){

		String objectName = "TG Servers";

		// Get selected TreeItem
		TreeItem[] treeItemBuffer = rservRservTree.getSelection();

		if(treeItemBuffer.length != 0){
			objectName = treeItemBuffer[0].getText();
		}

		return objectName;
	}

	/**
	 * Lookup is by the "host:port" label, and the first match wins. 0 means not found, which is
	 * never a valid row.
	 */
	public int getSelectedRServerIndex(String objectName){

		boolean flag = false;
		int tmpNum = 0;

		for(tmpNum = 1; tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null; tmpNum++){

			if( (tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] +":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]).equals(objectName) ){
				flag = true;
				break;
			}
		}

		// Set num to zero if the server have not been found.
		if ( !flag ) { tmpNum = 0; }

		return (tmpNum);

	}

	/**
	 * This also sets the edit index that the check methods validate.
	 */
	public void setRServer(int itemNum){
		TreeItem[] tmpForSelectItem = new TreeItem[1];
		tmpForSelectItem[0] = rservTreeItemBuffer[itemNum];

		rservRservTree.setSelection(tmpForSelectItem);
		EditRServIndex = itemNum;
	}

	public String genRServerName(){

		// The name is "New-serv." plus count+1. If it clashes, "_" is appended and the scan
		// restarts. Example: with 2 servers and one named "New-serv.3", the result is
		// "New-serv.3_".
		String newServerName = "New-serv." + Integer.toString(rservCount + 1);
		String addCharNewServerNameForConflic = "_";
		boolean flag = false;
		int tmpNum = 0;

		while (true){
			flag = false;
			for (tmpNum = 1; tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null; tmpNum++){
				if ( tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress].equals(newServerName) ){
					flag = true;
					newServerName = newServerName + addCharNewServerNameForConflic;
					break;
				}
			}
			// Exit only after a full scan finds no clash. Each clash adds one more "_".
			if (!flag) {break;}
		}

		return (newServerName);

	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Variable Tree General
	//----------------------------------------------------------------------------------------------

	public void menuAddVariable(){

		if( variableCount < MaxVariables ){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedVariableName();

			// Get selected item number
			if( selectedItemName.equals("Variables") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedVariableIndex(selectedItemName);
			}

			// Insert physically
			insertSpecifiedVariable(tmpNum + 1, genVariableName(), "0", "", "", "");

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of variables \n that can be registered : \"" + MaxVariables + "\"");
			mb.open();
		}
	}

	public void menuDuplicateVariable(){

		if( variableCount < MaxVariables ){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedVariableName();

			// Get selected item number
			if( selectedItemName.equals("Variables") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedVariableIndex(selectedItemName);
			}

			// Duplicate physically
			duplicateSpecifiedVariable(tmpNum, tmpNum + 1);

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of variables \n that can be registered : \"" + MaxVariables + "\"");
			mb.open();
		}
	}

	public void menuRemoveVariable(){

		int tmpNum = 0;

		// Get selected TreeItem name
		String selectedItemName = getSelectedVariableName();


		// Check top of the tree
		if( selectedItemName.equals("Variables") ){
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("Can't remove top of the tree.");
			mb.open();

		}else{

			// Get selected item number
			tmpNum = getSelectedVariableIndex(selectedItemName);

			// Remove physically
			deleteSpecifiedVariable(tmpNum);

		}
	}

	/**
	 * Same delete-then-insert rule as moveSpecifiedRServer. Indices are looked up by variable
	 * name.
	 */
	public void moveSpecifiedVariable(String upperName,String lowerName){
		// Get number
		int upperNum = getSelectedVariableIndex(upperName);
		int lowerNum = getSelectedVariableIndex(lowerName);

		if( upperNum != 0 && lowerNum != 0 ){
			// Set buffers
			String tmpParamBuffers[] = new String[6];
			for(int i = PointVariableName; i<= PointVariableList; i++){
				tmpParamBuffers[i] = tmpParamVariables[TgServerIndex][upperNum][i];
			}

			// Delete
			deleteSpecifiedVariable(upperNum);

			// Insert
			insertSpecifiedVariable(lowerNum, tmpParamBuffers[PointVariableName], tmpParamBuffers[PointVariableType], tmpParamBuffers[PointVariableMin], tmpParamBuffers[PointVariableMax], tmpParamBuffers[PointVariableList]);

		}
	}

	public void insertSpecifiedVariable(int insertItemNum, String variableNameBuffer, String variableTypeBuffer, String variableNinBuffer, String variableMaxBuffer, String variableListBuffer){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = variableCount;
		while(tmpNum >= insertItemNum){
			for(int i = PointVariableName ; i <= PointValPrmTotal ; i++){
				tmpParamVariables[TgServerIndex][tmpNum + 1][i] = tmpParamVariables[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableName]  = variableNameBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableType]  = variableTypeBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableMin]   = variableNinBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableMax]   = variableMaxBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableList]   = variableListBuffer;

		// Create
		variableCount++;
		valsTreeItemBuffer[variableCount] = new TreeItem(valsValTreeTopItem, SWT.NONE);  // Create TreeItems

		valsTreeItemBuffer[variableCount].setImage(tgc.iconVariableOnline); // Set image
		valsTreeItemBuffer[variableCount].setFont(tgc.ftf);  // Set font
		valsTreeItemBuffer[variableCount].setText(tmpParamVariables[TgServerIndex][variableCount][PointVariableName]);


		// Make display order
		tmpNum = insertItemNum;

		while(tmpNum <= variableCount){

			valsTreeItemBuffer[tmpNum].setFont(tgc.ftf);  // Set font
			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
			tmpNum++;
		}

		setVariable(insertItemNum);			// Select inserted item
		drawVariablesWindow(TgServerIndex,insertItemNum);

	}

	/**
	 * The copy is inserted directly after the original, and every row below shifts down one.
	 */
	public void duplicateSpecifiedVariable(int originalItemNum, int dupItemNum){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = variableCount;
		while(tmpNum >= dupItemNum){
			for(int i = PointVariableName ; i <= PointVariableList ; i++){
				tmpParamVariables[TgServerIndex][tmpNum + 1][i] = tmpParamVariables[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableName]  = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableName] + "_";
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableType]  = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableType];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableMin]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableMin];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableMax]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableMax];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableList]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableList];

		// Create
		variableCount++;
		valsTreeItemBuffer[variableCount] = new TreeItem(valsValTreeTopItem, SWT.NONE);  // Create TreeItems

		valsTreeItemBuffer[variableCount].setImage(tgc.iconVariableOnline); // Set image
		valsTreeItemBuffer[variableCount].setFont(tgc.ftf);  // Set font
		valsTreeItemBuffer[variableCount].setText(tmpParamVariables[TgServerIndex][variableCount][PointVariableName]);

		// Make display order
		tmpNum = dupItemNum;
		while(tmpNum <= variableCount){
			valsTreeItemBuffer[tmpNum].setFont(tgc.ftf);  // Set font
			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
			tmpNum++;
		}

		setVariable(dupItemNum);			// Select duplicated item
		drawVariablesWindow(TgServerIndex,dupItemNum);

	}

	/* Delete from tree */
	public void deleteSpecifiedVariable( int valueNum ){
		if( valueNum == variableCount && valueNum > 1 ){
			// Last item : with more than one variable
			tmpParamVariables[TgServerIndex][variableCount][PointVariableName] = null;
			valsValTree.setSelection(valsTreeItemBuffer[valueNum-1]);
			drawVariablesWindow(TgServerIndex, valueNum-1);
			EditValIndex = (EditValIndex-1);

		}else if( variableCount == 1 ){
			// Last item : With only one variable
			tmpParamVariables[TgServerIndex][variableCount][PointVariableName] = null;
			// With no variables left, the top item is selected and the edit fields are cleared and
			// disabled.
			valsValTree.setSelection(valsValTreeTopItem);
			hideVariablesWindow(TgServerIndex);
			EditValIndex = 0;

		}else{
			// Not the last items
			int tmpNum = 0;
			int tmpNum2 = 0;

    		// Move parameters to up
    		tmpNum = valueNum;
    		while (tmpNum <= variableCount){
				for(int i = PointVariableName; i <= PointVariableList; i++){
					tmpParamVariables[TgServerIndex][tmpNum][i] = tmpParamVariables[TgServerIndex][tmpNum+1][i];
				}
        		tmpNum++;
    		}

    		// Make variable name's list
    		tmpNum = valueNum;

    		while(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null ){
    			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
        		tmpNum++;
    		}

    		drawVariablesWindow(TgServerIndex, valueNum);
        }

        // Tree items are positional and the labels have already moved up one row, so the surplus
        // item is always the last one. The count is lowered only after it is disposed.
        valsTreeItemBuffer[variableCount].dispose();
        variableCount--;

	}

	public String getSelectedVariableName(){

		String objectName = "Variables";

		// Get selected TreeItem
		TreeItem[] treeItemBuffer = valsValTree.getSelection();

		if(treeItemBuffer.length != 0){
			objectName = treeItemBuffer[0].getText();
		}

		return objectName;
	}

	public int getSelectedVariableIndex(String objectName){

		boolean flag = false;
		int tmpNum = 0;

		for(tmpNum = 1; tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null; tmpNum++){

			if ( tmpParamVariables[TgServerIndex][tmpNum][PointVariableName].equals(objectName) ){
				flag = true;
				break;
			}
		}

		// Set num to zero if the variable have not been found.
		if ( !flag ) { tmpNum = 0; }

		return (tmpNum);

	}

	public void setVariable(int itemNum){
		TreeItem[] tmpForSelectItem = new TreeItem[1];
		tmpForSelectItem[0] = valsTreeItemBuffer[itemNum];

		valsValTree.setSelection(tmpForSelectItem);
		EditValIndex = itemNum;
	}

	public String genVariableName(){

		// The prefix comes from the system parameters. A null prefix becomes the text "null", by
		// Java string concatenation.
		String newVariableName = paramSystem[TgServerIndex][PointSysVariableIdentifier] + "New-var." + Integer.toString(variableCount + 1);
		String addCharNewVariableNameForConflic = "_";
		boolean flag = false;
		int tmpNum = 0;

		while (true){
			flag = false;
			for (tmpNum = 1; tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null; tmpNum++){
				if ( tmpParamVariables[TgServerIndex][tmpNum][PointVariableName].equals(newVariableName) ){
					flag = true;
					newVariableName = newVariableName + addCharNewVariableNameForConflic;
					break;
				}
			}
			if (!flag) {break;}
		}

		return (newVariableName);

	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Transaction Tree General
	//----------------------------------------------------------------------------------------------

	//[NOTE] If there is a mistake, the wrong TreeItem is selected, and Error dialog is displayed
	public boolean checkTransactionConfigration(){
		boolean isSucceed = true;
		int reason = 0;

		// Nothing is checked when no row is being edited, and then the result is always true.
		if( EditTransIndex != 0){
			// Average check
			try {
				String localTransTransAve = transTransAve.getText();
				int localTransAveBuffer = Integer.parseInt( localTransTransAve );
			}
			catch(Exception e){
				reason = 3;
			}

			// Transaction name check
			try {
				String localTransName = transTransName.getText();
				if( EditTransIndex != 0 && localTransName.length() == 0 ){
					reason = 2;
				}

				// Same name check
				for(int i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++){
					if( i != EditTransIndex && tmpParamTransactions[TgServerIndex][i][PointTransName].equals(localTransName) ){
						reason = 1;
						break;
					}
				}
			}
			catch(Exception e){
				// Any exception in the name checks reports a missing name, replacing any earlier
				// reason.
				reason = 2;
			}

			// Priority is: a duplicate name over an empty name over a bad average. An empty name
			// can also match another empty name and report a duplicate.
			if( reason != 0){
				isSucceed = false;

				// Select wrong line and move to the tabs
				TreeItem[] tmpForSelectItem = new TreeItem[1];
				tmpForSelectItem[0] = transTreeItemBuffer[EditTransIndex];
				transTransTree.setSelection(tmpForSelectItem);
				// Keeps the stored tab index in step with the visible tab.
				configTGCurrentTabIndex = 3;//Select Transactions Tabs
				tabFolder1.setSelection(3);

				MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION);
				mb.setText("ERROR.");
				switch(reason){
					case 1:
						mb.setMessage("The same transaction name exists.");
						break;
					case 2:
						mb.setMessage("The transaction name must be specified.");
						break;
					case 3:
						mb.setMessage("The Average of Execution must be specified by the integer.");
				}
				mb.open();
			}
		}
		return(isSucceed);
	}




	// Hide Transactions Window
	public void hideTransactionsWindow(int index){
		// Clears and disables every transaction field, including the type selection.
		transTransName.setText("");
		transTransTyp.deselectAll();
		transTransAve.setText("");
		transTransSQL.setText("");

		transTransName.setEnabled(false);
		transTransTyp.setEnabled(false);
		transTransAve.setEnabled(false);
		transTransSQL.setEnabled(false);
	}

	// Draw the transaction settings

	public void drawTransactionsWindow(int ServerNum,int CurNum){

		transTransName.setEnabled(true);
		transTransTyp.setEnabled(true);
		transTransAve.setEnabled(true);
		transTransSQL.setEnabled(true);

		transTransName.setText(tmpParamTransactions[ServerNum][CurNum][PointTransName]);
		transTransTyp.select(Integer.parseInt(tmpParamTransactions[ServerNum][CurNum][PointTransType]));
		transTransAve.setText(tmpParamTransactions[ServerNum][CurNum][PointTransAverage]);
		transTransSQL.setText(tmpParamTransactions[ServerNum][CurNum][PointTransSQL]);

		// Icons are refreshed for every row because insert and delete only rewrite item texts. The
		// type string is parsed as an int, so a null or non-numeric type throws here.
		for(int i = 1 ;tmpParamTransactions[TgServerIndex][i][PointTransName] != null;i++){

			switch(Integer.parseInt(tmpParamTransactions[TgServerIndex][i][PointTransType])){
				case 3:
					transTreeItemBuffer[i].setImage(iconTransaction);
					break;
				case 0:
					transTreeItemBuffer[i].setImage(iconTransactionOnline);
					break;
				default :
					transTreeItemBuffer[i].setImage(iconTransactionPre);
					break;
			}
		}
	}


	// Add transaction settings item

	public void menuAddTransaction(){
		if(transCount < MaxTransactions){
			int addPoint = 0;

			String selName = getSelectedTransactionName();

			if(selName.equals("Transactions")){
				addPoint = 0;
			}else{
				addPoint = getSelectedTransactionIndex(selName);
			}

			// The new row goes right after the selection. With the top item, nothing selected or
			// an unknown name, it becomes row 1.
			addPoint++;
			insertSpecifiedTransaction(addPoint,genTransactionName(),"0","0","");
		}else{
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("The maximum number of Transactions \n that can be registered : \"" + MaxTransactions + "\"");
			mb.open(); 
		}
	}

	// Copy transaction settings items

	public void menuDuplicateTransaction(){
		if(transCount < MaxTransactions){
			int duplicatePoint = 0;

			String selName = getSelectedTransactionName();

			if(selName.equals("Transactions")){
				duplicatePoint = 0;
			}else{
				duplicatePoint = getSelectedTransactionIndex(selName);
			}

			duplicatePoint++;
			// The copy goes right after its original, which sits at duplicatePoint-1.
			duplicateSpecifiedTransaction(duplicatePoint-1,duplicatePoint);
		}else{
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("The maximum number of Transactions \n that can be registered : \"" + MaxTransactions + "\"");
			mb.open(); 
		}
	}

	// Delete transaction settings items

	public void menuRemoveTransaction(){
		int deletePoint = 0;

		String selName = getSelectedTransactionName();

		if(selName.equals("Transactions")){
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("Can't remove top of the tree.");
			mb.open(); 
		}else{
			deletePoint = getSelectedTransactionIndex(selName);
			deleteSpecifiedTransaction(deletePoint);
		}
	}

	// Move transaction settings item

	public void moveSpecifiedTransaction(String src,String dst){
		int ii = 0;
		// Index 0 is left unused to match the 1-based field indexes.
		String[] tmp = new String[PointTransPrmTotal+1];

		int srcIdx = getSelectedTransactionIndex(src);
		int dstIdx = getSelectedTransactionIndex(dst);

		// Index 0 means the top item or an unknown name, and then nothing moves.
		if(srcIdx != 0 && dstIdx != 0){
			for(ii=PointTransName;ii<=PointTransPrmTotal;ii++){
				tmp[ii] = tmpParamTransactions[TgServerIndex][srcIdx][ii];
			}

			// The fields are copied first because the delete shifts rows. Both indexes are taken
			// before the delete. With A B C, moving A onto C gives B C A (after the target), while
			// moving C onto A gives C A B (before it).
			deleteSpecifiedTransaction(srcIdx);
			insertSpecifiedTransaction(dstIdx, tmp[PointTransName],tmp[PointTransType],tmp[PointTransAverage],tmp[PointTransSQL]);
		}
	}

	// Add transaction settings items at the specified position

	public void insertSpecifiedTransaction(int Point,String pTransName,String pTransType,String pTransAverage,String pTransSQL){
		int ii=0;
		int idx=0;

		// Rows are shifted up starting from the end, so no row is overwritten before it is copied.
		// Example: with transCount 3 and Point 2, row 3 moves to 4, row 2 moves to 3, and the new
		// row goes into 2.
		for(idx=transCount;idx>=Point;idx--){
			for (ii = PointTransName ; ii <= PointTransPrmTotal ; ii++) {
				tmpParamTransactions[TgServerIndex][idx + 1][ii] = tmpParamTransactions[TgServerIndex][idx][ii];
			}
		}

		tmpParamTransactions[TgServerIndex][Point][PointTransName] = pTransName;
		tmpParamTransactions[TgServerIndex][Point][PointTransType] = pTransType;
		tmpParamTransactions[TgServerIndex][Point][PointTransAverage] = pTransAverage;
		tmpParamTransactions[TgServerIndex][Point][PointTransSQL] = pTransSQL;

		transCount++;

		// The new tree item is always appended at the end. Items Point..transCount are then
		// relabelled so each item shows the row at its own index.
		transTreeItemBuffer[transCount] = new TreeItem(transTransTreeTopItem,SWT.NULL);

		switch(Integer.parseInt(pTransType)){
			case 3:
				transTreeItemBuffer[transCount].setImage(iconTransaction);
				break;
			case 0:
				transTreeItemBuffer[transCount].setImage(iconTransactionOnline);
				break;
			default :
				transTreeItemBuffer[transCount].setImage(iconTransactionPre);
				break;
		}
		transTreeItemBuffer[transCount].setFont(ftf);
		transTreeItemBuffer[transCount].setText(tmpParamTransactions[TgServerIndex][transCount][PointTransName]);

		for(idx=Point;idx<=transCount;idx++){
			transTreeItemBuffer[idx].setFont(ftf);
			transTreeItemBuffer[idx].setText(tmpParamTransactions[TgServerIndex][idx][PointTransName]);
		}
		setTransaction(Point);
		drawTransactionsWindow(TgServerIndex,Point);
	}

	// Copy transaction settings items to the specified position.

	public void duplicateSpecifiedTransaction(int orgPoint,int Point){
		int ii=0;
		int idx=0;

		for(idx=transCount;idx>=Point;idx--){
			for (ii = PointTransName ; ii <= PointTransPrmTotal ; ii++) {
				tmpParamTransactions[TgServerIndex][idx + 1][ii] = tmpParamTransactions[TgServerIndex][idx][ii];
			}
		}

		tmpParamTransactions[TgServerIndex][Point][PointTransName] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransName] + "_";
		tmpParamTransactions[TgServerIndex][Point][PointTransType] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransType];
		tmpParamTransactions[TgServerIndex][Point][PointTransAverage] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransAverage];
		tmpParamTransactions[TgServerIndex][Point][PointTransSQL] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransSQL];

		transCount++;

		transTreeItemBuffer[transCount] = new TreeItem(transTransTreeTopItem,SWT.NULL);

		switch(Integer.parseInt(tmpParamTransactions[TgServerIndex][Point][PointTransType])){
			case 3:
				transTreeItemBuffer[transCount].setImage(iconTransaction);
				break;
			case 0:
				transTreeItemBuffer[transCount].setImage(iconTransactionOnline);
				break;
			default :
				transTreeItemBuffer[transCount].setImage(iconTransactionPre);
				break;
		}
		transTreeItemBuffer[transCount].setFont(ftf);
		transTreeItemBuffer[transCount].setText(tmpParamTransactions[TgServerIndex][transCount][PointTransName]);

		for(idx=Point;idx<=transCount;idx++){
			transTreeItemBuffer[idx].setFont(ftf);
			transTreeItemBuffer[idx].setText(tmpParamTransactions[TgServerIndex][idx][PointTransName]);
		}
		setTransaction(Point);
		drawTransactionsWindow(TgServerIndex,Point);
	}

	// Delete transaction settings item

	public void deleteSpecifiedTransaction(int Point){
		// Removing the last of several rows only needs its name nulled, which ends the list, and
		// the previous row becomes selected. The name is nulled before the redraw so the icon loop
		// stops short of the row being removed.
		if( Point == transCount && Point > 1 ){
			tmpParamTransactions[TgServerIndex][transCount][PointTransName] = null;
			transTransTree.setSelection(transTreeItemBuffer[Point-1]);
			drawTransactionsWindow(TgServerIndex,Point-1);
			EditTransIndex--;
		}else if(transCount == 1){
			tmpParamTransactions[TgServerIndex][transCount][PointTransName] = null;
			transTransTree.setSelection(transTransTreeTopItem);
			hideTransactionsWindow(TgServerIndex);
			EditTransIndex = 0;
		}else{
			// Each later row is shifted down one. The pass at i == transCount copies the empty row
			// past the end, so the old last slot ends with a null name and the list stays
			// null-terminated. Example: deleting row 2 from A B C D gives A C D.
			for(int idx=0,ii=0,i=Point;i<=transCount;i++){
				for(ii=PointTransName;ii<=PointTransPrmTotal;ii++){
					tmpParamTransactions[TgServerIndex][i][ii] = tmpParamTransactions[TgServerIndex][i+1][ii];
				}
			}
			for(int i=Point;tmpParamTransactions[TgServerIndex][i][PointTransName] != null;i++){
				transTreeItemBuffer[i].setText(tmpParamTransactions[TgServerIndex][i][PointTransName]);
			}
			drawTransactionsWindow(TgServerIndex,Point);
		}
		// Tree items are only positional labels, not tied to a row. After any delete the last item
		// is disposed, and the items before it have already been relabelled.
		transTreeItemBuffer[transCount].dispose();
		transCount--;
	}

	/**
 	* Retrieve the name of the currently selected item.
 	**/
	public String getSelectedTransactionName(){
		// Falls back to the top item's label when nothing is selected, so callers treat that the
		// same as selecting the top.
		String selName = "Transactions";

		TreeItem[] selection = transTransTree.getSelection();
		if(selection.length != 0){
			selName = selection[0].getText();
		}
		return(selName);
	}

	/**
 	* Get the index from the item name.
 	**/
	public int getSelectedTransactionIndex(String name){
		int flg = 0;
		int ii = 0;

		// Row 0 is never searched, because the list is 1-based and ends at the first null name.
		// The first match is returned, or 0 when the name is not found, which callers treat like
		// the top item.
		for(ii=1;tmpParamTransactions[TgServerIndex][ii][PointTransName] != null;ii++){
			if(tmpParamTransactions[TgServerIndex][ii][PointTransName].equals(name)){
				flg = 1;	
				break;
			}
		}

		if(flg == 0){
			ii = 0;
		}
		return(ii);
	}

	/**
 	* Select the specified item.
 	**/
	public void setTransaction(int point){
		TreeItem[] ss = new TreeItem[1];
		ss[0] = transTreeItemBuffer[point];
		transTransTree.setSelection(ss);
		EditTransIndex = point;
	}

	/**
 	* Generate a unique character string.
 	**/
	public String genTransactionName(){
		int dupFlg=0;
		String dupString = "_";
		// Starts from the next count and appends "_" until no row has the name, rescanning the
		// whole list after each change. Example: with two rows and one named New-trans.3, the
		// result is New-trans.3_.
		String dupRetString = "New-trans." + Integer.toString(transCount+1);

		do{
			dupFlg = 0;
			for(int ii=1;tmpParamTransactions[TgServerIndex][ii][PointTransName] != null;ii++){
				if(tmpParamTransactions[TgServerIndex][ii][PointTransName].equals(dupRetString)){
					dupFlg = 1;	
					dupRetString = dupRetString + dupString;
					break;
				}
			}
		}while(dupFlg == 1);

		return(dupRetString);	
	}

	/**
 	* Check the job settings.
 	**/
	public boolean checkJobConfigration(){
		boolean procOK = true;
		int isErr = 0;


		// Index 0 means no job is being edited, so there is nothing to check.
		if(!(EditJobIndex == 0)){
			try{
				String tstJobName = jobsJobname.getText();

				if(EditJobIndex != 0 && tstJobName.length() == 0){
					isErr = 2;
				}

				// The job being edited is skipped so it does not match its own name. A duplicate
				// found here replaces the empty-name error, so code 1 wins when both apply.
				for(int ii=1;tmpParamJobs[TgServerIndex][ii][PointJobName] != null;ii++){
					if(ii == EditJobIndex)continue;
					if(tmpParamJobs[TgServerIndex][ii][PointJobName].equals(tstJobName)){
						isErr = 1;
						break;
					}
				}
			}catch(Exception e){
				// Any exception while reading the fields is reported as the missing-name error.
				isErr = 2;
			}

			if(isErr != 0){
				procOK = false;

				TreeItem[] ss = new TreeItem[1];
				ss[0] = jobsTreeItemBuffer[EditJobIndex];
				jobsJobTree.setSelection(ss);

				// On failure the offending job is selected and tab 4 is brought to the front
				// before the message is shown, and false is returned.
				configTGCurrentTabIndex = 4;
				tabFolder1.setSelection(4);

				MessageBox mb = new MessageBox(shell,2);
				mb.setText("ERROR."); 
				switch(isErr){
					case 1:
						mb.setMessage("The same job name exists.");
						break;
					case 2:
						mb.setMessage("The variable job must be specified.");
						break;
				}
				mb.open();
			}
		}
		return(procOK);
	}

	/**
 	* Hide Jobs window.
 	**/

	public void hideJobsWindow(int Point){
		jobsJobname.setText("");
		jobsJobType.deselectAll();
		jobsTrigger.deselectAll();

		jobsTrgPGST.setSelection(false);
		jobsTrgPGED.setSelection(false);
		jobsTrgMTST.setSelection(false);
		jobsTrgMTED.setSelection(false);

		jobsUseAgentParam.setSelection(false);
		jobsUseAgentParam2.setSelection(false);

		jobsDrvType.deselectAll();		
		jobsTNSNames.setText("");
		jobsSIDName.setText("");
		jobsHostName.setText("");
		jobsPortNumber.setText("");

		jobsUserName.setText("");
		jobsPassword.setText("");
		jobsUserNameSQL.setText("");
		jobsPasswordSQL.setText("");
		jobsLogonOpt.deselectAll();

		jobsCommandPath.setText("");
		jobsScriptText.setText("");
		jobsScriptTextSQL.setText("");

		jobsJobname.setEnabled(false);
		jobsJobType.setEnabled(false);
		jobsTrigger.setEnabled(false);

		jobsTrgPGST.setEnabled(false);
		jobsTrgPGED.setEnabled(false);
		jobsTrgMTST.setEnabled(false);
		jobsTrgMTED.setEnabled(false);

		jobsUseAgentParam.setEnabled(false);
		jobsUseAgentParam2.setEnabled(false);

		jobsDrvType.setEnabled(false);
		jobsTNSNames.setEnabled(false);
		jobsSIDName.setEnabled(false);
		jobsHostName.setEnabled(false);
		jobsPortNumber.setEnabled(false);

		jobsUserName.setEnabled(false);
		jobsPassword.setEnabled(false);
		jobsUserNameSQL.setEnabled(false);
		jobsPasswordSQL.setEnabled(false);
		jobsLogonOpt.setEnabled(false);

		jobsCommandPath.setEnabled(false);
		jobsScriptText.setEnabled(false);
		jobsScriptTextSQL.setEnabled(false);
	}

	/**
 	* Draw Jobs window.
 	**/

	public void drawJobsWindow(int ServerNum,int CurNum){
		jobsJobname.setText(tmpParamJobs[ServerNum][CurNum][PointJobName]);
		jobsJobType.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]));

		// Only the string "1" checks a trigger box, and any other value clears it. A null value
		// throws.
		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgAgConn].equals("1")){
			jobsTrgPGST.setSelection(true);
		}else{
			jobsTrgPGST.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgAgDisc].equals("1")){
			jobsTrgPGED.setSelection(true);
		}else{
			jobsTrgPGED.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgMnStrt].equals("1")){
			jobsTrgMTST.setSelection(true);
		}else{
			jobsTrgMTST.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgMnFnsh].equals("1")){
			jobsTrgMTED.setSelection(true);
		}else{
			jobsTrgMTED.setSelection(false);
		}

		jobsHostName.setText(tmpParamJobs[ServerNum][CurNum][PointJobHostName]);
		jobsPortNumber.setText(tmpParamJobs[ServerNum][CurNum][PointJobPortNumber]);

		// Combo index 1 fills the first user and password pair. Every other type fills the SQL
		// pair and also selects the logon option.
		if(jobsJobType.getSelectionIndex() == 1){
			jobsUserName.setText(tmpParamJobs[ServerNum][CurNum][PointJobUserName]);
			jobsPassword.setText(tmpParamJobs[ServerNum][CurNum][PointJobPassword]);
		}else{
			jobsUserNameSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobUserName]);
			jobsPasswordSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobPassword]);
			jobsLogonOpt.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobLogonOpt]));
		}

		// Type 0 shows the stored script text as a command path. Other types show it in both
		// script boxes and clear the path.
		if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]) == 0){
			jobsCommandPath.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptText.setText("");
			jobsScriptTextSQL.setText("");
		}else if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]) == 1){
			jobsScriptText.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptTextSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsCommandPath.setText("");
		}else{
			jobsScriptText.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptTextSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsCommandPath.setText("");
		}

		// A nonzero flag locks the host, driver class and URL fields. Unlike
		// switchJobUseDatabaseParam, it keeps the stored job values rather than copying the
		// agent's.
		if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobUseAgParam]) == 0){
			jobsUseAgentParam.setSelection(false);
			jobsUseAgentParam2.setSelection(false);

			jobsHostName.setEnabled(true);

			jobstxDriverClass.setEditable(true);
			jobstxJDBCURL.setEditable(true);
		}else{
			jobsUseAgentParam.setSelection(true);
			jobsUseAgentParam2.setSelection(true);

			jobsHostName.setEnabled(false);

			jobstxDriverClass.setEditable(false);
			jobstxJDBCURL.setEditable(false);
		}

		jobsDrvType.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobDriverType]));		
		jobsTNSNames.setText(tmpParamJobs[ServerNum][CurNum][PointJobTNSNames]);
		jobsSIDName.setText(tmpParamJobs[ServerNum][CurNum][PointJobSIDName]);
		jobstxDriverClass.setText(tmpParamJobs[ServerNum][CurNum][PointJobDriverClass]);
		jobstxJDBCURL.setText(tmpParamJobs[ServerNum][CurNum][PointJobJDBCURL]);

		switchJobType(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]));

	}

	/**
 	* Change the target database information (Jobs).
 	**/

	public void switchJobUseDatabaseParam(boolean flg){
		// Turning the flag off only unlocks the fields. Any agent values copied earlier stay in
		// them.
		if(flg == false){
			jobsHostName.setEnabled(true);

			jobstxDriverClass.setEditable(true);
			jobstxJDBCURL.setEditable(true);
		}else{
			jobsHostName.setEnabled(false);
			// The job's host, driver class and URL are overwritten with the agent's current values
			// and locked.
			jobsHostName.setText(agentsHostName.getText());

			jobstxDriverClass.setEditable(false);
			jobstxJDBCURL.setEditable(false);

			jobstxDriverClass.setText(agentsDriverClass.getText());
			jobstxJDBCURL.setText(agentsConURL.getText());
		}
	}

	
	/**
	 * Enables fields and shows the groups for job type idx: 0 shows gpjobCommand, 1 shows
	 * gpjobTelnet and gpjobsScript, and 2 and 3 show the two SQL groups. Any other idx changes
	 * nothing. Widgets a case does not touch keep their previous state.
	 */
	public void switchJobType(int idx) {

		switch (idx) {
		
		case 0:

			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(false);
			jobsUseAgentParam2.setEnabled(false);
			jobsDrvType.setEnabled(false);
			jobsTNSNames.setEnabled(false);
			jobsSIDName.setEnabled(false);
			jobsHostName.setEnabled(false);
			jobsPortNumber.setEnabled(false);
			jobsUserName.setEnabled(false);
			jobsPassword.setEnabled(false);
			jobsUserNameSQL.setEnabled(false);
			jobsPasswordSQL.setEnabled(false);
			jobsLogonOpt.setEnabled(false);
			jobsCommandPath.setEnabled(true);
			jobsScriptText.setEnabled(false);
			jobsScriptTextSQL.setEnabled(false);
			
			gpjobCommand.setVisible(true);
			gpjobTelnet.setVisible(false);
			gpjobsScript.setVisible(false);
			gpjobsSQL.setVisible(false);
			gpjobsScriptSQL.setVisible(false);
			break;
		case 1:
			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(false);
			jobsUseAgentParam2.setEnabled(true);
			jobsDrvType.setEnabled(false);
			jobsTNSNames.setEnabled(false);
			jobsSIDName.setEnabled(false);
			jobsHostName.setEnabled(true);
			jobsPortNumber.setEnabled(true);
			jobsUserName.setEnabled(true);
			jobsPassword.setEnabled(true);
			jobsUserNameSQL.setEnabled(true);
			jobsPasswordSQL.setEnabled(true);
			jobsLogonOpt.setEnabled(false);
			jobsCommandPath.setEnabled(false);
			jobsScriptText.setEnabled(true);
			
			// The host name follows the jobsUseAgentParam checkbox and overrides the enable state
			// set above.
			if (jobsUseAgentParam.getSelection() == false) {
				jobsHostName.setEnabled(true);
			} else {
				jobsHostName.setEnabled(false);
			}
			gpjobCommand.setVisible(false);
			gpjobTelnet.setVisible(true);
			gpjobsScript.setVisible(true);
			gpjobsSQL.setVisible(false);
			gpjobsScriptSQL.setVisible(false);
			break;
			
		case 2:
		case 3:
			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(true);
			jobsUseAgentParam2.setEnabled(false);

			jobsUserName.setEnabled(true);
			jobsPassword.setEnabled(true);
			jobsUserNameSQL.setEnabled(true);
			jobsPasswordSQL.setEnabled(true);
			jobsLogonOpt.setEnabled(true);
			jobsCommandPath.setEnabled(false);
			jobsScriptTextSQL.setEnabled(true);

			// The host name is enabled only when jobsUseAgentParam is unchecked.
			if (jobsUseAgentParam.getSelection() == false) {				
				jobsHostName.setEnabled(true);
			} else {
				jobsJobname.setEnabled(true);
				jobsJobType.setEnabled(true);
				jobsTrigger.setEnabled(true);
				jobsTrgPGST.setEnabled(true);
				jobsTrgPGED.setEnabled(true);
				jobsTrgMTST.setEnabled(true);
				jobsTrgMTED.setEnabled(true);
				jobsHostName.setEnabled(false);
			}

			gpjobCommand.setVisible(false);
			gpjobTelnet.setVisible(false);
			gpjobsScript.setVisible(false);
			gpjobsSQL.setVisible(true);
			gpjobsScriptSQL.setVisible(true);
			break;
		}
	}

	public void menuAddJob() {
		int ins_idx = 0;
		String src_name;


		// This guard keeps the shift in insertSpecifiedJob within the slots cleared by
		// copyReal2Tmp.
		if (jobCount >= MaxJobs) {
			MessageBox 		dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("The maximum number of Jobs \n that can be registered : \""
														+ MaxJobs + "\"");
			dialog.open();
			return;
		}	

		src_name = getSelectedJobName();

		// Selecting the top entry inserts at position 1. Otherwise the new job goes right after
		// the selected one.
		if (src_name.equals("Jobs")) {
			ins_idx = 0;
		} else {
			ins_idx = getSelectedJobIndex(src_name);
		}

		// A new job gets its name from genJobName, "0" for the type and flags, port "23" and empty
		// texts, in insertSpecifiedJob's parameter order.
		insertSpecifiedJob(ins_idx+1, genJobName(), "0", "0", "0", "0", "0", "", "23", "", "", "0", "", "0", "0", "", "", "", "");

		return;
	}
	
	public void menuDuplicateJob() {
		int src_idx = 0;
		String src_name;

		if (jobCount >= MaxJobs) {
			MessageBox 		dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("The maximum number of Jobs \n that can be registered : \""
														+ MaxJobs + "\"");
			dialog.open();
			return;
		}	

		src_name = getSelectedJobName();

		if (src_name.equals("Jobs")) {
			src_idx = 0;
		} else {
			src_idx = getSelectedJobIndex(src_name);
		}
		// The source is src_idx itself, and the copy is inserted right after it.
		duplicateSpecifiedJob(src_idx+1-1, src_idx+1);
		return;
	}
	
	public void menuRemoveJob() {
		int src_idx = 0;
		String src_name;

		src_name = getSelectedJobName();

		// The top entry is not a job and cannot be removed.
		if (src_name.equals("Jobs")) {
			MessageBox dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("Can't remove top of the tree.");
			dialog.open();
		} else {
			src_idx = getSelectedJobIndex(src_name);
			deleteSpecifiedJob(src_idx);
		}
		return;
	}
	
	/**
	 * Moves a job by deleting it and then reinserting it at the target index read before the
	 * delete, so where it lands depends on direction. With A,B,C,D, moving A onto C gives B,C,A,D,
	 * and moving D onto B gives A,D,B,C.
	 */
	public void moveSpecifiedJob(String SourceItem, String TargetItem) {
		int		SrcIndex;
		int		TrgIndex;
	    String[] MoveBuffer;

	    SrcIndex = getSelectedJobIndex(SourceItem);
	    TrgIndex = getSelectedJobIndex(TargetItem);

	    // Index 0 means the top entry or a name not found, and nothing is moved then.
	    if (SrcIndex == 0 || TrgIndex == 0) {
	    	return;
	    }

	    // Sized PrmTotal+1 so part indexes can be used directly. Slot 0 stays unused.
	    MoveBuffer = new String[PointJobPrmTotal+1];

	    for (int parts = PointJobName; parts <= PointJobPrmTotal; parts++) {
	    	MoveBuffer[parts] = tmpParamJobs[TgServerIndex][SrcIndex][parts];
	    }

	    deleteSpecifiedJob(SrcIndex);

	    // Arguments follow insertSpecifiedJob's parameter order, not the part index order.
	    insertSpecifiedJob(TrgIndex, MoveBuffer[PointJobName],
					MoveBuffer[PointJobType],
					MoveBuffer[PointJobTrgAgConn],
					MoveBuffer[PointJobTrgAgDisc],
					MoveBuffer[PointJobTrgMnStrt],
					MoveBuffer[PointJobTrgMnFnsh],
					MoveBuffer[PointJobHostName],
					MoveBuffer[PointJobPortNumber],
					MoveBuffer[PointJobUserName],
					MoveBuffer[PointJobPassword],
					MoveBuffer[PointJobLogonOpt],
					MoveBuffer[PointJobScriptText],
					MoveBuffer[PointJobUseAgParam],
					MoveBuffer[PointJobDriverType],
					MoveBuffer[PointJobTNSNames],
					MoveBuffer[PointJobSIDName],
					MoveBuffer[PointJobDriverClass],
					MoveBuffer[PointJobJDBCURL]
		);
	}

	public void insertSpecifiedJob(int spec_idx, String ins_Jobname,
								String		dst_JobType,
								String		dst_TrgAgcon,
								String		dst_TrgAgdsc,
								String		dst_TrgMnstr,
								String		dst_TrgMnfsh,
								String		dst_HostName,
								String		dst_PortNumb,
								String		dst_UserName,
								String		dst_Password,
								String		dst_LogonOpt,
								String		dst_ScriptText,
								String		dst_UseAgParam,
								String		dst_ODBCDriver,
								String		dst_TNSNames,
								String		dst_SIDName,
								String		dst_DriverClass,
								String		dst_jdbcURL
	) {
		int		i,j;

		// shift the following jobs down by one to make room
		for(i=jobCount; i>= spec_idx; i--) {
			// Copying runs from the end so no entry is overwritten before it moves. Slot jobCount
			// goes to jobCount+1, and slot jobCount+2 must already hold a null name to end the
			// list. The MaxJobs check in the menu callers keeps jobCount+2 within the slots
			// copyReal2Tmp clears, which run up to MaxJobs+1.
			for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
		    	tmpParamJobs[TgServerIndex][i+1][j] = tmpParamJobs[TgServerIndex][i][j];
			}
		}


		tmpParamJobs[TgServerIndex][spec_idx][PointJobName] 		= ins_Jobname;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobType] 		= dst_JobType;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgAgConn] 	= dst_TrgAgcon;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgAgDisc] 	= dst_TrgAgdsc;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgMnStrt] 	= dst_TrgMnstr;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgMnFnsh] 	= dst_TrgMnfsh;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobHostName] 	= dst_HostName;      
		tmpParamJobs[TgServerIndex][spec_idx][PointJobPortNumber] 	= dst_PortNumb; 
		tmpParamJobs[TgServerIndex][spec_idx][PointJobUserName] 	= dst_UserName;       
		tmpParamJobs[TgServerIndex][spec_idx][PointJobPassword] 	= dst_Password;    
		tmpParamJobs[TgServerIndex][spec_idx][PointJobLogonOpt] 	= dst_LogonOpt;      
		tmpParamJobs[TgServerIndex][spec_idx][PointJobScriptText] 	= dst_ScriptText; 
		tmpParamJobs[TgServerIndex][spec_idx][PointJobUseAgParam] 	= dst_UseAgParam;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobDriverType] 	= dst_ODBCDriver;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTNSNames] 	= dst_TNSNames;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobSIDName] 		= dst_SIDName;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobDriverClass] 	= dst_DriverClass;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobJDBCURL] 		= dst_jdbcURL;


    	jobCount = jobCount + 1;

		// Tree items are never reordered. A new item is always appended at the end, and the labels
		// from spec_idx on are rewritten so item i always shows job i.
		jobsTreeItemBuffer[jobCount] = new TreeItem(jobsJobTreeTopItem,SWT.NONE);
		jobsTreeItemBuffer[jobCount].setImage(iconJobOnline);
		jobsTreeItemBuffer[jobCount].setFont(ftf);
		jobsTreeItemBuffer[jobCount].setText(tmpParamJobs[TgServerIndex][jobCount][PointJobName]);

		for (i=spec_idx; i<=jobCount; i++) {
			jobsTreeItemBuffer[i].setFont(ftf);
			jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
		}

		setJob(spec_idx);

		drawJobsWindow(TgServerIndex, spec_idx);
	}

	public void duplicateSpecifiedJob(int src_idx, int	dst_idx) {
		int		i, j;

		// shift the following jobs down by one to make room
		for(i=jobCount; i>= dst_idx; i--) {
			for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
		    	tmpParamJobs[TgServerIndex][i+1][j] = tmpParamJobs[TgServerIndex][i][j];
			}
		}

		// Job names act as keys: getSelectedJobIndex returns the first entry with a matching name,
		// so two jobs with one name map to the same index.
		tmpParamJobs[TgServerIndex][dst_idx][PointJobName] 		= tmpParamJobs[TgServerIndex][src_idx][PointJobName] + "_";        

		tmpParamJobs[TgServerIndex][dst_idx][PointJobType] 		= tmpParamJobs[TgServerIndex][src_idx][PointJobType];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgAgConn] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgAgConn];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgAgDisc] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgAgDisc];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgMnStrt] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgMnStrt];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgMnFnsh] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgMnFnsh];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobHostName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobHostName];      
		tmpParamJobs[TgServerIndex][dst_idx][PointJobPortNumber]= tmpParamJobs[TgServerIndex][src_idx][PointJobPortNumber]; 
		tmpParamJobs[TgServerIndex][dst_idx][PointJobUserName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobUserName];       
		tmpParamJobs[TgServerIndex][dst_idx][PointJobPassword] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobPassword];    
		tmpParamJobs[TgServerIndex][dst_idx][PointJobLogonOpt] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobLogonOpt];      
		tmpParamJobs[TgServerIndex][dst_idx][PointJobScriptText]= tmpParamJobs[TgServerIndex][src_idx][PointJobScriptText]; 
		tmpParamJobs[TgServerIndex][dst_idx][PointJobUseAgParam]= tmpParamJobs[TgServerIndex][src_idx][PointJobUseAgParam];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobDriverType]= tmpParamJobs[TgServerIndex][src_idx][PointJobDriverType];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTNSNames] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobTNSNames];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobSIDName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobSIDName];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobDriverClass]= tmpParamJobs[TgServerIndex][src_idx][PointJobDriverClass];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobJDBCURL] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobJDBCURL];
       
    	jobCount = jobCount + 1;

		jobsTreeItemBuffer[jobCount] = new TreeItem(jobsJobTreeTopItem,SWT.NONE);
		jobsTreeItemBuffer[jobCount].setImage(iconJobOnline);
		jobsTreeItemBuffer[jobCount].setFont(ftf);
		jobsTreeItemBuffer[jobCount].setText(tmpParamJobs[TgServerIndex][jobCount][PointJobName]);

		for (i=dst_idx; i<=jobCount; i++) {
			jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
		}

		setJob(dst_idx);

		drawJobsWindow(TgServerIndex,dst_idx);
	}

	public void deleteSpecifiedJob(int del_idx) {
		int i, j;
		String src_val;

		// When the last entry is deleted and it is not the only one, clearing its name is enough
		// to end the list, and selection moves to the previous job. The other parts of that slot
		// are left as they were.
		if (del_idx == jobCount && del_idx > 1) {
				tmpParamJobs[TgServerIndex][jobCount][PointJobName]=null;
				jobsJobTree.setSelection(jobsTreeItemBuffer[del_idx-1]);
				drawJobsWindow(TgServerIndex,del_idx-1);
				EditJobIndex -= 1;
		} else if (jobCount == 1) {
				tmpParamJobs[TgServerIndex][jobCount][PointJobName]=null;
				jobsJobTree.setSelection(jobsJobTreeTopItem);
				hideJobsWindow(TgServerIndex);
				EditJobIndex = 0;
		} else {
			// Shifting up through jobCount also copies the null-named slot jobCount+1, which
			// becomes the new end of the list.
			for(i=del_idx; i<=jobCount; i++) {
				for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
					tmpParamJobs[TgServerIndex][i][j] = tmpParamJobs[TgServerIndex][i+1][j];
				}
			}

			for(i=del_idx; ;i++) {
				src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
				if (src_val == null) {
					break;
				}
				jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
			}

			drawJobsWindow(TgServerIndex,del_idx);
		}

		// The last tree item is always the one removed. Labels were already shifted, so the item
		// count matches jobCount after the decrement.
		jobsTreeItemBuffer[jobCount].dispose();
    	jobCount = jobCount - 1;
	}

	public String getSelectedJobName() {
		TreeItem[] itemparent = null;
		String		names = "Jobs";
		
		// With nothing selected, "Jobs" is returned, which callers treat as the top entry of the
		// tree.
		itemparent = jobsJobTree.getSelection();
		if (itemparent.length != 0) {
			names = itemparent[0].getText();
		}	
		return names;
	}

	public int getSelectedJobIndex(String TargetItem) {
		int		i;
		int		rtn = 1;
		String	src_val;

		// Entries start at 1 and end at the first null name. Returns 0 when the name is not in the
		// list.
		for(i=1; ;i++) {
			src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
			if (src_val == null) {
				rtn = 0;
				break;
			}
			if (src_val.equals(TargetItem)) {
				rtn = i;
				break;
			}
		}
		return rtn;
	}

	/**
	 * Selects tree item idx and makes that entry the one being edited.
	 */
	public void setJob(int idx) {	
		TreeItem[] treeItem = new TreeItem[1];
		treeItem[0] = jobsTreeItemBuffer[idx];
		jobsJobTree.setSelection(treeItem);
		EditJobIndex = idx;
		return ;
	}

	public String genJobName() {
		int		i;
		String	names = "";
		String	src_val;
		String	plus_string;
		boolean sameflag;

		// With 2 jobs the first candidate is "New-job.3". If that is taken, "New-job.3_" is tried,
		// then "New-job.3__", until no entry matches.
		names = "New-job." + Integer.toString(jobCount+1);
		plus_string = "_";

	    do {
	    	sameflag = false;
	    	for (i=1; ;i++) {
	    		src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
	    		if (src_val == null) {
	    			break;
	    		}
	    		if (src_val.equals(names)) {
	    			sameflag = true;
	    			break;
	    		}
	    	}
	    	if (sameflag == true) {
	    		names = names + plus_string;
	    	}
	    } while (sameflag == true) ;
		return names;
	}

	/**
	 * Loads the tmp arrays from the param arrays for the current server. Each list is copied up to
	 * its first null name. Names from there through Max+1 are then cleared, so stale tmp entries
	 * cannot extend the list. The entry dimension therefore needs at least Max+2 slots. Edit
	 * indexes reset to 0.
	 */
	public void copyReal2Tmp() {
		int		i,j;
		int		max_idx;

		// Variables

		for (i=1; ;i++) {
			if (paramVariables[TgServerIndex][i][PointVariableName] == null) {
				break;
			}
			for (j=PointVariableName; j<=PointVariableList; j++) {
				tmpParamVariables[TgServerIndex][i][j] = paramVariables[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxVariables+1; i++) {
			tmpParamVariables[TgServerIndex][i][PointVariableName] = null;
		}
		
		EditValIndex = 0;

		// Transactions

		for (i=1; ;i++) {
			if (paramTransactions[TgServerIndex][i][PointTransName] == null) {
				break;
			}
			for (j=PointTransName; j<=PointTransSQL; j++) {
				tmpParamTransactions[TgServerIndex][i][j] = paramTransactions[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxTransactions+1; i++) {
			tmpParamTransactions[TgServerIndex][i][PointTransName] = null;
		}
		
		EditTransIndex = 0;

		// JOBS

		for (i=1; ;i++) {
			if (paramJobs[TgServerIndex][i][PointJobName] == null) {
				break;
			}
			for (j=PointJobName; j<=PointJobPrmTotal; j++) {
				tmpParamJobs[TgServerIndex][i][j] = paramJobs[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxJobs+1; i++) {
			tmpParamJobs[TgServerIndex][i][PointJobName] = null;
		}
		
		EditJobIndex = 0;
	}

    /**
     * Copies the agent settings from the widgets to paramDatabase[TgServerIndex] and the temporary
     * variable, transaction and job entries to their parameter storage.
     */
    public void copyTmp2Real() {
        int i;

        // The agent entry is stored first. The job loop below copies its driver class and connect
        // URL into jobs that use agent parameters.
        paramDatabase[TgServerIndex][PointJDBCDriver] = txJDBCDriver.getText();
        paramDatabase[TgServerIndex][PointDriverClass] = agentsDriverClass.getText();
        // Combo selections are stored as index strings. When nothing is selected, SWT returns -1,
        // which is stored as "-1".
        paramDatabase[TgServerIndex][PointDriverType] = Integer.toString(agentsDrvType.getSelectionIndex());
        paramDatabase[TgServerIndex][PointTNSNames] = agentsTNSNames.getText();
        paramDatabase[TgServerIndex][PointHostName] = agentsHostName.getText();
        paramDatabase[TgServerIndex][PointPortNumber] = agentsPortNum.getText();
        paramDatabase[TgServerIndex][PointSIDName] = agentsSIDName.getText();
        paramDatabase[TgServerIndex][PointUserName] = agentsUserName.getText();
        paramDatabase[TgServerIndex][PointPassword] = agentsPassword.getText();
        paramDatabase[TgServerIndex][PointSessions] = agentsSessions.getText();
        paramDatabase[TgServerIndex][PointThinktime] = agentsThinktime.getText();
        // Check boxes are stored as "0" or "1". The job loops compare against "1".
        if (!agentsUseAdvPrm.getSelection()) {
            paramDatabase[TgServerIndex][PointUseAdvancedParam] = "0";
        } else {
            paramDatabase[TgServerIndex][PointUseAdvancedParam] = "1";
        }
        // The "Unlimited" choice is stored as "-1". Any other text is stored exactly as typed.
        if (agentsMaxConcurrentConnections.getText().equalsIgnoreCase("Unlimited")) {
            paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections] = "-1";
        } else {
            paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections] = agentsMaxConcurrentConnections.getText();
        }
        if (agentsExecCount.getText().equalsIgnoreCase("Unlimited")) {
            paramDatabase[TgServerIndex][PointExecutionCount] = "-1";
        } else {
            paramDatabase[TgServerIndex][PointExecutionCount] = agentsExecCount.getText();
        }
        paramDatabase[TgServerIndex][PointReconnectWait] = agentsRecnWait.getText();
        paramDatabase[TgServerIndex][PointDelayStart] = Integer.toString(agentsDelaySt.getSelectionIndex());
        paramDatabase[TgServerIndex][PointErrorRetryCount] = agentsErrRetCnt.getText();
        paramDatabase[TgServerIndex][PointErrorRetryWait] = agentsErrRetWait.getText();
        paramDatabase[TgServerIndex][PointErrorReconnectCount] = agentsErrRecCnt.getText();
        paramDatabase[TgServerIndex][PointErrorReconnectWait] = agentsErrRecWait.getText();
		paramDatabase[TgServerIndex][PointAutoCommit] = Integer.toString(agentsCommitMode.getSelectionIndex());
	    paramDatabase[TgServerIndex][PointIsolationLevel] = Integer.toString(agentsIsoLevel.getSelectionIndex());
        paramDatabase[TgServerIndex][PointAgentLogonOpt] = Integer.toString(agentLogonOpt.getSelectionIndex());
        paramDatabase[TgServerIndex][PointAgentShowResultsetRows] = agentsShowResultsetRows.getText();
        paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec] = Integer.toString(agentsShowStmtBeforeExec.getSelectionIndex());
        if (!agentsEditConURL.getSelection()) {
            paramDatabase[TgServerIndex][PointEditConnectURL] = "0";
        } else {
            paramDatabase[TgServerIndex][PointEditConnectURL] = "1";
        }
        paramDatabase[TgServerIndex][PointConnectURL] = agentsConURL.getText();
        // Both arguments were just written as integer strings, so parseInt gets digits or "-1".
        genAgentConnectURL(Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType]), Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]), paramDatabase[TgServerIndex][PointJDBCDriver]);

        // Writes the open variable form into the temporary table so that unsaved edits are part of
        // this copy. The tree label is then updated to match the new name.
        if (EditValIndex != 0) {
            tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName] = valsValName.getText();
            tmpParamVariables[TgServerIndex][EditValIndex][PointVariableType] = Integer.toString(valsValType.getSelectionIndex());
            tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMax] = valsValMax.getText();
            tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMin] = valsValMin.getText();
            tmpParamVariables[TgServerIndex][EditValIndex][PointVariableList] = valsValList.getText();
            valsTreeItemBuffer[EditValIndex].setText(tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName]);
        }

        if (EditTransIndex != 0) {
            tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName] = transTransName.getText();
            tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransType] = Integer.toString(transTransTyp.getSelectionIndex());
            tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransAverage] = transTransAve.getText();
            tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransSQL] = transTransSQL.getText();
            transTreeItemBuffer[EditTransIndex].setText(tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName]);
        }

        if (EditJobIndex != 0) {
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName] = jobsJobname.getText();
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobType] = Integer.toString(jobsJobType.getSelectionIndex());
            if (!jobsTrgPGST.getSelection()) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "0";
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "1";
            }
            if (!jobsTrgPGED.getSelection()) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "0";
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "1";
            }
            if (!jobsTrgMTST.getSelection()) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "0";
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "1";
            }
            if (!jobsTrgMTED.getSelection()) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "0";
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "1";
            }
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobHostName] = jobsHostName.getText();
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPortNumber] = jobsPortNumber.getText();
            // Job type 1 takes its credentials from jobsUserName/jobsPassword. Every other type
            // takes them from the SQL fields. Only those other types write the logon option, so a
            // type 1 job keeps its previous value there.
            if (jobsJobType.getSelectionIndex() == 1) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserName.getText();
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPassword.getText();
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserNameSQL.getText();
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPasswordSQL.getText();
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobLogonOpt] = Integer.toString(jobsLogonOpt.getSelectionIndex());
            }
            // Type 0 stores the command path in the script text column. Type 1 stores the script
            // text. Any other type stores the SQL text.
            if (jobsJobType.getSelectionIndex() == 0) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsCommandPath.getText();
            } else if (jobsJobType.getSelectionIndex() == 1) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptText.getText();
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptTextSQL.getText();
            }
            if (!jobsUseAgentParam.getSelection()) {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "0";
            } else {
                tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "1";
            }
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverType] = Integer.toString(jobsDrvType.getSelectionIndex());
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTNSNames] = jobsTNSNames.getText();
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobSIDName] = jobsSIDName.getText();
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverClass] = jobstxDriverClass.getText();
            tmpParamJobs[TgServerIndex][EditJobIndex][PointJobJDBCURL] = jobstxJDBCURL.getText();
            jobsTreeItemBuffer[EditJobIndex].setText(tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName]);
        }

        // A null name ends the list. Rows are copied up to the first null, and rows after it are
        // left as they are; the terminator below hides them.
        for (i = 1; i <= MaxVariables; i++) {
            if (tmpParamVariables[TgServerIndex][i][PointVariableName] != null) {
                for (int j = PointVariableName; j <= PointVariableList; j++) {
                    paramVariables[TgServerIndex][i][j] = tmpParamVariables[TgServerIndex][i][j];
                }
            } else {
                break;
            }
        }

        // After a full list, i is MaxVariables + 1 here, so that row must exist.
        paramVariables[TgServerIndex][i][PointVariableName] = null;

        // This loop has no upper bound. It depends on the temporary table containing a row with a
        // null transaction name.
        for (i = 1; ; i++) {
            if (tmpParamTransactions[TgServerIndex][i][PointTransName] != null) {
                for (int j = PointTransName; j <= PointTransSQL; j++) {
                    paramTransactions[TgServerIndex][i][j] = tmpParamTransactions[TgServerIndex][i][j];
                }
            } else {
                break;
            }
        }
        paramTransactions[TgServerIndex][i][PointTransName] = null;

        for (i = 1; i <= MaxJobs; i++) {
            if (tmpParamJobs[TgServerIndex][i][PointJobName] != null) {
                for (int j = PointJobName; j <= PointJobPrmTotal; j++) {
                    paramJobs[TgServerIndex][i][j] = tmpParamJobs[TgServerIndex][i][j];
                }
            } else {
                break;
            }
            // A copied job entry must have a non-null UseAgParam value, or equals throws. When the
            // value is "1", the driver class and URL come from the agent entry stored above,
            // overriding what the job form held.
            if (paramJobs[TgServerIndex][i][PointJobUseAgParam].equals("1")) {
                paramJobs[TgServerIndex][i][PointJobDriverClass] = paramDatabase[TgServerIndex][PointDriverClass];
                paramJobs[TgServerIndex][i][PointJobJDBCURL] = paramDatabase[TgServerIndex][PointConnectURL];
            }
        }
        paramJobs[TgServerIndex][i][PointJobName] = null;
    }

    /**
     * Copies the stored remote server values to temporary storage.
     */
    public void copyReal2Tmp4RServers() {
        // These counters are declared but unused.
        int i = 0;
        int j = 0;
        int k = 0;
        int l = 0;

        // Same null-terminated walk as the other lists. It is unbounded and needs a null address
        // row in paramRServers.
        for (i = 1; ; i++) {
            if (paramRServers[TgServerIndex][i][PointRservTGServerAddress] != null) {
                for (j = PointRservTGServerAddress; j <= PointRservEnable; j++) {
                    tmpParamRServers[TgServerIndex][i][j] = paramRServers[TgServerIndex][i][j];
                }
            } else {
                break;
            }
        }
        tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] = null;
        // Clears the edit index so that a later copyTmp2Real4RServers does not write stale form
        // widgets into a row.
        EditRServIndex = 0;
    }

    /**
     * Copies values of remote servers and system settings to parameter storage.
     */
    public void copyTmp2Real4RServers() {
        int i = 0;
        int j = 0;
        int k = 0;
        int l = 0;
        paramSystem[TgServerIndex][PointSysPrompt] = sysprpPrompt.getText();
        paramSystem[TgServerIndex][PointSysAdminuser] = sqlmodeAdminuser.getText();
        paramSystem[TgServerIndex][PointSysAdminpass] = sqlmodeAdminpass.getText();
        paramSystem[TgServerIndex][PointSysLogonOpt] = Integer.toString(sqlmodeSysLogonOpt.getSelectionIndex());
        // The old identifier must be read before it is overwritten. The comparison result decides
        // whether to offer the replacement below. A null stored identifier would make equals
        // throw.
        String fromId = paramSystem[TgServerIndex][PointSysVariableIdentifier];
        String toId = sysvariableIdentifier.getText();
        boolean replaceId = !fromId.equals(toId);
        paramSystem[TgServerIndex][PointSysVariableIdentifier] = toId;
        if (EditRServIndex != 0) {
            if (!rservEnableServer.getSelection()) {
                tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "0";
            } else {
                tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "1";
            }
            tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] = rservHostName.getText();
            tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort] = rservPortNumber.getText();
            // The tree label shows the server as "address:port".
            rservTreeItemBuffer[EditRServIndex].setText(tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] + ":" + tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort]);
        }
        // Copies rows up to the first null address. After a full list, i is MaxRemoteServers + 1,
        // so paramRServers needs that row for the terminator.
        for (i = 1, j = 0, k = 0, l = 0; i <= MaxRemoteServers; i++) {
            if (tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null) {
                for (j = PointRservTGServerAddress; j <= PointRservEnable; j++) {
                    paramRServers[TgServerIndex][i][j] = tmpParamRServers[TgServerIndex][i][j];
                }
            } else {
                break;
            }
        }
        paramRServers[TgServerIndex][i][PointRservTGServerAddress] = null;
        // The user is asked only when the identifier changed and there are variables. If the user
        // answers NO, the stored names and SQL keep the old identifier.
        if ((replaceId == true) && (variableCount != 0)) {
            MessageBox variableIdMessage = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
            variableIdMessage.setText("Replace ?");
            variableIdMessage.setMessage("Replace variable identifier in variable and transaction values ?" + sysReturnStr + "Old value \"" + fromId + "\" > " + "New value \"" + toId + "\"");
            int variableIdMessageButton = variableIdMessage.open();
            if (variableIdMessageButton == SWT.YES) {
                for (i = 1; ; i++) {
                    if (paramVariables[TgServerIndex][i][PointVariableName] != null) {
                        // fromId is escaped because replaceFirst treats it as a regular
                        // expression, and toId is quoted as its replacement. Only the first
                        // occurrence in each variable name is replaced.
                        paramVariables[TgServerIndex][i][PointVariableName] = paramVariables[TgServerIndex][i][PointVariableName].replaceFirst(toolkit.escapeRegularExpression(fromId), Matcher.quoteReplacement(toId));
                    } else {
                        break;
                    }
                }
                for (i = 1; ; i++) {
                    // The loop stops at the first null transaction name, but it rewrites the SQL
                    // column. Every occurrence is replaced there, unlike the single replacement in
                    // variable names.
                    if (paramTransactions[TgServerIndex][i][PointTransName] != null) {
                        paramTransactions[TgServerIndex][i][PointTransSQL] = paramTransactions[TgServerIndex][i][PointTransSQL].replaceAll(toolkit.escapeRegularExpression(fromId), Matcher.quoteReplacement(toId));
                    } else {
                        break;
                    }
                }
            }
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

    //######################################################
    //  Dialog : Alert and Operating
    //######################################################
    public void localTGStartup() throws IOException {
        // Starts the local TG server with address and port arguments, unless a lock file exists or
        // autostart is off.
        String cmdLine[];

        // An existing lock file is taken to mean a local TG server may already be running. Startup
        // is skipped and localTGRunning is set without launching anything.
        if (new File(lockFile).exists()) {
            // alert and operating
            localTGRunning = true;
            tgcout(MsgTypeWrn,"TGC","TGC has cannceled starting up local TG server.");
            mntrConsole.append("########## WARNING ################################## "+sysReturnStr
                              +" Local TG server may be already running?"+sysReturnStr
                              +" TGC has cannceled starting up local TG server."+sysReturnStr
                              +"                                                     "+sysReturnStr
                              +" If you recieved this message unexpectedly,"+sysReturnStr
                              +" Please try following methods."+sysReturnStr
                              +" ===================================================="+sysReturnStr
                              +" Case.1 : Local TG server is already running."+sysReturnStr
                              +"  Select menu \"TG > Specify and connect to TG...\""+sysReturnStr
                              +"                                                     "+sysReturnStr
                              +" Case.2 : Local TG server had terminated with errors."+sysReturnStr
                              +"   Select menu \"TG > Startup TG (in local-host)\""+sysReturnStr
                              +" ===================================================="+sysReturnStr
                              +"                                                      "+sysReturnStr
            );
            MessageBox conf = new MessageBox(shell,SWT.ICON_WARNING);
            conf.setText("TG Controller.");
            conf.setMessage("TGC has cannceled starting up local TG server.");
            conf.open();
        } else if (autostartLocalTGServer){
            cmdLine = new String [6];
            // execDir and tgExecutionFile are joined with no separator added, so execDir must end
            // with one or be empty.
            cmdLine[0]=execDir+tgExecutionFile;
            cmdLine[1]="-server_for_tgc";
            cmdLine[2]="-address";
            cmdLine[3]=startupAddress;
            cmdLine[4]="-port";
            cmdLine[5]=startupPort;
            tgcout(MsgTypeInf,"TGC","Now starting up local TG server...");
            // The wait options are set before the command line is handed over, matching the order
            // used by the restart in Task 2.
            commandMessenger.setNoWait(false);
            commandMessenger.setWaitType("stream");
            commandMessenger.setCommandLine(cmdLine);
        } else {
            tgcout(MsgTypeInf,"TGC","Autostart mode is disabled.");
        }
    }


    //######################################################
    // Configure : Left Window
    //######################################################
    public void leftWindowInitialize(){
        // Sets the no. of columns in Table(SWT).
        TableColumn column = new TableColumn(leftWindow, SWT.LEFT);
        // Column 0 is the category, column 1 the ":" separator and column 2 the value that
        // leftWindowUpdate rewrites.
        column.setText("Category");
        column.setWidth(120);

        TableColumn column_2 = new TableColumn(leftWindow, SWT.CENTER);
        column_2.setText("Separator");
        column_2.setWidth(16);

        TableColumn column_1 = new TableColumn(leftWindow, SWT.LEFT);
        column_1.setText("Value");
        // The last column is made very wide so the value text is not cut off.
        column_1.setWidth(1024); // Note: Last column size is maximal!!

        // Dynamic create Status Indicators.
        String[] leftWindowInitText = new String[3];   // text of one row (category, separator, value)
        // One row array is reused for all fixed rows. Only the category in slot 0 changes between
        // them.
        leftWindowInitText[1] = ":";
        leftWindowInitText[2] = "-";
        // There are 52 slots: 12 fixed rows (0 to 11) plus 8 servers of 5 rows each (12 + 8*5 =
        // 52).
        leftWinMessage = new TableItem[52];

        // 0
        leftWindowInitText[0] = "TG Location";
        leftWinMessage[0] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[0].setText(leftWindowInitText);

        // 1
        leftWindowInitText[0] = "Current time";
        leftWinMessage[1] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[1].setText(leftWindowInitText);

        // 2
        leftWindowInitText[0] = "JDBC driver";
        leftWinMessage[2] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[2].setText(leftWindowInitText);

        // 3
        leftWindowInitText[0] = "Target database";
        leftWinMessage[3] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[3].setText(leftWindowInitText);

        // 4
        leftWindowInitText[0] = "Target agent status";
        leftWinMessage[4] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[4].setText(leftWindowInitText);

        // 5
        leftWindowInitText[0] = "CONNECTED";
        leftWinMessage[5] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[5].setText(leftWindowInitText);

        // 6
        leftWindowInitText[0] = "DISCONNECTED";
        leftWinMessage[6] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[6].setText(leftWindowInitText);

        // 7
        leftWindowInitText[0] = "TERMINATED";
        leftWinMessage[7] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[7].setText(leftWindowInitText);

        // 8
        leftWindowInitText[0] = "ERROR";
        leftWinMessage[8] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[8].setText(leftWindowInitText);

        // 9
        leftWindowInitText[0] = "TPS";
        leftWinMessage[9] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[9].setText(leftWindowInitText);

        // 10
        leftWindowInitText[0] = "Multi server mode";
        leftWinMessage[10] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[10].setText(leftWindowInitText);

        // No.11 Blank TableItem
        leftWinMessage[11] = new TableItem(leftWindow,SWT.LEFT);
    }

    public void leftWindowServersRemoveRows() {
        // Walks backwards from the last row down to 12, so each remove leaves the lower indices
        // unchanged and fixed rows 0 to 11 are kept.
        for (int i = leftWindow.getItemCount()-1 ;i >= 12 ;i=i-1){
            leftWindow.remove(i);
        }
    }

    public void leftWindowServersAddRows(int numServers){
        // Adds numServers*5 rows after row 11. With numServers = 8 the last index is 51, the end
        // of the array, so a larger count would index past leftWinMessage.
        for (int i = 12; i < 12 + numServers*5 ; i=i+1){
            leftWinMessage[i] = new TableItem(leftWindow, SWT.LEFT);
        }
    }

    public void leftWindowUpdate(int targetRow,String newStatus){
        // Only column 2, the value column, is changed. The category and separator stay as created.
        leftWinMessage[targetRow].setText(2,newStatus);
    }

    public void leftWindowReset(){
        // Resets status rows 0 to 10. Row 11 is the blank spacer, and rows from 12 on are cleared
        // by leftWindowServersReset.
        for (int i = 0 ;i <= 10 ;i++) {
            leftWinMessage[i].setText(2,"-");
        }
        leftWindowServersReset();
    }

    public void leftWindowServersReset(){
        String[] leftWinMsgBlank = new String[3];
        leftWinMsgBlank[0] = "";
        leftWinMsgBlank[1] = "";
        leftWinMsgBlank[2] = "";
        int lastRow = leftWindow.getItemCount();
        // Clears every server row that currently exists. It also restores white, undoing the gray
        // set on server header rows.
        for (int i = 12; i < lastRow ; i=i+1){
            leftWinMessage[i].setBackground(display.getSystemColor(SWT.COLOR_WHITE));
            leftWinMessage[i].setText(leftWinMsgBlank);
        }
    }

    public void setServerInformation(int serverNumber, String hostName, String port, String status){
        int mlIndex;  // Index basis of tm_server information.
        // More than 12 rows means leftWindowServersAddRows has already run, which happens only in
        // multi-server mode. Otherwise nothing is written and a warning is logged.
        if (leftWindow.getItemCount()>12) {    // To check switch state $MULTI_SERVER
            String[] leftWinMsgBlank = new String[3];
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = "-";
            // Server rows are grouped in fives after the 12 fixed rows: server 1 starts at row 12
            // and server 2 at row 17. Header, hostname, port and status take the first four rows
            // of a group, and the fifth stays blank.
            mlIndex = serverNumber * 5 + 12 - 5;
            String servername = "";
            if (serverNumber==0) {
                servername = "MasterServer";
            } else {
                servername = "SlaveServer"+Integer.toString(serverNumber);
            }
            // Gray marks the header row of each server group.
            leftWinMessage[mlIndex].setBackground(display.getSystemColor(SWT.COLOR_GRAY));
            leftWinMessage[mlIndex].setText(servername);
            leftWinMsgBlank[0] = "Hostname";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = hostName;
            leftWinMessage[mlIndex+1].setText(leftWinMsgBlank);
            leftWinMsgBlank[0] = "Port";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = port;
            leftWinMessage[mlIndex+2].setText(leftWinMsgBlank);
            leftWinMsgBlank[0] = "Server Status";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = status;
            leftWinMessage[mlIndex+3].setText(leftWinMsgBlank);
        } else {
            tgcWriter.logPrintln(logTime.GetTime());
            tgcWriter.logPrintln("    WARNING : PROCEDURE(setServerInformation) is called before adding TableItem");
        }
    }

    //####################################################
    // Display : TGC Output window.
    //####################################################
    public void tgcout(String messageType, String arg_senderName, String arg_messageMsg) {
        // 0:Time (with MsgType icon),1:Source,2:Message
        MWCtbItem = new TableItem(messageWindow, SWT.LEFT);
        // messageBuffer is shared across calls and needs at least 3 slots: time, sender, message.
        messageBuffer[0] = logTime.GetTimeMMDDHHMISS_TGC();
        messageBuffer[1] = arg_senderName;
        messageBuffer[2] = arg_messageMsg;
        // A message type other than the three constants gets neither an icon nor a colour.
        if (messageType.equals(MsgTypeInf)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            MWCtbItem.setImage(0,imgEventInfo);
        }
        if (messageType.equals(MsgTypeWrn)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            MWCtbItem.setImage(0,imgEventWarn);
        }
        if (messageType.equals(MsgTypeErr)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_RED));
            MWCtbItem.setImage(0,imgEventErr);
        }
        MWCtbItem.setText(messageBuffer);
        // Delete lines
        int curNumOfItems = messageWindow.getItemCount();
        if (curNumOfItems >= messageWindowMaxLines) {
            // SWT removes this range inclusive of both ends, so at least one row goes. With 20
            // rows and a maximum of 20, remove(0,0) drops the oldest and 19 remain after each
            // message.
            messageWindow.remove(0,curNumOfItems-messageWindowMaxLines);
        }

        // Selects and scrolls to the newest row so the latest message stays visible.
        messageWindow.setSelection(MWCtbItem);
        messageWindow.showSelection();
    } // end of tgcout


    //######################################################
    // TextArea control utilities (Console etc.)
    //######################################################
    public void appendTextArea(StyledText targetTextArea, String messageStr) {
        // Shared helper for console-style text areas.
        targetTextArea.append(messageStr);
        // Moves the caret to the end and scrolls to the last line, so the console follows new
        // output.
        targetTextArea.setCaretOffset(targetTextArea.getCharCount());
        targetTextArea.setTopIndex(targetTextArea.getLineCount());
    }

    public void backspaceTextArea(StyledText targetTextArea, int backspaceStrLength) {
        // Removes the last backspaceStrLength characters. The length must not exceed the current
        // character count, or the start offset goes negative.
        targetTextArea.replaceTextRange(targetTextArea.getCharCount()-backspaceStrLength,backspaceStrLength,"");
    }


    //######################################################
    // Preparation of timer tasks
    //######################################################
    // **********************************
    // ####### Local Timer class ########
    // **********************************
    class timerTasks implements Runnable{
        /**
         * Runs on the UI thread via display.timerExec and re-arms itself every 500 ms while
         * tgcAlive is true. It polls the connection, handles a pending restart and an editor that
         * has finished.
         */
        @Override
        public void run (){
            // ###### Task 1. ##################################
            if (tgcAlive) {
                // **************************************************************
                // Checking agent commections, and changing UI of Status Window.
                // **************************************************************
                if (tgTalker.checkStatus() < 0) {
                    if (TGConnectionStatus==true) {
                        // Reports a broken link only while connected and while the connection is
                        // meant to be held. Resetting the agent count to -1 marks it as unknown
                        // again.
                        if (TGCConnectionTarget==true) {
                            tgcout(MsgTypeErr,"TGC","Connection with TG was broken unexpectedly.");
                            tgcWriter.logPrintln(logTime.GetTime());
                            tgcWriter.logPrintln("    Connection with TG was broken unexpectedly.");
                            setConsoleColor(false);
                            tgStatusWindowClose(0);
                            leftWindowReset();
                            TGConnectionStatus = false;
                            globalAgentStatusActiveAgentCount = -1;
                        }
                    }
                }
                // ************************************
                // Changing UI of service menu items.
                // ************************************
                if (TGConnectionStatus==true) {
                    // Menu states are recomputed on every tick from TGConnectionStatus, so they
                    // follow a connection lost above within the same run.
                    mbSpecifyTG.setEnabled(false);
                    mbDisconnectTG.setEnabled(true);
                    mbStartupTG.setEnabled(false);
                    mbshutdownTG.setEnabled(true);
                } else {
                    mbSpecifyTG.setEnabled(true);
                    mbDisconnectTG.setEnabled(false);
                    mbStartupTG.setEnabled(true);
                    mbshutdownTG.setEnabled(false);
                }
            }
            // #### end of Task.1 ####


            // ###### Task 2. ##################################
            // **********************************************************
            // Re-start procedure of local TG server.
            // **********************************************************
            if (tgcAlive && restartTG) {
                tgcout(MsgTypeInf,"TGC","Now restarting local TG server...");
                tgTalker.sendMessage("net tpsmonitor false");

                // Cleared before terminating so that Task 1 does not report this deliberate
                // shutdown as an unexpected broken connection.
                TGCConnectionTarget = false;

                tgTalker.sendMessage("net echo terminate");
                tgTalker.sendMessage("terminate");
                try{
                    // Runs on the UI thread, so the window freezes for 2 s. This gives the old
                    // server time to exit before the new one is launched with the same address and
                    // port.
                    Thread.sleep(2000);
                }catch(Exception e){
                }

                String cmdLine[];

                cmdLine = new String [6];
                cmdLine[0]=execDir+tgExecutionFile;
                cmdLine[1]="-server_for_tgc";
                cmdLine[2]="-address";
                cmdLine[3]=startupAddress;
                cmdLine[4]="-port";
                cmdLine[5]=startupPort;
                commandMessenger.setNoWait(false);
                commandMessenger.setWaitType("stream");
                commandMessenger.setCommandLine(cmdLine);
                // Cleared here so the restart runs once per request, not on every tick.
                restartTG = false;
            }
            // #### end of Task.2 ####

            // ###### Task 3. ##################################
            // **********************************************************
            // Ask for restarting TG once the editor command has finished.
            // **********************************************************
            if (runningEditor && commandMessenger.checkBusy()==false){
                // Dialogbox: Restart TG
                runningEditor = false;
                // runningEditor was already cleared above, so this dialog is shown once per editor
                // run. Closing it any other way leaves restartTG unchanged.
                MessageBox msgBoxRestartTG =
                new MessageBox(shell,SWT.YES|SWT.NO|SWT.ICON_INFORMATION);
                msgBoxRestartTG.setText("Restart TG");
                msgBoxRestartTG.setMessage("Now restarting TG. OK?   ");
                int chosenButton = msgBoxRestartTG.open();
                if (chosenButton == SWT.YES){
                    restartTG = true;
                }else if (chosenButton == SWT.NO){
                    restartTG = false;
                }
            }
            // #### end of Task.3 ####

            // ****************************************
            // Schedule next run in 500 ms.
            // ****************************************
            if (tgcAlive) {
                display.timerExec(500, this);
            }

            // ******************************************
            // Finding out exit-request from TGC. and...
            // ******************************************
            if (terminatingTG && !TGConnectionStatus) {
                // Shutdown waits for the connection to be down. Clearing tgcAlive stops Tasks 1
                // and 2 and any further rescheduling.
                tgcAlive = false;
                tgMessenger.terminateMessenger();
                commandMessenger.terminateMessenger();
                shell.dispose();
            }
        } // end of process.
    } // end of class.


    //######################################
    // Function : Trigger of UI Change.
    //######################################
    public void tgStatusWindowClose(int editionCode) {
        // Close UI controls of Status window.
        tiEnableMasterServer.setEnabled(false);
        // Disables every agent, monitoring and throughput control. SQL mode controls change only
        // when editionCode is 0.
        tiConnectAgents.setEnabled(false);
        tiStartAgents.setEnabled(false);
        tiStopAgents.setEnabled(false);
        tiDisconnectAgents.setEnabled(false);
        tiCheckConfig.setEnabled(false);
        tiStatusAgents.setEnabled(false);
        tiSyncConfig.setEnabled(false);
        tiVerboseAgent.setEnabled(false);
        tiAutoExecution.setEnabled(false);
        tiSpoolMessages.setEnabled(false);
        tiSpecifyJob.setEnabled(false);
        mbEnableMasterServer.setEnabled(false);
        mbConnectDB.setEnabled(false);
        mbStartTrans.setEnabled(false);
        mbStopTrans.setEnabled(false);
        mbDisconnectDB.setEnabled(false);
        mbKillAgent.setEnabled(false);
        mbShowAgentStatus.setEnabled(false);
        mbSyncTG.setEnabled(false);
        mbCheckDriver.setEnabled(false);
        mbCheckConfig.setEnabled(false);
        mbCheckIsolation.setEnabled(false);
        mbVerboseAgent.setEnabled(false);
        mbAutoExecution.setEnabled(false);
        mbSpoolMessages.setEnabled(false);
        mniExecuteSpecifiedJob.setEnabled(false);
        // MONITORING
        mbMonitoringStart.setEnabled(false);
        mbMonitoringStop.setEnabled(false);
        tiMonitoring.setEnabled(false);
        // Throughput
        tiShowThroughput.setEnabled(false);
        mbShowThroughput.setEnabled(false);
        mbInitThroughput.setEnabled(false);
        // SQL mode
        if (editionCode == 0) {
            tiSQLMode.setEnabled(false);
            mbSQLMode.setEnabled(false);
        }
    }

    /**
     * Enables only part of what tgStatusWindowClose disables. Connect, start, stop and disconnect
     * agents, sync and the DB/transaction menu items are left as they were.
     */
    public void tgStatusWindowOpen(int editionCode) {
        tiEnableMasterServer.setEnabled(true);
        tiCheckConfig.setEnabled(true);
        tiStatusAgents.setEnabled(true);
        tiVerboseAgent.setEnabled(true);
        tiAutoExecution.setEnabled(true);
        tiSpoolMessages.setEnabled(true);
        tiSpecifyJob.setEnabled(true);
        mbEnableMasterServer.setEnabled(true);
        mbCheckDriver.setEnabled(true);
        mbCheckConfig.setEnabled(true);
        mbCheckIsolation.setEnabled(true);
        mbKillAgent.setEnabled(true);
        mbShowAgentStatus.setEnabled(true);
        mbVerboseAgent.setEnabled(true);
        mbAutoExecution.setEnabled(true);
        mbSpoolMessages.setEnabled(true);
        mniExecuteSpecifiedJob.setEnabled(true);
        // Retrieve check status(Verbose mode, Auto execution, Trigger-spool)
        if (stateVerboseAgent==true) tiVerboseAgent.setSelection(true);
        if (stateAutoexec==true) tiAutoExecution.setSelection(true);
        if (stateSpooling==true) tiSpoolMessages.setSelection(true);
        // MONITORING
        mbMonitoringStart.setEnabled(true);
        mbMonitoringStop.setEnabled(true);
        tiMonitoring.setEnabled(true);
        // Throughput
        tiShowThroughput.setEnabled(true);
        mbShowThroughput.setEnabled(true);
        mbInitThroughput.setEnabled(true);
        // SQL mode
        if (editionCode == 0) {
            tiSQLMode.setEnabled(true);
            mbSQLMode.setEnabled(true);
        }
    }
}
