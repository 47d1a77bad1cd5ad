import java.io.File;
import java.io.IOException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolItem;

//########## Class tgc ########################
public class tgc {
    static Shell shell;
    static String startupAddress = "0.0.0.0";
    static String startupPort = "11111";
    static Display display;
    static StyledText mntrConsole;
    static TgTalker tgTalker;
    static String MsgTypeInf = ":INFO";
    static String MsgTypeWrn = ":WARN";
    static String MsgTypeErr = ":EROR";
    static TgMessenger tgMessenger;
    static CommandMessenger commandMessenger;
    static boolean stateSpooling = false;
    static boolean stateAutoexec = true;
    static boolean stateVerboseAgent = false;
    static Table messageWindow;
    static String[] messageBuffer;
    static int messageWindowMaxLines = 20;
    static TableItem MWCtbItem;
    static Table leftWindow;
    static TableItem[] leftWinMessage;
    static MenuItem mbVerboseAgent;
    static MenuItem mbAutoExecution;
    static MenuItem mbSpoolMessages;
    static MenuItem mbMonitoringStart;
    static MenuItem mbMonitoringStop;
    static MenuItem mbShowThroughput;
    static MenuItem mbInitThroughput;
    static MenuItem mbCheckDriver;
    static MenuItem mbCheckConfig;
    static MenuItem mbCheckIsolation;
    static MenuItem mbSyncTG;
    static MenuItem mbConnectDB;
    static MenuItem mbStartTrans;
    static MenuItem mbStopTrans;
    static MenuItem mbDisconnectDB;
    static MenuItem mbKillAgent;
    static MenuItem mbShowAgentStatus;
    static MenuItem mbEnableMasterServer;
    static MenuItem mbSpecifyTG;
    static MenuItem mbDisconnectTG;
    static MenuItem mbStartupTG;
    static MenuItem mbshutdownTG;
    static MenuItem mbSQLMode;
    static ToolItem tiEnableMasterServer;
    static ToolItem tiVerboseAgent;
    static ToolItem tiAutoExecution;
    static ToolItem tiSpoolMessages;
    static ToolItem tiMonitoring;
    static ToolItem tiShowThroughput;
    static ToolItem tiConnectAgents;
    static ToolItem tiStartAgents;
    static ToolItem tiStopAgents;
    static ToolItem tiDisconnectAgents;
    static ToolItem tiCheckConfig;
    static ToolItem tiStatusAgents;
    static ToolItem tiSyncConfig;
    static ToolItem tiSpecifyJob;
    static ToolItem tiSQLMode;
    static boolean TGConnectionStatus = false;
    static boolean autostartLocalTGServer = true;
    static int globalAgentStatusActiveAgentCount = -1;
    static boolean TGCConnectionTarget = false;
    static MenuItem mniExecuteSpecifiedJob;
    static Image imgEventInfo;
    static Image imgEventWarn;
    static Image imgEventErr;
    static boolean tgcAlive = true;
    static boolean terminatingTG = false;
    static boolean restartTG = false;
    static boolean runningEditor = false;
    static String tgExecutionFile = "";
    static String sysReturnStr;
    static String execDir;
    static String lockFile;
    static boolean localTGRunning = false;
    static TgcWriter tgcWriter;
    static LogTime logTime;

