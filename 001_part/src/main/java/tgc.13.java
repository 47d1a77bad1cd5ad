import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller window helpers. All state is static, so every instance reads and writes the same
 * shell, wizard pages, config file name and flags.
 */
public class tgc {
	static String RegionID     = "EN";
	static String tgTitle      = "TG Controller";
	
	static String browserString = "";
	static String tgWebsite = "http://www.loadtool.example/";
	
	static String currentConfigFile = "new.tgp";
	
	static Shell shell;
	static Shell shWizard;
	static Shell tgSplash; 
	
	static Display display;
	
	static StyledText mntrConsole;
	static StyledText mntrTPS;
	static StyledText mntrAgent;
	
	static TgTalker tgTalker;
	
	static boolean configUpdatedFlag = false;
	
	static String MsgTypeInf    = ":INFO";
	
	static CommandMessenger commandMessenger;
	
	static String stateFontNameFor;
	static int stateFontHeightFor;
	
	static CTabFolder centerFolder;
	static DropTarget dropTarget;
	
	static boolean TGConnectionStatus = false;
	
	static Image TIImageStop_E;
	static Image TIImageDisconnect_E;
	
	static FormLayout defaultLayout;	
	static Font ftf;
	
	static String sysReturnStr;
	
	static String imgDir;
    static TgcWriter tgcWriter;
    static LogTime logTime;
    
    static Label wizardSepline1;
    static Label wizardSeplineBottom;
    
    static boolean statusOpenFileDialog = false;
    static boolean statusOpenConfigureAgents = false;
    
    static ScrolledComposite wizardSCompositeHowToTrans_9;
    static ScrolledComposite wizardSCompositeHowToTrans_10;
    
	public void wizardContentHowToTrans_9() {
		String wizardHTTitle_9;
		String wizardHTBodyBasic_9;
		String wizardHTBodyBasic_9_1;
		String wizardHTBodyBasic_9_2;
		
		if(RegionID.equals("EN")) {
			wizardHTTitle_9 = "5. Stopping transactions";
			wizardHTBodyBasic_9 = 
					  "If you want to stop the transaction, Click \"Freeze agents\". Under this condition, agents stop activity" + sysReturnStr
			        + "but the session between agents and target database is kept.";
			wizardHTBodyBasic_9_1 =
					  "When you want to disconnect agents from the target database, Click \"Make agents disconnect from the target database\".";
			wizardHTBodyBasic_9_2 =
					  "See \"TG Status\" sub window on the left side of the main window of TGC. \"Target agent status\" value change from \"WAITING\" to" + sysReturnStr
					+ "\"TERMINATED\", and \"CONNECTED\" value begins to decrease.";
		} else {
			wizardHTTitle_9 = "5. 負荷がけを終了する";

			wizardHTBodyBasic_9 = 
					  "トランザクションを停止させる場合には、以下の\"Freeze agents\"ボタンを押下してください。なお、この状態では" + sysReturnStr
					+ "エージェントはトランザクションの実行を停止させたのみで、データベースとのセッションは保たれます。";
			wizardHTBodyBasic_9_1 =
					  "エージェントをデータベースから切断させる場合には、\"Make agents disconnect from the target database.\"ボタンをクリックしてください。";
			wizardHTBodyBasic_9_2 =
					  "TGCのメインウィンドウ左部の\"TG Status\"サブウィンドウを確認してください。「Target agent status」の値が\"WAITING\"から、" + sysReturnStr
					+ "\"TERMINATED\"に変わり、「CONNECTED」の値が減少してゆきます。";
		}
		
		// The page is built hidden and only shown when the wizard reaches this step.
		wizardSCompositeHowToTrans_9 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite  wizComp_9 = new Composite(wizardSCompositeHowToTrans_9, SWT.NONE);
		wizComp_9.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_9.setVisible(false);
		
		FontData fontDataTitle_9 = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);				
        Font titleFont_9 = new Font(shell.getDisplay(), fontDataTitle_9);
     
		Label titleLabel_9 = new Label(wizComp_9, SWT.NONE);		
		titleLabel_9.setText(wizardHTTitle_9);
		titleLabel_9.setFont(titleFont_9);
		
		Label bodyBasicLabel_9 = new Label(wizComp_9, SWT.NONE);
		bodyBasicLabel_9.setFont(ftf);	
		bodyBasicLabel_9.setText(wizardHTBodyBasic_9);

