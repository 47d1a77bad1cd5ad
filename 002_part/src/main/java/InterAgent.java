/*
 * Drives one connection to a slave server on its own thread. run builds a TgTalker and starts a
 * TgMessenger thread over it, connects and sends setup commands. It then polls the messenger, cuts
 * the buffered text into framed server messages, and acts on CONS monitor messages and on CMND
 * throughput and agent-status messages. Results land in interAgentStatus, mntrMessages, the text
 * fields and their update flags, which other threads read and reset through the getters.
 * disconnect clears interAgentAlive so the loop ends and "exit" is sent. The needed order is
 * constructor, initialize, setProperties, then run on a thread.
 */
import java.util.StringTokenizer;

class InterAgent implements Runnable {

  //=====   変数定義(Variable Definition)  =======
  //---------------------------------------------

  static String NetSvHead = ":TGSrvMsgBgn";
  /**
   * Every incoming frame must begin with NetSvHead. The header offsets are computed from the
   * lengths of NetSvHead, NetSvID, MsgDestCon and MsgTypeVbs, so all server IDs, destinations and
   * types must keep those widths of 2, 5 and 5 characters.
   */
  static String NetSvFoot = ":TGSrvMsgEnd";
  static String NetClHead = ":TGCltMsgBgn";
  static String NetClFoot = ":TGCltMsgEnd";

  //---- server種別ID
  static String NetSvID = ":N";

  //---- Destination ID
  static String MsgDestCon = ":CONS";
  static String MsgDestEvt = ":EVNT";
  static String MsgDestCmd = ":CMND";
  static String MsgDestMlt = ":MLTI";

  //---- Message Type ID
  static String MsgTypeInf = ":INFO"; // Information
  static String MsgTypeVbs = ":VERB"; // Verbose
  static String MsgTypeMnt = ":MNTR"; // Monitor
  static String MsgTypeWrn = ":WARN"; // Warning
  static String MsgTypeErr = ":EROR"; // Error
  static String MsgTypeAEr = ":AERR"; // Adviced Error
  // IDs for TG server command
  static String MsgTypeSysRetCodeNum = ":SRCN";
  static String MsgTypeSysRetCodeStr = ":SRCS";
  static String MsgTypeTGStartupStat = ":TGSS";
  static String MsgTypeTargetDBInfo  = ":TDBI";
  static String MsgTypeMonitorStart  = ":MNTS";
  static String MsgTypeMonitorEND    = ":MNTE";
  static String MsgTypeMonitorResult = ":MNTR";
  static String MsgTypeCheckConfStart= ":CFGS";
  static String MsgTypeCheckConfEnd  = ":CFGE";
  static String MsgTypeTPSMntrDisable= ":TPSD";
  static String MsgTypeTGShutdown    = ":TGSD";

  static String MsgTypeTGConnect      = ":TGCN";
  static String MsgTypeTGDisconnect   = ":TGDC";
  static String MsgTypeTGJobStart     = ":TGJS";
  static String MsgTypeTGJobEnd       = ":TGJE";

  static String MsgTypeSyncComplete   = ":SYNC";
  static String MsgTypeReloadConfig   = ":RLCF";
  static String MsgTypeSearchDriver   = ":SRDR";

  static String MsgTypeThroughputSource = ":TRPT";
  static String MsgTypeAgentStatusSource = ":AGST";

  //---- 切り出す削除文字列の長さ
  // Offset for this application
  int EndptHeaderNet;                      // ":TGSrvMsgBgn" の終端offset
  int EndptTGServerID;                     // 接続したTGサーバ種別IDの終端
  int EndptDest;                           // 送信先アプリケーションの終端
  int EndptHeaderTyp;                      // 送信メッセージ種別の終端
  int EndptMsgSize;                        // 開始点offset（メッセージ本文）

  // Width of the message size field in the message header.
  int LengthMsgSize = 8;

  // APPLICATION 内で通信に用いる文字列
  String currentMessage = "";
  /**
   * Unparsed tail of the last buffer, such as a frame cut off mid-body; it is prepended to the
   * next text from the messenger.
   */
  String remainMessage = "";

  String messageHeader = "";
  String messageDest = "";
  String messageID = "";
  String messageType = "";
  String messageSize = "";
  String messageContent = "";

