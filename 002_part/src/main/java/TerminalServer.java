import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedList;

/**
 * Accepts remote client sockets and gives each one a free Terminal slot running on its own thread.
 * Its state is static, so one server exists per process.
 */
class TerminalServer implements Runnable {

    // Default value of max Terminals
    static int MaxTerminals=20;
    static int PointTerminalStatus=2;
    static int PointTerminalExecMode=3;

    static int runningMode=0;

    // For Local Terminals
    static InputStream inputLocal;
    static OutputStream outputLocal;

    // For Remote Terminals
    static ServerSocket servSock;
    static Socket dummySock;
    static boolean TerminalSereverAlive;
    static BufferedReader input;
    static BufferedWriter output;
    static String listenAddress;
    static int listenPort;
    static int maxConnections;
    static int executionMode;
    static String logFile;

    // For Arrays
    static Thread[] threadBuffers = new Thread[MaxTerminals+1];
    static Terminal[] terminals = new Terminal[MaxTerminals+1];
    static Socket[] clntSock = new Socket[MaxTerminals+1];

    static int TargetTerminalID;
    
    static Toolkit toolkit;
    Tgout tgout;
    static LogTime logTime;
    static String sysReturnStr;

    // For Net Message control
    static String NetSvHead = ":TGSrvMsgBgn";
    static String NetSvFoot = ":TGSrvMsgEnd";
    static String NetClHead = ":TGCltMsgBgn";
    static String NetClFoot = ":TGCltMsgEnd";

    static String NetSvID = ":N";

    static String MsgDestCon = ":CONS";
    static String MsgDestEvt = ":EVNT";
    static String MsgDestCmd = ":CMND";
    static String MsgDestMlt = ":MLTI";

    static String MsgTypeInf= ":INFO";
    static String MsgTypeVbs= ":VERB";
    static String MsgTypeMnt= ":MNTR";
    static String MsgTypeWrn= ":WARN";
    static String MsgTypeErr= ":EROR";
    static String MsgTypeAEr= ":AERR";

    // For System.exit() return code
    static String MsgTypeSysRetCodeNum=":SRCN";
    static String MsgTypeSysRetCodeStr=":SRCS";

    // For TG Startup process
    static String MsgTypeTGStartupStat=":TGSS";
    static String MsgTypeTargetDBInfo=":TDBI";
    static String MsgTypeMonitorStart=":MNTS";
    static String MsgTypeMonitorEND=":MNTE";
    static String MsgTypeMonitorResult=":MNTR";
    static String MsgTypeCheckConfStart=":CFGS";
    static String MsgTypeCheckConfEnd=":CFGE";
    static String MsgTypeTPSMntrDisable=":TPSD";

    // For TG Shutdown process
    static String MsgTypeTGShutdown=":TGSD";

    // For TG Reload process
    static String MsgTypeTGDisconnect=":TGDC";
    static String MsgTypeTGConnect=":TGCN";

    // For TG Reject process
    static String MsgTypeTGRejectConnect=":TGRC";

    // For Synchronize process
    static String MsgTypeSyncComplete=":SYNC";

    // For Reload Configration File process
    static String MsgTypeReloadConfig=":RLCF";

    // For Search Driver Process
    static String MsgTypeSearchDriver=":SRDR";

    // For Back Space Control Process
    static String MsgTypeTerminalBackSpace=":TMBS";

    /**
     * Must run before run() and setProperties, since runningMode, tgout and the terminals are set
     * here. Returns 0 when bound, or -1 if binding fails, leaving the server marked not alive.
     */
    public int initialize(String listenAddress, int listenPort, int maxTerminals){

        int i;
        int status=0;
        runningMode=1;

        sysReturnStr = System.getProperty("line.separator");

        this.listenAddress=listenAddress;
        this.listenPort=listenPort;
        this.MaxTerminals=maxTerminals;
        // Arrays are rebuilt to fit the requested count; with 5 terminals each gets 6 slots, 0 to
        // 5.
        clntSock = new Socket[this.MaxTerminals+1];
        threadBuffers = new Thread[this.MaxTerminals+1];
        terminals = new Terminal[this.MaxTerminals+1];

        for ( i = 1 ; i <= this.MaxTerminals ; i++ ) {
            terminals[i] = new Terminal(i);
        }
        tgout = new Tgout();
        tgout.initialize();
        logTime = new LogTime();
        toolkit = new Toolkit();

        TerminalSereverAlive=true;

        try {
            servSock = new ServerSocket();
            servSock.bind(new InetSocketAddress(this.listenAddress,this.listenPort));
            tgout.logwriteln(logTime.GetTime());
            tgout.logwriteln("    Now opened "+this.MaxTerminals+" terminals for accepting remote client connections...");
        } catch(Exception e) {
            tgout.logwriteln(logTime.GetTime());
            tgout.logwriteln("    Failed to open terminals. Recieved following errors :");
            tgout.logwriteln(e);
            try {
               // Closes the unbound socket; an error while closing is ignored.
               servSock.close();
            } catch(Exception ex){}
            TerminalSereverAlive=false;
            status=-1;
        }

        return(status);

    } // end of initialize method

