package eagle.xiaoxing.expert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BuyTest {
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @Test
    public void explore() {
        host.signIn("13600001101");
        host.launch();
        System.out.println(host.describe());
        host.tap("我的");
        System.out.println(host.describe());
        host.tap("墨点账户");
        System.out.println(host.describe());
        host.tap("tv_30");
        System.out.println(host.describe());
        host.back();
        System.out.println(host.describe());
        host.tap("发现");
        System.out.println(host.describe());
    }
}
