/*
 * Holds the command-line options that JCommander fills in by reflection; each getter returns null
 * when its flag was not given.
 */
import com.beust.jcommander.Parameter;

import java.util.ArrayList;
import java.util.List;

public class Args {

  /**
   * With no names, this field receives every positional argument JCommander sees.
   */
  @Parameter
  private List<String> parameters = new ArrayList<>();

  @Parameter(names = "-i", description = "Input file path")
  private String inputFile;

  @Parameter(names = "-o", description = "Output file path (if not be printed to console)")
  private String outputFile;

  public String getInputFile() {
    return inputFile;
  }

  public String getOutputFile() {
    return outputFile;
  }

}