  int currentMessageLength;
  int messagePointer;    //受信メッセージ解析位置
  /**
   * Length of the frame being parsed, added to messagePointer once the body is cut out; it is not
   * an absolute index.
   */
  int currentMessagePointer;
  int messageSizeInt;
  int msgPointStart;
  int msgPointEnd;
  int parseCount;

  /**
   * Replaced by tpsIntervalCycle in setProperties and only handed to TgMessenger; the main loop's
   * own pause is a fixed 100 ms.
   */
  int sleepTime = 5;

  //---------------------------------------------

  String[][] mntrMessages;

  /**
   * Slot number given by the caller; it is logged and sent to the server with "set id".
   */
  int id;

  int interAgentStatus = -4;
  // -4 : Not connected
  // -3 : Terminated abnormary
  // -2 : Started connect
  // -1 : Connected
  //  0 : Completed connect (Full operation)
  //  1 : Disconnected

  boolean interAgentAlive;
  /**
   * Set after each parsed monitor message and cleared only by resetMonitorUpdated, so a reader
   * polls, reads the getters, then resets.
   */
  boolean monitorUpdated = false;

  /**
   * Created in run, so sendMessage called before the thread starts meets a null tgTalker.
   */
  TgTalker tgTalker;
  TgMessenger tgMessenger;

  Thread threadBuffer;

  String sysReturnStr;
  String sysReturnStrInput;
  String sysReturnStrOutput;

  String defaultEncoding = "";  // Default Encoding
  String currentInputEncoding = "";   // ie. "Shift-JIS;
  String currentOutputEncoding = "";

  String connectAddress;
  int    connectPort;

  Toolkit toolkit;

  Tgout tgout;
  String logFile = "";
  LogTime logTime;

  /**
   * Set by executeTGServerCommand and cleared, together with their strings, only by the reset
   * methods.
   */
  boolean flagThroughputUpdated = false;
  boolean flagAgentStatusUpdated = false;

  String throughputStrings = "";
  String agentStatusStrings = "";


  //===== constructor ============================
  InterAgent(int agentID) {
    //コンストラクタ
    this.id = agentID;
  }

  //====  public メソッド(Public Method)  ====
  //-----------------------------------------
  public void initialize() {
    //起動時処理

    // 改行文字の決定
    sysReturnStr = System.getProperty("line.separator");
    // The platform line separator serves as both line endings until setProperties overrides them.
    sysReturnStrInput = sysReturnStr;
    sysReturnStrOutput = sysReturnStr;

    // 文字エンコーディングの決定
    defaultEncoding = System.getProperty("file.encoding");
    currentInputEncoding = defaultEncoding;
    currentOutputEncoding = defaultEncoding;

    //---- モニタ文字列の初期化
    mntrMessages = new String[9][10];
    // Only row 0 is filled and read. Columns 5 to 7 hold "n/m" text whose first number the getters
    // return, and columns 8 and 9 hold a single number, so these defaults make every count getter
    // return 0 before any monitor message arrives.
    mntrMessages[0][0] = " ";
    mntrMessages[0][1] = " ";
    mntrMessages[0][2] = " ";
    mntrMessages[0][3] = " ";
    mntrMessages[0][4] = " ";
    mntrMessages[0][5] = "0/0";
    mntrMessages[0][6] = "0/0";
    mntrMessages[0][7] = "0/0";
    mntrMessages[0][8] = "0";
    mntrMessages[0][9] = "0";

    //toolkit 設定
    toolkit = new Toolkit();

    //---- 出力ストリームの作成
    tgout = new Tgout();
    tgout.initialize();
    logTime = new LogTime();

  }

  public void setProperties(
      String tgAddress, String tgPort,
      String mySysReturnStrInput, String mySysReturnStrOutput,
      String myEncode, String otherEncode, String logName,
      int  tpsIntervalCycle) {

    // Setting the alive flag again lets an agent that was disconnected be connected and run again.
    interAgentAlive = true;
    interAgentStatus = -4;


    connectAddress = tgAddress;
    // A non-numeric port throws NumberFormatException here, leaving the remaining properties
    // unchanged.
    connectPort = Integer.parseInt(tgPort);

    sysReturnStrInput = mySysReturnStrInput;
    sysReturnStrOutput = mySysReturnStrOutput;

    currentInputEncoding = myEncode;
    currentOutputEncoding = otherEncode;

    logFile = logName;
    tgout.setLogfileStream(logFile);

    sleepTime = tpsIntervalCycle;

  }