    //######################################################
    //  Dialog : Alert and Operating
    //######################################################
    public void localTGStartup() throws IOException {
        // Starts the local TG server with address and port arguments, unless a lock file exists or
        // autostart is off.
        String cmdLine[];

        // An existing lock file is taken to mean a local TG server may already be running. Startup
        // is skipped and localTGRunning is set without launching anything.
        if (new File(lockFile).exists()) {
            // alert and operating
            localTGRunning = true;
            tgcout(MsgTypeWrn,"TGC","TGC has cannceled starting up local TG server.");
            mntrConsole.append("########## WARNING ################################## "+sysReturnStr
                              +" Local TG server may be already running?"+sysReturnStr
                              +" TGC has cannceled starting up local TG server."+sysReturnStr
                              +"                                                     "+sysReturnStr
                              +" If you recieved this message unexpectedly,"+sysReturnStr
                              +" Please try following methods."+sysReturnStr
                              +" ===================================================="+sysReturnStr
                              +" Case.1 : Local TG server is already running."+sysReturnStr
                              +"  Select menu \"TG > Specify and connect to TG...\""+sysReturnStr
                              +"                                                     "+sysReturnStr
                              +" Case.2 : Local TG server had terminated with errors."+sysReturnStr
                              +"   Select menu \"TG > Startup TG (in local-host)\""+sysReturnStr
                              +" ===================================================="+sysReturnStr
                              +"                                                      "+sysReturnStr
            );
            MessageBox conf = new MessageBox(shell,SWT.ICON_WARNING);
            conf.setText("TG Controller.");
            conf.setMessage("TGC has cannceled starting up local TG server.");
            conf.open();
        } else if (autostartLocalTGServer){
            cmdLine = new String [6];
            // execDir and tgExecutionFile are joined with no separator added, so execDir must end
            // with one or be empty.
            cmdLine[0]=execDir+tgExecutionFile;
            cmdLine[1]="-server_for_tgc";
            cmdLine[2]="-address";
            cmdLine[3]=startupAddress;
            cmdLine[4]="-port";
            cmdLine[5]=startupPort;
            tgcout(MsgTypeInf,"TGC","Now starting up local TG server...");
            // The wait options are set before the command line is handed over, matching the order
            // used by the restart in Task 2.
            commandMessenger.setNoWait(false);
            commandMessenger.setWaitType("stream");
            commandMessenger.setCommandLine(cmdLine);
        } else {
            tgcout(MsgTypeInf,"TGC","Autostart mode is disabled.");
        }
    }


    //######################################################
    // Configure : Left Window
    //######################################################
    public void leftWindowInitialize(){
        // Sets the no. of columns in Table(SWT).
        TableColumn column = new TableColumn(leftWindow, SWT.LEFT);
        // Column 0 is the category, column 1 the ":" separator and column 2 the value that
        // leftWindowUpdate rewrites.
        column.setText("Category");
        column.setWidth(120);

        TableColumn column_2 = new TableColumn(leftWindow, SWT.CENTER);
        column_2.setText("Separator");
        column_2.setWidth(16);

        TableColumn column_1 = new TableColumn(leftWindow, SWT.LEFT);
        column_1.setText("Value");
        // The last column is made very wide so the value text is not cut off.
        column_1.setWidth(1024); // Note: Last column size is maximal!!

        // Dynamic create Status Indicators.
        String[] leftWindowInitText = new String[3];   // text of one row (category, separator, value)
        // One row array is reused for all fixed rows. Only the category in slot 0 changes between
        // them.
        leftWindowInitText[1] = ":";
        leftWindowInitText[2] = "-";
        // There are 52 slots: 12 fixed rows (0 to 11) plus 8 servers of 5 rows each (12 + 8*5 =
        // 52).
        leftWinMessage = new TableItem[52];

        // 0
        leftWindowInitText[0] = "TG Location";
        leftWinMessage[0] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[0].setText(leftWindowInitText);

        // 1
        leftWindowInitText[0] = "Current time";
        leftWinMessage[1] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[1].setText(leftWindowInitText);

        // 2
        leftWindowInitText[0] = "JDBC driver";
        leftWinMessage[2] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[2].setText(leftWindowInitText);

        // 3
        leftWindowInitText[0] = "Target database";
        leftWinMessage[3] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[3].setText(leftWindowInitText);

        // 4
        leftWindowInitText[0] = "Target agent status";
        leftWinMessage[4] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[4].setText(leftWindowInitText);

        // 5
        leftWindowInitText[0] = "CONNECTED";
        leftWinMessage[5] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[5].setText(leftWindowInitText);

        // 6
        leftWindowInitText[0] = "DISCONNECTED";
        leftWinMessage[6] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[6].setText(leftWindowInitText);

        // 7
        leftWindowInitText[0] = "TERMINATED";
        leftWinMessage[7] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[7].setText(leftWindowInitText);

        // 8
        leftWindowInitText[0] = "ERROR";
        leftWinMessage[8] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[8].setText(leftWindowInitText);

        // 9
        leftWindowInitText[0] = "TPS";
        leftWinMessage[9] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[9].setText(leftWindowInitText);

        // 10
        leftWindowInitText[0] = "Multi server mode";
        leftWinMessage[10] = new TableItem(leftWindow, SWT.LEFT);
        leftWinMessage[10].setText(leftWindowInitText);

        // No.11 Blank TableItem
        leftWinMessage[11] = new TableItem(leftWindow,SWT.LEFT);
    }

