import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Static fields hold the widgets, fonts and settings shared by the wizard pages. Both page
 * builders read them, so they must be initialised first.
 */
public class tgc
{
	/**
	 * "EN" selects English text in the wizard pages, and any other value selects the alternate
	 * text.
	 */
	static String RegionID = "EN";
	static Shell shell;
	static Shell shWizard;
	static String stateFontNameFor;
	static int stateFontHeightFor;
	static CTabFolder tabFolder1;
	static Image TIImageConfigureAgents_E;
	static FormLayout defaultLayout;
	static Font ftf;
	static String sysReturnStr;
	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	/**
	 * When false, the page buttons call W_ConfigureTG. When true, they only change the selected
	 * tab in tabFolder1.
	 */
	static boolean statusOpenConfigureAgents = false;
	static ScrolledComposite wizardSCompositeHowToTrans_4;
	static ScrolledComposite wizardSCompositeHowToTrans_5;

	//======================================================================
	//    Wizard page: registering random variables
	//======================================================================

	public void wizardContentHowToTrans_4()
	{
		// s is the heading, s1 the intro shown above the button, and s2 the detailed steps shown
		// below it.
		String s;
		String s1;
		String s2;
		// Any RegionID other than "EN" selects the alternate-language text. The button captions
		// stay English in both cases.
		if (RegionID.equals("EN"))
		{
			s = "1-3. Configuring transactions - Register random variables -";
			// sysReturnStr separates lines. If it is still null, Java concatenation inserts the
			// text "null", so it must be set before this method runs.
			s1 = "If you want to use random variables in the SQL statements, you must register them in the \"Variables\" tab."
					+ sysReturnStr
					+ "Random variable is a mechanism that agents access various data(rows) every time they execute transactions."
					+ sysReturnStr
					+ "In many cases, random variable is set at the \"WHERE\" statement with comparative operators(\"=\", \">\" etc...) .";
			// The runs of spaces are blank spacer lines. The labels do not wrap, so their length
			// also counts toward the label's preferred width and the scroll width.
			s2 = "Right-click on the list of variables and select \"Add new variable\" to add a new random variable. "
					+ sysReturnStr
					+ "                                                                                                   "
					+ sysReturnStr
					+ "- Variable Name : the name of the variable. *the name must be start with a variable identifier. The default value is colon(:)."
					+ sysReturnStr
					+ "- Variable Type : choose the variable type from \"Number\" or \"Character\" , \"Date\", \"List(integer/string)\", \"AgentID\"."
					+ sysReturnStr
					+ "- Minimum Value : minimum value of the variable. * When you set the date in this parameter, use \"YYYY/MM/DD\" format."
					+ sysReturnStr
					+ "- Maximum Value : maximum value of the variable. * When you set the date in this parameter, use \"YYYY/MM/DD\" format."
					+ sysReturnStr
					+ "- Values : one or more character strings. this parameter needs to be set when you choose \"List\" variable type."
					+ sysReturnStr
					+ "                                                                                                   "
					+ sysReturnStr
					+ "About \"Values\" parameter, Each string must be Double-quoted, comma-separated list."
					+ sysReturnStr + "The value is extracted from given values at random.";
		}
		else
		{
			s = "1-3. \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308b - \u4e71\u6570\u306e\u767b\u9332 -";
			s1 = "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308bSQL\u6587\u306e\u306a\u304b\u3067\u4e71\u6570\u3092\u4f7f\u7528\u3057\u305f\u3044\u5834\u5408\u306b\u306f\u3001\"Variables\"\u30bf\u30d6\u306e\u4e2d\u3067\u3053\u308c\u3089\u3092\u767b\u9332\u3057\u3066\u304a\u304f\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "\u4e71\u6570\u3068\u306f\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u5b9f\u884c\u3059\u308b\u305f\u3073\u306b\u7570\u306a\u308b\u30c7\u30fc\u30bf\u306b\u30a2\u30af\u30bb\u30b9\u3059\u308b\u305f\u3081\u306e\u3057\u304f\u307f\u3067\u3059\u3002\u304a\u304a\u304f\u306fWHERE\u53e5\u306e\u306a\u304b\u3067"
					+ sysReturnStr
					+ "\u6bd4\u8f03\u6f14\u7b97\u5b50\uff08\"=\" , \">\"\u306a\u3069\uff09\u3068\u7d44\u307f\u5408\u308f\u305b\u3066\u4f7f\u7528\u3057\u307e\u3059\u3002";
			s2 = "\u753b\u9762\u5de6\u5074\u306e\u4e71\u6570\u30ea\u30b9\u30c8\u306e\u306a\u304b\u3067\u53f3\u30af\u30ea\u30c3\u30af\u3057\u300cAdd new variable\u300d\u3092\u9078\u629e\u5f8c\u3001\u4ee5\u4e0b\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002       "
					+ sysReturnStr
					+ "                                                                                                                     "
					+ sysReturnStr
					+ "- Variable Name : \u4efb\u610f\u306e\u4e71\u6570\u540d\u3000\u203b\u4e71\u6570\u540d\u306f\u5fc5\u305a\u63a5\u982d\u8f9e\u3067\u958b\u59cb\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u63a5\u982d\u8f9e\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u300c:\uff08\u30b3\u30ed\u30f3\uff09\u300d\u3067\u3059\u3002"
					+ sysReturnStr
					+ "- Variable Type : \"Number\"\u3082\u3057\u304f\u306f\"Character\"\u3001\"Date\"\u3001\"List(integer/string)\"\u3001\"AgentID\"\u306e\u4e2d\u304b\u3089\u4e71\u6570\u578b\u3092\u9078\u629e\u3057\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Minimum Value : \u4e71\u6570\u306e\u6700\u5c0f\u5024\u3000\u203b\u672c\u5024\u306b\u65e5\u4ed8\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\"YYYY/MM/DD\"\u306e\u66f8\u5f0f\u306b\u5f93\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Maximum Value : \u4e71\u6570\u306e\u6700\u5927\u5024\u3000\u203b\u672c\u5024\u306b\u65e5\u4ed8\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\"YYYY/MM/DD\"\u306e\u66f8\u5f0f\u306b\u5f93\u3046\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Values : \u3072\u3068\u3064\u4ee5\u4e0a\u306e\u6587\u5b57\u5217\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u203b\u672c\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u4e71\u6570\u578b\u306b\"List\"\u304c\u9078\u629e\u3055\u308c\u305f\u3068\u304d\u306e\u307f\u4f7f\u7528\u3057\u307e\u3059\u3002"
					+ sysReturnStr
					+ "                                                                                                                     "
					+ sysReturnStr
					+ "\u306a\u304a\u3001\u300cValues\u300d\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u306f\u3001\u5404\u5024\u3092\u300c\"\uff08\u30c0\u30d6\u30eb\u30a6\u30a9\u30fc\u30c8\uff09\u300d\u3067\u56f2\u307f\u3001\u300c,\uff08\u30b3\u30f3\u30de\uff09\u300d\u3067\u533a\u5207\u3063\u3066\u8a18\u8ff0\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
					+ sysReturnStr
					+ "\u8a2d\u5b9a\u3055\u308c\u305f\u5024\u306e\u4e2d\u304b\u3089\u3001\u30e9\u30f3\u30c0\u30e0\u306b\u5024\u304c\u62bd\u51fa\u3055\u308c\u307e\u3059\u3002";
		}
		wizardSCompositeHowToTrans_4 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite composite = new Composite(wizardSCompositeHowToTrans_4, SWT.NONE);
		composite.setLayout(defaultLayout);
		// Both pages attach to the same area between the separator lines. Each therefore starts
		// hidden, and only one should be visible at a time.
		wizardSCompositeHowToTrans_4.setVisible(false);
		// The bold heading font uses the stored name and height. shell must already exist, because
		// its Display creates the font.
		FontData data = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		Font font = new Font(shell.getDisplay(), data);
		Label label = new Label(composite, SWT.NONE);
		label.setText(s);
		label.setFont(font);
		Label label1 = new Label(composite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(s1);
		Label label2 = new Label(composite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(s2);
		Button button = new Button(composite, SWT.PUSH);
		button.setFont(ftf);
		button.setImage(TIImageConfigureAgents_E);
		button.setText(" Configure agents... (\"Variables\" tab) ");
		button.addSelectionListener(new SelectionAdapter()
		{
			// Opens the agent configuration on the "Variables" tab, or switches to that tab if it is already open
			public void widgetSelected(SelectionEvent event)
			{
				if (!tgc.statusOpenConfigureAgents)
				{
					// Index 2 must match the position of the "Variables" tab in tabFolder1, and
					// both branches must use the same index.
					W_ConfigureTG(2);
				}
				else
				{
					tgc.tabFolder1.setSelection(2);
				}
			}
		});
		FormData data1 = new FormData();
		// FormLayout attachments must name siblings, so wizardSepline1 and wizardSeplineBottom
		// have to be children of shWizard. This gives 4 px below the top line and 8 px at the
		// sides and above the bottom line.
		data1.top = new FormAttachment(wizardSepline1, 4);
		data1.left = new FormAttachment(0, 8);
		data1.right = new FormAttachment(100, -8);
		data1.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_4.setLayoutData(data1);
		FormData data2 = new FormData();
		data2.top = new FormAttachment(0, 0);
		data2.left = new FormAttachment(0, 0);
		data2.right = new FormAttachment(100, 0);
		label.setLayoutData(data2);
		FormData data3 = new FormData();
		// The vertical order is heading, intro, button, details, each 8 px below the one before.
		// Heading, intro and details span the full width.
		data3.top = new FormAttachment(label, 8);
		data3.left = new FormAttachment(0, 0);
		data3.right = new FormAttachment(100, 0);
		label1.setLayoutData(data3);
		FormData data4 = new FormData();
		// Only the top edge is attached, so the button keeps its natural width at the left edge.
		data4.top = new FormAttachment(label1, 8);
		button.setLayoutData(data4);
		FormData data5 = new FormData();
		data5.top = new FormAttachment(button, 8);
		data5.left = new FormAttachment(0, 0);
		data5.right = new FormAttachment(100, 0);
		label2.setLayoutData(data5);
		// Together with setMinSize, the content stretches to fill the viewport when there is room
		// and scrolls when there is not.
		wizardSCompositeHowToTrans_4.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_4.setExpandVertical(true);
		wizardSCompositeHowToTrans_4.setContent(composite);
		// This must run after every child has its text, font and layout data, because the
		// preferred size is measured here. Scrollbars appear only when the viewport is smaller
		// than this size, and later text changes do not update it.
		wizardSCompositeHowToTrans_4.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	//======================================================================
	//    Wizard page: registering SQL statements
	//======================================================================

	public void wizardContentHowToTrans_5()
	{
		String s;
		String s1;
		String s2;
		// The language rule is the same as on page 1-3, and the button caption stays English here
		// too.
		if (RegionID.equals("EN"))
		{
			s = "1-4. Configuring transactions - Register SQL statements -";
			s1 = "Set SQL statements which construct the transaction in the \"Transactions\" tab.";
			s2 = "Right-click on the list of transactions and select \"Add new transaction\" to add a new transaction."
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr + "- Transaction name : the name of transaction." + sysReturnStr
					+ "- Transaction type : the type of transaction.(*)" + sysReturnStr
					+ "- Average of execution : the ratio of the transaction choosed by agents." + sysReturnStr
					+ "- SQL statements : Queries you want to send to the target database server." + sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "Incidentally, you can set the variables(which is registered in the \"Variables\" tab) in SQL statements."
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr + "(*) Transaction type : " + sysReturnStr
					+ "- Normal : Normal transaction type. A transaction is executed according to the execution-ratio which is specified in advance."
					+ sysReturnStr + "- Pre : Execute a transaction only once when virtual clients start transactions."
					+ sysReturnStr
					+ "- Post : Execute a transaction only once when virtual clients disconnect from target database."
					+ sysReturnStr + "- Offline : A transaction is not executed.";
		}
		else
		{
			s = "1-4. \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308b - \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u767b\u9332 -";
			s1 = "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3068\u3057\u3066\u5b9f\u884c\u3057\u305f\u3044SQL\u6587\u3092\"Transactions\"\u30bf\u30d6\u5185\u3067\u5b9a\u7fa9\u3057\u307e\u3059\u3002";
			s2 = "\u753b\u9762\u5de6\u5074\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30ea\u30b9\u30c8\u306e\u306a\u304b\u3067\u53f3\u30af\u30ea\u30c3\u30af\u3057\u300cAdd new transaction\u300d\u3092\u9078\u629e\u5f8c\u3001\u4ee5\u4e0b\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002       "
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "- Transaction name : \u4efb\u610f\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u540d"
					+ sysReturnStr
					+ "- Transaction type : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7 \u203b"
					+ sysReturnStr
					+ "- Average of execution : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u5b9f\u884c\u78ba\u7acb"
					+ sysReturnStr
					+ "- SQL statements : \u8ca0\u8377\u3068\u3057\u3066\u5b9f\u884c\u3057\u305f\u3044SQL\u6587"
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "\u306a\u304a\u3001SQL\u6587\u4e2d\u306b\u306f\"Variables\"\u30bf\u30d6\u3067\u767b\u9332\u3057\u305f\u4e71\u6570\u3092\u57cb\u3081\u8fbc\u3080\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002"
					+ sysReturnStr
					+ "                                                                                              "
					+ sysReturnStr
					+ "\u203b\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7\uff1a                                                                  "
					+ sysReturnStr
					+ "- Normal : \u901a\u5e38\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30bf\u30a4\u30d7\u3067\u3059\u3002\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u4e88\u3081\u8a2d\u5b9a\u3055\u308c\u305f\u5b9f\u884c\u6bd4\u7387\uff08\u30d1\u30e9\u30e1\u30fc\u30bf\uff1aAVERAGE\uff09\u306b\u5f93\u3044\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Pre : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u8ca0\u8377\u304c\u3051\u306e\u958b\u59cb\u6642\uff08\u30b3\u30de\u30f3\u30c9\uff1aSTART\u767a\u884c\u5f8c\uff09\u30011\u56de\u3060\u3051\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Post : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u4eee\u60f3\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\uff08Agent\uff09\u306e\u5207\u65ad\u6642\uff08\u30b3\u30de\u30f3\u30c9\uff1aDISCONNECT\u767a\u884c\u5f8c\uff09\u30011\u56de\u3060\u3051\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"
					+ sysReturnStr
					+ "- Offline : \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u5b9f\u884c\u3055\u308c\u307e\u305b\u3093\u3002";
		}
		wizardSCompositeHowToTrans_5 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite composite = new Composite(wizardSCompositeHowToTrans_5, SWT.NONE);
		composite.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_5.setVisible(false);
		FontData data = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
		// shell must exist before this call, as on page 1-3.
		Font font = new Font(shell.getDisplay(), data);
		Label label = new Label(composite, SWT.NONE);
		label.setText(s);
		label.setFont(font);
		Label label1 = new Label(composite, SWT.NONE);
		label1.setFont(ftf);
		label1.setText(s1);
		Label label2 = new Label(composite, SWT.NONE);
		label2.setFont(ftf);
		label2.setText(s2);
		Button button = new Button(composite, SWT.PUSH);
		button.setFont(ftf);
		button.setImage(TIImageConfigureAgents_E);
		button.setText(" Configure agents... (\"Transactions\" tab) ");
		button.addSelectionListener(new SelectionAdapter()
		{
			// Opens the agent configuration on the "Transactions" tab, or switches to that tab if it is already open
			public void widgetSelected(SelectionEvent event)
			{
				if (!tgc.statusOpenConfigureAgents)
				{
					// Index 3 must match the position of the "Transactions" tab in tabFolder1, and
					// both branches must use the same index.
					W_ConfigureTG(3);
				}
				else
				{
					tgc.tabFolder1.setSelection(3);
				}
			}
		});
		FormData data1 = new FormData();
		// These are the same attachments as page 1-3, so the two pages occupy the same area and
		// overlap.
		data1.top = new FormAttachment(wizardSepline1, 4);
		data1.left = new FormAttachment(0, 8);
		data1.right = new FormAttachment(100, -8);
		data1.bottom = new FormAttachment(wizardSeplineBottom, -8);
		wizardSCompositeHowToTrans_5.setLayoutData(data1);
		FormData data2 = new FormData();
		data2.top = new FormAttachment(0, 0);
		data2.left = new FormAttachment(0, 0);
		data2.right = new FormAttachment(100, 0);
		label.setLayoutData(data2);
		FormData data3 = new FormData();
		data3.top = new FormAttachment(label, 8);
		data3.left = new FormAttachment(0, 0);
		data3.right = new FormAttachment(100, 0);
		label1.setLayoutData(data3);
		FormData data4 = new FormData();
		data4.top = new FormAttachment(label1, 8);
		button.setLayoutData(data4);
		FormData data5 = new FormData();
		data5.top = new FormAttachment(button, 8);
		data5.left = new FormAttachment(0, 0);
		data5.right = new FormAttachment(100, 0);
		label2.setLayoutData(data5);
		wizardSCompositeHowToTrans_5.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_5.setExpandVertical(true);
		wizardSCompositeHowToTrans_5.setContent(composite);
		// As on page 1-3, the size is measured last, after all text, fonts and layout data are in
		// place.
		wizardSCompositeHowToTrans_5.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
}
