import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Builds the pages of a help wizard on the shared shell shWizard; state is kept in static fields,
 * so every instance shares one wizard.
 */
public class tgc {
	/**
	 * Any value other than "EN" selects the Japanese texts, not only "JP".
	 */
	static String RegionID = "EN";//"JP"
	static Shell shWizard;
	static FormLayout defaultLayout;
	static Font ftf;
	/**
	 * Must be set before any page is built; concatenating a null here would put the text "null"
	 * into every line break.
	 */
	static String sysReturnStr;
	/**
	 * 1 to 4, matching the four top-page radios and the outer cases of disposeWizardContent; 0
	 * means no task has been chosen yet.
	 */
	static int selectedWizardContentCode = 0;
	/**
	 * Page 0 is the top page; task pages are numbered from 1, as disposeWizardContent expects.
	 */
	static int currentWizardPage = 0;
	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	static Button wzBtnNext;
	static Button wzTopRadio1;
	static Button wzTopRadio2;
	static Button wzTopRadio3;
	static Button wzTopRadio4;
	/**
	 * Stops the Setup TGC button from calling W_ConfigureTGC again while this is true; the
	 * button's handler only reads it and never sets it.
	 */
	static boolean statusOpenConfigureTGC = false;
	static ScrolledComposite wizardSCompositeTop;
	static ScrolledComposite wizardSCompositeSetupTGC_1;
	static ScrolledComposite wizardSCompositeSetupJDBC_1;
	static ScrolledComposite wizardSCompositeSetupJDBC_2;
	static ScrolledComposite wizardSCompositeSetupJDBC_3;
	static ScrolledComposite wizardSCompositeSetupJDBC_4;
	static ScrolledComposite wizardSCompositeSetupJDBC_5;
	static ScrolledComposite wizardSCompositeLoadSample_1;
	static ScrolledComposite wizardSCompositeHowToTrans_1;
	static ScrolledComposite wizardSCompositeHowToTrans_2;
	static ScrolledComposite wizardSCompositeHowToTrans_3;
	static ScrolledComposite wizardSCompositeHowToTrans_4;
	static ScrolledComposite wizardSCompositeHowToTrans_5;
	static ScrolledComposite wizardSCompositeHowToTrans_6;
	static ScrolledComposite wizardSCompositeHowToTrans_7;
	static ScrolledComposite wizardSCompositeHowToTrans_8;
	static ScrolledComposite wizardSCompositeHowToTrans_9;
	static ScrolledComposite wizardSCompositeHowToTrans_10;

	/**
	 * Builds the task-choice page hidden; wizardSepline1, wizardSeplineBottom, defaultLayout and
	 * sysReturnStr must already be set, and wzBtnNext must exist before a radio is clicked.
	 */
	public void wizardContentTop() {
		String contentString1;
		String radioString1;
		String radioString2;
		String radioString3;
		String radioString4;
		if (RegionID.equals("EN")) {
			contentString1 = "Choice your task in the following lists and click \">\" button.";
			radioString1 = "I want to customize TGC - TG Controller - Window layout.";
			radioString2 = "I want to install JDBC driver.";
			radioString3 = "I want to verify and test the performance of my database.";
			radioString4 = "I want to use sample configurations.";
		} else {//Japanese
			contentString1 = "\u3042\u306a\u305f\u304c\u884c\u3044\u305f\u3044\u30bf\u30b9\u30af\u3092\u4ee5\u4e0b\u306e\u30ea\u30b9\u30c8\u304b\u3089\u9078\u629e\u3057\u3001\u300c>\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
			radioString1 = "TGC - TG Controller -\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u8a2d\u5b9a\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3057\u305f\u3044";
			radioString2 = "JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u3092\u884c\u3044\u305f\u3044";
			radioString3 = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u8ca0\u8377\u304c\u3051\u3092\u884c\u3044\u305f\u3044";
			radioString4 = "\u30b5\u30f3\u30d7\u30eb\u306e\u30b3\u30f3\u30d5\u30a3\u30b0\u30ec\u30fc\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u305f\u3044";
		}
		// Calling this again replaces the field without disposing the previous composite, which
		// stays on the shell.
		wizardSCompositeTop = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeTop, SWT.NONE);
		// Every page uses this same FormLayout instance.
		aComposite.setLayout(defaultLayout);

