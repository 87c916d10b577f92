/*
 * Runs the app in a Robolectric session that standard input drives. main hands the nested Session
 * test to JUnit and turns its outcome into the exit code. Session launches a Device, then handles
 * each input line in turn: it echoes the line, calls the matching Device method, waits until the
 * requests that call set off have answered, and prints what opened outside the app and then the
 * screen. A command that fails prints its reason on one line and leaves the screen unprinted.
 */
package com.galrotia.nlmessenger.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app under Robolectric as Android would (its Application, then its launcher activity)
 * and prints what the screen shows. Lines on standard input act as the user:
 * "type ID TEXT", "select ID START END", "tap ID-OR-TEXT", "hold ID-OR-TEXT", "choose ID SUGGESTION", "tag ID TEXT",
 * "scroll [ID]", "pull", "date YYYY-MM-DD", "menu TITLE", "back", "allow" or "deny" (a permission), "wait", "quit";
 * other apps and the system: "file PATH", "photo PATH", "push KEY=VALUE ...", "token TEXT", "notification open|dismiss".
 * Each prints the screen again once what it set off has answered.
 */
public class AppHost {

    public static void main(String[] args) {
        // Failures and their traces go to standard error; the exit code is 0 only when run ended
        // without an uncaught error.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's runner sets up the app's Application and resources before run starts.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = Device.launch();
            // No minimum wait, only until the launch's first requests have answered, so the first
            // screen shows their results.
            device.settleAnswered(0);
            System.out.print(device.screen());
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = input.readLine()) != null; ) {
                // At most three words, so the third keeps its spaces: "type message Hello there"
                // puts "Hello there" in the field.
                String[] words = line.trim().split(" ", 3);
                System.out.println("> " + line.trim());
                if (words[0].equals("quit")) break;
                try {
                    switch (words[0]) {
                        case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                        // START and END share the third word: "select body 2 5" selects from 2 to
                        // 5.
                        case "select": device.select(words[1], Integer.parseInt(words[2].split(" ")[0]), Integer.parseInt(words[2].split(" ")[1])); break;
                        // Commands whose argument may hold spaces take the rest of the trimmed
                        // line after the command word and its space.
                        case "tap": device.tap(line.trim().substring(4)); break;
                        case "hold": device.longPress(line.trim().substring(5)); break;
                        case "choose": device.choose(words[1], words.length > 2 ? words[2] : ""); break;
                        case "tag": device.tapTag(words[1], words.length > 2 ? words[2] : ""); break;
                        case "scroll": device.scrollToEnd(words.length > 1 ? words[1] : null); break;
                        case "pull": device.pull(); break;
                        case "date": {
                            String[] day = words[1].split("-");
                            device.pickDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]));
                            break;
                        }
                        case "menu": device.menu(line.trim().substring(5)); break;
                        case "back": device.back(); break;
                        case "allow": device.answerPermissions(true); break;
                        case "deny": device.answerPermissions(false); break;
                        case "wait": device.settle(2000); break;
                        case "file": device.answerWithFile(line.trim().substring(5)); break;
                        case "photo": device.takePhoto(line.trim().substring(6)); break;
                        case "push": device.receivePush(pushData(line.trim().substring(5))); break;
                        case "token": device.newPushToken(words[1]); break;
                        case "notification":
                            if (line.trim().endsWith("dismiss")) device.dismissNotification(); else device.openNotification();
                            break;
                        default: System.out.println("(unknown command)"); continue;
                    }
                } catch (AssertionError | IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // Only the first line prints, since Device's errors append the whole screen
                    // after a newline; a null message prints as "null", and continue skips the
                    // screen.
                    System.out.println("(" + String.valueOf(e.getMessage()).split("\n")[0] + ")");
                    continue;
                }
                // At least 700 ms, so animations and posted work run even where no request was
                // made.
                device.settleAnswered(700);
                for (String outside : device.outside()) System.out.println("(opened outside the app: " + outside + ")");
                device.outside().clear();
                System.out.print(device.screen());
            }
        }

        /** "KEY=VALUE KEY=VALUE ...": a value runs on, spaces and all, up to the next KEY=. */
        private static Map<String, String> pushData(String pairs) {
            Map<String, String> data = new HashMap<>();
            // Splits only at a space followed by KEY= (letters, digits, underscores or dots):
            // "title=Hi there body=Bye" gives title "Hi there" and body "Bye".
            for (String pair : pairs.split(" (?=[\\w.]+=)")) {
                // The key ends at the first '='; any later '=' stays in the value.
                data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            return data;
        }
    }
}
