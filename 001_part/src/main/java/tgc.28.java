import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class tgc{
	static Shell shell;
	static Shell shell0;
	static CTabFolder tabFolder1;
	static int configTGCurrentTabIndex=0;

	/**
 	* Images for the transaction tree items.
 	**/
	static Image iconTransaction;
	static Image iconTransactionOnline;
	static Image iconTransactionPre;


	/**
 	* Maximum number of transactions that can be defined.
 	**/
	static int MaxTransactions =30;

	/**
 	* The index of the server during editing.
 	**/
	static int TgServerIndex=1;
	// Transactions windows, trees, temp variables
	static String[][][] tmpParamTransactions;
	static String[][][] tmpParamJobs;

	static TreeItem transTreeItemBuffer[];
	static TreeItem jobsTreeItemBuffer[];

	static Tree transTransTree;
	static Tree jobsJobTree;

	static TreeItem transTransTreeTopItem;
	static Font ftf;

	static Combo agentsDriverClass;
	static Button jobsTrgPGST;
	static Button jobsTrgPGED;
	static Button jobsTrgMTST;
	static Button jobsTrgMTED;
	static Text jobstxDriverClass;
	static Text jobstxJDBCURL;


	/**
 	* Total number of transactions defined.
 	**/
	static int transCount = 0;

	/**
 	* Index of the transaction currently being edited.
 	**/
	static int EditTransIndex = 0;

	/**
 	* Index of the job currently being edited.
 	**/
	static int EditJobIndex = 0;


	static Text agentsHostName; 
	static Text agentsConURL;
	static Text transTransName;
	static Combo transTransTyp;
	static Text transTransAve;
	static Text transTransSQL;

	static Text jobsJobname;
	static Combo jobsJobType;
	static Combo jobsTrigger;
	static Button jobsUseAgentParam;
	static Button jobsUseAgentParam2;
	static Combo jobsDrvType;
	static Text jobsTNSNames;
	static Text jobsSIDName;
	static Text jobsHostName;
	static Text jobsPortNumber;
    static Text jobsUserName;
	static Text jobsUserNameSQL;
    static Text jobsPassword;
	static Text jobsPasswordSQL;
	static Combo jobsLogonOpt;
	static Text jobsScriptText;
	static Text jobsScriptTextSQL;
	static Text jobsCommandPath;


	/**
	 * These are field indexes inside a transaction row. Index 0 is unused and PointTransPrmTotal
	 * is the last index, so loops run through it inclusively.
	 */
	static int PointTransName = 1;
	static int PointTransType = 2;
	static int PointTransAverage = 3;
	static int PointTransSQL = 4;
	static int PointTransPrmTotal = 4;

	static int PointJobName = 1;
	static int PointJobType = 2;
	static int PointJobHostName = 4;
	static int PointJobPortNumber = 5;
	static int PointJobUserName = 6;
	static int PointJobPassword = 7;
	static int PointJobScriptText = 8;
	static int PointJobUseAgParam = 9;
	static int PointJobDriverType = 10;
	static int PointJobTNSNames = 11;
	static int PointJobSIDName = 12;
	static int PointJobDriverClass = 13;
	static int PointJobJDBCURL = 14;
	static int PointJobTrgAgConn = 15;
	static int PointJobTrgAgDisc = 16;
	static int PointJobTrgMnStrt = 17;
	static int PointJobTrgMnFnsh = 18;
	static int PointJobLogonOpt = 19;

	// Draw the transaction settings

	public void drawTransactionsWindow(int ServerNum,int CurNum){

		transTransName.setEnabled(true);
		transTransTyp.setEnabled(true);
		transTransAve.setEnabled(true);
		transTransSQL.setEnabled(true);

		transTransName.setText(tmpParamTransactions[ServerNum][CurNum][PointTransName]);
		transTransTyp.select(Integer.parseInt(tmpParamTransactions[ServerNum][CurNum][PointTransType]));
		transTransAve.setText(tmpParamTransactions[ServerNum][CurNum][PointTransAverage]);
		transTransSQL.setText(tmpParamTransactions[ServerNum][CurNum][PointTransSQL]);

		// Icons are refreshed for every row because insert and delete only rewrite item texts. The
		// type string is parsed as an int, so a null or non-numeric type throws here.
		for(int i = 1 ;tmpParamTransactions[TgServerIndex][i][PointTransName] != null;i++){

			switch(Integer.parseInt(tmpParamTransactions[TgServerIndex][i][PointTransType])){
				case 3:
					transTreeItemBuffer[i].setImage(iconTransaction);
					break;
				case 0:
					transTreeItemBuffer[i].setImage(iconTransactionOnline);
					break;
				default :
					transTreeItemBuffer[i].setImage(iconTransactionPre);
					break;
			}
		}
	}


	// Add transaction settings item

	public void menuAddTransaction(){
		if(transCount < MaxTransactions){
			int addPoint = 0;

			String selName = getSelectedTransactionName();

			if(selName.equals("Transactions")){
				addPoint = 0;
			}else{
				addPoint = getSelectedTransactionIndex(selName);
			}

			// The new row goes right after the selection. With the top item, nothing selected or
			// an unknown name, it becomes row 1.
			addPoint++;
			insertSpecifiedTransaction(addPoint,genTransactionName(),"0","0","");
		}else{
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("The maximum number of Transactions \n that can be registered : \"" + MaxTransactions + "\"");
			mb.open(); 
		}
	}

	// Copy transaction settings items

	public void menuDuplicateTransaction(){
		if(transCount < MaxTransactions){
			int duplicatePoint = 0;

			String selName = getSelectedTransactionName();

			if(selName.equals("Transactions")){
				duplicatePoint = 0;
			}else{
				duplicatePoint = getSelectedTransactionIndex(selName);
			}

			duplicatePoint++;
			// The copy goes right after its original, which sits at duplicatePoint-1.
			duplicateSpecifiedTransaction(duplicatePoint-1,duplicatePoint);
		}else{
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("The maximum number of Transactions \n that can be registered : \"" + MaxTransactions + "\"");
			mb.open(); 
		}
	}

	// Delete transaction settings items

	public void menuRemoveTransaction(){
		int deletePoint = 0;

		String selName = getSelectedTransactionName();

		if(selName.equals("Transactions")){
			MessageBox mb = new MessageBox(shell0,2);
			mb.setText("TG Controller."); 
			mb.setMessage("Can't remove top of the tree.");
			mb.open(); 
		}else{
			deletePoint = getSelectedTransactionIndex(selName);
			deleteSpecifiedTransaction(deletePoint);
		}
	}

	// Move transaction settings item

	public void moveSpecifiedTransaction(String src,String dst){
		int ii = 0;
		// Index 0 is left unused to match the 1-based field indexes.
		String[] tmp = new String[PointTransPrmTotal+1];

		int srcIdx = getSelectedTransactionIndex(src);
		int dstIdx = getSelectedTransactionIndex(dst);

		// Index 0 means the top item or an unknown name, and then nothing moves.
		if(srcIdx != 0 && dstIdx != 0){
			for(ii=PointTransName;ii<=PointTransPrmTotal;ii++){
				tmp[ii] = tmpParamTransactions[TgServerIndex][srcIdx][ii];
			}

			// The fields are copied first because the delete shifts rows. Both indexes are taken
			// before the delete. With A B C, moving A onto C gives B C A (after the target), while
			// moving C onto A gives C A B (before it).
			deleteSpecifiedTransaction(srcIdx);
			insertSpecifiedTransaction(dstIdx, tmp[PointTransName],tmp[PointTransType],tmp[PointTransAverage],tmp[PointTransSQL]);
		}
	}

	// Add transaction settings items at the specified position

	public void insertSpecifiedTransaction(int Point,String pTransName,String pTransType,String pTransAverage,String pTransSQL){
		int ii=0;
		int idx=0;

		// Rows are shifted up starting from the end, so no row is overwritten before it is copied.
		// Example: with transCount 3 and Point 2, row 3 moves to 4, row 2 moves to 3, and the new
		// row goes into 2.
		for(idx=transCount;idx>=Point;idx--){
			for (ii = PointTransName ; ii <= PointTransPrmTotal ; ii++) {
				tmpParamTransactions[TgServerIndex][idx + 1][ii] = tmpParamTransactions[TgServerIndex][idx][ii];
			}
		}

		tmpParamTransactions[TgServerIndex][Point][PointTransName] = pTransName;
		tmpParamTransactions[TgServerIndex][Point][PointTransType] = pTransType;
		tmpParamTransactions[TgServerIndex][Point][PointTransAverage] = pTransAverage;
		tmpParamTransactions[TgServerIndex][Point][PointTransSQL] = pTransSQL;

		transCount++;

		// The new tree item is always appended at the end. Items Point..transCount are then
		// relabelled so each item shows the row at its own index.
		transTreeItemBuffer[transCount] = new TreeItem(transTransTreeTopItem,SWT.NULL);

		switch(Integer.parseInt(pTransType)){
			case 3:
				transTreeItemBuffer[transCount].setImage(iconTransaction);
				break;
			case 0:
				transTreeItemBuffer[transCount].setImage(iconTransactionOnline);
				break;
			default :
				transTreeItemBuffer[transCount].setImage(iconTransactionPre);
				break;
		}
		transTreeItemBuffer[transCount].setFont(ftf);
		transTreeItemBuffer[transCount].setText(tmpParamTransactions[TgServerIndex][transCount][PointTransName]);

		for(idx=Point;idx<=transCount;idx++){
			transTreeItemBuffer[idx].setFont(ftf);
			transTreeItemBuffer[idx].setText(tmpParamTransactions[TgServerIndex][idx][PointTransName]);
		}
		setTransaction(Point);
		drawTransactionsWindow(TgServerIndex,Point);
	}

	// Copy transaction settings items to the specified position.

	public void duplicateSpecifiedTransaction(int orgPoint,int Point){
		int ii=0;
		int idx=0;

		for(idx=transCount;idx>=Point;idx--){
			for (ii = PointTransName ; ii <= PointTransPrmTotal ; ii++) {
				tmpParamTransactions[TgServerIndex][idx + 1][ii] = tmpParamTransactions[TgServerIndex][idx][ii];
			}
		}

		tmpParamTransactions[TgServerIndex][Point][PointTransName] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransName] + "_";
		tmpParamTransactions[TgServerIndex][Point][PointTransType] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransType];
		tmpParamTransactions[TgServerIndex][Point][PointTransAverage] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransAverage];
		tmpParamTransactions[TgServerIndex][Point][PointTransSQL] = tmpParamTransactions[TgServerIndex][orgPoint][PointTransSQL];

		transCount++;

		transTreeItemBuffer[transCount] = new TreeItem(transTransTreeTopItem,SWT.NULL);

		switch(Integer.parseInt(tmpParamTransactions[TgServerIndex][Point][PointTransType])){
			case 3:
				transTreeItemBuffer[transCount].setImage(iconTransaction);
				break;
			case 0:
				transTreeItemBuffer[transCount].setImage(iconTransactionOnline);
				break;
			default :
				transTreeItemBuffer[transCount].setImage(iconTransactionPre);
				break;
		}
		transTreeItemBuffer[transCount].setFont(ftf);
		transTreeItemBuffer[transCount].setText(tmpParamTransactions[TgServerIndex][transCount][PointTransName]);

		for(idx=Point;idx<=transCount;idx++){
			transTreeItemBuffer[idx].setFont(ftf);
			transTreeItemBuffer[idx].setText(tmpParamTransactions[TgServerIndex][idx][PointTransName]);
		}
		setTransaction(Point);
		drawTransactionsWindow(TgServerIndex,Point);
	}

	// Delete transaction settings item

	public void deleteSpecifiedTransaction(int Point){
		// Removing the last of several rows only needs its name nulled, which ends the list, and
		// the previous row becomes selected. The name is nulled before the redraw so the icon loop
		// stops short of the row being removed.
		if( Point == transCount && Point > 1 ){
			tmpParamTransactions[TgServerIndex][transCount][PointTransName] = null;
			transTransTree.setSelection(transTreeItemBuffer[Point-1]);
			drawTransactionsWindow(TgServerIndex,Point-1);
			EditTransIndex--;
		}else if(transCount == 1){
			tmpParamTransactions[TgServerIndex][transCount][PointTransName] = null;
			transTransTree.setSelection(transTransTreeTopItem);
			hideTransactionsWindow(TgServerIndex);
			EditTransIndex = 0;
		}else{
			// Each later row is shifted down one. The pass at i == transCount copies the empty row
			// past the end, so the old last slot ends with a null name and the list stays
			// null-terminated. Example: deleting row 2 from A B C D gives A C D.
			for(int idx=0,ii=0,i=Point;i<=transCount;i++){
				for(ii=PointTransName;ii<=PointTransPrmTotal;ii++){
					tmpParamTransactions[TgServerIndex][i][ii] = tmpParamTransactions[TgServerIndex][i+1][ii];
				}
			}
			for(int i=Point;tmpParamTransactions[TgServerIndex][i][PointTransName] != null;i++){
				transTreeItemBuffer[i].setText(tmpParamTransactions[TgServerIndex][i][PointTransName]);
			}
			drawTransactionsWindow(TgServerIndex,Point);
		}
		// Tree items are only positional labels, not tied to a row. After any delete the last item
		// is disposed, and the items before it have already been relabelled.
		transTreeItemBuffer[transCount].dispose();
		transCount--;
	}

	/**
 	* Retrieve the name of the currently selected item.
 	**/
	public String getSelectedTransactionName(){
		// Falls back to the top item's label when nothing is selected, so callers treat that the
		// same as selecting the top.
		String selName = "Transactions";

		TreeItem[] selection = transTransTree.getSelection();
		if(selection.length != 0){
			selName = selection[0].getText();
		}
		return(selName);
	}

	/**
 	* Get the index from the item name.
 	**/
	public int getSelectedTransactionIndex(String name){
		int flg = 0;
		int ii = 0;

		// Row 0 is never searched, because the list is 1-based and ends at the first null name.
		// The first match is returned, or 0 when the name is not found, which callers treat like
		// the top item.
		for(ii=1;tmpParamTransactions[TgServerIndex][ii][PointTransName] != null;ii++){
			if(tmpParamTransactions[TgServerIndex][ii][PointTransName].equals(name)){
				flg = 1;	
				break;
			}
		}

		if(flg == 0){
			ii = 0;
		}
		return(ii);
	}

	/**
 	* Select the specified item.
 	**/
	public void setTransaction(int point){
		TreeItem[] ss = new TreeItem[1];
		ss[0] = transTreeItemBuffer[point];
		transTransTree.setSelection(ss);
		EditTransIndex = point;
	}

	/**
 	* Generate a unique character string.
 	**/
	public String genTransactionName(){
		int dupFlg=0;
		String dupString = "_";
		// Starts from the next count and appends "_" until no row has the name, rescanning the
		// whole list after each change. Example: with two rows and one named New-trans.3, the
		// result is New-trans.3_.
		String dupRetString = "New-trans." + Integer.toString(transCount+1);

		do{
			dupFlg = 0;
			for(int ii=1;tmpParamTransactions[TgServerIndex][ii][PointTransName] != null;ii++){
				if(tmpParamTransactions[TgServerIndex][ii][PointTransName].equals(dupRetString)){
					dupFlg = 1;	
					dupRetString = dupRetString + dupString;
					break;
				}
			}
		}while(dupFlg == 1);

		return(dupRetString);	
	}

	/**
 	* Check the job settings.
 	**/
	public boolean checkJobConfigration(){
		boolean procOK = true;
		int isErr = 0;


		// Index 0 means no job is being edited, so there is nothing to check.
		if(!(EditJobIndex == 0)){
			try{
				String tstJobName = jobsJobname.getText();

				if(EditJobIndex != 0 && tstJobName.length() == 0){
					isErr = 2;
				}

				// The job being edited is skipped so it does not match its own name. A duplicate
				// found here replaces the empty-name error, so code 1 wins when both apply.
				for(int ii=1;tmpParamJobs[TgServerIndex][ii][PointJobName] != null;ii++){
					if(ii == EditJobIndex)continue;
					if(tmpParamJobs[TgServerIndex][ii][PointJobName].equals(tstJobName)){
						isErr = 1;
						break;
					}
				}
			}catch(Exception e){
				// Any exception while reading the fields is reported as the missing-name error.
				isErr = 2;
			}

			if(isErr != 0){
				procOK = false;

				TreeItem[] ss = new TreeItem[1];
				ss[0] = jobsTreeItemBuffer[EditJobIndex];
				jobsJobTree.setSelection(ss);

				// On failure the offending job is selected and tab 4 is brought to the front
				// before the message is shown, and false is returned.
				configTGCurrentTabIndex = 4;
				tabFolder1.setSelection(4);

				MessageBox mb = new MessageBox(shell,2);
				mb.setText("ERROR."); 
				switch(isErr){
					case 1:
						mb.setMessage("The same job name exists.");
						break;
					case 2:
						mb.setMessage("The variable job must be specified.");
						break;
				}
				mb.open();
			}
		}
		return(procOK);
	}

	/**
 	* Hide Jobs window.
 	**/

	public void hideJobsWindow(int Point){
		jobsJobname.setText("");
		jobsJobType.deselectAll();
		jobsTrigger.deselectAll();

		jobsTrgPGST.setSelection(false);
		jobsTrgPGED.setSelection(false);
		jobsTrgMTST.setSelection(false);
		jobsTrgMTED.setSelection(false);

		jobsUseAgentParam.setSelection(false);
		jobsUseAgentParam2.setSelection(false);

		jobsDrvType.deselectAll();		
		jobsTNSNames.setText("");
		jobsSIDName.setText("");
		jobsHostName.setText("");
		jobsPortNumber.setText("");

		jobsUserName.setText("");
		jobsPassword.setText("");
		jobsUserNameSQL.setText("");
		jobsPasswordSQL.setText("");
		jobsLogonOpt.deselectAll();

		jobsCommandPath.setText("");
		jobsScriptText.setText("");
		jobsScriptTextSQL.setText("");

		jobsJobname.setEnabled(false);
		jobsJobType.setEnabled(false);
		jobsTrigger.setEnabled(false);

		jobsTrgPGST.setEnabled(false);
		jobsTrgPGED.setEnabled(false);
		jobsTrgMTST.setEnabled(false);
		jobsTrgMTED.setEnabled(false);

		jobsUseAgentParam.setEnabled(false);
		jobsUseAgentParam2.setEnabled(false);

		jobsDrvType.setEnabled(false);
		jobsTNSNames.setEnabled(false);
		jobsSIDName.setEnabled(false);
		jobsHostName.setEnabled(false);
		jobsPortNumber.setEnabled(false);

		jobsUserName.setEnabled(false);
		jobsPassword.setEnabled(false);
		jobsUserNameSQL.setEnabled(false);
		jobsPasswordSQL.setEnabled(false);
		jobsLogonOpt.setEnabled(false);

		jobsCommandPath.setEnabled(false);
		jobsScriptText.setEnabled(false);
		jobsScriptTextSQL.setEnabled(false);
	}

	/**
 	* Draw Jobs window.
 	**/

	public void drawJobsWindow(int ServerNum,int CurNum){
		jobsJobname.setText(tmpParamJobs[ServerNum][CurNum][PointJobName]);
		jobsJobType.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]));

		// Only the string "1" checks a trigger box, and any other value clears it. A null value
		// throws.
		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgAgConn].equals("1")){
			jobsTrgPGST.setSelection(true);
		}else{
			jobsTrgPGST.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgAgDisc].equals("1")){
			jobsTrgPGED.setSelection(true);
		}else{
			jobsTrgPGED.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgMnStrt].equals("1")){
			jobsTrgMTST.setSelection(true);
		}else{
			jobsTrgMTST.setSelection(false);
		}

		if(tmpParamJobs[ServerNum][CurNum][PointJobTrgMnFnsh].equals("1")){
			jobsTrgMTED.setSelection(true);
		}else{
			jobsTrgMTED.setSelection(false);
		}

		jobsHostName.setText(tmpParamJobs[ServerNum][CurNum][PointJobHostName]);
		jobsPortNumber.setText(tmpParamJobs[ServerNum][CurNum][PointJobPortNumber]);

		// Combo index 1 fills the first user and password pair. Every other type fills the SQL
		// pair and also selects the logon option.
		if(jobsJobType.getSelectionIndex() == 1){
			jobsUserName.setText(tmpParamJobs[ServerNum][CurNum][PointJobUserName]);
			jobsPassword.setText(tmpParamJobs[ServerNum][CurNum][PointJobPassword]);
		}else{
			jobsUserNameSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobUserName]);
			jobsPasswordSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobPassword]);
			jobsLogonOpt.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobLogonOpt]));
		}

		// Type 0 shows the stored script text as a command path. Other types show it in both
		// script boxes and clear the path.
		if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]) == 0){
			jobsCommandPath.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptText.setText("");
			jobsScriptTextSQL.setText("");
		}else if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]) == 1){
			jobsScriptText.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptTextSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsCommandPath.setText("");
		}else{
			jobsScriptText.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsScriptTextSQL.setText(tmpParamJobs[ServerNum][CurNum][PointJobScriptText]);
			jobsCommandPath.setText("");
		}

		// A nonzero flag locks the host, driver class and URL fields. Unlike
		// switchJobUseDatabaseParam, it keeps the stored job values rather than copying the
		// agent's.
		if(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobUseAgParam]) == 0){
			jobsUseAgentParam.setSelection(false);
			jobsUseAgentParam2.setSelection(false);

			jobsHostName.setEnabled(true);

			jobstxDriverClass.setEditable(true);
			jobstxJDBCURL.setEditable(true);
		}else{
			jobsUseAgentParam.setSelection(true);
			jobsUseAgentParam2.setSelection(true);

			jobsHostName.setEnabled(false);

			jobstxDriverClass.setEditable(false);
			jobstxJDBCURL.setEditable(false);
		}

		jobsDrvType.select(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobDriverType]));		
		jobsTNSNames.setText(tmpParamJobs[ServerNum][CurNum][PointJobTNSNames]);
		jobsSIDName.setText(tmpParamJobs[ServerNum][CurNum][PointJobSIDName]);
		jobstxDriverClass.setText(tmpParamJobs[ServerNum][CurNum][PointJobDriverClass]);
		jobstxJDBCURL.setText(tmpParamJobs[ServerNum][CurNum][PointJobJDBCURL]);

		switchJobType(Integer.parseInt(tmpParamJobs[ServerNum][CurNum][PointJobType]));

	}

	/**
 	* Change the target database information (Jobs).
 	**/

	public void switchJobUseDatabaseParam(boolean flg){
		// Turning the flag off only unlocks the fields. Any agent values copied earlier stay in
		// them.
		if(flg == false){
			jobsHostName.setEnabled(true);

			jobstxDriverClass.setEditable(true);
			jobstxJDBCURL.setEditable(true);
		}else{
			jobsHostName.setEnabled(false);
			// The job's host, driver class and URL are overwritten with the agent's current values
			// and locked.
			jobsHostName.setText(agentsHostName.getText());

			jobstxDriverClass.setEditable(false);
			jobstxJDBCURL.setEditable(false);

			jobstxDriverClass.setText(agentsDriverClass.getText());
			jobstxJDBCURL.setText(agentsConURL.getText());
		}
	}
}
