package eagle.xiaoxing.expert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void explore() {
        host.signIn("13900000009");
        host.launch();
        System.out.println(host.describe());
    }
}
