/*
 * Drives a scripted telnet session. It connects to a host and port, answers option negotiation and
 * logs in when it sees the user and password prompts. It then sends every line of a command file
 * followed by exit, and echoes what the server returns to the console through Tgout. initialize
 * must run first, because it stores the connection settings and creates the Tgout object that the
 * setters and spool methods forward to. setEncoding must also run before Execute, which decodes
 * and encodes text with the names it stores. Execute blocks on socket reads until the server
 * closes the connection or login fails, while cancel and halt act on the same stream and socket
 * from outside that loop.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Jtelnet {
  Socket clntSock;
  /**
   * These settings and the command reader are static, so every Jtelnet in the JVM shares them and
   * the last initialize call wins.
   */
  static	String	connectAddress;
  static	String	username;
  static	String	password;
  static	String	execFile;
  static	int	connectPort;
  static	BufferedReader	inStream;
  static	BufferedWriter	tgoutput; 
  InputStream		input;
  OutputStream		output;

  LogTime		logTime;
  Tgout 		tgout;

  static String	MsgDestCon = ":CONS";
  static String	MsgDestEvt = ":EVNT";
  static String	MsgDestCmd = ":CMND";
      
  static String	MsgTypeInf = ":INFO";
  static String	MsgTypeVbs = ":VERB";
  static String	MsgTypeMnt = ":MNTR";
  static String	MsgTypeWrn = ":WARN";
  static String	MsgTypeErr = ":EROR";
  static String	MsgTypeAEr = ":AERR";

  String	sysReturnStr;
  String	sysReturnStrOutput;

  /**
   * Stays 1 until setExecutionMode is called.
   */
  int		executionMode	= 1;

  //	TELNET Access Control Character
  static byte _CR		= 13 ;
  static byte _LF		= 10 ;
  static byte _DONT		= (byte) 254;
  static byte _DO		= (byte) 253;
  static byte _WONT		= (byte) 252;
  static byte _WILL		= (byte) 251;
  static byte _IAC		= (byte) 255;
  static byte _SB		= (byte) 250;
  static byte _SE		= (byte) 240;
  static byte _TTYPE		= (byte) 32;
  static byte _BS		= 8;
  static byte _ECHO		= 1;
  static byte _SGA		= 3;
  static byte _CTRL_D		= 4;
  static byte _COLON		= 58;

  //	Backup For Character Encoding
  String	defaultEncoding;
  String	currentInputEncoding;
  String	currentOutputEncoding;

  // 通信種別セット
  public void setExecutionMode(int executionMode){
  	this.executionMode	= executionMode;
  	// This and the other forwarding setters throw if called before initialize creates tgout.
  	tgout.setExecutionMode(executionMode);
  }

  // 出力先バッファ登録
  public void setOutputStream(BufferedWriter output){
	this.tgoutput = output;
  	tgout.setOutputStream(this.tgoutput);
  }

  // OS依存の改行文字登録
  public void setReturnStrOutput(String varry){
        this.sysReturnStrOutput = varry;
  	tgout.setReturnStrOutput(this.sysReturnStrOutput);
  }

  // Set Character Encoding
  public void setEncoding(String input, String output){
	// These are Java charset names. Execute decodes server text with input and encodes sent
	// commands with output.
	currentInputEncoding	= input;
	currentOutputEncoding	= output;
  }

  //	telnet処理初期化
  public void initialize(String	hostname,
			 String port,
		  	 String uid,
		  	 String pwd,
		  	 String filebuff,
		  	 BufferedWriter output,
			 String logfileStream,
                         int executionMode){
  	connectAddress	= hostname;
	// The port must be decimal text, or parseInt throws before the remaining settings are stored.
	connectPort	= Integer.parseInt(port);
  	username	= uid;
  	password	= pwd;
  	execFile	= filebuff;
  	tgoutput	= output;
	// Telnet lines end in CR LF on every platform, and this also becomes the line end tgout uses.
	sysReturnStr		= "\r\n";
        sysReturnStrOutput	= sysReturnStr;

	// オブジェクト生成とプロパティの初期化
	tgout	= new Tgout();
	tgout.initialize();
  	tgout.setLogfileStream(logfileStream);
	tgout.setExecutionMode(executionMode);
	tgout.setReturnStrOutput(sysReturnStrOutput);
	tgout.setOutputStream(tgoutput);
	logTime	= new LogTime();
  }

	// SPOOLファイル名登録
        public void setSpoolFileStream(String env){
		tgout.setSpoolfileStream(env);
	}

	// SPOOLファイルClose
        public void spoolClose(){
		tgout.spoolClose();
	}

	// SPOOL ON
        public void spoolOn(){
		tgout.spoolOn();
	}

	// SPOOL OFF
        public void spoolOff(){
		tgout.spoolOff();
	}

 //ソケットクローズ
  public void halt() throws IOException {
  	// Closing the socket makes a read blocked in Execute throw, which ends Execute with an
  	// IOException.
  	clntSock.close();	
  }

 //処理中断
  public void cancel() {
  	try{
		// Writes the _SGA byte value and then _CTRL_D straight into the data stream with no IAC
		// prefix. Before Execute opens the socket, output is null and the failure is only logged.
		output.write(_SGA);
		output.write(_CTRL_D);
	}catch(Exception e){
		tgout.logwriteln("Jtelnet : No output stream to be killed.");
	}
  }

 //Jtelnetメイン実行メソッド
  public void Execute() throws IOException {

	// _recvBuff holds one read of up to 64 KiB, sendBuff queues the replies made while parsing it,
	// and buffb collects the bytes to display.
	byte[]	_recvBuff	= new byte[64 * 1024];
	byte[]	sendBuff	= new byte[64 * 1024];
	byte[]	readBuff	= new byte[128];
	byte[]	buffb		= new byte[64 * 1024];	//受信データ格納用バッファ

	// firstlogin becomes 1 once the password is queued, so the next read is checked for a failed
	// login. loggedIn becomes 1 after that check passes, and it turns off prompt detection.
	int	loggedIn	=0;	//ログイン済みか？
	int	firstlogin	=0;	//初回ログインか？
	int	recvSize	=0;	//受信データサイズ
	int	sendSize	=0;	//送信データサイズ
	int	buffPoint	=0;	//受信データバッファのポイント(ワークエリア)
	// logMode stays 1, so none of the >=2 trace lines are written unless it is raised.
	int	logMode		=1;	//ログ記録の制御

	// 実行ファイルの確認
	int 	errorFlag	= 0;
	File	f = new File(execFile);
	if(! f.exists()) {
		tgout.logwriteln("Specified file does not exist.");
		errorFlag = 1;
	}

  	//リモートホストへ送信するコマンドを実行ファイルから読み込む
  	inStream		= new BufferedReader(new FileReader(f));

	// set Socket
  	clntSock	= new Socket(connectAddress, connectPort);
	
	// set input stream
  	input		= clntSock.getInputStream();
  	output		= clntSock.getOutputStream();

	//変数リセット
	buffPoint	=0;
	sendSize	=0;

	// Each pass reads one chunk, handles the login result if a password was just sent, parses the
	// chunk, prints its text and sends the queued replies. A read returning -1 or a failed login
	// ends the loop.
	while( errorFlag == 0 ){

		//telnetからの受信
		recvSize = input.read(_recvBuff);
		String temp = new String(_recvBuff);
		temp = temp.trim();

		if(logMode>=2){ tgout.logwriteln("=== Received Server Message (RCVDSIZE:" + recvSize + ") ==="); }


		//受信正常時の処理
		if(recvSize <= -1) break;	//受信データが無い場合の処理

		if(firstlogin == 1){	//初回ログイン用


			// コンソール出力バッファへの追加
			tgout.println(MsgDestCon, MsgTypeInf);

			// A reply containing "incorrect" right after the password counts as a failed login and
			// ends the loop before any command is sent.
			if(temp.indexOf("incorrect")>=0){
				tgout.logwriteln("login failed.");
				break;
			}else{
			
			//	password入力後の結果受信
				// A reply of no more than the line end is followed by the login's result; any other
				// reply already holds it.
				if(new String(_recvBuff, 0, recvSize).trim().length() == 0) recvSize=input.read(_recvBuff);
				temp =	new String(_recvBuff);

				String temp2 = temp.trim();
				if(logMode>=2){	tgout.logwriteln("RCVDSIZE:" + recvSize); }

				if(logMode>=2){ tgout.logwriteln("check password:"); }
				if(temp2.indexOf("incorrect") != -1){
					if(logMode>=2){ tgout.logwriteln("login Failed."); }
					break;
				}else{
					if(logMode>=2){ tgout.logwriteln("logged in!"); }
					loggedIn = 1;

					//コンソール出力バッファへの追加
					tgout.println(MsgDestCon, MsgTypeInf);
					tgout.println(MsgDestCon, MsgTypeInf, "**** USER LOGGED IN SUCCESSFULLY. NOW SENDING YOUR SPECIFIED COMMANDS...****");
					
					//リモートホストに送信
					String currentCommand = "";
					inLoop:
					while( true ) {
						// Every line of the file is written at once, each ending in CR LF and
						// encoded with currentOutputEncoding, without waiting for a prompt. At end
						// of file an exit line is added, and the loop then reads until the server
						// closes the connection.
						if ( (currentCommand = inStream.readLine()) != null ) {
							currentCommand += sysReturnStr;
							output.write( currentCommand.getBytes(currentOutputEncoding) );
							if(logMode>=2){ tgout.logwriteln("SEND:" + currentCommand); }
						}
						else {
							currentCommand = "exit" + sysReturnStr;
							output.write( currentCommand.getBytes(currentOutputEncoding) );
							tgout.println(MsgDestCon, MsgTypeInf, "**** COMPLETED. ****");
							tgout.println(MsgDestCon, MsgTypeInf);
							// Resetting firstlogin makes this block run once; the rest of the
							// current chunk is still parsed below.
							firstlogin = 0;
							break inLoop;
						}	
					}
				}
			}
		}

		//受信データ処理
		int recvBuffPoint=0;	//受信パケット展開時のバッファポイント
		while(recvBuffPoint < recvSize){

	      		// IAC starts a three-byte negotiation. ECHO (1) and SGA (3) are accepted and any
	      		// other option is refused, so IAC WILL 5 gets IAC DONT 5 and IAC DO 1 gets IAC
	      		// WILL 1. WONT and DONT are skipped without a reply.
	      		if (_recvBuff[recvBuffPoint] == _IAC){
				recvBuffPoint++;
				switch(_recvBuff[recvBuffPoint]){
					case -5:	// WILL
						recvBuffPoint++;
						switch(_recvBuff[recvBuffPoint]){
							case 1:	// ECHO
							if(logMode>=2){ tgout.logwriteln("IAC:WILL:ECHO(" + _recvBuff[recvBuffPoint] + ")"); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _DO;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
			  					break;

							case 3:	// SGA
							if(logMode>=2){ tgout.logwriteln("IAC:WILL:SGA(" + _recvBuff[recvBuffPoint] + ")"); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _DO;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
			  					break;

							default:	//デフォルト
							if(logMode>=2){ tgout.logwriteln("IAC:WILL:" + _recvBuff[recvBuffPoint]); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _DONT;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
							break;

		      	   		   	}
					  	break;


					  case -4:	// WONT
						recvBuffPoint++;
						if(logMode>=2){ tgout.logwriteln("IAC:WONT:" + _recvBuff[recvBuffPoint]); }
			  			recvBuffPoint++;
			  			break;

					  case -3:	// DO
						recvBuffPoint++;
					  	switch(_recvBuff[recvBuffPoint]){
							case 1:	// ECHO
							if(logMode>=2){ tgout.logwriteln("IAC:DO:ECHO(" + _recvBuff[recvBuffPoint] + ")"); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _WILL;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
			  					break;
							case 3:	// SGA
							if(logMode>=2){ tgout.logwriteln("IAC:DO:SGA(" + _recvBuff[recvBuffPoint] + ")"); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _WILL;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
			  					break;
							default:
							if(logMode>=2){ tgout.logwriteln("IAC:DO:" + _recvBuff[recvBuffPoint]); }
			  					sendBuff[sendSize] = _IAC;
			  					sendSize++;
			  					sendBuff[sendSize] = _WONT;
			  					sendSize++;
			  					sendBuff[sendSize] = _recvBuff[recvBuffPoint];
			  					sendSize++;
			  					recvBuffPoint++;
			  					break;
						}
					  	break;

					  case -2:	// DONT
						recvBuffPoint++;
						if(logMode>=2){ tgout.logwriteln("IAC:DONT:" + _recvBuff[recvBuffPoint]); }
			  			recvBuffPoint++;
			  			break;

					  default:
						// Any other command byte is skipped together with the byte after it.
						recvBuffPoint++;
						if(logMode>=2){ tgout.logwriteln("IAC:??:" + _recvBuff[recvBuffPoint]); }
			  			recvBuffPoint++;
			  			break;

				}



      			}
	    		else if ( _recvBuff[recvBuffPoint] == 0 ){	//文字列区切り
				// NUL bytes are dropped and never displayed.
				recvBuffPoint++;
				if(logMode>=2){ tgout.logwriteln("Received data Zero. Skip data."); }
			}

	    		else if ((_recvBuff[recvBuffPoint] == _COLON)&&(loggedIn == 0)){

				// Before login, the byte just before the colon picks the answer. "login:" ends in
				// 'n' and queues the username, and "Password:" ends in 'd' and queues the
				// password. A prompt such as "Name:" ends in 'e' and gets nothing. The colon
				// itself is not displayed.
				recvBuffPoint++;
				char c =(char)_recvBuff[recvBuffPoint - 2];
				switch (c){
					case 'n':
					if(logMode>=2){ tgout.logwriteln("Required username."); }
					username+=sysReturnStr;
					// The username and CR LF are queued as bytes from getBytes, which uses the
					// platform default charset.
					byte b[]=username.getBytes();	

					for (int i=0;i<username.length();i++){
						sendBuff[sendSize]=b[i];
						sendSize++;
					}

					break;

				  	case 'd':
				  	if(logMode>=2){ tgout.logwriteln("Required Password."); }
					password+=sysReturnStr;
					byte c2[]=password.getBytes();	

					for (int i=0;i<password.length();i++){
						sendBuff[sendSize]=c2[i];
						sendSize++;
					}

					// The next read is checked for a failed login in the block above.
					firstlogin =1;
			  	  	break;

					  default:
			  		if(logMode>=2){ tgout.logwriteln("Unknown"); }
			  		break;

				}
					
            		}else{
            			// Every byte not consumed as negotiation, NUL or a prompt colon is kept
            			// for display.
            			buffb[buffPoint] = _recvBuff[recvBuffPoint];
            			recvBuffPoint++;
            			buffPoint++;
			}
	
		}

		//コンソールに受信データを表示
  		if( buffPoint > 0 ) {
			byte[] sendData = new byte[ buffPoint ];
			System.arraycopy( buffb, 0, sendData, 0, buffPoint );

			// Only the bytes gathered in this pass are decoded, and buffPoint is reset afterwards
			// for the next read.
			temp = new String(sendData, currentInputEncoding);
					
			// コンソール出力バッファへの追加
			tgout.print(MsgDestCon, MsgTypeInf, temp);
			
	  		buffPoint	=0;
		}

		//送信
		if(sendSize != 0){
			if(logMode>=2){ tgout.logwriteln("SEND("+ sendSize + "Bytes):"); }
			for (int i = 0; i < sendSize; i++){
				if(logMode>=2){ tgout.logwriteln(sendBuff[i] + ":" ); }
			}
			// Replies queued while parsing go out in one write after the text is printed, and then
			// the queue is emptied.
			output.write(sendBuff, 0, sendSize);

			sendSize = 0;
		}

	}


	// 受信データがバッファに残っていた場合に出力
	if( buffPoint > 0 ) {
		byte[] sendData = new byte[ buffPoint ];
		System.arraycopy( buffb, 0, sendData, 0, buffPoint );

		String temp = new String(sendData, currentInputEncoding);
					
		// コンソール出力バッファへの追加
		tgout.print(MsgDestCon, MsgTypeInf, temp);

  		buffPoint	=0;
	}

	
	// Only the command file reader is closed here; the socket stays open until halt closes it.
	inStream.close();

	// コンソール出力バッファへの追加
	tgout.println(MsgDestCon, MsgTypeInf);


  }


}
