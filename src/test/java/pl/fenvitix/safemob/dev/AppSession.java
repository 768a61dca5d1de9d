/*
 * Runs the app for a developer to look at rather than to assert anything. Everything happens in
 * one method in a fixed order: the local parent servers start first so the activity's network
 * calls find them, then the intent is built from system properties, the activity is launched,
 * hand-offs are followed to the one finally showing, its view tree is printed, one view may be
 * clicked with the tree printed again, and the decor view is rendered to a PNG. The layout and
 * screenshot size come from the qualifiers in @Config, and native graphics mode is what makes the
 * drawing produce real pixels.
 */
package pl.fenvitix.safemob.dev;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the real App and an activity (the launcher unless -Dsafemob.activity names another),
 * started with the intent the app would send (-Dsafemob.action, -Dsafemob.data), under Robolectric,
 * with the stand-ins of the parent side's servers on localhost;
 * prints the view tree, optionally clicks a view by its id name (-Dsafemob.click) and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    @Test
    public void run() throws Exception {
        // the parent side's REST and chat servers (stand-ins, stubs/) on this machine
        pl.fenvitix.safemob.stub.ParentServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("safemob.activity", "");
        // A bare class name is taken from the app's activities package, while a name with a dot is
        // used as given; the explicit intent replaces the launcher intent entirely, dropping its
        // action and categories.
        if (!activity.isEmpty()) {
            if (!activity.contains(".")) activity = "pl.fenvitix.safemob.activities." + activity;
            intent = new Intent().setClassName(app, activity);
        }
        String action = System.getProperty("safemob.action", "");
        String data = System.getProperty("safemob.data", "");
        // The launcher category is swapped for browsable so the intent looks like what a browser
        // sends for a link; an action given as a property still wins, since it is applied
        // afterwards.
        if (!data.isEmpty()) {
            // a link, as the browser hands it on
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data)).removeCategory(Intent.CATEGORY_LAUNCHER);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        }
        if (!action.isEmpty()) intent.setAction(action);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("app=" + app.getClass().getName() + " activity=" + cls.getName() + " intent=" + intent);

        // visible() attaches the window so views get measured and laid out, which the bounds
        // printed by dump and the screenshot both need.
        Activity started = Robolectric.buildActivity(cls, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // an activity that hands on to another and finishes: show the one it started
        Intent next = org.robolectric.Shadows.shadowOf(started).getNextStartedActivity();
        // Hand-offs are followed only while the current activity is finishing and the next intent
        // names a component, so an implicit intent such as a link opened in a browser ends the
        // loop.
        while (next != null && started.isFinishing() && next.getComponent() != null) {
            System.out.println("handed on to: " + next);
            started = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(started).getNextStartedActivity();
        }
        View root = started.getWindow().getDecorView();
        dump(root, 0);

        String click = System.getProperty("safemob.click", "");
        if (!click.isEmpty()) {
            // The id name is looked up in the started activity's own package, so it must be an id
            // resource of the app.
            int id = started.getResources().getIdentifier(click, "id", started.getPackageName());
            View v = started.findViewById(id);
            System.out.println("clicking id/" + click + " -> " + v.performClick());
            ShadowLooper.idleMainLooper();
            dump(root, 0);
        }

        String png = System.getProperty("safemob.screenshot", "target/screen.png");
        // Math.max keeps both sides at least one pixel, since createBitmap rejects a zero width or
        // height when the root was never laid out.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(png).getAbsoluteFile();
        // mkdirs creates the folder, target by default, when missing; the quality 100 is ignored
        // by the lossless PNG format.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + out);
    }

    /**
     * Prints one line per view, indented two spaces per level, with class, id, text for TextViews,
     * left and top and size, then recurses depth first into every child of a ViewGroup.
     */
    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids that are not resources, such as ones generated at run time, make
            // getResourceEntryName throw, so the raw id is printed in hex instead.
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (not visible)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
