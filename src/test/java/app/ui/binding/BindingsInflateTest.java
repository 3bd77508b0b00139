package app.ui.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gartavik.twinuni.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class that the build holds in app/ui/binding inflates its own layout through its
 * static inflate(LayoutInflater, ViewGroup, boolean) (a <merge> layout's binding through
 * inflate(LayoutInflater, ViewGroup)): a view that the binding looks up and the layout lacks, or
 * one of another type than the binding casts it to, fails the test. A plain
 * Application runs, so that only the layouts are under test, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        // The drawee views of the layouts need Fresco set up, as the app does at start.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.getApplicationContext());
        }
        LayoutInflater inflater = LayoutInflater.from(context);

        // The classes and the test classes are two directories on the class path; both are read.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs =
                BindingsInflateTest.class.getClassLoader().getResources("app/ui/binding");
        while (dirs.hasMoreElements()) {
            String[] files = new File(dirs.nextElement().toURI()).list();
            for (String file : files == null ? new String[0] : files) {
                if (file.matches("[A-Za-z0-9]*Binding\\d*\\.class")) {
                    names.add(file.substring(0, file.length() - ".class".length()));
                }
            }
        }

        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> type = Class.forName("app.ui.binding." + name);
            if (!ViewBinding.class.isAssignableFrom(type)) {
                failures.add(name + ": not a ViewBinding");
                continue;
            }
            FrameLayout parent = new FrameLayout(context);
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, true);
                    assertSame(name + " root", parent.getChildAt(0), binding.getRoot());
                } catch (NoSuchMethodException e) {
                    // A <merge> layout's binding has only inflate(LayoutInflater, ViewGroup): its
                    // views go straight into the parent, which is then its root.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                    assertSame(name + " root", parent, binding.getRoot());
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            } catch (NoSuchMethodException e) {
                failures.add(name + ": no static inflate(LayoutInflater, ViewGroup[, boolean])");
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + names.size() + " bindings fail:\n"
                    + String.join("\n", failures));
        }
        assertTrue("no binding class found", inflated > 0);
    }
}
