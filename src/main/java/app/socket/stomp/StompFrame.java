/*
 * Holds a text frame as a command, a header list and a body, and converts it to and from text.
 * parse reads the first line as the command and takes each following line that fully matches
 * HEADER_PATTERN as a header. It then reads the rest, up to a NUL character, as the body. encode
 * writes the command, the header lines, a blank line, the body and a closing NUL.
 */
package app.socket.stomp;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.socket.Header;

public class StompFrame {

    /**
     * Name and value must each be free of colons and whitespace, so a line such as destination:/a
     * b does not match and ends header parsing.
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("([^:\\s]+)\\s*:\\s*([^:\\s]+)");

    public final String command;
    public final List<Header> headers;
    public final String body;

    public StompFrame(String command, List<Header> headers, String body) {
        this.command = command;
        this.headers = headers;
        this.body = body;
    }

    public static StompFrame parse(String data) {


        // Null or blank input yields an UNKNOWN frame with null headers and the input kept as the
        // body.
        if (data == null || data.trim().isEmpty())
            return new StompFrame("UNKNOWN", null, data);

        Scanner scanner = new Scanner(new StringReader(data));
        scanner.useDelimiter("\\n");

        String command = scanner.next();
        List<Header> headers = new ArrayList<>();
        while (scanner.hasNext(HEADER_PATTERN)) {
            Matcher m = HEADER_PATTERN.matcher(scanner.next());
            m.find();
            headers.add(new Header(m.group(1), m.group(2)));
        }
        // Consumes one whitespace character, the newline after the last header line or after the
        // command; Scanner.skip throws NoSuchElementException if none is there.
        scanner.skip("\\s");

        scanner.useDelimiter("\0");
        String body = null;
        if (scanner.hasNext()) {
            body = scanner.next();
        }

        return new StompFrame(command, headers, body);
    }

    public String encode() {
        StringBuilder sb = new StringBuilder();
        sb.append(command).append('\n');

        for (Header header: headers) {
            sb.append(header.getName()).append(':').append(header.getValue()).append('\n');
        }
        sb.append('\n');

        if (body != null) {
            sb.append(body).append("\n\n");
        }
        sb.append("\0"); // frame termination

        return sb.toString();
    }

    /**
     * Returns the value of the first header whose name matches exactly, case included; null when
     * none match or headers is null.
     */
    public String getHeader(String header) {
        if (headers == null)
            return null;

        for (Header h : headers) {
            if (h.getName().equals(header)) {
                return h.getValue();
            }
        }
        return null;
    }

    public String getBody() {
        return body;
    }

    public String getCommand() {
        return command;
    }

}
