/*
 * Runs one database load client as a thread. setProperties copies the transaction scripts,
 * bind-variable definitions and retry settings; run then connects over JDBC, waits for an active
 * target status, and loops: think, choose a transaction, regenerate variable values, execute the
 * script lines and record the timing. Other threads steer it only through shared fields: setStatus
 * and kill set targetStatus, freezeActivity and controlActivity pause or slow it, and
 * currentStatus, the read-and-clear counters and getThroughput report progress. Pre transactions
 * run once at the start of each connection, post transactions run once after a stop request, and
 * the rest are drawn by weight. setProperties must come before run, since it allocates the tables
 * and the Latch that run reads.
 */
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Properties;
import java.util.Random;

/**
 * Implements Runnable so that each agent gets its own thread; the fields below are shared between
 * that thread and the caller that sets targetStatus and polls the counters.
 */
class Agent implements Runnable {

    // Server system messages for network control
    String NetSvHead        = ":TGSrvMsgBgn";
    String NetSvFoot        = ":TGSrvMsgEnd";
    String NetClHead        = ":TGCltMsgBgn";
    String NetClFoot        = ":TGCltMsgEnd";
    String NetSvID          = ":N";

    // Server message destinations and types
    String MsgDestCon       = ":CONS";
    /**
     * The destination and type tags are the first two arguments of every tgout.print/println call
     * made here; run writes only to the console destination, mostly with the verbose type, and
     * uses the agent-error type in its exception handlers.
     */
    String MsgDestEvt       = ":EVNT";
    String MsgDestCmd       = ":CMND";
    String MsgDestMlt       = ":MLTI";
    String MsgTypeInf       = ":INFO";
    String MsgTypeVbs       = ":VERB";
    String MsgTypeMnt       = ":MNTR";
    String MsgTypeWrn       = ":WARN";
    String MsgTypeErr       = ":EROR";
    String MsgTypeAEr       = ":AERR";
    String MsgTypeSysRetCodeNum = ":SRCN";
    String MsgTypeSysRetCodeStr = ":SRCS";

    /**
     * Column indexes into each ptrans row. Column 0 holds the integer weight used for random
     * selection. Column 1 holds "pre", "post" or another type. Column 2 holds the per-connection
     * flag "NOT_EXEC" or "EXECUTED" that run uses to run pre and post transactions once.
     */
    int PointTransAverage    = 0;
    int PointTransType       = 1;
    int PointTransPrePosF    = 2;

    /**
     * Bit positions in verboseMesgFormat. Each verbose output group in run is checked with
     * verboseMesgFormat.get: progress messages, statement text, result rows and elapsed time.
     * Output appears only when verbose is also nonzero.
     */
    int VF_MESG              = 0;
    int VF_STMT              = 1;
    int VF_RSLT              = 2;
    int VF_TIME              = 3;
    int VF_EROR              = 4;

    // Isolation Level
    int isolationLevel = -1; //default
    /**
     * isolationLevel indexes this array and isolationLevelNames in parallel. The values are those
     * of the JDBC Connection.TRANSACTION_* constants, so index 2 passes 2 (read committed) to
     * setTransactionIsolation. The default -1 makes run skip that call and keep the driver's
     * level.
     */
    int[] isolationLevelStatements = { 0, 1, 2, 4, 8 };
    String[] isolationLevelNames = { "NONE", "READ_UNCOMMITTED", "READ_COMMITTED", "REPEATABLE_READ", "SERIALIZABLE" };

    // variables for throuhput
    int trptTblMin = 1;
    /**
     * Column indexes into throughputTable rows. resetThroughput and calcThroughput fill only
     * columns 1 to 4; each row belongs to one transaction number.
     */
    int trptTblMax = 2;
    int trptTblTotal = 3;
    int trptTblCount = 4;
    /**
     * Sized transCount + 1 rows by initThroughput, so transaction numbers 1..transCount index it
     * directly.
     */
    long[][] throughputTable;
    /**
     * Millisecond stamps taken from LogTime0 around each transaction in run; elapsedTimeTrans is
     * their difference and is what calcThroughput receives.
     */
    long timeTransStart = 0;
    long timeTransEnd = 0;
    long elapsedTimeTrans = 0;

    int id;
    String driverClass;
    String connURL;
    String username;
    String password;
    /**
     * Sent as the JDBC "internal_logon" connection property unless it equals "normal", ignoring
     * case.
     */
    String intrLogOptAgt;

    /**
     * run declares a local Driver with the same name and uses that one, so run does not assign
     * this field.
     */
    Driver drv;
    /**
     * Connection and statements are fields rather than run locals so that kill can cancel pstmt
     * from another thread and the exception handlers in run can close whatever is still open.
     */
    Connection conn = null;
    Statement stmt = null;
    PreparedStatement pstmt = null;
    CallableStatement cstmt = null;

    /**
     * Think time is slept before each transaction, and reconnWait between the disconnect and
     * reconnect of the execution-count cycle; both are in milliseconds, since they go straight to
     * Thread.sleep.
     */
    int thinktime;
    int reconnWait;
    /**
     * Zero makes run skip transaction execution entirely and only loop through think time. A
     * positive value closes and reopens the connection after that many counted transactions. A
     * negative value runs without that cycle.
     */
    int execCount;
    int delayStart;
    /**
     * errorRetry and errorReconnectCount share one rule: -1 means unlimited with no counting, 0
     * means give up on the first failure without a give-up message, and n allows n attempts. The
     * matching wait fields are sleep times in milliseconds.
     */
    int errorRetry;
    int errorRetryWait;
    int errorReconnectCount;
    int errorReconnectWait;
    boolean autoCommit;
    boolean execTypePre;
    boolean execTypePost;
    boolean showStmtBeforeExec;

    /**
     * trans[t][1..] holds the script lines of transaction t in order, and a null entry ends the
     * script. setProperties copies columns 0..19 into a 21-wide row, so index 20 stays null and
     * stops the line scan even for a full script.
     */
    String[][] trans;
    /**
     * Per-transaction attributes addressed by the PointTrans* column constants; rows 1..transCount
     * are used.
     */
    String[][] ptrans;
    /**
     * Row v describes variable v. Column 0 is its current generated value, 1 its name, 2 its type,
     * 3 and 4 its bounds, 5 a date format or list length, and 6 onward the list elements. Rows
     * without a name (null in column 1) end the regeneration loop in run.
     */
    String[][] variables;
    String[] transBuffer;
    /**
     * averageCount is the exclusive bound of the random draw for transaction selection; sumAverage
     * is the running weight total while the chosen transaction is searched.
     */
    int averageCount;
    int variableCount;
    /**
     * randomNo holds the last draw and exTransNo the transaction being run; exTransNo is set to -1
     * when a connection cycle ends, and getAGexecTransaction returns it.
     */
    int randomNo;
    int exTransNo;
    int sumAverage;
    /**
     * Nonzero enables console output from run; each output group is further gated by a bit of
     * verboseMesgFormat.
     */
    int verbose;
    int tgServerID = 0;
    int executionMode;
    boolean debugMode;
    String debugFileDir = "";
    String descripter = "";
    /**
     * Replaced as a whole by setAGStatVerboseFormat. run reads it on every message, so a change
     * takes effect mid-run.
     */
    BitSet verboseMesgFormat;

    /**
     * Only the first maxNumberOfRows rows of a SELECT are added to verbose output; the rest are
     * fetched and only counted.
     */
    int maxNumberOfRows = 5;

    /**
     * Event counters since the last getAGStatTPS/getAGStatError call; those getters return the
     * value and reset it to zero.
     */
    int statusTPS = 0;
    int statusERR = 0;
    /**
     * Control value written by setStatus and kill and read by run: 1 runs transactions, 0 idles
     * while connected, -1 asks for a stop after any post transactions, and -2 is set by kill.
     */
    int targetStatus = -1;
    /**
     * Stage reported to getAGStatCurrent. run sets 0 to start, 1 while connecting, 2 while
     * waiting, 3 while thinking, 4 while building, 5 on commit, 6 on rollback, 7 while executing,
     * 8 while fetching, 9 while disconnecting, 10 before a retry, 12 before a cycle reconnect and
     * 13 before an error reconnect. At the end it sets -1, -2 or -3.
     */
    int currentStatus = -1;
    /**
     * Per-connection counters of counted executions and SQL retries, reset by run at each connect.
     * b_reConnCount counts reconnect attempts across the whole of run and is not reset there.
     */
    int b_execCount;
    int b_errorRetryCount;
    int b_reConnCount;
    int transCount;
    long agentSeed;

    /**
     * Created only at the start of run from the seeded chain, so genInt, genNumAndChar,
     * genAnyDateBetween and getListElements need run to have started first. rand supplies values,
     * grand string lengths and strand start delays.
     */
    private Random rand;
    private Random grand;
    private Random strand;

    BufferedWriter output;

    String sysReturnStr;
    String logFile;

    /**
     * A new Latch is built by each setProperties call. run waits on latch.get(id) before
     * connecting and releases it afterwards.
     */
    Latch latch;

    Tgout tgout;
    BufferedWriter debugBuffer = null;
    int debugLevel = 0;
    /**
     * run replaces this with a fresh LogTime at its start; all timestamps and elapsed times in run
     * come from it.
     */
    LogTime LogTime0 = new LogTime();
    NumberFormat fmInt;

    /**
     * Extra milliseconds from controlActivity. suppressSpeedActivity is added to every think time;
     * suppressSpeedSelection is slept after each result row added to verbose output.
     */
    int suppressSpeedSelection = 0;
    int suppressSpeedActivity = 0;
    /**
     * While true, run spins in 1 ms sleeps after the think time and before choosing the next
     * transaction.
     */
    boolean freezeFlag = false;

    /**
     * Sets only the id and the output helper; everything run needs comes from setProperties.
     */
    Agent(int id) {

    	this.id = id;

        tgout   = new Tgout();

    }

    /**
     * Clears the status, the row delay and the freeze flag. suppressSpeedActivity is left as it
     * is.
     */
    public void initialize() {
        // Initialize variables
        currentStatus = -1;
        suppressSpeedSelection = 0;
        freezeFlag = false;
    }

    /**
     * Keeps this writer and also hands it to tgout, where the console messages produced here go.
     */
    public void setOutputStream(BufferedWriter boutput) {
        this.output = boutput;
        this.tgout.setOutputStream(this.output);
    }

