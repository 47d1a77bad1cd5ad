import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Builds wizard pages as hidden scrolled composites inside shWizard. All state is static and
 * shared, so shWizard, both separator lines, defaultLayout, ftf and shell must be set before any
 * page method runs.
 */
public class tgc{
	/**
	 * Line break used inside every wizard text. If it is still null when a page is built, Java
	 * inserts the four characters "null" in its place.
	 */
	static String sysReturnStr;

    static Shell shell;
    static Shell shWizard;
    static Label wizardSeplineBottom;
    static Label wizardSepline1;
    static String stateFontNameFor;
    static int stateFontHeightFor;
    static ScrolledComposite wizardSCompositeSetupJDBC_5;
    static ScrolledComposite wizardSCompositeLoadSample_1;
    static ScrolledComposite wizardSCompositeHowToTrans_1;

    static FormLayout defaultLayout;
    static TgTalker tgTalker;
    static CommandMessenger commandMessenger;

    static Font ftf;

    static String RegionID="EN";      /* "EN" selects the English texts, any other value the Japanese ones */
    static String execDir;

    static Button wzBtnClose;
    static Button wzBtnTop;
    static Button wzBtnBack;
    static boolean statusOpenFileDialog=false;

	/**
	 * Builds the "check JDBC driver" page: a heading, a hint, a driver-type combo with a check
	 * button, and a notice below them.
	 */
	public void wizardContentSetupJDBC_5(){
		String strExplain;
		String strWizardSetupHint;
		String strSetupMessageNoticeLine1;

		if(RegionID.equals("EN")){ strExplain="4. Check your installed JDBC driver";
			strWizardSetupHint="You can test if JDBC driver works correctly." + sysReturnStr +
				"Select your installed JDBC driver type and click the \"Check JDBC driver\" button.";
			strSetupMessageNoticeLine1="See \"TG Console\". When JDBC driver is loaded successfully, JDBC driver class name and \"OK\" will be displayed." + sysReturnStr +
				"If you recieved error messages, fix the problem and re-start TG.";
		}else{ strExplain="4. JDBCドライバのテスト";
			strWizardSetupHint="JDBCドライバのロードテストを行うことが可能です。" + sysReturnStr +
				"インストールを行ったJDBCドライバのタイプを選択し、\"Check JDBC driver\"ボタンをクリックしてください。";
			strSetupMessageNoticeLine1="JDBCドライバが正常にロードされた場合、JDBCドライバのdriver class名と\"OK\"のメッセージが「TG Console」に" + sysReturnStr + 
					"出力されます。もし、エラーが発生した場合には、再度JDBCドライバファイルのコピーを行うか、TGの起動バッチ" + sysReturnStr + 
					"ファイルを修正し、TGの再起動を行ってください。";
		}

        wizardSCompositeSetupJDBC_5 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
		final Composite compsite = new Composite(wizardSCompositeSetupJDBC_5, SWT.NONE);
		compsite.setLayout(defaultLayout);

		// All three pages attach to the same two separator lines in shWizard, so they occupy the
		// same area. Each starts hidden so that only one page is visible at a time.
		wizardSCompositeSetupJDBC_5.setVisible(false);
 		final org.eclipse.swt.widgets.Label exp_setup = new Label(compsite, SWT.NONE);
		// The heading uses the state font name and height in bold. The other labels use the shared
		// font ftf.
		FontData datar_exp_setup = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		exp_setup.setFont(new Font(shell.getDisplay(), datar_exp_setup));
		exp_setup.setText(strExplain);

		final org.eclipse.swt.widgets.Label setup_text = new Label(compsite, SWT.NONE);
		setup_text.setFont(ftf);
		setup_text.setText(strWizardSetupHint);

		final org.eclipse.swt.widgets.Label setup_text_notice = new Label(compsite, SWT.NONE);
		setup_text_notice.setFont(ftf);
		setup_text_notice.setText(strSetupMessageNoticeLine1);

		// READ_ONLY together with select(0) keeps the selection index within 0 to 3, so the
		// default case is reached only if nothing is selected.
		final org.eclipse.swt.widgets.Combo combo = new Combo(compsite,SWT.CENTER|SWT.READ_ONLY);
		combo.setFont(ftf);
		combo.add("Use DRIVER_CLASS parameter");
		combo.add("MySQL");
		combo.add("PostgreSQL");
		combo.add("ORACLE");
		combo.select(0);

		final org.eclipse.swt.widgets.Button button = new Button(compsite, SWT.PUSH);
		button.setFont(ftf);
		button.setText(" Check JDBC driver ");
		button.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter()
		{
		 	public void widgetSelected(org.eclipse.swt.events.SelectionEvent event){
				// The case numbers follow the order of the combo.add calls above; inserting or
				// reordering an entry changes which command each index sends. Each choice sends
				// its "net echo" form first and then the command itself.
				switch(combo.getSelectionIndex()){
					case 0:/* DRIVER_CLASS */
						tgTalker.sendMessage("net echo check driver");
						tgTalker.sendMessage("check driver");
					break;
					case 1:/* MySQL */
						tgTalker.sendMessage("net echo check driver MySQL");
						tgTalker.sendMessage("check driver MySQL");
					break;
					case 2:/* PostgreSQL */
						tgTalker.sendMessage("net echo check driver PostgreSQL");
						tgTalker.sendMessage("check driver PostgreSQL");
					break;
					case 3:/* ORACLE */
						tgTalker.sendMessage("net echo check driver ORACLE");
						tgTalker.sendMessage("check driver ORACLE");
					break;
					default:break;
				}
			}
		});

