/*
 * Feeds a two-class model and five commands through standard input to Main.main and checks the
 * printed text: each command must print exactly one line, including a not-found error, a void
 * command, a wrong argument count and an unknown command name.
 */
package my;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MainTest {
    @Test
    void answersEachCommandOnALine() throws Exception {
        String input = """
                {"_id":"a","_type":"UMLClass","name":"A"}
                {"_id":"b","_type":"UMLClass","name":"B"}
                {"_id":"g","_type":"UMLGeneralization","source":"b","target":"a"}
                END_OF_MODEL
                getClassSubClassCount A
                getClassSubClassCount C
                checkForUml003
                getClassCount A
                fly
                """;
        // The real streams are saved so the finally block restores them even if main throws;
        // otherwise later tests would read from and print into the swapped buffers.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // B generalizes A, so A has one subclass. The lines are joined with the platform
        // separator, and the trailing empty string stands for the separator that println puts
        // after the last line.
        assertEquals(String.join(System.lineSeparator(), "1", "ClassNotFoundException: class \"C\" not found",
                "ok", "getClassCount takes 0 arguments, not 1", "unknown command: fly", ""),
                printed.toString(StandardCharsets.UTF_8));
    }
}
