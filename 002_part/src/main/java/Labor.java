/*
 * Runs one configured job on its own thread and reports its progress through a Tgout writer that
 * serves the console, the event stream and the log. A caller constructs it with an id and calls
 * initialize, then setProperties. It may then call setEncoding, setColumnsList and the spool
 * methods, and finally runs the object. run picks the work by job type: an operating-system
 * command, a telnet session, a SQL script, one SQL statement, a callable procedure block, or one
 * of three checks of the JDBC driver and target database. laborStatus is the state that the kill
 * methods and run share to tell a normal finish from a cancellation. executionMode selects the
 * output: 0 drives a local ProgressMeter, 1 or more uses the static TerminalServer, and 2 or more
 * also sends event and command messages.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.LinkedList;
import java.util.Properties;

class Labor implements Runnable{
  /**
   * laborStatus takes the values this class sets. It is 0 after initialize or a normal finish, 1
   * once setProperties has stored a job, and 2 while run executes. It is 3 when a kill method has
   * asked for a cancel, and -1 after run has reported that cancel.
   */
  int     id, terminalID, laborStatus=0;
  String  jobName, execute, trigger;
  String  execFile, jobType, hostname, port;
  String  username, password, driverType;
  String  sidName, tnsNames;
  String  connURL, driverClass;
  String  intrLogOptJob;
  /**
   * executionMode is -1 after initialize until setProperties stores the caller's value; the
   * methods compare it against 0, 1 and 2.
   */
  int     executionMode;

  LogTime         logTime;
  Jtelnet         jtelnet;
  Jsql            jsql;
  BufferedWriter  output;
  String          logFile;
  /**
   * sysReturnStrTGC is the separator placed between the lines of every multi-line message and of
   * the script text that jobtype_Sql builds.
   */
  String          sysReturnStrTGC;
  int             sysDelimiterCntTGC;
  String          defaultEncoding, currentInputEncoding, currentOutputEncoding;
  boolean         debugMode=false;

  Tgout         tgout;
  Toolkit       toolkit;
  boolean       spoolFlag=false;
  String        spoolFile="";

  /**
   * These lists are only handed on to Jsql.executeSQL; this class never reads them itself.
   */
  LinkedList columnNameList;
  LinkedList columnLengthList;

  /**
   * Destination and type tags passed to Tgout with each message; each is a colon followed by four
   * letters.
   */
  static String   MsgDestCon = ":CONS", MsgDestEvt = ":EVNT", MsgDestCmd = ":CMND";
  static String   MsgTypeInf = ":INFO", MsgTypeVbs = ":VERB", MsgTypeMnt = ":MNTR";
  static String   MsgTypeWrn = ":WARN", MsgTypeErr = ":EROR", MsgTypeAEr = ":AERR";
  static String   MsgTypeCheckConfStart = ":CFGS", MsgTypeCheckConfEnd = ":CFGE";

  /**
   * isolationLevelStatements and isolationLevelNames are parallel arrays: index i of the names
   * labels the JDBC constant at index i, and jobtype_CheckIsolation walks both with the same
   * index.
   */
  static int[]    isolationLevelStatements = {Connection.TRANSACTION_NONE,
                                              Connection.TRANSACTION_READ_UNCOMMITTED,
                                              Connection.TRANSACTION_READ_COMMITTED,
                                              Connection.TRANSACTION_REPEATABLE_READ, 
                                              Connection.TRANSACTION_SERIALIZABLE};
  String[]        isolationLevelNames = {"none", "read_uncommitted", "read_committed",
                                         "repeatable_read", "serializable"};

  /**
   * terminalServer is static, so every Labor shares it, and each call to initialize replaces it
   * with a new instance for all of them.
   */
  static TerminalServer terminalServer;
  ProgressMeter progressMeter;

  /**
   * id is used only in the driver-loading messages of jobtype_Plsql.
   */
  Labor(int x){
    id = x;
  }

  /**
   * Resets the job to idle before setProperties; both encodings start as the JVM's file.encoding
   * until setEncoding overrides them.
   */
  public void initialize(){
    jobName  = "";
    jobType  = "";
    spoolFlag = false;
    spoolFile = "";
    terminalServer = new TerminalServer();
    laborStatus = 0;
    defaultEncoding = System.getProperty("file.encoding");
    currentInputEncoding  = defaultEncoding;
    currentOutputEncoding = defaultEncoding;
    executionMode = -1;
  }

  public void setProperties(String jobName, String execute, String trigger,
                            String execFile, String jobType,
                            String hostname, String port,
                            String username, String password, String driverType,
                            String sidName, String tnsNames,
                            String driverClass, String connURL,
                            String intrLogOptJob,
                            BufferedWriter output, String logFile,
                            int executionMode,
                            String sysReturnStrTGC, int sysDelimiterCntTGC,
                            int terminalID){
    // Storing a job moves the status to 1; run later moves it to 2.
    laborStatus = 1;
    this.jobName          = jobName;
    this.execute          = execute;
    this.trigger          = trigger;
    this.execFile         = execFile;
    this.jobType          = jobType;
    this.hostname         = hostname;
    this.port             = port;
    this.username         = username;
    this.password         = password;
    this.driverType       = driverType;
    this.sidName          = sidName;
    this.tnsNames         = tnsNames;
    this.driverClass      = driverClass;
    this.connURL          = connURL;
    this.intrLogOptJob    = intrLogOptJob;
    this.sysReturnStrTGC  = sysReturnStrTGC;
    this.sysDelimiterCntTGC = sysDelimiterCntTGC;
    this.terminalID       = terminalID;

    this.output           = output;
    this.logFile          = logFile;
    this.executionMode    = executionMode;

    // The output helpers are created here, so run, the spool methods and the kill methods need
    // setProperties first, or they dereference a null tgout or logTime.
    logTime = new LogTime();

    // Tgout receives the log file, output writer, mode and line separator, so every later console,
    // event and log message goes through this one object.
    tgout = new Tgout();
    tgout.initialize();
    tgout.setLogfileStream(this.logFile);
    tgout.setExecutionMode(executionMode);
    tgout.setOutputStream(this.output);
    tgout.setReturnStrOutput(this.sysReturnStrTGC);

    toolkit = new Toolkit();

    progressMeter = new ProgressMeter();
    progressMeter.setProperties(this.output, this.executionMode);

    debugMode = false;
    if(debugMode==true){
      String s = "JOB_NAME : " + this.jobName + this.sysReturnStrTGC
                 + "execute:" + this.execute + this.sysReturnStrTGC
                 + "trigger:" + this.trigger + this.sysReturnStrTGC
                 + "execFile:" + this.execFile + this.sysReturnStrTGC
                 + "jobType:" + this.jobType + this.sysReturnStrTGC
                 + "hostname:" + this.hostname + this.sysReturnStrTGC
                 + "port:" + this.port + this.sysReturnStrTGC
                 + "username:" + this.username + this.sysReturnStrTGC
                 + "password:" + this.password + this.sysReturnStrTGC
                 + "driver_Type:" + this.driverType + this.sysReturnStrTGC
                 + "sid_name:" + this.sidName + this.sysReturnStrTGC
                 + "tnsNames:" + this.tnsNames + this.sysReturnStrTGC
                 + "driverClass:" + this.driverClass + this.sysReturnStrTGC
                 + "jdbc_url:" + this.connURL;
      tgout.println(MsgDestCon, MsgTypeInf, s);
    }
  }

  /**
   * Only jobType_telnet reads these values, when it builds its Jtelnet, so they must be set before
   * run.
   */
  public void setEncoding(String currentInputEncoding, String currentOutputEncoding){
    this.currentInputEncoding = currentInputEncoding;
    this.currentOutputEncoding = currentOutputEncoding;
  }

  public void setColumnsList(LinkedList columnNameList, LinkedList columnLengthList){
    this.columnNameList = columnNameList;
    this.columnLengthList = columnLengthList;
  }

  public String getJobName(){
    return jobName;
  }

  public String getJobType(){
    return jobType;
  }

  public int getStatus(){
    return laborStatus;
  }

  public int getTerminalID(){
    return terminalID;
  }

  public int getExecutionMode(){
    return executionMode;
  }

  /**
   * Records the spool file for later telnet and SQL jobs, which pass it to their own Jtelnet or
   * Jsql, and also points tgout at it.
   */
  public void setSpoolFileStream(String spoolFile){
    this.spoolFile = spoolFile;
    tgout.setSpoolfileStream(spoolFile);
  }

  /**
   * Clearing the name means a job started after this gets an empty spool file name if spooling is
   * still on.
   */
  public void spoolClose(){
    spoolFile = "";
    tgout.spoolClose();
  }

  /**
   * spoolFlag decides, inside the job methods, whether Jtelnet or Jsql receive the spool file and
   * spoolOn.
   */
  public void spoolOn(){
    spoolFlag = true;
    tgout.spoolOn();
  }

  public void spoolOff(){
    spoolFlag = false;
    tgout.spoolOff();
  }

  /**
   * jtelnet stays null until jobType_telnet has run, so an earlier halt throws a
   * NullPointerException, which the empty catch swallows just like any failure from Jtelnet.halt.
   */
  public void halt(){
    try{ jtelnet.halt(); }
    catch(Exception ex){;}
  }

  public void killSQL(){
    if(executionMode>=2) tgout.print(MsgDestEvt, MsgTypeWrn, "Now canceling job [" + jobName + "].");
    tgout.logwriteln(logTime.GetTime());
    tgout.logwriteln("    Now canceling job [" + jobName + "].");
    // The status is set to 3 before cancel, so when the job method returns inside run, run reports
    // the job as canceled instead of finished.
    laborStatus = 3;
    jsql.cancel();
  }

  public void killTelnet(){
    if(executionMode>=2) tgout.print(MsgDestEvt, MsgTypeWrn, "Now canceling job [" + jobName + "].");
    tgout.logwriteln(logTime.GetTime());
    tgout.logwriteln("    Now canceling job [" + jobName + "].");
    // Same ordering as killSQL: status 3 first, so run reports a cancel once Jtelnet returns.
    laborStatus = 3;
    jtelnet.cancel();
  }

  public void run(){
    // The job types are distinct, so at most one branch below runs; an unknown type runs none and
    // is still logged as finished.
    laborStatus = 2;
    String jobInfo = " - JOB_NAME  : " + jobName + sysReturnStrTGC
                     +" - JOB_TYPE  : " + jobType + sysReturnStrTGC
                     +" - EXEC_FILE : " + execFile;
    tgout.logwriteln(logTime.GetTime());
    tgout.logwriteln("    Job [" + jobName + "] has been started.");
    if(jobType.equalsIgnoreCase("COMMAND")){
      tgout.println(MsgDestCon, MsgTypeInf, jobInfo);
      jobType_command();
    }
    if(jobType.equalsIgnoreCase("TELNET")){
      tgout.println(MsgDestCon, MsgTypeInf, jobInfo);
      jobType_telnet();
    }
    if(jobType.equalsIgnoreCase("SQL")){
      tgout.println(MsgDestCon, MsgTypeInf, jobInfo);
      jobtype_Sql();
    }
    // SINGLE_SQL and the three CHECK_ types skip the job summary line.
    if(jobType.equalsIgnoreCase("SINGLE_SQL")){
      jobtype_SingleSql();
    }
    if(jobType.equalsIgnoreCase("PROCEDURE")){
      tgout.println(MsgDestCon, MsgTypeInf, jobInfo);
      jobtype_Plsql();
    }
    if(jobType.equalsIgnoreCase("CHECK_CONFIG")){
      jobtype_CheckConfig();
    }
    if(jobType.equalsIgnoreCase("CHECK_ISOLATION")){
      jobtype_CheckIsolation();
    }
    if(jobType.equalsIgnoreCase("CHECK_DRIVER")){
      jobtype_CheckDriver();
    }
    // A status still at 2 means no cancel arrived, so the job is logged as finished and returns to
    // 0; a status of 3 is logged as canceled and becomes -1.
    if(laborStatus==2){
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Job [" + jobName + "] has been finished.");
      laborStatus = 0;
    }
    if(laborStatus==3){
      if(executionMode>=2) tgout.print(MsgDestEvt, MsgTypeWrn, "Job [" + jobName + "] has been canceled.");
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Job [" + jobName + "] has been canceled.");
      laborStatus = -1;
    }
    // In terminal mode the terminal is released for reuse; terminalID is then cleared, so
    // getTerminalID returns -1 after the job ends.
    if(executionMode>=1) terminalServer.unlockTerminal(terminalID);
    terminalID = -1;
  }

  public void jobType_command(){
    Runtime runtime = java.lang.Runtime.getRuntime();
    try{
      // Runtime.exec with one string splits it on whitespace into program and arguments; no shell
      // is involved.
      java.lang.Process  proc_command = runtime.exec(execFile);
      // stderr is drained on another thread while stdout is read here, so neither pipe can fill
      // and stall the child; stderr text is discarded, not shown.
      drainStream(proc_command.getErrorStream());
      InputStream fp_opush = proc_command.getInputStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(fp_opush));
      String line;
      while ((line = in.readLine()) != null){
        tgout.println(MsgDestCon, MsgTypeInf, line);
      }
      // waitFor runs after stdout reaches end of stream; a nonzero exit code such as 2 becomes an
      // exception, so it is reported the same way as a failure to start the process.
      int exitCode = proc_command.waitFor();
      if(exitCode != 0){
        throw new Exception("Command exited with status " + exitCode);
      }
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "Specified job successfully executed.");
    }
    catch(Exception ex) {
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "ERROR : " + ex);
      if(executionMode>=2){
        tgout.print(MsgDestEvt, MsgTypeErr, "Specified job failed.");
      }
    }
    tgout.println(MsgDestCon, MsgTypeInf);
  }

  /**
   * Reads the stream in 1024-byte chunks and throws the bytes away until read returns -1 or
   * throws; the daemon flag keeps this thread from holding the JVM open.
   */
  private static void drainStream(final InputStream is){
    Thread t = new Thread(new Runnable(){
      public void run(){
        byte[] buf = new byte[1024];
        try{ while(is.read(buf) >= 0){} }
        catch(Exception e){;}
      }
    });
    t.setDaemon(true);
    t.start();
  }

  public void jobType_telnet(){
    // A new Jtelnet is built on every run, so halt and killTelnet act on the session of the latest
    // telnet job.
    jtelnet = new Jtelnet();
    jtelnet.initialize(hostname, port, username, password, execFile, output, logFile, executionMode);
    jtelnet.setEncoding(currentInputEncoding, currentOutputEncoding);
    if(spoolFlag){
      jtelnet.setSpoolFileStream(spoolFile);
      jtelnet.spoolOn();
    }
    // An exception from Execute is printed, and in mode 2 or more it is also sent as an error
    // event; the status is not changed here.
    try{
      jtelnet.Execute();
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "Specified job successfully executed.");
    }
    catch(Exception ex){
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "ERROR : " + ex);
      if(executionMode>=2){
        tgout.print(MsgDestEvt, MsgTypeErr, "Specified job failed.");
      }
    }
    tgout.println(MsgDestCon, MsgTypeInf, "");
  }

  /**
   * StatusSQL becomes 1 when a step fails; the later steps check it and are skipped, and
   * strStatusSQL holds the single message printed at the end.
   */
  public void jobtype_SingleSql(){
    int StatusSQL = 0;
    String  strStatusSQL = "";
    // connStaySQL starts at 1, so disconnect is attempted only when connect actually ran and
    // returned exactly 0.
    int connStaySQL =1;
    if(execFile.length()<=0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : SQL Statement is null.";
    }
    // The test only needs a ';' somewhere, because it uses lastIndexOf; text such as 'select 1; x'
    // passes.
    if(execFile.lastIndexOf(";")<0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : SQL Statement is incomplete.";
    }
    // These null checks run only while no error is recorded, so the first missing setting is the
    // one reported.
    if(username==null && StatusSQL==0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : OPERATOR_USERNAME is null.";
    }
    if(password==null && StatusSQL==0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : OPERATOR_PASSWORD is null.";
    }
    if(intrLogOptJob==null && StatusSQL==0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : OPERATOR_LOGON_OPTION is null.";
    }
    if(StatusSQL == 0){
      jsql = new Jsql();
      connStaySQL = jsql.connect(username, password, intrLogOptJob, driverClass, connURL);
      if(connStaySQL < 0){
        StatusSQL = 1;
        strStatusSQL = "ERROR : Recieved following ERROR messages in connecting to the target database :"
                       + sysReturnStrTGC + jsql.getExcptMessage();
      }
    }
    if(StatusSQL == 0){
      jsql.setProperties(executionMode, output, sysReturnStrTGC, logFile);
      if(jsql.setAutoCommit(true)<0){
        StatusSQL = 1;
        strStatusSQL = "ERROR : Recieved following ERROR messages in setting auto commit mode :"
                       + sysReturnStrTGC + jsql.getExcptMessage();
      }
    }
    if(StatusSQL == 0 && spoolFlag){
      jsql.setSpoolFileStream(spoolFile);
      jsql.spoolOn();
    }
    // Only a ';' in the last position is stripped: 'select 1;' has length 9 and its last ';' at
    // index 8, so 8+1 equals 9 and it becomes 'select 1'. 'select 1; ' keeps its ';'.
    if( StatusSQL == 0 && ( execFile.lastIndexOf(";") + 1 ) == execFile.length() ){
      execFile = execFile.substring(0, execFile.length() - 1);
    }
    if(StatusSQL == 0 && jsql.executeSQL(execFile, columnNameList, columnLengthList)<0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : Recieved following ERROR message in executing a SQL statement :"
                     + sysReturnStrTGC + jsql.getExcptMessage();
    }
    if(connStaySQL == 0 && jsql.disconnect()<0){
      StatusSQL = 1;
      strStatusSQL = "ERROR : Recieved following ERROR messages in disconnecting to the target database :"
                     + sysReturnStrTGC + jsql.getExcptMessage();
    }
    if(StatusSQL != 0){
      tgout.println(MsgDestCon, MsgTypeErr, strStatusSQL);
    }
  }

  /**
   * Reads the whole script, joining lines with sysReturnStrTGC, splits it with ExtractStatements,
   * and runs each statement over one Jsql connection.
   */
  public void jobtype_Sql(){
    int StatusSQL = 0;
    String  strStatusSQL = "";
    String  line = "";
    String  exe_FileProcedure = "";
    BufferedReader fp_script;
    try{
      fp_script = new BufferedReader(new FileReader(execFile));
      while ((line = fp_script.readLine()) != null) {
        exe_FileProcedure = exe_FileProcedure + line + sysReturnStrTGC;
      }
    }
    catch (Exception e){
      // A read failure is printed and marks the job failed, but the method still splits whatever
      // text was read and connects.
      tgout.println(MsgDestCon, MsgTypeInf, e);
      StatusSQL = 1;
    }

    ExtractStatements statements = new ExtractStatements();
    statements.setStatements(exe_FileProcedure, sysReturnStrTGC);
    int stmtCnt = statements.getStatementCount();

    jsql = new Jsql();
    if(jsql.connect(username, password, intrLogOptJob, driverClass, connURL)<0){
      StatusSQL = 1;
      strStatusSQL = jsql.getExcptMessage();
    }
    // The properties are set only after a successful connect; the spool below is set on Jsql
    // either way.
    if(StatusSQL==0 && jsql.setProperties(executionMode, output, sysReturnStrTGC, logFile)<0){
      StatusSQL = 1;
      strStatusSQL = jsql.getExcptMessage();
    }
    if(spoolFlag){
      jsql.setSpoolFileStream(spoolFile);
      jsql.spoolOn();
    }
    if(StatusSQL==0){
      // A failing statement prints its error but does not stop the loop, so later statements still
      // run and the job ends as failed.
      for(int cnt_sql=0;cnt_sql<stmtCnt;cnt_sql++){
        String exe_FileProcedure_work = statements.getNextStatement();
        // Trimming first puts the terminator in the last position: '  delete from t;  ' trims to
        // 'delete from t;' and then becomes 'delete from t'.
        exe_FileProcedure_work = exe_FileProcedure_work.trim();
        // drop the trailing statement terminator
        exe_FileProcedure_work = exe_FileProcedure_work.substring(0, exe_FileProcedure_work.length()-1);
        // Statements are numbered from 0 in the console output.
        tgout.println(MsgDestCon, MsgTypeInf, "SQL No." +cnt_sql+ " : " + exe_FileProcedure_work);
        if(jsql.executeSQL(exe_FileProcedure_work, columnNameList, columnLengthList)<0){
          StatusSQL = 1;
          strStatusSQL = jsql.getExcptMessage();
          tgout.println(MsgDestCon, MsgTypeErr, strStatusSQL);
        }
      }
    }
    // disconnect is attempted even when connect failed, and its error replaces any earlier
    // message.
    if(jsql.disconnect()<0){
      StatusSQL = 1;
      strStatusSQL = jsql.getExcptMessage();
    }
    if(StatusSQL == 0){
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "Specified job successfully executed.");
    }
    else{
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "Error occured while executing a job.");
    }
    tgout.println(MsgDestCon, MsgTypeInf, "");
  }

  /**
   * One pass builds two copies of the script: oneLine_ml joins lines with '\n' and is sent as one
   * callable statement, while exe_FileProcedure uses sysReturnStrTGC and is only echoed to the
   * console.
   */
  public void jobtype_Plsql(){
    String  line = "";
    String  SQL = "";
    BufferedReader fp_script;
    String  oneLine_ml = "";
    String  newLine = "\n";
    String  exe_FileProcedure = "";
    try{
      fp_script = new BufferedReader(new FileReader(execFile));
      while ((line = fp_script.readLine()) != null) {
        oneLine_ml = oneLine_ml  + line + newLine;
        exe_FileProcedure = exe_FileProcedure + line + sysReturnStrTGC;
      }
    }
    catch (Exception e){
      // A read failure goes to System.out rather than tgout, and the method goes on with whatever
      // text was read.
      System.out.println(e);
    }
    tgout.println(MsgDestCon, MsgTypeInf, exe_FileProcedure);

    StringBuffer S = new StringBuffer(oneLine_ml);
    SQL = S.toString();
    Connection jConnection=null;
    try{
      // A missing driver class is reported, but getConnection below is still attempted.
      Class.forName(driverClass);
    }
    catch(ClassNotFoundException e){
      tgout.println(MsgDestCon, MsgTypeErr, "ERROR : " + e);
      tgout.println(MsgDestCon, MsgTypeInf, "ERROR : Labor-ID-" + id + " : cannot found JDBC-DRIVER.");
      if(executionMode>=2) tgout.print(MsgDestEvt, MsgTypeErr, "Labor-ID-" + id + " : cannot found JDBC-DRIVER.");
    }
    try{
      Properties conProp = new Properties();;
      conProp.put("user", username);
      conProp.put("password", password);
      // internal_logon is added unless the option is 'normal' in any letter case; a null option
      // throws a NullPointerException here, which the catch below prints.
      if(!intrLogOptJob.equalsIgnoreCase("normal")){
        conProp.put("internal_logon", intrLogOptJob);
      }
      jConnection = DriverManager.getConnection(connURL, conProp);
      // Auto-commit is turned off before the call, and its work is committed after it.
      jConnection.setAutoCommit(false);
      CallableStatement cs = jConnection.prepareCall(SQL);
      cs.execute();
      cs.close();
      jConnection.commit();
      jConnection.close();
      tgout.println(MsgDestCon, MsgTypeInf, "");
      tgout.println(MsgDestCon, MsgTypeInf, "Specified job successfully executed.");
      tgout.println(MsgDestCon, MsgTypeInf, "");
    }
    catch (Exception e){
      // A failure in connect, prepare, execute or commit is printed, and the connection, if
      // opened, is closed with no commit.
      tgout.println(MsgDestCon, MsgTypeInf, e);
      try {
        if(jConnection != null) jConnection.close();
      }
      catch(Exception e2){
        tgout.println(MsgDestCon, MsgTypeInf, e2);
      }
    }
  }

  public void jobtype_CheckDriver(){
    tgout.print(MsgDestCon, MsgTypeInf, "Loading JDBC driver \""+driverClass+"\" ... ");
    // The check is bracketed by the local meter in mode 0 or the terminal server's meter in mode 1
    // and above; mode -1 shows no meter.
    if(executionMode==0) progressMeter.Start();
    if(executionMode>=1) terminalServer.startProgressMeter(terminalID);
    boolean result = toolkit.checkJDBCDriver(driverClass);
    if(executionMode==0) progressMeter.Stop();
    if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
    if(result==true){
      tgout.println(MsgDestCon, MsgTypeInf, "OK.");
      tgout.println(MsgDestCon, MsgTypeInf);
    }else{
      // On failure the result is printed and the log gets a CLASSPATH hint; no event is sent.
      tgout.println(MsgDestCon, MsgTypeInf, "Failed.");
      tgout.println(MsgDestCon, MsgTypeInf);
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    ERROR : JDBC-DRIVER \""+ driverClass +"\" does not exist.");
      tgout.logwriteln("            Please check environmental value \"CLASSPATH\" which include JDBC-DRIVER file.");
    }
  }

  public void jobtype_CheckIsolation(){
    // In mode 2 and above the check's output is framed by :CFGS and :CFGE command messages.
    if(executionMode>=2) tgout.printNs(MsgDestCmd, MsgTypeCheckConfStart, Integer.toString(0) );
    tgout.println(MsgDestCon, MsgTypeInf, "Using driver class : "+driverClass);
    tgout.println(MsgDestCon, MsgTypeInf, "Tring URL          : "+connURL);

    tgout.print(MsgDestCon, MsgTypeInf, "Now checking supported isolation levels... ");
    if(executionMode>=2) tgout.printNs(MsgDestEvt, MsgTypeInf, "Now checking supported isolation levels... ");
    if(executionMode==0) progressMeter.Start();
    if(executionMode>=1) terminalServer.startProgressMeter(terminalID);

    int levelCount = 5,  nameCol = 1, defaultCol = 2, supportCol = 3;
    // Row 0 holds the headers in columns 1 to 3, and rows 1 to 5 hold one isolation level each.
    String[][] table = new String[levelCount + 2][4];
    table[0][nameCol]="Isolation Level";table[0][defaultCol]="Default";table[0][supportCol]="Supported";
    try{
      Class.forName(driverClass);
      // Unlike jobtype_CheckConfig, this connects with a plain username and password, so the logon
      // option is not sent.
      Connection            con      = DriverManager.getConnection(connURL, username, password);
      DatabaseMetaData      metaData = con.getMetaData();

      // The meter stops here once the connection is open, and in the catch when it fails.
      if(executionMode==0) progressMeter.Stop();
      if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
      tgout.println(MsgDestCon, MsgTypeInf, "OK.");
      tgout.println(MsgDestCon, MsgTypeInf, "");

      // Each row gets '*' or '-' for supported and for default: if the driver reports
      // TRANSACTION_READ_COMMITTED as its default, only row 3, read_committed, has '*' under
      // Default.
      int defaultLevel = metaData.getDefaultTransactionIsolation();
      for(int i=0; i<levelCount; i++){
        table[i+1][nameCol] = isolationLevelNames[i];
        if(metaData.supportsTransactionIsolationLevel(isolationLevelStatements[i])){
          table[i+1][supportCol] = "*";
        }
        else{
          table[i+1][supportCol] = "-";
        }
        if(isolationLevelStatements[i]==defaultLevel) table[i+1][defaultCol] = "*";
        else table[i+1][defaultCol] = "-";
      }
      String  strTable = "Transaction Isolation Level information" + sysReturnStrTGC;
              strTable+= "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + sysReturnStrTGC;
              strTable+= toolkit.tableFormatter(5, 3, table, "  ",  "   ", sysReturnStrTGC);
      tgout.print(MsgDestCon, MsgTypeInf, strTable);
      con.close();
    }
    catch(Exception e){
      if(executionMode==0) progressMeter.Stop();
      if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
      tgout.println(MsgDestCon, MsgTypeInf, "Failed.");
      tgout.println(MsgDestCon, MsgTypeInf);
      tgout.println(MsgDestCon, MsgTypeInf, "Recieved following ERROR messages :");
      tgout.println(MsgDestCon, MsgTypeErr, e);
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    ERROR occured in tring URL : " + connURL);
      tgout.logwriteln("    " + e);
    }
    tgout.println(MsgDestCon, MsgTypeInf);
    if(executionMode>=2) tgout.printNs(MsgDestCmd, MsgTypeCheckConfEnd, Integer.toString(0) );
  }

  /**
   * Prints the settings, then connects through a Driver instance made directly instead of through
   * DriverManager, and prints the driver and product metadata.
   */
  public void jobtype_CheckConfig(){
    if(executionMode>=2) tgout.printNs(MsgDestCmd, MsgTypeCheckConfStart, Integer.toString(0) );
    tgout.println(MsgDestCon, MsgTypeInf, "Using driver class : "+driverClass);
    tgout.println(MsgDestCon, MsgTypeInf, "Tring URL          : "+connURL);
    tgout.println(MsgDestCon, MsgTypeInf, "USERNAME           : "+username);
    tgout.println(MsgDestCon, MsgTypeInf, "PASSWORD           : "+password);
    tgout.println(MsgDestCon, MsgTypeInf, "LOGON_OPTION       : "+intrLogOptJob);
    tgout.print(MsgDestCon, MsgTypeInf, "Now checking to connect to the database... ");
    if(executionMode>=2) tgout.printNs(MsgDestEvt, MsgTypeInf, "Now checking to connect to the database... ");
    if(executionMode==0) progressMeter.Start();
    if(executionMode>=1) terminalServer.startProgressMeter(terminalID);
    try{
      // Loading or instantiating the class by name can fail with ClassNotFoundException and
      // similar exceptions, which the first catch reports.
      Driver driver  = (Driver)Class.forName(driverClass).newInstance();
      Properties conProp = new Properties();;
      conProp.put("user", username);
      conProp.put("password", password);
      if(!intrLogOptJob.equalsIgnoreCase("normal")){
        conProp.put("internal_logon", intrLogOptJob);
      }
      // Under JDBC, Driver.connect returns null for a URL the driver does not accept; getMetaData
      // on that null throws a NullPointerException, which is reported like any other failure.
      Connection con = driver.connect(connURL, conProp);
      DatabaseMetaData metaData = con.getMetaData();

      if(executionMode==0) progressMeter.Stop();
      if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
      tgout.println(MsgDestCon, MsgTypeInf, "OK.");
      tgout.println(MsgDestCon, MsgTypeInf, "");

      String  strDriver = "Driver information" + sysReturnStrTGC;
              strDriver+= "~~~~~~~~~~~~~~~~~~" + sysReturnStrTGC;
              strDriver+= " - Driver name     : "+metaData.getDriverName()+sysReturnStrTGC;
              strDriver+= " - Product name    : "+metaData.getDatabaseProductName()+sysReturnStrTGC;
              strDriver+= " - Product version : "+metaData.getDatabaseProductVersion();
      tgout.println(MsgDestCon, MsgTypeInf, strDriver);

      if(executionMode>=2) tgout.printNs(MsgDestEvt, MsgTypeInf, "TG has connected to the target database successfully.");
      con.close();
    }
    catch(Exception e){
      if(executionMode==0) progressMeter.Stop();
      if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
      tgout.println(MsgDestCon, MsgTypeInf, "Failed.");
      tgout.println(MsgDestCon, MsgTypeInf);
      tgout.println(MsgDestCon, MsgTypeInf, "Recieved following ERROR messages :");
      tgout.println(MsgDestCon, MsgTypeErr, e);
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    ERROR occured in tring URL : " + connURL);
      tgout.logwriteln("    " + e);
    }
    catch(Error e){
      if(executionMode==0) progressMeter.Stop();
      if(executionMode>=1) terminalServer.stopProgressMeter(terminalID);
      tgout.println(MsgDestCon, MsgTypeInf, "Failed.");
      tgout.println(MsgDestCon, MsgTypeInf);
      tgout.println(MsgDestCon, MsgTypeInf, "Recieved following ERROR messages :");
      tgout.println(MsgDestCon, MsgTypeErr, e.toString());
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    ERROR occured in tring URL : " + connURL);
      tgout.logwriteln("    " + e.toString());
    }
    tgout.println(MsgDestCon, MsgTypeInf);
    if(executionMode>=2) tgout.printNs(MsgDestCmd, MsgTypeCheckConfEnd, Integer.toString(0) );
  }
}
