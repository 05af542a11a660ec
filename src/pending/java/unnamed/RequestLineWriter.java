/*
 * Writes the head line of an HTTP request: the line formatter renders the source's request line
 * into the shared line buffer, which is then written to the session output as one line.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public class RequestLineWriter extends AbstractMessageWriter<RequestLineSource> {
    public RequestLineWriter(SessionOutput sessionOutput, LineFormatter lineFormatter, HttpParams httpParams) {
        super(sessionOutput, lineFormatter, httpParams);
    }

    @Override
    public void writeHeadLine(RequestLineSource requestLineSource) throws IOException {
        lineFormatter.formatRequestLine(this.lineBuffer, requestLineSource.getRequestLine());
        sessionOutput.writeLine(this.lineBuffer);
    }
}
