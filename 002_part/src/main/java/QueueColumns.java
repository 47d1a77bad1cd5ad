/*
 * Holds parallel lists of column names and widths for vertical output, starting with a "*" column
 * of width 16. setColumn updates the width of an existing trimmed name or appends a new pair, so
 * both lists keep the same length and their indexes line up. initColumnID resets two separate
 * cursors that nextColumnName and nextColumnLength then advance.
 */
import java.util.LinkedList;

class QueueColumns {

    LinkedList<String> columnNameList = new LinkedList<String>();
    LinkedList<Integer> columnLengthList = new LinkedList<Integer>();
    int columnNameID;
    int columnLengthID;

    QueueColumns(){
        columnNameList.addLast("*");
        columnLengthList.addLast(new Integer(16));
    } // end of constructor

    public LinkedList getColumnNameList(){
        return(columnNameList);
    } // end of getColumnNameList method

    public LinkedList getColumnLengthList(){
        return(columnLengthList);
    } // end of getColumnLengthList method

    public int setColumn(String name, int length){
        int status=0;
        String columnName=name.trim();
        int index=columnNameList.indexOf(columnName);
        // Returns 1 when an existing column was updated and 0 when one was appended; for example,
        // setColumn("*",20) on a new instance changes the width to 20 and returns 1.
        if ( index >= 0 ) {
            columnNameList.set(index,columnName);
            columnLengthList.set(index,new Integer(length));
            status=1;
        } else {
            columnNameList.addLast(columnName);
            columnLengthList.addLast(new Integer(length));
            status=0;
        }
        return(status);
    } // end of setColumn method

    public void initColumnID(){
        columnNameID=0;
        columnLengthID=0;
    } // end of initColumnID method

    public int countColumns(){
        return(columnNameList.size());
    } // end of countColumns method

    /**
     * Returns the current name cursor rather than a boolean, or -1 once every name has been read;
     * only the name cursor is checked.
     */
    public int hasMoreColumns(){
        int status=-1;
        if ( columnNameID < columnNameList.size() ) {
            status=columnNameID;
        }
        return(status);
    } // end of hasmoreColumns method

    public String nextColumnName(){
        String nextName="";
        try {
            nextName=columnNameList.get(columnNameID);
            columnNameID++;
        } catch(Exception IndexOutOfBoundsException){
            nextName="";
        }
        return(nextName);
    } // end of nextColumnName method

    public int nextColumnLength(){
        int nextLength=-1;
        try {
            nextLength=columnLengthList.get(columnLengthID).intValue();
            columnLengthID++;
        } catch(Exception IndexOutOfBoundsException){
            nextLength=-1;
        }
        return(nextLength);
    } // end of nextColumnLength method

} // end of QueueColumns class
