import java.io.File;
import java.io.FileWriter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;

public class tgc {

	// TITLE of MAIN WINDOW
	static String tgTitle = "TG Controller";

	// CURRENT CONFIGURATION FILE NAME
	static String currentConfigFile = "new.tgp";

	// MAIN WINDOW
	static Shell shell;

	// TGTALKER
	static TgTalker tgTalker;

	static boolean configUpdatedFlag = false;

	// JDBC DRIVER
	static String[] JDBCDrvName;

	// NET-COMMAND HEADER
	static String NetClHead = ":TGCltMsgBgn";
	/**
	 * NetClHead and NetClFoot frame the configuration text sent by W_SynchronizeConfigTG.
	 */
	static String NetClFoot = ":TGCltMsgEnd";
	/**
	 * Message type tags passed to tgcout for information and error lines.
	 */
	static String MsgTypeInf = ":INFO";
	static String MsgTypeErr = ":EROR";

	// VERBOSE AGENT
	static boolean stateVerboseAgent = false;
	static MenuItem mbSpecifyAgents;
	static ToolItem tiSpecifyAgents;

	/**
	 * Starts at -1 before any agent status has been counted. W_SynchronizeConfigTG treats -1 the
	 * same as 0.
	 */
	static int globalAgentStatusActiveAgentCount = -1;

	///////////////////////////////////////////////////////////////////////////
	// CONFIGURATION PARAMETERS
	///////////////////////////////////////////////////////////////////////////
	// SERVER INDEX
	static int TgServerIndex = 1;

	// PARAMETERS
	static String paramSystem[][];
	static String paramDatabase[][];
	static String paramRServers[][][];

	// PARAMETERS EDITOR
	static Font ftf;

	// AGENT STATUS MATRIX
	static String agentStatus[][][];
	/**
	 * This is the column of agentStatus that holds "VERBOSE" or "NORMAL" for each agent.
	 */
	static int agStatVerbose = 1;

	//////////////////////////////////////////////////////////////////////////////
	// SYSTEM GROUP
	//////////////////////////////////////////////////////////////////////////////
	static int PointSysPrompt = 6;
	/**
	 * Column indexes into paramSystem[TgServerIndex]. They reach 10, so each row needs at least 11
	 * entries.
	 */
	static int PointSysAdminuser = 7;
	static int PointSysAdminpass = 8;
	static int PointSysLogonOpt = 9;
	static int PointSysVariableIdentifier = 10;

	//////////////////////////////////////////////////////////////////////////////
	// JDBC GROUP
	//////////////////////////////////////////////////////////////////////////////
	// <DATABASE
	// JDBC_DRIVER = jdbcdrivername
	//
	// DRIVER_TYPE = { THIN | OCI | OCI8 }
	// HOSTNAME = hostname
	// PORT = portnumber
	// SID_NAME = sidname
	//
	// DATABASE_NAME = dbname
	// DRIVER_CLASS = classname
	// JDBC_URL = jdbcurl
	//
	// TNSNAMES = tnsname
	//>
	//////////////////////////////////////////////////////////////////////////////
	static int PointJDBCDriver = 8;
	static int PointDriverClass = 10;
	static int PointDriverType = 11;
	static int PointHostName = 12;
	static int PointPortNumber = 13;
	static int PointSIDName = 14;
	static int PointTNSNames = 17;

	/**
	 * paramDatabase columns are not contiguous and reach 31, so each row needs at least 32
	 * entries.
	 */
	static int PointEditConnectURL = 30;
	static int PointConnectURL = 31;

	static int PointSessions = 18;

	//////////////////////////////////////////////////////////////////////////////
	// REPLICATION SERVER GROUP
	//////////////////////////////////////////////////////////////////////////////
	static int PointRservTGServerAddress = 1;
	/**
	 * Columns of each paramRServers row. makeConfigText reads rows starting at index 1.
	 */
	static int PointRservTGServerPort = 2;
	static int PointRservEnable = 3;

	///////////////////////////////////////////////////////////////////////////
	// LINE SEPARATORS
	///////////////////////////////////////////////////////////////////////////
	static String sysReturnStr;
	static String sysReturnStrOutput;

	///////////////////////////////////////////////////////////////////////////
	// OUTPUT
	///////////////////////////////////////////////////////////////////////////
	static TgcWriter tgcWriter;
	static LogTime logTime;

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


}
