import java.util.StringTokenizer;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolItem;

public class tgc
{
	// 各種設定
	static String currentTGCInputEncoding = "";
	static String currentTGCOutputEncoding = "";
	static String connectAddress = "127.0.0.1";
	static int connectPort = 11111;

	static ManageConnectAddress manageConnectAddress;

	// 監視用
	static boolean nowMonitoring = false;

	// 画面
	static StyledText mntrConsole;

	// イコライザ
	static Equalizer equalizer;

	// TGとの通信用
	static TgTalker tgTalker;

	// メッセージタイプタグ
	static String MsgTypeInf = ":INFO";
	/**
	 * Every tag is matched by exact string equality in executeTGServerCommand, where each matching
	 * branch runs, so tags must stay distinct.
	 */
	static String MsgTypeErr = ":EROR";
	static String MsgTypeTGStartupStat = ":TGSS";
	static String MsgTypeTargetDBType = ":TDBT";
	static String MsgTypeTargetDBInfo = ":TDBI";
	static String MsgTypeMonitorStart = ":MNTS";
	static String MsgTypeMonitorEND = ":MNTE";
	static String MsgTypeMonitorResult = ":MNTR";
	static String MsgTypeMonitorStatus = ":MNSS";
	static String MsgTypeCheckConfStart = ":CFGS";
	static String MsgTypeCheckConfEnd = ":CFGE";
	static String MsgTypeTGShutdown = ":TGSD";
	static String MsgTypeTGDisconnect = ":TGDC";
	static String MsgTypeTGConnect = ":TGCN";
	static String MsgTypeTGJobStart = ":TGJS";
	static String MsgTypeTGJobEnd = ":TGJE";
	static String MsgTypeSyncComplete = ":SYNC";
	static String MsgTypeReloadConfig = ":RLCF";
	static String MsgTypeListenAddress = ":LSAD";
	static String MsgTypeListenPort = ":LSPT";
	static String MsgTypeSpoolOn = ":SPON";
	static String MsgTypeSpoolOff = ":SPOF";
	static String MsgTypeStatAutoExec = ":STAE";
	static String MsgTypeStatPlatform = ":STPF";
	static String MsgTypeStatConfigfile = ":STCF";
	static String MsgTypeStatLogfile = ":STLF";
	static String MsgTypeStatJobdir = ":STJD";
	static String MsgTypeVerboseEnable = ":VBEN";
	static String MsgTypeVerboseDisable = ":VBDA";
	static String MsgTypeVerboseSetStatus = ":VBSS";
	static String MsgTypeVerboseEnableID = ":VBEI";
	static String MsgTypeVerboseDisableID = ":VBDI";
	static String MsgTypeVerboseFormat = ":VBFM";
	static String MsgTypeMasterServer = ":MASA";
	static String MsgTypeSendRServerCount = ":SERC";
	static String MsgTypeTerminalBackSpace = ":TMBS";
	static String MsgTypeTerminalBeepSound = ":TMBP";
	static String MsgTypeTGSQLMode = ":TGSQ";

	static boolean TGSQLMode = false;

	static boolean flagLoggedInTG = false;

	static boolean stateAutoexec = true;
	static boolean stateVerboseAgent = false;
	static boolean stateMasterServer = true;

	// メニューバー
	static MenuItem mbVerboseAgent;
	static MenuItem mbAutoExecution;
	static MenuItem mbSpoolMessages;
	static MenuItem mbMonitoringStart;
	static MenuItem mbEnableMasterServer;
	static MenuItem mbSQLMode;

	// ToolBar
	static ToolItem tiEnableMasterServer;
	static ToolItem tiVerboseAgent;
	static ToolItem tiAutoExecution;
	static ToolItem tiSpoolMessages;
	static ToolItem tiMonitoring;
	static ToolItem tiSyncConfig;
	static ToolItem tiSQLMode;

	// 状態表示
	static boolean ignoreStatusChange = false;
	static boolean TGConnectionStatus = false;

	/**
	 * -1 is the startup value and is restored on disconnect or shutdown.
	 */
	static int globalAgentStatusActiveAgentCount = -1;

