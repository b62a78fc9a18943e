// Stand-in for the TPTP parser library.
package leo.datastructures;

import java.util.List;

public class TPTP {

  public record Problem(List<String> formulas) {
  }

}
