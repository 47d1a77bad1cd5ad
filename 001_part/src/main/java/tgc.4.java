import java.util.StringTokenizer;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.ToolItem;

public class tgc  {
	// Connection address
	static String connectAddress = "127.0.0.1";

	// Monitoring state, passed to the equalizer.
	static boolean nowMonitoring = false;

	// Display for main window
	static Display display;
	static StyledText mntrConsole,mntrTPS; 
	static StyledText mntrAgent;
	static Equalizer equalizer;

	// TGTalker for tgc
	static TgTalker tgTalker;

	// Message header define
	static String NetSvHead = ":TGSrvMsgBgn";
	static String MsgDestCon = ":CONS";
	static String MsgDestEvt = ":EVNT";
	static String MsgDestCmd = ":CMND";
	static String MsgTypeInf = ":INFO";
	static String MsgTypeVbs = ":VERB";
	static String MsgTypeMnt = ":MNTR";
	static String MsgTypeWrn = ":WARN";
	static String MsgTypeErr = ":EROR";
	static String MsgTypeAEr = ":AERR";

	// TGSQL mode switch
	static boolean TGSQLMode = false;

	// Message parser pointer define
	static int EndptHeaderNet;
	static int EndptTGServerID;
	static int EndptDest;
	static int EndptHeaderTyp;
	static int EndptMsgSize;

	// Misc. class define
	static String currentMessage = "";
	static String remainMessage = "";
	static String messageHeader = "";
	static String messageDest = "";
	static String messageType = "";
	static String messageSize = "";
	static String messageContent = "";
	static int currentMessageLength;
	static int messagePointer, currentMessagePointer;
	static int messageSizeInt, msgPointStart, msgPointEnd;
	static int parseCount;
	static boolean messageOverflowed = false;

	// TGMessenger(Equipment) Handler
	static TgMessenger tgMessenger;
	
	// CommandMessenger Handler
	static CommandMessenger commandMessenger;

	// Console line length
	static int consoleMaxLines = 1000;

        // Menu bar items
	static MenuItem mbShowThroughput,mbInitThroughput,mbCheckDriver,mbCheckConfig;
	static MenuItem mbCheckIsolation,mbSyncTG,mbConnectDB,mbStartTrans,mbStopTrans;
	static MenuItem mbDisconnectDB,mbShowAgentStatus,mbEnableMasterServer;

        // Tool bar items
	static ToolItem tiEnableMasterServer;
	static ToolItem tiConnectAgents,tiStartAgents,tiStopAgents,tiDisconnectAgents;
	static ToolItem tiCheckConfig,tiSyncConfig;

	// For Status Change
	static boolean ignoreStatusChange = false;

	// Gateway(TG) Connection Status
	static boolean TGConnectionStatus = false;
			
	// Global variables
	static int globalAgentStatusActiveAgentCount = -1;

	// Progress Bar for recievedmessage
	static ProgressBar barReceivedTgMessages;
	
	// for alive/dead of gui window
	static boolean tgcAlive = true;
	
	// System return strings.
	static String sysReturnStr;

	// Message writing parameter
	static int sleepTimeForMessageWriter = 5;

	// Log file maker & System time stamp maker
	static TgcWriter tgcWriter;
	static LogTime logTime;
	
