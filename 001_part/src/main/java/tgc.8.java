import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard pages share static state: the shells, fonts, layout, separator labels and line/path
 * separators. These must be set before any page method runs.
 */
public class tgc {
	static String RegionID = "EN";
	static Shell shell;
	static Shell shWizard;
	static String MsgTypeInf = ":INFO";
	static String stateFontNameFor;
	static int stateFontHeightFor;
	static boolean restartTG = false;
	static FormLayout defaultLayout;
	static Font ftf;
	static String tgExecutionFile = "";
	static String sysReturnStr;
	static String descripter;
	static String execDir;
	/*      Setup JDBC Wizard UI         */
	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	static ScrolledComposite wizardSCompositeSetupJDBC_2;
	static ScrolledComposite wizardSCompositeSetupJDBC_3;
	static ScrolledComposite wizardSCompositeSetupJDBC_4;

	/**
	 * Builds the hidden "what is JDBC" wizard page inside shWizard. Any RegionID other than "EN"
	 * gets the second text.
	 */
	public void wizardContentSetupJDBC_2() {
		// Setup JDBC Driver Wizard - 2.
		String headTitle = "";
		String contents = "";
		if(RegionID.equals("EN")){
			headTitle = "1. What is JDBC driver";
			// Labels are created without SWT.WRAP, so sysReturnStr supplies every line break. The
			// longest line sets the page's minimum width.
			contents = "JDBC(Java Database Connectivity) is an API for the Java programming language that defines"+sysReturnStr+"how a client accesses a database. Most Java applications use JDBC driver to query and update"+sysReturnStr+"data in a database and Transaction Generator is one of them too." +
					sysReturnStr+
					sysReturnStr+"JDBC driver is provided from various database vendors(some application-server vendors too) and"+
					sysReturnStr+"you can get it on these vendor's website in a lot of cases without charge. For example,"+
					sysReturnStr+" \"Connector/J (JDBC driver for MySQL database)\" is downloadable from \"MySQL AB\" Corporation "+
					sysReturnStr+"and \"PostgreSQL JDBC driver is available on \"PostgreSQL Global Development Group\" website.";
		}else{
			headTitle = "1. JDBC\u30c9\u30e9\u30a4\u30d0\u3068\u306f";
			contents ="JDBC\uff08Java Database Connectivity\uff09\u3068\u306fJava\u8a00\u8a9e\u5411\u3051\u306b\u63d0\u4f9b\u3055\u308c\u3066\u3044\u308bAPI\u3067\u3042\u308a\u3001\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u306b\u3088\u308b"+
					sysReturnStr+
					"\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u30a2\u30af\u30bb\u30b9\u65b9\u6cd5\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u591a\u304f\u306eJava\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u691c\u7d22\u3001"+
					sysReturnStr+
					"\u30c7\u30fc\u30bf\u306e\u66f4\u65b0\u306e\u305f\u3081\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u4f7f\u7528\u3057\u3066\u304a\u308a\u3001Transaction Generator\u3082\u305d\u306e\u3072\u3068\u3064\u3067\u3059\u3002    "+
					sysReturnStr+
					"" +
					sysReturnStr+
					"JDBC\u30c9\u30e9\u30a4\u30d0\u306f\u69d8\u3005\u306a\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d9\u30f3\u30c0\uff08\u307e\u305f\u3001\u4e00\u90e8\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30b5\u30fc\u30d0\u30fb\u30d9\u30f3\u30c0\u306a\u3069\uff09\u304b\u3089"+
					sysReturnStr+
					"\u63d0\u4f9b\u3055\u308c\u3066\u304a\u308a\u3001\u3053\u308c\u3089\u30d9\u30f3\u30c0\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u591a\u304f\u306f\u7121\u511f\u3067\u5165\u624b\u3059\u308b\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002\u4f8b\u3048\u3070\u3001"+
					sysReturnStr+
					"MySQL\u7528\u306eJDBC\u30c9\u30e9\u30a4\u30d0\u3067\u3042\u308b\u300cConnector/J\u300d\u306f\u3001MySQL AB\u793e\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u3001\u307e\u305fPostgreSQL\u7528\u306e"+
					sysReturnStr+
					"\u300cPostgreSQL JDBC driver\u300d\u306f\u3001PostgreSQL Global Development Group\u306e\u30a6\u30a7\u30d6\u30b5\u30a4\u30c8\u304b\u3089\u540c\u69d8\u306b"+
					sysReturnStr+
					"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u4f7f\u7528\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002";
		}
		
			// The page is created hidden because all pages sit in the same area of shWizard, and
			// only the one being shown should be visible.
			wizardSCompositeSetupJDBC_2 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_2, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_2.setVisible(false);
			
			// The heading uses a bold variant of the state font. A new Font is made on each call.
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel = new Label(cmp, SWT.NONE);
			contentLabel.setFont(ftf);
			contentLabel.setText(contents);
			
			// Layout
			FormData cs1 = new FormData();
			// The page fills the space between wizardSepline1 and wizardSeplineBottom, inset 8
			// pixels left and right. Both separators must already exist as children of shWizard.
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_2.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel.setLayoutData(s1);
			
			// The content fills the viewport when there is room. Scrollbars appear once the
			// viewport is smaller than the size given to setMinSize.
			wizardSCompositeSetupJDBC_2.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_2.setExpandVertical(true);
			wizardSCompositeSetupJDBC_2.setContent(cmp);
			// This must run after the label texts and fonts are set, or the computed size is too
			// small and the scrollbars never reach the last lines.
			wizardSCompositeSetupJDBC_2.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
	
	/**
	 * Builds the hidden page that lists JDBC drivers. The structure is the same as the previous
	 * page, and only the text differs.
	 */
	public void wizardContentSetupJDBC_3() {
		// Setup JDBC Driver Wizard - 3.
		String headTitle = "";
		String contents = "";
		if(RegionID.equals("EN")){
			headTitle = "2. JDBC driver list which is available on TG";
			contents = "I'll show you some types of JDBC driver which are available on TG."+
							sysReturnStr+
							sysReturnStr + "[ MySQL (Connector/J) ]"+
							sysReturnStr + "- mysql-connector-java-5.1.6-bin.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ PostgreSQL (PostgreSQL JDBC driver)]"+
							sysReturnStr + "- postgresql-8.2-508.jdbc3.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ ORACLE Database (ORACLE JDBC driver)]"+
							sysReturnStr + "- ojdbc5.jar"+
							sysReturnStr+ 
							sysReturnStr + "[ SQL Server (MS SQL Server JDBC driver)]"+
							sysReturnStr + "- sqljdbc.jar (Microsoft SQL Server 2005 JDBC Driver 1.2)";
		}else{
			headTitle = "2. TG\u3067\u52d5\u4f5c\u5b9f\u7e3e\u306e\u3042\u308bJDBC\u30c9\u30e9\u30a4\u30d0";
			contents = "\u4ee5\u4e0b\u306bTG\u3067\u52d5\u4f5c\u78ba\u8a8d\u6e08\u307f\u306eJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u793a\u3057\u307e\u3059\u3002" +
							sysReturnStr+
							sysReturnStr + "[ MySQL (Connector/J) ]"+
							sysReturnStr + "- mysql-connector-java-5.1.6-bin.jar"+
							sysReturnStr+
							sysReturnStr + "[ PostgreSQL (PostgreSQL JDBC driver)]"+
							sysReturnStr + "- postgresql-8.2-508.jdbc3.jar"+
							sysReturnStr+
							sysReturnStr + "[ ORACLE Database (ORACLE JDBC driver)]"+
							sysReturnStr + "- ojdbc5.jar"+
							sysReturnStr+
							sysReturnStr + "[ SQL Server (MS SQL Server JDBC driver)]"+
							sysReturnStr + "- sqljdbc.jar (Microsoft SQL Server 2005 JDBC Driver 1.2)";
		}
		
			wizardSCompositeSetupJDBC_3 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_3, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_3.setVisible(false);
			
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel = new Label(cmp, SWT.NONE);
			contentLabel.setFont(ftf);
			contentLabel.setText(contents);
			
			// Layout
			FormData cs1 = new FormData();
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_3.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel.setLayoutData(s1);
			
			wizardSCompositeSetupJDBC_3.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_3.setExpandVertical(true);
			wizardSCompositeSetupJDBC_3.setContent(cmp);
			wizardSCompositeSetupJDBC_3.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
		/**
		 * Builds the hidden driver-setup page: two text blocks, each followed by a button for its
		 * method.
		 */
		public void wizardContentSetupJDBC_4() {
		// Setup JDBC Wizard - Driver File Edit.
		String headTitle = "";
		String contents1 = "";
		String contents2 = "";
		if(RegionID.equals("EN")){
			headTitle = "3. How to setup JDBC driver";
			contents1 = "Before connecting the target database server, you must setup JDBC driver. There are two methods below."+ sysReturnStr +sysReturnStr+
							"[ Method.A ]" + sysReturnStr +
							"TG loads JDBC driver from \"<tg.jar directory>"+descripter+"lib"+descripter+"\" by default."+ sysReturnStr +
							"Therefore Copy JDBC driver into the above directory and re-start TG.";
			contents2 = "[ Method.B ]" + sysReturnStr +
							"Edit \"tg.bat(on Windows platform)\" or \"tg.sh(on UNIX platform)\" and" + sysReturnStr + 
							"set the \"CLASSPATH\" environmental value which includes JDBC driver correctly.";
		}else{
			headTitle = "3. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5";
			contents1 = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u8ca0\u8377\u304c\u3051\u3092\u884c\u3046\u306b\u3042\u305f\u3063\u3066\u3001JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3092\u884c\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" + sysReturnStr +
							"\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306f\u4e0b\u8a182\u3064\u306e\u65b9\u6cd5\u3044\u305a\u308c\u304b\u3001\u3082\u3057\u304f\u306f\u7d44\u307f\u5408\u308f\u305b\u306b\u3088\u3063\u3066\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002" + sysReturnStr +
							sysReturnStr + "[ \u65b9\u6cd51 ] " + sysReturnStr +
							"\u901a\u5e38TG\u306fJDBC\u30c9\u30e9\u30a4\u30d0\u3092 \"<tg.jar\u306e\u914d\u7f6e\u3055\u308c\u305f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea>" + descripter + "lib" + descripter + "\" \u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304b\u3089\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002" + sysReturnStr +
							"\u3088\u3063\u3066\u3001\u8a72\u5f53\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u30b3\u30d4\u30fc\u3057\u3001TG\u306e\u518d\u8d77\u52d5\u3092\u884c\u3063\u3066\u304f\u3060\u3055\u3044\u3002";
			contents2 = "[ \u65b9\u6cd52 ]" + sysReturnStr +
							"Windows\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u306e\u5834\u5408\u306f\u3001TG\u306e\u8d77\u52d5\u30d0\u30c3\u30c1\u30d5\u30a1\u30a4\u30eb\"tg.bat\"\u3001UNIX\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u306e\u5834\u5408\u306f\u30b7\u30a7\u30eb\u30b9\u30af\u30ea\u30d7\u30c8\"tg.sh\"\u3092\u7de8\u96c6\u3057\u3001" + sysReturnStr +
							"\"CLASSPATH\"\u74b0\u5883\u5909\u6570\u306bJDBC\u30c9\u30e9\u30a4\u30d0\u304c\u542b\u307e\u308c\u308b\u3088\u3046\u8a2d\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u305d\u306e\u5f8c\u3001TG\u306e\u518d\u8d77\u52d5\u3092\u884c\u3044\u307e\u3059\u3002";
		}
		
			wizardSCompositeSetupJDBC_4 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
			final Composite cmp = new Composite(wizardSCompositeSetupJDBC_4, SWT.NONE);
			cmp.setLayout(defaultLayout);
			wizardSCompositeSetupJDBC_4.setVisible(false);
			
			FontData fd = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
			Font f = new Font(shell.getDisplay(), fd);
			
			Label headTitleLabel = new Label(cmp, SWT.NONE);
			headTitleLabel.setText(headTitle);
			headTitleLabel.setFont(f);
			
			Label contentLabel1 = new Label(cmp, SWT.NONE);
			contentLabel1.setFont(ftf);
			contentLabel1.setText(contents1);
			
			Label contentLabel2 = new Label(cmp, SWT.NONE);
			contentLabel2.setFont(ftf);
			contentLabel2.setText(contents2);
			
			final Button drvSelect = new Button(cmp , SWT.PUSH);
			drvSelect.setFont(ftf);
			drvSelect.setText(" Specify JDBC driver (Local TG server)");	//JDBC\u30c9\u30e9\u30a4\u30d0\u30d5\u30a1\u30a4\u30eb\u6307\u5b9a
			
			final Button editsel = new Button(cmp , SWT.PUSH);
			editsel.setFont(ftf);
			// The button text names tgExecutionFile, so it must be set before this page is built.
			editsel.setText(" Edit " + tgExecutionFile + " (Local TG server)");	//tg.bat \u7de8\u96c6
			
			drvSelect.addSelectionListener(new SelectionAdapter(){ public  void  widgetSelected(SelectionEvent e){  // JDBC Driver Select
				// Both buttons are passed in so the handler can disable them while it works.
				specifyJDBCDriver(drvSelect, editsel);					//JDBC Driver\u8a2d\u5b9a
			}});
			
			editsel.addSelectionListener(new SelectionAdapter(){ public  void  widgetSelected(SelectionEvent e){    // Edit Startup file
				editTGStartupFile();
			}});
			
			// Layout
			FormData cs1 = new FormData();
			cs1.top = new FormAttachment(wizardSepline1, 4);
			cs1.left = new FormAttachment(0,8);
			cs1.right = new FormAttachment(100,-8);
			cs1.bottom = new FormAttachment(wizardSeplineBottom, -8);
			wizardSCompositeSetupJDBC_4.setLayoutData(cs1);
			
			FormData s0 = new FormData();
			s0.top = new FormAttachment(0,0);
			s0.left = new FormAttachment(0,0);
			s0.right = new FormAttachment(100,0);
			headTitleLabel.setLayoutData(s0);
			
			FormData s1 = new FormData();
			s1.top = new FormAttachment(headTitleLabel, 8);
			s1.left = new FormAttachment(0,0);
			s1.right = new FormAttachment(100,0);
			contentLabel1.setLayoutData(s1);
			
			FormData s2 = new FormData();
			// The buttons have only a top attachment, so they keep their natural size at the left
			// edge.
			s2.top = new FormAttachment(contentLabel1, 8);
			drvSelect.setLayoutData(s2);
			
			FormData s3 = new FormData();
			s3.top = new FormAttachment(drvSelect, 16);
			s3.left = new FormAttachment(0,0);
			s3.right = new FormAttachment(100,0);
			contentLabel2.setLayoutData(s3);
			
			FormData s4 = new FormData();
			s4.top = new FormAttachment(contentLabel2, 8);
			editsel.setLayoutData(s4);
			
			wizardSCompositeSetupJDBC_4.setExpandHorizontal(true);
			wizardSCompositeSetupJDBC_4.setExpandVertical(true);
			wizardSCompositeSetupJDBC_4.setContent(cmp);
			wizardSCompositeSetupJDBC_4.setMinSize(cmp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
		/**
		 * Copies a chosen driver file into execDir's lib directory, asking before it overwrites.
		 * If the user agrees, it sets restartTG to true.
		 */
		public void specifyJDBCDriver(Button drvSelect, Button editsel) {
		// Both actions stay disabled while the file dialog and the prompts are open. Every path
		// reaches the re-enable at the end.
		drvSelect.setEnabled(false);
		editsel.setEnabled(false);
		
		boolean copyJDBCDriverFile = true;
		boolean suggestTGR = true;
		// This is the same "<tg.jar directory>/lib" location that Method A on the driver-setup
		// page tells the user about.
		String targetDirectory = execDir + descripter + "lib";
		// Reset on every call so that a cancelled pick or a failed copy does not keep a restart
		// answer from an earlier run.
		restartTG = false;
		
		String sourceFilePath = useFileDialog(shell, "Specify JDBC driver file." , "*");	//Specify JDBC \u30c9\u30e9\u30a4\u30d0\u30d5\u30a1\u30a4\u30eb
		// null means no file was chosen, and in that case only the buttons are re-enabled.
		if(sourceFilePath != null){
			try{
				FileInputStream copyFis = new FileInputStream(sourceFilePath);
				// Takes the part after the last descripter as the file name. For example,
				// "/home/u/drv.jar" with "/" gives "drv.jar". With a one-character separator that
				// is absent, lastIndexOf gives -1, so the whole string is kept.
				String impFilename = sourceFilePath.substring(sourceFilePath.lastIndexOf(descripter) + descripter.length());
				String targetFilePath = targetDirectory + descripter + impFilename;
				File alreadyExsts = new File(targetFilePath);
				if(alreadyExsts.exists()){
					MessageBox confirmme = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES | SWT.NO);
					confirmme.setText("Overwrite ?");	//\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b
					confirmme.setMessage("Overwrite ?");	//\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b
					// Only YES or NO change the flag. Any other result keeps the earlier value,
					// true. When the target file does not exist yet, no prompt is shown and the
					// copy goes ahead.
					int result = confirmme.open();
					if (result == SWT.YES) {	//\u4e0a\u66f8\u304d
						copyJDBCDriverFile = true;
					}else if(result == SWT.NO){	//\u4e0a\u66f8\u304d\u3057\u306a\u3044
						copyJDBCDriverFile = false;
					}
				}
				if(copyJDBCDriverFile){
					FileOutputStream copyFos = new FileOutputStream(targetFilePath);
					// Copies in 256-byte chunks and writes only the len bytes actually read, since
					// the last read is usually short. A 600-byte driver is written as 256, 256 and
					// 88 bytes.
					byte[] buf = new byte[256];
					int len;
					while((len = copyFis.read(buf)) != -1){
						copyFos.write(buf, 0, len);
					}
					copyFos.flush();
					copyFos.close();
					copyFis.close();
					tgcout(MsgTypeInf, "TGC", "Specified file has been copied successfuly." );
				}else{
					copyFis.close();
				}
				// suggestTGR is never changed, so the restart prompt follows every completed copy
				// and never a declined overwrite.
				if(copyJDBCDriverFile && suggestTGR){
					MessageBox confirmre = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
					confirmre.setText("Status");
					confirmre.setMessage("Your specified file has been copied successfully." + sysReturnStr +"and now restarting TG. OK?");
					int reresult = confirmre.open();
					if (reresult == SWT.YES) {		//:: Restart TG ::
						restartTG = true;
					}else if(reresult == SWT.NO){	//:: Not Restart for now ::
						restartTG = false;
					}
				}
			}catch(Exception ex){
				System.out.println(ex);
			}
		}
		
		drvSelect.setEnabled(true);
		editsel.setEnabled(true);
	}
	
}
