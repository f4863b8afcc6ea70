package com.valdario.firewall;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as Android would: the backend stand-in with its data, the launcher through the
 * manifest's Application, the main looper; prints each screen shown and follows each screen the app
 * opens next. Launched twice: the first launch is a first start, the second one is not.
 * Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.backend().load(new File("stubs/backend/data/start.json"));
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            Activity screen = Host.launch();
            for (int shown = 0; screen != null && shown < 6; shown++) {
                Host.run(1500);
                System.out.println(Host.describe(screen));
                screen = Host.next(screen);
            }
        }
    }
}