    /**
     * Must follow initialize, which creates tgout.
     */
    public void setProperties(int executionMode, String logFile){
        this.executionMode=executionMode;
        this.logFile=logFile;
        tgout.setLogfileStream(this.logFile);
    } // end of setProperties method

    /**
     * Only clears the loop flag; the thread blocked in accept() notices it after the next
     * connection arrives or accept fails.
     */
    public void terminate(){
        TerminalSereverAlive=false;
    } // end of terminate method

    public void setPromptStrings(int terminalID, String Prompt1, String Prompt2){
        terminals[terminalID].setPromptStrings(Prompt1,Prompt2);
    } // end of setPromptStrings method

    public void setInputEncoding(int terminalID, String encoding){
        terminals[terminalID].setInputEncoding(encoding);
    } // end of setInputEncoding method

    public void setOutputEncoding(int terminalID, String encoding){
        terminals[terminalID].setOutputEncoding(encoding);
    } // end of setOutputEncoding method

    public String getInputEncoding(int terminalID){
        return(terminals[terminalID].getInputEncoding());
    } // end of getInputEncoding method

    public String getOutputEncoding(int terminalID){
        return(terminals[terminalID].getOutputEncoding());
    } // end of getOutputEncoding method

    public void setExecutionMode(int executionMode){
        this.executionMode=executionMode;
    } // end of setExecutionMode method

    public void setExecutionMode(int terminalID, int executionMode){
        terminals[terminalID].setExecutionMode(executionMode);
    } // end of setExecutionMode method

    public int getExecutionMode(int terminalID){
        return(terminals[terminalID].getExecutionMode());
    }  // end of getExecutionMode method

    public void setReturnStrInput(int terminalID, String StrInput){
        terminals[terminalID].setReturnStrInput(StrInput);
    } // end of setReturnStrInput method

    /**
     * Returns the stored string hex-encoded by toolkit; the Raw variant returns it unchanged.
     */
    public String getReturnStrInput(int terminalID){
        return(toolkit.string2HexString(terminals[terminalID].getReturnStrInput()));
    } // end of getReturnStrInput method

    public String getReturnStrInputRaw(int terminalID){
        return(terminals[terminalID].getReturnStrInput());
    } // end of getReturnStrInputRaw method

    public void setReturnStrOutput(int terminalID, String StrOutput){
        terminals[terminalID].setReturnStrOutput(StrOutput);
    } // end of setReturnStrOutput method

    public String getReturnStrOutput(int terminalID){
        return(toolkit.string2HexString(terminals[terminalID].getReturnStrOutput()));
    } // end of getReturnStrOutput method

    public String getReturnStrOutputRaw(int terminalID){
        return(terminals[terminalID].getReturnStrOutput());
    } // end of getReturnStrOutputRaw method

    public void setSpoolFileStream(int terminalID, String spoolFileName){
        terminals[terminalID].setSpoolFileStream(spoolFileName);
    } // end of setSpoolFileStream method

    public void spoolClose(int terminalID){
        terminals[terminalID].spoolClose();
    } // end of spoolClose method

    public void spoolOn(int terminalID){
        terminals[terminalID].spoolOn();
    } // end of spoolON method

    public void spoolOff(int terminalID){
        terminals[terminalID].spoolOff();
    } // end of spoolOff method

    /**
     * Returns the lowest ID whose status is negative, taken to mean free, or -1 when every slot is
     * in use.
     */
    public int getFreeTerminal(){
        int i;
        int status=1;            // Terminal Status
        int flag=1;              // Ending Flag for search Terminals

        for ( i = 1 ; i <= MaxTerminals ; i++ ) {
           status=terminals[i].getStatus();
           if ( status < 0 ) {
               flag=0;
               break;
           }
        }

        if ( flag != 0 ) {
           i=-1;
        }

        return(i);

    } // end of getFreeTerminal method

    public int getTerminalStatus(int terminalID){
        return(terminals[terminalID].getStatus());
    } // end of getTerminalStatus method

    public void lockTerminal(int terminalID){
        terminals[terminalID].lock();
    } // end of lockTerminal method

    public void unlockTerminal(int terminalID){
        terminals[terminalID].unlock();
    } // end of unlockTerminal method

    public void startProgressMeter(int terminalID){
        terminals[terminalID].startProgressMeter();
    } // end of startProgressMeter method

    public void stopProgressMeter(int terminalID){
        terminals[terminalID].stopProgressMeter();
    } // end of stopProgressMeter method

    public void setPrompt(int terminalID){
        terminals[terminalID].setPrompt();
    } // end of setPrompt method

    // Return the first terminal that has an event, or 0 if none has
    public int checkTerminalEvent(){

        int i;
        int flag=0;           // Ending Flag for search Terminals

        for ( i = 1 ; i <= MaxTerminals ; i++ ) {
            if ( terminals[i].checkTerminalEvent() ) {
                flag=1;
                break;
            }
        }

        if ( flag == 0 ) {
            i=0;
        }

        return(i);

    } // end of checkTerminalEvent method

