/*
 * Declares a runner with synchronous run, reset, close and record-processing calls, and an execute
 * call returning an untyped Single.
 */
package server;

import java.util.List;

public interface ReportRunner {
    void run(String type);

    io.reactivex.rxjava3.core.Single execute(String report, String user, String secret);

    void resetRunner();

    void closeRunner();

    void processRecords(List records);
}
