import java.io.BufferedReader;
import java.io.IOException;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Parses a sectioned key=value configuration into shared static tables. Each category method reads
 * lines until one starts with ">" or the stream ends, skips lines starting with "#" and lines with
 * no "=", and stores every value as a string.
 */
public class tgc
{
    static Text commandBuffer;

    static TgTalker tgTalker;

    /**
     * Column indexes into paramDatabase[TgServerIndex]. They are not declared in numeric order,
     * must stay distinct, and the highest, 36, needs rows of at least 37 entries.
     */
    static int PointJDBCDriver      = 8;
     static int PointDriverClass     = 10;
     static String[] JDBCDrvName;
    
    /**
     * The row of every param table that all category methods write to.
     */
    static int TgServerIndex=1;
    
    static String[][] paramDatabase;
    static String[][][] paramVariables;
    static String[][][] paramTransactions;
    
      static int PointEditDriverClass = 9;        
      static int PointDriverType      = 11;             
      static int PointTNSNames        = 17;  
      static int PointHostName        = 12;             
      static int PointPortNumber      = 13;         
      static int PointSIDName         = 14;            
      static int PointEditConnectURL  = 30;          
      static int PointConnectURL      = 31;          
      static int PointUserName         = 15;              
      static int PointPassword         = 16;               
      static int PointSessions         = 18;
      static int PointThinktime        = 19;
      static int PointUseAdvancedParam = 20;
      static int PointExecutionCount  = 22;
      static int PointReconnectWait   = 23;
      static int PointDelayStart      = 24;
      static int PointErrorRetryCount = 25;
      static int PointErrorRetryWait  = 26;
      static int PointErrorReconnectCount = 27;
      static int PointErrorReconnectWait  = 28;
      static int PointAutoCommit     = 21;
      static int PointIsolationLevel = 29;
      static int PointAgentLogonOpt        = 33;
      static int PointAgentShowResultsetRows = 34;
      static int PointAgentShowStmtBeforeExec = 35;
      static int PointAgentMaxConcurrentConnections = 36;
      
      /**
       * Third-dimension indexes into paramVariables. Cell 0 of slot 0 is used separately as a
       * flag.
       */
      static int PointVariableName = 1;           
      static int PointVariableType = 2;           
      static int PointVariableMin = 3;           
      static int PointVariableMax  = 4;           
      static int PointVariableList = 5;           
      
      /**
       * Third-dimension indexes into paramTransactions. Index 0 is never written by this class.
       */
      static int PointTransName = 1;            
      static int PointTransType = 2;            
      static int PointTransAverage = 3;         
      static int PointTransSQL  = 4;           
    
    
    /**
     * Separator placed between lines when a multi-line value is joined.
     */
    static String sysReturnStr;
    
    
    /**
     * Receives the messages for unsupported variable and transaction types.
     */
    static TgcWriter tgcWriter;
    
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
        
}