    /**
     * Copies the configuration into the agent and prepares everything run depends on: the table
     * copies, the Latch, the seed, the tgout settings, the throughput table and, in debug mode,
     * the debug file. The copy loops run i from 0 through transCount and variableCount inclusive
     * into arrays of 31 and 21 rows, so transCount may be at most 30 and variableCount at most 20.
     * Each source row must have at least 20, 10 and 201 columns respectively.
     */
    public void setProperties(long    stSeed, 
                              String  stJDBCDriverClass, 
                              String  stJDBCConnectURL, 
                              String  stJDBCUser, 
                              String  stJDBCPass, 
                              String  stLogLevel,
                              int     stThinkTime, 
                              int     stTransactionCount, 
                              int     stAverageOfTrans, 
                              int     stDisconnectWait, 
                              int     stExecuteCount, 
                              int     stDelayStart, 
                              int     stErrorRetry, 
                              int     stErrorRetryWait, 
                              int     stErrorReconnectCount, 
                              int     stErrorReconnectWait,
                              boolean stAutoCommit,
                              int     stIsolation,
                              int     stMaxOutputRows,
                              boolean stShowStmtBeforeExec,
                              String  [][]stTrans, 
                              String  [][]stPTrans, 
                              int     stVariableCount, 
                              String  [][]stVariables, 
                              BufferedWriter binput,
                              String  slogFile,
                              int     stTGServerID,
                              int     stExecutionMode,
                              String  sSysReturnStr,
                              boolean stDebugMode, 
                              String  stDebugFileDir, 
                              String  stDescripter,
                              BitSet  stVerboseMesgFormat) {

        // Adding the id gives each agent its own reproducible random streams from one shared seed:
        // seed 1000 makes agent 3 use 1003 and agent 4 use 1004.
        this.agentSeed          = stSeed;
        // Randomize seed with each agnetID.
        this.agentSeed += (long)this.id;

        this.driverClass        = stJDBCDriverClass;
        this.connURL            = stJDBCConnectURL;
        this.username           = stJDBCUser;
        this.password           = stJDBCPass;
        this.intrLogOptAgt      = stLogLevel;
        this.thinktime          = stThinkTime;
        this.transCount         = stTransactionCount;
        this.averageCount       = stAverageOfTrans;
        this.reconnWait         = stDisconnectWait;
        this.execCount          = stExecuteCount;
        this.autoCommit         = stAutoCommit;
        this.isolationLevel     = stIsolation;
        this.maxNumberOfRows    = stMaxOutputRows;
        this.showStmtBeforeExec = stShowStmtBeforeExec;
        this.delayStart         = stDelayStart;
        this.errorRetry         = stErrorRetry;
        this.errorRetryWait     = stErrorRetryWait;
        this.errorReconnectCount = stErrorReconnectCount;
        this.errorReconnectWait = stErrorReconnectWait;

        // Fresh arrays are allocated on every call, so rows beyond the copied ones hold null and
        // stop the scans in run.
        trans = new String[31][21];
        ptrans = new String[31][11];
        transBuffer = new String[31];

        this.variableCount      = stVariableCount;
        variables               = new String[21][201];
        // Overwrites any writer passed to setOutputStream; tgout receives the same writer a few
        // lines below.
        this.output             = binput;

        this.logFile            = slogFile;
        this.tgServerID         = stTGServerID;
        this.executionMode      = stExecutionMode;
        this.sysReturnStr       = sSysReturnStr;

        this.debugMode          = stDebugMode;
        this.debugFileDir       = stDebugFileDir;
        this.descripter         = stDescripter;

        this.verboseMesgFormat  = stVerboseMesgFormat;

        // A new Latch is created here, so the latch state from a previous configuration is
        // dropped.
        latch = new Latch();

        // tgout.initialize runs before the setters so that the server id, log file, mode, writer
        // and line terminator given here are not reset afterwards.
        tgout.initialize();

        tgout.setTGServerID(this.tgServerID);
        tgout.setLogfileStream(this.logFile);
        tgout.setExecutionMode(this.executionMode);
        tgout.setOutputStream(this.output);
        tgout.setReturnStrOutput(this.sysReturnStr);

        // i and j start at 0, so row and column 0 are copied too, though run reads trans from
        // index 1 and ptrans rows from 1.
        for (int i = 0; i <= transCount; i++) {
            for (int j = 0; j <= 19; j++) {
                trans[i][j] = stTrans[i][j];
            }
        }

        for (int i = 0; i <= transCount; i++) {
            for (int j = 0; j <= 9; j++) {
                ptrans[i][j] = stPTrans[i][j];
            }
        }

        // Columns 0..200 are copied, so the current value (column 0) from the source is kept until
        // run regenerates it.
        for (int i = 0; i <= variableCount; i++) {
            for (int j = 0; j <= 200; j++) {
                variables[i][j] = stVariables[i][j];
            }
        }

        // Integer-only, ungrouped formatting makes an elapsed time of 12345 print as "12345"
        // rather than "12,345".
        fmInt = NumberFormat.getNumberInstance();
        fmInt.setParseIntegerOnly(true);
        fmInt.setGroupingUsed(false);

        // initThroughput must come first because resetThroughput writes into the rows it
        // allocates; both depend on transCount set above.
        initThroughput();
        resetThroughput();

        // open debugFile for Debug
        if (this.debugMode) {
            // Opens the file in append mode as debugFileDir + descripter + "_agentid" + id +
            // ".log"; for example "logs/" and "runA" with id 3 give "logs/runA_agentid3.log". Each
            // agent therefore writes its own file.
            try {
                FileOutputStream fos = new FileOutputStream(debugFileDir + descripter + "_agentid" + this.id + ".log", true);
                OutputStreamWriter osw = new OutputStreamWriter(fos);
                this.debugBuffer = new BufferedWriter(osw);
                this.debugBuffer.write("######## AgentID:" + id + " debug log file opend." + sysReturnStr);
                this.debugBuffer.flush();

            } catch (Exception e) {
                this.tgout.println(MsgDestCon, MsgTypeInf, "ERROR : Failed to create debug file.");
                this.tgout.println(e);
            }

            // debugLevel becomes 1 whenever debug mode is on; every debugWrite* call then writes
            // through debugBuffer, and any exception from it is passed to tgout.
            debugLevel = 1;
        }

        // Initialize variables
        currentStatus = 0;

    }

    /**
     * Returns the stage code last set by run, using the codes listed at currentStatus.
     */
    public int getAGStatCurrent() {
        return this.currentStatus;
    }
    
    /**
     * Read-and-clear: after 7 failed transactions the call returns 7, and the next call returns 0
     * unless more failures were counted in between.
     */
    public int getAGStatError() {
    	int ret;
    	ret = this.statusERR;
    	this.statusERR = 0;
    	return ret;
    }

    /**
     * Read-and-clear count of transactions that finished without an execution error since the last
     * call.
     */
    public int getAGStatTPS() {
    	int ret;
    	ret = this.statusTPS;
    	this.statusTPS = 0;
    	return ret;
    }

    /**
     * Number of the transaction being run or last chosen, or -1 once run has finished a connection
     * cycle.
     */
    public int getAGexecTransaction() {
        return this.exTransNo;
    }


    /**
     * Counts failures since the current connection was made; run compares it against errorRetry.
     */
    public int getAGcountErrorRetry() {
    	return this.b_errorRetryCount;
    }


    public int getAGCountErrorReconnect() {
        return this.b_reConnCount;
    }

    public int getAGCountExecution() {
        return this.b_execCount;
    }

    /**
     * Any nonzero value turns on console output in run at once, because run reads the field on
     * each message.
     */
    public int setAGStatVerbose(int flg) {
        this.verbose = flg;
        return 0;
    }

    public int getAGStatVerbose() {
        return this.verbose;
    }

    /**
     * Each verbose group in run checks its bit in this set on every message; the return value is
     * always 0.
     */
    public int setAGStatVerboseFormat(BitSet format) {
        this.verboseMesgFormat = format;
        return 0;
    }

    /**
     * A stop request (-1) first scans ptrans rows 1..transCount for any "post" transaction. If
     * there is one, execTypePost keeps run's loops going until each post transaction has run once,
     * and only then does the stop take effect.
     */
    public void setStatus(int status) {

        if (status == -1) {
            execTypePost = false;

            // Stops at the first match; the flags in ptrans still say "NOT_EXEC" from the last
            // connect, so run picks up each post transaction in turn.
            for (int i = 1; i <= transCount; i++) {
                if (ptrans[i][PointTransType].equalsIgnoreCase("post")) {
                    execTypePost = true;
                    break;
                }
            }
        }

        // Written after execTypePost, so when run sees -1 the post flag is already set and the
        // loop condition does not exit first.
        this.targetStatus = status;

        return;
    }

    public int getStatus() {
        return this.targetStatus;
    }


    /**
     * Delegates spool file handling to tgout.
     */
    public void setSpoolFileStream(String spoolfile) {
        this.tgout.setSpoolfileStream(spoolfile);
    }

    public void spoolClose() {
        this.tgout.spoolClose();
    }

    public void spoolOn() {
        this.tgout.spoolOn();
    }

    public void spoolOff() {
        this.tgout.spoolOff();
    }

    public void resetTPS() {
        this.statusTPS = 0;
    }

    /**
     * Wraps to zero rather than overflowing: at 1000000 the call makes 1000001, and the next call
     * resets it to 0.
     */
    public void addTPS() {
        if (this.statusTPS <= 1000000 ) {
            this.statusTPS++;
        } else {
            this.statusTPS = 0;
        }
    }
    
    public void resetERR() {
        this.statusERR = 0;
    }

    /**
     * Same wrap rule as addTPS; it is also called from each exception handler in run.
     */
    public void addERR() {
        if (this.statusERR <= 1000000 ) {
            this.statusERR++;
        } else {
            this.statusERR = 0;
        }
    }

    /**
     * Picks one stored list element of variable row number_of_varibles. Elements start at column
     * 6, so a list of 3 yields column 6, 7 or 8. number_of_elements must be positive for
     * Random.nextInt, and 6 + number_of_elements must not pass column 200.
     */
    public String getListElements(int number_of_varibles, int number_of_elements) {

        String tmpstr;
        int number_of_rasl;
        // Uses rand, so calling before run has created the generators throws NullPointerException.
        number_of_rasl = 6 + rand.nextInt(number_of_elements);
        tmpstr = this.variables[number_of_varibles][number_of_rasl];

        return tmpstr;
    }

    /**
     * Returns this agent's id as a decimal string, so the "agentid" variable type binds a value
     * unique per agent.
     */
    public String genID() {
        StringBuffer buf = new StringBuffer();
        buf.append(Integer.toString(id));

        return buf.toString();
    }


    /**
     * Builds a random string whose length lies between min and max inclusive. Each character is an
     * uppercase letter, a lowercase letter or a digit, with equal chance for the three kinds.
     */
    public String genNumAndChar(int min, int max) {
        StringBuffer buf = new StringBuffer();

        // The length comes from grand and the characters from rand, so the value sequence does not
        // change the length sequence. With min 2 and max 4, nextInt(3) + 2 gives 2, 3 or 4.
        int len = grand.nextInt(max - min + 1) + min;
        for (int i = 0; i < len; i++) {
            // 65 + nextInt(26) covers 'A'..'Z', 97 + nextInt(26) covers 'a'..'z', and nextInt(9)
            // appends a digit from 0 through 8.
            int j = rand.nextInt(3);
            if (j == 0)
                buf.append((char) (rand.nextInt(26) + 65));
            if (j == 1)
                buf.append((char) (rand.nextInt(26) + 97));
            if (j == 2)
                buf.append(rand.nextInt(9));
        }

        return buf.toString();
    }