    // Get TerminalEvent ID
    public int getTerminalEvent(int terminalID){
        return(terminals[terminalID].getTerminalEvent());
    } // end of getTerminalEvent method

    // Get output and input handle
    public BufferedWriter getOutput(int terminalID){
        return(terminals[terminalID].getOutput());
    } // end of getOutput method

    public BufferedReader getInput(int terminalID){
        return(terminals[terminalID].getInput());
    } // end of getInput method

    // Get Buffered input character string
    public String getLine(int terminalID){
        return(terminals[terminalID].getLine());
    } // end of getLine method

    // Check Whether a usert is first login that method
    public boolean checkLoginFirst(int terminalID){
        return(terminals[terminalID].checkLoginFirst());
    } // end of checkLoginFirst method

    // Push valid coomand into command queue
    public void pushValidCommand(int terminalID, String validCommand){
        terminals[terminalID].pushValidCommand(validCommand);
    } // end of pushValidCommand method

    // Get command queue list
    public LinkedList getList(int terminalID){
        return(terminals[terminalID].getList());
    } // end of getList method

    // Close terminal: signal it to close and close its socket
    public void closeTerminal(int terminalID){
        try {
            terminals[terminalID].setCloseSignal();
            clntSock[terminalID].close();
        } catch(Exception e){
          tgout.logwriteln(e);
        }
    } // end of closeTerminal method

    // Set column name and conumn length for vertical output format
    public int setColumn(int terminalID, String columnName, int columnLength){
        return(terminals[terminalID].setColumn(columnName,columnLength));
    } // end of setColumn method

    // Init Column ID for vertical out put format
    public void initColumnID(int terminalID){
        terminals[terminalID].initColumnID();
    } // end of initColumnID method
 
    // Count number of column for vertical output format
    public int countColumns(int terminalID){
        return(terminals[terminalID].countColumns());
    } // end of countColumns method

    // Check any column name is exist for vertical out pot format
    public int hasMoreColumns(int terminalID){
        return(terminals[terminalID].hasMoreColumns());
    } // end of hasMoreColumns method

    public String nextColumnName(int terminalID){
        return(terminals[terminalID].nextColumnName());
    } // end of nextColumnName method

    public int nextColumnLength(int terminalID){
        return(terminals[terminalID].nextColumnLength());
    } // end of nextColumnLength method

    // Get columnName List and columnLength list for vertical output format
    public LinkedList getColumnNameList(int terminalID){
        return(terminals[terminalID].getColumnNameList());
    } // end of getColumnNameList method

    public LinkedList getColumnLengthList(int terminalID){
        return(terminals[terminalID].getColumnLengthList());
    } // end of getColumnLengthList method

    // Switch and get Terminal mode
    public int switchTerminalMode(int terminalID){
        return(terminals[terminalID].switchTerminalMode());
    } // end of switchTerminalMode method
    
    public int getTerminalMode(int terminalID){
        return(terminals[terminalID].getTerminalMode());
    } // end of getTerminalMode method

    public void run(){

        if ( runningMode == 1 ) {
            this.remoteMode();
        }

    } // end of run method

    /**
     * Accept loop: hands each connection to a free slot or rejects it. Any exception, including
     * one caused by a single client, stops the whole server.
     */
    public void remoteMode(){

        while ( TerminalSereverAlive == true ) {

             try{

                   dummySock = servSock.accept();
                   // Reader and writer are opened here only so the reject message can be sent; an
                   // accepted terminal receives the socket itself.
                   input = new BufferedReader(new InputStreamReader(dummySock.getInputStream()));
                   output = new BufferedWriter(new OutputStreamWriter(dummySock.getOutputStream()));

                   TargetTerminalID = getFreeTerminal();
                   if ( TargetTerminalID > 0 ) {

                       clntSock[TargetTerminalID]=dummySock;
                       terminals[TargetTerminalID].initialize(clntSock[TargetTerminalID]);
                       // The 1 passed here is the execution mode for a new remote terminal.
                       terminals[TargetTerminalID].setProperties(1,logFile);
                       threadBuffers[TargetTerminalID]= new Thread(terminals[TargetTerminalID]);
                       threadBuffers[TargetTerminalID].start();

                   } else {
                       output.write("ERROR : TG can't accept the new connection."+sysReturnStr);
                       output.flush();
                       // Short pause so the error message can reach the client before the socket
                       // closes.
                       Thread.sleep(100);
                       dummySock.close();
                       tgout.logwriteln(logTime.GetTime());
                       tgout.logwriteln("    ERROR : TG can't accept the new connection.");
                   }

             } catch(Exception e) {
                 System.out.println(e);
                 TerminalSereverAlive=false;
             }

         }

         // Close errors are ignored; the server is shutting down anyway.
         try {

             servSock.close();

         } catch(Exception e){

         }

         tgout.logwriteln(logTime.GetTime());
         tgout.logwriteln("    Now closed terminals for client connection...");

    } // end of remoteMode method


} // end of TerminalServer Class
