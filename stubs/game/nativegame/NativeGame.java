// Stand-in for the native game (libgame.so, C++, not here). It receives what Java hands native
// through AndroidApi.sayHello, as a Robolectric shadow, and does the device's part of starting the
// game. Its start, PlayCalls, plays a file of native calls.
package nativegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;

import com.android.vending.billing.PlayStoreBillingService;
import com.fenvelix.fish2.online.AndroidApi;
import com.fenvelix.fish2.online.SimpleGame;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(AndroidApi.class)
public class NativeGame {
    /** What native has received since the game started, one "CODE VALUE" an entry. */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    public static String sayHello(int x, String y) {
        String line = x + " " + y;
        received.add(line);
        System.out.println("native <- " + line);
        return "";
    }

    /**
     * The device's part: the app gets a signing certificate, the Play Store's billing service is
     * served for the billing bind intent, external storage is mounted. Then SimpleGame is created,
     * started and resumed.
     */
    public static SimpleGame startGame() {
        received.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("native game debug certificate".getBytes())};
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName("com.android.vending", PlayStoreBillingService.class.getName()),
                new PlayStoreBillingService());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(SimpleGame.class).create().start().resume().get();
    }
}