    /**
     * Returns a uniform integer in [min, max] as text; min 10 and max 20 gives nextInt(11) + 10,
     * so 10..20. max - min + 1 must be positive or nextInt throws.
     */
    public String genInt(int min, int max) {
        StringBuffer buf = new StringBuffer();
        buf.append(Integer.toString(rand.nextInt(max - min + 1) + min));

        return buf.toString();
    }

    /**
     * Returns a random date at or after lower and before upper, both parsed and formatted with
     * dateFormat. The offset is the absolute value of a random long modulo the span in
     * milliseconds; a one-day span of 86,400,000 gives an offset from 0 to 86,399,999. The result
     * keeps only the precision of the pattern.
     */
    public String genAnyDateBetween(String dateFormat, String lower, String upper) {
        SimpleDateFormat Sdf = null;
        Date lDate = null, uDate = null, tmpDate = null;

        try {
            Sdf = new SimpleDateFormat(dateFormat);
            lDate = Sdf.parse(lower);
            uDate = Sdf.parse(upper);

        } catch (Exception e) {
            System.out.println(e);
        }
        // If parsing failed above, lDate or uDate is still null here and this line throws
        // NullPointerException, which reaches run's generic Exception handler. Equal bounds make
        // the span zero, and the long remainder then throws ArithmeticException.
        tmpDate = new Date(lDate.getTime() + Math.abs(rand.nextLong() % (uDate.getTime() - lDate.getTime())));
        StringBuffer buf = new StringBuffer();
        // A fresh formatter with the same pattern is used for output, so the text comes back in
        // the same form as the bounds.
        Sdf = new SimpleDateFormat(dateFormat);
        buf.append(Sdf.format(tmpDate));
        return buf.toString();
    }

    /**
     * Changes the debug level at runtime; 0 stops all debugWrite* calls in run, and 1 or more
     * enables them, though they still need debugBuffer.
     */
    public void debugMode(int debugLevel) {
        this.debugLevel = debugLevel;
    }
 
    /**
     * One delay value feeds two sleeps in run: it is added to every think time and slept after
     * each result row shown in verbose output. 0 removes both.
     */
    public void controlActivity(int delay) {
        this.suppressSpeedSelection = delay;
        this.suppressSpeedActivity = delay;
    }

    /**
     * run checks the flag only between the think time and the choice of the next transaction, so a
     * statement already executing finishes first.
     */
    public void freezeActivity(boolean pause) {
        this.freezeFlag = pause;
    }

    /**
     * Needs debugBuffer from setProperties in debug mode. Without it, the exception is caught and
     * printed through tgout.
     */
    public void debugWriteln(String debugMesg) {

        try {
            this.debugBuffer.write(LogTime0.GetFormattedTime() + " DEBUG> AgentID:" + id + " : " + debugMesg + sysReturnStr);
            this.debugBuffer.flush();
        } catch(Exception e) {
            this.tgout.println(e);
        }
    }

    /**
     * Like debugWriteln, but with no line terminator, so the next debug write continues the same
     * line.
     */
    public void debugWrite(String debugMesg) {

        try {
            this.debugBuffer.write(LogTime0.GetFormattedTime() + " DEBUG> AgentID:" + id + " : " + debugMesg);
            this.debugBuffer.flush();
        } catch(Exception e) {
            this.tgout.println(e);
        }
    }

    /**
     * Writes the message and a line terminator without the time and agent prefix.
     */
    public void debugWritelnNontime(String debugMesg) {

        try {
            this.debugBuffer.write(debugMesg + sysReturnStr);
            this.debugBuffer.flush();
        } catch(Exception e) {
            this.tgout.println(e);
        }
    }

    /**
     * Allocates transCount + 1 rows so transaction numbers starting at 1 index the table directly;
     * run's calcThroughput depends on this size.
     */
    public void initThroughput() {
        this.throughputTable = new long[this.transCount + 1][5];
    }

    /**
     * Returns -1 and leaves the table untouched when there are no transactions; otherwise every
     * row gets sentinels that calcThroughput replaces on the first sample.
     */
    public int resetThroughput() {

        int ret = 0;

        if (this.transCount != 0) {
            for (int i = 0; i <= this.transCount; i++) {
                // Minimum starts at 31 days in milliseconds and maximum at -1, so any real time
                // would replace both even without the first-sample case below.
                this.throughputTable[i][trptTblMin] =   2678400000L; //31days
                this.throughputTable[i][trptTblMax] =   -1L;
                this.throughputTable[i][trptTblTotal] = 0L;
                this.throughputTable[i][trptTblCount] = 0L;
            }
        } else {
            ret = -1;
        }
        return ret;
    }

    /**
     * Updates the count, minimum, maximum and total of one transaction number. Times 120, 80 and
     * 150 leave count 3, min 80, max 150 and total 350, so total / count gives a mean of about 116
     * ms.
     */
    public void calcThroughput(int transactionID, long transactionTime) {

        this.throughputTable[transactionID][trptTblCount]++;

        // The first sample overwrites the sentinels and the total directly, so leftovers from an
        // earlier run do not mix in after a reset.
        if (this.throughputTable[transactionID][trptTblCount] == 1) {
            this.throughputTable[transactionID][trptTblMin] = transactionTime;
            this.throughputTable[transactionID][trptTblMax] = transactionTime;
            this.throughputTable[transactionID][trptTblTotal] = transactionTime;
        }

        // From the second sample on, min and max are compared and the total grows; the count was
        // already incremented at the top.
        if (this.throughputTable[transactionID][trptTblCount] >= 2) {
            if (transactionTime < this.throughputTable[transactionID][trptTblMin]) {
                this.throughputTable[transactionID][trptTblMin] = transactionTime;
            }
            if (transactionTime > this.throughputTable[transactionID][trptTblMax]) {
                this.throughputTable[transactionID][trptTblMax] = transactionTime;
            }
            
            this.throughputTable[transactionID][trptTblTotal] = this.throughputTable[transactionID][trptTblTotal] + transactionTime;
        }
    } // calcThroughput End.

     /**
      * tableidx should be one of the trptTbl* column indexes; transactionID must be between 0 and
      * transCount.
      */
     public long getThroughput(int transactionID, int tableidx) {
         return this.throughputTable[transactionID][tableidx];
     }

    /**
     * Called from another thread. It sets targetStatus to -2, which run checks after each script
     * line and in its loop conditions. It then cancels the current prepared statement so that a
     * long query returns early. If pstmt is null or cancel fails, the exception is reported as an
     * agent error instead of being thrown.
     */
    public void kill() {

        if (this.verbose != 0) 
            this.tgout.println(MsgDestCon, MsgTypeVbs, LogTime0.GetFormattedTime() + " AgentID:" + id + " MESG: Recieved kill signal.");

        // Set before the cancel so that, when the cancelled statement throws in run, run already
        // sees -2 and skips the retry logic.
        this.targetStatus = -2;

        try {
            // Only pstmt is cancelled, so a running CALL through cstmt is left to finish.
            this.pstmt.cancel();
        } catch (Exception e) {
            String studentError =
                LogTime0.GetFormattedTime() +
                " AgentID:" + id + " EROR: " +
                e;
            this.tgout.println(MsgDestCon, MsgTypeAEr, studentError);
        }
    }

