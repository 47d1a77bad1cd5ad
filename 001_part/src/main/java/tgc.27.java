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

/**
 * All state is static and shared. Every list works on server TgServerIndex, uses rows and columns
 * from 1 (index 0 unused), and ends at the first row whose name or address is null.
 */
public class tgc {
	static Shell shell;
	static Shell shell0;
	static CTabFolder tabFolder1;
	static int configTGCurrentTabIndex;
	static int configTGSCurrentTabIndex;
	static Image iconVariableOnline;
	static Image iconRServer;
	static Image iconRServerOnline;
	static int MaxVariables = 20;
	/**
	 * The add menus refuse inserts at these limits. Arrays need room for Max+1 rows plus a null
	 * row after them.
	 */
	static int MaxRemoteServers = 8;
	static int TgServerIndex = 1;
	static String[][] paramSystem;
	static String[][][] tmpParamVariables;
	static String[][][] tmpParamTransactions;
	static String[][][] tmpParamRServers;
	static TreeItem[] valsTreeItemBuffer;
	static TreeItem[] transTreeItemBuffer;
	static TreeItem[] rservTreeItemBuffer;
	static Tree valsValTree;
	static Tree transTransTree;
	static Tree rservRservTree;
	static TreeItem valsValTreeTopItem;
	static TreeItem rservRServTreeTopItem;
	static Font ftf;
	static int variableCount = 0;
	static int EditValIndex = 0;
	static int EditTransIndex = 0;
	static int rservCount = 0;
	static int EditRServIndex = 0;
	static Text transTransName;
	static Combo transTransTyp;
	static Text transTransAve;
	static Text transTransSQL;
	static Text rservHostName;
	static Text rservPortNumber;
	static Button rservEnableServer;
	static int PointSysVariableIdentifier = 10;
	static int PointVariableName = 1;
	static int PointVariableType = 2;
	static int PointVariableMin = 3;
	static int PointVariableMax = 4;
	static int PointVariableList = 5;
	/**
	 * This has the same value as PointVariableList, so loops bounded by either cover the same
	 * columns.
	 */
	static int PointValPrmTotal = 5;
	static int PointTransName = 1;
	static int PointRservTGServerAddress = 1;
	static int PointRservTGServerPort = 2;
	static int PointRservEnable = 3;

	//----------------------------------------------------------------------------------------------
	// Configulation Tab : Remote Server Configration
	//----------------------------------------------------------------------------------------------

	//[NOTE] If there is a mistake, the wrong TreeItem is selected, and Error dialog is displayed
	public boolean checkTGRServerConfigration() {
		boolean isSucceed = true;
		int reason = 0;

		if( EditRServIndex != 0){
			// TG Server PORT number check
			String localRservPortNumber = rservPortNumber.getText();
			try {
				Integer.parseInt( localRservPortNumber );
			}
			catch(Exception e){
				reason = 3;
			}

			// TG Server Host name check
			String localRservHostName = rservHostName.getText();
			if( localRservHostName.length() == 0 ){
				reason = 2;
			}

			// Same remote server check
			for(int i = 1; tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null; i++){
				if( i != EditRServIndex ){
					// Servers are compared by the text "host:port", not by number. So "80" and
					// "080" count as different servers. The row being edited is skipped.
					if(	(tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] +":"+tmpParamRServers[TgServerIndex][i][PointRservTGServerPort]).equals( localRservHostName +":"+localRservPortNumber )){
						reason = 1;
						break;
					}
				}
			}
		}