    public void leftWindowServersRemoveRows() {
        // Walks backwards from the last row down to 12, so each remove leaves the lower indices
        // unchanged and fixed rows 0 to 11 are kept.
        for (int i = leftWindow.getItemCount()-1 ;i >= 12 ;i=i-1){
            leftWindow.remove(i);
        }
    }

    public void leftWindowServersAddRows(int numServers){
        // Adds numServers*5 rows after row 11. With numServers = 8 the last index is 51, the end
        // of the array, so a larger count would index past leftWinMessage.
        for (int i = 12; i < 12 + numServers*5 ; i=i+1){
            leftWinMessage[i] = new TableItem(leftWindow, SWT.LEFT);
        }
    }

    public void leftWindowUpdate(int targetRow,String newStatus){
        // Only column 2, the value column, is changed. The category and separator stay as created.
        leftWinMessage[targetRow].setText(2,newStatus);
    }

    public void leftWindowReset(){
        // Resets status rows 0 to 10. Row 11 is the blank spacer, and rows from 12 on are cleared
        // by leftWindowServersReset.
        for (int i = 0 ;i <= 10 ;i++) {
            leftWinMessage[i].setText(2,"-");
        }
        leftWindowServersReset();
    }

    public void leftWindowServersReset(){
        String[] leftWinMsgBlank = new String[3];
        leftWinMsgBlank[0] = "";
        leftWinMsgBlank[1] = "";
        leftWinMsgBlank[2] = "";
        int lastRow = leftWindow.getItemCount();
        // Clears every server row that currently exists. It also restores white, undoing the gray
        // set on server header rows.
        for (int i = 12; i < lastRow ; i=i+1){
            leftWinMessage[i].setBackground(display.getSystemColor(SWT.COLOR_WHITE));
            leftWinMessage[i].setText(leftWinMsgBlank);
        }
    }

    public void setServerInformation(int serverNumber, String hostName, String port, String status){
        int mlIndex;  // Index basis of tm_server information.
        // More than 12 rows means leftWindowServersAddRows has already run, which happens only in
        // multi-server mode. Otherwise nothing is written and a warning is logged.
        if (leftWindow.getItemCount()>12) {    // To check switch state $MULTI_SERVER
            String[] leftWinMsgBlank = new String[3];
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = "-";
            // Server rows are grouped in fives after the 12 fixed rows: server 1 starts at row 12
            // and server 2 at row 17. Header, hostname, port and status take the first four rows
            // of a group, and the fifth stays blank.
            mlIndex = serverNumber * 5 + 12 - 5;
            String servername = "";
            if (serverNumber==0) {
                servername = "MasterServer";
            } else {
                servername = "SlaveServer"+Integer.toString(serverNumber);
            }
            // Gray marks the header row of each server group.
            leftWinMessage[mlIndex].setBackground(display.getSystemColor(SWT.COLOR_GRAY));
            leftWinMessage[mlIndex].setText(servername);
            leftWinMsgBlank[0] = "Hostname";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = hostName;
            leftWinMessage[mlIndex+1].setText(leftWinMsgBlank);
            leftWinMsgBlank[0] = "Port";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = port;
            leftWinMessage[mlIndex+2].setText(leftWinMsgBlank);
            leftWinMsgBlank[0] = "Server Status";
            leftWinMsgBlank[1] = ":";
            leftWinMsgBlank[2] = status;
            leftWinMessage[mlIndex+3].setText(leftWinMsgBlank);
        } else {
            tgcWriter.logPrintln(logTime.GetTime());
            tgcWriter.logPrintln("    WARNING : PROCEDURE(setServerInformation) is called before adding TableItem");
        }
    }