  public int checkTGStatus() {

    return interAgentStatus;

  }

  public void disconnect() {
    // 切断要求時に flag を変更
    interAgentAlive = false;

  }

  public int sendMessage(String string) {
    return tgTalker.sendMessage(string);
  }

  public int showAgentStatus () {
    // Maps the monitor state word in column 4: KILL to -2, TERM to -1, WAIT to 0, ACTV to 1. Any
    // other word, including the initial blank, or any status other than 0 gives -10.
    int retInt = -10;

    if (interAgentStatus == 0) {
      try{
        if (mntrMessages[0][4].equals("KILL")) retInt = -2;
        if (mntrMessages[0][4].equals("TERM")) retInt = -1;
        if (mntrMessages[0][4].equals("WAIT")) retInt =  0;
        if (mntrMessages[0][4].equals("ACTV")) retInt =  1;
      }
      catch (Exception ex) {
        retInt = -10;
      }
    }
    else {
      retInt = -10;
    }

    return retInt;
  }

  public int getAGStatCurrent () {
    // Always 1; no monitor column is read.
    int retInt = 1;
    return retInt;
  }

  public int getAGStatConnected () {
    int retInt = 1;
    StringTokenizer stringTokenizer;
    // Example: "3/5" gives 3. A non-numeric first part throws NumberFormatException, which is not
    // caught here.
    stringTokenizer = new StringTokenizer(mntrMessages[0][5], "/");
    retInt = Integer.parseInt(stringTokenizer.nextToken());
    return retInt;
  }

  public int getAGStatDisconnected () {
    int retInt = 1;
    StringTokenizer stringTokenizer;
    stringTokenizer = new StringTokenizer(mntrMessages[0][6], "/");
    retInt = Integer.parseInt(stringTokenizer.nextToken());
    return retInt;
  }

  public int getAGStatTerminated () {
    int retInt = 1;
    StringTokenizer stringTokenizer;
    stringTokenizer = new StringTokenizer(mntrMessages[0][7], "/");
    retInt = Integer.parseInt(stringTokenizer.nextToken());
    return retInt;
  }

  public int getAGStatError () {
    int retInt = 1;
    StringTokenizer stringTokenizer;
    stringTokenizer = new StringTokenizer(mntrMessages[0][8], "/");
    retInt = Integer.parseInt(stringTokenizer.nextToken());
    return retInt;
  }

  public int getAGStatTPS () {
    int retInt = 1;
    // Column 9 holds a single number, so it is trimmed and parsed whole.
    retInt = Integer.parseInt(mntrMessages[0][9].trim());
    return retInt;
  }

  public boolean getMonitorUpdated() {
    return monitorUpdated;
  }

  public void resetMonitorUpdated () {
    monitorUpdated = false;

  }

  public boolean resetThroughputStrings () {
    flagThroughputUpdated = false;
    // Flag and text are cleared together, so checkThroughputUpdated stays false until a new
    // throughput message arrives.
    throughputStrings = "";
    return true;
  }

  public String getThroughputStrings () {
    return throughputStrings;
  }

  public boolean checkThroughputUpdated() {
    return flagThroughputUpdated;
  }


  public boolean resetAgentStatusStrings () {
    flagAgentStatusUpdated = false;
    agentStatusStrings = "";
    return true;
  }

  public String getAgentStatusStrings () {
    return agentStatusStrings;
  }

  public boolean checkAgentStatusUpdated() {
    return flagAgentStatusUpdated;
  }