	/**
	 * Runs on the display thread through timerExec and parses the framed messages buffered by both
	 * messengers. Parser state lives in static fields, so only one instance should be scheduled.
	 */
	class messageWriter implements Runnable {
		public void run() {
			// Nothing is parsed once the window has closed, even if messages are still buffered.
			if((tgMessenger.checkMessage() || commandMessenger.checkMessage())&& tgcAlive==true){
				// Recieved Message Buffer Monitor
				int messageBufferLength = tgMessenger.getMessageBufferLength();
				int barViewLength=messageBufferLength;
				// The progress bar is capped at 8000, the same level that triggers a freeze.
				if(barViewLength>8000) barViewLength=8000;
				barReceivedTgMessages.setSelection(barViewLength);
				// Freeze and unfreeze use different thresholds, above 8000 and below 1000, so the
				// agents are not toggled on every run; messageOverflowed makes each command go out
				// only once per crossing.
				if(messageOverflowed==false&&messageBufferLength>8000){
					messageOverflowed=true;
					tgTalker.sendMessage("freeze");
					tgcout(MsgTypeWrn,"TGC","Too many message received. freeze agent activity temporary.");
				}
				if(messageOverflowed==true&&messageBufferLength<1000){
					messageOverflowed=false;
					tgTalker.sendMessage("unfreeze");					
				}
				// Merge message from tg messenger and command messenger.
				currentMessage="";
				// Text from the equipment messenger comes before text from the command messenger
				// in the merged buffer.
				if(tgMessenger.checkMessage()){
				    currentMessage = currentMessage + tgMessenger.getMessage();
				}
				if(commandMessenger.checkMessage()){
					currentMessage = currentMessage + commandMessenger.getMessage();
				}
				// Prepend remained message to the current message
				if(remainMessage.length()!=0){
					tgcWriter.logPrintln("==== INFORMATION MESSAGE START HERE ============================");
					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("INFORMATION : Message has been re-builded.");
					tgcWriter.logPrintln("Insert old message     : \""+remainMessage+"\"");
					tgcWriter.logPrintln("into   new message     : \""+currentMessage+"\"");
					// Saved leftover text goes in front, so a frame split across two reads is
					// rebuilt in order before parsing.
					currentMessage=remainMessage + currentMessage;
					tgcWriter.logPrintln("Re-builded message     : \""+currentMessage+"\"");
					tgcWriter.logPrintln("================================================================");
					remainMessage="";					
				}
				// CurrentMessageLength is string count.(Which is different from byte count)
		                currentMessageLength=currentMessage.length();
				messagePointer=0;
				// Parsed message counter
				parseCount=0;
				// main loop of messagewriter, for multi messages in one time.
				while(messagePointer<currentMessageLength){
					// Only the total buffer length is compared with the header end here; when it
					// is shorter, everything from messagePointer is saved and joined with the next
					// read.
					if(currentMessageLength<EndptMsgSize+1){
						tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("WARNING : Recieved message header is too short.");
						tgcWriter.logPrintln("          I will recieve new message and concat it.");
						tgcWriter.logPrintln("Recieved message   : \""+currentMessage+"\"");
						tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						remainMessage=currentMessage.substring(messagePointer);
						break;						
					}
					// try to parse message
					try{
						messageHeader = currentMessage.substring(messagePointer, messagePointer+EndptHeaderNet);
					}catch(Exception e){
						tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("ERROR : Recieved header broken message.(1)");
						tgcWriter.logPrintln("Estimated size     : "+EndptHeaderNet+"characters.");
						tgcWriter.logPrintln("recieved message   : \""+currentMessage+"\"");
						tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						messageHeader = "";
						remainMessage=currentMessage.substring(messagePointer);
						break;
					}
					if(messageHeader.equals(NetSvHead)){
						// Get Message Dest and Get Message Type
						try{
							// Header offsets are measured from messagePointer and counted in
							// characters: the dest runs up to EndptDest, the type runs up to
							// EndptHeaderTyp, and the size follows after one skipped character.
							messageDest = currentMessage.substring(messagePointer+EndptTGServerID, messagePointer+EndptDest);
							messageType = currentMessage.substring(messagePointer+EndptDest, messagePointer+EndptHeaderTyp);
							messageSize = currentMessage.substring(messagePointer+EndptHeaderTyp+1, messagePointer+EndptMsgSize);
							// A size field that is not a plain integer raises
							// NumberFormatException, which is handled as a broken header below.
							messageSizeInt = Integer.parseInt(messageSize);
						}catch(Exception e){
							tgcWriter.logPrintln("==== ERROR MESSAGE START HERE ==================================");
							tgcWriter.logPrintln(logTime.GetTime());
							tgcWriter.logPrintln("ERROR : Recieved Header broken message.(2)");
							tgcWriter.logPrintln("Recieved message   : \""+currentMessage+"\"");
							tgcWriter.logPrintln("CurentMessageLength: "+currentMessageLength);
							tgcWriter.logPrintln("Message Pointer    : "+messagePointer);
							tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
							tgcWriter.logPrintln("================================================================");
							messageSizeInt=0;
							remainMessage=currentMessage.substring(messagePointer);
							break;
						}	
						// Cutout one message from old messageBuffer.
						currentMessagePointer=messageSizeInt+EndptMsgSize+1;
						try{
							msgPointStart=messagePointer+EndptMsgSize+1;
							msgPointEnd=currentMessagePointer+messagePointer;
							// This throws when the content has not fully arrived, so the whole
							// frame from messagePointer is saved and its header is parsed again on
							// the next run.
							messageContent=currentMessage.substring(msgPointStart,msgPointEnd);
						}catch(Exception e){
							tgcWriter.logPrintln("==== INFORMATION MESSAGE START HERE ============================");
							tgcWriter.logPrintln(logTime.GetTime());
							tgcWriter.logPrintln("INFORMATION : Exception occured in substring one message from message buffer.");
							tgcWriter.logPrintln("Header size basis  : "+EndptMsgSize+"+1 (:) characters.");
							tgcWriter.logPrintln("Message length     : "+currentMessageLength+" characters.");
							tgcWriter.logPrintln("recieved message   : \""+currentMessage+"\"");
							tgcWriter.logPrintln("Net message header : "+messageHeader);
							tgcWriter.logPrintln("Net message dest   : "+messageDest);
							tgcWriter.logPrintln("Net message type   : "+messageType);
							tgcWriter.logPrintln("Net message size   : "+messageSize);
							tgcWriter.logPrintln("Parse count        : "+parseCount);
							tgcWriter.logPrintln("Start of substring : "+msgPointStart);
							tgcWriter.logPrintln("End of substring   : "+msgPointEnd);
							tgcWriter.logPrintln("Message to save    : \""+currentMessage.substring(messagePointer)+"\"");
							tgcWriter.logPrintln("================================================================");
							remainMessage=currentMessage.substring(messagePointer);
							break;
						}
						// Relocate messagePointer to next head
						messagePointer=messagePointer+currentMessagePointer;	
						// Write One Message Into console
						if(messageDest.equals(MsgDestCon)){
							// Console output filter
							if (messageType.equals(MsgTypeInf)){
								appendTextArea(mntrConsole,messageContent);
								deleteOverflowedlines(mntrConsole,consoleMaxLines);
								scrollTopIndex(mntrConsole);			
							}
							if (messageType.equals(MsgTypeErr)) {
								appendTextArea(mntrConsole,messageContent);
								deleteOverflowedlines(mntrConsole,consoleMaxLines);
								scrollTopIndex(mntrConsole);			
								tgcout(MsgTypeErr,"TGC","Received error message from TG server.");
							}
							// Calcurate TPS
							if(messageType.equals(MsgTypeMnt) && new StringTokenizer(messageContent," ").countTokens()>=10){
								StringTokenizer tokens = new StringTokenizer(messageContent," ");
								int tokenCount = tokens.countTokens();
								// Dimension follows the number of agents in the message.
								String agentList[][] = new String[1+(tokenCount-10)/9][10];
								for(int i=0;i<=9;i++){
									String tempToken = tokens.nextToken();
									switch(i){
										// Slot name is kept whole.
										case 0: 
											agentList[0][i] = tempToken;
											break;
										case 1: 
											// Each field is taken as name:value and only the part
											// after the first colon is kept; a token without a
											// colon is kept whole because indexOf returns -1.
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 2: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 3: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 4: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 5: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											// Field 5 must hold a slash, and the number before it
											// becomes the active agent count; without a slash,
											// substring(0,-1) throws.
											globalAgentStatusActiveAgentCount=Integer.parseInt(agentList[0][i].substring(0,agentList[0][i].indexOf("/")-0));
											break;
										case 6: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 7: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 8: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
										case 9: 
											agentList[0][i] = tempToken.substring(tempToken.indexOf(":")+1);
											break;
									}
								}
								int agentcount=0;
								// TODO : auto recalcuration of agentcount-multi dimension agent list.
								for(int i=tokenCount-10;i>0 && tokens.countTokens()>=9;i=i-9){
									agentcount++;
									for(int j=1;j<=9;j++){
										String tempToken=tokens.nextToken();
										if(j==0){
											agentList[agentcount][j]=tempToken;
										}else{
											agentList[agentcount][j]=tempToken.substring(tempToken.indexOf(":")+1);								
										}
									}							
								}
								// Agent informetion
								// agentList[0][0]=Slot
								// agentList[0][4]=Current Target
								// agentList[0][5]=Current connected Agent
								// agentList[0][6]=Current disconnected Agent
								// agentList[0][7]=Current terminated Agent
								// agentList[0][8]=Current Error
								// agentList[0][9]=Current TPS
								// agentList[1][*]= agent 1
								// agentList[agentcount][*]= agent(agentcount)

								// Left Window Agent Information
								leftWindowUpdate(0,connectAddress);
								leftWindowUpdate(1,agentList[0][0]);
								// TODO : Catch up agent status.
								if(agentList[0][4].equals("KILL"))leftWindowUpdate(4,"KILLED");
								if(agentList[0][4].equals("TERM"))leftWindowUpdate(4,"TERMINATED");
								if(agentList[0][4].equals("WAIT"))leftWindowUpdate(4,"WAITING");
								if(agentList[0][4].equals("ACTV"))leftWindowUpdate(4,"ACTIVE");
								leftWindowUpdate(5,agentList[0][5]);
								leftWindowUpdate(6,agentList[0][6]);
								leftWindowUpdate(7,agentList[0][7]);
								leftWindowUpdate(8,agentList[0][8]);
								leftWindowUpdate(9,agentList[0][9]);

								mntrTPS.append(agentList[0][0]+" TRGT:"+agentList[0][4]+" CONN:"+agentList[0][5]+" DISC:"+agentList[0][6]+" TERM:"+agentList[0][7]+" ERR:"+agentList[0][8]+" TPS:"+agentList[0][9]);
								mntrTPS.append(sysReturnStr);
								
								deleteOverflowedlines(mntrTPS,consoleMaxLines);
								scrollTopIndex(mntrTPS);			
			
								// Fields 9 and 8 must be plain integers, or parseInt throws here.
								equalizer.setValue(
									agentList[0][0],
									globalAgentStatusActiveAgentCount,
									Integer.parseInt(agentList[0][9]),
									Integer.parseInt(agentList[0][8]),
									nowMonitoring,
									TGConnectionStatus
								);
								
								// MainWindow Agent Information
								if(TGSQLMode==false){
									// Wait Now
									if(agentList[0][4].equalsIgnoreCase("WAIT")){
										tiConnectAgents.setEnabled(false);
										tiStartAgents.setEnabled(true);
										tiStopAgents.setEnabled(false);
										tiDisconnectAgents.setEnabled(true);
										// TiSync Disable
										tiSyncConfig.setEnabled(false);
										tiCheckConfig.setEnabled(false);
										// Menu bar Disconnect PB, Start, disconnect Enable
										mbConnectDB.setEnabled(false);
										mbStartTrans.setEnabled(true);
										mbStopTrans.setEnabled(false);
										mbDisconnectDB.setEnabled(true);
										// Agent status Enable
										mbShowAgentStatus.setEnabled(true);
										// Check Configration Disable
										mbSyncTG.setEnabled(false);
										mbCheckDriver.setEnabled(false);
										mbCheckConfig.setEnabled(false);
										mbCheckIsolation.setEnabled(true);
										tiEnableMasterServer.setEnabled(false);
										mbEnableMasterServer.setEnabled(false);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
									}
									// Transaction running
									if(agentList[0][4].equalsIgnoreCase("ACTV")){
										tiConnectAgents.setEnabled(false);
										tiStartAgents.setEnabled(false);
										tiStopAgents.setEnabled(true);
										tiDisconnectAgents.setEnabled(false);
										// Menu bar Disconnect PB, Start, disconnect disable
										mbConnectDB.setEnabled(false);
										mbStartTrans.setEnabled(false);
										mbStopTrans.setEnabled(true);
										mbDisconnectDB.setEnabled(false);
										tiEnableMasterServer.setEnabled(false);
										mbEnableMasterServer.setEnabled(false);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
									}
									// Terminate running and Killed
									if(
										(agentList[0][4].equalsIgnoreCase("TERM") || agentList[0][4].equalsIgnoreCase("KILL"))
										&&
										ignoreStatusChange==false
									){
										tiStartAgents.setEnabled(false);
										tiStopAgents.setEnabled(false);
										tiDisconnectAgents.setEnabled(false);
										mbStartTrans.setEnabled(false);
										mbStopTrans.setEnabled(false);
										mbDisconnectDB.setEnabled(false);
										tiEnableMasterServer.setEnabled(true);
										mbEnableMasterServer.setEnabled(true);
										mbShowThroughput.setEnabled(true);
										mbInitThroughput.setEnabled(true);
										String activeAgentStr = agentList[0][5];
										// Connect and configuration actions are enabled again only
										// when no agent is left active.
										if(Integer.parseInt(activeAgentStr.substring(0,activeAgentStr.indexOf("/")-0))==0){
											tiConnectAgents.setEnabled(true);
											tiSyncConfig.setEnabled(true);
											tiCheckConfig.setEnabled(true);
											// Menu bar CheckPB, connect PB
											mbConnectDB.setEnabled(true);
											// Agent information Enable
											mbShowAgentStatus.setEnabled(true);
											// Check Configration Enable
											mbSyncTG.setEnabled(true);
											mbCheckDriver.setEnabled(true);
											mbCheckConfig.setEnabled(true);
											mbCheckIsolation.setEnabled(true);
										}
									}
								}
								// MainWindow Agent Information end.
								for(int i=1;i<=agentcount;i++){
									// Per-agent server information
									setServerInformation(i,agentList[i][1],agentList[i][2],agentList[i][3]);
								}
							}
							if (messageType.equals(MsgTypeVbs)){
								mntrAgent.append(messageContent);
								deleteOverflowedlines(mntrAgent,consoleMaxLines);
								scrollTopIndex(mntrAgent);			
							}
							if (messageType.equals(MsgTypeAEr)){
								mntrAgent.append(messageContent);
								deleteOverflowedlines(mntrAgent,consoleMaxLines);
								scrollTopIndex(mntrAgent);			
							}
						}
						if(messageDest.equals(MsgDestEvt)){
							tgcout(messageType,"TG",messageContent);
						}	
						if(messageDest.equals(MsgDestCmd)){
							// Execute TG server command
							executeTGServerCommand(messageType,messageContent);
						}
						// Parsed message counter
						parseCount++;
					}else{
						tgcWriter.logPrintln("==== WARNING MESSAGE START HERE ================================");
						tgcWriter.logPrintln(logTime.GetTime());
						tgcWriter.logPrintln("WARNING : Recieved no header message. Put all messages into \"TG Console\".");
						tgcWriter.logPrintln("Recieved message : \""+currentMessage.substring(messagePointer)+"\"");
						tgcWriter.logPrintln("================================================================");
						// A frame without a header ends parsing for this run; the whole merged
						// buffer goes to the console and nothing is saved for the next read.
						appendTextArea(mntrConsole,currentMessage);
						deleteOverflowedlines(mntrConsole,consoleMaxLines);
						scrollTopIndex(mntrConsole);			
						break;
					}
				}
			}
			// Message writer itself is not automanic loop.
			// reset timer and return;
			if(tgcAlive==true)display.timerExec(sleepTimeForMessageWriter, this);
		}
	
	}
}
