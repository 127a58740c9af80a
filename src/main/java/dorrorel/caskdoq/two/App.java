package dorrorel.caskdoq.two;

import android.app.Application;

import org.litepal.LitePal;

import dorrorel.caskdoq.two.entity.ZhutiContent;
import dorrorel.caskdoq.two.entity.ZhutiEntity;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // LitePal has to be initialized before the find and the saves below touch the database.
        LitePal.initialize(this);
        // The wheel spins the first stored theme, so one is stored when there is none.
        if (LitePal.findFirst(ZhutiEntity.class) == null) {
            ZhutiEntity zhuti = new ZhutiEntity();
            zhuti.setTitle("今天吃什么");
            zhuti.setSysId(System.currentTimeMillis());
            zhuti.save();
            for (String option : new String[]{"米饭", "面条", "饺子", "火锅"}) {
                // Each option is stored under the theme's sys id, which is what ties the option to
                // its theme.
                new ZhutiContent(zhuti.getSysId(), option).save();
            }
        }
    }
}
