package cn.solsarix.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's entry point: runs LaunchApp under Robolectric; exit code 0 when it got through. */
public final class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        // Exit code 1 on any failure, after every failure's header and trace have gone to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