        // The page fills the space between the separators: 4 px below the top line, 8 px above the
        // bottom line and 8 px in from each side.
        FormData frmExpSetup = new FormData();
        frmExpSetup.top = new FormAttachment(wizardSepline1, 4);
        frmExpSetup.left = new FormAttachment(0, 8);
        frmExpSetup.right = new FormAttachment(100, -8);
        frmExpSetup.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeSetupJDBC_5.setLayoutData(frmExpSetup);

		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		exp_setup.setLayoutData(fd);
		FormData frmData_setup_text = new FormData();
		frmData_setup_text.top = new FormAttachment(exp_setup, 8);
		frmData_setup_text.left = new FormAttachment(0, 0);
		frmData_setup_text.right = new FormAttachment(100, 0);
		setup_text.setLayoutData(frmData_setup_text);
		FormData frmData_combo = new FormData();
		frmData_combo.top = new FormAttachment(setup_text, 8);
		combo.setLayoutData(frmData_combo);
		// The button shares the combo's row, 8 px to the right of it. The combo has no left
		// attachment, so it sits at the left edge.
		FormData frmData_button = new FormData();
		frmData_button.top = new FormAttachment(setup_text, 8);
		frmData_button.left = new FormAttachment(combo, 8);
		button.setLayoutData(frmData_button);
		FormData frmData_setup_text_notice = new FormData();
		// The notice is placed below the button rather than the combo, with a 16 px gap.
		frmData_setup_text_notice.top = new FormAttachment(button, 16);
		frmData_setup_text_notice.left = new FormAttachment(0, 0);
		frmData_setup_text_notice.right = new FormAttachment(100, 0);
		setup_text_notice.setLayoutData(frmData_setup_text_notice);

