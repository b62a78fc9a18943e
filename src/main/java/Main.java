/*
 * Reads the file named by -i as UTF-8, parses it with TPTPParser, and either prints the string
 * form of its formulas or writes it to the -o file. A missing input path shows usage, and any
 * exception ends the process with status 1.
 */
import com.beust.jcommander.JCommander;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import leo.datastructures.TPTP;
import leo.modules.input.TPTPParser;

public class Main {

  public static void main(String[] args) {
    try {
      Args parsedArgs = new Args();
      JCommander jCommander = JCommander.newBuilder().addObject(parsedArgs).build();
      jCommander.parse(args);
      String inputFile = parsedArgs.getInputFile();

      // A missing or whitespace-only -i prints the usage text and returns normally, so the exit
      // status stays 0.
      if (inputFile == null || inputFile.isBlank()) {
        jCommander.usage();
        return;
      }

      String text = readFile(inputFile);
      TPTP.Problem problem = TPTPParser.problem(text);
      String formulas_string = problem.formulas().toString();
      String outputFile = parsedArgs.getOutputFile();

      // An absent or blank -o means console output; otherwise the text goes to the file and only a
      // confirmation line goes to standard output.
      if (outputFile == null || outputFile.isBlank()) {
        System.out.println(formulas_string);
      } else {
        writeFile(outputFile, formulas_string);
        System.out.println("Written to " + outputFile);
      }

    } catch (Exception ex) {
      // Every failure, parse errors included, goes to standard error with exit status 1.
      System.err.println("Unhandled exception of type " + ex.getClass().getSimpleName() + ":");
      System.err.println(ex.getMessage());
      System.exit(1);
    }

  }

  private static String readFile(String path) throws IOException {
    byte[] encoded = Files.readAllBytes(Paths.get(path));
    return new String(encoded, StandardCharsets.UTF_8);
  }

  private static void writeFile(String filename, String content)
      throws SecurityException, IOException {
    PrintWriter writer = new PrintWriter(filename, StandardCharsets.UTF_8);
    writer.println(content);
    writer.close();
    // PrintWriter swallows IOExceptions, so checking the error flag after close is how a failed
    // write surfaces here.
    if (writer.checkError()) {
      throw new IOException("Could not write " + filename);
    }
  }

}
