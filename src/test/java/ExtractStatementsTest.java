import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * How an SQL job's script is split into statements: lines of one, three or only blank characters
 * are plain text.
 */
class ExtractStatementsTest {

	@Test
	void shortAndBlankLinesDoNotChangeTheSplit() {
		ExtractStatements extract = new ExtractStatements();
		String script = String.join("\n", "create table t (a int", ")", "tablespace x;", "   ", "select 1", "   ", "from t;",
				"begin", "x := 1;", "ab;", "end;", "select 'a;b' from t;", "select 2 from t;",
				"begin;", "insert into t values (1,", "'a');", "commit;");
		// Eight statements: the begin…end block counts once, the quoted ';' splits nothing, and
		// the final commit is the eighth.
		assertEquals(8, extract.setStatements(script, "\n"));
		assertEquals("create table t (a int\n)\ntablespace x;", extract.getNextStatement().trim());
		// The blank line stays inside the statement instead of ending it.
		assertEquals("select 1\n   \nfrom t;", extract.getNextStatement().trim());
		// The three-character line ab; does not close the block; end; does.
		assertEquals("begin\nx := 1;\nab;\nend;", extract.getNextStatement().trim());
		assertEquals("select 'a;b' from t;", extract.getNextStatement().trim());
		assertEquals("select 2 from t;", extract.getNextStatement().trim());
		// A transaction's BEGIN is a statement, and a line may open and close its quotes.
		assertEquals("begin;", extract.getNextStatement().trim());
		assertEquals("insert into t values (1,\n'a');", extract.getNextStatement().trim());
	}
}