		// The later checks overwrite reason, so a duplicate wins over an empty host, and an empty
		// host wins over a bad port. Only one message is ever shown.
		if( reason != 0){
			isSucceed = false;
			// Reselects the row under edit so the faulty entry is shown beside the message.
			setRServer(EditRServIndex);
			// Keeps the stored tab index in step with the visible tab.
			configTGSCurrentTabIndex = 1;//Select Servers Tabs
			tabFolder1.setSelection(1);
			MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION);
			mb.setText("ERROR.");
			switch(reason){
				case 1:
					mb.setMessage("The same remote server exists.");
					break;
				case 2:
					mb.setMessage("The remote server name must be specified.");
					break;
				case 3:
					mb.setMessage("The port number value must be specified by the integer.");
			}
			mb.open();
		}
		return(isSucceed);
	}

	// Hide RServer Window
	public void hideRServersWindow(int index){
		// Clears and disables the fields so no server row can be edited.
		rservHostName.setText("");
		rservPortNumber.setText("");
		rservEnableServer.setSelection(false);

		rservHostName.setEnabled(false);
		rservPortNumber.setEnabled(false);
		rservEnableServer.setEnabled(false);
	}

	// Draw RServer Window
	public void drawRServersWindow(int serverIndex, int RServerIndex){

		rservHostName.setEnabled(true);
		rservPortNumber.setEnabled(true);
		rservEnableServer.setEnabled(true);

		rservHostName.setText(tmpParamRServers[serverIndex][RServerIndex][PointRservTGServerAddress]);
		rservPortNumber.setText(tmpParamRServers[serverIndex][RServerIndex][PointRservTGServerPort]);

		// The checkbox is ticked for any nonzero integer. A non-integer flag throws
		// NumberFormatException here.
		if(Integer.parseInt(tmpParamRServers[serverIndex][RServerIndex][PointRservEnable])==0){
			rservEnableServer.setSelection(false);
		}else{
			rservEnableServer.setSelection(true);
		}

		// Icons for every row are refreshed, so rows shifted by an insert or delete show their own
		// enable state.
		for(int i = 1; tmpParamRServers[TgServerIndex][i][PointRservTGServerAddress] != null; i++){
			if( tmpParamRServers[TgServerIndex][i][PointRservEnable].equals("1") ){
				rservTreeItemBuffer[i].setImage(tgc.iconRServerOnline);
			}else{
				rservTreeItemBuffer[i].setImage(tgc.iconRServer);
			}
		}
	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Remote Server Tree General
	//----------------------------------------------------------------------------------------------

	public void menuAddRServer(){
		// Inserts just below the selected row, or at row 1 when the top is selected. The new row
		// is enabled ("1"), gets a generated name and port "11111".
		if(rservCount < MaxRemoteServers){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedRServerName();

			// Get selected index number
			if( selectedItemName.equals("TG Servers") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedRServerIndex(selectedItemName);
			}

			// Insert physically
			insertSpecifiedRServer(tmpNum + 1, "1", genRServerName(),"11111");

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of TG Servers \n that can be registered : \"" + MaxRemoteServers + "\"");
			mb.open();
		}
	}

	public void menuRemoveRServer(){
		int tmpNum = 0;

		// Get selected TreeItem name
		String selectedItemName = getSelectedRServerName();


		// Check top of the tree
		if( selectedItemName.equals("TG Servers") ){
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("Can't remove top of the tree.");
			mb.open();

		}else{
			// Get selected index number
			tmpNum = getSelectedRServerIndex(selectedItemName);

			// Remove physically
			deleteSpecifiedRServer(tmpNum);
		}

	}

	/**
	 * Move works as delete then insert at the target's old index, which was read before the
	 * delete. Rows A,B,C: moving A onto C gives B,C,A, so it lands after C. Moving C onto A gives
	 * C,A,B, so it lands before A.
	 */
	public void moveSpecifiedRServer(String upperName, String lowerName){
		// Get number
		int upperNum = getSelectedRServerIndex(upperName);
		int lowerNum = getSelectedRServerIndex(lowerName);

		if( upperNum != 0 && lowerNum != 0 ){
			// Set buffers
			String tmpParamBuffers[] = new String[4];
			for(int i = PointRservTGServerAddress; i<= PointRservEnable; i++){
				tmpParamBuffers[i] = tmpParamRServers[TgServerIndex][upperNum][i];
			}

			// Delete
			deleteSpecifiedRServer(upperNum);

			// Insert
			insertSpecifiedRServer(lowerNum, tmpParamBuffers[PointRservEnable], tmpParamBuffers[PointRservTGServerAddress], tmpParamBuffers[PointRservTGServerPort]);

		}
	}

	public void insertSpecifiedRServer(int insertItemNum, String rservIsEnable, String RServerNameBuffer, String portBuffer){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = rservCount;
		// Rows are shifted from the bottom up so that no row is overwritten before it is copied.
		// The lowest row written is rservCount+1, so the array needs that row free and a null row
		// after it to keep the list terminated.
		while(tmpNum >= insertItemNum){
			for(int i = PointRservTGServerAddress ; i <= PointRservEnable ; i++){
				tmpParamRServers[TgServerIndex][tmpNum + 1][i] = tmpParamRServers[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservTGServerAddress]  = RServerNameBuffer;
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservTGServerPort] = portBuffer;
		tmpParamRServers[TgServerIndex][insertItemNum][PointRservEnable] = rservIsEnable;

		// Create
		rservCount++;
		rservTreeItemBuffer[rservCount] = new TreeItem(rservRServTreeTopItem, SWT.NONE);  // Create TreeItems

		// Set image
		if( tmpParamRServers[TgServerIndex][rservCount][PointRservEnable].equals("1") ){
			rservTreeItemBuffer[rservCount].setImage(tgc.iconRServerOnline); // Set image
		}else{
			rservTreeItemBuffer[rservCount].setImage(tgc.iconRServer); // Set image
		}
		rservTreeItemBuffer[rservCount].setFont(tgc.ftf);  // Set font
		rservTreeItemBuffer[rservCount].setText(tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerPort]);

		// Make display order
		tmpNum = insertItemNum;

		// Tree item i always shows row i. The new item is appended at the end, so every label from
		// the insert point down is rewritten.
		while(tmpNum <= rservCount){
			rservTreeItemBuffer[tmpNum].setText(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]);
			tmpNum++;
		}

		setRServer(insertItemNum);			// Select inserted item
		drawRServersWindow(TgServerIndex,insertItemNum);

	}

	/* Delete from tree */
	public void deleteSpecifiedRServer( int serverNum ){
		// serverNum==1 with a single server falls through to the second branch. Both of the first
		// two branches only null the address, which is enough to end the list.
		if( serverNum == rservCount && serverNum > 1 ){
			// Last item : with more than one remote server
			tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress] = null;
			rservRservTree.setSelection(rservTreeItemBuffer[serverNum-1]);
			drawRServersWindow(TgServerIndex, serverNum-1);
			// This assumes the deleted last row was the one being edited, so the edit index
			// follows the selection up one row.
			EditRServIndex = (EditRServIndex-1);

		}else if( rservCount == 1 ){
			// Last item : With only one remote server
			tmpParamRServers[TgServerIndex][rservCount][PointRservTGServerAddress] = null;
			// With no servers left, the top item is selected and the edit fields are cleared and
			// disabled.
			rservRservTree.setSelection(rservRServTreeTopItem);
			hideRServersWindow(TgServerIndex);
			EditRServIndex = 0;

		}else{
			// Not the last items
			int tmpNum = 0;
			int tmpNum2 = 0;

    		// Move parameters to up
    		tmpNum = serverNum;
    		// The last pass copies row rservCount+1, which is the null terminator, into row
    		// rservCount. This keeps the list null-terminated after the shift.
    		while (tmpNum <= rservCount){
				for(int i = PointRservTGServerAddress; i <= PointRservEnable; i++){
					tmpParamRServers[TgServerIndex][tmpNum][i] = tmpParamRServers[TgServerIndex][tmpNum+1][i];
				}
        		tmpNum++;
    		}

    		// Make Remote Server name's list
    		tmpNum = serverNum;

    		// Relabels up to the new terminator, which is one row above the old end.
    		while(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null ){
    			rservTreeItemBuffer[tmpNum].setText(tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress]+":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]);
        		tmpNum++;
    		}

    		drawRServersWindow(TgServerIndex, serverNum);
        }

        // Labels have already moved up one row, so the last tree item is the surplus one in every
        // branch. The count drops only after it is disposed.
        rservTreeItemBuffer[rservCount].dispose();
        rservCount--;

	}

	/**
	 * With nothing selected, this returns the same text the callers test for the top item, so no
	 * selection acts like the top.
	 */
	public String getSelectedRServerName(){

		String objectName = "TG Servers";

		// Get selected TreeItem
		TreeItem[] treeItemBuffer = rservRservTree.getSelection();

		if(treeItemBuffer.length != 0){
			objectName = treeItemBuffer[0].getText();
		}

		return objectName;
	}

	/**
	 * Lookup is by the "host:port" label, and the first match wins. 0 means not found, which is
	 * never a valid row.
	 */
	public int getSelectedRServerIndex(String objectName){

		boolean flag = false;
		int tmpNum = 0;

		for(tmpNum = 1; tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null; tmpNum++){

			if( (tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] +":"+tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerPort]).equals(objectName) ){
				flag = true;
				break;
			}
		}

		// Set num to zero if the server have not been found.
		if ( !flag ) { tmpNum = 0; }

		return (tmpNum);

	}

	/**
	 * This also sets the edit index that the check methods validate.
	 */
	public void setRServer(int itemNum){
		TreeItem[] tmpForSelectItem = new TreeItem[1];
		tmpForSelectItem[0] = rservTreeItemBuffer[itemNum];

		rservRservTree.setSelection(tmpForSelectItem);
		EditRServIndex = itemNum;
	}

	public String genRServerName(){

		// The name is "New-serv." plus count+1. If it clashes, "_" is appended and the scan
		// restarts. Example: with 2 servers and one named "New-serv.3", the result is
		// "New-serv.3_".
		String newServerName = "New-serv." + Integer.toString(rservCount + 1);
		String addCharNewServerNameForConflic = "_";
		boolean flag = false;
		int tmpNum = 0;

		while (true){
			flag = false;
			for (tmpNum = 1; tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress] != null; tmpNum++){
				if ( tmpParamRServers[TgServerIndex][tmpNum][PointRservTGServerAddress].equals(newServerName) ){
					flag = true;
					newServerName = newServerName + addCharNewServerNameForConflic;
					break;
				}
			}
			// Exit only after a full scan finds no clash. Each clash adds one more "_".
			if (!flag) {break;}
		}

		return (newServerName);

	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Variable Tree General
	//----------------------------------------------------------------------------------------------

	public void menuAddVariable(){

		if( variableCount < MaxVariables ){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedVariableName();

			// Get selected item number
			if( selectedItemName.equals("Variables") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedVariableIndex(selectedItemName);
			}

			// Insert physically
			insertSpecifiedVariable(tmpNum + 1, genVariableName(), "0", "", "", "");

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of variables \n that can be registered : \"" + MaxVariables + "\"");
			mb.open();
		}
	}

	public void menuDuplicateVariable(){

		if( variableCount < MaxVariables ){
			int tmpNum = 0;

			// Get selected TreeItem name
			String selectedItemName = getSelectedVariableName();

			// Get selected item number
			if( selectedItemName.equals("Variables") ){
				tmpNum = 0;
			}else{
				tmpNum = getSelectedVariableIndex(selectedItemName);
			}

			// Duplicate physically
			duplicateSpecifiedVariable(tmpNum, tmpNum + 1);

		}else{
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("The maximum number of variables \n that can be registered : \"" + MaxVariables + "\"");
			mb.open();
		}
	}

	public void menuRemoveVariable(){

		int tmpNum = 0;

		// Get selected TreeItem name
		String selectedItemName = getSelectedVariableName();


		// Check top of the tree
		if( selectedItemName.equals("Variables") ){
			MessageBox mb = new MessageBox(tgc.shell0, SWT.ICON_INFORMATION);
			mb.setText("TG Controller.");
			mb.setMessage("Can't remove top of the tree.");
			mb.open();

		}else{

			// Get selected item number
			tmpNum = getSelectedVariableIndex(selectedItemName);

			// Remove physically
			deleteSpecifiedVariable(tmpNum);

		}
	}

	/**
	 * Same delete-then-insert rule as moveSpecifiedRServer. Indices are looked up by variable
	 * name.
	 */
	public void moveSpecifiedVariable(String upperName,String lowerName){
		// Get number
		int upperNum = getSelectedVariableIndex(upperName);
		int lowerNum = getSelectedVariableIndex(lowerName);

		if( upperNum != 0 && lowerNum != 0 ){
			// Set buffers
			String tmpParamBuffers[] = new String[6];
			for(int i = PointVariableName; i<= PointVariableList; i++){
				tmpParamBuffers[i] = tmpParamVariables[TgServerIndex][upperNum][i];
			}

			// Delete
			deleteSpecifiedVariable(upperNum);

			// Insert
			insertSpecifiedVariable(lowerNum, tmpParamBuffers[PointVariableName], tmpParamBuffers[PointVariableType], tmpParamBuffers[PointVariableMin], tmpParamBuffers[PointVariableMax], tmpParamBuffers[PointVariableList]);

		}
	}

	public void insertSpecifiedVariable(int insertItemNum, String variableNameBuffer, String variableTypeBuffer, String variableNinBuffer, String variableMaxBuffer, String variableListBuffer){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = variableCount;
		while(tmpNum >= insertItemNum){
			for(int i = PointVariableName ; i <= PointValPrmTotal ; i++){
				tmpParamVariables[TgServerIndex][tmpNum + 1][i] = tmpParamVariables[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableName]  = variableNameBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableType]  = variableTypeBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableMin]   = variableNinBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableMax]   = variableMaxBuffer;
		tmpParamVariables[TgServerIndex][insertItemNum][PointVariableList]   = variableListBuffer;

		// Create
		variableCount++;
		valsTreeItemBuffer[variableCount] = new TreeItem(valsValTreeTopItem, SWT.NONE);  // Create TreeItems

		valsTreeItemBuffer[variableCount].setImage(tgc.iconVariableOnline); // Set image
		valsTreeItemBuffer[variableCount].setFont(tgc.ftf);  // Set font
		valsTreeItemBuffer[variableCount].setText(tmpParamVariables[TgServerIndex][variableCount][PointVariableName]);


		// Make display order
		tmpNum = insertItemNum;

		while(tmpNum <= variableCount){

			valsTreeItemBuffer[tmpNum].setFont(tgc.ftf);  // Set font
			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
			tmpNum++;
		}

		setVariable(insertItemNum);			// Select inserted item
		drawVariablesWindow(TgServerIndex,insertItemNum);

	}

	/**
	 * The copy is inserted directly after the original, and every row below shifts down one.
	 */
	public void duplicateSpecifiedVariable(int originalItemNum, int dupItemNum){
		int tmpNum = 0;
		int tmpNum2 = 0;

		// Move parameters to under
		tmpNum = variableCount;
		while(tmpNum >= dupItemNum){
			for(int i = PointVariableName ; i <= PointVariableList ; i++){
				tmpParamVariables[TgServerIndex][tmpNum + 1][i] = tmpParamVariables[TgServerIndex][tmpNum][i];
			}
			tmpNum--;
		}

		// Insert data to space
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableName]  = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableName] + "_";
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableType]  = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableType];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableMin]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableMin];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableMax]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableMax];
		tmpParamVariables[TgServerIndex][dupItemNum][PointVariableList]   = tmpParamVariables[TgServerIndex][originalItemNum][PointVariableList];

		// Create
		variableCount++;
		valsTreeItemBuffer[variableCount] = new TreeItem(valsValTreeTopItem, SWT.NONE);  // Create TreeItems

		valsTreeItemBuffer[variableCount].setImage(tgc.iconVariableOnline); // Set image
		valsTreeItemBuffer[variableCount].setFont(tgc.ftf);  // Set font
		valsTreeItemBuffer[variableCount].setText(tmpParamVariables[TgServerIndex][variableCount][PointVariableName]);

		// Make display order
		tmpNum = dupItemNum;
		while(tmpNum <= variableCount){
			valsTreeItemBuffer[tmpNum].setFont(tgc.ftf);  // Set font
			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
			tmpNum++;
		}

		setVariable(dupItemNum);			// Select duplicated item
		drawVariablesWindow(TgServerIndex,dupItemNum);

	}

	/* Delete from tree */
	public void deleteSpecifiedVariable( int valueNum ){
		if( valueNum == variableCount && valueNum > 1 ){
			// Last item : with more than one variable
			tmpParamVariables[TgServerIndex][variableCount][PointVariableName] = null;
			valsValTree.setSelection(valsTreeItemBuffer[valueNum-1]);
			drawVariablesWindow(TgServerIndex, valueNum-1);
			EditValIndex = (EditValIndex-1);

		}else if( variableCount == 1 ){
			// Last item : With only one variable
			tmpParamVariables[TgServerIndex][variableCount][PointVariableName] = null;
			// With no variables left, the top item is selected and the edit fields are cleared and
			// disabled.
			valsValTree.setSelection(valsValTreeTopItem);
			hideVariablesWindow(TgServerIndex);
			EditValIndex = 0;

		}else{
			// Not the last items
			int tmpNum = 0;
			int tmpNum2 = 0;

    		// Move parameters to up
    		tmpNum = valueNum;
    		while (tmpNum <= variableCount){
				for(int i = PointVariableName; i <= PointVariableList; i++){
					tmpParamVariables[TgServerIndex][tmpNum][i] = tmpParamVariables[TgServerIndex][tmpNum+1][i];
				}
        		tmpNum++;
    		}

    		// Make variable name's list
    		tmpNum = valueNum;

    		while(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null ){
    			valsTreeItemBuffer[tmpNum].setText(tmpParamVariables[TgServerIndex][tmpNum][PointVariableName]);
        		tmpNum++;
    		}

    		drawVariablesWindow(TgServerIndex, valueNum);
        }

        // Tree items are positional and the labels have already moved up one row, so the surplus
        // item is always the last one. The count is lowered only after it is disposed.
        valsTreeItemBuffer[variableCount].dispose();
        variableCount--;

	}

	public String getSelectedVariableName(){

		String objectName = "Variables";

		// Get selected TreeItem
		TreeItem[] treeItemBuffer = valsValTree.getSelection();

		if(treeItemBuffer.length != 0){
			objectName = treeItemBuffer[0].getText();
		}

		return objectName;
	}

	public int getSelectedVariableIndex(String objectName){

		boolean flag = false;
		int tmpNum = 0;

		for(tmpNum = 1; tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null; tmpNum++){

			if ( tmpParamVariables[TgServerIndex][tmpNum][PointVariableName].equals(objectName) ){
				flag = true;
				break;
			}
		}

		// Set num to zero if the variable have not been found.
		if ( !flag ) { tmpNum = 0; }

		return (tmpNum);

	}

	public void setVariable(int itemNum){
		TreeItem[] tmpForSelectItem = new TreeItem[1];
		tmpForSelectItem[0] = valsTreeItemBuffer[itemNum];

		valsValTree.setSelection(tmpForSelectItem);
		EditValIndex = itemNum;
	}

	public String genVariableName(){

		// The prefix comes from the system parameters. A null prefix becomes the text "null", by
		// Java string concatenation.
		String newVariableName = paramSystem[TgServerIndex][PointSysVariableIdentifier] + "New-var." + Integer.toString(variableCount + 1);
		String addCharNewVariableNameForConflic = "_";
		boolean flag = false;
		int tmpNum = 0;

		while (true){
			flag = false;
			for (tmpNum = 1; tmpParamVariables[TgServerIndex][tmpNum][PointVariableName] != null; tmpNum++){
				if ( tmpParamVariables[TgServerIndex][tmpNum][PointVariableName].equals(newVariableName) ){
					flag = true;
					newVariableName = newVariableName + addCharNewVariableNameForConflic;
					break;
				}
			}
			if (!flag) {break;}
		}

		return (newVariableName);

	}


	//----------------------------------------------------------------------------------------------
	// ServerList Tab : Transaction Tree General
	//----------------------------------------------------------------------------------------------

	//[NOTE] If there is a mistake, the wrong TreeItem is selected, and Error dialog is displayed
	public boolean checkTransactionConfigration(){
		boolean isSucceed = true;
		int reason = 0;

		// Nothing is checked when no row is being edited, and then the result is always true.
		if( EditTransIndex != 0){
			// Average check
			try {
				String localTransTransAve = transTransAve.getText();
				int localTransAveBuffer = Integer.parseInt( localTransTransAve );
			}
			catch(Exception e){
				reason = 3;
			}

			// Transaction name check
			try {
				String localTransName = transTransName.getText();
				if( EditTransIndex != 0 && localTransName.length() == 0 ){
					reason = 2;
				}

				// Same name check
				for(int i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++){
					if( i != EditTransIndex && tmpParamTransactions[TgServerIndex][i][PointTransName].equals(localTransName) ){
						reason = 1;
						break;
					}
				}
			}
			catch(Exception e){
				// Any exception in the name checks reports a missing name, replacing any earlier
				// reason.
				reason = 2;
			}

			// Priority is: a duplicate name over an empty name over a bad average. An empty name
			// can also match another empty name and report a duplicate.
			if( reason != 0){
				isSucceed = false;

				// Select wrong line and move to the tabs
				TreeItem[] tmpForSelectItem = new TreeItem[1];
				tmpForSelectItem[0] = transTreeItemBuffer[EditTransIndex];
				transTransTree.setSelection(tmpForSelectItem);
				// Keeps the stored tab index in step with the visible tab.
				configTGCurrentTabIndex = 3;//Select Transactions Tabs
				tabFolder1.setSelection(3);

				MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION);
				mb.setText("ERROR.");
				switch(reason){
					case 1:
						mb.setMessage("The same transaction name exists.");
						break;
					case 2:
						mb.setMessage("The transaction name must be specified.");
						break;
					case 3:
						mb.setMessage("The Average of Execution must be specified by the integer.");
				}
				mb.open();
			}
		}
		return(isSucceed);
	}




	// Hide Transactions Window
	public void hideTransactionsWindow(int index){
		// Clears and disables every transaction field, including the type selection.
		transTransName.setText("");
		transTransTyp.deselectAll();
		transTransAve.setText("");
		transTransSQL.setText("");

		transTransName.setEnabled(false);
		transTransTyp.setEnabled(false);
		transTransAve.setEnabled(false);
		transTransSQL.setEnabled(false);
	}


}
