/*
 * Runs the app's launcher activity under Robolectric and prints the visible text of its screens to
 * standard output. start resolves the launcher from the package's launch intent, prints its views,
 * clicks the edge switch, grants the overlay permission and resumes the activity. It then starts
 * the service the activity asked for and prints the opened panel. print walks the view tree depth
 * first, skipping hidden views together with their children.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app the way Android does and prints what it shows: the README's start command, left
 * out of the plain test run.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws ClassNotFoundException {
        PrintStream out = System.out;
        // Only standard error is silenced; System.out is kept in out and used for every printed
        // line.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        Application app = RuntimeEnvironment.getApplication();
        Background.settle();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taken from the manifest's launch intent rather than named, so it follows whichever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Background.settle();
        out.println("== " + launcher.getSimpleName());
        print(controller.get().getWindow().getDecorView(), out);

        out.println("== the user turns the edge on and grants the overlay permission");
        controller.get().findViewById(R.id.swEdge).performClick();
        // getNextStartedActivity takes the activity the switch started, printed by its action.
        out.println("opened: " + shadowOf(app).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Pause and resume put the activity through onResume again, now with the overlay
        // permission granted.
        controller.pause().resume();
        // The service the activity started is the one handed to Edge.start.
        Edge edge = Edge.start(shadowOf(app).getNextStartedService());
        out.println("edge handle shown: " + (edge.handle.getVisibility() == View.VISIBLE));

        out.println("== the user swipes the handle: the panel");
        edge.open();
        print(edge.panel, out);
    }

    private static void print(View view, PrintStream out) {
        // A hidden view is skipped with all its children, because getVisibility only reflects the
        // view itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CompoundButton) {
            // Checkboxes and switches print as [x] or [ ] before their label; CompoundButton
            // extends TextView, so the cast holds.
            out.println("[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