	static boolean TGCConnectionTarget = false;

	static Image imgTGSyncEnabled;
	static Image imgTGSyncDisabled;
	static Image imgTGSyncRedEnabled;
	static Image imgTGSyncRedDisabled;
	static Image imgTgMonitor;
	static Image imgTgMonitorEnabled;

	// TG情報用
	static int TgServerIndex = 1;
	/**
	 * Rows are indexed by TgServerIndex.
	 */
	static String[][] paramSystem;
	static String[][] paramDatabase;
	static String[][][] agentStatus;

	/**
	 * Column in agentStatus holding "VERBOSE" or "NORMAL" per session.
	 */
	static int agStatVerbose = 1;
	static String tmpVerboseFormat = "11111";

	static int PointSysPlatform = 1;
	static int PointSysConfigfile = 2;
	static int PointSysLogfile = 3;
	static int PointSysJobDir = 4;
	/**
	 * Index in a paramDatabase row of the session count, stored as a string and parsed wherever it
	 * is used.
	 */
	static int PointSessions = 18;

	// 改行コード
	static String sysReturnStr;
	/**
	 * Searched for as the line end when trimming the console. Both this and the output string are
	 * sent to the server in hex on connect.
	 */
	static String sysReturnStrInput;
	static String sysReturnStrOutput;

	static Toolkit toolkit;

	// ログ記録用
	static TgcWriter tgcWriter;

	static LogTime logTime;

	// mntrConsoleへの書き込み用
	class messageWriter implements Runnable
	{
		@Override
		public void run()
		{
		}

		// 行の上限数を超えた行を消す
		public void deleteOverflowedlines(StyledText st, int limit)
		{
			// Removes the oldest lines so at most limit lines remain. For each excess line it
			// scans forward from offset 0 to the next sysReturnStrInput, then cuts everything
			// before that point in a single replace. For example, 103 lines with a limit of 100
			// finds three separators and deletes the text up to the end of the third.
			int lines = st.getLineCount();
			int limitlines;
			int offset = 0;
			int loop;

			try
			{
				if (lines > limit)
				{
					limitlines = lines - limit;
					for (loop = 1; loop <= limitlines; loop++)
					{
						while (true)
						{
							// StyledText.getText(start, end) includes the end position, so the
							// range offset..offset+length-1 is exactly as long as the separator.
							// If the console text never contains sysReturnStrInput, the scan runs
							// past the end and throws, and the catch block below logs it.
							if (!st.getText(offset, offset + sysReturnStrInput.length() - 1).equals(sysReturnStrInput))
							{
								offset = offset + 1;
							}
							else
							{
								offset = offset + sysReturnStrInput.length();
								break;
							}
						}
					}

					// Deleting once after the scan means the offsets found above stay valid while
					// scanning.
					st.replaceTextRange(0, offset, "");
				}
			}
			catch (Exception _e)
			{
				tgcWriter.logPrintln(logTime.GetTime());
				tgcWriter.logPrintln("ERROR occured at deleteOverflowedlines.");
				tgcWriter.logPrintln(_e.toString());
				tgcWriter.logPrintln("================");
				tgcWriter.logPrintln("OFFSET  : " + offset);
				// The separator is logged in hex because a line-break mismatch is what makes the
				// scan above fail.
				tgcWriter.logPrintln("SYSRET  : " + toolkit.string2HexString(sysReturnStrInput));
				tgcWriter.logPrintln("LINES   : " + st.getLineCount());
				tgcWriter.logPrintln("MxLINES : " + limit);
				tgcWriter.logPrintln(st.getText());
				tgcWriter.logPrintln("================");
			}
		}

		// top indexを最終インデックスに設定する
		public void scrollTopIndex(StyledText st)
		{
			int lines = st.getLineCount();

			try
			{
				st.setTopIndex(lines);
			}
			catch (Exception _e)
			{
				tgcWriter.logPrintln(logTime.GetTime());
				tgcWriter.logPrintln("ERROR occured at scrollTopIndex.");
				tgcWriter.logPrintln(_e.toString());
				tgcWriter.logPrintln("================");
				tgcWriter.logPrintln("setTopIndex Lines : " + lines);
				tgcWriter.logPrintln("================");
			}
		}