    /**
     * The outer do-while is one connection cycle per pass. Each pass waits for the latch,
     * connects, applies auto-commit and isolation, waits for status 1, then runs the work loop
     * until a stop, a kill or retry exhaustion, and closes. Exceptions that escape the loop go to
     * three handlers by kind. The code after them decides whether to sleep and reconnect, and the
     * final status is set once the cycle loop ends.
     */
    public void run() {

        // dbReConn is set when a reconnect has been scheduled and keeps the cycle loop going;
        // dbErrRetryLimitOver stops the work loops once SQL retries are exhausted; dbConnFailed
        // marks that an exception escaped to a handler; dbExcept keeps the last execution
        // exception for the error line.
        boolean dbReConn = false;
        boolean dbErrRetryLimitOver = false;
        boolean dbConnFailed = false;
        Exception dbExcept = null;

        int currentAverageOfTrans = 0;
        int setIntValue = 0;
        String calcVar = "";

        // Declared outside the cycle loop, so a reconnect after a later failure reuses the Driver
        // loaded on an earlier pass unless loading is repeated and succeeds.
        Driver drv = null;
        conn = null;
        stmt = null;
        pstmt = null;
        cstmt = null;

        int stmtType = 0;

        // Built once and reused on reconnects; put overwrites the same keys on each pass.
        Properties prop = new java.util.Properties();

        // A fresh LogTime for this run; timestamps and elapsed times below all come from it.
        LogTime0 = new LogTime();

        // One seeded generator hands out four seeds in a fixed order: selection, values, lengths
        // and start delays. The same agentSeed therefore replays the same choices and values.
        // Reordering these lines would change every stream.
        Random tmprand = new Random(agentSeed);

        // Separate generator for choosing the transaction to run
        Random transRand = new Random(tmprand.nextInt(100000));
        this.rand = new Random(tmprand.nextInt(100000));
        this.grand = new Random(tmprand.nextInt(100000));
        this.strand = new Random(tmprand.nextInt(100000));

        // Each pass is one connection attempt and its work; the loop repeats only while a
        // reconnect is scheduled and the target status is not negative.
        do {

            dbConnFailed = false;

            try {

                String string0               = "";
                String string1               = "";

                // Initialize variables
                currentStatus = 0;
                
                // Polls every 250 ms until latch.get(id) returns true, even when a stop is already
                // pending. The latch is released right after the connect succeeds. Each handler
                // and the end of run release it if latch.check(id) still returns true, so a failed
                // connect does not hold it.
                while (!latch.get(id)) {
                    try {
                        Thread.sleep(250);
                    } catch (Exception e) {
                        ;
                    }
                }
                // A negative target at this point skips connecting and the session settings.
                if (targetStatus >= 0) {
                    try {
                        drv = (Driver)Class.forName(driverClass).newInstance();
                    } catch (ClassNotFoundException e) {
                        String studentError =
                        LogTime0.GetFormattedTime() + " AgentID:" + id +
                        " EROR: Agent cannot found JDBC-DRIVER.";
                        this.tgout.println(MsgDestCon, MsgTypeVbs, studentError);
                        this.tgout.logwriteln(studentError);
                        dbConnFailed = true;
                        currentStatus = -3;
                    } catch (Exception e) {
                        String studentError =
                        LogTime0.GetFormattedTime() + " AgentID:" + id +
                        " EROR: Agent cannot found JDBC-DRIVER with unknown errors.";
                        this.tgout.println(MsgDestCon, MsgTypeVbs, studentError);
                        this.tgout.logwriteln(studentError);
                        dbConnFailed = true;
                        currentStatus = -3;
                    }

                    // Connect to the Database
                    prop.put("user", username);
                    // The property is sent only when the option is not "normal", ignoring case;
                    // "normal" connects with user and password alone.
                    prop.put("password", password);
                    if (!intrLogOptAgt.equalsIgnoreCase("normal"))
                        prop.put("internal_logon", intrLogOptAgt);

                    conn = null;

                    // Status 1 covers the connect below. Under the JDBC contract Driver.connect
                    // returns null for a URL the driver does not accept; in that case the
                    // setAutoCommit call below throws, and the generic Exception handler takes
                    // over.
                    currentStatus = 1;

                    if (this.debugLevel >= 1) {
                        debugWriteln("[PREP0000] getConnection");
                    }

                    if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                        String studentStr =
                            LogTime0.GetFormattedTime() +
                                " AgentID:" + id +
                            " MESG: now connecting...";
                        this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                    }

                    // Connect to the Database
                    conn = drv.connect(connURL, prop);
                    
                    if (this.debugLevel >= 1) {
                        debugWriteln("[SCUS0000]");
                    }

                    // Release Latch
                    latch.release(id);

                    // With verbose on, the message tells a first connection from a reconnect. With
                    // verbose off, a reconnect is still reported and also written to the log file
                    // when the message bit is set.
                    if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                        if (!dbReConn) {
                            String studentStr =
                                LogTime0.GetFormattedTime() +
                                " AgentID:" + id +
                                " MESG: connected.";
                            this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                        } else {
                            String studentStr =
                                LogTime0.GetFormattedTime() +
                                " AgentID:" + id +
                                " MESG: reconnected successfully.";
                            this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                        }
                    } else if (dbReConn && verboseMesgFormat.get(VF_MESG)) {
                        // Goes to both the console and the log file, so reconnects stay visible
                        // with verbose output off.
                        String studentStr =
                            LogTime0.GetFormattedTime() +
                            " AgentID:" + id +
                            " MESG: reconnected successfully.";
                        this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                        this.tgout.logwriteln(studentStr);
                    }

                    if (this.debugLevel >= 1) {
                        if (this.autoCommit)
                            debugWriteln("[PREP0005] setAutoCommit(true)");
                        else
                            debugWriteln("[PREP0005] setAutoCommit(false)");
                    }

                    // With auto-commit off, the COMMIT and ROLLBACK script lines end each database
                    // transaction. With it on, each statement commits by itself, and the JDBC
                    // contract allows commit and rollback to throw an SQLException.
                    conn.setAutoCommit(this.autoCommit);

                    if (this.debugLevel >= 1) {
                        debugWriteln("[SCUS0005]");
                    }

                    if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                        String studentStr =
                            LogTime0.GetFormattedTime() +
                            " AgentID:" + id +
                            " MESG: setAutoCommit(" + this.autoCommit + ")";
                        this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                    }
                    
                    // Applied only for 0..4; -1 keeps the driver default, and values above 4 would
                    // fall outside both arrays.
                    if (isolationLevel >= 0) {

                        if (this.debugLevel >= 1) {
                            debugWriteln("[PREP0010] setTransactionIsolation(" + this.isolationLevelNames[isolationLevel] + ")");
                        }

                        // Passes the JDBC constant, not the index; isolationLevel 3 sends 4
                        // (repeatable read).
                        conn.setTransactionIsolation(this.isolationLevelStatements[isolationLevel]);

                        if (this.debugLevel >= 1) {
                            debugWriteln("[SCUS0010]");
                        }

                        if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                            String studentStr =
                                LogTime0.GetFormattedTime() +
                                " AgentID:" + id +
                                " MESG: setTransactionIsolation(" + this.isolationLevelNames[isolationLevel] + ")";
                            this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                        }
                    }

                    // Execution and retry counters are per connection, so a reconnect starts a
                    // fresh retry allowance; b_reConnCount is not reset here.
                    b_execCount = 0;
                    b_errorRetryCount = 0;
                    boolean currentTransactionFailed = false;
                    dbErrRetryLimitOver = false;

                    // Pre transactions are scheduled on every connect made in this block,
                    // including reconnects after errors. The execution-count reconnect later in
                    // the loop does not pass through here.
                    execTypePre = false;

                    for (int preT = 1; preT <= transCount; preT++) {
                        if (ptrans[preT][PointTransType].equalsIgnoreCase("pre")) {
                            execTypePre = true;
                            break;
                        }
                    }

                    // Cleared on connect so that only a stop request made through setStatus(-1)
                    // turns post handling on.
                    execTypePost = false;

                    // Marks every transaction unrun for this connection; the pre and post pickers
                    // below each run any transaction still marked "NOT_EXEC" once.
                    for (int preT = 1; preT <= transCount; preT++) {
                        ptrans[preT][PointTransPrePosF] = "NOT_EXEC";
                    }

