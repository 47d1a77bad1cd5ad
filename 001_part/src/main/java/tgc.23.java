import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class tgc {
	static Shell shell;
	static Shell shell0;
	static boolean configUpdatedFlag = false;
	static Rectangle rectConfigureTG;
	static String stateFontName;
	static int stateFontStyle;
	static int stateFontHeight;
	static CTabFolder tabFolder1;
	static int configTGSCurrentTabIndex;
	static int configTGSPastTabIndex;
	static int selectedTabIndexTG = 0;
	static CTabItem tabTGSystemProperties;
	static CTabItem tabTGMultiServers;
	static MenuItem mbConfigureTG;
	static MenuItem mbConfigureJobs;
	static MenuItem mbConfigureTGServ;
	static ToolItem tiConfigureTGServ;
	static ToolItem tiConfigureTG;
	static ToolItem tiSyncConfig;
	static boolean TGConnectionStatus = false;
	static Image iconRServer;
	static Image iconRServerOnline;
	static Image iconRServerRoot;
	static Image icTabConf;
	static Image imgTGSyncRedEnabled;
	static Image imgTGSyncRedDisabled;
	static int TgServerIndex = 1;
	static String[][] paramSystem;
	static String[][][] tmpParamRServers;
	static TreeItem[] rservTreeItemBuffer;
	static Tree rservRservTree;
	static TreeItem rservRServTreeTopItem;
	static FormLayout defaultLayout;
	static FormLayout margin8Layout;
	static Font ftf;
	static Text sysprpPlatform;
	static Text sysprpConfigfile;
	static Text sysprpLogfile;
	static Text sysprpjobDir;
	static Text sysprpPrompt;
	static Text sqlmodeAdminuser;
	static Text sqlmodeAdminpass;
	static Text sysvariableIdentifier;
	static Combo sqlmodeSysLogonOpt;
	static int rservCount = 0;
	static int EditRServIndex = 0;
	static Text rservHostName;
	static Text rservPortNumber;
	static Button rservEnableServer;
	/**
	 * Slot indexes into a paramSystem row. Changing one changes which stored value a field reads
	 * and writes.
	 */
	static int PointSysPlatform = 1;
	static int PointSysConfigfile = 2;
	static int PointSysLogfile = 3;
	static int PointSysJobDir = 4;
	static int PointSysPrompt = 6;
	static int PointSysAdminuser = 7;
	static int PointSysAdminpass = 8;
	static int PointSysLogonOpt = 9;
	static int PointSysVariableIdentifier = 10;
	/**
	 * Slot indexes into one server row of tmpParamRServers. Index 0 of each server row is not used
	 * by this dialog.
	 */
	static int PointRservTGServerAddress = 1;
	static int PointRservTGServerPort = 2;
	static int PointRservEnable = 3;
	static TgcWriter tgcWriter;
	static LogTime logTime;

	/**
	 * Verify listener that limits the characters allowed into a Text. An unknown format string
	 * keeps the default of digits only. "NUMBERwU" allows digits and '/' plus the single word
	 * "Unlimited".
	 */
	class EvaluateInputValue implements Listener {
		String validValues = "0123456789";
		boolean enableUnlimited = false;
		EvaluateInputValue(String format) {
			if(format.equalsIgnoreCase("NUMBER")) validValues = "0123456789";
			if(format.equalsIgnoreCase("-NUMBER")) validValues = "-0123456789";
			if(format.equalsIgnoreCase("YYYY/MM/DD")) validValues = "0123456789/";
			if(format.equalsIgnoreCase("NUMBERwU")) {
				validValues = "0123456789/";
				enableUnlimited = true;
			}
		}
		public void handleEvent(Event event) {
			String text = event.text;
			for(int i = 0; i<text.length(); i++) {
				// One disallowed character rejects the whole inserted text rather than trimming
				// it, so pasting "80a" inserts nothing. An empty insertion, such as a deletion,
				// has no characters to check and always passes.
				if(validValues.indexOf(text.charAt(i)) == -1) event.doit = false;
			}
			// "Unlimited" is accepted only when it arrives as one insertion (a paste or setText).
			// Typing it letter by letter is rejected at the first letter.
			if(event.doit==false && enableUnlimited==true
					&& text.equalsIgnoreCase("Unlimited")) event.doit = true;
		}
	}

	/**
	 * Opens the modal TG configuration dialog on the tab given by index. The buttons that open
	 * configuration dialogs are disabled while it is open.
	 */
	private void W_ConfigureTGServer(int index) {
		configTGSCurrentTabIndex = index;
		// Both indexes start at the opening tab, so the first tab switch validates the tab the
		// dialog opened on.
		configTGSPastTabIndex = index;
		mbConfigureTGServ.setEnabled(false);
		tiConfigureTGServ.setEnabled(false);
		tiConfigureTG.setEnabled(false);
		mbConfigureTG.setEnabled(false);
		mbConfigureJobs.setEnabled(false);
		// Recomputed from the tree fill below.
		rservCount = 0;
		shell0 = new Shell(shell, SWT.TITLE | SWT.PRIMARY_MODAL);
		shell0.setText("Configure TG...");
		shell0.setLayout(defaultLayout);
		FontData fd = new FontData(stateFontName, stateFontHeight, stateFontStyle);
		new Font(shell.getDisplay(), fd);
		tabFolder1 = new CTabFolder(shell0, SWT.BORDER);
		tabFolder1.setLayout(defaultLayout);
		tabFolder1.setTabHeight(24);

		// Must run before the tree is filled, because the tree and all later edits read and write
		// tmpParamRServers and never the committed data.
		copyReal2Tmp4RServers();

		tabTGSystemProperties = new CTabItem(tabFolder1, SWT.NONE);
		tabTGSystemProperties.setText("General ");
		tabTGSystemProperties.setImage(icTabConf);
		Composite tgcmComposite = new Composite(tabFolder1, SWT.NONE);
		tgcmComposite.setLayout(defaultLayout);
		tabTGSystemProperties.setControl(tgcmComposite);

		tabTGMultiServers = new CTabItem(tabFolder1, SWT.NONE);
		tabTGMultiServers.setText("Multi Servers ");
		tabTGMultiServers.setImage(icTabConf);
		Composite msComposite = new Composite(tabFolder1, SWT.NONE);
		msComposite.setLayout(defaultLayout);
		tabTGMultiServers.setControl(msComposite);

		tabFolder1.setSelection(configTGSCurrentTabIndex);
		
		Button applyButton = new Button(shell0, SWT.PUSH);
		applyButton.setFont(ftf);
		applyButton.setText("APPLY");
		
		Button cancelButton = new Button(shell0, SWT.PUSH);
		cancelButton.setFont(ftf);
		cancelButton.setText("CANCEL");
		
		Button okButton = new Button(shell0, SWT.PUSH);
		okButton.setFont(ftf);
		okButton.setText("OK");
		
		FormData fd1 = new FormData(80, 0);
		fd1.top = new FormAttachment(0, 0);
		fd1.left = new FormAttachment(0, 0);
		fd1.right = new FormAttachment(100, 0);
		// The folder fills everything above the button row, with an 8-pixel gap.
		fd1.bottom = new FormAttachment(applyButton, -8);
		tabFolder1.setLayoutData(fd1);
		
		FormData fd2 = new FormData(80, 32);
		fd2.right = new FormAttachment(100, 0);
		fd2.bottom = new FormAttachment(100, 0);
		applyButton.setLayoutData(fd2);

		FormData fd3 = new FormData(80, 32);
		// Buttons are chained right to left: APPLY at the right edge, then CANCEL, then OK, each 8
		// pixels apart.
		fd3.right = new FormAttachment(applyButton, -8);
		fd3.bottom = new FormAttachment(100, 0);
		cancelButton.setLayoutData(fd3);

		FormData fd4 = new FormData(80, 32);
		fd4.right = new FormAttachment(cancelButton, -8);
		fd4.bottom = new FormAttachment(100, 0);
		okButton.setLayoutData(fd4);

		Group group1 = new Group(tgcmComposite, SWT.SHADOW_NONE);
		group1.setLayout(margin8Layout);
		group1.setFont(ftf);
		group1.setText("System environments");

		Label label1 = new Label(group1, SWT.NONE);
		label1.setFont(ftf);
		label1.setText("Platform : ");
		sysprpPlatform = new Text(group1, SWT.BORDER);
		sysprpPlatform.setFont(ftf);
		sysprpPlatform.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysPlatform] != null)
			sysprpPlatform.setText(paramSystem[TgServerIndex][PointSysPlatform]);

		Label label2 = new Label(group1, SWT.NONE);
		label2.setFont(ftf);
		label2.setText("Configfile : ");
		sysprpConfigfile = new Text(group1, SWT.BORDER);
		sysprpConfigfile.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysConfigfile] != null) {
			sysprpConfigfile.setFont(ftf);
			sysprpConfigfile.setText(paramSystem[TgServerIndex][PointSysConfigfile]);
		}

		Label label3 = new Label(group1, SWT.NONE);
		label3.setFont(ftf);
		label3.setText("Logfile : ");
		sysprpLogfile = new Text(group1, SWT.BORDER);
		sysprpLogfile.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysLogfile] != null) {
			sysprpLogfile.setFont(ftf);
			sysprpLogfile.setText(paramSystem[TgServerIndex][PointSysLogfile]);
		}
	
		Label label4 = new Label(group1, SWT.NONE);
		label4.setFont(ftf);
		label4.setText("Job_dir : ");
		sysprpjobDir = new Text(group1, SWT.BORDER);
		sysprpjobDir.setEditable(false);
		if(paramSystem[TgServerIndex][PointSysJobDir] != null) {
			sysprpjobDir.setFont(ftf);
			sysprpjobDir.setText(paramSystem[TgServerIndex][PointSysJobDir]);
		}

		Label label5 = new Label(group1, SWT.NONE);
		label5.setFont(ftf);
		label5.setText("Prompt : ");
		sysprpPrompt = new Text(group1, SWT.BORDER);
		sysprpPrompt.setFont(ftf);
		// Unlike the read-only fields above, these values are not null-checked, so paramSystem
		// must hold non-null strings for prompt, variable identifier, username and password.
		sysprpPrompt.setText(paramSystem[TgServerIndex][PointSysPrompt]);

		Label label6 = new Label(group1, SWT.NONE);
		label6.setFont(ftf);
		label6.setText("Variable identifer : ");
		sysvariableIdentifier = new Text(group1, SWT.BORDER);
		sysvariableIdentifier.setFont(ftf);
		sysvariableIdentifier.setText(paramSystem[TgServerIndex][PointSysVariableIdentifier]);

		Group group2 = new Group(tgcmComposite, SWT.SHADOW_NONE);
		group2.setLayout(margin8Layout);
		group2.setFont(ftf);
		group2.setText("Operator setting");
	
		Label label11 = new Label(group2, SWT.NONE);
		label11.setFont(ftf);
		label11.setText("Username : ");
		sqlmodeAdminuser = new Text(group2, SWT.BORDER);
		sqlmodeAdminuser.setEnabled(true);
		sqlmodeAdminuser.setFont(ftf);
		sqlmodeAdminuser.setText(paramSystem[TgServerIndex][PointSysAdminuser]);

		Label label12 = new Label(group2, SWT.NONE);
		label12.setFont(ftf);
		label12.setText("Password : ");
		sqlmodeAdminpass = new Text(group2, SWT.BORDER);
		sqlmodeAdminpass.setEnabled(true);
		sqlmodeAdminpass.setEchoChar('*');
		sqlmodeAdminpass.setFont(ftf);
		sqlmodeAdminpass.setText(paramSystem[TgServerIndex][PointSysAdminpass]);

		Label label13 = new Label(group2, SWT.NONE);
		label13.setFont(ftf);
		label13.setText("Logon option : ");
		sqlmodeSysLogonOpt = new Combo(group2, 16777224);
		sqlmodeSysLogonOpt.setFont(ftf);
		sqlmodeSysLogonOpt.add("Normal");
		sqlmodeSysLogonOpt.add("Sysdba");
		sqlmodeSysLogonOpt.add("Sysoper");
		// The stored value must be an integer string, and it indexes the entries in the order they
		// are added: 0 Normal, 1 Sysdba, 2 Sysoper. A null or non-numeric value throws
		// NumberFormatException.
		sqlmodeSysLogonOpt.select(Integer.parseInt(paramSystem[TgServerIndex][PointSysLogonOpt]));

		int label1Width = 128;

		// group1 has a fixed height of 210. group2 below it takes the remaining space.
		FormData fd10 = new FormData(0, 210);
		fd10.top = new FormAttachment(0, 0);
		fd10.left = new FormAttachment(0, 0);
		fd10.right = new FormAttachment(100, 0);
		group1.setLayoutData(fd10);

		FormData fd11 = new FormData(label1Width, 16);
		fd11.top = new FormAttachment(0, 0);
		fd11.left = new FormAttachment(0, 0);
		label1.setLayoutData(fd11);

		FormData fd12 = new FormData(128, 16);
		fd12.top = new FormAttachment(0, 0);
		fd12.left = new FormAttachment(label1, 8);
		sysprpPlatform.setLayoutData(fd12);

		FormData fd13 = new FormData(label1Width, 16);
		fd13.top = new FormAttachment(sysprpPlatform, 8);
		fd13.left = new FormAttachment(0, 0);
		label2.setLayoutData(fd13);

		FormData fd14 = new FormData(480, 16);
		fd14.top = new FormAttachment(sysprpPlatform, 8);
		fd14.left = new FormAttachment(label2, 8);
		sysprpConfigfile.setLayoutData(fd14);

		FormData fd15 = new FormData(label1Width, 16);
		fd15.top = new FormAttachment(sysprpConfigfile, 8);
		fd15.left = new FormAttachment(0, 0);
		label3.setLayoutData(fd15);

		FormData fd16 = new FormData(480, 16);
		fd16.top = new FormAttachment(sysprpConfigfile, 8);
		fd16.left = new FormAttachment(label3, 8);
		sysprpLogfile.setLayoutData(fd16);

		FormData fd17 = new FormData(label1Width, 16);
		fd17.top = new FormAttachment(sysprpLogfile, 8);
		fd17.left = new FormAttachment(0, 0);
		label4.setLayoutData(fd17);

		FormData fd18 = new FormData(480, 16);
		fd18.top = new FormAttachment(sysprpLogfile, 8);
		fd18.left = new FormAttachment(label4, 8);
		sysprpjobDir.setLayoutData(fd18);

		FormData fd19 = new FormData(label1Width, 16);
		fd19.top = new FormAttachment(sysprpjobDir, 8);
		fd19.left = new FormAttachment(0, 0);
		label5.setLayoutData(fd19);

		FormData fd20 = new FormData(128, 16);
		fd20.top = new FormAttachment(sysprpjobDir, 8);
		fd20.left = new FormAttachment(label5, 8);
		sysprpPrompt.setLayoutData(fd20);

		FormData fd21 = new FormData(label1Width, 16);
		fd21.top = new FormAttachment(sysprpPrompt, 8);
		fd21.left = new FormAttachment(0, 0);
		label6.setLayoutData(fd21);

		FormData fd22 = new FormData(64, 16);
		fd22.top = new FormAttachment(sysprpPrompt, 8);
		fd22.left = new FormAttachment(label6, 8);
		sysvariableIdentifier.setLayoutData(fd22);

		FormData fd30 = new FormData();
		fd30.top = new FormAttachment(group1, 8);
		fd30.left = new FormAttachment(0, 0);
		fd30.right = new FormAttachment(100, 0);
		fd30.bottom = new FormAttachment(100, 0);
		group2.setLayoutData(fd30);

		FormData fd31 = new FormData(label1Width, 16);
		fd31.top = new FormAttachment(0, 0);
		fd31.left = new FormAttachment(0, 0);
		label11.setLayoutData(fd31);

		FormData fd32 = new FormData(label1Width, 16);
		fd32.top = new FormAttachment(0, 0);
		fd32.left = new FormAttachment(label11, 8);
		sqlmodeAdminuser.setLayoutData(fd32);

		FormData fd33 = new FormData(label1Width, 16);
		fd33.top = new FormAttachment(0, 0);
		fd33.left = new FormAttachment(sqlmodeAdminuser, 16);
		label12.setLayoutData(fd33);

		FormData fd34 = new FormData(label1Width, 16);
		fd34.top = new FormAttachment(0, 0);
		fd34.left = new FormAttachment(label12, 8);
		sqlmodeAdminpass.setLayoutData(fd34);

		FormData fd35 = new FormData(label1Width, 16);
		fd35.top = new FormAttachment(sqlmodeAdminpass, 8);
		fd35.left = new FormAttachment(0, 0);
		label13.setLayoutData(fd35);

		FormData fd36 = new FormData(label1Width - 20, 16);
		fd36.top = new FormAttachment(sqlmodeAdminpass, 8);
		fd36.left = new FormAttachment(label13, 8);
		sqlmodeSysLogonOpt.setLayoutData(fd36);

		Group subgroup1 = new Group(msComposite, SWT.SHADOW_NONE);
		subgroup1.setLayout(margin8Layout);
		subgroup1.setFont(ftf);
		subgroup1.setText("Registered slave servers");
	
		rservRservTree = new Tree(subgroup1, SWT.MULTI | SWT.BORDER);
		rservRServTreeTopItem = new TreeItem(rservRservTree, SWT.NONE);
		rservRServTreeTopItem.setImage(iconRServerRoot);
		rservRServTreeTopItem.setFont(ftf);
		rservRServTreeTopItem.setText("TG Servers");
		// Server rows start at index 1 and end at the first null address, so the array must hold a
		// null slot after the last server. rservTreeItemBuffer uses the same index as
		// tmpParamRServers. For example, with servers in slots 1 and 2 the loop stops at 3 and
		// rservCount becomes 2.
		int i = 1;
		while(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null) {
			rservTreeItemBuffer[i] = new TreeItem(rservRServTreeTopItem, SWT.NONE);
			// The enable flag must be non-null for each listed server. "1" shows the online icon,
			// and any other value shows the offline icon.
			if(tmpParamRServers[TgServerIndex][i][PointRservEnable].equals("1"))
				rservTreeItemBuffer[i].setImage(iconRServerOnline);
			else	rservTreeItemBuffer[i].setImage(iconRServer);
			rservTreeItemBuffer[i].setFont(ftf);
			// The "host:port" label is the only key used to find a server again, both on selection
			// and on drag and drop. If two servers share the same host and port, the lookup always
			// picks the lower index.
			rservTreeItemBuffer[i].setText(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] + ":"
				+ tmpParamRServers[TgServerIndex][i][PointRservTGServerPort]);
			i++;
		}
		rservCount = i - 1;
		rservRServTreeTopItem.setExpanded(true);
		rservRservTree.setSelection(rservRServTreeTopItem);

		Menu rservTreeMenu = new Menu(shell0, SWT.POP_UP);
		rservRservTree.setMenu(rservTreeMenu);
	
		MenuItem miAddRServ = new MenuItem(rservTreeMenu, SWT.PUSH);
		miAddRServ.setText("Add new server");
		MenuItem miRemoveRServ = new MenuItem(rservTreeMenu, SWT.PUSH);
		miRemoveRServ.setText("Remove server");
		
		Group subgroup2 = new Group(msComposite, SWT.SHADOW_NONE);
		subgroup2.setLayout(margin8Layout);
		subgroup2.setFont(ftf);
		subgroup2.setText("Slave server configuration");

		rservEnableServer = new Button(subgroup2, SWT.CHECK);
		rservEnableServer.setFont(ftf);
		rservEnableServer.setText("Enable This TG Server");
		Label label3_1 = new Label(subgroup2, SWT.NONE);
		label3_1.setFont(ftf);
		label3_1.setText("Hostname(IP Address) : ");
		rservHostName = new Text(subgroup2, SWT.BORDER);
		rservHostName.setFont(ftf);
		Label label3_2 = new Label(subgroup2, SWT.NONE);
		label3_2.setFont(ftf);
		label3_2.setText("Port Number : ");
		rservPortNumber = new Text(subgroup2, SWT.BORDER);
		rservPortNumber.setFont(ftf);
		// The port field accepts digits only.
		rservPortNumber.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

		FormData fd9_1 = new FormData(256, 0);
		fd9_1.top = new FormAttachment(0, 0);
		fd9_1.left = new FormAttachment(0, 0);
		fd9_1.bottom = new FormAttachment(100, 0);
		subgroup1.setLayoutData(fd9_1);

		FormData fd9_2 = new FormData();
		fd9_2.top = new FormAttachment(0, 0);
		fd9_2.left = new FormAttachment(0, 0);
		fd9_2.right = new FormAttachment(100, 0);
		fd9_2.bottom = new FormAttachment(100, 0);
		rservRservTree.setLayoutData(fd9_2);

		FormData fd9_3 = new FormData();
		fd9_3.top = new FormAttachment(0, 0);
		fd9_3.left = new FormAttachment(subgroup1, 16);
		fd9_3.right = new FormAttachment(100, 0);
		fd9_3.bottom = new FormAttachment(100, 0);
		subgroup2.setLayoutData(fd9_3);

		FormData fd10_1 = new FormData(168, 16);
		fd10_1.top = new FormAttachment(0, 0);
		fd10_1.left = new FormAttachment(0, 0);
		rservEnableServer.setLayoutData(fd10_1);

		FormData fd10_2 = new FormData(168, 16);
		fd10_2.top = new FormAttachment(rservEnableServer, 8);
		fd10_2.left = new FormAttachment(0, 0);
		label3_1.setLayoutData(fd10_2);

		FormData fd10_3 = new FormData(168, 16);
		fd10_3.top = new FormAttachment(rservEnableServer, 8);
		fd10_3.left = new FormAttachment(label3_1, 8);
		rservHostName.setLayoutData(fd10_3);

		FormData fd10_4 = new FormData(168, 16);
		fd10_4.top = new FormAttachment(rservHostName, 8);
		fd10_4.left = new FormAttachment(0, 0);
		label3_2.setLayoutData(fd10_4);

		FormData fd10_5 = new FormData(168, 16);
		fd10_5.top = new FormAttachment(rservHostName, 8);
		fd10_5.left = new FormAttachment(label3_2, 8);
		rservPortNumber.setLayoutData(fd10_5);

		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// If validation fails, the dialog stays open and nothing is committed. The
				// temporary server list is committed before the dialog closes. Config entries
				// disabled on open are re-enabled only here or by CANCEL. Synchronisation runs
				// only while connected.
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true){
					selectedTabIndexTG = tabFolder1.getSelectionIndex();

					/* New Registered Config Saved. */
					copyTmp2Real4RServers();

					shell0.close();
					tiSyncConfig.setImage(imgTGSyncRedEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

					mbConfigureTGServ.setEnabled(true);
					tiConfigureTGServ.setEnabled(true);
					tiConfigureTG.setEnabled(true);
					mbConfigureTG.setEnabled(true);
					mbConfigureJobs.setEnabled(true);
					if(TGConnectionStatus == true) W_SynchronizeConfigTG();
					configUpdatedFlag = true;
					setTitleUpdated(true);
				}
			}
		});    

		// Nothing is copied back, so temporary server edits are dropped. The next open copies the
		// committed data into the temporary list again.
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mbConfigureTGServ.setEnabled(true);
				tiConfigureTGServ.setEnabled(true);
				tiConfigureTG.setEnabled(true);
				mbConfigureTG.setEnabled(true);
				mbConfigureJobs.setEnabled(true);
				shell0.close();
			}
		});

		// Commits like OK but keeps the dialog open and never triggers synchronisation.
		applyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true) {
					selectedTabIndexTG = tabFolder1.getSelectionIndex();

					tiSyncConfig.setImage(imgTGSyncRedEnabled);
					tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

					/* New Registered Config Saved. */
					copyTmp2Real4RServers();
					configUpdatedFlag = true;
					setTitleUpdated(true);
				}
			}
		});

		tabFolder1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Validates the tab being left. The result is ignored, so switching tabs is never
				// blocked.
				configTGSPastTabIndex = configTGSCurrentTabIndex;
				configTGSCurrentTabIndex = tabFolder1.getSelectionIndex();
				checkEachConfigrationTG(configTGSPastTabIndex);
			}
		});

		Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
		int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;

		DragSource source = new DragSource(rservRservTree, operations);
		source.setTransfer(types);
		source.addDragListener(new DragSourceAdapter() {
			public void dragSetData(DragSourceEvent event) {
				// Only the first selected item is dragged, even though the tree allows multiple
				// selection. Its "host:port" text is the payload.
				event.data = rservRservTree.getSelection()[0].getText();
			}
		});
	
		DropTarget target = new DropTarget(rservRservTree, operations);
		target.setTransfer(types);
		target.addDropListener(new DropTargetAdapter() {
			public void drop(DropTargetEvent event) {
				// event.item is the tree item under the pointer. Dropping on empty tree space
				// gives null, and the resulting exception is caught and only logged.
				String sourceRServerTreeItem = (String)event.data;
				TreeItem targetTItem = (TreeItem)event.item;
				try {
					String targetRServerTreeItem = targetTItem.getText();
					moveSpecifiedRServer(sourceRServerTreeItem, targetRServerTreeItem);
				} catch(Exception e) {
					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Error occured at Drag & Drop jobs.");
				}
			}
		});

		rservRservTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// When the current tab fails validation, nothing is saved and the panel is not
				// switched.
				if(checkEachConfigrationTG(configTGSCurrentTabIndex) == true) {
					int selectedRServIndex = 0;
					boolean existRServer = false;

					// EditRServIndex 0 means no server is open in the right-hand panel. Edits to
					// host, port and enable reach tmpParamRServers only here, when the tree
					// selection changes. Its tree label is refreshed from the stored values so it
					// keeps matching the lookup key.
					if(EditRServIndex != 0) {
						/* Edited server config temporarily saved. */
						tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] = rservHostName.getText();
						tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort] = rservPortNumber.getText();
						if(rservEnableServer.getSelection()) tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "1";
						else tmpParamRServers[TgServerIndex][EditRServIndex][PointRservEnable] = "0";
						rservTreeItemBuffer[EditRServIndex].setText(tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerAddress] + ":" + tmpParamRServers[TgServerIndex][EditRServIndex][PointRservTGServerPort]);
					}

					TreeItem[] tis = rservRservTree.getSelection();
					if(tis.length == 0) return;

					String targetItemString = tis[0].getText();
					// The root is recognised by its label, so this string must match the text
					// given to rservRServTreeTopItem.
					if(targetItemString.equals("TG Servers")) {
						hideRServersWindow(TgServerIndex);
						EditRServIndex = 0;
						return;
					}
							
					// If no row matches, i stops at the first empty slot, existRServer stays false
					// and no panel is drawn.
					int i = 1;
					while((tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null)) {
						String nameBuff = tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] + ":" + tmpParamRServers[TgServerIndex][i][PointRservTGServerPort];
						if(nameBuff.equals(targetItemString)) {
							existRServer = true;
							break;
						}
						i++;
					}
					selectedRServIndex = i;
					EditRServIndex = selectedRServIndex;

					if(existRServer == true) {
						drawRServersWindow(TgServerIndex, selectedRServIndex);
					}
				}
			}
		});
       
		miAddRServ.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				menuAddRServer();
		   	}    
		});
		miRemoveRServ.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				menuRemoveRServer();
		   	}    
		});

	    rservEnableServer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(rservEnableServer.getSelection()) {
					// The icon changes at once, but the enable flag is stored only on the next
					// tree selection change.
					rservRservTree.getSelection()[0].setImage(iconRServerOnline);
				}
				else {
					rservRservTree.getSelection()[0].setImage(iconRServer);
				}
			}
	    });
	
		shell0.setBounds(rectConfigureTG);
		shell0.open();

		// Called after open because the root item is selected at first, so no server panel should
		// show.
		hideRServersWindow(TgServerIndex);
	}
}
