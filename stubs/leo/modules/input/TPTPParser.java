// Stand-in for the TPTP parser library.
package leo.modules.input;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import leo.datastructures.TPTP;

public class TPTPParser {

  private static final Pattern TOKEN =
      Pattern.compile("(\\s+|%.*|/\\*(?s:.*?)\\*/)++|(['\"])(\\\\.|(?!\\2)[^\\\\])*+\\2|.");

  public static TPTP.Problem problem(String text) {
    List<String> formulas = new ArrayList<>();
    List<String> fields = new ArrayList<>();
    StringBuilder b = new StringBuilder();
    String keyword = null;
    int depth = 0;
    Matcher m = TOKEN.matcher(text);
    while (m.find()) {
      String t = m.group();
      char c = t.charAt(0);
      if (m.group(1) != null) {
        b.append(' ');
      } else if (depth == 0 && keyword != null) {
        if (c != '.') {
          throw new IllegalArgumentException("Missing '.' after " + keyword + fields);
        }
        if (!keyword.equals("include")) {
          formulas.add(keyword + "(" + String.join(", ", fields) + ").");
        }
        keyword = null;
        fields.clear();
      } else if (c == '(' && depth++ == 0) {
        keyword = b.toString().trim();
        if (!keyword.matches("thf|tff|tcf|fof|cnf|tpi|include")) {
          throw new IllegalArgumentException("Unknown keyword: " + keyword);
        }
        b.setLength(0);
      } else if (c == ')' && --depth == 0 || c == ',' && depth == 1) {
        fields.add(b.toString().trim());
        b.setLength(0);
      } else {
        b.append(t);
      }
    }
    if (depth != 0 || keyword != null || !b.toString().isBlank()) {
      throw new IllegalArgumentException("Unbalanced parentheses or no final '.'");
    }
    return new TPTP.Problem(formulas);
  }

}
