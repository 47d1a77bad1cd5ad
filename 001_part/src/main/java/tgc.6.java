import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Help wizard state shared through static fields. Only one wizard shell can exist at a time,
 * because each opening reassigns every widget field.
 */
public class tgc {

	/**
	 * Font name and style for the wizard title. The size is always fixed at 16 when the title font
	 * is built in openWizard.
	 */
	static String stateFontNameFor;
	static int stateFontStyleFor;

	static Shell shell, shWizard;
	static Display display;
	static Rectangle rectConfWizard;
	static MenuItem mbWizard;
	static boolean automaticOpenTGWizard = true;
	static boolean changedStatuswzBtnCheck;
	static Image imgTG;
	static FormLayout margin0Layout;

	/**
	 * Font for the footer checkbox and buttons. It is built outside openWizard and must exist
	 * before it is called.
	 */
	static Font ftf;
	/**
	 * Topic being browsed: 0 is the TOP page, and 1 to 4 are the topics whose radio buttons are
	 * reselected by Back (1 TGC setup, 2 JDBC setup, 3 verify and test, 4 load sample).
	 */
	static int selectedWizardContentCode = 0;
	/**
	 * Page within the topic: 0 is TOP, and 1 up to the topic's last page (1, 5, 10 and 1 for
	 * topics 1 to 4). Every "(page:n/N)" title uses n equal to this value.
	 */
	static int currentWizardPage = 0;
	static Label wizardTitle, wizardSepline1, wizardSeplineBottom;
	static Button wzBtnCheck, wzBtnClose, wzBtnTop, wzBtnBack, wzBtnNext;

	static Button wzTopRadio1, wzTopRadio2, wzTopRadio3, wzTopRadio4;

	/**
	 * One composite per page. Each is rebuilt by its wizardContent method on every visit and
	 * disposed on leaving, so any one not currently shown may be disposed.
	 */
	static ScrolledComposite wizardSCompositeTop,
			wizardSCompositeSetupTGC_1,
			wizardSCompositeSetupJDBC_1, wizardSCompositeSetupJDBC_2,
			wizardSCompositeSetupJDBC_3, wizardSCompositeSetupJDBC_4, wizardSCompositeSetupJDBC_5,
			wizardSCompositeLoadSample_1,
			wizardSCompositeHowToTrans_1, wizardSCompositeHowToTrans_2, wizardSCompositeHowToTrans_3,
			wizardSCompositeHowToTrans_4, wizardSCompositeHowToTrans_5, wizardSCompositeHowToTrans_6,
			wizardSCompositeHowToTrans_7, wizardSCompositeHowToTrans_8, wizardSCompositeHowToTrans_9,
			wizardSCompositeHowToTrans_10;

