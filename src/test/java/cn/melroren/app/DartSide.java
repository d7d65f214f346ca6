/*
 * Tests drive the app through this class the way Flutter would. startApp creates and resumes
 * MainActivity, and init and print build the argument maps. call sends any method on a named
 * channel through the engine's executor and pumps the main looper until the Reply records an
 * answer. waitFor is the only kind of wait, so answers that reach the main thread later, such as
 * network callbacks, are picked up by repeated idling. next turns a started intent into a running
 * activity.
 */
package cn.melroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/**
 * Plays the Dart side of the app for tests: starts MainActivity through the Flutter stand-in,
 * sends method calls on its channels as Dart would, and waits for what they start.
 */
public final class DartSide {
    private DartSide() {
    }

    /**
     * An order of corp 1 as Flutter sends it: two products, 56.5 in all.
     */
    public static final String ORDER = "{\"corpId\":1,\"customerId\":9,\"customerName\":\"张三超市\",\"customerPhone\":\"13900000000\","
            + "\"followName\":\"小刘\",\"orderTime\":\"2026-12-10 08:00:00\",\"remark\":\"加急\",\"receivableAmount\":56.5,"
            + "\"receivedAmount\":50,\"debtAmount\":6.5,\"sumDebtAmount\":16.5,\"products\":["
            + "{\"productName\":\"白糖\",\"specName\":\"1kg\",\"productPrice\":8,\"fullSaleUnit\":\"3包\",\"amountMoney\":24},"
            + "{\"productName\":\"酱油\",\"specName\":\"500ml\",\"productPrice\":6.5,\"fullSaleUnit\":\"5瓶\",\"amountMoney\":32.5}]}";

    public static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The session init of corp 1 against the given API address.
     */
    public static Reply init(MainActivity app, String apiUrl) {
        Map<String, Object> session = new HashMap<>();
        session.put("token", "token-1");
        // Small ints like these reach the handler as Integer, which FlutterInitPlugin widens to
        // Long.
        session.put("staffId", 7);
        session.put("corpId", 1);
        session.put("apiUrl", apiUrl);
        return call(app, "cn.melroren.app/init", "init", session);
    }

    /**
     * A call on the print channel with an order as JSON.
     */
    public static Reply print(MainActivity app, String method, String order, int serviceType) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("order", order);
        arguments.put("serviceType", serviceType);
        return call(app, "cn.melroren.app/print", method, arguments);
    }

    public static Reply call(MainActivity app, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        new MethodChannel(app.getFlutterEngine().getDartExecutor(), channel).invokeMethod(method, arguments, reply);
        // A handler may answer at once or only after a posted task runs, so the looper is pumped
        // until done is set.
        waitFor(() -> reply.done);
        return reply;
    }

    /**
     * Runs the main looper until the condition holds; requests and connections finish on other
     * threads meanwhile.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds, sleeping 10 ms between idle passes.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs every task already posted to the main thread, including callbacks that
            // worker threads posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the activity that the given one started last, which must be of the given type.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Records one MethodChannel answer. success keeps the value, error keeps only the message, and
     * notImplemented clears implemented. Each of them sets done, which call waits on.
     */
    public static class Reply implements MethodChannel.Result {
        public boolean done;
        public boolean implemented = true;
        public Object value;
        public String error;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorMessage;
            done = true;
        }

        @Override
        public void notImplemented() {
            implemented = false;
            done = true;
        }
    }
}
