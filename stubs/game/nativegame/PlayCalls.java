// Stand-in for the native game's start: SimpleGame is started through the device's part, then the
// native calls in the file named by -Dcalls are played, one a line: "Class.method arg..." for the
// classes of com.fenvelix.fish2.online. The activity is given where a parameter is a Context or the
// method is not static; ints and booleans are parsed, "null" is null, other words are strings.
// Each call is printed with what it returns, and the main looper is idled after it.
package nativegame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenvelix.fish2.online.SimpleGame;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayCalls {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        SimpleGame game = NativeGame.startGame();
        shadowOf(Looper.getMainLooper()).idle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "stubs/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+");
            String className = words[0].substring(0, words[0].lastIndexOf('.'));
            String methodName = words[0].substring(words[0].lastIndexOf('.') + 1);
            Class<?> target = Class.forName("com.fenvelix.fish2.online." + className);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            System.out.println("> " + line);
            String result;
            try {
                result = String.valueOf(call(target, methodName, args, game));
            } catch (InvocationTargetException e) {
                result = "threw " + e.getCause();
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(line + " = " + result);
        }
    }

    private static Object call(Class<?> target, String methodName, String[] words, Context game)
            throws ReflectiveOperationException {
        for (Method method : target.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            long given = Arrays.stream(types).filter(t -> !Context.class.isAssignableFrom(t)).count();
            if (!method.getName().equals(methodName) || given != words.length) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0, next = 0; i < types.length; i++) {
                args[i] = Context.class.isAssignableFrom(types[i]) ? game : value(types[i], words[next++]);
            }
            method.setAccessible(true);
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : game, args);
        }
        throw new NoSuchMethodException(target.getSimpleName() + "." + methodName + " with " + words.length + " arguments");
    }

    private static Object value(Class<?> type, String word) {
        if (word.equals("null")) {
            return null;
        } else if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word;
    }
}