		// Pages start hidden; only the page being shown is made visible, since every page has the
		// same bounds.
		wizardSCompositeTop.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);

		wzTopRadio1 = new Button(aComposite, SWT.RADIO);
		wzTopRadio1.setFont(ftf);
		wzTopRadio1.setText(radioString1);
		wzTopRadio2 = new Button(aComposite, SWT.RADIO);
		wzTopRadio2.setFont(ftf);
		wzTopRadio2.setText(radioString2);
		wzTopRadio3 = new Button(aComposite, SWT.RADIO);
		wzTopRadio3.setFont(ftf);
		wzTopRadio3.setText(radioString3);
		wzTopRadio4 = new Button(aComposite, SWT.RADIO);
		wzTopRadio4.setFont(ftf);
		wzTopRadio4.setText(radioString4);

		// Choosing a task restarts at page 0 and enables the ">" button, which therefore stays
		// disabled until some radio is selected.
		wzTopRadio1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 1;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 2;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 3;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		wzTopRadio4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedWizardContentCode = 4;
				currentWizardPage = 0;
				wzBtnNext.setEnabled(true);
			}
		});

		FormData fd_0 = new FormData();
		// Every page fills the same band: 4 px below the top separator, 8 px above the bottom one,
		// 8 px from each side.
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeTop.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		label1.setLayoutData(fd_1);
		
		// Radios carry only a top attachment, so each sits against the left edge, stacked 8 px
		// apart and 16 px below the prompt.
		FormData fd_3_1 = new FormData();
		fd_3_1.top = new FormAttachment(label1, 16);
		wzTopRadio1.setLayoutData(fd_3_1);
		
		FormData fd_3_2 = new FormData();
		fd_3_2.top = new FormAttachment(wzTopRadio1, 8);
		wzTopRadio2.setLayoutData(fd_3_2);
		
		FormData fd_3_3 = new FormData();
		fd_3_3.top = new FormAttachment(wzTopRadio2, 8);
		wzTopRadio3.setLayoutData(fd_3_3);
		
		FormData fd_3_4 = new FormData();
		fd_3_4.top = new FormAttachment(wzTopRadio3, 8);
		wzTopRadio4.setLayoutData(fd_3_4);

		// With both expand flags on, the content stretches to fill the view, and scroll bars
		// appear only when the view is smaller than the minimum size set below.
		wizardSCompositeTop.setExpandHorizontal(true);
		wizardSCompositeTop.setExpandVertical(true);
		wizardSCompositeTop.setContent(aComposite);
		// Must come after all children and their layout data exist; measured earlier, the size
		// would leave part of the content unreachable by scrolling.
		wizardSCompositeTop.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}// wizardContentTop end
	
	/**
	 * Listener that picks one action by mode: 0, 1 or -1; any other mode does nothing. Being an
	 * inner class, it needs an enclosing tgc instance.
	 */
	class TB_MonitoringStart implements Listener {
		int monitorMode = 0;

		TB_MonitoringStart(int monitorMode) {
			this.monitorMode = monitorMode;
		}

		public void handleEvent(Event event) {
			if (this.monitorMode == 0) {
				W_GAIN_GEAR();
			}
			if (this.monitorMode == 1) {
				W_CheckIsolationLevel();
			}
			if (this.monitorMode == -1) {
				W_verboseAgents();
			}
		}
	}// TB_MonitoringStart end


	/**
	 * Disposes one task page by task code (1 to 4) and page number (from 1). Page 0 and unknown
	 * pairs are ignored; a page field that was never built throws a NullPointerException. The
	 * field keeps pointing at the disposed widget, so the page must be rebuilt before it is shown
	 * again.
	 */
	public void disposeWizardContent(int wizardContentCode, int wizardContentPage) {
		switch (wizardContentCode) {
		case 1:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeSetupTGC_1.dispose();
				break;
			}
			break;
		case 2:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeSetupJDBC_1.dispose();
				break;
			case 2:
				wizardSCompositeSetupJDBC_2.dispose();
				break;
			case 3:
				wizardSCompositeSetupJDBC_3.dispose();
				break;
			case 4:
				wizardSCompositeSetupJDBC_4.dispose();
				break;
			case 5:
				wizardSCompositeSetupJDBC_5.dispose();
				break;
			}
			break;
		// Task 3, the performance test task on the top page, uses the HowToTrans pages 1 to 10.
		case 3:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeHowToTrans_1.dispose();
				break;
			case 2:
				wizardSCompositeHowToTrans_2.dispose();
				break;
			case 3:
				wizardSCompositeHowToTrans_3.dispose();
				break;
			case 4:
				wizardSCompositeHowToTrans_4.dispose();
				break;
			case 5:
				wizardSCompositeHowToTrans_5.dispose();
				break;
			case 6:
				wizardSCompositeHowToTrans_6.dispose();
				break;
			case 7:
				wizardSCompositeHowToTrans_7.dispose();
				break;
			case 8:
				wizardSCompositeHowToTrans_8.dispose();
				break;
			case 9:
				wizardSCompositeHowToTrans_9.dispose();
				break;
			case 10:
				wizardSCompositeHowToTrans_10.dispose();
				break;
			}
			break;
		case 4:
			switch (wizardContentPage) {
			case 1:
				wizardSCompositeLoadSample_1.dispose();
				break;
			}
			break;
		}
	}// disposeWizardContent end

	/**
	 * First page of task 1; same preconditions as wizardContentTop, and it is likewise built
	 * hidden.
	 */
	public void wizardContentSetupTGC_1() {
		String contentString1;
		String contentString2;
		if (RegionID.equals("EN")) {
			contentString1 = "You can customize TGC Window layout using \"Setup TGC...\".";
			// Headings and items are split by sysReturnStr, so the line ending follows that field
			// rather than a fixed "\n".
			contentString2 = "The items which you can change are as follows."
					+ sysReturnStr
					+ sysReturnStr 
					+ "[ System ]" + sysReturnStr
					+ " - Font" + sysReturnStr
					+ " - Input Encoding" + sysReturnStr
					+ " - Input Linefeed string" + sysReturnStr
					+ " - Output Encoding" + sysReturnStr
					+ " - Output Linefeed string" + sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[ Help , TG website URL ]" + sysReturnStr
					+ " - Language                                                           "
					+ sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[ System Event Monitor ]" + sysReturnStr
					+ " - Scroll buffer"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ TG Console, TPS Monitor and Agent activity ]" + sysReturnStr
					+ " - Scroll buffer" + sysReturnStr
					+ " - Text color" + sysReturnStr
					+ " - background color" + sysReturnStr
					+ " - Font  *It's recommended to use \"monospaced font\"."
					+ sysReturnStr
					+ "                                                                      "
					+ sysReturnStr 
					+ "[Graph on TPS Monitor]"
					+ sysReturnStr
					+ " - TPS Maximum value"
					+ sysReturnStr
					+ " - Sessions Maximum value"
					+ sysReturnStr
					+ " - Gridline every"
					+ sysReturnStr
					+ " - Time range(minutes)";

		} else {//Japanese
			contentString1 = "\"Setup TGC...\"\u8a2d\u5b9a\u753b\u9762\u3088\u308a\u3001TGC\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u8a2d\u5b9a\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002";
			contentString2 = "\u8a2d\u5b9a\u53ef\u80fd\u306a\u9805\u76ee\u306f\u4ee5\u4e0b\u306e\u3068\u304a\u308a\u3067\u3059\u3002"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ System ]" + sysReturnStr
					+ " - Font : TGC\u304c\u4f7f\u7528\u3059\u308b\u30b7\u30b9\u30c6\u30e0\u30d5\u30a9\u30f3\u30c8" + sysReturnStr
					+ " - Input Encoding : TGC\u304cTG\u304b\u3089\u306e\u53d7\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u30ad\u30e3\u30e9\u30af\u30bf\u30bb\u30c3\u30c8" + sysReturnStr
					+ " - Input Linefeed string : TGC\u304cTG\u304b\u3089\u306e\u53d7\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u6539\u884c\u30b3\u30fc\u30c9" + sysReturnStr
					+ " - Output Encoding : TGC\u304cTG\u3078\u306e\u9001\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u30ad\u30e3\u30e9\u30af\u30bf\u30bb\u30c3\u30c8" + sysReturnStr
					+ " - Output Linefeed string : TGC\u304cTG\u3078\u306e\u9001\u4fe1\u306b\u4f7f\u7528\u3059\u308b\u6539\u884c\u30b3\u30fc\u30c9" + sysReturnStr
					+ "                                                                       "
					+ sysReturnStr
					+ "[ Help \u3001TG website URL ]" + sysReturnStr
					+ " - Language : \u8a00\u8a9e\u8a2d\u5b9a                                                 "
					+ sysReturnStr 
					+ "                                                                       "
					+ sysReturnStr
					+ "[ System Event Monitor ]"
					+ sysReturnStr
					+ " - Scroll buffer : \u753b\u9762\u30d0\u30c3\u30d5\u30a1\u30b5\u30a4\u30ba"
					+ sysReturnStr
					+ sysReturnStr
					+ "[ TG Console\u3001TPS Monitor \u3001Agent activity ]" + sysReturnStr
					+ " - Scroll buffer : \u753b\u9762\u30d0\u30c3\u30d5\u30a1\u30b5\u30a4\u30ba" + sysReturnStr
					+ " - Text color : \u6587\u5b57\u8272" + sysReturnStr
					+ " - background color : \u80cc\u666f\u8272" + sysReturnStr
					+ " - Font : \u30d5\u30a9\u30f3\u30c8  *\u30d5\u30a9\u30f3\u30c8\u306b\u306f\u7b49\u5e45\u30d5\u30a9\u30f3\u30c8\u306e\u4f7f\u7528\u3092\u5f37\u304f\u63a8\u5968\u3057\u307e\u3059"
					+ sysReturnStr 
					+ "                                                                       "
					+ sysReturnStr
					+ "[Graph on TPS Monitor]"
					+ sysReturnStr
					+ " - TPS Maximum value : Y\u8ef8\uff08TPS\uff09\u306e\u6700\u5927\u5024\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Sessions Maximum value : Y\u8ef8\uff08\u30bb\u30c3\u30b7\u30e7\u30f3\u6570\uff09\u306e\u6700\u5927\u5024\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Gridline every : Y\u8ef8\u306e\u5206\u5272\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"
					+ sysReturnStr
					+ " - Time range(minutes) : X\u8ef8\u306e\u5e45\uff08\u8a08\u6e2c\u671f\u9593\uff09\u3092\u6307\u5b9a\u3057\u307e\u3059";
		}
		wizardSCompositeSetupTGC_1 = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeSetupTGC_1, SWT.NONE);
		aComposite.setLayout(defaultLayout);

		wizardSCompositeSetupTGC_1.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);
		
		Label label2 = new Label(aComposite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(contentString2);
		
		Button button1 = new Button(aComposite, SWT.PUSH);
		button1.setFont(ftf);
		button1.setText(" Setup TGC... ");
		button1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Skipped while the configure dialog is marked open, so a second click does
				// nothing.
				if (statusOpenConfigureTGC == false) {
					W_ConfigureTGC();
				}
			}
		});

		FormData fd_0 = new FormData();
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeSetupTGC_1.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		fd_1.left = new FormAttachment(0, 0);
		fd_1.right = new FormAttachment(100, 0);
		label1.setLayoutData(fd_1);

		FormData fd_2 = new FormData();
		// The button has no left attachment, so it keeps its own width at the left edge instead of
		// stretching like the labels.
		fd_2.top = new FormAttachment(label1, 8);
		button1.setLayoutData(fd_2);
	
		FormData fd_3 = new FormData();
		fd_3.top = new FormAttachment(button1, 8);
		fd_3.left = new FormAttachment(0, 0);
		fd_3.right = new FormAttachment(100, 0);
		label2.setLayoutData(fd_3);

		wizardSCompositeSetupTGC_1.setExpandHorizontal(true);
		wizardSCompositeSetupTGC_1.setExpandVertical(true);
		wizardSCompositeSetupTGC_1.setContent(aComposite);
		// As on the top page, measured only after the label, button and layout data are in place.
		wizardSCompositeSetupTGC_1.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}// wizardContentSetupTGC_1 end
	
	/**
	 * First page of task 2; a single label that lists the four JDBC topics, which the later JDBC
	 * pages take up in turn.
	 */
	public void wizardContentSetupJDBC_1() {
		String contentString1;
		// The numbered list is separated by sysReturnStr, so its line breaks depend on that field.
		if (RegionID.equals("EN")) {contentString1 = "This help guides your installation of JDBC driver into your system. The overview is as follows :"+ sysReturnStr
					+ sysReturnStr
					+ " 1. What is JDBC driver" + sysReturnStr
					+ " 2. JDBC driver list which is available on TG" + sysReturnStr
					+ " 3. How to setup JDBC driver" + sysReturnStr
					+ " 4. Check your installed JDBC driver";
		} else {//Japanese
			contentString1 = "\u3053\u3053\u3067\u306f\u3001JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5\u306b\u3064\u3044\u3066\u8aac\u660e\u3057\u3066\u3044\u307e\u3059\u3002"+"\u6982\u8981\u3092\u4ee5\u4e0b\u306b\u8a18\u8f09\u3057\u307e\u3059\u3002" 
					+ sysReturnStr
					+ sysReturnStr
					+ " 1. JDBC\u30c9\u30e9\u30a4\u30d0\u3068\u306f" + sysReturnStr
					+ " 2. TG\u3067\u52d5\u4f5c\u5b9f\u7e3e\u306e\u3042\u308bJDBC\u30c9\u30e9\u30a4\u30d0" + sysReturnStr
					+ " 3. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u65b9\u6cd5" + sysReturnStr
					+ " 4. JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30c6\u30b9\u30c8" ;
		}
		wizardSCompositeSetupJDBC_1 = new ScrolledComposite(shWizard, SWT.H_SCROLL
				| SWT.V_SCROLL);

		Composite aComposite = new Composite(wizardSCompositeSetupJDBC_1, SWT.NONE);
		aComposite.setLayout(defaultLayout);

		wizardSCompositeSetupJDBC_1.setVisible(false);

		Label label1 = new Label(aComposite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(contentString1);

		FormData fd_0 = new FormData();
		fd_0.top = new FormAttachment(wizardSepline1, 4);
		fd_0.left = new FormAttachment(0, 8);
		fd_0.right = new FormAttachment(100, -8);
		fd_0.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeSetupJDBC_1.setLayoutData(fd_0);

		FormData fd_1 = new FormData();
		fd_1.top = new FormAttachment(0, 0);
		fd_1.left = new FormAttachment(0, 0);
		fd_1.right = new FormAttachment(100, 0);
		label1.setLayoutData(fd_1);

		wizardSCompositeSetupJDBC_1.setExpandHorizontal(true);
		wizardSCompositeSetupJDBC_1.setExpandVertical(true);
		wizardSCompositeSetupJDBC_1.setContent(aComposite);
		wizardSCompositeSetupJDBC_1.setMinSize(aComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}// wizardContentSetupJDBC_1 end
}