  //====  public メソッド(Public Method)  ====
  //-----------------------------------------
  public void run() {

    //=====   早速通信を開始する(Start connecting to TG)  =
    //=== TG 接続データと Thread を生成
    tgTalker = new TgTalker();
    tgTalker.initialize();
    tgMessenger  = new TgMessenger();
    tgMessenger.initialize();
    // The messenger shares this talker and gets the log file and interval; its thread starts
    // before the connection attempt.
    tgMessenger.setProperty(tgTalker, logFile , sleepTime);
    threadBuffer = new Thread(tgMessenger);
    threadBuffer.start();

    //=== TG に Connect
    interAgentStatus = -2;
    tgout.logwriteln(logTime.GetTime());
    tgout.logwriteln("    Now connecting to slave server [" + connectAddress + ":" + connectPort + "]... (InterAgent No[" + this.id + "])");
    // connectTg returning 0 counts as success; status -1 marks a live connection whose setup
    // commands have not yet been sent.
    if (tgTalker.connectTg(connectAddress,connectPort) == 0) {
      interAgentStatus = -1;

      //---- 不要なエコーを返さないようにする設定(ECHO OFF)
      tgTalker.sendIAC_DONT_ECHO();

      //---- TG 側の設定
      //---- 出力改行文字を変更させる
      String initParam = toolkit.string2HexString(sysReturnStrOutput) + ":" + toolkit.string2HexString(sysReturnStrInput) + ":3";
      // initParam is the hex form of the output line ending, a colon, the hex form of the input
      // line ending, then ":3".
      tgTalker.sendMessage("net initialize " + initParam) ;

      //---- エンコーディングを変更させる
      tgTalker.sendMessage("net input_encoding " + currentOutputEncoding);
      // Crossed with the previous line: the server's output encoding is set to this agent's input
      // encoding, just as its input encoding was set to this agent's output encoding.
      tgTalker.sendMessage("net output_encoding " + currentInputEncoding);

      //---- TPS集計を enable にする
      tgTalker.sendMessage("set tpsmonitor true");

      //---- Inter-Agent ID
      tgTalker.sendMessage("set id " + id);

      //---- 完了
      interAgentStatus = 0;
      // Status 0 is the only value that lets showAgentStatus decode the monitor state and lets the
      // exit step run after the loop.
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Connectted to slave server [" + connectAddress + ":" + connectPort + "] successfully. (InterAgent No[" + this.id + "])");

    } else {
      // With status -3, the loop below still runs while the talker's status stays non-negative,
      // and the exit command is skipped afterwards.
      interAgentStatus = -3;
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Failed to connect to slave server [" + connectAddress + ":" + connectPort + "]. (InterAgent No[" + this.id + "])");
    }

    //======= Main loop 開始(Start Main loop) ===
    //=== 通信開始
    //    サーバから送られてくるメッセージを受け取って
    //    表示させる

    //=== メッセージのパラメータ設定(setting for Message subject)
    EndptHeaderNet = NetSvHead.length();
    // Offsets, worked for the frame ":TGSrvMsgBgn:N:CMND:TRPT:00000005:hello": the header ends at
    // 12, the server ID at 14, the destination at 19 and the type at 24. One separator follows,
    // then the 8-digit size at 25 to 32, so EndptMsgSize is 33. A second separator at 33 puts the
    // body at 34 to 38, and the whole frame spans 34 + 5 = 39 characters.
    EndptTGServerID = EndptHeaderNet + NetSvID.length();
    EndptDest = EndptTGServerID + MsgDestCon.length();
    EndptHeaderTyp = EndptDest + MsgTypeVbs.length();
    EndptMsgSize = EndptHeaderTyp + LengthMsgSize +1;

    // let us rooping with checking TG status.
      while (interAgentAlive && (tgTalker.checkStatus() >= 0)) {

        //--- messenger からメッセージを受け取る
        if (tgMessenger.checkMessage()) {

          // Each pass calls getMessage once, and only when checkMessage reports text waiting.
          currentMessage = "";
          currentMessage = currentMessage + tgMessenger.getMessage();

          // remainMessage を処理する
          if (remainMessage.length() != 0) {
            tgout.logwriteln(logTime.GetTime());
            tgout.logwriteln("    Message has been re-builded.");
            // Prepending the saved tail lets a frame split across two reads be parsed whole.
            currentMessage = remainMessage + currentMessage;
            remainMessage = "";
          }

          currentMessageLength = currentMessage.length();
          messagePointer = 0;
          // parseCount only feeds the diagnostic log below.
          parseCount = 0;

          // 分解(Decompose)
          // 現在のメッセージの長さが送られるべき総数分だけになるまで繰り返す
          while (messagePointer < currentMessageLength) {

            //=== メッセージ対象の識別
            //-- 接続TG種別の識別
            //   データを送信している相手を識別する
            //-- メッセージ送信先アプリケーション識別
            //   本アプリケーションが求めるデータか判断する
            //   "CONS" : コンソール表示を要求するもの
            //   "EVNT" : イベントログ出力を要求するもの
            //   "CMND" : 本アプリケーションの（GUI)システムからの要求
            //   "MLTI" : 複数（マルチキャスト）宛先のもの
            //-- メッセージ種別の識別
            //   メッセージの種別（情報、警告、システム要求など）を識別する

            //  はじめに、このメッセージが予定のヘッダーから始まっているかチェックする
            try {

              // Fewer than 12 characters left make substring throw; the tail is saved for the next
              // read.
              messageHeader = currentMessage.substring(messagePointer, messagePointer+EndptHeaderNet );

            }
            catch(Exception ex) {

              tgout.logwriteln(logTime.GetTime());
              tgout.logwriteln("    Maybe received too short message. less than " + EndptHeaderNet + "Characters.");

              messageHeader = "";
              remainMessage = currentMessage.substring(messagePointer);

              break;

            }
            // Text at the pointer that does not start with the header ends parsing, and the rest
            // of this buffer is not kept in remainMessage.
            if (!(messageHeader.equals(NetSvHead))) {
              break;
            }

            try {

              //  メッセージID、メッセージ宛先、メッセージ種別、メッセージ長
              //  を取得する
              messageID = currentMessage.substring(messagePointer+EndptHeaderNet+1,messagePointer+EndptTGServerID);
              // The line above takes messageID as the single character after the server ID's
              // colon; destination and type are the 5-character fields that follow.
              messageDest = currentMessage.substring(messagePointer+EndptTGServerID,messagePointer+EndptDest);
              messageType = currentMessage.substring(messagePointer+EndptDest,messagePointer+EndptHeaderTyp);
              messageSize = currentMessage.substring(messagePointer+EndptHeaderTyp+1,messagePointer+EndptMsgSize);
              // Eight characters that are not all digits throw NumberFormatException, handled
              // below by saving the tail from this frame's start.
              messageSizeInt = Integer.parseInt(messageSize);

            }
            catch(Exception ex) {

              tgout.logwriteln(logTime.GetTime());
              tgout.logwriteln("    Illigal header message. message was broken?");

              messageSizeInt = 0;
              remainMessage = currentMessage.substring(messagePointer);

              break;

            }

            // ポインタあげ
            currentMessagePointer = messageSizeInt + EndptMsgSize + 1;

            try {

              // 次のメッセージの開始が現在のメッセージの長さを超えていないかチェック
              msgPointStart = messagePointer+EndptMsgSize+1;
              // The body ends at the frame start plus size plus 34, e.g. 0 + 5 + 34 = 39 for the
              // example frame above; no footer is consumed.
              msgPointEnd = currentMessagePointer+messagePointer;
              // A body that has not fully arrived makes substring throw; the catch logs the state
              // and keeps the frame from its start for the next read.
              messageContent = currentMessage.substring(msgPointStart,msgPointEnd);

            }
            catch (Exception ex) {

              //=== Exception message for help message to catch up trouble ====
              tgout.logwriteln("==== INFORMATION MESSAGE START HERE ============================");
              tgout.logwriteln(logTime.GetTime());
              tgout.logwriteln("INFORMATION : Exception occured in substring one message from message buffer.");
              tgout.logwriteln("Header size basis  : " + EndptMsgSize + "+1 (:) characters.");
              tgout.logwriteln("Message length     : " + currentMessageLength + " characters.");
              tgout.logwriteln("recieved message   : \"" + currentMessage + "\"");
              tgout.logwriteln("Net message header : " + messageHeader);
              tgout.logwriteln("Net message dest   : " + messageDest);
              tgout.logwriteln("Net message type   : " + messageType);
              tgout.logwriteln("Net message size   : " + messageSize);
              tgout.logwriteln("Parse count        : " + parseCount);
              tgout.logwriteln("Start of substring : " + msgPointStart);
              tgout.logwriteln("End of substring   : " + msgPointEnd );
              tgout.logwriteln("Message to save    : \"" + currentMessage.substring(messagePointer) + "\"");
              tgout.logwriteln("================================================================");

              //=== remainer messageの再構成に注意
              remainMessage = currentMessage.substring(messagePointer);

              break;
            }

            // 有効なデータとして計上 ヘッダ + メッセージ + 末端文字 を分離できたものだけ計上
            messagePointer = messagePointer + currentMessagePointer;

            // 有効なメッセージなので処理を開始する
            //=== メッセージ宛先により処理を分ける
            if      ( messageDest.equals(MsgDestCon) ) {
              // INFO, EROR, VERB and AERR console messages are accepted but not acted on; only
              // MNTR is parsed. MsgTypeMnt and MsgTypeMonitorResult share the text ":MNTR".
              if      ( messageType.equals(MsgTypeInf) ) {
              }
              else if ( messageType.equals(MsgTypeErr) ) {
              }
              else if ( messageType.equals(MsgTypeVbs) ) {
              }
              else if ( messageType.equals(MsgTypeAEr) ) {
              }
              else if ( messageType.equals(MsgTypeMnt) ) {
                StringTokenizer stringTokenizer;
                String token1;
                // The body is split on spaces and needs at least seven tokens; fewer make
                // nextToken throw NoSuchElementException, which is not caught in run.
                stringTokenizer = new StringTokenizer(messageContent," ");
                stringTokenizer.countTokens();
                token1 = stringTokenizer.nextToken();
                // Each token keeps the text after its first colon, e.g. "x:ACTV" gives "ACTV"; a
                // token without a colon is kept whole, since indexOf returns -1.
                mntrMessages[0][0] = token1.substring(token1.indexOf(":")+1);
                // columns 1 to 3 are not filled from the monitor message
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][4]= token1.substring(token1.indexOf(":")+1);
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][5]= token1.substring(token1.indexOf(":")+1);
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][6]= token1.substring(token1.indexOf(":")+1);
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][7]= token1.substring(token1.indexOf(":")+1);
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][8]= token1.substring(token1.indexOf(":")+1);
                token1 = stringTokenizer.nextToken();
                mntrMessages[0][9]= token1.substring(token1.indexOf(":")+1);
                monitorUpdated = true;
              }
            }
            if      ( messageDest.equals(MsgDestEvt) ) {
            }
            // CMND messages are handed on by type; EVNT and MLTI are matched but left unhandled.
            if      ( messageDest.equals(MsgDestCmd) ) {
              executeTGServerCommand(messageType, messageContent);
            }
            if      ( messageDest.equals(MsgDestMlt) ) {
            }
            parseCount = parseCount+1;

          }//***   up to the end of message buffer while loop         ***

        }//***   up to the end of check for current message while    ***

        // A fixed 100 ms pause between polls, whether or not a message arrived; an interrupt is
        // ignored and the loop goes on.
        try {
          //CPU占有を解除させる
          Thread.sleep(100);
        }
        catch (Exception ex) {}

      }

    //======= Main loop 終了(End Main loop) ===
    if (interAgentStatus == 0) {
      // Exit is sent only after a full setup; sendMessage returning 0 sets status 1, and anything
      // else sets -3.
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Now disconnecting from slave server [" + connectAddress + ":" + connectPort + "]... (InterAgent No[" + this.id + "])");
      if (tgTalker.sendMessage("exit") == 0) {
        interAgentStatus = 1;
        tgout.logwriteln(logTime.GetTime());
        tgout.logwriteln("    Disconnectted from slave server [" + connectAddress + ":" + connectPort + "] successfully. (InterAgent No[" + this.id + "])");
      } else {
        interAgentStatus = -3;
        tgout.logwriteln(logTime.GetTime());
        tgout.logwriteln("    Failed to disconnect from slave server [" + connectAddress + ":" + connectPort + "] (InterAgent No[" + this.id + "])");
      }
    }

    // Tells the messenger thread to stop, also after a failed connection.
    tgMessenger.terminateMessenger();

  }



  //==== TG サーバからのコマンドを種別に応じて処理する
  public void executeTGServerCommand(String type, String content) {

    // Each throughput message replaces the previous text even if it has not been read; the flag
    // stays set until resetThroughputStrings.
    if ( type.equals(MsgTypeThroughputSource) ) {
      this.throughputStrings = content;
      flagThroughputUpdated = true;
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Recieved throughput statistics from slave server [" + connectAddress + ":" + connectPort + "] successfully. (InterAgent No[" + this.id + "])");
    }

    // Agent status follows the same replace-and-flag rule and is cleared by
    // resetAgentStatusStrings.
    if ( type.equals(MsgTypeAgentStatusSource) ) {
      agentStatusStrings = content;
      flagAgentStatusUpdated = true;
      tgout.logwriteln(logTime.GetTime());
      tgout.logwriteln("    Recieved agent status from slave server [" + connectAddress + ":" + connectPort + "] successfully. (InterAgent No[" + this.id + "])");
    }

  }



} // This is end of class
