import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;

public class tgc {
	static String currentTGCInputEncoding = "";
	static String currentTGCOutputEncoding = "";
	static String tgTitle = "TG Controller";
	static String currentConfigFile = "new.tgp";
	static Shell shell;
	static ManageConnectAddress manageConnectAddress;
	static Display display;
	static StyledText mntrConsole;
	static TgTalker tgTalker;
	static boolean configUpdatedFlag = false;
	static String[] JDBCDrivers;
	static String[] JDBCDrvName;
	static String MsgTypeInf = ":INFO";
	static int[] sash1winSize;
	static int[] sash2winSize;
	static Rectangle tgcWindowRectangle;
	static Rectangle rectConfigureAgent;
	static Rectangle rectConfWizard;
	static Rectangle rectConfigureTG;
	static Color colorTGCbackground;
	static Color colorTGCforeground;
	static ToolItem tiSyncConfig;
	static Image imgTGSyncRedEnabled;
	static Image imgTGSyncRedDisabled;
	static int MaxTransactions = 30;
	static int MaxSQLs = 20;
	static int MaxVariables = 20;
	static int MaxSessions = 2000;
	static int MaxJobs = 20;
	static int MaxRemoteServers = 8;
	static int DefaultSessions = 10;
	static int DefaultThinktime = 1000;
	static int DefaultReconnWait = 5000;
	static int DefaultMaxConcurrentConnections = 5;
	static int DefaultExecCount = -1;
	static int DefaultDelayStart = 1;
	static int DefaultErrorRetry = 5;
	static int DefaultErrorRetryWait = 1000;
	static int DefaultErrorReconnectCount = 5;
	static int DefaultErrorReconnectWait = 10000;
	static int DefaultAutoCommit = 1;
	static int DefaultIsolationLevel = 0;
	static int DefaultUseAdvancedParam = 0;
	static int DefaultEditConnectURL = 0;
	static int TgcMaxControlServers = 1;
	static int TgServerIndex = 1;
	static String[][] paramSystem;
	static String[][] paramDatabase;
	static String[][][] paramVariables;
	static String[][][] paramTransactions;
	static String[][][] paramJobs;
	static String[][][] paramRServers;
	static String[][][] tmpParamVariables;
	static String[][][] tmpParamTransactions;
	static String[][][] tmpParamJobs;
	static String[][][] tmpParamRServers;
	static TreeItem[] valsTreeItemBuffer;
	static TreeItem[] transTreeItemBuffer;
	static TreeItem[] jobsTreeItemBuffer;
	static TreeItem[] rservTreeItemBuffer;
	static TreeItem[] dbTreeJDBCDrivers;
	static FormLayout defaultLayout;
	static FormLayout margin8Layout;
	static FormLayout margin0Layout;
	static String[][][] agentStatus;
	static int agStatVerbose = 1;
	static int variableCount = 0;
	static int transCount = 0;
	static int jobCount = 0;
	static int PointSysPlatform = 1;
	static int PointSysConfigfile = 2;
	static int PointSysLogfile = 3;
	static int PointSysJobDir = 4;
	static int PointSysPrompt = 6;
	static int PointSysAdminuser = 7;
	static int PointSysAdminpass = 8;
	static int PointSysLogonOpt = 9;
	static int PointSysVariableIdentifier = 10;
	static int PointSysVerboseFormat = 11;
	static int PointSysPrmTotal = 11;
	static int PointJDBCDriver = 8;
	static int PointEditDriverClass = 9;
	static int PointDriverClass = 10;
	static int PointDriverType = 11;
	static int PointTNSNames = 17;
	static int PointHostName = 12;
	static int PointPortNumber = 13;
	static int PointSIDName = 14;
	static int PointEditConnectURL = 30;
	static int PointConnectURL = 31;
	static int PointUserName = 15;
	static int PointPassword = 16;
	static int PointSessions = 18;
	static int PointThinktime = 19;
	static int PointUseAdvancedParam = 20;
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
	static int PointAgentShowResultsetRows = 34;
	static int PointAgentShowStmtBeforeExec = 35;
	static int PointAgentMaxConcurrentConnections = 36;
	static int PointDBPrmTotal = 36;
	static int PointTransPrmTotal = 4;
	static int PointJobPrmTotal = 19;
	static String sysReturnStr;
	static TgcWriter tgcWriter;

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
}