                    // Resets the TPS counter for the new connection.
                    resetTPS();

                }


                if (this.debugLevel >= 1) {
                    debugWriteln("- waiting for ACTV signal -");
                }
                // Idle while the target is 0, sleeping 1000 ms plus a random 0..delayStart-1 ms
                // per check, so agents start at different moments. delayStart must be positive for
                // Random.nextInt. A target of 1 or a negative value ends the wait.
                while (targetStatus == 0) { //wait for targetStatus=1
                    currentStatus = 2;
                    try {
                        // This draw is printed and logged; the sleep below draws its own value
                        // from strand.
                        int escwt = strand.nextInt(delayStart);
                        if ((verbose != 0) && (delayStart > 1)  && (verboseMesgFormat.get(VF_MESG))) {
                            String studentStr =
                                LogTime0.GetFormattedTime() +
                                " AgentID:" + id +
                                " MESG: delayStart[" + escwt + " msec]";
                            tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                        }

                        if (this.debugLevel >= 1) {
                            debugWriteln("[PREP0015] sleep["+ escwt +" msec] for delay start.");
                        }

                        Thread.sleep(1000 + strand.nextInt(delayStart));

                        if (this.debugLevel >= 1) {
                            debugWriteln("[SCUS0015]");
                        }

                    } catch (InterruptedException e) {
                        if (this.debugLevel >= 1) {
                            debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                        }
                        this.tgout.println(MsgDestCon, MsgTypeVbs, e);
                    }
                } // while(targetstatus == 0)

                if (this.debugLevel >= 1) {
                    debugWriteln("- I got ACTV signal ! -");
                }

                // The loop continues while running is allowed and retries remain, or while post
                // transactions remain after a stop. The inner wait below covers a pause back to 0
                // without dropping the connection.
                while ((targetStatus >= 0 && !dbErrRetryLimitOver) || execTypePost) {

                    // Pausing with setStatus(0) lands here: state 2, with sleeps of 1000 ms plus a
                    // random delay, until the target changes.
                    while (targetStatus == 0) { //wait for targetStatus=1
                        currentStatus = 2;
                        try {
                            Thread.sleep(1000 + strand.nextInt(delayStart));
                        } catch (Exception e) {
                            if (this.debugLevel >= 1) {
                                debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                            }
                            this.tgout.println(e);
                        }
                    } // whle(targetStatus == 0)

                    // Start transaction and job
                    while ((targetStatus == 1  && !dbErrRetryLimitOver) || execTypePost) {

                        // State 3 covers the think time and the freeze wait; the transaction
                        // starts at state 4.
                        currentStatus = 3;

                        if ((verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                            tgout.println(MsgDestCon, MsgTypeVbs,
                                          LogTime0.GetFormattedTime() +
                                          " AgentID:" + id + " RN:" + "--" + " TN:" + "-" +
                             " MESG: Now thinking for " + thinktime + " msec");
                        }

                        // Think time
                        try {

                            if (this.debugLevel >= 1) {
                                debugWriteln("- now thinking... -");
                            }

                            // With think time 500 ms and a controlActivity delay of 200 ms, each
                            // transaction waits 700 ms before it is chosen.
                            Thread.sleep(thinktime + this.suppressSpeedActivity);

                        } catch (Exception e) {
                            if (this.debugLevel >= 1) {
                                debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                            }
                            this.tgout.println(MsgDestCon, MsgTypeVbs, e); 
                        }

                        try {
                            // The freeze loop checks the flag every millisecond, so unfreezing
                            // resumes within about a millisecond plus scheduling.
                            while (this.freezeFlag) {
                                Thread.sleep(1);          
                            }
                        } catch (Exception e) {
                            if (this.debugLevel >= 1) {
                                debugWriteln("- EXCEPTION while freezing : " + e + " -");
                            }
                            this.tgout.println(MsgDestCon, MsgTypeVbs, e); 
                        }

                        // Create Transaction
                        boolean transFailed = false;
                        // Reached even when execCount is 0; in that case nothing is executed and
                        // the loop only repeats the think time.
                        currentStatus = 4;

                        // Transactions are chosen in three ways: pre transactions first while any
                        // remain, then post transactions after a stop request, and otherwise a
                        // weighted random draw. Both special pickers mark their choice "EXECUTED"
                        // before it runs.
                        if (execCount != 0) {

                            // The labelled do { } while (false) lets break state leave the nested
                            // while at once. That picks the lowest-numbered pre transaction still
                            // marked "NOT_EXEC".
                            if (execTypePre) {

                                state:
                                do {
                                    calcVar = " ";

                                    // exTransNo and sumAverage are reset before each search, so
                                    // the result does not depend on the previous transaction.
                                    exTransNo = 1;
                                    sumAverage = 0;
                                    while (exTransNo <= transCount) {
                                        if (ptrans[exTransNo][PointTransType].equalsIgnoreCase("pre")) {
                                            if (ptrans[exTransNo][PointTransPrePosF].equalsIgnoreCase("NOT_EXEC")) {
                                                ptrans[exTransNo][PointTransPrePosF] = "EXECUTED";
                                                if ((verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                                    String studentStr =
                                                        LogTime0.GetFormattedTime() +
                                                        " AgentID:" + id +
                                                        " MESG: Preparing SQL statements as Pre-transaction.";
                                                    tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                                                }
                                                break state;
                                            }
                                        }
                                        exTransNo = exTransNo + 1;
                                    }
                                } while (false);

                            }
                            
                            // Same search for post transactions. Because it follows the pre block,
                            // its choice replaces a pre choice made in the same pass.
                            if (execTypePost) {

                                state:
                                do {
                                    calcVar = " ";

                                    exTransNo = 1;
                                    sumAverage = 0;
                                    while (exTransNo <= transCount) {
                                        if (ptrans[exTransNo][PointTransType].equalsIgnoreCase("post")) {
                                            if (ptrans[exTransNo][PointTransPrePosF].equalsIgnoreCase("NOT_EXEC")) {
                                                ptrans[exTransNo][PointTransPrePosF] = "EXECUTED";
                                                if ((verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                                    String studentStr =
                                                        LogTime0.GetFormattedTime() +
                                                        " AgentID:" + id +
                                                        " MESG: Preparing SQL statements as Post-transaction.";
                                                    tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                                                }
                                                break state;
                                            }
                                        }
                                        exTransNo = exTransNo + 1;
                                    }
                                } while (false);

                            }

                            // The random draw is made only when neither special phase is active,
                            // so pre and post phases do not advance the transRand sequence.
                            if ((execTypePre == false) && (execTypePost == false)) {

                                // randomNo is uniform in 0..averageCount-1, drawn from the
                                // generator reserved for selection, so value generation cannot
                                // change which transactions are picked.
                                randomNo = transRand.nextInt(averageCount);

                                state:
                                do {
                                    calcVar = " ";

                                    exTransNo = 1;
                                    sumAverage = 0;
                                    while (exTransNo <= transCount) {
                                        // Every row visited must hold an integer weight, or
                                        // parseInt throws and the generic handler ends the
                                        // connection.
                                        currentAverageOfTrans = Integer.parseInt(ptrans[exTransNo][PointTransAverage]);
                                        // Picks the first transaction whose cumulative weight
                                        // passes randomNo. With weights 50, 30, 20 and
                                        // averageCount 100, draws 0-49 give 1, 50-79 give 2 and
                                        // 80-99 give 3. Draw 65 fails 65 <= 49, then meets 65 <=
                                        // 30 + 50 - 1 = 79, giving 2. When averageCount equals the
                                        // weight total, every draw finds a transaction.
                                        if (randomNo <= (currentAverageOfTrans + sumAverage - 1)) {
                                            break state;
                                        }
                                        sumAverage = sumAverage + currentAverageOfTrans;
                                        exTransNo = exTransNo + 1;
                                    }
                                } while (false);
                            }

                            if (this.debugLevel >= 1) {
                                debugWriteln("- transaction to be executed was decided. That's No : " + exTransNo + " -");
                            }

                            if (this.debugLevel >= 1) {
                                debugWriteln("- calcurate value of variables... -");
                            }

                            // Regenerates every named variable before each transaction, so bound
                            // values change per run. Row 0 is skipped, and the scan stops at the
                            // first row with a null name or at the end of the array. A type
                            // matching none of the names below keeps the value it had.
                            for (int vcount = 1; vcount < variables.length && (variables[vcount][1] != null) ; vcount++) {

                            	// For "number" and "character", columns 3 and 4 are integer
                            	// bounds: values for number, string length for character. For
                            	// "date" they are date strings in the pattern from column 5.
                            	if (variables[vcount][2].equalsIgnoreCase("number")) 
                                    variables[vcount][0] = genInt(Integer.parseInt(variables[vcount][3]),
                                                                  Integer.parseInt(variables[vcount][4]));
                                if (variables[vcount][2].equalsIgnoreCase("character")) 
                                    variables[vcount][0] = genNumAndChar(Integer.parseInt(variables[vcount][3]),
                                                                         Integer.parseInt(variables[vcount][4]));
                                if (variables[vcount][2].equalsIgnoreCase("date"))   
                                    variables[vcount][0] = genAnyDateBetween(variables[vcount][5],
                                                                         variables[vcount][3],
                                                                         variables[vcount][4]);
                                // "agentid" writes the agent number, so each agent binds a
                                // different constant value.
                                if (variables[vcount][2].equalsIgnoreCase("agentid")) 
                                    variables[vcount][0] = genID();
                                // The three list types share one picker; column 5 holds the list
                                // length and the elements start at column 6.
                                if (variables[vcount][2].equalsIgnoreCase("list_string") ||
                                    variables[vcount][2].equalsIgnoreCase("list_integer") ||
                                    variables[vcount][2].equalsIgnoreCase("list")) 
                                    variables[vcount][0] = getListElements(vcount, Integer.parseInt(variables[vcount][5]));

                            }

                            // Prefix for this transaction's output lines, showing the random draw
                            // and the chosen transaction number.
                            String logHead = " AgentID:" + id + " RN:" + randomNo + " TN:" + exTransNo;
                            String resultSet = "";
                            String outStr = "";
                            pstmt = null;
                            cstmt = null;

                            // Timing starts before the first script line, so it includes statement
                            // preparation, binding, execution, fetching and commit.
                            timeTransStart = LogTime0.GetTimeInMillis();

                            // Only non-pre transactions count toward the execution cycle, and only
                            // when a positive execCount is set.
                            if (execCount > 0 && !execTypePre) {
                                b_execCount = b_execCount + 1;
                            }

                            // Verbose output for the whole transaction collects in outStr and is
                            // printed once at the end. The one exception is an EXECSTMT line with
                            // showStmtBeforeExec set, which flushes it early.
                            if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                if (execCount > 0)
                                    outStr = outStr + LogTime0.GetFormattedTime() + logHead + " MESG: ******** Transaction started. (EXECUTION_COUNT:" + b_execCount + "/" + execCount + ") **********" + sysReturnStr;
                                else
                                    outStr = outStr + LogTime0.GetFormattedTime() + logHead + " MESG: ******** Transaction started. **********" + sysReturnStr;
                            }

                            // Processes the script lines in order from index 1 to the first null.
                            // Each line is matched by its leading keyword, ignoring case.
                            // Statement lines prepare pstmt or cstmt and reset the bind position,
                            // SETINT and SETSTR bind the next parameter, EXECSTMT runs the
                            // prepared statement, and COMMIT and ROLLBACK end the database
                            // transaction. Exceptions from lines other than EXECSTMT are not
                            // caught here; they end the connection through the outer handlers
                            // instead of going through retry counting.
                            state:
                            do {
                                String outMessage = "";
                                int cntSetint = 0;

                                // Nothing stops the loop earlier except the status check at its
                                // end, so an empty script (null at index 1) executes nothing but
                                // is still timed and counted.
                                for (int strpoint = 1; (trans[exTransNo][strpoint] != null) ; strpoint++) {

                                    outMessage = "";
                                    // The line is copied to transBuffer, and the statement
                                    // handlers below read the copy.
                                    transBuffer[strpoint] = trans[exTransNo][strpoint];

                                    // Timestamp of the moment each line starts, reused on every
                                    // output line that line produces.
                                    String xsqltext = LogTime0.GetFormattedTime();

                                    //--ALTER-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("ALTER") == 0) {
                                        // Each statement keyword (ALTER, CREATE, DROP, LOCK,
                                        // GRANT, REVOKE, TRUNCATE, INSERT, DELETE, UPDATE)
                                        // prepares the whole line as SQL in pstmt. It sets
                                        // stmtType 1 so EXECSTMT uses executeUpdate, and restarts
                                        // bind positions at 1.
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0020] prepareStatement - ALTER -");
                                        }

                                        pstmt = conn.prepareStatement(string0);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0020]");
                                        }

                                        stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }

                                    //<--ALTER--

                                     //--CREATE-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("CREATE") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0030] prepareStatement - CREATE -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0030]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }

                                     //<--CREATE--

                                     //--DROP-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("DROP") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0040] prepareStatement - DROP -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0040]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }

                                     //<--DROP--

                                     //--LOCK-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("LOCK") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0045] prepareStatement - LOCK -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0045]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }
                                     //<--LOCK--

                                     //--GRANT-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("GRANT") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0050] prepareStatement - GRANT -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0050]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }

                                     //<--GRANT--

                                     //--REVOKE-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("REVOKE") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0060] prepareStatement - REVOKE -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0060]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }

                                     //<--REVOKE--

                                     //--TRUNCATE-->

                                     if (trans[exTransNo][strpoint].toUpperCase().indexOf("TRUNCATE") == 0) {
                                         string0 = transBuffer[strpoint];

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[PREP0070] prepareStatement - TRUNCATE -");
                                         }

                                         pstmt = conn.prepareStatement(string0);

                                         if (this.debugLevel >= 1) {
                                             debugWriteln("[SCUS0070]");
                                         }

                                         stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                         cntSetint = 0;

                                         if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                             outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                         }
                                     }

                                     //<--TRUNCATE--

                                    //--INSERT-->
                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("INSERT") == 0) {
                                        // Rows changed by INSERT, DELETE and UPDATE are not
                                        // reported; executeUpdate's count is discarded at
                                        // execution.
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0080] prepareStatement - INSERT -");
                                        }

                                        pstmt = conn.prepareStatement(string0);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0080]");
                                        }

                                        stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }
                                    //<--INSERT--

                                    //--DELETE-->
                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("DELETE") == 0) {
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0090] prepareStatement - DELETE -");
                                        }

                                        pstmt = conn.prepareStatement(string0);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0090]");
                                        }

                                        stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }
                                    //<--DELETE--

                                    //--UPDATE-->
                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("UPDATE") == 0) {
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0100] prepareStatement - UPDATE -");
                                        }

                                        pstmt = conn.prepareStatement(string0);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0100]");
                                        }

                                        stmtType = 1; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }
                                    //<--UPDATE--

                                    //--SELECT-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("SELECT") == 0) {
                                        // SELECT sets stmtType 2, so EXECSTMT uses executeQuery
                                        // and fetches every row.
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0110] prepareStatement - SELECT -");
                                        }

                                        pstmt = conn.prepareStatement(string0);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0110]");
                                        }

                                        stmtType = 2; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }

                                    //<--SELECT--

                                    //--CALL-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("CALL") == 0) {
                                        string0 = transBuffer[strpoint];

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0115] prepareCall - CALL -");
                                        }

                                        // Wraps the line in braces to form JDBC escape syntax:
                                        // "call proc(?)" is prepared as "{call proc(?)}". stmtType
                                        // 3 makes EXECSTMT use execute on cstmt.
                                        cstmt = conn.prepareCall("{" + string0 + "}");

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0115]");
                                        }

                                        stmtType = 3; // Constant : 1-ExecuteUpdate, 2-ExecuteQuery, 3-Execute
                                        cntSetint = 0;

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }
                                    }

                                    //<--CALL--

                                    //--COMMIT-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("COMMIT") == 0) {

                                        // Acts only when a prepared statement exists in this
                                        // transaction; pstmt is reset to null at the start, so a
                                        // transaction whose statements were all CALLs leaves this
                                        // line without effect.
                                        if (pstmt != null) {

                                            // Set current status : commit
                                            currentStatus = 5;

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0180] connection.commit");
                                            }

                                            // An SQLException here is not caught per line and goes
                                            // to the outer SQLException handler, which closes the
                                            // connection.
                                            conn.commit();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0180]");
                                            }

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0190] prepared statement.close.");
                                            }

                                            // EXECSTMT usually closed pstmt already; JDBC defines
                                            // closing an already closed Statement as having no
                                            // effect.
                                            pstmt.close();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0190]");
                                            }

                                            if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                                outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                            }
                                        }
                                    }
                                    //<--COMMIT--

                                    //--ROLLBACK-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("ROLLBACK") == 0) {

                                        // Mirrors COMMIT: only with a prepared statement in this
                                        // transaction, and exceptions go to the outer handler.
                                        if (pstmt != null) {

                                            // Set current status : rollback
                                            currentStatus = 6;

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0200] connection.rollback");
                                            }

                                            conn.rollback();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0200]");
                                            }

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0210] prepared statement.close.");
                                            }

                                            pstmt.close();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0210]");
                                            }

                                            if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                                outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                            }
                                        }
                                    }

                                    //<--ROLLBACK--

                                    //--SETINT-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("SETINT") == 0) {
                                        // Binding works on pstmt only, so these lines must follow
                                        // the statement line they fill and come before its
                                        // EXECSTMT.
                                        string1 = transBuffer[strpoint];

                                        // Bind positions count up from 1 since the last statement
                                        // line. Two SETINT lines after an INSERT fill parameters 1
                                        // and 2.
                                        cntSetint = cntSetint + 1;
                                        // The variable number is the text after the first "=",
                                        // trimmed: "SETINT = 3" binds variables[3]. A line with no
                                        // "=" gives position 0, so the whole line goes to
                                        // parseInt, which throws NumberFormatException into the
                                        // generic handler.
                                        int strpos1 = (string1.indexOf("=") + 1) ;
                                        String variableNo = (string1.substring(strpos1)).trim() ;
                                        setIntValue = Integer.parseInt(variableNo);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0220] setInt - set value into bind variable : [" + variables[setIntValue][1] + "] -");
                                        }

                                        // The generated value must be an integer string, as
                                        // "number" and "agentid" variables produce; a "character"
                                        // value would throw here.
                                        pstmt.setInt(cntSetint, Integer.parseInt(variables[setIntValue][0]));

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0220]");
                                        }

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: setint=" + variables[setIntValue][1] + " (VALNo:" + setIntValue + ")" + " [VAL:" + variables[setIntValue][0] + "]" + sysReturnStr;
                                        }
                                    }
                                    //<--SETINT--
                                    
                                    //--SETSTR-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("SETSTR") == 0) {
                                        // Same parsing and bind positions as SETINT; the two kinds
                                        // share cntSetint, so they can be mixed in parameter
                                        // order.
                                        string1 = transBuffer[strpoint];

                                        cntSetint = cntSetint + 1;
                                        int strpos1 = (string1.indexOf("=") + 1) ;
                                        String variableNo = (string1.substring(strpos1)).trim() ;
                                        setIntValue = Integer.parseInt(variableNo);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[PREP0222] setStr - set value into bind variable : [" + variables[setIntValue][1] + "] -");
                                        }

                                        // Binds the generated text unchanged, so dates go as
                                        // formatted strings.
                                        pstmt.setString(cntSetint, variables[setIntValue][0]);

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("[SCUS0222]");
                                        }

                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: setstr=" + variables[setIntValue][1] + " (VALNo:" + setIntValue + ")" + " [VAL:" + variables[setIntValue][0] + "]" + sysReturnStr;
                                        }
                                    }
                                    //<--SETSTR--

                                    //--EXECSTMT-->

                                    if (trans[exTransNo][strpoint].toUpperCase().indexOf("EXECSTMT") == 0) {

                                        // The EXECSTMT line itself is added to verbose statement
                                        // output before execution.
                                        if ((verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                            outStr = outStr + xsqltext + logHead + " STMT: " + transBuffer[strpoint] + sysReturnStr;
                                        }

                                        // Flushing before execution shows the statements even if
                                        // execution hangs or is cancelled; outStr starts over for
                                        // the rest of the transaction.
                                        if ((verbose != 0) && showStmtBeforeExec && (verboseMesgFormat.get(VF_STMT))) {
                                            tgout.print(MsgDestCon, MsgTypeVbs, outStr);
                                            outStr = "";
                                        }

                                        // Execution exceptions are caught here instead of ending
                                        // the connection: they mark the transaction failed, keep
                                        // the exception for the error line and let the remaining
                                        // script lines run. kill's cancel lands here too.
                                        try {

                                            // Set current status : execute
                                            currentStatus = 7;

                                            // stmtType comes from the last statement line seen in
                                            // run and is not reset between transactions.
                                            switch (stmtType) {
                                            case 1: // DELETE or INSERT or UPDATE or ALTER or CREATE or DROP...

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0120] executeUpdate");
                                                }

                                                pstmt.executeUpdate();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0120]");
                                                }

                                                break;

                                            case 2: // SELECT EXECUTE

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0130] executeQuery");
                                                }

                                                // The result set is read to the end and closed
                                                // inside this case, so the close below handles only
                                                // the statement.
                                                ResultSet rsCurrent = pstmt.executeQuery();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0130]");
                                                }

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0140] getMetaData");
                                                }

                                                ResultSetMetaData rsCurrentMetaData = rsCurrent.getMetaData();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0140]");
                                                }

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0150] getColumnCount");
                                                }

                                                int colCount = rsCurrentMetaData.getColumnCount();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0150]");
                                                }

                                                String tmpStr = "";
                                                int cntLimit = 0;
                                                // The result block starts with a header line; rows
                                                // are appended with their values separated by
                                                // spaces.
                                                resultSet = xsqltext + logHead + " RSLT:" + sysReturnStr;

                                                // Set current status : fetch
                                                currentStatus = 8;

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0160] resultset.next & getString - get value from ResultSet -");
                                                }

                                                // Every row is fetched, so timing includes full
                                                // result transfer. With maxNumberOfRows 5 and 12
                                                // rows, five rows are shown and a "Total : 12 rows."
                                                // line follows.
                                                while (rsCurrent.next()) {

                                                    cntLimit++;

                                                    for (int j = 1; j <= colCount; j++) {
                                                        tmpStr = rsCurrent.getString(j);

                                                        // getString is called for every column even when the
                                                        // row is not shown, so each value is read from the
                                                        // driver.
                                                        if ((verbose != 0) && (cntLimit <= maxNumberOfRows) && (verboseMesgFormat.get(VF_RSLT))) {
                                                            resultSet = resultSet + tmpStr + " ";
                                                        }
                                                    }

                                                    if ((verbose != 0) && (cntLimit <= maxNumberOfRows) && (verboseMesgFormat.get(VF_RSLT))) {
                                                        resultSet = resultSet + sysReturnStr;
                                                        try {
                                                            // The controlActivity delay applies only to rows
                                                            // that are shown, so with verbose off a query is not
                                                            // slowed.
                                                            Thread.sleep(suppressSpeedSelection);
                                                        } catch (InterruptedException inte) {
                                                            tgout.println(inte);
                                                        }
                                                    }

                                                }

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0160] - " + cntLimit + " rows selected and ResultSet is empty -");
                                                }

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0165] resultset.close");
                                                }

                                                // Closed after the fetch loop and before the
                                                // statement is closed in the code below.
                                                rsCurrent.close();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0165]");
                                                }

                                                // The total line appears only when rows were cut
                                                // off; up to maxNumberOfRows rows need no total.
                                                if ((verbose != 0) && (cntLimit > maxNumberOfRows) && (verboseMesgFormat.get(VF_RSLT))) {
                                                    resultSet = resultSet + xsqltext + logHead + " RSLT: Total : " + cntLimit + " rows." + sysReturnStr;
                                                }

                                                if ((verbose != 0) && resultSet.length() > 0 && (verboseMesgFormat.get(VF_RSLT))) {
                                                    outMessage = resultSet;
                                                } else {
                                                    outMessage = "";
                                                }
                                                break;

                                            case 3: // CALL EXECUTE

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[PREP0168] execute");
                                                }

                                                cstmt.execute();

                                                if (this.debugLevel >= 1) {
                                                    debugWriteln("[SCUS0168]");
                                                }
                                                break;

                                            }

                                        } catch (Exception e) {

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("- EXCEPTION occured between 0120 and 0168 -");
                                            }

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("- EXCEPTION message : " + e + " -");
                                            }

                                            transFailed = true;
                                            dbExcept = e;
                                        }

                                        // The statement is closed after every EXECSTMT, failed or
                                        // not. This close is outside the try, so its exception
                                        // reaches the outer handlers.
                                        if (stmtType == 3) {
                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0170] callable statement.close");
                                            }

                                            cstmt.close();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0170]");
                                            }
                                        } else {
                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[PREP0175] prepared statement.close");
                                            }

                                            pstmt.close();

                                            if (this.debugLevel >= 1) {
                                                debugWriteln("[SCUS0175]");
                                            }
                                        }

                                        // Result rows join the transaction output only after the
                                        // statement is closed, so they appear after its statement
                                        // line.
                                        if ((verbose!=0) && outMessage.length()>0 && (verboseMesgFormat.get(VF_RSLT))) {
                                            outStr = outStr + outMessage;
                                        }

                                    }

                                    //<--EXECSTMT--

                                    if (targetStatus == -2 || (targetStatus < 0 && !execTypePost)) {
                                        // kill(), or setStatus(-1) outside the post transactions
                                        // that it starts, cuts the current transaction short after
                                        // the line just processed. The remaining lines are
                                        // skipped, but the elapsed time and the success or error
                                        // counters below are still recorded.
                                        break state;
                                    }
                                } // for(String strpoint)

                            } while (false); // state

                            // Get elapsed time.
                            timeTransEnd = LogTime0.GetTimeInMillis();
                            // Measured for failed and cut-short transactions as well, and
                            // calcThroughput below records it in the chosen transaction's row in
                            // every case.
                            elapsedTimeTrans = (timeTransEnd - timeTransStart);

                            // A negative difference means the clock stepped back; both raw stamps
                            // go to the log file, and the negative value is still recorded.
                            if (elapsedTimeTrans < 0) {
                                this.tgout.logwriteln("AgentID:" + this.id + " START:" + timeTransStart + " END:" + timeTransEnd);
                            }

                            // QUERIES and Throughput values Written to ThroughputTable 
                            calcThroughput(exTransNo, elapsedTimeTrans);

                            if ((verbose != 0) && (verboseMesgFormat.get(VF_TIME))) {
                                outStr = outStr + LogTime0.GetFormattedTime() + logHead + " TIME: ElapsedTime : " + fmInt.format(elapsedTimeTrans) + " msec." + sysReturnStr;
                            }
                            if ((verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                if (!transFailed) {
                                    outStr = outStr + LogTime0.GetFormattedTime() + logHead + " MESG: ******** Transaction completed. ********" + sysReturnStr;
                                } else {
                                    outStr = outStr + LogTime0.GetFormattedTime() + logHead + " MESG: ******** Transaction aborted. **********" + sysReturnStr;
                                }
                            }
                            // All collected output for this transaction is printed in one call, so
                            // lines from different agents do not interleave within a transaction.
                            if (verbose != 0)
                                tgout.print(MsgDestCon, MsgTypeVbs, outStr);

                            // An execution failure is always reported and logged. It counts as a
                            // retry unless the agent is being killed. Retrying does not rerun the
                            // same transaction: after the wait, the next pass chooses again, and a
                            // pre or post transaction stays marked "EXECUTED".
                            if (transFailed) {
                                String studentError =
                                    LogTime0.GetFormattedTime() +
                                        logHead + " EROR: failed to exec SQL[ TrNo:" + exTransNo + " ] " +
                                    dbExcept;
                                tgout.println(MsgDestCon, MsgTypeVbs, studentError);
                                tgout.logwriteln(studentError);

                                // During a kill no retry wait or counting is done, so the agent
                                // exits promptly.
                                if (targetStatus != -2) {
                                    // With errorRetry 3, failures 1 to 3 raise the count to 1, 2
                                    // and 3, each with a wait. The fourth failure meets 3 >= 3 and
                                    // stops the work loops. The count covers the whole connection,
                                    // since successes do not reset it. With 0, the first failure
                                    // stops them without a message.
                                    if (b_errorRetryCount >= errorRetry && errorRetry != -1) {
                                        resultSet = "";
                                        if (errorRetry != 0) {
                                            resultSet = LogTime0.GetFormattedTime() + logHead + " EROR: reached the max value of ERROR_RETRY_COUNT:" + b_errorRetryCount + "/" + errorRetry + "." + sysReturnStr + LogTime0.GetFormattedTime() + logHead + " EROR: gived up to retry.";
                                            tgout.println(MsgDestCon, MsgTypeVbs, resultSet);
                                            tgout.logwriteln(resultSet);
                                        }
                                        // This flag ends both work loops. The reconnect logic
                                        // after the handlers may then open a new connection with a
                                        // fresh retry count.
                                        dbErrRetryLimitOver = true;
                                    } else {
                                        // State 10 stays in place during the retry wait below.
                                        currentStatus = 10;

                                        // With -1 the counter is not advanced, so the limit check
                                        // above can never pass.
                                        if (errorRetry != -1)
                                            b_errorRetryCount++;

                                        if (this.debugLevel >= 1) {
                                            debugWriteln("- agent attempts to retry -");
                                        }

                                        switch (errorRetry) {
                                        case -1:
                                            resultSet = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: attempt to retry SQL unlimitedly (ERROR_RETRY_WAIT:" + errorRetryWait + " msec).";
                                            break;

                                        default:
                                            resultSet = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: attempt to retry SQL (ERROR_RETRY_COUNT:" + b_errorRetryCount + "/" + errorRetry + ", ERROR_RETRY_WAIT:" + errorRetryWait + " msec).";
                                        }

                                        tgout.println(MsgDestCon, MsgTypeVbs, resultSet);
                                        tgout.logwriteln(resultSet);

                                        try {
                                            // The wait between a failed execution and the next
                                            // think time, in milliseconds.
                                            Thread.sleep(errorRetryWait);

                                        } catch (Exception e) {
                                            if (this.debugLevel >= 1) {
                                                debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                                            }
                                            this.tgout.println(e);
                                        }
                                    }
                                }
                            }

                            // Each counted transaction adds to exactly one of the two
                            // read-and-clear counters.
                            if (!transFailed) {
                                addTPS();
                            } else {
                                addERR();
                            }
                        } // endif(exectcount != 0) 

                        // With execCount 100, after 100 counted transactions the agent closes the
                        // connection, sleeps reconnWait ms, waits for the latch, reconnects,
                        // reapplies auto-commit and isolation, and restarts the count. The pre and
                        // post flags and the retry counter are left as they are. A failure during
                        // this reconnect goes to the outer handlers.
                        if ((b_execCount >= execCount) && (execCount > 0)) {

                            // Set current status : disconnect
                            currentStatus = 9;

                            if (this.debugLevel >= 1) {
                                debugWriteln("[PREP0230] connection.close - connection close for sleep -");
                            }

                            // The previous statements were already closed by their EXECSTMT lines,
                            // so only the connection remains to close.
                            conn.close();

                            if (this.debugLevel >= 1) {
                                debugWriteln("[SCUS0230]");
                            }

                            if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                tgout.println(MsgDestCon, MsgTypeVbs,
                                              LogTime0.GetFormattedTime() +
                                              " AgentID:" + id +
                                              " MESG: disconnected temporary. now sleeping for " +
                                              reconnWait + " msec.");
                            }

                            // Set current status : sleeping for reconnect.
                            currentStatus = 12;

                            try {
                                // State 12 covers this sleep; state 0 then covers the wait for the
                                // latch.
                                Thread.sleep(reconnWait);
                            } catch (Exception e) {
                                if (this.debugLevel >= 1) {
                                    debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                                }

                                this.tgout.println(e);
                            }

                            // Status reset to 0
                            currentStatus = 0;

                            if (this.debugLevel >= 1) {
                                debugWriteln("[PREP0240] getConnection - wake up from sleep - ");
                            }

                            // The same 250 ms latch poll used for the first connect, so cycle
                            // reconnects obey the same latch.
                            while (!latch.get(id)) {
                                try {
                                    Thread.sleep(250);
                                } catch (Exception e) {
                                    ;
                                }
                            }

                            currentStatus = 1;
                            // The latch is released right after this connect; if the connect
                            // throws, the handler releases it through latch.check.
                            conn = drv.connect(connURL, prop);
                            latch.release(id);

                            if (this.debugLevel >= 1) {
                                debugWriteln("[SCUS0240]");
                            }

                            if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                                tgout.println(MsgDestCon, MsgTypeVbs,
                                              LogTime0.GetFormattedTime() +
                                              " AgentID:" + id +
                                              " MESG: reconnected(wakeup).");
                            }

                            if (this.debugLevel >= 1) {
                                if (this.autoCommit) {
                                    debugWriteln("[PREP0245] setAutoCommit(true)");
                                } else {
                                    debugWriteln("[PREP0245] setAutoCommit(false)");
                                }
                            }

                            // Settings do not carry over to a new connection, so auto-commit and
                            // isolation are applied again in the same order as at first connect.
                            conn.setAutoCommit(this.autoCommit);

                            if (this.debugLevel >= 1) {
                                debugWriteln("[SCUC0245]");
                            }

                            if ((this.verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                String studentStr =
                                    LogTime0.GetFormattedTime() +
                                    " AgentID:" + id +
                                " MESG: setAutoCommit(" + this.autoCommit + ")";
                                this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                            }

                            if (isolationLevel >= 0) {

                                if (this.debugLevel >= 1) {
                                    debugWriteln("[PREP0010] setTransactionIsolation(" + this.isolationLevelNames[isolationLevel] + ")");
                                }

                                conn.setTransactionIsolation(this.isolationLevelStatements[isolationLevel]);

                                if (this.debugLevel >= 1) {
                                    debugWriteln("[SCUS0010]");
                                }

                                if ((this.verbose != 0) && (verboseMesgFormat.get(VF_STMT))) {
                                    String studentStr =
                                        LogTime0.GetFormattedTime() +
                                        " AgentID:" + id +
                                        " MESG: setTransactionIsolation(" + this.isolationLevelNames[isolationLevel] + ")";
                                    this.tgout.println(MsgDestCon, MsgTypeVbs, studentStr);
                                }

                            }

                            // The cycle starts over; when execCount is reached again the agent
                            // reconnects again.
                            b_execCount = 0;

                        }

                    // Once no pre transaction is left "NOT_EXEC", the pre phase ends and the next
                    // pass starts weighted random selection.
                    if (execTypePre) {

                        int remainCntPre = 0;

                        for (int checkcnt = 1; checkcnt <= transCount; checkcnt++) {

                            if (ptrans[checkcnt][PointTransType].equalsIgnoreCase("pre")   && 
                                ptrans[checkcnt][PointTransPrePosF].equalsIgnoreCase("NOT_EXEC")) {
                                remainCntPre++;
                            }

                        }

                        // Cleared only when the count is zero, so a second pre transaction keeps
                        // the phase open for one more pass.
                        if (remainCntPre == 0)
                            execTypePre = false;
                    }

                    // Same check for post transactions. When the last one has run, execTypePost
                    // turns false, and with the target negative the work loops end.
                    if (execTypePost) {

                        int remainCntPre = 0;

                        for (int checkcnt = 1; checkcnt <= transCount; checkcnt++) {

                            if (ptrans[checkcnt][PointTransType].equalsIgnoreCase("post")   && 
                                ptrans[checkcnt][PointTransPrePosF].equalsIgnoreCase("NOT_EXEC")) {
                                remainCntPre++;
                            }

                        }

                        // Clearing this flag lets the work loops end after a stop request once all
                        // post transactions have run.
                        if (remainCntPre == 0)
                            execTypePost = false;

                    }

                    } // while(targetStatus == 1 || execTypePost) 

                } // end.while()

                // About to disconnect
                currentStatus = 9;
                // Reached when the loops end normally: after a stop or kill, or after the retry
                // limit. The connection is closed here with no statements left open.
                if (this.debugLevel >= 1) {
                    debugWriteln("[PREP0260] connection.close - recieve disconnect signal or reached max sqlerror count -");
                }

                // If this close throws, the SQLException handler below counts an error and marks
                // the cycle failed.
                conn.close();

                if (this.debugLevel >= 1) {
                    debugWriteln("[SCUS0260]");
                }

            } catch (SQLException e) {

                // This handler and the generic Exception handler close pstmt, cstmt and conn; the
                // Error handler below leaves them as they are.
                dbConnFailed = true;
                // A failure that ends the connection counts once as an error, on top of any
                // execution errors counted before.
                addERR();

                // close Error statemennt
                if (this.debugLevel >= 1) {
                    debugWriteln("- SQLEXCEPTION occured between 0000_0110 and 0180_0260 -");
                }
                if (debugLevel >= 1) {
                    debugWriteln("- SQLEXCEPTION message : " + e + " -");
                }

                // A connect that failed while holding the latch is released here, so other agents'
                // latch waits can continue.
                if (latch.check(id)) {
                    if (this.debugLevel >= 1) {
                        debugWriteln("[PREP0263] Latch has not been released. now clean it up.");
                    }
                    latch.release(id);
                    if (this.debugLevel >= 1) {
                        debugWriteln("[SCUS0263]");
                    }
                }
                String studentError = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: " + e;
                tgout.println(MsgDestCon, MsgTypeAEr, studentError);
                tgout.logwriteln(studentError);
                try {

                    if (this.debugLevel >= 1) {
                        debugWriteln("- now checking statement is null or not. -");
                    }

                    // Closing happens in one try, so a failure closing pstmt skips the cstmt and
                    // connection close; the message below then reports the cleanup failure.
                    if (pstmt != null) {
                        if (this.debugLevel >= 1) {
                            debugWriteln("[PREP0265] prepared statement.close - exception occured and release connection -");
                        }
                        pstmt.close();
                        if (this.debugLevel >= 1) {
                            debugWriteln("[SCUS0265]");
                        }
                    } else {
                        if (this.debugLevel >= 1) {
                            debugWriteln("- prepared statement is null -");
                        }
                    }
                    if (cstmt != null) {
                        if (this.debugLevel >= 1) {
                            debugWriteln("[PREP0267] callable statement.close - exception occured and release connection -");
                        }
                        cstmt.close();
                        if (this.debugLevel >= 1) {
                            debugWriteln("[SCUS0267]");
                        }
                    } else {
                        if (this.debugLevel >= 1) {
                            debugWriteln("- callable statement is null -");
                        }
                    }

                    if (this.debugLevel >= 1) {
                        debugWriteln("- now checking connection is null or not. -");
                    }

                    // State 9 is set only if a connection exists to close; otherwise the stage
                    // stays where the failure happened.
                    if (conn != null) {
                        currentStatus = 9;
                        if (this.debugLevel >= 1) {
                            debugWriteln("[PREP0270] connection.close - exception occured and release connection -");
                        }
                        conn.close();
                        if (this.debugLevel >= 1) {
                            debugWriteln("[SCUS0270]");
                        }
                    } else {
                        if (this.debugLevel >= 1) {
                            debugWriteln("- connection is null -");
                        }
                    }

                    // Reported even when nothing needed closing, since a missing connection is not
                    // an error in this cleanup.
                    studentError = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: disconnected successfully (with errors).";
                    tgout.println(MsgDestCon, MsgTypeAEr, studentError);
                    tgout.logwriteln(studentError);

                } catch (Exception e2) {

                    if (this.debugLevel >= 1) {
                        debugWriteln("- EXCEPTION occured at crean up statement or connection -");
                    }

                    if (debugLevel >= 1) {
                        debugWriteln("- EXCEPTION message : " + e2 + " -");
                    }

                    studentError = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: Failed to clean up connection by following error : " + e2;
                    tgout.println(MsgDestCon, MsgTypeAEr, studentError);
                    tgout.logwriteln(studentError);

                }

            } catch (Exception e) {

                // Handles exceptions other than SQLException, including the NumberFormatException
                // of bad script or variable text and NullPointerException.
                dbConnFailed = true;
                addERR();

                if (this.debugLevel >= 1) {
                    debugWriteln("- EXCEPTION occured between 0000_0110 and 0180_0260 -");
                }
                if (debugLevel >= 1) {
                    debugWriteln("- EXCEPTION message : " + e + " -");
                }

                String studentError = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: Recieved Exception: " + e;
                tgout.println(MsgDestCon, MsgTypeAEr, studentError);
                tgout.logwriteln(studentError);

                // Statements and connection are closed in separate tries, so a failure closing a
                // statement still lets the connection close.
                try {
                    if (pstmt != null) {
                        pstmt.close();
                    }
                    if (cstmt != null) {
                        cstmt.close();
                    }
                } catch (Exception e2) {
                    tgout.println(MsgDestCon, MsgTypeAEr, LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: Failed to clean up statement by following error : " + e2);
                }
                // State 9 is set only if a connection exists to close.
                try {
                    if (conn != null) {
                        currentStatus = 9;
                        conn.close();
                    }
                } catch (Exception e2) {
                    tgout.println(MsgDestCon, MsgTypeAEr, LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: Failed to clean up connection by following error : " + e2);
                }

                // Here the latch is released after the cleanup, unlike the SQLException handler,
                // which releases it before.
                if (latch.check(id)) {
                    if (debugLevel >= 1) {
                        debugWriteln("[PREP0263] Latch has not been released. now clean it up.");
                    }

                    latch.release(id);

                    if (debugLevel >= 1) {
                        debugWriteln("[SCUS0263]");
                    }
                }

            } catch (Error e) {

                // An Error is counted and reported, and the latch is freed so other agents' latch
                // waits can continue; the stage and the reconnect decision below follow as for the
                // other handlers.
                dbConnFailed = true;
                addERR();

                if (this.debugLevel >= 1) {
                    debugWriteln("- ERROR occured between 0000_0110 and 0180_0260 -");
                }
                if (debugLevel >= 1) {
                    debugWriteln("- ERROR message : " + e + " -");
                }

                String studentError = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: Recieved Error:" + e;
                tgout.println(MsgDestCon, MsgTypeAEr, studentError);
                tgout.logwriteln(studentError);

                // Releasing here keeps a JVM Error in one agent from blocking the latch for the
                // rest.
                if (latch.check(id)) {
                    if (debugLevel >= 1) {
                        debugWriteln("[PREP0263] Latch has not been released. now clean it up.");
                    }

                    latch.release(id);

                    if (debugLevel >= 1) {
                        debugWriteln("[SCUS0263]");
                    }
                }

            }

            // Marks that no transaction is running for getAGexecTransaction while the agent
            // decides whether to reconnect.
            exTransNo = -1;

            // Printed only after a clean stop: no retry exhaustion, no escaped exception, and not
            // killed.
            if ((this.verbose != 0) && (verboseMesgFormat.get(VF_MESG))) {
                if (!dbErrRetryLimitOver && !dbConnFailed && (targetStatus >= -1)) 
                    tgout.println(MsgDestCon, MsgTypeVbs,
                    LogTime0.GetFormattedTime() + " AgentID:" + id +
                    " MESG: disconnected successfully (without errors).");
            }

            // Retry exhaustion is reported here on the console only; the detailed give-up lines
            // were already logged.
            if (dbErrRetryLimitOver && (targetStatus >= -1)) {
                tgout.println(MsgDestCon, MsgTypeVbs,
                LogTime0.GetFormattedTime() + " AgentID:" + id +
                " EROR: disconnected successfully (with reached max error retry count).");
            }

            // A kill is reported as an error on the console regardless of the verbose setting.
            if (targetStatus <= -2 ) {
                tgout.println(MsgDestCon, MsgTypeVbs,
                LogTime0.GetFormattedTime() + " AgentID:" + id +
                " EROR: disconnected successfully (with recieved kill signal).");
            }
            
            // A target that is still non-negative means the work loops ended through an error
            // rather than a stop or kill, so a reconnect may follow. Retry exhaustion and escaped
            // exceptions both lead here.
            if (targetStatus >= 0) {
                // With errorReconnectCount 2, attempts 1 and 2 reconnect and the third failure
                // gives up, because b_reConnCount is not reset after a successful reconnect. With
                // 0, the agent gives up at once without a message.
                if (b_reConnCount >= errorReconnectCount && errorReconnectCount != -1) {
                    String resultSet = "";
                    if (errorReconnectCount != 0) {
                            resultSet = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: reached the max value of ERROR_RECONNECT_COUNT:"+b_reConnCount + "/" + errorReconnectCount + "." + sysReturnStr
                                      + LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: gived up to reconnect.";
                            tgout.println(MsgDestCon, MsgTypeVbs, resultSet);
                            tgout.logwriteln(resultSet);
                    }
                        // Ends the cycle loop, so the agent finishes with status -3.
                        dbReConn = false;

                } else {
                    // With -1 the counter is not advanced, so the limit check can never pass.
                    if (errorReconnectCount != -1)
                        b_reConnCount++;

                    if (this.debugLevel >= 1) {
                        debugWriteln("- agent attempts to reconnect -");
                    }
                    String resultSet;
                    switch (errorReconnectCount) {
                    case -1:
                        resultSet = LogTime0.GetFormattedTime() + " AgentID:"+ id + " EROR: attempt to reconnect unlimitedly (ERROR_RECONNECT_WAIT:"+errorReconnectWait+" msec).";
                        break;

                    default:
                        resultSet = LogTime0.GetFormattedTime() + " AgentID:" + id + " EROR: attempt to reconnect (ERROR_RECONNECT_COUNT:" + b_reConnCount + "/" + errorReconnectCount + ", ERROR_RECONNECT_WAIT:" + errorReconnectWait + " msec).";
                    }
                    tgout.println(MsgDestCon, MsgTypeVbs, resultSet);
                    tgout.logwriteln(resultSet);
                    // State 13 covers this wait. With -1 the extra sleep below follows, so an
                    // unlimited reconnect waits 2 × errorReconnectWait in total; 5000 ms becomes
                    // 10000 ms.
                    currentStatus = 13;
                    try {
                        Thread.sleep(errorReconnectWait);

                    } catch (Exception e) {
                        if (this.debugLevel >= 1) {
                            debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                        }
                        tgout.println(MsgDestCon, MsgTypeInf, "SLEEP" + e);
                    }
                    // Keeps the do-while going. The next pass rechecks the target, so a stop or
                    // kill during the wait ends run instead of reconnecting.
                    dbReConn = true;
                }
            }
            
            // Applies only to unlimited reconnects and adds a second wait after the one in the
            // branch above.
            if ((errorReconnectCount == -1) && (targetStatus >= 0)) {
                // Set current status : sleeping(-1)
                currentStatus = 13;
                try {
                    Thread.sleep(errorReconnectWait);
                } catch (Exception e) {
                    if (this.debugLevel >= 1) {
                        debugWriteln("- EXCEPTION while sleeping : " + e + " -");
                    }
     
                    tgout.println(MsgDestCon, MsgTypeInf, "SLEEP" + e);
                }
            }

        } while (dbReConn && targetStatus >= 0);

        // Reached when a stop or kill arrived while a reconnect was scheduled; the loop condition
        // ended it.
        if (dbReConn && (this.debugLevel >= 1))
            debugWriteln("- reconnect flag is true but recieved DISC signal - ");

        if (this.debugLevel >= 1)
            debugWriteln("- transacton completed - ");

        // The final status is assigned in order, and later lines win: clean finish -1, killed -2,
        // and any retry exhaustion or escaped exception -3. A kill after a cleanup failure
        // therefore reports -3.
        if (!dbErrRetryLimitOver && !dbConnFailed) {
            currentStatus = -1;
        }

        // Overrides the clean-finish value, because a kill also leaves both failure flags false
        // when cleanup succeeded.
        if (targetStatus == -2) {
            currentStatus = -2;
        }

        // Written last, so a failure outranks both a normal stop and a kill.
        if (dbErrRetryLimitOver || dbConnFailed) {
            currentStatus = -3;
        }

        // The debug file is closed when run ends; setProperties opens a new one if debug mode is
        // configured again.
        try {
            if (this.debugBuffer != null) {
                this.debugBuffer.close();
            }
        } catch (Exception e) {
            if (this.debugLevel >= 1) {
                debugWriteln("- EXCEPTION while file buffer closing : " + e + " -");
            }
         
            tgout.println(MsgDestCon, MsgTypeInf, "DEBUGBUFFER" + e);
        }

        // Last release of the latch, for any path that still holds it here, so a finished agent
        // does not keep it.
        if (latch.check(id)) {
            if (this.debugLevel >= 1) {
                debugWriteln("[PREP9999] Latch has not been released. now clean it up.");
            }
            latch.release(id);
            if (this.debugLevel >= 1) {
                debugWriteln("[SCUS9999]");
            }
        }

    } // run() END.

}