    //####################################################
    // Display : TGC Output window.
    //####################################################
    public void tgcout(String messageType, String arg_senderName, String arg_messageMsg) {
        // 0:Time (with MsgType icon),1:Source,2:Message
        MWCtbItem = new TableItem(messageWindow, SWT.LEFT);
        // messageBuffer is shared across calls and needs at least 3 slots: time, sender, message.
        messageBuffer[0] = logTime.GetTimeMMDDHHMISS_TGC();
        messageBuffer[1] = arg_senderName;
        messageBuffer[2] = arg_messageMsg;
        // A message type other than the three constants gets neither an icon nor a colour.
        if (messageType.equals(MsgTypeInf)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            MWCtbItem.setImage(0,imgEventInfo);
        }
        if (messageType.equals(MsgTypeWrn)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            MWCtbItem.setImage(0,imgEventWarn);
        }
        if (messageType.equals(MsgTypeErr)==true){
            MWCtbItem.setForeground(display.getSystemColor(SWT.COLOR_RED));
            MWCtbItem.setImage(0,imgEventErr);
        }
        MWCtbItem.setText(messageBuffer);
        // Delete lines
        int curNumOfItems = messageWindow.getItemCount();
        if (curNumOfItems >= messageWindowMaxLines) {
            // SWT removes this range inclusive of both ends, so at least one row goes. With 20
            // rows and a maximum of 20, remove(0,0) drops the oldest and 19 remain after each
            // message.
            messageWindow.remove(0,curNumOfItems-messageWindowMaxLines);
        }

        // Selects and scrolls to the newest row so the latest message stays visible.
        messageWindow.setSelection(MWCtbItem);
        messageWindow.showSelection();
    } // end of tgcout


    //######################################################
    // TextArea control utilities (Console etc.)
    //######################################################
    public void appendTextArea(StyledText targetTextArea, String messageStr) {
        // Shared helper for console-style text areas.
        targetTextArea.append(messageStr);
        // Moves the caret to the end and scrolls to the last line, so the console follows new
        // output.
        targetTextArea.setCaretOffset(targetTextArea.getCharCount());
        targetTextArea.setTopIndex(targetTextArea.getLineCount());
    }

    public void backspaceTextArea(StyledText targetTextArea, int backspaceStrLength) {
        // Removes the last backspaceStrLength characters. The length must not exceed the current
        // character count, or the start offset goes negative.
        targetTextArea.replaceTextRange(targetTextArea.getCharCount()-backspaceStrLength,backspaceStrLength,"");
    }