	/**
	 * Builds the help shell with its header, footer and navigation listeners, then opens it on the
	 * TOP page. The menu item is disabled first so a second call cannot replace these static
	 * widgets while this shell is open. display, shell, mbWizard, margin0Layout, imgTG, ftf and
	 * rectConfWizard must already be set.
	 */
	public void openWizard() {
		// Disable menu item
		mbWizard.setEnabled(false);

		// There is no SWT.CLOSE style, so the title bar offers no close box. The CLOSE button is
		// the path that saves the bounds and re-enables the menu item.
		shWizard = new Shell(display, SWT.TITLE | SWT.RESIZE);
		shWizard.setText("Help");
		shWizard.setLayout(margin0Layout);
		shWizard.setImage(imgTG);
		// Reset on every open, so the information box only reflects checkbox changes made during
		// this session.
		changedStatuswzBtnCheck = false;

		FontData fd;
		Font ftt;
		Label wzHeaderBasePadding, wzHeaderTitlePadding;

		// Title font
		fd = new FontData(stateFontNameFor, 16, stateFontStyleFor);
		ftt = new Font(shell.getDisplay(), fd);

		// Instantiating controls to hold layout data
		wzHeaderBasePadding = new Label(shWizard, SWT.NONE);
		wzHeaderBasePadding.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		wzHeaderTitlePadding = new Label(shWizard, SWT.NONE);
		wzHeaderTitlePadding.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		wizardTitle = new Label(shWizard, SWT.NONE);
		wizardTitle.setFont(ftt);
		wizardTitle.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));

		// Instantiating separator for text.
		wizardSepline1 = new Label(shWizard, SWT.HORIZONTAL | SWT.SEPARATOR);
		wizardSeplineBottom = new Label(shWizard, SWT.HORIZONTAL | SWT.SEPARATOR);
		wzBtnCheck = new Button(shWizard, SWT.CHECK);
		wzBtnCheck.setFont(ftf);
		wzBtnCheck.setText("Open this window when TGC starts up.");
		// The checkbox starts from the stored preference and is only written back when CLOSE is
		// pressed.
		if (automaticOpenTGWizard) {
			wzBtnCheck.setSelection(true);
		} else {
			wzBtnCheck.setSelection(false);
		}
		wzBtnNext = new Button(shWizard, SWT.PUSH);
		wzBtnNext.setFont(ftf);
		wzBtnNext.setText(">");
		// Next, Back and TOP all start disabled because the TOP page has no previous page and no
		// topic is selected yet.
		wzBtnNext.setEnabled(false);
		wzBtnBack = new Button(shWizard, SWT.PUSH);
		wzBtnBack.setFont(ftf);
		wzBtnBack.setText("<");
		wzBtnBack.setEnabled(false);
		wzBtnTop = new Button(shWizard, SWT.PUSH);
		wzBtnTop.setFont(ftf);
		wzBtnTop.setText("TOP");
		wzBtnTop.setEnabled(false);
		wzBtnClose = new Button(shWizard, SWT.PUSH);
		wzBtnClose.setFont(ftf);
		wzBtnClose.setText("CLOSE");

		FormData wzBasePaddingFD = new FormData();
		wzBasePaddingFD.top = new FormAttachment(0, 0);
		wzBasePaddingFD.left = new FormAttachment(0, 0);
		wzBasePaddingFD.right = new FormAttachment(100, 0);
		// Header strip across the full width, 8 px tall (y 0 to 8).
		wzBasePaddingFD.bottom = new FormAttachment(0, 8);
		wzHeaderBasePadding.setLayoutData(wzBasePaddingFD);

		FormData wzTitlePaddingFD = new FormData();
		wzTitlePaddingFD.top = new FormAttachment(wzHeaderBasePadding, 0);
		wzTitlePaddingFD.left = new FormAttachment(0, 0);
		// The title row runs from y 8 to 40 (32 px). This 16 px wide label indents the title text,
		// which then starts at x 16.
		wzTitlePaddingFD.right = new FormAttachment(0, 16);
		wzTitlePaddingFD.bottom = new FormAttachment(0, 40);
		wzHeaderTitlePadding.setLayoutData(wzTitlePaddingFD);

		FormData wzTitleFD = new FormData();
		wzTitleFD.top = new FormAttachment(wzHeaderBasePadding, 0);
		wzTitleFD.left = new FormAttachment(wzHeaderTitlePadding, 0);
		wzTitleFD.right = new FormAttachment(100, 0);
		wzTitleFD.bottom = new FormAttachment(0, 40);
		wizardTitle.setLayoutData(wzTitleFD);

		FormData wsepline1FD = new FormData();
		// The separator sits directly under the title, at y 40.
		wsepline1FD.top = new FormAttachment(wizardTitle, 0);
		wsepline1FD.left = new FormAttachment(0, 0);
		wsepline1FD.right = new FormAttachment(100, 0);
		wizardSepline1.setLayoutData(wsepline1FD);

		// Definition for Buttons
		FormData wBtnNextFD = new FormData(56, 32);
		wBtnNextFD.right = new FormAttachment(100, -8);
		wBtnNextFD.bottom = new FormAttachment(100, -8);
		wzBtnNext.setLayoutData(wBtnNextFD);
		FormData wBtnBackFD = new FormData(56, 32);
		wBtnBackFD.right = new FormAttachment(wzBtnNext, -8);
		wBtnBackFD.bottom = new FormAttachment(100, -8);
		wzBtnBack.setLayoutData(wBtnBackFD);
		FormData wBtnTopFD = new FormData(56, 32);
		wBtnTopFD.right = new FormAttachment(wzBtnBack, -8);
		wBtnTopFD.bottom = new FormAttachment(100, -8);
		wzBtnTop.setLayoutData(wBtnTopFD);
		FormData wBtnCloseFD = new FormData(56, 32);
		wBtnCloseFD.right = new FormAttachment(wzBtnTop, -8);
		wBtnCloseFD.bottom = new FormAttachment(100, -8);
		wzBtnClose.setLayoutData(wBtnCloseFD);
		FormData wBtnCheckFD = new FormData();
		wBtnCheckFD.left = new FormAttachment(0, 8);
		// All four buttons share one bottom edge, so TOP serves as the vertical reference that
		// keeps the checkbox 8 px above the button row.
		wBtnCheckFD.bottom = new FormAttachment(wzBtnTop, -8);
		wzBtnCheck.setLayoutData(wBtnCheckFD);
		FormData wSeplineBottomFD = new FormData();
		wSeplineBottomFD.left = new FormAttachment(0, 0);
		wSeplineBottomFD.right = new FormAttachment(100, 0);
		// The bottom separator sits 8 px above the checkbox and marks the lower edge of the
		// footer.
		wSeplineBottomFD.bottom = new FormAttachment(wzBtnCheck, -8);
		wizardSeplineBottom.setLayoutData(wSeplineBottomFD);


		// Adding the event
		wzBtnCheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Any toggle sets the flag, including one that is toggled back. The message at
				// close also requires the final state to be unchecked.
				changedStatuswzBtnCheck = true;
			}
		});
		wzBtnClose.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The checkbox is copied into the preference here only. Leaving the shell any
				// other way keeps the old value.
				if (!wzBtnCheck.getSelection()) {
					automaticOpenTGWizard = false;
				} else {
					automaticOpenTGWizard = true;
				}

				// Saving the bound of Wizard
				rectConfWizard = shWizard.getBounds();

				// Show messagebox if automaticOpenTGWizard was changed and set false
				if (changedStatuswzBtnCheck && !automaticOpenTGWizard) {
					MessageBox mbox = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
					mbox.setText("Information");
					mbox.setMessage("You can open this window again using \"Help > Help\"  ");
					mbox.open();
				}

				// Enable menu item
				mbWizard.setEnabled(true);
				shWizard.close();
			}
		});
		wzBtnTop.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				// Needs the old topic and page to find the composite to dispose, so the reset to 0
				// waits until the end of this handler.
				disposeWizardContent(selectedWizardContentCode, currentWizardPage);
				// Set intro to TOP
				wizardTitle.setText("Welcome to Transaction Generator.");
				// Rebuilds wizardSCompositeTop, which was disposed when Next left the TOP page. It
				// must run before setVisible.
				wizardContentTop();
				wizardSCompositeTop.setVisible(true);
				wzBtnNext.setEnabled(false);
				wzBtnBack.setEnabled(false);
				wzBtnTop.setEnabled(false);

				// Clear the topic selection on the TOP page
				wzTopRadio1.setSelection(false);
				wzTopRadio2.setSelection(false);
				wzTopRadio3.setSelection(false);
				wzTopRadio4.setSelection(false);
				shWizard.layout(true);

				selectedWizardContentCode = 0;
				currentWizardPage = 0;
			}

		});
		wzBtnBack.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Back is disabled on page 0, so no topic has a case 0. Each case hides and
				// disposes the current page, then rebuilds the previous one through its
				// wizardContent method.
				switch (selectedWizardContentCode) {
				case 1:
					// TGC Setup
					switch (currentWizardPage) {
						// Leaving page 1 returns to TOP and reselects this topic's radio, so Next
						// stays enabled and leads back into the same topic. TOP has no previous
						// page, so Back and TOP are disabled.
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeSetupTGC_1.setVisible(false);
							wizardSCompositeSetupTGC_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio1.setSelection(true);
							currentWizardPage = 0;
							break;
					}
					break;
				case 2:
					// JDBC Setup

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeSetupJDBC_1.setVisible(false);
							wizardSCompositeSetupJDBC_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio2.setSelection(true);
							currentWizardPage = 0;
							break;
						// Going back from page 2 or later keeps all three buttons enabled, since
						// the previous page is neither TOP nor the last page.
						case 2:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_2.setVisible(false);
							wizardSCompositeSetupJDBC_2.dispose();
							wizardTitle.setText("Install JDBC driver. (page:1/5)");
							wizardContentSetupJDBC_1();
							wizardSCompositeSetupJDBC_1.setVisible(true);
							currentWizardPage = 1;
							break;
						case 3:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_3.setVisible(false);
							wizardSCompositeSetupJDBC_3.dispose();
							wizardTitle.setText("Install JDBC driver. (page:2/5)");
							wizardContentSetupJDBC_2();
							wizardSCompositeSetupJDBC_2.setVisible(true);
							currentWizardPage = 2;
							break;
						case 4:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_4.setVisible(false);
							wizardSCompositeSetupJDBC_4.dispose();
							wizardTitle.setText("Install JDBC driver. (page:3/5)");
							wizardContentSetupJDBC_3();
							wizardSCompositeSetupJDBC_3.setVisible(true);
							currentWizardPage = 3;
							break;
						case 5:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeSetupJDBC_5.setVisible(false);
							wizardSCompositeSetupJDBC_5.dispose();
							wizardTitle.setText("Install JDBC driver. (page:4/5)");
							wizardContentSetupJDBC_4();
							wizardSCompositeSetupJDBC_4.setVisible(true);
							currentWizardPage = 4;
							break;
					}
					break;
				case 3:
					// Verify and test

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeHowToTrans_1.setVisible(false);
							wizardSCompositeHowToTrans_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio3.setSelection(true);
							currentWizardPage = 0;
							break;
						case 2:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_2.setVisible(false);
							wizardSCompositeHowToTrans_2.dispose();
							wizardTitle.setText("Verify and test performance. (page:1/10)");
							wizardContentHowToTrans_1();
							wizardSCompositeHowToTrans_1.setVisible(true);
							currentWizardPage = 1;
							break;
						case 3:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_3.setVisible(false);
							wizardSCompositeHowToTrans_3.dispose();
							wizardTitle.setText("Verify and test performance. (page:2/10)");
							wizardContentHowToTrans_2();
							wizardSCompositeHowToTrans_2.setVisible(true);
							currentWizardPage = 2;
							break;
						case 4:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_4.setVisible(false);
							wizardSCompositeHowToTrans_4.dispose();
							wizardTitle.setText("Verify and test performance. (page:3/10)");
							wizardContentHowToTrans_3();
							wizardSCompositeHowToTrans_3.setVisible(true);
							currentWizardPage = 3;
							break;
						case 5:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_5.setVisible(false);
							wizardSCompositeHowToTrans_5.dispose();
							wizardTitle.setText("Verify and test performance. (page:4/10)");
							wizardContentHowToTrans_4();
							wizardSCompositeHowToTrans_4.setVisible(true);
							currentWizardPage = 4;
							break;
						case 6:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_6.setVisible(false);
							wizardSCompositeHowToTrans_6.dispose();
							wizardTitle.setText("Verify and test performance. (page:5/10)");
							wizardContentHowToTrans_5();
							wizardSCompositeHowToTrans_5.setVisible(true);
							currentWizardPage = 5;
							break;
						case 7:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_7.setVisible(false);
							wizardSCompositeHowToTrans_7.dispose();
							wizardTitle.setText("Verify and test performance. (page:6/10)");
							wizardContentHowToTrans_6();
							wizardSCompositeHowToTrans_6.setVisible(true);
							currentWizardPage = 6;
							break;
						case 8:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_8.setVisible(false);
							wizardSCompositeHowToTrans_8.dispose();
							wizardTitle.setText("Verify and test performance. (page:7/10)");
							wizardContentHowToTrans_7();
							wizardSCompositeHowToTrans_7.setVisible(true);
							currentWizardPage = 7;
							break;
						case 9:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_9.setVisible(false);
							wizardSCompositeHowToTrans_9.dispose();
							wizardTitle.setText("Verify and test performance. (page:8/10)");
							wizardContentHowToTrans_8();
							wizardSCompositeHowToTrans_8.setVisible(true);
							currentWizardPage = 8;
							break;
						case 10:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(true);
							wzBtnTop.setEnabled(true);
							wizardSCompositeHowToTrans_10.setVisible(false);
							wizardSCompositeHowToTrans_10.dispose();
							wizardTitle.setText("Verify and test performance. (page:9/10)");
							wizardContentHowToTrans_9();
							wizardSCompositeHowToTrans_9.setVisible(true);
							currentWizardPage = 9;
							break;
					}
					break;
				case 4:
					// Load sample

					switch (currentWizardPage) {
						case 1:
							wzBtnNext.setEnabled(true);
							wzBtnBack.setEnabled(false);
							wzBtnTop.setEnabled(false);
							wizardSCompositeLoadSample_1.setVisible(false);
							wizardSCompositeLoadSample_1.dispose();
							wizardTitle.setText("Welcome to Transaction Generator.");
							wizardContentTop();
							wizardSCompositeTop.setVisible(true);
							wzTopRadio4.setSelection(true);
							currentWizardPage = 0;
							break;
					}
					break;
			}
			// Lays out the newly created page composite. Without this it would not be sized by the
			// form layout.
			shWizard.layout(true);
		}
	});
	wzBtnNext.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent event) {
			// Each case disposes the page being left, rebuilds the next one and advances
			// currentWizardPage by one. Next is disabled on arriving at a topic's last page, so no
			// case exists past it.
			switch (selectedWizardContentCode) {
			case 1:
				// TGC Setup
				switch (currentWizardPage) {
					// Topic 1 has a single page, so Next turns off as soon as it is entered.
					case 0:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						// The TOP composite is disposed on leaving it. TOP and Back recreate it
						// with wizardContentTop.
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Customize TGC window layout. (page:1/1)");
						wizardContentSetupTGC_1();
						wizardSCompositeSetupTGC_1.setVisible(true);
						currentWizardPage = 1;
						break;
				}
				break;
			case 2:
				// JDBC Setup

				switch (currentWizardPage) {
					case 0:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Install JDBC driver. (page:1/5)");
						wizardContentSetupJDBC_1();
						wizardSCompositeSetupJDBC_1.setVisible(true);
						currentWizardPage = 1;
						break;
					case 1:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_1.dispose();
						wizardTitle.setText("Install JDBC driver. (page:2/5)");
						wizardContentSetupJDBC_2();
						wizardSCompositeSetupJDBC_2.setVisible(true);
						currentWizardPage = 2;
						break;
					case 2:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_2.dispose();
						wizardTitle.setText("Install JDBC driver. (page:3/5)");
						wizardContentSetupJDBC_3();
						wizardSCompositeSetupJDBC_3.setVisible(true);
						currentWizardPage = 3;
						break;
					case 3:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_3.dispose();
						wizardTitle.setText("Install JDBC driver. (page:4/5)");
						wizardContentSetupJDBC_4();
						wizardSCompositeSetupJDBC_4.setVisible(true);
						currentWizardPage = 4;
						break;
					// Page 5 of 5 is the last page of topic 2, so Next is disabled.
					case 4:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeSetupJDBC_4.dispose();
						wizardTitle.setText("Install JDBC driver. (page:5/5)");
						wizardContentSetupJDBC_5();
						wizardSCompositeSetupJDBC_5.setVisible(true);
						currentWizardPage = 5;
						break;
				}
				break;
			case 3:
				// Verify and test

				switch (currentWizardPage) {
					case 0:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Verify and test performance. (page:1/10)");
						wizardContentHowToTrans_1();
						wizardSCompositeHowToTrans_1.setVisible(true);
						currentWizardPage = 1;
						break;
					case 1:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_1.dispose();
						wizardTitle.setText("Verify and test performance. (page:2/10)");
						wizardContentHowToTrans_2();
						wizardSCompositeHowToTrans_2.setVisible(true);
						currentWizardPage = 2;
						break;
					case 2:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_2.dispose();
						wizardTitle.setText("Verify and test performance. (page:3/10)");
						wizardContentHowToTrans_3();
						wizardSCompositeHowToTrans_3.setVisible(true);
						currentWizardPage = 3;
						break;
					case 3:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_3.dispose();
						wizardTitle.setText("Verify and test performance. (page:4/10)");
						wizardContentHowToTrans_4();
						wizardSCompositeHowToTrans_4.setVisible(true);
						currentWizardPage = 4;
						break;
					case 4:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_4.dispose();
						wizardTitle.setText("Verify and test performance. (page:5/10)");
						wizardContentHowToTrans_5();
						wizardSCompositeHowToTrans_5.setVisible(true);
						currentWizardPage = 5;
						break;
					case 5:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_5.dispose();
						wizardTitle.setText("Verify and test performance. (page:6/10)");
						wizardContentHowToTrans_6();
						wizardSCompositeHowToTrans_6.setVisible(true);
						currentWizardPage = 6;
						break;
					case 6:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_6.dispose();
						wizardTitle.setText("Verify and test performance. (page:7/10)");
						wizardContentHowToTrans_7();
						wizardSCompositeHowToTrans_7.setVisible(true);
						currentWizardPage = 7;
						break;
					case 7:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_7.dispose();
						wizardTitle.setText("Verify and test performance. (page:8/10)");
						wizardContentHowToTrans_8();
						wizardSCompositeHowToTrans_8.setVisible(true);
						currentWizardPage = 8;
						break;
					case 8:
						wzBtnNext.setEnabled(true);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_8.dispose();
						wizardTitle.setText("Verify and test performance. (page:9/10)");
						wizardContentHowToTrans_9();
						wizardSCompositeHowToTrans_9.setVisible(true);
						currentWizardPage = 9;
						break;
					// Page 10 of 10 is the last page of topic 3, so Next is disabled.
					case 9:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeHowToTrans_9.dispose();
						wizardTitle.setText("Verify and test performance. (page:10/10)");
						wizardContentHowToTrans_10();
						wizardSCompositeHowToTrans_10.setVisible(true);
						currentWizardPage = 10;
						break;
				}
				break;
			case 4:
				// Load sample

				switch (currentWizardPage) {
					// Topic 4 has a single page, so Next turns off as soon as it is entered.
					case 0:
						wzBtnNext.setEnabled(false);
						wzBtnBack.setEnabled(true);
						wzBtnTop.setEnabled(true);
						wizardSCompositeTop.dispose();
						wizardTitle.setText("Use sample configurations. (page:1/1)");
						wizardContentLoadSample_1();
						wizardSCompositeLoadSample_1.setVisible(true);
						currentWizardPage = 1;
						break;
				}
				break;
			}
			// Same relayout as in Back, for the page composite just created.
			shWizard.layout(true);
		}
	});

	// The TOP page is built once here for the first display. Navigation then rebuilds pages on
	// demand.
	wizardContentTop();
	wizardTitle.setText("Welcome to Transaction Generator.");
	wizardSCompositeTop.setVisible(true);
	// rectConfWizard must be non-null, because SWT rejects a null Rectangle here. It is refreshed
	// each time CLOSE is pressed.
	shWizard.setBounds(rectConfWizard);
	// open() does not block. The listeners above run from the caller's event loop.
	shWizard.open();
}

}
