/*
 * Serves one telnet client socket. initialize() wraps the socket in readers and writers using the
 * platform encoding, and run(), the Runnable body, negotiates telnet options and then reads raw
 * bytes in a loop. Each byte goes through a state machine that strips telnet sequences, edits a
 * per-connection line buffer (backspace, Ctrl+C, arrow-key history) and collects echo bytes, which
 * are written back after each read. Finished lines are decoded and appended to a synchronized list
 * that other code polls with checkTerminalEvent() and getLine(), while terminalStatus, lock(),
 * unlock() and setPrompt() decide whether lines are reported and when the prompt is printed.
 * initialize() must come before setProperties() and run(), and the history and column delegates
 * need run() to have created their objects.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Each instance serves the socket passed to initialize(), and its id appears in every log line
 * about that connection.
 */
class Terminal
implements Runnable
{
    /**
     * When true, the read loop prints a trace marker for each byte and each telnet sequence to
     * standard output.
     */
    boolean flagDebug = false;
    
    /**
     * Static, so it is shared by every terminal; it sizes the receive and line buffers in run(),
     * and the echo buffer starts at twice this.
     */
    static int byteStreamBufferSize = 4096;
    
    int id;
    Socket clntSock;
    
    /**
     * Platform default taken from file.encoding; the input and output encodings both start from it
     * and can then be changed separately.
     */
    String defaultEncoding    = "";
    String currentInputEncoding  = "";
    String currentOutputEncoding = "";
    
    /**
     * Character views of the socket, used through getInput(), getOutput(), Tgout and
     * ProgressMeter; the read loop in run() works on the raw streams below instead.
     */
    BufferedReader input;
    BufferedWriter output;
    
    /**
     * The raw socket streams stay fixed while encodings change, so setInputEncoding() and
     * setOutputEncoding() rebuild the readers and writers over them.
     */
    InputStream stInput;
    OutputStream stOutput;
    InputStreamReader strInput;
    OutputStreamWriter stwOutput;
    
    /**
     * -1 stops the read loop and is also the value before initialize(), 0 is unlocked and 1 is
     * locked; it is written both inside run() and through the public methods.
     */
    int terminalStatus = -1;
    int terminalMode = 0; // 0=Normal 1=SQLTerminal
    
    /**
     * Set when setPrompt() runs while locked, so that unlock() prints the prompt that was held
     * back.
     */
    boolean flagSetPromptWhenUnlocked = false;
    
    String stringPromptWhenUnlocked = "";
    
    /**
     * Backing list for syncCommandList; this class reaches it only through the synchronized
     * wrapper.
     */
    LinkedList<String> commandList;
    /**
     * Finished input lines in arrival order: run() appends, getLine() takes from the front, and
     * Ctrl+C clears it.
     */
    List<String> syncCommandList; // EventHandler側からは当オブジェクトにアクセス
    
    Toolkit toolkit; // TERMSRV内限定で使用するツールキット
    
    /**
     * Tgout carries prompts, messages and log lines; LogTime supplies the timestamp logged before
     * each connection event.
     */
    Tgout tgout;
    LogTime logTime;
    
    /**
     * Values of 2 or more make the read loop send backspace, beep and recalled-line notices as
     * messages; the value is also passed on to Tgout and ProgressMeter.
     */
    int executionMode;
    
    /**
     * sysReturnStrInput is only stored and returned, the output terminator is passed to Tgout, and
     * sysReturnByteOutput is that output terminator encoded in currentOutputEncoding, echoed for
     * Enter.
     */
    String sysReturnStr;
    String sysReturnStrInput;
    String sysReturnStrOutput;
    byte[] sysReturnByteOutput;
    
    String logFile;
    
    /**
     * Command history and column list; both are created at the start of run(), so until then the
     * delegating methods below find null.
     */
    Queue queue;
    QueueColumns queueColumns;
    
    /**
     * Started and stopped from outside through the progress methods; Ctrl+C in the read loop also
     * stops it.
     */
    ProgressMeter  progressMeter;
    
    /**
     * Set by Ctrl+C in the read loop and cleared by getTerminalEvent(), so each press is reported
     * once.
     */
    boolean flagPressCtrlC = false;
    
    /**
     * The prompt is promptStrings followed by promptFooter in normal mode, e.g. "TG> " with these
     * defaults; SQL mode puts "SQL" in place of the first part.
     */
    String promptStrings = "TG";
    String promptFooter = "> ";
    
    /**
     * flagLoginFirst is raised when run() starts and read-and-cleared by checkLoginFirst();
     * flagCloseSignal marks an expected close, which changes how the loop's exception is logged
     * and whether the socket is closed at the end of run().
     */
    boolean flagLoginFirst;
    boolean flagCloseSignal;
    
    /**
     * Only stores the id; initialize() has to run before the other methods, which rely on the
     * streams and helpers it creates.
     */
    Terminal(int id)
    {
        this.id = id;
    }
    
    
    /**
     * Returns 0 on success or -1 if any step in the try block throws, in which case the fields
     * after the failing step stay null.
     */
    public int initialize(Socket clntSock)
    {
        int ret = 0;
        
        terminalStatus = 0;
        terminalMode = 0;
        
        
        try{
            // Both terminators begin as the platform line separator; on a CRLF system
            // sysReturnByteOutput becomes the two bytes 0x0D 0x0A in any ASCII-compatible
            // encoding.
            sysReturnStr       = System.getProperty("line.separator");
            sysReturnStrInput  = sysReturnStr;
            sysReturnStrOutput = sysReturnStr;
            defaultEncoding = System.getProperty("file.encoding");
            currentInputEncoding  = defaultEncoding;
            currentOutputEncoding = defaultEncoding;
            // Encoded once here so each Enter in the read loop can copy bytes without encoding
            // again.
            sysReturnByteOutput = sysReturnStrOutput.getBytes(currentOutputEncoding);
            
            this.clntSock = clntSock;
            
            stInput  = this.clntSock.getInputStream();
            stOutput = this.clntSock.getOutputStream();
            strInput  = new InputStreamReader(stInput, currentInputEncoding);
            stwOutput = new OutputStreamWriter(stOutput, currentOutputEncoding);
            input = new BufferedReader(strInput);
            output = new BufferedWriter(stwOutput);
            
            // The read loop and polling threads share only the wrapper; each single call on it is
            // synchronized, but sequences of calls such as get then remove are not atomic
            // together.
            commandList = new LinkedList<String>();
            syncCommandList = Collections.synchronizedList(commandList);
            
            
            toolkit = new Toolkit();
            
            tgout = new Tgout();
            tgout.initialize();
            tgout.setOutputStream(output);
            tgout.setReturnStrOutput(this.sysReturnStrOutput);
            logTime = new LogTime();
        }
        catch(Exception exc){
            ret = -1;
        }
        
        // Created outside the try, so setProperties() and the progress methods have a meter object
        // even when stream setup failed.
        progressMeter = new ProgressMeter();
        
        return ret;
    }
    
    
    /**
     * Depends on initialize(), since it configures the Tgout and ProgressMeter created there.
     */
    public void setProperties(int executionMode,
                              String logFile)
    {
        this.executionMode = executionMode;
        this.logFile       = logFile;
        tgout.setLogfileStream(this.logFile);
        tgout.setExecutionMode(this.executionMode);
        progressMeter.setProperties(output, this.executionMode);
    }
    
    
    
    /**
     * Rebuilds the reader over the same socket stream; an unsupported encoding throws before the
     * fields change, so the old reader and encoding remain. currentInputEncoding also decides how
     * run() decodes finished lines and echo, so later lines use the new value.
     */
    public void setInputEncoding(String encoding)
    {
        try{
            strInput  = new InputStreamReader(stInput, encoding);
            input = new BufferedReader(strInput);
            currentInputEncoding = encoding;
        }
        catch(Exception exc){
            tgout.logwriteln("    Unknown error occured about dealing input Encoding.");
        }
    }
    
    /**
     * Rebuilds the writer and hands it to Tgout; on failure the previous writer and encoding
     * remain. sysReturnByteOutput is not re-encoded here and keeps its old bytes until
     * setReturnStrOutput() runs.
     */
    public void setOutputEncoding(String encoding)
    {
        try{
            stwOutput = new OutputStreamWriter(stOutput, encoding);
            output = new BufferedWriter(stwOutput);
            tgout.setOutputStream(output);
            currentOutputEncoding = encoding;
        }
        catch(Exception exc){
            tgout.logwriteln("    Unknown error occured about dealing output Encoding.");
        }
    }
    
    public String getInputEncoding()
    {
        return this.currentInputEncoding;
    }
    
    public String getOutputEncoding()
    {
        return this.currentOutputEncoding;
    }
    
    
    /**
     * Returns the writer current at the time of the call; a later setOutputEncoding() replaces it,
     * and a caller holding the old one keeps writing in the old encoding.
     */
    public BufferedWriter getOutput()
    {
        return this.output;
    }
    
    public BufferedReader getInput()
    {
        return this.input;
    }
    
    
    /**
     * Sets the two prompt parts used in normal mode; the change shows on the next setPrompt().
     */
    public void setPromptStrings(String s, String f)
    {
        this.promptStrings = s;
        this.promptFooter  = f;
        
    }
    
    /**
     * The read loop tests the status only before each read, so it stops after its current blocking
     * read returns.
     */
    public void terminate()
    {
        this.terminalStatus = -1;
    }
    
    
    /**
     * Marks the coming close as expected: the read loop then logs it as a close signal and does
     * not close the socket itself.
     */
    public void setCloseSignal()
    {
        this.flagCloseSignal = true;
    }
    
    
    /**
     * The spool methods pass straight through to Tgout.
     */
    public void setSpoolFileStream(String filename)
    {
        tgout.setSpoolfileStream(filename);
    }
    
    
    public void spoolClose()
    {
        tgout.spoolClose();
    }

    public void spoolOn()
    {
        tgout.spoolOn();
    }
    
    public void spoolOff()
    {
        tgout.spoolOff();
    }

    
    /**
     * In state 0 prints the prompt at once and clears the deferral, in state 1 only records it for
     * unlock(), and in state -1 does nothing.
     */
    public void setPrompt()
    {
        switch(terminalStatus)
        {
            case 0:
                String promptString = "";
                String localPrompt;
                if( terminalMode == 0 ) localPrompt = promptStrings;
                else localPrompt = "SQL";
                // Sent to the console destination tagged as info, e.g. "SQL> " in mode 1 with the
                // default footer.
                tgout.print(MsgDestCon,
                            MsgTypeInf,
                            localPrompt+promptFooter);
                flagSetPromptWhenUnlocked = false;
                break;
            case 1:
                flagSetPromptWhenUnlocked = true;
                break;
            default:
                break;
        }
    }
    
    
    /**
     * Status 1 makes checkTerminalEvent() report no lines and makes setPrompt() defer the prompt.
     */
    public void lock()
    {
        if(flagDebug)System.out.print("[LOCKED]");
        this.terminalStatus = 1; // Lock Now
    }
    
    /**
     * Sets status 0 whatever the previous value, then prints any prompt held back while locked.
     */
    public void unlock()
    {
        if(flagDebug)System.out.print("[UNLOCKED]");
        this.terminalStatus = 0; // Unlocked
        if( flagSetPromptWhenUnlocked ){
            setPrompt();
        }
    }
    
    
    public void startProgressMeter()
    {
        progressMeter.Start();
    }
    
    /**
     * Ctrl+C in the read loop also stops the meter without going through this method.
     */
    public void stopProgressMeter()
    {
        progressMeter.Stop();
    }
    
    
    
    
    public int getStatus()
    {
        return this.terminalStatus;
    }
    
    /**
     * Also reconfigures Tgout and the progress meter so their output follows the new mode.
     */
    public void setExecutionMode(int exMode)
    {
        this.executionMode = exMode;
        tgout.setExecutionMode(this.executionMode);
        progressMeter.setProperties(output, this.executionMode);
    }
    
    public int getExecutionMode()
    {
        return this.executionMode;
    }
    
    
    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    public void setReturnStrInput(String retStr)
    {
        this.sysReturnStrInput = retStr;
        
    }
    
    
    public String getReturnStrInput()
    {
        return this.sysReturnStrInput;
    }
    
    
    /**
     * Re-encodes the terminator in the current output encoding for echo; if encoding fails the
     * status becomes -1, which ends the read loop.
     */
    public void setReturnStrOutput(String outStr)
    {
        this.sysReturnStrOutput = outStr;
        tgout.setReturnStrOutput(this.sysReturnStrOutput);
        try{
            this.sysReturnByteOutput = sysReturnStrOutput.getBytes(currentOutputEncoding);
        }catch(Exception exc){
            tgout.logwriteln(logTime.GetTime());
            tgout.logwriteln("    Error occured at setReturnByteOutput.");
            this.terminalStatus = -1; // Fatal Error
        }
        
    }
    
    public String getReturnStrOutput()
    {
        return this.sysReturnStrOutput;
    }
    
    
    
    
    /**
     * Reports pending input only while unlocked, so a locked terminal holds its lines back until
     * unlock().
     */
    public boolean checkTerminalEvent()
    {
        // 当メソッドをロックせずにCallしているため
        // syncCommandListへのアクセスで例外が発生することがある
        
        
        
        boolean event = false;
        if(terminalStatus == 0){
            try{
                if(syncCommandList.size() > 0)event = true;
                else event = false;
            }
            catch(Exception e){
                event = false;
            }
        }
        return event;
    }
    
    
    
    /**
     * Returns -1 once after a Ctrl+C and clears the flag; otherwise returns 0.
     */
    public int getTerminalEvent()
    {
        // Return Interpret Code
        int event = 0;
        if(flagPressCtrlC==true){
            event = -1;
            flagPressCtrlC = false;
        }
        
        return event;
    }
    
    /**
     * Removes and returns the oldest line; callers need checkTerminalEvent() to be true first,
     * since on an empty list the warning is logged and get(0) then throws
     * IndexOutOfBoundsException.
     */
    public String getLine()
    {
        if( syncCommandList.size() == 0 ){
            tgout.logwriteln("TERMSRV : Why this function is called. buffer is empty...");
        }
        // get and remove are two separate synchronized calls, so another thread could change the
        // list between them; the checks below log any such mismatch.
        String line = syncCommandList.get(0);
        String removed = syncCommandList.remove(0);
        if( line == null || removed == null){
            tgout.logwriteln("TERMSRV : ListSize:"+syncCommandList.size() +
                             "| LINEBUF:" + line +
                             "| REMVBUF:" + removed);
        }
        if( !line.equals(removed) ) tgout.logwriteln("GET:" + line + "/RMV:" + removed);
        if( line == null ) tgout.logwriteln("TERMSRV :  recieved null.");
        return line;
    }
    
    /**
     * True only on the first call after run() starts, because the flag is cleared as it is read.
     */
    public boolean checkLoginFirst()
    {
        boolean ret = flagLoginFirst;
        flagLoginFirst = false;
        return ret;
    }
    
    //Queueクラスに委譲
    public void pushValidCommand(String cmdStr)
    {
        // Pushes into history and then calls queue.reset(); queue is null until run() starts.
        queue.push(cmdStr);
        queue.reset();
    }
    
    /**
     * Exposes the history list held by Queue; valid only once run() has started.
     */
    public LinkedList getList()
    {
        return queue.getList();
    }
    
    public int setColumn(String columnName, int length)
    {
        return this.queueColumns.setColumn(columnName,length);
    }
    
    /**
     * The column methods here pass straight through to QueueColumns, which run() creates.
     */
    public void initColumnID()
    {
        queueColumns.initColumnID();
    }
    
    public int countColumns()
    {
        return queueColumns.countColumns();
    }
    
    public int hasMoreColumns()
    {
        return queueColumns.hasMoreColumns();
    }
    
    public String nextColumnName()
    {
        return queueColumns.nextColumnName();
    }
    
    public int nextColumnLength()
    {
        return queueColumns.nextColumnLength();
    }
    
    public LinkedList getColumnNameList()
    {
        return queueColumns.getColumnNameList();
    }
    
    public LinkedList getColumnLengthList()
    {
        return queueColumns.getColumnLengthList();
    }
    
    /**
     * Toggles between 0 and 1 and returns the new mode; the next setPrompt() shows "SQL" in mode
     * 1.
     */
    public int switchTerminalMode()
    {
        if( terminalMode == 0 ){
            terminalMode = 1;
        }else{
            terminalMode = 0;
        }
        return terminalMode;
    }
    
    public int getTerminalMode()
    {
        return terminalMode;
    }
    
    
    
    
    /**
     * Runs the connection for its whole life: negotiates telnet options, then reads until the
     * status drops below 0, a read reports end of stream, or an exception is thrown.
     */
    public void run()
    {
        tgout.logwriteln(logTime.GetTime());
        tgout.logwriteln("    Now opened terminal No["+id+"]");
        // Set here so the first checkLoginFirst() after start returns true.
        this.flagLoginFirst = true;
        this.flagCloseSignal = false;
        
        // Parser state is declared outside the read loop because a telnet sequence or a typed line
        // can span several read() calls.
        boolean flagBackspace   = false;
        boolean flagInEscape    = false;
        boolean flagAfterCR     = false;
        boolean flagExistCmnd   = false;
        boolean flagInIAC            = false;
        boolean flagInIACExpansion   = false;
        boolean flagInIACExpansionSE = false;
        boolean flagInIACPort        = false;
        boolean flagInIACDone        = false;
        // recvBuffer holds one read; cmndBuffer holds the line being typed as raw bytes in the
        // input encoding, with cmndPntr as its length.
        byte[] recvBuffer = new byte[byteStreamBufferSize];
        int recievedSize = 0;
        int currentPntr  = 0;
        byte[] cmndBuffer = new byte[byteStreamBufferSize];
        int    cmndPntr   = 0;
        // Holds up to 16 bytes of the current telnet sequence; the negotiation check later
        // compares only its first three.
        byte[] iacBuffer = new byte[16];
        int    iacPntr   = 0;
        
        int DONElength = 0;
        
        // Collects the bytes echoed for one read; it is written and reset after each read and
        // grown whenever room for one byte's worst case runs short.
        byte[] echoBuffer = new byte[byteStreamBufferSize*2];
        int echoPntr   = 0;
        // Cleared for the rest of the connection when the client sends IAC DONT ECHO; after that
        // nothing is echoed.
        boolean flagInIACEcho        = true;
        
        // Initialize queue
        queue = new Queue();
        // Each connection gets its own history and column list.
        queue.initialize();
        queueColumns = new QueueColumns();
        
        // Server echoes
        toolkit.sendTermCmd(stOutput, _IAC, _WILL, _ECHO);
        // Suppress go-ahead
        toolkit.sendTermCmd(stOutput, _IAC, _WILL, _SGA);
        
        // Request window size
        toolkit.sendTermCmd(stOutput, _IAC, _DO, _NAWS);
        // Asks for and offers binary transmission; a client's IAC DO BIN reply is acted on in the
        // negotiation check below.
        toolkit.sendTermCmd(stOutput, _IAC, _DO, _BIN);
        toolkit.sendTermCmd(stOutput, _IAC, _WILL, _BIN);
        
        
        // For communication loop
        while( this.terminalStatus >= 0 ){
            try{
                // Blocks until data arrives and returns -1 at end of stream, in which case the
                // inner loop is skipped and the check after the echo ends the terminal.
                recievedSize = stInput.read(recvBuffer);
                if(flagDebug)System.out.print("(RSize:" + recievedSize + ")");
		
                if(flagDebug)System.out.print("{B}");
                //Byte毎の処理を開始
                currentPntr = 0;
                // Each pass handles one byte and ends with currentPntr += 1; escape sequences add
                // 2 more to skip their remaining bytes.
                while(currentPntr < recievedSize){
                    // The worst case for one byte is a history recall: three echo bytes per erased
                    // position plus the recalled text. With 4096-byte buffers and a two-byte
                    // terminator the reserve is 4*4096+2+8 = 16394, so the 8192-byte echo buffer
                    // grows to 16394 on the first byte.
                    int echoReserve = 4 * cmndBuffer.length + sysReturnByteOutput.length + 8;
                    if( echoBuffer.length - echoPntr < echoReserve ){
                        echoBuffer = Arrays.copyOf(echoBuffer, echoPntr + echoReserve);
                    }
                    // flagConsumed makes the stages below exclusive: the first one that matches
                    // takes the byte and the later ones skip it.
                    boolean flagCharacter = false;
                    boolean flagConsumed = false;
                    if(flagDebug)if(recievedSize - currentPntr > 1){
                        System.out.print("(CP:" + currentPntr + ")");
                    }else{
                        System.out.print("(CP:E)");
                    }
                    
                    // Check telnet IAC sequences
                    if( recvBuffer[currentPntr] == _IAC ){
                        flagConsumed = true;
                        flagInIAC = true;
                        // Bytes beyond 16 are not stored, but parsing of the sequence continues.
                        if( iacPntr < iacBuffer.length ){
                            iacBuffer[iacPntr] = recvBuffer[currentPntr];
                            iacPntr += 1;
                        }
                        if(flagDebug)System.out.print("[IAC:FF]");
                    }
                    
                    
                    // The byte after IAC is the command: SB enters subnegotiation, SE ends it and
                    // completes the sequence, and DO, DONT, WILL, WONT or anything else leaves
                    // flagInIACExpansion set so the next byte is read as the option.
                    if( (flagInIAC == true) && (flagConsumed == false) ){
                        flagConsumed    = true;
                        flagInIAC       = false;
                        flagInIACExpansion = true;
                        if( iacPntr < iacBuffer.length ){
                            iacBuffer[iacPntr] = recvBuffer[currentPntr];
                            iacPntr += 1;
                        }
                        // サブネゴシエーション開始？
                        switch( recvBuffer[currentPntr] ){
                            // Sub Negotiation Begin
                            case (byte)0xfa:
                                if(flagDebug)System.out.print("[SB:FA]");
                                flagInIACExpansionSE = true;
                                break;
                            case (byte)0xfd:
                                if(flagDebug)System.out.print("[DO:FD]");
                                break;
                            case (byte)0xfe:
                                if(flagDebug)System.out.print("[DONT:FE]");
                                break;
                            case (byte)0xfb:
                                if(flagDebug)System.out.print("[WILL:FB]");
                                break;
                            case (byte)0xfc:
                                if(flagDebug)System.out.print("[WONT:FC]");
                                break;
                            // Sub Negotiation End
                            case (byte)0xf0:
                                flagInIACPort = false;
                                flagInIACExpansionSE = false;
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[SE:F0]");
                                break;
                            default:
                                if(flagDebug)System.out.print("[UNKNOWN IAC:"+Integer.toHexString(recvBuffer[currentPntr])+"]");
                                break;
                            
                        }                        
                    }
                    
                    // The first byte after SB names the subnegotiated option; any option other
                    // than 0x1f keeps this state, which swallows bytes until IAC and SE arrive.
                    if( (flagInIACExpansionSE == true) && (flagConsumed == false) ){
                        flagConsumed = true;
                        if( iacPntr < iacBuffer.length ){
                            iacBuffer[iacPntr] = recvBuffer[currentPntr];
                            iacPntr += 1;
                        }
                        // 副ネゴ読み込み
                        switch( recvBuffer[currentPntr] ){
                            // Window size is the only subnegotiation whose data is tracked, e.g.
                            // IAC SB 1F followed by four size bytes and IAC SE passes here, then
                            // the data stage, then SE.
                            case (byte)0x1f:
                                // ポートサイズの指定があったのでフラグをたててFALSEへ切り替える
                                flagInIACExpansionSE = false;
                                flagInIACPort = true;
                                if(flagDebug)System.out.print("[WS:1F]");
                                break;
                            default:
                                if(flagDebug)System.out.print("[UNKNOWN IACEXP:"+Integer.toHexString(recvBuffer[currentPntr])+"]");
                                break;
                        }                          
                        
                        
                    }
                    
                    
                    // Option byte completes the command
                    if( (flagInIACExpansion == true) && (flagInIACPort == false) && (flagConsumed == false) ){
                        flagConsumed = true;
                        if( iacPntr < iacBuffer.length ){
                            iacBuffer[iacPntr] = recvBuffer[currentPntr];
                            iacPntr += 1;
                        }
                        // The option value only affects debug output; every case, default
                        // included, ends the sequence the same way.
                        switch( recvBuffer[currentPntr] ){
                            case (byte)0x00:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[BM:00]");
                                break;
                            // Echo
                            case (byte)0x01:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[EC:01]");
                                break;
                            // Suppress Go Ahead
                            case (byte)0x03:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[SGA:F3]");
                                break;
                            // Status
                            case (byte)0x05:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[ST:05]");
                                break;
                            // Timing Mark
                            case (byte)0x06:
                                if(flagDebug)System.out.print("[TM:06]");
                                flagInIACDone = true;
                                break;
                            // Window Size
                            case (byte)0x1f:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[WS:1F]");
                                break;
                            // Linemode
                            case (byte)0x22:
                                if(flagDebug)System.out.print("[LM:22]");
                                flagInIACDone = true;
                                break;
                            // Remote Flow Control
                            case (byte)0x21:
                                if(flagDebug)System.out.print("[RFC:21]");
                                flagInIACDone = true;
                                break;
                            // Terminal Speed
                            case (byte)0x20:
                                if(flagDebug)System.out.print("[TS:20]");
                                flagInIACDone = true;
                                break;
                            // Terminal Type
                            case (byte)0x18:
                                if(flagDebug)System.out.print("[TT:18]");
                                flagInIACDone = true;
                                break;
                            case (byte)0x24:
                                if(flagDebug)System.out.print("[EV:24]");
                                flagInIACDone = true;
                                break;
                            default:
                                flagInIACDone = true;
                                if(flagDebug)System.out.print("[UNKNOWN IACOPT:"+Integer.toHexString(recvBuffer[currentPntr])+"]");
                                
                                break;
                        }
                    
                    }
       
                    
                    // Subnegotiation data
                    if( (flagInIACPort == true) && (flagConsumed == false) ){   
                        flagConsumed = true;
                        if( iacPntr < iacBuffer.length ){
                            iacBuffer[iacPntr] = recvBuffer[currentPntr];
                            iacPntr += 1;
                        }
                        if(flagDebug)System.out.print("[IACSUB:"+Integer.toHexString(recvBuffer[currentPntr])+"]");
                    }   
                    
                    // Normal Character
                    if( (flagInIAC == false) && (flagConsumed == false) ){
                        flagConsumed = true;
                        switch( recvBuffer[currentPntr] ){
                            // The listed control bytes are dropped without echo; 3, 8, 10, 13 and
                            // 27 have their own cases.
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                                // Other control characters are ignored
                                break;
                            // Stops the meter, discards queued lines and the partial line, and
                            // forces status 0 without going through unlock(). Because
                            // flagExistCmnd is set with cmndPntr at 0, the line step below queues
                            // one empty line, and getTerminalEvent() will return -1.
                            case (byte)0x03:
                                // Ctrl+C: cancel the input and pending lines
                                progressMeter.Stop();
                                syncCommandList.clear();
                                this.terminalStatus = 0;
                                flagExistCmnd = true;
                                // Echoes "^C" followed by two CR LF pairs.
                                echoBuffer[echoPntr] = (byte)'^';
                                echoPntr += 1;
                                echoBuffer[echoPntr] = (byte)'C';
                                echoPntr += 1;
                                echoBuffer[echoPntr] = _CR;
                                echoPntr += 1;
                                echoBuffer[echoPntr] = _LF;
                                echoPntr += 1;
                                echoBuffer[echoPntr] = _CR;
                                echoPntr += 1;
                                echoBuffer[echoPntr] = _LF;
                                echoPntr += 1;
                                cmndPntr = 0;
                                flagPressCtrlC = true;
                                if(flagDebug)System.out.print("[^C:03]");
                                break;
                            // Enter ends the line: echo the output terminator and let the line
                            // step below queue the buffer. flagAfterCR lets a following LF be
                            // swallowed, so the CR LF a client sends yields one line, not two.
                            case (byte)0x0d:
                                flagAfterCR = true;
                                flagExistCmnd = true;
                                byte[] rtn = sysReturnByteOutput;
                                System.arraycopy(rtn, 0, echoBuffer, echoPntr, rtn.length);
                                echoPntr = echoPntr + rtn.length;
                                if(flagDebug)System.out.print("[CR:0d]");
                                break;
                            // A bare LF ends the line like CR, while an LF right after CR is
                            // swallowed; either way flagAfterCR is cleared.
                            case (byte)0x0a:
                                if( flagAfterCR == false ){
                                    flagExistCmnd = true;
                                    byte[] rtnLf = sysReturnByteOutput;
                                    System.arraycopy(rtnLf, 0, echoBuffer, echoPntr, rtnLf.length);
                                    echoPntr = echoPntr + rtnLf.length;
                                    if(flagDebug)System.out.print("[LF:0a]");
                                }
                                else if(flagDebug)System.out.print("[+LF:0a]");
                                flagAfterCR = false;
                                break;
                            // On a non-empty line the count from getCountToBackSpace sets how many
                            // BS SP BS triples are echoed, and getLengthLastCharacter sets how
                            // many bytes leave cmndBuffer.
                            case (byte)0x08:
                                if( cmndPntr > 0 ){
                                int    lengthLast = 0;
                                lengthLast = toolkit.getLengthLastCharacter(cmndBuffer,
                                                                            cmndPntr,
                                                                            currentInputEncoding);
                                
                                // 現在のカーソルを起点にして前に戻す必要のあるバックスペースの数を求める
                                
                                int countBackSpace = 0;
                                countBackSpace = toolkit.getCountToBackSpace(cmndBuffer,
                                                                            cmndPntr,
                                                                            currentInputEncoding);
                                
                                // A count of 0 or less is taken as a failure to decode the last
                                // character and ends the terminal by setting status -1.
                                if( countBackSpace > 0 ){
                                    for(int i = 1; i <= countBackSpace; i++){
                                        echoBuffer[echoPntr] = _BS; // Send BS
                                        echoPntr += 1;
                                        echoBuffer[echoPntr] = _SP; // Send SPACE
                                        echoPntr += 1;
                                        echoBuffer[echoPntr] = _BS; // Send BS
                                        echoPntr += 1;
                                    }
                                    // cmndPntr drops by the byte length from
                                    // getLengthLastCharacter, not by the echoed count, since the
                                    // two come from separate calls.
                                    cmndPntr -= toolkit.getLengthLastCharacter(cmndBuffer,
                                                                               cmndPntr,
                                                                               currentInputEncoding);
                                    
                                    // Backspace was pushed
                                    if( executionMode >= 2 ){
                                        tgout.print( MsgDestCmd,
                                        MsgTypeTerminalBackSpace, "1");
                                    }
                                }else{
                                    // Interpreting the last character failed
                                    tgout.logwriteln("TERMSRV :  Interpreting UNICODE was faild.");
                                    this.terminalStatus = -1; // Unknown Error.
                                }
                                }
                                else{
                                    // Backspace on an empty line echoes BEL instead, and in mode 2
                                    // or above sends a beep message.
                                    echoBuffer[echoPntr] = _BEL;
                                    echoPntr += 1;
                                    if( executionMode >= 2 ){
                                         tgout.println(MsgDestCmd,
                                         MsgTypeTerminalBeepSound, "0");
                                    }
                                }
                                if(flagDebug)System.out.print("[BS:08]");
                                break;
                            // DEL is ignored; only 0x08 erases.
                            case (byte)0x7f:
                                if(flagDebug)System.out.print("[DEL:7f]");
                                break;
                            // ESC is examined only when it and at least two more bytes are in this
                            // read; otherwise the ESC alone is dropped and the bytes after it are
                            // handled as ordinary input.
                            case 27:
                                if( (recievedSize - currentPntr) >= 3){
                                    // Check escape sequences
                                    
                                    // Left arrow key clears the whole line
                                    if(toolkit.checkByteStream(recvBuffer,
                                                               currentPntr,
                                                               (byte)0x1b,
                                                               (byte)0x5b,
                                                               (byte)0x44 ) == true ){
                                        int countBackSpace = 0;
                                        countBackSpace = toolkit.getCountBackspaceAll(cmndBuffer,
                                                                                      cmndPntr,
                                                                                      currentInputEncoding);
                                        for(int i = 1; i <= countBackSpace; i++){
                                            echoBuffer[echoPntr] = _BS; // Send BS
                                            echoPntr += 1;
                                            echoBuffer[echoPntr] = _SP; // Send SPACE
                                            echoPntr += 1;
                                            echoBuffer[echoPntr] = _BS; // Send BS
                                            echoPntr += 1;
                                        }
                                        if( executionMode >= 2 ){
                                            int countBackSpaceByDisplay = 0;
                                            countBackSpaceByDisplay = toolkit.getCountBackspaceAllbyChar(cmndBuffer,
                                                                                         cmndPntr,
                                                                                         currentInputEncoding);
                                            if( countBackSpaceByDisplay > 0 ) tgout.print( MsgDestCmd,
                                            MsgTypeTerminalBackSpace, Integer.toString(countBackSpaceByDisplay));
                                            else tgout.print( MsgDestCon,
                                            MsgTypeInf, "");
                                        }
                                        cmndPntr = 0;
                                        // Skips '[' and 'D'; the final increment then steps past
                                        // the whole sequence.
                                        currentPntr += 2;
                                    }
                                    
                                    boolean flagDownArrow = false;
                                    boolean flagUpArrow = false;
                                    // Up Arrow Key check
                                    if(toolkit.checkByteStream(recvBuffer,
                                                               currentPntr,
                                                               (byte)0x1b,
                                                               (byte)0x5b,
                                                               (byte)0x41 ) == true ){
                                        flagUpArrow = true;
                                    }
                                    // Down Arrow Key check
                                    if(toolkit.checkByteStream(recvBuffer,
                                                               currentPntr,
                                                               (byte)0x1b,
                                                               (byte)0x5b,
                                                               (byte)0x42 ) == true ){
                                        flagDownArrow = true;
                                    }
                                    
                                    // Erases the current line as for the left arrow, then loads
                                    // the string from queue.popMinus() for up or queue.popPlus()
                                    // for down into both the echo and the line buffer.
                                    if( flagUpArrow || flagDownArrow ){
                                        int countBackSpace = 0;
                                        countBackSpace = toolkit.getCountBackspaceAll(cmndBuffer,
                                                                                      cmndPntr,
                                                                                      currentInputEncoding);
                                        for(int i = 1; i <= countBackSpace; i++){
                                            echoBuffer[echoPntr] = _BS; // Send BS
                                            echoPntr += 1;
                                            echoBuffer[echoPntr] = _SP; // Send SPACE
                                            echoPntr += 1;
                                            echoBuffer[echoPntr] = _BS; // Send BS
                                            echoPntr += 1;
                                        }
                                        if(executionMode >= 2 ){
                                             tgout.print( MsgDestCmd,
                                             MsgTypeTerminalBackSpace,
                                             Integer.toString(toolkit.getCountBackspaceAllbyChar(cmndBuffer,
                                                                                         cmndPntr,
                                                                                         currentInputEncoding)));
                                        }
                                        String targetCommand = "";
                                        if( flagUpArrow ){
                                            targetCommand = queue.popMinus();
                                        }
                                        if( flagDownArrow ){
                                            targetCommand = queue.popPlus();
                                        }
                                        // Encoded with the input encoding because cmndBuffer and
                                        // the echo bytes are both decoded later with that same
                                        // encoding.
                                        byte[] targetCommandByte = targetCommand.getBytes(currentInputEncoding);
                                        System.arraycopy(targetCommandByte, 0, echoBuffer, echoPntr, targetCommandByte.length);
                                        echoPntr += targetCommandByte.length;
                                        // Overwrites cmndBuffer from index 0 and sets cmndPntr to
                                        // the new length, so the recalled text becomes the line
                                        // being edited.
                                        System.arraycopy(targetCommandByte, 0, cmndBuffer, 0, targetCommandByte.length);
                                        cmndPntr = targetCommandByte.length;
                                        
                                        currentPntr += 2;
                                        if( executionMode >= 2 ){
                                             tgout.print( MsgDestCon,
                                             MsgTypeInf, targetCommand);
                                        }
                                    }
                                    
                                    
                                    // Right arrow key is not implemented
                                    if(toolkit.checkByteStream(recvBuffer,
                                                               currentPntr,
                                                               (byte)0x1b,
                                                               (byte)0x5b,
                                                               (byte)0x43 ) == true ){
                                        // The right arrow only skips its bytes; in mode 2 or above
                                        // an empty info message is sent.
                                        if( executionMode >= 2 ){
                                             tgout.print( MsgDestCon,
                                             MsgTypeInf, "");
                                        }
                                        currentPntr += 2;
                                    }
                                }
                                break;
                                
                            default:
                                // This byte was character
                                flagCharacter = true;
                                break;
                        }
                    }
                    
                    // Once the line buffer holds byteStreamBufferSize bytes, further characters
                    // are neither stored nor echoed.
                    if( flagCharacter == true && cmndPntr >= cmndBuffer.length ){
                        flagCharacter = false;
                    }
                    // Characters are stored as raw bytes, so a multi-byte character arrives over
                    // several passes and is decoded only when the line ends.
                    if( flagCharacter == true ){
                        cmndBuffer[cmndPntr] = recvBuffer[currentPntr];
                        cmndPntr += 1;
                        echoBuffer[echoPntr] = recvBuffer[currentPntr];
                        echoPntr += 1;
                        char[] cha = new char[1];
                        cha[0] = (char)recvBuffer[currentPntr];
                        String chaStr = new String(cha);
                        if(flagDebug)System.out.print("[" + chaStr + ":0x" + Integer.toHexString(recvBuffer[currentPntr]) + "]");
                        flagCharacter = false;
                    }
                    
                    // A telnet sequence has just finished: its first three bytes decide whether
                    // one of two negotiation replies is acted on, then the sequence state is
                    // reset.
                    if( flagInIACDone == true ){
                        if(flagDebug)System.out.println();
                        if(flagDebug)System.out.print("RECIEVED_IAC("+iacPntr+"):");
                        if(flagDebug){
                            for(int i = 0; i < iacPntr; i++){
                                System.out.print("[0x"+Integer.toHexString(iacBuffer[i])+"]");
                            }
                            System.out.println();
                        }
                        
                        // Check echo and binary negotiation
                        byte[] checklineBuffer = new byte[3];
                        // e.g. FF FE 01 (IAC DONT ECHO) turns echo off for the connection, and FF
                        // FD 00 (IAC DO BIN) queues a fixed net initialize command as if the user
                        // had typed it.
                        System.arraycopy(iacBuffer, 0, checklineBuffer, 0, 3);
                        if( Arrays.equals( checklineBuffer, new byte[]{_IAC,_DONT,_ECHO} ) )
                        {
                                tgout.logwriteln(logTime.GetTime());
                                tgout.logwriteln("    Terminal No["+id+"] : Echo function has been disabled.");
                                flagInIACEcho = false;
                        }
                        if( Arrays.equals( checklineBuffer, new byte[]{_IAC,_DO,_BIN} ) )
                        {
                                syncCommandList.add("net initialize 0d0a:0d0a:1");
                        }
                        // reset iac counters
                        iacPntr = 0;
                        flagInIAC       = false;
                        flagInIACDone   = false;
                        flagInIACExpansion = false;
                    }
                    
                    // A line has ended: exactly cmndPntr bytes are decoded with the current input
                    // encoding and appended for getLine(); Enter on an empty buffer queues an
                    // empty string.
                    if( flagExistCmnd == true ){
                        // Add lines
                        byte[] addBuffer = new byte[cmndPntr];
                        System.arraycopy(cmndBuffer, 0, addBuffer, 0, cmndPntr);
                        String addedStr = new String(addBuffer,currentInputEncoding);
                        syncCommandList.add(addedStr);
                        if(flagDebug)System.out.print("ADD_LINE(" + cmndPntr + "):\"" + addedStr + "\"");
                        cmndPntr = 0;
                        flagExistCmnd = false;
                    }
                    
                    currentPntr += 1;
                }
                if(flagDebug)System.out.print("PNTR(CURSIZE:" + currentPntr + "/CMNDSIZE:" + cmndPntr + "/ECHOSIZE:" + echoPntr + ")");
                // Byte毎の処理を終了
                
                
                if(flagDebug)System.out.print("{E}");
                
                if(flagDebug)System.out.print("(cmndBS:" + cmndPntr + ")");
                if(flagDebug)System.out.println("(cmndLS:" + syncCommandList.size() + ")");
                
                
                
                // echo-back
                if( flagInIACEcho ){
                    // Echo bytes are decoded with the input encoding and re-encoded with the
                    // output encoding, then written raw to the socket without going through the
                    // buffered writer; with UTF-8 in and ISO-8859-1 out, typed ASCII is echoed
                    // unchanged.
                    byte[] tmpBuffer = new byte[echoPntr];
                    System.arraycopy(echoBuffer, 0, tmpBuffer, 0, echoPntr);
                    String byteStream = new String(tmpBuffer,currentInputEncoding);
                    byte[] retBuffer = byteStream.getBytes(currentOutputEncoding);
                    stOutput.write(retBuffer,0,retBuffer.length);
                }
                // Reset even when echo is off, so no bytes carry over into the next read.
                echoPntr = 0;
                
                // read() returned -1 because the client closed the stream, so the status drop ends
                // the loop.
                if(recievedSize <= 0){
                    tgout.logwriteln(logTime.GetTime());
                    tgout.logwriteln("    Terminal No["+id+"] Recieved NULL line. Now closing this terminal.");
                    this.terminalStatus = -1;
                }
                
            }
            catch(Exception exc){
                tgout.logwriteln(logTime.GetTime());
                // After setCloseSignal() the exception is logged as an expected close; otherwise
                // it is logged together with the parser's pointer values.
                if(flagCloseSignal){
                    tgout.logwriteln("    Recieved close signal. Now terminal No["+id+"] closed.");
                }
                else{
                    tgout.logwriteln("    Terminal No["+id+"] Recieved following errors :");
                    tgout.logwriteln(exc);
                    tgout.logwriteln("    Additional information :");
                    tgout.logwriteln("     - recievedSize:" + recievedSize);
                    tgout.logwriteln("     - currentPntr:" + currentPntr);
                    tgout.logwriteln("     - echoPntr:" + echoPntr);
                    tgout.logwriteln("     - cmndPntr:" + cmndPntr);
                }
                // Any exception inside the loop ends this terminal.
                this.terminalStatus = -1; // Shutdown this terminal. Reason of error was unknown.
            }
        }
        // The socket is closed here only when no close signal was given; after setCloseSignal() it
        // is left open by this method.
        if( flagCloseSignal == false ){
            try{
                clntSock.close();
            }
            catch(Exception exc){
                tgout.logwriteln("    Exception occured in closing socket :" + exc.toString());
            }
            tgout.logwriteln(logTime.GetTime());
            tgout.logwriteln("    Now terminal No["+id+"] closed.");
        }
    }
    
    /**
     * Begin and end markers for server-side and client-side network messages.
     */
    static String NetSvHead = ":TGSrvMsgBgn";
    static String NetSvFoot = ":TGSrvMsgEnd";
    static String NetClHead = ":TGCltMsgBgn";
    static String NetClFoot = ":TGCltMsgEnd";
    
    /**
     * Destination tags passed as the first argument to tgout.print; CONS carries prompts and info
     * here, CMND the backspace and beep notices.
     */
    static String MsgDestCon = ":CONS";
    static String MsgDestEvt = ":EVNT";
    static String MsgDestCmd = ":CMND";
    /**
     * Message type tags; MsgTypeMnt and MsgTypeMonitorResult hold the same string.
     */
    static String MsgTypeInf = ":INFO";
    static String MsgTypeVbs = ":VERB";
    static String MsgTypeMnt = ":MNTR";
    static String MsgTypeWrn = ":WARN";
    static String MsgTypeErr = ":EROR";
    static String MsgTypeAEr = ":AERR";
    static String MsgTypeSysRetCodeNum = ":SRCN";
    static String MsgTypeSysRetCodeStr = ":SRCS";
    static String MsgTypeTGStartupStat = ":TGSS";
    static String MsgTypeTargetDBInfo  = ":TDBI";
    static String MsgTypeMonitorStart = ":MNTS";
    static String MsgTypeMonitorEND = ":MNTE";
    static String MsgTypeMonitorResult = ":MNTR";
    static String MsgTypeCheckConfStart = ":CFGS";
    static String MsgTypeCheckConfEnd = ":CFGE";
    static String MsgTypeTPSMntrDisable = ":TPSD";
    static String MsgTypeTGShutdown = ":TGSD";
    static String MsgTypeTGDisconnect = ":TGDC";
    static String MsgTypeTGConnect  = ":TGCN";
    static String MsgTypeTGRejectConnect = ":TGRC";
    static String MsgTypeSyncComplete = ":SYNC";
    static String MsgTypeReloadConfig = ":RLCF";
    static String MsgTypeSearchDriver = ":SRDR";
    /**
     * TMBS is sent with a count of erased positions on backspace and line clears; TMBP accompanies
     * the BEL echoed for a backspace on an empty line.
     */
    static String MsgTypeTerminalBackSpace = ":TMBS";
    static String MsgTypeTerminalBeepSound = ":TMBP";
    
    /**
     * Telnet command bytes used both in negotiation and when parsing input; values above 0x7f are
     * negative as Java bytes, so received bytes are compared against (byte) casts.
     */
    static byte _DONT = (byte)0xfe;
    static byte _DO = (byte)0xfd;
    static byte _WONT = (byte)0xfc;
    static byte _WILL = (byte)0xfb;
    static byte _IAC = (byte)0xff;
    static byte _SB = (byte)0xfa;
    static byte _SE = (byte)0xf0;
    static byte _TTYPE = (byte)0x20;
    static byte _LINE = (byte)0x22;
    /**
     * Telnet option codes sent during negotiation and matched in the check after each sequence;
     * _BIN and _NUL are both 0x00.
     */
    static byte _ECHO = (byte)0x01;
    static byte _SGA = (byte)0x03;
    static byte _NAWS = (byte)0x1f;
    static byte _BIN = (byte)0x00;
    static byte _COLON = (byte)0x3A;
    static byte _ESC = (byte)0x1B;
    static byte _NUL = (byte)0x00;
    static byte _BEL = (byte)0x07;// Send BEEP
    static byte _BS = (byte)0x08; // Send BS
    static byte _CR = (byte)0x0D; // Send CR
    static byte _LF = (byte)0x0A; // Send LF
    static byte _SP = (byte)0x20; // Send SPACE
}
