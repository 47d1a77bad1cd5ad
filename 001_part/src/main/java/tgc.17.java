import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class tgc {
	
	///////////////////// Defining gloval values.///////////////////////////////////////////////////////////////
	
	static Shell shell;
	
	static int monitoringPeriod= 600;
	static boolean nowMonitoring= false;
	
	static TgTalker tgTalker;
	
	static String MsgTypeErr= ":EROR";
	
	static int selectedTabIndexAgent= 0;
	static int selectedTabIndexTG= 0;

	static boolean TGConnectionStatus= false;
	static boolean TGCConnectionTarget= false;
	static boolean terminatingTG= false;
	
	/**
	 * Selects the server slot that the parsers write into.
	 */
	static int TgServerIndex=1;
	
	static String [][] paramSystem;
	static String [][][] paramJobs;
	static String [][][] paramRServers;
	/**
	 * Column indexes into the inner parameter arrays. Each array must be longer than its largest
	 * index here: 10 for system, 19 for jobs, 3 for remote servers.
	 */
	static int PointSysPrompt= 6;
	static int PointSysAdminuser= 7;
	static int PointSysAdminpass= 8;
	static int PointSysLogonOpt= 9;
	static int PointSysVariableIdentifier= 10;
	static int PointJobName= 1;
	static int PointJobType= 2;
	static int PointJobHostName= 4;
	static int PointJobPortNumber= 5;
	static int PointJobUserName= 6;
	static int PointJobPassword= 7;
	static int PointJobScriptText= 8;
	static int PointJobUseAgParam= 9;
	static int PointJobDriverType= 10;
	static int PointJobTNSNames= 11;
	static int PointJobSIDName= 12;
	static int PointJobDriverClass= 13;
	static int PointJobJDBCURL= 14;
	static int PointJobTrgAgConn= 15;
	static int PointJobTrgAgDisc= 16;
	static int PointJobTrgMnStrt= 17;
	static int PointJobTrgMnFnsh= 18;
	static int PointJobLogonOpt= 19;
	
	static int PointRservTGServerAddress= 1;
	static int PointRservTGServerPort= 2;
	static int PointRservEnable= 3;
	
	static String sysReturnStr;
	
	static TgcWriter tgcWriter;
	
    /////////////////////////////////////////////////////////////////////////////////////////////////////

	/////////// class for evaluating input values //////////////////////////////////////////////////////
	class EvaluateInputValue implements Listener{
		String validValues= "0123456789";
		boolean enableUnlimited= false;
		/**
		 * An unknown format name keeps the digits-only default.
		 */
		EvaluateInputValue(String values){
			if(values.equalsIgnoreCase("NUMBER")) validValues= "0123456789";
			if(values.equalsIgnoreCase("-NUMBER")) validValues= "-0123456789";
			if(values.equalsIgnoreCase("YYYY/MM/DD")) validValues= "0123456789/";
			if(values.equalsIgnoreCase("NUMBERwU")){
				validValues= "0123456789/";
				enableUnlimited= true;
			}
		}
		
		public void handleEvent(Event e){
			String strInputText= e.text;
			for(int i=0; i<strInputText.length(); i++){
				// A single bad character rejects the whole insertion. Deletions arrive with empty
				// text and are always allowed.
				if(validValues.indexOf(strInputText.charAt(i)) == -1) e.doit= false;
			}
			if(e.doit== false){
				if(enableUnlimited){
					// "Unlimited" is accepted only when it is inserted in one event, for example
					// by pasting it. Typing it letter by letter is rejected.
					if(strInputText.equalsIgnoreCase("Unlimited")) e.doit= true;
				}
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////

	private void categoryJobs(BufferedReader br, int agentNumber) throws IOException{
		// Every field is reset before parsing, so a key absent from this section gets its default
		// here rather than a value left from an earlier job in the same slot.
		paramJobs[TgServerIndex][agentNumber][PointJobName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobType]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgAgConn]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgAgDisc]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgMnStrt]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTrgMnFnsh]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobHostName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobPortNumber]= "23";
		paramJobs[TgServerIndex][agentNumber][PointJobUserName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobPassword]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "0";
		paramJobs[TgServerIndex][agentNumber][PointJobTNSNames]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobSIDName]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobDriverClass]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= "";
		paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "0";
		String inputStr;
		while ((inputStr=br.readLine()) != null){
			int commentFlag=0;
			int leftPoint=0;
			int rightPoint;
			// Only a "#" in the first column marks a comment. An indented "#" line that contains
			// "=" is still parsed as a key.
			if(inputStr.indexOf("#") == 0) commentFlag= 1;
			// A line starting with ">" ends the section. That header line has already been read
			// from br, so the caller never sees it.
			if(inputStr.indexOf(">") == 0){
				break;
			}
			// The split is at the first "=", so values may contain "=". For example, "JDBC_URL =
			// jdbc:x?a=b" gives the key "JDBC_URL" and the value "jdbc:x?a=b".
			int equalLocation= inputStr.indexOf("=");
			if(!(commentFlag == 1)){
				if(!(equalLocation == -1)){
					String equalLeft= inputStr.substring(leftPoint, equalLocation);
					equalLeft= equalLeft.trim();
					String equalRight;
					rightPoint= equalLocation + 1;
					// retrieve value ///////////////////////////////////////////////////////////
					if(equalLeft.equalsIgnoreCase("JOB_NAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("TRIGGER")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						StringTokenizer thisStringTokenizer= new StringTokenizer(equalRight, ",");
						// Triggers are comma-separated and can only be switched on. Unknown names
						// are ignored, and a flag set earlier in the section stays "1".
						while(thisStringTokenizer.hasMoreTokens()){
							String trgStr= thisStringTokenizer.nextToken();
							trgStr= trgStr.trim();
							if(trgStr.equalsIgnoreCase("ON_AGENTS_CONNECTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgAgConn]= "1";
							if(trgStr.equalsIgnoreCase("ON_AGENTS_DISCONNECTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgAgDisc]= "1";
							if(trgStr.equalsIgnoreCase("ON_MONITOR_STARTING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgMnStrt]= "1";
							if(trgStr.equalsIgnoreCase("ON_MONITOR_FINISHING")) paramJobs[TgServerIndex][agentNumber][PointJobTrgMnFnsh]= "1";
						}
					}
					if(equalLeft.equalsIgnoreCase("JOB_TYPE")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Codes: command 0, telnet 1, sql 2, pl/sql or procedure 3. Any other word
						// leaves the current value.
						if(equalRight.equalsIgnoreCase("command")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "0";
						}else if(equalRight.equalsIgnoreCase("telnet")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "1";
						}else if(equalRight.equalsIgnoreCase("sql")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "2";
						}else if(equalRight.equalsIgnoreCase("pl/sql") || equalRight.equalsIgnoreCase("procedure")){
							paramJobs[TgServerIndex][agentNumber][PointJobType]= "3";
						}
					}
					if(equalLeft.equalsIgnoreCase("HOSTNAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobHostName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("PORT")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobPortNumber]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("DRIVER_CLASS")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobDriverClass]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("connect_url") || equalLeft.equalsIgnoreCase("jdbc_url")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= equalRight;
						// Continuation lines are appended untrimmed, each preceded by
						// sysReturnStr, until a line that is exactly an end marker, ignoring case.
						// Either end marker closes either key, and a marker with leading spaces is
						// taken as URL text.
						while(true){
							equalRight= br.readLine();
							if(equalRight.equalsIgnoreCase("[_CONNECT_URL_END]") || equalRight.equalsIgnoreCase("[_JDBC_URL_END]")) break;
							paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL]= paramJobs[TgServerIndex][agentNumber][PointJobJDBCURL] + sysReturnStr + equalRight;
						}
					}
					if(equalLeft.equalsIgnoreCase("JOB_USERNAME") || equalLeft.equalsIgnoreCase("USERNAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobUserName]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("JOB_PASSWORD") || equalLeft.equalsIgnoreCase("PASSWORD")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobPassword]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("job_logon_option") || equalLeft.equalsIgnoreCase("logon_option")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Unlike JOB_TYPE, an unrecognised logon option resets the field to "0".
						if(equalRight.equalsIgnoreCase("sysdba")){
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "1";
						}else if(equalRight.equalsIgnoreCase("sysoper")){
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "2";
						}else{
							paramJobs[TgServerIndex][agentNumber][PointJobLogonOpt]= "0";
						}
					}
					if(equalLeft.equalsIgnoreCase("EXECFILE")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// EXECFILE is stored only if the job type read so far is "0". The type
						// defaults to "0", so an EXECFILE line placed before a JOB_TYPE line is
						// stored whatever type follows.
						if(paramJobs[TgServerIndex][agentNumber][PointJobType].equals("0")){
							paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= equalRight;
						}else if(paramJobs[TgServerIndex][agentNumber][PointJobType].equals("0")){
						}
					}
					if(equalLeft.equalsIgnoreCase("_content")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= equalRight;
						// Body lines are joined with sysReturnStr until a line reading exactly
						// [_CONTENT_END], ignoring case. If sysReturnStr is still null, Java
						// string concatenation inserts the text "null" between lines.
						while(true){
							equalRight= br.readLine();
							if(equalRight.equalsIgnoreCase("[_CONTENT_END]")) break;
							paramJobs[TgServerIndex][agentNumber][PointJobScriptText]= paramJobs[TgServerIndex][agentNumber][PointJobScriptText] + sysReturnStr + equalRight;
						}
					}
					if(equalLeft.equalsIgnoreCase("USE_AGENT_PARAM") || equalLeft.equalsIgnoreCase("IMPORT_DB_PARAMETERS")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						if(equalRight.equalsIgnoreCase("FALSE")){
							paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "0";
						}else if(equalRight.equalsIgnoreCase("TRUE")){
							paramJobs[TgServerIndex][agentNumber][PointJobUseAgParam]= "1";
						}
					}
					if(equalLeft.equalsIgnoreCase("driverType")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						// Codes: thin or 4 gives 0, oci or 2 gives 1, oci8 gives 2. Anything else
						// leaves the current value.
						if(equalRight.equalsIgnoreCase("thin") || equalRight.equalsIgnoreCase("4")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "0";
						}else if(equalRight.equalsIgnoreCase("oci") || equalRight.equalsIgnoreCase("2")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "1";
						}else if(equalRight.equalsIgnoreCase("oci8")){
							paramJobs[TgServerIndex][agentNumber][PointJobDriverType]= "2";
						}
					}
					if(equalLeft.equalsIgnoreCase("TNSNAMES")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobTNSNames]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("SIDNAME")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramJobs[TgServerIndex][agentNumber][PointJobSIDName]= equalRight;
					}
				}
			}
		}
	}
	
	/**
	 * Nothing is reset here. Keys missing from the section keep whatever paramSystem already held
	 * for this server slot.
	 */
	private void categorySystem(BufferedReader br) throws IOException{
		String inputStr;
		while ((inputStr=br.readLine()) != null){
			int commentFlag=0;
			int leftPoint=0;
			int rightPoint;
			if(inputStr.indexOf("#") == 0) commentFlag= 1;
			if(inputStr.indexOf(">") == 0){
				break;
			}
			int equalLocation= inputStr.indexOf("=");
			if(!(commentFlag == 1)){
				if(!(equalLocation == -1)){
					String equalLeft= inputStr.substring(leftPoint, equalLocation);
					equalLeft= equalLeft.trim();
					String equalRight;
					rightPoint= equalLocation + 1;
					// retrieve value ///////////////////////////////////////////////////////////
					if(equalLeft.equalsIgnoreCase("prompt")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysPrompt]= equalRight;
					}
					// "username", "password" and "logon_option" are also job keys. The method
					// doing the parsing decides which array they land in.
					if(equalLeft.equalsIgnoreCase("operator_username") || equalLeft.equalsIgnoreCase("username")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysAdminuser]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("operator_password") || equalLeft.equalsIgnoreCase("password")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysAdminpass]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("operator_logon_option") || equalLeft.equalsIgnoreCase("logon_option")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						if(equalRight.equalsIgnoreCase("sysdba")){
							paramSystem[TgServerIndex][PointSysLogonOpt]= "1";
						}else if(equalRight.equalsIgnoreCase("sysoper")){
							paramSystem[TgServerIndex][PointSysLogonOpt]= "2";
						}else{
							paramSystem[TgServerIndex][PointSysLogonOpt]= "0";
						}
					}
					if(equalLeft.equalsIgnoreCase("variable_identifier")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						paramSystem[TgServerIndex][PointSysVariableIdentifier]= equalRight;
					}
					if(equalLeft.equalsIgnoreCase("slave_servers")){
						equalRight= inputStr.substring(rightPoint);
						equalRight= equalRight.trim();
						StringTokenizer thisStringTokenizer= new StringTokenizer(equalRight, ",");
						int availableServers= thisStringTokenizer.countTokens();
						try {
							// Servers fill slots 1..n, never 0. For "h1:7000:1, h2:7001:0", slot 1
							// gets h1/7000/1 and slot 2 gets h2/7001/0.
							for(int i=1; i<=availableServers; i++){
								StringTokenizer slaveStringTokenizer= new StringTokenizer(thisStringTokenizer.nextToken(), ":");
								String gotTGServerAddres= slaveStringTokenizer.nextToken();
								gotTGServerAddres= gotTGServerAddres.trim();
								String gotTGServerPort= slaveStringTokenizer.nextToken();
								gotTGServerPort= gotTGServerPort.trim();
								String gotServerEnable= slaveStringTokenizer.nextToken();
								gotServerEnable= gotServerEnable.trim();
								paramRServers[TgServerIndex][i][PointRservTGServerAddress]= gotTGServerAddres;
								paramRServers[TgServerIndex][i][PointRservTGServerPort]= gotTGServerPort;
								paramRServers[TgServerIndex][i][PointRservEnable]= gotServerEnable;
							}
						}catch (Exception E){
							tgcWriter.logPrintln("ERROR : Error occured in reading remote_server values.");
						}
					}
					// end retrieve value ////////////////////////////////////////////////////////
				}
			}
		}
	}
	
/////////  File  Menu   Functions //////////////////////////////////////////////////////////////////////////
	
	//Terminate TGC
	
	public void W_terminateTGC(){
		// The configuration is saved before the dialog, so it is written even when the user picks
		// CANCEL.
		P_saveTgcConfiguration();
		if(TGConnectionStatus){
			MessageBox dlgTerm= new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
			dlgTerm.setText("Terminate TG Controller.");
			dlgTerm.setMessage("Now terminating TG Controller." + sysReturnStr + "Terminate TG server together?");
			int ret= dlgTerm.open();
			if(ret==SWT.YES){
				// The flag is set before the commands are sent, so any handler reacting to the
				// server's reply already sees the shutdown in progress.
				terminatingTG= true;
				tgTalker.sendMessage("net echo terminate");
				tgTalker.sendMessage("net tpsmonitor false");
				tgTalker.sendMessage("terminate");
			}else if (ret==SWT.NO){
				terminatingTG= true;
				// NO ends only this controller. The server keeps running and is no longer the
				// connection target.
				TGCConnectionTarget= false;
				tgTalker.sendMessage("net echo exit");
				tgTalker.sendMessage("exit");
			}
		}else{
			MessageBox dlgTerm= new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO);
			dlgTerm.setText("Terminate TG Controller.");
			dlgTerm.setMessage("Now terminating TG Controller." + sysReturnStr + "Are you OK?");
			int ret= dlgTerm.open();
			if(ret==SWT.YES){
				terminatingTG= true;
			}
		}
	}
	class CloseTGC implements Listener{
		public void handleEvent(Event e){
			// The close is vetoed here. W_terminateTGC only sets flags and sends commands, so the
			// shell stays open after this handler returns.
			e.doit= false;
			W_terminateTGC();
		}
	}
/////////  Tool Bar Functions //////////////////////////////////////////////////////////////////////////////
	
	class TB_confFileNew implements Listener{
		public void handleEvent(Event e){
			W_confFileNew();
		}
	}
	class TB_confFileOpen implements Listener{
		public void handleEvent(Event e){
			W_confFileOpen(0);
		}
	}
	class TB_confFileSave implements Listener{
		public void handleEvent(Event e){
			W_confFileSave();
		}
	}
	class TB_confFileSaveAs implements Listener{
		public void handleEvent(Event e){
			W_confFileSaveAs();
		}
	}
	
	class TB_ConfigureTGServ implements Listener{
		public void handleEvent(Event e){
			// The tab index is read at click time, not when the listener is created.
			W_ConfigureTGServer(selectedTabIndexTG);
		}
	}
	
	class TB_ConfigureAgents implements Listener{
		public void handleEvent(Event e){
			W_ConfigureTG(selectedTabIndexAgent);
		}
	}
	
	class TB_SyncConfig implements Listener{
		public void handleEvent(Event e){
			W_SynchronizeConfigTG();
		}
	}
	
	class TB_CheckConfig implements Listener{
		public void handleEvent(Event e){
			W_CheckConfigration(0);
		}
	}
	
	class TB_StatusAgents implements Listener{
		public void handleEvent(Event e){
			W_StatusAgents();
		}
	}
	
	class TB_ConnectTG implements Listener{
		public void handleEvent(Event e){
			W_ConnectTG();
		}
	}
	
	class TB_StartTG implements Listener{
		public void handleEvent(Event e){
			W_StartTG();
		}
	}
	
	class TB_StopTG implements Listener{
		public void handleEvent(Event e){
			W_StopTG();
		}
	}
	
	class TB_DisconnectTG implements Listener{
		public void handleEvent(Event e){
			W_DisconnectTG();
		}
	}
	
	private void W_specifyMonitoringPeriod(){
		final Shell dlgMonPer= new Shell(shell, SWT.TITLE | SWT.PRIMARY_MODAL);
		dlgMonPer.setText("Specify monitoring period...");
		final int chShellWidth= 380;
		final int chShellHeight= 130;
		RowLayout ddLayout= new RowLayout();
		ddLayout.marginLeft= 15;
		ddLayout.marginRight= 0;
		ddLayout.marginTop= 10;
		ddLayout.marginBottom= 0;
		ddLayout.spacing= 5;
		dlgMonPer.setLayout(ddLayout);

		Label periodLabel= new Label(dlgMonPer, SWT.NULL);
		periodLabel.setText("Monitoring Period (second) : ");
		periodLabel.setLayoutData(new RowData(200, 16));

		final Text periodText= new Text(dlgMonPer, SWT.BORDER);
		periodText.setText(Integer.toString(monitoringPeriod));
		periodText.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
		periodText.setLayoutData(new RowData(130, 16));

		Label xLabel= new Label(dlgMonPer, SWT.NULL);
		xLabel.setText(" ");
		// This wide blank label forces a row break after the text field. Row one is 15 + 200 + 5 +
		// 130 = 350 px.
		xLabel.setLayoutData(new RowData(300, 16));
		
		Label x2Label= new Label(dlgMonPer, SWT.NULL);
		x2Label.setText(" ");
		// This spacer pushes the buttons right: 15 + 170 + 5 + 80 + 5 + 80 = 355 px.
		x2Label.setLayoutData(new RowData(170, 16));
		
		Button okButton= new Button(dlgMonPer, SWT.PUSH);
		okButton.setText("OK");
		okButton.setLayoutData(new RowData(80, 32));
		okButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				try{
					// An empty entry or a value too large for an int, such as "99999999999", fails
					// to parse. monitoringPeriod then stays unchanged, and the dialog still
					// closes.
					monitoringPeriod= Integer.parseInt(periodText.getText());
				}catch (Exception ee){
					tgcout(MsgTypeErr, "TGC", "Specify Integral number as \"Monitoring Period\".");
				}
				dlgMonPer.close();
			}
		});

		Button cancelButton= new Button(dlgMonPer, SWT.PUSH);
		cancelButton.setText("CANCEL");
		cancelButton.setLayoutData(new RowData(80, 32));
		cancelButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				dlgMonPer.close();
			}
		});

		dlgMonPer.setSize(chShellWidth, chShellHeight);
		// SWT's open() does not block. This method returns at once, and monitoringPeriod changes
		// later, inside the OK callback.
		dlgMonPer.open();
	}
	
	class TB_Monitoring implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_Monitoring(ToolBar target){
			this.toolBar= target;
		}
		public void handleEvent(Event e){
			if(e.detail == SWT.ARROW){
				// The menu is rebuilt on every arrow click so that its items match the current
				// nowMonitoring state.
				menu= new Menu(this.toolBar);
				MenuItem item[]= menu.getItems();
				for(int i= 0; i<item.length;i++){
					item[i].dispose();
				}
				if(nowMonitoring == false){
					MenuItem startMonSummary= new MenuItem(menu, SWT.NONE);
					startMonSummary.setText("Show summary");
					startMonSummary.addListener(SWT.Selection, new TB_MonitoringExec(0));
					MenuItem startMonDetail= new MenuItem(menu, SWT.NONE);
					startMonDetail.setText("Show details");
					startMonDetail.addListener(SWT.Selection, new TB_MonitoringExec(1));
				}else{
					MenuItem startMonSummary= new MenuItem(menu, SWT.NONE);
					startMonSummary.setText("Monitoring stop forcely");
					startMonSummary.addListener(SWT.Selection, new TB_MonitoringExec(-1));
				}
				ToolItem toolItem= (ToolItem)e.widget;
				Rectangle toolItemBounds= toolItem.getBounds();
				// The item's height is used as y so the menu opens just below the item. The point
				// is then converted from toolbar to screen coordinates.
				Point pt= new Point(toolItemBounds.x, toolItemBounds.height);
				pt= toolBar.toDisplay(pt);
				menu.setLocation(pt);
				menu.setVisible(true);				
			}else{
				// A click on the button body, not the arrow, toggles monitoring using the summary
				// mode.
				if(nowMonitoring == false){
					P_MonitoringStart();
				}else{
					P_MonitoringStop();
				}
			}
		}
	}
	class TB_MonitoringExec implements Listener{
		int monitorMode= 0;
		TB_MonitoringExec(int target){
			this.monitorMode= target;
		}
		/**
		 * Modes: 0 starts summary, 1 starts details, -1 stops. Any other value does nothing.
		 */
		public void handleEvent(Event e){
			if(monitorMode == 0) P_MonitoringStart();
			if(monitorMode == 1) P_MonitoringStartDetails();
			if(monitorMode == -1) P_MonitoringStop();
		}
	}
}
