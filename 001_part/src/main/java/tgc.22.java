/**
 * State is kept in static fields, so every instance sees the same parameters. Changing
 * TgServerIndex changes which server every generator reads.
 */
public class  tgc
{

  // TgServerIndex keeps the index of the TgServer in use.
  // This value references arrays of TgServer parameter:
  // paramDatabase, paramVariables, paramTransactions,
  // and paramJobs.
  static int TgServerIndex = 1;

  // Arrays to keep parameter currently used.
  // 1st index : TgServer (for multiple TG Server)
  // 2nd index : Line
  // 3rd index : Point
  static String[][]   paramDatabase;
  static String[][][] paramVariables;
  static String[][][] paramTransactions;
  static String[][][] paramJobs;

  // These values specify point which keeps some parameter
  static int PointUserName               =15;
  static int PointPassword               =16;
  static int PointSessions               =18;
  static int PointThinktime              =19;
  static int PointUseAdvancedParam       =20;
  static int PointExecutionCount         =22;
  static int PointReconnectWait          =23;
  static int PointDelayStart             =24;
  static int PointErrorRetryCount        =25;
  static int PointErrorRetryWait         =26;
  static int PointErrorReconnectCount    =27;
  static int PointErrorReconnectWait     =28;
  static int PointAutoCommit             =21;
  static int PointIsolationLevel         =29;
  static int PointAgentLogonOpt          =33;
  static int PointAgentShowResultsetRows =34;
  static int PointAgentShowStmtBeforeExec=35;
  static int PointAgentMaxConcurrentConnections = 36;

  // Variables
  static int PointVariableName     =1;
  static int PointVariableType     =2;
  static int PointVariableMin      =3;
  static int PointVariableMax      =4;
  static int PointVariableList     =5;

  // Transactions
  static int PointTransName    =1;
  static int PointTransType    =2;
  static int PointTransAverage =3;
  static int PointTransSQL     =4;

  // Jobs
  static int PointJobName         =1;
  static int PointJobType         =2;
  static int PointJobHostName     =4;
  static int PointJobPortNumber   =5;
  static int PointJobUserName     =6;
  static int PointJobPassword     =7;
  static int PointJobScriptText   =8;
  static int PointJobUseAgParam   =9;
  static int PointJobDriverType   =10;
  static int PointJobTNSNames     =11;
  static int PointJobSIDName      =12;
  static int PointJobDriverClass  =13;
  static int PointJobJDBCURL      =14;
  static int PointJobTrgAgConn    =15;
  static int PointJobTrgAgDisc    =16;
  static int PointJobTrgMnStrt    =17;
  static int PointJobTrgMnFnsh    =18;
  static int PointJobLogonOpt     =19;

  /**
   * Line ends for the two forms. sysReturnStr is also the separator expected inside stored SQL
   * text.
   */
  static String sysReturnStr;
  static String sysReturnStrOutput;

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
}
