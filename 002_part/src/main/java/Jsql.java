/*
 * Runs SQL text typed by a user against a JDBC connection and reports each outcome as console
 * messages through a Tgout instance. A caller creates the object, passes output settings with
 * setProperties, opens the connection with connect, then hands one statement at a time to
 * executeSQL. cancel can be called while executeSQL is still printing a SELECT, and the row loop
 * checks its flag. Every public method that can fail returns a negative int and leaves the error
 * text in gExcpString for getExcptMessage. The connection starts with auto-commit off, so work
 * ends with a COMMIT or ROLLBACK statement unless setAutoCommit(true) is called.
 */
import java.io.BufferedWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.LinkedList;
import java.util.Properties;

class Jsql {
	// [External Origin Destinations]
	static	String	MsgDestCon = ":CONS";	//Console
	static	String	MsgDestEvt = ":EVNT";	//Event Handler
	static	String	MsgDestCmd = ":CMND";	//Command Handler

	// [Severity of the Message]
	static	String	MsgTypeInf = ":INFO";	//Information(Neccessary Information)
	static	String	MsgTypeVbs = ":VERB";	//Information(Verbose Information)
	static	String	MsgTypeMnt = ":MNTR";	//Information(Monitoring Information)
	static	String	MsgTypeWrn = ":WARN";	//Warning(type:continuous execution)
	static	String	MsgTypeErr = ":EROR";	//Warning(type:execute stop)
	static	String	MsgTypeAEr = ":AERR";	//Warning(type:abort)


	Connection		gConn;
	PreparedStatement	gPStmt;
	CallableStatement	gCstmt;
	/**
	 * Holds the text of the last failure and is not cleared when a later call succeeds, so read it
	 * only after a negative return.
	 */
	String			gExcpString;
	String			gResultsetStrings;
	Toolkit			toolkit;
	Tgout			tgout;
	LogTime			logTime;
	/**
	 * Set by cancel and tested between rows of a SELECT. Only setProperties resets it, so after a
	 * cancel later SELECTs print no rows until setProperties runs again.
	 */
	boolean			flagCancelSQL	= false;
	String			sysReturnStr;
	String			sysReturnStrOutput;
	/**
	 * executeSQL takes lists with these same names as parameters, which hide these fields inside
	 * that method.
	 */
	LinkedList		columnNameList;
	LinkedList		columnLengthList;

	// 	Constructor.
        Jsql() {
		// 各クラスの初期化
		gConn		= null;
		gExcpString	= null;

		// オブジェクト生成とプロパティの初期化
		toolkit	= new Toolkit();
		tgout	= new Tgout();
		tgout.initialize();
		logTime	= new LogTime();

		// デフォルトの改行文字の取得
		sysReturnStr		= System.getProperty("line.separator");
		sysReturnStrOutput	= sysReturnStr;
        }

	// 引数指針をオブジェクトメンバ変数にコピー
        public int setProperties(int executionMode, BufferedWriter output,
				 String returnStrOutput, String logfileStream){
		// Hands the writer, log file and line end to tgout, so it must run before executeSQL
		// output is wanted. It always returns 0.
		sysReturnStrOutput	= returnStrOutput;
		tgout.setLogfileStream(logfileStream);
		tgout.setExecutionMode(executionMode);
		tgout.setOutputStream(output);
		tgout.setReturnStrOutput(returnStrOutput);
		flagCancelSQL = false;	// キャンセルスイッチ
		return 0;
        }

