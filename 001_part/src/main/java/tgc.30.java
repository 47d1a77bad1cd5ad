import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Holds the configuration of each server in string tables indexed by TgServerIndex. It copies
 * values between the SWT widgets, the temporary tables and the stored tables. Row and column 0 of
 * the entry tables are never used: entries start at index 1.
 */
public class tgc {

    static Shell shell;

    /**
     * Upper bound for the variable copy loop. Because the terminator is written at the index after
     * the last entry, each variable table needs at least MaxVariables + 2 rows.
     */
    static int MaxVariables = 20;
    /**
     * Upper bound for the job copy loop. As with variables, each job table needs at least MaxJobs
     * + 2 rows so the terminator fits after a full list.
     */
    static int MaxJobs = 20;
    static int TgServerIndex = 1;
    static String[][] paramDatabase;
    static String[][][] paramVariables;
    static String[][][] paramTransactions;
    static String[][][] paramJobs;
    static String[][][] paramRServers;
    static String[][][] tmpParamVariables;
    static String[][][] tmpParamTransactions;
    static String[][][] tmpParamJobs;
    static TreeItem[] valsTreeItemBuffer;
    static TreeItem[] transTreeItemBuffer;
    static TreeItem[] jobsTreeItemBuffer;
    static Text txJDBCDriver;
    static Combo agentsDriverClass;
    static Button jobsTrgPGST;
    static Button jobsTrgPGED;
    static Button jobsTrgMTST;
    static Button jobsTrgMTED;
    static Text jobstxDriverClass;
    static Text jobstxJDBCURL;
    /**
     * An edit index of 0 means no entry form is open. Otherwise it is the row whose form widgets
     * are written back before copying.
     */
    static int EditValIndex = 0;
    static int EditTransIndex = 0;
    static int EditJobIndex = 0;
    static Combo agentsDrvType;
    static Text agentsTNSNames;
    static Text agentsHostName;
    static Text agentsPortNum;
    static Text agentsSIDName;
    static Text agentsUserName;
    static Text agentsPassword;
    static Combo agentLogonOpt;
    static Text agentsSessions;
    static Text agentsThinktime;
    static Button agentsUseAdvPrm;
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
    static Text valsValName;
    static Combo valsValType;
    static Text valsValMin;
    static Text valsValMax;
    static Text valsValList;
    static Text transTransName;
    static Combo transTransTyp;
    static Text transTransAve;
    static Text transTransSQL;
    static Text jobsJobname;
    static Combo jobsJobType;
    static Button jobsUseAgentParam;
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
    static Text jobsScriptText;
    static Text jobsScriptTextSQL;
    static Text jobsCommandPath;
    /**
     * Column indices into paramDatabase[TgServerIndex]. They are not in field order, so adding a
     * column means picking an unused number.
     */
    static int PointJDBCDriver = 8;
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
    /**
     * Variable columns must stay contiguous from PointVariableName to PointVariableList, because
     * the copy loop walks that range.
     */
    static int PointVariableName = 1;
    static int PointVariableType = 2;
    static int PointVariableMin = 3;
    static int PointVariableMax = 4;
    static int PointVariableList = 5;
    /**
     * Transaction columns must stay contiguous from PointTransName to PointTransSQL for the same
     * reason.
     */
    static int PointTransName = 1;
    static int PointTransType = 2;
    static int PointTransAverage = 3;
    static int PointTransSQL = 4;
    static int PointJobName = 1;
    static int PointJobType = 2;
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
    /**
     * Last job column, equal to PointJobLogonOpt. The job copy loop covers 1..PointJobPrmTotal, so
     * a new job column beyond 19 must raise this value.
     */
    static int PointJobPrmTotal = 19;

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
                        // expression. toId is used as a regex replacement string. Only the first
                        // occurrence in each variable name is replaced.
                        paramVariables[TgServerIndex][i][PointVariableName] = paramVariables[TgServerIndex][i][PointVariableName].replaceFirst(toolkit.escapeRegularExpression(fromId), toId);
                    } else {
                        break;
                    }
                }
                for (i = 1; ; i++) {
                    // The loop stops at the first null transaction name, but it rewrites the SQL
                    // column. Every occurrence is replaced there, unlike the single replacement in
                    // variable names.
                    if (paramTransactions[TgServerIndex][i][PointTransName] != null) {
                        paramTransactions[TgServerIndex][i][PointTransSQL] = paramTransactions[TgServerIndex][i][PointTransSQL].replaceAll(toolkit.escapeRegularExpression(fromId), toId);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Listener that copies the agent host name into each temporary job entry whose UseAgParam is
     * "1". It also updates the open job form's host field when that entry uses agent parameters.
     */
    class checkUpdateJobs implements Listener {

        public void handleEvent(Event e) {
            int i;
            for (i = 1; i <= MaxJobs; i++) {
                if (tmpParamJobs[TgServerIndex][i][PointJobName] != null) {
                    if (tmpParamJobs[TgServerIndex][i][PointJobUseAgParam].equalsIgnoreCase("1")) {
                        tmpParamJobs[TgServerIndex][i][PointJobHostName] = agentsHostName.getText();
                    }
                } else {
                    break;
                }
            }
            if (EditJobIndex != 0) {
                // Reads the flag from the temporary table, not the check box. A check box change
                // not yet written back is therefore not taken into account.
                if (tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam].equalsIgnoreCase("1")) {
                    jobsHostName.setText(agentsHostName.getText());
                }
            }
        }
    }
}
