/*
 * Checks how a network task reports to its NetworkTaskListener and how server errors reach the
 * app. Tasks run through execute, then device.settle lets them finish, and the listener copies
 * success and cancelled into a shared array that each report overwrites. Direct WebService calls
 * show that a refusal comes back as an error code in the result, while a stopped server raises
 * NetworkException.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.ApplicationStatusTask;
import com.obmeno.citizen.task.ApplicationVerificationTask;
import com.obmeno.citizen.task.NetworkTask;

import org.junit.Test;

/** The base task's report to its listener, and how the server's errors reach the app. */
public class NetworkTest extends AppTest {

    /**
     * Boxed so null means nothing reported yet; slot 0 holds success and slot 1 cancelled.
     */
    private final Boolean[] reported = new Boolean[2];
    private final NetworkTask.NetworkTaskListener listener = (success, cancelled) -> {
        reported[0] = success;
        reported[1] = cancelled;
    };

    @Test
    public void taskReportsSuccessFailureAndANullResultAsFailure() {
        ApplicationStatusTask found = status("INC/2024/000123");
        assertEquals(Boolean.TRUE, reported[0]);
        assertEquals(Boolean.FALSE, reported[1]);
        assertEquals("INC/2024/000123", found.getResult().getDetails().getApplication_no());

        // A number the server does not know reports failure, with a non-empty error message in the
        // result.
        ApplicationStatusTask unknown = status("INC/2024/999999");
        assertEquals(Boolean.FALSE, reported[0]);
        assertFalse(unknown.getResult().getError().getMessage().isEmpty());

        // With the server stopped the task gets no result, which is reported as failure.
        server.stop();
        ApplicationVerificationTask verification = new ApplicationVerificationTask(UMApp.getApp(), listener, "", false);
        verification.execute();
        device.settle();
        assertEquals(Boolean.FALSE, reported[0]);
    }

    @Test
    public void serverRefusalComesAsErrorCodeAndLostServerAsNetworkException() throws Exception {
        SimpleResult refused = new WebService().remind("nobody@example.com");
        assertFalse(refused.isSuccess());
        // An unknown email comes back as a result carrying the server's 404 code, not as an
        // exception.
        assertEquals(404, refused.getError().getCode());

        server.stop();
        try {
            new WebService().remind("asha@example.com");
            fail("no server, no answer");
        } catch (NetworkException expected) {
            // the app's callers catch this and show their error
        }
    }

    private ApplicationStatusTask status(String number) {
        ApplicationStatusTask task = new ApplicationStatusTask(UMApp.getApp(), listener, "", false);
        task.setApplicationNo(number);
        task.setServiceType("income");
        task.execute();
        // Settling lets the task finish and report before the caller reads reported.
        device.settle();
        return task;
    }
}