	// 例外発生時のメッセージ返却
        public String getExcptMessage(){
        	return gExcpString;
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

	//	Connect to Database
  public int connect(String uid, String pwd,
			String connect,
			String drivername, String url){
		// Return codes: 0 on success; -1 for a missing driver name or a driver class that cannot
		// be found; -2 for any other load failure; -3 when getting the connection or turning off
		// auto-commit fails. flag skips the later steps once one step has failed.
		int ret = 0;
		boolean flag = true;	//処理の連鎖を制御するフラグ

		// ドライバ名未指定チェック
		try{
			// A null driver name throws here and lands in the catch below, so null and empty names
			// get the same message.
			if(drivername.length() == 0) {
				gExcpString = "ERROR : JDBC driver is not specified.";
				ret = -1;
				flag = false;
			}
		}catch(Exception E){
				gExcpString = "ERROR : JDBC driver is not specified.";
				ret = -1;
				flag = false;
		}

		// JDBC Driverの登録
		if(flag){
			try{
				Class.forName(drivername);
			}catch(ClassNotFoundException E){
				gExcpString = "ERROR : Failed to load a JDBC driver.";
				ret = -1;
				flag = false;
			}catch(Exception E){
				gExcpString = "ERROR : Failed to load a JDBC driver.";
				ret = -2;
				flag = false;
			}
		}

		// DBへの接続
		if(flag){
			Properties Prop = new Properties();
			Prop.put("user",uid) ;
			Prop.put("password",pwd) ;
			// The match ignores case, so "Normal" adds nothing, while any other text is sent
			// unchanged as internal_logon.
			if ( !connect.equalsIgnoreCase("normal") )
				Prop.put("internal_logon",connect) ;
			try {
				gConn = DriverManager.getConnection(url,Prop);
				gConn.setAutoCommit(false);
			}catch (Exception E) {
				gExcpString = E.toString();
				ret = -3;
				flag = false;
			}
		}
		return ret;
  }

	//	Set Auto Commit Mode
	public int setAutoCommit(boolean flag){
		int Ret = 0;
		try {
			// Before connect succeeds gConn is null, so this call throws, the text is stored and
			// -3 is returned.
			gConn.setAutoCommit(flag);
		}catch (Exception E) {
			gExcpString = E.toString();
			Ret = -3;
		}
		return Ret;
	}

  //	Disconnect from Database
  public int disconnect(){
	int Ret = 0;
	boolean flag = true;

	// DBとの接続を閉じる。
  	if(flag) {
		try {
			// Returns -1 with the exception text stored, including when no connection was ever
			// opened.
			gConn.close();
		} catch (Exception E) {
			gExcpString = E.toString();
			Ret = -1;
			flag = false;
		}
	}
	return Ret;
  }

  //	Cancel Query
  public int cancel(){
	int Ret = 0;
	boolean flag = true;

	// DBへの問い合わせを中止する。
  	if(flag) {
		try {
			// Acts on the statement last prepared by executeSQL. flagCancelSQL is set only if this
			// call does not throw.
			gPStmt.cancel();
			flagCancelSQL	= true;
		} catch (Exception E) {
			gExcpString = E.toString();
			Ret = -1;
			flag = false;
		}
	}
	return Ret;
  }

  // JSQL実行
  public int executeSQL(String JobBuff,
		LinkedList columnNameList, LinkedList columnLengthList){

	String	sqlCommand;
	int	sqlCommType	= -1;
	int	Ret		= 0;
	boolean	flag		= true;
	// Trimming puts the first keyword at position 0 for the prefix tests below.
	sqlCommand	= JobBuff.trim();

	// 文字列判断
        if(sqlCommand.toUpperCase().indexOf("ALTER")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("CREATE")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("DROP")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("GRANT")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("REVOKE")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("TRUNCATE")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("INSERT")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("DELETE")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("UPDATE")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("LOCK")		== 0)
       		sqlCommType	= 0;

        if(sqlCommand.toUpperCase().indexOf("SELECT")		== 0)
		sqlCommType 	= 1;
		
        if(sqlCommand.toUpperCase().indexOf("COMMIT")		== 0)
		sqlCommType 	= 2;
		
        if(sqlCommand.toUpperCase().indexOf("ROLLBACK")		== 0)
		sqlCommType 	= 3;

        if(sqlCommand.toUpperCase().indexOf("CALL")		== 0)
		sqlCommType 	= 4;

	// 判断結果に従ってSQL送出
	if(sqlCommType < 0)
		{
		// Text that starts with none of the keywords, or an empty line, is rejected without
		// touching the connection.
		gExcpString =	"ERROR : Invalid SQL statement : " +
				sqlCommand +
				sysReturnStrOutput;
		Ret  = -1;
		flag = false;
		}

  if(flag) {
	switch(sqlCommType) {
		case 0:		// SQLの場合
		/* JDBCメソッド */
			try {
				// The same "System altered." message is printed for every type-0 statement, and
				// finally closes the statement whether or not it succeeded.
				gPStmt = gConn.prepareStatement(sqlCommand);
				gPStmt.executeUpdate();
				tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					"System altered." +
					sysReturnStrOutput);
			} catch (Exception E) {
				gExcpString = E.toString();
				Ret = -1;
				flag = false;
			} finally {
				try { if (gPStmt != null) gPStmt.close(); } catch (Exception E) {}
			}
			break;
		case 1:		// select文の場合
		/* JDBCメソッド */
			String[]	column	= null;
			int[]		colLen	= null;
			try {
				gPStmt	= gConn.prepareStatement(sqlCommand);
				ResultSet	rset	= gPStmt.executeQuery();
				ResultSetMetaData	mrset	= gPStmt.getMetaData();
				int	nmbnCol	= mrset.getColumnCount();
				int	nmbnRow	= 0;
				// Both arrays are one longer than the column count so index i matches the 1-based
				// JDBC column number; slot 0 is left empty.
				column	= new String [nmbnCol+1];
				colLen	= new int    [nmbnCol+1];
				int 	tmp;
				for(int i=1; i<=nmbnCol; i++) {
					column[i] = mrset.getColumnName(i);
					// The name match is exact and case-sensitive. A match at position tmp takes
					// the length at that same position; otherwise the length at position 0 is
					// used. With names ["A","EMPNO"] and lengths [10,6], EMPNO gets 6 and ENAME
					// gets 10. An empty length list throws here, and executeSQL returns -1.
					if(( tmp = columnNameList.indexOf(column[i])) >= 0) {
						colLen[i] = ((Integer)columnLengthList.get(tmp)).intValue();
					}else {
						colLen[i] = ((Integer)columnLengthList.get(0)).intValue();
					}
				}
				// カラム名が格納された配列と各カラムヘッド長を格納する配列を渡す
				tgout.println(MsgDestCon, MsgTypeInf,
					toolkit.rowFormatter(column,
							     colLen,
							     sysReturnStrOutput));
				// The header row is followed by a rule of "=" characters sized from the same
				// widths.
				tgout.println(MsgDestCon, MsgTypeInf,
					toolkit.showSeparator(colLen, "=" ));
				
				// The cancel flag is tested after next(), so once the flag is set, the row just
				// fetched is not printed and the count covers only printed rows.
				while(rset.next() && !flagCancelSQL) {
					nmbnRow ++;
					for(int i=1; i<=nmbnCol; i++) {
						// The header array is reused and overwritten with each row's values; an
						// SQL NULL comes back as null.
						column[i]	= rset.getString(i);
					}
					tgout.println(MsgDestCon, MsgTypeInf,
					toolkit.rowFormatter(column,
							     colLen,
							     sysReturnStrOutput));
				}

				// The row count picks the wording: 0 gives "no rows selected.", 1 gives the
				// singular form, and any larger number gives the plural.
				if(nmbnRow == 0) {
					tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					"no rows selected." +
					sysReturnStrOutput);
				}else if(nmbnRow == 1) {
					tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					nmbnRow +
					" row selected." +
					sysReturnStrOutput);
				}else {
					tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					nmbnRow +
					" rows selected." +
					sysReturnStrOutput);
				}

			} catch (Exception E) {
				gExcpString = E.toString();
				Ret = -1;
				flag = false;
			} finally {
				// Closing the statement also closes its result set.
				try { if (gPStmt != null) gPStmt.close(); } catch (Exception E) {}
			}
			break;
		case 2:		// コミット文の場合
		/* JDBCメソッド */
			try{
				gConn.commit();
				tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					"Commit complete." +
					sysReturnStrOutput);
			}catch (Exception E) {
				gExcpString = E.toString();
				Ret = -1;
				flag = false;
			}
			break;
		case 3:		// ロールバック文の場合
		/* JDBCメソッド */
			try{
				gConn.rollback();
				tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					"Rollback complete." +
					sysReturnStrOutput);
			}catch (Exception E) {
				gExcpString = E.toString();
				Ret = -1;
				flag = false;
			}
			break;
		case 4:		// ストアードプロシージャの場合
		/* JDBCメソッド */
			try{
				gCstmt =
					gConn.prepareCall("{" + sqlCommand + "}");
				gCstmt.execute();
				tgout.println(MsgDestCon, MsgTypeInf,
					sysReturnStrOutput +
					"Procedure executed." +
					sysReturnStrOutput);
			}catch (Exception E) {
				gExcpString = E.toString();
				Ret = -1;
				flag = false;
			} finally {
				try { if (gCstmt != null) gCstmt.close(); } catch (Exception E) {}
			}
			break;

		// デフォルト
		default:
			break;
	}
  }
	// Ret is 0 on success and -1 for any failure inside this method.
	return Ret;
  }
}
