/*
 * Boots the app through DartSide, which returns the MainActivity whose engine carries every later
 * channel call. It then starts a TemplateServer, sends the corp's session init to that server's
 * address and calls the jump channel with printTemplate. The test waits for the resulting print
 * management screen through DartSide.next and prints the title and the rows its list shows. The
 * server is stopped in finally, whether or not a step before it fails.
 */
package cn.melroren.app;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.melroren.app.biz.print.PrintTemplateActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import templateserver.TemplateServer;

/**
 * The app's start, with this example playing the Dart side: the application and MainActivity boot
 * under Robolectric through the Flutter stand-in, the template server stand-in starts, the session
 * init of corp 1 goes to it, and print management opens and shows the corp's templates.
 * Run: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity app = DartSide.startApp();
        System.out.println("Channels registered: " + app.getFlutterEngine().getDartExecutor().getChannels());
        // getAddress gives the address the init call is sent to and the log line prints.
        TemplateServer server = new TemplateServer(0);
        try {
            DartSide.Reply init = DartSide.init(app, server.getAddress());
            // A reply whose error is null is reported as the templates having been cached.
            System.out.println("init on " + server.getAddress() + ": " + (init.error == null ? "templates cached" : init.error));

            DartSide.call(app, "cn.melroren.app/jump", "printTemplate", null);
            PrintTemplateActivity printManagement = DartSide.next(app, PrintTemplateActivity.class);
            RecyclerView list = printManagement.findViewById(R.id.recycler_view);
            // waitFor blocks until the list has children, so the loop below reads rows that exist
            // instead of an empty list.
            DartSide.waitFor(() -> list.getChildCount() > 0);
            System.out.println("Print management (" + ((TextView) printManagement.findViewById(R.id.tv_bluetooth_name)).getText() + ") lists:");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_name_label)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
