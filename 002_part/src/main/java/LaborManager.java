import java.io.BufferedWriter;
import java.util.LinkedList;

/**
 * Keeps a fixed pool of Labor workers and threads in slots 1..MaxLabors; slot 0 is never used.
 */
class LaborManager{
	/**
	 * Static, so every LaborManager shares one pool; calling initialize again replaces all
	 * workers.
	 */
	static 	int	MaxLabors	= 8;
	static	Thread[]	threadBuffers;
	static	Labor[]	labors;

	// 初期化
	public void initialize(int numLabor){
		// Labor数上限を変更
		MaxLabors	= numLabor;

		// 必要な数のスレッドとLaborClassインスタンスを生成する
		threadBuffers	= new Thread[MaxLabors+1];
		labors		= new Labor[MaxLabors+1];

		// Threads are not made here; setProperties makes a new Thread each time a job is given to
		// a slot.
		for(int i = 1; i <= MaxLabors; i++){
			// Labor Class の生成
			labors[i]		= new Labor(i);

			// メンバ変数初期化
			labors[i].initialize();
		}
        }

	// 実行していない Labor を検索して、Labor IDを返す
	// ただし、割り当て可能なLaborが無ければ -1 を返す
	// labors[i].getStatus() <= 0 の場合がJobセット可能な状態
	public int getFreeLabor(){
		boolean	stay	= true;
		int	laborID	= 1;

		// The lowest free slot is picked first; a status of 0 or less means the slot can take a
		// job.
		for(laborID = 1; laborID <= MaxLabors; laborID++){
			// ステータスを調べ、０以下の状態のものを見つける
			if(labors[laborID].getStatus() <= 0) {
				stay	= false;
				break;
			}
		}

		// 見つからなければ -1 を返す
		if (stay) laborID	= -1;

		// 見つかればlaborIDを返す。
		return laborID;
	}

	public int setProperties(
		String stmt,		// Job buffer
		String connect,		// Oracle RDBMS Connect type
		String uid,		// User ID
		String pwd,		// Password
		String host,		// Database Server Name
		String service,		// Database Instance Name
		String port,		// Port No
		String user,		// User ID for Remote
		String password,	// User Password for Remote
		String command,		// User Command for Remote
		String drivername,	// JDBC drivername
		String url,		// JDBC url
		String telnetType,	// Telnet communication type
		String jobType,		// job type
		String encodingName,	// encoding name
		BufferedWriter output,	// output buffer
		String logfileStream,	// logfile stream
		int executionMode,	// execution mode
		String sysReturnStrOutput,	// Returnコード
		int uniqueTerminalId,	// 一意のTerminal Id
		int noOfColumns		// Column データを返すSQLの場合、カラム長を格納しているArrayListの数
		){
		int	i	= getFreeLabor();

		// -1 means every slot is busy, and the caller must not start anything then.
		if (i > 0) {
			labors[i].setProperties(
				stmt,
				connect,
				uid,
				pwd,
				host,
				service,
				port,
				user,
				password,
				command,
				drivername,
				url,
				telnetType,
				jobType,
				encodingName,
				output,
				logfileStream,
				executionMode,
				sysReturnStrOutput,
				uniqueTerminalId,
				noOfColumns);

			// スレッドを生成
			threadBuffers[i]	= new Thread(labors[i]);
		}

		return i;
	}

	//Encoding登録
	public void setEncoding(int objIDX, String javaName, String dbName){
		labors[objIDX].setEncoding(javaName, dbName);
        }



        //LinkedList登録
        public void setColumnsList(int objIDX, LinkedList nameLs, LinkedList lengthLs){
		labors[objIDX].setColumnsList(nameLs, lengthLs);
        }
 
	public int startLabor(int id){
		// Must follow a successful setProperties for this id, or the slot holds no thread or an
		// already started one.
		threadBuffers[id].start();
		return id;
	}

	// 実行中の Labor のステータスを返す(labors[id].getStatus()) 
	public int checkActiveLabor(int id){
		boolean queue = false;

		return labors[id].getStatus();
	}

	//JobNameを返す
	public String getJobName(int idx){
		return(labors[idx].getJobName());
	}

	//JobTypeを返す
	public String getJobType(int idx){
		return(labors[idx].getJobType());
	}

	public int getTerminalID(int idx){
		boolean queue = false;
		return(labors[idx].getTerminalID());
	}

	// 実行モードを返す
	public int getExecutionMode(int idx){
		boolean queue = false;
	
		int mode = 0;
		mode = labors[idx].getExecutionMode();
	
		return(mode);
	}

	/*  Jobの中止 */
	public int killJob(int terminalID)
	{
		// Every slot with this terminal id is stopped, not only the first one found.
		for(int i = 1; i <= MaxLabors; i++){
			if ( terminalID == labors[i].getTerminalID() ) {
				if ( labors[i].getJobType().equalsIgnoreCase("SQL") ||
					labors[i].getJobType().equalsIgnoreCase("SINGLE_SQL") ) 
				{
					labors[i].killSQL();
				}
				if(labors[i].getJobType().equalsIgnoreCase("TELNET")){
					labors[i].killTelnet();
				}
			}
		}
		return 0;
	}
	// SPOOLファイル名登録
        public void setSpoolFileStream(int idx, String env){
		labors[idx].setSpoolFileStream(env);
	}

	// SPOOLファイルClose
        public void spoolClose(int idx){
		labors[idx].spoolClose();
	}

	// SPOOL On
        public void spoolOn(int idx){
		labors[idx].spoolOn();
	}

	// SPOOL Off
        public void spoolOff(int idx){
		labors[idx].spoolOff();
	}

}
