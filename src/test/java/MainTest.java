/*
 * Runs Main in-process with stdout captured to check its printed and written output, and in a
 * child JVM to check failures through the exit code and stderr. Inputs are temporary files, and
 * the expected lists show that comments and include lines are dropped while quoted text stays
 * intact.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MainTest {

  /**
   * Swaps System.out for a buffer around Main.main and then restores it, so the trimmed result
   * holds only what Main printed.
   */
  private String run(String... args) {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer));
    Main.main(args);
    System.setOut(out);
    return buffer.toString().trim();
  }

  /**
   * Starts Main in a separate JVM on the test's class path, requires exit code 1, and returns
   * everything written to stderr.
   */
  private String fail(String in, String out) throws Exception {
    Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "Main", "-i", in, "-o", out).start();
    assertEquals(1, p.waitFor());
    return new String(p.getErrorStream().readAllBytes());
  }

  private String file(String text) throws Exception {
    // Gives a fresh file with an empty prefix and a .p suffix, so an empty text still yields an
    // existing empty file that can serve as an output target.
    return Files.writeString(Files.createTempFile("", ".p"), text).toString();
  }

  @Test
  public void printsFormulas() throws Exception {
    String in = file("% c\ninclude('a.ax').\nfof(ax1,axiom,\n p(a)).\n/* b */ tff(ax2, axiom, q('x. %')).");
    assertEquals("[fof(ax1, axiom, p(a))., tff(ax2, axiom, q('x. %')).]", run("-i", in));
  }

  @Test
  public void writesFormulasToOutputFile() throws Exception {
    String in = file("cnf(c, axiom, p).");
    String out = file("");
    assertEquals("Written to " + out, run("-i", in, "-o", out));
    assertEquals("[cnf(c, axiom, p).]", Files.readString(Path.of(out)).trim());
    // Writes to /dev/full fail for lack of space, so writing the output must end with exit code 1.
    fail(in, "/dev/full");
  }

  @Test
  public void printsUsageWithoutInput() {
    assertTrue(run().startsWith("Usage:"));
  }

  @Test
  public void reportsParseError() throws Exception {
    // The formula never closes its first parenthesis, so parsing throws IllegalArgumentException.
    assertTrue(fail(file("fof(a, axiom, p(a)."), "").startsWith("Unhandled exception of type IllegalArgumentException:"));
  }

}
