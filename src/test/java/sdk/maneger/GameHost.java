package sdk.maneger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start: does the Android launcher's and the Unity game's part. It starts the app's launcher
 * activity under Robolectric and runs the calls in the "calls" property, separated by ';':
 * "Class.method args" calls a public static method of sdk.maneger or com.unity3d.game with int or
 * String arguments (Unity's CallStatic), "Class.field=value" sets a public static String field
 * (SetStatic), and "wait N" runs the main looper N seconds on (one second after the last call).
 * Calls with no wait between them are made in one game frame, before the main looper runs. After
 * each run it prints what the screen shows, the latest toast and any activity started.
 * Run: mvn -q test -Dtest=GameHost -Dcalls="AdsManager.sendAds 5 0; wait 2"
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    private Activity activity;
    private int toasts;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        report();
        boolean frame = false;
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) continue;
            System.out.println(">> " + call);
            if (call.startsWith("wait ")) {
                run((long) (Double.parseDouble(call.substring(5)) * 1000));
                frame = false;
            } else {
                invoke(call);
                frame = true;
            }
        }
        if (frame) run(1000);
    }

    private void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        report();
    }

    private static void invoke(String call) throws Exception {
        int eq = call.indexOf('=');
        String[] words = (eq > 0 ? call.substring(0, eq) : call).trim().split("\\s+");
        int dot = words[0].lastIndexOf('.');
        Class<?> type;
        try {
            type = Class.forName("sdk.maneger." + words[0].substring(0, dot));
        } catch (ClassNotFoundException e) {
            type = Class.forName("com.unity3d.game." + words[0].substring(0, dot));
        }
        String name = words[0].substring(dot + 1);
        if (eq > 0) {
            type.getField(name).set(null, call.substring(eq + 1).trim());
            return;
        }
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getName().equals(name) && params.length == words.length - 1) {
                Object[] args = new Object[params.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = params[i] == int.class ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
                }
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(call);
    }

    private void report() {
        StringBuilder screen = new StringBuilder();
        describe(activity.findViewById(android.R.id.content), screen);
        System.out.println("   screen:" + screen);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("   started: " + started.getAction() + " " + started.getData());
        }
    }

    private static void describe(View view, StringBuilder screen) {
        if (view.getContentDescription() != null && view.isShown()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            screen.append(" [").append(view.getContentDescription()).append(" at ").append(at[0]).append(',')
                    .append(at[1]).append(", ").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