    //######################################################
    // Preparation of timer tasks
    //######################################################
    // **********************************
    // ####### Local Timer class ########
    // **********************************
    class timerTasks implements Runnable{
        /**
         * Runs on the UI thread via display.timerExec and re-arms itself every 500 ms while
         * tgcAlive is true. It polls the connection, handles a pending restart and an editor that
         * has finished.
         */
        @Override
        public void run (){
            // ###### Task 1. ##################################
            if (tgcAlive) {
                // **************************************************************
                // Checking agent commections, and changing UI of Status Window.
                // **************************************************************
                if (tgTalker.checkStatus() < 0) {
                    if (TGConnectionStatus==true) {
                        // Reports a broken link only while connected and while the connection is
                        // meant to be held. Resetting the agent count to -1 marks it as unknown
                        // again.
                        if (TGCConnectionTarget==true) {
                            tgcout(MsgTypeErr,"TGC","Connection with TG was broken unexpectedly.");
                            tgcWriter.logPrintln(logTime.GetTime());
                            tgcWriter.logPrintln("    Connection with TG was broken unexpectedly.");
                            setConsoleColor(false);
                            tgStatusWindowClose(0);
                            leftWindowReset();
                            TGConnectionStatus = false;
                            globalAgentStatusActiveAgentCount = -1;
                        }
                    }
                }
                // ************************************
                // Changing UI of service menu items.
                // ************************************
                if (TGConnectionStatus==true) {
                    // Menu states are recomputed on every tick from TGConnectionStatus, so they
                    // follow a connection lost above within the same run.
                    mbSpecifyTG.setEnabled(false);
                    mbDisconnectTG.setEnabled(true);
                    mbStartupTG.setEnabled(false);
                    mbshutdownTG.setEnabled(true);
                } else {
                    mbSpecifyTG.setEnabled(true);
                    mbDisconnectTG.setEnabled(false);
                    mbStartupTG.setEnabled(true);
                    mbshutdownTG.setEnabled(false);
                }
            }
            // #### end of Task.1 ####


            // ###### Task 2. ##################################
            // **********************************************************
            // Re-start procedure of local TG server.
            // **********************************************************
            if (tgcAlive && restartTG) {
                tgcout(MsgTypeInf,"TGC","Now restarting local TG server...");
                tgTalker.sendMessage("net tpsmonitor false");

                // Cleared before terminating so that Task 1 does not report this deliberate
                // shutdown as an unexpected broken connection.
                TGCConnectionTarget = false;

                tgTalker.sendMessage("net echo terminate");
                tgTalker.sendMessage("terminate");
                try{
                    // Runs on the UI thread, so the window freezes for 2 s. This gives the old
                    // server time to exit before the new one is launched with the same address and
                    // port.
                    Thread.sleep(2000);
                }catch(Exception e){
                }

                String cmdLine[];

                cmdLine = new String [6];
                cmdLine[0]=execDir+tgExecutionFile;
                cmdLine[1]="-server_for_tgc";
                cmdLine[2]="-address";
                cmdLine[3]=startupAddress;
                cmdLine[4]="-port";
                cmdLine[5]=startupPort;
                commandMessenger.setNoWait(false);
                commandMessenger.setWaitType("stream");
                commandMessenger.setCommandLine(cmdLine);
                // Cleared here so the restart runs once per request, not on every tick.
                restartTG = false;
            }
            // #### end of Task.2 ####

            // ###### Task 3. ##################################
            // **********************************************************
            // Ask for restarting TG once the editor command has finished.
            // **********************************************************
            if (runningEditor && commandMessenger.checkBusy()==false){
                // Dialogbox: Restart TG
                runningEditor = false;
                // runningEditor was already cleared above, so this dialog is shown once per editor
                // run. Closing it any other way leaves restartTG unchanged.
                MessageBox msgBoxRestartTG =
                new MessageBox(shell,SWT.YES|SWT.NO|SWT.ICON_INFORMATION);
                msgBoxRestartTG.setText("Restart TG");
                msgBoxRestartTG.setMessage("Now restarting TG. OK?   ");
                int chosenButton = msgBoxRestartTG.open();
                if (chosenButton == SWT.YES){
                    restartTG = true;
                }else if (chosenButton == SWT.NO){
                    restartTG = false;
                }
            }
            // #### end of Task.3 ####

            // ****************************************
            // Schedule next run in 500 ms.
            // ****************************************
            if (tgcAlive) {
                display.timerExec(500, this);
            }

            // ******************************************
            // Finding out exit-request from TGC. and...
            // ******************************************
            if (terminatingTG && !TGConnectionStatus) {
                // Shutdown waits for the connection to be down. Clearing tgcAlive stops Tasks 1
                // and 2 and any further rescheduling.
                tgcAlive = false;
                tgMessenger.terminateMessenger();
                commandMessenger.terminateMessenger();
                shell.dispose();
            }
        } // end of process.
    } // end of class.


