package stubhost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stubserver.CitizenServer;

/**
 * The app's host here: starts the stub server, then the app from its launcher on a Robolectric
 * device, and prints what each screen shows. Lines on standard input act as the user:
 * a text to tap, "type FIELD=TEXT", "back", "relaunch" (the app's icon again) or "quit".
 */
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            CitizenServer server = new CitizenServer(8089);
            server.start();
            try {
                Device device = new Device();
                device.launch();
                show(device);
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                    line = line.trim();
                    try {
                        if (line.equals("back")) {
                            device.back();
                        } else if (line.equals("relaunch")) {
                            device.launch();
                        } else if (line.startsWith("type ") && line.contains("=")) {
                            device.type(line.substring(5, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1));
                        } else if (!line.isEmpty()) {
                            device.tap(line);
                        }
                    } catch (IllegalArgumentException e) {
                        System.out.println(e.getMessage());
                    }
                    show(device);
                }
            } finally {
                server.stop();
            }
        }

        private static void show(Device device) {
            System.out.println("== " + device.current().getClass().getSimpleName());
            device.screenTexts().forEach(System.out::println);
            if (device.dialog() != null) {
                System.out.println("== dialog");
                device.texts().forEach(System.out::println);
            }
            while (!device.outside.isEmpty()) {
                System.out.println("-> " + device.outside.remove(0));
            }
        }
    }
}
