import java.io.IOException;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class tgc {
	static String[] messageBuffer;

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
}