		// TGサーバーより受け取ったコマンドを実行する
		public void executeTGServerCommand(String MessageType, String Message)
		{
			// TGサーバーの起動通知を受けたら接続する
			if (MessageType.equals(MsgTypeTGStartupStat))
			{
				tgcout(MsgTypeInf, "TGC", "Now connecting to local TG server...");

				// ログイン済みフラグを下ろす
				flagLoggedInTG = false;

				TGCConnectionTarget = true;

				// Only a return value of 0 counts as connected, and any other value is reported as
				// a failure. The login flag and the connection-target flag are set before the
				// attempt either way.
				if (tgTalker.connectTg(connectAddress, connectPort) == 0)
				{
					// すんなり接続ＯＫ
					manageConnectAddress.set(connectAddress, Integer.toString(connectPort));

					// ミラーリング無効化
					tgTalker.sendIAC_DONT_ECHO();

					// 初期設定を送る
					// input_encoding = currentTGCOutputEncoding
					// output_encoding = currentTGCInputEncoding
					String Data = toolkit.string2HexString(sysReturnStrOutput);
					// The initialize argument is "<hex of output line break>:<hex of input line
					// break>:2".
					Data = Data + ":" + toolkit.string2HexString(sysReturnStrInput);
					Data = Data + ":2";
					tgTalker.sendMessage("net initialize " + Data);
					tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					// The status and monitor requests are sent after the encodings are set.
					tgTalker.sendMessage("net getstatus");

					tgTalker.sendMessage("net tpsmonitor true");
				}
				else
				{
					// 接続失敗
					tgcout(MsgTypeInf, "TGC", "Failed to connect TG server.");
				}
			}

			// HOSTとの同期が完了したことを知らせる
			if (MessageType.equals(MsgTypeSyncComplete))
			{
				tgcout(MsgTypeInf, "TG", "Synchronization has completed succesfully.");
			}

			// 設定ファイルリロードの通知
			if (MessageType.equals(MsgTypeReloadConfig))
			{
				// Only "-1", "-2" and "-3" count as reload errors. Any other text is shown as the
				// result and turns the sync button back from red. The status window is reopened in
				// both cases.
				if (Message.equals("-1") || Message.equals("-2") || Message.equals("-3"))
				{
					tgcout(MsgTypeErr, "TG", "Can not reload configuration file.");
				}
				else
				{
					tgcout(MsgTypeInf, "TG", Message);

					// リロード完了を知らせる色へ
					tiSyncConfig.setImage(imgTGSyncEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncDisabled);
				}

				tgStatusWindowOpen(0);
			}

			if (MessageType.equals(MsgTypeMasterServer))
			{
				// Anything other than "on", ignoring case, turns master server off, including an
				// empty message.
				if (Message.equalsIgnoreCase("on"))
				{
					stateMasterServer = true;
					mbEnableMasterServer.setSelection(true);
					tiEnableMasterServer.setSelection(true);
				}
				else
				{
					stateMasterServer = false;
					mbEnableMasterServer.setSelection(false);
					tiEnableMasterServer.setSelection(false);
				}

				leftWindowUpdate(10, Message);
			}

			// Database typeの表示
			if (MessageType.equals(MsgTypeTargetDBType))
			{
				// A non-numeric message throws here uncaught, and numbers outside -1 to 3 leave
				// row 2 unchanged.
				switch (Integer.parseInt(Message))
				{
					case -1 :
						leftWindowUpdate(2, "Other Database");
						break;
					case 0 :
						leftWindowUpdate(2, "*Not specified");
						break;
					case 1 :
						leftWindowUpdate(2, "MySQL");
						break;
					case 2 :
						leftWindowUpdate(2, "PostgreSQL");
						break;
					case 3 :
						leftWindowUpdate(2, "ORACLE");
						break;
					default :
						break;
				}
			}

			// Database情報の表示
			if (MessageType.equals(MsgTypeTargetDBInfo))
			{
				if (Message.length() > 0)
				{
					leftWindowUpdate(3, Message);
				}
				else
				{
					leftWindowUpdate(3, "*Not specified");
				}
			}

			if (MessageType.equals(MsgTypeMonitorStart))
			{
				nowMonitoring = true;
				mbMonitoringStart.setEnabled(false);
				tiMonitoring.setImage(imgTgMonitorEnabled);
				tgcout(MsgTypeInf, "TG", Message + " (Monitoring START)");
			}

			if (MessageType.equals(MsgTypeMonitorEND))
			{
				nowMonitoring = false;
				mbMonitoringStart.setEnabled(true);
				tiMonitoring.setImage(imgTgMonitor);
				tgcout(MsgTypeInf, "TG", Message + " (Monitoring END)");
			}

			if (MessageType.equals(MsgTypeMonitorResult))
			{
				tgcout(MsgTypeInf, "TG", Message + " ");
			}

			if (MessageType.equals(MsgTypeMonitorStatus))
			{
				int Val = 0;

				try
				{
					// An unparsable value leaves Val at 0, so monitoring is treated as stopped.
					Val = Integer.parseInt(Message);
				}
				catch (Exception _e)
				{
					tgcWriter.logPrintln("==== ERROR at MsgTypeMonitorStatus START ==================================");
					tgcWriter.logPrintln("VALUE:" + Message);
					tgcWriter.logPrintln("==== ERROR at MsgTypeMonitorStatus END ==================================");
				}

				if (Val != 0)
				{
					nowMonitoring = true;
					mbMonitoringStart.setEnabled(false);
					tiMonitoring.setImage(imgTgMonitorEnabled);
				}
				else
				{
					nowMonitoring = false;
					mbMonitoringStart.setEnabled(true);
					tiMonitoring.setImage(imgTgMonitor);
				}
			}

			// 設定ファイルのチェックが走った場合
			if (MessageType.equals(MsgTypeCheckConfStart))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				// ignoreStatusChange stays true from the start notice until the matching end
				// notice, which clears it and reopens the window.
				tgStatusWindowClose(0);
			}
			if (MessageType.equals(MsgTypeCheckConfEnd))
			{
				// ステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);
			}

