/*
 * Starts MainActivity under Robolectric and checks what application start-up leaves in place. The
 * preferences file accepts a value and returns it. The template cache is open and empty, answering
 * null for template 1. The four method channels are registered on the Flutter engine's executor.
 * The test then calls subscribe and unsubscribe on both DAOs, which they inherit from a shared
 * base.
 */
package cn.melroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.melroren.app.framework.base.ApplicationUtil;
import cn.melroren.app.framework.sql.db.BindFieldDao;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsWithSettingsDatabaseAndTheFourChannels() {
        MainActivity app = DartSide.startApp();

        // ApplicationUtil.onCreate opened the settings and the template cache.
        SharedPreferencesUtil.putData("key", "value");
        assertEquals("value", SharedPreferencesUtil.getData("key"));
        // Null shows that the cache opened and holds nothing before init runs.
        assertNull(TemplateDao.getInstance(ApplicationUtil.getContext()).queryTemplatePrintItem(1L));
        assertEquals(Arrays.asList("cn.melroren.app/checkup", "cn.melroren.app/init", "cn.melroren.app/jump", "cn.melroren.app/print"),
                app.getFlutterEngine().getDartExecutor().getChannels());

        // The cache's DAOs take subscribe and unsubscribe from their shared base.
        TemplateDao.getInstance(app).subscribe();
        TemplateDao.getInstance(app).unsubscribe();
        BindFieldDao.getInstance(app).subscribe();
        BindFieldDao.getInstance(app).unsubscribe();
    }
}
