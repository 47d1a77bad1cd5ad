import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class tgc {
	
	static Shell shell;
	static int monitoringPeriod = 600;
	static boolean monitoringUnlimitedly = false;
	static boolean nowMonitoring =false;
	static Display display;
	static StyledText mntrConsole;
	static StyledText mntrTPS;
	static StyledText mntrAgent;
	static Composite compTPS;
	static TgTalker tgTalker;
	static boolean stateSpooling = false;
	
	static boolean blinkEnableTGConsole = false;
	static CTabItem tiTGConsole;
	static CTabFolder centerFolder;
	static MenuItem  mbSpoolMessages;
	static MenuItem  mbMonitoringStart;
	static MenuItem  mbEnableMonitoringUnlimitedly;
	static MenuItem  mbEnableGraph;
	static ToolItem tiSpoolMessages;
	static ToolItem  tiMonitoring;
	static MenuItem mniCopy;
	static MenuItem mniPaste;
	static MenuItem consoleMenuCopy;
	static MenuItem consoleMenuPaste;
	static Image icTabInactive;
	static Image icTabActive;
	static Image imgTgMonitor;
	static boolean tgcAlive = true;
	/**
	 * Row index shared by paramDatabase, paramJobs and agentStatus.
	 */
	static int TgServerIndex = 1;
	static String[][] paramDatabase;
	static String[][][] paramJobs;
	static FormLayout defaultLayout;
	static Font ftf;

	static String[][][] agentStatus; 
	/**
	 * Index within an agentStatus entry that holds the "VERBOSE" mark.
	 */
	static int agStatVerbose = 1;
	static int jobCount = 0;
	/**
	 * Column of a paramDatabase row that holds the agent count as text.
	 */
	static int PointSessions = 18;
	static int PointJobName = 1;
	static String descripter;
	static String themeDir;
	static String tmCurrentTheme = "system";

	private void P_MonitoringStart(){
		if(monitoringUnlimitedly){
			// 999999999 is sent as the period when monitoring is unlimited, in place of
			// monitoringPeriod.
			tgTalker.sendMessage("net echo monitor 999999999");
			tgTalker.sendMessage("monitor 999999999");
		}else{
			tgTalker.sendMessage("net echo monitor "+monitoringPeriod);
			tgTalker.sendMessage("monitor "+monitoringPeriod);
		}
	}

	private void P_MonitoringStartDetails(){
		if(monitoringUnlimitedly){
			tgTalker.sendMessage("net echo monitor details 999999999");
			tgTalker.sendMessage("monitor details 999999999");
		}else{
			tgTalker.sendMessage("net echo monitor details "+monitoringPeriod);
			tgTalker.sendMessage("monitor details "+monitoringPeriod);
		}
	}

	private void P_MonitoringStop(){
		nowMonitoring = false;
		// Stopping re-enables the start menu entry and restores the monitor icon. nowMonitoring is
		// cleared here, and neither start method sets it.
		mbMonitoringStart.setEnabled(true);		// ENABLE
		tiMonitoring.setImage(imgTgMonitor);	// ENABLE
		tgTalker.sendMessage("net echo monitor off");
		tgTalker.sendMessage("monitor off");
	}

	/**
	 * Keeps the flag and the menu check mark in step. The new setting takes effect at the next
	 * monitoring start.
	 */
	private void P_EnableMonitoringUnlimitedly(boolean enable){
		if(enable){
			//MONITORING UNLIMITEDLY
			monitoringUnlimitedly = true;
			mbEnableMonitoringUnlimitedly.setSelection(true);
		}else{
			//DISABLE MONITORING UNLIMITEDLY
			monitoringUnlimitedly = false;
			mbEnableMonitoringUnlimitedly.setSelection(false);
		}

	}
	

	
	class TB_ShowThroughput implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_ShowThroughput(ToolBar toolBar){
			this.toolBar = toolBar;
		}
	    public void handleEvent(Event event) {
	        if (event.detail == SWT.ARROW) {
	        	menu = new Menu(toolBar);
	            MenuItem items[] = menu.getItems();
	            for (int i=0; i<items.length; i++) {
	                items[i].dispose();
	            }
	            MenuItem item1 = new MenuItem(menu, SWT.NONE);
	            item1.setText("Show summary");
	            item1.addListener(SWT.Selection, new TB_ShowThroughputExec(0));
	            MenuItem item2 = new MenuItem(menu, SWT.NONE);
	            item2.setText("Show details");
	            item2.addListener(SWT.Selection, new TB_ShowThroughputExec(1));
	            new MenuItem(menu, SWT.SEPARATOR);
	            MenuItem item3 = new MenuItem(menu, SWT.NONE);
	            item3.setText("Initialize throughput statistics manually");
	            item3.addListener(SWT.Selection, new TB_InitializeThroughputExec());
	            // The drop-down opens under the tool item. (x, height) is the item's bottom-left
	            // corner in toolbar coordinates, and it is converted to display coordinates before
	            // positioning.
	            Rectangle rect = ((ToolItem)event.widget).getBounds();
	            Point pt = new Point(rect.x, rect.height);
	            pt = toolBar.toDisplay(pt);
	            menu.setLocation(pt);
	            menu.setVisible(true);
	        }else {
	        	// Clicking the item body instead of the arrow shows the summary directly.
	        	P_ShowThroughputSummary();
	        }
	    }
	}
	class TB_ShowThroughputExec implements Listener{
		/**
		 * 0 shows the summary and 1 the details. Any other value does nothing.
		 */
		int throughputOption = 0;
		TB_ShowThroughputExec(int throughputOption){
			this.throughputOption = throughputOption;
		}
	    public void handleEvent(Event event) {
	    	if(throughputOption == 0	){
	    		P_ShowThroughputSummary();
	    	}
	    	if(throughputOption == 1	){
	    		P_ShowThroughputDetails();
	    	}
	    }
	}

	private void P_ShowThroughputSummary(){
		tgTalker.sendMessage("net echo show throughput summary");
		tgTalker.sendMessage("show throughput summary");
	}

	private void P_ShowThroughputDetails(){
		tgTalker.sendMessage("net echo show throughput details");
		tgTalker.sendMessage("show throughput details");
	}

	class TB_InitializeThroughputExec implements Listener{
	    public void handleEvent(Event event) {
			tgTalker.sendMessage("net echo initialize throughput");
			tgTalker.sendMessage("initialize throughput");
	    }
	}

	class TB_SpecifyAgents implements Listener{
		public void handleEvent(Event event) {
			W_verboseAgents();
		}
	}

	class TB_SwitchTPSMonitor implements Listener{
	    public void handleEvent(Event event) {
	    	// The visibility of mntrTPS is the current state. Exactly one of the text view and the
	    	// graph view is visible, and the graph menu check follows it.
	    	if(mntrTPS.getVisible()){
	    		//TPS(Text)-->TPS(Graph)
	    		mbEnableGraph.setSelection(true);
	    		mntrTPS.setVisible(false);
	    		compTPS.setVisible(true);
	    	}else{
	    		//TPS(Graph)-->TPS(Text)
	    		mbEnableGraph.setSelection(false);
	    		mntrTPS.setVisible(true);
	    		compTPS.setVisible(false);
	    	}
	    }
	}

	class TB_VerboseAgent implements Listener{
		ToolItem btnVerboseAgent;
		TB_VerboseAgent(ToolItem btnVerboseAgent){
			this.btnVerboseAgent = btnVerboseAgent;
		}
	    public void handleEvent(Event event) {
			if(btnVerboseAgent.getSelection()){
				P_verboseAgent(true);
			}else{
				P_verboseAgent(false);
			}
	    }
	}
	private void P_verboseAgent(boolean verbose){
		if(verbose){
			// The agent count is read as text from column PointSessions of the current server's
			// row, so a non-numeric value throws NumberFormatException. agentStatus must hold at
			// least that many entries for this server.
			int agentQty =Integer.parseInt(paramDatabase[TgServerIndex][PointSessions]);
			for(int i = 0; i<agentQty; i++){
				// Only agents marked "VERBOSE" are switched on, one command each. Switching off
				// sends a single command for all agents.
				if(agentStatus[TgServerIndex][i][agStatVerbose].equals("VERBOSE")){
					tgTalker.sendMessage("net echo verbose agent "+i+" on");
					tgTalker.sendMessage("verbose agent "+ i +" on");
				}
			}
		}else{
			tgTalker.sendMessage("net echo verbose agent off");
			tgTalker.sendMessage("verbose agent off");
		}
	}

	class MB_showMenuEdit implements Listener{
		public void handleEvent(Event event) {
			int selectedLength = 0;
			int cTabIndex = centerFolder.getSelectionIndex();
			// Tab order is console 0, TPS 1, agent 2. Any other index leaves the length at 0,
			// which disables Copy.
			if(cTabIndex == 0) selectedLength = mntrConsole.getSelectionText().length();
			if(cTabIndex == 1) selectedLength = mntrTPS.getSelectionText().length();
			if(cTabIndex == 2) selectedLength = mntrAgent.getSelectionText().length();
			if(selectedLength!=0){
				mniCopy.setEnabled(true);			// ENABLE 
				consoleMenuCopy.setEnabled(true);	// ENABLE 
			}else{
				mniCopy.setEnabled(false);
				consoleMenuCopy.setEnabled(false);
			}
			boolean canPaste = false;
			Clipboard clipboard = new Clipboard(display);
			// getContents returns null when the clipboard holds no text. The length call then
			// throws, and the catch treats that as nothing to paste.
			String text = (String)clipboard.getContents(TextTransfer.getInstance());
			try{
				if(text.length()!=0){
					canPaste = true;
				}
			}catch(Exception e){
				canPaste = false;
			}
			// Paste is offered only on the console tab, index 0, and only with non-empty clipboard
			// text.
			if(cTabIndex == 0 && canPaste){
				mniPaste.setEnabled(true);
				consoleMenuPaste.setEnabled(true);
			}else{
				mniPaste.setEnabled(false);
				consoleMenuPaste.setEnabled(false);
			}
		}
	}

	class MB_SelectJob implements Listener{
	    public void handleEvent(Event event) {
	    	Menu menu = (Menu)event.widget;
            MenuItem items[] = menu.getItems();
            for (int i=0; i<items.length; i++) {
                items[i].dispose();
            }
            MenuItem items2[] = new MenuItem[jobCount+1];
            // Job rows start at index 1, and the loop stops at the first null job name, so the row
            // after the last job must exist with a null name. items2 has jobCount+1 slots, so at
            // most jobCount names can be listed. The job number sent to the server is the row
            // index.
            for (int i=1; paramJobs[TgServerIndex][i][PointJobName] != null; i++) {
            	items2[i] = new MenuItem(menu, SWT.NONE);
                items2[i].setText(paramJobs[TgServerIndex][i][PointJobName]);
                items2[i].addListener(SWT.Selection, new TB_ExecuteJob(i));
            }
  	    }
	}
	class TB_SelectJob implements Listener{
		ToolBar toolBar;
		Menu menu;
		TB_SelectJob(ToolBar toolBar){
			this.toolBar = toolBar;
		}
	    public void handleEvent(Event event) {
	        if (event.detail == SWT.ARROW) {
	        	menu = new Menu(toolBar);
	            MenuItem items[] = new MenuItem[jobCount+1];
	            // Same rules as the Job menu: rows start at 1, the list ends at the first null
	            // name, and there are at most jobCount entries.
	            for (int i=1; paramJobs[TgServerIndex][i][PointJobName] != null; i++) {
	            	items[i] = new MenuItem(menu, SWT.NONE);
	                items[i].setText(paramJobs[TgServerIndex][i][PointJobName]);
	                items[i].addListener(SWT.Selection, new TB_ExecuteJob(i));
	            }
           Rectangle rect = ((ToolItem)event.widget).getBounds();
            Point pt = new Point(rect.x, rect.height);
            pt = toolBar.toDisplay(pt);
            menu.setLocation(pt);
            menu.setVisible(true);
	       }
	    }
	}
	class TB_ExecuteJob implements Listener{
		int jobNumber;
		TB_ExecuteJob(int x){
			jobNumber = x;
		}
	    public void handleEvent(Event event) {
	    	tgTalker.sendMessage("net echo execute job "+jobNumber);
	    	tgTalker.sendMessage("execute job "+jobNumber);
	    }
	}

	class TB_AutoExecution implements Listener{
		ToolItem btnAutoExecution;
		TB_AutoExecution(ToolItem btnAutoExecution){
			this.btnAutoExecution = btnAutoExecution;
		}
	    public void handleEvent(Event event) {
	    	if(btnAutoExecution.getSelection()){
	    		P_AutoExecution(true);
	    	}else{
	    		P_AutoExecution(false);
	    	}
	    }
	}

	private void P_AutoExecution(boolean autoExec){
		if(autoExec){
			tgTalker.sendMessage("net echo autoexec on");
			tgTalker.sendMessage("autoexec on");
		}else{
			tgTalker.sendMessage("net echo autoexec off");
			tgTalker.sendMessage("autoexec off");
		}
	}

	class TB_SpoolMessages implements Listener{
		ToolItem btnSpoolMessages;
		TB_SpoolMessages(ToolItem btnSpoolMessages){
			this.btnSpoolMessages = btnSpoolMessages;
		}
	    public void handleEvent(Event event) {
			if(btnSpoolMessages.getSelection()){
				P_SpoolMessages(true);
			}else{
				P_SpoolMessages(false);
			}
	    }
	}

	private void P_SpoolMessages(boolean spool){
		if(spool){
			W_SetSpoolFileNameDialog();
		}else{
			stateSpooling = false;
			tgTalker.sendMessage("net echo spool off");
			tgTalker.sendMessage("spool off");
		}
	}



	private void W_SetSpoolFileNameDialog(){
		
		//DISABLE
		mbSpoolMessages.setEnabled(false);
		tiSpoolMessages.setEnabled(false);

		//DIALOG
		Shell spoolShell = new Shell(shell, SWT.CLOSE | SWT.APPLICATION_MODAL);
		spoolShell.setText("Specify spool filename...");
		final int dialogWidth = 380;	// DIALOG WIDTH
		final int dialogHeight = 128;	// DIALOG HEIGHT
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginLeft = 0xF;
		rowLayout.marginRight= 0;
		rowLayout.marginTop = 10;
		rowLayout.marginBottom= 0;
		rowLayout.spacing   = 5;
		spoolShell.setLayout(rowLayout);

		Label spoolFileNameText = new Label(spoolShell, SWT.NONE);
		spoolFileNameText.setText("Spool filename : ");
		spoolFileNameText.setLayoutData(new RowData(150, 16));

		final Text spoolFileName = new Text(spoolShell, SWT.BORDER);
		spoolFileName.setLayoutData(new RowData(180, 16));
		
		Label blank  = new Label(spoolShell, SWT.NONE);
		blank.setText(" ");
		blank.setLayoutData(new RowData(300, 16));
		Label blank2 = new Label(spoolShell, SWT.NONE);
		blank2.setText(" ");
		blank2.setLayoutData(new RowData(170, 16));

		Button ok = new Button(spoolShell, SWT.PUSH);
		ok.setText("OK");
		ok.setLayoutData(new RowData(80, 32));// BUTTON OK
		ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String fileName = spoolFileName.getText();
				// An empty filename falls back to "on", the same command that Ignore sends.
				if(fileName.length()==0) fileName = "on";
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool " + fileName);
				tgTalker.sendMessage("spool " + fileName);
				spoolShell.close();
			};
		});

		Button ignr = new Button(spoolShell, SWT.PUSH);
		ignr.setText("Ignore");	
		ignr.setLayoutData(new RowData(80, 32));// BUTTON IGNORE
		ignr.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool on");
				tgTalker.sendMessage("spool on");
				spoolShell.close();
			};
		});
		
		// DefaultSelection fires on Enter in the text field and does the same as OK.
		spoolFileName.addListener (SWT.DefaultSelection, new Listener(){
			public void handleEvent (Event e) {
				String fileName = spoolFileName.getText();
				if(fileName.length()==0) fileName = "on";
				stateSpooling = true;
				//ENABLE
				mbSpoolMessages.setEnabled(true);
				tiSpoolMessages.setEnabled(true);
				tgTalker.sendMessage("net echo spool "+fileName);
				tgTalker.sendMessage("spool "+fileName);
				spoolShell.close();
			}
		});
		
		spoolShell.setSize(dialogWidth, dialogHeight);
		spoolShell.open();
	}

	class TB_SQLMode implements Listener{
		ToolItem btnSQLMode;
		TB_SQLMode(ToolItem btnSQLMode){
			this.btnSQLMode = btnSQLMode;
		}
	    public void handleEvent(Event event) {
			if(btnSQLMode.getSelection()){
				P_SQLMode(true);
			}else{
				P_SQLMode(false);
			}
	    }
	}

	private void P_SQLMode(boolean sqlMode){
		// Both states send the same "switch" command, so each click flips the mode on the server
		// instead of naming the target mode.
		if(sqlMode){
			tgTalker.sendMessage("net echo switch");
			tgTalker.sendMessage("switch");
		}else{
			tgTalker.sendMessage("net echo switch");
			tgTalker.sendMessage("switch");
		}
	}


	class TB_EnableMasterServer implements Listener{
		ToolItem btnEnableMasterServer;
		TB_EnableMasterServer(ToolItem btnEnableMasterServer){
			this.btnEnableMasterServer = btnEnableMasterServer;
		}
	    public void handleEvent(Event event) {
			if(btnEnableMasterServer.getSelection()){
				P_EnableMasterServer(true);
			}else{
				P_EnableMasterServer(false);
			}
	    }
	}

	// EFFECT
	class effector implements Runnable{
		int blnkCntrTGConsole = 0;
		public void run(){
			if(blinkEnableTGConsole){
				// A blink request is a one-shot flag. It is cleared here, and the tab shows the
				// active icon for the next 10 ticks, roughly 10 ms at the 1 ms delay.
				blnkCntrTGConsole = 10;
				tiTGConsole.setImage(icTabActive);
				blinkEnableTGConsole = false;	
			}
			if(blnkCntrTGConsole>0) blnkCntrTGConsole--;
			// Once the counter reaches 0 the inactive icon is set again on every tick, not just
			// once.
			if(blnkCntrTGConsole==0)tiTGConsole.setImage(icTabInactive);
			
			// Reschedules itself with a 1 ms delay for as long as tgcAlive is true, so this tick
			// keeps running until the controller shuts down.
			if(tgcAlive) display.timerExec(1, this);
		}
	}


	private void P_EnableMasterServer(boolean enable){
		if(enable){
			tgTalker.sendMessage("net echo masterserver on");
			tgTalker.sendMessage("masterserver on");
		}else{
			tgTalker.sendMessage("net echo masterserver off");
			tgTalker.sendMessage("masterserver off");
		}
	}
	
	private void W_Theme(){
		// themeDir is joined without a separator, so it must end with one. For example, "themes/"
		// gives "themes/themelist".
		File themeListFile = new File(themeDir + "themelist");
		final LinkedList<String> themes = new LinkedList<String>();
		// "system" is always at index 0, and each line of themelist adds one theme after it.
		themes.addFirst("system");
		try {
			BufferedReader br = new BufferedReader(new FileReader(themeListFile));
			String line;
			while ((line = br.readLine()) != null){
				themes.add(line);
			}
		}catch (Exception e) {
			// without a readable theme list only the system theme is offered
		}
		
		// The theme in effect when the dialog opened is kept so OK can compare against it. After
		// APPLY has already set tmCurrentTheme, OK still shows the restart notice. CANCEL after
		// APPLY keeps the applied theme.
		final String tmCurrentThemeOrg = tmCurrentTheme;					// CURRENT THEME
		int tmCurrentIndex = themes.indexOf(tmCurrentTheme);				// INDEX OF CURRENT THEME
		final Image[] creatorImgs = new Image[themes.size()];				// CREATOR'S IMAGES
		for(int i=0; i<themes.size(); i++){
			// Every listed theme needs its creator image, or the Image constructor throws
			// SWTException. For example, themeDir "themes/", theme "dark" and descripter "/" give
			// "themes/dark/tm_creator_image.jpg".
			creatorImgs[i] = new Image(display, themeDir + themes.get(i) + descripter + "tm_creator_image.jpg");
		}
		
		final Shell themeShell = new Shell(shell, SWT.PRIMARY_MODAL | SWT.CLOSE);	// DIALOG
		themeShell.setText("Theme...");
		themeShell.setLayout(defaultLayout);
		
		Button ok = new Button(themeShell, SWT.PUSH);
		ok.setFont(ftf);
		ok.setText("APPLY");
		
		Button cl = new Button(themeShell, SWT.PUSH);
		cl.setFont(ftf);
		cl.setText("CANCEL");
		
		Button ap = new Button(themeShell, SWT.PUSH);
		ap.setFont(ftf);
		ap.setText("OK");
		
		Group comp0 = new Group(themeShell, SWT.NONE);
		comp0.setLayout(defaultLayout);
		comp0.setFont(ftf);
		comp0.setText("Specify theme");
		
		final List tmThemeList = new List(comp0, SWT.SINGLE | SWT.BORDER);
		tmThemeList.setFont(ftf);
		tmThemeList.add("SYSTEM ( Default )");
		// Entry 0 is shown as "SYSTEM ( Default )" and the rest follow in order. A list index
		// therefore maps straight into themes and creatorImgs.
		for(int i=1; i<themes.size(); i++) tmThemeList.add(themes.get(i));
		tmThemeList.setSelection(tmCurrentIndex);
		
		final Canvas tmImage = new Canvas(comp0, SWT.BORDER);
		tmImage.setBackgroundImage(creatorImgs[tmCurrentIndex]);
		
		ap.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tmCurrentTheme = themes.get(tmThemeList.getSelectionIndex());
				
				if(!tmCurrentThemeOrg.equals(tmCurrentTheme)){
					MessageBox dialog =  new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
			        dialog.setText("Theme changed");
			        dialog.setMessage("Restart TG Controller for the changes to take effect.");
			        dialog.open();
				}
				themeShell.close();
			}
		});
		
		cl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				themeShell.close();
			}
		});
		
		// APPLY only records the choice: it shows no notice and does not close the dialog.
		ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tmCurrentTheme = themes.get(tmThemeList.getSelectionIndex());
			}
		});
		
		tmThemeList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				List ll = (List)e.widget;
				tmImage.setBackgroundImage(creatorImgs[ll.getSelectionIndex()]);
			}
		});
		
		// The buttons are chained from the right edge: APPLY, then CANCEL 8 px to its left, then
		// OK 8 px further left.
		FormData data = new FormData(80, 32);
		data.right  = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		ok.setLayoutData(data);	// APPLY
		
		data = new FormData(80, 32);
		data.right  = new FormAttachment(ok, -8);
		data.bottom = new FormAttachment(100, 0);
		cl.setLayoutData(data);	// CANCEL
		
		data = new FormData(80, 32);
		data.right  = new FormAttachment(cl, -8);
		data.bottom = new FormAttachment(100, 0);
		ap.setLayoutData(data);	// OK
		
		data = new FormData();
		data.top    = new FormAttachment(0, 0);	// COMP0
		data.left   = new FormAttachment(0, 0);
		data.right  = new FormAttachment(100, 0);
		// The group fills the dialog down to 12 px above the button row.
		data.bottom = new FormAttachment(ap, -12);
		comp0.setLayoutData(data);
		
		data = new FormData(128, 256);
		data.top    = new FormAttachment(0, 0);	// TMTHEMELIST
		data.left   = new FormAttachment(0, 0);
		tmThemeList.setLayoutData(data);
		
		data = new FormData(256, 256);
		data.top    = new FormAttachment(0, 0);	// TMIMAGE
		data.right  = new FormAttachment(100, 0);
		tmImage.setLayoutData(data);
		
		themeShell.setSize(480, 400); 	// DIALOG'S SIZE
		themeShell.open();				// OPEN DIALOG
	}
	
}
