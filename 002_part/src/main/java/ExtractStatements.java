/*
 * Splits a script into statements by cutting the text into tokens at the delimiter characters.
 * Tokens are joined back, with the delimiter between them, until one ends in ';' while no quoted
 * region ($$ or single quote) and no DECLARE or BEGIN block is open. setStatements resets the
 * state, fills statementList and returns the count. hasMoreStatements and getNextStatement then
 * walk the list with the statementID cursor, which only setStatements or initialize rewind.
 */
import java.util.LinkedList;
import java.util.StringTokenizer;

class ExtractStatements {

  //=====   変数定義(Variable Definition)  =======
  int statementCount;
  int statementID;

  LinkedList<String> statementList = new LinkedList<String> ();

  //====  Constractor  ====
  ExtractStatements() {
    initialize();
  }

  //=====  initialize  ====
  public void initialize() {

    statementCount = 0;
    statementID = 0;

    statementList.clear();

  }

  //=== setStatements() ====
  public int setStatements(String query, String delimiter ) {

    String nowQuery = "";
    int quotePoint = 0;
    int blockPoint = 0;
    int dollarPoint = 0;

    initialize();

    // StringTokenizer treats each character of delimiter as a separator and skips empty tokens, so
    // consecutive delimiters collapse, while the rejoined text puts back the whole delimiter
    // string once.
    StringTokenizer stringTokenizer = new StringTokenizer(query, delimiter);
    String temp;
    String temp2;
    String firstCond1;

    while (stringTokenizer.hasMoreTokens()) {

      // ----------------------------
      temp = stringTokenizer.nextToken();
      temp2 = nowQuery + temp;

      dollarPoint=0;

      // ----------------------------
      // "$$" 判定
      firstCond1 = temp.trim().toUpperCase();
      if ((firstCond1.indexOf("$$") == 0))
        dollarPoint=1;

      if ((firstCond1.indexOf("$$") == firstCond1.trim().length()-1-1) && firstCond1.length() > 1) {
        dollarPoint=1;
      }

      // ----------------------------
      // '' 判定
      firstCond1 = temp.trim().toUpperCase();
      // Example: "'abc" has one quote, an odd count, and flips the quoted state; "'a'" has two and
      // does not pass this test.
      if ((firstCond1.indexOf("'") == 0) && !(firstCond1.indexOf("''") == 0)
          && (firstCond1.length() - firstCond1.replace("'", "").length()) % 2 == 1) {
        dollarPoint=1;
      }

      // ----------------------------
      // '' 判定
      firstCond1 = temp.trim().toUpperCase();
      // indexOf returns the first quote, so this fires only when the token's first single quote is
      // its last character, as in "abc'".
      if ((firstCond1.indexOf("'") == (firstCond1.trim().length()-1)) && !(firstCond1.indexOf("''") == (firstCond1.trim().length()-1-1)) && firstCond1.length() > 0) {
        dollarPoint=1;
      }

      // ----------------------------
      // dollar point
      if (dollarPoint == 1) {
        // A token that starts or ends with "$$", or with a single quote that is not part of '',
        // flips the quoted state; a leading quote only when the token holds an odd number of them.
        if (quotePoint == 0) {
          quotePoint = 1;
        }
        else {
          quotePoint = 0;
        }
      }

      // ---------------------------
      if (!(quotePoint == 1)) {

        // declare 判定
        firstCond1 = temp.trim().toUpperCase();
        if (firstCond1.indexOf("DECLARE") ==0) {
          blockPoint = 1;
        }

        // ----------------------------
        // begin 判定
        firstCond1 = temp.trim().toUpperCase();
        // BEGIN opens a block except in a transaction statement: "BEGIN;" or "BEGIN TRANSACTION;"
        // match the pattern and are not blocks, while a bare "BEGIN" token is.
        if (firstCond1.indexOf("BEGIN") == 0
            && !firstCond1.matches("BEGIN(\\s+(WORK|TRANSACTION|TRAN|DEFERRED|IMMEDIATE|EXCLUSIVE)\\b.*)?\\s*;"))
          blockPoint = 1;

        // ----------------------------
        // end 判定
        _endBlock:
        {

          // end at front
          firstCond1 = temp.trim().toUpperCase();
          if (firstCond1.indexOf("END;") == 0) {
            blockPoint = 0;
            break _endBlock;
          }

          // end at back
          firstCond1 = temp.trim().toUpperCase();
          // Catches END; after other text, as in "X END;": length 6, first match at 6 - 4 = 2.
          if (firstCond1.indexOf("END;") == (firstCond1.trim().length()-1-3) && firstCond1.length() > 3) {
            blockPoint = 0;
            break _endBlock;
          }

        }

      }

      // ----------------------------
      if (quotePoint == 1) {
        nowQuery = temp2 + delimiter;
      }
      else if (blockPoint == 1) {
        nowQuery = temp2 + delimiter;
      }
      else {

        firstCond1 = temp.trim();
        // A token ending in ';' closes the statement, which is stored without a trailing
        // delimiter; text left in nowQuery when the tokens run out is not added to the list.
        if (firstCond1.lastIndexOf(";") == firstCond1.trim().length()-1 && firstCond1.length() > 0) {
          statementList.addLast(temp2);
          statementCount ++;
          nowQuery = "";
        }
        else {
          nowQuery = temp2 + delimiter;
        }
      }

    }

    return statementCount;

  }

  public int getStatementCount() {
    return statementCount;
  }

  public boolean hasMoreStatements() {

    boolean flag = false;

    if (statementCount-statementID > 0)  flag = true;

    return flag;

  }

  public String getNextStatement() {

    // Callers check hasMoreStatements first; past the last statement, get throws
    // IndexOutOfBoundsException.
    String retStatement = statementList.get(statementID);
    statementID++;

    return retStatement;

  }

}