		Label bodyBasicLabel_9_1 =  new Label(wizComp_9, SWT.NONE);	
		bodyBasicLabel_9_1.setFont(ftf);	
		bodyBasicLabel_9_1.setText(wizardHTBodyBasic_9_1);

		Label bodyBasicLabel_9_2 =  new Label(wizComp_9, SWT.NONE);	
		bodyBasicLabel_9_2.setFont(ftf);	
		bodyBasicLabel_9_2.setText(wizardHTBodyBasic_9_2);
				
		Button btnFreezeAgents = new Button(wizComp_9, SWT.PUSH);
		btnFreezeAgents.setFont(ftf);
		btnFreezeAgents.setImage(TIImageStop_E);
		btnFreezeAgents.setText(" Freeze agents ");
		
		Button btnDisconectAgents = new Button(wizComp_9, SWT.PUSH);
		btnDisconectAgents.setFont(ftf);
		btnDisconectAgents.setImage(TIImageDisconnect_E);
		btnDisconectAgents.setText(" Make agents disconnect from the target database ");
		
		btnFreezeAgents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Stopping is refused while the "Configure agents..." window is open, and an
				// information box is shown instead.
				if(!statusOpenConfigureAgents) {
					W_StopTG();
				} else {
					MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
					mb.setText("Information");
					mb.setMessage("You must close \"Configure agents...\" window before stopping the transaction.");
					int rc = mb.open();
				}
			}
		});

		btnDisconectAgents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Disconnecting follows the same rule as freezing. It is blocked while "Configure
				// agents..." is open.
				if(!statusOpenConfigureAgents) {
					W_DisconnectTG();
				} else {
					MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
					mb.setText("Information");
					mb.setMessage("You must close \"Configure agents...\" window before disconnecting from the target database.");
					int rc = mb.open();
				}
			}
		});
		
		FormData wizardSCompositeHowToTransDtr_9 = new FormData();
		wizardSCompositeHowToTransDtr_9.top    = new FormAttachment(wizardSepline1, 4);
		wizardSCompositeHowToTransDtr_9.left   = new FormAttachment(0, 8);		
		wizardSCompositeHowToTransDtr_9.right  = new FormAttachment(100, -8);
		wizardSCompositeHowToTransDtr_9.bottom  = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_9.setLayoutData(wizardSCompositeHowToTransDtr_9);

		FormData titleFormDtr_9 = new FormData();		
		titleFormDtr_9.top    = new FormAttachment(0, 0);
		titleFormDtr_9.left   = new FormAttachment(0, 0);		
		titleFormDtr_9.right  = new FormAttachment(100, 0);
		titleLabel_9.setLayoutData(titleFormDtr_9);
		 
		FormData bodyBasicLabelDtr_9 = new FormData();		
		bodyBasicLabelDtr_9.top    = new FormAttachment(titleLabel_9, 8);
		bodyBasicLabelDtr_9.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9.setLayoutData(bodyBasicLabelDtr_9);
		
		// The controls stack vertically in this order: title, text, Freeze button, text,
		// Disconnect button, text. Each is attached 8 pixels below the one before it.
		FormData btnFreezeAgentsDtr = new FormData();
		btnFreezeAgentsDtr.top   = new FormAttachment(bodyBasicLabel_9, 8);		
		 
		btnFreezeAgents.setLayoutData(btnFreezeAgentsDtr);
		 
		FormData bodyBasicLabelDtr_9_1 = new FormData();		
		bodyBasicLabelDtr_9_1.top    = new FormAttachment(btnFreezeAgents, 8);
		bodyBasicLabelDtr_9_1.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9_1.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9_1.setLayoutData(bodyBasicLabelDtr_9_1);
		
		FormData btnDisconectAgentsDtr = new FormData();
		btnDisconectAgentsDtr.top   = new FormAttachment(bodyBasicLabel_9_1, 8);		
		 
		btnDisconectAgents.setLayoutData(btnDisconectAgentsDtr);

		FormData bodyBasicLabelDtr_9_2 = new FormData();		
		bodyBasicLabelDtr_9_2.top    = new FormAttachment(btnDisconectAgents, 8);
		bodyBasicLabelDtr_9_2.left   = new FormAttachment(0, 0);		
		bodyBasicLabelDtr_9_2.right  = new FormAttachment(100, 0);
		bodyBasicLabel_9_2.setLayoutData(bodyBasicLabelDtr_9_2);
		
		wizardSCompositeHowToTrans_9.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_9.setExpandVertical(true);
		wizardSCompositeHowToTrans_9.setContent(wizComp_9);
		// The minimum size is taken after every child and its layout data exist. The scrolled area
		// then shows scrollbars when the wizard is smaller than the content.
		wizardSCompositeHowToTrans_9.setMinSize(wizComp_9.computeSize(SWT.DEFAULT
				                                                    , SWT.DEFAULT));
	}
	
	public void wizardContentHowToTrans_10() {
		String wizardHTTitle_10;
		
		if(RegionID.equals("EN")) {
			wizardHTTitle_10   = "This instruction is over."
					           + sysReturnStr + sysReturnStr
					           + "If you want to know more about TG, please visit TG website : ";
		} else {
			wizardHTTitle_10   = "以上で説明は終了です。"
			                   + sysReturnStr + sysReturnStr
			                   + "TGに関するより詳細な情報を入手したい場合には、下記TGのウェブサイトを参照してください。";
		}
		
		// This last wizard page is also built hidden and has the same scroll and attachment setup
		// as page 9.
		wizardSCompositeHowToTrans_10 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite  wizComp_10 = new Composite(wizardSCompositeHowToTrans_10, SWT.NONE);
		wizComp_10.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_10.setVisible(false);
		 
		Label titleLabel_10 = new Label(wizComp_10, SWT.NONE);
		titleLabel_10.setFont(ftf);		
		titleLabel_10.setText(wizardHTTitle_10);
		
		Link tgWebsiteLabel = new Link(wizComp_10, SWT.NONE);
		tgWebsiteLabel.setFont(ftf);
		
		// Any region other than "EN" links to the Japanese index page.
		if(RegionID.equals("EN")) {
			tgWebsiteLabel.setText("<a>" + tgWebsite + "index-e.html</a>");
		} else {
			tgWebsiteLabel.setText("<a>" + tgWebsite + "index.html</a>");
		}

		// Clicking the link opens the page chosen by goToWebsite, which picks by "JP" rather than
		// "EN".
		tgWebsiteLabel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				goToWebsite();
			}
		});		
		
		FormData wizardSCompositeHowToTransDtr_10 = new FormData();
		wizardSCompositeHowToTransDtr_10.top    = new FormAttachment(wizardSepline1, 4);
		wizardSCompositeHowToTransDtr_10.left   = new FormAttachment(0, 8);		
		wizardSCompositeHowToTransDtr_10.right  = new FormAttachment(100, -8);
		wizardSCompositeHowToTransDtr_10.bottom  = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_10.setLayoutData(wizardSCompositeHowToTransDtr_10);

		FormData titleFormDtr_10 = new FormData();		
		titleFormDtr_10.top    = new FormAttachment(0, 0);
		titleFormDtr_10.left   = new FormAttachment(0, 0);		
		titleFormDtr_10.right  = new FormAttachment(100, 0);
		titleLabel_10.setLayoutData(titleFormDtr_10);
		
        FormData tgWebsiteDtr = new FormData();
        tgWebsiteDtr.top    = new FormAttachment(titleLabel_10, 8);
        tgWebsiteDtr.left   = new FormAttachment(0, 0);		
        tgWebsiteDtr.right  = new FormAttachment(100, 0);
		tgWebsiteLabel.setLayoutData(tgWebsiteDtr);

		wizardSCompositeHowToTrans_10.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_10.setExpandVertical(true);
		wizardSCompositeHowToTrans_10.setContent(wizComp_10);
		wizardSCompositeHowToTrans_10.setMinSize(wizComp_10.computeSize(SWT.DEFAULT
				                                                    , SWT.DEFAULT));
	}
	
	
	public void exportDebugLogs() {
		// Records whether the command messenger reports itself busy.
		tgcWriter.logPrintln("DEBUG : COMMAND MESSENGER STATUS : " + commandMessenger.checkBusy());
	}
	
	public void openSplash(boolean enableCancel) {       
		GridLayout lay = new GridLayout(1, false);	
		lay.marginWidth  = 0;       
		lay.marginHeight = 0;       
		lay.horizontalSpacing = 0;       
		lay.verticalSpacing   = 0;		  
		// APPLICATION_MODAL blocks input to the application's other windows until the splash is
		// disposed.
		tgSplash = new Shell(shell, SWT.APPLICATION_MODAL);
		tgSplash.setLayout(lay);	
		Image aboutTgImg = new Image(display, imgDir + "about_tg.jpg");
		
		Label lb = new Label(tgSplash, SWT.NONE);		
		lb.setImage(aboutTgImg);
		
		// The shell is packed first so getBounds returns the image size used for centring.
		tgSplash.pack();

		Rectangle splashRect    = tgSplash.getBounds();  
		Rectangle displayRect   = display.getBounds();  
		// For example, a 1920x1080 display and a 400x300 splash put the splash at (760, 390).
		int        centerX      = (displayRect.width  - splashRect.width)  / 2;  
		int        centerY      = (displayRect.height - splashRect.height) / 2;  		
		tgSplash.setLocation(centerX, centerY);				

		tgSplash.open();
		
	    // When cancelling is allowed, a mouse press on the image disposes the splash at once.
	    if(enableCancel) {
	        lb.addMouseListener(new MouseListener(){
	        	public void mouseDoubleClick(MouseEvent e) {
	        	}
	        	public void mouseUp(MouseEvent e) {}
	        	public void mouseDown(MouseEvent e) {
	        		tgSplash.dispose();
	        	}
	        });		
	    }
    }
	
	public void closeSplash() {
		// The splash is disposed here whether or not a click has already closed it.
		tgSplash.dispose();
	}
	
	public void setTitleUpdated(boolean TF) {
		if(TF) {
			// Both suffixes are two characters wide, so the title keeps its length. For example,
			// "new.tgp * - TG Controller" shows unsaved changes and "new.tgp   - TG Controller"
			// shows none.
			shell.setText(currentConfigFile + " *" + " - " + tgTitle);
		} else {
			shell.setText(currentConfigFile + "  " + " - " + tgTitle);
		}
	}
	
	public void goToWebsite() {
		String gotoLine = null;;
		// Only "JP" gets the Japanese page here. Every other region, including unknown ones, gets
		// index-e.html.
		if(RegionID.equals("JP")) {
			gotoLine = tgWebsite + "index.html";
		}
		else {
			gotoLine = tgWebsite + "index-e.html";
		}
		
	    // The browser command is browserString followed by the page address as one argument.
	    String[] CommandLine = {browserString , gotoLine };
	    commandMessenger.setNoWait(true);
	    commandMessenger.setWaitType("process");
	    commandMessenger.setCommandLine(CommandLine);			
	}

	public void createDND() {
		dropTarget = new DropTarget(shell, DND.DROP_DEFAULT | DND.DROP_COPY);
  		Transfer types[] = new Transfer[] {FileTransfer.getInstance()};
  		dropTarget.setTransfer(types);
  		dropTarget.addDropListener (new dropTargetProcedure ());
    }
    
	public void disposeDND() {
		dropTarget.dispose();
    }
      
    private class dropTargetProcedure implements DropTargetListener {
  		public void dragEnter(DropTargetEvent e) {
  			// Forcing COPY makes the drop be accepted as a copy, whatever operation the source
  			// offered.
  			e.detail = DND.DROP_COPY;
  		}
      
  		public void dragLeave(DropTargetEvent e) {}
      
  		public void dragOver(DropTargetEvent e) {}
      
  		public void dragOperationChanged(DropTargetEvent e) {}
      
  		public void dropAccept(DropTargetEvent e) {}
      
  		public void drop(DropTargetEvent e) {
  			// Only FileTransfer is registered, so data arrives as an array of dropped paths.
  			String[] listFileName = (String[]) e.data;

  			File inputFile;
  			String inputFileName = "";
  			// only the first dropped file is taken
  			int curFileNumber = 1;
  			
  			// If the first entry is not a regular file, such as a directory, inputFileName stays
  			// empty and that empty name is what gets loaded.
  			for(int i = 0; i < curFileNumber; i++) {
  				inputFile = new File(listFileName[i]);
  				if(inputFile.isFile()) {
  					inputFileName = inputFile.getPath(); 
  				}
  			}
  			
  			// Choosing CANCEL matches neither branch, so the drop is ignored and the current
  			// configuration stays loaded.
  			if(configUpdatedFlag) {
  				MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
  				msg.setText("TG Controller");
  				msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\""); 
  				int respond = msg.open();
  				if(respond == SWT.YES) {
                    W_SaveCurrentConfigTG(currentConfigFile);
                    W_LoadConfig(inputFileName);
  					if(TGConnectionStatus) {
  						W_SynchronizeConfigTG();
  					}
  				}
  				if(respond == SWT.NO) {
                    W_LoadConfig(inputFileName);
  					if(TGConnectionStatus) {
  						W_SynchronizeConfigTG();
  					}
  				}  				  				
  			} else {
                W_LoadConfig(inputFileName);
  				if(TGConnectionStatus) {
  					W_SynchronizeConfigTG();
  				}
  			}
  		}
    }
    
    public void W_confFileNew(){    	    	    	    	    	    		
		// With unsaved changes, YES saves first and NO discards. CANCEL keeps everything as it is.
		if(configUpdatedFlag){
			MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
			msg.setText("TG Controller");
			msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\"");

			int respond = msg.open();
			if(respond == SWT.YES) {
				W_SaveCurrentConfigTG(currentConfigFile);
				String newConfigFileName = "new.tgp";
				currentConfigFile = newConfigFileName;
				InitializeParameters();
				configUpdatedFlag = false;
				setTitleUpdated(false);
				// This title replaces the one setTitleUpdated just set.
				shell.setText(newConfigFileName + " - " + tgTitle);
				
				tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
				// The configuration dialog is opened with argument 0 right after the reset.
				W_ConfigureTG(0);
			}
			if(respond == SWT.NO) {
				String newConfigFileName = "new.tgp";
				currentConfigFile = newConfigFileName;
				InitializeParameters();
				configUpdatedFlag = false;					
				setTitleUpdated(false);
				shell.setText(newConfigFileName + " - " + tgTitle);
				
				tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
				W_ConfigureTG(0);
			}
		}
		else{
			String newConfigFileName = "new.tgp";
			currentConfigFile = newConfigFileName;
			InitializeParameters();
			configUpdatedFlag = false;
			setTitleUpdated(false);
			shell.setText(newConfigFileName + " - " + tgTitle);			
			tgcout(MsgTypeInf, "TGC", "Initialized current configuration as \"new.tgp\".");
			W_ConfigureTG(0);
		}    	
    }
    
    public void W_batchFileOpen(){    	
    	String batchFileName = useFileDialog(shell, "Open batch file", "txt");
    	if(batchFileName != null) {
            W_LoadBatchFile(batchFileName);  
    	}
    }  
    
    public void W_confFileOpen(int showMsg){
    	String configFileName = null;
    	int successFlag = -1;
    	
    	// This stays true while the save prompt and file dialog are up, so other code can tell a
    	// dialog is open. It is cleared once the dialog is done.
    	statusOpenFileDialog = true;
    	
	    if(configUpdatedFlag){
	    	MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
	    	msg.setText("TG Controller");
	    	msg.setMessage("Save current configuration ?" + sysReturnStr + "\"" + currentConfigFile + "\""); 
	    	int respond = msg.open();
	    	if(respond == SWT.YES) {
	    		W_SaveCurrentConfigTG(currentConfigFile);
	    		// A cancelled dialog returns null, so nothing is loaded and successFlag stays -1.
	    		configFileName = useFileDialog(shell, "Open");
	    		if(configFileName != null) {
	        		W_LoadConfig(configFileName);
	        		successFlag = 1;
	        		if(TGConnectionStatus) {
	        			W_SynchronizeConfigTG();
	        		}
	    		}
	    	}
	    	if(respond == SWT.NO) {
	    		configFileName = useFileDialog(shell, "Open");
	    		if(configFileName != null) {
	        		W_LoadConfig(configFileName);
	        		successFlag = 1;
	        		if(TGConnectionStatus) {
	        			W_SynchronizeConfigTG();
	        		}
	    		}
	    	}

	    } else {
    		configFileName = useFileDialog(shell, "Open");
    		if(configFileName != null) {
	    		W_LoadConfig(configFileName);
	    		successFlag = 1;
	    		if(TGConnectionStatus) {
	    			W_SynchronizeConfigTG();
	    		}
    		}
	    }    
	    
	    statusOpenFileDialog = false;
	    
       	// The success box appears only when the caller passes 1 and a file was actually loaded.
       	if(showMsg == 1) { 
    	    if (successFlag == 1) {
        	    MessageBox tgConfMsg = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
        	    tgConfMsg.setText("Message");
        	    tgConfMsg.setMessage("Your specified configration file has been successfully loaded."
        	    		                         + sysReturnStr
        	    		                         + "See menu \"Agent > Configure agents...\" to confirm the loaded configuration."); 
    	        int rc = tgConfMsg.open();
    	    }
       	}
    }     
    
    public void W_confFileSave(){    	
    	String saveAsFileName = null;    	
		// This saves under the current name, which is "new.tgp" until a file is loaded or saved
		// under another name.
		saveAsFileName = currentConfigFile;
		if(saveAsFileName!=null){
	    	W_SaveCurrentConfigTG(saveAsFileName);						    					
		}    	
    }
    
    public void W_confFileSaveAs(){    	
    	String saveAsFileName = null;
		saveAsFileName = useFileDialog(shell, "Save as", "tgp", "save");
		if(saveAsFileName!=null){
			String fileExt = null;
			int periodStartPos = saveAsFileName.lastIndexOf(".");
			fileExt = saveAsFileName.substring(periodStartPos + 1);
			// The extension check handles three cases. For example, "run.TGP" is kept as is. "run"
			// has no period, so lastIndexOf gives -1, substring(0) is "run", and it becomes
			// "run.tgp". "a.txt" becomes "a.txt.tgp".
			if(!fileExt.equalsIgnoreCase("TGP") || periodStartPos < 0) {
			    saveAsFileName = saveAsFileName + ".tgp";
			}
			W_SaveCurrentConfigTG(saveAsFileName);
		}
    }    
	
    public void W_copyConsoleText() {
    	// Tab indices 0, 1 and 2 are the console, TPS and agent monitors. Any other selection,
    	// including -1 for none, copies nothing.
    	int currentTab = centerFolder.getSelectionIndex();
    	if(currentTab == 0) mntrConsole.copy();
    	if(currentTab == 1) mntrTPS.copy();
    	if(currentTab == 2) mntrAgent.copy();
    }
    
    public void W_pasteConsoleText() {
    	String clipboardInputStr = null;
    	Clipboard cb = new Clipboard(display);
    	Transfer transfer;
    	transfer = TextTransfer.getInstance();
    	
    	clipboardInputStr = (String)cb.getContents(transfer);
    	// The clipboard is released straight after reading, before any early return.
    	cb.dispose();
    	// nothing to paste when the clipboard holds no text
    	if(clipboardInputStr == null) {
    		return;
    	}
    	
		// Pasted text is echoed into the console and also sent on through tgTalker.
		mntrConsole.append(clipboardInputStr);
		tgTalker.sendCharacters(clipboardInputStr);
	}    
	
    private String useFileDialog(Shell sh, String dialogTitle) {
        String filterExt[]  = {"*.tgp", "*.*"};
        String filterName[] = {".tgp", "All"};
        FileDialog dialog = new FileDialog(sh);
        // Only this variant presets "New.tgp" and logs the chosen path. A cancelled dialog is
        // logged as "null".
        dialog.setFileName("New.tgp");
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        String fileName = dialog.open();
    	tgcWriter.logPrintln(logTime.GetTime());
    	tgcWriter.logPrintln("    Target file : \"" + fileName + "\"");
        return (fileName);
    }

    private String useFileDialog(Shell sh, String dialogTitle, String fileType) {
        String filterExt[]  = {"*." + fileType, "*.*"};
        String filterName[] = {"." + fileType, "All"};
        FileDialog dialog   = new FileDialog(sh);
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        return (dialog.open());        
    }    
    
    private String useFileDialog(Shell sh, String dialogTitle, String fileType, String command) {
    	FileDialog dialog;

    	String filterExt[]  = {"*." + fileType, "*.*"};
    	String filterName[] = {"." + fileType, "All"}; 
    	// Any command other than "open" produces a save dialog.
    	if(command.equals("open")) {
            dialog = new FileDialog(sh, SWT.OPEN);
    	} else {
    		dialog = new FileDialog(sh, SWT.SAVE );
    	}
        dialog.setText(dialogTitle);
        dialog.setFilterExtensions(filterExt);
        dialog.setFilterNames(filterName);
        return (dialog.open());        
    }    

}
