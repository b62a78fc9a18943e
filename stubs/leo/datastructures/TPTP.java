// Stand-in for the TPTP parser library: a problem as the list of its annotated formulas.
package leo.datastructures;

import java.util.List;

public class TPTP {

  public record Problem(List<String> formulas) {
  }

}