    //######################################
    // Function : Trigger of UI Change.
    //######################################
    public void tgStatusWindowClose(int editionCode) {
        // Close UI controls of Status window.
        tiEnableMasterServer.setEnabled(false);
        // Disables every agent, monitoring and throughput control. SQL mode controls change only
        // when editionCode is 0.
        tiConnectAgents.setEnabled(false);
        tiStartAgents.setEnabled(false);
        tiStopAgents.setEnabled(false);
        tiDisconnectAgents.setEnabled(false);
        tiCheckConfig.setEnabled(false);
        tiStatusAgents.setEnabled(false);
        tiSyncConfig.setEnabled(false);
        tiVerboseAgent.setEnabled(false);
        tiAutoExecution.setEnabled(false);
        tiSpoolMessages.setEnabled(false);
        tiSpecifyJob.setEnabled(false);
        mbEnableMasterServer.setEnabled(false);
        mbConnectDB.setEnabled(false);
        mbStartTrans.setEnabled(false);
        mbStopTrans.setEnabled(false);
        mbDisconnectDB.setEnabled(false);
        mbKillAgent.setEnabled(false);
        mbShowAgentStatus.setEnabled(false);
        mbSyncTG.setEnabled(false);
        mbCheckDriver.setEnabled(false);
        mbCheckConfig.setEnabled(false);
        mbCheckIsolation.setEnabled(false);
        mbVerboseAgent.setEnabled(false);
        mbAutoExecution.setEnabled(false);
        mbSpoolMessages.setEnabled(false);
        mniExecuteSpecifiedJob.setEnabled(false);
        // MONITORING
        mbMonitoringStart.setEnabled(false);
        mbMonitoringStop.setEnabled(false);
        tiMonitoring.setEnabled(false);
        // Throughput
        tiShowThroughput.setEnabled(false);
        mbShowThroughput.setEnabled(false);
        mbInitThroughput.setEnabled(false);
        // SQL mode
        if (editionCode == 0) {
            tiSQLMode.setEnabled(false);
            mbSQLMode.setEnabled(false);
        }
    }

    /**
     * Enables only part of what tgStatusWindowClose disables. Connect, start, stop and disconnect
     * agents, sync and the DB/transaction menu items are left as they were.
     */
    public void tgStatusWindowOpen(int editionCode) {
        tiEnableMasterServer.setEnabled(true);
        tiCheckConfig.setEnabled(true);
        tiStatusAgents.setEnabled(true);
        tiVerboseAgent.setEnabled(true);
        tiAutoExecution.setEnabled(true);
        tiSpoolMessages.setEnabled(true);
        tiSpecifyJob.setEnabled(true);
        mbEnableMasterServer.setEnabled(true);
        mbCheckDriver.setEnabled(true);
        mbCheckConfig.setEnabled(true);
        mbCheckIsolation.setEnabled(true);
        mbKillAgent.setEnabled(true);
        mbShowAgentStatus.setEnabled(true);
        mbVerboseAgent.setEnabled(true);
        mbAutoExecution.setEnabled(true);
        mbSpoolMessages.setEnabled(true);
        mniExecuteSpecifiedJob.setEnabled(true);
        // Retrieve check status(Verbose mode, Auto execution, Trigger-spool)
        if (stateVerboseAgent==true) tiVerboseAgent.setSelection(true);
        if (stateAutoexec==true) tiAutoExecution.setSelection(true);
        if (stateSpooling==true) tiSpoolMessages.setSelection(true);
        // MONITORING
        mbMonitoringStart.setEnabled(true);
        mbMonitoringStop.setEnabled(true);
        tiMonitoring.setEnabled(true);
        // Throughput
        tiShowThroughput.setEnabled(true);
        mbShowThroughput.setEnabled(true);
        mbInitThroughput.setEnabled(true);
        // SQL mode
        if (editionCode == 0) {
            tiSQLMode.setEnabled(true);
            mbSQLMode.setEnabled(true);
        }
    }
} // end of ... class tgc
