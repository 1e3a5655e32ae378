/*
 * Drives AgentTask threads against the mbcAgent stub, which records each call it receives, and
 * drives CountingFile against the ProgressTracker stub. The tasks reach the agent through the
 * static mbcAgent.instance and read the static umConstants.testMode, so every test sets these
 * before starting a task, and the flag is reset afterwards. Each task is started and joined before
 * its calls are read, because the calls happen on the task's own thread.
 */
package com.evvetec.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own agent and an empty
     * call list.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final mbcAgent agent = new mbcAgent();

    @After
    public void resetSdk() {
        // The flag is static, so without this a test that turns on logging would leave it on for
        // the next.
        umConstants.testMode = false;
    }

    private List<List<Object>> run(AgentTask task) throws InterruptedException {
        // Must be set before start, since the task looks the agent up on its own thread.
        mbcAgent.instance = agent;
        task.start();
        task.join();
        // Returns the same list every time, so calls from several runs in one test pile up in
        // order.
        return agent.calls;
    }

    @Test
    public void eachModeReachesItsCallWithTheTaskValues() throws Exception {
        // The last int picks the call: 0 is context only, 1 is data with extra, 2 is data, and 3
        // is an event whose count is the 7 before it.
        run(new AgentTask(context, 0));
        run(new AgentTask(context, "data", "extra", 1));
        run(new AgentTask(context, "data", 2));
        run(new AgentTask(context, "label", "name", "category", 7, 3));
        assertEquals(Arrays.asList(
                Arrays.asList("context", context),
                Arrays.asList("dataWithExtra", context, "data", "extra"),
                Arrays.asList("data", context, "data"),
                Arrays.asList("event", context, "label", "name", "category", 7)), agent.calls);
    }

    @Test
    public void nullContextInModeZeroAndUnknownModesCallNothing() throws Exception {
        umConstants.testMode = true;
        run(new AgentTask(null, 0));
        // Mode 4 matches no call, so nothing is recorded; the log checked below comes from the
        // null context.
        run(new AgentTask(context, "data", 4));
        assertTrue(agent.calls.isEmpty());
        assertEquals("unexpected null context in invokehander flag=0", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void aFailingCallIsSwallowedAndLoggedInTestMode() throws Exception {
        umConstants.testMode = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] uncaught = new Throwable[1];
        // Any exception escaping the task thread would land here instead of vanishing; the old
        // handler is restored in finally, so later tests are untouched.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught[0] = error);
        try {
            AgentTask task = new AgentTask(context, "data", 2);
            // Set after construction and before start, so the data call fails on the task thread
            // and must be caught there.
            mbcAgent.instance = null;
            task.start();
            task.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(null, uncaught[0]);
        assertEquals("Exception occurred in invokehander.", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void tasksWaitForTheSharedLock() throws Exception {
        Field lockField = AgentTask.class.getDeclaredField("lock");
        lockField.setAccessible(true);
        mbcAgent.instance = agent;
        AgentTask task = new AgentTask(context, "data", 2);
        // The lock is a private static field, so it is read by reflection with a null owner;
        // holding its monitor keeps the task from reaching the agent.
        synchronized (lockField.get(null)) {
            task.start();
            // Polling until BLOCKED proves the task is waiting on the lock; checking sooner could
            // pass only because the thread had not run yet.
            while (task.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            assertTrue(agent.calls.isEmpty());
        }
        // Leaving the block releases the lock, and after join exactly one call is there.
        task.join();
        assertEquals(1, agent.calls.size());
    }

    @Test
    public void rangedWritesLandAndReportTheRunningTotal() throws IOException {
        File file = File.createTempFile("counting", ".bin");
        ProgressTracker tracker = new ProgressTracker();
        try (CountingFile out = new CountingFile(tracker, file, "rw")) {
            // Offset 1 and length 2 write bytes 2 and 3 and report a total of 2; the next 3 bytes
            // bring it to 5.
            out.write(new byte[] {1, 2, 3, 4}, 1, 2);
            assertEquals(2, tracker.total);
            out.write(new byte[] {5, 6, 7}, 0, 3);
            assertEquals(5, tracker.total);
            try {
                // Length 4 runs past a one-byte array; the test expects this write to leave both
                // the total and the file unchanged, which the checks below confirm.
                out.write(new byte[] {8}, 0, 4);
            } catch (IndexOutOfBoundsException expected) {
            }
            assertEquals(5, tracker.total);
        }
        // The file holds exactly the written ranges, 2 and 3 followed by 5, 6 and 7, with no byte
        // 8.
        assertArrayEquals(new byte[] {2, 3, 5, 6, 7}, Files.readAllBytes(file.toPath()));
    }
}
