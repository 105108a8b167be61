/*
 * Exercises ReflectionStringBuilder's field walk, its exclusion rules and its null-dropping array
 * helpers, then checks that ActivityStoppedNotifier sends only onActivityStopped and that
 * EngineLoadFailureRunnable sets the engine state under the engine's lock. Robolectric supplies
 * the Android classes, so an Activity can be built on a plain JVM.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzajf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringExclude;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    /**
     * Base, Middle and Leaf form a three-level chain so the tests can see where the field walk
     * stops.
     */
    static class Base {
        String base = "b";
    }

    static class Middle extends Base {
        int middle = 2;
    }

    static class Leaf extends Middle {
        static int count = 7;
        transient int cache = 3;
        /**
         * The annotated field is left out of every expected string here.
         */
        @ToStringExclude
        String secret = "s";
        String skipped = "k";
        String name = "leaf";
    }

    @Test
    public void reflectionToStringWalksFieldsUpToAClass() {
        Leaf leaf = new Leaf();
        String all = ReflectionStringBuilder.reflectionToString(leaf);
        // The expected order puts the subclass's fields before its superclasses' fields.
        assertTrue(all, all.endsWith("[skipped=k,name=leaf,middle=2,base=b]"));

        // With Middle as the upTo class, the walk stops after Middle, so base is dropped.
        assertTrue(ReflectionStringBuilder.reflectionToString(leaf, null, false, false, Middle.class)
                .endsWith("[skipped=k,name=leaf,middle=2]"));
        String flagged = ReflectionStringBuilder.reflectionToString(leaf, null, true, true, Leaf.class);
        assertTrue(flagged, flagged.endsWith("[count=7,cache=3,skipped=k,name=leaf]"));

        ReflectionStringBuilder builder = new ReflectionStringBuilder(leaf, null, null, Leaf.class, false, false);
        // Excluding both remaining names leaves "[]": secret is excluded by its annotation, and
        // count and cache by the false flags.
        builder.excludeFieldNames = new String[]{"name", "skipped"};
        assertTrue(builder.toString().endsWith("[]"));

        assertTrue(ReflectionStringBuilder.reflectionToString(new int[]{4, 5}).endsWith("[{4,5}]"));
        // Array elements are wrapped in braces, and a null element is printed as "<null>".
        assertTrue(ReflectionStringBuilder.reflectionToString(new String[]{"x", null}).endsWith("[{x,<null>}]"));
    }

    @Test
    public void reflectionToStringRejectsNullObjectAndForeignUpToClass() {
        assertThrows(IllegalArgumentException.class, () -> ReflectionStringBuilder.reflectionToString(null));
        Object leaf = new Leaf();
        // An upTo class that is not a superclass of the object is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> ReflectionStringBuilder.reflectionToString(leaf, null, false, false, (Class) String.class));
    }

    @Test
    public void toStringArraysDropNullElements() {
        // Null entries are removed, and the other entries are turned into strings, so 1 becomes
        // "1".
        assertArrayEquals(new String[]{"a", "1"}, ReflectionStringBuilder.toStringArray(new Object[]{"a", null, 1}));
        assertArrayEquals(new String[]{"a"}, ReflectionStringBuilder.toStringArrayFromCollection(Arrays.asList("a", null)));
        assertEquals(0, ReflectionStringBuilder.toStringArrayFromCollection(null).length);
    }

    @Test
    public void notifierReportsItsActivityAsStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> calls = new ArrayList<>();
        // The proxy records each callback method it receives and checks that the first argument is
        // the same activity.
        Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    assertSame(activity, args[0]);
                    return null;
                });
        new ActivityStoppedNotifier(new ApplicationHolder(), activity).notifyActivityStopped(callback);
        assertEquals(Arrays.asList("onActivityStopped"), calls);
    }

    @Test
    public void engineLoadFailureMarksEngineDestroyableUnderItsLock() {
        zzajf engine = new zzajf();
        boolean[] seen = new boolean[2];
        // The callback records whether it ran holding the engine lock and whether state was
        // already 1 by then.
        new EngineLoadFailureRunnable(engine, () -> {
            seen[0] = Thread.holdsLock(engine.lock);
            seen[1] = engine.state == 1;
        }).run();
        assertEquals(1, engine.state);
        assertTrue(seen[0]);
        assertTrue(seen[1]);
        // The lock must be released once run returns.
        assertFalse(Thread.holdsLock(engine.lock));
    }
}