			// TGJob実行時にステータス監視ウィンドウを閉じる
			if (MessageType.equals(MsgTypeTGJobStart))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				tgStatusWindowClose(0);
			}
			if (MessageType.equals(MsgTypeTGJobEnd))
			{
				// ステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);
			}

			// TGサーバーとの接続
			if (MessageType.equals(MsgTypeTGConnect))
			{
				leftWindowUpdate(0, connectAddress);

				// TGサーバーとの接続に成功したらその旨を表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" accepted the connection with TGC.");

				TGConnectionStatus = true;

				// さらにステータス監視ウィンドウを開く
				ignoreStatusChange = false;
				tgStatusWindowOpen(0);

				// リロードボタンの画像を切り替える
				tiSyncConfig.setImage(imgTGSyncRedEnabled);
				tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(true);
			}

			// TGサーバーとの切断
			if (MessageType.equals(MsgTypeTGDisconnect))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				// Disconnect and shutdown run the same teardown and differ only in the text shown.
				tgStatusWindowClose(0);

				// LeftWindowを初期化する
				leftWindowReset();

				// 切断されたことを表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" cut the connection with TGC.");
				TGConnectionStatus = false;

				// イコライザに切断を通知する
				equalizer.sendDisconnectSignal();

				// アクティブエージェント数をリセットする
				globalAgentStatusActiveAgentCount = -1;

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(false);
			}

			// TGサーバーのシャットダウン
			if (MessageType.equals(MsgTypeTGShutdown))
			{
				// ステータス監視ウィンドウを閉じる
				ignoreStatusChange = true;
				tgStatusWindowClose(0);

				// LeftWindowを初期化する
				leftWindowReset();

				// 切断されたことを表示する。
				tgcout(MsgTypeInf, "TG", "TG server \"" + connectAddress + "(" + connectPort + ")" + "\" shutdowned.");
				TGConnectionStatus = false;

				// イコライザに切断を通知する
				equalizer.sendDisconnectSignal();

				// アクティブエージェント数をリセットする
				globalAgentStatusActiveAgentCount = -1;

				// 残っているゴミ掃除
				clearLogdirAndConffile();

				// コンソールの色を切り替える
				setConsoleColor(false);
			}

			// Listenアドレスの取得
			if (MessageType.equals(MsgTypeListenAddress))
			{
				// The listen address and port replace the target used by the next startup-notice
				// connection.
				connectAddress = Message;
			}
			// Listenポートの取得
			if (MessageType.equals(MsgTypeListenPort))
			{
				connectPort = Integer.parseInt(Message);
			}
			// Spoolモードの同期
			if (MessageType.equals(MsgTypeSpoolOn))
			{
				mbSpoolMessages.setSelection(true);
				tiSpoolMessages.setSelection(true);
			}
			if (MessageType.equals(MsgTypeSpoolOff))
			{
				mbSpoolMessages.setSelection(false);
				tiSpoolMessages.setSelection(false);
			}
			// AutoExecutionモードの同期
			if (MessageType.equals(MsgTypeStatAutoExec))
			{
				// Only exactly 1 enables auto execution, and any other number disables it.
				if (Integer.parseInt(Message) == 1)
				{
					stateAutoexec = true;
					tiAutoExecution.setSelection(true);
					mbAutoExecution.setSelection(true);
				}
				else
				{
					stateAutoexec = false;
					tiAutoExecution.setSelection(false);
					mbAutoExecution.setSelection(false);
				}
			}

			// エージェントのVerboseモードの同期
			if (MessageType.equals(MsgTypeVerboseEnable))
			{
				stateVerboseAgent = true;
				mbVerboseAgent.setSelection(true);
				tiVerboseAgent.setSelection(true);
			}
			if (MessageType.equals(MsgTypeVerboseDisable))
			{
				stateVerboseAgent = false;
				mbVerboseAgent.setSelection(false);
				tiVerboseAgent.setSelection(false);
			}
			if (MessageType.equals(MsgTypeVerboseEnableID))
			{
				int tmpID = Integer.parseInt(Message);
				// IDs at or above the session count are ignored, and any negative ID applies to
				// every session. For example, with 4 sessions, "2" marks session 2 only, "-1"
				// marks 0 to 3, and "4" changes nothing.
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);

				if (tmpID < Sessions)
				{
					if (tmpID >= 0)
					{
						// IDに従ったときの処理
						agentStatus[TgServerIndex][tmpID][agStatVerbose] = "VERBOSE";
					}
					else
					{
						// 全Agentの場合の処理
						for (int _idx = 0; _idx < Sessions; _idx++)
						{
							agentStatus[TgServerIndex][_idx][agStatVerbose] = "VERBOSE";
						}
					}
				}
			}
			if (MessageType.equals(MsgTypeVerboseDisableID))
			{
				int tmpID = Integer.parseInt(Message);
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);

				if (tmpID < Sessions)
				{
					if (tmpID >= 0)
					{
						// IDに従ったときの処理
						agentStatus[TgServerIndex][tmpID][agStatVerbose] = "NORMAL";
					}
					else
					{
						// 全Agentの場合の処理
						for (int _idx = 0; _idx < Sessions; _idx++)
						{
							agentStatus[TgServerIndex][_idx][agStatVerbose] = "NORMAL";
						}
					}
				}
			}
			if (MessageType.equals(MsgTypeVerboseSetStatus))
			{
				// Verbose
				// Agentの対応を行う
				int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
				// The token count must equal the session count, or nothing is updated. For
				// example, with 3 sessions, "1,0,1" sets VERBOSE, NORMAL, VERBOSE. A value other
				// than 0 or 1 leaves that session's entry as it was.
				StringTokenizer st = new StringTokenizer(Message, ",");
				if (st.countTokens() == Sessions)
				{
					// 確実に一致する
					// 一つづつ変更していく
					int verboseInt = 0;

					for (int idx = 0; idx < Sessions; idx++)
					{
						verboseInt = Integer.parseInt(st.nextToken());

						switch (verboseInt)
						{
							case 0 :
								agentStatus[TgServerIndex][idx][agStatVerbose] = "NORMAL";
								break;
							case 1 :
								agentStatus[TgServerIndex][idx][agStatVerbose] = "VERBOSE";
								break;
							default :
								break;
						}
					}
				}
				else
				{
					tgcout(MsgTypeErr, "TGC", "Session count was missmatched between TG and TGC.");
				}
			}
			if (MessageType.equals(MsgTypeVerboseFormat))
			{
				tmpVerboseFormat = Message;
			}

			// システムパラメータの設定
			if (MessageType.equals(MsgTypeStatPlatform))
			{
				paramSystem[TgServerIndex][PointSysPlatform] = Message;
			}
			if (MessageType.equals(MsgTypeStatConfigfile))
			{
				paramSystem[TgServerIndex][PointSysConfigfile] = Message;
			}
			if (MessageType.equals(MsgTypeStatLogfile))
			{
				paramSystem[TgServerIndex][PointSysLogfile] = Message;
			}
			if (MessageType.equals(MsgTypeStatJobdir))
			{
				paramSystem[TgServerIndex][PointSysJobDir] = Message;
			}

			// サーバ一覧の行を作り直す
			if (MessageType.equals(MsgTypeSendRServerCount))
			{
				// 現在設定されているItemをすべて消す
				leftWindowServersRemoveRows();

				// データを入れる
				int Num = Integer.parseInt(Message);
				// Existing rows are removed first so the list holds exactly Num rows.
				leftWindowServersAddRows(Num);

			}

			// ターミナルでバックスペース処理を行う
			if (MessageType.equals(MsgTypeTerminalBackSpace))
			{
				backspaceTextArea(mntrConsole, Integer.parseInt(Message));
			}

			if (MessageType.equals(MsgTypeTerminalBeepSound))
			{
				java.awt.Toolkit.getDefaultToolkit().beep();
			}

			// SQL Modeの同期
			// 0 : 有効になっていない
			// 1 : 有効になっている
			if (MessageType.equals(MsgTypeTGSQLMode))
			{
				// 0 turns SQL mode off and reopens status window 1, and any other number turns it
				// on and closes that window.
				if (Integer.parseInt(Message) == 0)
				{
					TGSQLMode = false;
					tiSQLMode.setSelection(false);
					mbSQLMode.setSelection(false);
					tgStatusWindowOpen(1);
				}
				else
				{
					TGSQLMode = true;
					tiSQLMode.setSelection(true);
					mbSQLMode.setSelection(true);
					tgStatusWindowClose(1);
				}
			}
		}

	}

	// 全セッションをnormalに戻し、VERBOSEのものだけ個別にverboseを送り直す
	class TB_VerboseTG implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			// "normal" resets every session first, then each session stored as VERBOSE is switched
			// back one by one. Reversing the order would let the reset cancel the individual
			// settings. Each command is echoed to the console before it is sent.
			int Sessions = Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
			// 一旦すべてのセッションをnormalにする
			mntrConsole.append("normal" + sysReturnStr);
			tgTalker.sendMessage("normal");

			// VERBOSEになっているものだけ個別に変更する
			for (int _idx = 0; _idx < Sessions; _idx++)
			{
				if (agentStatus[TgServerIndex][_idx][agStatVerbose].equals("VERBOSE"))
				{
					mntrConsole.append("verbose " + _idx + sysReturnStr);
					tgTalker.sendMessage("verbose " + _idx);
				}
			}
		}
	}

	// 全セッションをnormalにする
	class TB_NormalTG implements Listener
	{
		public void handleEvent(Event event)
		{
			tgTalker.sendMessage("normal");

			// 画面に表示
			mntrConsole.append("normal" + sysReturnStr);

		}
	}
}
