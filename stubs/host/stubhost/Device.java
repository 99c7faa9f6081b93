package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A stand-in for the Android device and its activity manager, for running the app under
 * Robolectric: it starts the launcher, starts the activities the app asks for (delivering
 * results back on finish), runs the app's background tasks and main looper until they settle,
 * and reads or taps what the screen shows. It has an Android id, the settings a phone reports and
 * an address book ({@link Contacts}).
 */
public class Device {

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /** 0 created only, 1 resumed, 2 stopped. */
        int state;
        /** Results of screens it started that finished while not on top, delivered when it comes back. */
        final List<Object[]> results = new ArrayList<>();

        void stop() {
            if (state == 1) {
                controller.pause().stop();
                state = 2;
            }
        }

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final PausedExecutorService background = new PausedExecutorService();
    /** Intents the app sent to other apps (dialler, browser, share...), newest last. */
    public final List<Intent> outside = new ArrayList<>();

    /** The activities the app's manifest declares. */
    private final java.util.Set<String> declared = new java.util.HashSet<>();

    public Device() {
        try {
            for (android.content.pm.ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                declared.add(a.name);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Public folders (Pictures...) lie inside external storage, as on a device (FileProvider's external-path).
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        ShadowPausedAsyncTask.overrideExecutor(background);
        // A fresh device runs a fresh app process: Play services' process-wide client manager starts
        // anew too (else a failure it met in an earlier test shows up on a later test's screen), and
        // FileProvider forgets the storage roots of the previous device.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (java.lang.reflect.Field f : com.google.android.gms.common.api.internal.GoogleApiManager.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == com.google.android.gms.common.api.internal.GoogleApiManager.class) {
                try {
                    f.setAccessible(true);
                    f.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Starts the app from its launcher entry, as tapping its icon does. */
    public Activity launch() {
        while (!stack.isEmpty()) {
            Screen screen = stack.remove(stack.size() - 1);
            screen.stop();
            screen.controller.destroy();
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts one activity of the app with the given intent, on top of the current screen. */
    public Activity start(Intent intent) {
        open(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Runs background tasks and the main looper until nothing is left, then follows the app's navigation.
     * Work handed to other threads (Play services' connection pool, handler threads) is waited for until
     * what it hands back to the main looper has run too.
     */
    public void settle() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (background.hasQueuedTasks()) {
                background.runAll();
                continue;
            }
            drainPlayServices();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                continue;
            }
            if (!navigate()) {
                return;
            }
        }
    }

    /**
     * Waits until the threads of the pool that Play services' GoogleApiClient connects on ("GAC_Executor",
     * handed out by its internal class zabh) have finished all they were given: each thread takes one of
     * as many barrier tasks, queued behind that work, and this thread meets them at the barrier.
     */
    private static void drainPlayServices() {
        ThreadPoolExecutor pool = PLAY_SERVICES_POOL;
        try {
            CyclicBarrier all = new CyclicBarrier(pool.getCorePoolSize() + 1);
            for (int i = 0; i < pool.getCorePoolSize(); i++) {
                pool.execute(() -> {
                    try {
                        all.await();
                    } catch (InterruptedException | BrokenBarrierException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            all.await(1, TimeUnit.MINUTES);
        } catch (InterruptedException | BrokenBarrierException | TimeoutException e) {
            throw new IllegalStateException("Play services' connection pool did not finish its work", e);
        }
    }

    private static final ThreadPoolExecutor PLAY_SERVICES_POOL = playServicesPool();

    private static ThreadPoolExecutor playServicesPool() {
        try {
            return (ThreadPoolExecutor) Class.forName("com.google.android.gms.common.api.internal.zabh").getMethod("zabb").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean navigate() {
        boolean moved = false;
        Activity top = current();
        if (top != null) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                // Activities the app's manifest doesn't declare (e.g. Razorpay's checkout screen, the
                // payment service's own) belong to an outside service, like other apps' screens.
                if (intent.getComponent() == null && intent.resolveActivity(top.getPackageManager()) == null
                        || intent.getComponent() != null && (!intent.getComponent().getPackageName().equals(top.getPackageName())
                        || !declared.contains(intent.getComponent().getClassName()))) {
                    outside.add(intent);
                } else {
                    open(intent, next.requestCode);
                }
                moved = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (!wasTop && i > 0 && screen.requestCode >= 0) {
                stack.get(i - 1).results.add(new Object[]{screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()});
            }
            moved = true;
            stack.remove(i);
            screen.stop();
            screen.controller.destroy();
            if (wasTop && !stack.isEmpty()) {
                Screen belowScreen = stack.get(stack.size() - 1);
                ActivityController<? extends Activity> below = belowScreen.controller;
                if (belowScreen.state == 0) {
                    continue;
                }
                belowScreen.state = 1;
                below.restart();
                for (Object[] r : belowScreen.results) {
                    shadowOf(below.get()).receiveResult((Intent) r[0], (Integer) r[1], (Intent) r[2]);
                }
                belowScreen.results.clear();
                if (screen.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(screen.intent,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                below.resume();
            }
        }
        return moved;
    }

    private void open(Intent intent, int requestCode) {
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Class<? extends Activity> type;
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        Screen screen = new Screen(controller, intent, requestCode);
        stack.add(screen);
        if (!controller.get().isFinishing()) {
            if (top != null && top.state == 1) {
                top.controller.pause();
            }
            controller.start().postCreate(null).resume().visible();
            screen.state = 1;
        }
        if (top != null && top.state == 1) {
            top.controller.stop();
            top.state = 2;
        }
    }

    /** The system back key. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** Turns the device: the screen on top is created anew from its saved state, as on a configuration change. */
    public void rotate() {
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    /** The dialog showing over the screen, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && ownedByCurrent(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A dialog shows in its own activity's window: one of a screen below the current one is hidden under it. */
    private boolean ownedByCurrent(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The visible texts of the dialog on top, or else of the screen, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    /** The visible texts of the screen itself, under any dialog. */
    public List<String> screenTexts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    /** What a view shows in words: a text, an empty field's hint, or the name of a toolbar icon. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) {
            return "";
        }
        TextView text = (TextView) view;
        CharSequence shown = text.getText().length() > 0 ? text.getText()
                : view instanceof EditText ? text.getHint() : view.isClickable() ? view.getContentDescription() : null;
        return shown == null ? "" : shown.toString().trim();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String shown = shown(view);
        if (!shown.isEmpty()) {
            out.add(shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the visible view that shows this text (a button, a list row, a menu entry); where several
     * show it (a title and a button), the first that a tap does something on, as a finger would.
     */
    public void tap(String text) {
        List<View> shown = new ArrayList<>();
        find(root(), text, shown);
        if (shown.isEmpty()) {
            throw new IllegalArgumentException("nothing shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts());
        }
        View view = shown.get(0);
        for (View v : shown) {
            if (target(v) != null) {
                view = v;
                break;
            }
        }
        click(view);
        settle();
    }

    /** The view itself or the nearest one above it that a tap acts on (a clickable view or a list row), if any. */
    private static View target(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView || v.isClickable() && v.isEnabled()) {
                return v;
            }
        }
        return null;
    }

    /** A row with its own click listener takes the tap itself; the list gets it as an item click only otherwise. */
    private static void click(View view) {
        View v = target(view);
        if (v == null) {
            view.performClick();
        } else if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    private static void find(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!(view instanceof EditText) && text.equalsIgnoreCase(shown(view))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, out);
            }
        }
    }

    /** Types into the visible field that shows this hint (or this id name). */
    public void type(String field, String value) {
        EditText edit = findField(root(), field);
        if (edit == null) {
            throw new IllegalArgumentException("no field \"" + field + "\" on " + current().getClass().getSimpleName());
        }
        edit.requestFocus();
        edit.setText(value);
        settle();
    }

    private static EditText findField(View view, String field) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            if (field.equalsIgnoreCase(id) || edit.getHint() != null && field.equalsIgnoreCase(edit.getHint().toString().trim())) {
                return edit;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findField(group.getChildAt(i), field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
