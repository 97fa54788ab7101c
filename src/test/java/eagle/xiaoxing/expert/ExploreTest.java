package eagle.xiaoxing.expert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Explore tab (C1), search (C3), a part's mokers (C4), programme videos (C5), the moker page (C6) and follow (C7). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExploreTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void probe() {
        host.signIn("13800000001");
        host.launch();
        System.out.println(host.describe());
    }
}