        wizardSCompositeSetupJDBC_5.setExpandHorizontal(true);
        wizardSCompositeSetupJDBC_5.setExpandVertical(true);
        wizardSCompositeSetupJDBC_5.setContent(compsite);
        // The minimum size is taken after every child has its layout data. With both expand flags
        // on, scrollbars appear only when the visible area is smaller than this size.
        wizardSCompositeSetupJDBC_5.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}


	static String externalEditor="";
	static boolean runningEditor=false;

	static String tgExecutionFile="";
	/**
	 * Opens the TG startup file in the configured external editor by passing both as a command
	 * line to commandMessenger.
	 */
	public void editTGStartupFile(){
		String execStr[];
		execStr = new String[2];
		// The file path is built by plain concatenation, so execDir must already end with a path
		// separator. The sample texts below rely on the same form.
		execStr[0]=externalEditor; execStr[1]=execDir+tgExecutionFile;
		commandMessenger.setNoWait(false);
		commandMessenger.setWaitType("process");
		commandMessenger.setCommandLine(execStr);
		// Marks that an editor launch has been handed to commandMessenger.
		runningEditor=true;
	}

	static Image TIImageOpen_E;

	/**
	 * Builds the sample-loading page: an explanation, an Open button that shows the configuration
	 * file dialog, and a list of the sample files.
	 */
	public void wizardContentLoadSample_1(){
		String strExplain;
		String strLoadSpl;
		if(RegionID.equals("EN")){ strExplain="Same sample configuration files(*.tgp) are provided for first time users." + sysReturnStr +
					"Use \"Open\" and load samples from the"+"\""+execDir+"\" directory.";
			strLoadSpl="They are : " + sysReturnStr +
					" - \"sample.tgp\" : For Beginners who want to know about TG functions" + sysReturnStr +
					" - \"smpl_oltp_mysql_vX.X.tgp\" : A kind of OLTP transactions for MySQL" + sysReturnStr +
					" - \"smpl_oltp_postgresql_vX.X.tgp\" : A kind of OLTP transactions for PostgreSQL" + sysReturnStr +
					" - \"smpl_oltp_oracle_vX.X.tgp\" : A kind of OLTP transactions for ORACLE";
		}else{ strExplain="TGを初めて使用される方向けにいくつかのサンプル・コンフィグレーションが用意されています。" + sysReturnStr +
					"\"Open\"ボタンをクリックし、\""+ execDir + "samples"+"\"ディレクトリよりサンプルをロードしてください。";
			strLoadSpl="[ サンプル・コンフィグレーション : 用途 ]"+sysReturnStr+
					" - \"sample.tgp\" : 初心者用サンプルです。TGの一通りの機能を知ることができます。"+sysReturnStr+
					" - \"smpl_oltp_mysql_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（MySQL用）です。"+sysReturnStr+
					" - \"smpl_oltp_postgresql_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（PostgreSQL用）です。"+sysReturnStr+
					" - \"smpl_oltp_oracle_vX.X.tgp\" : OLTPトランザクションを意識したサンプル（ORACLE用）です。";
		}

        wizardSCompositeLoadSample_1 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
		final Composite compsite = new Composite(wizardSCompositeLoadSample_1, SWT.NONE);
		compsite.setLayout(defaultLayout);

		wizardSCompositeLoadSample_1.setVisible(false);
 		final org.eclipse.swt.widgets.Label exp_load = new Label(compsite, SWT.NONE);
		exp_load.setFont(ftf);
		exp_load.setText(strExplain);

		final org.eclipse.swt.widgets.Button button1 = new Button(compsite, SWT.PUSH);
		button1.setImage (TIImageOpen_E);
		button1.setFont(ftf);
		button1.setText(" Open ");
		final org.eclipse.swt.widgets.Label load_text = new Label(compsite, SWT.NONE);
		load_text.setFont(ftf);
		load_text.setText(strLoadSpl);

		button1.addSelectionListener(new SelectionAdapter() {
             public void widgetSelected(SelectionEvent event) {
				// While the file dialog runs, the Open button and the wizard's Back, Top and Close
				// buttons are disabled so the wizard cannot be navigated or closed. They are
				// re-enabled as soon as W_confFileOpen returns.
				if(statusOpenFileDialog==false){
					button1.setEnabled(false); wzBtnBack.setEnabled(false); wzBtnTop.setEnabled(false); wzBtnClose.setEnabled(false);
					W_confFileOpen(1);
					button1.setEnabled(true); wzBtnBack.setEnabled(true); wzBtnTop.setEnabled(true); wzBtnClose.setEnabled(true);
				}
             }
         });

        FormData frmDExplain_Report_G_2 = new FormData();
        frmDExplain_Report_G_2.top = new FormAttachment(wizardSepline1, 4);
        frmDExplain_Report_G_2.left = new FormAttachment(0, 8);
        frmDExplain_Report_G_2.right = new FormAttachment(100, -8);
        frmDExplain_Report_G_2.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeLoadSample_1.setLayoutData(frmDExplain_Report_G_2);

		FormData frm_exp_load = new FormData();
		frm_exp_load.top = new FormAttachment(0, 0);
		frm_exp_load.left = new FormAttachment(0, 0);
		frm_exp_load.right = new FormAttachment(100, 0);
		exp_load.setLayoutData(frm_exp_load);
		FormData frmDOpen_Report_G_2 = new FormData();
		frmDOpen_Report_G_2.top = new FormAttachment(exp_load, 8);
		button1.setLayoutData(frmDOpen_Report_G_2);
		FormData frm_load_text = new FormData();
		frm_load_text.top = new FormAttachment(button1, 8);
		frm_load_text.left = new FormAttachment(0, 0);
		frm_load_text.right = new FormAttachment(100, 0);
		load_text.setLayoutData(frm_load_text);

        wizardSCompositeLoadSample_1.setExpandHorizontal(true);
        wizardSCompositeLoadSample_1.setExpandVertical(true);
        wizardSCompositeLoadSample_1.setContent(compsite);
        wizardSCompositeLoadSample_1.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Builds a page with a single label that lists the minimum steps for a load test.
	 */
	public void wizardContentHowToTrans_1(){
		String strChRep="";
		if(RegionID.equals("EN")){ strChRep="This help guides your minimum needed to verify and test the performance of your database. They are :" + sysReturnStr+
					"                                                                                                      " + sysReturnStr+
					" 1. Configuring transactions" + sysReturnStr+
					"    1-1. Define target database"   + sysReturnStr+
					"    1-2. Define agents"  + sysReturnStr+
					"    1-3. Register random variables"  + sysReturnStr+
					"    1-4. Register SQL statements"  + sysReturnStr+
					" 2. Testing if agents can connect to the target database" + sysReturnStr+
					" 3. Starting transactions" + sysReturnStr+
					" 4. Monitoring TPS" + sysReturnStr+
					" 5. Stopping transactions" ;
		}else{ strChRep="ここでは、TGによる負荷がけを行う際に最低限必要となる手順を示しています。以下は手順の概要です。"  +sysReturnStr+
					"                                                                                                    "  +sysReturnStr+
					"1. トランザクションを構成する"  +sysReturnStr+
					"\u3000 1-1. Databaseの設定"  +sysReturnStr+
					"\u3000 1-2. Agentの設定"  +sysReturnStr+
					"\u3000 1-3. 乱数の登録"  +sysReturnStr+
					"\u3000 1-4. トランザクションの登録"  +sysReturnStr+
					"2. データベースへ接続テストを行う"  +sysReturnStr+
					"3. 負荷がけを開始する"  +sysReturnStr+
					"4. TPS値を計測する"  +sysReturnStr+
					"5. 負荷がけを終了する" ;
		}

        wizardSCompositeHowToTrans_1 = new ScrolledComposite(shWizard, SWT.V_SCROLL | SWT.H_SCROLL);
        final Composite compsite = new Composite(wizardSCompositeHowToTrans_1, SWT.NONE);
		compsite.setLayout(defaultLayout);

		wizardSCompositeHowToTrans_1.setVisible(false);

		final org.eclipse.swt.widgets.Label how_to_text = new Label(compsite, SWT.NONE);
		how_to_text.setFont(ftf);
		how_to_text.setText(strChRep);

        FormData frmHowToTrans_1 = new FormData();
        frmHowToTrans_1.top = new FormAttachment(wizardSepline1, 4);
        frmHowToTrans_1.left = new FormAttachment(0, 8);
        frmHowToTrans_1.right = new FormAttachment(100, -8);
        frmHowToTrans_1.bottom = new FormAttachment(wizardSeplineBottom, -8);
        wizardSCompositeHowToTrans_1.setLayoutData(frmHowToTrans_1);

		FormData frmData_how_to_text = new FormData();
		frmData_how_to_text.top = new FormAttachment(0, 0);
		frmData_how_to_text.left = new FormAttachment(0, 0);
		frmData_how_to_text.right = new FormAttachment(100, 0);
		how_to_text.setLayoutData(frmData_how_to_text);

        wizardSCompositeHowToTrans_1.setExpandHorizontal(true);
        wizardSCompositeHowToTrans_1.setExpandVertical(true);
        wizardSCompositeHowToTrans_1.setContent(compsite);
        wizardSCompositeHowToTrans_1.setMinSize(compsite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
}
